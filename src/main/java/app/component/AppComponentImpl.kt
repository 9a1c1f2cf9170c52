package app.component

import android.app.Application
import app.applink.AppLinkChannelImpl
import app.build.AppBuildInfo
import app.deeplink.screen.FlutterDeeplinkFragmentFactory
import app.deeplink.screen.UriDeeplinkParser
import app.deeplink2.FlutterDeepLink
import app.deeplink4.DeeplinkParser
import app.deeplink4.DeeplinkRouter
import app.flutter.StartUpChannelHandler
import app.flutter.engine.EnginePopRouteNavigator
import app.flutter2.FlutterEngineHolder
import app.flutter2.FlutterEngineHolderImpl
import app.history.UndoStack
import app.history.UndoStackImpl
import app.model2.ParcelableMarker
import app.navigation.channel.NavigationIntentChannelImpl
import app.navigation.model.RouteProvider
import app.navigation.result.NavigationResultChannel
import applinkchannel.AppLinkChannel
import channel.BaseNavigationChannel
import channels.ChannelBase
import com.fenrozo.android.remote.parse.adapter.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import common.TypeAdapterEntry
import connection.Connection
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import deeplink2.DeeplinkFragmentFactory
import dependencies.DependencyContainer
import di.AppComponent
import dispatchers.DispatchersFactory
import feature.FeatureToggles
import flutter.FlutterChannel
import flutter.FlutterIntents
import flutter.navigation_stack.NavigationStackChannel
import flutter.navigation_stack.ScreenAdapterProvider
import startup.FlutterEngineStartup
import g8.DeeplinkParserBinding
import initializer.NotificationInitTask
import javax.inject.Provider
import navigation_result.NavigationResultChannelImpl
import notifications.NotificationHelper
import ru.valtenia.ValteniaApp
import ru.valtenia.deeplink_impl.DeeplinkDeserializer
import splash.di.SplashComponent
import delegate.DelegateHolder
import delegate.StartupRunner
import android.content.Context
import app.feature.FeatureToggleChannel
import app.feature.ToggleRequest
import app.features.FeaturesApi
import app.network.CallAdapterFactory
import app.network.ErrorHandler
import app.network.ErrorMessageProvider
import app.network.FlutterNetworkChannel
import app.network.NetworkInterceptor
import app.network.PersistentCookieJar
import app.network.PreferencesCookieStorage
import app.network.UserAgentInterceptor
import app.network.UserAgentProviderImpl
import app.network.gson.AppGsonConverterFactory
import app.pagecache.HostProvider
import app.pagecache.PageStore
import app.prefs.SharedPrefsNotificationPrefs
import app.toggles.RemoteFeatureDecorator
import app.toggles.TogglesRegistry
import app.toggles2.TogglesLoaderImpl
import c8.ApiFactory
import c8.RetrofitAdapter
import com.fenrozo.android.enabler.TogglesStorage
import com.fenrozo.android.enabler.di.FeaturesEnablerModule
import factory.DefaultFactory
import feature.toggle.startup.LoadFeaturesStartUpTask
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The app's component, written by hand in the shape of generated code: it owns every binding, builds each
 * once where the app needs one instance (DoubleCheck) and hands each provider the objects it asks for.
 */
class AppComponentImpl(private val application: Application) : AppComponent, ApplicationInjector, SplashComponent {

    private val applicationProvider: Provider<Application> = InstanceFactory.create(application)

    private val appBuildInfoProvider: Provider<AppBuildInfo> =
        DoubleCheck.provider(Provider { AppBuildInfo(applicationProvider.get()) })

    private val dispatchersFactoryProvider: Provider<DispatchersFactory> =
        DoubleCheck.provider(Provider { DispatchersFactory() })

    private val flutterEngineHolderProvider: Provider<FlutterEngineHolder> =
        DoubleCheck.provider(Provider { FlutterEngineHolderImpl(applicationProvider.get(), appBuildInfoProvider.get()) })

    private val startUpChannelHandlerProvider: Provider<StartUpChannelHandler> =
        DoubleCheck.provider(Provider { StartUpChannelHandler(flutterEngineHolderProvider.get()) })

    /** Links by "host+path", parsed into the screens they open. */
    private val deeplinkParsersProvider: Provider<Map<String, DeeplinkParser<out ParcelableMarker>>> = Provider {
        mapOf(
            "1/splash/show" to app.deeplink5.UriDeeplinkParser(),
            "1/login/show" to deeplink3.UriDeeplinkFactory(),
            "1/demo/show" to deeplink.DeeplinkUriParser(),
            "1/flutter/show" to UriDeeplinkParser(),
        )
    }

