package app.render

import app.context.ContextRepository
import app.resource.DisposableHandle

/** Where the game is drawn to. */
class RenderTarget(val contextRepository: ContextRepository, val disposableHandle: DisposableHandle)
