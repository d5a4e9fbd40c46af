/*
 * Builds one of many kinds of object, chosen by mode, from two injected providers. Every case
 * calls primary.get() and secondary.get() once each and casts the results to the constructor's
 * parameter types, so each provider must supply the matching type or get throws
 * ClassCastException. Every case creates a new instance, so every call to get returns a fresh
 * object. Several cases build the same class and differ only in the mode number they pass on,
 * which those classes use to pick their own behaviour.
 */
package app.factory;

import app.assets.AssetRepository;
import app.config.GameSettings;
import app.container.ContainerController;
import app.context.ContextRepository;
import controller.DropController;
import app.resource.ItemRepository;
import app.menu.MenuRepository;
import app.menu.action.MenuActionHandler;
import app.mobs.MobsController;
import app.mobs.definitions.MobDefinitions;
import app.mobs.spawn.MobSpawner;
import app.platform.PlatformServices;
import app.render.RenderTarget;
import app.render.ui.UiRenderer;
import app.resource.DisposableHandle;
import app.world.World;
import app.world.action.WorldActionHandler;
import app.world.binding.ControllerWorldBinding;
import app.world.binding.SettingsWorldBinding;

public final class ProviderFactory implements inject.InstanceFactory {
    /**
     * Fixed at construction; values 0 to 28 have their own case, and every other value, negatives
     * included, reaches the default branch.
     */
    public final int mode;
    public final inject.InstanceProvider primary;
    public final inject.InstanceProvider secondary;

    public ProviderFactory(inject.InstanceProvider primary, inject.InstanceProvider secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new ControllerBinding((MobsController) primary.get(), (AssetRepository) secondary.get());
            case 1:
                // Modes 1 and 2 build MobInteractionHandler in its own modes 0 and 1.
                return new MobInteractionHandler((ContextRepository) primary.get(), (MobsController) secondary.get(), 0);
            case 2:
                return new MobInteractionHandler((ContextRepository) primary.get(), (MobsController) secondary.get(), 1);
            case 3:
                // For modes 3 to 6 the handler's mode is the factory mode minus 3, for example
                // factory mode 5 gives handler mode 2.
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 0);
            case 4:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 1);
            case 5:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 2);
            case 6:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 3);
            case 7:
                // Mode 7 breaks the sequence: the second provider must supply a MobSpawner, and
                // the handler is built through a constructor that takes no mode.
                return new WorldActionHandler((World) primary.get(), (MobSpawner) secondary.get());
            case 8:
                // Because 7 is taken, modes 8 to 19 pass the factory mode minus 4, so 8 gives
                // handler mode 4 and 19 gives 15.
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 4);
            case 9:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 5);
            case 10:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 6);
            case 11:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 7);
            case 12:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 8);
            case 13:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 9);
            case 14:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 10);
            case 15:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 11);
            case 16:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 12);
            case 17:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 13);
            case 18:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 14);
            case 19:
                return new WorldActionHandler((World) primary.get(), (ItemRepository) secondary.get(), 15);
            case 20:
                // Modes 20 to 22 use ControllerWorldBinding constructors that differ by controller
                // type, so the first provider's type must match the case.
                return new ControllerWorldBinding((DropController) primary.get(), (World) secondary.get());
            case 21:
                return new ControllerWorldBinding((MobsController) primary.get(), (World) secondary.get());
            case 22:
                return new ControllerWorldBinding((ContainerController) primary.get(), (World) secondary.get());
            case 23:
                return new SettingsWorldBinding((GameSettings) primary.get(), (World) secondary.get());
            case 24:
                return new RenderTarget((ContextRepository) primary.get(), (DisposableHandle) secondary.get());
            case 25:
                // The first provider must supply a RenderTarget, such as one built by a factory in
                // mode 24.
                return new UiRenderer((RenderTarget) primary.get(), (ContextRepository) secondary.get());
            case 26:
                return new MobSpawner((MobsController) primary.get(), (MobDefinitions) secondary.get());
            case 27:
                return new MenuActionHandler((PlatformServices) primary.get(), (MenuRepository) secondary.get(), 0);
            case 28:
                return new MenuActionHandler((PlatformServices) primary.get(), (MenuRepository) secondary.get(), 1);
            default:
                // The default case uses the MenuActionHandler constructor that takes a
                // ContextRepository and no mode, unlike modes 27 and 28.
                return new MenuActionHandler((ContextRepository) primary.get(), (MenuRepository) secondary.get());
        }
    }
}
