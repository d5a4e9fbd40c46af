package app.render.projection

/** Computes the projection matrix of the viewport. */
class ProjectionMatrixCalculator
