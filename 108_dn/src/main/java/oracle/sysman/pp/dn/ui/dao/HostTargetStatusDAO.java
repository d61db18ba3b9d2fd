package oracle.sysman.pp.dn.ui.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.pp.dn.ui.databeans.HostTargetStatusDataBean;

import org.apache.log4j.Category;

/**
 * This class gets target status from gc repository and assigns them to the
 * different hosts. There is a customized query that fetches the current target 
 * status for targets on the host for the CRS Installation.
 * The following are supported:
 * <ul>
 * <li>osm_instance </li>
 * <li>has </li>
 * <li>oracle_database </li>
 * </ul>
 * <br />
 * <br />
 * A map is populated with the hostname as the key, and the value is the 
 * <code>HostTargetStatusDataBean</code> which will contain the status for  the 
 * target on that host. The query points to the em repository views. ASM 
 * Target can only be one per host. It is one-one relationship. So, for the ASM 
 * target <strong>asmStatus</strong> is set in <code>HostTargetStatusDataBean</code>.
 * CRS Status can have only one instance on each host. So the <strong>crsStatus</strong>
 * is reused for has.
 * The RAC database status is added per instance name.
 * 
 * @see HostTargetStatusDataBean
 */
public class HostTargetStatusDAO
{
  /**
   * One bean per host name, holding status for clusterware, ASM and each RAC database on it.
   */
  private static Category LOGGER = Category.getInstance(HostTargetStatusDAO.class);
  
  private static final String STATUS_UP = "STATUS_UP"; 
  private static final String STATUS_DOWN = "STATUS_DOWN"; 
  
  private static final String TARGET_UP= "Target Up";

  
  /**
   * Each part of the union maps availability to STATUS_UP only when it reads "Target Up"; any
   * other state, such as unknown, becomes STATUS_DOWN. Database rows are limited to targets whose
   * RACOption property is YES.
   */
  private static final String QUERY = "select " +
      "   mgmt_targets.HOST_NAME," +
      "  mgmt$availability_current.TARGET_NAME, " +
      " mgmt$availability_current.TARGET_TYPE, "+
      " DECODE(mgmt$availability_current.AVAILABILITY_STATUS, '"+HostTargetStatusDAO.TARGET_UP+"', "+
      "'"+HostTargetStatusDAO.STATUS_UP+"', '"+HostTargetStatusDAO.STATUS_DOWN+"') as TARGET_STATUS "+
      "from " +
      "  mgmt$availability_current, " +
      " mgmt_targets, " +
      " mgmt$target_properties "+
      "where"+
      "  mgmt$availability_current.TARGET_GUID = mgmt_targets.TARGET_GUID and"+
      "  mgmt_targets.TARGET_GUID = mgmt$target_properties.TARGET_GUID "+
      "and  "+
      " mgmt_targets.TARGET_TYPE = 'oracle_database' "+
      "and  "+
      " mgmt$target_properties.PROPERTY_NAME = 'RACOption' "+
      "and  "+
      " mgmt$target_properties.PROPERTY_VALUE = 'YES' "+
      " "+
      "union "+
      "select "+
      "  mgmt_targets.HOST_NAME,"+
      "   mgmt$availability_current.TARGET_NAME, "+
      " mgmt$availability_current.TARGET_TYPE, "+
      "  DECODE(mgmt$availability_current.AVAILABILITY_STATUS, '"+HostTargetStatusDAO.TARGET_UP+"', "+
      "'"+HostTargetStatusDAO.STATUS_UP+"', '"+HostTargetStatusDAO.STATUS_DOWN+"') as TARGET_STATUS "+
      "from "+
      "  mgmt$availability_current, "+
      "  mgmt_targets "+
      "where "+
      "  mgmt_targets.TARGET_NAME = mgmt$availability_current.TARGET_NAME "+
      "and "+
      "  mgmt$availability_current.TARGET_TYPE = 'has' "+
      "union "+
      "select "+
      "  mgmt_targets.HOST_NAME,"+
      "   mgmt$availability_current.TARGET_NAME, "+
      " mgmt$availability_current.TARGET_TYPE, "+
      "  DECODE(mgmt$availability_current.AVAILABILITY_STATUS, '"+HostTargetStatusDAO.TARGET_UP+"', "+
      "'"+HostTargetStatusDAO.STATUS_UP+"', '"+HostTargetStatusDAO.STATUS_DOWN+"') as TARGET_STATUS "+
      "from "+
      "  mgmt$availability_current, "+
      "  mgmt_targets "+
      "where "+
      "  mgmt_targets.TARGET_NAME = mgmt$availability_current.TARGET_NAME "+
      "and "+
      "  mgmt$availability_current.TARGET_TYPE = 'osm_instance'";


  
  /**
   * A SQL failure is only logged, so callers get whatever rows were read before it, possibly an
   * empty map.
   */
  public static Map getTargetStatus(Connection conn)
  {
    Map hostTargetStatusMap = new HashMap();
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    
      LOGGER.debug("Executing query: "+QUERY);
      try
      {
        ps = conn.prepareStatement(QUERY);
        ps.clearParameters();
        rs = ps.executeQuery();
        
        while (rs.next())
          addToHostTargetStatus(rs, hostTargetStatusMap);
        
      }
      catch(SQLException sqle) 
      {
        LOGGER.error("SQL Exception during repo hit to get target status", sqle);
      }
      finally
      { 
          // Closed in finally so the statement and cursor are released even when the query fails.
          JDBCUtil.close(ps, rs);
      }
     
    
    return hostTargetStatusMap;
  }
  

 
  private static void addToHostTargetStatus(ResultSet rs, Map hostTargetStatusMap) throws SQLException
  {
     String hostName = rs.getString("HOST_NAME");
     String tgtName = rs.getString("TARGET_NAME");
     String tgtType = rs.getString("TARGET_TYPE");
     String tgtStatus = rs.getString("TARGET_STATUS");
     HostTargetStatusDataBean statusBean = null;
     
     LOGGER.debug("On hostname: "+hostName+" and for target type: "+tgtType+" the status is :"+ 
         tgtStatus);
     
     // Host names can repeat across the union parts, so an existing bean is reused and filled in.
     if(hostTargetStatusMap.containsKey(hostName))
       statusBean = (HostTargetStatusDataBean)hostTargetStatusMap.get(hostName);
     else
     {
       statusBean = new HostTargetStatusDataBean();
       statusBean.setHostname(hostName);
       hostTargetStatusMap.put(hostName, statusBean);
     }
     
     if("has".equals(tgtType))
       statusBean.setCrsStatus(tgtStatus);
     else if("oracle_database".equals(tgtType))
     {
       LOGGER.debug("Adding status for rac db instance:"+tgtName);
       // Database status is kept per target name, so several instances on one host are each kept.
       statusBean.addRacStatus(tgtName, tgtStatus);
     }
     // A separate if, not else-if; types are exclusive so the result is the same.
     if("osm_instance".equals(tgtType))
       statusBean.setAsmStatus(tgtStatus);
       
     
  }
}
