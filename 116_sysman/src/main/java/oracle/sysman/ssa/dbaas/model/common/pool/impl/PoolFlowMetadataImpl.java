package oracle.sysman.ssa.dbaas.model.common.pool.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StateMetadata;
import oracle.sysman.ssa.dbaas.model.common.impl.DbaasStateMetadata;

/**
 * Defines StateFlowMetadata object for the pool flow 
 */

public class PoolFlowMetadataImpl implements StateFlowMetadata
{

  /**
   * Defines each of the state ids and their corresponding class name, under the instance of the flow.
   * Function object will be instantiated from class name and corresponding stateId.
   */
  private static final String [] [] s_poolStates ={ 
                                                 { "POOL_SETUP_STATE" , "oracle.sysman.ssa.dbaas.model.common.pool.states.PoolSetupState" } 
                                                 ,{ "POOL_POLICIES_STATE" , "oracle.sysman.ssa.dbaas.model.common.pool.states.PoolPoliciesState" } 
                                                 
  };               

  /**
   * Column positions in each row of s_poolStates.
   */
  private static final int STATE_ID_INDEX = 0;
  private static final int CLASS_NAME_INDEX = 1;
  
  private List<StateMetadata> m_stateList = null;

  /** 
   * Constructor
   */
  public PoolFlowMetadataImpl()
  {     
    // The state list is built once here, so it is fixed for the life of the object.
    buildStateObjects();  
  }

  private void buildStateObjects()
  {
    StateMetadata statemedata = null;
    
    m_stateList = new ArrayList<StateMetadata>();

    // States are added in table order, setup before policies.
    for(String[] statedet: s_poolStates){
          statemedata = new DbaasStateMetadata(statedet[STATE_ID_INDEX] ,statedet[CLASS_NAME_INDEX]); 
          m_stateList.add(statemedata);
    }
  }

  @Override
  public String getFlowId()
  {
    return "POOL_FLOW_ID";
  }

  @Override
  public List<StateMetadata> getStateList()
  {
    // Returns the internal list itself, so callers can modify it.
    return m_stateList;
  }
}
