/*
 * Holds what a user enters in the manual cluster entry popup: the reference node chosen through
 * target selection, credentials, and the CRS, database and ASM Oracle home locations. The popup
 * controller keeps one instance in the session, fills it from request parameters during
 * validation, and passes it back to the calling page. Values persist across requests for as long
 * as the session attribute is kept. The ASM flag decides whether the ASM home is validated.
 */
package oracle.sysman.pp.common.ui.selcluster.beans;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;

import org.apache.log4j.Category;

public class ManualEntryPopupBean
{
	private String returnPage						= null;
	private String referenceNodeName				= null;
	private SelectedTarget referenceNode;
	private String username							= null;
	private String password							= null;
	private String crsOracleHome					= null;
	private String dbOracleHome						= null;
	private String asmOracleHome					= null;
	private boolean isAsmConfigured					= false;
	/**
	 * Must match the event name the controller dispatches on, or checkbox clicks will not update
	 * the ASM flag.
	 */
	private static String EVENT_CHK_ASM_CONFIGURED	= "checkAsmConfiguredClick";
	
	/**
	 * JavaScript that opens a dialog window posting back with event selectReferenceNode, which the
	 * controller answers by starting host target selection.
	 */
	String strPopUpURLSelRefNode = "openWindow(top, \"../../page/rfs/postBackWithEvent" + 
							   "$event=selectReferenceNode\", \"lovWindow1\", {width:750, " + 
							   "height:550}, true, \"dialog\", \"\")";
	
	private final static Category LOGGER = Category.getInstance(ManualEntryPopupBean.class);

    public void setReturnPage(String returnPage)
    {
    	this.returnPage = returnPage;
    }

    public String getReturnPage()
    {
    	return returnPage;
    }

    public void setReferenceNode(SelectedTarget referenceNode)
    {
    	this.referenceNode = referenceNode;
    	// The name is derived from the target, so a null target fails here when its name is read.
    	setReferenceNodeName(referenceNode.getTargetName());
    }

    public SelectedTarget getReferenceNode()
    {
    	return referenceNode;
    } 
    
    public void setCrsOracleHome(String crsOracleHome)
    {
    	this.crsOracleHome = crsOracleHome;
    }

    public String getCrsOracleHome()
    {
    	return crsOracleHome;
    }

    public void setDbOracleHome(String dbOracleHome)
    {
    	this.dbOracleHome = dbOracleHome;
    }

    public String getDbOracleHome()
    {
    	return dbOracleHome;
    }

    public void setAsmOracleHome(String asmOracleHome)
    {
    	this.asmOracleHome = asmOracleHome;
    }

    public String getAsmOracleHome()
    {
    	return asmOracleHome;
    }
    
    public void setIsAsmConfigured(boolean isAsmConfigured)
    {
    	this.isAsmConfigured = isAsmConfigured;
    }

    public boolean isIsAsmConfigured()
    {
    	return isAsmConfigured;
    }

    /**
     * Inverse of the ASM flag, for binding a disabled state to the ASM inputs.
     */
    public boolean isAsmDisabled()
    {
    	return ! isAsmConfigured;
    }

    public void setReferenceNodeName(String referenceNodeName)
    {
    	this.referenceNodeName = referenceNodeName;
    }

    public String getReferenceNodeName()
    {
    	return referenceNodeName;
    } 
    
    public void setUsername(String username)
    {
    	this.username = username;
    }

    public String getUsername()
    {
    	return username;
    }
    
    public void setPassword(String password)
    {
    	this.password = password;
    }

    public String getPassword()
    {
    	return password;
    } 
    
    public void setStrPopUpURLSelRefNode(String strPopUpURLSelRefNode)
    {
    	this.strPopUpURLSelRefNode = strPopUpURLSelRefNode;
    }

    public String getStrPopUpURLSelRefNode()
    {
    	return strPopUpURLSelRefNode;
    } 
    
	public FirePartialAction getCheckAsmConfiguredClick() 
	{
		return new FirePartialAction(EVENT_CHK_ASM_CONFIGURED, 
												true, 
												new String[] {"asmOracleHome"});
	}
	/**
	 * Joins the non-empty homes in CRS, DB, ASM order. A comma precedes the DB and ASM entries
	 * even when CRS is empty, so CRS empty, DB "/d" and ASM "/a" give ",/d,/a", and three empty
	 * homes give an empty string.
	 */
	public String getOracleHomeLocList()
	{
		StringBuffer sb = new StringBuffer();
		if( ! ProvCommonUtil.isNullOrEmpty(crsOracleHome) )
		{
			sb.append(crsOracleHome);
		}
		if( ! ProvCommonUtil.isNullOrEmpty(dbOracleHome) )
		{
			sb.append(",").append(dbOracleHome);
		}
		if( ! ProvCommonUtil.isNullOrEmpty(asmOracleHome) )
		{
			sb.append(",").append(asmOracleHome);
		}
		LOGGER.debug("Returning string list of oracle homes: " + sb);
		return sb.toString();
	}
}
