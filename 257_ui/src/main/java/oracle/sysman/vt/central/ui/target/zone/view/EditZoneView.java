/*
 * Backs the edit-zone page: it sends the zone's general info, together with the pool changes made
 * on the page, as one edit job and opens the job confirmation dialog. Page state comes from a
 * view-scoped EditZoneData, resolved once and cached in the field declared at the end of the
 * class. save reads the added and removed pools, runs ZoneModel.editZone, and publishes the job
 * through page-flow scope and the inter-page message bean. jobConfirmationDialogListener handles
 * navigation when the dialog closes.
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.exception.VCException;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.SimpleVTTarget;
import oracle.sysman.vt.central.ui.target.zone.model.EditZoneData;
import oracle.sysman.vt.central.ui.target.zone.model.VSPBasicInfo;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneGenInfo;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneModel;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class EditZoneView 
{
    private static Logger logger = Logger.getLogger(EditZoneView.class);
	public EditZoneData getEditZoneData()
	{
		if (editZoneData == null)
		{
			editZoneData = (EditZoneData)AdfUtil.resolveVariable("viewScope.vt_central_editZoneData");
		}
		
		return editZoneData;
	}
	
	public boolean isDisplaySSAFlag ()
	{
		EditZoneData editZoneData = getEditZoneData();
		
		return editZoneData.isDisplaySSAFlag();
	}

	/**
	 * Returns the dialog outcome on success or null to stay on the page. The added and removed
	 * lists are computed before the try block, so an exception there propagates from save instead
	 * of showing the error dialog.
	 */
	public String save ()
	{
		String retAction = "dialog:goto_vt-job-confirm";
		
		EditZoneData editZoneData = getEditZoneData();
		List<VSPBasicInfo>addedVSPs = editZoneData.getAddedVSPMembers();
		List<VSPBasicInfo>removedVSPs = editZoneData.getRemovedVSPMembers();
		List<JobExecutionData> jobEXEData = new ArrayList<JobExecutionData>(1);
		ZoneModel zoneModel = new ZoneModel();
		try
		{
			ZoneGenInfo zoneGenInfo = editZoneData.getZoneGenInfo();
			JobExecution jobExecution = zoneModel.editZone(zoneGenInfo, addedVSPs, removedVSPs);
			SimpleVTTarget vtTarget = new SimpleVTTarget(editZoneData.getTargetName(), "oracle_vm_zone");
            Map<VTTarget, JobExecution> jobExeData = new HashMap<VTTarget, JobExecution>();
            jobExeData.put(vtTarget, jobExecution);
            AdfUtil.pageFlowScope().put("vt-central-jobExe-data", jobExeData);
            JobExecutionData jobEXEDatatemp=null;
			 if(jobExecution!=null){
				 // Unlike zone creation, the job is recorded against the zone's own target name
				 // and type.
				 jobEXEDatatemp= new JobExecutionData(editZoneData.getTargetName(), editZoneData.getTargetType(), jobExecution.getJobName(),jobExecution.getJobExecutionID(), jobExecution.getJobType());
			}else{   
				jobEXEDatatemp=new JobExecutionData(editZoneData.getTargetName(), editZoneData.getTargetType(),  null);  
	        }
        	
			jobEXEData.add(jobEXEDatatemp);

	        String message=JobConfirmMessageUtil.getConfirmationMessage(jobEXEData,"EDIT_ZONE");
	        
	        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
	        // Passes the bean's own parameter map, not a copy, and then adds jobConfirmDataInput
	        // to that same map.
	        VtJobConfirmationData jobData = new VtJobConfirmationData(message, getOkReturnOutcome(), ipmBean.getParams(),VtCentralUiUtil.getJobPageUrl(jobEXEData,false));
			ipmBean.getParams().put("jobConfirmDataInput", jobData);
			return retAction;
		}
	    catch (VCException ex)
	    {
	        // A VCException carries its own display text, shown under the edit failure summary.
	        // Any other error gets the fixed summary and detail messages.
	        logger.severe(ex.getMessage(), ex);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIMsg("VT_ZONE_ERROR_EDIT_ZONE_FAILURE_SUMMARY"), ex.getDisplayMessageHeader());
			return null;
	    } 
		catch (Throwable e)
		{
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_ZONE_ERROR_EDIT_ZONE_FAILURE_SUMMARY", "VT_ZONE_ERROR_EDIT_ZONE_FAILURE_DETAIL");
			return null;
		}
	}
	
	public String getOkReturnOutcome()
    {
        // OK returns to the zone's home page.
        return  "goto_vt-central-zoneHome";
    }
	
	
    public void jobConfirmationDialogListener(ReturnEvent returnEvent)
    {
        try
        {
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        }    
        catch(Exception ex)
        {
            logger.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
        } 
    }
	
	/**
	 * Cached reference, filled on first use by getEditZoneData.
	 */
	private EditZoneData editZoneData;

}
