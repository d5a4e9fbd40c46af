/*
 * Saves and loads a world's foreground and background tile grids, plus save metadata, as files in
 * a save folder. saveWorld gathers the distinct block keys of both layers into one ordered list,
 * writes that list to blocks.dat with ProtoBuf, then writes each layer through encodeWorld.
 * loadWorld reads the list back, and decodeWorldTiles turns each layer's bytes into a Block grid
 * indexed [x][y], resolving keys through the item repository. Layer bytes hold only indices into
 * the key list, so a layer file can be read only together with the blocks.dat written in the same
 * save. getSavesInfo lists save folders and decodes each meta.dat.
 */
package app.codec;

import kotlin.jvm.internal.Intrinsics;

import block.Block;

import save.SaveDataRepository;

import kotlin.sequences.SequencesKt;

import app.resource.ItemRepository;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.protobuf.ProtoBuf;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import usecase.GetItemByKeyUseCase;

import kotlin.collections.builders.ListBuilder;
import kotlin.internal.ProgressionUtilKt;

import registry.ItemRepositoryImpl;

import kotlinx.serialization.KSerializer;

import mapper.ContainerControllerMapper;
import mapper.DropControllerMapper;
import mapper.GameSaveInfoMapper;
import mapper.MobControllerMapper;
import mapper.ProjectileControllerMapper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import ru.evnevia.cavedroid.data.save.model.SaveDataDto;

public final class SaveRepository implements SaveDataRepository {

    /**
     * Used by loadWorld to turn saved keys back into Block instances.
     */
    public final ItemRepository itemsRepository;
    public final DropControllerMapper dropControllerMapper;
    public final ContainerControllerMapper containerControllerMapper;
    public final MobControllerMapper mobControllerMapper;
    public final GameSaveInfoMapper gameSaveInfoMapper;
    public final ProjectileControllerMapper projectileControllerMapper;
    public final GetItemByKeyUseCase getItemByKeyUseCase;

    // the keys of the blocks in a saved world, in the order of their indices in the tile runs
    private static final KSerializer BLOCKS_SAVE_ORDER = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

    public SaveRepository(
            ItemRepository itemsRepository,
            DropControllerMapper dropControllerMapper,
            ContainerControllerMapper containerControllerMapper,
            MobControllerMapper mobControllerMapper,
            GameSaveInfoMapper gameSaveInfoMapper,
            ProjectileControllerMapper projectileControllerMapper,
            GetItemByKeyUseCase getItemByKeyUseCase
    ) {
        Intrinsics.checkNotNullParameter(itemsRepository, "itemsRepository");
        Intrinsics.checkNotNullParameter(dropControllerMapper, "dropControllerMapper");
        Intrinsics.checkNotNullParameter(containerControllerMapper, "containerControllerMapper");
        Intrinsics.checkNotNullParameter(mobControllerMapper, "mobControllerMapper");
        Intrinsics.checkNotNullParameter(gameSaveInfoMapper, "gameSaveInfoMapper");
        Intrinsics.checkNotNullParameter(projectileControllerMapper, "projectileControllerMapper");
        Intrinsics.checkNotNullParameter(getItemByKeyUseCase, "getItemByKeyUseCase");
        this.itemsRepository = itemsRepository;
        this.dropControllerMapper = dropControllerMapper;
        this.containerControllerMapper = containerControllerMapper;
        this.mobControllerMapper = mobControllerMapper;
        this.gameSaveInfoMapper = gameSaveInfoMapper;
        this.projectileControllerMapper = projectileControllerMapper;
        this.getItemByKeyUseCase = getItemByKeyUseCase;
    }

    /**
     * Throws NullPointerException if repository is null; its state is not read. ByteBuffer is
     * big-endian by default, so 258 gives 00 00 01 02.
     */
    public static final byte[] encodeInt(SaveRepository repository, int number) {
        repository.getClass();
        byte[] array = ByteBuffer.allocate(4).putInt(number).array();
        Intrinsics.checkNotNullExpressionValue(array, "array(...)");
        return array;
    }

