/*
 * Answers Flutter messages that manage an InstanceManager, replying with a one-element list on
 * success and a code, message, details list on failure. A Throwable that is not a PigeonError is
 * reported by its class name, its string form and a text joining its stack trace and cause, so
 * failures go back to the caller instead of out of the handler.
 */
package webview.pigeon

import android.util.Log
import app.bridge.StringUtils
import io.flutter.plugin.common.BasicMessageChannel.Reply as ReplyCallback
import app.plugin.InstanceManager
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler

// Kind 0 removes a single instance by identifier; any other kind clears the manager.
class InstanceManagerHandler(
    @JvmField val instanceManager: InstanceManager,
    @JvmField val kind: Int,
) : MessageHandler {
    /**
     * Both branches send exactly one reply per call, after the try/catch has built the list.
     */
    override fun handleInstanceCall(message: Any?, reply: ReplyCallback) {
        when (kind) {
            0 -> {
                // The identifier is the first element of the message list and must be a Long.
                val identifier = (message as List<Any?>)[0] as Long
                val list: List<Any?> = try {
                    // The finalization listener is checked before any lookup; if this throws,
                    // nothing is removed and the error is sent back.
                    instanceManager.checkFinalizationListener()
                    val instance = instanceManager.getInstance(identifier)
                    // A PlatformWebView is destroyed before its strong reference is dropped; any
                    // other instance is only released.
                    if (instance is PlatformWebView) {
                        instance.destroy()
                    }
                    // Only the strong entry is removed; identifiers, weak instances and weak
                    // references are not touched here.
                    instanceManager.strongInstances.remove(identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is PigeonError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            StringUtils.joinCause("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), e.cause)
                        )
                    }
                }
                reply.reply(list)
            }
            else -> {
                val list: List<Any?> = try {
                    // All four maps are cleared, so every identifier is forgotten, but no
                    // PlatformWebView is destroyed on this path.
                    instanceManager.identifiers.clear()
                    instanceManager.weakInstances.clear()
                    instanceManager.strongInstances.clear()
                    instanceManager.weakReferences.clear()
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is PigeonError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            StringUtils.joinCause("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), e.cause)
                        )
                    }
                }
                reply.reply(list)
            }
        }
    }
}
