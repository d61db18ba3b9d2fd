/*
 * Input for the members region: its taskflow id and State, plus the member targets, zone, database
 * version and platform currently chosen in that region.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.api.region;

import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.api.PoolCreationInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;

public interface PoolMembersInputParam extends PoolCreationInputParam
{
   String getMembersRegionTaskflowId();

   State getMembersRegionState();

   void setMembersRegionState(State state);

   /**
    * Each member is a DatabaseTargetBean, which can hold a database or an oracle_home target.
    */
   List<DatabaseTargetBean> getCurrentlySelectedMembers();

   ZonesAndPools getCurrentlySelectedZone();

   String getCurrentlySelectedVersion();
   String getCurrentlySelectedPlatform();
}
