package A1;

/** The app's config: image addresses and colours that the backend's splash config and theme set at run time. */
public class a {
    /** logo_url */
    public static String h;
    /** background_url */
    public static String i;
    /** contact_qr_code_url */
    public static String k;
    /** renewal QR code url (UserFragment); nothing in the splash config sets it yet */
    public static String l;
    public static String accentColor = "#FFFFFF";
}
