package oracle.sysman.xa.common;

/**
 * Utility class to perform string operations
 */

public class TextUtil {
	
	/**
	 * Check for null or empty string
	 * @param testStr
	 * @return boolean
	 */
	 public static boolean isNullOrEmpty(String testStr)
	    {
	        //handling empty string here...
	        if (null == testStr || testStr.trim().length() == 0)
	        {
	            // Whitespace-only strings count as empty because the value is trimmed first.
	            return true;
	        }
	        else
	        {
	            return false;
	        }
	    }

}
