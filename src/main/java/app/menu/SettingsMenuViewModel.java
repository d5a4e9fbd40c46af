/*
 * View model that exposes the settings menu as one state stream built from four toggle channels.
 * Each toggle has its own event stream, wrapped together with a matching source object in a
 * SwitchedTask and turned into a value stream. SettingsMenuStateFunction combines the four value
 * streams into a SettingsMenuState, and the result becomes a state stream held in the view model's
 * scope. Until the combined stream produces a value, the state holds a snapshot of the current
 * settings read from the application context repository.
 */
package app.menu;

import base.BaseViewModelDependencies;
import viewmodel.ViewModel;

import app.core.SwitchedTask;

import flow.EventStream;
import flow.StateStream;
import flow.StopTimeout;
import flow.Stream;
import flow.Streams;

import app.context.repository.ApplicationContextRepository;

import kotlin.jvm.internal.Intrinsics;

import settings.LanguageSettings;

public final class SettingsMenuViewModel extends ViewModel {

    public final SwitchedTask navBackStack;

    public final ApplicationContextRepository applicationContextRepository;

    /**
     * Each toggle's event stream is created with argument 6 and is also the input wrapped by that
     * toggle's SwitchedTask.
     */
    public final EventStream dynamicCameraEvents;

    public final EventStream fullscreenEvents;

    public final EventStream autoJumpEvents;

    public final EventStream soundEvents;

    /**
     * Latest SettingsMenuState combined from the four toggle streams.
     */
    public final StateStream state;
    public SettingsMenuViewModel(SwitchedTask navBackStack, ApplicationContextRepository applicationContextRepository, BaseViewModelDependencies baseViewModelDependencies) {
        super(baseViewModelDependencies);
        // These null checks run before any stream is built, so a missing dependency fails at
        // construction time.
        Intrinsics.checkNotNullParameter(navBackStack, "navBackStack");
        Intrinsics.checkNotNullParameter(applicationContextRepository, "applicationContextRepository");
        Intrinsics.checkNotNullParameter(baseViewModelDependencies, "baseViewModelDependencies");
        this.navBackStack = navBackStack;
        this.applicationContextRepository = applicationContextRepository;
        EventStream dynamicCameraStream = Streams.eventStream(6);
        this.dynamicCameraEvents = dynamicCameraStream;
        Stream dynamicCameraValues = Streams.asStream(new SwitchedTask(new DynamicCameraSource(this, null), dynamicCameraStream));
        EventStream fullscreenStream = Streams.eventStream(6);
        this.fullscreenEvents = fullscreenStream;
        Stream fullscreenValues = Streams.asStream(new SwitchedTask(new FullscreenSource(this, null), fullscreenStream));
        EventStream autoJumpStream = Streams.eventStream(6);
        this.autoJumpEvents = autoJumpStream;
        Stream autoJumpValues = Streams.asStream(new SwitchedTask(new AutoJumpSource(this, null), autoJumpStream));
        EventStream soundStream = Streams.eventStream(6);
        this.soundEvents = soundStream;
        Stream soundValues = Streams.asStream(new SwitchedTask(new SoundSource(this, null), soundStream));
        // Built with a null continuation because it only acts as the combiner; each invoke call
        // creates its own instance.
        SettingsMenuStateFunction settingsMenuStateFunction = new SettingsMenuStateFunction(5, null);
        // The cast throws ClassCastException if the repository does not also implement
        // LanguageSettings.
        LanguageSettings languageSettings = (LanguageSettings) applicationContextRepository;
        // Stream order is dynamic camera, fullscreen, auto jump, then sound, which matches the
        // combiner's parameter order; swapping entries would put values in the wrong fields.
        this.state = Streams.toState(new SwitchedTask(3, new Stream[]{dynamicCameraValues, fullscreenValues, autoJumpValues, soundValues}, settingsMenuStateFunction), scope, new StopTimeout(500L), new SettingsMenuState(languageSettings.isDynamicCamera(), languageSettings.isFullscreen(), languageSettings.isAutoJump(), languageSettings.isSound()));
    }
}
