package com.zennedor.library.utils;

public class RegexUtils {

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobileNum(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
