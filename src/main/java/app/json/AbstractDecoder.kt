/*
 * Supplies an abstract decoder and a companion of standalone helpers for serialization, coroutine
 * channels, scene2d layout, recipe-book drawing and number parsing. The decoder reads only byte,
 * short, int and long values, which subclasses supply; each element call forwards to the matching
 * value call and ignores the descriptor and index, and beginStructure hands back the same decoder.
 * computeFieldFlags packs protobuf field data into one Long, which isOneOf and integerType read
 * back bit by bit. In buildSplashScreen, each actor's user object must be set to its table cell
 * before cell() is called, because getCellOf reads the cell from there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, ExperimentalStdlibApi::class)

package app.json

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Cell
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable
import flows.StageStateCollector
import future.FutureListener
import future.FutureWaiter
import future.ResolvableFuture
import items.BlockItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random
import kotlin.text.BYTE_TO_LOWER_CASE_HEX_DIGITS
import kotlin.reflect.KClass
import kotlinx.coroutines.COMPLETING_ALREADY
import kotlinx.coroutines.COMPLETING_RETRY
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.IncompleteStateBox
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.protobuf.ProtoIntegerType
import kotlinx.serialization.protobuf.ProtoNumber
import kotlinx.serialization.protobuf.ProtoOneOf
import kotlinx.serialization.protobuf.ProtoPacked
import kotlinx.serialization.protobuf.ProtoType
import kotlinx.serialization.protobuf.internal.ProtobufReader
import ktx.scene2d.KTable
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin
import menu.MenuViewModel
import overlay.OverlayViewModel
import render.drawSprite
import render.drawText
import repository.ItemsRepository
import screen.SkinBuilder
import usecase.GetStringWidthUseCase
import usecase.GetTextureRegionByNameUseCase
import viewmodel.ButtonClickListener
import viewmodel.ViewModel
import windows.RecipeBookWindow

/**
 * Implements both Decoder and CompositeDecoder on one object, so nested structures and elements
 * are all read from the same source; classKind only changes toString and hashCode.
 */
