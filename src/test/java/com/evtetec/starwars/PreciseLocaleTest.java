package com.evtetec.starwars;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PreciseLocaleTest {

    // The locale is read once, when the class loads: one locale for the whole run.
    @Test
    @Config(qualifiers = "de-rDE")
    public void reportsSystemLocaleAndItsCurrency() {
        assertEquals("de_DE", PreciseLocale.getLanguageID());
        assertEquals("de", PreciseLocale.getLanguage());
        assertEquals("DE", PreciseLocale.getRegion());
        assertEquals("EUR", PreciseLocale.getCurrencyCode());
        assertEquals("\u20AC", PreciseLocale.getCurrencySymbol());
    }
}
