package app.strings;

/** The app's id towards its backend. */
public class AppStrings {

    public static String appId() {
        return "unirpdemo";
    }
}
