/*
 * Validates login passwords against three rules checked in order: length 6 to 16, at least three
 * of four character classes (lower case, upper case, digits, the listed specials), and no
 * character outside those classes. The allowed set and the random pickers are built from the same
 * four strings, and a private selector maps an index to one class for picking a random character.
 */
package cn.selsalia.driverclient.utils;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordsUtils {

    private final static String LOWER_STR = "abcdefghijklmnopqrstuvwxyz";
    /**
     * Derived from LOWER_STR, so both cases cover the same 26 letters.
     */
    private final static String UPPER_STR = LOWER_STR.toUpperCase();
    /**
     * SPECIAL_PATTERN lists the same eleven characters separately and must be kept in step;
     * ALL_CHAR picks up changes here by itself.
     */
    private final static String SPECIAL_STR = ".?!*@%&#:;/";
    private final static String NUM_STR = "0123456789";
    /**
     * 小写正则
     */
    private final static Pattern LOWER_PATTERN = Pattern.compile("[a-z]");
    /**
     * 大写正则
     */
    private final static Pattern UPPER_PATTERN = Pattern.compile("[A-Z]");
    /**
     * 数字正则
     */
    private final static Pattern NUM_PATTERN = Pattern.compile("\\d");
    /**
     * 特殊字符正则
     */
    private final static Pattern SPECIAL_PATTERN = Pattern.compile("[.?!*@%&#:;/]");
    // 包含字符集
    private final static String ALL_CHAR = LOWER_STR + UPPER_STR + SPECIAL_STR + NUM_STR;

    // 字符集正则
    private final static List<Pattern> PATTERN_LIST = ListOfFourHelper.listOf(LOWER_PATTERN, UPPER_PATTERN, SPECIAL_PATTERN, NUM_PATTERN);

    /**
     * 密码校验
     *
     * @param password 密码
     * @return 密码规则验证成功返回为true 否则false
     */
    public static Boolean passwordRuleVerification(String password) {

        if (Objects.isNull(password)) {
            return false;
        }
        // 1.新的登录密码需满足：字符长度不能少于6位，最多不能超过16位
        int length = password.length();
        if (length < 6 || length > 16) {
            return false;
        }

        // 2. 新的登录密码需满足：大写字母、小写字母、字符([.?!*@%&#:;/] 这些字符)、数字中至少包含三种
        int count = 0;
        // find() needs just one occurrence, so each class adds at most 1; e.g. abc123 scores 2 and
        // fails, abc12! scores 3.
        for (Pattern patternItem : PATTERN_LIST) {
            Matcher matcher = patternItem.matcher(password);
            if (matcher.find()) {
                count++;
            }
        }
        if (count < 3) {
            return false;
        }

        // 3. 新的登录密码需满足：只能包含这些字符 [.?!*@%&#:;/0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ]
        for (char vChar : password.toCharArray()) {
            // indexOf -1 means the character is in none of the four strings, e.g. a space or a
            // hyphen, which fails even after the class count passed.
            if (ALL_CHAR.indexOf(vChar) == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 随机生成字符
     */
    private static char getRandomChar(String concatString) {
        // The bound is the string length, giving an index from 0 to length-1; callers pass only
        // non-empty constants.
        int index = ThreadLocalRandom.current().nextInt(concatString.length());
        return concatString.charAt(index);
    }

    private static char getLowChar() {
        return getRandomChar(LOWER_STR);
    }

    private static char getUpperChar() {
        return getRandomChar(UPPER_STR);
    }

    private static char getNumChar() {
        return getRandomChar(NUM_STR);
    }

    private static char getSpecialChar() {
        return getRandomChar(SPECIAL_STR);
    }

    /**
     * 0 picks lower case, 1 upper case, 2 a digit; any other value, negatives included, picks a
     * special character.
     */
    private static char getRandomChar(int funNum) {
        switch (funNum) {
            case 0:
                return getLowChar();
            case 1:
                return getUpperChar();
            case 2:
                return getNumChar();
            default:
                return getSpecialChar();
        }
    }
}
