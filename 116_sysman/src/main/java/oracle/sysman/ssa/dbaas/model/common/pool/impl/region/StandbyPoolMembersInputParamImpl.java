/*
 * Supplies instrumented pool-creation states with the pool type and runtime bean, names the
 * standby region task flow, and holds the standby region's State. getCurrentlySelectedMembers
 * reads the selected pools from that state, which must be an AbstractPoolStandbyRegionState set
 * through setStandbyRegionState beforehand; the members it returns are PoolBean entries rather
 * than database targets.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.impl.region;

import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.beans.PoolBean;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.StandbyPoolMembersInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolStandbyRegionState;

public class StandbyPoolMembersInputParamImpl implements StandbyPoolMembersInputParam 
{
	
	   private State state = null ;
	 
	    // pool type
	    private SsaDbTargetTypes poolType = null ;
	 
	    // runtime bean
	    private StateRuntimeBean runtimeBean = null ;
	
		public StandbyPoolMembersInputParamImpl(SsaDbTargetTypes type, StateRuntimeBean bean) 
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
		public String getStandbyRegionTaskflowId() 
		{
			return "/WEB-INF/ssa/dbaas/common/pool/ssa-dbaas-pool-creation-standby-task-flow.xml#ssa-dbaas-pool-creation-standby-task-flow" ;
		}

		@Override
		public State getStandbyRegionState()
		{			
			return state;
		}

		@Override
		public void setStandbyRegionState(State state) 
		{
			this.state = state;
		}

		@Override
		public List<PoolBean> getCurrentlySelectedMembers() 
		{
			// No null check is made, so calling this before setStandbyRegionState throws
			// NullPointerException, and a state of another type throws ClassCastException.
			AbstractPoolStandbyRegionState tstate  = (AbstractPoolStandbyRegionState)state;
	        return   tstate.getPoolTargets();		
		}		
}
