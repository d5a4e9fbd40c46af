package app.render

import app.context.ContextRepository
import app.resource.DisposableHandle

/** Built by ProviderFactory kind 24: holds a context repository and a disposable handle. */
class RenderTarget(val contextRepository: ContextRepository, val disposableHandle: DisposableHandle)
