/*
 * Reads the touch buttons' layout once from a JSON asset with kotlinx.serialization and keeps the
 * decoded map for later calls. The game's touch input handler is built from this map.
 */
package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.resource.DisposableHandle;

import app.serialization.touchbutton.TouchButtonDtoSerializer;

import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

import ru.evnevia.cavedroid.data.assets.model.button.TouchButtonDto;

/**
 * The touch buttons' layout.
 */
public final class TouchButtonsRepository implements DisposableHandle {
    public final kotlinx.serialization.json.Json json;
    public final ApplicationContextRepository applicationContextRepository;
    public final AssetRepository assets;

    public TouchButtonsRepository(kotlinx.serialization.json.Json json, ApplicationContextRepository applicationContextRepository, AssetRepository assets) {
        this.json = json;
        this.applicationContextRepository = applicationContextRepository;
        this.assets = assets;
    }

    private Map<String, TouchButtonDto> buttons;

    /**
     * The touch buttons by name, read from json/touch_buttons.json.
     */
    public Map<String, TouchButtonDto> getButtons() {
        // Decoding happens only on the first call. A missing file, or JSON that does not fit the
        // DTO shape, throws at that point, and buttons stays null, so the next call tries again.
        if (buttons == null) {
            // The keys are decoded as plain strings and each value with the touch button DTO
            // serializer.
            buttons = (Map<String, TouchButtonDto>) json.decodeFromString(
                    BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, TouchButtonDtoSerializer.INSTANCE),
                    assets.files.internal("json/touch_buttons.json").readString());
        }
        return buttons;
    }

    @Override
    public void dispose() {
    }
}
