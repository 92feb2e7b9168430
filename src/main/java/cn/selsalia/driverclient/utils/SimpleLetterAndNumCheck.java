/*
 * Detects runs of ASCII letters and digits whose neighbouring character codes differ by exactly
 * one, such as 123456 or fedcba, returning true once a run reaches the requested length, 6 by
 * default. The two-argument method walks adjacent pairs, and rangeInDefined tests each code
 * against the digit, upper-case and lower-case ranges.
 */
package cn.selsalia.driverclient.utils;

/**
 * 简单的连续字母和数字的检测（正向和反向）
 */
public class SimpleLetterAndNumCheck {

    /**
     * 简单的连续字母和数字的检测（正向和反向）
     * <p></p>
     * 默认连续字符个数为6
     *
     * @param text 检测的字符串
     * @return 存在连续字符时返回true
     */
    public static boolean simpleLetterAndNumCheck(String text) {
        return simpleLetterAndNumCheck(text, 6);
    }

    /**
     * 简单的连续字母和数字的检测（正向和反向）
     *
     * @param inputString 检测的字符串
     * @param size        连续字符或者数字的个数
     * @return 存在连续字符时返回true
     */
    public static boolean simpleLetterAndNumCheck(String inputString, int size) {
        // Counts characters, so it starts at 1 and one matching pair makes 2; any pair that is not
        // both alphanumeric resets it.
        int simpleConetionCount = 1;
        //对字段的最小字符长度进行遍历,每个字符串都要确保比对的值非负数即为数字或字母
        for (int idx = 0; idx < inputString.length() - 1; idx++) {
            int theInt = (int) inputString.charAt(idx);
            int nexInt = (int) inputString.charAt(idx + 1);
            if ((rangeInDefined(theInt, 48, 57)
                    || rangeInDefined(theInt, 65, 90)
                    || rangeInDefined(theInt, 97, 122))
                    && (rangeInDefined(nexInt, 48, 57)
                    || rangeInDefined(nexInt, 65, 90)
                    || rangeInDefined(nexInt, 97, 122))) {
                // Either direction counts at every step, so a run may turn around: 121212 also
                // reaches 6.
                if (Math.abs(nexInt - theInt) == 1) {
                    simpleConetionCount += 1;
                } else {
                    simpleConetionCount = 1;
                }
            } else {
                simpleConetionCount = 1;
            }
            if (simpleConetionCount >= size) {
                return true;
            }

        }
        return false;
    }

    public static boolean rangeInDefined(int current, int min, int max) {
        // True exactly when min <= current <= max: below the range the max picks min, above it the
        // min picks max, and the two differ.
        return Math.max(min, current) == Math.min(current, max);
    }
}
