/*
 * Declares an empty final class with no fields, methods or state.
 */
package mapper;

public final class ProjectileControllerMapper {
}
