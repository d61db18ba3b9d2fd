package oracle.sysman.ssa.common.model.util;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;

public class SsaCommonUtil
{
  private static final Logger logger                           = Logger.getLogger(SsaCommonUtil.class);

  private static EMCredentialReference credRef         = null;

  /**
   * This method is used to fetch the service template guid of the given service instance
   * @param conn
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  public static String getServieTemplateGuid(Connection conn, String targetName, String targetType) throws SQLException {

    String serviceTemplateGuid = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try {

      pStmt = conn.prepareStatement("select st_guid  from GP_CFW_SVC_INSTANCES  req    \n" +
      "        where   \n" +
      "        req.INSTANCE_NAME= ? \n" +
      "        and req.INSTANCE_TYPE=?");

      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);          
      rs = pStmt.executeQuery();

      if (rs.next())
      {
        serviceTemplateGuid = rs.getString(1);
      }

    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return serviceTemplateGuid;

  }

  public static boolean checkStandbyPoolDiscoveredInST( Connection conn, String targetName, String targetType, String poolName, String poolType ) throws SQLException
  {

    boolean isPoolExistsinST = false;
    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try
    {
      pStmt = conn.prepareStatement( " SELECT  template_guid  \n" +
                                     "          FROM gp_cfw_tmpl_rsc_prov_purpose purp \n" +
                                     "          WHERE rsc_prov_name=?  \n" +
                                     "          AND  rsc_prov_type=?  \n" +
                                     "          AND  purp.template_guid =(    \n" +
                                     "                                        select st_guid  from GP_CFW_SVC_INSTANCES  req    \n" +
                                     "                                        where \n" +
                                     "                                        req.INSTANCE_NAME= ? \n"+
                                     "                                        and req.INSTANCE_TYPE=?  \n" +
                                     "                                 )\n"+
                                     "  \n"+
                                     "  ");

      pStmt.setString( 1, poolName );
      pStmt.setString( 2, poolType );
      pStmt.setString( 3, targetName );
      pStmt.setString( 4, targetType );  

      rs = pStmt.executeQuery();

      if( rs.next() )
      {
        isPoolExistsinST = true;
      }

    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
    return isPoolExistsinST;

  }


  public static String getFileDestLoc( final Connection conn, final String locType )
  throws SQLException
  {
    String defaultLocation = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      // The name column is lower-cased but the bound value is not, so locType must already be
      // lower case to match.
      pstmt = conn.prepareStatement( "select value from v$parameter where lower(name)=?" );
      pstmt.clearParameters();
      pstmt.setString( 1, locType );
      rs = pstmt.executeQuery();
      // When several rows match, the last one read wins.
      while( rs.next() )
      {
        defaultLocation = rs.getString( 1 );
      }
    }
    catch( SQLException e )
    {
      // A SQL failure is logged and swallowed, and null is returned the same way as when no
      // parameter matches.
      SsaCommonUtil.logger.severe( "Unable to retrieve table space details for target", e );
    }
    finally
    {
      // This closes the caller's connection as well as the statement, so conn must not be used
      // after this call. Callers that share a connection should pass one they own.
      JDBCUtil.close( conn, pstmt, rs );
    }

    return defaultLocation;
  }
  
  
  public static RemoteOperationResult executePerlScriptOnHost(EMCredentialReference credReference, String hostName, String perlScript)
  {

    RemoteOperationResult result = null;
    String command = "perl";

      // execute the command on host
      if (!SsaCommonUtil.isNullOrEmpty(command))
      {
        // create the utility for remote execution
        RemoteCtrl remoteCtrl = new RemoteCtrl(hostName, "host");
        
        // With a null credential reference nothing runs and null is returned.
        if(credReference != null) {
        
        try
        {
          // execute perl script
          result = remoteCtrl.remoteOperation(credReference, command, new String[] { "-" }, perlScript, false);
        }
        catch (RemoteOperationException e)
        {
          SsaCommonUtil.logger.severe(e.getMessage(), e);
        }
        catch (CommException e)
        {
          SsaCommonUtil.logger.severe(e.getMessage(), e);
        }
        catch (EMCredentialException e)
        {
          SsaCommonUtil.logger.severe(e.getMessage(), e);
        }
        catch (Exception e)
        {
          SsaCommonUtil.logger.severe(e.getMessage(), e);
        }    
        }
      }    
    return result;
}
  
  /**
   * To provide the target display name
   * @param targetName
   * @param targetType
   * @return targetDispName
   * @throws SQLException
   */
  public static String getTargetDisplayName(final String targetName, final String targetType) throws SQLException
  {

    String targetDispName = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    final String GET_TARGET_PROP_VALUE = "select display_name from mgmt$target mtp where mtp.target_name=?  and mtp.target_type=?";
    try
    {

      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement(GET_TARGET_PROP_VALUE);
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      rs = pStmt.executeQuery();
      // A null result set is skipped. When several rows match, the display name of the last row is
      // returned.
      if (!SsaCommonUtil.isNullOrEmpty(rs))
      {
        while (rs.next())
        {
          targetDispName = rs.getString(1);
        }
      }

    }

    finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return targetDispName;

  }
  
