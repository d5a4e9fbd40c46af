/*
 * Stateless action for movement with no button, shared as the single INSTANCE; any None equals any
 * other None.
 */
package app.input.action;

public final class None implements MouseAction {
   public static final None INSTANCE = new None();

   public boolean getTouchUp() {
      // No button is involved, so touch-up queries always throw an undeclared
      // IllegalAccessException; check the type before calling.
      throw sneakyThrow(new IllegalAccessException("not applicable for mouse move action"));
   }

   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof None) {
            result = true;
            return result;
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      // A fixed constant, since all None objects are equal and must hash alike.
      return 2126182191;
   }

   public String toString() {
      return "None";
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
