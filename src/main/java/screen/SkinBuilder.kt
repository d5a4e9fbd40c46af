package screen

import com.badlogic.gdx.scenes.scene2d.Stage

/** The receiver of buildSplashScreen, which lays out a menu with the default skin: holds the [stage] it goes on. */
open class SkinBuilder(val stage: Stage?)
