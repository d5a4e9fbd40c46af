/*
 * A two-value switch; WALK is the player's starting mode.
 */
package app.entity;

/**
 * How touches steer the player: walking with the touch buttons, or pointing a cursor.
 */
public enum ControlMode {
    WALK,
    CURSOR
}
