package ru.evnevia.cavedroid.data.save.model;

import Y.V;

import java.util.List;

public final class InventorySaveDataDtoSerializer implements Y.A {
    public static final InventorySaveDataDtoSerializer INSTANCE = new InventorySaveDataDtoSerializer();
    private static final W.g_2 descriptor;

    static {
        // These three names fix indexes 0 to 2. The switch, the mask bits and the array in a
        // depend on this order.
        V classDescriptor = new V("ru.evnevia.cavedroid.data.save.model.SaveDataDto.InventorySaveDataDto", INSTANCE, 3);
        classDescriptor.l("version", false);
        classDescriptor.l("size", false);
        classDescriptor.l("items", false);
        descriptor = classDescriptor;
    }

    @Override
    public final Object b(X.c_2 decoder) {
        W.g_2 descriptor = InventorySaveDataDtoSerializer.descriptor;
        X.a_2 composite = decoder.r(descriptor);
        // items is read with element 2 of this array, and a returns that same element. Both must
        // keep using index 2.
        o.d_2[] childSerializers = SaveDataDto.InventorySaveDataDto.$childSerializers;
        List items = null;
        int reading = 1;
        // Bit mask of the fields read from the input
        int mask = 0;
        int version = 0;
        int size = 0;

        while (reading != 0) {
            int index = composite.F(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    version = composite.o(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    size = composite.o(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    items = (List) composite.b(descriptor, 2, (U.b_2) childSerializers[2].getValue(), items);
                    mask |= 4;
                    break;
                default:
                    throw new U.h_2(index);
            }
        }
        composite.z(descriptor);
        // mask holds 1 for version, 2 for size and 4 for items, so a full input gives 7. A missing
        // field keeps its start value of 0 or null.
        return new SaveDataDto.InventorySaveDataDto(mask, version, size, items, null);
    }

    @Override
    public final void c(d0.o_2 encoder, Object value) {
        SaveDataDto.InventorySaveDataDto dto = (SaveDataDto.InventorySaveDataDto) value;
        C.j.e(dto, "value");

        W.g_2 descriptor = InventorySaveDataDtoSerializer.descriptor;
        X.b_2 composite = encoder.J(descriptor);
        // The DTO's own write$Self$save writes the fields. The structure is then closed with the
        // same descriptor.
        SaveDataDto.InventorySaveDataDto.write$Self$save(dto, composite, descriptor);
        ((d0.o_2) composite).z(descriptor);
    }

    @Override
    public final U.b_2[] a() {
        o.d_2[] childSerializers = SaveDataDto.InventorySaveDataDto.$childSerializers;
        return new U.b_2[]{Y.G_2.a, Y.G_2.a, (U.b_2) childSerializers[2].getValue()};
    }

    @Override
    public final W.g_2 d() {
        return descriptor;
    }
}
