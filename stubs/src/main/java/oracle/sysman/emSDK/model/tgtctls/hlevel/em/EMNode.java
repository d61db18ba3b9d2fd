// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.em;

public class EMNode extends oracle.sysman.emSDK.model.tgtctls.hlevel.basic.Node {
    public EMNode() {}
    public java.util.Comparator getComparator() { return null; }
    public java.lang.String getDataKey() { return null; }
    public java.lang.Object getParent() { return null; }
    public oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree getTree() { return new oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree(); }
    public void setComparator(java.util.Comparator newComparator) {}
    public void setHKey(java.lang.String a0) {}
}
