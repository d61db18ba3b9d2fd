/*
 * Job handler for service requests: it supplies an empty user configuration, then lets the base
 * class transform the job. For REQUEST operations not marked "skip", it finds the WebLogic domain
 * that belongs to the service's composite application and has InstanceUtil prepare the job to
 * start or stop that instance. The domain lookup and the job preparation each get their connection
 * from EMSecurityContext. Any failure during transformation is rethrown as a CfwException.
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emas.mwc.wlaas.model.util.InstanceUtil;

/**
 * This is custom executable handler for Job executions for SOA PaaS. For
 * start and stop requests it prepares the job for the instance's domain.
 * 
 */
public class SOAJobExecutableHandler extends JobExecutableHandler
{

    public SOAJobExecutableHandler(Executable executable)
    {
        super(executable);
    }

    /**
     * Ignores every argument and returns a new, empty, mutable map.
     */
    @Override
    public Map<String, ValueHolder> fetchUserConfiguration(
            Map payload, 
            CfwConfigData configXmlData, 
            Job jobObject, 
            CfwExecutableOperationInfo opInfo)
    {
        Map<String, ValueHolder> userConfig = new HashMap<String, ValueHolder>();

        return userConfig;
    }

    @Override
    public void transformConfiguration(
            Job jobObject,
            Map<String, ValueHolder> userConfig,
            CfwExecutableOperationInfo opInfo) throws CfwException
    {
        try
        {
            // The base transformation always runs first, whatever the entity type or action.
            super.transformConfiguration(jobObject, userConfig, opInfo);
            
            // Only REQUEST operations go on, and the presence of a "skip" key, with any value,
            // bypasses them.
            if (opInfo.getEntityType() == CfwEntityType.REQUEST && !userConfig.containsKey("skip"))
            {
                String serviceGuid = null;
                String serviceName = null;
                // With no service instance, the guid and name stay null, and the lookup binds a
                // null guid. A null never equals a column in SQL, so the domain name comes back
                // null.
                if(opInfo.getServiceInstance() != null)
                {
                    serviceGuid = opInfo.getServiceInstance().getTargetGuid();
                    serviceName = opInfo.getServiceInstance().getTargetName();
                }
                
    			// The domain is looked up for every request that passes the check, even when the
    			// action is neither start nor stop.
    			String domainName = getDomainName(serviceGuid);
    			EMSecurityContext.getSecurityContext();
                OracleConnection conn = (OracleConnection)EMSecurityContext.getConnection();
                
                // The action name is compared case-insensitively with "START" and "STOP". Any
                // other action leaves the job as the base class prepared it.
                String action = opInfo.getServiceAction().getName();
                if (action.equalsIgnoreCase(SOAHandlerUtil.SERVICE_REST_LIFECYCLE_INST_START))
                    InstanceUtil.prepareJobForStartInstance(domainName,serviceName, jobObject, false, null, conn);
                else if (action.equalsIgnoreCase(SOAHandlerUtil.SERVICE_REST_LIFECYCLE_INST_STOP))
                    InstanceUtil.prepareJobForStopInstance(domainName, serviceName, jobObject, false, null, conn);
                                	
            }
        }
        catch (Exception exp)
        {
            // Wraps every exception, SQL and runtime alike, and keeps the original as the cause.
            throw new CfwException("Error preparing Job Object", exp);
        }
    }
    
	/**
	 * Given serviceGuid this method gives you the name of the WebLogic domain
	 * that is a member of the service's composite application.
	 * 
	 * @param serviceGuid
	 * @return Domain Name
	 * @throws SQLException
	 */
	private String getDomainName(String serviceGuid) throws SQLException {
		// The inner query selects the WebLogic domain member of the composite application with the
		// bound guid. As a scalar subquery it must return at most one row, or the database raises
		// an error. The target type is joined in as a constant, and the guid is bound as a
		// parameter.
		String getQuery = "SELECT td.target_name FROM mgmt_targets td "
                + "WHERE td.target_guid = ("
                + "SELECT member_target_guid FROM mgmt$target_members m "
                + "WHERE m.aggregate_target_guid = ? AND m.aggregate_target_type = '"
                + SOAHandlerUtil.COMPOSITE_APP_TARGET_TYPE
                + "' AND m.member_target_type = 'weblogic_domain'" + ")";

		EMSecurityContext.getSecurityContext();
		OracleConnection oConn = (OracleConnection) EMSecurityContext.getConnection();
		
		PreparedStatement stmt = null;
        ResultSet result = null;
        String domainName = null;
        try
        {
            stmt = oConn.prepareStatement(getQuery);

            stmt.setString(1, serviceGuid);
            result = stmt.executeQuery();

            // If several rows came back, the last one wins. With no rows the name stays null.
            while (result.next())
                domainName = result.getString(1);
        }
        finally
        {
            // Closes the statement and result set even when the query fails.
            JDBCUtil.close(stmt, result);
        }

        return domainName;
	}
}
