package audio

import app.context.repository.ApplicationContextRepository

/** Plays the game's sounds. */
class SoundPlayer(val applicationContextRepository: ApplicationContextRepository)
