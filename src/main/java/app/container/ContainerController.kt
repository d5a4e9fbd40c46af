package app.container

/** Empty: the containers' controller that a ControllerWorldBinding of ProviderFactory kind 22 holds. */
class ContainerController
