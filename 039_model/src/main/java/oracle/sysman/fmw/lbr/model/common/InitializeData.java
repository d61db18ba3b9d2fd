/*
 * Checks the run's inputs and sets flag variables for later steps: isOtd or isOhs by LBR type, and
 * isDirective when a directive URN is present. The type must be OTD, OHS or THIRD_PARTY, in any
 * case. OTD also needs lbrCredGuid, and THIRD_PARTY needs a directive URN. Every type needs
 * agentHost, lbrAgentCredGuid and lbrWorkDirectory.
 */
package oracle.sysman.fmw.lbr.model.common;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;

public class InitializeData extends CommonCompute {
	@Override
	public Object execute(Object[] strings) throws ProcedureException {
		try {
			String typeoflbr = 	getVariableValueAsString("typeOfLBR");
			// Read with the software library getter, so either a library reference or a plain
			// scalar is accepted.
			String directiveURN = getSwlibVariableValueAsString("directiveURN");
			String agentHost = getVariableValueAsString("agentHost");
			String lbrWorkDirectory = getVariableValueAsString("lbrWorkDirectory");
			String lbrCredGuid = getVariableValueAsString("lbrCredGuid");
			String agentHostPreferredCreds = getVariableValueAsString("lbrAgentCredGuid");
			// A null typeOfLBR fails here with a NullPointerException, which the catch reports.
			if(!typeoflbr.equalsIgnoreCase("OTD") && !typeoflbr.equalsIgnoreCase("OHS") && !typeoflbr.equalsIgnoreCase("THIRD_PARTY"))
				throw new ProcedureException("Please pass the typeoflbr value as one of : 'OTD','OHS' or 'THIRD_PARTY'");
		
			// Flags are set before the shared checks below, so a run that later fails may already
			// have them set.
			if(typeoflbr.equalsIgnoreCase("OTD")){
				setScalarData("isOtd", "true");
				
				if(directiveURN != null && !directiveURN.trim().isEmpty())
					setScalarData("isDirective", "true");
				
				if(lbrCredGuid == null || lbrCredGuid.equals(""))
					throw new ProcedureException("Load Balancer Credential guid value is not passed");
			
			}else if(typeoflbr.equalsIgnoreCase("OHS")){
				setScalarData("isOhs", "true");
				if(directiveURN != null && !directiveURN.trim().isEmpty())
					setScalarData("isDirective", "true");
			
			}else if(typeoflbr.equalsIgnoreCase("THIRD_PARTY")){
				// THIRD_PARTY sets neither isOtd nor isOhs, only isDirective.
				if(directiveURN == null || directiveURN.trim().isEmpty())
					throw new ProcedureException("directiveURN cannot be empty or null");
				else 
					setScalarData("isDirective", "true");
				
			}

			// Only null and "" are rejected; a whitespace value passes, unlike directiveURN, which
			// is trimmed.
			if(agentHost == null || agentHost.equals(""))
				throw new ProcedureException("agentHost cannot be empty or null");
			
			if(agentHostPreferredCreds == null || agentHostPreferredCreds.equals(""))
				throw new ProcedureException("agentHost Credentials cannot be empty or null");		
					
			if(lbrWorkDirectory == null || lbrWorkDirectory.equals(""))
				throw new ProcedureException("lbrWorkDirectory cannot be empty or null");		
		 }catch (Exception e){
			throwException("Error while initializing the DP", e);
		}
		return "";
	}

}
