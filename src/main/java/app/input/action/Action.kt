/*
 * Each action without data is a single data object; two HitActions are equal exactly when both
 * coordinates match.
 */
package app.input.action

// An input action: what a key press or release, or a touch on the world, stands for in
// KeyboardInputEvent.action.
interface Action

data object ToggleInfoAction : Action

data object ToggleMapAction : Action

data object MoveUpAction : Action

data object SwitchControlsModeAction : Action

/** A touch or click on the world, at (x, y) in blocks: it hits the mob or the block there. */
data class HitAction(val x: Float, val y: Float) : Action
