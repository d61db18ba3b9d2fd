/*
 * Null-safe string checks; isNullOrEmpty accepts any object, but only null or the String "" count
 * as empty.
 */
package oracle.sysman.ssa.taas.ui.util;

public class StringUtil
{
    public static boolean isNullOrEmpty( Object str )
    {
        return str == null || "".equals( str );
    }

    public static String null2Empty( String str )
    {
        return str == null ? "" : str;
    }
}
