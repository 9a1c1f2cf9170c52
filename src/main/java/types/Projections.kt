/*
 * Projection pairs a type with one of three variances. SimpleProjection is its data-class form, so
 * two projections with equal type and variance are equal and share a hash code.
 */
package types

/** kotlin-reflect's KotlinType. */
interface TypeExpression

/** kotlin-reflect's type attributes of an erasure. */
interface TypeAttributeSet

/** kotlin-reflect's TypeParameterUpperBoundEraser. */
interface UpperBoundEraser

/** kotlin-reflect's Variance. */
enum class ProjectionVariance { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** kotlin-reflect's TypeProjection: a type with its variance. */
interface Projection {
    val type: TypeExpression
    val variance: ProjectionVariance
}

/** kotlin-reflect's TypeProjectionImpl. */
data class SimpleProjection(override val type: TypeExpression, override val variance: ProjectionVariance) : Projection
