package oracle.sysman.ssa.dbaas.model.pdb.pool.state;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolConstraintsRegionState;
import oracle.sysman.ssa.dbaas.model.pdb.pool.validator.PdbaasPoolConstraintsValidator;

/**
 * A state class describing the pool constraints page.
 */
public class PdbPoolConstraintsState extends AbstractPoolConstraintsRegionState
{
  private ResourceBundle rb = null;
  private StateValidator validator = null;

  public PdbPoolConstraintsState(String stateId, Locale locale)
  {
    super(stateId, locale);
    rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
    validator = new PdbaasPoolConstraintsValidator(this, rb);
  }

  @Override
  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {
    super.loadDataFromProcedure(runtimeBean);
    // Two passes are needed: the workload flag must be known before CPU and memory values are
    // read, and the list order is not relied on.
    List<SsaDbValueDescriptor> constraints = (List<SsaDbValueDescriptor>) runtimeBean.getCustomAttribute("POOL_CONSTRAINTS");
    if(!SsaCommonUtil.isNullOrEmpty(constraints))
    {
      for(SsaDbValueDescriptor constraint : constraints)
      {
        //Set the flag for using workloads
        if("PDBS_USE_WORKLOAD".equals(constraint.getName()))
          setConstraintWorkload(Boolean.parseBoolean(String.valueOf(constraint.getValue())));
        //If services are limited, set the flag, and update the value
        if("MAX_PDB_SERVICES".equals(constraint.getName()))
        {
          // Integer.decode also accepts hex or signed text; a value that is not a number throws
          // NumberFormatException out of this method.
          int maxSvc = Integer.decode(String.valueOf(constraint.getValue()));
          // A value of zero or less means no service limit, and then the stored maximum is left as
          // it was.
          setConstraintServices(maxSvc > 0);
          if(isConstraintServices())
            setMaxServices(maxSvc);
        }
      }
      // The second pass reads CPU and memory only when workload is enabled, so these values are
      // ignored for pools without workload constraints.
      for(SsaDbValueDescriptor constraint : constraints)
      {
        if(isConstraintWorkload())
        {
          //set to false, change only if value is "true"
          if("PDBS_ENFORCE_CPU".equals(constraint.getName()))
            setConstraintCPU(Boolean.parseBoolean(String.valueOf(constraint.getValue())));
          //set the value
          if("MAX_CPU_USAGE_BY_PDBS".equals(constraint.getName()))
            setCpu(Integer.decode(String.valueOf(constraint.getValue())));
          //set the value
          if("MAX_MEMORY_USAGE_BY_PDBS".equals(constraint.getName()))
            setMemory(Integer.decode(String.valueOf(constraint.getValue())));
        }
      }
    }
  }

  /**
   * Collects the data of this state as a List of SsaDbValueDescriptors.
   *
   * @param stringIds - a map of all String ids corresponding to this state.
   * @return A List of Type SsaDbValueDescriptor such that each entry in the list represents a piece of data entered by the user
   */
  @Override
  public List<SsaDbValueDescriptor> getPlacementValueDescriptors(Map<String, BigDecimal> stringIds)
  {
    // Always returns exactly five entries, so the procedure gets every constraint even when it is
    // disabled.
    List<SsaDbValueDescriptor> constraints = new ArrayList<SsaDbValueDescriptor>(5);
    SsaDbValueDescriptor<Integer> descriptor = null;
    if(isConstraintWorkload())
    {
      //Use workload
      SsaDbValueDescriptor<Boolean> descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("PDBS_USE_WORKLOAD"), Boolean.TRUE, "PDBS_USE_WORKLOAD");
      constraints.add(descriptor1);
      //Enforce CPU value
      if(isConstraintCPU())
      {
        descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("PDBS_ENFORCE_CPU"), Boolean.TRUE, "PDBS_ENFORCE_CPU");
        constraints.add(descriptor1);
      }
      else {
        descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("PDBS_ENFORCE_CPU"), Boolean.FALSE, "PDBS_ENFORCE_CPU");
        constraints.add(descriptor1);
      }
      //CPU Value
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_CPU_USAGE_BY_PDBS"), getCpu(), "MAX_CPU_USAGE_BY_PDBS");
      constraints.add(descriptor);
      //Memory value
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_MEMORY_USAGE_BY_PDBS"), getMemory(), "MAX_MEMORY_USAGE_BY_PDBS");
      constraints.add(descriptor);
    }
    else {
      //Use workload
      SsaDbValueDescriptor<Boolean> descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("PDBS_USE_WORKLOAD"), Boolean.FALSE, "PDBS_USE_WORKLOAD");
      constraints.add(descriptor1);
      //Enforce CPU value
      descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("PDBS_ENFORCE_CPU"), Boolean.FALSE, "PDBS_ENFORCE_CPU");
      constraints.add(descriptor1);
      //CPU Value
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_CPU_USAGE_BY_PDBS"), 0, "MAX_CPU_USAGE_BY_PDBS");
      constraints.add(descriptor);
      //Memory value
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_MEMORY_USAGE_BY_PDBS"), 0, "MAX_MEMORY_USAGE_BY_PDBS");
      constraints.add(descriptor);
    }
    if(isConstraintServices())
    {
      //Max services 
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_PDB_SERVICES"), getMaxServices(), "MAX_PDB_SERVICES");
      constraints.add(descriptor);
    }
    else {
      //Max services
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_PDB_SERVICES"), 0, "MAX_PDB_SERVICES");
      constraints.add(descriptor);
    }
    return constraints;
  }

  /**
   * The short name used to denote the max instances per database  text box e.g. Maximum instances /db label
   * @return the text
   */
  @Override
  public String getMaxInstancesShortName()
  {
    return rb.getString("PDB_CONSTRAINTS_MAX_INST_SHORT_NAME");
  }

  /**
   * The  name used to denote the max instances per database constraint text.
   * This string will be used in the header e.g. 'Maximum instances per database'
   * @return the text
   */
  @Override
  public String getMaxInstancesName()
  {
    return rb.getString("PDB_CONSTRAINTS_MAX_INST_NAME");
  }

  @Override
  public int getMaxInstances()
  {
    // Fixed upper bound for the max instances per database field.
    return 1000;
  }

  /**
   * The default value of the max instances per database constraint text box
   * @return default value
   */
  @Override
  public int getMaxInstancesDefault()
  {
    // Default shown in the max instances per database field; it lies within the 1000 upper bound.
    return 252;
  }
  
  @Override
  public StateValidator getValidator() { return validator; };
}
