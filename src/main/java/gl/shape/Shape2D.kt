package gl.shape

/**
 * A class of 2-dimensional shapes.
 */
internal abstract class Shape2D : Shape() {
    /**
     * Each vertex is an x, y pair, so the vertex count is the float count divided by two.
     */
    val coordsPerVertex = 2
}
