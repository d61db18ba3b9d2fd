/*
 * Keeps the workload, CPU, memory and service-count placement constraints for a schema pool and
 * moves them between a stored pool and this state's fields. loadDataFromProcedure reads the
 * "POOL_CONSTRAINTS" descriptor list from the runtime bean into the inherited flags and limits.
 * getPlacementValueDescriptors turns those same fields back into descriptors keyed by string ids.
 * The cap reported by getMaxInstances depends on the flags, so it follows whatever was last loaded
 * or set.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.state;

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
import oracle.sysman.ssa.dbaas.model.sch.pool.validator.SchaasPoolConstraintsValidator;

public class SchPoolConstraintsState extends AbstractPoolConstraintsRegionState
{
  /**
   * Message bundle for the state's locale; it supplies the max-instance labels and is shared with
   * the validator.
   */
  private ResourceBundle   rb        = null;

  private StateValidator   validator = null;

  public SchPoolConstraintsState(final String stateId, final Locale locale)
  {
    super(stateId, locale);
    rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
    // Created once per state and given this state and the bundle; getValidator returns this same
    // instance every time.
    validator = new SchaasPoolConstraintsValidator(this, rb);
  }

  /**
   * Load state specific values from Schaas
   * 
   * @param runtimeBean
   */
  @Override
  public void loadDataFromProcedure(final StateRuntimeBean runtimeBean)
  {
    super.loadDataFromProcedure(runtimeBean);
    @SuppressWarnings("unchecked")
    List<SsaDbValueDescriptor> constraints = (List<SsaDbValueDescriptor>) runtimeBean.getCustomAttribute("POOL_CONSTRAINTS");
    if (!SsaCommonUtil.isNullOrEmpty(constraints)) {
      for (SsaDbValueDescriptor constraint : constraints) {
        // The first pass reads USE_WORKLOAD and MAX_SERVICES in any order; a value whose text is
        // not "true" (ignoring case) turns workload off.
        if ("USE_WORKLOAD".equals(constraint.getName())) {
          setConstraintWorkload(Boolean.parseBoolean(String.valueOf(constraint.getValue())));
        }
        if ("MAX_SERVICES".equals(constraint.getName())) {
          // Integer.decode also accepts forms such as "0x10" or "-5", and text that is not a
          // number throws NumberFormatException. A value of 0 or less, e.g. -1, turns the service
          // constraint off and leaves the previous max services untouched.
          int maxSvc = Integer.decode(String.valueOf(constraint.getValue()));
          setConstraintServices(maxSvc > 0);
          if (isConstraintServices()) {
            setMaxServices(maxSvc);
          }
        }
      }
      // A second pass is needed because CPU and memory settings apply only once the workload flag
      // is known; if it is off after the first pass, ENFORCE_CPU, MAX_CPU_USAGE and
      // MAX_MEMORY_USAGE are ignored.
      if (isConstraintWorkload()) {
        for (SsaDbValueDescriptor constraint : constraints) {
          if ("ENFORCE_CPU".equals(constraint.getName())) {
            setConstraintCPU(Boolean.parseBoolean(String.valueOf(constraint.getValue())));
          }
          else if ("MAX_CPU_USAGE".equals(constraint.getName())) {
            setCpu(Integer.decode(String.valueOf(constraint.getValue())));
          }
          else if ("MAX_MEMORY_USAGE".equals(constraint.getName())) {
            setMemory(Integer.decode(String.valueOf(constraint.getValue())));
          }
        }
      }
    }
  }

  /**
   * Retrieve state specific pool parameters
   * 
   * @param stringIds
   * @return
   */
  @Override
  public List<SsaDbValueDescriptor> getPlacementValueDescriptors(final Map<String, BigDecimal> stringIds)
  {
    // Always yields five descriptors, in the order USE_WORKLOAD, ENFORCE_CPU, MAX_CPU_USAGE,
    // MAX_MEMORY_USAGE, MAX_SERVICES, each id looked up by name in stringIds; a name missing from
    // the map gives a null id.
    List<SsaDbValueDescriptor> constraints = new ArrayList<SsaDbValueDescriptor>(5);
    SsaDbValueDescriptor<Integer> descriptor = null;
    if (isConstraintWorkload()) {
      SsaDbValueDescriptor<Boolean> descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("USE_WORKLOAD"),
          Boolean.TRUE, "USE_WORKLOAD");
      constraints.add(descriptor1);
      if (isConstraintCPU()) {
        descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("ENFORCE_CPU"), Boolean.TRUE, "ENFORCE_CPU");
        constraints.add(descriptor1);
      }
      else {
        descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("ENFORCE_CPU"), Boolean.FALSE, "ENFORCE_CPU");
        constraints.add(descriptor1);
      }

      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_CPU_USAGE"), getCpu(), "MAX_CPU_USAGE");
      constraints.add(descriptor);
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_MEMORY_USAGE"), getMemory(), "MAX_MEMORY_USAGE");
      constraints.add(descriptor);
    }
    else {
      // With workload off, ENFORCE_CPU false and zero CPU and memory limits are written, whatever
      // the stored fields hold.
      SsaDbValueDescriptor<Boolean> descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("USE_WORKLOAD"),
          Boolean.FALSE, "USE_WORKLOAD");
      constraints.add(descriptor1);
      descriptor1 = new SsaDbValueDescriptor<Boolean>(stringIds.get("ENFORCE_CPU"), Boolean.FALSE, "ENFORCE_CPU");
      constraints.add(descriptor1);
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_CPU_USAGE"), 0, "MAX_CPU_USAGE");
      constraints.add(descriptor);
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_MEMORY_USAGE"), 0, "MAX_MEMORY_USAGE");
      constraints.add(descriptor);
    }
    if (isConstraintServices()) {
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_SERVICES"), getMaxServices(), "MAX_SERVICES");
      constraints.add(descriptor);
    }
    else {
      // A disabled service constraint is written as MAX_SERVICES 0, which loadDataFromProcedure
      // reads back as disabled.
      descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_SERVICES"), 0, "MAX_SERVICES");
      constraints.add(descriptor);
    }
    return constraints;
  }

  @Override
  public String getMaxInstancesShortName()
  {
    return rb.getString("SCH_CONSTRAINTS_MAX_INST_SHORT_NAME");
  }

  @Override
  public String getMaxInstancesName()
  {
    return rb.getString("SCH_CONSTRAINTS_MAX_INST_NAME");
  }

  @Override
  public int getMaxInstances()
  {
    // The cap is 28 only when both workload and CPU enforcement are on; any other combination
    // gives 115.
    return (isConstraintWorkload() && isConstraintCPU()) ? 28 : 115;
  }

  @Override
  public int getMaxInstancesDefault()
  {
    return 100;
  }

  @Override
  public StateValidator getValidator()
  {
    return validator;
  }

}
