/*
 * Adapts CoreModule to InstanceFactory for one fixed id. get() stores nothing and calls
 * module.provide(id) again on every call.
 */
package app.modules;

import app.config.CoreModule;

import inject.InstanceFactory;

/**
 * Provides what the core module gives for one id.
 */
public final class ModuleFactory implements InstanceFactory {
    public final CoreModule module;
    public final int id;

    public ModuleFactory(CoreModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        return module.provide(id);
    }
}