    /** The fragment factory of each link class. */
    private val fragmentFactoriesProvider: Provider<Map<Class<*>, app.deeplink4.DeeplinkFragmentFactory>> = Provider {
        mapOf(
            FlutterDeepLink::class.java to FlutterDeeplinkFragmentFactory(DependencyContainer()),
        )
    }

    private val typeAdapterEntriesProvider: Provider<Set<TypeAdapterEntry>> = Provider {
        setOf(DeeplinkParserBinding(DeeplinkDeserializer(deeplinkParsersProvider.get()), ParcelableMarker::class.java))
    }

    private val typeAdapterFactoriesProvider: Provider<Set<TypeAdapterFactory>> = Provider {
        setOf(
            ScreenAdapterProvider.Holder.instance.get() as TypeAdapterFactory,
            RuntimeTypeAdapterFactory(FlutterIntents::class.java)
                .registerSubtype(FlutterIntents.FlutterIntent::class.java, "flutter_intent"),
            RuntimeTypeAdapterFactory(ToggleRequest::class.java).registerSubtype(ToggleRequest.RequestToggle::class.java, "request_toggle"),
        )
    }

    private val gsonProvider: Provider<Gson> = DoubleCheck.provider(Provider {
        val builder = GsonBuilder()
        typeAdapterEntriesProvider.get().forEach { builder.registerTypeAdapter(it.type, it.adapter) }
        typeAdapterFactoriesProvider.get().forEach { builder.registerTypeAdapterFactory(it) }
        builder.create()
    })

