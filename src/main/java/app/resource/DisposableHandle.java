package app.resource;

import com.badlogic.gdx.utils.Disposable;

/**
 * Базовый интерфейс для обозначения необходимости освобождения занятых ресурсов.
 */
public interface DisposableHandle extends Disposable {

}
