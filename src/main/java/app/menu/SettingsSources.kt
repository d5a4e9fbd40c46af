/*
 * Four start actions, one per settings toggle. Each is invoked with a FlowCollector and emits a
 * single Boolean read from the view model's settings when collection starts, not when the object
 * is built.
 */
package app.menu

import kotlinx.coroutines.flow.FlowCollector
import settings.LanguageSettings
import kotlin.coroutines.Continuation

// The start actions of the settings menu's four toggle streams: each emits the stored value.

private val SettingsMenuViewModel.settings get() = applicationContextRepository as LanguageSettings

class DynamicCameraSource(private val viewModel: SettingsMenuViewModel, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    /**
     * settings casts the view model's repository to LanguageSettings on every read, so a
     * repository of another type fails here with ClassCastException.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(viewModel.settings.isDynamicCamera)
}

class FullscreenSource(private val viewModel: SettingsMenuViewModel, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(viewModel.settings.isFullscreen)
}

class AutoJumpSource(private val viewModel: SettingsMenuViewModel, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(viewModel.settings.isAutoJump)
}

class SoundSource(private val viewModel: SettingsMenuViewModel, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(viewModel.settings.isSound)
}
