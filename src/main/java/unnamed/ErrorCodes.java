/*
 * Holds four public static int codes, each named after its own value.
 */
package unnamed;

public class ErrorCodes {

    public static int ERROR_CODE_10013 = 10013;
    public static int ERROR_CODE_10011 = 10011;
    public static int ERROR_CODE_10012 = 10012;
    public static int ERROR_CODE_1020 = 1020;

}
