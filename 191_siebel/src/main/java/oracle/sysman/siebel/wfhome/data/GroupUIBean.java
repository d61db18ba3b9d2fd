/*
 * Builds the tree of rows for an HGrid of Siebel workflow targets, plus its column headers and
 * formats. The constructor builds a root node for the enterprise from the request's target and
 * type parameters. Callers then feed servers and components through addNode and group rows through
 * addCompGroupList. prepareHGrid then turns them into nested maps, where each node keeps its
 * children in a list under NODES_KEY. The `componentGroup` field carries state between
 * prepareHGrid and addComponentNodes: it names the node that the current server's components are
 * attached to.
 */
package oracle.sysman.siebel.wfhome.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.EntUtil;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * <p> GroupUIBean contains the class for holding the values 
 * needed for Complex Tasks HTML Elements </p>
 * 
 */

public class GroupUIBean
{
    private static final Category s_log =
        Category.getInstance(GroupUIBean.class);
    
    // Key for the bean object under session.
    public static final String GROUP_UI_BEAN = "GROUP_UI_BEAN";

    // Static fields used by Utility Beans
    public static final String NODES_KEY = "nodes";
    public static final String COL_HDR_KEY = "COL_HDR_KEY";
    public static final String NODE_ID_KEY = "NODE_ID_KEY";
    public static final String NAME_COL_KEY = "NAME_COL_KEY";
    public static final String NAME_LINK_KEY = "NAME_LINK_KEY";
    public static final String TYPE_COL_KEY = "TYPE_COL_KEY";
    public static final String STATUS_COL_KEY = "STATUS_COL_KEY";
    public static final String CRRENT_TASKS_COL_KEY="CRRENT_TASKS_COL_KEY";
    public static final String RUNNING_MTS_COL_KEY="RUNNING_MTS_COL_KEY";
    public static final String MAX_MTS_COL_KEY="MAX_MTS_COL_KEY";
    public static final String TIME_COL_KEY="TIME_COL_KEY";
    public static final String ENABLE_SARM_COL_KEY="ENABLE_SARM_COL_KEY";
    public static final String CHECK_BOX_NAME_KEY = "CHECK_BOX_NAME_KEY";
    public static final String RENDER_CHECK_BOX_KEY = "RENDER_CHECK_BOX_KEY";
    public static final String CHECK_BOX_NAME_PREFIX = "CB_";
    public static final String INTERNAL_NAME_KEY = "INTERNAL_NAME_KEY";

    public static final String CHECK_BOX_STATE_CHANGE_EVENT = "CHECK_BOX_STATE_CHANGE_EVENT";

    // Partial action fired when a checkbox state changes
    private static final FirePartialAction CHECK_BOX_CHANGE_ACTION = new FirePartialAction( CHECK_BOX_STATE_CHANGE_EVENT, 
                                                                                            true, 
                                                                                            new String [] {NAME_COL_KEY, CHECK_BOX_NAME_KEY});
    
    private static final String COLON = ":";

    private static final String LENGTH = "length";

    private static final String ON = "on";
    

    private String hgridID= "wf_comp_hgrid";
    /**
     * Each element is a HashMap read by prepareHGrid through the keys SERVER_NAME, TARGET_NAME,
     * TARGET_TYPE and TARGET_STATUS.
     */
    public ArrayList groupDataList = null;
    

    // The values to be displayed in the HGrid
    private HashMap data;
/**
 * Set by prepareHGrid for each server, either to a new group node or to the server row itself,
 * before addComponentNodes reads it as the parent for component rows.
 */
HashMap componentGroup;
    // cached root map, for DOM usage
    private HashMap root;

    // cached request, for DOM usage
    private HttpServletRequest request;

    private PageInfo pageInfo;

    /**
     * The root is built right away, so the request must already carry the target and type
     * parameters that getRoot(request) reads.
     */
    public GroupUIBean( HttpServletRequest request )
    {
        this.request = request;
        data = new HashMap();
        getRoot();
       
    }

    public String getHgridID()
    {
        return hgridID;

    }

