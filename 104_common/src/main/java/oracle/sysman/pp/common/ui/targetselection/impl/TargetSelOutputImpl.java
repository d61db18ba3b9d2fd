package oracle.sysman.pp.common.ui.targetselection.impl;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAdvParamDetails;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDetails;

/**
 * This class acts as the output bean which holds output parameters for Target selection component
 */
public class TargetSelOutputImpl implements TargetSelOutput
{

	private TargetSelDetails		 tgtSelDetails;
	private TargetSelAdvParamDetails tgtSelAdvParamDetails;
	private GenDataObjectList		 tgtSelTable;
	private String					 pathSelVal;
	private String					 credSelVal;
	private String                   removeAllButtonDisabled;
	private String					 stageLocSelected;
	private String 					 stageLocDisabled;
	private String						platformId;
	/**
	 * The stage location defaults to rendered ("true"), while its control defaults to disabled in
	 * the constructor. The flags are strings so pages can bind them directly.
	 */
	private String						stgLocRendered		=	Boolean.TRUE.toString();
	private String discloseAdvSecHdr = Boolean.FALSE.toString();


	/**
	 * Constructor
	 * @param request the HttpServletRequest
	 */
	public TargetSelOutputImpl(HttpServletRequest request)
	{
		tgtSelDetails = new TargetSelDetails();
		tgtSelAdvParamDetails = new TargetSelAdvParamDetails();
		tgtSelTable = new GenDataObjectList();
		pathSelVal = "PATH_DD_OPT_SAME";
		credSelVal = "CRED_DD_OPT_PREF";
		removeAllButtonDisabled = "true";
		stageLocDisabled="true";
	}

	/**
	 * @return Returns the selected target details
	 */
	public TargetSelDetails getTargetSelDetails()
	{
		// The setters accept null, so the getters recreate an empty object lazily, and callers of
		// these getters never see null.
		if (tgtSelDetails == null)
		{
			tgtSelDetails = new TargetSelDetails();
		}
		return tgtSelDetails;
	}

	/**
	 * @return Returns the selected target advanced Parameter details
	 */
	public TargetSelAdvParamDetails getTargetSelAdvParamDetails()
	{
		if (tgtSelAdvParamDetails == null)
		{
			tgtSelAdvParamDetails = new TargetSelAdvParamDetails();
		}
		return tgtSelAdvParamDetails;
	}

	
	/**
	 * @param tgtDetails the selected target details
	 */
	public void setTargetSelDetails(TargetSelDetails tgtDetails)
	{
		this.tgtSelDetails = tgtDetails ;
	}

	/**
	 * @param tgtAdvParamDetails the selected target advanced parameter details
	 */
	public void setTargetSelAdvParamDetails(TargetSelAdvParamDetails tgtAdvParamDetails)
	{
		this.tgtSelAdvParamDetails = tgtAdvParamDetails;
	}


	/**
	 * @return Returns the target selection table
	 */
	public GenDataObjectList getTgtSelTable()
	{
		if (tgtSelTable == null)
		{
			tgtSelTable = new GenDataObjectList();
		}
		return tgtSelTable;
	}

	/**
	 * @return Returns the selected value from the path dropdown
	 */
	public String getPathSelVal()
	{
		// A null path selection falls back to the same default as the constructor. credSelVal
		// behaves the same way below.
		if (pathSelVal == null)
			pathSelVal = "PATH_DD_OPT_SAME";
		return pathSelVal;
	}

	/**
	 * @param pathSelVal the selected value from the path dropdown
	 */
	public void setPathSelVal(String pathSelVal)
	{
		this.pathSelVal = pathSelVal;
	}

	/**
	 * @return Returns the selected value from the credentials dropdown
	 */
	public String getCredSelVal()
	{
		if (credSelVal == null)
			credSelVal = "CRED_DD_OPT_PREF";
		return credSelVal;
	}

	/**
	 * @param credSelVal the selected value from the credentials dropdown
	 */
	public void setCredSelVal(String credSelVal)
	{
		this.credSelVal = credSelVal;
	}

	/**
	 * @param removeAllButtonDisabled the property to control the enabling of the remove all hosts button
	 */
	public void setRemoveAllButtonDisabled(String removeAllButtonDisabled)
	{
		this.removeAllButtonDisabled = removeAllButtonDisabled;
	}
	
	/**
	 * @return returns the property controlling the enabling of the remove all hosts button
	 */
	public String getRemoveAllButtonDisabled()
	{
		return removeAllButtonDisabled;
	}

	/**
	 * @param stageLocSelected the Selected value for stage location dropdown
	 */
	public void setStageLocSelected(String stageLocSelected)
	{
		this.stageLocSelected=stageLocSelected;
	}

