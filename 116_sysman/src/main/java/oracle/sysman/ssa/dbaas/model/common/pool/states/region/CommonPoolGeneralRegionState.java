package oracle.sysman.ssa.dbaas.model.common.pool.states.region;

import java.util.Locale;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolGeneralInputParam;

/**
 * This class is the general region state of the pool creation flow
 */
public class CommonPoolGeneralRegionState extends State
{

  /**
   * Stays null until set by the page or loaded from the runtime bean.
   */
  private String name = null;

  private String description = null;
  private SsaDbTargetTypes poolType = null;

  public static final String BEAN_NAME = "#{pageFlowScope.poolGeneralState}";

  public CommonPoolGeneralRegionState(String stateId, Locale locale)
  {
    super(stateId, locale);
  }

  public void setGeneralRegionInputParam(PoolGeneralInputParam param)
  {
    // The pool type comes only from the input parameter and is not saved to or reloaded from the
    // runtime bean.
    this.poolType = param.getPoolType();
    param.setGeneralRegionState(this);
    initialize(param.getRuntimeBean());
  }
  
  @Override
  public StateValidator getValidator()
  {
    // No validator, so this state adds no checks of its own before saving.
    return null;
  }

  /**
   * This method saves the name and description in the state
   */
  @Override
  public void saveStateData(StateRuntimeBean runtimeBean)
  {
    // The name is trimmed before saving, and the standby state looks up the pool GUID by this
    // saved value; a null name throws here.
    runtimeBean.addCustomAttribute("POOL_NAME", name.trim());
    runtimeBean.addCustomAttribute("POOL_DESC", description);
  }

  /**
   * Used to reload data from the database
   */
  public void loadData()
  {

  }

  /**
   * Used to reload the data from the custom attributes in the run time bean
   */
  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {
    this.name = (String) runtimeBean.getCustomAttribute("POOL_NAME");
    // Reads back the keys written in saveStateData, so those keys must stay the same in both
    // places.
    this.description = (String) runtimeBean.getCustomAttribute("POOL_DESC");
  }

  @Override
  public boolean isIgnoreWarnings()
  {
    return false;
  }

  /**
   * @param name
   *          The name to set.
   */
  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * @return Returns the name.
   */
  public String getName()
  {
    return name;
  }

  /**
   * @param description
   *          The description to set.
   */
  public void setDescription(String description)
  {
    this.description = description;
  }

  /**
   * @return Returns the description.
   */
  public String getDescription()
  {
    return description;
  }

  /**
   * Get pool type
   */
  public SsaDbTargetTypes getPoolType()
  {
    return poolType;
  }
}
