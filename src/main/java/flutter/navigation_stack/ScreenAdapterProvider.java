/*
 * Builds a runtime type adapter factory that maps each NavigationIntent subtype to a string label,
 * so polymorphic navigation intents can be written and read by that type tag.
 */
package flutter.navigation_stack;

import com.fenrozo.android.remote.parse.adapter.RuntimeTypeAdapterFactory;

import dagger.internal.Factory;
import app.navigation.model.NavigationIntent;

/**
 * Регистрация полиморфных адаптеров.
 */
public final class ScreenAdapterProvider implements Factory {

    public static final class Holder {

        /**
         * The nested holder idiom creates this shared instance when Holder is first accessed.
         */
        public static final ScreenAdapterProvider instance = new ScreenAdapterProvider();
    }

    public ScreenAdapterProvider() {

    }

    @Override
    public final Object get() {

        RuntimeTypeAdapterFactory<NavigationIntent> factory = new RuntimeTypeAdapterFactory<>(NavigationIntent.class);

        factory.registerSubtype(NavigationIntent.PopScreen.class, "pop_screen");

        factory.registerSubtype(NavigationIntent.PushScreen.class, "push_screen");

        factory.registerSubtype(NavigationIntent.ReplaceScreen.class, "replace_screen");

        factory.registerSubtype(NavigationIntent.ResultFromScreen.class, "result_screen");

        // Back is registered under the label clear_stack, so JSON tagged with that label is read
        // as Back.
        factory.registerSubtype(NavigationIntent.Back.class, "clear_stack");

        return factory;
    }
}
