/*
 * Decides whether a procedure step runs by checking named runtime data entries in order and
 * returning a Boolean. A missing entry, an empty target list, Boolean false or a String other than
 * "true" in any case turns the step off and stops the scan; other entry types leave it on. Null or
 * empty args throw ProcedureException.
 */
package oracle.sysman.pp.ec.dp;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.TargetList;

import org.apache.log4j.Category;

/**
 * Enterprise Manager Extend Cluster Procedure Function which returns a boolean value
 * for whether a particular Procedure Step is enabled or not, based on the
 * values of Parameters and/or Variables configured in the Procedure Input File
 * 
 * 
 */
public class ExtendClusterIsStepEnabled implements Function {

    private static final Category LOGGER = Category
	    .getInstance(ExtendClusterIsStepEnabled.class);

    /*
     * (non-Javadoc)
     * 
     * @see oracle.sysman.emSDK.core.paf.Function#execute(oracle.sysman.emSDK.core.paf.ExecutionContext,
     *      java.lang.Object[])
     */
    public Object execute(ExecutionContext data, Object[] args)
	    throws ProcedureException {

		TargetList tgtList = null;
		String argName = null;
		boolean enabled = true;
		Object rtDataObject = null;
	
		if (args != null && args.length >= 1) {
		    RuntimeData rtData = data.getRuntimeData();
	
		    for (int i = 0; i < args.length; i++) {
		    	// Each argument must be a String naming a runtime data entry, or the cast throws
		    	// ClassCastException.
		    	argName = (String) args[i];
		    	LOGGER.debug("Argument : " + i + " is : " + argName);
		
			    rtDataObject = rtData.get(argName);
			    if (rtDataObject != null) {	
		    		if (rtDataObject instanceof TargetList) {
			    		LOGGER.debug("Target list is to be checked : " + argName);
			    		tgtList = (TargetList) rtDataObject;
			    		if (!tgtList.targets().hasNext()) {
			    			LOGGER.debug("Target list : " + argName + " is empty");
			    			enabled = false;
			    		}
			    	}
			    	else if (rtDataObject instanceof Boolean) {
			    		LOGGER.debug("Boolean is to be checked : " + argName);
			    		enabled = (Boolean) rtDataObject;
			    	}
			    	else if (rtDataObject instanceof String) {
			    		LOGGER.debug("String is to be checked : " + argName);
			    		// new Boolean(String) is true only for "true" in any letter case, so "yes"
			    		// or "1" disables the step.
			    		Boolean temBool = new Boolean ((String)rtDataObject);
			    		enabled = temBool;
			    	}
		    	}
		    	else {
		    		LOGGER.debug("Runtime Data for : " + argName + " is NULL");
	    			enabled = false;
		    	}
		    	
		    	// Example: for args A and B, with A holding "TRUE" and B absent, A keeps the flag
		    	// true, B clears it, and false is returned.
		    	if (!enabled) {
		    		LOGGER.debug("Not enabled due to : " + argName + " check...");
		    		break;
		    	}
		    }
		    LOGGER.debug("Enabled flag value : " + enabled);
		    return new Boolean(enabled);
	}
	else {
	    throw new ProcedureException("Insufficient arguments!");
	}
    }

}
