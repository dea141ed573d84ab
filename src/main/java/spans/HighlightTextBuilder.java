package spans;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;

/**
 * Builds a text in which one part is set in a larger size.
 */
public final class HighlightTextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public HighlightTextBuilder append(String part) {
        text.append(part);
        return this;
    }

    /** Sets the first occurrence of part in sizeSp; a part that is not in the text changes nothing. */
    public HighlightTextBuilder highlight(int sizeSp, String part) {
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, start + part.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannedString build() {
        return new SpannedString(text);
    }
}
