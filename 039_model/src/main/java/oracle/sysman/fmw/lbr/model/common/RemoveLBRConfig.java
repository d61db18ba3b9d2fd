/*
 * Deletes the stored LBR config detail for the LBR id and service instance id held in job
 * variables, raising ProcedureException when either value is null or empty.
 */
package oracle.sysman.fmw.lbr.model.common;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/**
 * The class removes the port entries of an LBR entry
 * 
 *
 */
public class RemoveLBRConfig extends CommonCompute {
	
	@Override
	public Object execute(Object[] params) throws ProcedureException {		
		try {
			String lbrIdStr = getVariableValueAsString("lbrId");
			if(lbrIdStr==null || lbrIdStr.isEmpty()) {
				throw new ProcedureException("The LBR Id cannot be null or empty");
			}
			// A non-numeric id makes parseInt throw NumberFormatException, which is caught below
			// and passed to throwException, so nothing is deleted.
			Integer lbrId = Integer.parseInt(lbrIdStr);
			
			String serviceInstanceId = getVariableValueAsString("serviceInstanceId");
			if(serviceInstanceId==null || serviceInstanceId.isEmpty()) {
				throw new ProcedureException("The Service Instance Id cannot be null or empty");
			}
			
			writeDebugMsgToJobLog(String.format("Removing the LBR configuration for LBR Id: %s, Service Instance Id: %s \n", lbrIdStr, serviceInstanceId));
			LBRUtil.deleteLBRConfigDetail(getConn(), serviceInstanceId, lbrId);
		} catch(Exception e) {
			throwException("Error while removing LBR configuration",e);
		}
		return "";
	}
}
