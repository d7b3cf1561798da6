/*
 * Turns news text containing HTML into plain display text by replacing a fixed set of entities and
 * tags and tidying line breaks.
 */
package selvotec.com.cricketzone.utils;

import java.text.Normalizer;

public class NewsFormatClass {
    /**
     * Before each swap the text is normalized to NFD, which splits an accented letter into its
     * base letter and a combining mark (é becomes e followed by U+0301). None of the patterns
     * contain regex metacharacters, so replaceAll acts as plain replacement. desc must not be
     * null, since Normalizer.normalize throws NullPointerException on null.
     */
    public static String newsFormat(String desc) {

        desc = Normalizer.normalize(desc, Normalizer.Form.NFD);
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&rsquo;", "'");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&mdash;", "-");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&zwnj;", " ");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&nbsp;", " ");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&ndash;", "-");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&ldquo;", "\u201C");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&rdquo;", "\u201D");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&#39;", "'");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&zwj;", " ");
        // An opening div starts a new line, while closing tags, br and most spacing entities
        // become single spaces.
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("<div>", "\n");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("<br>", " ");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("</div>", " ");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("<br />", " ");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("</span>", " ");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("</span>", " ");
        // &lsquo; becomes a space, not a quote mark.
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&lsquo;", " ");
        desc = Normalizer.normalize(desc, Normalizer.Form.NFD).replaceAll("&bull;", " ");
        // Collapses any run of CR and LF characters into one newline, so "a\r\n\nb" becomes
        // "a\nb", and then trim strips the ends.
        desc = desc.replaceAll("[\r\n]+", "\n");
        desc = desc.trim();
        return desc;
    }
}
