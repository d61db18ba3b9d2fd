/*
 * Holds the values a review page shows for a cluster, RAC and ASM setup: target names, Oracle
 * homes, user names, credential names, schedule text and rendering flags. The constructor reads a
 * localized not-available text from the request's resource bundle. The target-name and CRS-name
 * getters return that text in place of a null or empty value, so callers set raw values and the
 * page reads display-ready ones. Other getters return stored values unchanged, and
 * getAsmSectionRendered derives a "true" or "false" string from the ASM Oracle home.
 */
package oracle.sysman.pp.dn.ui.beans;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * @(#) ReviewBean.java
 * 
 * Bean object containing properties to be used for displaying information on
 * 'Configuree Cluster: Review' page
 */

public class ReviewBean {
    
	/**
	 * Target-name fields are read through getters that substitute NA when the stored value is
	 * blank.
	 */
	private String clusterTgtName;
	private String racTgtName;
	private String asmTgtName;
	private String clusterOracleHome;
	private String racOracleHome;
	private String asmOracleHome;

	private String clusterUsername;
	private String racUsername;
	private String asmUsername;

	private String  scheduleInfo;
	private String selectedCRSName;
	
	/**
	 * Rendering flags are kept as strings and passed through exactly as set.
	 */
	private String renderLegend;
	private String rvwTipRendered;
	private ResourceBundle provCommonRb = null;
	/**
	 * Text shown in place of a blank target or CRS name. It stays null when no resource bundle is
	 * found, so those getters then return null for blank values.
	 */
	private String NA = null;

    private String dp12c;
    
    private String rootCredName;
    private String agentCredName;
    
    /**
     * Defaults to true until setIsNotWindows is called.
     */
    private boolean isNotWindows = true;

    
	/**
	 * Constructors
	 */
	public ReviewBean(HttpServletRequest req)
	{
		// The bundle must be loaded before NA can be read from it under the key NOT_AVAILABLE.
		provCommonRb = ProvCommonUtil.getResourceBundle(req);
		if(provCommonRb != null)
		{
			NA = provCommonRb.getString("NOT_AVAILABLE");
		}
	}
	
	/**
	 * Delegates to the request constructor so both construction paths set NA the same way.
	 */
	public ReviewBean(PageInfo info)
	{ 
		this(info.getServletRequest()); 
	}

	/**
	 * Setters and getters
	 */
	public void setScheduleInfo(String schInfo) 
	{
		scheduleInfo = schInfo;
	}
	public String getScheduleInfo() 
	{
		return scheduleInfo;
	}

	public void setSelectedCRSName(String crsName) 
	{
		selectedCRSName = crsName;
	}
	public String getSelectedCRSName() 
	{
		// For example, a CRS name of "" yields NA, while "crs1" is returned as is.
		return nullOrEmpty(selectedCRSName)? NA : selectedCRSName;
	}

	/**
	 * Single blank check shared by every getter that substitutes NA.
	 */
	private boolean nullOrEmpty(String str)
	{
		return ProvCommonUtil.isNullOrEmpty(str);
	}

	public void setRenderLegend(String render)
	{
		renderLegend = render;
	}
	public String getRenderLegend( )
	{
		return renderLegend;
	}

	public void setRvwTipRendered(String render)
	{
		rvwTipRendered = render;
	}
	public String getRvwTipRendered( )
	{
		return rvwTipRendered;
	}

    public String getAsmOracleHome() 
    {
        return asmOracleHome;
    }

	public void setAsmOracleHome(String asmOracleHome) 
	{
		this.asmOracleHome = asmOracleHome;
	}
    
    /**
     * Returns "false" for a null or empty ASM home and "true" otherwise, so the ASM section
     * appears only after setAsmOracleHome gets a non-empty value.
     */
    public String getAsmSectionRendered()
    {
    	String ret = "false";
    	// Reads through getAsmOracleHome, which returns the raw field, so NA never affects this
    	// check.
    	if (!ProvCommonUtil.isNullOrEmpty(getAsmOracleHome())) 	ret = "true";
    	return ret;
    }

	public String getAsmTgtName() {
		return nullOrEmpty(asmTgtName)? NA : asmTgtName;
	}

	public void setAsmTgtName(String asmTgtName) {
		this.asmTgtName = asmTgtName;
	}

	public String getAsmUsername() {
		return asmUsername;
	}

	public void setAsmUsername(String asmUsername) {
		this.asmUsername = asmUsername;
	}

	/**
	 * Unlike the target names, homes and user names are returned raw, null included.
	 */
	public String getClusterOracleHome() {
		return clusterOracleHome;
	}

	public void setClusterOracleHome(String clusterOracleHome) {
		this.clusterOracleHome = clusterOracleHome;
	}

	public String getClusterTgtName() {
		return nullOrEmpty(clusterTgtName)? NA : clusterTgtName;
	}

	public void setClusterTgtName(String clusterTgtName) {
		this.clusterTgtName = clusterTgtName;
	}

	public String getClusterUsername() {
		return clusterUsername;
	}

	public void setClusterUsername(String clusterUsername) {
		this.clusterUsername = clusterUsername;
	}

	public String getRacOracleHome() {
		return racOracleHome;
	}

	public void setRacOracleHome(String racOracleHome) {
		this.racOracleHome = racOracleHome;
	}

	public String getRacTgtName() {
		return nullOrEmpty(racTgtName)? NA : racTgtName;
	}

	public void setRacTgtName(String racTgtName) {
		this.racTgtName = racTgtName;
	}

	public String getRacUsername() {
		return racUsername;
	}

	public void setRacUsername(String racUsername) {
		this.racUsername = racUsername;
	}

    public String getRootCredName()
    {
        return rootCredName;
    }

    public void setRootCredName(String rootCredName)
    {
        this.rootCredName = rootCredName;
    }

    public String getAgentCredName()
    {
        return agentCredName;
    }

    public void setAgentCredName(String agentCredName)
    {
        this.agentCredName = agentCredName;
    }

    public String getDp12c()
    {
        return dp12c;
    }

    public void setDp12c(String dp12c)
    {
        this.dp12c = dp12c;
    }    

    public void setIsNotWindows(boolean isNotWindows)
    {
        this.isNotWindows = isNotWindows;
    }

    public boolean getIsNotWindows()
    {
        return isNotWindows;
    }

}
