// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.em;

public class EMNode extends oracle.sysman.emSDK.model.tgtctls.hlevel.basic.Node {
    private java.util.Comparator comparator;
    public EMNode() {}
    public java.util.Comparator getComparator() { return comparator; }
    public java.lang.String getDataKey() { return null; }
    public java.lang.Object getParent() { return null; }
    public oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree getTree() { return new oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree(); }
    public void setComparator(java.util.Comparator newComparator) { this.comparator = newComparator; }
    public void setHKey(java.lang.String a0) {}
}
