/*
 * Builds one of four objects, chosen by index, from four untyped providers, acting as a Dagger
 * Factory: 0 gives FeatureToggleChannel, 1 FreshChatStartupTask, 2 NavigationStore and any other
 * index a Retrofit. Each provider slot stands for a different dependency per index, so the order
 * the providers are passed in must match the branch that index selects. get() constructs a new
 * object on each call and casts every provider result, so a provider of the wrong type fails only
 * when get() runs.
 */
package app.feature

import app.flutter2.FlutterEngineHolder
import app.freshchat2.FreshChatReceiver
import app.freshchat3.FreshChatStartupTask
import app.navigation2.FlutterNavigationActor
import app.navigation2.InternalActionMapper
import app.navigation2.NavigationBootstrap
import app.navigation2.NavigationStore
import app.navigation2.StateReducer
import app.navigation2.StoreConfigurator
import app.network.CallAdapterFactory
import app.network.gson.AppGsonConverterFactory
import app.pagecache.HostProvider
import app.push.PushUserApi
import com.google.gson.Gson
import dagger.internal.Factory
import dispatchers.DispatchersFactory
import features.AppFeatures
import javax.inject.Provider
import navigation.DefaultNavigationStack
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import route.RouteListener

class ToggleProviderFactory(
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val fourthProvider: Provider<*>,
    val index: Int
): Factory<Any> {
    override fun get(): Any {
        // Any index outside 0..2, such as 3 or -1, falls to the else branch and builds a Retrofit.
        return when (this.index) {
            0 -> FeatureToggleChannel(
                flutterEngineProvider = firstProvider.get() as FlutterEngineHolder,
                gson = secondProvider.get() as Gson,
                appFeatures = thirdProvider.get() as AppFeatures,
                dispatchersFactory = fourthProvider.get() as DispatchersFactory
            )
            1 -> FreshChatStartupTask(
                broadcastReceiver = firstProvider.get() as FreshChatReceiver,
                freshChatManager = secondProvider.get() as RouteListener,
                pushTokenProvider = thirdProvider.get() as PushUserApi,
                dispatchersFactory = fourthProvider.get() as DispatchersFactory
            )
            // Here the providers feed StoreConfigurator, not the store itself; the store's name
            // and initial state are fixed.
            2 -> NavigationStore(
                name = "FLUTTER_NAVIGATION_HOST",
                initialState = DefaultNavigationStack,
                configurator = StoreConfigurator(
                    bootstrap = firstProvider.get() as NavigationBootstrap,
                    actor = secondProvider.get() as FlutterNavigationActor,
                    eventProducer = thirdProvider.get() as InternalActionMapper,
                    reducer = fourthProvider.get() as StateReducer
                )
            )
            else-> createRetrofit(
                client = firstProvider.get() as OkHttpClient,
                gson = secondProvider.get() as Gson,
                hostProvider = thirdProvider.get() as HostProvider,
                callAdapterFactory = fourthProvider.get() as CallAdapterFactory
            )
        }
    }

    /**
     * Reads the host once, at build time, so a later change in HostProvider does not reach a
     * Retrofit already made; Retrofit rejects a host that does not parse as a URL.
     */
    private fun createRetrofit(
        client: OkHttpClient,
        gson: Gson,
        hostProvider: HostProvider,
        callAdapterFactory: CallAdapterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(hostProvider.getHost())
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(AppGsonConverterFactory(gson))
            .build()
    }
}
