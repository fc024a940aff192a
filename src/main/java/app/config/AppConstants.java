package app.config;

import java.util.ArrayList;
import java.util.List;

/** The app's settings that the backend's config and the login fill in at run time, with the colours used until then. */
public class AppConstants {
    /** The panel's address, scheme://host[:port], from the login. */
    public static String PREFIX;

    public static String loginButtonColor = "#A45B00";
    public static String accentColor = "#A45B00";
    public static String textColor = "#FFFFFF";
    public static String highlightColor = "#FFC107";
    public static String selectedTabColor = "#A45B00";
    public static String indicatorColor = "#A45B00";
    /** The focused and the plain item text colours. */
    public static String c = "#FFC107";
    public static String d = "#FFFFFF";
    public static String FOCUS_COLOR = "#FFC107";
    public static String TEXT_COLOR = "#FFFFFF";
    public static String SELECTED_COLOR = "#FFC107";
    public static String HIGHLIGHT_COLOR = "#FFC107";
    public static String DEFAULT_COLOR = "#FFFFFF";
    public static String UNSELECTED_COLOR = "#9E9E9E";

    public static String logoUrl;
    public static String backgroundUrl;
    public static String alertImageUrl;
    public static List<String> carouselImages = new ArrayList<>();
    public static String serverUrl;
    public static String endpointUrl;
    public static String endpointKey;
    public static String configOverride;
}
