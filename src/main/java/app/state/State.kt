package app.state

/** One entry of the menus' back stack. */
interface State
