/*
 * Builds a TextureRegionsRepository from one value of each of four providers, in a fixed order:
 * the application context, the game context, the Json instance and the shared asset repository.
 * Each get() makes a new repository and nothing here caches it, so sharing one depends on whatever
 * wraps this factory.
 */
package app.assembly;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;

import assets.TextureRegionsRepository;

import inject.InstanceFactory;
import inject.InstanceProvider;

import kotlinx.serialization.json.Json;

/**
 * Builds the texture regions' repository from four providers.
 */
public final class QuadFactory implements InstanceFactory {
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;
    public final InstanceProvider fourth;
    public final int kind;

    public QuadFactory(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each provider must yield the type its cast names; a provider wired into the wrong slot
        // fails here with ClassCastException, not when the factory is built.
        return new TextureRegionsRepository((ApplicationContextRepository) first.get(), (GameContextRepository) second.get(), (Json) third.get(), (AssetRepository) fourth.get());
    }
}
