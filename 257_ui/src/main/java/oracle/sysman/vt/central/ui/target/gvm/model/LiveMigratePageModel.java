/*
 * Builds the state behind a live-migration page for a set of selected guest VMs. The constructor
 * reads the chosen action, the selected guest VM targets and the parent page's target from the
 * inter-page message bean, then sets the virtualization context. It turns each guest VM into a
 * LiveMigrateDataBean and sorts it into an up list or a down list by its status. The first up
 * bean, or else the first down bean, becomes the current bean, which the warning message and the
 * repository getters and setters act on. repositoriesForServer reads the current bean's target
 * server name, so that name must be set first, and rightLiveMigration picks the navigation outcome
 * from the local-migrate flag.
 */
package oracle.sysman.vt.central.ui.target.gvm.model;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.target.gvm.pojo.LiveMigrateDataBean;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class LiveMigratePageModel extends EMObject {
	private Logger        logger = Logger.getLogger(LiveMigratePageModel.class);
	private VCAction      m_action;
	private List<LiveMigrateDataBean> m_upGvmBeans;
	/**
	 * Created here, while the up list is created in the constructor; both exist before the loop
	 * adds to them.
	 */
	private List<LiveMigrateDataBean> m_downGvmBeans=new ArrayList<LiveMigrateDataBean>();
	private LiveMigrateDataBean m_currentGVMData;
	private List<VTTarget> m_targetList;
	private String        parentPageTargetName;
	private String        parentPageTargetType;
	private String        returnOutcome;
	/**
	 * Starts as false in the constructor and is unboxed in rightLiveMigration, so it must not be
	 * set to null.
	 */
	private Boolean		  m_localmigrate;
	
	
	public LiveMigratePageModel() {
		
		m_upGvmBeans  = new ArrayList<LiveMigrateDataBean>();
		m_localmigrate = false;
		
		// The keys SELECTED_ACTION, SELECTED_TARGET, type and target must already be present in
		// the message bean's params when the page model is built.
		InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
		m_action     = (VCAction)ipmBean.getParams().get("SELECTED_ACTION");
		List<VTTarget> m_gvmList = (List<VTTarget>) ipmBean.getParams().get("SELECTED_TARGET");
		
		m_targetList = m_gvmList;
		setParentPageTargetType((String)ipmBean.getParams().get("type"));
		setParentPageTargetName((String)ipmBean.getParams().get("target"));
		try  {
			EMExecutionContext eCtx= EMExecutionContext.getExecutionContext();
			Connection conn = eCtx.getConnection();
			String emUser = eCtx.getEMUser();
			Locale locale = eCtx.getLocale();
			//setup VT vtContents
			VirtualizationContext.setContext(conn, emUser, locale);
			// A null target list skips the loop and leaves both bean lists empty.
			for (int i =0;m_gvmList!=null&&i <m_gvmList.size();i++)
			{
				LiveMigrateDataBean data = new LiveMigrateDataBean();
				VTTarget gvm = m_gvmList.get(i);
                String gvmName = gvm.getTargetName();
                //Use the vt_entity repository table in OMR to find the current host
                String currentServerName = VtEntityManagerUtil.getvsInfoForGVM(gvm.getTargetGuid().toString())[0];
                if(currentServerName != null){

                    data.setCurrentServerName(currentServerName);
                } else{
                    // A comparison result of zero or more means the guest's agent plugin version
                    // is 12.1.0.4.0 or later, so the manager lookup by UUID is used.
                    boolean greateOrEqual12104 = VtServiceUtil.compareAgentVtPluginVersion(gvmName, "oracle_vm_guest", "12.1.0.4.0") >= 0;
                    if(greateOrEqual12104){
                        //If Agent Version >= 12.1.0.4:
                        //call GuestVMManager.getServerNameByGVMUUID(uuid)
                        String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(gvmName, "oracle_vm_guest");
                        // The OMS read context is set for this guest before the manager is fetched
                        // and queried.
                        EMOVMIntegrationContext.setOMSReadContext(gvmName, "oracle_vm_guest");
                        GuestVMManager gvmManager = GuestVMManagerFactory.getInstance().getGvmManager();
                        String previousServerName = gvmManager.getServerNameByGVMUUID(gvmUUID);
                        data.setCurrentServerName(previousServerName);
                    } else{
                        data.setCurrentServerName(null); //set current server name to null
                    }
                }
                
				
				data.setGuestvmName(gvmName);
				String ovmName = oracle.sysman.vt.service.common.util.VtServiceUtil.getOVMManagerNameForGVM(gvm.getTargetName(),gvm.getTargetType());
				data.setParentOvmMgrName(ovmName);
				// Only the first element of the pool info array is used as the server pool name.
				String m_serverpoolName =oracle.sysman.vt.service.common.util.VtServiceUtil.getPoolInfoForGVM(m_gvmList.get(i).getTargetGuid().toString())[0];
				data.setParentServerPoolName(m_serverpoolName);
				// No target server has been chosen yet. The user picks one later on the page.
				data.setTargetServerSet(false);
				//the target status may be null; read it from the repository then
				VTTargetStatus gvmStatus= gvm.getTargetStatus();
				if(null == gvmStatus)
				{
					int status = VtEntityManagerUtil.getTargetStatus(gvmName, "oracle_vm_guest" , conn);
					// A status that is neither up nor down puts the bean in neither list, so that
					// guest never shows on the page.
					if(VTTargetStatus.STATUS_DOWN.getStatusValue() == status)
					{
					data.setTargetStatus(VTTargetStatus.STATUS_DOWN);
					m_downGvmBeans.add(data);	
					}else if(VTTargetStatus.STATUS_UP.getStatusValue() == status)
					{
					data.setTargetStatus(VTTargetStatus.STATUS_UP);
					m_upGvmBeans.add(data);
					}
				}else{
						if (VTTargetStatus.STATUS_DOWN.equals(gvm.getTargetStatus())) 
					    {
						   data.setTargetStatus(VTTargetStatus.STATUS_DOWN);
						   m_downGvmBeans.add(data);			
					    }
						else if (VTTargetStatus.STATUS_UP.equals(gvm.getTargetStatus())) 
				        {
						   data.setTargetStatus(VTTargetStatus.STATUS_UP);
						   m_upGvmBeans.add(data);
			            }
				 }
			}
		    // Up guests take priority. For example, with two down guests and one up guest, the up
		    // guest becomes current.
		    if (!m_upGvmBeans.isEmpty())
                m_currentGVMData = m_upGvmBeans.get(0); 
            else
    			   m_currentGVMData = m_downGvmBeans.get(0);
		}catch(Exception ex) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "INTERNAL_ERROR", "INTERNAL_ERROR");
			logger.severe(ex.getMessage(), ex);
		}
		
	}
    	
	/**
	 * Fetches the local repositories of the current bean's chosen target server and replaces the
	 * bean's repository list with one name and UUID pair per repository.
	 */
	public void repositoriesForServer() {
		try{
	     
		   List <ReposParamBean> rep_list=new ArrayList<ReposParamBean>();
		   String server_name=getCurrentGVMData().getTargetServerName();
		   ServerManagerFactory serverFactory = ServerManagerFactory.getInstance();
		   ServerManager serverMgr = serverFactory.getServerManager();
		   List<Repository> repos = serverMgr.getLocalRepositories(server_name);
		   
		   if(getCurrentGVMData().getAllRepos() !=null && !getCurrentGVMData().getAllRepos().isEmpty()) {
			   // Empties the list object the bean currently holds before a fresh list replaces it
			   // below.
			   getCurrentGVMData().getAllRepos().removeAll(getCurrentGVMData().getAllRepos());
		   }
		   
		   for(Repository r : repos) {
			ReposParamBean repo = new ReposParamBean();
			repo.setReposName(r.getName());
			repo.setReposUUID(r.getUUID());
		    rep_list.add(repo);
		   }
		   getCurrentGVMData().setAllRepos(rep_list);
	       }catch(Exception e){
	       
	        	// Errors from the server lookup are shown as a dialog and logged. The bean's old
	        	// list stays in place unless the failure comes after the clear.
	        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "INTERNAL_ERROR", "INTERNAL_ERROR");
	        	logger.severe(e.getMessage(), e);
		}
	}
	
	/**
	 * Returns the storage-migration outcome when local migrate is on, and the normal outcome
	 * otherwise.
	 */
	public String rightLiveMigration(){
		
		if(m_localmigrate == true){
			return "goto_livemigrate_with_storage";
		}
		else return "goto_normal_livemigrate";
	}
	
	public void setAction(VCAction m_action) {
		this.m_action = m_action;
	}

	public VCAction getAction() {
		return m_action;
	}
	
	public String getPageHeader() {
		// The action's id is used directly as the message key for the header.
		return VtCentralUiUtil.getVtCentralUIMsg(m_action.getId());
	}

	
	
	public String getGvmRemoveWarningMessage(){
		// Inserts the current guest VM's name into the confirmation message.
		return VtCentralUiUtil.getVtCentralUIMsg("CONFIRM_TO_REMOVE_GVM_FOT_MIRGATE", new String[]{m_currentGVMData.getGuestvmName()});
	}
	
	public void setCurrentGVMData(LiveMigrateDataBean m_currentGVMData) {
		this.m_currentGVMData = m_currentGVMData;
	}
	
	public LiveMigrateDataBean getCurrentGVMData() {
		return m_currentGVMData;
	}

	public void setParentPageTargetName(String parentPageTargetName) {
		this.parentPageTargetName = parentPageTargetName;
	}

	public String getParentPageTargetName() {
		return parentPageTargetName;
	}

	public void setParentPageTargetType(String parentPageTargetType) {
		this.parentPageTargetType = parentPageTargetType;
	}

	public String getParentPageTargetType() {
		return parentPageTargetType;
	}

	public void setTargetList(List<VTTarget> m_targetList) {
		this.m_targetList = m_targetList;
	}

	public List<VTTarget> getTargetList() {
		return m_targetList;
	}

	public void setReturnOutcome(String returnOutcome) {
		this.returnOutcome = returnOutcome;
	}

	public String getReturnOutcome() {
		return returnOutcome;
	}

	public void setUpGvmBeans(List<LiveMigrateDataBean> m_upGvmBeans) {
	
		this.m_upGvmBeans = m_upGvmBeans;
	}

	public List<LiveMigrateDataBean> getUpGvmBeans() {
		return m_upGvmBeans;
	}

	public void setDownGvmBeans(List<LiveMigrateDataBean> m_downGvmBeans) {
		this.m_downGvmBeans = m_downGvmBeans;
	}

	public List<LiveMigrateDataBean> getDownGvmBeans() {
		return m_downGvmBeans;
	}

	public boolean getLocalMigrate() {
		return m_localmigrate;
	}
	
	public void setLocalMigrate(boolean lm)
	{
		m_localmigrate = lm;
	}
	
	/**
	 * Stores the chosen repository UUID on the current bean, not on this model.
	 */
	public void setSelectedRepositoryUuid(String selectedRepositoryUuid) {
		getCurrentGVMData().setTargetRepoUuid(selectedRepositoryUuid);
	}
	
	public String getSelectedRepositoryUuid() {
		return getCurrentGVMData().getTargetRepoUuid();
	}
	
	public void setAllRepos(List<ReposParamBean> allRepos) {
		getCurrentGVMData().setAllRepos(allRepos);	   
	}
	
	/**
	 * Builds the choices for the bean bound to the EL variable row, the row being rendered, rather
	 * than for the current bean. Each choice uses the repository name as its label and the UUID as
	 * its value.
	 */
	public ArrayList<SelectItem> getAllRepos() {
		       FacesContext fctx = FacesContext.getCurrentInstance();
		       ELContext elctx = fctx.getELContext();
		       ExpressionFactory efactory = fctx.getApplication().getExpressionFactory();
		       ValueExpression ve = efactory.createValueExpression(elctx, "#{row}", Object.class);
		       LiveMigrateDataBean rw = (LiveMigrateDataBean)ve.getValue(elctx);
		       ArrayList<SelectItem> list = new ArrayList<SelectItem>();

		        for (ReposParamBean r : rw.getAllRepos()) {
		            SelectItem item = new SelectItem();
		            item.setLabel(r.getReposName());
		            item.setValue(r.getReposUUID());
		            list.add(item);
		        }

		        return list;
	    }	
}
