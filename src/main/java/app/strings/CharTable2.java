package app.strings;

public class CharTable2 {
    static char[] table;

    /** An address on the app's backend; the system property unirp.backend points it at another host (the stub server). */
    public static String buildApiUrl(String path) {
        // Plain concatenation adds no separator, so path must begin with "/".
        return System.getProperty("unirp.backend", "https://backend.example") + path;
    }
}
