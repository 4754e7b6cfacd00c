/*
 * Decodes protocol buffer wire format directly from a byte array. Each reader takes a start
 * offset, returns the offset just past what it read, and leaves the value in the shared Registers:
 * int1 for 32-bit varints, long1 for 64-bit ones, object1 for strings and byte runs. A caller must
 * take the value before the next read, because that read overwrites it. The group cases of
 * skipField and readUnknownField recurse.
 */
package app.wire;

import java.nio.charset.StandardCharsets;

import app.ads.ByteString;
import app.ads.IntArrayList;
import app.ads.InvalidProtocolBufferException;
import app.ads.ProtobufList;
import app.ads.Registers;
import app.ads.UnknownFieldSetLite;
import app.ads.Utf8;

public final class WireDecoder {

  /**
   * Reads the value at position, then keeps reading while the next tag equals tag, stopping early
   * once limit is reached. It returns the offset of the first differing tag, not past it, so the
   * caller can read that tag again. For example, tag 8 over 05 08 07 10 adds 5 and 7 and returns
   * the offset of 10.
   */
  public static int readRepeatedVarint32(
    int tag,
    byte[] data,
    int position,
    int limit,
    ProtobufList output,
    Registers context)
  {
    IntArrayList intList = (IntArrayList) output;
    int endPosition = readVarint32(data, position, context);
    while (true) {
      int value = context.int1;
      intList.addInt(value);
      if (endPosition >= limit) {
        return endPosition;
      }
      int startPosition = readVarint32(data, endPosition, context);
      if (tag != context.int1) {
        break;
      }
      endPosition = readVarint32(data, startPosition, context);
    }
    return endPosition;
  }

  public static int readPackedVarint32(
    byte[] buffer,
    int pos,
    ProtobufList list,
    Registers context)
    throws InvalidProtocolBufferException
  {
    // The list must be an IntArrayList, or the cast throws.
    IntArrayList intList = (IntArrayList) list;
    // Reads the byte length of the run; end is where it ends. E.g. length 3 over bytes 01 96 01
    // gives values 1 and 150.
    pos = readVarint32(buffer, pos, context);
    int end = context.int1 + pos;
    while (pos < end) {
      pos = readVarint32(buffer, pos, context);
      int value = context.int1;
      intList.addInt(value);
    }
    // A last varint that runs past end stops the loop beyond it and is rejected here.
    if (pos != end) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
    return pos;
  }

  public static int skipField(
    int tag,
    byte[] data,
    int position,
    int limit,
    Registers context)
    throws InvalidProtocolBufferException
  {
    // A field number of zero, meaning any tag below 8, is rejected.
    if (tag >>> 3 == 0) {
      throw InvalidProtocolBufferException.invalidTag();
    }
    // The low three bits give the wire type: 0 is a varint, 1 is eight fixed bytes, 2 is
    // length-prefixed, 3 starts a group and 5 is four fixed bytes. Types 4, 6 and 7 fall to the
    // default and throw.
    int type = tag & 7;
    switch (type) {
      case 0:
        return readVarint64(data, position, context);
      case 1:
        return position + 8;
      case 2:
        return readVarint32(data, position, context) + context.int1;
      case 3: {
        // The end tag keeps the field number and sets wire type 4; for example, 0x0B becomes 0x0C.
        // Nested fields are skipped recursively until that tag appears.
        int endTag = tag & ~7 | 4;
        int value = 0;
        while (position < limit) {
          position = readVarint32(data, position, context);
          value = context.int1;
          if (value == endTag) {
            break;
          }
          position = skipField(value, data, position, limit, context);
        }
        // Running out of input before the end tag, or skipping past limit, is a parse failure.
        if (position > limit || value != endTag) {
          throw InvalidProtocolBufferException.parseFailure();
        }
        return position;
      }
      case 5:
        return position + 4;
      default:
        throw InvalidProtocolBufferException.invalidTag();
    }
  }

  public static int readUnknownField(
    int tag,
    byte[] data,
    int position,
    int limit,
    UnknownFieldSetLite builder,
    Registers context)
    throws InvalidProtocolBufferException
  {
    if (tag >>> 3 == 0) {
      throw InvalidProtocolBufferException.invalidTag();
    }
    int type = tag & 7;
    switch (type) {
      case 0: {
        // Each branch stores the value under the full tag and returns the offset past it,
        // following the same steps as skipField.
        int pos = readVarint64(data, position, context);
        builder.storeField(tag, context.long1);
        return pos;
      }
      case 1: {
        builder.storeField(tag, readFixed64(data, position));
        return position + 8;
      }
      case 2: {
        position = readVarint32(data, position, context);
        int length = context.int1;
        // Zero length stores ByteString.EMPTY rather than slicing the buffer.
        builder.storeField(tag, length == 0 ? ByteString.EMPTY : ByteString.copyFrom(data, position, length));
        return position + length;
      }
      case 3: {
        // The fields inside a group collect in their own set, which is stored as one value under
        // the start tag.
        UnknownFieldSetLite buffer = UnknownFieldSetLite.newInstance();
        int endTag = tag & ~7 | 4;
        int value = 0;
        while (position < limit) {
          position = readVarint32(data, position, context);
          value = context.int1;
          if (value == endTag) {
            break;
          }
          position = readUnknownField(value, data, position, limit, buffer, context);
        }
        if (position > limit || value != endTag) {
          throw InvalidProtocolBufferException.parseFailure();
        }
        builder.storeField(tag, buffer);
        return position;
      }
      case 5: {
        builder.storeField(tag, readFixed32(data, position));
        return position + 4;
      }
      default:
        throw InvalidProtocolBufferException.invalidTag();
    }
  }

