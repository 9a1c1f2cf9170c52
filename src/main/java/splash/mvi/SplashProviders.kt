/*
 * Supplies the splash screen's actor, action mapper and reducer as dagger factories, each with one
 * shared provider instance.
 */
package splash.mvi

import dagger.internal.Factory

/** Builds the splash actor; [InstanceHolder] keeps the one provider. */
internal class SplashActorProvider : Factory<SplashActor> {
    /**
     * Every call builds a new actor; only the provider is shared.
     */
    override fun get(): SplashActor = SplashActor()

    /**
     * A Kotlin object is initialised on first access, so the provider is created once and then
     * reused.
     */
    object InstanceHolder {
        val instance = SplashActorProvider()
    }
}

/** Builds the splash action mapper; [InstanceHolder] keeps the one provider. */
internal class SplashActionMapperProvider : Factory<SplashActionMapper> {
    /**
     * Every call builds a new mapper.
     */
    override fun get(): SplashActionMapper = SplashActionMapper()

    object InstanceHolder {
        val instance = SplashActionMapperProvider()
    }
}

/** Builds the splash reducer; [InstanceHolder] keeps the one provider. */
internal class SplashReducerProvider : Factory<SplashReducer> {
    /**
     * Every call builds a new reducer.
     */
    override fun get(): SplashReducer = SplashReducer()

    object InstanceHolder {
        val instance = SplashReducerProvider()
    }
}
