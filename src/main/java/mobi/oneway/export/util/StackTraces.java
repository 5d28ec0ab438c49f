/*
 * Renders a throwable's printed stack trace, causes included, as one string for use in log
 * messages.
 */
package mobi.oneway.export.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraces {

    public static String toText(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
