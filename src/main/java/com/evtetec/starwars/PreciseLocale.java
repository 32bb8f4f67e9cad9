/*
 * Reports the system locale's language, region and currency as strings. The locale is read once
 * when the class loads, so later changes to the system locale are not seen. Currency lookups share
 * one cached Currency and fall back to USD when the locale has none.
 */
package com.evtetec.starwars;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Currency;
import java.util.Locale;

public class PreciseLocale {
    private final static Locale locale = Resources.getSystem().getConfiguration().locale;
    
    private static Currency currency;
    
    /**
     * When the locale's country has no currency, getInstance throws and the cache stays null. The
     * lookup is then retried on every call.
     */
    private static void InitCurrency(){
        if(currency == null){
            try {
                currency = Currency.getInstance(locale);
            } catch (IllegalArgumentException iae) {
                currency = null;
            }
        }
    }
    
    /**
     * For example, language "en" with region "US" gives "en_US", and an empty region gives just
     * "en".
     */
    public static String getLanguageID() {
        String region = getRegion();
        String language = getLanguage();
        
        if (!TextUtils.isEmpty(region)) {
            language += "_" + region;
        }

        return language;
    }
    
    public static String getLanguage() {
        return locale.getLanguage();
    }

    public static String getRegion() {
        return locale.getCountry();
    }
    
    public static String getCurrencySymbol() {
        InitCurrency();

        return currency != null ? currency.getSymbol() : Currency.getInstance(getCurrencyCode()).getSymbol();
    }
    
    public static String getCurrencyCode() {
        InitCurrency();
        
        return currency != null ? currency.getCurrencyCode() : "USD";
    }
}
