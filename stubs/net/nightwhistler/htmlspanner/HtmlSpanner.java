// Stand-in of HtmlSpanner (net.nightwhistler.htmlspanner) for building and running the app on
// this machine; it is not the library itself. It parses with htmlcleaner and renders a small set
// of tags with the project's TagHandler / SpanContext classes.
package net.nightwhistler.htmlspanner;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns HTML into a Spannable: b/strong bold, i/em/cite italic, u underline, a href links, br line
 * breaks, p/div/h1-h6/li/blockquote... as blocks on lines of their own (h1-h6 also bold), colour
 * from {@code <font color>} and {@code style="color:..."} and size from {@code style="font-size:Npx"}
 * (as dp). Text follows HTML whitespace rules: runs of spaces, tabs and newlines become one space.
 * With stripExtraWhiteSpace (the default) spaces at the start of a line are dropped and at most
 * one empty line is kept between blocks.
 */
public class HtmlSpanner {
    private static final Pattern STYLE_COLOR = Pattern.compile("(?:^|;)\\s*color\\s*:\\s*([^;]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE_SIZE = Pattern.compile("(?:^|;)\\s*font-size\\s*:\\s*(\\d+(?:\\.\\d+)?)\\s*(px|dp|sp|pt)?\\s*(?:;|$)", Pattern.CASE_INSENSITIVE);

    private final HtmlCleaner cleaner;
    private final Map<String, TagHandler> handlers = new HashMap<>();
    private final TagHandler styleHandler = new StyleAttributeHandler();
    private boolean stripExtraWhiteSpace = true;

    public HtmlSpanner() {
        CleanerProperties props = new CleanerProperties();
        props.setOmitComments(true);
        props.setOmitXmlDeclaration(true);
        props.setDeserializeEntities(true);
        props.setRecognizeUnicodeChars(true);
        props.setPruneTags("script,style,head,title");
        cleaner = new HtmlCleaner(props);

        TagHandler bold = new StyleSpanHandler(Typeface.BOLD);
        TagHandler italic = new StyleSpanHandler(Typeface.ITALIC);
        register("b", bold);
        register("strong", bold);
        register("i", italic);
        register("em", italic);
        register("cite", italic);
        register("u", new UnderlineHandler());
        register("a", new LinkHandler());
        register("br", new NewLineHandler());
        register("font", new FontHandler());
        // img has no handler here, so images are dropped; HtmlSpanner draws them.
        TagHandler block = new BlockHandler(false, false);
        // Here li gets no bullet or number, and pre collapses white space in the normal font.
        // HtmlSpanner's list and pre handlers number list items and keep pre text as written.
        for (String tag : new String[]{"div", "li", "ul", "ol", "pre", "section", "article", "header", "footer",
                "table", "tr", "dl", "dt", "dd", "center", "hr"}) {
            register(tag, block);
        }
        TagHandler paragraph = new BlockHandler(true, false);
        register("p", paragraph);
        register("blockquote", paragraph);
        TagHandler heading = new BlockHandler(true, true);
        for (int i = 1; i <= 6; i++) register("h" + i, heading);
        styleHandler.setSpanner(this);
    }

    private void register(String tag, TagHandler handler) {
        handler.setSpanner(this);
        handlers.put(tag, handler);
    }

    public boolean isStripExtraWhiteSpace() {
        return stripExtraWhiteSpace;
    }

    public void setStripExtraWhiteSpace(boolean stripExtraWhiteSpace) {
        this.stripExtraWhiteSpace = stripExtraWhiteSpace;
    }

    /** The HTML rendered as styled text; null or empty input gives empty text. */
    public Spannable fromHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (html == null || html.isEmpty()) return builder;
        TagNode root = cleaner.clean(html);
        SpanContext context = new SpanContext();
        handleContent(root, builder, context);
        context.applySpans(this, builder);
        // Trailing line breaks and spaces left by the last block are dropped.
        int end = builder.length();
        while (end > 0 && Character.isWhitespace(builder.charAt(end - 1))) end--;
        builder.delete(end, builder.length());
        return builder;
    }

    private void handleContent(TagNode node, SpannableStringBuilder builder, SpanContext context) {
        for (Object child : node.getAllChildren()) {
            if (child instanceof ContentNode) {
                appendText(((ContentNode) child).getContent(), builder);
            } else if (child instanceof TagNode) {
                handleTag((TagNode) child, builder, context);
            }
        }
    }