    /**
     * <p>Creates the column headers of the HGrid.</p>
     * @return
     */
    public ArrayList getColHeaders()
    {
        // Headers are matched to getColFormats by position, so the second header (status) gets
        // iconButtonFormat and the other five get textFormat. Adding or moving a header means
        // changing both lists together.
        ArrayList hdrs = new ArrayList();
        HashMap col = new HashMap();
        col.put( COL_HDR_KEY, EntUtil.getMessageString( request, "TYPE" ) );
        hdrs.add( col );
        col = new HashMap();
        col.put( COL_HDR_KEY, EntUtil.getMessageString( request, "STATUS" ) );
        hdrs.add( col );
        col = new HashMap();
col.put( COL_HDR_KEY,"Running Tasks");
hdrs.add(col);
col=new HashMap();
col.put( COL_HDR_KEY,"Running MTS");
hdrs.add(col);
col=new HashMap();
col.put( COL_HDR_KEY,"Max MTS");
hdrs.add(col);
col=new HashMap();
col.put( COL_HDR_KEY,"Time");
hdrs.add(col);

        return hdrs;
    }

    /**
     * Populates the formats for columns in the HGrid
     *
     * @return
     */
    public ArrayList getColFormats()
    {
        // Returns one format per header in getColHeaders, in the same order.
        ArrayList formats = new ArrayList();
        HashMap dat = new HashMap();
        dat.put( "columnDataFormat", "textFormat" );
        formats.add( dat );
        dat = new HashMap();
dat.put("columnDataFormat","iconButtonFormat");
formats.add(dat);
dat=new HashMap();
dat.put("columnDataFormat","textFormat");
formats.add(dat);
dat=new HashMap();
dat.put("columnDataFormat","textFormat");
formats.add(dat);
dat=new HashMap();
dat.put("columnDataFormat","textFormat");
formats.add(dat);
dat=new HashMap();
dat.put("columnDataFormat","textFormat");
formats.add(dat);
        return formats;
    }

    /**
     * Makes the First Column of the HGrid non-wrappable so that the
     * columns scroll horizontally if needed.
     *
     * @return
     */
    public HashMap getFirstColFormat()
    {
        // A single map that marks cells as not wrapping.
        HashMap dat = new HashMap();
        dat.put( "cellNoWrapFormat", Boolean.TRUE );
        return dat;
    }

    

    public HashMap getRoot()
    {
        // The root is built once and cached, so later calls return the same map, with the rows
        // that prepareHGrid added to it.
        if ( root == null )
        {
            root = new HashMap();
            root = getRoot(request);
        } // end of if ()
        
        return root;
    }
    
    /**
     * Unlike getRoot(), this builds a new, uncached map on every call. It looks up the workflow
     * info for the request's target and type, then labels the node with the enterprise name and
     * links it to that enterprise's home page.
     */
    public HashMap getRoot(HttpServletRequest request)
    {

	HashMap root = new HashMap();
        
        String targetName = request.getParameter("target");
        
        String targetType = request.getParameter("type");
        
        DictionaryData data = SiebelUtil.getWorkflowInfo(request, targetName, targetType);
        
        String siebelEnterprise = (String) data.selectValue(null, "enterprise");
        
	root.put( NAME_COL_KEY, siebelEnterprise );
	root.put( NAME_LINK_KEY, SiebelUtil.getHomePageURL(request, siebelEnterprise, "siebel_enterprise") );
	root.put( TYPE_COL_KEY, TargetMetricUtil.getLocalizedTargetTypeLabel( request, "siebel_enterprise" ) );
	// Marks the root as shown opened in the grid.
	root.put("expandable","expanded");

	
	return root;
    }
//---------------------------------------------------------------------------------------------
	public void addNode(String parentTargetName, GroupDataInfo infoObj)
		{
			// Servers are stored by target name. Any other type is attached to the server stored
			// under parentTargetName, so that server must be added first or data.get returns null.
			// A server with a name that is already stored replaces the earlier entry.
			if( infoObj.getTargetType().equals( "siebel_server" ) )
				{
					data.put(infoObj.getTargetName(), infoObj);
					s_log.debug("infoObj.getTargetType()******"+infoObj.getTargetType());
				}
			else
				{
					GroupDataInfo parentServerInfo = (GroupDataInfo) data.get(parentTargetName);
					parentServerInfo.addComponentDataInfo( infoObj );
				}
		}

