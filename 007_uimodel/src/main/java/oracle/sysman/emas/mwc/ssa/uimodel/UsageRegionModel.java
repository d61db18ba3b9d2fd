/*
 * Builds, once after construction, a table of the middleware services requested by the current EM
 * user, with per-service availability counts and a memory total. initializeData runs
 * SERVICE_USAGE_QUERY for that user and merges the rows by service name into a TreeMap. It then
 * copies the map into the list the getter returns, so rows come out sorted by name.
 * MiddlewareServiceInfo is one table row. A cluster row only creates the entry, while each server
 * row bumps one status counter and adds its heap to the total. On a SQL error the list stays
 * empty, because the copy happens only after all rows are read.
 */
package oracle.sysman.emas.mwc.ssa.uimodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.NUMBER;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.wlaas.model.func.outerdp.CreateServiceInstanceStep;

public class UsageRegionModel 
{
    private static Logger s_log = Logger.getLogger(UsageRegionModel.class);

    private List<MiddlewareServiceInfo> m_middlewareTableInfo;

    public List<MiddlewareServiceInfo> getMiddlewareTableInfo() {
        return m_middlewareTableInfo;
    }

    /**
     * Runs once after the bean is constructed; the getter returns null until then.
     */
    @PostConstruct
    public void initializeData() 
    {
        m_middlewareTableInfo = new ArrayList<MiddlewareServiceInfo>();
        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;
        Map<String, MiddlewareServiceInfo> serviceMap = new TreeMap<String, MiddlewareServiceInfo>();

        // Bound to the query's single placeholder and compared to the request owner through UPPER
        // on both sides, so case does not matter.
        String userName = EMExecutionContext.getExecutionContext().getEMUser();
        
        try {
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = (OraclePreparedStatement) conn.prepareStatement(SERVICE_USAGE_QUERY);
            // Fetches 100 rows per round trip.
            stmt.setFetchSize(100);
            stmt.setString(1, userName);
            result = (OracleResultSet) stmt.executeQuery();            

            while(result.next()) 
            {
                String serviceName = result.getString(1);
                String serviceType = result.getString(2);
                String targetType = result.getString(3);
                // getInt yields 0 for SQL NULL, so a missing status reaches incrementStatusCount
                // as code 0 rather than as null.
                Integer status = result.getInt(4);
                // Null when the outer join finds no resource configuration row for the target.
                NUMBER maxHeap = result.getNUMBER(5);
                
                // Cluster rows add nothing to counts or memory; they only make sure the service
                // has an entry with its type.
                boolean isCluster = "weblogic_cluster".equals(targetType);
                MiddlewareServiceInfo info = serviceMap.get(serviceName);
                
                if(info == null)
                {
                  info = new MiddlewareServiceInfo(serviceName, serviceType);
                  if (!isCluster)
                  {
                    if(status != null) 
                    {
                      info.incrementStatusCount(status);
                    }
                    
                    if(maxHeap != null)
                    { 
                      // The heap is divided by 1024 before it is stored; for example, 2048 is
                      // stored as 2.0.
                      info.setMemory(maxHeap.doubleValue()/1024.0);
                    }
                  }
                  serviceMap.put(serviceName, info);
                }
                else
                {
                  if (!isCluster)
                  {
                    if(status != null) 
                    {
                      info.incrementStatusCount(status);
                    }
                    
                    if(maxHeap != null)
                    { 
                      // Adds to the running total; for example, 2.0 already stored plus a heap of
                      // 3072 gives 5.0.
                      Double currentMaxHeap = info.getMemory();
                      currentMaxHeap += maxHeap.doubleValue()/1024.0;
                      info.setMemory(currentMaxHeap);                
                    }
                  }
                }
            }
            
            // The TreeMap iterates in ascending service name order, which fixes the table's row
            // order.
            for (Map.Entry<String,MiddlewareServiceInfo> entry : serviceMap.entrySet())
            {
              MiddlewareServiceInfo info = entry.getValue();
              m_middlewareTableInfo.add(info);
            }
            
          } 
          catch (SQLException ex) 
          {
            if (s_log.isFineEnabled())
                s_log.fine("Error getting Middleware Services", ex);
          }
          finally 
          {
            // Closes the statement and result set on success and on failure; the connection comes
            // from the execution context and is not closed here.
            JDBCUtil.close(stmt, result);
          }
    }

    /**
     * One row of the usage table. Its counters start at zero and are changed only through
     * incrementStatusCount.
     */
    public static class MiddlewareServiceInfo {

