package oracle.sysman.pp.common.ui.targetselection.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetSelPageSegBean;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDefaultValues;

/**
 * This class acts as the Input bean which holds input parameter for Target selection component
 */
public class TargetSelInputImpl implements TargetSelInput
{
	
	private List							cols;
	private boolean							agentHomeCredsVisible;
	private boolean							customizeHomeNameVisible;
	private boolean							customizeHostNameVisible;
	private TargetUIWrapper					tgtSelPopupFilter;
	private TargetSelDefaultValues			tgtSelDefaults;
	private String							callingPageUrl	= null;
	private SrcSelParam						srcSelParam		= null;
	private Procedure						procedure		= null;
	private boolean							useRefUrl		= false;
	private Map 							inCtxtMap		= null;
	private List 							validationEvents = null;
	/**
	 * The field defaults to false. getDpVersionLessThan10205 then returns "true", which makes the
	 * add-columns popup list all three columns.
	 */
	private boolean 						dpVerLessThan10205 = false;
	
	/**
	 * Default constructor
	 */
	public TargetSelInputImpl()
	{
		// The defaults give an empty column list and a filter wrapped around a new segment bean.
		// Until a setter replaces them, the getters never return null for these fields.
		this.cols = new ArrayList();
		agentHomeCredsVisible = false;
		customizeHomeNameVisible = false;
		customizeHostNameVisible = false;
		tgtSelPopupFilter = new TargetUIWrapper(new TargetSelPageSegBean());
		tgtSelDefaults = new TargetSelDefaultValues();
	}

	/**
	 * @param cols The list of cols to be rendered in the target selection table
	 */
	public void setColumnFilter(List cols)
	{
		// The list is stored as given, not copied, and null is accepted. Later changes by the
		// caller are therefore visible here.
		this.cols = cols;
	}

	/**
	 * @param agentHomeCredsVisible Set to true if the Agent Home Credentials column set should be visible. False otherwise 
	 */
	public void setAgentHomeCredVisible(boolean agentHomeCredsVisible)
	{
		this.agentHomeCredsVisible = agentHomeCredsVisible;
	}

	/**
	 * @param customizeHomeNameVisible Set to true if the Destination Home name column set should be visible. False otherwise 
	 */
	public void setCustomizeHomeNameVisible(boolean customizeHomeNameVisible)
	{
		this.customizeHomeNameVisible = customizeHomeNameVisible;
	}

	/**
	 * @param customizeHostNameVisible Set to true if the Destination Host name column set should be visible. False otherwise 
	 */
	public void setCustomizeHostNameVisible(boolean customizeHostNameVisible)
	{
		this.customizeHostNameVisible = customizeHostNameVisible;
	}

	/**
	 * @param tgtSelPopupFilter Sets the filter UI wrapper bean for target selector popup
	 */
	public void setTargetSelectorPopupFilter(TargetUIWrapper tgtSelPopupFilter)
	{
		this.tgtSelPopupFilter = tgtSelPopupFilter;
	}

	/**
	 * @param tgtSelDefaults Sets the defaults for the target selection. This bean contains the default values for the table columns in the target selection page
	 */
	public void setTargetSelectorDefaults(TargetSelDefaultValues tgtSelDefaults)
	{
		this.tgtSelDefaults = tgtSelDefaults;
	}

	/**
	 * @return Returns the list of cols to be rendered in the target selection table 
	 */
	public List getColumnFilter()
	{
		return cols;
	}

	/**
	 * @return Returns true/false to indicate if the Agent Home Credentials column set should be visible or not.
	 */
	public boolean isAgentHomeCredVisible()
	{
		return agentHomeCredsVisible;
	}

	/**
	 * @return Returns true/false to indicate if the Destination Home Name column set should be visible or not.
	 */
	public boolean isCustomizeHomeNameVisible()
	{
		return customizeHomeNameVisible;
	}

	/**
	 * @return Returns true/false to indicate if the Destination Host Name column set should be visible or not.
	 */
	public boolean isCustomizeHostNameVisible()
	{
		return customizeHostNameVisible;
	}

	/**
	 * @return Returns the filter UI wrapper bean for target selection popup
	 */
	public TargetUIWrapper getTargetSelectorPopupFilter()
	{
		return tgtSelPopupFilter;
	}

	/**
	 * @return Returns the target selection defaults
	 */
	public TargetSelDefaultValues getTargetSelectorDefaults()
	{
		return tgtSelDefaults;
	}

	/**
	 * @param url The URL to return back to.
	 */
	public void setCallingPageUrl(String url)
	{
		this.callingPageUrl = url;
	}

	/**
	 * @return Returns the url to be called when the component is done with its operation 
	 */
	public String getCallingPageUrl()
	{
		return callingPageUrl;
	}

	/** 
	 * @param srcSelParam Source Selection data bean containing the selected source data
	 */
	public void setSourceSelectionInputParam(SrcSelParam srcSelParam)
	{
		this.srcSelParam = srcSelParam;
	}

	/**
	 * @return Returns the input source selection bean sent in by the target selection component
	 */
	public SrcSelParam getSourceSelectionInputParam()
	{
		return this.srcSelParam ;
	}

	/**
	 * @return the procedure
	 */
	public Procedure getProcedure()
	{
		return procedure;
	}

	/**
	 * @param procedure the procedure to set
	 */
	public void setProcedure(Procedure procedure)
	{
		this.procedure = procedure;
	}

	/**
	 * @return the useRefUrl
	 */
	public boolean isRelativeUrl()
	{
		return useRefUrl;
	}

	/**
	 * @param useRelUrl the useRefUrl to set
	 */
	public void setRelativeUrl(boolean useRelUrl)
	{
		// The field is named useRefUrl but is exposed through the isRelativeUrl and setRelativeUrl
		// pair.
		this.useRefUrl = useRelUrl;
	}

	/**
	 * @return the inCtxtMap
	 */
	public Map getInContextMap()
	{
		return inCtxtMap;
	}

	/**
	 * @param inCtxtMap the inCtxtMap to set
	 */
	public void setInContextMap(Map inCtxtMap)
	{
		this.inCtxtMap = inCtxtMap;
	}

	/**
	 * @return the validationEvents
	 */
	public List getValidationEvents()
	{
		return validationEvents;
	}

	/**
	 * @param validationEvents the validationEvents to set
	 */
	public void setValidationEvents(List validationEvents)
	{
		this.validationEvents = validationEvents;
	}

	/**
	 * @return the negation of dpVerLessThan10205 as a string
	 */
	public String getDpVersionLessThan10205()
	{
		// The flag is inverted. setDPVerLessThan10205(false) gives "true" and
		// setDPVerLessThan10205(true) gives "false". The controller shows the home and host name
		// columns only when this returns "true".
		return (String.valueOf(!dpVerLessThan10205)); // The variable name and value are inversely related
	}
	
	/**
	 * @param dpVerLessThan10205 the dpVerLessThan10205 to set
	 */
	public void setDPVerLessThan10205(boolean dpVerLessThan10205)
	{
		this.dpVerLessThan10205 = dpVerLessThan10205;
	}

	
}
