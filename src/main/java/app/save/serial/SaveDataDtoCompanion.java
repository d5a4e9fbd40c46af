/*
 * Lets Java code get SaveDataDto's serializer by reading its delegate and casting the result to
 * KSerializer.
 */
package app.save.serial;

import kotlinx.serialization.KSerializer;

import ru.evnevia.cavedroid.data.save.model.SaveDataDto;

public final class SaveDataDtoCompanion {

    /**
     * Returns the serializer cached in SaveDataDto's delegate, so every call shares one instance.
     */
    public final KSerializer serializer() {
        return (KSerializer) SaveDataDto.$cachedSerializer$delegate.getValue();
    }
}
