// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. A property bag: __(name, value) keeps the value and hands back the bean, get(name) hands it back and __(name) too, a dotted name ("pool.name") read through the beans kept under its parts; toComparator orders beans by the value of one property (descending when asked).
package oracle.sysman.si.uiutils;

public class JsfBean {
    private final java.util.Map<java.lang.String, java.lang.Object> values = new java.util.LinkedHashMap<java.lang.String, java.lang.Object>();
    public JsfBean() {}
    public java.lang.Object __(java.lang.String a0) {
        int dot = a0.indexOf('.');
        java.lang.Object head = values.get(dot < 0 ? a0 : a0.substring(0, dot));
        return dot < 0 ? head : head instanceof oracle.sysman.si.uiutils.JsfBean ? ((oracle.sysman.si.uiutils.JsfBean) head).__(a0.substring(dot + 1)) : null;
    }
    public oracle.sysman.si.uiutils.JsfBean __(java.lang.String a0, java.lang.Object zoneName) { values.put(a0, zoneName); return this; }
    public static oracle.sysman.si.uiutils.Bean bean() { return new oracle.sysman.si.uiutils.Bean(); }
    public java.lang.Object get(java.lang.String a0) { return values.get(a0); }
    public static java.util.Comparator<oracle.sysman.si.uiutils.JsfBean> toComparator(final java.lang.String a0, final java.lang.Class a1, boolean a2) {
        java.util.Comparator<java.lang.Comparable> order = a2 ? java.util.Comparator.<java.lang.Comparable>reverseOrder() : java.util.Comparator.<java.lang.Comparable>naturalOrder();
        return java.util.Comparator.comparing(b -> (java.lang.Comparable) a1.cast(b.get(a0)), order);
    }
}
