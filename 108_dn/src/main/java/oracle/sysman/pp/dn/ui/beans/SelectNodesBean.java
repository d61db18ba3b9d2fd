/*
 * Carries the state of a node-selection page: string flags that decide which help texts and the
 * sample container are shown, an optional custom text, the page name to return to, the node list
 * and its string form, the nodes chosen for deletion, and a map of per-host beans. Every member is
 * a plain field read and written through accessors. The only logic is in the initial values, which
 * show the selection, VIP/private and ignore texts and the sample container, and hide the custom
 * text until a caller changes its flag.
 */
package oracle.sysman.pp.dn.ui.beans;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @(#) SelectNodesBean.java
 * 
 * Bean object containing properties to be used for displaying information on
 * 'Configuree Cluster: Add Nodes' page
 */

public class SelectNodesBean
{
    /**
     * Flags are the strings "true" or "false" rather than booleans, and the setters store any
     * string given without checking it.
     */
    private String ccfSelectionTextRendered = "true";
    private String ccfVipPrivTextRendered = "true";
    private String ccfIgnoreTextRendered = "true";
    private String ccfCustomTextRendered = "false";
    /**
     * Starts null, while its rendering flag starts as "false".
     */
    private String ccfCustomText;
    private String ccfSampleContainerRendered = "true";
    private String returnPageName;
    /**
     * Raw, untyped list. The setter keeps the caller's reference, so later changes made by the
     * caller are visible here.
     */
    private List nodeInfoList;
    private String nodeInfoStr; 
    /**
     * Starts as an empty HashMap, so getHostBeanMap never returns null unless setHostBeanMap is
     * passed null.
     */
    private Map hostBeanMap = new HashMap();

    /**
     * Written only by addSelNodeList and read only by getSelNodeList.
     */
    private List nodeListToDelete;
    
    /**
     * Default constructor
     */
    public SelectNodesBean()
    { }
    
    
    public void setCcfSelectionTextRendered (String ccfSelectionTextRendered)
    {
        this.ccfSelectionTextRendered = ccfSelectionTextRendered;
    }

    public String getCcfSelectionTextRendered()
    {
        return ccfSelectionTextRendered;
    }
    
    public void setCcfVipPrivTextRendered(String ccfVipPrivTextRendered)
    {
        this.ccfVipPrivTextRendered = ccfVipPrivTextRendered;
    }

    public String getCcfVipPrivTextRendered()
    {
        return ccfVipPrivTextRendered;
    }

    public void setCcfIgnoreTextRendered(String ccfIgnoreTextRendered)
    {
        this.ccfIgnoreTextRendered = ccfIgnoreTextRendered;
    }

    public String getCcfIgnoreTextRendered()
    {
        return ccfIgnoreTextRendered;
    }

    public void setCcfCustomTextRendered (String ccfCustomTextRendered)
    {
        this.ccfCustomTextRendered = ccfCustomTextRendered;
    }

    public String getCcfCustomTextRendered()
    {
        return ccfCustomTextRendered;
    }

    public void setCcfCustomText (String ccfCustomText)
    {
        this.ccfCustomText = ccfCustomText;
    }

    public String getCcfCustomText()
    {
        return ccfCustomText;
    }

    public void setCcfSampleContainerRendered (String ccfSampleContainerRendered)
    {
        this.ccfSampleContainerRendered = ccfSampleContainerRendered;
    }

    public String getCcfSampleContainerRendered()
    {
        return ccfSampleContainerRendered;
    }

    /**
     * The parameter is called returnURL but is stored as the return page name.
     */
    public void setReturnPageName(String returnURL)
    {
        this.returnPageName = returnURL;
    }

    public String getReturnPageName()
    {
        return returnPageName;
    }
    
    public void setNodeInfoList (List nodeInfoList)
    {
        this.nodeInfoList = nodeInfoList; 
    }
    
    public List getNodeInfoList()
    {
        return this.nodeInfoList;
    }
    
    /**
     * Replaces the stored list rather than appending to it; passing null clears it.
     */
    public void addSelNodeList(List nodeList)
    {
        this.nodeListToDelete = nodeList;
    }
    
    public List getSelNodeList()
    {
        return this.nodeListToDelete;
    }
    
    public void setNodeInfoStr (String nodeInfoStr)
    {
        this.nodeInfoStr = nodeInfoStr; 
    }
    
    public String getNodeInfoStr()
    {
        return this.nodeInfoStr;
    }

	public Map getHostBeanMap() {
		return hostBeanMap;
	}

	/**
	 * Replaces the whole map, so entries added to the previous map are no longer reachable through
	 * this bean.
	 */
	public void setHostBeanMap(Map hostBeanMap) {
		this.hostBeanMap = hostBeanMap;
	}
    
}
