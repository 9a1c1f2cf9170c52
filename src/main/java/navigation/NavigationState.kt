package navigation

/** The navigation store's state: it carries nothing, the stacks live in the fragment manager and UndoStack. */
interface NavigationState

/** The initial (and only) navigation state. */
object DefaultNavigationStack : NavigationState
