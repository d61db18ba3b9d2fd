// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.uifwk.view.infotile;

public class InfoTile {
    private java.lang.String type;
    public InfoTile() {}
    public InfoTile(java.lang.String a0, java.lang.String type) { this.type = type; }
    public java.lang.String getType() { return type; }
}
