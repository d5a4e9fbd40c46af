/*
 * Looks up an item by its key, passing the call straight to the item repository.
 */
package usecase

import app.items.Item
import app.resource.ItemRepository

class GetItemByKeyUseCase(private val itemsRepository: ItemRepository) {

    operator fun invoke(key: String): Item = itemsRepository.getItemByKey(key)
}
