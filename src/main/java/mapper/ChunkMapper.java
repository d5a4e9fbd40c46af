package mapper;

/**
 * Empty: one of the part mappers that ServiceFactory hands to the GameSaveMapper.
 */
public final class ChunkMapper {
}
