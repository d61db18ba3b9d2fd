// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its menu item is the one the host invoked it for (set by the host), and it does no other work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMNavigationMenuCommand {
    public EMNavigationMenuCommand() {}
    public oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult execute(oracle.sysman.emSDK.pagemodel.EMContext emContext) { return new oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult(); }
    private oracle.sysman.emSDK.pagemodel.menu.EMMenuItem m_menuItem = new oracle.sysman.emSDK.pagemodel.menu.EMMenuItem();
    public oracle.sysman.emSDK.pagemodel.menu.EMMenuItem getMenuItem(oracle.sysman.emSDK.pagemodel.EMContext emContext) { return m_menuItem; }
    public void setMenuItem(oracle.sysman.emSDK.pagemodel.menu.EMMenuItem menuItem) { m_menuItem = menuItem; }
    public java.lang.Object getValue(java.lang.String a0) { return null; }
}
