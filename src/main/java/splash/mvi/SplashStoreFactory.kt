/*
 * Builds a new SplashStore on each get call. The bootstrap comes from the given service provider,
 * while the actor, action mapper and reducer come from their providers' InstanceHolder instances,
 * which are captured once per factory. The store is named Splash, starts from SplashState.initial
 * and logs with info parameters.
 */
package splash.mvi

import inject.Provider
import app.deeplink.SplashState
import app.logging.feature.LogParams
import flutter.navigation_stack.ServiceProvider
import factories.Factory

internal class SplashStoreFactory(
    serviceProvider: ServiceProvider
) : Factory<SplashStore> {
    /**
     * The service provider object itself is used as the bootstrap provider, through a cast.
     */
    private val bootstrapProvider: Provider<SplashBootstrap> = serviceProvider as Provider<SplashBootstrap>

    private val actorProvider: Provider<SplashActor> = SplashActorProvider.InstanceHolder.instance
    private val eventProducerProvider: Provider<SplashActionMapper> =
        SplashActionMapperProvider.InstanceHolder.instance
    private val reducerProvider: Provider<SplashReducer> = SplashReducerProvider.InstanceHolder.instance

    /**
     * All four parts are fetched before the store is built, so the setup lambda only assigns
     * values that are already resolved.
     */
    override fun get(): SplashStore {
        val bootstrap = bootstrapProvider.get()
        val actor = actorProvider.get()
        val eventProducer = eventProducerProvider.get()
        val reducer = reducerProvider.get()

        return SplashStore(
            "Splash",
            SplashState.initial
        ) {
            // These assignments run inside setup, with the Store as receiver.
            this.bootstrap = bootstrap
            this.actor = actor
            this.reducer = reducer
            this.eventProducer = eventProducer
            setLogParams(LogParams.infoParams)
        }
    }
}
