/*
 * Holds the state carried to and from the CCF upload page. This covers string flags that decide
 * which text blocks are rendered, optional custom text, the page name to return to, and the 11.2
 * layout switch. It also holds the node data as a flat list, a '#'-joined string and a host map.
 */
package oracle.sysman.pp.common.ui.ccf.beans;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvCommonCCFUploadBean 
{
	


	/**
	 * The rendered flags are the strings 'true' or 'false', not booleans. By default the
	 * selection, VIP/private, ignore and sample blocks are shown and the custom text is hidden.
	 */
	private String ccfSelectionTextRendered = "true";
	private String ccfVipPrivTextRendered = "true";
	private String ccfIgnoreTextRendered = "true";
	private String ccfCustomTextRendered = "false";    
	private String ccfCustomText ;
	private String ccfSampleContainerRendered = "true";

	private String returnPageName;

	/**
	 * Flat list of host fields, grouped per row as 2 or 5 entries depending on is112.
	 */
	private List nodeInfoList;

	private String nodeInfoStr;

	/**
	 * Starts as an empty HashMap, so the getter returns non-null until a caller sets null.
	 */
	private Map hostBeanMap = new HashMap();

	/**
	 * false means five-column rows and true means two-column rows; isNot112 returns the inverse.
	 */
	private boolean is112=false;

	public boolean is112() {
		return is112;
	}

	public void set112(boolean is112) {
		this.is112 = is112;
	}

	public boolean isNot112() {
		return !is112;
	}


	public void setCcfSelectionTextRendered(String ccfSelectionTextRendered) {
		this.ccfSelectionTextRendered = ccfSelectionTextRendered;
	}

	public String getCcfSelectionTextRendered() {
		return ccfSelectionTextRendered;
	}

	public void setCcfVipPrivTextRendered(String ccfVipPrivTextRendered) {
		this.ccfVipPrivTextRendered = ccfVipPrivTextRendered;
	}

	public String getCcfVipPrivTextRendered() {
		return ccfVipPrivTextRendered;
	}

	public void setCcfIgnoreTextRendered(String ccfIgnoreTextRendered) {
		this.ccfIgnoreTextRendered = ccfIgnoreTextRendered;
	}

	public String getCcfIgnoreTextRendered() {
		return ccfIgnoreTextRendered;
	}

	public void setCcfCustomTextRendered(String ccfCustomTextRendered) {
		this.ccfCustomTextRendered = ccfCustomTextRendered;
	}

	public String getCcfCustomTextRendered() {
		return ccfCustomTextRendered;
	}

	public void setCcfCustomText(String ccfCustomText) {
		this.ccfCustomText = ccfCustomText;
	}

	public String getCcfCustomText() {
		return ccfCustomText;
	}


	public void setCcfSampleContainerRendered(String ccfSampleContainerRendered) {
		this.ccfSampleContainerRendered = ccfSampleContainerRendered;
	}

	public String getCcfSampleContainerRendered() {
		return ccfSampleContainerRendered;
	}

	/**
	 * The parameter is named returnURL, but the value is stored as the page name as given.
	 */
	public void setReturnPageName(String returnURL) {
		this.returnPageName=returnURL;
	}
	public String getReturnPageName() {
		return returnPageName;
	}

	public void setNodeInfoList(List nodeInfoList) {
		this.nodeInfoList = nodeInfoList;
	}

	public List getNodeInfoList() {
		return nodeInfoList;
	}

	public void setNodeInfoStr(String nodeInfoStr) {
		this.nodeInfoStr = nodeInfoStr;
	}

	public String getNodeInfoStr() {
		return nodeInfoStr;
	}

	public Map getHostBeanMap() {
		return hostBeanMap;
	}

	public void setHostBeanMap(Map hostBeanMap) {
		this.hostBeanMap = hostBeanMap;
	}

}
