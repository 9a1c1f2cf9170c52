/*
 * Builds, once on first use of the object, a table that maps fractions of fling time to fractions
 * of distance by sampling a pair of cubic curves at even steps. computeFlingResult reads the table
 * by linear interpolation and returns the distance fraction and the slope between neighbouring
 * samples, which FlingDecay uses as its distance and velocity coefficients.
 */
package fling

object FlingCurve {
    /**
     * Entry i holds the distance fraction at time fraction i / SPLINE_SIZE, giving SPLINE_SIZE + 1
     * entries.
     */
    val splineTable: FloatArray = FloatArray(SPLINE_SIZE + 1)

    init {
        // Bisects the curve parameter for each sample; the lower bounds carry over between samples
        val xCoords = FloatArray(SPLINE_SIZE + 1)
        var minX = 0.0f
        var minY = 0.0f

        for (i in 0 until SPLINE_SIZE) {
            val t = i.toFloat() / SPLINE_SIZE
            var tEnd = 1.0f
            var currentT = 0.0f
            var invT = 0.0f
            var coef = 0.0f
            var cube = 0.0f

            while (true) {
                currentT = (tEnd - minX) / 2f + minX
                invT = 1f - currentT
                coef = currentT * 3f * invT
                cube = currentT * currentT * currentT
                val bezier = (currentT * P2 + invT * P1) * coef + cube

                if (Math.abs(bezier - t) < ERROR) break

                if (bezier > t) tEnd = currentT else minX = currentT
            }
            // Evaluates the second curve at the parameter the search settled on, reusing invT,
            // coef and cube from its last pass.
            splineTable[i] = (invT * START_TENSION + currentT) * coef + cube

            tEnd = 1.0f
            while (true) {
                currentT = (tEnd - minY) / 2f + minY
                invT = 1.0f - currentT
                coef = currentT * 3.0f * invT
                cube = currentT * currentT * currentT
                val bezier = (invT * START_TENSION + currentT) * coef + cube

                if (Math.abs(bezier - t) < ERROR) break

                if (bezier > t) tEnd = currentT else minY = currentT
            }
            xCoords[i] = (currentT * P2 + invT * P1) * coef + cube
        }
        xCoords[SPLINE_SIZE] = 1.0f
        // The loop stops at SPLINE_SIZE - 1, so the end samples are set directly, and a finished
        // fling covers the full distance.
        splineTable[SPLINE_SIZE] = 1.0f
    }

    const val START_TENSION = 0.5f
    const val P1 = 0.175f
    const val P2 = 0.35000002f
    const val ERROR = 1.0E-5
    const val SPLINE_SIZE = 100

    data class FlingResult(val distanceCoefficient: Float, val velocityCoefficient: Float)

    fun computeFlingResult(inputFraction: Float): FlingResult {
        /**
         * Truncates to the lower sample: 0.255 gives index 25 and interpolates between entries 25
         * and 26, while any fraction of 1 or more skips the branch and returns distance 1 with
         * velocity 0.
         */
        val index = (inputFraction * SPLINE_SIZE).toInt()
        var distanceCoefficient = 1.0f
        var velocityCoefficient = 0.0f

        if (index < SPLINE_SIZE) {
            val mu = index.toFloat() / SPLINE_SIZE
            val nextMu = (index + 1).toFloat() / SPLINE_SIZE
            val startDistance = splineTable[index]
            val distanceDiff = splineTable[index + 1] - startDistance
            val muDiff = nextMu - mu
            
            // muDiff is 1 / SPLINE_SIZE, so the slope is the difference between neighbouring
            // entries times 100.
            velocityCoefficient = distanceDiff / muDiff
            distanceCoefficient = startDistance + (inputFraction - mu) * velocityCoefficient
        }

        return FlingResult(distanceCoefficient, velocityCoefficient)
    }
}
