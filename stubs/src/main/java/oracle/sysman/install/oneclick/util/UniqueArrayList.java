// Stand-in for a class of the project's own package install.oneclick.util (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick.util;

public class UniqueArrayList<T> extends java.util.ArrayList {
    public UniqueArrayList() {}
    public void add(java.lang.String a0) {}
    public boolean remove(java.lang.String a0) { return false; }
}
