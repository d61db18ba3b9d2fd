// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.rsc;

public class Bundle {
    public Bundle() {}
    public java.lang.String getString(java.lang.String resourceBundleKey) { return null; }
}
