/*
 * Passes the pool type and runtime bean to instrumented pool-creation states, names the
 * credentials region task flow, and keeps that region's State. updateCredentialRequirements
 * forwards the selected member databases and zone to the stored state, so
 * setCredentialsRegionState must first be called with an AbstractPoolCredentialsRegionState.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.impl.region;

import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolCredentialsInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;

public class PoolCredentialsInputParamImpl implements PoolCredentialsInputParam 
{
	
	   private State state = null ;
	 
	    // pool type
	    private SsaDbTargetTypes poolType = null ;
	 
	    // runtime bean
	    private StateRuntimeBean runtimeBean = null ;
	
		public PoolCredentialsInputParamImpl(SsaDbTargetTypes type, StateRuntimeBean bean) 
		{
			 poolType = type;
		     runtimeBean = bean;
		}
		
	    /*
	     * Returns input parameter to instrumented states
	     */

		@Override
		public SsaDbTargetTypes getPoolType() 
		{			
			return poolType;
		}

		@Override
		public StateRuntimeBean getRuntimeBean() 
		{
			return runtimeBean;
		}

		@Override
		public String getCredentialsRegionTaskflowId() 
		{
			return "/WEB-INF/ssa/dbaas/common/pool/ssa-dbaas-pool-creation-credentials-task-flow.xml#ssa-dbaas-pool-creation-credentials-task-flow" ;
		}

		@Override
		public State getCredentialsRegionState()
		{			
			return state;
		}

		@Override
		public void setCredentialsRegionState(State state) 
		{
			this.state = state;
		}

		@Override
		public void updateCredentialRequirements(List<DatabaseTargetBean> dbtgts, ZonesAndPools zone) {
					
			// Nothing is forwarded when either the target list or the zone is null or empty as
			// SsaCommonUtil.isNullOrEmpty judges it, so the state keeps whatever requirements it
			// had before.
			if (!SsaCommonUtil.isNullOrEmpty(dbtgts) && !SsaCommonUtil.isNullOrEmpty(zone)) {
				// A state of any other State type makes this cast throw ClassCastException; a null
				// state passes the cast and then fails with NullPointerException on the next call.
				AbstractPoolCredentialsRegionState tstate  = (AbstractPoolCredentialsRegionState)state;
				tstate.updateCredentialRequirements(dbtgts, zone);
			}
				
		}		
}
