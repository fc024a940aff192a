/*
 * Keeps one static char array, visible package-wide, null until assigned.
 */
package app.strings;

public class CharTable {
    static char[] table;
}
