// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud;

public class DisplayableComparator implements java.util.Collection {
    public DisplayableComparator() {}
    public boolean add(java.lang.Object a0) { return false; }
    public boolean addAll(java.util.Collection a0) { return false; }
    public boolean contains(java.lang.Object a0) { return false; }
    public boolean containsAll(java.util.Collection a0) { return false; }
    public boolean isEmpty() { return false; }
    public boolean remove(java.lang.Object a0) { return false; }
    public boolean removeAll(java.util.Collection a0) { return false; }
    public boolean retainAll(java.util.Collection a0) { return false; }
    public int size() { return 0; }
    public java.lang.Object[] toArray() { return new java.lang.Object[0]; }
    public java.lang.Object[] toArray(java.lang.Object[] a0) { return new java.lang.Object[0]; }
    public java.util.Iterator iterator() { return java.util.Collections.emptyIterator(); }
    public void clear() {}
}
