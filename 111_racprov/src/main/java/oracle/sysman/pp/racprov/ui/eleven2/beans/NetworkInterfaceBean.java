/*
 * Keeps a paged table of network interfaces for the selected hosts, where each row holds a name,
 * subnet, mask, usage text and a numeric usage code (1 PUBLIC, 2 PRIVATE, 3 DO NOT USE). On
 * non-Windows hosts the rows come straight from a database query. On Windows a host-information
 * job is submitted, and the table is filled only once isHostInformationRetrieved polls the job as
 * finished and successful and parses its XML output. saveTableData writes the user's usage choices
 * back from page-relative request parameters, and getSelectedInterfaces returns the chosen rows
 * keyed by usage text. The flags hostInformationRetrieved, hostInformationValid and
 * processingComplete carry the Windows job state across requests.
 */
package oracle.sysman.pp.racprov.ui.eleven2.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonWindowsHostInfoUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.pp.common.rac.dao.ProvCommonRACHostDAO;
import oracle.sysman.pp.common.util.ProvCommonXMLUtil;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

import org.apache.log4j.Category;

public class NetworkInterfaceBean extends ProvCommonBaseBean
{
	/**
	 * Keys into each row's DictionaryData. USAGE holds the text, USAGE_VAL the Integer code 1-3,
	 * and DUMMY a Boolean marking rows added by addDummyInterface.
	 */
	private static final String INTERFACE_NAME = "interfaceName";
 	private static final String INTERFACE_TYPE = "interfaceType";
	private static final String USAGE = "usage";
	private static final String USAGE_VAL = "usage_val";
	private static final String INTERFACE_SUBNET = "interfaceSubnet";
	private static final String INTERFACE_SUBNET_MASK = "interfaceSubnetMask";
	private static final String DUMMY = "dummy";
	
  /**
   * Becomes true only after the Windows job has finished and reported success.
   */
  private boolean hostInformationValid ;
  private boolean hostInformationRetrieved = false;
	private boolean processingComplete = true;
 
	Category log = Category.getInstance(NetworkInterfaceBean.class);
	
	List selectedTargets = null;
	private boolean readOnly = false;
  private boolean isWindows = false;
  /**
   * Stays empty until the first Windows submission. A non-empty id while hostInformationRetrieved
   * is false means a job is still running, and initializeInterfaces then refuses to submit
   * another.
   */
  private String winJobId = "";
	
  public NetworkInterfaceBean(List selectedTargets, HttpServletRequest request, boolean isWindows, String username, String password)
	{
		super(request);
		setTableName("interfaceTable");
		// The bundle must be set before setColHeaders, which reads column labels from it.
		m_paRB = RacProvisioningUtil.getResourceBundle(request);
		setColHeaders();
		// Targets and the platform flag must be set before initializeInterfaces, which reads both.
		this.selectedTargets = selectedTargets;
		this.isWindows = isWindows;
		
		initializeInterfaces(request, username, password);
	}
	
	public void reInitInterfaces(List selectedTargets, HttpServletRequest request, String username, String password)
	{
		this.selectedTargets = selectedTargets;
		initializeInterfaces(request, username, password);
		log.debug("Reinitialized interfaces");
	}
	
  private void initializeInterfaces(HttpServletRequest request, String username, String password) 
	{
		 m_table.clear();
		 if (isWindows) 
		 {
			  // On Windows the host information is gathered by a job.
			  // If a job is already running, we don't submit another.
  		  if (!ProvisioningUtil.isNullOrEmpty(winJobId) && !hostInformationRetrieved)
        {
            log.debug("Windows host job currently running, so not submitting another job");
            return;
        }

        // On failure the job id becomes null, which sends control into the failure branch below.
        winJobId = ProvCommonWindowsHostInfoUtil.submitWindowsHostInformationJob(request, 
                        (String[]) selectedTargets.toArray(new String[1]), 
                        username, password);
					
        // Failed submission: the flags are marked retrieved, invalid and complete, so
        // isHostInformationRetrieved returns true at once without asking for a job status.
        if (winJobId == null)
        {
            log.info("Windows job submission failed");
					  hostInformationRetrieved = true;
						hostInformationValid = false;
						processingComplete = true;
        }
				else
				{
            log.info("Windows job submission succeeded");
					  // Successful submission: the flags are reset so that later calls to
					  // isHostInformationRetrieved poll this job.
					  hostInformationRetrieved = false;
						hostInformationValid = false;
						processingComplete = false;
				}  
		 }
		 else
		 {
			 
		  // Get interfaces from database
			List intfList = ProvCommonRACHostDAO.getRACHostInterfaceInfo(selectedTargets, request);
	      
	  	setInterfaces(intfList);
		 }
	}
	
