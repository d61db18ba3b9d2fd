/*
 * Input for the standby region: its taskflow id and State, plus the selected members, which here
 * are whole PoolBean entries rather than single database targets.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.api.region;

import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.dbaas.model.common.beans.PoolBean;
import oracle.sysman.ssa.dbaas.model.common.pool.api.PoolCreationInputParam;

public interface StandbyPoolMembersInputParam extends  PoolCreationInputParam
{
   String getStandbyRegionTaskflowId();

   State getStandbyRegionState();

   void setStandbyRegionState(State state);

   List<PoolBean> getCurrentlySelectedMembers();

}
