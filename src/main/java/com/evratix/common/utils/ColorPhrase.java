/*
 * Builds a coloured CharSequence from a pattern. from creates the builder; withSeparator,
 * innerColor and outerColor set its state and return it for chaining. format scans the pattern
 * once and appends every character that is not a separator. Each time the inside/outside state
 * flips, it closes a ForegroundColorSpan over the run just finished.
 */
package com.evratix.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase: text between the two separator characters gets the inner colour, the rest the
 * outer colour; the separators are dropped. from("浏览[12]人").withSeparator("[]").format() shows
 * "浏览12人" with 12 inner.
 */
public class ColorPhrase {
    private final String mPattern;
    private char mOpen = '{';
    private char mClose = '}';
    private int mInnerColor = Color.RED;
    private int mOuterColor = Color.DKGRAY;

    private ColorPhrase(CharSequence pattern) {
        mPattern = pattern.toString();
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * @param separator two characters, the opening one and the closing one, e.g. "[]"
     */
    public ColorPhrase withSeparator(String separator) {
        // Only the first two characters are used; a shorter string throws
        // StringIndexOutOfBoundsException.
        mOpen = separator.charAt(0);
        mClose = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        mInnerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        mOuterColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder out = new SpannableStringBuilder();
        boolean inner = false;
        int start = 0;
        for (int i = 0; i < mPattern.length(); i++) {
            char c = mPattern.charAt(i);
            // An opening character inside a group or a closing one outside is kept as text, so
            // with the default braces "a}b" stays "a}b".
            if ((c == mOpen && !inner) || (c == mClose && inner)) {
                colour(out, start, inner);
                inner = !inner;
                start = out.length();
            } else {
                out.append(c);
            }
        }
        // Colours the last run, which stays inner when the closing separator is missing.
        colour(out, start, inner);
        return out;
    }

    private void colour(SpannableStringBuilder out, int start, boolean inner) {
        // Empty runs, as from "{}" or a leading separator, get no span.
        if (out.length() > start) {
            out.setSpan(new ForegroundColorSpan(inner ? mInnerColor : mOuterColor), start, out.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
