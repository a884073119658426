// Stand-in of HtmlSpanner (net.nightwhistler.htmlspanner) for building and running the app on
// this machine; it is not the library itself.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the spans the tag handlers produce while the text is being built, and applies them to
 * the finished text.
 */
public class SpanContext {
    private final List<SpanApplier> appliers = new ArrayList<>();

    /** Records a span over [start, end) of the text; empty ranges are dropped. */
    public void pushSpan(Object span, int start, int end) {
        if (span != null && end > start) {
            appliers.add(new SpannedRange(this, span, start, end));
        }
    }

    /**
     * Applies the recorded spans. Handlers run after their content, so inner spans are recorded
     * first; applying in reverse puts the outer spans on first.
     */
    public void applySpans(HtmlSpanner spanner, SpannableStringBuilder builder) {
        for (int i = appliers.size() - 1; i >= 0; i--) {
            appliers.get(i).apply(spanner, builder);
        }
    }
}
