// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

public class OLVDatacenterMetricsManager {
    public OLVDatacenterMetricsManager() {}
    public oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterBasicConfiguration getBasicConfig(java.lang.String target_name) { return new oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterBasicConfiguration(); }
    public oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterLoad getDatacenterLoad(java.lang.String target_name) { return new oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterLoad(); }
    public java.lang.String[][] getResponse(java.lang.String target_name) { return new java.lang.String[0][]; }
}
