// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMNavigationMenuCommand {
    public EMNavigationMenuCommand() {}
    public oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult execute(oracle.sysman.emSDK.pagemodel.EMContext emContext) { return new oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult(); }
    public oracle.sysman.emSDK.pagemodel.menu.EMMenuItem getMenuItem(oracle.sysman.emSDK.pagemodel.EMContext emContext) { return new oracle.sysman.emSDK.pagemodel.menu.EMMenuItem(); }
    public java.lang.Object getValue(java.lang.String a0) { return null; }
}
