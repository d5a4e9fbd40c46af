package app.language

import actions.LocaleClickAction
import app.callback.Transformer
import extensions.onClickWithSound
import i18n.localized
import settings.LanguageSettings
import ui.SoundButton
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin

/**
 * Mode 0 fills the given table with one button per supported locale plus a back button; any
 * other mode treats the target as a button and navigates back.
 */
class LanguageMenuHandler(val screen: MenuScreen, val mode: Int) : Transformer {
    /**
     * Always returns Unit; the work is done through side effects. The target's type depends on
     * mode, and a target of the wrong type throws ClassCastException at the cast.
     */
    override fun transform(target: Any?): Any? {
        when (mode) {
            0 -> {
                val table = target as KTableWidget
                val menuScreen = screen
                // The screen's settings must be the language settings
                menuScreen.settings as LanguageSettings
                val locales = LanguageSettings.supportedLocales

                // map is used only to loop over the locales, and its list of results is discarded.
                // Buttons are added in the order of supportedLocales.
                locales.map { locale ->
                    var languageName = locale.getDisplayLanguage(locale)
                    if (languageName.isNotEmpty()) {
                        val first = languageName[0].let {
                            when {
                                it.isLowerCase() -> {
                                    // The first letter is uppercased with the locale's own rules.
                                    // If that gives several characters, as 'ß' does with "SS",
                                    // only the first stays upper, giving "Ss".
                                    val result = it.toString().uppercase(locale)
                                    if (result.length > 1) {
                                        if (it == 'ŉ') result else result[0] + result.substring(1).lowercase()
                                    } else if (result == it.toString().uppercase()) {
                                        // A one-character uppercase that matches the root-locale
                                        // uppercase is swapped for the titlecase form, so 'ǆ'
                                        // becomes 'ǅ' rather than 'Ǆ'.
                                        it.titlecaseChar().toString()
                                    } else result
                                }
                                else -> it.toString()
                            }
                        }
                        languageName = first + languageName.substring(1)
                    }
                    val button = SoundButton(languageName, Scene2DSkin.defaultSkin)
                    // userObject holds the Cell returned by table.add.
                    button.userObject = table.add(button)
                    button.onClickWithSound(menuScreen, LocaleClickAction(1, menuScreen, locale))
                    table.row()
                }
                // bottom() sets bottom alignment for the cells of the row that holds the back
                // button.
                table.row().bottom()
                val backText = menuScreen.localized("back")
                val button = SoundButton(backText, Scene2DSkin.defaultSkin)
                button.userObject = table.add(button)
                // On click, a new handler in mode 1 runs the else branch and goes back.
                button.onClickWithSound(menuScreen, LanguageMenuHandler(menuScreen, 1))
            }
            else -> { //Back
                val button = target as SoundButton
                screen.navigator.goBack()
            }
        }
        return Unit
    }
}
