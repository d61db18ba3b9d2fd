package oracle.sysman.pp.ec.dp;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;

/**
 * Enterprise Manager extendcluster procedure - check prerequisite step
 *
 */

public class ExtendClusterCheckPreReqStatus implements Function 
{
	/**
	 * Sets RUN_FIX_VARIFY in the runtime data when the prerequisite check
	 * status passed as the first argument is "Failed"
	 */
	public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException 
	{
		System.out.println("ExtendClusterCheckPreReqStatus.execute : Method Entry");
		// An empty args array throws ArrayIndexOutOfBoundsException here, before any runtime data
		// is read.
		System.out.println("Got argument :" + args[0]);
		RuntimeData rd = ctx.getRuntimeData();
		
		// Only the exact text "Failed", in any letter case, triggers the flag; null or any other
		// status leaves RUN_FIX_VARIFY untouched rather than setting it false.
		if (args[0] != null && args[0].toString().equalsIgnoreCase("Failed"))
		{
			// The key spelling RUN_FIX_VARIFY must match what later steps read.
			rd.set("RUN_FIX_VARIFY", Boolean.TRUE);
		}
		
		System.out.println("RUN_FIX_VARIFY is set to" + rd.get("RUN_FIX_VARIFY"));
		System.out.println("ExtendClusterCheckPreReqStatus.execute : Method Exit");
		
		return null;
	}

	public static void main(String[] args) 
	{
		
	}

}
