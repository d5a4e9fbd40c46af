/*
 * Immutable scroll action holding horizontal and vertical amounts. It has no touch-up state, and
 * equality compares both floats in a way consistent with the bit-based hash.
 */
package app.input.action;

public final class Scroll implements MouseAction {
   public final float amountX;
   public final float amountY;

   public Scroll(float amountX, float amountY) {
      this.amountX = amountX;
      this.amountY = amountY;
   }

   public boolean getTouchUp() {
      // Scrolling has no press or release, so this always throws an undeclared
      // IllegalAccessException.
      throw sneakyThrow(new IllegalAccessException("not applicable for mouse scroll action"));
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Scroll)) {
         return false;
      } else {
         Scroll that = (Scroll)other;
         // Float.compare, rather than ==, keeps equals consistent with floatToIntBits in hashCode:
         // NaN equals NaN, while 0.0f and -0.0f differ.
         return Float.compare(this.amountX, that.amountX) != 0?false:Float.compare(this.amountY, that.amountY) == 0;
      }
   }

   public int hashCode() {
      return Float.floatToIntBits(this.amountX) * 31 + Float.floatToIntBits(this.amountY);
   }

   public String toString() {
      return "Scroll(amountX=" + this.amountX + ", amountY=" + this.amountY + ")";
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
