/*
 * Builds one of five objects chosen by kind, passing the three providers' values to its
 * constructor in order: first, second, third. What each provider must hold changes with kind, so
 * the wiring for every kind has to match the constructor it reaches. Every get() makes a new
 * object.
 */
package app.factories;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;
import app.defaults.SharedDefaults;
import app.platform.PlatformModule;
import app.resource.ResourceRegistry;

import assets.DropSoundAssetsRepository;
import assets.StepSoundsRepository;
import assets.TouchButtonsRepository;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.assets.AssetManager;

import inject.InstanceFactory;
import inject.InstanceProvider;

import java.util.Set;

import kotlinx.serialization.json.Json;

/**
 * Builds the object of its kind from three providers: 0 the resource registry, 1 the shared asset
 * repository, 3, 5 and 7 asset repositories.
 */
public final class TrioFactory implements InstanceFactory {
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;
    public final int kind;

    public TrioFactory(InstanceProvider first, InstanceProvider second, InstanceProvider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // For example, kind 1 needs Files, Graphics and AssetManager in that order, while kind 3
        // needs the application context, then the asset repository, then Audio. A mismatch fails
        // with ClassCastException.
        switch (kind) {
            case 0:
                // The cast is to a raw Set, so the types of its elements are not checked here.
                return new ResourceRegistry((Set) first.get(), (ApplicationContextRepository) second.get(), (PlatformModule) third.get());
            case 1:
                return new AssetRepository((Files) first.get(), (Graphics) second.get(), (AssetManager) third.get());
            case 3:
                return new DropSoundAssetsRepository((ApplicationContextRepository) first.get(), (AssetRepository) second.get(), (Audio) third.get());
            case 5:
                return new TouchButtonsRepository((Json) first.get(), (ApplicationContextRepository) second.get(), (AssetRepository) third.get());
            // Any kind other than 0, 1, 3 and 5 lands here and needs the game context, the
            // SharedDefaults instance and the asset repository.
            default:
                return new StepSoundsRepository((GameContextRepository) first.get(), (SharedDefaults) second.get(), (AssetRepository) third.get());
        }
    }
}
