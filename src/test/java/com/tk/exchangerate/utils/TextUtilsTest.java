/*
 * Tests TextUtils' static helpers with JUnit 4 assertions: version comparison, full-width to
 * half-width text, image URL size rewriting, list joining, tolerant integer parsing and same-day
 * checks. Each test feeds literal inputs straight to the helpers and shares no state, so the tests
 * can run in any order.
 */
package com.tk.exchangerate.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class TextUtilsTest {

    @Test
    public void checkVersionIsTrueOnlyWhenTheFirstIsNewer() {
        // 1.10.0 must beat 1.9.9, so version parts are compared as numbers, not as text.
        assertTrue(TextUtils.checkVersion("1.10.0", "1.9.9"));
        assertFalse(TextUtils.checkVersion("1.9.9", "1.10.0"));
        assertFalse(TextUtils.checkVersion("2.0", "2.0"));
        // An extra trailing part makes a version newer than its prefix.
        assertTrue(TextUtils.checkVersion("2.0.1", "2.0"));
        assertFalse(TextUtils.checkVersion("2.0", "2.0.1"));
        assertFalse(TextUtils.checkVersion(null, "1.0"));
    }

    @Test
    public void toDbcTurnsFullWidthIntoHalfWidth() {
        // The full-width letter, digit, comma, ideographic space U+3000 and exclamation mark must
        // each map to ASCII.
        assertEquals("A1, b!", TextUtils.toDBC("Ａ１，\u3000ｂ！"));
        assertEquals("匯率", TextUtils.toDBC("匯率"));
    }

    @Test
    public void urlFormattersRewriteTheSize() {
        assertEquals("a/p_G120.jpg", TextUtils.formatFlowerUrl("a/p_G80.jpg", 120));
        // An existing size suffix is replaced whether it is smaller or larger than the target.
        assertEquals("a/p_G120.jpg", TextUtils.formatFlowerUrl("a/p_G180.jpg", 120));
        // Without a suffix, one goes before the extension, past the earlier dot in the directory.
        assertEquals("a.b/p_G120.png", TextUtils.formatFlowerUrl("a.b/p.png", 120));
        assertEquals("a/p", TextUtils.formatFlowerUrl("a/p", 120));
        assertEquals("", TextUtils.formatFlowerUrl(null, 120));
        assertEquals("u?s=64", TextUtils.formatAvatarUrl("u?s=AX", "64"));
        assertEquals("u?s=64", TextUtils.formatPicUrl("u?s=PD", "64"));
        assertEquals("", TextUtils.formatPicUrl(null, "64"));
    }

    @Test
    public void list2strJoinsWithCommas() {
        assertEquals("a,b,c", TextUtils.list2str(Arrays.asList("a", "b", "c")));
        assertEquals("", TextUtils.list2str(Collections.<String>emptyList()));
        assertEquals("", TextUtils.list2str(null));
    }

    @Test
    public void getIntFallsBackOnEmptyOrBadText() {
        assertEquals(42, TextUtils.getInt("42"));
        assertEquals(0, TextUtils.getInt("4x"));
        // The literal text "null" counts as no number.
        assertEquals(0, TextUtils.getInt("null"));
        assertEquals(0, TextUtils.getInt((String) null));
        assertEquals(7, TextUtils.getInt(null, 7));
        // An Object that is already an Integer wins over the default.
        assertEquals(3, TextUtils.getInt((Object) 3, 7));
    }

    @Test
    public void isSameDayComparesCalendarDays() {
        long now = System.currentTimeMillis();
        assertTrue(TextUtils.isSameDay(now, now));
        assertFalse(TextUtils.isSameDay(now, now + 24L * 3600 * 1000));
    }
}
