// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiix;

public class OiixJarClassLoader {
    public OiixJarClassLoader() {}
    public static void createLoader(java.lang.String a0, boolean a1, boolean a2) throws java.io.IOException {}
    public static void setEnableMultipleLoading(boolean a0) {}
}
