/*
 * Registers the agent host as a host target in the "agentHostList" target list and attaches the
 * credential named by lbrAgentCredGuid under the usage "agentHostCredUsage". When lbrCredGuid is
 * given, the user and password attributes of that credential are copied into the lbrPrivilegedUser
 * and lbrPrivilegedUserPassword variables for later steps.
 */
package oracle.sysman.fmw.lbr.model.common;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class PrepareTarget extends CommonCompute {
	
	
	@Override
	public Object execute(Object[] objects) throws ProcedureException {
		try {
			String lbrHost = getVariableValueAsString("agentHost");
			// Adding lbrHost Credentials details
			String lbrHostCred = getVariableValueAsString("lbrAgentCredGuid");
			EMCredentialReference emCredRef= null;
			TargetList lbrHostsList = this.getExecData().getTargetList("agentHostList");
			// The target is added to the list before its name and type are set; the same object is
			// updated afterwards.
			Target lbrTarget = lbrHostsList.createTarget();
			lbrHostsList.add(lbrTarget);
			lbrTarget.setName(lbrHost);
			lbrTarget.setType(CommonCompute.HOST_TARGET_TYPE);
			
			//attach the agent host credential to the target
			
			EMSecurityContext.getSecurityContext();
			emCredRef =  EMSecurityContext.getCredentialService().getCredentialReference(lbrHostCred);
			lbrTarget.addCredential("agentHostCredUsage", emCredRef);
			
			String lbrCredGuid = getVariableValueAsString("lbrCredGuid");
		
			// This credential is optional; without it the privileged user variables are left as
			// they are.
			if(lbrCredGuid != null && !lbrCredGuid.equals("")){
				EMSecurityContext.getSecurityContext();
				emCredRef =  EMSecurityContext.getCredentialService().getCredentialReference(lbrCredGuid);
				EMCredential cred = emCredRef.getCredential();
				String password = new String(cred.getAttributeValue("AuthPwd"));
				String username = new String(cred.getAttributeValue("AuthUser"));
				
				// setScalarData sets nothing if these variables are not defined for the run.
				setScalarData("lbrPrivilegedUser", username);
				setScalarData("lbrPrivilegedUserPassword", password);
				
			}	
		} catch (Exception e) {
			throwException("Error while initializing the DP", e);
		}
		return "";
	}

}
