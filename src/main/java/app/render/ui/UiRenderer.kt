package app.render.ui

import app.context.ContextRepository
import app.render.RenderTarget

/** Built by ProviderFactory kind 25: holds a render target and a context repository. */
class UiRenderer(val renderTarget: RenderTarget, val contextRepository: ContextRepository)
