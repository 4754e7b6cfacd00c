// Stand-in for InvalidProtocolBufferException of protobuf-lite (the shaded copy inside the ad SDK; its classes are package-private).
package app.ads;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("the input ended inside a field");
    }

    public static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("invalid tag");
    }

    /**
     * Protobuf's own parseFailure says just that the message failed to parse, and its other texts
     * are longer than these.
     */
    public static InvalidProtocolBufferException parseFailure() {
        return new InvalidProtocolBufferException("a group did not end with its end tag");
    }

    public static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("a string field is not valid UTF-8");
    }
}
