package screen

import com.badlogic.gdx.scenes.scene2d.Stage

/** Builds menu layouts on [stage] with the default skin (see buildSplashScreen). */
open class SkinBuilder(val stage: Stage?)
