package app.container

/** The controller of the world's containers. */
class ContainerController
