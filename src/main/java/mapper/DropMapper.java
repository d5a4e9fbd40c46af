package mapper;

import usecase.GetItemByKeyUseCase;

/**
 * A drop's save mapper: loading looks its item up by key (ServiceFactory id 0).
 */
public final class DropMapper {
    public final GetItemByKeyUseCase getItemByKeyUseCase;

    public DropMapper(GetItemByKeyUseCase getItemByKeyUseCase) {
        this.getItemByKeyUseCase = getItemByKeyUseCase;
    }
}
