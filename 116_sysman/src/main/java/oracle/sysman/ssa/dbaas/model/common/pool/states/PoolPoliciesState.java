package oracle.sysman.ssa.dbaas.model.common.pool.states;

import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolConstraintsInputParam;

/**
 * State bean class for all pool constraints specific placement policies flow.
 *
 */
public class PoolPoliciesState extends State 
{
  /**
   * Stays null until loadDataFromProcedure runs; saveStateData depends on it.
   */
  private PoolConstraintsInputParam m_constraintsRegionInputParam = null;
    
  /**
   * Constructor.
   *
   * @param sId   the state ID
   * @param sLoc  the state locale
   */
  public PoolPoliciesState(String sId, Locale sLoc)
  {
    super(sId, sLoc);
  }

  /**
   * Returns the State validator.
   * @return validator
   */
  @Override
  public StateValidator getValidator()
  {
    return null;
  }

  /**
   * This method saves the state data.
   *
   * @param runtimeBean The state runtime bean object.
   * 
   * @throws StateValidationException when validation of data fails.
   * @throws LockedVariableException
   * @throws ProcedureVariableNotFoundException
   */
  @Override
  public void saveStateData(StateRuntimeBean runtimeBean) throws StateValidationException,
                                                                 LockedVariableException,
                                                                 ProcedureVariableNotFoundException
  {
    StateValidator validator;
    
    
    // loadDataFromProcedure must run first; until then the input param is null and this line
    // throws a NullPointerException.
    validator = m_constraintsRegionInputParam.getConstraintsRegionState().getValidator();
    if (validator != null)
      validator.validate();

    // Saving happens only after the region validator, if any, has passed, so a failed validation
    // leaves the runtime bean untouched.
    m_constraintsRegionInputParam.getConstraintsRegionState().saveStateData(runtimeBean);
    
  }
    
  /**
   * This method loads the state data.
   */
  public void loadData()
  {
    // Do nothing
  }
    
  /**
   * This method loads the state data from procedure runtime bean.
   *
   * @param runtimeBean the procedure runtime bean
   */
  public void  loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {    
    // The pool type is read back from the "POOL_TYPE" custom attribute; it may be null if that
    // attribute was never set, and a value of another type fails the cast.
    SsaDbTargetTypes poolType = (SsaDbTargetTypes)runtimeBean.getCustomAttribute("POOL_TYPE");
        
    // The factory picks the constraints region implementation for this pool type, so the region
    // that is validated and saved later depends on the attribute read above.
    m_constraintsRegionInputParam = DatabasePoolFactory.instance().getPoolConstraintsRegionInputParam(poolType, runtimeBean);
        
  }

  /**
   * @return the state ignore flag value
   */
  @Override
  public boolean isIgnoreWarnings()
  {
    return false;
  }

  /**
   * Returns m_constraintsRegionInputParam 
   * 
   * @return Returns the m_constraintsRegionInputParam.
   */
  public PoolConstraintsInputParam getConstraintsRegionInputParam() 
  {
    return m_constraintsRegionInputParam;
  }
    
    
}
