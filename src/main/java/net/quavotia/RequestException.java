/*
 * Abstract checked exception; constructing one takes only a message.
 */
package net.quavotia;

public abstract class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
