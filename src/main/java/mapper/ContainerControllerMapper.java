/*
 * Has no fields or methods; it serves only as a type.
 */
package mapper;

public final class ContainerControllerMapper {
}
