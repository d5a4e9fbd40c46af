package app.render.ui

import app.context.ContextRepository
import app.render.RenderTarget

/** Draws the interface over a render target. */
class UiRenderer(val renderTarget: RenderTarget, val contextRepository: ContextRepository)
