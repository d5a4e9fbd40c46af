/*
 * Wraps a ready-made object as a factory: get() returns that same reference every time, while of()
 * builds a new wrapper on each call. This is app.di's own type, not inject.InstanceProvider.
 */
package app.di;

import inject.InstanceFactory;

/**
 * Provides one fixed instance.
 */
public final class InstanceProvider implements InstanceFactory {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object instance) {
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
