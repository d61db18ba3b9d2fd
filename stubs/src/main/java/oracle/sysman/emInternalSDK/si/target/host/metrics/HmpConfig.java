// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class HmpConfig {
    private java.lang.Object ipmitoolLocation;
    private java.lang.String spHostname;
    public HmpConfig() {}
    public java.lang.Object getIpmitoolLocation() { return ipmitoolLocation; }
    public java.lang.String getSpHostname() { return spHostname; }
    public void setIpmitoolLocation(java.lang.Object ipmitoolLocation) { this.ipmitoolLocation = ipmitoolLocation; }
    public void setSpHostname(java.lang.String spHostname) { this.spHostname = spHostname; }
}
