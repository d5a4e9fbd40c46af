package app.resource;

import app.crafting.CraftingEntry;
import app.items.Item;

import block.Block;

import com.badlogic.gdx.utils.Disposable;

import items.EmptyBlockSource;

import java.util.List;
import java.util.Map;

/**
 * Репозиторий ресурсов предметов.
 */
public interface ItemRepository extends Disposable, EmptyBlockSource {
    /** The empty block's item, held by empty slots. */
    Item emptyBlock();

    Block getBlockByKey(String key);

    Item getItemByKey(String key);

    /** Every item by key, block items first. */
    Map<String, Item> getItems();

    /** The recipes for each craftable item. */
    List<CraftingEntry> getRecipes();
}