	public void addCompGroupList(ArrayList compGroupList)
		{
			if(groupDataList==null)
				groupDataList =new ArrayList();
			// The bean keeps the caller's list object itself rather than a copy, so later changes
			// the caller makes to it are seen by prepareHGrid.
			groupDataList=compGroupList;
		}	
//---------------------------------------------------------------------------------------------	
	public ArrayList getAllServerNames()
		{
			// Only servers are put into data, so these are server target names, in HashMap
			// iteration order rather than the order they were added.
			ArrayList list = new ArrayList();
			
			for( Iterator iter = data.keySet().iterator(); iter.hasNext(); )
			{
				String serverTargetName = (String) iter.next();
				list.add( serverTargetName );
			}
			
			return list;
		}
//---------------------------------------------------------------------------------------------
public void prepareHGrid()
    {
	// For each server in data, builds a server row and optionally a group node under it, hangs the
	// server under the cached root, then adds component rows. addCompGroupList must be called
	// first, since groupDataList is read with no null check. Because root is cached, each call
	// appends another full set of server rows.
	NLSUtil.getBundle( SiebelMsg.class.getName(), request );
	
	int uniqueId = 0;
	String serverId = null;
        
        s_log.debug("data " + data.toString());
	for( Iterator iter = data.keySet().iterator(); iter.hasNext(); )
	{
		String serverTargetName = (String) iter.next();
                
                s_log.debug("serverTargetName------------ " + serverTargetName);

		GroupDataInfo serverInfo = (GroupDataInfo) data.get( serverTargetName );
		// Ids run "0", "1", … in HashMap iteration order, so a given server's id can vary with the
		// map's contents.
		serverId = String.valueOf( uniqueId++ );
                
               
		HashMap serverRow = new HashMap();
                
               
                s_log.debug("target "+serverInfo.getTargetName()
                           +"type  " + serverInfo.getTargetType());
		serverRow.put( NAME_COL_KEY, serverInfo.getTargetName());
		serverRow.put( NAME_LINK_KEY,
		SiebelUtil.getHomePageURL(request,serverTargetName, serverInfo.getTargetType()));
                s_log.debug("serverInfo.getTargetType()    " + serverInfo.getTargetType());
                s_log.debug("serverInfo.getTargetName()    " + serverInfo.getTargetName());
		String displayName = TargetMetricUtil.getLocalizedTargetTypeLabel( request, 
			                                                                   serverInfo.getTargetType() );
		s_log.debug("displayName "+displayName + "status  " 
                            + MetricUtil.getAvailShortIconDest( request, serverInfo.getCurrentAvailStatus() )
                           ); 			                                                                   
		serverRow.put( TYPE_COL_KEY, displayName);
		// The icon and the text label below come from the same availability code, so they stay
		// consistent.
		serverRow.put( STATUS_COL_KEY, MetricUtil.getAvailShortIconDest( request, serverInfo.getCurrentAvailStatus() ) );
serverRow.put("statusDesc",MetricUtil.getAvailabilityLabel( NLSUtil.getBundle( SDKUIMsg.class.getName(), 
			                                                                   request ), 
			                                              serverInfo.getCurrentAvailStatus() ));
		serverRow.put("expandable","expanded");
		
		//Iterate all groups
		
		HashMap groupData=new HashMap();
        
		// Of the groups whose SERVER_NAME matches, the last one wins. If none match, the server
		// is added without a group node and its components are placed directly under it.
		for(int i=0;i<groupDataList.size();i++){
			HashMap fetchGroup=(HashMap)groupDataList.get(i);
			// Each group row must have a SERVER_NAME value, because equals is called on it
			// directly.
			if(fetchGroup.get("SERVER_NAME").equals(serverInfo.getTargetName()))
			{
				groupData=fetchGroup;
			}
		}
		if(groupData.isEmpty())
		{
			// Making the server row the component parent is what puts the components straight
			// under the server when it has no group.
			componentGroup=serverRow;
			addChildToParent(root,serverRow);
			addComponentNodes(serverInfo,serverRow,serverId);
			continue;
		}
			
		String grpDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel( request, (String)groupData.get("TARGET_TYPE"));
                
                s_log.debug("groupTargetName    "+(String)groupData.get("TARGET_NAME"));
                s_log.debug("groupTargetType    "+(String)groupData.get("TARGET_TYPE"));
                s_log.debug("getHomePageURL    "+SiebelUtil.getHomePageURL(request,(String)groupData.get("TARGET_NAME"),
                                                            (String)groupData.get("TARGET_TYPE")));
s_log.debug("grpDisplayName)    "+grpDisplayName);	
s_log.debug("groupStatus)    "+ (String)groupData.get("TARGET_STATUS"));
		componentGroup=new HashMap();
componentGroup.put(NAME_COL_KEY,(String)groupData.get("TARGET_NAME"));
componentGroup.put(NAME_LINK_KEY,SiebelUtil.getHomePageURL(request,(String)groupData.get("TARGET_NAME"),
                                                            (String)groupData.get("TARGET_TYPE")));
componentGroup.put(TYPE_COL_KEY, grpDisplayName);
// TARGET_STATUS is kept as text and parsed here, and again for the label below; non-numeric text
// throws NumberFormatException.
componentGroup.put(STATUS_COL_KEY,MetricUtil.getAvailShortIconDest( request, 
		(Integer.parseInt((String)groupData.get("TARGET_STATUS")))));

componentGroup.put("statusDesc", MetricUtil.getAvailabilityLabel( NLSUtil.getBundle( SDKUIMsg.class.getName(), 
                                                                                request ), 
                                                              (Integer.parseInt((String)groupData.get("TARGET_STATUS")))));

componentGroup.put("expandable","expanded");
// add group node to server node and server node to root	   
addChildToParent(serverRow,componentGroup);
addChildToParent(root,serverRow);
addComponentNodes(serverInfo,serverRow,serverId);
}
}


//---------------------------------------------------------------------------------------------

private void addComponentNodes(GroupDataInfo parentInfo, HashMap serverRow, String serverId)
	{
		// A server with no components gets no child rows, and componentGroup is left as
		// prepareHGrid set it.
		HashMap components = parentInfo.getComponentMap();
		
		if( components == null )
			return;

		int uniqueId = 0;

		String compId = null;

		for( Iterator iter = components.values().iterator(); iter.hasNext(); )
			{
				GroupDataInfo compInfo = (GroupDataInfo) iter.next();

				HashMap compRow = new HashMap();
				compRow.put( NAME_COL_KEY, compInfo.getTargetName() );
				compRow.put( NAME_LINK_KEY,
				SiebelUtil.getHomePageURL(request,compInfo.getTargetName(), compInfo.getTargetType()));
				String displayName = TargetMetricUtil.getLocalizedTargetTypeLabel( request, 
			                                                                   compInfo.getTargetType() );s_log.debug("displayName    "+displayName); 																		
				compRow.put( TYPE_COL_KEY, displayName );
				// The icon comes from SiebelUtil.getImage applied to the raw status string, while
				// the label parses that same string as an availability code.
				compRow.put( STATUS_COL_KEY, SiebelUtil.getImage( compInfo.getStatus() ));
compRow.put("statusDesc",MetricUtil.getAvailabilityLabel( NLSUtil.getBundle( SDKUIMsg.class.getName(), 
			                                                                   request ), 
			                                              Integer.parseInt(compInfo.getStatus())));
s_log.debug("compInfo.getCurrentTasks()---------------- "+compInfo.getCurrentTasks());
compRow.put(CRRENT_TASKS_COL_KEY,compInfo.getCurrentTasks());
compRow.put(RUNNING_MTS_COL_KEY,compInfo.getRunningMTS());
compRow.put(MAX_MTS_COL_KEY,compInfo.getMaxMTS());
compRow.put(TIME_COL_KEY,compInfo.getTime());
// Component rows are leaves; they hold no NODES_KEY list.
compRow.put("expandable","no");
// Keeps the component's internal name on the row, separate from the displayed target name.
compRow.put(INTERNAL_NAME_KEY,compInfo.getInternalName());
s_log.debug("serverRow "+ serverRow + "compRow  "+compRow);
// Attaches to componentGroup, not serverRow, so the parent is whatever prepareHGrid chose for this
// server. serverRow is used here only for logging.
addChildToParent(componentGroup,compRow);

}
}
//---------------------------------------------------------------------------------------------
private static void addChildToParent(HashMap parentNode, HashMap childNode)
{	
	   // The child list is created on the first child and stored back under NODES_KEY. Children
	   // keep the order in which they are added.
	   ArrayList childList = (ArrayList)parentNode.get(NODES_KEY);
	   if( childList == null )
		   childList= new ArrayList();
	   childList.add(childNode);
	   parentNode.put(NODES_KEY,childList);		
}

/**
     * This method should be called from a Handler when a checkbox state
     * changes. After calling this method, fire partial event with 
     * ID == CHECK_BOX_STATE_CHANGE_EVENT
     *
     * @param request
     */
    public void saveSelectionState( HttpServletRequest request )
    {
        
        request.getSession();

	// Reads the cached root, so this works on the tree prepareHGrid built earlier. It returns at
	// once when no server rows exist and skips any server row without child nodes.
	ArrayList serverList = (ArrayList)root.get(NODES_KEY);
	
	if( serverList == null ||serverList.isEmpty() )
		return;  //No servers
	
	String checkBoxName = null;
	String checkBoxValue = null;
	
	int j= 0;
	for( Iterator iter = serverList.iterator(); iter.hasNext(); )
		{
			HashMap serverDataMap = (HashMap)iter.next();
			
			ArrayList compList = (ArrayList)serverDataMap.get(NODES_KEY);
			if( compList == null ||compList.isEmpty() )
				continue;  // no components
		}
    }


}
