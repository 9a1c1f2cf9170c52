/*
 * Builds one of twelve kinds of object from a single injected provider, picking the constructor by
 * the id fixed at construction. The provider's value is resolved on each get call and cast to
 * whatever that branch needs, so a provider wired to an id that expects another type fails with a
 * ClassCastException.
 */
package app.di

import android.app.Application
import androidx.compose.ui.platform.v_2
import analytics.AnalyticsSource
import appcontext.ContextHolder
import buildinfo.BuildInfo
import checks.NullChecks
import datarepository.DataRepository
import datasource.DataSource
import entrypoints.StorageEntryPoint
import entrypoints.StorageService
import dagger.internal.Factory
import featurebuilder.FeatureBuilder
import features.FeatureProvider
import app.flutter.StartUpChannelHandler
import app.flutter2.FlutterEngineHolder
import javax.inject.Provider
import interactors.ProfileInteractor
import interactors.SessionInteractor
import profile.ProfileSource
import resources.ResourceProvider
import services.AnalyticsService
import services.SettingsService
import services.TokenService
import services.TokenSource
import session.SessionSource
import settings.SettingsSource
import tasks.TasksRegistryImpl

class ServiceFactory(val provider: Provider<*>, val id: Int) : Factory<Any> {
    override fun get(): Any {
        val dependency = provider.get()
        return when (id) {
            0 -> {
                (dependency as BuildInfo).flavor()
                // The registry is built without arguments, whatever flavor the build info reports.
                TasksRegistryImpl()
            }
            1 -> ContextHolder(dependency as Application,)
            2 -> StartUpChannelHandler(dependency as FlutterEngineHolder,)
            3 -> FeatureProvider(dependency as FeatureBuilder,)
            4 -> DataRepository(dependency as DataSource,)
            5 -> SessionInteractor(dependency as SessionSource,)
            6 -> ProfileInteractor(dependency as ProfileSource,)
            7 -> SettingsService(dependency as SettingsSource,)
            8 -> AnalyticsService(dependency as AnalyticsSource,)
            9 -> TokenService(dependency as TokenSource,)
            10 -> {
                // The storage is taken from the application's entry point.
                val storage = (v_2.R0(v_2.a1(dependency as Application), StorageEntryPoint::class.java) as StorageEntryPoint).storage()
                // A null storage is stopped here before it can reach the service.
                NullChecks.checkNotNull(storage)
                StorageService(storage,)
            }
            else -> ResourceProvider(dependency as Application,)
        }
    }
}
