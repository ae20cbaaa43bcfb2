/*
 * RequestException subtype built from a message alone.
 */
package net.quavotia;

public final class InvalidRequestException extends RequestException {

    public InvalidRequestException(String message) {
        super(message);
    }
}