  public static List<String> getPrimaryDBInfo(String standbyDbName, String standbyDbType)
      throws ProcedureException, SQLException {
    
    String primaryDBName = null;
    String primaryDBType = null;
    String standbyDbGuid = null;
    List<String> prmDBDetails = new ArrayList<String>();

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = null;
    
    final String DG_FIND_PRIMARY1 = 
        "select target_name as name, target_type as type from mgmt_targets "
        + "WHERE target_guid= (SELECT  distinct target_guid FROM mgmt$ha_dg_target_summary "
        + "WHERE db_unique_name= (SELECT prmy_db_unique_name FROM mgmt$ha_dg_target_summary "
        + "WHERE target_guid= hextoraw(?) ))";
    

    try {
      conn = EMSecurityContext.getConnection();
      // The guid lookup is skipped when either argument is null, and the method then returns an
      // empty list.
      if (standbyDbName != null && standbyDbType != null) {
        standbyDbGuid = SsaCommonUtil.getTargetGuid(standbyDbName, standbyDbType);
      }
      if (standbyDbGuid != null) {
          pstmt = conn.prepareStatement(DG_FIND_PRIMARY1);
          pstmt.clearParameters();
          pstmt.setString(1, standbyDbGuid);
          rs = pstmt.executeQuery();

          // If more than one row comes back, the last row's values are kept.
          while (rs.next()) {
            primaryDBName = rs.getString("name");
            primaryDBType = rs.getString("type");
          }
          // Name and type are added even when no row matched, so the list then holds two nulls. It
          // is empty only when no standby guid was found.
          prmDBDetails.add(primaryDBName);
          prmDBDetails.add(primaryDBType);
        
      }

    } finally {
      // The connection from EMSecurityContext is closed here, while most other methods in this
      // class close only the statement and result set.
      JDBCUtil.close(conn, pstmt, rs);
    }
    return prmDBDetails;
  }
  
  /**
   * This method is used to get the listener machine name
   * @param hostName
   * @return
   */
  
  public static String getListenerMachineName(String hostName)
  {
    String machName = null;
    EMConnection reposConn = null;
    PreparedStatement stmnt = null;
    ResultSet rs = null;
    try
    {
      reposConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
      
      stmnt = reposConn.prepareStatement("select property_value  from mgmt$target_properties where target_name= ? and target_type='host'"
          + "  and property_name='os.hostname'");

      stmnt.setString(1, hostName);
      rs = stmnt.executeQuery();
      if (rs.next())
      {
        machName = rs.getString(1);        
      }
    }
    catch (SQLException sqle)
    {
      SsaCommonUtil.logger.severe("Error while trying to get node name from repos.", sqle);
    }
    finally
    {
      JDBCUtil.close(reposConn, stmnt, rs);
    }
    
    return machName;
  }
  
