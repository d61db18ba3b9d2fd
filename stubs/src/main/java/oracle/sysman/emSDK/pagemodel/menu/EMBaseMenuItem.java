// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the id it is made with (the host makes it for each item of a menu), is visible until hidden, and does no other work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMBaseMenuItem extends oracle.sysman.emSDK.pagemodel.menu.EMOpenSubmenuMenuItem {
    private java.lang.String id;
    private boolean visible = true;
    public EMBaseMenuItem() {}
    public EMBaseMenuItem(java.lang.String id) { this.id = id; }
    public java.lang.Object getId() { return id; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
