/*
 * Immutable pair of fitted coefficients and a confidence value for that fit.
 */
package utils

data class PolynomialFit(val coefficients: List<Float>, val confidence: Float)
