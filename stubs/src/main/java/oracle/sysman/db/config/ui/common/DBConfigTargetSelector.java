// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.config.ui.common;

public class DBConfigTargetSelector {
    public DBConfigTargetSelector(boolean a0) {}
    public void addPropertyColumn(java.lang.String a0, java.lang.String a1) {}
    public void addTargetColumn(java.lang.String a0, oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN a1) {}
    public java.lang.String getTargetGuidSQL() { return null; }
    public void initialize() {}
    public void prepare() {}
    public void setTargetSelectorHeader(java.lang.String a0) {}
    public void setTargetSelectorSearchLabel(java.lang.String a0) {}
}
