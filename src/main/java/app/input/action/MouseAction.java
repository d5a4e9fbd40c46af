/*
 * Common type of the input actions; some implementations throw from getTouchUp.
 */
package app.input.action;

public interface MouseAction {
   boolean getTouchUp();
}
