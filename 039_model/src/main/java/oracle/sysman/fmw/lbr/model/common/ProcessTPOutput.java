/*
 * Scans the outputs of the steps in the same job execution for a "TP OUTPUT:" marker and parses
 * the '#'-separated name=value pairs after it into the frontEndHost, httpPort, httpsPort and
 * uriPrefix job variables. After all outputs are read, it checks that the host is present and that
 * at least one port is present, and it raises ProcedureException otherwise.
 */
package oracle.sysman.fmw.lbr.model.common;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.StepStatus;

/**
 * Processes the output of the Third Party Directive execution
 * 
 *
 */
public class ProcessTPOutput extends CommonCompute {
	
	@Override
	public Object execute(Object[] params) throws ProcedureException {
		try {
			 String jobExecGuid = ((StepState) getExecutionContext().getCurrentState().getParent().getChildren().get(0)).getJobExecID();
			 List<StepStatus> list =  JobManager.instance().getStepStatus(getConn(), jobExecGuid); 
			 writeDebugMsgToJobLog("The expexted ouput format of Third Party Directive is below: \n");
			 writeDebugMsgToJobLog("TP OUTPUT:FRONT_END_HOST_VALUE=<host name>#FRONT_END_HTTP_PORT_VALUE=<http port no>#FRONT_END_HTTPS_PORT_VALUE=<https port no>#URI_PREFIX=<uri pefix># \n");
			 writeDebugMsgToJobLog("for example, TP OUTPUT:FRONT_END_HOST_VALUE=frontend.example#FRONT_END_HTTP_PORT_VALUE=9000#FRONT_END_HTTPS_PORT_VALUE=9090#URI_PREFIX=app1# \n");
			 
			 for(StepStatus step : list) {
				  String output = step.getOutput();
				  //TP OUTPUT:FRONT_END_HOST_VALUE=frontend.example#FRONT_END_HTTP_PORT_VALUE=9000#FRONT_END_HTTPS_PORT_VALUE=9090#URI_PREFIX=app1#
				  if (output.contains("TP OUTPUT:")) {
					  // lastIndexOf means only the text after the last marker in an output is
					  // parsed; 10 is the length of "TP OUTPUT:".
					  String outputStr = output.substring(output.lastIndexOf("TP OUTPUT:")+10);
					  writeDebugMsgToJobLog("The Third Party Directive output is: " + outputStr + "\n");
					  for (String prop: outputStr.split("#")) {
						 
						 if (prop.contains("=")) {
							 String[] property = prop.split("=");
							 // Pairs that do not split into exactly two parts are skipped: a value
							 // containing '=' gives three parts, and "URI_PREFIX=" gives one,
							 // because split drops trailing empty strings.
							 if (property.length == 2) {
							 	// The name is not trimmed, so it matches only when no spaces
							 	// surround it in the output; names are compared ignoring case.
							 	String propName = property[0];
							 	String propValue = property[1];
							 	if(propValue != null){
							 		propValue = propValue.trim();
							 	}
							 	
							 	if(propName.equalsIgnoreCase("FRONT_END_HOST_VALUE")) {
							 		setScalarData("frontEndHost",propValue);
							 	} 
							 	else if(propName.equalsIgnoreCase("FRONT_END_HTTP_PORT_VALUE"))
							 	{
							 		setScalarData("httpPort",  propValue);
							 	} 
							 	else if(propName.equalsIgnoreCase("FRONT_END_HTTPS_PORT_VALUE")) 
							 	{
							 		setScalarData("httpsPort",  propValue);
							 	} 
							 	else if(propName.equalsIgnoreCase("URI_PREFIX"))
							 	{
							 		setScalarData("uriPrefix",  propValue);
							 	}
							 } 
						 } 
					 }					 
				  }
			 }//end for
			/*
			 * The front end host and the front end http ports are required for the third party LBR. Hence throw the exception
			 *if the values are not set properly. 
			 */
			String host = getVariableValueAsString("frontEndHost");
			if(host==null || host.isEmpty()) {
				throw new ProcedureException("The front end host cannot be null or empty");
			}
			
			/*
			 * Check only the port values. 
			 */
			String httpPort = getVariableValueAsString("httpPort");
			String httpsPort = getVariableValueAsString("httpsPort");
						
			// The check fails only when both ports are missing, so a front end that exposes only
			// HTTP or only HTTPS passes.
			if((httpPort==null || httpPort.isEmpty()) && (httpsPort==null || httpsPort.isEmpty())) {
				throw new ProcedureException("Both the http and https ports cannot be null or empty");
			}
			
			writeDebugMsgToJobLog(String.format("The values are: HOST:%s, HTTP PORT:%s, HTTPS PORT: %s, URI PREFIX: %s \n", 
					getVariableValueAsString("frontEndHost"),
					getVariableValueAsString("httpPort"),
					getVariableValueAsString("httpsPort"),
					getVariableValueAsString("uriPrefix")
					));
					 
		 } catch (Exception e) {
			 // Both the validation exceptions above and any parsing failure are passed to
			 // throwException with this message.
			 throwException("Error while processing the Third Party Directive output",e);
		 }
			
			return "";
		}
}
