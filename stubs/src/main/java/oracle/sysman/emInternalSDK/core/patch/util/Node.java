// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class Node<T> {
    private T data;
    public Node() {}
    public Node(T a0) { this.data = a0; }
    public void addChild(oracle.sysman.emInternalSDK.core.patch.util.Node<T> childCreatePlanContext) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.util.Node<T>> getChildren() { return new java.util.ArrayList<>(); }
    public T getData() { return data; }
    public boolean isLeaf() { return false; }
}
