// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Its __(name, value) starts a JsfBean that keeps the value.
package oracle.sysman.si.uiutils;

public class Bean {
    public Bean() {}
    public oracle.sysman.si.uiutils.JsfBean __(java.lang.String a0, java.lang.Object min) { return new oracle.sysman.si.uiutils.JsfBean().__(a0, min); }
}
