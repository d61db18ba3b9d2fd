// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class Data {
    public Data() {}
    public java.lang.String get(java.lang.Object a0) { return null; }
    public java.lang.String getComponentType() { return null; }
    public java.lang.String getPlanName() { return null; }
}
