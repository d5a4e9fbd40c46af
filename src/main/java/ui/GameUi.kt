/*
 * Gathers top-level helpers used across the interface: collection and range checks, progression
 * arithmetic, helpers for coroutine contexts and continuations, a hotbar hit test and gzip
 * reading. It also holds four collectIntoStage overloads. Each overload collects its owner's state
 * flow into a StageStateCollector bound to the stage. The overloads differ only in the owner type
 * and in the number they pass, 4 to 7. The suppressions let the file reach internal members such
 * as ListBuilder, EmptySet, mapCapacity and DispatchedContinuation. lastFrameTime and
 * reflectedMethod are mutable globals shared by every caller that assigns them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package ui

import kotlin.collections.EmptySet
import kotlin.collections.mapCapacity
import com.badlogic.gdx.scenes.scene2d.Stage
import app.coroutines2.InterceptedCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.internal.DispatchedContinuation
import flows.StageStateCollector
import geometry.Position
import kotlin.collections.builders.ListBuilder
import app.menu.SettingsMenuViewModel
import owners.CoroutineOwner
import app.context.repository.GameContextRepository
import secondary.SecondaryOwner
import kotlinx.coroutines.CoroutineDispatcher
import usecase.GetTextureRegionByNameUseCase
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.Collections
import java.util.zip.GZIPInputStream

@JvmField
var lastFrameTime: Long = 0L

/**
 * Initial capacity assumes about three characters per element plus brackets; for example, a length
 * of 4 gives 14. It is only a starting size.
 */
fun arrayToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
    val size = length * 3 + 2
    val sb = StringBuilder(size)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) sb.append(", ")
        // Only the slots from offset through offset plus length minus 1 are read. The caller must
        // keep that range inside the array, or the access throws.
        val value = array[offset + i]
        // The collection itself is printed as a placeholder so that a collection holding itself
        // does not recurse forever.
        if (value === collection) sb.append("(this Collection)") else sb.append(value)
    }
    val result = sb.append("]").toString()
    return result
}

/**
 * Marks the builder read-only. An empty builder yields the shared Empty instance instead of
 * itself.
 */
fun ListBuilder<*>.finishBuilderOrEmpty(): ListBuilder<*> {
    return build() as ListBuilder<*>
}

/**
 * A start equal to the end is a valid empty range. Out-of-size bounds and reversed bounds throw
 * different exception types.
 */
fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
    }
    // Bounds are checked first, so start -1, end -3 throws IndexOutOfBoundsException even though
    // that range is also reversed.
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}

/**
 * Throws only on null; a non-null value passes, and nothing is returned.
 */
fun checkNotNullResult(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

/**
 * Runs the same checks as checkRangeBounds under from/to names. An empty range such as 3, 3 with
 * size 3 passes.
 */
fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Nulls sort before any non-null value. The same reference, including two nulls, compares as 0.
 */
fun <T : Comparable<*>> T?.compareNullable(other: T?): Int {
    if (this === other) return 0
    if (this == null) return -1
    if (other == null) return 1
    // The unchecked cast assumes the two values can be compared with each other; values of
    // unrelated types fail inside compareTo.
    @Suppress("UNCHECKED_CAST")
    return (this as Comparable<Any>).compareTo(other)
}

// Last element reached when stepping from start towards end by step.
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start >= end) return end
        // Kotlin % keeps the dividend's sign, so each remainder is shifted into 0 until step. For
        // example, start 0, end 10, step 3 gives 9.
        val endRem = end % step
        val endMod = if (endRem < 0) endRem + step else endRem
        val startRem = start % step
        val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
        // For start 0, end 10, step 3: endMod is 1 and startMod is 0, so diff is 1 and the result
        // is 10 - 1 = 9. For a negative start such as -2, end 5, step 3, startRem -2 becomes 1,
        // diff is 1, and the result is 4 (-2, 1, 4).
        return end - (if (diff < 0) diff + step else diff)
    } else if (step < 0) {
        if (start <= end) return end
        // For example, start 10, end 0, step -3 gives 1 (10, 7, 4, 1).
        val modulus = -step
        val startRem = start % modulus
        val startMod = if (startRem < 0) startRem + modulus else startRem
        val endRem = end % modulus
        val diff = (startMod - (if (endRem < 0) endRem + modulus else endRem)) % modulus
        // For start 10, end 0, step -3: modulus is 3, startMod is 1 and the end remainder is 0, so
        // diff is 1 and the result is 1 + 0 = 1.
        return (if (diff < 0) diff + modulus else diff) + end
    } else {
        // A zero step would never advance, so it is rejected.
        throw IllegalArgumentException("Step is zero.")
    }
}

