// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class RegionDataBean {
    public RegionDataBean() {}
    public void setBuddyRegion(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
}
