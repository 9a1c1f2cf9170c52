/*
 * Dagger factory that switches on a fixed id to build one dependency from the single upstream
 * provider, casting the provider's value to the type each branch expects. If the provider holds
 * another type, get fails with ClassCastException. The two branches that call create reject a null
 * result with NullPointerException, as a non-nullable provides method would.
 */
package app.auth.api

import javax.inject.Provider
import android.app.Application
import c8.ApiFactory
import c8.RetrofitAdapter
import splash.mvi.SplashStore
import flutter.FlutterChannel
import common.TypeAdapterEntry
import app.flutter.engine.EnginePopRouteNavigator
import app.navigation.result.NavigationResultChannel
import app.navigation.handlers.DeeplinkIntentSenderImpl
import app.navigation.handlers.NavigationResultSender
import app.navigation.handlers.ScreenActionHandlerImpl
import dagger.internal.Factory
import kotlinx.coroutines.flow.SharingStarted
import app.network.ErrorHandler
import app.network.ErrorMessageProvider
import app.network.PersistentCookieJar
import app.freshchat2.FreshChatReceiver
import app.pagecache.CookieStorage
import app.model2.ParcelableMarker
import app.deeplink4.DeeplinkParser
import app.flutter2.FlutterEngineHolder
import route.RouteListener
import retrofit2.Retrofit
import ru.valtenia.deeplink_impl.DeeplinkDeserializer
import app.toggles.TogglesRegistry
import app.prefs.NotificationPrefs
import app.login.domain.LoginInteractor
import preferences.PreferencesFactory
import login.mvi.LoginActor
import app.splash.SplashViewModel
import app.history.UndoStack

/** Builds the dependency selected by [id] from the value supplied by [provider]. */
class FeatureProvider(
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

  override fun get(): Any = when (id) {
    // Id 0 builds the LoginService through the API factory.
    0 -> {
      val apiFactory = provider.get() as ApiFactory
      val service: LoginService? = apiFactory.create(LoginService::class.java)
      service ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
    // Wraps the parser map in a deserializer and returns a new insertion-ordered set with one
    // entry that pairs it with ParcelableMarker.
    1 -> {
      @Suppress("UNCHECKED_CAST")
      val parserMap = provider.get() as Map<String, DeeplinkParser<out ParcelableMarker>>
      val set: MutableSet<Any> = LinkedHashSet()
      val deserializer = DeeplinkDeserializer(parserMap)
      set.add(TypeAdapterEntry(deserializer, ParcelableMarker::class.java))
      set
    }
    // Passes the registry through unchanged.
    2 -> provider.get() as TogglesRegistry
    // Returns the application context, not the Application itself.
    3 -> {
      (provider.get() as Application).applicationContext
    }
    4 -> EnginePopRouteNavigator(provider.get() as FlutterEngineHolder)
    5 -> FreshChatReceiver(provider.get() as RouteListener)
    6 -> LoginActor(provider.get() as LoginInteractor)
    7 -> NavigationResultSender(provider.get() as NavigationResultChannel)
    8 -> ScreenActionHandlerImpl(provider.get() as UndoStack)
    9 -> DeeplinkIntentSenderImpl(provider.get() as FlutterChannel)
    10 -> ErrorHandler(provider.get() as ErrorMessageProvider)
    11 -> PersistentCookieJar(provider.get() as CookieStorage)
    // Id 12 builds the message provider type that id 10 takes as input, from the Application.
    12 -> ErrorMessageProvider(provider.get() as Application)
    13 -> {
      val preferenceFactory = provider.get() as PreferencesFactory
      // The NotificationPrefs declaration fixes which type create is asked for.
      val preferences: NotificationPrefs? = preferenceFactory.create()
      preferences ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
    14 -> RetrofitAdapter(provider.get() as Retrofit)
    else -> {
      // Every id outside 0 to 14, negatives included, ends here; the view model is given lazy
      // sharing.
      val store = provider.get() as SplashStore
      SplashViewModel(store, SharingStarted.Lazily)
    }
  }
}
