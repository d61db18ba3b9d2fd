/*
 * A job-procedure function that takes exactly one argument and returns true when that argument is
 * null or empty. Strings and lists are tested with isEmpty, and a TargetList counts as empty when
 * its values list is null or empty. A null argument array, or any count other than one, raises a
 * ProcedureException.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

public class IsNullOrEmpty implements Function
{

  @Override
  public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException
  {
    if(null != args && args.length == 1)
    {
      Object arg = args[0];
      if(arg == null)
        return true;
     return isEmpty(arg);
    }
    else
    {
      throw new ProcedureException ("There should be exactly one argument passed");
    }
   
  }

  /**
   * TargetList is tested before the general List branch, so a target list is always judged by its
   * values.
   */
  private boolean isEmpty(Object arg)
  {
    if(arg instanceof String)
    {
      return isEmpty((String)arg);
    }
    else if(arg instanceof TargetList)
    {
      return isEmpty((TargetList)arg);
    }
    else if(arg instanceof List)
    {
      return isEmpty((List)arg);
    }
    else
    {
      return isEmpty((String)arg);
    }
  }
  private boolean isEmpty(String str)
  {
    return str.isEmpty();
  }
  
  private boolean isEmpty(List lst)
  {
    return lst.isEmpty();
  }
  
  /**
   * A TargetList whose getValues returns null is treated as empty rather than failing.
   */
  private boolean isEmpty(TargetList tgtList)
  {
    List values = tgtList.getValues();
    
    return (values == null || values.isEmpty());
  }

}
