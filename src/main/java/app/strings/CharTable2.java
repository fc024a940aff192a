package app.strings;

public class CharTable2 {
    static char[] table;
}
