/*
 * Shared helpers for the scaling actions: one reads the requested node count from the action
 * parameters, and one builds a timestamped job name.
 */
package oracle.sysman.vt.service.ppc.action;

import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emSDK.core.ppc.inst.action.IPPCAction;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;

public abstract class ScalingTierInstance implements IPPCAction {

	private static final String NUM_OF_NODES = "num_of_nodes";
	
	protected Integer getNumOfNodes(Parameter[] params) {

		if (params == null)
			return null;

		// first matching parameter wins
		for (Parameter param : params) {
			// The name match is case-sensitive, and a value that is not a number throws
			// NumberFormatException out of perform unwrapped.
			if (param.getName().equals(NUM_OF_NODES)) {
				return Integer.parseInt(param.getValue());
			}
		}
		
		return null;
	}
	
	protected String getJobName(String jobPrefix) {
		
        // The single S prints milliseconds without padding, so two calls in the same millisecond
        // give the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S");

        Date curDate = new Date();

        String jobName =  jobPrefix + "_"
                + (sdf.format(curDate));
        
        return jobName;
	}
}
