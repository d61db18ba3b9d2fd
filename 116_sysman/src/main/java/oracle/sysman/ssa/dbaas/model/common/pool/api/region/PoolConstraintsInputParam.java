/*
 * Extends the common pool creation input with what the constraints region needs: its taskflow id,
 * and a State it can read and replace.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.api.region;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.dbaas.model.common.pool.api.PoolCreationInputParam;

public interface PoolConstraintsInputParam extends PoolCreationInputParam
{
   String getConstraintsRegionTaskflowId();

   State getConstraintsRegionState();

   void setConstraintsRegionState(State state);

}
