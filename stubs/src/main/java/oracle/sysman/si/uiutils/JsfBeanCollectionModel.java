// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. A table model of beans: its rows are the beans given that the filter applied does not skip, in the order of the comparator applied (apply(comparator) re-sorts the rows, apply(filter) filters the beans given again and sorts them by the comparator last applied); getOrigData hands back the beans given.
package oracle.sysman.si.uiutils;

public class JsfBeanCollectionModel extends org.apache.myfaces.trinidad.model.SortableModel {
    private java.util.List origData;
    private java.util.Comparator<oracle.sysman.si.uiutils.JsfBean> comparator;
    public JsfBeanCollectionModel() {}
    public JsfBeanCollectionModel(java.util.List guests, java.lang.String a1) { super(guests); this.origData = guests; }
    public void apply(oracle.sysman.si.uiutils.JsfBeanCollectionModel.Filter filter) {
        java.util.List<oracle.sysman.si.uiutils.JsfBean> rows = new java.util.ArrayList<oracle.sysman.si.uiutils.JsfBean>();
        for (oracle.sysman.si.uiutils.JsfBean bean : getOrigData()) if (!filter.skip(bean)) rows.add(bean);
        setWrappedData(rows);
        apply(comparator);
    }
    public void apply(java.util.Comparator<oracle.sysman.si.uiutils.JsfBean> comparator) {
        this.comparator = comparator;
        java.util.List<oracle.sysman.si.uiutils.JsfBean> rows = new java.util.ArrayList<oracle.sysman.si.uiutils.JsfBean>((java.util.List<oracle.sysman.si.uiutils.JsfBean>) getWrappedData());
        if (comparator != null) rows.sort(comparator);
        setWrappedData(rows);
    }
    public java.lang.Iterable<oracle.sysman.si.uiutils.JsfBean> getOrigData() { return (java.lang.Iterable<oracle.sysman.si.uiutils.JsfBean>) origData; }
    public static class Filter {
        public Filter() {}
        public boolean skip(java.lang.Object bean) { return false; }
        public boolean skip(oracle.sysman.si.uiutils.JsfBean bean) { return false; }
    }
}
