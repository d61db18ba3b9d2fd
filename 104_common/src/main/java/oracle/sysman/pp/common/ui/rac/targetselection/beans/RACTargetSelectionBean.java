package oracle.sysman.pp.common.ui.rac.targetselection.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;

public class RACTargetSelectionBean   extends ProvCommonBaseBean
{

	private boolean readOnly = false;
	private boolean validateForAllEvents = false;
	private boolean showVipColumn = false;
	private boolean enableHostEditing = true;
	private boolean gnsEnabled = false;
	private String  uploadCCFOnClickStr;
	private String  addTargetsOnClickStr;
	private String returnUrl;
	private String platformId = "";
	private DeplProcedure deplProcedure = null;

	private static final String PUB_HOST = "pubHostName";
	private static final String VIP_HOST = "vipHostName";
	private static final String AUTO_VIP = "AUTO";
	private static final String REMOVE = "remove";

	public static final String EVENT_REMOVE_HOST = "removeTheHost_";
	private static final String SELECTED_TGTS_TABLE_ID = "hostTable";

	private String  defaultVip = "-vip";
	
	private ResourceBundle rb;
	private String supportAgentVersion = null;
	
	/**
	 * Creates a new instance of RACTargetSelectionBean
	 */
	public RACTargetSelectionBean(HttpServletRequest request, DeplProcedure deplProcedure)
	{
		super(request);
		// The table id is also the prefix of the request parameters read in saveTableData. Both
		// must stay the same.
		setTableName(SELECTED_TGTS_TABLE_ID);
		setColHeaders();
		this.deplProcedure = deplProcedure;
		this.rb = ProvCommonUtil.getResourceBundle(request);		
	}

	 /**
	  * This method sets the table column headers
	  */
	public void setColHeaders()
	{
		ColumnInfo[]  colInfo = new ColumnInfo[3];
		// There are three columns: public host, VIP host and the remove action, in that order.
		// setData sorts on column 0.
		String pubHostName = m_paRB.getString("TGT_SEL_HOSTNAME");
		colInfo[0] = new ColumnInfo(pubHostName, new NamedStringComparator("PLATFORM_KEY"),true);
		String vipHostName = m_paRB.getString("TGT_SEL_VIP_HOSTNAME");
		colInfo[1] = new ColumnInfo(vipHostName, new NamedStringComparator("PLATFORM_KEY"),true);
		String remove = m_paRB.getString("TGT_SEL_REMOVE");
		colInfo[2] = new ColumnInfo(remove,
									new NamedStringComparator("PLATFORM_KEY"), true);
		m_table.setColumnInfo(colInfo);
	}

	/**
	 * This method is used to save the data from the table's UI.
	 */

	public void saveTableData(HttpServletRequest request)
	{
		// VIP names come only from the editable VIP column. When the bean is read-only or the
		// column is hidden, the table rows are left as they are.
		if(readOnly || !showVipColumn)
		{
			return;
		}

		// load the end data into the table

		String lengthParam = SELECTED_TGTS_TABLE_ID + ":length";
		// The submitted row count is sent under "hostTable:length". Without it, no rows are read.
		String lengthStr =  request.getParameter(lengthParam);
		String vipHostName = "";

		int length = 0;
		if(lengthStr != null)
			length = Integer.parseInt(lengthStr);

		DictionaryData   aRow = null;
		for (int i = 0; i < length; i++)
		{
			vipHostName = request.getParameter(SELECTED_TGTS_TABLE_ID+":" +VIP_HOST + ":"+ i);
			// Submitted indexes beyond the table's row count are ignored, as are rows without a
			// VIP value.
			if(i < m_table.getMax() && vipHostName != null)
			{
				aRow =(DictionaryData)m_table.getActualItem(i);
				aRow.updateValue(null,VIP_HOST,vipHostName);
			}
		}
	}

	/**
	 * This method gets the host name that is at the top of
	 * the table.
	 */
	public String getFirstHost()
	{
		// An empty table gives an empty string, not null.
		if(m_table.getMax()>=1)
		{
			return (String)(((DictionaryData)m_table.getActualItem(0)).selectValue(null, PUB_HOST));
		}
		else
		{
			return "";
		}
	}

