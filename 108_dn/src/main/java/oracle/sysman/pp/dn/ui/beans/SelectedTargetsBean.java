package oracle.sysman.pp.dn.ui.beans;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pp.dn.ui.dao.HostTargetStatusDAO;
import oracle.sysman.pp.dn.ui.databeans.HostTargetStatusDataBean;
import oracle.sysman.pp.dn.ui.rb.DeleteNodeMsg;

import org.apache.log4j.Category;

/**
 * This class has APIs for the central table bean which holds the target specific
 * details for the selected nodes for node deletion. This bean is common for add 
 * nodes and delete nodes, hence the same class is used for both the workflows.
 */
public class SelectedTargetsBean extends ProvCommonBaseBean
{
  /**
   * @todo why is this static? it's used by only one method, so if this remains
   * make it a local variable.
   */
  private static final String addMoreNodesOnClickStr = 
                                  "openWindow(top, \"../page/rfs/postBackWithEvent$event=eventAddMoreNodes\"," +
                                  " \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
  
  private ResourceBundle dnRB;
  
  // holds the code referenced by onClick of the Add button
  private String addButtonOnClick;
  
  // This flag checks whether the buttons need to be disabled or not
  private boolean disableButtons = true;
  
  private static final int NO_OF_COL = 5;
  
  public static final String TABLE_BINDING_HOST_NAME    = "HOST_NAME";
  public static final String TABLE_BINDING_CRS          = "CRS";
  public static final String TABLE_BINDING_ASM          = "ASM";
  public static final String TABLE_BINDING_RAC          = "RAC";
  public static final String TABLE_BINDING_DELETION     = "DELETION";
  public static final String TABLE_BINDING_TMP_DIR      = "TMP_DIR";
  
  // Host name column of actual table
  public static final String PUB_HOST_NAME              = "pubHostName"; 
  // flag to indicate RAC databases are present on the node
  public static final String RAC_PRESENT                = "racPresent";
  
  // flag to indicate NO INFORMATION AVAILABLE
  public static final String RAC_NA                     = "racNA";
  
  // CRS status
  public static final String CRS_ICON                   = "crsIco";

  // ASM status
  public static final String ASM_ICON                   = "asmIco";
  
  // CRS tooltip
  public static final String CRS_ICON_TOOL_TIP          = "crsIcoToolTip";

  // ASM tooltip
  public static final String ASM_ICON_TOOL_TIP          = "asmIcoToolTip";
  
  // Number of RAC DBs UP
  public static final String RAC_UP                     = "racUp";
  
  // Number of RAC DBs DOWN
  public static final String RAC_DOWN                   = "racDown";
  
  // Number of RAC DBs UP tooltip
  public static final String RAC_UP_TOOL_TIP            = "racUpToolTip";
  
  // Number of RAC DBs DOWN tooltip
  public static final String RAC_DOWN_TOOL_TIP          = "racDownToolTip";
  
  // Flag for displaying number of RAC DBs UP
  public static final String RAC_UP_DISPLAY             = "racUpDisp";  
  
  // Flag for displaying number of RAC DBs DOWN
  public static final String RAC_DOWN_DISPLAY           = "racDownDisp";
  
  // RAC total
  public static final String RAC_TOTAL                  = "racTotal";
  
  // Check box for marking node for deletion
  public static final String MARKED_FOR_DELETION        = "markedForDeletion";
  
  // String used to construct the unique mask event from remove cluster icon
  public static final String EVENT_REMOVE_THIS_HOST     = "removeThisHost_";
  
  // Holds the selected node names
  public static String SELECTED_NODE_LIST               = "selectedNodes";
  
  // Holds the selected node names for this instance of the bean
  private String selectedNodeNames                      = SELECTED_NODE_LIST;
  
  // Constants used by the server table generator
  public static final String COL_LENGTH                 = ":length";
  public static final String COL_SELECTED               = ":selected";

  // Constant used for retrieving data from the central Table bean
  private static final String mTableName                = "hostTable";
  
  // Table to hold rows that are marked for deletion
  private GenDataObjectList m_rowsToDelete              = null;

  // Map to hold the constant target status
  private Map nodeTgtStatus                             = null;
  
  /**
  * flag indicating whether the JSP is showing the data 
  * for Input page or review page the deletion of nodes
  */
  private boolean review                                = false;
  
