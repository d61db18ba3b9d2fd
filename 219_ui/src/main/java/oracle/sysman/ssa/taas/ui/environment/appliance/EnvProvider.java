/*
 * Supplies appliances for an environment instance, which is loaded once at construction through
 * EnvironmentManager. getReqId gives 0 when no instance is found, and getProvider then returns
 * null. No additional tree node is built.
 */
package oracle.sysman.ssa.taas.ui.environment.appliance;

import java.util.List;

import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;

/**
 * Generate tree model for the appliances of a environment instance.
 *
 */
public class EnvProvider extends ApplianceInstanceProvider {
    
    EnvironmentInstance envIns;
    EnvironmentManager em = EnvironmentManager.getInstance();
    
    public EnvProvider(Long envInsId) throws Exception{
        // The Long id is narrowed with intValue, so an id beyond int range wraps.
        envIns = em.getEnvInstanceByID(envInsId.intValue());
    }
    
    @Override
	int getReqId() {
		if (envIns == null) {
			return 0;
		}
		
		return envIns.getRequest();
	}

	@Override
	public List<EnvironmentAppliance> getAppliance() throws Exception {
	    return em.getEnvInstAppliance(envIns);
	}

	@Override
	AssemblyInstanceTreeItem createAdditionalTreeNode() {
		return null;
	}

}
