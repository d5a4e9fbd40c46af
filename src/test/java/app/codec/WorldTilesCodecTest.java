/*
 * Encodes a 2 by 3 tile grid with SaveRepository.encodeWorld and decodes it with decodeWorldTiles,
 * checking the byte layout and that broken input is refused. encode maps each block key to its
 * position in SAVE_ORDER, and decoding is given the same list, so a tile's saved number is that
 * key's index: none 0, stone 1, dirt 2.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import block.Block;

import com.badlogic.gdx.files.FileHandle;

import mapper.ContainerControllerMapper;
import mapper.DropControllerMapper;
import mapper.GameSaveInfoMapper;
import mapper.MobControllerMapper;
import mapper.ProjectileControllerMapper;

import org.junit.Test;

import registry.ItemRepositoryImpl;

import usecase.GetItemByKeyUseCase;

public class WorldTilesCodecTest {

    private static final ItemRepositoryImpl ITEMS =
            ItemRepositoryImpl.load(new FileHandle("src/main/assets/json/game_items.json"));
    private static final List<String> SAVE_ORDER = Arrays.asList("none", "stone", "dirt");

    private final Block none = ITEMS.getBlockByKey("none");
    private final Block stone = ITEMS.getBlockByKey("stone");
    private final Block dirt = ITEMS.getBlockByKey("dirt");
    // tiles[x][y]: 2 wide, 3 high
    private final Block[][] tiles = {{stone, stone, none}, {dirt, stone, stone}};

    private byte[] encode() {
        Map<String, Integer> registry = new HashMap<>();
        for (int i = 0; i < SAVE_ORDER.size(); i++) {
            registry.put(SAVE_ORDER.get(i), i);
        }
        SaveRepository repository = new SaveRepository(ITEMS, new DropControllerMapper(),
                new ContainerControllerMapper(), new MobControllerMapper(), new GameSaveInfoMapper(),
                new ProjectileControllerMapper(), new GetItemByKeyUseCase(ITEMS));
        return repository.encodeWorld(tiles, registry);
    }

    @Test
    public void gridSurvivesEncodeThenDecode() {
        byte[] bytes = encode();

        // As asserted, the layout is one leading byte followed by the width 2 and the height 3.
        // Each is a big-endian int, which is ByteBuffer's default order, so the header is 9 bytes.
        assertEquals(7, bytes[0]);
        assertEquals(2, ByteBuffer.wrap(bytes, 1, 4).getInt());
        // Each of the five runs takes 5 bytes, so the whole encoding is 9 + 25 = 34 bytes.
        assertEquals(3, ByteBuffer.wrap(bytes, 5, 4).getInt());
        // rows y = 0..2: stone dirt | stone stone | none stone -> 5 runs
        assertEquals(9 + 5 * 5, bytes.length);
        assertTrue(Arrays.deepEquals(tiles, SaveRepository.decodeWorldTiles(bytes, SAVE_ORDER, ITEMS)));
    }

    @Test
    public void badSavesAreRefused() {
        byte[] otherVersion = encode();
        // Only the leading byte changes, from 7 to 6, and that alone makes decoding throw.
        otherVersion[0] = 6;
        assertThrows(IllegalArgumentException.class,
                () -> SaveRepository.decodeWorldTiles(otherVersion, SAVE_ORDER, ITEMS));

        // Keeping 9 + 4 * 5 = 29 bytes cuts off the last run, the single stone at the end of row
        // 2. The remaining runs then cover only 5 of the 6 tiles, and decoding must throw.
        byte[] shortRuns = Arrays.copyOf(encode(), 9 + 4 * 5);
        assertThrows(IllegalArgumentException.class,
                () -> SaveRepository.decodeWorldTiles(shortRuns, SAVE_ORDER, ITEMS));

        // With only none and stone in the key list, dirt's saved index 2 has no block to map to,
        // so the decode is refused.
        assertThrows(IllegalArgumentException.class,
                () -> SaveRepository.decodeWorldTiles(encode(), SAVE_ORDER.subList(0, 2), ITEMS));
    }
}
