package com.calbevex.simpletools.common.util;

/**
 * Used for string manipulation.
 */
public final class StringUtil {

    /**
     * Is the string null or made of whitespace only?
     *
     * @param s the checking string
     * @return true if there is no nonwhitespace character.
     */
    public static boolean isBlank(String s) {
        // Trim removes leading and trailing whitespace, so "  " counts as blank.
        return s == null || s.trim().equals("");
    }

}
