/*
 * Stores one span, its start and end offsets, and the SpanContext that made it, and attaches the
 * span to a builder when apply is called.
 */
package net.nightwhistler.htmlspanner;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

/*
 * Represents a span and it's borders.
 */
class SpannedRange implements SpanApplier {

    final SpanContext owner;
    final Object span;
    final int start;
    final int end;

    SpannedRange( SpanContext owner, Object span, int start, int end ) {
        this.owner = owner;
        this.span = span;
        this.start = start;
        this.end = end;
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE stops the span from spreading over text inserted later at its start
     * or end.
     */
    @Override
    public void apply(HtmlSpanner spanner, SpannableStringBuilder ssb) {
        ssb.setSpan(span, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
