package app.strings;

public class StringDecoder {

  // Character data shared with the class's other members.
  static char[] encoded;
  /**
   * Both strings stay null until some code assigns them.
   */
  public static String s1;
  public static String s2;
}
