/*
 * View-side model for a kube cluster instance page. It holds the target identity, the PCA name,
 * the worker, master and node pool lists, the state, the action menus and the outcome to navigate
 * to. The constructor calls initializeData, whose body is empty, so every field starts null and is
 * filled only through its setter.
 */
package oracle.sysman.ssa.console.ui.target.kubeCluster;

import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.search.Filter;
import oracle.sysman.ssa.console.ui.home.region.MyServerRegionInputParam;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;

public class SSAKubeClusterInstanceModelBean extends EMObject
{

	public SSAKubeClusterInstanceModelBean()
	{
		initializeData();
	}

	private String targetName;
	private String pcaName;
	private String targetType;
	/**
	 * Each of the worker, master and node pool lists is held as a single string, not a collection;
	 * its format is set by the caller of the setter.
	 */
	private String workerList;
	private String masterList;
	private String nodepoolList;
	private String state;
	private ViewParam previousViewParam = null;
	private MyServerRegionInputParam serverRegionInputParam;
	private List<Filter> filterParams;
	
	private List<String> requestIdList;
	private SSAActionMenu m_actionMenus;
	private String outcomeToNavigate;

	public void initializeData()
	{

	}

	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}
	public String getTargetName()
	{
		return this.targetName;
	}
	
	public void setPcaName(String name)
	{
		pcaName = name;
	}
	public String getPcaName()
	{
		return pcaName;
	}

	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}
	public String getTargetType()
	{
		return this.targetType;
	}

	public void setWorkerList(String list)
	{
		workerList = list;
	}
	public String getWorkerList()
	{
		return workerList;
	}

	public void setMasterList(String list)
	{
		masterList = list;
	}
	public String getMasterList()
	{
		return masterList;
	}

	public void setNodepoolList(String list)
	{
		nodepoolList = list;
	}
	public String getNodepoolList()
	{
		return nodepoolList;
	}

	public void setState(String stateValue) {
		state = stateValue;
	}
	public String getState() {
	  return state;
	}


	
	public List<Filter> getFilterParams() {
		return filterParams;
	}


	public void setActionMenus(SSAActionMenu m_actionMenus)
	{
		 this.m_actionMenus = m_actionMenus;
	}

	public SSAActionMenu  getActionMenus()
	{
		return m_actionMenus;
	}

	/**
	 * Only stores the outcome a menu handler picks; this bean does not navigate itself.
	 */
	public void setOutcomeToNavigate(String outcomeToNavigate)
	{
		 this.outcomeToNavigate = outcomeToNavigate;
	}
	public String getOutcomeToNavigate()
	{
		return this.outcomeToNavigate;
	}
	/**
	 * Delegates to the action menus, so setActionMenus must have been called first; otherwise this
	 * throws a NullPointerException.
	 */
	public List<SSAMenuItem> getssaActionMenu() {return getActionMenus().getMenuItems();}


}
