/*
 * Returns one dependency taken from a CoreComponent, chosen by switchId, so a single class can
 * serve as many different providers. Each get() call reads the matching component provider or
 * field afresh and returns its value; nothing is cached here, so any scoping comes from the
 * component's own providers. Most branches pass the value through GameUiKt.checkNotNullResult
 * before returning it, while the platformStorage and game-session branches return it directly. Ids
 * 22 to 27 and the default branch repeat earlier branches, so different ids can yield the same
 * dependency.
 */
package app.game.di;

import app.resource.DisposableHandle;
import app.resource.ResourceRegistry;
import app.util.TimedText;

import assets.BlockDamageTexturesRepository;
import assets.BlockTexturesRepository;
import assets.DropSoundAssetsRepository;
import assets.FontAssetsRepository;
import assets.ItemTexturesRepository;
import assets.MobTexturesRepository;
import assets.PlayerTexturesRepository;
import assets.StepSoundsRepository;
import assets.UiTexturesRepository;

import audio.SoundPlayer;

import core.CoreComponent;

import app.context.repository.ApplicationContextRepository;

import inject.InstanceProvider;

import state.CameraState;
import state.ContainerManager;
import app.world.World;
import world.MobManager;
import state.PlayerManager;
import state.ProjectileManager;

import ui.GameUiKt;

/**
 * Implementing InstanceProvider lets it fill any slot typed InstanceProvider, as well as fields
 * declared with this exact type.
 */
public final class SwitchingProvider implements InstanceProvider {

    /**
     * Ids 0 through 27 each have an explicit branch. Any other value, such as 28 or a negative
     * number, takes the default PlayerManager branch.
     */
    public final int switchId;

    /**
     * Read on every get() call. It must be non-null, and the provider the chosen branch reads must
     * be set, or the call throws NullPointerException.
     */
    public final CoreComponent component;

    /**
     * Stores both arguments unchecked. An out-of-range id is not rejected here; it resolves to the
     * default branch when get() runs.
     */
    public SwitchingProvider(CoreComponent component, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each branch casts the component provider's result to its expected type, so a provider
        // yielding a different type throws ClassCastException here.
        switch (switchId) {
            case 0: {
                ApplicationContextRepository instance =
                        (ApplicationContextRepository) component.applicationContextRepositoryProvider.get();
                // The same helper call follows every provider lookup in this switch, so any change
                // to how null results are handled belongs in that one place.
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 1: {
                // Returns the component's platformStorage field as it is, without the helper check
                // used elsewhere, so a null field comes back as null.
                return component.platformStorage;
            }
            case 2: {
                ItemTexturesRepository instance =
                        (ItemTexturesRepository) component.itemTexturesRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 3: {
                BlockTexturesRepository instance =
                        (BlockTexturesRepository) component.blockTexturesRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 4: {
                World instance = (World) component.gameWorldProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 5: {
                DropSoundAssetsRepository instance =
                        (DropSoundAssetsRepository) component.dropSoundAssetsRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 6: {
                FontAssetsRepository instance =
                        (FontAssetsRepository) component.fontAssetsRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 7: {
                MobManager instance = (MobManager) component.mobManagerProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 8: {
                PlayerTexturesRepository instance =
                        (PlayerTexturesRepository) component.playerTexturesRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 9: {
                MobTexturesRepository instance =
                        (MobTexturesRepository) component.mobTexturesRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 10: {
                ResourceRegistry instance = (ResourceRegistry) component.resourceRegistryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 11: {
                StepSoundsRepository instance =
                        (StepSoundsRepository) component.stepSoundsRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 12: {
                DisposableHandle instance = (DisposableHandle) component.disposableHandleProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 13: {
                UiTexturesRepository instance =
                        (UiTexturesRepository) component.uiTexturesRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 14: {
                // Delegates to the component's getGameSession and, like the platformStorage
                // branches, skips the helper check.
                return component.getGameSession();
            }
            case 15: {
                SoundPlayer instance = (SoundPlayer) component.soundPlayerProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 16: {
                BlockDamageTexturesRepository instance =
                        (BlockDamageTexturesRepository) component.blockDamageTexturesRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 17: {
                ContainerManager instance = (ContainerManager) component.containerManagerProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 18: {
                TimedText instance = (TimedText) component.timedTextProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 19: {
                ProjectileManager instance = (ProjectileManager) component.projectileManagerProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 20: {
                PlayerManager instance = (PlayerManager) component.playerManagerProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 21: {
                CameraState instance = (CameraState) component.cameraStateProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            // The same lookup as id 0, including the check, so the two ids return the same
            // dependency.
            case 22: {
                ApplicationContextRepository instance =
                        (ApplicationContextRepository) component.applicationContextRepositoryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            // The same field read as id 1, returned without a check.
            case 23: {
                return component.platformStorage;
            }
            // This id and ids 25 and 27 repeat ids 7, 10 and 15 exactly, check included.
            case 24: {
                MobManager instance = (MobManager) component.mobManagerProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            case 25: {
                ResourceRegistry instance = (ResourceRegistry) component.resourceRegistryProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            // The same as id 14: the component's game session, returned unchecked.
            case 26: {
                return component.getGameSession();
            }
            case 27: {
                SoundPlayer instance = (SoundPlayer) component.soundPlayerProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
            // Shares its lookup with id 20 and also catches every id outside 0 to 27.
            default: {
                PlayerManager instance = (PlayerManager) component.playerManagerProvider.get();
                GameUiKt.checkNotNullResult(instance);
                return instance;
            }
        }
    }
}
