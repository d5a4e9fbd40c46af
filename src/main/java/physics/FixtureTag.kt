package physics

/** What a drop's sensor fixture is for. */
enum class FixtureTag {
    DROP_PICK_UP,
    DROP_ATTRACTOR,
    DROP_ON_GROUND,
}
