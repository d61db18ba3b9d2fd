// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class Text {
    public Text() {}
    public void setBold(boolean a0) {}
    public java.lang.Object getValue() { return null; }
}
