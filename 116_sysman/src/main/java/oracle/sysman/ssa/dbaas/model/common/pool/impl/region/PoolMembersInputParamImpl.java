/*
 * Hands the pool type and runtime bean to instrumented pool-creation states, names the members
 * region task flow, and keeps the members region's State so other code can read the current
 * selection from it. The getters for members, zone, version and platform all cast the stored state
 * to AbstractPoolMembersRegionState, so setMembersRegionState must have supplied such a state
 * first.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.impl.region;

import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolMembersInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolMembersRegionState;

public class PoolMembersInputParamImpl implements PoolMembersInputParam 
{
	
	   private State state = null ;
	 
	    // pool type
	    private SsaDbTargetTypes poolType = null ;
	 
	    // runtime bean
	    private StateRuntimeBean runtimeBean = null ;
	
		public PoolMembersInputParamImpl(SsaDbTargetTypes type, StateRuntimeBean bean) 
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
		public String getMembersRegionTaskflowId() 
		{
			return "/WEB-INF/ssa/dbaas/common/pool/ssa-dbaas-pool-creation-members-task-flow.xml#ssa-dbaas-pool-creation-members-task-flow" ;
		}

		@Override
		public State getMembersRegionState()
		{			
			return state;
		}

		@Override
		public void setMembersRegionState(State state) 
		{
			this.state = state;
		}

		@Override
		public List<DatabaseTargetBean> getCurrentlySelectedMembers() 
		{
	        // Unlike the version and platform getters, this method and getCurrentlySelectedZone
	        // make no null check, so calling them before a state is set throws
	        // NullPointerException.
	        AbstractPoolMembersRegionState tstate  = (AbstractPoolMembersRegionState)state;
	        return   tstate.getDatabaseTargets();
		}

		@Override
		public ZonesAndPools getCurrentlySelectedZone() 
		{	
	        AbstractPoolMembersRegionState tstate  = (AbstractPoolMembersRegionState)state;
	        return tstate.getZone();
		}

		@Override
		public String getCurrentlySelectedVersion() {
	        AbstractPoolMembersRegionState tstate  = (AbstractPoolMembersRegionState)state;
	        
	        // With no state set, an empty string is returned instead of reading the state.
	        if(null != tstate){
	        	return tstate.getVersion();
	        }
			return "";
		}

		@Override
		public String getCurrentlySelectedPlatform() {
		     AbstractPoolMembersRegionState tstate  = (AbstractPoolMembersRegionState)state;
		     
		     // Same handling as the version getter: when no state is stored, the result is an
		     // empty string.
		     if(null != tstate){
		    	 return tstate.getPlatform();		    	 
		     }
		     
				return "";
		}

		
		
}
