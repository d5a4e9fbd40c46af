/*
 * Checks that the drop-controller save DTO keeps its fields through a ProtoBuf encode and decode.
 * It also checks that verifyVersion accepts only the version the DTO was built with. Each test
 * builds a DTO, passes it through roundTrip and inspects the decoded copy, so every assertion is
 * about what the binary form preserves.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.protobuf.ProtoBuf;

import org.junit.Test;

import ru.evnevia.cavedroid.data.save.model.SaveDataDto;

public class SaveDataDtoProtoBufTest {

    private static SaveDataDto.DropControllerSaveDataDto roundTrip(SaveDataDto.DropControllerSaveDataDto dto) {
        // Uses the serializer generated for the Kotlin class through its Companion. The raw
        // KSerializer type leaves the Java call untyped, which is why the decoded value needs a
        // cast.
        KSerializer serializer = SaveDataDto.DropControllerSaveDataDto.Companion.serializer();
        byte[] bytes = ProtoBuf.Default.encodeToByteArray(serializer, dto);
        return (SaveDataDto.DropControllerSaveDataDto) ProtoBuf.Default.decodeFromByteArray(serializer, bytes);
    }

    @Test
    public void dropListSurvivesProtoBuf() {
        SaveDataDto.DropSaveDataDto stone = new SaveDataDto.DropSaveDataDto(4, 1.5f, 2.5f, 8f, 8f, -3f, 4f,
                new SaveDataDto.InventoryItemSaveDataDto(2, "stone", 3, null), false);
        SaveDataDto.DropSaveDataDto pickaxe = new SaveDataDto.DropSaveDataDto(4, 10f, 20f, 8f, 8f, 0f, 0f,
                new SaveDataDto.InventoryItemSaveDataDto(2, "pickaxe_wood", 1, 59), true);

        SaveDataDto.DropControllerSaveDataDto read =
                roundTrip(new SaveDataDto.DropControllerSaveDataDto(4, Arrays.asList(stone, pickaxe)));

        read.verifyVersion(4);
        List<SaveDataDto.DropSaveDataDto> drops = read.getDrops();
        assertEquals(2, drops.size());
        SaveDataDto.DropSaveDataDto first = drops.get(0);
        assertEquals(1.5f, first.getX(), 0f);
        assertEquals(2.5f, first.getY(), 0f);
        assertEquals(-3f, first.getVelocityX(), 0f);
        assertEquals(4f, first.getVelocityY(), 0f);
        assertEquals("stone", first.getItem().getItemKey());
        assertEquals(3, first.getItem().getAmount());
        // A null durability must come back as null, not as a default such as 0; the pickaxe's 59,
        // checked next, is the non-null case.
        assertNull(first.getItem().getDurability());
        assertEquals(Integer.valueOf(59), drops.get(1).getItem().getDurability());
        assertTrue(drops.get(1).getPickedUp());
    }

    @Test
    public void emptyDropListSurvivesAndAnotherVersionIsRefused() {
        SaveDataDto.DropControllerSaveDataDto read =
                roundTrip(new SaveDataDto.DropControllerSaveDataDto(3, Collections.emptyList()));

        assertTrue(read.getDrops().isEmpty());
        try {
            read.verifyVersion(4);
            throw new AssertionError("version 3 was accepted as 4");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("3"));
        }
    }
}
