// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a node of one navigation tree (the host makes it with its tree and its data key, "TARGET-type;name" for a target), it keeps its hierarchy key and comparator and gives them back, and does no other work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.em;

public class EMNode extends oracle.sysman.emSDK.model.tgtctls.hlevel.basic.Node {
    private java.util.Comparator comparator;
    private java.lang.String dataKey, hKey;
    private oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree tree = new oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree();
    public EMNode() {}
    /** The node of that data key in the host's tree. */
    public EMNode(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree tree, java.lang.String dataKey) { this.tree = tree; this.dataKey = dataKey; }
    public java.util.Comparator getComparator() { return comparator; }
    public java.lang.String getDataKey() { return dataKey; }
    public java.lang.String getHKey() { return hKey; }
    public java.lang.Object getParent() { return null; }
    public oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree getTree() { return tree; }
    public void setComparator(java.util.Comparator newComparator) { this.comparator = newComparator; }
    public void setHKey(java.lang.String hKey) { this.hKey = hKey; }
}