  public static void updateServiceTemplateData(String serviceTemplateGUID, String targetName) throws ProcedureException{

    final String UPDATE_SERVICE_TEMPLATE = "update cfw_requests r set st_exec_ref_guid=? "
        + ", REF_TYPE='SERVICE_TEMPLATE' where r.REQUEST_ID in (select CREATE_REQ_ID from GP_CFW_SVC_INSTANCES where INSTANCE_NAME=?)";

    Connection conn = null;
    PreparedStatement pStmt = null;
    try {
      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement(UPDATE_SERVICE_TEMPLATE);
      pStmt.clearParameters();
      pStmt.setString(1, serviceTemplateGUID);
      pStmt.setString(2, targetName);
      pStmt.executeUpdate();

    } catch (SQLException e) {
      // The SQL failure becomes a ProcedureException with the SQLException kept as its cause. The
      // update affects every request created for an instance of this name, whatever its type.
      throw new ProcedureException("Error in updating service template info ", e);
    } finally {
      JDBCUtil.close(pStmt);
    }
  }
  
  
  public static String getServiceTemplateGuid1(final String svctempName) throws SQLException {
    final String sql = "select TEMPLATE_GUID from GP_CFW_SERVICE_TEMPLATES where  DISPLAY_NAME=?";    
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String sveTemplateGuid = null;
    try {
    	conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, svctempName);
      rset = stmt.executeQuery();
      // When several templates share this display name, the guid of the last row read is returned.
      while (rset.next()) {
        sveTemplateGuid = rset.getString(1);
      }
   
    } finally {
      JDBCUtil.close(stmt, rset);
    }
    return sveTemplateGuid;
  }
  
  /*
   * Takes CDB version as an input and return true if version is
   * 18c or greater.
   */
  public static boolean isDbVersion18cOrGreater(String cdbVersion) throws Exception {
    
    boolean isVersion18 = false;
    // check the base version of the CDB
    if (isNullOrEmpty(cdbVersion))
      throw new Exception("CDB version null or empty!");
    
    StringTokenizer strToken1 = new StringTokenizer(cdbVersion, ".");
    Integer baseVersion = Integer.parseInt(strToken1.nextToken());
    

    if(baseVersion >= 18)
        isVersion18 = true;
    return isVersion18;
  }
  
  
  public static String getParentActionType(String requestId) throws SQLException {
    // Starts as an empty string, so a request with no matching row returns "" and not null.
    String actionName = "";

    String query = "  SELECT\n" +
                    "   action_internal_name\n" +                    
                    "    FROM\n" +
                    "    GP_CFW_ALL_SVC_INST_REQUESTS \n" +
                    "     WHERE  request_id= ? " ;
     
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection reposConn = null;

    try {
      reposConn = EMSecurityContext.getConnection();
      pStmt = reposConn.prepareStatement(query);
      pStmt.setString(1, requestId);
      rs = pStmt.executeQuery();
      while (rs.next()) {
        
        actionName = rs.getString(1);
        
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    
    return actionName;
  }
  
  
  public static String validateWorkloadNameIgnoreCase(String workloadName, String serviceTemplateGUID) throws SQLException {
    
    // Do a case insensitive check of workload name
    if(workloadName!= null && !workloadName.isEmpty())
    {    
        List<WorkLoad> workloads = WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(
                EMExecutionContext.getExecutionContext().getConnection(), serviceTemplateGUID,
                EMExecutionContext.getExecutionContext().getLocale());
        for (WorkLoad workload : workloads) {
          // check for workload name exists.
          if (workloadName.equalsIgnoreCase(workload.getDisplayName())) {
            return workload.getDisplayName();
          }
        }
        return null;
    } else return null;

  }
  
  // reflection call 
  
  @SuppressWarnings({ "rawtypes" })
  public static ArrayList<String>  getNodeList(String clusterName)throws Exception{
    
    ArrayList<String> memberNodes = new ArrayList<String>();
            
     // The class is loaded by name at run time, so a missing class or method surfaces as a
     // reflection exception from this method.
     Class dbProvUtilClass = Class.forName("oracle.sysman.emInternalSDK.db.provapp.util.DbProvisioningUtil");
     Method dbProvUtilNodeListMethod = dbProvUtilClass.getMethod("getNodeList",String.class);
     // The result is cast without a check. A return value of another type fails with
     // ClassCastException only when the list is used.
     memberNodes=(ArrayList<String>)dbProvUtilNodeListMethod.invoke(null,clusterName);
     
     return memberNodes;
      
  }
  

  
  @SuppressWarnings({ "rawtypes" })
  public static ArrayList<String>  getNodeNameForHost(List<String> hostList) throws Exception{
    
    ArrayList<String> memberNodes = new ArrayList<String>();
    String nodeName = null;
    String hName;
    
     Class dbProvUtilClass = Class.forName("oracle.sysman.emInternalSDK.db.provapp.util.DbProvisioningUtil");
     for(int i=0;i<hostList.size();i++){
         new ArrayList<String>();
         Method dbProvUtilNodeListMethod = dbProvUtilClass.getMethod("getNodeNameForHost",String.class);
         hName = hostList.get(i);
         nodeName = (String)dbProvUtilNodeListMethod.invoke(null,hName);
         // When no node name is known, the host name up to its first dot is used, e.g.
         // "node1.example.com" gives "node1". A name with no dot is used whole.
         if(nodeName == null)
         {           
             if(hName.indexOf(".") > -1){
                 nodeName=hName.substring(0, hName.indexOf("."));
              } else{
                  nodeName = hName;
              }
           }
         memberNodes.add(nodeName);
     }
     
     return memberNodes; 
  }
  
  public static String getUpdatedDBversion(String srcDbVersion, int indx){
    if(isNullOrEmpty(srcDbVersion))
      return srcDbVersion;
    StringTokenizer tokenizer = new StringTokenizer(srcDbVersion.trim(), ".");
    String tmp="";
    int count=0;
      // The count++ < indx test comes after hasMoreTokens, so count only grows while tokens remain
      // and never more than indx tokens are taken.
      while (tokenizer.hasMoreTokens() && count++ < indx)
        tmp += tokenizer.nextToken() + ".";
      return tmp.substring(0, tmp.length()-1);
    }
  
  public static String getRequestId(String targetGuid)throws Exception
  {
    String requestId = null;
    Connection conn = null;
    final String GET_REQUEST_ID="select create_req_id from gp_cfw_svc_instances where instance_guid=hextoraw(?)";      
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    
    try {
      EMExecutionContext context = EMExecutionContext.getExecutionContext();
      // The CFW context is set from the current execution context before the repository connection
      // is taken.
      CfwContext.setContext(context.getConnection(), 
          EMExecutionContext.getExecutionContext().getLocale(), 
          EMExecutionContext.getExecutionContext().getEMUser());
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement(GET_REQUEST_ID);
      pStmt.clearParameters();
      pStmt.setString(1, targetGuid);
      rs = pStmt.executeQuery();
      while(rs.next()) {
        requestId = rs.getString(1);
      }
    }
    catch(SQLException e) {
      // A SQL failure is logged and swallowed, so null means either no matching instance or a
      // failed query.
      SsaCommonUtil.logger.severe("Unable to find the source PDB request id. ", e.getMessage());
    }
    finally {
      JDBCUtil.close(pStmt, rs);
    }
    
    return requestId;
  }
  
  /**
   * This method returns the parent CDB name from the given pdb target name.
   *
   * @param pdbTargetName
   * @return
   * @throws SQLException
   */
  public static String getParentCDBFromRepos(final String pdbTargetName) throws SQLException  {
    Connection repoConn = null;
    PreparedStatement pstmt = null;
    ResultSet result = null;
    String cdbTgtName = null;
    String cdbTgtType = null;
    String cdbTgtNameAndType = null;
    try{ 
      repoConn = EMSecurityContext.getConnection();
      
      // Query to get parent CDB name for the given PDB name.
      pstmt = repoConn.prepareStatement("select ts.target_name , ts.target_type "+ 
      "  from GC_ASSOC_INSTANCES a, MGMT_TARGETS ts, MGMT_TARGETS td "+
      " where  " + 
      " td.target_name = ? and td.target_type = ? " +
      "and a.ASSOC_TYPE = ? and ts.target_guid = a.source_me_guid and td.target_guid = a.dest_me_guid  ");
       
      pstmt.setString( 1, pdbTargetName );
      pstmt.setString( 2, "oracle_pdb" );
      pstmt.setString( 3, "app_composite_contains" );
      result = pstmt.executeQuery();
      
      // Only the first association row is read. The result has the form "name:type" and is null
      // when no parent is found.
      if (result.next() )
      {
        cdbTgtName = result.getString( 1 );
        cdbTgtType = result.getString( 2 );
      }
      if((cdbTgtName != null )&&(cdbTgtType != null)){
        cdbTgtNameAndType =cdbTgtName+":"+cdbTgtType;
      }
    }  catch (SQLException e){
     SsaCommonUtil.logger.severe("Unable to get parent CDB from the pdb name. ", e.getMessage());
     // The error is logged and then rethrown wrapped in a new SQLException that keeps the original
     // as its cause.
     throw new SQLException(e);
   }
    
   finally
    {
      JDBCUtil.close( pstmt, result );
    }
    return cdbTgtNameAndType;  
  }
  
  
  public static String getCredFromPool(String poolName, String poolType, String credGuidPropName) throws EMCredentialException, Exception {
  

    String hostCred =null;
    try {

      String credGuid = getPropertyValue(poolName,poolType,credGuidPropName );
      
      if (null != credGuid && !credGuid.isEmpty()) {
          EMCredentialReference credReference  = null;
          
          credReference = EMSecurityContext.getCredentialService().getCredentialReference( credGuid );
          if( null != credReference)
          {
            // Only credentials referenced by name give a value, in the form "credName:owner".
            // Other reference kinds and a missing or empty guid property give null.
            if ( credReference instanceof EMCredentialReferenceForCredName )
            {
              EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName) credReference;
              String hostCredSetName = credRef.getCredName();
              String origCredOwner = credRef.getCredOwner();
              hostCred = hostCredSetName + ":" + origCredOwner;
              SsaCommonUtil.logger.info("\n The credential to be set is : "+ hostCred + "\n");
            }
          }
        
      }
    } catch (EMCredentialException e) {
      // Credential errors are logged and null is returned. Other exceptions from the property
      // lookup reach the caller.
      SsaCommonUtil.logger.severe("Unable to get credential from pool. ", e.getMessage());
    }
    
    return hostCred;

  }
  
  
  public static String findCDBPool(Connection conn, String targetName, String targetType) throws SQLException {

    String poolName = null;

    final String GET_CDB_POOL = "select AGGREGATE_TARGET_NAME from MGMT$TARGET_MEMBERS "
                            + "where member_target_name = ? and member_target_type = ? "
                            + "and aggregate_target_type = ?";
          
    PreparedStatement pStmt = null;
    ResultSet rs = null;
  
    try
    {
      pStmt = conn.prepareStatement( GET_CDB_POOL );
      pStmt.clearParameters();
      pStmt.setString( 1, targetName );      
      pStmt.setString( 2, targetType );      
      pStmt.setString( 3, "pdbaas_pool" );
  
      rs = pStmt.executeQuery();
  
      while( rs.next() )
      {
        poolName = rs.getString( 1 );
      }
    } catch( SQLException e ) {
      // A SQL failure is logged and swallowed, giving null as if the target were in no pool. With
      // several pools the last one read is returned.
      SsaCommonUtil.logger.severe( "Unable to find whether the given destination CDB is part of the pool or not. ", e.getMessage() );
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
  
    return poolName;
  
  }
  
  
  public static Boolean fetchPoolConstraintValues(String poolName, String poolType) throws SQLException {
    
    Boolean enforeConstraint = Boolean.FALSE;
    
            // get the resource provider object for the specified pool
            ResourceProvider resourceProvider = getResourceProvider(poolName, poolType);

           
            // A null provider from the lookup causes a NullPointerException here.
            List<PlacementConstraint> constraintList = resourceProvider.getPlacementConstraints();
            for (PlacementConstraint constraint : constraintList) {
              
              String constraintName = constraint.getValueHolder().getValueDescriptor().getName();
              String constraintValue = (String)constraint.getValueHolder().getValue();
              
              if ("PDBS_ENFORCE_CPU".equals(constraintName)) {
                
                // Boolean.valueOf gives true only for "true" in any case; null or any other value
                // gives false. If the constraint appears more than once, the last one counts.
                enforeConstraint = Boolean.valueOf(constraintValue);
                
              }
              

            }
            return enforeConstraint;

  }
  
  
  public static void detachWorkload(Connection conn, String m_requestId) throws ProcedureException {

    // A null or non-numeric request id throws before any SQL runs.
    BigDecimal m_parentRequestId= new BigDecimal(m_requestId);
    
    PreparedStatement pstmt = null;

    try {

      String sql = "DELETE SSA_DBAAS_REQ_DEPL_SIZE_ASSOC where request_id=?";
      pstmt = conn.prepareStatement(sql);
      pstmt.setBigDecimal(1, m_parentRequestId);
      pstmt.execute();
    } catch (SQLException e) {
      SsaCommonUtil.logger.severe("Not able to detach workloads. " + e.getMessage() + "\n", e);
      // The SQL error is logged with its cause, but the thrown exception carries only a fixed
      // message.
      throw new ProcedureException("WorkLoad Name is not specified....");
    } finally {

      JDBCUtil.close(pstmt);
    }
  }
  
  /**
   * This API is used to find the Target property value for the given target
   */
  public static String getTargetProperty(TargetProperty []props,String propertyName) {
	
	    String propValue = null;
	    if(props!=null){
	    	for(TargetProperty prop : props){
	    	   String propName= prop.getName();
	    	   if(propName != null){
	    		   // propertyName must not be null. If several properties share the name, the last
	    		   // one's value is returned.
	    		   if(propertyName.equals(propName)){
	    			  propValue= prop.getValue();
	    		   }
	    	   }
	    	}
	    }
	    return propValue;
    }
  
  /**
   * Get CDB properties value from the DB
   * @param destCdbConn
   * @return
   * @throws Exception
   */
  public static Map<String, String>  getCDBInitParam(Connection destCdbConn) throws Exception{

	   ResultSet rs = null;
       PreparedStatement ps=null;       
	   Map<String, String> cdbInitParam = new HashMap<String, String>();
	   try {
			String sql = "select name,value from v$parameter where name in('noncdb_compatible'," + 
			 		   "'memory_target','sga_target','pga_aggregate_target','pga_aggregate_limit') ";
			
				ps = destCdbConn.prepareStatement(sql);
				ps.clearParameters();
				rs = ps.executeQuery();				
				while (rs.next()) {
					String name=rs.getString(1);
					String value = rs.getString(2);
					// Only parameters that exist in v$parameter are put in the map, so callers
					// must allow for missing keys.
					cdbInitParam.put(name, value);
				}			
	    } catch (SQLException e) {
			logger.severe("\n Unable to fetch initialization parameters for cdb root "+e.getMessage());
			// The SQL failure is rethrown as a general Exception with the SQLException kept as its
			// cause.
			throw new Exception("Unable to fetch initialization parameters for cdb root" + e.getLocalizedMessage(), e);
		} finally {
			JDBCUtil.close(ps,rs);
		}
	   return cdbInitParam;
  }
  public static String getOracleHomeLocation(Connection reposConn, String targetName,
      String targetType) throws SQLException
  {
    String oracleHomeLoc = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = reposConn
          .prepareStatement(
              "SELECT PROPERTY_VALUE FROM MGMT_TARGET_PROPERTIES WHERE TARGET_GUID=(SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME=? AND TARGET_TYPE=?) AND PROPERTY_NAME='OracleHome'");
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      // Keeps the last matching row. Null means the target has no OracleHome property.
      while (rs.next())
      {
        oracleHomeLoc = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return oracleHomeLoc;
  }
  

  public static String getConfigPropertyFromComponent(ComponentState component, String compPropertyName)
  {
    String configPropertyValue = null;
    PropertySetter stateProps = null;
    try
    {
      if (null != component)
      {
        stateProps = component.getConfigurationProperties();
        // getType returning null stands for a property the component does not define, which yields
        // null and not an exception.
        if (null != stateProps && null != stateProps && null != stateProps.getType(compPropertyName))
        {
          configPropertyValue = stateProps.getAsString(compPropertyName);
        }
      }
    }
    catch (ComponentException compE)
    {
      logger.severe("Error during getting the entity property of a component ", compE);
    }
    catch (PropertyException propE)
    {
      logger.severe("Error during getting the entity property of a component ", propE);
    }
    return configPropertyValue;
  }
}
