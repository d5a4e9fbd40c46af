/*
 * Describes one crafting recipe. It holds a list of regex patterns for the input cells, whether
 * the cell order matters, the output amount and a hidden flag. Equality, hash and text form each
 * cover all four fields.
 */
package app.crafting;

import java.util.ArrayList;

import kotlin.text.Regex;

public final class CraftingRecipe {
    public final ArrayList<Regex> input;
    public final boolean isShapeless;
    /**
     * The number of result items one crafting yields. Equality compares it exactly, so recipes
     * that differ only in amount are not equal.
     */
    public final int amount;
    public final boolean isHidden;

    public CraftingRecipe(ArrayList<Regex> input, boolean isShapeless, int amount, boolean isHidden) {
        this.input = input;
        this.isShapeless = isShapeless;
        this.amount = amount;
        this.isHidden = isHidden;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CraftingRecipe) {
                CraftingRecipe recipe = (CraftingRecipe)other;
                if (this.input.equals(recipe.input) && this.isShapeless == recipe.isShapeless && this.amount == recipe.amount && this.isHidden == recipe.isHidden) return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields left to right with factor 31. Each flag contributes 1231 or 1237, the
        // same values Boolean.hashCode uses, so equal recipes hash equally.
        return ((this.input.hashCode() * 31 + (this.isShapeless ? 1231 : 1237)) * 31 + this.amount) * 31 + (this.isHidden ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CraftingRecipe(input=" + this.input + ", isShapeless=" + this.isShapeless + ", amount=" + this.amount + ", isHidden=" + this.isHidden + ")";
    }
}
