/*
 * Bundles many small, unrelated functions behind one Transformer, with the body chosen by the kind
 * fixed at construction. Kinds include trimmers that strip null or EmptyItem cells from both ends
 * of a row, accessors for pair components and map entry values, character predicates, and a
 * coroutine dispatcher filter. Others configure kotlinx.serialization builders: a Json instance
 * and a serial descriptor. Any kind outside 0..22 reaches the default branch, which configures
 * Json with the DropAmountDto polymorphic module. The value must have the type that the chosen
 * kind casts to, or a ClassCastException is thrown.
 */
package app.crafting;

import kotlin.Unit;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import app.callback.Transformer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.CoroutineContext;

import kotlinx.serialization.modules.PolymorphicModuleBuilder;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.internal.StringOpsKt;

import ru.evnevia.cavedroid.data.items.model.DropAmountDto;

import app.items.EmptyItem;

import kotlinx.serialization.json.JsonBuilder;

import geometry.Point2;

import kotlin.sequences.Sequence;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.serialization.modules.SerializersModuleBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import ru.evnevia.cavedroid.data.items.model.DropAmountDto$ExactAmount;
import ru.evnevia.cavedroid.data.items.model.DropAmountDto$RandomChance;
import ru.evnevia.cavedroid.data.items.model.DropAmountDto$RandomRange;

// Runs one of several small lambdas, selected by kind.
public final class SerializerLambda implements Transformer {
    /**
     * Selects the branch that transform runs. Because the field is final, the same function
     * applies to every call on this object.
     */
    public final int kind;

