/*
 * Carries the state of an agent configuration screen: the published assembly data, the agent
 * config bean, a list of tier node configs, and two flags marking whether the config and the node
 * config are new. It only stores what callers set; nothing is computed or checked.
 */
package oracle.sysman.ssa.console.ui.setup.pojo;

import java.util.List;

import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;
import oracle.sysman.ssa.console.model.pojo.SSAAssemblyTierNodeConfigBean;
import oracle.sysman.ssa.console.model.pojo.SSAEMAgentConfigBean;

public class SSAConfigEMAgentUIBean
{
	private SSAPublishedAssemblyData m_ssaPublishedAssemblyData;
	private SSAEMAgentConfigBean m_configBean;
	private boolean m_isNew;
	private boolean m_isNodeConfigNew;
	private List<SSAAssemblyTierNodeConfigBean> nodeConfigList;

	public SSAConfigEMAgentUIBean()
	{
	}
	
	public void setSsaPublishedAssemblyData(SSAPublishedAssemblyData ssaPublishedAssemblyData)
	{
	    m_ssaPublishedAssemblyData = ssaPublishedAssemblyData;
	}
	
	public SSAPublishedAssemblyData getSsaPublishedAssemblyData()
	{
	    return m_ssaPublishedAssemblyData;
	}
	
	public void setConfigBean(SSAEMAgentConfigBean configBean)
	{
	    m_configBean = configBean;
	}
	
	public SSAEMAgentConfigBean getConfigBean()
	{
	    return m_configBean;
	}
	
	public void setIsNew(boolean isNew)
	{
	    m_isNew = isNew;
	}
	
	/**
	 * By JavaBeans naming, isIsNew exposes a boolean property called isNew.
	 */
	public boolean isIsNew()
	{
		   return m_isNew;
		}

	/**
	 * Exposed as property nodeList even though the field is nodeConfigList; the caller's list is
	 * stored by reference.
	 */
	public void setNodeList(List<SSAAssemblyTierNodeConfigBean> nodeConfigList)
	{
	    this.nodeConfigList = nodeConfigList;
	}
	
	public List<SSAAssemblyTierNodeConfigBean> getNodeList()
	{
	   return nodeConfigList;
	}
	
	public void setIsNodeConfigNew(boolean isNodeConfigNew)
	{
	    m_isNodeConfigNew = isNodeConfigNew;
	}
	
	public boolean isIsNodeConfigNew()
	{
		   return m_isNodeConfigNew;
		}
	
}
