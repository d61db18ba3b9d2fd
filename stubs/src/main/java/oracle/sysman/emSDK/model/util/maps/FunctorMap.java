// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.util.maps;

public class FunctorMap<T1, T2> implements java.util.Map {
    public FunctorMap() {}
    public boolean containsKey(java.lang.Object a0) { return false; }
    public boolean containsValue(java.lang.Object a0) { return false; }
    public boolean isEmpty() { return false; }
    public int size() { return 0; }
    public java.lang.Object get(java.lang.Object a0) { return null; }
    public java.lang.Object put(java.lang.Object a0, java.lang.Object a1) { return null; }
    public java.lang.Object remove(java.lang.Object a0) { return null; }
    public java.util.Collection values() { return new java.util.ArrayList<>(); }
    public java.util.Set entrySet() { return new java.util.HashSet<>(); }
    public java.util.Set keySet() { return new java.util.HashSet<>(); }
    public void clear() {}
    public void putAll(java.util.Map a0) {}
}
