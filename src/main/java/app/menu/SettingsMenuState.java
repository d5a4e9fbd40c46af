/*
 * Immutable value holding the four boolean settings-menu toggles. Instances compare field by
 * field, hash consistently with that equality, and print with every field named.
 */
package app.menu;

public final class SettingsMenuState {
    public final boolean dynamicCamera;
    public final boolean fullscreen;
    public final boolean autoJump;
    public final boolean sound;
    public SettingsMenuState(boolean dynamicCamera, boolean fullscreen, boolean autoJump, boolean sound) {
        this.dynamicCamera = dynamicCamera;
        this.fullscreen = fullscreen;
        this.autoJump = autoJump;
        this.sound = sound;
    }
    /**
     * Returns false for null or any other type, since instanceof fails on both. Otherwise it
     * compares fields in declaration order and stops at the first difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsMenuState)) {
            return false;
        }
        SettingsMenuState settingsMenuState = (SettingsMenuState) obj;
        if (this.dynamicCamera != settingsMenuState.dynamicCamera) {
            return false;
        }
        if (this.fullscreen != settingsMenuState.fullscreen) {
            return false;
        }
        if (this.autoJump != settingsMenuState.autoJump) {
            return false;
        }
        return this.sound == settingsMenuState.sound;
    }

    /**
     * Uses 1231 for true and 1237 for false, the values Boolean.hashCode gives, folded with
     * multiplier 31 in field order. For example, all four true gives
     * ((1231*31+1231)*31+1231)*31+1231 = 37895104.
     */
    public final int hashCode() {
        return (((((this.dynamicCamera ? 1231 : 1237) * 31) + (this.fullscreen ? 1231 : 1237)) * 31) + (this.autoJump ? 1231 : 1237)) * 31 + (this.sound ? 1231 : 1237);
    }

    public final String toString() {
        return "SettingsMenuState(dynamicCamera=" + this.dynamicCamera + ", fullscreen=" + this.fullscreen + ", autoJump=" + this.autoJump + ", sound=" + this.sound + ")";
    }
}
