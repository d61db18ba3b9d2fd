// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the elements it is built from (an object array or a collection) and gives them back, as an array, a list and a count; setContext does no real work.
package oracle.jbo.domain;

public class Array {
    private java.lang.Object[] elements = new java.lang.Object[0];
    public Array() {}
    public Array(java.lang.Object targetList) {
        if (targetList instanceof java.util.Collection) elements = ((java.util.Collection<?>) targetList).toArray();
        else if (targetList instanceof java.lang.Object[]) elements = (java.lang.Object[]) targetList;
    }
    public java.lang.Object[] getArray() { return elements; }
    public java.util.List getList() { return new java.util.ArrayList<>(java.util.Arrays.asList(elements)); }
    public int getSize() { return elements.length; }
    public void setContext(java.lang.Object a0, java.lang.Object a1, java.util.HashMap context) {}
}
