/*
 * Holds three Method handles in final fields set once by the constructor, so callers can reuse
 * them instead of looking them up again.
 */
package support;

import java.lang.reflect.Method;

// The cached reflective lookups of a coroutine frame's module name.
public final class Placeholder {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public Placeholder(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