    private void handleTag(TagNode node, SpannableStringBuilder builder, SpanContext context) {
        TagHandler handler = handlers.get(node.getName().toLowerCase(Locale.US));
        if (handler != null) handler.openTag(node, builder, context);
        int start = builder.length();
        handleContent(node, builder, context);
        int end = builder.length();
        if (handler != null) handler.handleTagNode(node, builder, start, end, context);
        // Inline styles apply to any tag; pushed after the tag's own span so they sit inside it.
        styleHandler.handleTagNode(node, builder, start, end, context);
    }

    private void appendText(String text, SpannableStringBuilder builder) {
        StringBuilder out = new StringBuilder(text.length());
        boolean lastSpace = builder.length() == 0 || isCollapsible(builder.charAt(builder.length() - 1))
                || (stripExtraWhiteSpace && builder.charAt(builder.length() - 1) == '\n');
        if (!stripExtraWhiteSpace && builder.length() == 0) lastSpace = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isCollapsible(c)) {
                if (!lastSpace) out.append(' ');
                lastSpace = true;
            } else {
                out.append(c);
                lastSpace = false;
            }
        }
        builder.append(out);
    }

    /** HTML white space (not the no-break space, which is kept). */
    private static boolean isCollapsible(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f';
    }

    static Integer parseColor(String value) {
        if (value == null) return null;
        String v = value.trim();
        if (v.matches("#[0-9a-fA-F]{3}")) {
            v = "#" + v.charAt(1) + v.charAt(1) + v.charAt(2) + v.charAt(2) + v.charAt(3) + v.charAt(3);
        }
        Matcher rgb = Pattern.compile("rgb\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)", Pattern.CASE_INSENSITIVE).matcher(v);
        if (rgb.matches()) {
            return Color.rgb(Math.min(255, Integer.parseInt(rgb.group(1))),
                    Math.min(255, Integer.parseInt(rgb.group(2))), Math.min(255, Integer.parseInt(rgb.group(3))));
        }
        try {
            return Color.parseColor(v.toLowerCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String attribute(TagNode node, String name) {
        String value = node.getAttributeByName(name);
        return value == null ? null : Utils.deserializeEntities(value, true);
    }

    // ---- handlers --------------------------------------------------------------------------

    private static class StyleSpanHandler extends TagHandler {
        private final int style;

        StyleSpanHandler(int style) {
            this.style = style;
        }

        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanContext context) {
            context.pushSpan(new StyleSpan(style), start, end);
        }
    }

    private static class UnderlineHandler extends TagHandler {
        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanContext context) {
            context.pushSpan(new UnderlineSpan(), start, end);
        }
    }

    private static class LinkHandler extends TagHandler {
        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanContext context) {
            String href = attribute(node, "href");
            if (href != null && !href.trim().isEmpty()) {
                context.pushSpan(new URLSpan(href.trim()), start, end);
            }
        }
    }

    private static class NewLineHandler extends TagHandler {
        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanContext context) {
            // A line break always breaks, even where stripping would drop a blank line.
            builder.append('\n');
        }
    }

    private static class FontHandler extends TagHandler {
        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanContext context) {
            Integer color = parseColor(attribute(node, "color"));
            if (color != null) context.pushSpan(new ForegroundColorSpan(color), start, end);
        }
    }

    /** color and font-size from a style attribute, on any tag. */
    private static class StyleAttributeHandler extends TagHandler {
        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanContext context) {
            String style = attribute(node, "style");
            if (style == null) return;
            Matcher color = STYLE_COLOR.matcher(style);
            if (color.find()) {
                Integer value = parseColor(color.group(1));
                if (value != null) context.pushSpan(new ForegroundColorSpan(value), start, end);
            }
            Matcher size = STYLE_SIZE.matcher(style);
            if (size.find()) {
                float n = Float.parseFloat(size.group(1));
                if ("pt".equalsIgnoreCase(size.group(2))) n = n * 4f / 3f;
                if (n > 0) context.pushSpan(new AbsoluteSizeSpan(Math.round(n), true), start, end);
            }
        }
    }

    /**
     * A block element: its content starts on a new line and is followed by a line break;
     * paragraphs and headings are also followed by an empty line.
     */
    private static class BlockHandler extends TagHandler {
        private final boolean paragraph;
        private final boolean bold;

        BlockHandler(boolean paragraph, boolean bold) {
            this.paragraph = paragraph;
            this.bold = bold;
        }

        @Override
        public boolean isBlock() {
            return true;
        }

        @Override
        public void openTag(TagNode node, SpannableStringBuilder builder, SpanContext context) {
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '\n') {
                appendNewline(builder);
            }
        }

        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanContext context) {
            if (bold) context.pushSpan(new StyleSpan(Typeface.BOLD), start, end);
            if (builder.length() > 0) {
                appendNewline(builder);
                if (paragraph) appendNewline(builder);
            }
        }
    }
}
