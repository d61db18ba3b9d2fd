/*
 * Input for the general region: its taskflow id, a State it can read and replace, and the pool
 * name.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.api.region;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.dbaas.model.common.pool.api.PoolCreationInputParam;

public interface PoolGeneralInputParam extends PoolCreationInputParam
{
   String getGeneralRegionTaskflowId();

   State getGeneralRegionState();

   void setGeneralRegionState(State state);

   String getPoolName();
}
