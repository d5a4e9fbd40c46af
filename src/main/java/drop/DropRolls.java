/*
 * Turns a drop description from the items data into the stacks that one roll yields. The kind of
 * amount decides the count: an exact amount, a fixed amount given a chance, or a random range
 * given a chance. A count of zero or less yields an empty list; any other count yields one stack
 * of the drop's item.
 */
package drop;

import app.resource.ItemRepository;

import java.util.Collections;
import java.util.List;

import kotlin.random.Random;

import model.InventoryItem;

import ru.evnevia.cavedroid.data.items.model.DropAmountDto;
import ru.evnevia.cavedroid.data.items.model.DropAmountDto$ExactAmount;
import ru.evnevia.cavedroid.data.items.model.DropAmountDto$RandomChance;
import ru.evnevia.cavedroid.data.items.model.DropAmountDto$RandomRange;
import ru.evnevia.cavedroid.data.items.model.DropInfoDto;

/**
 * Rolls what a drop of the items data gives: a broken block's or a killed mob's.
 */
public final class DropRolls {
    private DropRolls() {
    }

    /** The stack that one roll gives, or none: an exact amount, or an amount (or range) by chance. */
    public static List<InventoryItem> roll(DropInfoDto drop, Random random, ItemRepository items) {
        // No drop description means no items.
        if (drop == null) {
            return Collections.emptyList();
        }
        final DropAmountDto amount = drop.amount;
        final int count;
        if (amount instanceof DropAmountDto$ExactAmount) {
            count = ((DropAmountDto$ExactAmount) amount).amount;
        } else if (amount instanceof DropAmountDto$RandomChance) {
            final DropAmountDto$RandomChance chance = (DropAmountDto$RandomChance) amount;
            // nextFloat returns a value in [0, 1), so a chance of 0.25 drops about one roll in
            // four, and a chance of 1 or more always drops.
            count = random.nextFloat() < chance.chance ? chance.amount : 0;
        } else {
            // Every amount that is neither exact nor a chance is taken to be a range.
            final DropAmountDto$RandomRange range = (DropAmountDto$RandomRange) amount;
            // The upper bound of nextInt is exclusive, hence max + 1: a min of 1 and a max of 3
            // yield 1, 2 or 3.
            count = random.nextFloat() < range.chance ? random.nextInt(range.min, range.max + 1) : 0;
        }
        if (count <= 0) {
            return Collections.emptyList();
        }
        // The item is looked up by the drop's key only when something actually drops.
        return Collections.singletonList(new InventoryItem(items.getItemByKey(drop.key), count, null));
    }
}
