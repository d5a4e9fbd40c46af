package app.menu;

import basics.ResultChecks;
import basics.SuspendParameter;
import app.callback.Invoker;
import continuations.Resumable;
import coroutines.SuspendLambdaImpl;

import java.io.Serializable;

/**
 * Builds one SettingsMenuState from the four latest toggle values.
 */
public final class SettingsMenuStateFunction extends SuspendLambdaImpl implements Invoker {

    public boolean dynamicCamera1;

    public boolean fullscreen1;

    public boolean autoJump1;

    public boolean sound1;

    @Override
    public final Object invoke(Object dynamicCameraValue, Object fullscreenValue, Object autoJumpValue, Object soundValue, Serializable serializable) {
        // Each argument must be a Boolean. Another type throws ClassCastException and null throws
        // NullPointerException.
        boolean dynamicCamera = ((Boolean) dynamicCameraValue).booleanValue();
        boolean fullscreen = ((Boolean) fullscreenValue).booleanValue();
        boolean autoJump = ((Boolean) autoJumpValue).booleanValue();
        boolean sound = ((Boolean) soundValue).booleanValue();
        // The values go into a new instance on every call, so the fields of the instance that
        // receives invoke are not written.
        SettingsMenuStateFunction settingsMenuStateFunction = new SettingsMenuStateFunction(5, (Resumable) serializable);
        settingsMenuStateFunction.dynamicCamera1 = dynamicCamera;
        settingsMenuStateFunction.fullscreen1 = fullscreen;
        settingsMenuStateFunction.autoJump1 = autoJump;
        settingsMenuStateFunction.sound1 = sound;
        return settingsMenuStateFunction.resume(SuspendParameter.INSTANCE);
    }

    @Override
    public final Object resume(Object obj) {
        // A failed result is rethrown here instead of producing a state.
        ResultChecks.throwOnFailure(obj);
        return new SettingsMenuState(this.dynamicCamera1, this.fullscreen1, this.autoJump1, this.sound1);
    }

    public SettingsMenuStateFunction(int i, Resumable continuation) {
        super(i, continuation);
    }
}
