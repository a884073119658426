package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import org.htmlcleaner.TagNode;

/**
 * This class defines an object which converts a tag, from a HTML
 * fragment, into an Android Span and/or other text.
 * 
 */
public abstract class TagHandler {

	private HtmlSpanner spanner;

    /**
     * Must be called before appendNewline, which reads the spanner without a null check.
     */
    public void setSpanner(HtmlSpanner spanner) {
        this.spanner = spanner;
    }

    protected HtmlSpanner getSpanner() {
        return this.spanner;
    }


    /**
	 * Callback method that is called when a tag is encountered.
	 * 
	 * The handler can choose to append some text to the result here, but doesn't have to.
	 * 
	 * 
	 * @param tagNode
	 *            The node that was encountered, to get attributes from.
	 * @param builder
	 *            The builder that the result should be output to.
	 * @param spanContext
	 *            The span context that currently applies to the output string.
	 */
	public void openTag(TagNode tagNode, SpannableStringBuilder builder, SpanContext spanContext ) {
	}

    /**
     * Start and end give the builder range the tag's content covers.
     */
    public abstract void handleTagNode(TagNode tagNode, SpannableStringBuilder builder, int start, int end, SpanContext spanContext );

    /**
     * Should return true if this tag should introduce extra newlines to render a
     * block element that is style as display: block;
     */
    public boolean isBlock() {
        return false;
    }

    /**
     * Appends a new line, unless extra whitespace is stripped and the
     * builder already ends with two newlines.
     *
     * @param builder
     * @return true if a newline was appended
     */
    protected boolean appendNewline(SpannableStringBuilder builder) {

        int textLength = builder.length();

        boolean shouldAppend = true;

        // Needs length above 2 to look two characters back, so a builder holding exactly two
        // newlines still gets a third.
        if( this.spanner.isStripExtraWhiteSpace() && textLength > 2 && builder.charAt(textLength-1) == '\n' ) {
            // Example: "ab\n\n" has length 4. Index 2 is '\n', so nothing is appended. For "ab\n",
            // index 1 is 'b', so one newline is added.
            textLength = textLength - 2;
            if ( builder.charAt(textLength) == '\n' ) {
                shouldAppend = false;
            }
        }

        if ( shouldAppend ) {
            builder.append( "\n");
            return true;
        }

        return false;
    }
}
