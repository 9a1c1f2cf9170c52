/*
 * Lets a component set up an app object it did not construct.
 */
package app.component

import ru.valtenia.ValteniaApp

/** Members injection for the Application. */
interface ApplicationInjector {
    fun injectApp(app: ValteniaApp)
}
