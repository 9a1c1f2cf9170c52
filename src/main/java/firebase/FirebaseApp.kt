/*
 * Joins name and application id with "+": "a" and "b" give "a+b".
 */
package firebase

/** FirebaseApp: [persistenceKey] names its stored data. */
class FirebaseApp(val name: String, val applicationId: String) {
    val persistenceKey: String get() = "$name+$applicationId"
}
