// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.lov;

public class EMLovColumnDescriptor extends oracle.adf.view.rich.model.ColumnDescriptor {
    public EMLovColumnDescriptor() {}
    public EMLovColumnDescriptor(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public void setWidth(int a0) {}
}
