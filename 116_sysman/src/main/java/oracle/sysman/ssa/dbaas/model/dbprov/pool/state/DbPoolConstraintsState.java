/*
 * Wizard state for the constraints region of database pool creation, holding a single limit: the
 * maximum number of instances in the pool. When an existing pool is loaded, the limit is read from
 * its POOL_CONSTRAINTS attribute. It is written back as a single MAX_INSTANCES descriptor. The
 * base class receives a localized label, an upper bound of 1000 and a default of 10 for this
 * limit.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.state;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolConstraintsRegionState;

/**
 * DB Pool Constraints state holding the maximum number of instances allowed in the pool.
 *
 */
public class DbPoolConstraintsState extends AbstractPoolConstraintsRegionState 
{
	private  ResourceBundle rb = null; 
	public DbPoolConstraintsState(String stateId, Locale locale)
	{
		super(stateId, locale);
		// Labels are resolved once from the PoolCreationMsg bundle for the locale given at
		// construction.
		rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
	}
	/* (non-Javadoc)
	 * @see oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolConstraintsRegionState#loadDataFromProcedure(oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
	{
		// The base class loads first, so a MAX_INSTANCES constraint from the pool overrides
		// whatever it set.
		super.loadDataFromProcedure(runtimeBean);
		
		List<SsaDbValueDescriptor> constraints =  (List<SsaDbValueDescriptor>)runtimeBean.getCustomAttribute("POOL_CONSTRAINTS");
		
		if (!SsaCommonUtil.isNullOrEmpty(constraints)) {
			for (SsaDbValueDescriptor constraint : constraints) {
				if ("MAX_INSTANCES".equals(constraint.getName())) {
					// Integer.decode also accepts hex and octal forms: "0x10" gives 16 and "012"
					// gives 10. A non-numeric value throws NumberFormatException.
					this.setMaxServices( Integer.decode(String.valueOf(( constraint.getValue()) )) );
				}
			}
		}

	}

	/* (non-Javadoc)
	 * @see oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolConstraintsRegionState#getPlacementValueDescriptors(java.util.Map)
	 */
	@Override
	public List<SsaDbValueDescriptor> getPlacementValueDescriptors(Map<String, BigDecimal> stringIds)
	{
		List<SsaDbValueDescriptor> constraints = new ArrayList<SsaDbValueDescriptor>(1);
		// The descriptor's id comes from stringIds under the same MAX_INSTANCES key that
		// loadDataFromProcedure matches on.
		SsaDbValueDescriptor<Integer> descriptor = new SsaDbValueDescriptor<Integer>(stringIds.get("MAX_INSTANCES"),this.getMaxServices(),"MAX_INSTANCES");
		constraints.add(descriptor);
		return constraints;
	}
	
	@Override
	public String getMaxInstancesShortName() {
		// This region supplies no short name.
		return null;
	}

	@Override
	public String getMaxInstancesName() {
		return rb.getString("DB_CONSTRAINTS_MAX_INST_NAME");
	}

	@Override
	public int getMaxInstances() {
		// Upper bound offered for the maximum-instances value.
		return 1000;
	}

	@Override
	public int getMaxInstancesDefault() {
		// Value used when no limit has been loaded from a pool.
		return 10;
	}
}
