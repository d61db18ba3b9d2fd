/*
 * Carries the pool type and runtime bean that instrumented pool-creation states read, names the
 * constraints region task flow, and holds the one State that region registers. The constructor
 * fixes the type and bean; the state starts null, and getConstraintsRegionState returns null until
 * setConstraintsRegionState is called, with each later call replacing the earlier state.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.impl.region;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolConstraintsInputParam;

public class PoolConstraintsInputParamImpl implements PoolConstraintsInputParam 
{
	
	   private State state = null ;
	 
	    // pool type
	    private SsaDbTargetTypes poolType = null ;
	 
	    // runtime bean
	    private StateRuntimeBean runtimeBean = null ;
	
		public PoolConstraintsInputParamImpl(SsaDbTargetTypes type, StateRuntimeBean bean) 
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
		public String getConstraintsRegionTaskflowId() 
		{
			// The same task flow path is returned whatever the pool type, so every pool type
			// shares one constraints region.
			return "/WEB-INF/ssa/dbaas/common/pool/ssa-dbaas-pool-creation-constraints-task-flow.xml#ssa-dbaas-pool-creation-constraints-task-flow" ;
		}

		@Override
		public State getConstraintsRegionState()
		{			
			return state;
		}

		@Override
		public void setConstraintsRegionState(State state) 
		{
			this.state = state;
		}
}
