package cn.dorvovo.mobile.media;

import android.content.Context;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Texts and small view states shared by the list adapters.
 */
public class DisplayUtil {

    /**
     * Matches whole and decimal pixel sizes in any case, e.g. "FONT-SIZE: 14.5px"; em or percent
     * sizes are left alone.
     */
    private static final Pattern FONT_SIZE = Pattern.compile("font-size\\s*:\\s*(\\d+(?:\\.\\d+)?)px",
            Pattern.CASE_INSENSITIVE);

    /**
     * One end of an episode range tag: the first number plain, the last with the unit, so that a
     * range reads "1-20集".
     */
    public static String formatNumber(int number, boolean first) {
        // formatNumber(1, true) gives "1", formatNumber(20, false) gives "20集".
        return first ? String.valueOf(number) : number + "集";
    }

    /**
     * Scales the CSS pixel font sizes of topic HTML by the screen's text density, so that the
     * text keeps the size the editor gave it. Null gives an empty text.
     */
    public static String scaleFontSize(Context context, String html) {
        if (html == null) {
            return "";
        }
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        Matcher matcher = FONT_SIZE.matcher(html);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // With scaledDensity 2.0, "14px" becomes 28px; with 3.0, "14.5px" gives 43.5, which
            // Math.round makes 44.
            int size = Math.round(Float.parseFloat(matcher.group(1)) * scale);
            // The replacement holds only digits and literal text, so appendReplacement finds no
            // group references in it.
            matcher.appendReplacement(result, "font-size:" + size + "px");
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Shows the source icon only for videos whose source is YouTube.
     */
    public static void setYoutubeVisibility(View icon, String source) {
        // Matches any casing, e.g. "YouTube" or "YOUTUBE"; a null source hides the icon.
        boolean youtube = source != null && source.toLowerCase().contains("youtube");
        icon.setVisibility(youtube ? View.VISIBLE : View.GONE);
    }
}
