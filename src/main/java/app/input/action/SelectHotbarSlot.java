/*
 * Immutable action that selects a hotbar slot by its int index. It is equal to and hashed by that
 * index alone.
 */
package app.input.action;

public final class SelectHotbarSlot implements Action {
   public final int slot;

   public SelectHotbarSlot(int slot) {
      this.slot = slot;
   }

   public boolean equals(Object other) {
      if (this != other) {
         boolean result;
         if (other instanceof SelectHotbarSlot) {
            SelectHotbarSlot that = (SelectHotbarSlot)other;
            if (this.slot == that.slot) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Hashing to the slot itself keeps hashCode consistent with equals, which compares only
      // slot. No range check is made, so any int, negative included, is accepted and hashed as
      // given.
      return this.slot;
   }

   public String toString() {
      return "SelectHotbarSlot(slot=" + this.slot + ")";
   }
}
