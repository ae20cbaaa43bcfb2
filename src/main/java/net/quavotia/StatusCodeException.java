/*
 * IOException for responses with a status code; the three-argument form gives messages like "Not
 * Found, status code: 404".
 */
package net.quavotia;

import java.io.IOException;

public final class StatusCodeException extends IOException {

    public StatusCodeException(String message) {
        super(message);
    }

    public StatusCodeException(int statusCode, String responseAsString, IOException e) {
        super(responseAsString + ", status code: " + statusCode, e);
    }
}
