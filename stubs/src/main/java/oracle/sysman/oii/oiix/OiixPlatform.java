// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getCurrentPlatform answers the id of the platform it runs on (Linux, AIX, Solaris, Windows), as 045's ExecutePrereqs names the ids; the rest does no real work.
package oracle.sysman.oii.oiix;

public class OiixPlatform {
    public OiixPlatform() {}
    /** The id of the platform this runs on, as 045's ExecutePrereqs names the ids (0 for one it does not name). */
    public static int getCurrentPlatform() {
        java.lang.String os = System.getProperty("os.name").toLowerCase(java.util.Locale.ENGLISH);
        java.lang.String arch = System.getProperty("os.arch").toLowerCase(java.util.Locale.ENGLISH);
        boolean bits64 = arch.contains("64") || arch.equals("sparcv9");
        if (os.startsWith("linux")) return arch.equals("amd64") || arch.equals("x86_64") ? 226 : 46;
        if (os.startsWith("aix")) return bits64 ? 212 : 610;
        if (os.startsWith("sunos") || os.startsWith("solaris")) return arch.startsWith("sparc") ? 23 : 173;
        if (os.startsWith("windows")) return bits64 ? 233 : 912;
        return 0;
    }
    public static java.lang.Object getCurrentPlatformDirectoryName() { return null; }
    public static int getPlatGroup(int a0) { return 0; }
    public static java.lang.String getPlatformDisplayName(int a0) { return null; }
    public static boolean isPlatInGroup(int a0, int a1) { return false; }
}
