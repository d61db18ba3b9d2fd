/*
 * Adapts guest VM operations from the integration-layer GuestVMManager (looked up by the id
 * "guestVM" on each call) to the service GuestVMManager API, wrapping returned EMGuestVM beans in
 * GuestVMImpl. Name-based reads first call EMOVMIntegrationContext.setOMSReadContext with a target
 * name and type, then resolve the VM's UUID from an EM target property before calling the manager,
 * so the context must be set first. Direct changes return an OVMJobResult whose job list is copied
 * from the integration call, and communication failures are rethrown with their jobs attached.
 * Save-as-template and update operations are wrapped in request objects and passed to
 * RequestManager, while moving a VM is submitted as an EM job. No instance fields are kept; the
 * shared state is the context objects reached through static getters.
 */
package oracle.sysman.vt.service.provisioning.gvm.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeUtil;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.NetworkManager;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMVirtualInterface;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.provisioning.common.VtServiceProvisioningUtil;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMConfigImpl;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestHandler;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestImpl;
import oracle.sysman.vt.service.provisioning.save.gvm.impl.SaveGVMAsTemplateConfigImpl;
import oracle.sysman.vt.service.provisioning.save.gvm.impl.SaveGVMAsTemplateRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.save.gvm.impl.SaveGVMAsTemplateRequestHandler;
import oracle.sysman.vt.service.provisioning.save.gvm.impl.SaveGVMAsTemplateRequestImpl;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Stateless implementation: every method obtains its connections, contexts and managers afresh, so
 * one instance can serve any number of calls.
 */
public class GuestVMManagerImpl implements GuestVMManager{
	
	private static final Logger _logger =  Logger.getLogger(GuestVMManagerImpl.class);
	
