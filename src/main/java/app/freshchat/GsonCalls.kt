package app.freshchat

import com.google.gson.Gson

/** Gson's fromJson in its shrunk form, class first. */
internal fun <T> Gson.c(type: Class<T>, json: String): T = fromJson(json, type)
