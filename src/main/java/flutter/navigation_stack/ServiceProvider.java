/*
 * One Dagger factory class serves three bindings: the int id given at construction picks which
 * object get() builds from the three providers. Id 0 builds a NavigationStackChannel, id 1 a
 * FlutterEngineStartup, and any other id a SplashBootstrap. The role of each provider slot changes
 * with the id. Each call to get() reads the providers again and returns a new instance.
 */
package flutter.navigation_stack;

import app.deeplink2.DeepLinkFactory;
import app.flutter2.FlutterEngineHolder;
import com.google.gson.Gson;
import connection.Connection;
import dispatchers.DispatchersFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import splash.mvi.SplashBootstrap;
import startup.FlutterEngineStartup;
import user.UserInteractor;

import java.util.Set;

public final class ServiceProvider implements Factory {

    /**
     * Fixed at construction; every id other than 0 and 1 falls through to the default branch.
     */
    public final int id;
    public final Provider firstSource;
    public final Provider secondSource;
    public final Provider thirdSource;

    public ServiceProvider(final Provider firstSource,
                           final Provider secondSource,
                           final Provider thirdSource,
                           final int id) {

        this.id = id;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    @Override
    public final Object get() {

        // The id selects which dependency is built from the three sources.
        switch (this.id) {
            case 0: {
                // The sources supply Gson, the engine holder and then the dispatchers, but the
                // constructor takes the dispatchers first.
                Gson gson = (Gson) this.firstSource.get();
                FlutterEngineHolder engineHolder = (FlutterEngineHolder) this.secondSource.get();
                DispatchersFactory dispatchers = (DispatchersFactory) this.thirdSource.get();
                return new NavigationStackChannel(dispatchers, gson, engineHolder);
            }
            case 1: {
                FlutterEngineHolder engineHolder = (FlutterEngineHolder) this.firstSource.get();
                Set set = (Set) this.secondSource.get();
                Connection connection = (Connection) this.thirdSource.get();
                return new FlutterEngineStartup(engineHolder, set, connection);
            }
            default: {
                // The first source must yield a non-null Boolean; a null would throw
                // NullPointerException on unboxing.
                return new SplashBootstrap(((boolean)(Boolean) this.firstSource.get()),
                        ((UserInteractor) this.secondSource.get()),
                        ((DeepLinkFactory) this.thirdSource.get()));
            }
        }
    }
}