  /**
   * Continues a varint whose first byte, passed as firstByte, had its high bit set; position is the
   * second byte. E.g. 96 01 gives 0x16 | 1 << 7 = 150.
   */
  public static int readVarint32Slow(
    int firstByte,
    byte[] data,
    int position,
    Registers context)
  {
    // A byte with its high bit clear is non-negative as a Java byte and ends the varint. Until
    // such a byte appears, each 7-bit group is OR-ed in 7 bits higher than the last.
    int result = firstByte & 0x7f;
    int newPosition = position + 1;
    byte current = data[position];
    if (current >= 0) {
      context.int1 = result | current << 7;
      return newPosition;
    }
    result |= (current & 0x7f) << 7;
    current = data[newPosition++];
    if (current >= 0) {
      context.int1 = result | current << 14;
      return newPosition;
    }
    result |= (current & 0x7f) << 14;
    current = data[newPosition++];
    if (current >= 0) {
      context.int1 = result | current << 21;
      return newPosition;
    }
    result |= (current & 0x7f) << 21;
    current = data[newPosition++];
    if (current >= 0) {
      context.int1 = result | current << 28;
      return newPosition;
    }
    // Only the low four bits of the fifth byte fit in an int, and the rest shift out. The ten-byte
    // encoding of -1 is already 0xFFFFFFFF after five bytes, and the loop skips the remaining
    // five.
    result |= (current & 0x7f) << 28;
    // Skip the remaining bytes of an over-long varint
    while (true) {
      int next = newPosition + 1;
      if (data[newPosition] >= 0) {
        context.int1 = result;
        return next;
      }
      newPosition = next;
    }
  }

  public static int readVarint32(
    byte[] data,
    int position,
    Registers context)
  {
    int newPosition = position + 1;
    byte firstByte = data[position];

    // Values 0 to 127 take one byte and return here.
    if (firstByte >= 0) {
      context.int1 = firstByte;
      return newPosition;
    }

    return readVarint32Slow(firstByte, data, newPosition, context);
  }

  public static int readVarint64(
    byte[] data,
    int position,
    Registers context)
  {
    int index = position + 1;
    // The byte is sign-extended, so it is masked with 0x7f before OR-ing; for example, AC 02 gives
    // 0x2C | 2 << 7 = 300.
    long firstByte = data[position];
    if (firstByte >= 0L) {
      context.long1 = firstByte;
      return index;
    }
    byte value = data[index++];
    long result = firstByte & 0x7fL | (long) (value & 0x7f) << 7;
    int shift = 7;
    // Each further byte lands 7 bits higher until one with its high bit clear ends the value.
    while (value < 0) {
      value = data[index++];
      shift += 7;
      result |= (long) (value & 0x7f) << shift;
    }
    context.long1 = result;
    return index;
  }

  public static int readString(
    byte[] buffer,
    int pos,
    Registers context)
  {
    pos = readVarint32(buffer, pos, context);
    int len = context.int1;
    // Zero length gives "" without decoding. Other bytes are decoded as UTF-8 with no check, so
    // malformed sequences become replacement characters.
    if (len == 0) {
      context.object1 = "";
      return pos;
    }
    context.object1 = new String(buffer, pos, len, StandardCharsets.UTF_8);
    return pos + len;
  }

  public static int readStringRequireUtf8(
    byte[] buffer,
    int pos,
    Registers context)
    throws InvalidProtocolBufferException
  {
    // Works like readString but throws on invalid UTF-8 instead of replacing it.
    pos = readVarint32(buffer, pos, context);
    int len = context.int1;
    if (len == 0) {
      context.object1 = "";
      return pos;
    }
    int newPos = pos + len;
    // Checking first leaves context.object1 unchanged when the field is rejected.
    boolean validUtf8 = Utf8.isValidUtf8(buffer, pos, newPos);
    if (!validUtf8) {
      throw InvalidProtocolBufferException.invalidUtf8();
    }
    context.object1 = new String(buffer, pos, len, StandardCharsets.UTF_8);
    return newPos;
  }

  /**
   * Reads four bytes little-endian, with the first byte least significant: 01 02 00 00 gives
   * 0x0201 = 513. Masking with 255 stops sign extension from filling the upper bits.
   */
  public static int readFixed32(byte[] data, int startIndex) {
    return
      ( data[startIndex++] & 255)
      | ( ( data[startIndex++] & 255) << 8)
      | ( ( data[startIndex++] & 255) << 16)
      | ( ( data[startIndex++] & 255) << 24);
  }

  /**
   * The byte run, not a String, goes into context.object1; zero length stores ByteString.EMPTY.
   */
  public static int readBytes(
    byte[] buffer,
    int position,
    Registers context)
  {
    int bytesOffset = readVarint32(buffer, position, context);
    int len = context.int1;
    if (len == 0) {
      context.object1 = ByteString.EMPTY;
      return bytesOffset;
    }
    context.object1 = ByteString.copyFrom(buffer, bytesOffset, len);
    return bytesOffset + len;
  }

  /**
   * Uses the same layout as readFixed32 over eight bytes. Masking with 255L makes each term a
   * long, so shifts of 32 and above keep their bits instead of wrapping as int shifts do.
   */
  public static long readFixed64(byte[] data, int startIndex) {
    return 0L |
        data[startIndex++] & 255L |
        (0L | ( data[startIndex++] & 255L) << 8) |
        (0L | ( data[startIndex++] & 255L) << 16) |
        (0L | ( data[startIndex++] & 255L) << 24) |
        (0L | ( data[startIndex++] & 255L) << 32) |
        (0L | ( data[startIndex++] & 255L) << 40) |
        (0L | ( data[startIndex++] & 255L) << 48) |
        (0L | ( data[startIndex++] & 255L) << 56);
  }
}
