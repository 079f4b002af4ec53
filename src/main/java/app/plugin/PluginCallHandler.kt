package app.plugin

import android.util.Log
import app.channel.CallHandler
import app.converter.Reply

/**
 * kind 0 removes one record by id after loading the cache; any other kind clears all four cache
 * collections.
 */
class PluginCallHandler(val cache: Cache, val kind: Int) : CallHandler {
    override fun handle(data: Any?, reply: Reply) {
        when (kind) {
            0 -> {
                // Expects a list whose first element is a Long id; a different shape throws
                // outside the try, so no reply is sent.
                val id = (data as List<*>)[0] as Long
                val result = try {
                    // Loading comes before removal so the record is removed from the loaded state.
                    cache.load()
                    cache.records.remove(id)
                    listOf(null)
                } catch (e: Throwable) {
                    // Failures are replied through success as a three-element list; a CacheError
                    // keeps its own code, text and details.
                    when (e) {
                        is CacheError -> listOf(e.code, e.text, e.details)
                        else -> listOf(
                            e::class.java.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e),
                        )
                    }
                }
                // A one-element list holding null signals success to the caller.
                reply.success(result)
            }
            else -> {
                val result = try {
                    // A failure partway leaves earlier collections cleared and later ones
                    // untouched.
                    cache.items.clear()
                    cache.values.clear()
                    cache.records.clear()
                    cache.ids.clear()
                    listOf(null)
                } catch (e: Throwable) {
                    when (e) {
                        is CacheError -> listOf(e.code, e.text, e.details)
                        else -> listOf(
                            e::class.java.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e),
                        )
                    }
                }
                reply.success(result)
            }
        }
    }
}
