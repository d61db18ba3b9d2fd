// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.si.uiutils;

public class JsfBeanCollectionModel {
    private java.util.List origData;
    public JsfBeanCollectionModel() {}
    public JsfBeanCollectionModel(java.util.List guests, java.lang.String a1) { this.origData = guests; }
    public void apply(java.lang.Object guestDetailCMFilter) {}
    public java.lang.Iterable<oracle.sysman.si.uiutils.JsfBean> getOrigData() { return (java.lang.Iterable<oracle.sysman.si.uiutils.JsfBean>) origData; }
    public static class Filter {
        public Filter() {}
        public boolean skip(java.lang.Object bean) { return false; }
        public boolean skip(oracle.sysman.si.uiutils.JsfBean bean) { return false; }
    }
}
