/*
 * Builds one of several objects from three injected providers, choosing which by the id fixed at
 * construction. All three providers are resolved on every get call before the id is checked, then
 * each branch casts their values to the types its constructor expects. Positions differ between
 * branches, so the providers wired for an id must match that branch's order, or the cast throws.
 * Ids 0 to 5 build fixed services, and any other id assembles a Gson instance from adapter sets
 * and build info.
 */
package app.di

import android.app.Application
import buildinfo.BuildInfo
import com.fenrozo.android.enabler.TogglesStorage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import common.DispatchersFactory
import common.TypeAdapterEntry
import dagger.internal.Factory
import app.flutter2.FlutterEngineHolder
import app.navigation.channel.NavigationIntentChannelImpl
import flutter.navigation_stack.NavigationStackChannel
import javax.inject.Provider
import navigation_result.NavigationResultChannelImpl
import navigator.AppNavigator
import resultmappers.ResultMapper
import routes.RouteMapper
import screens.ScreenRegistry
import toggles.TogglesRepository
import togglesconfig.TogglesConfig

class GsonFactory(val first: Provider<*>, val second: Provider<*>, val third: Provider<*>, val id: Int) : Factory<Any> {
    override fun get(): Any? {
        val dependency1 = first.get()
        val dependency2 = second.get()
        val dependency3 = third.get()
        return when (id) {
            0 -> com.fenrozo.android.service.short_task.c_2(dependency1 as Application, dependency2 as Map<Class<*>, com.fenrozo.android.service.short_task.a_2>, dependency3 as BuildInfo,)
            1 -> TogglesRepository(dependency1 as DispatchersFactory, dependency2 as TogglesStorage, dependency3 as TogglesConfig,)
            // Ids 2 and 4 take Gson from the second provider and the engine holder from the first,
            // while id 3 takes Gson from the first and the engine holder from the second.
            2 -> NavigationIntentChannelImpl(dependency3 as DispatchersFactory, dependency2 as Gson, dependency1 as FlutterEngineHolder,)
            3 -> NavigationResultChannelImpl(dependency3 as DispatchersFactory, dependency1 as Gson, dependency2 as FlutterEngineHolder,)
            4 -> NavigationStackChannel(dependency3 as DispatchersFactory, dependency2 as Gson, dependency1 as FlutterEngineHolder,)
            5 -> AppNavigator(dependency1 as ScreenRegistry, dependency2 as RouteMapper, dependency3 as ResultMapper,)
            else -> {
                // This is the fallback for every id outside 0 to 5, including negative ones.
                val factories = dependency1 as Set<TypeAdapterFactory>
                val entries = dependency2 as Set<TypeAdapterEntry>
                val buildInfo = dependency3 as BuildInfo
                val builder = GsonBuilder()
                // Single-type adapters are registered before the adapter factories, so both sets
                // must be supplied even if one is empty.
                entries.forEach { builder.registerTypeAdapter(it.type, it.adapter) }
                factories.forEach { builder.registerTypeAdapterFactory(it) }
                com.fenrozo.android.gson.e_2.a(builder, buildInfo.debugEnabled())
            }
        }
    }
}
