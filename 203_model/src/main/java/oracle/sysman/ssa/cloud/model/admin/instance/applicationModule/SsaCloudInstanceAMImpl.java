/*
 * Server-side application module that runs the ServiceInstance1 view object. It offers two
 * operations on that view object: clearing its view criteria and running its query filtered by
 * zone. Both get the view object through getServiceInstance1, so the view object must be
 * registered under that instance name.
 */
package oracle.sysman.ssa.cloud.model.admin.instance.applicationModule;

import java.util.List;

import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.instance.applicationModule.common.SsaCloudInstanceAM;
import oracle.sysman.ssa.cloud.model.admin.instance.search.SsaCloudInstanceSearchUtil;
import oracle.sysman.ssa.cloud.model.util.SearchFilter;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

public class SsaCloudInstanceAMImpl extends EMApplicationModuleImpl implements SsaCloudInstanceAM {
	
	private static final Logger logger= Logger.getLogger(SsaCloudInstanceAMImpl.class);

    public SsaCloudInstanceAMImpl() {
    }
    
    public EMViewObjectImpl getServiceInstance1(){
        return (EMViewObjectImpl)findViewObject("ServiceInstance1");        
    }    
	
    /**
     * Clear View Criteria 
     * 
     */
    public void clearServiceInstancesViewCriteria(){
    	ViewObject serviceInstanceVO = getServiceInstance1();
        // Passing null removes the applied criteria. This method does not run the query, so the
        // rows change only when the query is next executed.
        serviceInstanceVO.applyViewCriteria(null);
    }
    
	public void getServiceInstancesByZone(String zoneName, String zoneType)
	{   
		ViewObject serviceInstanceVO = getServiceInstance1();

		// If either argument is null, no new criteria are set. The query then runs with whatever
		// criteria were applied before, such as those from an earlier zone search, unless
		// clearServiceInstancesViewCriteria was called first.
		if(zoneName!=null && zoneType != null) {
			List<SearchFilter> filterList = SsaCloudInstanceSearchUtil.getFilterList(zoneName, zoneType);
			SsaCloudModelUtil.setViewCriteria(filterList, serviceInstanceVO);
		}
		serviceInstanceVO.executeQuery();
	}
}
