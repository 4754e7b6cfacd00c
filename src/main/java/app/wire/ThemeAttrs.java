/*
 * Holds five fixed public arrays of integer attribute ids. Java arrays stay writable through a
 * final field, so any caller that writes into one changes it for every other reader.
 */
package app.wire;

public final class ThemeAttrs {
  /**
   * 9 attributes
   */
  public static final int[] themeAttrGroupA = {
    16842960, 2130968927, 2130968983, 2130968993, 2130969157, 2130969430, 2130969431,
    2130969432, 2130969433
  };

  /**
   * 4 attributes
   */
  public static final int[] themeAttrGroupB = {
    16842755, 16843245, 2130968645, 2130969383
  };

  /**
   * 4 attributes
   */
  public static final int[] themeAttrGroupC = {
    16844014, 2130968578, 2130969315, 2130969803
  };

  /**
   * 1 attribute
   */
  public static final int[] themeAttrGroupD = {
    2130969595
  };

  /**
   * 2 attributes
   */
  public static final int[] themeAttrGroupE = {
    16842753, 16842960
  };
}