abstract class AbstractDecoder(
    @JvmField val classKind: Int,
) : Decoder, CompositeDecoder {

    /**
     * Boolean, char, double, float, enum and string reads are unsupported and throw through
     * throwUnsupportedValue unless a subclass overrides them.
     */
    override fun decodeBoolean(): Boolean {
        throwUnsupportedValue()
    }

    /**
     * Byte, int, long and short are the only reads each subclass must implement.
     */
    abstract override fun decodeByte(): Byte

    override fun decodeChar(): Char {
        throwUnsupportedValue()
    }

    override fun decodeDouble(): Double {
        throwUnsupportedValue()
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        throwUnsupportedValue()
    }

    override fun decodeFloat(): Float {
        throwUnsupportedValue()
    }

    /**
     * Inline values are read by this same decoder, so an inline class wrapping an int ends up in
     * decodeInt.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    /**
     * Always reports a non-null value, so nothing read through this decoder becomes null unless a
     * subclass overrides this.
     */
    override fun decodeNotNullMark(): Boolean = true

    abstract override fun decodeShort(): Short

    override fun decodeString(): String {
        throwUnsupportedValue()
    }

    /**
     * The message uses the runtime subclass's simple name.
     */
    open fun throwUnsupportedValue(): Nothing {
        throw SerializationException(this::class.simpleName + " can't retrieve untyped values")
    }

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    /**
     * Each element read here and below ignores descriptor and index and reads the next value in
     * order, so callers must request elements in the order they were written.
     */
    override fun decodeBooleanElement(
        descriptor: SerialDescriptor, index: Int,
    ): Boolean = decodeBoolean()

    override fun decodeByteElement(
        descriptor: SerialDescriptor, index: Int,
    ): Byte = decodeByte()

    override fun decodeCharElement(
        descriptor: SerialDescriptor, index: Int,
    ): Char = decodeChar()

    override fun decodeDoubleElement(
        descriptor: SerialDescriptor, index: Int,
    ): Double = decodeDouble()

    override fun decodeFloatElement(
        descriptor: SerialDescriptor, index: Int,
    ): Float = decodeFloat()

    /**
     * The element's own descriptor is passed on, but decodeInline returns this decoder anyway.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun decodeStringElement(
        descriptor: SerialDescriptor, index: Int,
    ): String = decodeString()

    /**
     * previousValue is dropped, so a repeated element replaces rather than merges with the earlier
     * value.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor, index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    /**
     * A nullable deserializer is run directly; otherwise decodeNotNullMark decides, and with the
     * default true the value is always decoded, never null.
     */
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor, index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? = if (deserializer.descriptor.isNullable || decodeNotNullMark())
        decodeSerializableValue(deserializer)
    else null

    /**
     * Starting and ending a structure needs no state: the same object keeps reading and
     * endStructure does nothing.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) = Unit

    /**
     * For classKind 18 the hash is derived from toString, which is the simple class name, so
     * instances of the same class hash alike.
     */
    override fun hashCode(): Int = when (classKind) {
        18 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * For classKind 18 the text is the simple class name, which keeps toString and hashCode
     * consistent with each other; any other kind uses the default object identity form.
     */
    override fun toString(): String = when (classKind) {
        18 -> this::class.simpleName!!
        else -> super.toString()
    }

    abstract fun compareAndSetListeners(future: ResolvableFuture, listener: FutureListener): Boolean

    abstract fun compareAndSetValue(future: ResolvableFuture, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: ResolvableFuture, expect: FutureWaiter?, update: FutureWaiter?): Boolean

    abstract fun putNext(waiter: FutureWaiter, next: FutureWaiter?)

    abstract fun putThread(waiter: FutureWaiter, thread: Thread?)

    companion object {
        // Builds a half-open range as a closed range ending at to - 1, for example 3 untilRange 6
        // gives 3..5; to equal to Int.MIN_VALUE returns an empty range because to - 1 would wrap
        // to Int.MAX_VALUE.
        @JvmStatic
        infix fun Int.untilRange(to: Int): IntRange =
            if (to <= Int.MIN_VALUE) IntRange.EMPTY else this..(to - 1)

        // Chooses the channel implementation from capacity and overflow policy: SUSPEND keeps a
        // plain BufferedChannel, and any dropping policy switches to a ConflatedBufferedChannel of
        // the same size.
        @JvmStatic
        fun <E> createChannel(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<E> =
            when (capacity) {
                // BUFFERED with SUSPEND uses the default capacity, but with a dropping policy it
                // shrinks to a single slot.
                Channel.BUFFERED ->
                    if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                    else ConflatedBufferedChannel(1, onBufferOverflow)
                // CONFLATED already means keep only the latest value, so a caller-supplied
                // overflow policy is rejected rather than combined with it.
                Channel.CONFLATED -> {
                    require(onBufferOverflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    // One slot with DROP_OLDEST: a new send replaces the unread element.
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                }
                // A rendezvous channel cannot drop elements, so a dropping policy turns it into a
                // one-slot conflated channel.
                Channel.RENDEZVOUS ->
                    if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(Channel.RENDEZVOUS)
                    else ConflatedBufferedChannel(1, onBufferOverflow)
                // UNLIMITED never overflows, so onBufferOverflow is ignored here.
                Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)
                else ->
                    if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(capacity)
                    else ConflatedBufferedChannel(capacity, onBufferOverflow)
            }

        // Starts from Json.Default's settings and lets builderAction change them.
        @JvmStatic
        fun createJson(builderAction: JsonBuilder.() -> Unit): Json =
            Json(Json.Default, builderAction)

        /** True if the string has a non-ASCII character or a letter. */
        @JvmStatic
        fun String.containsLetter() = any {
            it.code >= 128 || it.isLetter()
        }

        // Tag 19500 selects the tagless input of the reader.
        @JvmStatic
        fun delimitedReader(reader: ProtobufReader, parentTag: Long): ProtobufReader {
            // Wraps the chosen input in a new reader, so the nested message is read without moving
            // the parent reader past its own fields.
            val input = if (parentTag == 19500L) reader.objectTaglessInput() else reader.objectInput()
            return ProtobufReader(input)
        }

        // Fails with IllegalStateException, through error, when the encoder is not a JsonEncoder.
        @JvmStatic
        fun Encoder.requireJsonEncoder() {
            if (this !is JsonEncoder) error(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${this::class}",
            )
        }

        // Returns the same decoder typed as JsonDecoder, or fails with IllegalStateException.
        @JvmStatic
        fun Decoder.requireJsonDecoder(): JsonDecoder = this as? JsonDecoder
            ?: error(
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${this::class}",
            )

        // Applies every view-model state to the stage; the Nothing return type reflects that
        // collect never returns normally, so the caller's coroutine stays here until it is
        // cancelled.
        @JvmStatic
        suspend fun Stage.dispatchOnStage(viewModel: MenuViewModel): Nothing {
            viewModel.state.collect(StageStateCollector(this, viewModel, 2))
        }

        // Same as dispatchOnStage for the overlay view model, with a different number passed to
        // the collector.
        @JvmStatic
        suspend fun Stage.dispatchOverlayOnStage(viewModel: OverlayViewModel): Nothing {
            viewModel.state.collect(StageStateCollector(this, viewModel, 3))
        }

        // The element count is taken from the names the builder collected, so elements added in
        // builderAction fix the descriptor's size.
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            vararg typeParameters: SerialDescriptor,
            builderAction: ClassSerialDescriptorBuilder.() -> Unit,
        ): SerialDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // Class descriptors are rejected here, so this builder only serves the other serial
            // kinds.
            require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder = ClassSerialDescriptorBuilder(serialName)
            sdBuilder.builderAction()
            return SerialDescriptorImpl(
                serialName, kind, sdBuilder.elementNames.size,
                typeParameters.toList(), sdBuilder,
            )
        }

        // Builds a descriptor with no elements, through the builder overload with an empty action.
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String, kind: SerialKind,
            vararg typeParameters: SerialDescriptor,
        ): SerialDescriptor = buildSerialDescriptor(
            serialName, kind, *typeParameters,
        ) { }

        /**
         * Configures the cell of [actor] in this table. Only the values that are not null are applied.
         */
        @JvmStatic
        fun KTable.cell(
            actor: Actor, growX: Boolean = false, expand: Boolean? = null,
            expandX: Boolean? = null,
            fill: Boolean? = null,
            fillX: Boolean? = null, align: Int? = null, width: Float? = null,
            minWidth: Float? = null,
            maxWidth: Float? = null,
            height: Float? = null,
            pad: Float? = null, padTop: Float? = null, padLeft: Float? = null,
            padRight: Float? = null, padBottom: Float? = null,
        ) {
            // Throws IllegalStateException through getCellOf when the actor has no cell in its
            // user object; each setting below is applied only when its argument is non-null, growX
            // only when true.
            getCellOf(actor).apply {
                if (growX) growX()
                expand?.let { expand(it, it) }
                // expandX sets the horizontal flag and keeps the vertical flag from expand, or
                // false, so expandX = true with expand = null expands horizontally only.
                expandX?.let { expand(it, expand ?: false) }
                fill?.let { fill(it, it) }
                // fillX works like expandX: the horizontal fill comes from fillX and the vertical
                // from fill, defaulting to false.
                fillX?.let { fill(it, fill ?: false) }
                align?.let { align(it) }
                width?.let { width(it) }
                minWidth?.let { minWidth(it) }
                maxWidth?.let { maxWidth(it) }
                height?.let { height(it) }
                pad?.let { pad(it) }
                padTop?.let { padTop(it) }
                padLeft?.let { padLeft(it) }
                padRight?.let { padRight(it) }
                padBottom?.let { padBottom(it) }
            }
        }

        // Throws IllegalArgumentException when the character is not a hyphen; an index outside the
        // string throws from the string access before the check.
        @JvmStatic
        fun checkHyphenAt(index: Int, value: String) {
            require(value[index] == '-') {
                "Expected '-' (hyphen) at index $index, but was '${value[index]}'"
            }
        }

        // Field numbers of zero or below are rejected and the message names the property and
        // class; there is no upper check beyond Int's range.
        @JvmStatic
        fun checkProtoNumber(protoNumber: Int, index: Int, descriptor: SerialDescriptor) {
            if (protoNumber <= 0) throw SerializationException(
                "$protoNumber is not allowed in ProtoNumber for property '${
                    descriptor.getElementName(index)}' of '${descriptor.serialName}', because protobuf supports field numbers in range 1..${Int.MAX_VALUE}"
            )
        }

        // Allowed radixes are 2 through 36 inclusive.
        @JvmStatic
        fun checkRadix(radix: Int) {
            require(radix in 2..36) {
                "radix $radix was not in valid range ${2..36}"
            }
        }

        // Closes without a cause, so receivers can still take buffered elements before seeing the
        // channel as closed.
        @JvmStatic
        fun BufferedChannel<*>.closeSend() {
            close()
        }

        // Throws when the bounds are inverted, otherwise clamps; for example 15 with bounds 0 and
        // 10 gives 10.
        @JvmStatic
        fun Int.coerceInRange(minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
            if (this < minimumValue) return minimumValue
            if (this > maximumValue) return maximumValue
            return this
        }

        // Clamps to plus or minus (2^62 - 1), so Long.MAX_VALUE becomes 4611686018427387903.
        @JvmStatic
        fun Long.coerceLong() = coerceIn(
            -((1L shl 62) - 1),
            (1L shl 62) - 1,
        )

        /**
         * Draws the recipe book: the recipes of the current page in a grid of five columns, the page number and
         * the buttons to switch pages.
         */
        @JvmStatic
        fun drawRecipeBook(
            spriteBatch: SpriteBatch,
            getTextureRegionByNameUseCase: GetTextureRegionByNameUseCase,
            itemsRepository: ItemsRepository,
            font: BitmapFont,
            position: Rectangle,
            window: RecipeBookWindow,
            getStringWidth: GetStringWidthUseCase,
        ) {
            // Nothing is drawn if any of these five regions is missing.
            val recipeBook = getTextureRegionByNameUseCase["recipe_book"] ?: return
            val recipeAvailable = getTextureRegionByNameUseCase.get("recipe_available") ?: return
            val recipeUnavailable = getTextureRegionByNameUseCase.get("recipe_unavailable") ?: return
            val recipePrevious = getTextureRegionByNameUseCase.get("recipe_prev") ?: return
            val recipeNext = getTextureRegionByNameUseCase.get("recipe_next") ?: return
            // Puts the book's right edge on the horizontal centre of position and centres it
            // vertically.
            val x = (position.width / 2 - recipeBook.regionWidth)
            val y = (position.height / 2 - recipeBook.regionHeight / 2)

            spriteBatch.draw(
                recipeBook, x, y
            )

            val totalPages = window.getPageCount()

            window.getVisibleItems(itemsRepository).forEachIndexed { index, pair ->
                val item = pair.second
                // The entry at window.selectedIndex gets the recipeUnavailable region as its
                // marker, every other entry the recipeAvailable one.
                val selectedMarker = if (index == window.selectedIndex) recipeUnavailable else recipeAvailable
                // Lays entries out five per row: index 7 is column 2, row 1.
                val itemX = index % 5
                val itemY = index / 5

                // Cells are 25 pixels apart with a 12-pixel margin, so index 7 lands at x + 62, y
                // + 37.
                val iconX = itemX * 25f + (x + 12f)
                val iconY = itemY * 25f + (12f + y)
                spriteBatch.draw(selectedMarker, iconX, iconY)
                // Block items use their block's rectangle in cell units; other items use a 1 by 1
                // cell, which becomes a 16 by 16 sprite.
                val cellRect = (item as? BlockItem)?.block?.getRectangle(0, 0) ?: Rectangle(0f, 0f, 1f, 1f)

                // Scales the rectangle by 16 and insets it 4.5 pixels into the marker.
                spriteBatch.drawSprite(
                    item.sprite,
                    cellRect.x * 16f + (iconX + 4.5f),
                    cellRect.y * 16f + (iconY + 4.5f),
                    width = cellRect.width * 16f,
                    height = cellRect.height * 16f,
                )
            }
            // Pages are shown one-based, so page 0 of 3 reads "1 / 3".
            val pageString = "${window.page + 1} / $totalPages"
            val pageStringX =
                x + recipeBook.regionWidth / 2 - getStringWidth[pageString] / 2
            // Centres the page text across the book, 24 pixels below its top.
            val pageStringY = y + recipeBook.regionHeight - 24f
            spriteBatch.drawText(font, pageString, pageStringX, pageStringY, Color.BLACK)
            // Both page buttons share one row 143 pixels above the book's bottom, 60 pixels apart
            // horizontally.
            val buttonY = y + 143f
            spriteBatch.draw(recipePrevious, x + 38f, buttonY)
            spriteBatch.draw(recipeNext, x + 98f, buttonY)
        }

        // Exact matches succeed first; when ignoreCase is false no case folding is tried.
        @JvmStatic
        fun Char.equalsChar(other: Char, ignoreCase: Boolean): Boolean {
            if (this == other) return true
            if (!ignoreCase) return false

            // Comparing the lowercase of the uppercase forms as well catches characters whose
            // uppercase forms differ but whose lowercase forms agree.
            val thisUpper = this.uppercaseChar()
            val otherUpper = other.uppercaseChar()
            return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
        }

        /**
         * Packs the field number, the one-of flag (bit 36), the packed flag (bit 32) and the integer type
         * of the element at [index] into one value.
         */
        @JvmStatic
        fun SerialDescriptor.computeFieldFlags(index: Int): Long {
            val annotations = getElementAnnotations(index)
            // Without a ProtoNumber annotation the field number is the element's index plus one,
            // so index 0 becomes field 1.
            val defaultNumber = index + 1
            var encoder = ProtoIntegerType.DEFAULT
            var protobufNumber = defaultNumber
            var oneOf = false
            var packed = false
            // Later annotations of the same type override earlier ones; each ProtoNumber is
            // validated as soon as it is seen.
            for (annotationIndex in annotations.indices) {
                when (val annotation = annotations[annotationIndex]) {
                    is ProtoNumber ->
                    {
                        protobufNumber = annotation.number
                        checkProtoNumber(protobufNumber, index, this)
                    }
                    is ProtoType -> encoder = annotation.type
                    is ProtoPacked -> packed = true
                    is ProtoOneOf -> oneOf = true
                }
            }

            // One-of elements ignore any ProtoNumber and keep the index-based number, although
            // that number was still validated above.
            val fieldNumber = if (!oneOf) protobufNumber else defaultNumber
            // Field number in the low bits, packed flag at bit 32, one-of flag at bit 36, and the
            // integer type's signature, which integerType reads back from bits 33 and 34; index 2
            // with ProtoNumber(7), ProtoPacked and the default type gives 7 | 2^32 = 4294967303.
            return fieldNumber.toLong() or
                    (if (oneOf) 1L shl 36 else 0L) or
                    (if (packed) 1L shl 32 else 0L) or
                    encoder.signature
        }

        // Unlike computeFieldFlags, decoding starts from the bare index and encoding from index
        // plus one, and only encoding validates a ProtoNumber.
        @JvmStatic
        fun SerialDescriptor.findFieldNumber(index: Int, forDecoding: Boolean): Int {
            var protobufNumber = when (forDecoding) {
                true -> index
                false -> index + 1
            }
            annotations@for ((count, annotation) in getElementAnnotations(index).withIndex()) {
                // A ProtoOneOf annotation ends the search and returns -2, even if a ProtoNumber
                // follows it.
                when (annotation) {
                    is ProtoOneOf -> return -2
                    is ProtoNumber ->
                    {
                        protobufNumber = annotation.number
                        if (!forDecoding) checkProtoNumber(protobufNumber, index, this)
                    }
                }
            }
            return protobufNumber
        }

        // Throws through throwSubtypeNotRegistered when no serializer is found for className in
        // the decoder's module, including when className is null.
        @JvmStatic
        fun AbstractPolymorphicSerializer<*>.requireDeserializer(
            decoder: CompositeDecoder,
            className: String?,
        ): DeserializationStrategy<*> = findPolymorphicSerializerOrNull(decoder, className)
            ?: throwSubtypeNotRegistered(className, baseClass)

        /** Writes the bytes from [startIndex] to [endIndex] of this value as hex digits into [dst]. */
        @JvmStatic
        fun Long.packLongBytes(
            dst: ByteArray,
            dstOffset: Int,
            startIndex: Int,
            endIndex: Int
        ) {
            // Byte positions count from the most significant byte: startIndex 0 maps to shift 7
            // and endIndex 8 to shift 0, so the whole Long produces 16 hex characters.
            var offset = dstOffset
            var endShift = 7 - startIndex
            val startShift = 8 - endIndex
            // When endIndex is not greater than startIndex, startShift exceeds endShift and
            // nothing is written; otherwise dst needs 2 * (endIndex - startIndex) bytes from
            // dstOffset.
            if (startShift <= endShift) {
                while (true) {
                    // Takes the byte at endShift * 8 bits; for startIndex 2 and endIndex 4 it
                    // reads shifts 5 then 4, the third and fourth bytes from the top.
                    val chunk = ((this shr (endShift shl 3)) and 0xffL).toInt()
                    val hexCode = BYTE_TO_LOWER_CASE_HEX_DIGITS[chunk]
                    // Each table entry packs two characters, and the high one is written first.
                    dst[offset] = (hexCode shr 8).toByte()
                    dst[offset + 1] = hexCode.toByte()
                    offset += 2
                    if (endShift == startShift) return
                    endShift--
                }
            }
        }

        /** Lists the descriptors of the subclasses of a one-of property and checks that each has a proto number. */
        @JvmStatic
        fun SerialDescriptor.collectOneOfDescriptors(serializersModule: SerializersModule): List<SerialDescriptor> {
            // Open polymorphic types take their subclasses from the module's registered
            // serializers; sealed types take them from their own descriptor.
            val descriptors: List<SerialDescriptor> = when (kind) {
                PolymorphicKind.OPEN -> {
                    // Only context descriptors, possibly wrapped as nullable, yield a base class;
                    // anything else gives an empty list.
                    val baseClass = polymorphicClassOf()
                    if (baseClass == null) {
                        emptyList()
                    } else {
                        ((serializersModule as SerialModuleImpl).polyBase2Serializers[baseClass]?.values ?: emptyList())
                            .map { it.descriptor }
                    }
                }
                // Element 1 of a sealed descriptor holds one element descriptor per subclass.
                PolymorphicKind.SEALED -> getElementDescriptor(1).elementDescriptors.toList()
                else -> throw IllegalArgumentException(
                    "Class $serialName should be abstract or sealed or interface to be used as @ProtoOneOf property."
                )
            }
            // Each subclass must carry ProtoNumber on its first element, or
            // IllegalArgumentException is thrown.
            for (descriptor in descriptors) {
                if (descriptor.getElementAnnotations(0).none { it is ProtoNumber }) {
                    throw IllegalArgumentException(
                        "${descriptor.serialName} implementing oneOf type $serialName should have @ProtoNumber annotation in its single property."
                    )
                }
            }
            return descriptors
        }

        // Unwraps nullable descriptors recursively until a context descriptor gives its class;
        // every other descriptor yields null.
        @JvmStatic
        fun SerialDescriptor.polymorphicClassOf(): KClass<*>? {
            return when (this) {
                is ContextDescriptor -> this.kClass
                is SerialDescriptorForNullable -> this.original.polymorphicClassOf()
                else -> null
            }
        }

        // Reads the cell stored as the actor's user object, so callers must set that object to the
        // result of table.add first.
        @JvmStatic
        fun getCellOf(actor: Actor): Cell<*> {
            val cell = actor.userObject as? Cell<*> ?: throw IllegalStateException(
                "This actor has no declared Cell. Was it properly added to the table? Was its user object" +
                        " cleared?")
            return cell
        }

        // Masks bits 33 and 34: zero means DEFAULT, only bit 33 means SIGNED, any other pattern
        // FIXED.
        @JvmStatic
        fun Long.integerType(): ProtoIntegerType = when (this and (3L shl 33)) {
            0L -> ProtoIntegerType.DEFAULT
            1L shl 33 -> ProtoIntegerType.SIGNED
            else -> ProtoIntegerType.FIXED
        }

        /**
         * Returns the boxed Java class for a primitive [KClass] (`void` is represented as [Void]);
         * for other classes it is the class itself.
         */
        @JvmStatic
        val KClass<*>.boxedClass: Class<*>
            get() {
                val javaClass = this.java
                // Primitive classes are mapped by their Java name; all nine primitive names are
                // handled, so the fallthrough returns non-primitive classes unchanged.
                if (javaClass.isPrimitive) {
                    when (javaClass.name) {
                        "double" -> return Double::class.javaObjectType
                        "int" -> return Int::class.javaObjectType
                        "byte" -> return Byte::class.javaObjectType
                        "char" -> return Char::class.javaObjectType
                        "long" -> return Long::class.javaObjectType
                        "void" -> return Void::class.java
                        "boolean" -> return Boolean::class.javaObjectType
                        "float" -> return Float::class.javaObjectType
                        "short" -> return Short::class.javaObjectType
                    }
                }
                return javaClass
            }

        // Serializers already marked nullable are returned as they are, so wrapping twice is
        // avoided.
        @JvmStatic
        fun KSerializer<*>.asNullable(): KSerializer<*> {
            if (descriptor.isNullable) {
                return this
            }
            return NullableSerializer(this as KSerializer<Any>)
        }

        // Infix and binds tighter than !=, so this tests bit 36, the one-of flag from
        // computeFieldFlags.
        @JvmStatic
        fun Long.isOneOf() = this and (1L shl 36) != 0L

        // True for every primitive kind except STRING.
        @JvmStatic
        fun SerialDescriptor.isNonStringPrimitive(): Boolean {
            val kind = this.kind
            return kind != PrimitiveKind.STRING && kind is PrimitiveKind
        }

        // The block runs lazily, advancing only as hasNext or next is called on the returned
        // iterator.
        @JvmStatic
        fun <T> createSequenceIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> =
            iterator(block)

        @JvmStatic
        fun SkinBuilder.buildSplashScreen(
            infoTable: KTableWidget.() -> Unit,
            useBackground: Boolean = true,
            useLogo: Boolean = true,
            showVersion: Boolean = true,
        ) {
            // Every widget here is built from the default skin, so it must be set before this
            // runs.
            val skin = Scene2DSkin.defaultSkin
            val table = KTableWidget(skin)

            (stage as Stage).addActor(table)
            // The outer table covers the whole stage.
            table.setFillParent(true)

            if (useBackground) {
                // The background region is tiled, not stretched, across the screen.
                table.background(TiledDrawable(TextureRegionDrawable(skin.getRegion("background"))))
            }

            // padding around the screen
            table.pad(8f)

            if (useLogo) {
                val logo = Image(Scene2DSkin.defaultSkin.getDrawable("gamelogo"))
                // Storing the cell as user object first lets cell() find it through getCellOf.
                logo.userObject = table.add(logo)
                // Keeps the logo's aspect ratio at 600 pixels wide: a 300 by 100 drawable gets
                // height 200.
                table.cell(
                    logo,
                    width = 600f,
                    height = logo.drawable.minHeight * 600f / logo.drawable.minWidth,
                )
                table.center()
                table.top()
            }
            // The next row takes the spare height and centres the content table in it.
            table.row().expandY().center()

            val content = KTableWidget(Scene2DSkin.defaultSkin)
            content.userObject = table.add(content)
            // These defaults are set before infoTable runs, so every cell it adds gets 600 by 60
            // with 10 pixels padding.
            content.defaults().width(600f).height(60f).pad(10f)
            // The caller's lambda fills the content table.
            content.infoTable()
            // Starts a bottom-left row, where the label is placed when showVersion is true.
            table.row().bottom().left().expandX()

            if (showVersion) {
                val version = Label("CaveDroid beta-0.14.4", Scene2DSkin.defaultSkin, "default")
                version.userObject = table.add(version)
            }
        }

        // Throws IllegalArgumentException for an empty range; otherwise every value in the range
        // can be returned, including Int.MAX_VALUE.
        @JvmStatic
        fun Random.nextIntInRange(range: IntRange): Int {
            if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
            val lastElement = range.last
            // nextInt's upper bound is exclusive, so last + 1 is used when it cannot overflow.
            return if (lastElement < Int.MAX_VALUE) {
                nextInt(
                    range.first,
                    lastElement + 1
                )
            } else if (range.first > Int.MIN_VALUE) {
                // When last is Int.MAX_VALUE the range shifts down by one and back up:
                // 5..Int.MAX_VALUE draws from nextInt(4, Int.MAX_VALUE) + 1.
                nextInt(
                    range.first - 1,
                    lastElement
                ) + 1
            } else {
                // Only the full Int range reaches this branch, and it needs no bounds.
                nextInt()
            }
        }

        // Each call adds another listener, so calling it twice on one button runs clickListener
        // twice per click.
        @JvmStatic
        fun Button.addButtonListener(viewModel: ViewModel, clickListener: (Any?) -> Unit) {
            addListener(ButtonClickListener(this, viewModel, clickListener))
        }

        // Uses the default random source and reports an empty range as NoSuchElementException with
        // the same message.
        @JvmStatic
        fun IntRange.randomInRange(): Int =
            try {
                Random.Default.nextIntInRange(this)
            } catch (e: IllegalArgumentException) {
                throw NoSuchElementException(e.message)
            }

        /**
         * Runs [block] on [receiver] without dispatching and completes this coroutine with its result,
         * or returns [COROUTINE_SUSPENDED] when the result is not available yet.
         */
        @JvmStatic
        fun <T, R> ScopeCoroutine<T>.runCoroutineSafely(receiver: R, block: suspend R.() -> T): Any? {
            // Calls the suspend block as a plain function with this coroutine as its continuation,
            // so it runs in place without dispatching.
            val result: Any? = try {
                (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
            } catch (e: DispatchException) {
                val cause = e.cause
                val update = CompletedExceptionally(cause)
                // Retries while completion reports COMPLETING_RETRY; the already-completing and
                // waiting-for-children states end the loop without afterCompletion.
                while (true) {
                    val state = tryMakeCompleting(this.state, update)
                    if (state === COMPLETING_ALREADY || state === COMPLETING_WAITING_CHILDREN) break
                    if (state === COMPLETING_RETRY) continue
                    afterCompletion(state)
                    break
                }
                // The dispatch failure's cause is rethrown after the coroutine is completed with
                // it.
                throw cause
            } catch (e: Throwable) {
                // Any other failure becomes the result, so it completes the coroutine below like a
                // normal value.
                CompletedExceptionally(e)
            }
            // The block suspended, so completion happens later through the continuation.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = makeCompletingOnce(result)
            // Children are still running, so the caller is told to suspend.
            if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            afterCompletionUndispatched()
            if (state is CompletedExceptionally) throw state.cause
            // A failure is rethrown; an unwrapped box gives its inner state, any other state is
            // the result itself.
            return (state as? IncompleteStateBox)?.state ?: state
        }

        // Only positive steps are accepted; the progression keeps first, and fromClosedRange ends
        // it on the last value reachable, so 1..10 with step 4 yields 1, 5, 9.
        @JvmStatic
        fun IntRange.toSteppedRange(step: Int): IntProgression {
            require(step > 0) {
                "Step must be positive, was: $step."
            }
            val first: Int = this.first
            val last = this.last
            val step = if (this.step > 0) step else -step
            return IntProgression.fromClosedRange(first, last, step)
        }

        // Parses decimal digits with an optional leading plus, and returns null for empty input, a
        // lone sign, a minus, other characters or a value above UInt.MAX_VALUE.
        @JvmStatic
        fun String.parseUnsignedInt(): UInt? {
            checkRadix(10)

            val length = this.length
            if (length == 0) return null

            var start = 0
            val firstChar = this[0]
            // Any character below '0' is treated as a possible sign and rejected unless it is a
            // plus followed by digits.
            if (firstChar < '0') {
                // Only accept plus as a sign.
                if (length == 1 || firstChar != '+') return null
                start++
            }

            var result = 0u
            // Results up to 119304647, UInt.MAX_VALUE / 36, can be multiplied without a closer
            // check.
            val limitForMaxRadix = UInt.MAX_VALUE / 36u
            var limitBeforeMul = limitForMaxRadix

            for (i in start until length) {
                val digit = Character.digit(this[i].code, 10)
                if (digit < 0) return null
                // Once past the first limit it is raised once to UInt.MAX_VALUE / 10; a result
                // above that, 429496729, would overflow on the next multiplication.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = UInt.MAX_VALUE / 10u
                    if (result > limitBeforeMul) return null
                }
                // For "4294967296", 429496729 * 10 gives 4294967290, and adding 6 wraps to 0,
                // which is below that product, so null is returned.
                val beforeAdding = result * 10u
                result = beforeAdding + digit.toUInt()
                // The addition wrapped around.
                if (result < beforeAdding) return null
            }

            return result
        }
    }
}