	@Override
	public GuestVM getGvmByID(String uuid) throws VirtualizationException {
		GuestVM gvm = null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager){
				EMGuestVM emgvm = manager.getGuestVMByID(uuid);
				// The QoS map is keyed by network UUID; each interface on a listed network gets
				// its network type from the map, and interfaces on other networks keep the type
				// they already have.
				Map netQosMap = InfrastructureUtil.getNetworkQosMap();
				if(emgvm.getGvmInterfaces().size() >0)
					for(EMVirtualInterface vi:emgvm.getGvmInterfaces()){
						if(netQosMap.containsKey(vi.getNetworkUuid())){
							vi.setNetworkType((String)netQosMap.get(vi.getNetworkUuid()));
						}
					}
				gvm = new GuestVMImpl(emgvm);	
			}
			return gvm;
		}catch(Exception e){
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Returns null when no manager is available; a null UUID is rejected before the lookup, and
	 * that rejection is rewrapped by the catch below.
	 */
	public String getServerNameByGVMUUID(String uuid)throws VirtualizationException{
		String serverName = null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			if(null==uuid){
				throw new VirtualizationException("gvm UUID can not be null");
			}
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager){
				serverName = manager.getServerNameByGVMUUID(uuid);
			}
			return serverName;
		}catch(Exception e){
			throw new VirtualizationException(e);
		}
	}

	@Override
	public GuestVM getGvm(String gvmName,String gvmType) throws VirtualizationException{
		GuestVM gvm = null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			Connection contextConn = VirtualizationContext.getContext().getConnection();
			EMOVMIntegrationContext.setOMSReadContext(gvmName,gvmType);
			String gvmUuid = VtEntityManagerUtil.getOVMTargetProperty(contextConn, "OVMTargetUuid", gvmName, gvmType);
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			
			if(null!=manager){
				EMGuestVM emgvm = manager.getGuestVMByID(gvmUuid);
				// Writes the UUID read from the EM property onto the bean, so the wrapped
				// GuestVMImpl carries the EM-side UUID whatever the manager returned.
				emgvm.setUUID(gvmUuid);
				Map netQosMap = InfrastructureUtil.getNetworkQosMap();
				if(emgvm.getGvmInterfaces().size() >0)
					for(EMVirtualInterface vi:emgvm.getGvmInterfaces()){
						if(netQosMap.containsKey(vi.getNetworkUuid())){
							vi.setNetworkType((String)netQosMap.get(vi.getNetworkUuid()));
						}
					}
				gvm = new GuestVMImpl(emgvm);	
			}
			return gvm;
		}catch(Exception cex){
			throw new VirtualizationException(cex);
		}	
	}
	
	@Override
	public GuestVM getGvmByTargetGuid(String targetGUID) throws VirtualizationException {
		GuestVM gvm = null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			String[] gvmDetails = getGVMDetailsFromVTView(targetGUID);
			Connection contextConn = VirtualizationContext.getContext().getConnection();
			// Null is returned only when both name and type are missing, which is the case when
			// the query matched no row; a row with just one of them still goes on to set the read
			// context.
			if (gvmDetails[0]==null && gvmDetails[1]==null)
			{
				_logger.log(Level.INFO, "GVM info is not obtained");
				return null;
			}
			else
				EMOVMIntegrationContext.setOMSReadContext(gvmDetails[0],gvmDetails[1]);
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager){
				String gvmUuid = VtEntityManagerUtil.getOVMTargetProperty(contextConn, "OVMTargetUuid", gvmDetails[0], gvmDetails[1]);
				EMGuestVM emgvm = manager.getGuestVMByID(gvmUuid);
				gvm = new GuestVMImpl(emgvm);	
			}			
			return gvm;
		}catch(Exception cex){
			throw new VirtualizationException(cex);
		}	
	}
	
	/**
	 * Returns a three-element array of member target name, member target type and aggregate target
	 * name, filled from the first matching row only; with no match all three stay null. The GUID
	 * is bound as a hex string and converted with HEXTORAW, and only rows whose aggregate target
	 * is of the manager type match.
	 */
	private String[] getGVMDetailsFromVTView(String gvmTargetGuid) throws Exception{
		PreparedStatement pStmt =null;
		ResultSet rSet = null;
		Connection conn=null;
		String[] details = new String[3];
		try{
			String sql = "SELECT OVMM.MEMBER_TARGET_NAME TARGET_NAME, "+
							"OVMM.MEMBER_TARGET_TYPE TARGET_TYPE, "+
							"OVMM.AGGREGATE_TARGET_NAME POVM_MANAGER_TARGET_NAME "+
							"FROM MGMT$TARGET_FLAT_MEMBERS OVMM "+
							"WHERE OVMM.AGGREGATE_TARGET_TYPE='oracle_vm_manager' AND "+
							"OVMM.MEMBER_TARGET_GUID=HEXTORAW(?)";
			conn=VirtualizationContext.getContext().getConnection();
		
			pStmt = conn.prepareStatement(sql);
			pStmt.setString(1, gvmTargetGuid);
			rSet = pStmt.executeQuery();
			if (rSet!=null)
			{
			
				if (rSet.next()) {
					details[0]=rSet.getString(1);
					details[1]=rSet.getString(2);
					details[2]=rSet.getString(3);
				} 
			}
		}catch(SQLException e){
			throw new Exception("Unable to fetch OVM Manager Name from GVM targetGUID",e);
		}finally {
			// Only the statement and result set are closed here; the connection comes from
			// VirtualizationContext and is left open.
			JDBCUtil.close(pStmt, rSet);
		}
		return details;
	
	}
	
	@Override
	public List<GuestVM> getVirtualMachinesByTags(List<String> tags) throws VirtualizationException{
		List<GuestVM> gvms = null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager ){
				List<EMGuestVM> emgvms = manager.getVirtualMachinesByTags(tags);
				if(emgvms != null){
					gvms = new ArrayList<GuestVM>(emgvms.size());
					for(EMGuestVM emgvm:emgvms){
						gvms.add(new GuestVMImpl(emgvm));
					}
				}
			}
			return gvms;
		}catch(EMOVMCommunicationServiceException cex){
			throw new VirtualizationException(cex);
		}
	}
	
	@Override
    public List<GuestVM> getAllVirtualMachines() throws VirtualizationException{
		List<GuestVM> gvms = null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager){
				List<EMGuestVM> emgvms = manager.getAllVirtualMachines();
				if(emgvms != null){
					gvms = new ArrayList<GuestVM>(emgvms.size());
					for(EMGuestVM emgvm:emgvms){
						gvms.add(new GuestVMImpl(emgvm));
					}
				}
			}
			return gvms;
		}catch(EMOVMCommunicationServiceException cex){
			throw new VirtualizationException(cex);
		}
	}
	
	
	@Override
	public OVMJobResult updateGvm(GuestVM guestVM,String ovmMgrName) throws VirtualizationException{
		OVMJobResult result = new OVMJobResult(new ArrayList<>());
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		
		try{	
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager){
				String[] attrs = VtEntityManagerUtil.getEMTargetFromUUID(guestVM.getUUID());
				
				if(attrs == null || attrs.length != 3) {
					throw new VirtualizationException("Failed to retrieve the virtual machine details information.");
				}
				
				VtServiceUtil.updateEMTargetProperties(attrs[0], attrs[1], guestVM.getUUID(), guestVM.getGvmDescription());
			
				// The bean is rebuilt from the service-level GuestVM by VtServiceProvisioningUtil,
				// and only the job list of the manager's result is kept, appended to the empty
				// result created above.
				result.getJobs().addAll(manager.updateGuestVM(VtServiceProvisioningUtil.getEMGuestVM(guestVM)).getJobs());
			

			}
			return result;
		}catch(SQLException sqle){
			throw new VirtualizationException(sqle);
		}
		catch(EMOVMCommunicationServiceException cex){
			// Passing the exception's jobs along lets callers still see jobs the manager started
			// before it failed.
			throw new VirtualizationException(cex,cex.getJobs());
		}
	}


	@Override
	public OVMJobResult updateRunningGvm(GuestVM guestVM,String ovmMgrName) throws VirtualizationException{
		OVMJobResult result = new OVMJobResult(new ArrayList<>());
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		
		try{
			String[] attrs = VtEntityManagerUtil.getEMTargetFromUUID(guestVM.getUUID());
			
			if(attrs == null || attrs.length != 3) {
				throw new VirtualizationException("Failed to retrieve the virtual machine details information.");
			}

			VtServiceUtil.updateEMTargetProperties(attrs[0], attrs[1], guestVM.getUUID(), guestVM.getGvmDescription());

			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService.getInstance()
																				.getManagerById("guestVM");
			
			if(null!=manager){
			
				result.getJobs().addAll(manager.updateRunningGuestVM(VtServiceProvisioningUtil.getEMGuestVM(guestVM)).getJobs());
			
				

			}
			return result;
		}catch(SQLException sqle){
			throw new VirtualizationException(sqle);
		}
		catch(EMOVMCommunicationServiceException cex){
			throw new VirtualizationException(cex,cex.getJobs());
		}
	}
	
	
	
	@Override
	public OVMJobResult saveGvm(GuestVM guestVM,String ovmMgrName,String reposName,String templateName) throws VirtualizationException{
		OVMJobResult result = new OVMJobResult(new ArrayList<>());
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService.getInstance().getManagerById("guestVM");
			if(null!=manager){
				result.getJobs().addAll(manager.saveVMAsTemplate(VtServiceProvisioningUtil.getEMGuestVM(guestVM), reposName, templateName).getJobs());
			}
			return result;
		}catch(EMOVMCommunicationServiceException cex){
			throw new VirtualizationException(cex,cex.getJobs());
		}
	}
	
	@Override
	public List<String> getGvmOSType(String ovmMgrName) throws VirtualizationException{
		List<String> os =null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName,"oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager ){
				os = manager.getGvmOSType();
			}
			return os;
		}catch(EMOVMCommunicationServiceException cex){
			throw new VirtualizationException(cex);
		}
	}
	

	@Override
	public List<String> getGvmBootType(String ovmMgrName) throws VirtualizationException{
		List<String> os =null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName,"oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager ){
				os = manager.getGvmBootType();
			}
			return os;
		}catch(EMOVMCommunicationServiceException cex){
			throw new VirtualizationException(cex);
		}
	}
	
	@Override
	public List<String> getGvmMouseType(String ovmMgrName) throws VirtualizationException{
		List<String> os =null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName,"oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager ){
				os = manager.getGvmMouseType();
			}
			return os;
		}catch(EMOVMCommunicationServiceException cex){
			throw new VirtualizationException(cex);
		}
	}
	
	@Override
	public List<String> getGvmDomainType(String ovmMgrName) throws VirtualizationException{
		List<String> domainType =null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		try{
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName,"oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager ){
				domainType = manager.getGvmDomainType();
			}
			return domainType;
		}catch(EMOVMCommunicationServiceException cex){
			throw new VirtualizationException(cex);
		}
	}
	
	@Override
	public GuestVMConfig getGuestVMConfig(){
		return new GuestVMConfigImpl();
	}
	
	@Override
	public SaveGuestVMAsTemplateConfig getSaveGuestVMAsTemplateConfig(){
		return new SaveGVMAsTemplateConfigImpl();
	}

	
	@Override 
	public RequestSummary submitSaveGvmJob(String gvmName, String gvmType, SaveGuestVMAsTemplateConfig config) throws VirtualizationException{
		return submitSaveGvmJob(gvmName,gvmType,config,true);
	}

	@Override 
	public RequestSummary submitSaveGvmJob(String gvmName, String gvmType, SaveGuestVMAsTemplateConfig config, boolean ifSubmitJob) throws VirtualizationException{
		
		RequestSummary reqsummary = submitSaveGvmJob(gvmName,gvmType,config,ifSubmitJob,null);
		
		return reqsummary;
	}
	
	@Override 
	public RequestSummary submitSaveGvmJob(String gvmName, String gvmType, SaveGuestVMAsTemplateConfig config, boolean ifSubmitJob, String requestUpdateCallbackClass) throws VirtualizationException{
		return submitSaveGvmJob(gvmName,gvmType,config,ifSubmitJob,requestUpdateCallbackClass,null);
	}
	
	@Override 
	public RequestSummary submitSaveGvmJob(String gvmName, String gvmType, SaveGuestVMAsTemplateConfig config, boolean ifSubmitJob, String requestUpdateCallbackClass, String requestName) throws VirtualizationException{
		return submitSaveGvmJob(gvmName,gvmType,config,ifSubmitJob,requestUpdateCallbackClass,requestName,null);
	}

	
	@Override 
	public RequestSummary submitSaveGvmJob(String gvmName, String gvmType, SaveGuestVMAsTemplateConfig config, boolean ifSubmitJob, 
		String requestUpdateCallbackClass, String requestName, Schedule lifetime) throws VirtualizationException{
		RequestManager requestManager = null;
		SaveGVMAsTemplateRequestImpl request = null;
		SaveGVMAsTemplateRequestHandler requestHandler = null;
		RequestSummary summary = null; 
		String requestingApplication = null;
		String ovmMgrGuid; 
		
		try{
			requestHandler = new SaveGVMAsTemplateRequestHandler(ifSubmitJob);
			VirtualizationContext vtCtx = VirtualizationContext.getContext();   
			requestingApplication = vtCtx.getInvokingApplication();  
			if (requestingApplication==null || requestingApplication.isEmpty()){
				// A missing or empty invoking application is recorded as "VT".
				requestingApplication = "VT"; 
			}
			if (requestName==null || requestName.isEmpty()){
				// A generated name has the form SAVE_AS_TEMPLATE_ followed by date and time fields
				// separated by dashes and an underscore, with a trailing millisecond field; a US
				// locale is used so the digits do not depend on the server locale.
				requestName = "SAVE_AS_TEMPLATE_"+ new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());
			}
			
			request = (SaveGVMAsTemplateRequestImpl)requestHandler.createRequestObject(requestName,
																		 "Save Guest VM as Template",
																		 requestingApplication,
																		 EMExecutionContext.getExecutionContext().getEMUser());
			SaveGuestVMAsTemplateRequestConfigData configData = new SaveGVMAsTemplateRequestConfigDataImpl();
			
			configData.setGuestVMConfig(config);

			Connection contextConn = VirtualizationContext.getContext().getConnection();
			String gvmGuid = VtEntityManagerUtil.getTargetGuid(gvmName,gvmType,contextConn);
			String ovmMgr = RequestDAO.getOvmManagerNameForGvm(gvmGuid,gvmName);
			// The read context must point at this VM before its UUID property is read; the UUID is
			// then written into the caller's config, which this method therefore changes.
			EMOVMIntegrationContext.setOMSReadContext(gvmName,gvmType);
			String gvmUuid = VtEntityManagerUtil.getOVMTargetProperty(contextConn, "OVMTargetUuid", gvmName, gvmType);
			configData.getGuestVMConfig().getBasicConfig().setUuid(gvmUuid);
			request.setRequestConfigData(configData);
			request.setSubmitJob(ifSubmitJob);

  			// The manager's GUID is looked up through the EMExecutionContext connection, while the
  			// VM GUID above used the VirtualizationContext connection.
  			ovmMgrGuid = VtEntityManagerUtil.getTargetGuid(ovmMgr,"oracle_vm_manager",EMExecutionContext.getExecutionContext().getConnection());
  		
  			request.setOvmManagerGUID(ovmMgrGuid);
			request.setDestTargetGUIDs(new String[]{gvmGuid});
			// Only the schedule's start time and time zone region go into the request lifetime;
			// the end is always passed as null. A schedule without a start time gives a lifetime
			// with a null start.
			if(null != lifetime)
			{
				Timestamp startDate = null;
				if (lifetime.getStartTime() != null) {
					startDate = new Timestamp(lifetime.getStartTime().getTime());
				}
				String timezone = lifetime.getTimeZoneInfo().getTimezoneRegion();
				Request.RequestLifeTime rlt = VtServiceUtil.createLifeTime(startDate,null,timezone);				
				request.setLifeTime(rlt);
			}
			// The callback class is recorded only when non-empty, so an empty string behaves like
			// null.
			if(requestUpdateCallbackClass!=null && !(requestUpdateCallbackClass.isEmpty())){
				request.setRequestCallbackClass(requestUpdateCallbackClass);
			}
        	requestManager = RequestManager.getInstance();
			summary = requestManager.processRequest(request);
			
			return summary;
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new VirtualizationException (e.getMessage(), e);
		}
	}
	
	@Override
	public RequestSummary submitUpdateGvmJob(String gvmName, String gvmType, GuestVMConfig gvmConfig) throws VirtualizationException{
				RequestManager requestManager = null;
				GuestVMUpdateRequestImpl request = null;
				GuestVMUpdateRequestHandler requestHandler = null;
				RequestSummary summary = null; 
				String ovmMgrGuid;
				VirtualizationContext vtCtx = VirtualizationContext.getContext();   
				String requestingApplication = vtCtx.getInvokingApplication();  
				if (requestingApplication==null || requestingApplication.isEmpty())
					requestingApplication = "VT"; 
				try{
					requestHandler = new GuestVMUpdateRequestHandler();
					request = (GuestVMUpdateRequestImpl)requestHandler.createRequestObject(
																				 "UPDATE_GVM_"+new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date()),
																				 "Update Guest VM",
																				 requestingApplication,
																				 EMExecutionContext.getExecutionContext().getEMUser());
					GuestVMUpdateRequestConfigData configData = new GuestVMUpdateRequestConfigDataImpl();
					
					configData.setGuestVMConfig(gvmConfig);

					Connection contextConn = VirtualizationContext.getContext().getConnection();
					String gvmGuid = VtEntityManagerUtil.getTargetGuid(gvmName,gvmType,contextConn);
					String ovmMgr = RequestDAO.getOvmManagerNameForGvm(gvmGuid,gvmName);
					EMOVMIntegrationContext.setOMSReadContext(gvmName,gvmType);
					String gvmUuid = VtEntityManagerUtil.getOVMTargetProperty(contextConn, "OVMTargetUuid", gvmName, gvmType);
					// The UUID from the EM property replaces any UUID the caller put in the
					// config's basic settings.
					configData.getGuestVMConfig().getBasicConfig().setUuid(gvmUuid);
					request.setRequestConfigData(configData);

					ovmMgrGuid = VtEntityManagerUtil.getTargetGuid(ovmMgr,"oracle_vm_manager",EMExecutionContext.getExecutionContext().getConnection());
					request.setOvmManagerGUID(ovmMgrGuid);
					request.setDestTargetGUIDs(new String[]{gvmGuid});
					// The lifetime is built with null start, end and time zone on every call.
					Request.RequestLifeTime lifeTime = VtServiceUtil.createLifeTime(null, null, null);
					request.setLifeTime(lifeTime);
					requestManager = RequestManager.getInstance();
					summary = requestManager.processRequest(request);
					
					return summary;
				}
				catch (Exception e) {
					throw new VirtualizationException (e.getMessage(), e);
				}
	}
	
	@Override
	public Map getGvmAssociatedRepository(String gvmName,String ovmMgrName) throws VirtualizationException {
		Map rtnVal = null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
	
		try{
			Connection contextConn = VirtualizationContext.getContext().getConnection();
			EMOVMIntegrationContext.setOMSReadContext(gvmName, "oracle_vm_guest");
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService.getInstance()
					  															.getManagerById("guestVM");
			if(null!=manager){
				String gvmUuid = VtEntityManagerUtil.getOVMTargetProperty(contextConn, "OVMTargetUuid", gvmName, "oracle_vm_guest");
			    rtnVal = manager.getGvmAssociatedRepository(gvmUuid);
			}
			return rtnVal;
		}catch(Exception e){
			throw new VirtualizationException(e);
		}
	}
	
	@Override
	public List<String> getGvmAvailableNetworks(String gvmName,String ovmMgrName,String qosName) throws VirtualizationException {
		List<String> rtnVal = null;
		oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		NetworkManager networkManager =null;
		try{
			Connection contextConn = VirtualizationContext.getContext().getConnection();
			EMOVMIntegrationContext.setOMSReadContext(gvmName, "oracle_vm_guest");
			manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																				.getInstance()
																		  		.getManagerById("guestVM");
			if(null!=manager){
			
				String gvmGuid = VtEntityManagerUtil.getTargetGuid(gvmName,"oracle_vm_guest",contextConn);
				if (gvmGuid!=null) {
					String[] poolInfo = RequestDAO.getParentVspTargetNameGUID(gvmGuid);
					if (poolInfo!=null) {
						// Only the first entry of the pool info, the pool name, is used to read
						// the pool's UUID.
						String poolUuid = VtEntityManagerUtil.getOVMTargetProperty(contextConn, "OVMTargetUuid", poolInfo[0], "oracle_vm_server_pool");
						if (poolUuid!=null) {
							networkManager = (NetworkManager)EMOVMIntegrationService.getInstance()
							  																.getManagerById("network");
							List<String> availableNets =  networkManager.getAvailableNetworksId(poolUuid,"oracle_vm_server_pool",qosName);
							rtnVal = availableNets;
						}
					}
				}
			}
			return rtnVal;
		}catch(Exception e){
			throw new VirtualizationException(e);
		}
	}

	@Override
	public String getVncUrlForGuestVM(String gvmName, String gvmType) throws VirtualizationException{
		Connection conn=null;
		String vncUrl=null;
		try{ 
			conn = VirtualizationContext.getContext().getConnection();
			if (InfrastructureUtil.isGreateOrEqual331(gvmName,gvmType))
			{
				oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
				EMOVMIntegrationContext.setOMSReadContext(gvmName,gvmType);
				String gvmUuid = VtEntityManagerUtil.getOVMTargetProperty(conn, "OVMTargetUuid", gvmName, gvmType);
				manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService.getInstance()
						  															.getManagerById("guestVM");
				if(null!=manager){
					vncUrl = manager.getVncUrlForGuestVM(gvmUuid);
				}
				vncUrl = VtServiceUtil.getVncUrlForGvm(conn,gvmName,gvmType,vncUrl);
				
			}
			else 
			{
				vncUrl = VtServiceUtil.getVncUrlForGvm(conn,gvmName,gvmType,null);
			}
			return vncUrl;
		}
		catch (Exception e) {
			String msg = "Error getting vnc url for "+gvmName+" of type "+gvmType;
			throw new VirtualizationException(msg, e);
		}
		
	}
	
	/**
	 * Delegates credential lookup to VtEntityManagerUtil; any failure is rethrown with a message
	 * naming the target.
	 */
	public EMCredential getOVMCredential(String gvmName, String gvmType) throws VirtualizationException{
		try 
		{
			return VtEntityManagerUtil.getOvmMgrCredsForCloudEngineUser(gvmName,gvmType);
		} catch (Exception e)
		{
			String msg = "Error getting OVM Credential for "+gvmName+" of type "+gvmType;
			throw new VirtualizationException(msg, e);
		}
		
	}


	
	/**
	 * Applies a named VM size to the config: sets memory, CPU count and size type, and adjusts the
	 * one disk flagged as created by VM size so the total disk size matches the size's local
	 * storage. The config object passed in is changed and also returned. A missing execution
	 * context throws immediately.
	 */
	public GuestVMConfig updateRequestByVMSize(GuestVMConfig vmConfig, String vmSizeVal) throws RequestMgmtException, VtServiceException{
		Map<String,VmSizeObject> vmSizeObjectMap = new HashMap<>();
		EMExecutionContext eCtx =  EMExecutionContext.getExecutionContext();
		if(eCtx == null) {
			throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
		}
		Connection conn = null;
		try{
			conn =  eCtx.getConnection();
			vmSizeObjectMap = VmSizeUtil.getVmSizesMap(conn);
		} catch (Exception e){
			// If loading sizes fails, an error dialog is shown and the map stays empty, so the
			// lookup below yields null and the removal path runs.
			AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getCause() != null ? e.getCause().toString() : e.toString());
		}		
		
		VmSizeObject vso = vmSizeObjectMap.get(vmSizeVal);

		
		List<VirtualDiskConfiguration> storageConfigList = null;
		// With an unknown or empty size, the first disk flagged as created by VM size is deleted,
		// and memory, CPUs and size type are left unchanged.
		if(vso == null){  // Vmsize is empty. Hence, remove additional local storage added by vmsize
			storageConfigList = vmConfig.getStorageConfg();
			VirtualDiskConfiguration disk=null;
			for(VirtualDiskConfiguration ds:storageConfigList){
				if(ds.isCreatedByVmSize()){
					disk = ds;
					break;
				}
			}
			vmConfig.deleteDisk(disk);
			return vmConfig;
		}
		
		storageConfigList = vmConfig.getStorageConfg();
		// Example: a size with 10240 MB of local storage and disks totalling 8192 MB gives 2048;
		// with no flagged disk a new 2048 MB read-write local disk is added. When the difference
		// is 0, the code below is skipped and the method returns at the end without setting
		// memory, CPUs or size type.
		long additionalLocalStorage = vso.getLocalStorage()-getTotalDiskSizeInMB(storageConfigList);
		if(additionalLocalStorage != 0){
			VirtualDiskConfiguration disk=null;
			for(VirtualDiskConfiguration ds:storageConfigList){
				if(ds.isCreatedByVmSize()){
					disk = ds;
					break;
				}
			}
			
			if(disk == null && additionalLocalStorage > 0){
				disk = new VirtualDiskConfiguration(); 
				disk.setDiskName("Local_storage");
				disk.setSizeInMB(additionalLocalStorage);
				disk.setMode(VirtualDiskConfiguration.Mode.ReadWrite);
				disk.setType(VirtualDiskConfiguration.Type.Local);
				disk.setCreatedByVmSize(true);
				vmConfig.addDisk(disk);
			}else if ((disk == null) && additionalLocalStorage < 0){
				vmConfig.getBasicConfig().setVmSizeType("Custom");
				throw new VtServiceException("ERROR_VM_SIZE_ADD",null);
			}else{
				// Example: the flagged disk is 4096 MB and the difference is -2048; 2048 < 4096,
				// so the disk becomes 2048 MB.
				if(-additionalLocalStorage < disk.getSizeInMB()){
					disk.setSizeInMB((disk.getSizeInMB()+additionalLocalStorage));
				}else {
					// Example: a flagged 4096 MB disk with a difference of -4096 is deleted
					// without error; with -6144 it is deleted, then Custom is set and the error
					// thrown, because the other disks alone exceed the size.
					long temp = disk.getSizeInMB(); 
					vmConfig.deleteDisk(disk);
					if(-additionalLocalStorage > temp){
						vmConfig.getBasicConfig().setVmSizeType("Custom");
						throw new VtServiceException("ERROR_VM_SIZE_ADD",null);
					}
				}
			}
			vmConfig.getBasicConfig().setMemory(vso.getMemory());
			vmConfig.getBasicConfig().setNumCPUs(vso.getVcpu());
			vmConfig.getBasicConfig().setVmSizeType(vmSizeVal);
			return vmConfig;
		}
		return vmConfig;
	}


	/**
	 * Sums getSizeInMB over all disks; a null or empty list gives 0, and disks of 1024 and 2048 MB
	 * give 3072.
	 */
	private long getTotalDiskSizeInMB(List<VirtualDiskConfiguration> disks){
		long sum =0; 
		if(disks!=null && disks.size()>0){
			for(VirtualDiskConfiguration v:disks){
				sum = sum + v.getSizeInMB();
			}
		}
		return sum;
	}


	/**
	 * Submits a MoveGuestVM EM job for the named guest VM, carrying the source UUID, the target
	 * repository UUID and the serialized VM config, with an optional schedule. Returns a bean with
	 * the execution id and job name, or null when the job has no execution id.
	 */
	public EMJobInfoBean submitMoveVMJob(VMConfig vmconfig,String reposUuid,String jobName,Schedule lifetime) throws VirtualizationException

	{
		VirtualizationContext context = VirtualizationContext.getContext();
		if (context == null) {
			throw new VirtualizationException("Context not set");
		}
		try
		{
			String vmName 		= vmconfig.getVmName();
			String sourceVMUuid = VtEntityManagerUtil.getOVMTargetUuid(vmName, "oracle_vm_guest");  
    		Job moveVMJob = null;	
    		moveVMJob = Job.createForNew(jobName, "MoveGuestVM",  "");          		

    		if(null!=lifetime)
			{
				Timestamp startDate = null;
				if (lifetime.getStartTime() != null) {
					startDate = new Timestamp(lifetime.getStartTime().getTime());
				}
				String timezone = lifetime.getTimeZoneInfo().getTimezoneRegion();
				String targetGuid = VtEntityManagerUtil.getTargetGuid(vmName,"oracle_vm_guest",context.getConnection());
				// A start time that the request data rejects for this target fails the call with
				// error 8007 before any job is submitted.
				if(null!=startDate && !RequestDAO.isValidStartTimeForChildRequest(targetGuid,new java.sql.Date(lifetime.getStartDate().getTime()))){
					_logger.severe("Error while submitting the deployment job: Job can not start beyond target end time");
					throw new RequestMgmtException(8007,
							"Error while submitting the deployment job: Job can not start beyond target end time", null);
				}
				
				Timestamp startTime = null;
				TimeZoneInfo timezoneInfo = null;
				if (startDate != null) {
					// Clearing the calendar and setting it from the timestamp's milliseconds gives
					// a Timestamp with the same instant as startDate.
					Calendar cal = Calendar.getInstance(Locale.US);
					cal.clear();
					cal.setTimeInMillis(startDate.getTime());
					startTime = new Timestamp(cal.getTimeInMillis());

				}
				// A time zone region of "1", or null, falls back to the default TimeZoneInfo.
				if (timezone!=null && (timezone.equals("1")==false)) {
					timezoneInfo = new TimeZoneInfo(timezone);
				} else
					timezoneInfo = new TimeZoneInfo();
				Schedule sch = new Schedule(startTime, timezoneInfo);
				if (sch == null){
					_logger.severe("Error while submitting the deployment job: Failed to schedule the deployment job");
					throw new RequestMgmtException(8006,
							"Error while submitting the deployment job: Failed to schedule the deployment job", null);
				}

				moveVMJob.setSchedule(sch);
			}
    		
    		moveVMJob.addVariable(new JobVariable("source_uuid",sourceVMUuid));
    		moveVMJob.addVariable(new JobVariable("target_repository_uuid",reposUuid));
    		// The config is serialized and encoded up front; the job variable is declared by name
    		// only, and the encoded value is attached as a large parameter under the same name
    		// once the job has been submitted.
    		String serializedS = SerializationUtil.serializeAndEncode(vmconfig);
    		moveVMJob.addVariable(new JobVariable("vm_config_bean"));
    		
    		moveVMJob.addTarget(new JobTarget(vmName, "oracle_vm_guest"));
    		        	            
    		VtJobManager.submitJob(moveVMJob, true);
    		VtJobManager.addLargeParameter(moveVMJob, "vm_config_bean", serializedS);
    		    
    		String executionId = moveVMJob.getExecutionId();
    		EMJobInfoBean emJobInfoBean = null;
    		if (executionId != null) {
    			emJobInfoBean = new EMJobInfoBean();
    			emJobInfoBean.setJobID(executionId);
    			emJobInfoBean.setJobName(jobName);
    		 }
    		
    		return emJobInfoBean;			    	
			
			
		}catch(SQLException sqe){
			throw new VirtualizationException(sqe);
		}catch(Exception e){
			throw new VirtualizationException(e);
		}	
	}
	
	 /**
	  * Sets the read context for the given target and returns the manager's constants for that
	  * target UUID, or null without a manager. The overload below asks for the constants without a
	  * UUID.
	  */
	 public Map<String,List<String>> loadOVMConstants(String targetUuid,String targetName,String targetType) throws VirtualizationException {
		    Map rtnVal = null;
			oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		
			try{
				EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
				manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService.getInstance()
						  															.getManagerById("guestVM");
				if(null!=manager){
					rtnVal = manager.loadOVMConstants(targetUuid);
				}
				return rtnVal;
			}catch(EMOVMCommunicationServiceException cex){
				throw new VirtualizationException(cex);
		}
	    	
	    }
	 
	 @Override
	 public Map<String,List<String>> loadOVMConstants(String targetName,String targetType) throws VirtualizationException {
		    Map rtnVal = null;
			oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
		
			try{
				EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
				manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService.getInstance()
						  															.getManagerById("guestVM");
				if(null!=manager){
					rtnVal = manager.loadOVMConstants();
				}
				return rtnVal;
			}catch(EMOVMCommunicationServiceException cex){
				throw new VirtualizationException(cex);
		}
	    	
	    }

		@Override
		public OVMJobResult updataGvmStartPolicy(String gvmUUID, StartPolicy startPolicy) throws VirtualizationException {
			OVMJobResult result = new OVMJobResult(new ArrayList<>());
			oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
			
			try{
				if(null==gvmUUID || "".equals(gvmUUID)){
					throw new VirtualizationException("gvm UUID can not be null");
				}
				
				if(null==startPolicy){
					throw new VirtualizationException("Start Policy can not be null");
				}
				
				manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService
																					.getInstance()
																			  		.getManagerById("guestVM");
				if(null!=manager ){
					result.getJobs().addAll(manager.updataGvmStartPolicy(gvmUUID,startPolicy.getName()).getJobs());
				}
				
				return result;
			}catch(EMOVMCommunicationServiceException cex){
				throw new VirtualizationException(cex,cex.getJobs());
			}
		}

		@Override
		public OVMJobResult setServerPool(String gvmUUID, String serverPoolUUID) throws VirtualizationException {
			
			OVMJobResult result = new OVMJobResult(new ArrayList<>());
			oracle.sysman.vt.ovm.integration.api.GuestVMManager manager =null;
			try{
				if(null==gvmUUID || gvmUUID.trim().length() == 0){
					throw new VirtualizationException("Error: Cannot set Server Pool for Virtual Machine with Null or empty UUID.");
				}
				
				if(null==serverPoolUUID || serverPoolUUID.trim().length() == 0){
					throw new VirtualizationException("Error: Cannot set Server Pool with Null or empty UUID.");
				}
				
				manager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)EMOVMIntegrationService.getInstance().getManagerById("guestVM");
				if(manager == null){
					throw new VirtualizationException("Error: Could not obtain GuestVMManager reference to invoke API.");
				}
				
				result.getJobs().addAll(manager.setServerPool(gvmUUID, serverPoolUUID).getJobs());
				return result;
			}catch(EMOVMCommunicationServiceException cex){
				throw new VirtualizationException(cex,cex.getJobs());
			}
		}

	    	
}
