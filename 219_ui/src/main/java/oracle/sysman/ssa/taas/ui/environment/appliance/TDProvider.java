/*
 * Supplies appliances for a test driver instance that is loaded at construction. getReqId returns
 * its deployment request id, or 0 when the instance is missing, which makes getProvider return
 * null. getAppliance delegates to the ApplianceRetriever that getProvider stores in eau after
 * construction, so it must not be called before then. getAIAppliance, used by AgentProvider, maps
 * guest VM ids to appliances.
 */
package oracle.sysman.ssa.taas.ui.environment.appliance;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;

/**
 * Generate tree model for the appliances of a test driver instance.
 *
 */
public class TDProvider extends ApplianceInstanceProvider {

    TestDriverInstance tdIns = null;
    
	public TDProvider(Long tdInsId) {
	    super();
	    this.tdIns = TestDriverManager.getInstance().getTestDriverInstance(tdInsId);
	 }

	@Override
	int getReqId() {
		if (tdIns == null) {
			return 0;
		}
		
		return tdIns.getDeployRequestId();
	}

	@Override
	public List<EnvironmentAppliance> getAppliance() throws Exception {
	    // Clearing the list first means that, if the retriever returns early,
	    // getApplianceListExceptions gives null instead of an earlier run's errors.
	    eau.setApplianceListExceptions(null);
        return eau.getEnvironmentApplianceListForTestDriverInstance(tdIns);
	}

	@Override
	AssemblyInstanceTreeItem createAdditionalTreeNode() throws Exception {
        return null;
	}
	
	/**
	 * Create list of EnvironmentAppliance from list of string
	 * @param guids the list of guest vm guids
	 * @return
	 * @throws Exception
	 */
	protected List<EnvironmentAppliance> getAIAppliance(List<String> guids) throws Exception {
        VTWrapper vt = new VTWrapper();
        List<EnvironmentAppliance> envAppList = new ArrayList<EnvironmentAppliance>();
        if(guids!=null && guids.size()>0){
            for(String guid:guids){
                String appliance = "";
                GuestVM gm = null;
                try{
                    // A VTWrapperException from either lookup skips that id silently. Unlike
                    // ApplianceRetriever, nothing is logged or recorded; for example, 3 ids with 1
                    // unknown give 2 appliances.
                    gm = vt.getGuestVMById(guid);
                    appliance = vt.getVMAppliance(gm.getGvmName());                    
                }catch(VTWrapperException e){
                    continue; //skip guids whose vm cannot be found
                }
                // The guest VM's name is the key for both the appliance lookup and the target
                // lookup.
                TargetInstance ti = vt.getVMTargetInstance(gm.getGvmName());
                EnvironmentAppliance ea = new EnvironmentAppliance(appliance);
                ea.setGvm(gm);
                ea.setTarget(ti, vt.getTargetStatus(ti.getName(), ti.getType()));
                envAppList.add(ea);
            }
        }
        // The list is empty when guids is null or empty, or when every id fails to resolve.
        return envAppList;
    }
	
}
