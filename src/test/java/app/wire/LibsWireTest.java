/*
 * Exercises the array-based protobuf wire decoder. Each read method takes a buffer and a start
 * offset and returns the offset just past what it consumed. The decoded value is left in a field
 * of the shared Registers object: int1, long1 or object1. The test covers varints, strings, bytes,
 * packed lists, skipping, unknown groups and little-endian fixed-width reads.
 */
package app.wire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.ads.ByteString;
import app.ads.IntArrayList;
import app.ads.InvalidProtocolBufferException;
import app.ads.Registers;
import app.ads.UnknownFieldSetLite;

import org.junit.Test;

public class LibsWireTest {
    /**
     * Narrows each int to a byte, so unsigned wire bytes such as 0x96 can be written as plain
     * literals.
     */
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    @Test
    public void varintsAndLengthDelimitedFields() throws Exception {
        Registers r = new Registers();
        assertEquals(1, WireDecoder.readVarint32(b(0x7f), 0, r));
        assertEquals(127, r.int1);
        // Reading starts at offset 1. 0x96 gives low seven bits 0x16 = 22, and its set top bit
        // means another byte follows. 0x01 adds 1 << 7 = 128, so the value is 150 and the next
        // offset is 3.
        assertEquals(3, WireDecoder.readVarint32(b(0, 0x96, 0x01), 1, r));
        assertEquals(150, r.int1);
        assertEquals(5, WireDecoder.readVarint32(b(0x80, 0x80, 0x80, 0x80, 0x01), 0, r));
        assertEquals(1 << 28, r.int1);
        // Minus one takes ten bytes because negative int32 values are sign-extended to 64 bits.
        // readVarint32 consumes all ten bytes and keeps the low 32 bits.
        byte[] minusOne = b(0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01);
        assertEquals(10, WireDecoder.readVarint32(minusOne, 0, r));
        assertEquals(-1, r.int1);
        assertEquals(10, WireDecoder.readVarint64(minusOne, 0, r));
        assertEquals(-1L, r.long1);
        assertEquals(2, WireDecoder.readVarint64(b(0xac, 0x02), 0, r));
        assertEquals(300L, r.long1);

        assertEquals(4, WireDecoder.readString(b(3, 'a', 'b', 'c'), 0, r));
        assertEquals("abc", r.object1);
        assertEquals(1, WireDecoder.readStringRequireUtf8(b(0), 0, r));
        assertEquals("", r.object1);
        r.object1 = null;
        // 0xc3 followed by 0x28 is not valid UTF-8, so the strict reader throws and must leave
        // object1 untouched.
        try { WireDecoder.readStringRequireUtf8(b(2, 0xc3, 0x28), 0, r); fail(); } catch (InvalidProtocolBufferException expected) { }
        assertNull(r.object1);
        assertEquals(3, WireDecoder.readBytes(b(2, 9, 8), 0, r));
        assertArrayEquals(b(9, 8), ((ByteString) r.object1).toByteArray());

        IntArrayList list = new IntArrayList();
        assertEquals(4, WireDecoder.readPackedVarint32(b(3, 1, 0x96, 0x01), 0, list, r));
        assertEquals(2, list.size());
        assertEquals(150, list.getInt(1));
        // The declared length 2 ends inside the varint started by 0x96, so the packed read must
        // reject the field.
        try { WireDecoder.readPackedVarint32(b(2, 1, 0x96, 0x01), 0, new IntArrayList(), r); fail(); } catch (InvalidProtocolBufferException expected) { }

        // Tag 0x0a is field 1 with wire type 2, so the skip reads length 2 and jumps past both
        // payload bytes to offset 3, before the trailing 0x08.
        assertEquals(3, WireDecoder.skipField(0x0a, b(2, 7, 7, 0x08), 0, 4, r));
        // Wire type 7 is undefined, so skipping a field with it throws.
        try { WireDecoder.skipField(0x07, b(0), 0, 1, r); fail(); } catch (InvalidProtocolBufferException expected) { }
        UnknownFieldSetLite fields = UnknownFieldSetLite.newInstance();
        // Tag 11 is field 1 start-group. The group holds tag 8 (field 1 varint) with value 5 and
        // ends at 0x0c, the matching end-group tag. The group is stored as a nested field set in
        // values.
        assertEquals(3, WireDecoder.readUnknownField(11, b(0x08, 0x05, 0x0c), 0, 3, fields, r));
        UnknownFieldSetLite group = (UnknownFieldSetLite) fields.values.get(0);
        assertEquals(Integer.valueOf(8), group.tags.get(0));
        assertEquals(5L, group.values.get(0));
        // Fixed-width values are little-endian, so the first byte is the lowest: 1, 2, 3, 4 reads
        // as 0x04030201.
        assertEquals(0x04030201, WireDecoder.readFixed32(b(1, 2, 3, 4), 0));
        assertEquals(0x8000000000000001L, WireDecoder.readFixed64(b(1, 0, 0, 0, 0, 0, 0, 0x80), 0));
    }
}
