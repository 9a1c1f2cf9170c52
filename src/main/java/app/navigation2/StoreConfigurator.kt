/*
 * When invoked as a store's configurator, plugs the navigation bootstrap, actor, reducer and event
 * mapper into that store and sets the default log parameters. It keeps no state of its own.
 */
package app.navigation2

import app.logging.feature.LogParams
import mvi.Store
import navigation.NavigationAction
import navigation.NavigationCommand
import navigation.NavigationEvent
import navigation.NavigationState

internal class StoreConfigurator(
  private val actor: FlutterNavigationActor,
  private val bootstrap: NavigationBootstrap,
  private val eventProducer: InternalActionMapper,
  private val reducer: StateReducer,
) : (Store<NavigationAction, NavigationCommand, NavigationState, NavigationEvent>) -> Unit {
  override fun invoke(builder: Store<NavigationAction, NavigationCommand, NavigationState, NavigationEvent>) {
    builder.apply {
      // this@StoreConfigurator is needed because inside apply the builder's own properties have
      // the same names.
      this.bootstrap = this@StoreConfigurator.bootstrap
      this.actor = this@StoreConfigurator.actor
      this.reducer = this@StoreConfigurator.reducer
      this.eventProducer = this@StoreConfigurator.eventProducer
      setLogParams(LogParams.DEFAULT)
    }
  }
}
