// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.basic;

public class Node {
    public Node() {}
    public java.lang.Object getParent() { return null; }
}
