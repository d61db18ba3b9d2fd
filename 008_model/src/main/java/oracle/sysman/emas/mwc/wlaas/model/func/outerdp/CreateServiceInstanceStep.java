/*
 * Registers a provisioned composite application as a framework service instance and records the
 * settings that later steps read. execute looks up the application's GUID, sets its display name
 * through MGMT_TARGET.MODIFY_TARGET, and gives the SSA user ownership of the application and of
 * its WebLogic and J2EE member targets. It then builds a CfwServiceInstance whose resources are
 * the hosts from getHostsUsed and whose provider is the middleware pool, and registers it against
 * the SSA request while a CFW context is set. Finally it persists the minimum server count, the
 * SSA credential flag and an isGrantPrivileges decision; the CFW context is removed in finally.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.util.InstancePropUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.PrivilegesInfo;

public class CreateServiceInstanceStep extends CommonComputeStep{

	@Override
	public Object execute(Object[] objects) throws ProcedureException 
	{
		
		// Declared outside the try so the finally block can pass it to removeCfwContext; it stays
		// false if a failure happens before setCfwContext is reached.
		boolean isContextSetAlready = false;
		
		try
		{
			String ssaUser = getVariableValueAsString("ssaUser");
			
			String compositeAppName = getVariableValueAsString("serviceName");
			
			// Set the display name for this composite application
			String displayName = getServiceDisplayName(compositeAppName);
			String compositeAppType = "composite_application_system";
			// The display name is set before the GUID lookup and the ownership changes, so a
			// failure here stops the step before anything is owned or registered.
			setTargetDisplayName(compositeAppName, compositeAppType, displayName);

			ManageableEntity compositeApp = new ManageableEntity(compositeAppType,
					compositeAppName);

			// The GUID is kept as compositeAppGuid scalar data and is also set on the service
			// instance below, so both refer to the same target.
			String instGuid = EntityManager.instance().getEntityGuid(getConn(),
					compositeApp);
			setScalarData("compositeAppGuid", instGuid);

			writelnDebugMsgToJobLog("Assigning the target " + compositeAppName
					+ " ownership to " + ssaUser);
			setTargetOwnership(getConn(), instGuid, ssaUser);

			writelnDebugMsgToJobLog("Creating service instance");
			writelnDebugMsgToJobLog("compositeAppName: " + compositeAppName);
			writelnDebugMsgToJobLog("compositeAppGuid: '" + instGuid + "'");
			
			//now look for WLS targets and make it belongs to the owner of composite application
			String tgtGuid = null;
			TargetManager tgtManager =  TargetManager.getInstance();
			// Only these five member types get their ownership reassigned; any other member of the
			// composite application keeps its current owner.
			Collection<TargetInstance> members = tgtManager.getMembers(compositeAppName, compositeAppType);
			for (TargetInstance member: members){
				if ( member.getType().equals("weblogic_domain") ||
				     member.getType().equals("weblogic_j2eeserver") ||
				     member.getType().equals("weblogic_cluster") || 
				     member.getType().equals("j2ee_application") ||
				     member.getType().equals("j2ee_application_cluster")){
					ManageableEntity me = new ManageableEntity(member.getType(),member.getName());
					tgtGuid = EntityManager.instance().getEntityGuid(getConn(), me);
					writelnDebugMsgToJobLog("Assigning the target " + member.getName()
							+ " ownership to " + ssaUser);		
					setTargetOwnership(getConn(), tgtGuid, ssaUser);
				}
			}
			
			// Long.parseLong throws NumberFormatException on a missing or non-numeric request id;
			// that exception falls through to the generic catch below.
			long ssaRequestId = Long.parseLong(getVariableValueAsString("ssaRequestId"));
			String ssaTargetName = getVariableValueAsString("ssaTargetName");
			String ssaTargetType = getVariableValueAsString("ssaTargetType");

			writelnDebugMsgToJobLog("Making service instance table entries");
			writelnDebugMsgToJobLog("ssaRequestId: " + ssaRequestId);
			writelnDebugMsgToJobLog("ssaTargetName: " + ssaTargetName);
			writelnDebugMsgToJobLog("ssaTargetType: '" + ssaTargetType + "'");

			List<ManageableEntity> list = new ArrayList<ManageableEntity>();
			list.add(compositeApp);

			ArrayList<ManageableEntity> resourceList = new ArrayList<ManageableEntity>();

			// Every host name becomes a "host" ManageableEntity in the resource list, in the order
			// getHostsUsed returns them, duplicates included.
			List<String> hostList = getHostsUsed();

			for (String host : hostList) {
				writelnDebugMsgToJobLog("Adding Host '" + host
						+ "' to Service Instance Resource List");
				ManageableEntity me = new ManageableEntity("host", host);
				resourceList.add(me);
			}

			String poolName = getMiddlewarePoolName();

			ManageableEntity me = new ManageableEntity("mwaas_zone", poolName);
			
			// The instance has the same name and type as the composite application, so the
			// registered instance and the target share one identity.
			CfwServiceInstance inst = new CfwServiceInstance(compositeAppName,
					compositeAppType);

			inst.setTargetGuid(instGuid);
			inst.setResourceprovider(me);
			writelnDebugMsgToJobLog("Added Resource provider '" + poolName
					+ "' to Service Instance");

			inst.setResources(resourceList);
			writelnDebugMsgToJobLog("Added pool members to Service Instance");

			Set<CfwServiceInstance> insts = new HashSet<CfwServiceInstance>();
			insts.add(inst);

			// Must run before RequestManagerFactory is used; its result tells removeCfwContext in
			// finally whether a context already existed.
			isContextSetAlready = BaseUtil.setCfwContext();

			RequestManagerFactory fac = RequestManagerFactory.getInstance();
			RequestManager reqMgr = fac.getRequestManager();

			reqMgr.registerServiceInstance((int) ssaRequestId, insts);

			writelnDebugMsgToJobLog("Successfully created service instance");

			int minNumberOfServers = 1;
			
			// Any failure to parse, including a missing variable, falls back to 1, so "3" persists
			// 3 while "abc" or null persists 1.
			try{
				minNumberOfServers = Integer.parseInt(getVariableValueAsString("minNumberOfServers"));
			}catch(Exception e){
				minNumberOfServers = 1;
			}
			
			InstancePropUtil.setMinNumServers(getConn(), compositeAppName, minNumberOfServers);
			
			writelnDebugMsgToJobLog("Minimum Nubmer Of Managed Servers is " + minNumberOfServers);
			writelnDebugMsgToJobLog("Persisted Minimum of Servers to Service Instance");

			// Boolean.parseBoolean yields true only for "true" in any case; null or any other text
			// persists false.
			boolean useSsaUserCreds = Boolean.parseBoolean(getVariableValueAsString("useSsaUserCreds"));
			InstancePropUtil.setUseSsaUserCreds(getConn(), compositeAppName, useSsaUserCreds);
			
			writelnDebugMsgToJobLog("Use SSA User Creds: " + useSsaUserCreds);
			writelnDebugMsgToJobLog("Persisted Use Of SSA User Creds value to Service Instance");
			
			String privilegesInfo = getVariableValueAsString("privilegesInfo");
			
			// isGrantPrivileges is "true" only when privilegesInfo is non-empty, shareInstance is
			// exactly "1", and the decoded list has at least one entry; every other combination
			// records "false".
			if (isNullOrEmpty(privilegesInfo)){
			
				setScalarData("isGrantPrivileges",
						"false");
				writelnDebugMsgToJobLog("Grant Privilege's: false");
				
			}else{
				
				String shareInstance = getVariableValueAsString("shareInstance");
				
				// The variable holds a serialized list that string2Object decodes; a non-empty
				// string that decodes to null or an empty list still yields "false".
				List<PrivilegesInfo> privilegesInfoList = (List<PrivilegesInfo>) string2Object(privilegesInfo);
				
				if ("1".equals(shareInstance)
						&& !(privilegesInfoList == null || privilegesInfoList.size() == 0)) {
					
					setScalarData("isGrantPrivileges",
							"true");
					writelnDebugMsgToJobLog("Grant Privilege's: true");
					
				}else{
					
					setScalarData("isGrantPrivileges",
							"false");
					writelnDebugMsgToJobLog("Grant Privilege's: false");
					
				}
			}
			
		} 
		catch (SQLException pafe) 
		{
			throwException("SQLException during Service Instance creation", pafe);
		} 
		catch (InvalidEntityException e)
		{
			throwException("InvalidEntityException during Service Instance creation", e);
		} 
		catch (LockedVariableException e) 
		{
			throwException("LockedVariableException during Service Instance creation", e);
		} 
		catch (TargetException e) 
		{
			throwException("TargetException during Service Instance creation", e);
		} 
		catch (RequestException e) 
		{
			throwException("RequestException during Service Instance creation", e);
		} 
		catch (Exception e) 
		{
			throwException("RequestException during Service Instance creation", e);
		}
		finally
		{
			// Runs on success and on every exception path, so the thread does not keep a context
			// this step set up.
			BaseUtil.removeCfwContext(isContextSetAlready);
		}
		
		// The empty string is the step's result whether or not throwException was reached in a
		// catch block.
		return "";
	}
	
	/**
	 * Derives the display name from the service instance name by stripping
	 * a trailing '_' followed by an 11-character unique suffix. Names that do
	 * not end that way are returned unchanged.
	 * @param serviceName
	 * @return the display name
	 */
	public static String getServiceDisplayName(String serviceName) 
	{
		if (serviceName != null)
		{
			// lastIndexOf finds the final underscore, so only the last suffix is considered.
			final int idx = serviceName.lastIndexOf('_');

			// For "myApp_abcdefghijk", idx is 5 and the length is 17 = 5 + 12, so "myApp" is
			// returned; "_abcdefghijk" keeps its name because idx is 0.
			if (idx > 0 && (idx + 12) == serviceName.length()) 
			{
				return serviceName.substring(0, idx);
			}
		}

		return serviceName;
	}
	
	/**
	 * Set the display name for the composite application
	 * @param targetName
	 * @param type
	 * @param displayName
	 */
	private void setTargetDisplayName(String targetName,
			String type, String displayName) throws ProcedureException
	{
		// Declared outside the try so the finally block can close it even when prepareCall or
		// execute fails.
		OracleCallableStatement cstmt = null;
		try {

			// Get a reference to the callable statement
			cstmt = (OracleCallableStatement) getConn()
					.prepareCall(
							"begin "
									+ "MGMT_TARGET.MODIFY_TARGET(?,?,?,?,?,?,?,?); "
									+ "end; ");
			cstmt.clearParameters();

			cstmt.setString(1, targetName);
			cstmt.setString(2, type);
			// Positions 3 to 6 are bound as null collections of their named SQL types; only the
			// name, type and display name at positions 1, 2 and 7 carry data.
			JDBCUtil.setArray(getConn(), cstmt, 3,
					"MGMT_TARGET_PROPERTY_LIST",
					(Object[][]) null);
			JDBCUtil.setArray(getConn(), cstmt, 4,
					"SMP_EMD_NVPAIR_ARRAY", (Object[][]) null);
			JDBCUtil.setArray(getConn(), cstmt, 5,
					"SMP_EMD_NVPAIR_ARRAY", (Object[][]) null);
			JDBCUtil.setArray(getConn(), cstmt, 6,
					"SMP_EMD_NVPAIR_ARRAY", (Object[][]) null);
			cstmt.setString(7, displayName);
			cstmt.setInt(8,0);

			// Execute
			cstmt.execute();

		} 
		catch (SQLException e) 
		{
            // SQLException is wrapped in ProcedureException, so execute handles it through its
            // generic catch rather than its SQLException branch.
            throw new ProcedureException("Error while changing the service instance display name", e);
		} finally 
		{
			JDBCUtil.close(cstmt);
		}
	}
	
	/**
	 * Decodes the serialized targetMwHosts variable into SelectedHostInfo entries and returns just
	 * their host names, in list order.
	 */
	public List<String> getHostsUsed()
	{
		String targetHosts = getVariableValueAsString("targetMwHosts");
		List<String> hosts = new ArrayList<String>();

		List<SelectedHostInfo> mwHomes = (ArrayList<SelectedHostInfo>) string2Object(targetHosts); 
		for (SelectedHostInfo host : mwHomes)
		{
			hosts.add(host.getHost());
		}

		return hosts;
	}
}
