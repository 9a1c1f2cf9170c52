/*
 * Runs one of three jobs as a Callable, picked by action: 0 loads a named resource through
 * ResourceLoader using a ResourceHost's context, 1 decodes a stream, and any other value turns a
 * Bundle into a PushRequest handed to a factory's component. The two Any? constructor slots are
 * cast according to action, so callers must pair each action with matching types or call throws a
 * cast exception.
 */
package app.resource

import android.os.Bundle
import app.push.PushRequest
import shorttask.ShortTaskFactory
import com.fenrozo.android.service.short_task.ShortTaskJob
import java.io.InputStream
import java.util.concurrent.Callable

class BackgroundTask(
    val resourceHost: Any?,
    val action: Int,
    val path: Any?
) : Callable<Any?> {

    override fun call(): Any? {
        // The action decides what resourceHost and path hold.
        return when (action) {
            0 -> {
                val host = resourceHost as ResourceHost
                val name = path as String
                // With caching on, the cache key is the name prefixed with "asset_", e.g.
                // "logo.png" becomes "asset_logo.png"; with caching off it is null.
                if (host.cacheEnabled) {
                    ResourceLoader.load(host.context, name, "asset_$name")
                } else {
                    ResourceLoader.load(host.context, name, null)
                }
            }
            // Unlike action 0, path may be null here because the cast is to a nullable String.
            1 -> ResourceLoader.decode(resourceHost as InputStream, path as String?)
            else -> {
                val bundle = resourceHost as Bundle
                val factory = path as ShortTaskFactory
                deliverPush(bundle, factory)
            }
        }
    }

    /**
     * Returns SUCCESS as soon as deliver returns; any exception thrown by deliver escapes from
     * call instead.
     */
    private fun deliverPush(data: Bundle, factory: ShortTaskFactory): ShortTaskJob.Result {
        // getString yields null for a missing key, so the request can carry null id, title or
        // body.
        val id = data.getString("id")
        val title = data.getString("title")
        val body = data.getString("body")
        val request = PushRequest(id, title, body, pushData(data))

        factory.component.deliver(request)

        return ShortTaskJob.Result.SUCCESS
    }

    /**
     * Copies only these five keys and drops every other Bundle entry; a key whose value is null is
     * left out, so an empty Bundle gives an empty map.
     */
    private fun pushData(input: Bundle): Map<String, String> {
        val map = mutableMapOf<String, String>()

        input.getString("mp.action")?.let { map["mp.action"] = it }
        input.getString("mp.type")?.let { map["mp.type"] = it }
        input.getString("mp.value")?.let { map["mp.value"] = it }
        input.getString("url")?.let { map["url"] = it }
        input.getString("requiredDealer")?.let { map["requiredDealer"] = it }

        return map
    }
}
