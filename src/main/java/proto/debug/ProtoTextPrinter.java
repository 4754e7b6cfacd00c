/*
 * Writes an AdProtoMessage and everything nested in it as indented name/value text by reflection.
 * dumpValue recurses: a message prints as a "name <" ... ">" block whose contents come from its
 * public instance fields and from set/has/get method trios, while any other value prints as one
 * "name: value" line with strings and byte arrays escaped. toSnakeCase turns each Java name into
 * the printed name. The indent buffer grows by two spaces per named nested message and is cut back
 * on exit, so one buffer must be passed through the whole recursion.
 */
package proto.debug;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.ads.AdProtoMessage;

public class ProtoTextPrinter {
  /**
   * indent holds the current indentation and out receives the text. Null values print nothing. A
   * null name prints a message's fields without the enclosing "name <" and ">" lines.
   */
  public static void dumpValue(String name, Object value, StringBuffer indent, StringBuffer out) throws IllegalAccessException, InvocationTargetException {
    if (value == null) return;
    if (value instanceof AdProtoMessage) {
      int oldIndentLength = indent.length();

      if (name != null) {
          out.append(indent);
          out.append(toSnakeCase(name));
          out.append(" <\n");
          indent.append("  ");
      }

      Class<?> cls = value.getClass();

      // cachedSize, static fields and names that begin or end with an underscore are skipped; an
      // array other than byte[] prints one entry per element under the field's name, and a null
      // array prints nothing.
      for (Field field : cls.getFields()) {
        int mods = field.getModifiers();
        String fieldName = field.getName();
        if (!"cachedSize".equals(fieldName) &&
            (mods & Modifier.PUBLIC) == Modifier.PUBLIC &&
            (mods & Modifier.STATIC) != Modifier.STATIC &&
            !fieldName.startsWith("_") &&
            !fieldName.endsWith("_")) {
          Class<?> fieldType = field.getType();
          Object fieldValue = field.get(value);
          if (fieldType.isArray() &&
              fieldType.getComponentType() != byte.class) {
            int length = fieldValue == null ? 0 : Array.getLength(fieldValue);
            for (int i = 0; i < length; ++i) {
              Object elem = Array.get(fieldValue, i);
              dumpValue(fieldName, elem, indent, out);
            }
          } else {
            dumpValue(fieldName, fieldValue, indent, out);
          }
        }
      }
      // Values reachable only through methods are found from each setX: X prints only when both
      // hasX and getX exist and hasX returns true.
      Method[] methods = cls.getMethods();
      for (int i = 0, l = methods.length; i < l; i++) {
        Method method = methods[i];
        String methodName = method.getName();
        if (methodName.startsWith("set")) {
          String field = methodName.substring(3);
          Method hasMethod;
          try {
            hasMethod = cls.getMethod("has" + field);
          } catch (NoSuchMethodException ex) {
            continue;
          }
          Boolean hasValue = (Boolean)hasMethod.invoke(value);
          if (hasValue) {
            Method getter;
            try {
              getter = cls.getMethod("get" + field);
            } catch (NoSuchMethodException ex) {
              continue;
            }
            dumpValue(field, getter.invoke(value), indent, out);
          }
        }
      }

      if (name != null) {
        // Resetting to oldIndentLength undoes the two-space indent added above.
        indent.setLength(oldIndentLength);
        out.append(indent);
        out.append(">\n");
      }
    } else {
      String field = toSnakeCase(name);
      out.append(indent);
      out.append(field);
      out.append(": ");
      if (value instanceof String) {
        String stringValue = (String)value;
        // Strings that do not start with "http" and run past 200 chars are cut to the first 200
        // plus "[...]"; http strings print in full.
        if (!stringValue.startsWith("http") && stringValue.length() > 200) {
          stringValue = stringValue.substring(0, 200) + "[...]";
        }
        int len = stringValue.length();
        StringBuilder builder = new StringBuilder(len);
        for (int i = 0; i < len; ++i) {
          char c = stringValue.charAt(i);
          if (c >= ' ' && c <= '~' && c != '"' && c != '\'') {
            builder.append(c);
          } else {
            builder.append(String.format("\\u%04x", (int)c));
          }
        }
        stringValue = builder.toString();

        out.append("\"");
        out.append(stringValue);
        out.append("\"");
      } else if (value instanceof byte[]) {
        byte[] bytes = (byte[])value;
        out.append('"');
        for (int i = 0; i < bytes.length; i++) {
          // Masking gives 0 to 255; backslash and quote get a backslash before them, and other
          // bytes outside 32 to 126 print as three-digit octal, so byte 10 prints as \012.
          int c = bytes[i] & 0xFF;
          boolean escape = (c == '\\' || c == '"');
          if (escape) out.append('\\');
          if (!escape && (c < ' ' || c >= 127)) {
            out.append(String.format("\\%03o", c));
          } else {
            out.append((char)c);
          }
        }
        out.append('"');
      } else {
        out.append(value);
      }
      out.append("\n");
    }
  }

  /**
   * Lowercases the first char and puts an underscore before each later uppercase letter:
   * "ImageUrl" gives "image_url" and "adID" gives "ad_i_d".
   */
  public static String toSnakeCase(String field) {
    StringBuffer result = new StringBuffer();
    for (int i = 0; i < field.length(); ++i) {
      char c = field.charAt(i);
      if (i == 0) {
        c = Character.toLowerCase(c);
      } else if (Character.isUpperCase(c)) {
        result.append('_');
        c = Character.toLowerCase(c);
      }
      result.append(c);
    }
    return result.toString();
  }
}
