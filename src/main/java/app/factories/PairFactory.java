/*
 * Picks the repository by kind: 27 gives UI textures and 28 mob textures, both from the game
 * context; any other kind gives font assets from the application context. Every get() builds a new
 * repository.
 */
package app.factories;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;

import assets.FontAssetsRepository;
import assets.MobTexturesRepository;
import assets.UiTexturesRepository;

import inject.InstanceFactory;
import inject.InstanceProvider;

/**
 * Builds the asset repository of its kind from a context repository and the shared asset
 * repository.
 */
public final class PairFactory implements InstanceFactory {
    public final InstanceProvider context;
    public final InstanceProvider assets;
    public final int kind;

    public PairFactory(InstanceProvider context, InstanceProvider assets, int kind) {
        this.context = context;
        this.assets = assets;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The context provider's object must match the kind: a GameContextRepository for 27 and 28
        // and an ApplicationContextRepository otherwise, or the cast throws ClassCastException.
        switch (kind) {
            case 27:
                return new UiTexturesRepository((GameContextRepository) context.get(), (AssetRepository) assets.get());
            case 28:
                return new MobTexturesRepository((GameContextRepository) context.get(), (AssetRepository) assets.get());
            default:
                return new FontAssetsRepository((ApplicationContextRepository) context.get(), (AssetRepository) assets.get());
        }
    }
}