    public SerializerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        switch (this.kind) {
            case 0: {
                // Example: [null, a, null, b, null] gives [a, null, b]. Inner nulls stay, and only
                // the nulls at either end are removed.
                List row = (List)value;
                Intrinsics.checkNotNullParameter(row, "row");
                // drop leading null cells, then trailing ones
                ArrayList trimmed = new ArrayList<>();
                boolean started = false;
                for (Object cell : row) {
                    if (started) {
                        trimmed.add(cell);
                        continue;
                    }
                    if (cell == null) {
                        continue;
                    }
                    trimmed.add(cell);
                    started = true;
                }
                if (!trimmed.isEmpty()) {
                    // Scans backwards from the end. Once previous() returns the last non-null
                    // cell, nextIndex() equals that cell's index, so take(index + 1) keeps it.
                    // Trace for [a, null, b, null]: b is found at index 2, and take 3 gives [a,
                    // null, b].
                    ListIterator iterator = trimmed.listIterator(trimmed.size());
                    while (iterator.hasPrevious()) {
                        if (iterator.previous() != null) {
                            return CollectionsKt.take(trimmed, iterator.nextIndex() + 1);
                        }
                    }
                }
                // Reached only for an empty or all-null row. A non-empty trimmed list starts with
                // a non-null cell, so the backward scan always returns before this line.
                return EmptyList.INSTANCE;
            }
            case 1: {
                Sequence it = (Sequence)value;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.iterator();
            }
            case 2:
                return value;
            case 3:
                // Returns a boxed Boolean that is true only when the input is null.
                return value == null;
            case 4: {
                Point2 pair = (Point2)value;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Yields the pair's first component. A component that is not Comparable makes this
                // cast throw ClassCastException.
                return (Comparable)pair.first;
            }
            case 5: {
                Point2 pair = (Point2)value;
                Intrinsics.checkNotNullParameter(pair, "it");
                return (Comparable)pair.second;
            }
            // Kinds 6 and 7 both test for '-' (character code 45). A null value throws
            // NullPointerException when it is unboxed.
            case 6:
                return ((Character)value).charValue() == 45;
            case 7:
                return ((Character)value).charValue() == 45;
            case 8:
                // Matches 'T' (84) or 't' (116), so the test ignores case for that letter only.
                return ((Character)value).charValue() == 84 || ((Character)value).charValue() == 116;
            // Kinds 9 and 10 both test for ':' (character code 58).
            case 9:
                return ((Character)value).charValue() == 58;
            case 10:
                return ((Character)value).charValue() == 58;
            case 11: {
                char it = ((Character)value).charValue();
                // ':' directly follows '9', so this range accepts exactly the ASCII digits '0'
                // through '9'.
                if ('0' <= it && it < ':') {
                    return true;
                }
                return false;
            }
            case 12: {
                CoroutineContext.Element element = (CoroutineContext.Element)value;
                // Any value that is not a CoroutineDispatcher, null included, gives null.
                if (element instanceof CoroutineDispatcher) {
                    return element;
                }
                return null;
            }
            case 13:
                // Only rejects a null builder and adds no elements, giving a descriptor with no
                // members.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder)value, "<this>");
                return Unit.INSTANCE;
            case 14: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Adds five named elements in this order, each with the deferred descriptor that
                // JsonElementSerializer's own descriptor holds at that index.
                SerialDescriptor jsonElement = JsonElementSerializer.INSTANCE.getDescriptor();
                builder.element("JsonPrimitive", jsonElement.getElementDescriptor(0), CollectionsKt.emptyList(), false);
                builder.element("JsonNull", jsonElement.getElementDescriptor(1), CollectionsKt.emptyList(), false);
                builder.element("JsonLiteral", jsonElement.getElementDescriptor(2), CollectionsKt.emptyList(), false);
                builder.element("JsonObject", jsonElement.getElementDescriptor(3), CollectionsKt.emptyList(), false);
                builder.element("JsonArray", jsonElement.getElementDescriptor(4), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            }
            case 15: {
                // One "key":value entry of JsonObject.toString.
                Map.Entry entry = (Map.Entry)value;
                StringBuilder sb = new StringBuilder();
                // printQuoted writes the key in double quotes with JSON escaping, and the value is
                // appended through its toString. Example: key a with value 1 gives "a":1.
                StringOpsKt.printQuoted(sb, (String)entry.getKey());
                sb.append(':');
                sb.append(entry.getValue());
                return sb.toString();
            }
            case 16:
                // Constant predicate: it ignores its argument and always returns true.
                return Boolean.TRUE;
            case 17: {
                JsonBuilder builder = (JsonBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                // Kinds 17 and 18 are identical and set only ignoreUnknownKeys.
                builder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            }
            case 18: {
                JsonBuilder builder = (JsonBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            }
            case 19: {
                Map.Entry it = (Map.Entry)value;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the entry's value cast to Iterable. A value that is not Iterable throws
                // ClassCastException.
                return (Iterable)it.getValue();
            }
            case 20: {
                JsonBuilder builder = (JsonBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                SerializersModuleBuilder registry = new SerializersModuleBuilder();
                // Registers the three DropAmountDto subtypes under DropAmountDto. The default branch
                // repeats this setup exactly.
                PolymorphicModuleBuilder polymorphic = new PolymorphicModuleBuilder(Reflection.getOrCreateKotlinClass(DropAmountDto.class), null);
                polymorphic.subclass(Reflection.getOrCreateKotlinClass(DropAmountDto$ExactAmount.class), DropAmountDto$ExactAmount.Companion.serializer());
                polymorphic.subclass(Reflection.getOrCreateKotlinClass(DropAmountDto$RandomRange.class), DropAmountDto$RandomRange.Companion.serializer());
                polymorphic.subclass(Reflection.getOrCreateKotlinClass(DropAmountDto$RandomChance.class), DropAmountDto$RandomChance.Companion.serializer());
                polymorphic.buildTo(registry);
                // Built after buildTo, so the module holds the three subtypes.
                builder.setSerializersModule(registry.build());
                builder.setIgnoreUnknownKeys(true);
                // Polymorphic DropAmountDto values carry their subtype's serial name in a property
                // called "type".
                builder.setClassDiscriminator("type");
                return Unit.INSTANCE;
            }
            case 21: {
                // Same trim as kind 0, except that EmptyItem instances count as blank. A null cell
                // is not an EmptyItem, so it counts as content and is kept. Example: [E, x, null,
                // E] gives [x, null].
                List row = (List)value;
                Intrinsics.checkNotNullParameter(row, "row");
                // drop leading empty items, then trailing ones
                ArrayList trimmed = new ArrayList<>();
                boolean started = false;
                for (Object cell : row) {
                    if (started) {
                        trimmed.add(cell);
                        continue;
                    }
                    if (!(cell instanceof EmptyItem)) {
                        trimmed.add(cell);
                        started = true;
                    }
                }
                if (!trimmed.isEmpty()) {
                    ListIterator iterator = trimmed.listIterator(trimmed.size());
                    Object cell;
                    // Steps backwards past trailing EmptyItem cells. The first other cell found
                    // fixes the end, and take(nextIndex() + 1) keeps it.
                    do {
                        if (!iterator.hasPrevious()) {
                            return EmptyList.INSTANCE;
                        }
                        cell = iterator.previous();
                    } while (cell instanceof EmptyItem);
                    return CollectionsKt.take(trimmed, iterator.nextIndex() + 1);
                }
                return EmptyList.INSTANCE;
            }
            case 22: {
                // Behaves exactly like kind 0: it strips null cells from both ends and keeps the
                // inner ones.
                List row = (List)value;
                Intrinsics.checkNotNullParameter(row, "row");
                // drop leading null cells, then trailing ones
                ArrayList trimmed = new ArrayList<>();
                boolean started = false;
                for (Object cell : row) {
                    if (started) {
                        trimmed.add(cell);
                        continue;
                    }
                    if (cell == null) {
                        continue;
                    }
                    trimmed.add(cell);
                    started = true;
                }
                if (!trimmed.isEmpty()) {
                    ListIterator iterator = trimmed.listIterator(trimmed.size());
                    while (iterator.hasPrevious()) {
                        if (iterator.previous() != null) {
                            return CollectionsKt.take(trimmed, iterator.nextIndex() + 1);
                        }
                    }
                }
                return EmptyList.INSTANCE;
            }
            // Taken for every kind not listed above, including negative kinds.
            default: {
                JsonBuilder builder = (JsonBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                SerializersModuleBuilder registry = new SerializersModuleBuilder();
                PolymorphicModuleBuilder polymorphic = new PolymorphicModuleBuilder(Reflection.getOrCreateKotlinClass(DropAmountDto.class), null);
                polymorphic.subclass(Reflection.getOrCreateKotlinClass(DropAmountDto$ExactAmount.class), DropAmountDto$ExactAmount.Companion.serializer());
                polymorphic.subclass(Reflection.getOrCreateKotlinClass(DropAmountDto$RandomRange.class), DropAmountDto$RandomRange.Companion.serializer());
                polymorphic.subclass(Reflection.getOrCreateKotlinClass(DropAmountDto$RandomChance.class), DropAmountDto$RandomChance.Companion.serializer());
                polymorphic.buildTo(registry);
                builder.setSerializersModule(registry.build());
                builder.setIgnoreUnknownKeys(true);
                builder.setClassDiscriminator("type");
                return Unit.INSTANCE;
            }
        }
    }
}
