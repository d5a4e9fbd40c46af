package player;

/**
 * Stand-in until the drops branch lands its player adapter (same getters).
 */
public final class PlayerAdapter {
    public float getX() {
        return 0f;
    }

    public float getY() {
        return 0f;
    }
}
