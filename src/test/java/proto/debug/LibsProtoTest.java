package proto.debug;

import static org.junit.Assert.assertEquals;

import app.ads.AdProtoMessage;

import org.junit.Test;

public class LibsProtoTest {
    public static class Inner extends AdProtoMessage {
        public String name = "x";
    }

    public static class Outer extends AdProtoMessage {
        public String adUnitId = "a\"b\n";
        public long[] ids = {1, 2};
        public byte[] raw = {'A', (byte) 0xff, '"', '\\'};
        public String note = new String(new char[201]).replace('\0', 'y');
        public Inner inner = new Inner();
        public Inner missing;
        public int cachedSize = 9;
        public static int constant = 3;
        public String hidden_ = "h";
        private int level = 7;

        public void setLevel(int level) { this.level = level; }
        public boolean hasLevel() { return true; }
        public int getLevel() { return level; }
    }

    @Test
    public void printsFieldsNestedMessagesAndEscapes() throws Exception {
        StringBuffer out = new StringBuffer();
        ProtoTextPrinter.dumpValue("outer", new Outer(), new StringBuffer(), out);
        String y200 = new String(new char[200]).replace('\0', 'y');
        assertEquals("outer <\n  ad_unit_id: \"a\\u0022b\\u000a\"\n  ids: 1\n  ids: 2\n  raw: \"A\\377\\\"\\\\\"\n  note: \"" + y200 + "[...]\"\n"
                + "  inner <\n    name: \"x\"\n  >\n  level: 7\n>\n", out.toString());
        assertEquals("ad_unit_id", ProtoTextPrinter.toSnakeCase("AdUnitId"));
    }
}
