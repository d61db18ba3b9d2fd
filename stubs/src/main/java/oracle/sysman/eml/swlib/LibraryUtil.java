// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.swlib;

public class LibraryUtil {
    public LibraryUtil() {}
    public static boolean isValidDirectoryName(java.lang.String name) { return false; }
    public static boolean isValidEntityName(java.lang.String name) { return false; }
    public static boolean isValidName(java.lang.String name) { return false; }
    public static boolean isValidReferenceName(java.lang.String name) { return false; }
}
