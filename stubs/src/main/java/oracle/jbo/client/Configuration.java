// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.client;

public class Configuration {
    public Configuration() {}
    public static oracle.jbo.ApplicationModule createRootApplicationModule(java.lang.String amDef, java.lang.String config) { return null; }
    public static void releaseRootApplicationModule(java.lang.Object am, boolean a1) {}
}
