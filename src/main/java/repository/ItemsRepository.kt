package repository

/** The items repository under the name drawRecipeBook uses. */
typealias ItemsRepository = app.resource.ItemRepository