	/**
	 * @return returns the Selected values for stage location dropdown
	 */
	public String getStageLocSelected()
	{
		return this.stageLocSelected;
	}

	/**
	 * @param stageLocDisabled the property to control the enabling of the stage location button
	 */
	public void setStageLocDisabled(String stageLocDisabled)
	{
		this.stageLocDisabled = stageLocDisabled;
		
	}

	/**
	 * @return returns the property controlling the enabling of the stage location button
	 */
	public String getStageLocDisabled()
	{
		return stageLocDisabled;
	}
	/**
	 * @return Returns the max value of the target selection table
	 */
	public int getMaxVal()
	{
		// Unlike getTgtSelTable, the paging getters use the field directly. If the table was never
		// set they would fail, but no setter for it is shown, and the constructor always creates
		// one.
		return tgtSelTable.getMax();
	}

	/**
	 * @return Returns the current value of the target selection table
	 */
	public int getCurrVal()
	{
		// The table positions are zero-based and are shifted by one for display. A start of 0
		// shows as 1.
		return tgtSelTable.getStart() + 1;
	}

	/**
	 * @return Returns the block size the target selection table
	 */
	public int getBlockSize()
	{
		return tgtSelTable.getBlockSize();
	}

	/**
	 * @return Returns the min value of the target selection table
	 */
	public int getMinVal()
	{
		return tgtSelTable.getMin() + 1;
	}

	/**
	 * @return Returns the data object list for column headers
	 */
	public DataObjectList getColumnHeaders()
	{
		return tgtSelTable.getColumnData();
	}

	/**
	 * @return Returns the Table data
	 */
	public DataObjectList getRows()
	{
		return tgtSelTable;
	}

	/**
	 * @return Returns the host name of the first target in the list
	 */
	public String getFirstHostName()
	{
		// This returns null when the list is null or empty. The first element must be a
		// TargetDataBean, or the cast fails.
		if(getTargetSelDetails().getTgtDataList()!=null && getTargetSelDetails().getTgtDataList().size() > 0)
		{
			return ((TargetDataBean)(getTargetSelDetails().getTgtDataList().get(0))).getHostName();
		}
		return null;
	}

	/**
	 * @return Returns the onclick string for add button
	 */
	public String getAddBtnOnClickStr()
	{
		// The popup posts back the handleTgtSelPopup event into a 750 by 550 dialog window.
		return "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleTgtSelPopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	}

	/**
	 * @return Returns the Partial Action for Change Credentials dropdown
	 */
	public FirePartialAction getChangeCredEventName()
	{
		// The partial-page refresh re-renders only the component with id "tgtTableId". The partial
		// actions below work the same way, each naming its own target.
		return new FirePartialAction("credChangeEvent", true, new String[]{"tgtTableId"});
	}
	
	/**
	 * @return Returns the Partial Action for Change Path dropdown
	 */
	public FirePartialAction getChangePathEventName()
	{
		return new FirePartialAction("pathChangeEvent", true, new String[]{"tgtTableId"});
	}
	
	/**
	 * @return Returns the Partial Action for remove all hosts button
	 */
	public FirePartialAction getOnClickRemoveAllHosts()
	{
		return new FirePartialAction("removeAllTgtsEvent", true, new String[]{"tgtDetails"});
	}
	
	/**
	 * @return Returns the Partial Action for stage location
	 */
	public FirePartialAction getSelectStgLocEvent()
	{
		return new FirePartialAction("stageLocEvent", true, new String[]{"stgLocDet"});
	}
	
	/**
	 * @return Returns the onclick string for Stage Location Dropdown
	 */
	public String getStageLovEvent()
	{
		return "openWindow(top, \"../../page/rfs/postBackWithEvent$event=stageLovPopUpEvent\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	}
	
	/**
	 * @return The platform Id
	 */
	public String getPlatformId() {
		return platformId;
	}

	/**
	 * @param platformId The platformId to set
	 */
	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}

	/**
	 * @return the stgLocRendered
	 */
	public String getStgLocRendered() {
		return stgLocRendered;
	}

	/**
	 * @param rendered the stgLocRendered to set
	 */
	public void setStgLocRendered(String rendered) {
		this.stgLocRendered = rendered;
	}


	/**
	 * @return String true if the Advanced strip is to be opened false otherwise
	 */
	public String getDiscloseAdvSecHdr()
	{
		return this.discloseAdvSecHdr;
	}
	
	/**
	 * @param disclose String to indicate if the Advanced strip is to be opened true if advanced disclose is to be open false otherwise
	 */
	public void setDiscloseAdvSecHdr(String disclose)
	{
		this.discloseAdvSecHdr = disclose;
	}
}
