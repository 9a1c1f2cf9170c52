/*
 * Runs the stored transform with the input as its receiver and returns the result.
 */
package app.datastore.singleprocess

private class TransformAndWriteLambda<T : Any>(
    private val transform: suspend T.() -> T,
    private val input: T
) {
    suspend operator fun invoke(): T {
        return transform.invoke(input)
    }
}
