package ru.evnevia.cavedroid.data.items.model;

/**
 * How many items a drop gives. In JSON the "type" key names the subclass: "exact_amount",
 * "random_range" or "random_chance".
 */
public abstract class DropAmountDto {
}
