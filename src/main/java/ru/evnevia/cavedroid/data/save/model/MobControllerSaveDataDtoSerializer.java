package ru.evnevia.cavedroid.data.save.model;

import Y.V;

import java.util.List;

public final class MobControllerSaveDataDtoSerializer implements Y.A {
    public static final MobControllerSaveDataDtoSerializer INSTANCE = new MobControllerSaveDataDtoSerializer();
    private static final W.g_2 descriptor;

    static {
        // Indexes 0 to 2 are version, mobs and player, in this order. The switch, the mask bits
        // and the array in a rely on it.
        V classDescriptor = new V("ru.evnevia.cavedroid.data.save.model.SaveDataDto.MobControllerSaveDataDto", INSTANCE, 3);
        classDescriptor.l("version", false);
        classDescriptor.l("mobs", false);
        classDescriptor.l("player", false);
        descriptor = classDescriptor;
    }

    @Override
    public final Object b(X.c_2 decoder) {
        W.g_2 descriptor = MobControllerSaveDataDtoSerializer.descriptor;
        X.a_2 composite = decoder.r(descriptor);
        // Only element 1 of this array is used, for mobs. player is read directly with
        // PlayerSaveDataDtoSerializer.INSTANCE, and a pairs them the same way.
        o.d_2[] childSerializers = SaveDataDto.MobControllerSaveDataDto.$childSerializers;
        List mobs = null;
        SaveDataDto.PlayerSaveDataDto player = null;
        int reading = 1;
        // Bit mask of the fields read from the input
        int mask = 0;
        int version = 0;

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
                    mobs = (List) composite.b(descriptor, 1, (U.b_2) childSerializers[1].getValue(), mobs);
                    mask |= 2;
                    break;
                case 2:
                    player = (SaveDataDto.PlayerSaveDataDto) composite.b(descriptor, 2, PlayerSaveDataDtoSerializer.INSTANCE, player);
                    mask |= 4;
                    break;
                default:
                    // -1 ends the loop; any index other than -1 to 2 throws with that index.
                    throw new U.h_2(index);
            }
        }
        composite.z(descriptor);
        // mask is 1 for version, 2 for mobs and 4 for player, so all three give 7. mobs and player
        // stay null if absent.
        return new SaveDataDto.MobControllerSaveDataDto(mask, version, mobs, player, null);
    }

    @Override
    public final void c(d0.o_2 encoder, Object value) {
        SaveDataDto.MobControllerSaveDataDto dto = (SaveDataDto.MobControllerSaveDataDto) value;
        C.j.e(dto, "value");

        W.g_2 descriptor = MobControllerSaveDataDtoSerializer.descriptor;
        X.b_2 composite = encoder.J(descriptor);
        SaveDataDto.MobControllerSaveDataDto.write$Self$save(dto, composite, descriptor);
        ((d0.o_2) composite).z(descriptor);
    }

    @Override
    public final U.b_2[] a() {
        o.d_2[] childSerializers = SaveDataDto.MobControllerSaveDataDto.$childSerializers;
        return new U.b_2[]{Y.G_2.a, (U.b_2) childSerializers[1].getValue(), PlayerSaveDataDtoSerializer.INSTANCE};
    }

    @Override
    public final W.g_2 d() {
        return descriptor;
    }
}
