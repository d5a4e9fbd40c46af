package app.render.projection

/** Empty: the calculator that a ViewportStore holds. */
class ProjectionMatrixCalculator
