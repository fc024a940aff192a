package app.strings;

/** The app's name and id as the licence server knows them. */
public class ass {

    public static String name() {
        return "UNIRP Demo";
    }

    public static String packageName() {
        return "rp.unirpdemo";
    }
}