	/**
	 * Each entry is a '#'-separated string: name#subnet#usage on Windows, and
	 * name#subnet#mask#usage elsewhere. An entry with fewer fields makes the index below throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setInterfaces(List intfList)
	{
		m_table.clear();
    String[] data = null;
		boolean privateIntSel = false;
		boolean publicIntSel = false;
    String usage = "";
    for (int i= 0; i < intfList.size(); i++)
    {
          log.debug("Adding interface: " + intfList.get(i));
					data = ((String)intfList.get(i)).split("#");
          if (isWindows)
          {
					    // The usage from the source is overwritten, so every loaded row starts at
					    // code 3. For example, "eth0#s#m#PUBLIC" is stored with usage "DO NOT
					    // USE", and the user must pick public or private.
					    data[2] = "DO NOT USE";
					}
					else
					{
					    data[3] = "DO NOT USE";
					}
					// updateTable is false, so no duplicate check runs; every loaded row is code 3
					// anyway.
					addInterface(data, false, false);
			
		}
		
		// Sorts ascending on column 0, the interface-name column set in setColHeaders.
		m_table.sort(0, true);

	}
	
	/**
	 * Adds a blank, editable row with no USAGE_VAL. saveTableData later fills in its name, subnet
	 * and code from the request.
	 */
	public void addDummyInterface()
	{
		DictionaryData aRow = new DictionaryData();
		aRow.put(INTERFACE_NAME, "");
		aRow.put(INTERFACE_SUBNET, "");
		aRow.put(INTERFACE_SUBNET_MASK, "");
		aRow.put(USAGE, "");
		aRow.put (DUMMY, true);
		
		m_table.addItem(aRow);
		
		// Pages forward so that the new row at the end of the table is visible.
		moveToLastPage();
	}
	
	/**
	 * Move the list to the last page
	 */
	public void moveToLastPage()
	{
		if (m_table == null)
		{
				return;
		}
	    // Advances the start by one block until the window covers the last row. For example, with
	    // max 25 and block 10 the start goes 0, 10, 20 and then stops, because 25 is not greater
	    // than 30.
	    while (m_table.getMax() > m_table.getStart() + m_table.getBlockSize())
			{
					m_table.setStart(m_table.getStart() + m_table.getBlockSize());
			}
	}
	/**
	 * data uses the same layout as in setInterfaces, and Windows rows get a single-space mask.
	 */
	public void addInterface(String[] data, boolean dummy, boolean updateTable)
	{
		String usageStr = "";
		DictionaryData aRow = new DictionaryData();
		aRow.put(INTERFACE_NAME, data[0]);
		aRow.put(INTERFACE_SUBNET, data[1]);
		if (this.isWindows)
		{
		    aRow.put(INTERFACE_SUBNET_MASK, " ");
		    aRow.put(USAGE, data[2]);
				usageStr = data[2];
		}
		else
		{
		    aRow.put(INTERFACE_SUBNET_MASK, data[2]);
		    aRow.put(USAGE, data[3]);
				usageStr = data[3];
		}
		// Matching ignores case: PUBLIC gives 1, PRIVATE gives 2, and any other text, including
		// "DO NOT USE", gives 3.
		int usage_val = ("PUBLIC".equalsIgnoreCase(usageStr) ? 1 : ("PRIVATE".equalsIgnoreCase(usageStr) ? 2 : 3));
		log.debug("Calculated usage_val: " + usage_val);
		aRow.put (USAGE_VAL, new Integer(usage_val));
		aRow.put (DUMMY, dummy);
		
		m_table.addItem(aRow);
		
		// When updateTable is true, the whole table is rescanned so that only the first PUBLIC row
		// and the first PRIVATE row in table order keep their usage. Later duplicates are demoted
		// to 3; for example, codes 1,2,1 become 1,2,3.
		if (!updateTable)
		{
			return;
		}
	  
		boolean privateIntSel = false;
		boolean publicIntSel = false;
    int usage = 0;
		for (int i = 0; i < m_table.getMax(); i++)
    {
        aRow = (DictionaryData)m_table.getActualItem(i);
        usage = ((Integer)aRow.selectValue(null, "usage_val")).intValue();
				
				if (usage == 2)
				{
					if (! privateIntSel)
					{
						privateIntSel = true;
					}
					else
					{
						updateUsage(i, 3);
					}
				}
				else if (usage == 1)
				{
					if (! publicIntSel)
					{
						publicIntSel = true;
					}
					else
					{
						updateUsage(i, 3);
					}
				}
    }
		
	}
	
