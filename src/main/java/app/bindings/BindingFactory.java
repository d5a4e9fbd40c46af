/*
 * Builds a PlayerTexturesRepository from whatever the assets provider yields, which must be an
 * AssetRepository; every get() reads the provider again and creates a new repository.
 */
package app.bindings;

import app.assets.AssetRepository;

import assets.PlayerTexturesRepository;

import inject.InstanceFactory;
import inject.InstanceProvider;

/**
 * Builds the player's textures' repository from the shared asset repository.
 */
public final class BindingFactory implements InstanceFactory {
    public final InstanceProvider assets;
    public final int kind;

    public BindingFactory(InstanceProvider assets, int kind) {
        this.assets = assets;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new PlayerTexturesRepository((AssetRepository) assets.get());
    }
}
