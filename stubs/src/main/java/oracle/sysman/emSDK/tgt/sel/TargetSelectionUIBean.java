// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tgt.sel;

public class TargetSelectionUIBean {
    public TargetSelectionUIBean() {}
    public java.util.ArrayList getSelectedTargets() { return new java.util.ArrayList<>(); }
    public void setAllowOnlySingleSelection(boolean a0) {}
    public void setIncludedTargetGuids(java.lang.String[] restrictedTargetGuids) {}
    public void setPreSelectOn(boolean a0) {}
    public void setReturnURL(java.lang.String a0) {}
    public void setSearchOnLoad(boolean a0) {}
    public void setSearchType(java.lang.String a0) {}
    public void setShowAllTargetType(boolean a0) {}
    public void setShowByHosts(boolean a0) {}
    public void setShowByNone(boolean a0) {}
    public void setShowOnHost(boolean a0) {}
    public void setTargetTypes(java.lang.String[] a0) {}
    public void setexcludedTargetTypes(java.lang.String[] excludedTargetTypes) {}
}
