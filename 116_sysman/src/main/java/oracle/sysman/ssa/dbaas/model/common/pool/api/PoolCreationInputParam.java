package oracle.sysman.ssa.dbaas.model.common.pool.api;

import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;

/**
 * Common input parameters for the pool creation regions
 */
public interface PoolCreationInputParam
{
   /**
    * The pool type lets shared region code tell which target type the pool is being created for.
    */
   SsaDbTargetTypes getPoolType();
   
   public StateRuntimeBean getRuntimeBean();
}
