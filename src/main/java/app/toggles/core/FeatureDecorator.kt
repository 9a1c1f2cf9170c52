/*
 * Always returns a Feature<Any>, whatever the type of the input.
 */
package app.toggles.core

import app.toggles.model.Feature

/** Wraps a feature, for example so that its value comes from somewhere else. */
interface FeatureDecorator {
    fun decorate(feature: Feature<*>): Feature<Any>
}
