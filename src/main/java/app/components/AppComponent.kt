/*
 * Exposes a startup Connection and a FlutterEngineHolder as members of this Component.
 */
package app.components

import app.flutter2.FlutterEngineHolder
import app.components.core.Component
import connection.Connection

/**
 * Application DI component.
 */
interface AppComponent : Component{

    val startUpChannel: Connection

    val flutterEngineHolder: FlutterEngineHolder

}
