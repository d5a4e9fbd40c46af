package repository;

/**
 * The app's context as the settings menu's view model takes it.
 */
public interface ApplicationContextRepository extends app.context.repository.ApplicationContextRepository {
}
