package oracle.sysman.ssa.dbaas.model.common.util;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;

/**
 * Helper methods for database lifecycle operations.
 */
public class SsaDbLifecycleOperationHelper {
	private static Logger s_log                    = Logger.getLogger(SsaDbLifecycleOperationHelper.class);

    /**
     * rac_database targets get a descriptor suited to the cluster; every other type goes through
     * getConnectDescriptor.
     */
    private static String getConnectionDescriptor(String targetName, String targetType)
            throws ServiceRequestException {
        String connectDescriptor = null;

        // A null targetType throws NullPointerException here.
        if (targetType.equals("rac_database")) {
            connectDescriptor = getRACConnectString(targetName, targetType);
        } else {
            connectDescriptor = getConnectDescriptor(targetName, targetType);
        }
        return connectDescriptor;

    }
    
    private static String getRACConnectString(String targetName, String targetType)
            throws ServiceRequestException {

        String connectDescriptor = null;
        try {
            // The security context is fetched before asking for its connection; the returned value
            // itself is not used.
            EMSecurityContext.getSecurityContext();
            Connection m_repoConn = EMSecurityContext.getConnection();
            // The utility class is loaded by reflection, so a missing class or method shows up
            // only at run time. It is then logged, and null is returned instead of an exception.
            Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
            Method method = dbConnectionClass.getMethod("getConnectDescriptorOMSforHA", String.class, String.class, Connection.class);
            connectDescriptor = (String) method.invoke(null, targetName, targetType, m_repoConn);
        } catch (Exception ex) {
            s_log.severe("Exception occured while fetching connection descriptor:", ex);
        }
        return connectDescriptor;
    }

    /**
     * Returns null when the connection is unavailable or the cursor is null, and a possibly empty
     * list otherwise. Null and empty node names are skipped.
     */
    private static List<String> getRACNodeList(String targetName) throws ServiceRequestException {
        CallableStatement cstmt = null;
        List<String> nodeList = null;
        ResultSet rs = null;
        try {
            Connection conn = EMSecurityContext.getConnection();

            if (conn != null && !conn.isClosed()) {
                cstmt = conn.prepareCall("{ ? = call ssa_schaas.fetch_rac_node_list(?)}");
                cstmt.registerOutParameter(1, OracleTypes.CURSOR);
                cstmt.setString(2, targetName);
                cstmt.execute();
                rs = (ResultSet) cstmt.getObject(1);
                if (rs != null) {
                    nodeList = new ArrayList<String>();
                    while (rs.next()) {
                        String tgtName = rs.getString("target_name");
                        if (tgtName != null && !tgtName.isEmpty())
                            nodeList.add(tgtName);
                    }
                }
            }
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            JDBCUtil.close(cstmt, rs);
        }
        return nodeList;
    }

    /**
     * Returns null when the connection is unavailable. Rows with an empty property name are
     * dropped, and a repeated name keeps the last value.
     */
    private static Map<String, String> getScanDetails(String targetName)
            throws ServiceRequestException {
        CallableStatement cstmt = null;
        Map<String, String> scanMap = null;
        ResultSet rs = null;
        try {
            Connection conn = EMSecurityContext.getConnection();

            if (conn != null && !conn.isClosed()) {
                cstmt = conn
                        .prepareCall("{ ? = call ssa_schaas.fetch_scan_name(?)}");
                cstmt.registerOutParameter(1, OracleTypes.CURSOR);
                cstmt.setString(2, targetName);
                cstmt.execute();
                rs = (ResultSet) cstmt.getObject(1);
                if (rs != null) {
                    scanMap = new HashMap<String, String>();
                    while (rs.next()) {
                        String propName = rs.getString("property_name");
                        String propValue = rs.getString("property_value");
                        if (propName != null && !propName.isEmpty())
                            scanMap.put(propName, propValue);
                    }
                }
            }
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            JDBCUtil.close(cstmt, rs);
        }
        return scanMap;
    }

