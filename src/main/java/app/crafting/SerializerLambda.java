package app.crafting;

import app.building.DescriptorBuilder;

import app.callback.Transformer;

import app.collections.EmptyListObject;
import app.collections.ListFunctions;

import app.coroutines.ContextElement;

import app.core.SwitchedTask;

import app.descriptors.DescriptorProvider;

import app.drops.DropAmount;

import app.items.EmptyItem;

import app.json.DeferredDescriptor;
import app.json.JsonConfigBuilder;

import app.lang.Point2;
import app.lang.VoidResult;

import app.mapping.ElementSequence;

import app.scope.ScopedElement;

import app.serialization.ModuleRegistry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

import ru.evnevia.cavedroid.data.items.model.DropAmountDto$ExactAmount;
import ru.evnevia.cavedroid.data.items.model.DropAmountDto$RandomChance;
import ru.evnevia.cavedroid.data.items.model.DropAmountDto$RandomRange;

// Runs one of several small lambdas, selected by kind.
public final class SerializerLambda implements Transformer {
    /**
     * Selects the branch in transform: kinds 0–22 are listed, and every other value, negative
     * included, runs the default branch.
     */
    public final int kind;

    public SerializerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 22 do the same trim. For example, [null, a, null, b, null] gives [a,
                // null, b], so inner nulls stay. An empty or all-null row gives the empty list.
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
                            // After previous(), nextIndex() is the index of the last non-null
                            // cell, so +1 keeps that cell.
                            return ListFunctions.take(trimmed, iterator.nextIndex() + 1);
                        }
                    }
                }
                return EmptyListObject.INSTANCE;
            }
            case 1: {
                ElementSequence it = (ElementSequence)value;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.iterator();
            }
            case 2:
                return value;
            case 3:
                // Kind 3 tests for null instead of casting, so it accepts any value.
                return value == null;
            case 4: {
                Point2 pair = (Point2)value;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Throws ClassCastException if the component is not Comparable. Kind 5 does the
                // same for second.
                return (Comparable)pair.first;
            }
            case 5: {
                Point2 pair = (Point2)value;
                Intrinsics.checkNotNullParameter(pair, "it");
                return (Comparable)pair.second;
            }
            case 6:
                // Kinds 6 and 7 test for '-' (45), kind 8 for 'T' (84) or 't' (116), and kinds 9
                // and 10 for ':' (58).
                return ((Character)value).charValue() == 45;
            case 7:
                return ((Character)value).charValue() == 45;
            case 8:
                return ((Character)value).charValue() == 84 || ((Character)value).charValue() == 116;
            case 9:
                return ((Character)value).charValue() == 58;
            case 10:
                return ((Character)value).charValue() == 58;
            case 11: {
                char it = ((Character)value).charValue();
                // ':' directly follows '9', so this accepts exactly the digits '0' to '9'.
                if ('0' <= it && it < ':') {
                    return true;
                }
                return false;
            }
            case 12: {
                ContextElement element = (ContextElement)value;
                // Any value that is not a ScopedElement, null included, gives null.
                if (element instanceof ScopedElement) {
                    return element;
                }
                return null;
            }
            case 13:
                // Kind 13 only checks that the builder is non-null and changes nothing.
                Intrinsics.checkNotNullParameter((DescriptorBuilder)value, "<this>");
                return VoidResult.INSTANCE;
            case 14: {
                DescriptorBuilder builder = (DescriptorBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Adds five named elements in this order, each paired with its own
                // DescriptorProvider kind from 1 to 5.
                DescriptorProvider primitiveProvider = new DescriptorProvider(1);
                DescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(primitiveProvider));
                DescriptorProvider nullProvider = new DescriptorProvider(2);
                DescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(nullProvider));
                DescriptorProvider literalProvider = new DescriptorProvider(3);
                DescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(literalProvider));
                DescriptorProvider objectProvider = new DescriptorProvider(4);
                DescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(objectProvider));
                DescriptorProvider arrayProvider = new DescriptorProvider(5);
                DescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(arrayProvider));
                return VoidResult.INSTANCE;
            }
            case 15:
                return JsonObject.a((Map.Entry)value);
            case 16:
                // Kind 16 ignores its input and always returns true.
                return Boolean.TRUE;
            case 17: {
                JsonConfigBuilder builder = (JsonConfigBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                // Kinds 17 and 18 are identical and set only flag.
                builder.flag = true;
                return VoidResult.INSTANCE;
            }
            case 18: {
                JsonConfigBuilder builder = (JsonConfigBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.flag = true;
                return VoidResult.INSTANCE;
            }
            case 19: {
                Map.Entry it = (Map.Entry)value;
                Intrinsics.checkNotNullParameter(it, "it");
                // Throws ClassCastException unless the entry's value is Iterable; a null value
                // passes the cast.
                return (Iterable)it.getValue();
            }
            case 20: {
                JsonConfigBuilder builder = (JsonConfigBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                ModuleRegistry registry = new ModuleRegistry();
                // Registers the three DropAmountDto subtypes under DropAmount. The default branch
                // repeats this setup exactly.
                SwitchedTask polymorphic = new SwitchedTask(Reflection.getOrCreateKotlinClass(DropAmount.class));
                polymorphic.registerSerializer(Reflection.getOrCreateKotlinClass(DropAmountDto$ExactAmount.class), DropAmountDto$ExactAmount.Companion.serializer());
                polymorphic.registerSerializer(Reflection.getOrCreateKotlinClass(DropAmountDto$RandomRange.class), DropAmountDto$RandomRange.Companion.serializer());
                polymorphic.registerSerializer(Reflection.getOrCreateKotlinClass(DropAmountDto$RandomChance.class), DropAmountDto$RandomChance.Companion.serializer());
                polymorphic.registerSerializers(registry);
                // Built after registerSerializers, so the registry's maps already hold the three
                // subtypes.
                builder.module = new ModuleRegistry((HashMap)registry.contextualSerializers, (HashMap)registry.polymorphicSerializers, (HashMap)registry.polymorphicDefaults, (HashMap)registry.namedSerializers, (HashMap)registry.defaultDeserializers);
                builder.flag = true;
                builder.typeKey = "type";
                return VoidResult.INSTANCE;
            }
            case 21: {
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
                    // Same trim as kind 0, but EmptyItem marks a blank cell instead of null, so
                    // null cells count as content here.
                    if (!(cell instanceof EmptyItem)) {
                        trimmed.add(cell);
                        started = true;
                    }
                }
                if (!trimmed.isEmpty()) {
                    ListIterator iterator = trimmed.listIterator(trimmed.size());
                    Object cell;
                    do {
                        // Never exhausts in practice: the first kept cell is never an EmptyItem.
                        if (!iterator.hasPrevious()) {
                            return EmptyListObject.INSTANCE;
                        }
                        cell = iterator.previous();
                    } while (cell instanceof EmptyItem);
                    // nextIndex() is the index of the last non-empty cell, so +1 keeps that cell.
                    return ListFunctions.take(trimmed, iterator.nextIndex() + 1);
                }
                return EmptyListObject.INSTANCE;
            }
            case 22: {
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
                            return ListFunctions.take(trimmed, iterator.nextIndex() + 1);
                        }
                    }
                }
                return EmptyListObject.INSTANCE;
            }
            default: {
                // Covers kind 23 and up and all negative kinds, with the same configuration as
                // kind 20.
                JsonConfigBuilder builder = (JsonConfigBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                ModuleRegistry registry = new ModuleRegistry();
                SwitchedTask polymorphic = new SwitchedTask(Reflection.getOrCreateKotlinClass(DropAmount.class));
                polymorphic.registerSerializer(Reflection.getOrCreateKotlinClass(DropAmountDto$ExactAmount.class), DropAmountDto$ExactAmount.Companion.serializer());
                polymorphic.registerSerializer(Reflection.getOrCreateKotlinClass(DropAmountDto$RandomRange.class), DropAmountDto$RandomRange.Companion.serializer());
                polymorphic.registerSerializer(Reflection.getOrCreateKotlinClass(DropAmountDto$RandomChance.class), DropAmountDto$RandomChance.Companion.serializer());
                polymorphic.registerSerializers(registry);
                builder.module = new ModuleRegistry((HashMap)registry.contextualSerializers, (HashMap)registry.polymorphicSerializers, (HashMap)registry.polymorphicDefaults, (HashMap)registry.namedSerializers, (HashMap)registry.defaultDeserializers);
                builder.flag = true;
                builder.typeKey = "type";
                return VoidResult.INSTANCE;
            }
        }
    }
}
