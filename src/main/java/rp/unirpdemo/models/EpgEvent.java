package rp.unirpdemo.models;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A programme of the XMLTV guide; start and stop as XMLTV writes them ("20240101203000 +0000"). */
public class EpgEvent implements Serializable {
    private final String start;
    private final String stop;
    private final String title;
    private final String desc;
    private final String channel;

    public EpgEvent(String start, String stop, String title, String desc, String channel) {
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.desc = desc;
        this.channel = channel;
    }

    public String getStart() { return start; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }

    public long getStartTimeMillis() { return millis(start); }
    public long getStopTimeMillis() { return millis(stop); }
    public String getStartHour() { return hour(start); }
    public String getStopHour() { return hour(stop); }

    private static long millis(String xmltv) {
        if (xmltv == null || xmltv.trim().isEmpty()) return 0L;
        String s = xmltv.trim();
        try {
            return (s.length() > 14 ? new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
                    : new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)).parse(s).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    private static String hour(String xmltv) {
        long t = millis(xmltv);
        return t == 0L ? "" : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(t));
    }
}
