// Stand-in for Utf8 of protobuf-lite (the shaded copy inside the ad SDK; its classes are package-private).
package app.ads;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class Utf8 {
    // True when bytes[index, limit) is well-formed UTF-8.
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        try {
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes, index, limit - index));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
