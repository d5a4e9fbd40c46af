package app.menu;

import base.BaseViewModelDependencies;

import app.core.SwitchedTask;

import app.context.repository.ApplicationContextRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.channels.BufferOverflow;

import app.settings.LanguageSettings;

import viewmodel.ViewModel;

/**
 * Exposes the settings toggles as one combined state stream, starting from the values stored in
 * the repository.
 */
public final class SettingsMenuViewModel extends ViewModel {

    public final SwitchedTask navBackStack;

    public final ApplicationContextRepository applicationContextRepository;

    public final MutableSharedFlow<Boolean> dynamicCameraEvents;

    public final MutableSharedFlow<Boolean> fullscreenEvents;

    public final MutableSharedFlow<Boolean> autoJumpEvents;

    public final MutableSharedFlow<Boolean> soundEvents;

    public final StateFlow<SettingsMenuState> state;
    public SettingsMenuViewModel(SwitchedTask navBackStack, ApplicationContextRepository applicationContextRepository, BaseViewModelDependencies baseViewModelDependencies) {
        super(baseViewModelDependencies);
        Intrinsics.checkNotNullParameter(navBackStack, "navBackStack");
        Intrinsics.checkNotNullParameter(applicationContextRepository, "applicationContextRepository");
        Intrinsics.checkNotNullParameter(baseViewModelDependencies, "baseViewModelDependencies");
        this.navBackStack = navBackStack;
        this.applicationContextRepository = applicationContextRepository;
        // Each toggle gets its own event stream, without replay or buffer.
        MutableSharedFlow<Boolean> dynamicCameraStream = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.dynamicCameraEvents = dynamicCameraStream;
        Flow dynamicCameraValues = FlowKt.distinctUntilChanged(new SwitchedTask(new DynamicCameraSource(this, null), dynamicCameraStream));
        MutableSharedFlow<Boolean> fullscreenStream = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.fullscreenEvents = fullscreenStream;
        Flow fullscreenValues = FlowKt.distinctUntilChanged(new SwitchedTask(new FullscreenSource(this, null), fullscreenStream));
        MutableSharedFlow<Boolean> autoJumpStream = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.autoJumpEvents = autoJumpStream;
        Flow autoJumpValues = FlowKt.distinctUntilChanged(new SwitchedTask(new AutoJumpSource(this, null), autoJumpStream));
        MutableSharedFlow<Boolean> soundStream = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.soundEvents = soundStream;
        Flow soundValues = FlowKt.distinctUntilChanged(new SwitchedTask(new SoundSource(this, null), soundStream));
        SettingsMenuStateFunction settingsMenuStateFunction = new SettingsMenuStateFunction(5, null);
        // The repository must also be a LanguageSettings, or construction fails with
        // ClassCastException.
        LanguageSettings languageSettings = (LanguageSettings) applicationContextRepository;
        // The array order must match the parameter order of SettingsMenuStateFunction.invoke:
        // dynamic camera, fullscreen, auto jump, sound. Swapping two streams would swap those
        // fields in every emitted state. The stored settings supply the initial value, so the
        // state has a value before any event arrives.
        this.state = FlowKt.stateIn((Flow) new SwitchedTask(3, new Flow[]{dynamicCameraValues, fullscreenValues, autoJumpValues, soundValues}, settingsMenuStateFunction), scope, SharingStarted.Companion.WhileSubscribed(500L, Long.MAX_VALUE), new SettingsMenuState(languageSettings.isDynamicCamera(), languageSettings.isFullscreen(), languageSettings.isAutoJump(), languageSettings.isSound()));
    }
}
