/*
 * Builds a mob from its MobParamsDto: the body size goes to Mob, and health starts at params.hp.
 * damage counts health down until the mob is marked killed. rollDrops turns each DropInfoDto into
 * items through DropRolls and the ItemRepository.
 */
package mobs;

import app.resource.ItemRepository;

import drop.DropRolls;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;

import model.InventoryItem;

import ru.evnevia.cavedroid.data.items.model.DropInfoDto;
import ru.evnevia.cavedroid.data.items.model.MobParamsDto;

/**
 * A mob of json/mobs.json: its size, health and drops come from its MobParamsDto.
 */
public final class DataMob extends Mob {
    public final MobParamsDto params;
    public final ItemRepository items;
    public int hp;

    public DataMob(MobParamsDto params, ItemRepository items) {
        super(params.width, params.height);
        this.params = params;
        this.items = items;
        this.hp = params.hp;
    }

    /** Takes the damage; at no health left the mob is killed, and the mob manager removes it. */
    public void damage(int amount) {
        // hp is not clamped: with hp 10, damage 4 leaves 6, and a further 7 leaves -1, which sets
        // killed.
        hp -= amount;
        if (hp <= 0) {
            killed = true;
        }
    }

    @Override
    public List<InventoryItem> rollDrops(Random random) {
        final List<InventoryItem> drops = new ArrayList<>();
        // Each entry is cast to DropInfoDto, and its rolled items are appended in entry order. An
        // empty dropInfo gives an empty list.
        for (Object drop : params.dropInfo) {
            drops.addAll(DropRolls.roll((DropInfoDto) drop, random, items));
        }
        return drops;
    }
}
