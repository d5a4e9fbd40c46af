package inject;

/**
 * A provider that builds its value from other providers.
 */
public interface InstanceFactory extends InstanceProvider {
}
