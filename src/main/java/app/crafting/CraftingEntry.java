/*
 * Holds a raw list of alternative recipes together with the item they all produce. Equality, hash
 * and text form are each derived from both fields.
 */
package app.crafting;

import app.items.Item;

import java.util.ArrayList;

/*
* =============================================================================
* Links alternative recipes with resulting item (list of recipes per distinct result).
* =============================================================================
*/

public final class CraftingEntry {
    /**
     * Raw, mutable list: equals and hashCode read its current contents, so changing it after the
     * entry is stored in a hash-based collection changes the entry's hash.
     */
    public final ArrayList recipes;
    public final Item result;

    public CraftingEntry(ArrayList recipes, Item result) {
        this.recipes = recipes;
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CraftingEntry) {
                CraftingEntry entry = (CraftingEntry)other;
                if (this.recipes.equals(entry.recipes) && this.result.equals(entry.result)) return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes result.hashCode() + 31 * recipes.hashCode(). A null recipes or result makes
        // this and equals throw NullPointerException, because the constructor accepts nulls.
        int recipesHash = this.recipes.hashCode() * 31;
        return this.result.hashCode() + recipesHash;
    }

    @Override
    public final String toString() {
        return "CraftingEntry(recipes=" + this.recipes + ", result=" + this.result + ")";
    }
}
