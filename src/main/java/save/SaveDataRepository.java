package save;

import block.Block;

import java.util.List;

import ru.evnevia.cavedroid.data.save.model.SaveDataDto;

/**
 * Writes a game's save folder and reads it back.
 */
public interface SaveDataRepository {

    /** Writes both tile grids (and their block order) into the save folder. */
    void saveWorld(String savePath, Block[][] foreground, Block[][] background);

    /** Reads both tile grids back: the foreground first, then the background. */
    Block[][][] loadWorld(String savePath);

    /** The meta of every save under the game's data folder. */
    List<SaveDataDto.WorldSaveDataDto> getSavesInfo(String gameDataFolder);
}
