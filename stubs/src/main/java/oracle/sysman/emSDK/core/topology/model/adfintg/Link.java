// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class Link {
    public Link() {}
    public void setArrowStyle(int a0) {}
    public void setColor(java.awt.Color a0) {}
    public void setLabel(oracle.sysman.emSDK.core.topology.model.adfintg.Text a0) {}
}
