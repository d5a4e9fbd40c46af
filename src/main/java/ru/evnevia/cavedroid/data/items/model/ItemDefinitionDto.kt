/*
 * Declares the block, item and recipe entries of the items data file; every property except a
 * recipe's input has a default, so it may be left out. BlockDto reads its drop through
 * DropInfoSerializer, which hands all work to DropInfoDtoSerializer.INSTANCE.
 */
package ru.evnevia.cavedroid.data.items.model

import app.items.serializers.DropInfoDtoSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A block of the items data file; its item shares its key. Margins are in cells. */
@Serializable
class BlockDto(
    val collidable: Boolean = true,
    @SerialName("extra_category") val extraCategory: Boolean = false,
    val left: Float = 0f,
    val top: Float = 0f,
    val right: Float = 0f,
    val bottom: Float = 0f,
    @Serializable(with = DropInfoSerializer::class) val drop: DropInfoDto? = null,
    val recipes: List<RecipeDto> = emptyList(),
)

/** An item of the items data file that is not a block. */
@Serializable
class ItemDto(
    val recipes: List<RecipeDto> = emptyList(),
)

/** One way to craft the entry it belongs to: input cells are item key patterns, null for an empty cell. */
@Serializable
class RecipeDto(
    val input: List<String?>,
    val amount: Int = 1,
    val shapeless: Boolean = false,
    val hidden: Boolean = false,
)

/**
 * The unchecked cast gives the delegate the typed KSerializer<DropInfoDto> that the with =
 * serializer class on BlockDto.drop needs.
 */
@Suppress("UNCHECKED_CAST")
object DropInfoSerializer : KSerializer<DropInfoDto> by (DropInfoDtoSerializer.INSTANCE as KSerializer<DropInfoDto>)
