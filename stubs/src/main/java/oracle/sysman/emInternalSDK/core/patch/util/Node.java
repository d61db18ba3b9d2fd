// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class Node<T> {
    private T data;
    private final java.util.List<oracle.sysman.emInternalSDK.core.patch.util.Node<T>> children = new java.util.ArrayList<>();
    public Node() {}
    public Node(T data) { this.data = data; }
    public void addChild(oracle.sysman.emInternalSDK.core.patch.util.Node<T> childCreatePlanContext) { children.add(childCreatePlanContext); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.util.Node<T>> getChildren() { return children; }
    public T getData() { return data; }
    public boolean isLeaf() { return children.isEmpty(); }
}
