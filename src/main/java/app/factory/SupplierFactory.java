/*
 * Builds one of three objects on each call to get, chosen by mode. The context field is treated
 * differently in each mode, so its runtime type must match: SwitchingProvider for mode 0, a
 * provider of a Map for mode 1, and app.di.InstanceProvider for any other mode.
 */
package app.factory;

import app.assets.AssetRepository;
import app.di.InstanceProvider;
import game.CaveDroidGame;
import app.game.di.SwitchingProvider;
import app.render.projection.ProjectionMatrixCalculator;
import app.state.ViewportStore;
import platform.AndroidStorage;
import app.world.World;
import app.world.gen.WorldBuilder;

import java.util.Map;

public final class SupplierFactory implements inject.InstanceFactory {
    public final int mode;
    public final inject.InstanceProvider source;
    public final inject.InstanceProvider context;

    public SupplierFactory(inject.InstanceProvider source, inject.InstanceFactory context, int mode) {
        this.mode = mode;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // Mode 0 does not call context.get(); it reads the game straight from the
                // SwitchingProvider's component.
                CaveDroidGame game = ((SwitchingProvider) context).component.game;
                return new ControllerBinding(game, (AssetRepository) source.get());
            case 1:
                World world = (World) source.get();
                Map eras = (Map) context.get();
                return new WorldBuilder(world, (Map) eras);
            default:
                ProjectionMatrixCalculator projectionMatrixCalculator = (ProjectionMatrixCalculator) source.get();
                // Reads the stored instance field directly instead of calling get().
                AndroidStorage storage = (AndroidStorage) ((InstanceProvider) context).instance;
                return new ViewportStore(projectionMatrixCalculator, storage);
        }
    }

    /**
     * This constructor always sets mode 0, the ControllerBinding case.
     */
    public SupplierFactory(SwitchingProvider context, inject.InstanceProvider source) {
        this.mode = 0;
        this.context = context;
        this.source = source;
    }
}