	/**
	 * Finds the oracle_database or rac_database that is the association source of the given
	 * target, and returns it as a TargetInstance.
	 */
	public static TargetInstance getCDBTarget(String targetName,
			String targetType) throws ServiceRequestException {
		s_log.info("Retrieving CDB target for target");
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		String cdbTargetName = null;
		String cdbTargetType = null;
		try {
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn
					.prepareStatement("select mt.target_name,mt.target_type from mgmt$target mt, gc_assoc_instances gca,mgmt$target mt1 where gca.dest_me_guid = mt1.target_guid and mt1.target_name = ? and mt1.target_type = ? and gca.source_me_guid = mt.target_guid and mt.target_type in ('oracle_database','rac_database')");

			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();
			// The return value of next() is ignored, so when no container row matches, getString
			// throws SQLException, which is wrapped as ServiceRequestException. With several
			// matches, only the first row is used.
			rs.next();

			cdbTargetName = rs.getString(1);
			cdbTargetType = rs.getString(2);

			return getTargetInstance(cdbTargetName, cdbTargetType);
		} catch (SQLException sqlException) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

	}

	public static String getRequestName(String operation, String targetName) {
		// The timestamp resolves to seconds, so two requests for the same operation and target in
		// one second get the same name.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss",EMExecutionContext.getExecutionContext().getLocale());
		String requestName = operation + "_" + targetName + "_" + sdf.format(new Date());
		return requestName;
	
	}
	
	/**
	 * Prefixes the current time in milliseconds and cuts the result to at most 64 characters. For
	 * example, "1700000000000_" is 14 characters, which leaves 50 characters of str. Cutting the
	 * tail keeps the timestamp prefix, so uniqueness rests only on that prefix.
	 */
	public static String getUniqueAndValidLengthString(String str) {
		
		str = System.currentTimeMillis()+"_"+str;
	
		if(str.length() <= 64) {
			return str;
		}
		return str.substring(0, 64);
		
	}

