/*
 * Exposes the platform traits the app branches on, such as touch input.
 */
package app.context.repository;

import app.context.ContextRepository;

/**
 * The app's context: the platform's traits and the stored settings.
 */
public interface ApplicationContextRepository extends ContextRepository {
    boolean isTouch();
}
