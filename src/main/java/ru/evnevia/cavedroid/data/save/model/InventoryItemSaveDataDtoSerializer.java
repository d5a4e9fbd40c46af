package ru.evnevia.cavedroid.data.save.model;

import Y.V;
import Y.g0_2;

public final class InventoryItemSaveDataDtoSerializer implements Y.A {
    public static final InventoryItemSaveDataDtoSerializer INSTANCE = new InventoryItemSaveDataDtoSerializer();
    private static final W.g_2 descriptor;

    static {
        // The order of these four names fixes field indexes 0 to 3. The switch in b, the mask bits
        // and the array returned by a must follow the same order, and the count 4 must equal the
        // number of names.
        V classDescriptor = new V("ru.evnevia.cavedroid.data.save.model.SaveDataDto.InventoryItemSaveDataDto", INSTANCE, 4);
        classDescriptor.l("version", false);
        classDescriptor.l("itemKey", false);
        classDescriptor.l("amount", false);
        // durability is the only field here registered with true; the other three pass false.
        classDescriptor.l("durability", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object b(X.c_2 decoder) {
        W.g_2 descriptor = InventoryItemSaveDataDtoSerializer.descriptor;
        X.a_2 composite = decoder.r(descriptor);
        String itemKey = null;
        Integer durability = null;
        int reading = 1;
        // Bit mask of the fields read from the input
        int mask = 0;
        int version = 0;
        int amount = 0;

        while (reading != 0) {
            int index = composite.F(descriptor);
            switch (index) {
                // An index of -1 ends the loop. Any index outside -1 to 3 throws with that index.
                case -1:
                    reading = 0;
                    break;
                case 0:
                    version = composite.o(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    itemKey = composite.d(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    amount = composite.o(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    durability = (Integer) composite.q(descriptor, 3, Y.G_2.a, durability);
                    mask |= 8;
                    break;
                default:
                    throw new U.h_2(index);
            }
        }
        // Called once, after the loop, with the same descriptor that opened the read.
        composite.z(descriptor);
        // mask gets bit 1 << index for each field read. All four fields give 15. An input without
        // durability gives 7 and leaves durability null.
        return new SaveDataDto.InventoryItemSaveDataDto(mask, version, itemKey, amount, durability, null);
    }

    @Override
    public final void c(d0.o_2 encoder, Object value) {
        SaveDataDto.InventoryItemSaveDataDto dto = (SaveDataDto.InventoryItemSaveDataDto) value;
        C.j.e(dto, "value");

        W.g_2 descriptor = InventoryItemSaveDataDtoSerializer.descriptor;
        X.b_2 composite = encoder.J(descriptor);
        SaveDataDto.InventoryItemSaveDataDto.write$Self$save(dto, composite, descriptor);
        ((d0.o_2) composite).z(descriptor);
    }

    @Override
    public final U.b_2[] a() {
        Y.G_2 intSerializer = Y.G_2.a;
        U.b_2 nullableIntSerializer = a.a_2.n0(intSerializer);
        return new U.b_2[]{intSerializer, g0_2.a, intSerializer, nullableIntSerializer};
    }

    @Override
    public final W.g_2 d() {
        return descriptor;
    }
}
