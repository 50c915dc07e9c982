/*
 * Checks that ColorPhrase removes the [] separators, colours the text they enclosed with the inner
 * colour, and colours everything else with the outer colour.
 */
package com.evratix.common.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.evratix.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ColorPhraseTest {
    /**
     * Requires exactly one foreground span over the character at index and returns its colour, so
     * a missing or overlapping span fails the test.
     */
    private static int colourAt(CharSequence text, int index) {
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(index, index + 1, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getForegroundColor();
    }

    @Test
    public void innerTextGetsInnerColour() {
        CharSequence text = ColorPhrase.from("帮助[12]人 | 评分[4.5]分").withSeparator("[]")
                .innerColor(Color.RED).outerColor(Color.GRAY).format();
        assertEquals("帮助12人 | 评分4.5分", text.toString());
        // Indexes refer to the stripped text: 2 is the '1' of 12, 4 is 人, 10 is the '4' of 4.5 and
        // 13 is the final 分.
        assertEquals(Color.RED, colourAt(text, 2));
        assertEquals(Color.GRAY, colourAt(text, 4));
        assertEquals(Color.RED, colourAt(text, 10));
        assertEquals(Color.GRAY, colourAt(text, 13));
    }
}