    /**
     * Expects byte 0 to be version 7, bytes 1-4 and 5-8 to be width and height as big-endian ints,
     * and then 5-byte runs from offset 9. Every malformed case throws rather than returning a
     * partial grid.
     */
    public static Block[][] decodeWorldTiles(byte[] bytes, List blocksSaveOrder, ItemRepository itemsRepository) {
        // An empty array fails here, before the version byte is read.
        if (bytes.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        byte version = bytes[0];
        if (version != 7) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // wrap throws IndexOutOfBoundsException when fewer than 9 header bytes exist.
        ByteBuffer widthBuffer = ByteBuffer.wrap(bytes, 1, 4);
        int width = widthBuffer.getInt();
        ByteBuffer heightBuffer = ByteBuffer.wrap(bytes, 5, 4);
        int height = heightBuffer.getInt();
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The product is taken in long so that, for example, 70000 x 70000 = 4.9e9 is rejected
        // instead of wrapping; cells must fit an int because the flat list is indexed by int.
        long cells = (long) width * height;
        if (cells > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long decoded = 0;
        ListBuilder blocks = new ListBuilder(10);
        int lastIndex = bytes.length - 1;
        int offset = 9;
        // This is the last run start reachable in steps of 5 from 9 without passing lastIndex.
        // With 19 bytes, runs start at 9 and 14. With 20 bytes, a start of 19 is reached and wrap
        // throws on the partial run. With exactly 9 bytes the loop is skipped, and the count check
        // below fails because cells is at least 1.
        int lastElement = ProgressionUtilKt.getProgressionLastElement(9, lastIndex, 5);
        if (9 <= lastElement) {
            while (true) {
                // each run is a 4-byte count followed by a 1-byte index into blocksSaveOrder
                ByteBuffer countBuffer = ByteBuffer.wrap(bytes, offset, 4);
                int count = countBuffer.getInt();
                // Masking reads the index as 0-255 instead of a signed byte, matching the limit of
                // 255 keys in encodeWorld.
                int orderIndex = bytes[offset + 4] & 0xff;
                // A run may not be negative, may not overfill the grid, and may not point past the
                // key list.
                if (count < 0 || count > cells - decoded || orderIndex >= blocksSaveOrder.size()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                decoded += count;
                for (int n = 0; n < count; n++) {
                    String key = (String) blocksSaveOrder.get(orderIndex);
                    // Requires the ItemRepositoryImpl implementation; any other ItemRepository
                    // throws ClassCastException.
                    blocks.add(((ItemRepositoryImpl) itemsRepository).getBlockByKey(key));
                }
                if (offset == lastElement) {
                    break;
                }
                offset += 5;
            }
        }
        // The runs must cover the grid exactly; a short total is rejected here.
        if (decoded != cells) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        List list = blocks.build();
        Block[][] tiles = new Block[width][];
        for (int x = 0; x < width; x++) {
            Block[] column = new Block[height];
            for (int y = 0; y < height; y++) {
                // The flat list is row-major while tiles are column-major: with width 3, the tile
                // at x=1, y=1 is list element 1*3+1 = 4.
                column[y] = (Block) list.get(y * width + x);
            }
            tiles[x] = column;
        }
        return tiles;
    }


    public static String buildSavePath(String savesRoot, String saveName) {
        return savesRoot + "/saves/" + saveName;
    }

    /**
     * Reads <savePath>/meta.dat and decodes it with ProtoBuf as a WorldSaveDataDto. A missing
     * file fails inside readBytes.
     */
    public static SaveDataDto.WorldSaveDataDto readWorldMeta(String savePath) {
        FileHandle handle = Gdx.files.absolute(savePath + "/meta" + ".dat");
        byte[] bytes = handle.readBytes();

        ProtoBuf format = ProtoBuf.Default;
        Intrinsics.checkNotNull(bytes);
        format.getClass();
        return (SaveDataDto.WorldSaveDataDto) format.decodeFromByteArray(SaveDataDto.WorldSaveDataDto.Companion.serializer(), bytes);
    }

    /**
     * Height is read from the first column only, so an empty tiles array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final byte[] encodeWorld(Block[][] tiles, Map blocksIdRegistry) {
        int height, width;
        Block[][] sourceTiles;
        // The registry holds keys from both layers, because saveWorld passes one shared registry;
        // more than 255 keys cannot be written as one-byte indices.
        if (blocksIdRegistry.size() > 255) {
            throw new IllegalArgumentException("Cannot save this map as bytes");
        }
        sourceTiles = tiles;
        width = sourceTiles.length;
        height = sourceTiles[0].length;
        DictionaryEncoder encodedValues = new DictionaryEncoder(this, width, height, SequencesKt.asSequence(new GridVisitor(width, height, sourceTiles)), blocksIdRegistry);
        Collection encoded = SequencesKt.toList(SequencesKt.asSequence(encodedValues));
        byte[] bytes = new byte[encoded.size()];
        Iterator it = encoded.iterator();
        int i = 0;
        while (it.hasNext()) {
            // byteValue keeps the low 8 bits, so 200 is stored as -56 and read back as 200 by the
            // mask in decodeWorldTiles.
            bytes[i] = ((Number) it.next()).byteValue();
            i++;
        }
        return bytes;
    }

    /**
     * Writes value to <savePath>/<fileName>.dat with ProtoBuf.
     */
    public static void writeSaveFile(String savePath, String fileName, SerializationStrategy serializer, Object value) {
        byte[] bytes = ProtoBuf.Default.encodeToByteArray(serializer, value);
        // The false flag overwrites any existing file instead of appending.
        Gdx.files.absolute(savePath + "/" + fileName + ".dat").writeBytes(bytes, false);
    }

    /**
     * Reads <savePath>/<fileName>.dat with ProtoBuf. A missing file fails inside readBytes.
     */
    public static Object readSaveFile(String savePath, String fileName, DeserializationStrategy deserializer) {
        byte[] bytes = Gdx.files.absolute(savePath + "/" + fileName + ".dat").readBytes();
        return ProtoBuf.Default.decodeFromByteArray(deserializer, bytes);
    }

    /**
     * Indices follow first-seen order, foreground columns before background. For example,
     * foreground keys stone, dirt, stone followed by background key air give stone=0, dirt=1,
     * air=2.
     */
    @Override
    public void saveWorld(String savePath, Block[][] foreground, Block[][] background) {
        Map<String, Integer> blocksIdRegistry = new HashMap<>();
        List<String> blocksSaveOrder = new ArrayList<>();
        for (Block[][] layer : new Block[][][]{foreground, background}) {
            for (Block[] column : layer) {
                for (Block block : column) {
                    // A repeated key keeps its first index, so each key appears once in
                    // blocksSaveOrder and the list position equals the registry value.
                    if (!blocksIdRegistry.containsKey(block.getKey())) {
                        blocksIdRegistry.put(block.getKey(), blocksSaveOrder.size());
                        blocksSaveOrder.add(block.getKey());
                    }
                }
            }
        }
        // The key list is written with the same registry that both layers are encoded against,
        // since layer files store only indices into it.
        writeSaveFile(savePath, "blocks", BLOCKS_SAVE_ORDER, blocksSaveOrder);
        Gdx.files.absolute(savePath + "/foreground.dat").writeBytes(encodeWorld(foreground, blocksIdRegistry), false);
        Gdx.files.absolute(savePath + "/background.dat").writeBytes(encodeWorld(background, blocksIdRegistry), false);
    }

    /**
     * Returns foreground then background, the order saveWorld writes them in, and both layers
     * decode against one key list.
     */
    @Override
    public Block[][][] loadWorld(String savePath) {
        List blocksSaveOrder = (List) readSaveFile(savePath, "blocks", BLOCKS_SAVE_ORDER);
        return new Block[][][]{
                decodeWorldTiles(Gdx.files.absolute(savePath + "/foreground.dat").readBytes(), blocksSaveOrder, itemsRepository),
                decodeWorldTiles(Gdx.files.absolute(savePath + "/background.dat").readBytes(), blocksSaveOrder, itemsRepository)
        };
    }

    /**
     * Reads the meta of each folder under <gameDataFolder>/saves.
     */
    @Override
    public List<SaveDataDto.WorldSaveDataDto> getSavesInfo(String gameDataFolder) {
        List<SaveDataDto.WorldSaveDataDto> saves = new ArrayList<>();
        // listFiles returns null when the saves folder is missing or cannot be listed, which
        // leaves the result empty.
        File[] folders = new File(gameDataFolder, "saves").listFiles(new DirectoryFilter());
        if (folders != null) {
            for (File folder : folders) {
                // A folder without meta.dat makes readBytes fail, so the whole call throws instead
                // of skipping that folder.
                saves.add(readWorldMeta(folder.getPath()));
            }
        }
        return saves;
    }
}