	/**
	 * This method adds a host to the end of the table.
	 */
	public void addHost(String[]  host)
	{
		// The array must have at least two elements: the public name first, then the VIP name.
		String pubNode = host[0];
		String vipNode = host[1];
		try
		{
			DictionaryData   aRow = new DictionaryData();
			aRow.put(PUB_HOST, pubNode);
			aRow.put(VIP_HOST, vipNode);
			m_table.addItem(aRow);
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * This method returns a boolean value depending on the
	 * presence of the host in the RAC host.
	 */
	public boolean containsHost(String  hostName)
	{
		DictionaryData  aData = null;
		String  pubHostName = "";

		if(m_table == null)
		{
			return false;
		}

		for(int i=0;i < m_table.getMax();i++)
		{
			aData = (DictionaryData)m_table.getActualItem(i);
			pubHostName =(String)aData.selectValue(null, PUB_HOST);
			if(hostName.equalsIgnoreCase(pubHostName))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Method to remove the host from the RAC host table.
	 */
	public void removeHost(String  hostName)
	{
		DictionaryData aData = null;
		String pubHostName ="";


		for(int i=0;i < m_table.getMax();i++)
		{
				aData = (DictionaryData)m_table.getActualItem(i);
				pubHostName =(String)aData.selectValue(null, PUB_HOST);
				if(hostName.equals(pubHostName))
				{
					// remove the host
					m_table.removeActualItem(i);
					// Move the start back if it is now past the end of the table.
					if(m_table.getStart() >= m_table.getMax() &&
						m_table.getMax()!= 0)
					{
						m_table.setStart(m_table.getMax() - m_table.getBlockSize());
					}
				}
		}// End of for loop
		// If there are no rows in the table, then clear out the platform id.
		if(m_table.getMax() == 0)
		{
			setPlatformId("");
		}		
	}

	 public void clearRowsData()
	 {
		super.clearRowsData();
		// Clearing rows also clears the platform, for the same reason as in removeHost.
		setPlatformId("");
	 }   
   
	/**
	 * This method populates the data in the table.
	 */
	public List setData(Map selectedTargets, boolean clearTable)
	{
		// First clean up the table.
		if(clearTable)
		{
			clearRowsData();
		}


		List  selectedTgtsList= getSelectedTargetsList();
		// The list is rebuilt from the map keys, so the value read from the table is not used for
		// the loop.
		selectedTgtsList  = new ArrayList(selectedTargets.keySet());

		 Iterator  ite = selectedTgtsList.iterator();
		 String  hostName = "";
		 DictionaryData     aData = null;
		 ProvCommonRACHostDataBean   hostBean = null;
		 int  index = -1;


		 while(ite.hasNext())
		 {
			 hostName = (String)ite.next();
			 // If the host is already present in the table, we don't want to disturb it.
			 if(containsHost(hostName))
			 {
				 continue;
			 }

			 hostBean = (ProvCommonRACHostDataBean)selectedTargets.get(hostName);
			 
			 if(hostBean != null)
			 {
				// check whether the selected targets have the same platform or not.
				if( ProvisioningUtil.isNullOrEmpty(hostBean.getTgtPlatformId()) ||
				    (!(ProvisioningUtil.isNullOrEmpty(getPlatformId()))&& 
				    !(getPlatformId().equals(hostBean.getTgtPlatformId()))))
				{
					List  errList = new ArrayList();
					List  titleList = new ArrayList();
					List  msgList = new ArrayList();
					List  errorTypeList = new ArrayList();

					titleList.add(rb.getString("TGT_SEL_DIFFERENT_PLATFORMS_TITLE"));
					msgList.add(rb.getString("TGT_SEL_DIFFERENT_PLATFORMS_ERROR"));
					errorTypeList.add(Boolean.TRUE);

					errList.add(titleList);
					errList.add(msgList);
					errList.add(errorTypeList);
					return errList;
				}
				
			 	aData = new DictionaryData();
			 	String  vipNodeName =(String) (
			 		(ProvisioningUtil.isNullOrEmpty(hostBean.getVipNodeName()))?"":hostBean.getVipNodeName());
			 	String pubName = hostBean.getPublicNodeName();
			 	index = pubName.indexOf(".");
			 	if(index != -1)
			 	{
					if(vipNodeName == null || vipNodeName == "")
					{
						// With a dotted public name, the VIP suffix goes before the first dot, so
						// "node1.dom" becomes "node1-vip.dom". The fallback is used only when the
						// bean has no VIP name.
						vipNodeName = pubName.substring(0,index)+defaultVip + pubName.substring(index);
					}
			 	}
			 	else
			 	{
					if(vipNodeName == null || vipNodeName == "")
					{
						// With no dot, the suffix is appended, so "node1" becomes "node1-vip".
						vipNodeName = pubName + defaultVip;
					}
			 	}

			 	aData.put(PUB_HOST,pubName);
			 	aData.put(VIP_HOST,vipNodeName);
	        	aData.put(REMOVE, new FirePartialAction(EVENT_REMOVE_HOST+pubName,true,
							new String[]{SELECTED_TGTS_TABLE_ID}));

				// The remove action carries the public name in its event name and refreshes only
				// the host table, so each row removes its own host.
				m_table.addItem(aData);
				// Remember the platform of the first added target
				if(ProvisioningUtil.isNullOrEmpty(getPlatformId()))
				{
					setPlatformId(hostBean.getTgtPlatformId());
				}
			 }
		}// End while
		
		// Rows are sorted by public host name after adding, so row indexes change and later
		// index-based reads see the sorted order.
		m_table.sort(0);
		// A null return means every host passed the platform check.
		return null;
	}

	 /**
	  * This method returns the list of public hostnames
	  */
	 public List getSelectedTargetsList()
	 {
		 return getRowValuesForColumn(PUB_HOST);
	 }

	 /**
	  * This method returns the list of VIP hosts.
	  */
	 public List getVipNodeNames()
	 {
		 return getRowValuesForColumn(VIP_HOST);
	 }
    
	/**
	 * Get property readOnly
	 */
	public boolean isReadOnly()
	{
		return readOnly;
	}
    
	/**
	 * Set property readOnly
	 */
	public void setReadOnly(boolean isReadOnly)
	{
		readOnly = isReadOnly;
	}
    
	/**
	 * Get property validateForAllEvents
	 */
	public boolean isValidateForAllEvents()
	{
		return validateForAllEvents;
	}
    
	/**
	 * Set property validateForAllEvents
	 */
	public void setValidateForAllEvents(boolean isValidateForAllEvents)
	{
		validateForAllEvents = isValidateForAllEvents;
	}

	/**
	 * Get property showVipColumn
	 */
	public boolean isShowVipColumn()
	{
		return showVipColumn;
	}

	/**
	 * Set property showVipColumn
	 */
	public void setShowVipColumn(boolean showVipColumn)
	{
		this.showVipColumn = showVipColumn;
	}

	public boolean isEnableHostEditing()
	{
		return enableHostEditing;
	}


	public void setEnableHostEditing(boolean enableHostEditing)
	{
		this.enableHostEditing = enableHostEditing;
	}


	public boolean isGnsEnabled()
	{
		return gnsEnabled;
	}


	/**
	 * Sets the GNS flag and resets the VIP host of every row accordingly.
	 */
	public void setGnsEnabled(boolean gnsEnabled)
	{
		this.gnsEnabled = gnsEnabled;
		DictionaryData   aData = null;
		for (int i = 0; i < m_table.getMax(); ++i)
		{
			aData = (DictionaryData)m_table.getActualItem(i);
			// Switching GNS on or off overwrites every row's VIP name, including names the user
			// typed. GNS on writes "AUTO", and GNS off writes an empty value.
			if(gnsEnabled)
				aData.updateValue(null,VIP_HOST,AUTO_VIP);
			else
				aData.updateValue(null,VIP_HOST,"");
		}
	}
	public String getAddTargetsOnClickStr()
	{
		return addTargetsOnClickStr;
	}
	public void setAddTargetsOnClickStr(String addTargetsOnClickStr)
	{
		this.addTargetsOnClickStr = addTargetsOnClickStr;
	}
	public String getUploadCCFOnClickStr()
	{
		return uploadCCFOnClickStr;
	}
	public void setUploadCCFOnClickStr(String uploadCCFOnClickStr)
	{
		this.uploadCCFOnClickStr = uploadCCFOnClickStr;
	}

	public String getReturnUrl() {
		return returnUrl;
	}
	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public String getPlatformId() {
		return platformId;
	}

	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}
	
	 public String getSegmentHeader()
	 {
		 // The header text depends on whether hosts can be edited.
		 if(enableHostEditing)
		 	return m_paRB.getString("TGT_SEL_SEG_HEADER");
		 else
		 	return m_paRB.getString("TGT_SEL_SELECTED_HOSTS");
	 }		

	 /**
	     * Returns the supported platforms from the procedure header.
	     *
	     * @return Supported platform list
	     */
	public String getSupportedPlatforms()
	{
		// Without a procedure, the header getters return an empty string instead of failing.
		if(deplProcedure == null)
		{
			return "";
		}
		return  deplProcedure.getHeader("supportedPlatform");
	}
	
	/**
	 * Returns the default platform from the procedure header.
	 * @return Default platform
	 */	
	public String  getDefaultPlatform()
	{
		if(deplProcedure == null)
		{
			return "";
		}
		return deplProcedure.getHeader("defaultPlatform");
	}
	public String  getDefaultVendor() {
		if(deplProcedure == null) {
			return "";
		}
		return deplProcedure.getHeader("defaultVendor");
	}

	public void setSupportAgentVersion(String agentVersion) {
		this.supportAgentVersion = agentVersion;
	}

	public String getSupportAgentVersion() {
		return supportAgentVersion;
	}
	
	/**
	 * Returns the supportedVersions header of the procedure with
	 * ',' and ':' swapped.
	 * 
	 * @return Supported vendors list
	 */
	public  String  getSupportedVendors()
	{
		String ptFormStr = "";
		
		if(deplProcedure == null)
		{
			return ptFormStr;
		}
		ptFormStr = deplProcedure.getHeader("supportedVersions");

		// The null checks cover a procedure that has no supportedVersions header.
		if(ptFormStr != null && ptFormStr.indexOf(",") != -1)
		{
			// Commas are first parked as "~" so the colon-to-comma step cannot mix them up with
			// real colons. For example "a:1,b:2" becomes "a:1~b:2", then "a,1~b,2", then
			// "a,1:b,2". Any "~" already in the header also ends up as ":".
			ptFormStr = ptFormStr.replaceAll(",","~");
		}

		if(ptFormStr != null && ptFormStr.indexOf(":") != -1)
		{
			ptFormStr = ptFormStr.replaceAll(":",",");
		}

		if(ptFormStr != null && ptFormStr.indexOf("~") != -1)
		{
			ptFormStr = ptFormStr.replaceAll("~",":");
		}	
		return ptFormStr;

	}
}
