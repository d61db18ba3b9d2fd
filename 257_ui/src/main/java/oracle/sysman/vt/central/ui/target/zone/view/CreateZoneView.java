/*
 * Backs the create-zone page: it picks the parent manager target (type oracle_vm_manager) through
 * a target selector, checks the zone name and submits zone creation. Page state lives in a
 * view-scoped CreateZoneData that getCreateZoneData resolves once and caches.
 * prepareOVMManagerSelector configures the selector before it opens, and
 * returnFromOVMManagerSelector applies the choice and refreshes parts of the page. createZone
 * validates in a fixed order, calls ZoneModel, and hands the job details to a confirmation dialog
 * through page-flow scope and the inter-page message bean. jobConfirmationDialogListener then
 * navigates when that dialog closes.
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.SimpleVTTarget;
import oracle.sysman.vt.central.ui.target.zone.model.CreateZoneData;
import oracle.sysman.vt.central.ui.target.zone.model.VSPBasicInfo;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneGenInfo;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneModel;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class CreateZoneView 
{
     private static Logger logger = Logger.getLogger(CreateZoneView.class);

	private CreateZoneData createZoneData;
	
	/**
	 * Shown to the user through getZoneNameDescription. The pattern in createZone caps names at
	 * the same 200 characters on its own.
	 */
	private final int zoneNameMaxLength = 200;
	
	public CreateZoneData getCreateZoneData()
	{
		if (createZoneData == null)
		{
			// Looked up once per bean instance; later calls reuse the cached reference.
			createZoneData = (CreateZoneData)AdfUtil.resolveVariable("viewScope.vt_central_createZoneData");
		}
		
		return createZoneData;
	}
	
	public int getZoneNameMaxLength()
	{
		return zoneNameMaxLength;
	}
	
	public String getZoneNameDescription()
	{
		return VtCentralUiUtil.getVtCentralUIMsg("VT_ZONE_NAME_LENGTH_VALIDATION_DESC", new String[]{Integer.toString(getZoneNameMaxLength())});
	}
	
	/**
	 * Returns the dialog outcome on success. Each failed check shows an error dialog and returns
	 * null, which keeps the user on the page. Checks run in order: manager set, name not blank,
	 * name pattern, then a database lookup that the name is free.
	 */
	public String createZone ()
	{
		String retAction = "dialog:goto_vt-job-confirm";
		
		CreateZoneData createZoneData = getCreateZoneData();
		ZoneGenInfo zoneGenInfo = createZoneData.getZoneGenInfo();
		List<VSPBasicInfo> vsps = createZoneData.getMemeberVSP();
		List<JobExecutionData> jobEXEData = new ArrayList<JobExecutionData>(1);
        
		String ovmManagerName = getCreateZoneData().getOvmManagerName();
		String zoneName = getCreateZoneData().getZoneGenInfo().getName();
		
		if (ovmManagerName == null || ovmManagerName.trim().length() == 0)
		{
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_ZONE_NO_OVM_MANAGER_SPECIFIED_SUMMARY", "VT_ZONE_NO_OVM_MANAGER_SPECIFIED_DETAIL");
			return null;
		}

		if (zoneName == null || zoneName.trim().length() == 0)
		{
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_ZONE_ERROR_ZONE_NAME_EMPTY_SUMMARY", "VT_ZONE_ERROR_ZONE_NAME_EMPTY_DETAIL");
			return null;
		}
		
		// Allows letters, digits, hyphen and underscore, up to 200 characters. "zone_1" passes,
		// while " zone" passes the blank check but fails here because of the space.
		if (!zoneName.matches("[0-9a-zA-Z\\-_]{0,200}"))
		{
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "MSG_FAILED_ZONE_NAME_INVALID_SUMMARY", "MSG_FAILED_ZONE_NAME_INVALID_DETAIL");
			return null;
		}
		
		try
		{
			Connection conn = null;
			EMSecurityContext.getSecurityContext();
			// The connection comes from the security context. Any exception from the lookup is
			// logged and reported as a creation failure, not as a name clash.
			conn = EMSecurityContext.getConnection();
            if(!VtTargetUtil.isEntityNameAvailable("oracle_vm_zone", zoneName, conn))
            {
            	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_ZONE_ERROR_ZONE_NAME_IN_USE_SUMMARY", "VT_ZONE_ERROR_ZONE_NAME_IN_USE_DETAIL");
      			return null;
            }
		}
		catch (Exception e)
		{
			logger.severe("Unexpected Error!", e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_ZONE_ERROR_CREATE_ZONE_FAILURE_SUMMARY", "VT_ZONE_ERROR_CREATE_ZONE_FAILURE_DETAIL");
			return null;
		}
		
		try
		{
			ZoneModel zoneModel = new ZoneModel();
			// ZoneModel.createZone runs before any confirmation data is built, so a failure after
			// it in this block still shows the generic creation failure dialog.
			JobExecution jobExecution = zoneModel.createZone(ovmManagerName, zoneGenInfo, vsps);
			SimpleVTTarget vtTarget = new SimpleVTTarget(zoneName, "oracle_vm_zone");
	        Map<VTTarget, JobExecution> jobExeData = new HashMap<VTTarget, JobExecution>();
			jobExeData.put(vtTarget, jobExecution);
			// Published in page-flow scope, keyed by a SimpleVTTarget built from the new zone
			// name, for the confirmation flow to read.
			AdfUtil.pageFlowScope().put("vt-central-jobExe-data", jobExeData);
			JobExecutionData jobEXEDatatemp=null;
			 if(jobExecution!=null)
			{
				 // Job details are recorded against the parent manager, not the zone. When no
				 // execution is returned, the shorter constructor records only the manager.
				 jobEXEDatatemp= new JobExecutionData(ovmManagerName,"oracle_vm_manager", jobExecution.getJobName(),jobExecution.getJobExecutionID(), jobExecution.getJobType());
			}
			else
			{   
				jobEXEDatatemp=new JobExecutionData(ovmManagerName,"oracle_vm_manager",  null);  

        	}
			jobEXEData.add(jobEXEDatatemp);
	        
	        String message=JobConfirmMessageUtil.getConfirmationMessage(jobEXEData,"CREATE_ZONE");
	        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
	        // Parameters are copied into a fresh map before jobConfirmDataInput is added to the
	        // bean's own map, so the copy does not hold that entry.
	        Map paramMap = new HashMap();
            if(ipmBean != null)
            {
                Map ipmBeanParamMap = ipmBean.getParams();
                if(ipmBeanParamMap != null)
                {
                    for (Object key : ipmBeanParamMap.keySet())
                    {
                        Object value = ipmBeanParamMap.get(key);
                        paramMap.put(key, value);
                    }
                }
            }
	        // The OK outcome returns to the manager's home page, and the job page URL is derived
	        // from the same job list as the message.
	        VtJobConfirmationData jobData = new VtJobConfirmationData(message, getOkReturnOutcome(), paramMap,VtCentralUiUtil.getJobPageUrl(jobEXEData,false));
			ipmBean.getParams().put("jobConfirmDataInput", jobData);
			return retAction;
		}
		catch (Throwable e)
		{
			System.out.println(e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_ZONE_ERROR_CREATE_ZONE_FAILURE_SUMMARY", "VT_ZONE_ERROR_CREATE_ZONE_FAILURE_DETAIL");
			return null;
		}
	}
	
	public boolean isDisplaySSAFlag ()
	{
		CreateZoneData createZoneData = getCreateZoneData();
		
		return createZoneData.isDisplaySSAFlag();
	}
	
	


	/**
	 * Selector filter that hides the currently chosen manager. accept is false only when a
	 * target's name equals that manager, since choosing it again would change nothing in
	 * returnFromOVMManagerSelector.
	 */
	class OVMManagerTargetForZoneFiler extends AbstractJavaTargetFilter
	{
		private String ovmManagerName = null;
		
		public OVMManagerTargetForZoneFiler(String ovmManagerName)
		{
			this.ovmManagerName = ovmManagerName;
		}
		
		public boolean accept(TargetSelectorTarget target)
		{
			return target.getTargetName().equals(ovmManagerName) ? false : true;
		}
	}
	
	public void prepareOVMManagerSelector(ActionEvent actionEvent)
	{
		TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
		// Only one manager may be chosen.
		targetSelectorUIBean.setSingleSelect(true);
		targetSelectorUIBean.setSimpleSearchFilters(1);

		String empty = VtCentralUiUtil.getVtCentralUIMsg("VT_ZONE_NO_AVAILABLE_OVM_MANAGER");
		targetSelectorUIBean.setEmptySearchText(empty);
		String header = VtCentralUiUtil.getVtCentralUIMsg("VT_ZONE_SELECT_OVM_MANAGER");
		targetSelectorUIBean.setPageHeader(header);
		
		TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();
		targetSelectorUIBean.setSearchBean(targetSelectorSearchBean);
		
		// The hidden filter is added only once a manager is chosen, so when no manager is set yet
		// no manager is hidden.
		if (getCreateZoneData().getOvmManagerName() != null && getCreateZoneData().getOvmManagerName().trim().length() > 0)
		{
			ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>(1);
			filters.add((AbstractTargetFilter) new OVMManagerTargetForZoneFiler(getCreateZoneData().getOvmManagerName()));
			
			targetSelectorSearchBean.setHiddenFilters(filters);
		}
		
		 ArrayList<String> targetTypes = new ArrayList<String>();
		 targetTypes.add("oracle_vm_manager");
		 
		targetSelectorSearchBean.setTargetTypesToChooseFrom(targetTypes);
		
		// Hands the configured bean to the selector framework after every setting above is in
		// place.
		TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
	}
	
	public void returnFromOVMManagerSelector(ReturnEvent returnEvent)
	{
		TargetSelectorUIBean bean = (TargetSelectorUIBean) returnEvent.getReturnValue();
		List<TargetSelectorTarget> targets = bean.getSelectedTargets();
      
		// A null list means the selector closed without a choice.
		if (targets == null)
		{
			//no selection made
            return;
		} 
		
		String ovmManagerName = null; 

		// Any count other than one leaves the name null, so nothing changes below.
		if (targets.size() == 1)
		{
			ovmManagerName = targets.get(0).getTargetName();
		}

		// Empties the bean's selection list once the name has been read.
		targets.clear();
		
		CreateZoneData createZoneData = getCreateZoneData();
		
		if (ovmManagerName != null && !ovmManagerName.equals(createZoneData.getOvmManagerName()))
		{
			// Emptiness is checked before and after setOvmManagerName, so the VSP region is
			// refreshed only when that call emptied a non-empty member list. The manager field is
			// refreshed on every real change of manager.
			boolean isOriginalVSPListEmpty = (createZoneData.getMemeberVSP() == null || createZoneData.getMemeberVSP().isEmpty());
			
			createZoneData.setOvmManagerName(ovmManagerName);  
			
			boolean isNewVSPListEmpty = (createZoneData.getMemeberVSP() == null || createZoneData.getMemeberVSP().isEmpty());
			
            UIComponent fakeovmManagerLOV = AdfUtil.findComponent("emT:fakeovmManagerLOV");
            AdfUtil.addPartialTarget(fakeovmManagerLOV);
            
            if (!isOriginalVSPListEmpty && isNewVSPListEmpty)
            {
            	//ovm manager is changed, vsp members are removed, refresh the VSP component
            	UIComponent vspRegion = AdfUtil.findComponent("emT:vspReg");
            	AdfUtil.addPartialTarget(vspRegion);
            }
		}
	}
	
	public String getCancelOutcome()
	{
		String ovmManagerName = getCreateZoneData().getOvmManagerName();
		// Cancel returns to the home page of the chosen manager.
		return VtCentralUiUtil.navigateToTargetHome(ovmManagerName, "oracle_vm_manager");	
	}
	
	public String getOkReturnOutcome()
    {
        return  "goto_vt-central-ovmMgrHome";
    }
	
    public void jobConfirmationDialogListener(ReturnEvent returnEvent)
    {
        try
        {
            // Delegates navigation after the dialog closes; failures are logged and shown as an
            // error dialog instead of propagating.
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        }    
        catch(Exception ex)
        {
            logger.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
        } 
    }
}
