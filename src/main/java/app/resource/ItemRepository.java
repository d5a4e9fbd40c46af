package app.resource;

import com.badlogic.gdx.utils.Disposable;

/**
 * Репозиторий ресурсов предметов.
 */
public interface ItemRepository extends Disposable {

}
