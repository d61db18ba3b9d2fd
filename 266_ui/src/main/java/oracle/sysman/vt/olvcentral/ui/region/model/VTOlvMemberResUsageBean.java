/*
 * Holds the current target name and type for a resource-usage display. From them it derives
 * comma-separated target, metric-name and metric-column strings, each with exactly two entries
 * that line up by position.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

public class VTOlvMemberResUsageBean
{
    private String currentTargetName="";
    private String currentTargetType="";
    
    public VTOlvMemberResUsageBean()
    {
    }


    public String getCurrentTargetName()
    {        
        return currentTargetName;
    }

    public void setCurrentTargetName(String currentTargetName)
    {
        this.currentTargetName = currentTargetName;
    }
    
      
    public void setCurrentTargetType(String currentTargetType)
    {
        this.currentTargetType = currentTargetType;
    }


    public String getCurrentTargetType()
    {
        return currentTargetType;
    }
    
    /**
     * Repeats the name so its two entries match the two metrics by position; an empty name gives
     * ",".
     */
    public String getTargetName() {
        return currentTargetName+","+currentTargetName;
    }
    
    public String getTargetType() {
        return currentTargetType+","+currentTargetType;
    }

    /**
     * Maps the four known target types to two metric names: guests get separate CPU and memory
     * metrics, while the other types repeat one load metric. Any other type, including the empty
     * default, gives an empty string.
     */
    public String getMetricName() {
        if("oracle_vt_olv_datacenter".equals(currentTargetType))
            return "OLVDatacenter_Load,OLVDatacenter_Load";
        else if("oracle_vt_olv_cluster".equals(currentTargetType))
            return "OLVCluster_Load,OLVCluster_Load";
        else if("oracle_vt_olv_server".equals(currentTargetType))
            return "OLVServer_Load,OLVServer_Load";
        else if("oracle_vt_olv_guest".equals(currentTargetType))
            return "OLVGuest_CPU,OLVGuest_Memory";
        else
            return "";
    }

    /**
     * All four known types use the same column pair; any other type gives an empty string,
     * matching the empty metric names.
     */
    public String getMetricColumn() {
        if("oracle_vt_olv_datacenter".equals(currentTargetType))
            return "cpuutil,memutil";
        else if("oracle_vt_olv_cluster".equals(currentTargetType))
            return "cpuutil,memutil";
        else if("oracle_vt_olv_server".equals(currentTargetType))
            return "cpuutil,memutil";
        else if("oracle_vt_olv_guest".equals(currentTargetType))
            return "cpuutil,memutil";
        else
            return "";
    }

        
}
