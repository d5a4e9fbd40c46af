/*
 * Hands out the single shared TouchButtonDtoSerializer for TouchButtonDto.
 */
package app.serialization.touchbutton;

import kotlinx.serialization.KSerializer;

public final class TouchButtonDtoCompanion {
    public final KSerializer serializer() {
        return TouchButtonDtoSerializer.INSTANCE;
    }
}
