package app.plugin

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler as CallHandler
import io.flutter.plugin.common.BasicMessageChannel.Reply
import webview.pigeon.PigeonError

/**
 * kind 0 removes one instance's strong reference by id; any other kind clears all four instance
 * manager collections.
 */
class PluginCallHandler(val instanceManager: InstanceManager, val kind: Int) : CallHandler {
    override fun handleInstanceCall(data: Any?, reply: Reply) {
        when (kind) {
            0 -> {
                // Expects a list whose first element is a Long id; a different shape throws
                // outside the try, so no reply is sent.
                val id = (data as List<*>)[0] as Long
                val result = try {
                    // The listener check comes before removal, so a failed check removes nothing.
                    instanceManager.checkFinalizationListener()
                    instanceManager.strongInstances.remove(id)
                    listOf(null)
                } catch (e: Throwable) {
                    // Failures are replied through success as a three-element list; a PigeonError
                    // keeps its own code, message and details.
                    when (e) {
                        is PigeonError -> listOf(e.code, e.message, e.details)
                        else -> listOf(
                            e::class.java.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e),
                        )
                    }
                }
                // A one-element list holding null signals success to the caller.
                reply.reply(result)
            }
            else -> {
                val result = try {
                    // A failure partway leaves earlier collections cleared and later ones
                    // untouched.
                    instanceManager.identifiers.clear()
                    instanceManager.weakInstances.clear()
                    instanceManager.strongInstances.clear()
                    instanceManager.weakReferences.clear()
                    listOf(null)
                } catch (e: Throwable) {
                    when (e) {
                        is PigeonError -> listOf(e.code, e.message, e.details)
                        else -> listOf(
                            e::class.java.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e),
                        )
                    }
                }
                reply.reply(result)
            }
        }
    }
}
