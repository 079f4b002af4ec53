package app.plugin;

import android.util.Log;

import app.bridge.StringUtils;
import io.flutter.plugin.common.BasicMessageChannel;
import webview.pigeon.PigeonError;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One host-api call of the camera plugin: index picks the call, the message is its argument list,
 * and the reply is the pigeon list form: [result] on success, [code, message, details] on failure.
 */
public abstract class PigeonHandler<A> implements BasicMessageChannel.MessageHandler {
    protected final A api;
    public final int index;

    protected PigeonHandler(A api, int index) {
        this.api = api;
        this.index = index;
    }

    /** Runs the call that index picks with the decoded arguments; returns its result. */
    protected abstract Object call(List<Object> args);

    @Override
    public void handleInstanceCall(Object message, BasicMessageChannel.Reply reply) {
        // A null message is taken as no arguments, so a call that reads one fails with
        // IndexOutOfBoundsException and is replied as an error.
        List<Object> args = message == null ? Collections.emptyList() : (List<Object>) message;
        List<Object> wrapped;
        try {
            // singletonList gives [result] even for a null result, so void calls reply [null].
            wrapped = Collections.singletonList(call(args));
        } catch (Throwable e) {
            wrapped = wrapError(e);
        }
        reply.reply(wrapped);
    }

    public static List<Object> wrapError(Throwable e) {
        if (e instanceof PigeonError) {
            PigeonError error = (PigeonError) e;
            // A PigeonError keeps its own code and details.
            return Arrays.asList(error.code, error.getMessage(), error.details);
        }
        // Any other throwable uses its class name as the code, and its stack trace and cause as
        // the details.
        return Arrays.asList(e.getClass().getSimpleName(), e.toString(),
                StringUtils.joinCause("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), e.getCause()));
    }

    /** An integer argument, which the codec hands over as Integer or Long. */
    protected static Long number(Object value) {
        // Integer and Long both widen to long; null stays null.
        return value == null ? null : ((Number) value).longValue();
    }
}
