/*
 * Declares an empty final class with no state or behaviour of its own.
 */
package mapper;

public final class MobControllerMapper {
}
