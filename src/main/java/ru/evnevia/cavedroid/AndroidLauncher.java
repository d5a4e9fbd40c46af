/*
 * Starts the libGDX game inside this Android activity. onCreate first looks up the app's data
 * directory and finishes the activity if it cannot get one. Otherwise it builds an immersive-mode
 * configuration and, on API 33 and later, registers a BackPressCallback with the back dispatcher.
 * It then passes a new CaveDroidGame, built from that directory and an AndroidStorage on the
 * application context, to initialize.
 */
package ru.evnevia.cavedroid;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import game.CaveDroidGame;

import platform.AndroidStorage;
import platform.BackPressCallback;

public final class AndroidLauncher extends AndroidApplication {

    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationInfo info;
        try {
            // getPackageInfo declares the checked NameNotFoundException, and onCreate cannot
            // declare it, so the catch rethrows it unchanged through sneakyThrow.
            info = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo;
        } catch (PackageManager.NameNotFoundException e) {
            throw AndroidLauncher.<RuntimeException>sneakyThrow(e);
        }

        // The game needs dataDir, so without it the activity closes and returns before initialize;
        // no game or storage object is created in that case.
        if (info == null || info.dataDir == null) {
            finish();
            return;
        }

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;

        // OnBackInvokedDispatcher only exists from API 33 (TIRAMISU), so calling it on older
        // devices would fail; there only the empty onBackPressed below applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackPressCallback());
        }

        AndroidStorage storage = new AndroidStorage(getApplicationContext());
        CaveDroidGame game = new CaveDroidGame(info.dataDir, storage);
        initialize(game, config);
    }

    /**
     * The empty override stops the default Activity back handling, which would finish the
     * activity, from running on the legacy back path.
     */
    @Override
    public final void onBackPressed() {
        // no-op
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original exception
        // leaves as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