    public static String getComponentInternalPath(URN urn)
            throws ServiceRequestException {
        SsaSwlibManager swlibMgr = new SsaSwlibManager();
        boolean ctxSet = false;
        try {
        	// The provision context is removed in finally only when it was actually set, so a
        	// failed set never triggers a removal.
        	ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
    				"CLOUD_ENGINE_USER");
        	ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
			return cmgr.getComponentInternalPath(urn);
		} catch (SQLException sqlException) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;

		} catch (ComponentException componentException) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while creating component",
					componentException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;

		} finally {
			// Runs even after return or throw, so the swlib context does not leak into later calls
			// on this thread.
			if (ctxSet)
				swlibMgr.removeProvisionContext();
		}
    }

    public static URN getURNFromString(String urnString) throws ServiceRequestException {
        SsaSwlibManager swlibMgr = new SsaSwlibManager();
        boolean ctxSet = false;
        try {
            ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
                    "CLOUD_ENGINE_USER");
            // URN parsing is done under the CLOUD_ENGINE_USER provisioning context, the same way
            // as getComponentInternalPath.
            return URN.fromString(urnString);
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (UrnException urnException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while accesing profile URN", urnException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            if (ctxSet)
                swlibMgr.removeProvisionContext();
        }
    }
	
	/**
     * Sets the value of a scalar target property when both the property name and value are non-empty.
     */
	 public static void setTargetPropertyForStringVal(Target target ,String propertyName ,String propertyValue){
	  // Null or empty names and values are ignored silently. Only scalar properties are updated,
	  // and a locked variable is logged, not thrown.
	  if(target!=null && propertyName!=null && !propertyName.isEmpty() && propertyValue!=null && !propertyValue.isEmpty()){
	   ValueObject property = target.getProperty(propertyName);
	   if(property!=null && property instanceof ScalarValue){
	     try {
	      ((ScalarValue)property).setActualValue(propertyValue);
	      target.setProperty(propertyName, property);
	     } catch (LockedVariableException e) {
	      s_log.severe("Error occured while setting target property.", e);
	     }
	   }
	  }
	 }
	public static String getGICreds(String targetName,
			String targetType) throws ServiceRequestException {

		String giCreds = null;
		String giCredGuid = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
        	pstmt = EMSecurityContext.getConnection()
					.prepareStatement(
							"select prop.property_value value "
									+"from  GP_CFW_SVC_INSTANCES instances, "
									+" GP_CFW_TMPL_RSC_PROV_PURPOSE tpp, mgmt$target_properties prop  "
									+" where  "
									+" instances.instance_name = ? "
									+"     and instances.instance_type = ? "
									+"     AND tpp.PARENT_RSC_PROV_TGT_GUID = instances.RSC_PROV_GUID "
									+" and tpp.RSC_PROV_TGT_GUID = prop.target_guid  "
									+" and tpp.TEMPLATE_GUID = instances.st_guid "
									+" and  prop.property_name = 'gi_credential_guid'" );
			
        	pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			rs = pstmt.executeQuery();

			// When several rows match, the last one wins.
			while (rs.next()) {
				giCredGuid = rs.getString("value");
			}
		} catch (SQLException sqlException) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}

		// An empty string, not null, means no GI credential is configured.
		if (giCredGuid == null)
			return "";

		// "pref_creds" means the preferred credential set on the cluster that hosts the database.
		// It is resolved to the named credential behind that set and returned as name:owner.
		if (giCredGuid.equalsIgnoreCase("pref_creds")) {
			try {
				String m_clusterTargetName = null;
				TargetInstance databaseInstance = getDatabaseTarget(targetName,
						targetType);
				// getDatabaseTarget may return null, and that surfaces here as
				// NullPointerException.
				String host = databaseInstance.getHost();
				m_clusterTargetName = SsaCommonUtil.getClusterNameFromHost(host);
				EMCredentialReference credRef = SsaCommonUtil.getCredentials(
						giCredGuid, m_clusterTargetName, "cluster",
						"HostCredsNormal");
				// This cast assumes that a preferred credential lookup always returns a
				// credential-set reference.
				EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
				EMCredentialReferenceForCredName gridCredRef = prefCred
						.getAssociatedNamedCredentialReference(m_clusterTargetName);
				giCreds = gridCredRef.getCredName() + ":"
						+ gridCredRef.getCredOwner();
			} catch (ProcedureException procedureException) {
				ServiceRequestException serviceException = new ServiceRequestException(
						"Error occured while retrieving preferred credentails for target",
						procedureException);
				s_log.severe(serviceException.getMessage());
				throw serviceException;
			} catch (EMCredentialException emCredentialException) {
				ServiceRequestException serviceException = new ServiceRequestException(
						"Error occured while retrieving preferred credentails for target",
						emCredentialException);
				s_log.severe(serviceException.getMessage());
				throw serviceException;
			}

		} else {
			giCreds = getCredentialNameOwner(giCredGuid);
		}
		return giCreds;

	}
	
	/**
	 * Given a me targetName and targetType get the target instance to which
	 * the given target reliesOnRC
	 * 
	 * @return TargetInstance
	 */
	public static TargetInstance getDatabaseTarget( String targetName, String targetType )
	{
		String getdbtgtSQL = 
			"SELECT tgt.target_guid, tgt.target_name, tgt.target_type " +
			"  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct  " +
			" WHERE assoc.source_me_guid = srct.target_guid  " +
			" AND srct.target_name = ? and srct.target_type = ? "  +
			" AND assoc.assoc_type = 'relies_on_key_component'  "  +
			" AND assoc.dest_me_guid = tgt.target_guid  " +
			" AND assoc.created_by <> 3";
        PreparedStatement stmt = null;
		ResultSet result  = null;
		EMConnection reposConn = null;
		TargetInstance tgtInstance = null;
		try
		{
			// Uses the execution context connection, not EMSecurityContext. Returns null when none
			// is available.
			reposConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
			if(reposConn == null)
			{
				return tgtInstance;
			}
			stmt = reposConn.prepareCall(getdbtgtSQL);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			result = stmt.executeQuery();
			if( result.next() )
			{
	            String m_dbName  = result.getString(2);
	            String m_dbType  = result.getString(3);
				tgtInstance = TargetManager.getInstance().getTargetInstance( m_dbName, m_dbType );
			}
		}
		catch ( Exception e) {
			s_log.severe( "Error in getDbTgtName " + e.toString() ,e);
		}
		finally
		{
			JDBCUtil.close(stmt,result);
		}
		// For RAC, the result is replaced by the cluster that contains the database, so callers
		// get the cluster target instead.
		if(tgtInstance != null && tgtInstance.getType().equals("rac_database"))
		{
			ManageableEntity me = new ManageableEntity(tgtInstance.getType(), tgtInstance.getName());
			try {
				List<AssocInstance> assocs = EntityManager.instance().getAssociations(reposConn, me, "cluster_contains");
				// When there are no cluster_contains associations, this throws
				// IndexOutOfBoundsException, which none of the catches handle.
				ManageableEntity dest = assocs.get(0).getDestination();
				tgtInstance = TargetManager.getInstance().getTargetInstance(dest.getName(), dest.getType());
		        } catch (SQLException e) {
				s_log.severe( "Error in getDbTgtName " + e.toString() ,e);
			} catch (EntityException e) {
				s_log.severe( "Error in getDbTgtName " + e.toString() ,e);
			} catch (TargetException e) {
				s_log.severe( "Error in getDbTgtName " + e.toString() ,e);
			}
		}
		return tgtInstance;
	}
	
	/**
	 * Returns an empty map on no match or on SQL error. With several standbys, only the last row's
	 * name and type remain.
	 */
	public static Map<String, String> getStandbyDatabase(String targetName, String targetType) {
		Map<String, String> targetData = new HashMap<String, String>();
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();

			pStmt = conn
					.prepareStatement("select stand.target_name,stand.target_type from gc$assoc_instances gassoc ,mgmt$target stand where gassoc.assoc_type = 'data_protected_by' and gassoc.dest_me_guid = stand.target_guid and gassoc.source_me_guid in (select tgtd.target_guid from gc$assoc_instances gc ,mgmt$target tgt,mgmt$target tgtd where tgt.target_name=? and tgt.target_type=? and gc.dest_me_guid = tgt.target_guid and gc.assoc_type='relies_on_key_component' and gc.source_me_guid = tgtd.target_guid)");

			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			while (rs.next()) {
				targetData.put("targetName", rs.getString(1));
				targetData.put("targetType", rs.getString(2));
			}
		} catch (SQLException sqlException) {
			s_log.severe(
					"Unable to retrieve standby database details for target."
							+ sqlException.getMessage());
			return targetData;
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

		return targetData;
	}
	
	/***
	 * Returns the database operation for the given target.
	 * @throws ProvAppMissingDataException 
	 */
	public static SSADbOperation getOperation(String targetName, String targetType) throws ProvAppMissingDataException {

		SSADbOperation operation = new SSADbOperationImpl(targetName, targetType);
		return operation;
	}
	
	/**
	 * Returns -1 when the point in time falls in the current incarnation, or the incarnation
	 * number when it falls in a PARENT incarnation. Throws SQLException when the connection is
	 * null or closed.
	 */
	private static int getDatabaseIncarnation(Connection conn, String pointInTimeDateString) throws SQLException, StateValidationException {

		int incarnation = -1;
		String status = null;
		PreparedStatement pSmt = null;
		ResultSet rs = null;

		if (conn != null && !conn.isClosed()) {
				// Picks the newest incarnation whose resetlogs time is before the point in time;
				// "rownum = 1" is applied after the inner ORDER BY, so the outer query returns
				// just that one row.
				pSmt = conn
						.prepareStatement("select incarnation#,status from (select incarnation#, status from v$database_incarnation where resetlogs_time < to_date( ? , 'YYYY-MM-DD HH24:MI:SS') order by resetlogs_time desc) where rownum = 1");
				pSmt.setString(1, pointInTimeDateString);
				rs = pSmt.executeQuery();
				while (rs.next()) {
					incarnation = rs.getInt(1);
					status = rs.getString("STATUS");
				}
				// The statement is closed here rather than in a finally block, so an exception
				// thrown by the query leaves it open.
				JDBCUtil.close(pSmt, rs);
				
				// If no incarnation predates the point in time, status stays null and this call
				// throws NullPointerException. A CURRENT incarnation returns -1, meaning no
				// incarnation switch is needed. Any status other than CURRENT or PARENT aborts the
				// restore with a validation error.
				if (status.equals("CURRENT"))
					return -1;
				else if (status.equals("PARENT")) {
					return incarnation;
				} else {
					List<StateFlowMessage> messageList = new ArrayList<StateFlowMessage>(1);
					StateFlowMessage message = new StateFlowMessage("RESTORE_FROM_ORPHAN_BACKUP_SELECTED",
							SsaDbaasCommonUtil.getStringFromResourceBundle("RESTORE_FROM_ORPHAN_BACKUP_SELECTED"),
							StateFlowMessage.MESSAGE_TYPE.ERROR);
					messageList.add(message);
					throw (new StateValidationException(messageList));
				}



		} 
		else
			throw new SQLException("Unable to fetch Database incarnation ");
	}
	
	private static Connection getTargetDbConnection(String targetName, String targetType) throws SQLException {
		
		Connection conn = null;
		try {
			// RAC uses the database-level connection; single-instance uses the instance
			// connection. Failures are logged, and the caller gets null.
			conn = targetType.equals("rac_database") ? getOperation(targetName, targetType).getDatabaseConnection() : getOperation(targetName, targetType).getDatabaseInstanceConnection();

		} catch (Exception e) {
			s_log.severe("Unable to fetch database connection " + e.getMessage(),e);
		}
		return conn;
	}
	
	/**
	 * Builds a Perl snippet that runs RMAN restore and recover up to the given time, then calls
	 * the agent recovery routines. The date must use the format YYYY-MM-DD HH24:MI:SS because it
	 * is spliced into to_date.
	 */
	private static String getSimpleRmanRestorePerlScript(String pointInTimeDate) {
		 // The backslash-escaped quotes produce \" inside the Perl string, so the RMAN command
		 // keeps its double quotes around to_date.
		 final String RMAN_RESTORE_SCRIPT = "$rman_script=\"run {\n" +
				 "restore database until time " +
			        "\\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n" +
				 "recover database until time " +
			        "\\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n" +
				 "}\n\";\n" +
				 "&br_save_agent_env(); \n" +
				 "my $result = &br_recovery();\n" +
				 "exit($result);";
		 
		 // Every "{0}" in the template is replaced by plain text substitution, not MessageFormat,
		 // so the value goes into the script without escaping.
		 String  script = RMAN_RESTORE_SCRIPT.replace("{0}", pointInTimeDate);
				return script;
	}
	/**
	 * Returns the db_unique_names of the archive destinations of the database
	 * reached through the given connection
	 * 
	 * @param conn
	 * @return db_unique_name list
	 * @throws SQLException
	 */
	public static List<String> getStandbyDbName(Connection conn) throws SQLException {

		List<String> standbyList = new ArrayList<String>();
		// Archive destinations with db_unique_name NONE are excluded. The result may hold nulls or
		// duplicates if the view returns them.
		String query = "select db_unique_name from v$archive_dest where db_unique_name not in ('NONE')";

		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		if (null != conn && !conn.isClosed()) {
			try {
				pStmt = conn.prepareStatement(query);
				rSet = pStmt.executeQuery();
				if (null != rSet) {
					while (rSet.next()) {
						standbyList.add(rSet.getString("db_unique_name"));
					}
				}
			} finally {
				JDBCUtil.close(pStmt, rSet);
			}
		} else {
			// A null or closed connection gives an empty list after logging, not an exception.
			s_log.severe("Unable to fetch database connection.");
		}

		return standbyList;
	}
	
	/**
	 * Looks up emrep and finds the standby me whose DBName property matches the given name
	 * @param standbyDbName
	 * @return StandbyTarget
	 * @throws SQLException
	 * @throws TargetException 
	 */
	public static TargetInstance getStandbyTarget(String standbyDbName) throws SQLException, TargetException
	{
		String query = "select target_name,target_type from mgmt$target_properties where property_name ='DBName' and property_value=? and target_type=?";
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		TargetInstance standbyTarget = null;
		 
		// Assumes the execution context has a connection; a null here throws NullPointerException
		// on prepare.
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		try {
			pStmt = conn.prepareStatement(query);
			pStmt.setString(1,standbyDbName);
			// First check if any RAC standby present
			pStmt.setString(2, "rac_database");
			rSet = pStmt.executeQuery();
			if(null!= rSet && rSet.next()) {
				standbyTarget =  TargetManager.getInstance().getTargetInstance(rSet.getString("target_name"), rSet.getString("target_type"));
			}
			// do following if no rac standby present
			if(null == standbyTarget) {
				// The RAC lookup's resources are closed before the statement is reused for the
				// single-instance lookup, so only the last pair is closed in finally.
				JDBCUtil.close(pStmt,rSet);
				pStmt = conn.prepareStatement(query);
				pStmt.setString(1,standbyDbName);
				pStmt.setString(2, "oracle_database");
				
				rSet = pStmt.executeQuery();
				if(null!= rSet && rSet.next()) {
					standbyTarget =  TargetManager.getInstance().getTargetInstance(rSet.getString("target_name"), rSet.getString("target_type"));
				}
			}
		}
		finally
		{
			JDBCUtil.close(pStmt,rSet);
		}
		return standbyTarget;
	}

    
}
