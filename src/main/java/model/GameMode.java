/*
 * Two play modes; isSurvival is true only for SURVIVAL.
 */
package model;

/**
 * The mode a world is played in, saved with the world's meta data.
 */
public enum GameMode {
    SURVIVAL,
    CREATIVE;

    public final boolean isSurvival() {
        return this == SURVIVAL;
    }
}
