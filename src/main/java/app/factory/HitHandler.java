/*
 * Turns a pressed HitAction into one effect: damaging a mob, breaking a block, or nothing. Mobs
 * are tried first, in the mob manager's order. Only if no DataMob covers the point is the
 * foreground block at the floored coordinates replaced, with its rolled drops queued at the
 * block's centre.
 */
package app.factory;

import app.input.action.HitAction;
import app.input.event.InputEvent;
import app.input.event.KeyboardInputEvent;
import app.input.handler.InputActionHandler;
import app.resource.ItemRepository;
import app.world.World;

import block.Block;

import chunk.Layer;

import com.badlogic.gdx.math.Vector2;

import drop.DropQueue;
import drop.DropRolls;

import mobs.DataMob;
import mobs.Mob;

import world.MobManager;

/**
 * The player's hit: a mob under the hit point takes damage (the mob manager removes it once
 * killed); else the foreground block there breaks, leaving the empty block and dropping its drops.
 */
public final class HitHandler implements InputActionHandler {
    public final World world;
    public final MobManager mobManager;
    public final DropQueue dropQueue;
    public final ItemRepository itemRepository;

    public HitHandler(World world, MobManager mobManager, DropQueue dropQueue, ItemRepository itemRepository) {
        this.world = world;
        this.mobManager = mobManager;
        this.dropQueue = dropQueue;
        this.itemRepository = itemRepository;
    }

    @Override public boolean accepts(InputEvent event) {
        // Every event must be a KeyboardInputEvent or this cast throws; releases and other actions
        // are refused.
        KeyboardInputEvent keyEvent = (KeyboardInputEvent) event;
        return keyEvent.action instanceof HitAction && keyEvent.isPressed;
    }

    @Override public void perform(InputEvent event) {
        HitAction hit = (HitAction) ((KeyboardInputEvent) event).action;
        // The first DataMob whose box contains the point takes 1 damage and ends the hit. The box
        // treats the position as the centre and includes its edges. Other Mob types are passed
        // over.
        for (Mob mob : mobManager.mobs) {
            Vector2 position = mob.getPosition();
            if (mob instanceof DataMob && Math.abs(hit.getX() - position.x) <= mob.width / 2
                    && Math.abs(hit.getY() - position.y) <= mob.height / 2) {
                ((DataMob) mob).damage(1);
                return;
            }
        }
        // Floor rather than a cast keeps small negatives outside: (3.7, -0.2) becomes (3, -1),
        // which the bounds check rejects, where (int) would give (3, 0).
        int x = (int) Math.floor(hit.getX());
        int y = (int) Math.floor(hit.getY());
        if (x < 0 || y < 0 || x >= world.width || y >= world.height) {
            return;
        }
        Block block = world.getBlock(x, y, Layer.FOREGROUND);
        if (block.equals(itemRepository.getEmptyBlock())) {
            return;
        }
        // The old block was read above, so its drop list still drives the roll after it is
        // replaced with the empty block.
        world.setBlock(x, y, Layer.FOREGROUND, itemRepository.getEmptyBlock());
        dropQueue.drop(x + 0.5f, y + 0.5f, DropRolls.roll(block.getDrop(), mobManager.random, itemRepository));
    }
}
