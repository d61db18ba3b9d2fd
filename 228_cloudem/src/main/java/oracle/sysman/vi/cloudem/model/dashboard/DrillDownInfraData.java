/*
 * Holds the state behind an infrastructure drill-down: capacity thresholds, breadcrumb labels,
 * flags for the chart or map that opened the view, a filter and a capacity map. getNodeTargets
 * builds the node rows for the selected target. It goes from the target to its oracle_nimbula_site
 * child, then to that site's clusters, and keeps the clusters whose IsAdminCluster property is
 * "false". For each kept cluster, addGuestNodes first asks queryRacNodes for reserved node GUIDs,
 * then folds two metric rows per virtual platform into one InfraTargetCapacity through the shared
 * nodes map. Failures are logged, and the caller gets whatever rows were built before the failure.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.cloudem.model.UtilMD;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.pojo.Capacity;
import oracle.sysman.vi.cloudem.pojo.InfraTargetCapacity;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;

public class DrillDownInfraData
{
    /**
     * Source of the isJUnit and isUiTest flags that decide whether thresholds are loaded and
     * whether node data comes from UtilMD or the database.
     */
    private Infrastructure    infra;
    /**
     * The list object is created once and handed out by reference through getInfraTargets, so
     * callers all see the same list.
     */
    private List<InfraTargetCapacity> infraTargets = new ArrayList<InfraTargetCapacity>();
    /**
     * The target the user drilled into. While it is null, getNodeTargets returns an empty list
     * outside UI test mode and getBreadCrumb4 returns null.
     */
    private InfraTargetCapacity selectedITC = null;
    /**
     * Defaults 70 and 85 stay in force in JUnit mode, or when Utils returns null or fewer than two
     * values.
     */
    private int capacityLowerThreshold      = 70;
    private int capacityUpperThreshold      = 85;
    /**
     * Each breadcrumb holds its own field name as text until a caller sets a real label.
     */
    private String breadCrumb2              = "breadCrumb2";
    private String breadCrumb3              = "breadCrumb3";
    private boolean fromDCPie;
    private boolean fromDCBar;
    private boolean fromDCStatusBar;
    private boolean fromGlobalMap;
    private String filter;
    /**
     * Keyed by String. setCaps replaces the whole map reference rather than merging into it.
     */
    private Map<String, Capacity> caps = new HashMap<String, Capacity>();
    /**
     * Maps node GUID to the row already built for it, so the second metric row for a node updates
     * that row instead of adding a duplicate.
     */
    private Map<String, InfraTargetCapacity> nodes = new HashMap<String, InfraTargetCapacity>();
    
    
    private static final Logger logger = Logger.getLogger(DrillDownInfraData.class);
    
    /**
     * Thresholds are read only outside JUnit mode. Index 0 becomes the lower threshold and index 1
     * the upper.
     */
    public DrillDownInfraData(Infrastructure infra)
    {
        this.infra = infra;
        
        // get threshold values
        if (!infra.isJUnit())
        {
          Integer[] thresholds = Utils.getCapacityThresholds();
          if (thresholds != null && thresholds.length > 1)
          {
              capacityLowerThreshold = thresholds[0];
              capacityUpperThreshold = thresholds[1];
          }
        }

    }
    
    public List<InfraTargetCapacity> getInfraTargets()
    {
        
        return infraTargets;
    }
    
    /**
     * Builds a fresh list on every call, with no caching, so each call repeats the site, cluster
     * and node queries.
     */
    public List<InfraTargetCapacity> getNodeTargets()
    {
        List<InfraTargetCapacity> nodeTargets = new ArrayList<InfraTargetCapacity>();       
        
        if (infra.isUiTest())
        {
            UtilMD.getInfraNodeDrillDown(nodeTargets, this);
        }
        else
        {
            ViHomeDataStore dataStore = new ViHomeDataStore();
            try
            {
                
                // The connection is used only for the per-cluster IsAdminCluster property lookups.
                // The node queries fetch their own connection.
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                // this is querying for specific names so should not return many. We use this query
                // to find a compute site and then use it to query for the list of guest clusters.
                List<String[]> clusterInfos = null;
                // With no selected target, clusterInfos stays null, no cluster is examined, and
                // the method returns an empty list.
                if (selectedITC != null)
                {
                    // Looks up the oracle_nimbula_site members of the selected generic_system
                    // target. Element 0 of the first row is taken as the site name.
                    List<String[]> infos = dataStore.getChildMemberInfo( selectedITC.getTargetName(),
                                                                         "generic_system",
                                                                         "oracle_nimbula_site");
                    String computeSiteName = null;
                    if (infos != null)
                        computeSiteName = infos.get(0)[0];
                // get more information for the site
                    if (computeSiteName != null)
                        clusterInfos = dataStore.getChildMemberInfo(computeSiteName, "oracle_nimbula_site", "oracle_nimbula_cluster"); 
                }
                // make sure we have clusters and they are guest clusters
                List<String[]> guestClusters = new ArrayList<String[]>();
                // Only clusters whose property text equals "false" count as guest clusters; any
                // other value leaves the cluster out.
                if (clusterInfos != null)
                {
                    for (String[] clusterInfo : clusterInfos)
                    {
                        // For each cluster row, element 0 is the cluster name used for lookups and
                        // queries, and element 1 is passed on to each node row.
                        String adminCluster = SdkViTargetUtil.getTargetProperty(clusterInfo[0], "oracle_nimbula_cluster", "IsAdminCluster", conn);
                        if (adminCluster.equals("false"))
                           guestClusters.add(clusterInfo);
                    }
                }
                // if we have guest clusters get the nodes.
                for (String[] guestCluster : guestClusters)
                {
                    // Nodes from all guest clusters are appended to the same nodeTargets list, one
                    // cluster after another.
                    addGuestNodes(nodeTargets, guestCluster);
                }
            }
            catch (Exception e)
            {
                // Catches any failure. Nodes added for earlier clusters stay in the returned list.
                logger.severe("Failed to get guest node data", e);
            }   
        }
        return nodeTargets;
    }
    
    /**
     * Returns the target GUIDs of members of the given oracle_nimbula_cluster that carry either
     * the rac_reserved or the reserved1 property. addGuestNodes uses this list to set each node's
     * reserved flag. On failure the error is logged and the GUIDs read so far are returned.
     */
    private List<String> queryRacNodes(String guestCluster)
    {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        StringBuffer query = new StringBuffer();
        List<String> racNodes = new ArrayList<String>();
        query.append(( "select  tar.cm_target_guid " +
                       "from  mgmt$vi_nm_vp_property_cfg tar, " +
                       "mgmt$target_flat_members m " +
                       "where  (tar.property_name = '/oracle/compute/rac_reserved' OR " +
                       "tar.property_name = '/oracle/compute/reserved1')   and m.aggregate_target_name = ?   and m.aggregate_target_type = 'oracle_nimbula_cluster'   and tar.cm_target_guid = m.member_target_guid "));
          
        String sql = query.toString();
        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(sql);
            // The cluster name is bound as a parameter instead of being concatenated into the SQL.
            stmt.setString(1, guestCluster);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                racNodes.add(rs.getString(1));
            }
        }
        catch (Exception e)
        {
            logger.severe("Failed to get rac nodes", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        
        return racNodes;
    }
    
    /**
     * Appends one InfraTargetCapacity per oracle_si_virtual_platform member of the cluster,
     * carrying its CPU total and CPU utilisation.
     */
    private void addGuestNodes(List<InfraTargetCapacity> nodeTargets, String[] guestCluster)
    {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        StringBuffer query = new StringBuffer();       
        // we create a node list for each time this function is called
        nodes.clear();
        // The reserved-node GUIDs are fetched once per cluster, before the main query, so each row
        // only needs a contains check.
        List<String> racNodes = queryRacNodes(guestCluster[0]);
        
        // Yields up to two rows per node, one for each metric column, ordered by display name. For
        // example, node G gives one row with physical_vcpusTotal 16 and another with
        // domzero_cpuUtil 40.
        query.append(( "select tar.target_guid, " +
                          "m.member_target_name, tar.display_name, avail.current_status, met.metric_column_name, met.value from " +
                          "mgmt_targets tar, mgmt$target_flat_members m, mgmt_target_properties  mtp, mgmt_current_availability avail, gc_metric_values_latest_nover met " +
                          "where tar.TARGET_TYPE='oracle_si_virtual_platform' and tar.target_guid=mtp.target_guid   and m.aggregate_target_name = ? "+ 
                          "  and m.aggregate_target_type = 'oracle_nimbula_cluster' " +
                          "  and tar.target_name = m.member_target_name "+
                          "  and tar.target_type = m.member_target_type "+
                          "  and metric_column_name in ( 'domzero_cpuUtil', 'physical_vcpusTotal' ) " +
                          "  and tar.target_guid=avail.target_guid and met.entity_guid=tar.target_guid order by tar.display_name"));
       
        String sql = query.toString();
        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, guestCluster[0]);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                int cpuTotalCount = 0, cpuPercentUsage = 0;
                String nodeGuid = rs.getString(1);
                String nodeName = rs.getString(2);
                String nodeDisplayName = rs.getString(3);
                int intStatus = rs.getInt(4);
                // Converts the numeric availability code to its display name through
                // Tab.TargetStatus.
                String status = Tab.TargetStatus.getStatus(intStatus).getDisplayName();
                String column = rs.getString(5);
                // Merge trace for node G: the physical_vcpusTotal row finds no cached node and
                // creates a row with (16, 0), added to both the list and the map. The
                // domzero_cpuUtil row then finds it and sets usage to 40, leaving a single row
                // (16, 40). The result is the same whichever metric row arrives first.
                InfraTargetCapacity cachedNode = nodes.get(nodeGuid);
                if (column.equals("physical_vcpusTotal"))
                {
                    // Rows whose metric column matches neither name are skipped.
                    cpuTotalCount = rs.getInt(6);
                    if (cachedNode != null)
                    {
                        cachedNode.setVCpuTotal(cpuTotalCount);
                    }
                    else
                    {
                        // The reserved flag comes from the reserved-GUID list, e.g. true when G
                        // was returned by queryRacNodes.
                        InfraTargetCapacity node = new InfraTargetCapacity(nodeGuid, nodeName, nodeDisplayName, status,
                                                                           cpuTotalCount, 0, guestCluster[0],
                                                                           guestCluster[1], racNodes.contains(nodeGuid),
                                                                           this);
                        nodeTargets.add(node);
                        nodes.put(nodeGuid, node);
                    }
                }
                else if (column.equals("domzero_cpuUtil"))
                {
                    cpuPercentUsage = rs.getInt(6);
                    if (cachedNode != null)
                    {
                        cachedNode.setCpuPercentUsage(cpuPercentUsage);
                    }
                    else
                    {
                        InfraTargetCapacity node = new InfraTargetCapacity(nodeGuid, nodeName, nodeDisplayName, status,
                                                                           0, cpuPercentUsage, guestCluster[0],
                                                                           guestCluster[1], racNodes.contains(nodeGuid),
                                                                           this);
                        nodeTargets.add(node);
                        nodes.put(nodeGuid, node);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Rows already added to nodeTargets before the failure are kept.
            logger.severe("Failed to get target node data", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    
         
    }
    
    public void setSelectedITC(InfraTargetCapacity selectedITC)
    {
        this.selectedITC = selectedITC;
    }

    public InfraTargetCapacity getSelectedITC()
    {
        return selectedITC;
    }

    /**
     * Returns true only when the value actually changes. For example, with a current value of 70,
     * passing 70 returns false and passing 75 stores 75 and returns true.
     */
    public boolean setCapacityLowerThreshold(int capacityLowerThreshold)
    {
        if (this.capacityLowerThreshold != capacityLowerThreshold)
        { 
            this.capacityLowerThreshold = capacityLowerThreshold;
            return true;
        }
            
        return false;
    }

    public int getCapacityLowerThreshold()
    {
        return capacityLowerThreshold;
    }
    /**
     * Same change-detecting contract as the lower-threshold setter.
     */
    public boolean setCapacityUpperThreshold(int capacityUpperThreshold)
    {
        if (this.capacityUpperThreshold != capacityUpperThreshold)
        { 
            this.capacityUpperThreshold = capacityUpperThreshold;
            return true;
        }
            
        return false;
    }

    public int getCapacityUpperThreshold()
    {
        return capacityUpperThreshold;
    }

    public void setBreadCrumb2(String breadCrumb2)
    {
        this.breadCrumb2 = breadCrumb2;
    }

    public String getBreadCrumb2()
    {
        return breadCrumb2;
    }

    public void setBreadCrumb3(String breadCrumb3)
    {
        this.breadCrumb3 = breadCrumb3;
    }

    public String getBreadCrumb3()
    {
        return breadCrumb3;
    }
    
    /**
     * Derived from the selected target's name rather than stored, so it always follows the current
     * selection and is null when nothing is selected.
     */
    public String getBreadCrumb4()
    {
        String tn = null;
        
        if (selectedITC != null)
        {
            tn = selectedITC.getTargetName();
        }
        
        return tn;
    }

    public void setFromDCPie(boolean fromDCPie)
    {
        this.fromDCPie = fromDCPie;
    }

    public boolean isFromDCPie()
    {
        return fromDCPie;
    }

    public void setFromDCBar(boolean fromDCBar)
    {
        this.fromDCBar = fromDCBar;
    }

    public boolean isFromDCBar()
    {
        return fromDCBar;
    }

    public void setFromDCStatusBar(boolean fromDCStatusBar)
    {
        this.fromDCStatusBar = fromDCStatusBar;
    }

    public boolean isFromDCStatusBar()
    {
        return fromDCStatusBar;
    }

    public void setFromGlobalMap(boolean fromGlobalMap)
    {
        this.fromGlobalMap = fromGlobalMap;
    }

    public boolean isFromGlobalMap()
    {
        return fromGlobalMap;
    }

    public void setFilter(String filter)
    {
        this.filter = filter;
    }

    public String getFilter()
    {
        return filter;
    }

    public void setCaps(Map<String, Capacity> caps)
    {
        this.caps = caps;
    }

    public Map<String, Capacity> getCaps()
    {
        return caps;
    }

}
