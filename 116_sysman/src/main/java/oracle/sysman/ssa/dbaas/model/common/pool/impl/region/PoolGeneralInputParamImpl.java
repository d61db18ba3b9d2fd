/*
 * Gives instrumented pool-creation states the pool type and runtime bean, names the general region
 * task flow, and stores the region's State so getPoolName can read the name entered there. The
 * stored state must be a CommonPoolGeneralRegionState before getPoolName is called.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.impl.region;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolGeneralInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.CommonPoolGeneralRegionState;

public class PoolGeneralInputParamImpl implements PoolGeneralInputParam 
{
	
	   private State state = null ;
	 
	    // pool type
	    private SsaDbTargetTypes poolType = null ;
	 
	    // runtime bean
	    private StateRuntimeBean runtimeBean = null ;
	
		public PoolGeneralInputParamImpl(SsaDbTargetTypes type, StateRuntimeBean bean) 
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
		public String getGeneralRegionTaskflowId() 
		{
			return "/WEB-INF/ssa/dbaas/common/pool/ssa-dbaas-pool-creation-general-task-flow.xml#ssa-dbaas-pool-creation-general-task-flow" ;
		}

		@Override
		public State getGeneralRegionState()
		{			
			return state;
		}

		@Override
		public void setGeneralRegionState(State state) 
		{
			this.state = state;
		}

		/**
		 * Writes the same field as setGeneralRegionState, so whichever of the two runs last
		 * decides which state getPoolName reads.
		 */
		public void setMembersRegionState(State state) 
		{
			this.state = state;
		}

		@Override
		public String getPoolName() {
			// With no state set, the cast succeeds on null and the next line throws
			// NullPointerException; a state of another type throws ClassCastException here.
			CommonPoolGeneralRegionState tstate  = (CommonPoolGeneralRegionState)state;
			return tstate.getName();
		}
		
}
