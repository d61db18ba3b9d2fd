/*
 * Carries one guest VM's live-migration state: its name, current server, parent server pool and
 * manager, up or down status, and the target server and repository the user chooses. The page
 * model fills the descriptive fields and the status when it is built, and sorts the beans by that
 * status. The target server, the repository UUID and the list of repositories on that server are
 * set later from the page.
 */
package oracle.sysman.vt.central.ui.target.gvm.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.ui.target.gvm.model.ReposParamBean;

public class LiveMigrateDataBean {
	private String m_guestvmName;
	private String m_targetServerName;
	/**
	 * The UUID of the chosen destination repository, read and written through the page model's
	 * selected repository property.
	 */
	private String m_targetRepoUuid;
	private String m_currentServerName;
	private String m_parentServerPoolName;
	private String m_parentOvmMgrName;
	private VTTargetStatus m_targetStatus;
	/**
	 * Starts as false, and the page model also sets it to false explicitly when it creates the
	 * bean.
	 */
	private boolean target_server_set;
	/**
	 * Starts empty, so reading it before repositoriesForServer gives no choices instead of null,
	 * unless a caller sets it to null.
	 */
	private List<ReposParamBean> allRepos = new ArrayList<ReposParamBean>();
	
	public LiveMigrateDataBean(){
		super();
	}
	
	public void setGuestvmName(String m_guestvmName) {
		this.m_guestvmName = m_guestvmName;
	}

	public String getGuestvmName() {
		return m_guestvmName;
	}
	
	public void setTargetServerName(String m_targetServerName) {
		this.m_targetServerName = m_targetServerName;
	}

	public String getTargetServerName() {
		return m_targetServerName;
	}
	
	public void setCurrentServerName(String m_currentServerName) {
		this.m_currentServerName = m_currentServerName;
	}

	public String getCurrentServerName() {
		return m_currentServerName;
	}
	
	public void setParentServerPoolName(String m_parentServerPoolName) {
		this.m_parentServerPoolName = m_parentServerPoolName;
	}

	public String getParentServerPoolName() {
		return m_parentServerPoolName;
	}
	
	public void setParentOvmMgrName(String m_parentOvmMgrName) {
		this.m_parentOvmMgrName = m_parentOvmMgrName;
	}

	public String getParentOvmMgrName() {
		return m_parentOvmMgrName;
	}
	
	public void setTargetStatus(VTTargetStatus m_targetStatus) {
		this.m_targetStatus = m_targetStatus;
	}

	public VTTargetStatus getTargetStatus() {
		return m_targetStatus;
	}
	
	public String getTargetRepoUuid() {
		return m_targetRepoUuid;
	}
	
	public void setTargetRepoUuid(String repoUuid) {
		m_targetRepoUuid = repoUuid;
	}
	/**
	 * Use to tag whether the target server is set.
	 */
	public boolean getTargetServerSet() {
		return target_server_set;
	}
	public void setTargetServerSet(boolean ts) {
		target_server_set = ts;
	}
	
	
	public List<ReposParamBean> getAllRepos() {
		return  allRepos;
	}
	
	public void setAllRepos(List<ReposParamBean> l) {
		allRepos = l;
	}
	
}
