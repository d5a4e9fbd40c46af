/*
 * Suspend lambda that turns four boxed booleans and a continuation into a SettingsMenuState. Each
 * invoke call builds a fresh instance bound to the given continuation, copies the unboxed flags
 * into that instance's fields, and runs its invokeSuspend at once. As a result, the object invoke
 * is called on never holds per-call values, so one instance can serve as a combining function for
 * any number of calls.
 */
package app.menu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class SettingsMenuStateFunction extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    public boolean dynamicCamera1;

    public boolean fullscreen1;

    public boolean autoJump1;

    public boolean sound1;

    @Override
    public final Object invoke(Object dynamicCameraValue, Object fullscreenValue, Object autoJumpValue, Object soundValue, Object continuation) {
        // The unboxing casts throw ClassCastException for a non-Boolean argument and
        // NullPointerException for null.
        boolean dynamicCamera = ((Boolean) dynamicCameraValue).booleanValue();
        boolean fullscreen = ((Boolean) fullscreenValue).booleanValue();
        boolean autoJump = ((Boolean) autoJumpValue).booleanValue();
        boolean sound = ((Boolean) soundValue).booleanValue();
        SettingsMenuStateFunction settingsMenuStateFunction = new SettingsMenuStateFunction(5, (Continuation) continuation);
        settingsMenuStateFunction.dynamicCamera1 = dynamicCamera;
        settingsMenuStateFunction.fullscreen1 = fullscreen;
        settingsMenuStateFunction.autoJump1 = autoJump;
        settingsMenuStateFunction.sound1 = sound;
        return settingsMenuStateFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if obj is a failed Result. invoke passes Unit, so on that path nothing is
        // thrown and the state is built straight away without suspending.
        ResultKt.throwOnFailure(obj);
        return new SettingsMenuState(this.dynamicCamera1, this.fullscreen1, this.autoJump1, this.sound1);
    }

    /**
     * The first argument is the lambda's arity, 5 here: four flags plus the continuation.
     */
    public SettingsMenuStateFunction(int i, Continuation continuation) {
        super(i, continuation);
    }
}
