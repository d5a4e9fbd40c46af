/*
 * Looks up a block by its key, passing the call straight to the item repository.
 */
package usecase

import app.resource.ItemRepository
import block.Block

class GetBlockByKeyUseCase(private val itemsRepository: ItemRepository) {

    operator fun invoke(key: String): Block = itemsRepository.getBlockByKey(key)
}
