/*
 * Picks free HTTP and HTTPS ports for the LBR from step output. It finds the job execution of the
 * first child of the parent step and scans that job's step statuses for output containing "FREE
 * PORTS:". For each match it resets httpPort and httpsPort to "NA", the value CreateLBRConfig and
 * CleanupTmpData treat as no port. It then fills in the ports the routing protocol needs, choosing
 * each through LBRUtil.identifyFreePortFromPortsList with the stored LBR entry.
 */
package oracle.sysman.fmw.lbr.model.common;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.StepStatus;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

public class ProcessFreePortsOutput extends CommonCompute {

	@Override
	public Object execute(Object[] objects) throws ProcedureException {
		try{

			String routingProtocol = getVariableValueAsString("routingProtocol");

			//Get LBR to check for ports already reserved for it
			String lbrIdStr = getVariableValueAsString("lbrId");
			Integer lbrId = Integer.parseInt(lbrIdStr);
			LBREntry lbr = LBRUtil.getLBREntry(getConn(), lbrId);


			//Get the output of the first step of the parent step
			String jobExecGuid = ((StepState)(getExecutionContext().getCurrentState().getParent().getChildren().get(0))).getJobExecID();

			List<StepStatus> list = JobManager.instance().getStepStatus(getConn(), jobExecGuid);
			for(StepStatus step : list){
				String output = step.getOutput();
				// Every matching step overwrites both variables, so the last match in the list
				// decides the result.
				if(output.contains("FREE PORTS:")){
					setScalarData("httpPort","NA");
					setScalarData("httpsPort","NA");
					//Parse the string to identify the FREE PORTS line
					String propsStr = output.substring(output.lastIndexOf("FREE PORTS:")); 
					
					//Get HTTP Port if applicable
					if(routingProtocol != null && (routingProtocol.equals("HTTP") || routingProtocol.equals("HTTP_HTTPS"))){
						String httpPort = LBRUtil.identifyFreePortFromPortsList("HTTP_PORTS", propsStr, lbr, getConn());										
						// When no free port is found, the value stays "NA".
						if(httpPort != null)
							setScalarData("httpPort", httpPort);
					}

					//Get HTTPS Port if applicable
					if(routingProtocol != null && (routingProtocol.equals("HTTPS") || routingProtocol.equals("HTTP_HTTPS"))){
						String httpsPort = LBRUtil.identifyFreePortFromPortsList("HTTPS_PORTS", propsStr, lbr, getConn());										
						if(httpsPort != null)
							setScalarData("httpsPort", httpsPort);			
					}	

					// Reads back the values just stored, so the log shows "NA" for any port that
					// was not chosen.
					writeDebugMsgToJobLog(String.format("The ports HTTP:%s HTTPS:%s are identified as free ports \n", getVariableValueAsString("httpPort"), getVariableValueAsString("httpsPort")));
				}
			}

		}catch (Exception e) {
			throwException("Error while processing the free ports output" , e);
		}

		return "";
	}
}
