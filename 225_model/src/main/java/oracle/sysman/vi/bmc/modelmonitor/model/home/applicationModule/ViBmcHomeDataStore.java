/*
 * Reads repository tables to build a summary of one aggregate target and its cloud members.
 * getTargetGenInfo runs the member count query and folds each row into a BmcTargetInfo. It then
 * calls getBmcRegionGenInfo with the same target name to attach the region's endpoint, name and
 * version properties. Both methods prepare statements on the connection from the current execution
 * context and close only their own statement and result set. Both log and rethrow SQL failures,
 * and log and swallow any other exception.
 */
package oracle.sysman.vi.bmc.modelmonitor.model.home.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmc.integration.pojo.api.Region;
import oracle.sysman.vi.bmc.modelmonitor.model.pojo.BmcCompartment;
import oracle.sysman.vi.bmc.modelmonitor.model.pojo.BmcTargetInfo;
import oracle.sysman.vi.bmc.modelmonitor.model.util.ViBmcConstants;
import oracle.sysman.vi.modelnmonitor.model.util.ViTargetStatus;

public class ViBmcHomeDataStore 
{
  private static Logger _logger = Logger.getLogger(ViBmcHomeDataStore.class);
  
  /**
   * Both query methods prepare their statements on the connection returned here, and neither of
   * them closes it.
   */
  public Connection getConnection() throws SQLException
  {
    return (EMExecutionContext.getExecutionContext().getConnection());
  }
  
  /**
   * The two arguments fill the count query's placeholders in order, name then type. If a non-SQL
   * exception strikes before genInfo is created the result is null, and if one strikes partway
   * through the loop the result holds partial counts.
   */
  public BmcTargetInfo getTargetGenInfo(String parentTargetName,String parentTargetType) throws SQLException {
      BmcTargetInfo genInfo = null;
      ResultSet rs=null;
      PreparedStatement stmt=null;    

      try {

          stmt=getConnection().prepareStatement(ViBmcConstants.BMCHOME_TARGETCOUNT_QUERY);
          stmt.setString(1, parentTargetName);
          stmt.setString(2, parentTargetType);
          rs=stmt.executeQuery();
          
          if(rs!=null) 
          {
            String targetType=null, status=null;
            int count=0,updatedCount=0;
           
            genInfo = new BmcTargetInfo();
            
            while(rs.next()) 
            {
             targetType=rs.getString(1);
             status=rs.getString(2);
             count=rs.getInt(3);
             
              // Each row adds its count to a running total instead of overwriting it, because the
              // query also groups by member name, so one type spans many rows. For example, two
              // compartment rows with count 1 each leave numOfBmcCompartments at 2 and put two
              // entries in the compartment list. Rows of the region type add to neither total.
              if(ViBmcConstants.BMC_COMPARTMENT.equals(targetType)) {   
                  genInfo.addCompartment(new BmcCompartment(rs.getString(4))); 
                  updatedCount=count + genInfo.getNumOfBmcCompartments();
                  genInfo.setNumOfBmcCompartments(updatedCount);
              }
              else if(ViBmcConstants.BMC_INSTANCE.equals(targetType)) {            
                  updatedCount=count + genInfo.getNumOfBmcInstances();
                  genInfo.setNumOfBmcInstances(updatedCount);              
              }

      		// The switch runs for every row, but only instance rows change a counter, while
      		// compartment and region rows pass through with no effect. Instance rows i1 (status
      		// mapped to STATUS_UP, count 1) and i2 (STATUS_DOWN, count 1) give 2 instances, 1 up
      		// and 1 down. Any other mapped status goes to the other-state count.
      		switch(ViTargetStatus.getTargetStatus(status))
      		{
      		case STATUS_UP:                      
                   if(ViBmcConstants.BMC_INSTANCE.equals(targetType)) {        
                 	  updatedCount = count + genInfo.getNumOfUpBmcInstances();
                 	  genInfo.setNumOfUpBmcInstances(updatedCount);
                   }  
                   break;
      		 case STATUS_DOWN:                       
                  if(ViBmcConstants.BMC_INSTANCE.equals(targetType)) {       
                	  updatedCount = count + genInfo.getNumOfDownBmcInstances();
                	  genInfo.setNumOfDownBmcInstances(updatedCount);
                  }  
                  break;
               default:                    
                  if(ViBmcConstants.BMC_INSTANCE.equals(targetType)) {
                	  updatedCount = count + genInfo.getNumOfOtherStateBmcInstances();  
                	  genInfo.setNumOfOtherStateBmcInstances(updatedCount);
                  } 
             }

            }
          
           // Properties are looked up under the parent's name but with the region target type. If
           // the parent is not a region target, the attached Region has no fields set.
           Region bmcreg =  getBmcRegionGenInfo(parentTargetName);
           genInfo.setBmcRegion(bmcreg);
        
          } 
      }
      catch (SQLException sqe) {
          _logger.severe("Failed to get Target info for TargetName='" + parentTargetName + "',TargetType='" + parentTargetType + "'", sqe); 
          throw sqe;
      }
      catch (Exception e) {
          // Non-SQL failures are only logged, so the caller may receive null or partially filled
          // counts instead of an exception.
          _logger.severe("An Exception occurred in getTargetGenInfo() method! TargetName='" + parentTargetName + "',TargetType='" + parentTargetType + "'", e);
      }
      finally {
          // Runs even when an exception escapes, releasing the statement and result set while
          // leaving the connection open.
          JDBCUtil.close(stmt, rs); 
      }
      
      return genInfo;   
  }
  
  /**
   * Turns the property rows of the region target named targetName into a Region. Each known
   * property name feeds one setter, unknown names are ignored, and a repeated name keeps the last
   * value read. When no rows match, the result is a Region with no fields set rather than null.
   */
  public Region getBmcRegionGenInfo(String targetName) throws SQLException {
      Region region = null;
      ResultSet rs=null;
      PreparedStatement stmt=null;
     
      try {

          stmt=getConnection().prepareStatement(ViBmcConstants.BMC_TARGET_GEN_INFO); 
          stmt.setString(1, targetName);
          stmt.setString(2, ViBmcConstants.BMC_REGION);
          rs=stmt.executeQuery();
        
        if(rs!=null)
        {
          region = new Region();
          
          while(rs.next())
          {
        	  String proptype =rs.getString(1);
        	  String propvalue=rs.getString(2);
                
                if(proptype.equals(ViBmcConstants.BMC_AUTH_ENDPOINT_URL))
                {
                	region.setAuthEndpointUrl(propvalue);
                }

                else if(proptype.equals(ViBmcConstants.BMC_REGION_ENDPOINT_URL))
                {
                	 region.setEndpointUrl(propvalue);
                	
                }

                else if(proptype.equals(ViBmcConstants.BMC_IDENTITY_ENDPOINT_URL))
                {
                	region.setIdentityEndpointUrl(propvalue);
                	
                }

                else if(proptype.equals(ViBmcConstants.BMC_REGION_NAME))
                {
                	region.setRegionName(propvalue);
                }
                
                else if(proptype.equals(ViBmcConstants.BMC_API_VERSION))
                {
                	region.setApiVersion(propvalue);
                }
          }

        } 
      }
      catch (SQLException sqe) {
          _logger.severe("Failed to get getBmcRegionGenInfo for TargetName='" + targetName + "'", sqe); 
          throw sqe;
      }
      catch (Exception e) {
          _logger.severe("An Exception occurred in getBmcRegionGenInfo() method! TargetName='" + targetName + "'", e);
      }
      finally {
          JDBCUtil.close(stmt, rs);
      }
       return region;
  }
}
