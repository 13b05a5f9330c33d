package com.obvadex.network.exception;

/**
 * A failed request: the server's code and message, the HTTP status for an HTTP error, or
 * {@link #NETWORK_ERROR} / {@link #PARSE_ERROR} when no usable answer came.
 */
public class ApiException extends Exception {

    public static final int NETWORK_ERROR = -1;
    public static final int PARSE_ERROR = -2;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
