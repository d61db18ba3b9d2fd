/*
 * Input for the credentials region: its taskflow id and a State it can read and replace, plus a
 * hook that takes the current target selection.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.api.region;

import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.api.PoolCreationInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;

public interface PoolCredentialsInputParam extends PoolCreationInputParam
{
   public String getCredentialsRegionTaskflowId();

   public State getCredentialsRegionState();

   public void setCredentialsRegionState(State state);

   /**
    * Receives the selected database targets together with their zone and pool info, so credential
    * requirements can follow that selection.
    */
   public void updateCredentialRequirements(List<DatabaseTargetBean> listSelectedDBs, ZonesAndPools zoneAndPoolsInfo);

}
