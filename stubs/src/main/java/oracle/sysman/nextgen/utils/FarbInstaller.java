// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.nextgen.utils;

public class FarbInstaller {
    public FarbInstaller() {}
    public static boolean installFarb(java.lang.String farbLocation, java.lang.String a1, oracle.sysman.nextgen.config.GDRConfig gdrConfig) { return false; }
}
