/*
 * Builds a new set on each get() from two lists of providers. Each individual provider adds its
 * single value, and each collection provider adds all of its elements.
 */
package inject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set multibinding: one element from each individual provider, then every element of each
 * collection provider.
 */
public final class SetProvider implements InstanceFactory {
    public final List<InstanceProvider> individualProviders;
    public final List<InstanceProvider> collectionProviders;

    public SetProvider(List<InstanceProvider> individualProviders, List<InstanceProvider> collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Set get() {
        // A LinkedHashSet keeps insertion order and drops duplicates. Individual values come
        // first, and a collection element equal to one already added is not added again.
        Set<Object> set = new LinkedHashSet<>();
        for (InstanceProvider provider : individualProviders) {
            set.add(provider.get());
        }
        for (InstanceProvider provider : collectionProviders) {
            // Each collection provider must return a Collection, or the cast throws.
            set.addAll((java.util.Collection<?>) provider.get());
        }
        return set;
    }
}
