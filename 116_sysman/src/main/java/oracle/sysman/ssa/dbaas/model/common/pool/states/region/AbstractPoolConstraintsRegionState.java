package oracle.sysman.ssa.dbaas.model.common.pool.states.region;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolConstraintsInputParam;

/**
 * Abstract state bean class for the pool constraints region inside the add pool setup services.
 *
 */
public abstract class AbstractPoolConstraintsRegionState extends State 
{
  /**
   * Defaults until the UI or loadData changes them: one service, with 80 for both CPU and memory.
   */
  private int      m_maxServices       = 1;
  private int      m_cpu               = 80;
  private int      m_memory            = 80;
  private boolean  m_constraintServices        = true;
  private boolean  m_constraintWorkload        = false;
  private boolean  m_constraintCPU             = false;

  private SsaDbTargetTypes m_poolType    = null;
  private Map<String, BigDecimal> m_stringIds  = null;

  public static final String BEAN_NAME = "#{pageFlowScope.poolConstraintsState}";

  private static final Logger logger = Logger.getLogger(AbstractPoolConstraintsRegionState.class);

  /**
   * Constructor.
   *
   * @param sId   the state ID
   * @param sLoc  the state locale
   */
  public AbstractPoolConstraintsRegionState(String sId, Locale sLoc)
  {
    super(sId, sLoc);
  }

  public void setConstraintsRegionInputParam(PoolConstraintsInputParam constraintsRegionInputParam)
  {
    // The state registers itself with the param before initializing, so the param's
    // getConstraintsRegionState returns this object from then on.
    constraintsRegionInputParam.setConstraintsRegionState(this);
    
    initialize(constraintsRegionInputParam.getRuntimeBean());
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
   * Saves the state data into state runtime bean.
   *
   * @param runtimeBean the state runtime bean object.
   * 
   */
  @Override
  public void saveStateData(StateRuntimeBean runtimeBean) 
  {
    // Store table values
    runtimeBean.addCustomAttribute("POOL_CONSTRAINTS", getPlacementValueDescriptors(m_stringIds));
  }
    
  /**
   * This method loads the state data.
   */
  public void loadData()
  {
    // Replaces any earlier max-services value with the subclass default.
    m_maxServices = this.getMaxInstancesDefault();
  }


  /**
   * This method loads available constraint ids information from database.
   *
   * @param runtimeBean the procedure runtime bean
   */
  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {  
    m_poolType = (SsaDbTargetTypes)runtimeBean.getCustomAttribute("POOL_TYPE");
    
    try 
    {
      // A SQLException is only logged, so the state remains usable with null ids rather than
      // failing the load.
      m_stringIds =
        DatabasePoolFactory.instance().getPoolDataHandler(m_poolType).getConstraintIds(EMExecutionContext.getExecutionContext().getConnection());
    }
    catch (SQLException e) 
    {
      logger.severe("Exception while fetching constraint ids: " + e.getMessage(), e);
    }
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
   * Implementations must accept a null map, since the id lookup can fail and leave it null.
   */
  public abstract List<SsaDbValueDescriptor>  getPlacementValueDescriptors(Map<String, BigDecimal> stringIds);

  public abstract String getMaxInstancesShortName();

  public abstract String getMaxInstancesName();

  public abstract int    getMaxInstances();

  public abstract int    getMaxInstancesDefault();


  /**
   * Sets m_maxServices 
   * 
   * @param maxServices the m_maxServices to set.
   */
  public void setMaxServices(int maxServices)
  {
    m_maxServices = maxServices;
  }

  /**
   * Returns m_maxServices 
   * 
   * @return Returns the m_maxServices.
   */
  public int getMaxServices()
  {
    return m_maxServices;
  }

  /**
   * Sets m_cpu 
   * 
   * @param cpu the m_cpu to set.
   */
  public void setCpu(int cpu)
  {
    this.m_cpu = cpu;
  }

  /**
   * Returns m_cpu 
   * 
   * @return Returns the m_cpu.
   */
  public int getCpu()
  {
    return m_cpu;
  }

  /**
   * Sets m_memory 
   * 
   * @param memory the m_memory to set.
   */
  public void setMemory(int memory)
  {
    this.m_memory = memory;
  }

  /**
   * Returns m_memory 
   * 
   * @return Returns the m_memory.
   */
  public int getMemory()
  {
    return m_memory;
  }

  /**
   * Sets m_constraintServices 
   * 
   * @param constraintServices the m_constraintServices to set.
   */
  public void setConstraintServices(boolean constraintServices)
  {
    this.m_constraintServices = constraintServices;
  }

  /**
   * Returns m_constraintServices 
   * 
   * @return Returns the m_constraintServices.
   */
  public boolean isConstraintServices()
  {
    return m_constraintServices;
  }

  /**
   * Sets m_constraintWorkload 
   * 
   * @param constraintWorkload the m_constraintWorkload to set.
   */
  public void setConstraintWorkload(boolean constraintWorkload)
  {
    this.m_constraintWorkload = constraintWorkload;
  }

  /**
   * Returns m_constraintWorkload 
   * 
   * @return Returns the m_constraintWorkload.
   */
  public boolean isConstraintWorkload()
  {
    return m_constraintWorkload;
  }

  /**
   * Sets m_constraintCPU 
   * 
   * @param constraintCPU the m_constraintCPU to set.
   */
  public void setConstraintCPU(boolean constraintCPU)
  {
    this.m_constraintCPU = constraintCPU;
  }

  /**
   * Returns m_constraintCPU 
   * 
   * @return Returns the m_constraintCPU.
   */
  public boolean isConstraintCPU()
  {
    return m_constraintCPU;
  }
  
  /**
   * Returns m_poolType 
   * 
   * @return Returns the m_poolType.
   */
  public SsaDbTargetTypes getPoolType() 
  {
    return m_poolType;
  }
  
}
