package oracle.sysman.pp.racprov;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;

/**
 * This function goes into the runtime data and extracts out the specified info
 * and returns it - as to what are the OCM values.
 * param 1 { } ---> String --> representing OCM_PATCH_DATA
 * param 2 { } ---> String --> representing the key to be fetched from the map
 */

public class PatchInfoGetter implements Function
{

  /**
   * args[0] names a runtime-data map and args[1] is the key within it. A missing key gives null. A
   * missing map throws only if getMap returns null.
   */
  public Object execute(ExecutionContext ctx, Object[] args) throws
    ProcedureException
  {
    Object retVal = null;
    /** Here we would like to make sure that the arguments are correctly passed */
    if(args == null || args.length < 2)     {
      // Fewer than two arguments is rejected before any cast; extra arguments are ignored.
      throw new ProcedureException("Insufficient arguments!");
    }

    String name = (String)args[0];
    String key = (String)args[1];
    RuntimeData rtData = ctx.getRuntimeData();

    retVal = (Object)rtData.getMap(name).get(key);

    return retVal;
  }
}
