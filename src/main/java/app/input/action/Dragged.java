/*
 * Immutable drag action that carries only a pointer index. It is equal to and hashed by that index
 * alone, and unlike the button actions it has no touch-up state.
 */
package app.input.action;

public final class Dragged implements PointerAction {
   public final int pointer;

   public Dragged(int pointer) {
      this.pointer = pointer;
   }

   public boolean getTouchUp() {
      // Callers must check the action type first: asking a drag for touch-up always throws a
      // checked IllegalAccessException, undeclared, through sneakyThrow.
      throw sneakyThrow(new IllegalAccessException("not applicable for mouse dragged action"));
   }

   public int getPointer() {
      return this.pointer;
   }

   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof Dragged) {
            Dragged that = (Dragged)other;
            if (this.pointer == that.pointer) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      // The pointer itself is the hash, which matches equals comparing only the pointer.
      return this.pointer;
   }

   public String toString() {
      return "Dragged(pointer=" + this.pointer + ")";
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
