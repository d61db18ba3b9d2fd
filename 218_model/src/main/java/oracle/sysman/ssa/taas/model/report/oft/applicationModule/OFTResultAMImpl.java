/*
 * Application module giving typed access to two view object instances, looked up by name and cast
 * to EMViewObjectImpl.
 */
package oracle.sysman.ssa.taas.model.report.oft.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class OFTResultAMImpl extends EMApplicationModuleImpl
{

	
 	/**
	   Container's getter for OftExecutionVO
	*/
	public EMViewObjectImpl getOftExecutionVO() {
	  // The string must match the instance name declared for this module.
	  return (EMViewObjectImpl) findViewObject("OftExecutionVO");
	}
	
	public EMViewObjectImpl getOftExecutionStepVO() {
	  return (EMViewObjectImpl) findViewObject("OftExecutionStepVO");
	}
	
	
}
