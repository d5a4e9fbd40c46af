/*
 * Packs many small callbacks into one Transformer: the id given at construction selects a branch
 * of transform, and captured holds the object that branch works on. The branches set physics body
 * velocities, finish a task, fill serial descriptors, close or confirm dialogs, apply settings,
 * handle killed mobs, filter crafting recipes, match weak listener references, test containment
 * and format values. Each branch casts captured and the argument to the types it expects, so an id
 * paired with the wrong objects fails with a ClassCastException. Most branches return Unit; the
 * rest return a boolean, a string, a list of pairs or a grid cell.
 */
package drops;

import lang.Checks;
import collections.CollectionUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import crafting.CraftingGrid;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;

import desktop.DesktopSettings;

import dialogs.ConfirmDialog;

import entities.PhysicsEntity;

import app.callback.Transformer;

import geometry.Positioned;

import grid.GridCell;

import app.items.Item;

import listeners.DropListener;
import listeners.MobListener;

import menu.MenuView;

import mobs.Mob;

import pause.PauseView;

import app.crafting.CraftingEntry;
import app.crafting.CraftingRecipe;
import app.crafting.SerializerLambda;

import R.Marker;

import serial.PolymorphicType;
import serial.WrappedSerializer;

import settings.SettingsValues;
import settings.SettingsView;

import storage.SettingsStore;

import tasks.Task;

import ui.SoundButton;