  /**
   * flag indicating whether the use as decided to disable the unmark buttons
   * for a cluster.
   */
  private boolean disableUnmark                         = false;
  
  // Logger instance for this class.
  private static Category LOGGER = Category.getInstance(SelectedTargetsBean.class);

  /**
   * Constructor for initializing the table headers and the resource bundle.
   */
  public SelectedTargetsBean(HttpServletRequest request )
  {
    super(request);
    // construct the delete Node resource bundle.
    String baseName = DeleteNodeMsg.class.getName();
    dnRB    = NLSUtil.getBundle(baseName, request);
  // This list is reused by getRowsToDelete, which clears and refills it on each call instead of
  // allocating a new one.
  m_rowsToDelete = new GenDataObjectList(true, 0x000a);
    setColHeaders();
  }

  /**
   * Method used to retrieve the constant target status. This method is used in the first
   * page of Delete cluster workflow.Constant target status refers to the status of the hosts ,
   * CRS , ASM , RAC targets. By constant it
   * means that it does not change during the entire node delete workflow. Hence no need to re 
   * query this data in the subsequent pages.
   */
  public void getTargetStatus(HttpServletRequest request)
  {
    Connection conn = null;
    
    try
    {
      // Retrieve data here. Cache it in a map for repeated use
      conn = ProvCommonUtil.getConnection(request);
      // The map is kept on the bean and reused by every later setTargetStatusInfo call; when this
      // method is not called it stays null and every node shows unknown status and no RAC
      // databases.
      nodeTgtStatus =  HostTargetStatusDAO.getTargetStatus(conn);
    }
    finally
    {
      // Runs even when the query throws, so the connection is released on both paths.
      JDBCUtil.close(conn);
    }
  }

