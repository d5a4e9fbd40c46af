/*
 * Holds the player's mode flags, hotbar selection and inventory, and turns a pending jump into one
 * upward velocity change. setJumping(true) arms it, and the next update() spends it.
 */
package app.entity;

import java.util.ArrayList;
import java.util.List;

import mobs.Mob;

import model.GameMode;
import model.InventoryItem;

/**
 * The player: falls with the world's gravity and jumps when a jump was started.
 */
public final class Player extends Mob {
    /** The upward speed of a jump, in blocks a second (y grows downward). */
    public static final float JUMP_SPEED = 6.0f;

    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean dead;
    public boolean climbing;
    public boolean flyMode;
    public ControlMode controlMode = ControlMode.WALK;
    public boolean jumping;
    public int activeSlot;
    /** The slots of the inventory; the first nine are the hotbar. */
    public final List<InventoryItem> inventory = new ArrayList<>();

    public Player() {
        super(0.5f, 1.5f);
    }

    /**
     * Falling means moving down, which is a positive y velocity.
     */
    public boolean isFalling() {
        // A y speed of exactly zero counts as not falling.
        return velocity.getY() > 0.0f;
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    public void update() {
        // Example: with jumping true, y velocity becomes -6 (upward) and the flag clears, so one
        // jump request gives one impulse however many updates follow.
        if (jumping) {
            velocity.setY(-JUMP_SPEED);
            jumping = false;
        }
    }
}
