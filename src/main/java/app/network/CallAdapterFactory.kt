/*
 * Lets Retrofit service methods return Call<Result<T>> instead of throwing on errors. get handles
 * only that return type and hands back an adapter whose calls are ResultCall wrappers sharing
 * errorConverter. For any other type it returns null, so Retrofit tries its other factories.
 */
package app.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import result.Result
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CallAdapterFactory(
	val errorConverter: ErrorHandler
) : CallAdapter.Factory() {
	override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
		if (Call::class.java != getRawType(returnType)) {
			return null
		}
		if (returnType !is ParameterizedType) {
			throw IllegalStateException(
				"return type must be parameterized as "
						+ "Call<TypedResult<<Foo>> but was " + returnType
			)
		}
		val resultClass = Result::class.java
		val responseType = getParameterUpperBound(0, returnType)
		// For Call<Result<User>>, responseType is Result<User>, whose raw type matches, so the
		// body is parsed as User.
		return if (resultClass != getRawType(responseType)) {
			null
		} else object : CallAdapter<Any, Any> {
			/**
			 * The type inside Result, so the converter parses bodies into it and ResultCall wraps them.
			 */
			override fun responseType(): Type {
				return getParameterUpperBound(0, responseType as ParameterizedType)
			}

			override fun adapt(call: Call<Any>): Any {
				return ResultCall(call, errorConverter)
			}
		}
	}
}
