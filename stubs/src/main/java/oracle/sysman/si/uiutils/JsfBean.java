// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uiutils;

public class JsfBean {
    public JsfBean() {}
    public java.lang.Object __(java.lang.String a0) { return null; }
    public oracle.sysman.si.uiutils.JsfBean __(java.lang.String a0, java.lang.Object zoneName) { return new oracle.sysman.si.uiutils.JsfBean(); }
    public static oracle.sysman.si.uiutils.Bean bean() { return new oracle.sysman.si.uiutils.Bean(); }
    public java.lang.Object get(java.lang.String a0) { return null; }
    public static java.util.Comparator toComparator(java.lang.String a0, java.lang.Class a1, boolean a2) { return null; }
}
