// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its name; the rest does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMNode {
    private java.lang.String name;
    public KMNode() {}
    public java.lang.String getName() { return name; }
    public void setCount(int a0) {}
    public void setId(java.lang.String attrValue) {}
    public void setName(java.lang.String attrValue) { this.name = attrValue; }
}
