package mapper;

/**
 * A mapper of the game save, handed to the GameSaveMapper.
 */
public final class ChunkMapper {
}
