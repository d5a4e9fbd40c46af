/*
 * Mouse action that also carries the index of the pointer that produced it.
 */
package app.input.action;

public interface PointerAction extends MouseAction {
   int getPointer();
}
