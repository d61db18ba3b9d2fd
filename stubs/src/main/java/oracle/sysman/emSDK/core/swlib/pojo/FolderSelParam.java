// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class FolderSelParam {
    public FolderSelParam() {}
    public oracle.sysman.emSDK.swlib.URN getFolderNotToBeSelected() { return new oracle.sysman.emSDK.swlib.URN(); }
    public java.lang.String getIdToPPR() { return null; }
    public oracle.sysman.emSDK.swlib.URN getPreSelectedURN() { return new oracle.sysman.emSDK.swlib.URN(); }
    public java.lang.String getSelectionInstructionText() { return null; }
    public boolean isContextualEventsEnabled() { return false; }
    public boolean isFrameworkActionsDisabled() { return false; }
    public boolean isParentFolderDisplayed() { return false; }
    public boolean isRootFolderSelectionAllowed() { return false; }
    public void setSelectedFolderFullPath(java.lang.String a0) {}
    public void setSelectedFolderURN(oracle.sysman.emSDK.swlib.URN a0) {}
}
