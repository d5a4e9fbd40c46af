/*
 * Maps the running game to save files and back. save() writes three files through SaveRepository
 * (meta, drop and mobs, with the player inside mobs) and hands both block grids to
 * SaveDataRepository. load() reads the mobs file, gives the layers and mobs to the component
 * before startGame, then restores the player onto the new session and shows its renderer.
 */
package app.save

import app.codec.SaveRepository
import app.entity.ControlMode
import app.logging.LogLevel
import app.logging.TaggedLogger
import block.Block
import controller.DropController
import game.CaveDroidGame
import mobs.DataMob
import model.InventoryItem
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.ControlModeSaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.DirectionSaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.DropControllerSaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.DropSaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.InventoryItemSaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.InventorySaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.MobControllerSaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.PlayerSaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.WalkingMobSaveDataDto
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.WorldSaveDataDto
import save.SaveDataRepository
import session.GameSession
import java.io.File

/** Saves the running game into saves/<name> under the game data folder, and starts a loaded one. */
object GameSaves {
    /** The version of every part a save writes (ServiceFactory 0 reads drops of version 4). */
    const val VERSION = 4

    /** The name of the next save: "save<n>", n one more than the saves there. */
    @JvmStatic
    fun nextName(game: CaveDroidGame) = "save" + ((File(game.settings.gameDataFolder, "saves").list()?.size ?: 0) + 1)

    /** Writes meta, both tile grids, the drops, the mobs and the player of the running game. */
    @JvmStatic
    fun save(game: CaveDroidGame, name: String) {
        val component = game.component
        // The cast throws unless the component's session is a GameSession.
        val session = component.gameSession as GameSession
        val path = SaveRepository.buildSavePath(game.settings.gameDataFolder, name)
        val player = session.mobsController.player
        // The meta file records VERSION, the name, the current time in milliseconds and the
        // player's game mode; the remaining fields are written as zero or null.
        SaveRepository.writeSaveFile(path, "meta", WorldSaveDataDto.Companion.serializer(),
            WorldSaveDataDto(VERSION, name, System.currentTimeMillis(), 0f, 0, player.gameMode, null, null))
        (component.saveDataRepositoryProvider.get() as SaveDataRepository).saveWorld(path, session.world.foreground, session.world.background)
        // Each drop keeps its position, bounds size, velocity, item stack and whether it was
        // picked up; the list becomes the drop file.
        val drops = (component.dropControllerProvider.get() as DropController).drops.map {
            DropSaveDataDto(VERSION, it.position.x, it.position.y, it.bounds.width, it.bounds.height,
                it.velocity.getX(), it.velocity.getY(), item(it.item), it.pickedUp)
        }
        SaveRepository.writeSaveFile(path, "drop", DropControllerSaveDataDto.Companion.serializer(), DropControllerSaveDataDto(VERSION, drops))
        val position = player.position
        val inventory = InventorySaveDataDto(VERSION, player.inventory.size, player.inventory.map(::item))
        // Killed mobs are left out, and every other mob must be a DataMob or the cast throws. Both
        // params.hp and the mob's current hp are kept, and direction is always written as 0.
        val mobs = session.mobsController.mobManager.mobs.filter { !it.killed }.map {
            it as DataMob
            WalkingMobSaveDataDto(VERSION, it.params.name, it.position.x, it.position.y, it.width, it.height, it.velocity.getX(),
                it.velocity.getY(), 0f, 0f, DirectionSaveDataDto(VERSION, 0), it.killed, false, false, it.params.hp, it.hp, false, null, null)
        }
        // The player is stored in the mobs file next to the mob list. controlMode is stored by
        // ordinal, so load's values() lookup depends on the enum order staying the same.
        SaveRepository.writeSaveFile(path, "mobs", MobControllerSaveDataDto.Companion.serializer(), MobControllerSaveDataDto(VERSION, mobs,
            PlayerSaveDataDto(VERSION, position.x, position.y, player.width, player.height, player.velocity.getX(), player.velocity.getY(),
                DirectionSaveDataDto(VERSION, 0), player.dead, player.flyMode, 0, 0, inventory, player.activeSlot,
                ControlModeSaveDataDto(VERSION, player.controlMode.ordinal))))
        TaggedLogger.root.log(LogLevel.Info, CaveDroidGame.TAG, "Saved $name")
    }

    /**
     * Writes the stack's item id, count and extra; load looks the stored id up again with
     * getItemByKey.
     */
    private fun item(stack: InventoryItem) = InventoryItemSaveDataDto(VERSION, stack.item.item.id, stack.count, stack.extra)

    /**
     * Starts the game of the save [name] in the world of [layers] (foreground, background): its drops come through
     * ServiceFactory 0, its mobs through CoreComponent.createMobsController.
     */
    @JvmStatic
    fun load(game: CaveDroidGame, name: String, layers: Array<Array<Array<Block>>>) {
        val component = game.component
        val path = SaveRepository.buildSavePath(game.settings.gameDataFolder, name)
        // The version check runs before any game or component state is changed.
        val mobs = (SaveRepository.readSaveFile(path, "mobs", MobControllerSaveDataDto.Companion.serializer()) as MobControllerSaveDataDto)
            .also { it.verifyVersion(VERSION) }
        val saved = mobs.player
        game.gameContextRepository.setLoadGame(true, name)
        // Both are set before startGame, so the game it starts is built from the saved world and
        // mobs.
        component.loadedLayers = layers
        component.loadedMobs = mobs.mobs
        component.startGame()
        val session = component.gameSession as GameSession
        val player = session.mobsController.player
        // The player exists only after startGame, so its saved position goes onto the new physics
        // body (angle 0), along with the saved velocity.
        player.body.setTransform(saved.x, saved.y, 0f)
        player.body.setLinearVelocity(saved.velocityX, saved.velocityY)
        // Slots are filled by index: the third saved entry goes to slot 2.
        saved.inventory.items.forEachIndexed { i, it ->
            it as InventoryItemSaveDataDto
            player.inventory[i] = InventoryItem(game.itemRepository.getItemByKey(it.itemKey), it.amount, it.durability)
        }
        player.activeSlot = saved.activeSlot
        player.controlMode = ControlMode.values()[saved.controlMode.value]
        player.flyMode = saved.flyMode
        player.dead = saved.dead
        // The game mode is taken from the meta file, not from the mobs file.
        player.gameMode = SaveRepository.readWorldMeta(path).gameMode
        // The pause hook is wired before the renderer becomes the screen.
        session.renderer.onPause = Runnable { game.navigator.pause(session.renderer) }
        game.screen = session.renderer
        TaggedLogger.root.log(LogLevel.Info, CaveDroidGame.TAG,
            "Loaded $name, mobs: " + session.mobsController.mobManager.mobs.map { (it as DataMob).params.name + " hp " + it.hp })
    }
}
