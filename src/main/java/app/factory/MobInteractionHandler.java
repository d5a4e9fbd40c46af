/*
 * Decides from the player held by a MobsController and from the application context whether a
 * keyboard event applies, then changes the player directly. accepts casts applicationContext to
 * ApplicationContextRepository in both modes, so the injected ContextRepository must be of that
 * type. perform does not recheck any condition and relies on accepts having returned true first.
 */
package app.factory;

import app.context.ContextRepository;
import app.context.repository.ApplicationContextRepository;
import app.entity.ControlMode;
import app.entity.Player;
import app.input.action.MoveUpAction;
import app.input.action.SwitchControlsModeAction;
import app.input.event.InputEvent;
import app.input.event.KeyboardInputEvent;
import app.input.handler.InputActionHandler;
import app.mobs.MobsController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 switches the player's control mode between walking and cursor; other modes handle the
 * player's move-up action.
 */
public final class MobInteractionHandler implements InputActionHandler {

    public final int mode;
    public final ContextRepository applicationContext;
    public final MobsController mobController;

    /**
     * The two branches differ only in the parameter name passed to the null check; the stored
     * fields are the same.
     */
    public MobInteractionHandler(ContextRepository applicationContext, MobsController mobController, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(applicationContext, "applicationContextRepository");
                Intrinsics.checkNotNullParameter(mobController, "mobsController");
                this.applicationContext = applicationContext;
                this.mobController = mobController;
                break;
            default:
                Intrinsics.checkNotNullParameter(applicationContext, "applicationContextRepository");
                Intrinsics.checkNotNullParameter(mobController, "mobController");
                this.applicationContext = applicationContext;
                this.mobController = mobController;
                break;
        }
    }

    @Override public final boolean accepts(InputEvent event) {
        switch (mode) {
            case 0:
                KeyboardInputEvent keyEvent = (KeyboardInputEvent) event;
                // The control-mode switch fires on key release (isPressed false), not on press,
                // and only on touch input.
                return keyEvent.action instanceof SwitchControlsModeAction && !keyEvent.isPressed
                        && ((ApplicationContextRepository) applicationContext).isTouch();
            default:
                KeyboardInputEvent moveEvent = (KeyboardInputEvent) event;

                // The move-up action counts only for a survival-mode player who is not dead, not
                // climbing, not falling and not flying, on a key press.
                if (mobController.player.gameMode.isSurvival() && moveEvent.action instanceof MoveUpAction) {

                    if (!mobController.player.dead && !mobController.player.climbing) {

                        if (!mobController.player.isFalling()) {

                            if (!mobController.player.flyMode) {

                                if (moveEvent.isPressed) {

                                    // On touch input the player must be in WALK mode, so a player
                                    // in CURSOR mode on touch gets false; without touch input this
                                    // line is always true.
                                    return mobController.player.controlMode == ControlMode.WALK
                                            || !((ApplicationContextRepository) applicationContext).isTouch();
                                }
                            }
                        }
                    }
                }
                return false;
        }
    }

    @Override public final void perform(InputEvent event) {
        switch (mode) {
            case 0:
                Player controlledPlayer = mobController.player;
                // Any control mode other than WALK, not only CURSOR, is switched to WALK.
                if (controlledPlayer.controlMode == ControlMode.WALK) {
                    controlledPlayer.controlMode = ControlMode.CURSOR;
                } else {
                    controlledPlayer.controlMode = ControlMode.WALK;
                }
                break;
            default:
                // Starts a jump and resets the vertical velocity to 0 before any further movement
                // updates.
                mobController.player.setJumping(true);
                mobController.player.velocity.setY(0.0F);
                break;
        }
    }
}
