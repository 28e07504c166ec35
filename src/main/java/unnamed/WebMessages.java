/*
 * Static helpers: create wraps a string and optional ports in a new WebMessage, and noOp does
 * nothing.
 */
package unnamed;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

/**
 * Helpers for {@link WebMessage} creation.
 */
public abstract class WebMessages {
    public static WebMessage create(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }

    public static void noOp() {

    }
}
