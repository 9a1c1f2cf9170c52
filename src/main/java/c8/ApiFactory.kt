/*
 * Hides Retrofit behind ApiFactory; RetrofitAdapter returns whatever retrofit.create builds for
 * the service interface.
 */
package c8

/** Creates the backend's API services. */
interface ApiFactory {
    fun <T> create(service: Class<T>): T?
}

/** An [ApiFactory] over [retrofit]. */
class RetrofitAdapter(private val retrofit: retrofit2.Retrofit) : ApiFactory {
    override fun <T> create(service: Class<T>): T? = retrofit.create(service)
}
