/*
 * Backs the review step of a VM deployment wizard. On construction it reads the train, review and
 * general-configuration page models from page flow scope. It then either lists the guest VMs whose
 * settings were overridden, taken from the live wizard state, or, when page flow scope holds a
 * request id, loads that stored request and rebuilds the page models from it. Submission first
 * checks vNIC availability and may raise a warning popup. It then builds the request lifetime from
 * the schedule bean, hands the request to the request manager, reserves IPs and stores job
 * confirmation data for the confirmation dialog.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.ReviewPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.ScheduleBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.clonevm.TargetAndSourceVMPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.iso.TargetAndIsoSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.pxe.TargetSelectionForPXEPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.template.TargetAndTemplateSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.GuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.MasterGuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.StandAloneGuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class ReviewView {
	
	/**
	 * Read from page flow scope and used only in setJobReturnInfo; stays null when the scope entry
	 * is missing or of another type.
	 */
	private DeployVMTrainBean trainBean = null;
	/**
	 * Starts as the scoped review model, but initData replaces it with a fresh one when a stored
	 * request is loaded.
	 */
	private ReviewPageModel reviewModel = null;
	/**
	 * Holds the deployment request that submission sends; initData replaces it when it rebuilds
	 * from a stored request.
	 */
	GeneralConfigurationPageModel generalConfigPageModel = null;
	private static final Logger _logger = Logger.getLogger(ReviewView.class);
	
	/**
	 * Bound through the setter; when null, a failed vNIC check returns without showing anything.
	 */
	private RichPopup warningPopup;
	
	/**
	 * Each lookup logs a warning and leaves its field null on a miss; initData runs last because
	 * it reads all three fields.
	 */
	public ReviewView(){
		

		Object objBean = DeploymentUtil.getPageModelFromPageFlowScope("trainBean");
		

		if(objBean != null && objBean instanceof DeployVMTrainBean)
			trainBean = (DeployVMTrainBean)objBean;
		else
		    _logger.warning("trainBean not instantiated in ReviewView constructor.");
			
		objBean = DeploymentUtil.getPageModelFromPageFlowScope("review");
		
		if(objBean != null && objBean instanceof ReviewPageModel)
			reviewModel = (ReviewPageModel)objBean;
		else
		  _logger.warning("review not instantiated in ReviewView constructor.");
		
		objBean = DeploymentUtil.getPageModelFromPageFlowScope("generalConfiguration");
		
		if(objBean != null && objBean instanceof GeneralConfigurationPageModel)
			generalConfigPageModel = (GeneralConfigurationPageModel)objBean;
		else
		    _logger.warning("generalConfiguration not instantiated in ReviewView constructor.");
		
		initData();
	}
	
	/**
	 * Handle GVM selection, update model accordingly. 
	 * @param selectionEvent
	 */
	public void overriddenGVMSelectionHandler(SelectionEvent selectionEvent){
		
		RichTable table = (RichTable) selectionEvent.getSource();		
		// The selected row becomes the review model's current modified instance, which is what the
		// page edits next.
		GuestVMDisplayBean selectedRow = (GuestVMDisplayBean)table.getSelectedRowData();
		reviewModel.setCurrentModifiedInstance(selectedRow);
		
	}
	
	/**
	 * Returns true once processRequest succeeds; IP reservation or confirmation-data failures
	 * after that are only logged and still return true.
	 */
	public boolean submitDeploymentRequest(){
		/*
		 * Get the selected Schedule Data and generate lifetime start/end time, 
		 * to be set into the deployment request
		 */
		ScheduleBean scheduleBean = (ScheduleBean) DeploymentUtil.getPageModelFromPageFlowScope("scheduleBean");
		// Both bounds stay null unless set below; a null start means no start time was chosen.
		Timestamp startDate = null;
		Timestamp endDate =  null;
		
		if(scheduleBean.getRequestStartSchedule().getStartTime() != null){
			startDate = new Timestamp(scheduleBean.getRequestStartSchedule().getStartTime().getTime());
		}
		
		// An explicit end date takes priority; a duration type matching neither string leaves the
		// end null.
		if ("end_date_duration".equals(scheduleBean.getRequestEndSchedule().getDurationType())) {
			endDate = new Timestamp(scheduleBean.getRequestEndSchedule().getDurationEndTime().getTime());
		} else if ("interval_duration".equals(scheduleBean.getRequestEndSchedule().getDurationType())){
			
			// Without a start time the interval counts from now, e.g. 2 hours 30 minutes adds
			// 7,200,000 + 1,800,000 = 9,000,000 ms to the current time.
			if(startDate == null) {
				// The hours and minutes products are evaluated as long before being added to the
				// long start time.
				endDate = new Timestamp(System.currentTimeMillis() + 
						scheduleBean.getRequestEndSchedule().getDurationIntervalHours() * 60L * 60 * 1000 + 
						scheduleBean.getRequestEndSchedule().getDurationIntervalMinutes() * 60L * 1000);
			} else {
				// With a start time the same interval is added to the chosen start instead of to
				// the current time.
				endDate = new Timestamp(scheduleBean.getRequestStartSchedule().getStartTime().getTime()
						+ scheduleBean.getRequestEndSchedule().getDurationIntervalHours() * 60L * 60 * 1000 + scheduleBean
						.getRequestEndSchedule().getDurationIntervalMinutes() * 60L * 1000);
			}
		}
		// The start schedule's region is used for both ends of the lifetime.
		String timezone = scheduleBean.getRequestStartSchedule().getTimeZoneInfo().getTimezoneRegion();
		Request.RequestLifeTime lifttime = VtServiceUtil.createLifeTime(startDate, endDate, timezone);
		// The lifetime must be on the request before processRequest below reads it.
		generalConfigPageModel.getDeploymentRequest().setLifeTime(lifttime);
		
		/**
		 * Pass to Manager
		 */
		try{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			// The virtualization context is tied to this connection and the wizard locale before
			// the request manager is used.
			VirtualizationContext.setContext(conn, "VT",
					generalConfigPageModel.getLocale());
			RequestManager requestManager = RequestManager.getInstance();
			RequestSummary rs = requestManager.processRequest(generalConfigPageModel.getDeploymentRequest());
			try {
				// IPs are reserved only after the request is accepted, so a rejected request never
				// holds a reservation from this step.
				DeploymentUtil.reserveIPInRequest(generalConfigPageModel.getDeploymentRequest());
				setJobReturnInfo(rs);
			} catch (Exception postEx) {
				// The request is already submitted, so a failure here is only logged.
				_logger.severe(postEx.getMessage(), postEx);
			}
		}catch (Exception e) {
			
			// Known request error codes map to specific messages: 8003 for cloning a running guest
			// VM, 1211 for name reservation, and 8007 for a job start past the target end time.
			// Every other failure shows the generic message.
			if (e instanceof RequestMgmtException) {
				if(((RequestMgmtException)e).getErrorCode() == 8003){
					DeploymentUtil.showErrorMessage(null, "MSG_ERROR_FAILED_TO_CLONE_GVM_SUMMARY", "MSG_ERROR_FAILED_TO_CLONE_RUNNING_GVM");
				}
				else if( ((RequestMgmtException)e).getErrorCode() == 1211){
					DeploymentUtil.showErrorMessage(null,  "NAME_RESERVATION_FAILURE" ,"NAME_RESERVATION_FAILURE");
				}
				else if( ((RequestMgmtException)e).getErrorCode() == 8007){
					DeploymentUtil.showErrorMessage(null,  "JOB_START_BEYOND_TARGET_END_TIME" ,"JOB_START_BEYOND_TARGET_END_TIME");
				}
				else
					DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
			}
			else
				DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
			
				_logger.severe(e.getMessage(), e);
				// Every failure up to and including processRequest frees the request's IPs
				// and keeps the user on the page.
				DeploymentUtil.freeIPInRequest(generalConfigPageModel.getDeploymentRequest());
				return false;
		}
		return true;
	}

	/**
	 * Returns null to stay on the page, or the dialog outcome after a successful submit. When
	 * vNICs are short and the popup is bound, the submit is deferred to submitWarningDialog.
	 */
	public String validateAndSubmit(){
			if( !DeploymentUtil.validateAvailiableVnicNum(generalConfigPageModel.getDeploymentRequest()) ){
				if(warningPopup != null){
					InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
					// The warning is built as a one-item HTML list and handed to the popup through
					// the inter-page message parameters, together with the warning icon.
					StringBuffer temp_s = new StringBuffer("<ul>"); 
					temp_s.append("<li>");
					temp_s.append( DeploymentUtil.getLocalizedString("NO_ENOUGH_VNIC_WARNING", null));
					temp_s.append("</li>");  
					temp_s.append("</ul>");
				
					ipmBean.getParams().put("warningPopupIcon",AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.warningIcon"));
					ipmBean.getParams().put("warningPopupRes", temp_s);
	                RichPopup.PopupHints hints = new RichPopup.PopupHints();
	                warningPopup.show(hints);
				}
				return null;
			}
			else{
				if (!submitDeploymentRequest())
					return null;
			}
			// Opens the job confirmation dialog, which setJobReturnInfo has already filled.
			return "dialog:goto_vt-job-confirm";
	}
	
	/**
	 * Closes the warning without submitting, so nothing is sent and no IPs are reserved.
	 */
	public String cancelWarningDialog(){
		warningPopup.hide();
		return null;
	}
	
	/**
	 * Submits despite the vNIC warning; on failure the popup stays open so the error message is
	 * seen in context.
	 */
	public String submitWarningDialog(){
		if (!submitDeploymentRequest())
			return null;
		warningPopup.hide();
		return "dialog:goto_vt-job-confirm";
	}
			
	public void setWarningPopup(RichPopup warningPopup) {
		this.warningPopup = warningPopup;
	}

	public RichPopup getWarningPopup() {
		return warningPopup;
	}
	
	
	/**
	 * Sets the dialog outcome to "exitToLogical" before navigating. A return value that is not
	 * VtJobConfirmationData fails the cast and ends up in the catch, which logs it and shows an
	 * error dialog.
	 */
	public void jobConfirmationDialogListener(ReturnEvent returnEvent)
	{
		try {
			VtJobConfirmationData jobData = (VtJobConfirmationData)returnEvent.getReturnValue();
			jobData.setReturnOutcome("exitToLogical");
			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
		} catch (Exception ex) {
			_logger.severe("Unexpected Error!", ex);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
					"VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
		
	}
	
	
	/**
	 * Chooses a success message key by request type, falling back to the generic key for any other
	 * type. It then wraps that message, the train bean's doSubmit result, the message parameters
	 * and the job page URL in the confirmation data.
	 */
	private void setJobReturnInfo(RequestSummary rs) {
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		String jobSubmitString = "JOB_HAS_BEEN_SUBMITTED_SUCCESS";
		if(rs.getRequestType().equals(RequestType.TEMPLATE_DEPLOYMENT))
			jobSubmitString = "DEPLOY_TEMPLATE_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
		else if(rs.getRequestType().equals(RequestType.ISO_DEPLOYMENT))
			jobSubmitString = "DEPLOY_ISO_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
		else if(rs.getRequestType().equals(RequestType.PXE_DEPLOYMENT))
			jobSubmitString = "DEPLOY_PXE_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
		else if(rs.getRequestType().equals(RequestType.CLONE_GVM))
			jobSubmitString = "CLONE_GVM_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
		VtJobConfirmationData jobData = new VtJobConfirmationData(
				DeploymentUtil.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", jobSubmitString, null, AdfUtil
						.getClientLocale()), trainBean.doSubmit(), ipmBean.getParams(), VtCentralUiUtil
						.getJobPageUrlByJobName(rs.getStartJobName(),false));
		// The confirmation dialog reads its input from this parameter key.
		ipmBean.getParams().put("jobConfirmDataInput", jobData);
		// Runs after the confirmation data is stored in the parameters.
		trainBean.setReturnParam();
	}
	
	/**
	 * Helper Function: Load the deployment request for the request id
	 * kept in page flow scope
	 * @return DeploymentRequest object
	 */
	public DeploymentRequest forDeploymentRequestData() {
		
		Connection conn = null;
		String requestId = (String)DeploymentUtil.getPageModelFromPageFlowScope("requestId");
		if (requestId == null)
			return null;
		
		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
			VirtualizationContext.setContext(conn, "vt",
					EMExecutionContext.getExecutionContext().getLocale());
			RequestManager rm = null;
			
			try {
				// If getInstance fails, the error is logged and no request is returned; the
				// connection is still closed.
				rm = RequestManager.getInstance();
			} catch (RequestMgmtException e1) {
				_logger.severe(e1.getMessage(), e1);
				return null;
			}
			
			Request r;
			try {
				r = rm.getRequest(Integer.parseInt(requestId));
				if ( r.getRequestType().equals(RequestType.ASSEMBLY_DEPLOYMENT) )
					return null;
				
				// Only these four request types are cast to DeploymentRequest; assembly
				// deployments are turned away just above.
				if (r.getRequestType().equals(RequestType.TEMPLATE_DEPLOYMENT) 
						|| r.getRequestType().equals(RequestType.CLONE_GVM) 
						|| r.getRequestType().equals(RequestType.ISO_DEPLOYMENT)
						|| r.getRequestType().equals(RequestType.PXE_DEPLOYMENT)) {
					return (DeploymentRequest)r;
				}
			} catch (RequestMgmtException e) {
				return null;
			}
		} catch (SQLException e) {
			return null;
		} finally {
			// Runs on every exit, including the early null returns inside the try.
			JDBCUtil.close(conn);
		}
		return null;
	}
	
	
	/**
	 * Has two modes. With both scoped models present and no request id, it only rebuilds the
	 * modified-VM list. Otherwise it loads the stored request and replaces the
	 * general-configuration, review and source page models in scope.
	 */
	public void initData(){
		
		String requestId = (String)DeploymentUtil.getPageModelFromPageFlowScope("requestId");
		
		/**
		 * deploymentRequest may be null in generalConfigPageModel
		 */
		DeploymentRequest deploymentRequest = null;
		// A request id in scope always selects the stored-request path, even when live models
		// exist.
		if( generalConfigPageModel != null && reviewModel != null && requestId == null){
			
			deploymentRequest = generalConfigPageModel.getDeploymentRequest();
			// The list is created if missing and cleared so that rebuilding it does not duplicate
			// entries.
			if(reviewModel.getModifiedGVMList() == null)
				reviewModel.setModifiedGVMList(new ArrayList<GuestVMDisplayBean>());
			reviewModel.getModifiedGVMList().clear();
			List<GuestVMDisplayBean> allGVMs = generalConfigPageModel.getGvmList();
			if(allGVMs != null) {
				for(GuestVMDisplayBean gvm : allGVMs) {
					// A guest VM is listed only when it does not follow the master configuration
					// and its display bean reports an override.
					if (!gvm.getOriginVmInstanceConfig().isFollowsMaster()) {
						if (gvm.isGuestVMDisplayBeanOverride()) {
							reviewModel.getModifiedGVMList().add(gvm);
						}
					}
				}
			}
		}
		
		// Also reached when a model was missing or the live model held no request.
		if( deploymentRequest == null ) {
			
			deploymentRequest = forDeploymentRequestData();
			if(deploymentRequest != null){
					ScheduleBean scheduleBean = null;
					DeploymentRequestConfigData configData = deploymentRequest.getRequestConfigData();
					DeploymentRequestInitMetadata initData = configData.getInitMetadata();
	
					//Convert the request back to page models
					TargetAndSourceBasePageModel sourceModel = null;
					// forDeploymentRequestData returns only these four types, so one branch always
					// picks a source model.
					if(deploymentRequest.getRequestType().equals(RequestType.TEMPLATE_DEPLOYMENT))
						sourceModel = new TargetAndTemplateSelectionPageModel();
					else if(deploymentRequest.getRequestType().equals(RequestType.CLONE_GVM))
						sourceModel = new TargetAndSourceVMPageModel();
					else if(deploymentRequest.getRequestType().equals(RequestType.ISO_DEPLOYMENT)) {
						sourceModel = new TargetAndIsoSelectionPageModel();
						//Set component name as empty
						((TargetAndIsoSelectionPageModel)sourceModel).setSourceComponentName("");
					}
					else if(deploymentRequest.getRequestType().equals(RequestType.PXE_DEPLOYMENT))
						sourceModel = new TargetSelectionForPXEPageModel();
					
					// Without a deployment target, the source model is stored with none of its
					// request, name or target fields set.
					if(initData.getDeploymentTarget() != null){
						String destTargetGuid = initData.getDeploymentTarget().getDestinationVirtualTargetGUID();
						String[] details = null, ovmdetails = null;
						try {
							// details[0] is the target name and details[1] its type; for the
							// manager GUID only the name at index 0 is used.
							details = RequestDAO.getTargetDetails(destTargetGuid);
							ovmdetails = RequestDAO.getTargetDetails(deploymentRequest.getOvmManagerGUID());
							
							// Both indexes are read, so at least two entries are needed.
							if(details != null && details.length > 1){
								String destTargetName = details[0];
								String destTargetType = DeploymentUtil.getTargetTypeNLSString(details[1]);
								sourceModel.setDepTargetName(destTargetName);
								sourceModel.setDepTargetTypeName(destTargetType);
							}
							sourceModel.setDeploymentRequest(deploymentRequest);
							sourceModel.setRequestName(deploymentRequest.getRequestName());
							sourceModel.setCoreMetadata(initData);
							if(ovmdetails != null && ovmdetails.length >0){
								sourceModel.setOvmManagerName(ovmdetails[0]);
							}
						} catch (Exception e) {
							UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
							_logger.severe("Error getting deployment target information from request", e);
						}
					}
					
					DeploymentUtil.setPageModelToPageFlowScope("targetAndSourceSelection",sourceModel);
					
		
					// Review model
					reviewModel = new ReviewPageModel();
					if(reviewModel.getModifiedGVMList() != null) {
						reviewModel.getModifiedGVMList().clear();
					}
					List<String> allGVMNames = configData.getIndividualVMNames();
					Map<String, VMConfig>  vmMap = configData.getVmConfigs();

					List<GuestVMDisplayBean> allGVMList = new ArrayList<GuestVMDisplayBean>();

					if(allGVMNames != null) {
						for(String gvmName : allGVMNames) {
							// Each stored VM config is wrapped in a standalone display bean; every
							// name is assumed to have an entry in the config map.
							VMConfig vmInstanceConfig = vmMap.get(gvmName);
							StandAloneGuestVMDisplayBean gvm = new StandAloneGuestVMDisplayBean();
							gvm.setVmInstanceConfig(vmInstanceConfig);
							allGVMList.add(gvm);
							// Uses the same filter as the live path, so both modes list the same
							// kind of guest VMs.
							if (!vmMap.get(gvmName).isFollowsMaster()) {
								if (gvm.isGuestVMDisplayBeanOverride()) {
									reviewModel.getModifiedGVMList().add(gvm);
								}
							}
						}
					}
					
					configData.getMasterConfig();

					generalConfigPageModel = new GeneralConfigurationPageModel();
					generalConfigPageModel.setGvmList(allGVMList);
					
					// A single VM serves as the default configuration itself. Zero or several VMs
					// get a master bean initialized from the request.
					if (allGVMList.size() == 1) {
						generalConfigPageModel.setDefaultConfig(allGVMList.get(0));
					} else {
						MasterGuestVMDisplayBean masterGvm = new MasterGuestVMDisplayBean();
						masterGvm.init(deploymentRequest);
						generalConfigPageModel.setDefaultConfig(masterGvm);				
					}
					
					// Writing the rebuilt models back to scope lets the other wizard pages show
					// the stored request.
					DeploymentUtil.setPageModelToPageFlowScope("generalConfiguration", generalConfigPageModel);

					DeploymentUtil.setPageModelToPageFlowScope("review",reviewModel);
					// Flags the view flow as showing request details only.
					DeploymentUtil.setPageModelToViewFlowScope("request_detail_only", "true");

			}//deploymentRequest != null 
			
		}// deploymentRequest == null
		
	}

}
