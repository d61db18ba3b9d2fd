/*
 * Shares a provisioned service instance with the grantees listed in the serialized privilegesInfo
 * variable. execute rebuilds a CfwServiceInstance from the serviceName and compositeAppGuid
 * variables, sets a CFW context, and calls grantAccessOnServiceInstances once for each
 * PrivilegesInfo entry. Any failure is rethrown through throwException with a single message about
 * the sharing setting.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.PrivilegesInfo;

public class GrantInstanceAccessStep extends CommonComputeStep{

	@Override
	public Object execute(Object[] objects) throws ProcedureException 
	{
		String compositeAppName = getVariableValueAsString("serviceName");
		String compositeAppType = "composite_application_system";
		
		writelnDebugMsgToJobLog("Granting Access to Instance");
		
		try {
			Set<CfwServiceInstance> instances = new HashSet<CfwServiceInstance>();
			CfwServiceInstance inst = new CfwServiceInstance(compositeAppName,
					compositeAppType);
			// The instance is identified by the GUID read from compositeAppGuid, not by a fresh
			// lookup of the target.
			String instGuid = getVariableValueAsString("compositeAppGuid");
			inst.setTargetGuid(instGuid);
			inst.setServiceType("WLAAS");
			instances.add(inst);

			BaseUtil.setCfwContext();

			RequestManagerFactory fac = RequestManagerFactory.getInstance();
			RequestManager reqMgr = fac.getRequestManager();

			String privilegesInfo = getVariableValueAsString("privilegesInfo");
			
			List<PrivilegesInfo> privilegesInfoList = (List<PrivilegesInfo>) string2Object(privilegesInfo);
			
			// Each entry is granted separately against the same one-element instance set; a
			// failure on one entry stops the loop, leaving earlier grants in place.
			for (PrivilegesInfo eachPrivilegesInfo : privilegesInfoList)
			{
			
				reqMgr.grantAccessOnServiceInstances(instances,
						eachPrivilegesInfo.getPrivilege(),
						eachPrivilegesInfo.getGranteeName(),
						eachPrivilegesInfo.isIsSsaUser());
				
				writelnDebugMsgToJobLog("Granted " + eachPrivilegesInfo.getPrivilege() + " to  grantee: " + eachPrivilegesInfo.getGranteeName());
			}
		
		}
		catch (Exception e) {
			// Every exception, whether from decoding, a null list or the grant call, ends up with
			// this same message.
			throwException(
					"Exception while granting access : Check whether SSA Admin has enabled the setting for sharing service instances with other users or roles at Request Settings Level",
					e);
		}
		return null;
	}
}
