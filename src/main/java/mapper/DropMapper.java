package mapper;

import usecase.GetItemByKeyUseCase;

/**
 * Maps drops to and from their save data.
 */
public final class DropMapper {
    public final GetItemByKeyUseCase getItemByKeyUseCase;

    public DropMapper(GetItemByKeyUseCase getItemByKeyUseCase) {
        this.getItemByKeyUseCase = getItemByKeyUseCase;
    }
}
