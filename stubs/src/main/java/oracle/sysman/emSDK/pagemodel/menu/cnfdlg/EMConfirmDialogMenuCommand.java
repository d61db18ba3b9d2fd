// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.menu.cnfdlg;

public class EMConfirmDialogMenuCommand {
    public EMConfirmDialogMenuCommand() {}
    public oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult execute(oracle.sysman.emSDK.pagemodel.EMContext ec) { return new oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult(); }
    public java.lang.String getId() { return null; }
    public java.lang.Object getValue(java.lang.String a0) { return null; }
}
