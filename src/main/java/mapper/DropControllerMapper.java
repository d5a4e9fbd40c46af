package mapper;

public final class DropControllerMapper {
}
