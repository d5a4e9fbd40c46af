/*
 * Keeps the item lookup it is given; the field is final, so it cannot change after construction.
 */
package mapper;

import usecase.GetItemByKeyUseCase;

/**
 * Built by CoreComponent.createSaveRepository for the DropControllerMapper; holds the item lookup.
 */
public final class DropMapper {
    public final GetItemByKeyUseCase getItemByKeyUseCase;

    public DropMapper(GetItemByKeyUseCase getItemByKeyUseCase) {
        this.getItemByKeyUseCase = getItemByKeyUseCase;
    }
}
