// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.tgtsel;

public class TargetSelectorColumn extends oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn {
    public TargetSelectorColumn() {}
    public TargetSelectorColumn(java.lang.Object a0, oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN c) {}
}
