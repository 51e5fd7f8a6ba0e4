/*
 * Checks AppUtils' prefix matching, square cropping, date parsing and marker styling against fixed
 * inputs, including the null cases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void matchesPrefixFindsTheTextOrAWordStartIgnoringCase() {
        assertTrue(AppUtils.matchesPrefix("Max Beispiel", "max beispiel"));
        assertTrue(AppUtils.matchesPrefix("Max Beispiel", "MA"));
        assertTrue(AppUtils.matchesPrefix("Max Beispiel", "bei"));
        // "spiel" occurs inside "Beispiel" but not at the start of a word, so it doesn't match.
        assertFalse(AppUtils.matchesPrefix("Max Beispiel", "spiel"));
        assertFalse(AppUtils.matchesPrefix(null, "max"));
    }

    @Test
    public void cropToSquareKeepsTheCentredSquare() {
        Bitmap wide = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The square takes the shorter side: 400 by 300 gives 300 by 300, and 200 by 500 below
        // gives a height of 200.
        Bitmap square = AppUtils.cropToSquare(wide);
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        assertEquals(200, AppUtils.cropToSquare(Bitmap.createBitmap(200, 500, Bitmap.Config.ARGB_8888)).getHeight());
        assertNull(AppUtils.cropToSquare(null));
    }

    @Test
    public void parseDateTakesTheFirstFormatThatParses() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals("1990-12-24", day.format(AppUtils.parseDate("12/24/1990")));
        // With no year in the text, SimpleDateFormat leaves the year at its 1970 default, so
        // "12/24" becomes 1970-12-24.
        assertEquals("1970-12-24", day.format(AppUtils.parseDate("12/24")));
        assertEquals("1990-12-24", day.format(AppUtils.parseDate("1990-12-24")));
        assertNull(AppUtils.parseDate("no date"));
        assertNull(AppUtils.parseDate(null));
    }

    @Test
    public void applyStyleBetweenStylesTheMarkedSpanAndDropsTheMarkers() {
        ForegroundColorSpan blue = new ForegroundColorSpan(Color.BLUE);
        Spanned styled = (Spanned) AppUtils.applyStyleBetween("Please ##rate it## now", "##", blue);
        assertEquals("Please rate it now", styled.toString());
        // "Please " is 7 characters long, so the span starts at 7 and ends after the 7 characters
        // of "rate it", at 14 exclusive.
        assertEquals(7, styled.getSpanStart(blue));
        assertEquals(14, styled.getSpanEnd(blue));

        assertEquals("no markers", AppUtils.applyStyleBetween("no markers", "##", blue));
        // A single marker forms no pair, so the text comes back unchanged, marker included.
        assertEquals("one ## marker", AppUtils.applyStyleBetween("one ## marker", "##", blue).toString());
    }
}
