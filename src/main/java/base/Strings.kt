package base

import viewmodel.ViewModel

/** The base of the settings menu's view model. */
open class Strings(dependencies: BaseViewModelDependencies) : ViewModel(dependencies)