import world.MobManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ActionHandler implements Transformer {
    /**
     * Selects the branch in transform; any value outside 0 to 18 falls through to the grid cell
     * branch.
     */
    public final int id;
    /**
     * Receiver for the chosen branch, cast again on each call.
     */
    public final Object captured;

    public ActionHandler(final int id, final Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object transform(final Object obj) {
        switch (this.id) {
            case 0: {
                // Writes the given vector into the drop's body velocity; getBody throws while the
                // drop is not spawned.
                final DropBody dropBody = (DropBody) this.captured;
                final Vector2 vector2 = (Vector2) obj;
                Checks.checkParameter(vector2, "it");
                dropBody.getBody().setLinearVelocity(vector2);
                return Unit.INSTANCE;
            }
            case 1: {
                final Task task = (Task) this.captured;
                // Finishes the captured task whatever argument is passed.
                task.finish();
                return Unit.INSTANCE;
            }
            // Copies the annotations of the fallback serializer's descriptor onto the descriptor
            // being built. It uses an empty list when there is no fallback or no descriptor.
            case 2: {
                final WrappedSerializer wrapped = (WrappedSerializer) this.captured;
                final ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Checks.checkParameter(builder, "$this$buildSerialDescriptor");
                List annotations = null;
                final KSerializer fallback = wrapped.fallback;
                if (fallback != null) {
                    final SerialDescriptor descriptor = fallback.getDescriptor();
                    if (descriptor != null) {
                        annotations = descriptor.getAnnotations();
                    }
                }
                if (annotations == null) {
                    annotations = CollectionsKt.emptyList();
                }
                builder.setAnnotations(annotations);
                return Unit.INSTANCE;
            }
            case 3: {
                final PolymorphicType type = (PolymorphicType) this.captured;
                final ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Checks.checkParameter(builder, "$this$buildSerialDescriptor");
                // Describes a polymorphic value as two elements: a string type name, and a
                // contextual value descriptor named after the base class's simple name. It then
                // attaches the type's own annotations.
                builder.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("value",
                        SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + type.baseClass.getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], value -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                final List annotations = type.annotations;
                Checks.checkParameter(annotations, "<set-?>");
                builder.setAnnotations(annotations);
                return Unit.INSTANCE;
            }
            case 4: {
                // Same as branch 0, but for a mob's body.
                final Mob mob = (Mob) this.captured;
                final Vector2 vector2 = (Vector2) obj;
                Checks.checkParameter(vector2, "it");
                mob.getBody().setLinearVelocity(vector2);
                return Unit.INSTANCE;
            }
            case 5: {
                // Same as branch 0, but for any physics entity's body.
                final PhysicsEntity entity = (PhysicsEntity) this.captured;
                final Vector2 vector2 = (Vector2) obj;
                Checks.checkParameter(vector2, "it");
                entity.getBody().setLinearVelocity(vector2);
                return Unit.INSTANCE;
            }
            case 6: {
                final KSerializer serializer = (KSerializer) this.captured;
                final ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Checks.checkParameter(builder, "$this$buildSerialDescriptor");
                // Describes a key-value entry: a string key plus a value described by the captured
                // serializer. The single-argument constructor sets up this id.
                builder.element("key", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("value", serializer.getDescriptor(), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            }
            case 7: {
                final ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Checks.checkParameter(builder, "$this$buildSerialDescriptor");
                // Only clears the annotations, adding no elements.
                builder.setAnnotations(CollectionsKt.emptyList());
                return Unit.INSTANCE;
            }
            case 8: {
                final SerialDescriptor descriptor = (SerialDescriptor) this.captured;
                // Formats one element of the captured descriptor as name, colon, serial name.
                // Example: an element named count whose descriptor's serial name is kotlin.Int
                // gives "count: kotlin.Int".
                final int index = (Integer) obj;
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 9: {
                final MenuView menuView = (MenuView) this.captured;
                Checks.checkParameter((SoundButton) obj, "$this$onClickWithSound");
                // Closes the menu dialog; the button argument is only null-checked.
                menuView.dialog.close();
                return Unit.INSTANCE;
            }
            case 10: {
                final MobManager manager = (MobManager) this.captured;
                final Mob mob = (Mob) obj;
                Checks.checkParameter(mob, "mob");
                Boolean removed = null;
                // Returns true only for a killed mob. Before that it records the kill, drops the
                // mob's rolled loot at its position and disposes the mob. A living mob yields
                // false and is left untouched.
                if (mob.killed) {
                    manager.killTracker.record(mob);
                    manager.dropSpawner.drop(mob.getPosition().x, mob.getPosition().y, mob.rollDrops(manager.random));
                    mob.dispose();
                    removed = Boolean.TRUE;
                }
                return removed != null ? removed.booleanValue() : false;
            }
            case 11: {
                final PauseView pauseView = (PauseView) this.captured;
                Checks.checkParameter((SoundButton) obj, "$this$onClickWithSound");
                // Closes the pause dialog; the button is only null-checked.
                pauseView.dialog.close();
                return Unit.INSTANCE;
            }
            case 12: {
                final SettingsView settingsView = (SettingsView) this.captured;
                Checks.checkParameter((SoundButton) obj, "$this$onClickWithSound");
                // Applies the edited settings. The screen mode changes only when the display mode
                // can change and the chosen fullscreen flag differs from the current one.
                final SettingsValues values = settingsView.state.getValue();
                final boolean fullscreen = values.fullscreen;
                final DesktopSettings desktopSettings = (DesktopSettings) settingsView.settings;
                if (Gdx.graphics.supportsDisplayModeChange() && fullscreen != desktopSettings.isFullscreen()) {
                    if (fullscreen) {
                        final Graphics graphics = Gdx.graphics;
                        // Fullscreen takes the display's current mode rather than a fixed
                        // resolution.
                        graphics.setFullscreenMode(graphics.getDisplayMode());
                    } else {
                        // Leaving fullscreen requests a 960 by 540 window, then stores half of the
                        // size the window actually gets. Example: if it gets 960 by 540, it stores
                        // 480 and 270.
                        Gdx.graphics.setWindowedMode(960, 540);
                        final float width = Gdx.graphics.getWidth();
                        final float half = 2;
                        desktopSettings.setHalfWidth(width / half);
                        desktopSettings.setHalfHeight(Gdx.graphics.getHeight() / half);
                    }
                    final SettingsStore store = desktopSettings.store;
                    // The stored flag and its preference entry are written under the store's lock,
                    // so other holders of that lock see both change together.
                    synchronized (store.lock) {
                        store.values.fullscreen = fullscreen;
                        store.preferences.put("fullscreen", String.valueOf(fullscreen));
                    }
                }
                ((DesktopSettings) settingsView.settings).setVsync(values.vsync);
                ((DesktopSettings) settingsView.settings).setMusicEnabled(values.musicEnabled);
                ((DesktopSettings) settingsView.settings).setSoundEnabled(values.soundEnabled);
                // The dialog closes after vsync, music and sound are applied, and that happens
                // whether or not the screen mode changed.
                settingsView.dialog.close();
                return Unit.INSTANCE;
            }
            case 13: {
                // Keeps the visible recipes that fit the grid and pairs each one with the entry's
                // result, in recipe order.
                final CraftingGrid grid = (CraftingGrid) this.captured;
                // The entry supplies the recipe list and one shared result; every kept recipe is
                // paired with that same result.
                final CraftingEntry book = (CraftingEntry) obj;
                Intrinsics.checkNotNullParameter(book, "<destruct>");
                final ArrayList recipes = book.recipes;
                final Item output = book.result;
                final ArrayList matching = new ArrayList<>();
                final int recipeCount = recipes.size();
                int recipeIndex = 0;
                while (recipeIndex < recipeCount) {
                    final Object element = recipes.get(recipeIndex);
                    recipeIndex++;
                    final CraftingRecipe recipe = (CraftingRecipe) element;
                    final boolean hidden = recipe.isHidden;
                    // The inputs are the cells of a three-wide grid, row by row.
                    final List rows = CollectionsKt.chunked(recipe.input, 3);
                    if (!hidden) {
                        // Widest row of the recipe.
                        final Transformer rowOf = new SerializerLambda(0);
                        // Chunking by three turns, for example, seven inputs into rows of 3, 3 and
                        // 1 cells.
                        final Iterator rowIterator = rows.iterator();
                        // A recipe with no inputs has no rows and throws NoSuchElementException
                        // here, so every visible recipe needs at least one input.
                        if (!rowIterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        // The width is the largest size among the lists that rowOf returns for the
                        // rows.
                        int width = ((List) rowOf.transform(rowIterator.next())).size();
                        while (rowIterator.hasNext()) {
                            final int rowWidth = ((List) rowOf.transform(rowIterator.next())).size();
                            if (width < rowWidth) {
                                width = rowWidth;
                            }
                        }
                        // A recipe wider than the grid is dropped at once. Otherwise the column
                        // trimming below decides whether its used columns fit.
                        if (width <= grid.getSize()) {
                            // Drop the leading columns without any cell.
                            final ArrayList columns = CollectionUtils.transpose(rows);
                            final ArrayList trimmed = new ArrayList<>();
                            final int columnCount = columns.size();
                            boolean found = false;
                            int columnIndex = 0;
                            while (columnIndex < columnCount) {
                                final Object column = columns.get(columnIndex);
                                columnIndex++;
                                // Once a column holding a non-null cell has been seen, every later
                                // column is kept, including empty columns between used ones.
                                if (found) {
                                    trimmed.add(column);
                                    continue;
                                }
                                final List cells = (List) column;
                                // While no used column has been found, a column with no cells or
                                // only null cells is skipped.
                                if (cells != null && cells.isEmpty()) {
                                    continue;
                                }
                                final Iterator cellIterator = cells.iterator();
                                while (cellIterator.hasNext()) {
                                    if (cellIterator.next() != null) {
                                        trimmed.add(column);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            // Drop the trailing columns without any cell.
                            List used;
                            trim: {
                                if (!trimmed.isEmpty()) {
                                    // Scans from the end; the first column found with a non-null
                                    // cell fixes how many columns to keep.
                                    final ListIterator backwards = trimmed.listIterator(trimmed.size());
                                    while (backwards.hasPrevious()) {
                                        final List cells = (List) backwards.previous();
                                        if (cells != null && cells.isEmpty()) {
                                            continue;
                                        }
                                        final Iterator cellIterator = cells.iterator();
                                        while (cellIterator.hasNext()) {
                                            if (cellIterator.next() != null) {
                                                // After previous, nextIndex is the found column's
                                                // own index, so take keeps that column and all
                                                // before it. Example: columns used, used, empty give
                                                // index 1 and keep 2.
                                                used = CollectionsKt.take(trimmed, backwards.nextIndex() + 1);
                                                break trim;
                                            }
                                        }
                                    }
                                }
                                // Reached when no column holds a non-null cell, which gives zero
                                // used columns and always fits.
                                used = CollectionsKt.emptyList();
                            }
                            // Compares the number of kept columns with the grid size. Example:
                            // with size 2, columns empty, used, used, empty trim to two, and the
                            // recipe is kept.
                            if (used.size() <= grid.getSize()) {
                                matching.add(element);
                            }
                        }
                    }
                }
                // Capacity is the number of matched recipes, so the list does not grow while pairs
                // are added.
                final ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
                final int matchCount = matching.size();
                int matchIndex = 0;
                while (matchIndex < matchCount) {
                    final Object element = matching.get(matchIndex);
                    matchIndex++;
                    final CraftingRecipe recipe = (CraftingRecipe) element;
                    result.add(new kotlin.Pair(recipe, output));
                }
                return result;
            }
            case 14: {
                final ConfirmDialog confirmDialog = (ConfirmDialog) this.captured;
                final Button button = (SoundButton) obj;
                Checks.checkParameter(button, "$this$onClickWithSound");
                // The button disables itself after the first confirm, so further clicks do nothing
                // until something enables it again.
                if (!button.isDisabled()) {
                    confirmDialog.confirm();
                    button.setDisabled(true);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                final MobListener listener = (MobListener) this.captured;
                final Reference weakReference = (WeakReference) obj;
                Checks.checkParameter(weakReference, "it");
                // True when the weak reference's referent equals the captured mob listener.
                return Checks.equal(weakReference.get(), listener);
            }
            case 16: {
                final DropListener listener = (DropListener) this.captured;
                final Reference listenerReference = (WeakReference) obj;
                Checks.checkParameter(listenerReference, "it");
                // True when the weak reference's referent equals the captured drop listener.
                return Checks.equal(listenerReference.get(), listener);
            }
            case 17: {
                final Rectangle bounds = (Rectangle) this.captured;
                final Positioned positioned = (Positioned) obj;
                Checks.checkParameter(positioned, "it");
                // True when the positioned object's current position lies inside the captured
                // rectangle.
                return bounds.contains(positioned.getPosition());
            }
            case 18:
                // When the element is the collection itself, a placeholder is printed, so a
                // self-containing collection prints without recursing into itself.
                return obj == (Collection) this.captured ? "(this Collection)" : String.valueOf(obj);
            default: {
                // Every id not listed above, negative ones included, lands here and returns
                // whatever the captured cell's withText gives for the string.
                final GridCell cell = (GridCell) this.captured;
                final String string = (String) obj;
                Checks.checkParameter(string, "it");
                return cell.withText(string);
            }
        }
    }

    /**
     * Creates the key-value descriptor handler, id 6, around the given value serializer.
     */
    public ActionHandler(final KSerializer object) {
        this.id = 6;
        this.captured = object;
    }
}
