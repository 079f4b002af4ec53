/*
 * Fills %s placeholders in a template without failing on bad arguments. Each argument is first
 * turned into a string, then substituted in order, and any leftovers are listed at the end.
 */
package app.bridge;

import java.util.logging.Level;
import java.util.logging.Logger;

import text.StringConcat;

public abstract class MessageFormatter {
    
    public static String format(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String strValue;
            // null becomes the text null. A toString that throws is logged as a warning and
            // replaced by a marker naming the object's class, its identity hash and the exception
            // class.
            if (arg == null) {
                strValue = "null";
            } else {
                try {
                    strValue = arg.toString();
                } catch (Exception e) {
                    String identity = StringUtils.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                    strValue = StringConcat.concat("<", identity, " threw ", e.getClass().getName(), ">");
                }
            }
            // The string replaces the argument in args itself, so an array passed by the caller
            // holds strings afterwards.
            args[i] = strValue;
        }
        
        // The capacity guess allows 16 characters per argument on top of the template.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int placeholderIdx = 0;
        int argIdx = 0;
        
        // The loop stops when the arguments run out or no %s remains: format("a %s b %s", 1) gives
        // "a 1 b %s", while format("x %s", 1, 2) gives "x 1 [2]".
        while (argIdx < args.length) {
            int nextPlaceholder = template.indexOf("%s", placeholderIdx);
            if (nextPlaceholder == -1) {
                break;
            }
            builder.append(template, placeholderIdx, nextPlaceholder);
            builder.append(args[argIdx]);
            argIdx++;
            placeholderIdx = nextPlaceholder + 2;
        }
        builder.append(template, placeholderIdx, template.length());
        
        // Arguments without a placeholder are appended in brackets
        if (argIdx < args.length) {
            builder.append(" [");
            builder.append(args[argIdx]);
            for (int j = argIdx + 1; j < args.length; j++) {
                builder.append(", ");
                builder.append(args[j]);
            }
            builder.append(']');
        }
        
        return builder.toString();
    }
}
