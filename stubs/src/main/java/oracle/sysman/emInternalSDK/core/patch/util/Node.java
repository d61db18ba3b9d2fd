// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class Node<T> {
    public Node() {}
    public Node(T a0) {}
    public void addChild(oracle.sysman.emInternalSDK.core.patch.util.Node<T> childCreatePlanContext) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.util.Node<T>> getChildren() { return new java.util.ArrayList<>(); }
    public T getData() { return null; }
    public boolean isLeaf() { return false; }
}
