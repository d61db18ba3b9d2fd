/*
 * Copies the trial's test scenario attachment to the test-driver host, but only when the test uses
 * a custom test driver type. It resolves the test and its driver type from the trial ID, takes a
 * credential for the targetHost target, then streams the attachment from the software library to a
 * path under the directory given in params[0]. Other driver types do nothing and return an empty
 * string.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;

public class StageAssetFile extends AbstractTaasFunction {

    /* (non-Javadoc)
    * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
    */
   @Override
   public Object execute(Object[] params) throws ProcedureException {
       // The stream is declared outside the try block so the finally block can close it on every
       // path.
       InputStream instream = null;
       try {
           TrialData trialData = TaasDPContext.getContext().getTrialData();
           //get the test for this trial
           Test test = TrialUtils.getTestForTrial(trialData.getTrialID());

           //get info about this test driver.
           TestDriverManager tdMan = TestDriverManager.getInstance();
           TestDriverType tdType = tdMan.getTestDriverType(test.getTestDriverTypeId());

           // Takes the first target in targetHost and the first credential in that target's map.
           // An empty list or map throws, and the catch block reports it.
           EMCredentialReference destHostCredRef = (EMCredentialReference)((Target) getExecuteData().getTargetList("targetHost").getValues().get(0)).getCredentials().values().iterator().next();

           // Only custom driver types stage a file; for any other type the method succeeds without
           // transferring anything.
           if (tdType instanceof CustomTestDriverType) {
               // copy the scenario attachment to the test driver host
        	   String fileName = (String)params[0] + "/" + TAASSwlibManager.getFileNameForComponent(trialData.getTestAssetDetails().getScenarioEntityURN());
        	   instream = TAASSwlibManager.getCurrentAttachmentInputStream(trialData.getTestAssetDetails().getScenarioEntityURN());
        	   // The transfer is synchronous, so the stream is fully used before the finally block
        	   // closes it.
        	   TrialUtils.doSyncStreamTransferFromOMSToAgent(trialData.getTestDriverDetails().getHostName(), destHostCredRef, fileName, instream,LOGGER);
           }
       } catch (Exception e) {
           // Errors from the lookup, the credential or the transfer all end up here and are
           // rethrown with their cause.
           writeToJobOutput("Error while invoking the TaasTrialDeployerDP. Please check error logs for details.", true);
           throw new ProcedureException("Error while setting the TaasTrialDeployerDP.", e);
       } finally {
           // A failure to close is only logged as a warning; it does not replace the return value
           // or an exception already being thrown.
           try {
               if (instream != null) {
            	  instream.close();
               }
           } catch (IOException ioex) {
        	   LOGGER.warning("Error closing input stream", new Object[]{instream});
           }
       }

       return "";
   }


}
