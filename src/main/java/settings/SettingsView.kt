/*
 * Builds the settings dialog from a snapshot of the desktop settings. At construction, the
 * screen's settings are cast to DesktopSettings, and their fullscreen, vsync, music and sound
 * values are copied into one SettingsValues held by a state flow. show adds one button per value,
 * then Apply, then shows the dialog on the screen's stage. Each toggle changes a field of the held
 * object in place, so the flow's value is never replaced.
 */
package settings

import app.language.MenuScreen
import desktop.DesktopSettings
import dialogs.MenuDialog
import drops.ActionHandler
import i18n.localized
import kotlinx.coroutines.flow.MutableStateFlow
import ktx.scene2d.Scene2DSkin
import ui.SoundButton

/** The settings dialog: four toggles of [state]'s values, which Apply stores (ActionHandler 12). */
class SettingsView(private val screen: MenuScreen) {
    @JvmField
    val settings = screen.settings

    @JvmField
    val state = (settings as DesktopSettings).let {
        MutableStateFlow(SettingsValues(it.isFullscreen, it.isVsync, it.isMusicEnabled, it.isSound))
    }

    @JvmField
    val dialog = MenuDialog(screen.localized("settings"), Scene2DSkin.defaultSkin)

    fun show() {
        val values = state.value
        toggle("fullscreen", { values.fullscreen }) { values.fullscreen = !values.fullscreen }
        toggle("vsync", { values.vsync }) { values.vsync = !values.vsync }
        toggle("music", { values.musicEnabled }) { values.musicEnabled = !values.musicEnabled }
        toggle("sound", { values.soundEnabled }) { values.soundEnabled = !values.soundEnabled }
        dialog.button(screen, screen.localized("apply"), ActionHandler(12, this))
        dialog.show(screen.stage)
    }

    private fun toggle(key: String, value: () -> Boolean, flip: () -> Unit) {
        fun text() = screen.localized(key) + ": " + screen.localized(if (value()) "on" else "off")
        // lateinit lets the click handler refer to the button that is created with it; a click can
        // only come after the assignment.
        lateinit var button: SoundButton
        button = dialog.button(screen, text()) {
            flip()
            button.setText(text())
        }
        dialog.row()
    }
}
