/*
 * Set as a drop fixture's user data; DropContactListener switches on it.
 */
package physics;

/**
 * Marks a drop's sensor fixtures in their user data, so the contact listener can tell them apart.
 */
public enum FixtureTag {
    DROP_PICK_UP,
    DROP_ATTRACTOR,
    DROP_ON_GROUND
}
