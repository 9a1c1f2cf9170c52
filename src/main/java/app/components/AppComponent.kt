package app.components

import app.flutter2.FlutterEngineHolder
import app.components.core.Component
import connection.Connection

/**
 * Application DI component.
 */
interface AppComponent : Component{

    /**
     * Each accessor returns the type declared here, whatever its name suggests.
     */
    val router: Connection

    val preferences: FlutterEngineHolder

}
