/*
 * Marks a self-service request as INCOMPLETE and then reports follow-up problems by failing the
 * step. The status update runs inside a CFW context that is always removed in finally. After the
 * update, the step checks two conditions: whether wlsUserCreationFailed is "true", and whether the
 * optional first parameter is "CLEANUP_FAILURE". If either holds, it logs a message and throws,
 * and the outer catch rethrows the error through throwException. Because the status is updated
 * first, the request stays INCOMPLETE even when the step then fails.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.common;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;

public class MarkRequestStatusToIncompleteStep extends CommonComputeStep 
{

    @Override
    public Object execute(Object[] objects) throws ProcedureException 
    {
        final String TRUE = "true";
        try
        {
            String requestId = getVariableValueAsString("ssaRequestId");
            String failureReason = null;
            // The failure reason is optional; with no parameters it stays null and the cleanup
            // check below is skipped.
            if(objects.length > 0)
                failureReason = (String)objects[0];
            boolean isContextSetAlready = false;
            try 
            {
                // The value returned by setCfwContext is handed to removeCfwContext in finally.
                // This way the context handling completes even when updateRequestStatus throws.
                isContextSetAlready = BaseUtil.setCfwContext();
                updateRequestStatus(requestId, RequestStatus.INCOMPLETE);
            } 
            catch (CfwException e) 
            {
                throwException("Error updating the request status.", e);
            } 
            finally
            {
                BaseUtil.removeCfwContext(isContextSetAlready);
            }
            
            // This check precedes the cleanup check, so when both conditions hold only the WLS
            // user message is reported.
            if(TRUE.equals(getVariableValueAsString("wlsUserCreationFailed")))
            {
               writelnDebugMsgToJobLog("Instance creation has succeeded but the WLS user createion step had failed. " +
                       "Please work with SSA Administrator to have the user created.");
               throw new ProcedureException("Instance creation has succeeded but the WLS user createion step had failed. " +
               		"Please work with SSA Administrator to have the user created.");
            }
            
            if("CLEANUP_FAILURE".equals(failureReason))
            {
                writelnDebugMsgToJobLog("Clean up of some of the components failed. Please manually clean up the failed components.");
                throw new ProcedureException("Clean up of some of the components failed. Please manually clean up the failed components.");
            }
        }catch(Exception rEx)
        {
            // Every exception, including the ProcedureExceptions thrown just above, is rethrown
            // here under one common message.
            throwException("Error updating the request status.", rEx);
        }
        return null;
    }
}