// Wraps the continuation with the context's dispatcher once and caches the result.
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.interceptContinuation(): Continuation<T> {
    // Only InterceptedCoroutine has a slot to cache into; any other continuation is returned
    // unwrapped each time.
    return when (this) {
        is InterceptedCoroutine -> {
            // Without an interceptor, the continuation itself is cached, so the lookup happens
            // once either way.
            intercepted ?: run {
                // The cast to CoroutineDispatcher throws if the context holds a
                // ContinuationInterceptor of another kind.
                val interceptor = context[ContinuationInterceptor] as ContinuationInterceptor?
                val newContext = interceptor?.let { DispatchedContinuation(it as CoroutineDispatcher, this) } ?: this
                newContext.also { intercepted = it }
            }
        }
        else -> this
    } as Continuation<T>
}

/**
 * Throws when no region is named hotbar. For example, with a viewport 800 wide and a region 182
 * wide, x must lie between 309 and 491.
 */
fun Position.isInHotbarRange(gameContextRepository: GameContextRepository, getTextureRegionByNameUseCase: GetTextureRegionByNameUseCase): Boolean {
    val mouseX = x
    val textureRegion = getTextureRegionByNameUseCase.invoke("hotbar")
        ?: throw IllegalArgumentException("Required value was null.")
    // The hotbar is centred horizontally in the viewport and measured from the bottom edge by the
    // region's height.
    return y <= textureRegion.regionHeight &&
            mouseX >= gameContextRepository.get().viewport.width / 2 - textureRegion.regionWidth / 2 &&
            mouseX <= gameContextRepository.get().viewport.width / 2 + textureRegion.regionWidth / 2
}

/**
 * The returned list has a fixed size and cannot be changed; set and add throw.
 */
fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}

fun CoroutineContext.Element.minusKeyElement(key: CoroutineContext.Key<*>): CoroutineContext {
    // Removing this element's own key leaves nothing. Any other key leaves the element unchanged.
    return if (this.key == key) EmptyCoroutineContext else this
}

suspend fun collectIntoStage(stage: Stage, stateOwner: LoadOwner) {
    val dispatcher = stateOwner.dispatcher
    dispatcher.flow.collect(StageStateCollector(stage, stateOwner, 4))
}

suspend fun collectIntoStage(stage: Stage, stateOwner: SecondaryOwner) {
    val dispatcher = stateOwner.dispatcher
    dispatcher.flow.collect(StageStateCollector(stage, stateOwner, 5))
}

fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext {
    // Adding an empty context returns this element without folding.
    return if (context === EmptyCoroutineContext) this else plus(context)
}

@Throws(IOException::class)
fun GZIPInputStream.readGzipBytes(): ByteArray {
    // The output starts at least DEFAULT_BUFFER_SIZE. Reading continues until read returns -1.
    val bufferSize = maxOf(DEFAULT_BUFFER_SIZE, available())
    val stream = ByteArrayOutputStream(bufferSize)
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var read = read(buffer)
    while (read >= 0) {
        stream.write(buffer, 0, read)
        read = this.read(buffer)
    }
    return stream.toByteArray()
}

/**
 * An empty range, where fromIndex equals toIndex, changes nothing. Indices outside the array throw
 * from the array access.
 */
fun <T> Array<T?>.fillNulls(fromIndex: Int, toIndex: Int) {
    // toIndex is exclusive.
    for (i in fromIndex until toIndex) {
        this[i] = null
    }
}

@JvmField
var reflectedMethod: Method? = null

/**
 * Duplicates collapse and the first occurrence keeps its place, so buildSetOf(1, 2, 1) iterates 1,
 * 2. The sets for zero and one element are shared or fixed and cannot be changed. mapCapacity
 * sizes the table for the element count.
 */
fun <T> buildSetOf(vararg elements: T): Set<T> = when (elements.size) {
    0 -> EmptySet
    1 -> Collections.singleton(elements[0])
    else -> LinkedHashSet<T>(mapCapacity(elements.size)).also { set ->
        elements.forEach { set.add(it) }
    }
}

/**
 * Unlike the other overloads, this one reads the owner's state property rather than a dispatcher.
 */
suspend fun collectIntoStage(stage: Stage, stateOwner: SettingsMenuViewModel) {
    val dispatcher = stateOwner.state
    dispatcher.flow.collect(StageStateCollector(stage, stateOwner, 6))
}

suspend fun collectIntoStage(stage: Stage, stateOwner: CoroutineOwner) {
    val dispatcher = stateOwner.dispatcher
    dispatcher.flow.collect(StageStateCollector(stage, stateOwner, 7))
}
