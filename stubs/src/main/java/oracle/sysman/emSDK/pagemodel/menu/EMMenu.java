// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its items (the list it answers, which the host fills), and does no other work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMMenu {
    private final java.util.List<oracle.sysman.emSDK.pagemodel.menu.EMBaseMenuItem> menuItems = new java.util.ArrayList<>();
    public EMMenu() {}
    public java.util.List<oracle.sysman.emSDK.pagemodel.menu.EMBaseMenuItem> getMenuItems() { return menuItems; }
}
