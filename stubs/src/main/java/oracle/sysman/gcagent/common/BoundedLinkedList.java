// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class BoundedLinkedList<T> extends java.util.LinkedList<T> {
    public BoundedLinkedList() {}
    public BoundedLinkedList(java.lang.Object a0) {}
    public void addElement(T a0) {}
}
