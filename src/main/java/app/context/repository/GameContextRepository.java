/*
 * Wraps the single mutable game state behind the holder's lock. Each accessor reads or writes
 * under store.lock, and setLoadGame changes the load flag and the save folder together.
 */
package app.context.repository;

import app.state.ContextStateHolder;
import app.state.GameContextState;

/**
 * Reads and writes the state of the running game.
 */
public final class GameContextRepository {
    public final ContextStateHolder store;

    public GameContextRepository(ContextStateHolder store) {
        this.store = store;
    }

    /**
     * Returns the live state object and takes no lock.
     */
    public GameContextState get() {
        return store.state;
    }

    public boolean isMapShown() {
        synchronized (store.lock) {
            return store.state.mapShown;
        }
    }

    public boolean isInfoShown() {
        synchronized (store.lock) {
            return store.state.infoShown;
        }
    }

    public boolean isLoadGame() {
        synchronized (store.lock) {
            return store.state.loadGame;
        }
    }

    public String getSaveGameDirectory() {
        synchronized (store.lock) {
            return store.state.saveGameDirectory;
        }
    }

    /**
     * A new game passes false and null; a loaded game its save folder's name.
     */
    public void setLoadGame(boolean loadGame, String saveGameDirectory) {
        // Both fields change within one hold of the lock. Reading them back with isLoadGame and
        // then getSaveGameDirectory takes the lock twice, so another call can come in between.
        synchronized (store.lock) {
            store.state.loadGame = loadGame;
            store.state.saveGameDirectory = saveGameDirectory;
        }
    }
}
