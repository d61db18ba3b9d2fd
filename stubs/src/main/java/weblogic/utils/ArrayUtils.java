// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package weblogic.utils;

public class ArrayUtils {
    public ArrayUtils() {}
    public static boolean contains(java.lang.Object[] blackListedFileExtensionArr, java.lang.String fileNameExtn) { return false; }
}
