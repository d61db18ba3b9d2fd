// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector;

public class SelectorParams {
    public SelectorParams() {}
    public void setDisabledTargets(java.util.List<oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget> disabledList) {}
    public void setPreselectedTargets(java.util.List<oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget> preSelectedTargets) {}
    public void setReturnTargetType(java.util.List returnTargetTypes) {}
    public void setSingleSelect(boolean a0) {}
    public void setTopTargetName(java.lang.String a0) {}
    public void setTopTargetType(java.lang.String a0) {}
}
