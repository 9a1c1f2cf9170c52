/*
 * Application class that lazily builds one AppComponentImpl, shared by getComponent and onCreate.
 * On start it injects itself into that component and then runs the delegate's initializer against
 * the delegate's application.
 */
package ru.valtenia

import base.BaseApplication
import component.ComponentProvider
import delegate.DelegateHolder
import di.AppComponent
import app.component.AppComponentImpl

class ValteniaApp : BaseApplication(), ComponentProvider<AppComponent> {

    lateinit var onCreateDelegate: DelegateHolder

    /**
     * The default lazy is synchronized, so a call to getComponent before onCreate still yields
     * this same instance.
     */
    private val componentLazy = lazy { AppComponentImpl(this) }

    override fun getComponent(): AppComponent {
        return componentLazy.value
    }

    override fun onCreate() {
        super.onCreate()

        componentLazy.value.injectApp(this)

        // onCreateDelegate is lateinit, so it must be set by the injection above or this line
        // throws UninitializedPropertyAccessException.
        onCreateDelegate.initializer.initialize(onCreateDelegate.application)
    }
}
