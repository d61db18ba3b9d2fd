// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.value;

public class Selector {
    public Selector() {}
    public java.lang.Object selectorClosed(java.util.Map<java.lang.Object, java.lang.Object> a0) { return null; }
    public void selectorOpening(java.util.Map map) {}
}
