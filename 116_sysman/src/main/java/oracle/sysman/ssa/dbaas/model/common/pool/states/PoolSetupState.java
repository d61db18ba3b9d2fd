/*
 * Gathers the pool setup pages' region inputs, checks them and writes them into the runtime bean.
 * loadDataFromProcedure reads the pool type and asks the factory singleton for one input param per
 * region. It must run before saveStateData, because every field starts as null. saveStateData
 * first refreshes credential requirements from the member selection, then validates every region
 * and only afterwards saves them. The constraints and standby regions are handled here only when
 * the pool type keeps placement policies on this page; otherwise PoolPoliciesState validates and
 * saves the constraints region.
 */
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
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolCredentialsInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolGeneralInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolMembersInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.StandbyPoolMembersInputParam;

/**
 * State bean class for all pool specific setups.
 *
 */
public class PoolSetupState extends State 
{
  /**
   * Each param holds one region's state, which owns that region's validator and save logic; all
   * five stay null until loadDataFromProcedure assigns them.
   */
  private PoolGeneralInputParam         m_generalRegionInputParam = null;
  private PoolCredentialsInputParam     m_credentialsRegionInputParam = null;
  private PoolMembersInputParam         m_membersRegionInputParam = null;
  private PoolConstraintsInputParam     m_constraintsRegionInputParam = null;
  private StandbyPoolMembersInputParam  m_standbyRegionInputParam = null;
    
  /**
   * Constructor.
   *
   * @param sId   the state ID
   * @param sLoc  the state locale
   */
  public PoolSetupState(String sId, Locale sLoc)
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
    // This state has no validator of its own; the checks are delegated to the region validators in
    // saveStateData.
    return null;
  }

  /**
   * This method saves the state data.
   *
   * @param runtimeBean The state runtime bean object.
   * 
   * @throws StateValidationException when validation of data fails.
   */
  @Override
  public void saveStateData(StateRuntimeBean runtimeBean) throws StateValidationException,
                                                                 LockedVariableException,
                                                                 ProcedureVariableNotFoundException
  {
    StateValidator validator;
    
    // Runs before any validation, so the credentials region is checked against the members and
    // zone selected at this moment.
    m_credentialsRegionInputParam.updateCredentialRequirements(m_membersRegionInputParam.getCurrentlySelectedMembers(),
                                                               m_membersRegionInputParam.getCurrentlySelectedZone());
    // All validations run before any save, so a validator that throws StateValidationException
    // stops the method before anything is written to runtimeBean.
    validator = m_generalRegionInputParam.getGeneralRegionState().getValidator();
    if (validator != null)
      validator.validate();

    validator = m_credentialsRegionInputParam.getCredentialsRegionState().getValidator();
    if (validator != null)
      validator.validate();

    validator = m_membersRegionInputParam.getMembersRegionState().getValidator();
    if (validator != null)
      validator.validate();

    // When the pool type puts placement policies on a separate page, the constraints region is
    // skipped here and is validated and saved by PoolPoliciesState instead.
    if (!m_constraintsRegionInputParam.getPoolType().isPlacementPoliciesInSeparatePage())
    {
      validator = m_constraintsRegionInputParam.getConstraintsRegionState().getValidator();
      if (validator != null)
        validator.validate();
    }
    
    // The standby region is gated by the same separate-page flag, taken from the standby param's
    // own pool type.
    if (!m_standbyRegionInputParam.getPoolType().isPlacementPoliciesInSeparatePage())
    {
      validator = m_standbyRegionInputParam.getStandbyRegionState().getValidator();
      if (validator != null)
        validator.validate();
    }
    
    // The general, credentials and members regions are always saved, in this order, each adding
    // its data to the same runtimeBean.
    m_generalRegionInputParam.getGeneralRegionState().saveStateData(runtimeBean);
    m_credentialsRegionInputParam.getCredentialsRegionState().saveStateData(runtimeBean);
    m_membersRegionInputParam.getMembersRegionState().saveStateData(runtimeBean);
    
    // Uses the same condition as the validation step above, so a region is saved here only if it
    // was also validated here.
    if (!m_constraintsRegionInputParam.getPoolType().isPlacementPoliciesInSeparatePage())
      m_constraintsRegionInputParam.getConstraintsRegionState().saveStateData(runtimeBean);
    
    if (!m_standbyRegionInputParam.getPoolType().isPlacementPoliciesInSeparatePage())
      m_standbyRegionInputParam.getStandbyRegionState().saveStateData(runtimeBean);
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
    // The pool type is stored as a custom attribute; it is cast directly, so any other type stored
    // under POOL_TYPE throws ClassCastException.
    SsaDbTargetTypes poolType = (SsaDbTargetTypes)runtimeBean.getCustomAttribute("POOL_TYPE");
    
    // Each region param is requested from the factory for this pool type and runtime bean; calling
    // this method again replaces all five fields.
    m_generalRegionInputParam     = DatabasePoolFactory.instance().getPoolGeneralRegionInputParam(poolType, runtimeBean);
    m_credentialsRegionInputParam = DatabasePoolFactory.instance().getPoolCredentialsRegionInputParam(poolType, runtimeBean);
    m_membersRegionInputParam     = DatabasePoolFactory.instance().getPoolMembersRegionInputParam(poolType, runtimeBean);
    m_constraintsRegionInputParam = DatabasePoolFactory.instance().getPoolConstraintsRegionInputParam(poolType, runtimeBean);
    m_standbyRegionInputParam     = DatabasePoolFactory.instance().getPoolStandbyRegionInputParam(poolType, runtimeBean);
  }

  /**
   * @return the state ignore flag value
   */
  @Override
  public boolean isIgnoreWarnings()
  {
    // Warnings are always reported; this state never asks for them to be ignored.
    return false;
  }

  /**
   * Returns m_generalRegionInputParam 
   * 
   * @return Returns the m_generalRegionInputParam.
   */
  public PoolGeneralInputParam getGeneralRegionInputParam() 
  {
    // This getter and the others below return null until loadDataFromProcedure has run.
    return m_generalRegionInputParam;
  }

  /**
   * Returns m_credentialsRegionInputParam 
   * 
   * @return Returns the m_credentialsRegionInputParam.
   */
  public PoolCredentialsInputParam getCredentialsRegionInputParam() 
  {
    return m_credentialsRegionInputParam;
  }

  /**
   * Returns m_membersRegionInputParam 
   * 
   * @return Returns the m_membersRegionInputParam.
   */
  public PoolMembersInputParam getMembersRegionInputParam() 
  {
    return m_membersRegionInputParam;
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
  
  /**
   * Returns m_standbyRegionInputParam
   * 
   * @return Returns the m_standbyRegionInputParam.
   */
  public StandbyPoolMembersInputParam getStandbyRegionInputParam() 
  {
    // Callers should expect the standby param even for pool types whose standby region is not
    // validated or saved by this state.
    return m_standbyRegionInputParam;
  }
    
}
