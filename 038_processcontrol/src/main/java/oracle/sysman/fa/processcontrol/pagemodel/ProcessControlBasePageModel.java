/*
 * Abstract base for the process-control wizard page beans. initializeData pulls the target, the
 * parameter map and the shared input from the current process-control model, then calls the
 * subclass's initFromProcessControlInput. Moving forward runs the subclass's
 * updateProcessControlInput and then publishes target, type and input as page parameters. Cancel
 * publishes the parameters without writing back.
 */
package oracle.sysman.fa.processcontrol.pagemodel;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlModel;
import oracle.sysman.fa.processcontrol.util.ProcessControlUIUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public abstract class ProcessControlBasePageModel extends EMASObject{
	/* Forwarded values for Process Control Start or Stop */
	protected FusionInstanceProcessControlInput pcsInput = null;

	protected FusionInstanceProcessControlModel model = null;

	protected Map pcsMap;
	
	private String blackoutMessage = "";
		
	private String blackoutDescription = "";
	
	public void initializeData()
	{
		model = FusionInstanceProcessControlModel.getCurrentInstance();
		setTargetName(model.getTargetName());
		setTargetType(model.getTargetType());
		setPcsMap(model.getPcsMap());
		setPcsInput(model.getPcsInput());
		// pcsInput must be assigned before this callback, because subclasses read it inside
		// initFromProcessControlInput.
		initFromProcessControlInput(pcsInput);						
	}
	
	public void setIPMBeanParams()
	{
		// The target, the target type and the shared input are handed on under the keys "target",
		// "type" and "pcsInput".
		Map params = new HashMap<String, Object>();
		params.put("target", getTargetName());
		params.put("type", getTargetType());
		params.put("pcsInput", pcsInput);
		ProcessControlUIUtil.setIPMBeanParams(params);
	}

	public String getActionSelected() {
		return pcsInput.isStartOperation() ? "Start" : "Stop";
	}

	abstract void initFromProcessControlInput(FusionInstanceProcessControlInput pcsInput);

	abstract void updateProcessControlInput();
	
	public void processInputForNextPage()
	{		
		// If updateProcessControlInput throws, the parameters below are not published.
		updateProcessControlInput();		
		setIPMBeanParams();
	}
	
	public String processCancel()
	{
		// Page edits are not written back on cancel; the outcome string comes from the shared
		// input.
		setIPMBeanParams();		
		return pcsInput.getReturnOutcome();
	}	

	public void setPcsInput(FusionInstanceProcessControlInput pcsInput)
	{
		this.pcsInput = pcsInput;
	}
	
	public FusionInstanceProcessControlInput getPcsInput()
	{
		return pcsInput;
	}
		
	public void setPcsMap(Map pcsMap)
	{
		this.pcsMap = pcsMap;
	}


	public Map getPcsMap()
	{
		return pcsMap;
	}
	
	public boolean isStartOperation()
	{
		return pcsInput.isStartOperation();
	}
	
	public String getReturnOutcome()
	{
		return pcsInput.getReturnOutcome();
	}

	
    
   public String getActionId() {
		return pcsInput.getActionId();
	}


	public boolean isRel7Onwards() {
		return pcsInput.isRel7Onwards();
	}


	public String getBlackoutMessage(){		
		if (!this.isStartOperation())					
			return ProcessControlUtil.getResourceBundleMsg("BLACKOUT_TARGETS_START");			
		else 			
			return ProcessControlUtil.getResourceBundleMsg("BLACKOUT_TARGETS_STOP");
	}

	public String getBlackoutDescription(){
		if (!this.isStartOperation())					
			return ProcessControlUtil.getResourceBundleMsg("BLACKOUT_TARGETS_START_DESC");			
		else 			
			return ProcessControlUtil.getResourceBundleMsg("BLACKOUT_TARGETS_STOP_DESC");
	}
}
