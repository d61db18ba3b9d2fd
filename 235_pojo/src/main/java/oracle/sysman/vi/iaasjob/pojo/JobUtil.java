/*
 * Null-safe emptiness tests where null, zero-length strings and element-less collections all count
 * as empty.
 */
package oracle.sysman.vi.iaasjob.pojo;

import java.util.Collection;

public class JobUtil {
	
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }	

}
