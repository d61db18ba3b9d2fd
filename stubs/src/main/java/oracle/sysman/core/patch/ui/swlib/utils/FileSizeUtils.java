// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.patch.ui.swlib.utils;

public class FileSizeUtils {
    public FileSizeUtils() {}
    public static java.lang.String formatSize(java.lang.Object a0) { return null; }
}