	/**
	 * Out-of-range rows or codes are ignored silently. Otherwise the USAGE text and USAGE_VAL are
	 * updated together so they stay in step.
	 */
	public void updateUsage(int rowNum, int usage)
	{
	     if (rowNum < 0 || rowNum >= m_table.getMax())
			 {
			 		return;
				}
				
				if (usage < 1 || usage > 3)
				{
					  return;
				}
				
				DictionaryData aRow = (DictionaryData)m_table.getActualItem(rowNum);
        aRow.updateValue(null, "usage_val", new Integer(usage));
				String usageStr = "";
				if (usage == 1)
				{
            usageStr = "PUBLIC";
				}
				else if (usage == 2)
				{
					  usageStr = "PRIVATE";
				}
				else
				{
					  usageStr = "DO NOT USE";
				}

				aRow.updateValue(null, "usage", usageStr);
				
	}
	
	public void saveTableData(HttpServletRequest request)
	{
		if (readOnly)
		{
			return;
		}

	
        // The "<table>:length" parameter gives the number of rows posted for the visible page. If
        // it is missing, length stays 0 and nothing is updated; a non-numeric value throws
        // NumberFormatException.
        String lengthParam = getTableName() + ":length";
        String lengthStr = request.getParameter(lengthParam);
        String usage = "";
	
        int length = 0;

        if (lengthStr != null)
        {
            length = Integer.parseInt(lengthStr);
        }

        DictionaryData aRow = null;
				boolean dummy = false;
				String name = "";
				String subnet = "";
				log.debug("LengthParam, lengthStr: " + lengthParam + "," + lengthStr);
        // i runs over absolute row indices of the current page, while parameter suffixes use i
        // minus start. For example, with start 10, length 10 and max 15, rows 10 to 14 read
        // suffixes :0 to :4.
        for (int i = 0 + m_table.getStart(); i < length + m_table.getStart() && i < m_table.getMax(); i++)
        {
					  aRow = (DictionaryData)m_table.getActualItem(i);
						dummy = ((Boolean)aRow.selectValue(null, DUMMY)).booleanValue();
						// Only dummy rows take their name and subnet from the request; loaded rows
						// keep the values they came with.
						if (dummy)
						{
							  name = request.getParameter(getTableName() + ":" + INTERFACE_NAME + ":" + (i-m_table.getStart()));
							  subnet = request.getParameter(getTableName() + ":" + INTERFACE_SUBNET + ":" + (i-m_table.getStart()));
								aRow.updateValue(null, INTERFACE_NAME, name);
								aRow.updateValue(null, INTERFACE_SUBNET, subnet);
								log.debug("Set interface name, subnet: " + name + "," + subnet);
						}
						
            usage = request.getParameter(getTableName() + ":" + USAGE + ":" + (i - m_table.getStart()));

						log.debug("Retrieved usage from request: " + usage);
            if (usage != null)
            {
                // The posted value is the numeric option code. Codes outside 1-3 are dropped by
                // updateUsage, and duplicates are not demoted here.
                int value = Integer.parseInt(usage);
                updateUsage(i, value);
            }
        }
    }

    /**
     * Maps the usage text to a list of [name, subnet, Integer code]. Rows with empty usage, such
     * as untouched dummy rows, and DO NOT USE rows are skipped. If two rows share a usage, the
     * later row in table order wins.
     */
    public Map getSelectedInterfaces()
    {
        Map returnMap = new HashMap();

        DictionaryData aRow = null;
        String usage = "";
				String name = "";
				String subnet = "";
				List list = null;
				for (int i = 0; i < m_table.getMax(); i++)
        {
            aRow = (DictionaryData)m_table.getActualItem(i);
            name = (String)aRow.selectValue(null, INTERFACE_NAME);
            subnet = (String)aRow.selectValue(null, INTERFACE_SUBNET);
            usage = (String)aRow.selectValue(null, USAGE);
						if (!ProvisioningUtil.isNullOrEmpty(usage))
						{
               int usage_val = ((Integer)aRow.selectValue(null, USAGE_VAL)).intValue();
				       if (!usage.equals("DO NOT USE"))
							 {
			            list = new ArrayList();
                  list.add(name);
									list.add(subnet);
									list.add(new Integer(usage_val));
	
                  returnMap.put(usage, list);
							}

						}
					
        }
        return returnMap;
    }
		
