/*
 * Builds block textures for kind 20, block damage textures for 21 and item textures for any other
 * kind, each from the one AssetRepository provider. A new repository is made on every get().
 */
package app.factories;

import app.assets.AssetRepository;

import assets.BlockDamageTexturesRepository;
import assets.BlockTexturesRepository;
import assets.ItemTexturesRepository;

import inject.InstanceFactory;
import inject.InstanceProvider;

/**
 * Builds the asset repository of its kind from the shared asset repository.
 */
public final class SingleFactory implements InstanceFactory {
    public final InstanceProvider assets;
    public final int kind;

    public SingleFactory(InstanceProvider assets, int kind) {
        this.assets = assets;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // No kind is rejected: an unexpected value still yields an ItemTexturesRepository.
        switch (kind) {
            case 20:
                return new BlockTexturesRepository((AssetRepository) assets.get());
            case 21:
                return new BlockDamageTexturesRepository((AssetRepository) assets.get());
            default:
                return new ItemTexturesRepository((AssetRepository) assets.get());
        }
    }
}