  /**
   * Method used to set column headers.
   */
  @Override
  public void setColHeaders()
  {
    // The array size must match the five columns filled below; adding a column means raising
    // NO_OF_COL too.
    ColumnInfo colInfo[] = new ColumnInfo[NO_OF_COL];   

    colInfo[0] = new ColumnInfo(dnRB.getString(TABLE_BINDING_HOST_NAME),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[1] = new ColumnInfo(dnRB.getString(TABLE_BINDING_CRS),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[2] = new ColumnInfo(dnRB.getString(TABLE_BINDING_ASM),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[3] = new ColumnInfo(dnRB.getString(TABLE_BINDING_RAC),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[4] = new ColumnInfo(dnRB.getString(TABLE_BINDING_DELETION),new NamedStringComparator("PLATFORM_KEY"),true);
    
    // m_table must already exist here, since the constructor calls this method right after
    // super(request).
    m_table.setColumnInfo(colInfo);  
  }
 
  /**
   * Stores the list of selected node names.
   */
  public void setSelectedNodeNames(String nodeList)
  {
    // The value is held per instance of the bean rather than in the static SELECTED_NODE_LIST.
    selectedNodeNames = nodeList;
  }

  /**
   * Method for returning the nodes that have been selected 
   */
  public String getSelectedNodeNames() 
  {
    return selectedNodeNames;
  }

  /**
   * Method for adding the given node names to the Table bean.
   * @param nodeList List of source nodes
   */
  public void addNodesToAvailableNodeList( List nodeList )
  {
    DictionaryData aRow = null;

    // Only names not yet in the table are added, compared without regard to case, so a name
    // repeated in nodeList is added once.
    for(int i = 0; i < nodeList.size(); i++)
    {
      String nodeName = (String)nodeList.get(i);
      // Add node only if not already present in the node list
      if( !nodeAlreadyPresent(nodeName) )
      {
        aRow = new DictionaryData();
        // setting rowSelected to false as null causes the checkbox by default to be checked
        aRow.put("rowSelected", Boolean.FALSE);
        aRow.put(PUB_HOST_NAME, (String)nodeList.get(i));
        setTargetStatusInfo(aRow, nodeName);
        // Rows added here start marked for deletion, unlike rows from setData, which start
        // unmarked.
        aRow.put(MARKED_FOR_DELETION, Boolean.TRUE);
        m_table.addItem( aRow );
     }
    }
  }
  
  /**
   * Overloaded method which calls another overloaded method with value of forceCrsStatus
   * as false.
   */  
  private void setTargetStatusInfo(DictionaryData dd, String nodeName)
  {
    setTargetStatusInfo(dd, nodeName, false);
  }

  /**
   * This method is do a get on the map of constant target status if the map is non empty.
   * Else all fields would be set to status and values as unknown.
   */
  private void setTargetStatusInfo(DictionaryData dd, String nodeName, boolean forceCrsStatus)
  {
    String crsStatus    = getCrsStatus(nodeTgtStatus, nodeName);
    String asmStatus    = getAsmStatus(nodeTgtStatus, nodeName);
    int    racUp        = getRacUpStatus(nodeTgtStatus, nodeName);
    int    racDown      = getRacDownStatus(nodeTgtStatus, nodeName);
    
    LOGGER.debug("setTargetStatusInfo info for node: " + nodeName);
    LOGGER.debug("CRS status: " +  crsStatus);
    LOGGER.debug("ASM status: " +  asmStatus);
    LOGGER.debug("RAC status: " +  (racUp != 0 || racDown != 0));
    LOGGER.debug("Count of RAC instances active on node: " + racUp );
    LOGGER.debug("Count of RAC instances inactive on node: " + racDown);
    
    // if no CRS target exists on this node then mark CRS status down so that removing this node is not an issue
    if(forceCrsStatus && "STATUS_UNKNOWN".equals(crsStatus))
    {    
      crsStatus = "STATUS_DOWN";
    }

    // RAC_PRESENT and RAC_NA are always opposites: a node with 0 up and 0 down databases counts as
    // having none, even if its map holds databases in other states.
    dd.put(RAC_PRESENT,(Boolean)(racUp != 0 || racDown != 0));
    dd.put(RAC_NA,(Boolean)(racUp == 0 && racDown == 0));
    dd.put(CRS_ICON,getStatusIcon(crsStatus));
    dd.put(ASM_ICON,getStatusIcon(asmStatus));
    dd.put(CRS_ICON_TOOL_TIP,getStatusToolTip(crsStatus));
    dd.put(ASM_ICON_TOOL_TIP,getStatusToolTip(asmStatus));
    dd.put(RAC_UP,"" + racUp );
    dd.put(RAC_DOWN,"" + racDown );
    dd.put(RAC_UP_TOOL_TIP,getRacUpNames(nodeTgtStatus, nodeName));
    dd.put(RAC_DOWN_TOOL_TIP,getRacDownNames(nodeTgtStatus, nodeName));
    dd.put(RAC_UP_DISPLAY,new Boolean(racUp != 0));
    dd.put(RAC_DOWN_DISPLAY,new Boolean(racDown != 0));
    // The total counts only up and down databases; for 2 up and 1 down it is "3", and any other
    // status is left out.
    dd.put(RAC_TOTAL,"" + (racUp + racDown));
  }

  /**
   * Method for getting the path of the icon that indicates the status of
   * ASM / CRS module of which the status is passed
   * Checking done here is address syntax warnings by direct comparison with
   * String.
   */
  private String getStatusIcon(String status)
  {
    // A null or unrecognised status, including STATUS_UNKNOWN, falls through to the unavailable
    // icon.
    return "STATUS_UP".equals(status)   ?   "/em/images/up.gif"       :
           "STATUS_DOWN".equals(status) ?   "/em/images/down.gif" :
                                      "/em/images/unavailableind_status.gif";
    
    
  }
  /**
   * Method for getting the tooltip that displays the ASM/CRS status of
   * the module for which the status is passed
   * Checking done here is address syntax warnings by direct comparison with
   * String.
   */
  private String getStatusToolTip(String status)
  {
    // Same fall-through as getStatusIcon: anything other than up or down gets the STATUS_NA text.
    return "STATUS_UP".equals(status)   ?   dnRB.getString("STATUS_UP") :
           "STATUS_DOWN".equals(status) ?   dnRB.getString("STATUS_DOWN") :
                                      dnRB.getString("STATUS_NA");
  }
        
  /**
   * Method for setting the CRS status if target exists
   */
  private String getCrsStatus(Map nodeTgtStatus, String nodeName)
  {
    // A node missing from the map, or a null map, gives STATUS_UNKNOWN, which setTargetStatusInfo
    // may turn into STATUS_DOWN.
    return (nodeTgtStatus != null) && nodeTgtStatus.containsKey(nodeName) ?
            ((HostTargetStatusDataBean)nodeTgtStatus.get(nodeName)).getCrsStatus() : 
            "STATUS_UNKNOWN";
  }
    
  /**
   * Method for setting the ASM status if target exists
   */
  private String getAsmStatus(Map nodeTgtStatus, String nodeName)
  {
    return (nodeTgtStatus != null) && nodeTgtStatus.containsKey(nodeName) ?
            ((HostTargetStatusDataBean)nodeTgtStatus.get(nodeName)).getAsmStatus() :
            "STATUS_UNKNOWN";
  }
    
  /**
   * Method for setting the RAC status if target exists. This is the UP count
   */
  private int getRacUpStatus(Map nodeTgtStatus, String nodeName)
  {
    int count = 0;
    if( (nodeTgtStatus != null) && nodeTgtStatus.containsKey(nodeName))
    {
      Map racStatus =((HostTargetStatusDataBean)nodeTgtStatus.get(nodeName)).getRacStatuses();
      if((racStatus != null) && (!racStatus.isEmpty()) )
      {
        Iterator ite = racStatus.values().iterator();
        while(ite.hasNext())
        {
          String status = (String)ite.next();
          // Only exact STATUS_UP matches count; null and other statuses are skipped.
          if( "STATUS_UP".equals(status) )
          {
            count++;
          }
        }
      }
    }
    return count;
  }
    
  /**
   * Method for setting the RAC UP DBs names
   */
  private String getRacUpNames(Map nodeTgtStatus, String nodeName)
  {
    return getRacNamesWithStatus(nodeTgtStatus, nodeName, "STATUS_UP");
  }
  
  /**
   * Method for setting the RAC DOWN DBs names
   */
  private String getRacDownNames(Map nodeTgtStatus, String nodeName)
  {
    return getRacNamesWithStatus(nodeTgtStatus, nodeName, "STATUS_DOWN");
  }
  
  /**
   * Method for returning a comma separated String of the Rac database names
   * having the given status
   */
  private String getRacNamesWithStatus(Map nodeTgtStatus, String nodeName, String refStatus)
  {
    String racNames = "";
    // A null refStatus gives an empty string rather than a failure.
    if((nodeTgtStatus != null) && nodeTgtStatus.containsKey(nodeName) && (refStatus != null))
    {
      Map racStatus = ((HostTargetStatusDataBean)nodeTgtStatus.get(nodeName)).getRacStatuses();
      if((racStatus != null) && (!racStatus.isEmpty()) )
      {
        Iterator ite = racStatus.keySet().iterator();

        while(ite.hasNext())
        {          
          String aRacName = (String)ite.next();
          String status   = (String)racStatus.get(aRacName);
          
          LOGGER.debug("RAC database: " + aRacName + " has status: " + status + " on node: " + nodeName );
          
          if(refStatus.equals(status) )
          {
            // Names join in map iteration order; for databases A and B both matching the result is
            // "A, B", and with no match it is "".
            racNames = racNames.equals("") ?
                       aRacName:
                       racNames + ", " + aRacName;
          }
        }
      }
    }
    return racNames;
  }
  
  /**
   * Method for setting the RAC status if target exists. This gives the
   * DOWN count
   */
  private int getRacDownStatus(Map nodeTgtStatus, String nodeName)
  {
    int count = 0;
    if( (nodeTgtStatus != null) && nodeTgtStatus.containsKey(nodeName) )
    {
      Map racStatus =((HostTargetStatusDataBean)nodeTgtStatus.get(nodeName)).getRacStatuses();      
      if((racStatus != null) && (!racStatus.isEmpty()) )
      {
        Iterator ite = racStatus.values().iterator();
        while(ite.hasNext())
        {
          String status = (String)ite.next();
          if( "STATUS_DOWN".equals(status) )
          {
            count++;
          }
        }
      }
    }
    return count;
  }      

  /**
   * Method to retrieve the rows marked for deletion.
   * This method is called from the server table generator, and hence needs
   * to be efficient.
   */
  public DataObjectList getRowsToDelete()
  {
    m_rowsToDelete.clear();
    
    DictionaryData aRow = null;
    
    // Rebuilt from scratch on every call by clearing the shared list and rescanning the whole
    // table, so its contents always follow the current marks; callers must not hold onto the
    // returned list across a later call.
    for(int i = 0; i < m_table.getMax(); i++)
    {
      aRow = (DictionaryData)m_table.getActualItem(i);
      
      // Every row must carry a Boolean under MARKED_FOR_DELETION; a row without one fails here on
      // unboxing. All rows added by this class set it.
      boolean markedForDelete =((Boolean) aRow.selectValue(null, MARKED_FOR_DELETION)).booleanValue();
       
      if(markedForDelete)
      {
        m_rowsToDelete.addItem(aRow);
      } 
    }
    return m_rowsToDelete;
  }

  /**
   * This method is used to update the selected values of multiple check boxes.
   * The values of these check boxes are retrieved from the request.
   * 
   * first check for number of rows on which to operate. Sometimes this can be set 
   * to zero, and values for the checkbox would not come at all. This leads to an error
   * during trigger of the event.
   */
  public void updateMulSelValues(HttpServletRequest request)
  {   
    String lengthParam = mTableName + COL_LENGTH;
    
    String lengthStr = request.getParameter(lengthParam);
    
    int length = 0;
    
    if(lengthStr != null)
    {
      // A non-numeric length parameter throws NumberFormatException out of this method; a missing
      // one leaves length at 0, so no checkbox is touched.
      length = Integer.parseInt(lengthStr);
    }
    
    // skip this block if the table has fewer rows than the request reports
    if(m_table.getMax() >= length)
    {
      for(int tableLen = 0; tableLen < length; tableLen++)
      {
        String selParam = mTableName + COL_SELECTED + ":" + tableLen;
		
	String selected = request.getParameter(selParam);
	
	Boolean selVal = Boolean.FALSE;
	
	// An unchecked checkbox is not posted at all, so absence of the parameter is what means false;
	// the posted value itself is never read.
	if(selected != null)
	{
	  selVal = Boolean.TRUE;
        }
        // get the actual row from the LOV control
        DictionaryData aRow =(DictionaryData) m_table.getActualItem(tableLen);
        // put either true or false
        aRow.put("rowSelected", selVal);
      }
    } 
  }

  /**
   * Method for determining if the node is already present in the available
   * list for deletion.
   */
  public boolean nodeAlreadyPresent(String nodeName)
  {
    DictionaryData aRow = null;
    
    for( int i = 0; i < m_table.getMax(); i++)
    {
      aRow = (DictionaryData)m_table.getActualItem(i);
      // Throws if nodeName is null or a row has no host name as a String.
      if(nodeName.equalsIgnoreCase((String)aRow.selectValue(null, PUB_HOST_NAME)))
      {
        return true;
      }
    }
    return false;
  }
  
  
  /**
   * Setter for Add button JS
   */
  public void  setAddButtonOnClick(String addButtonOnClick)
  {
    this.addButtonOnClick = addButtonOnClick;
  }
  
  
  /**
   * Getter for Add button JS
   */
  public String getAddButtonOnClick()
  {
    return addButtonOnClick ;
  }
  
  /**
   * Setter for disabling the buttons
   */
  public void setDisableButtons(boolean disableButtons)
  {
    this.disableButtons = disableButtons ;
  }
  
  
  /**
   * Getter for disabling the buttons
   */
  public boolean getDisableButtons()
  {
    return disableButtons ;
  }


  /**
   * This method sets the data in the Table with the list of available nodes.
   * Its methods required purely for convenience. Actually one step higher
   * one could merge the getTargetStatus() & queryAvailNodeList (FormBean)
   * to get the data for the table in the correct form and set it here.
   * 
   * Actually the logic for setTargetStatus should go in the dao from HostTargetStatus
   * In any case this is just an exercise of convenience, and not required 
   * functionality wise.
   */ 
  public void setData( List availableNodeList )
  {
    LOGGER.debug( "SelectedTargetsBean.setData : Method Entry" );
    DictionaryData aData = null;
    
    Iterator ite = availableNodeList.iterator() ;
    
    // The table is emptied first, so this replaces all rows, including any marks made earlier.
    m_table.clear();
    
    while(ite.hasNext())
    {
      String hostName =(String) ite.next();
      // Null entries in the list are skipped, so the table can end up shorter than the list.
      if(hostName != null)
      {
        aData = new DictionaryData();
        aData.put( PUB_HOST_NAME, hostName);
        // an unknown CRS status is shown as down
        setTargetStatusInfo(aData, hostName, true);
        aData.put(MARKED_FOR_DELETION, Boolean.FALSE);
        aData.put(TABLE_BINDING_TMP_DIR,"/tmp");
        m_table.addItem( aData );
      }
    }
   
   // Sorting by column 0 orders rows by host name; the row indexes used by updateMulSelValues
   // follow this order.
   m_table.sort( 0 );
  
   LOGGER.debug( "SelectedTargetsBean.setData : Method Exit" );
  } 

  /**
   * Method for returning the List of nodes marked for deletion
   */
   public List getSelectedNodeList()
   {
     LOGGER.debug( "SelectedTargetsBean.getSelectedTargetsList : Method Entry" );
     List retList   = new ArrayList();
     DictionaryData aRow = null;
     boolean markedForDelete = false;
     
     for(int i =0; i < m_table.getMax(); i++)
     {
       aRow = (DictionaryData)m_table.getActualItem(i);
       markedForDelete = ((Boolean)aRow.selectValue(null, MARKED_FOR_DELETION)).booleanValue();
       if(markedForDelete)
       {
         // Names come back in table order, not in the order they were marked.
         retList.add((String)aRow.selectValue(null, PUB_HOST_NAME));
       }
     }
     LOGGER.debug( "SelectedTargetsBean.getSelectedTargetsList : Method Exit" );
     return retList;
   }
  
   /**
   * Method for returning the List of nodes available for deletion
   */
   public List getAvailableNodeList()
   {
     LOGGER.debug( "SelectedTargetsBean.getSelectedTargetsList : Method Entry" );
     List retList   = new ArrayList();
     DictionaryData aRow = null;

     for(int i =0; i < m_table.getMax(); i++)
     {
       aRow = (DictionaryData)m_table.getActualItem(i);
       retList.add((String)aRow.selectValue(null, PUB_HOST_NAME));
     }
     LOGGER.debug( "SelectedTargetsBean.getSelectedTargetsList : Method Exit" );
     return retList;
   }

   /**
   * Method for retrieving the work dir of the given target
   */
   public String getWorkDirForSelTarget(String hostName)
   {
     // Looks the row up by the TABLE_BINDING_HOST_NAME key, while the rows built here store the
     // name under PUB_HOST_NAME.
     return getColumnValue(TABLE_BINDING_HOST_NAME, hostName, TABLE_BINDING_TMP_DIR);
   }
   
  /**
   * This method unmarks all rows for deletion
   */
  public void unmarkAll()
  {
    DictionaryData aRow = null;
    for(int i = 0; i < m_table.getMax(); i++)
    {
      aRow = (DictionaryData)m_table.getActualItem(i);
      aRow.updateValue(null, MARKED_FOR_DELETION, Boolean.FALSE);
    }
  }

  /**
   * This method marks the rows that are selected for deletion, using the
   * rowSelected value of each row, and clears the selection.
   */
  public void markForDelete()
  {
    DictionaryData aRow = null;
    
    for(int i = 0; i < m_table.getMax(); i++)
    {
      aRow = (DictionaryData)m_table.getActualItem(i);
      
      // Every row must hold a Boolean under "rowSelected"; the rows built by setData and
      // setSelectedNodeList do not set it, so this would fail on them until updateMulSelValues has
      // run.
      boolean selected = ((Boolean)aRow.selectValue(null, "rowSelected")).booleanValue();
      
      if(selected)
      {
        // Marking also clears the selection, so a second click does nothing to rows already
        // handled.
        aRow.updateValue(null, MARKED_FOR_DELETION, Boolean.TRUE);
        aRow.updateValue(null, "rowSelected", Boolean.FALSE);
      }
    }
  }
  
  /**
   * Iterate through the table and check whether any of the rows
   * present in the Table is there in the list. Only then mark/unmark it for deletion.
   * Nodes of the list not present in the table are added as marked rows.
   */
  public void  setSelectedNodeList(List nodeList)
  {
    DictionaryData aRow = null;
    String hostName     = null;
    
    for(int i = 0; i < m_table.getMax(); i++)
    {
      aRow = (DictionaryData)m_table.getActualItem(i);
      hostName      = (String)aRow.selectValue(null, PUB_HOST_NAME);
      // The match here is case-sensitive, unlike nodeAlreadyPresent, so a name that differs only
      // in case is added again as a new row.
      if(nodeList.contains(hostName))
      {
        aRow.updateValue(null, MARKED_FOR_DELETION, Boolean.TRUE);
        // Matched names are taken out of the caller's list, so the list is changed and what is
        // left is only the names not found in the table.
        nodeList.remove(hostName);
      }
      else
      {
        aRow.updateValue(null, MARKED_FOR_DELETION, Boolean.FALSE);
      }
    }
    
    // add any remaining names to the end of the table.
    if(!nodeList.isEmpty())
    {
      for(int i = 0; i < nodeList.size(); i++)
      {
        hostName    =(String)nodeList.get(i);
        // These appended rows carry no status icons and no rowSelected value.
        aRow = new DictionaryData();
        aRow.put(PUB_HOST_NAME, hostName);
        aRow.put(MARKED_FOR_DELETION, Boolean.TRUE);
        aRow.put(TABLE_BINDING_TMP_DIR,"/tmp");
        m_table.addItem(aRow);
      }
    }
    
  }
  
  /**
   * Clears the mark on every selected row and clears its selection; like markForDelete it needs
   * "rowSelected" set on every row.
   */
  public void unmark()
  {
    DictionaryData aRow = null;
    
    for(int i = 0; i < m_table.getMax(); i++)
    {
      aRow = (DictionaryData)m_table.getActualItem(i);
      boolean selected = ((Boolean)aRow.selectValue(null, "rowSelected")).booleanValue();
      if(selected)
      {
        aRow.updateValue(null, MARKED_FOR_DELETION, Boolean.FALSE);
        aRow.updateValue(null, "rowSelected", Boolean.FALSE);
      }
    }
  }

  
  /**
   * This method marks all rows for deletion
   */
  public void markAll()
  {
    DictionaryData aRow = null;
    for(int i = 0; i < m_table.getMax(); i++)
    {
      aRow = (DictionaryData)m_table.getActualItem(i);
      aRow.updateValue(null, MARKED_FOR_DELETION, Boolean.TRUE);
    }
  }
  
  /**
   * string returned here goes into the onClick handler of the 
   * mark for delete buttons.
   * all of the methods below use the fire partial action mechanism
   * to wrap all table operations within one object
   */
  public FirePartialAction getMarkForDeleteOnClickStr()
  {
    // Each action posts its event and refreshes only the hostTable component, so the page is
    // updated partially.
    return new FirePartialAction( "eventMarkForDelete", true, new String[]{mTableName}) ;
  }

  /**
   * string returned here goes into the onClick handler of the unmark 
   * buttons
   */
  public FirePartialAction getUnmarkOnClickStr()
  {
    return new FirePartialAction( "eventUnmark", true, new String[]{mTableName}) ;
  }

  /**
   * string returned here goes into the onClick handler of the markAll
   * buttons
   */ 
  public FirePartialAction getMarkAllOnClickStr()
  {
    return new FirePartialAction( "eventMarkAll", true, new String[]{mTableName}) ;
  }

  /**
   * string returned here goes into the onClick handler of the unmark all 
   * buttons
   */
  public FirePartialAction getUnmarkAllOnClickStr()
  {
    return new FirePartialAction( "eventUnmarkAll", true, new String[]{mTableName}) ;
  }

  /**
   * Method for returing the Server URL in order
   * to post the add more nodes event. This server URL will
   * be directly embedded into the OnClick of HiddenFormBean
   * with JS function
   */
  public String getAddMoreNodesOnClickStr()
  {
    // The returned script opens a dialog window that posts eventAddMoreNodes back to the server.
    return addMoreNodesOnClickStr;
  }

  public String getMTableName()
  {
    return mTableName;
  }

  public boolean isReview()
  {
    return review;
  }
  
  public boolean isNotReview()
  {
    return !review;
  }

  public void setReview( boolean bool )
  {
    review = bool;
  }

  /**
   * this method returns the list that needs to be iterated over by
   * the server table generator
   */
  public DataObjectList getRows()
  {
   // The input page shows every row, while the review page shows only the rows marked for
   // deletion.
   if( !review )
   {
   return m_table;
   }
   else
   {
   return getRowsToDelete();
   }
  }

  public void setDisableUnmark(boolean disableUnmark)
  {
    this.disableUnmark = disableUnmark;
  }
  
  
  public boolean isDisableUnmark()
  {
    // Unmark buttons are disabled when either flag is set, so clearing disableUnmark alone does
    // not enable them while disableButtons is true.
    return disableUnmark || disableButtons;
  }
}
