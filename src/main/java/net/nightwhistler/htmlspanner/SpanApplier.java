/*
 * A single callback that applies one styling step to the spanner's output.
 */
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

public interface SpanApplier {
    void apply(HtmlSpanner spanner, SpannableStringBuilder ssb);
}
