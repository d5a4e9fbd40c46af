package app.state

import app.render.projection.ProjectionMatrixCalculator
import platform.AndroidStorage

/** Keeps the viewport in the platform storage. */
class ViewportStore(val projectionMatrixCalculator: ProjectionMatrixCalculator, val storage: AndroidStorage)
