/*
 * Adds disk and port components, plus capacity and performance metrics, to one hardware topology
 * target by querying the latest values in gc$metric_latest over a caller-owned JDBC connection.
 * fillExadataTargetDetails runs the steps in a fixed order: disk components are built first, and
 * port components are then appended to the same component list. After that, TopologyHelper loads
 * the flash and hard disk capacity values and then the performance metrics. Each query binds the
 * target's name to :1. SQL errors in the two component steps are logged and not rethrown, so the
 * later steps still run.
 */
package oracle.sysman.si.storageserver.model.topology;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.adf.share.logging.ADFLogger;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTargetComponent;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public final class ExadataTargetHelper {
    
    /**
     * Latest "size" value of the aggregated capacity metric for the FlashDisk key, which
     * queryConfigMetrics stores under the label "Flash Disk".
     */
    private static final String SQL_EXADATA_CAPACITY1 ="SELECT value FROM gc$metric_latest\n"+
                                    "WHERE metric_group_name = 'Aggregated_Exadata_Capacity_Metric'\n"+
                                     "AND key_part_1 = 'FlashDisk'\n"+
                                     "AND METRIC_COLUMN_NAME ='size'\n"+
                                     "AND entity_name IN (:1)";
    
    /**
     * Same query for the HardDisk key, stored under "Hard Disk".
     */
    private static final String SQL_EXADATA_CAPACITY2 ="SELECT value FROM gc$metric_latest\n"+
                                     "WHERE metric_group_name = 'Aggregated_Exadata_Capacity_Metric'\n"+
                                      "AND key_part_1 = 'HardDisk'\n"+
                                      "AND METRIC_COLUMN_NAME ='size'\n"+
                                      "AND entity_name in (:1)";    
    
    private static final ADFLogger logger =ADFLogger.createADFLogger(ExadataTargetHelper.class);

    private ExadataTargetHelper() {
    }
    
    /**
     * metricToUIName is used only by the performance metric step.
     */
    public static void fillExadataTargetDetails(Connection conn, HwTopoTarget hwTarget,Map<String, String> metricToUIName){        
        setPhysicalDiskMetric(conn, hwTarget);  
        setHCAPortMetric(conn, hwTarget);
        TopologyHelper.queryConfigMetrics(conn, hwTarget,SQL_EXADATA_CAPACITY1,"Flash Disk");
        TopologyHelper.queryConfigMetrics(conn, hwTarget,SQL_EXADATA_CAPACITY2,"Hard Disk");
        TopologyHelper.queryPerfMetrics(conn,hwTarget, metricToUIName);
        
    }
    
    private static void setPhysicalDiskMetric(Connection conn,HwTopoTarget hw){
        
        OraclePreparedStatement stmt=null;
        ResultSet rs=null;
         try{
            String q1 = "SELECT  key_part_1,value FROM gc$metric_latest WHERE entity_name in (:1)"+
                        " AND metric_group_name IN ('Exadata_Disk_Status_Metric')";

            stmt =(OraclePreparedStatement) conn.prepareStatement(q1);
            String hwTgtname=hw.getTargetName();
            stmt.setString(1, hwTgtname);
            rs=stmt.executeQuery();
           
            // Starts from any components already on the target so earlier entries are kept.
            List<HwTopoTargetComponent> hwTCList = hw.getComponentList();
            if(hwTCList==null)
                hwTCList=new ArrayList<HwTopoTargetComponent>();
            boolean foundComponent=false;
            String compType=null;
            while(rs.next()){
                foundComponent=true;
                String compId = rs.getString(1);
                String value = rs.getString(2);               
                
                // IDs that start with "CD" are hard disks and all others are flash disks, so
                // "CD_00_x" becomes HardDisk.
                if(compId.startsWith("CD")){
                    compType = "HardDisk";
                }
                else{
                    compType = "FlashDisk";
                }
                HwTopoTargetComponent tc = setHWTargetComponent(hw,compType,compId);                
                
                // status codes: 4 = unknown, 1 = ok, 0 = critical
                if((value==null || value.isEmpty()) || (value.equalsIgnoreCase("not present")))
                    tc.setStatus(4);
                else if(value.equals("normal"))
                    tc.setStatus(1);
                else
                    tc.setStatus(0);
                
                hwTCList.add(tc);
            }
             // With no rows the target's list is left as it was, so a null list stays null.
             if(foundComponent){
                 hw.setComponentList(hwTCList);
            }
        } catch (SQLException e) {
            logger.severe( "Exception " + e );
        }finally{
            // Closes the statement and the result set whether the query succeeded or threw.
            JDBCUtil.close(stmt,rs);
        }
    }
    
    private static void setHCAPortMetric(Connection conn,HwTopoTarget hw){
        
        OraclePreparedStatement stmt=null;
        ResultSet rs=null;
        try{
            // The third column is the constant "HCAPORTS", which becomes each component's type,
            // and key_part_2 gives the port ID.
            String q1 = "SELECT  key_part_2,value,'HCAPORTS' FROM gc$metric_latest WHERE entity_name in (:1)"+
                        " AND metric_group_name IN ('HCA_PortStateAlerts') AND metric_column_name IN ('port_disabled')";

            stmt =(OraclePreparedStatement) conn.prepareStatement(q1);
            String hwTgtname=hw.getTargetName();
            stmt.setString(1, hwTgtname);

           rs=stmt.executeQuery();
           
           // Reads the list after setPhysicalDiskMetric has run, so port components come after any
           // disk components.
           List<HwTopoTargetComponent> hwTCList = hw.getComponentList();
           if(hwTCList==null)
               hwTCList=new ArrayList<HwTopoTargetComponent>();
           boolean foundComponent=false;
 
           while(rs.next()){
            foundComponent=true;
            String compId = rs.getString(1);
            rs.getString(2);
            String type = rs.getString(3);
            
            HwTopoTargetComponent tc =  setHWTargetComponent(hw,type,compId);   
            // Each port row gets status 1 whatever its value column holds.
            tc.setStatus(1);
            hwTCList.add(tc);
          }
            if(foundComponent){
                    hw.setComponentList(hwTCList);
            }
        } catch (SQLException e) {
            logger.severe( "Exception " + e );
        }finally{
            JDBCUtil.close(stmt,rs);
        }
        
    }
    /**
     * Builds the component but does not attach it: the label comes from getServerComponentLabel
     * for the type, and the target name and type are copied from the owning target, so callers
     * must add it to their list.
     */
    private static HwTopoTargetComponent setHWTargetComponent(HwTopoTarget hw, String compType, String compId){
        HwTopoTargetComponent tc = new HwTopoTargetComponent();
        tc.setComponentId(compId);
        String componentLabel=TopologyHelper.getServerComponentLabel(compType);
        tc.setComponentLabel(componentLabel);
        tc.setTargetName(hw.getTargetName());
        tc.setTargetType(hw.getTargetType());

        return tc;
    }
}