    public void setColHeaders()
    {
		    // Defines three sortable columns: name, subnet and usage.
		    ColumnInfo[] colInfo = new ColumnInfo[3];
       
        String interfaceName = m_paRB.getString("INTERFACE_NAME");
				colInfo[0] = new ColumnInfo(interfaceName, new NamedStringComparator("INTERFACE_NAME"), true);
				String subnet = m_paRB.getString("LBL_SUBNET");
				colInfo[1] = new ColumnInfo(subnet, new NamedStringComparator("LBL_SUBNET"), true);
        String usage = m_paRB.getString("USAGE");
				colInfo[2] = new ColumnInfo(usage, new NamedStringComparator("USAGE"), true);
        
        m_table.setColumnInfo(colInfo);
    }
		
    public FirePartialAction getAddInterfaceEvent()
    {
        // Fires a partial page refresh that targets this table by name.
        return new FirePartialAction("ADD_INTERFACE_EVENT", true,
                                     new String[]{getTableName()});

    }

    public ListDataObjectList getInterfaceTypeList()
    {
        // Option values match the codes that updateUsage accepts, with DO NOT USE listed first.
        ListDataObjectList list = new ListDataObjectList();
				
        DictionaryData aRow = new DictionaryData();
        aRow.put("optionTxt", m_paRB.getString("DO_NOT_USE"));
        aRow.put("optionVal", new Integer(3));
        list.addItem(aRow);
				
        aRow = new DictionaryData();
        aRow.put("optionTxt", m_paRB.getString("INTERFACE_TYPE_PUBLIC"));
        aRow.put("optionVal", new Integer(1));
        list.addItem(aRow);

        aRow = new DictionaryData();
        aRow.put("optionTxt", m_paRB.getString("INTERFACE_TYPE_PRIVATE"));
        aRow.put("optionVal", new Integer(2));
        list.addItem(aRow);

        return list;
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }
	
	  public boolean isWindows()
		{
			  return isWindows;
		}
		
		public void setWindows(boolean isWindows)
		{
			  this.isWindows = isWindows;
		}
		protected void setInSessionDataMap(HttpServletRequest request, String key, Object object) {
		  // Expects the session map to be present under this key already.
		  HashMap sessionDataMap = (HashMap) RacProvisioningUtil.getFromSession(request,
					"RAC_112_SESSION_DATA_MAP");
			sessionDataMap.put(key,object);
		}
		
		/**
		 * Polls the Windows job. While the job is unfinished it returns false and leaves the flags
		 * alone, so the caller must call again on a later request.
		 */
		public boolean isHostInformationRetrieved(HttpServletRequest request)
	  {
		    if (hostInformationRetrieved)
				{
            return true;
				}

				boolean[] jobStatus = ProvCommonWindowsHostInfoUtil.getJobStatus(request, winJobId);
				// jobStatus[0] marks the job as finished and jobStatus[1] marks it as successful;
				// a finished but failed job leaves the result retrieved but invalid.
				if (jobStatus[0])
				{
            hostInformationRetrieved = true;
					  processingComplete = true;
						hostInformationValid = false;
						
						if  (jobStatus[1])
						{
								List jobOutputs = null;
            		jobOutputs = ProvCommonWindowsHostInfoUtil.getJobOutput(request, 
                      								(String[]) selectedTargets.toArray(new String[1]), 
                      								winJobId);
								hostInformationValid = true;
		            List docList = ProvCommonXMLUtil.parseXMLFiles(jobOutputs);
								setInSessionDataMap(request, "DOC_LIST", docList);
                // Only the first selected target's interfaces fill the table.
                List interfaceList = ProvCommonXMLUtil.
                                     getInterfaceList((String) selectedTargets.get(0), docList);
	
	              // A null list still counts as valid and retrieved, but the table is left as it
	              // was.
	              if (interfaceList == null)
                {
									  return hostInformationRetrieved;
                }
					      else
					      {
                   setInterfaces(interfaceList);
					
					      }

						}
	
				}
				
				return hostInformationRetrieved;
	  }
		
		public boolean isHostInformationValid()
		{
		    return hostInformationValid;
		}
		
		public void setProcessingComplete(boolean flag)
		{
	     processingComplete = flag;
		}
		
		/**
		 * This flag is false from a successful job submission until the job is seen to have
		 * finished.
		 */
		public boolean getProcessingComplete()
		{
			  return processingComplete;
		}
}
