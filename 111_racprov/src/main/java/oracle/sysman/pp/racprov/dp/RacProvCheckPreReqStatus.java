/*
 * Records in the procedure's runtime data whether the fix-and-verify steps must run, based on the
 * prerequisite-check status passed as the first argument.
 */
package oracle.sysman.pp.racprov.dp;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;

public  class RacProvCheckPreReqStatus  implements Function{
	
	public Object execute(ExecutionContext context,Object[] arguments)throws ProcedureException
	{
	   System.out.println("RacProvCheckPreReqStatus.execute : Method Entry");
	   System.out.println("Got argument :"+arguments[0]);
	
	   RuntimeData rd = context.getRuntimeData();
	   
	    // Case-insensitive, so "FAILED" also sets the flag; null or any other status leaves
	    // RUN_FIX_VARIFY as it was, possibly unset.
	    if(arguments[0] != null && arguments[0].toString().equalsIgnoreCase("Failed"))
	    {
	    	// If there is a failure of prereq, then fix and verify should run.
	    	rd.set("RUN_FIX_VARIFY",Boolean.TRUE);	    	
	    }
	    
	    System.out.println("RUN_FIX_VARIFY is set to"+ rd.get("RUN_FIX_VARIFY"));
	    System.out.println("RacProvCheckPreReqStatus.execute : Method Exit");	
		// The result travels only through the runtime data.
		return null;
	}
	public static void main(String[] args)
	{
	}
}
