/*
 * Exposes the features as a List, in an order set by the implementation.
 */
package app.toggles.core

import app.toggles.model.Feature

/** Every feature toggle the app declares, with its current value. */
interface AppFeatures {
    val features: List<Feature<Any>>
}
