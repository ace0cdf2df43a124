// Stand-in for the utdid SDK's StringUtils (not served by any registry).
package com.ta.utdid2.android.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
