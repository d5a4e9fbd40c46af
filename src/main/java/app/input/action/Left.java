/*
 * Immutable left-button action whose only state is whether it is a release (touchUp). Two
 * instances are equal exactly when that flag matches.
 */
package app.input.action;

public final class Left implements MouseAction {
   public final boolean touchUp;

   public Left(boolean touchUp) {
      this.touchUp = touchUp;
   }

   public boolean getTouchUp() {
      return this.touchUp;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Left) {
            Left that = (Left)other;
            if (this.touchUp == that.touchUp) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // These are the values Boolean.hashCode gives, so equal flags hash equally: true gives 1231
      // and false gives 1237.
      return this.touchUp ? 1231 : 1237;
   }

   public String toString() {
      return "Left(touchUp=" + this.touchUp + ")";
   }
}
