/*
 * Turns a test driver instance's deployment request into a list of EnvironmentAppliance objects,
 * one for each target whose guest VM can be found. Failures are logged and kept in
 * applianceListExceptions. The instance is persisted as NotAvailable when the target lookup throws
 * or when no target's VM resolves. Callers set the exception list to null before calling. After a
 * call, null therefore means the call returned before any lookup, while a list, possibly empty,
 * holds that call's failures.
 */
package oracle.sysman.ssa.taas.ui.environment.appliance;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;

/**
 * Generate list of EnvironmentAppliance for the test driver instance
 *
 */
public class ApplianceRetriever {
	
	
	   private static Logger LOGGER =
			    Logger.getLogger(ApplianceRetriever.class);
	   /**
	    * Stays null until a call passes the status and request-id checks; after that it holds only
	    * the current call's failures.
	    */
	   private List<Throwable> applianceListExceptions;  //store the exceptions during get appliance list

	    
	    public ApplianceRetriever() {
	    }
	    
	    
	    public List<EnvironmentAppliance> getEnvironmentApplianceListForTestDriverInstance(
	            TestDriverInstance tdIns) throws Exception {
	        if (tdIns == null) {
	            return null;
	        }
	        
	        // A transient or Scheduled instance returns null without querying any VM, and the
	        // exception list is left as the caller set it.
	        if (InstanceStatus.isTransientStatus(tdIns.getStatus()) || (tdIns.getStatus() == InstanceStatus.Scheduled)) {
	            return null;
	        } else {
	            long requestId = tdIns.getDeployRequestId();
	            // A request id of 0 means there is no deployment request to read targets from.
	            if (requestId == 0) {
	                return null;
	            }

	            VTWrapper vt = new VTWrapper();
	            // A fresh list for each call keeps errors from an earlier call from piling up.
	            applianceListExceptions = new ArrayList<Throwable>();
	            List<String> targetnameList = null;
	            try {
	                targetnameList = vt.getTargetofAssemblyDeploymentRequest((int) requestId);
	            } catch (Exception e) {
	                LOGGER.severe("getEnvironmentApplianceListForTestDriverInstance", e);
	                applianceListExceptions.add(e);
	                tdIns.setStatus(InstanceStatus.NotAvailable);
	                TestDriverManager.getInstance().updateTestDriverInstance(tdIns);
	            }            

	            return retrieveApplianceList(tdIns, vt, targetnameList);
	        }
	    }


	/**
	 * for every appliance in the list passed in, generate a EnvironmentAppliance object
	 * @param tdIns
	 * @param vt
	 * @param targetnameList
	 * @return
	 * @throws Exception
	 */
	private List<EnvironmentAppliance> retrieveApplianceList(TestDriverInstance tdIns, VTWrapper vt, List<String> targetnameList) throws Exception  {
	    // A non-null list is always returned, and it is empty when there are no targets.
	    List<EnvironmentAppliance> envAppList = new ArrayList<EnvironmentAppliance>();  
	           
	    if(targetnameList!= null && targetnameList.size()>0){
	        // This flag becomes true on the first guest VM found. For example, with 3 targets of
	        // which 2 fail, 1 appliance is returned and the status is unchanged; if all 3 fail,
	        // the list is empty and the instance is marked NotAvailable.
	        boolean anyVmAvailable = false;
	        for(String tar:targetnameList){
	            // Exceptions from this call are not caught here and propagate to the caller.
	            String appliance = vt.getVMAppliance(tar); 
	            
	            GuestVM gm = null;
	            try{
	                gm = vt.getGuestVM(tar);
	                anyVmAvailable = true;
	            }catch(VTWrapperException e){               
	                LOGGER.severe("retrieveApplianceList", e);
	                applianceListExceptions.add(e);
	            	continue; //skip targets whose vm cannot be found
	            }

	            // The target instance and its current status are attached together to the
	            // appliance.
	            TargetInstance ti = vt.getVMTargetInstance(tar);
	           
	            EnvironmentAppliance ea = new EnvironmentAppliance(appliance);
	            ea.setGvm(gm);
	            ea.setTarget(ti, vt.getTargetStatus(ti.getName(), ti.getType()));
	            envAppList.add(ea);
	        }
	        // The status change is saved through updateTestDriverInstance, not just set on the
	        // object.
	        if (!anyVmAvailable) {
	            tdIns.setStatus(InstanceStatus.NotAvailable);
	            TestDriverManager.getInstance().updateTestDriverInstance(tdIns);
	        }
	    }
	    
	    return envAppList;
	}


	public void setApplianceListExceptions(List<Throwable> applianceListExceptions) {
		this.applianceListExceptions = applianceListExceptions;
	}


	public List<Throwable> getApplianceListExceptions() {
		return applianceListExceptions;
	}


}
