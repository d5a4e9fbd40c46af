package app.state

import app.render.projection.ProjectionMatrixCalculator
import platform.AndroidStorage

/** Built by SupplierFactory kind 2: holds a projection matrix calculator and the platform storage. */
class ViewportStore(val projectionMatrixCalculator: ProjectionMatrixCalculator, val storage: AndroidStorage)
