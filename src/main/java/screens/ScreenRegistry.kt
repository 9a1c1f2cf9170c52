package screens

/** The screens the AppNavigator knows. */
interface ScreenRegistry
