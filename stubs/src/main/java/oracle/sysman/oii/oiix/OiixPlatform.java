// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiix;

public class OiixPlatform {
    public OiixPlatform() {}
    public static int getCurrentPlatform() { return 0; }
    public static java.lang.Object getCurrentPlatformDirectoryName() { return null; }
    public static int getPlatGroup(int a0) { return 0; }
    public static java.lang.String getPlatformDisplayName(int a0) { return null; }
    public static boolean isPlatInGroup(int a0, int a1) { return false; }
}
