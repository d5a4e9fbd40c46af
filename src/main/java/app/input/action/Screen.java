/*
 * Immutable screen touch action pairing a touch-up flag with a pointer index. Both fields take
 * part in equals and hashCode.
 */
package app.input.action;

public final class Screen implements PointerAction {
   public final boolean touchUp;
   public final int pointer;

   public Screen(boolean touchUp, int pointer) {
      this.touchUp = touchUp;
      this.pointer = pointer;
   }

   public boolean getTouchUp() {
      return this.touchUp;
   }

   public int getPointer() {
      return this.pointer;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Screen) {
            Screen that = (Screen)other;
            if (this.touchUp == that.touchUp && this.pointer == that.pointer) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // The Boolean hash is multiplied by 31 and the pointer added. For example, touchUp true with
      // pointer 2 gives 1231*31+2 = 38163, so equal actions always hash equally.
      return (this.touchUp ? 1231 : 1237) * 31 + this.pointer;
   }

   public String toString() {
      return "Screen(touchUp=" + this.touchUp + ", pointer=" + this.pointer + ")";
   }
}