        private String m_serviceName;
        private String m_serviceType;
        /**
         * Starts at the unknown availability code; incrementStatusCount never changes it, only
         * setStatusInt does.
         */
        private int m_statusInt;
        /**
         * Running sum of server heaps after division by 1024, starting at 0.0.
         */
        private Double m_memory;
        private int m_downCount;
        private int m_upCount;
        private int m_blackoutCount;
        private int m_otherCount;

        public MiddlewareServiceInfo(String serviceName, String serviceType) {
            m_serviceName = serviceName;
            m_serviceType = serviceType;
            m_statusInt = AvailState.AVAIL_UNKNOWN.getStatusCode();
            m_memory = new Double(0);
            m_memory = 0.0;
        }

        public void setServiceName(String serviceName) {
            m_serviceName = serviceName;
        }

        public String getServiceName() {
            return m_serviceName;
        }

        public void setServiceType(String serviceType) {
            m_serviceType = serviceType;
        }

        public String getServiceType() {
            return m_serviceType;
        }

        public void setStatusInt(int statusInt) {
            m_statusInt = statusInt;
        }

        public int getStatusInt() {
            return m_statusInt;
        }

        public void setMemory(Double memory) {
            m_memory = memory;
        }

        public Double getMemory() {
            return m_memory;
        }

        /**
         * Derived from the service name through CreateServiceInstanceStep on each call, not
         * stored.
         */
        public String getServiceDisplayName() 
        {
            return CreateServiceInstanceStep.getServiceDisplayName(m_serviceName);
        }

        public int getDownCount() {
            return m_downCount;
        }

        public int getUpCount() {
            return m_upCount;
        }

        public int getBlackoutCount() {
            return m_blackoutCount;
        }

        public int getOtherCount() {
            return m_otherCount;
        }

        /**
         * Each call bumps exactly one counter. Codes other than down, up and blackout all go to
         * the other count.
         */
        public void incrementStatusCount(int status) 
        {
            if (status == AvailState.AVAIL_DOWN.getStatusCode())
                m_downCount++;
            else if (status == AvailState.AVAIL_UP.getStatusCode())
                m_upCount++;
            else if (status == AvailState.AVAIL_BLACKOUT.getStatusCode())
                m_blackoutCount++;
            else
                m_otherCount++;
        }
    }


    /**
     * Joins instances of type composite_application_system to their member WebLogic clusters and
     * servers and to each target's current availability. It then left-joins the isAdminServer
     * property and the max heap, and drops targets flagged 'YES' as admin server, so only managed
     * servers count. Ordering by target type puts 'weblogic_cluster' rows before
     * 'weblogic_j2eeserver' rows.
     */
    private static final String SERVICE_USAGE_QUERY = 
    "SELECT " +  
    "serviceName, " + 
    "serviceType, " +     
    "targetType, " + 
    "status, " +     
    "maxHeap " +      
    "FROM (SELECT i.instance_name AS serviceName, " +     
            "i.def_svc_name AS serviceType, " +     
            "t.target_type AS targetType, " +     
            "t.target_guid AS targetGuid, " +   
            "a.current_status AS status " +    
            "FROM gp_cfw_svc_instances i, mgmt_targets t, " +    
            "mgmt_flat_target_assoc assocs, mgmt_current_availability a " +     
            "WHERE assocs.source_target_guid = i.instance_guid " +     
            "AND i.instance_type = 'composite_application_system' " +     
            "AND assocs.is_membership = 1 " +   
            "AND UPPER(i.create_req_owner) = UPPER(?) " +   
            "AND t.target_guid = assocs.assoc_target_guid  " +   
            "AND t.target_type IN ('weblogic_cluster', 'weblogic_j2eeserver') " +     
            "AND t.target_guid = a.target_guid) targets " + 
    "LEFT OUTER JOIN " +  
    "(SELECT p.property_value AS isAdminServer, " +    
            "p.target_guid AS pGuidToJoin " +  
            "FROM mgmt_target_properties p " +   
            "WHERE p.property_name = 'isAdminServer') props ON " + 
    "(targets.targetGuid = props.pGuidToJoin) " +   
    "LEFT OUTER JOIN " +   
    "(SELECT c.maxheap AS maxHeap, " +  
            "c.cm_target_guid AS snGuidToJoin " +  
          "FROM mgmt$weblogic_resourceconfig c) maxheap ON (targets.targetGuid = maxheap.snGuidToJoin) " +  
    "WHERE (isAdminServer IS NULL OR NOT isAdminServer = 'YES') " +   
    "ORDER BY targetType";
}