    private val navigationStackChannelProvider: Provider<NavigationStackChannel> = DoubleCheck.provider(Provider {
        NavigationStackChannel(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    private val navigationIntentChannelProvider: Provider<NavigationIntentChannelImpl> = DoubleCheck.provider(Provider {
        NavigationIntentChannelImpl(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    private val navigationResultChannelProvider: Provider<NavigationResultChannelImpl> = DoubleCheck.provider(Provider {
        NavigationResultChannelImpl(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    private val appLinkChannelProvider: Provider<AppLinkChannelImpl> = DoubleCheck.provider(Provider {
        AppLinkChannelImpl(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    /** Every Flutter channel: building them registers their handlers on the engine's messenger. */
    private val channelsProvider: Provider<Set<ChannelBase>> = Provider {
        setOf(
            navigationStackChannelProvider.get(),
            navigationIntentChannelProvider.get(),
            navigationResultChannelProvider.get(),
            appLinkChannelProvider.get(),
            featureToggleChannelProvider.get(),
            flutterNetworkChannelProvider.get(),
        )
    }

    private val flutterEngineStartupProvider: Provider<FlutterEngineStartup> = Provider {
        FlutterEngineStartup(flutterEngineHolderProvider.get(), channelsProvider.get(), startUpChannelHandlerProvider.get())
    }

    /** Every start-up task. */
    private val startUpTasksProvider: Provider<Set<NotificationInitTask>> = Provider {
        setOf<NotificationInitTask>(flutterEngineStartupProvider.get(), loadFeaturesStartUpTaskProvider.get())
    }

    private val deeplinkRouterProvider: Provider<DeeplinkFragmentFactory> = DoubleCheck.provider(Provider {
        DeeplinkFragmentFactory(deeplinkParsersProvider.get(), fragmentFactoriesProvider.get())
    })

    private val undoStackProvider: Provider<UndoStack> = DoubleCheck.provider(Provider { UndoStackImpl() })

    private val popRouteNavigatorProvider: Provider<BaseNavigationChannel> =
        DoubleCheck.provider(Provider { EnginePopRouteNavigator(flutterEngineHolderProvider.get()) })

    private val featureTogglesProvider: Provider<FeatureToggles> =
        DoubleCheck.provider(Provider { togglesRegistryProvider.get().bucket(FeatureToggles::class.java) })

    private val notificationHelperProvider: Provider<NotificationHelper> = Provider {
        object : NotificationHelper {
            override fun initManager() = TODO("joined with the push notifications")
            override fun notifyPush(push: app.push.Push) = TODO("joined with the push notifications")
            override fun notifyToken(token: String) = TODO("joined with the push notifications")
        }
    }

    // --- Feature toggles and the network (issue 11) ---

    private val hostProviderProvider: Provider<HostProvider> = DoubleCheck.provider(Provider { HostProvider() })

    /** The session cookies, in their own preferences file. */
    private val pageStoreProvider: Provider<PageStore> = DoubleCheck.provider(Provider {
        PreferencesCookieStorage(SharedPrefsNotificationPrefs(application.getSharedPreferences("valtenia_cookies", Context.MODE_PRIVATE)))
    })

    private val errorHandlerProvider: Provider<ErrorHandler> =
        DoubleCheck.provider(Provider { ErrorHandler(ErrorMessageProvider(applicationProvider.get())) })

    private val flutterNetworkChannelProvider: Provider<FlutterNetworkChannel> = DoubleCheck.provider(Provider {
        FlutterNetworkChannel(flutterEngineHolderProvider.get(), gsonProvider.get(), dispatchersFactoryProvider.get())
    })

    private val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(Provider {
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(UserAgentProviderImpl(appBuildInfoProvider.get())))
            .cookieJar(PersistentCookieJar(pageStoreProvider.get()))
            .authenticator(NetworkInterceptor(flutterNetworkChannelProvider.get()))
            .build()
    })

    /** ToggleProviderFactory's Retrofit (its last index), built here until that factory compiles. */
    private val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(Provider {
        Retrofit.Builder()
            .client(okHttpClientProvider.get())
            .baseUrl(hostProviderProvider.get().getHost())
            .addCallAdapterFactory(CallAdapterFactory(errorHandlerProvider.get()))
            .addConverterFactory(AppGsonConverterFactory(gsonProvider.get()))
            .build()
    })

    private val apiFactoryProvider: Provider<ApiFactory> = DoubleCheck.provider(Provider { RetrofitAdapter(retrofitProvider.get()) })

    private val togglesStorageProvider: Provider<TogglesStorage> = DoubleCheck.provider(Provider {
        FeaturesEnablerModule.provideTogglesStorage(applicationProvider.get(), appBuildInfoProvider.get())
    })

    /** The declared toggles, remote ones read through the storage. */
    private val togglesRegistryProvider: Provider<TogglesRegistry> = DoubleCheck.provider(Provider {
        TogglesRegistry(appBuildInfoProvider.get(), setOf(DefaultFactory()), listOf(RemoteFeatureDecorator(togglesStorageProvider.get())))
    })

    private val loadFeaturesStartUpTaskProvider: Provider<LoadFeaturesStartUpTask> = Provider {
        val api = requireNotNull(apiFactoryProvider.get().create(FeaturesApi::class.java))
        LoadFeaturesStartUpTask(
            dispatchersFactoryProvider.get(),
            togglesStorageProvider.get(),
            TogglesLoaderImpl(api, appBuildInfoProvider.get(), dispatchersFactoryProvider.get()),
        )
    }

    private val featureToggleChannelProvider: Provider<FeatureToggleChannel> = DoubleCheck.provider(Provider {
        FeatureToggleChannel(flutterEngineHolderProvider.get(), gsonProvider.get(), togglesRegistryProvider.get(), dispatchersFactoryProvider.get())
    })

    /** The backend's API services (FeatureProvider builds LoginService from it). */
    val apiFactory: ApiFactory get() = apiFactoryProvider.get()

    // --- end of issue 11 ---

    override fun injectApp(app: ValteniaApp) {
        app.onCreateDelegate = DelegateHolder(StartupRunner(startUpTasksProvider.get()), applicationProvider.get())
    }

    override val router: Connection get() = startUpChannelHandlerProvider.get()
    override val preferences: FlutterEngineHolder get() = flutterEngineHolderProvider.get()

    override val router2: DependencyContainer get() = DependencyContainer()
    override fun analytics(): DeeplinkFragmentFactory = deeplinkRouterProvider.get()
    override fun deeplinkRouter(): DeeplinkRouter = deeplinkRouterProvider.get()
    override val resourceProvider: AppLinkChannel get() = appLinkChannelProvider.get()
    override val dispatchers: NavigationResultChannel get() = navigationResultChannelProvider.get()
    override val bootstrap: FlutterChannel get() = navigationIntentChannelProvider.get()
    override val settings2: BaseNavigationChannel get() = popRouteNavigatorProvider.get()
    override val sessionStore: FeatureToggles get() = featureTogglesProvider.get()
    override val navigationProvider: NotificationHelper get() = notificationHelperProvider.get()
    override val featureFlags: UndoStack get() = undoStackProvider.get()
    override val linkProvider: RouteProvider get() = navigationStackChannelProvider.get()
}
