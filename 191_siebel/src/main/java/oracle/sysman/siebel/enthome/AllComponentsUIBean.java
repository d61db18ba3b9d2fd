package oracle.sysman.siebel.enthome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.util.EntUtil;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * Builds the row maps for the all-components tree grid: one root node from the request, one node
 * per server under it, and each server's components under that server. Child rows hang off a node
 * under NODES_KEY.
 */
public class AllComponentsUIBean
{
    // Get a category for logging
    private static final Category s_log = Category
            .getInstance(AllComponentsUIBean.class);

    // Keys for properties in the backing bean

    /**
     * Backing Bean name
     */
    public static final String ALL_COMP_UI_BEAN              = "ALL_COMP_UI_BEAN";

    /**
     * Key for top level hgrid nodes list. All other nodes are stored as a "nodes"
     * property for various nodes
     */
    public static final String NODES_KEY                     = "nodes";

    /**
     * Column key for header columns
     */
    public static final String COL_HDR_KEY                   = "COL_HDR_KEY";

    /**
     * Key for the node identifier for the node
     */
    public static final String NODE_ID_KEY                   = "NODE_ID_KEY";

    /**
     * Key for the property of a component name
     */
    public static final String NAME_COL_KEY                  = "NAME_COL_KEY";

    /**
     * Key for the link for name
     */    
    public static final String NAME_LINK_KEY      = "NAME_LINK_KEY";
    
    /**
     * Key for the type column
     */
    public static final String TYPE_COL_KEY                  = "TYPE_COL_KEY";

    /**
     * Key for the status column
     */
    public static final String STATUS_COL_KEY                = "STATUS_COL_KEY";

    /**
     * Key for the link for status
     */    
    public static final String STATUS_LINK_KEY      = "STATUS_LINK_KEY";
    
    /**
     * Key for the running task column
     */
    public static final String CRRENT_TASKS_COL_KEY          = "CRRENT_TASKS_COL_KEY";

    /**
     * Key for the running MTS column
     */
    public static final String RUNNING_MTS_COL_KEY           = "RUNNING_MTS_COL_KEY";

    /**
     * Key for the max MTS column
     */
    public static final String MAX_MTS_COL_KEY               = "MAX_MTS_COL_KEY";

    /**
     * Key for the time column
     */
    public static final String TIME_COL_KEY                  = "TIME_COL_KEY";

    /**
     * Key for the Enable SARM column
     */
    public static final String ENABLE_SARM_COL_KEY           = "ENABLE_SARM_COL_KEY";

    /**
     * Key for the Check Box Name
     */
    public static final String CHECK_BOX_NAME_KEY            = "CHECK_BOX_NAME_KEY";

    /**
     * Key for the property of whether the checkbox should be rendered
     */
    public static final String RENDER_CHECK_BOX_KEY          = "RENDER_CHECK_BOX_KEY";

    /**
     * Key for the checkbox uinque id prefix.
     */
    public static final String CHECK_BOX_NAME_PREFIX         = "CB_";

    /**
     * Internal name of the component
     */
    public static final String INTERNAL_NAME_KEY             = "INTERNAL_NAME_KEY";

    /**
     * Constants for actions on the components
     */
    public static final String CHECK_BOX_STATE_CHANGE_EVENT  = "CHECK_BOX_STATE_CHANGE_EVENT";

    /**
     * Partial action fired when a check box changes state
     */
    private static final FirePartialAction CHECK_BOX_CHANGE_ACTION = new FirePartialAction(
            CHECK_BOX_STATE_CHANGE_EVENT, true, new String[] { NAME_COL_KEY,
                    CHECK_BOX_NAME_KEY });

    /**
     * Contants for use by this class
     */
    private static final String COLON   = ":";
    private static final String LENGTH  = "length";
    private static final String ON      = "on";
    
    /**
     * Unique id for the H-Grid.
     */
    private String              hgridID = "all_comp_hgrid";

    /**
     * Map to contain the Data for the beans
     */
    private HashMap             data;
    /**
     * Top grid node, built lazily by getRoot(). prepareHGrid adds server rows to it and
     * saveSelectionState reads them back.
     */
    private HashMap             root;
    
    /**
     * Request Object
     */
    private HttpServletRequest  request;

    /**
     * Page Information object
     */
    private PageInfo            pageInfo;
    private ServletContext context;

    /**
     * Constructor
     * 
     * @param p_request
     *            request object that is built to create the data
     */
    public AllComponentsUIBean(HttpServletRequest p_request)
    {
        // get the request object
        this.request = p_request;
        
        // Kept so that prepareHGrid and addComponentNodes can build the availability page links.
        context = request.getSession().getServletContext();

        // Intialize the data map
        data = new HashMap();

        // Intialize the root;
        getRoot();
    }

    /**
     * Method to return the Hgrid Id.
     * 
     * @return String
     */
    public String getHgridID()
    {
        return hgridID;
    }

    /**
     * Method to return an Array of the headerColumns that are configured for
     * the Tree Grid.
     * 
     * @return ArrayList
     */
    public ArrayList getColHeaders()
    {
        // The headers must stay in the same order and count as the formats from getColFormats, six
        // of each. The second column holds the status icon.
        ArrayList hdrs = new ArrayList();

        // add a records with the key "COL_HDR_KEY"
        HashMap col = new HashMap();
        // Only the type and status headers are localized. The other four are fixed English text.
        col.put(COL_HDR_KEY, EntUtil.getMessageString(request, "TYPE"));
        hdrs.add(col);

        // add a records with the key "COL_HDR_KEY"
        col = new HashMap();
        col.put(COL_HDR_KEY, EntUtil.getMessageString(request, "STATUS"));
        hdrs.add(col);

        // add a records with the key "COL_HDR_KEY"
        col = new HashMap();
        col.put(COL_HDR_KEY, "Running Tasks");
        hdrs.add(col);

        // add a records with the key "COL_HDR_KEY"
        col = new HashMap();
        col.put(COL_HDR_KEY, "Running MTS");
        hdrs.add(col);
        
        // add a records with the key "COL_HDR_KEY"
        col = new HashMap();
        col.put(COL_HDR_KEY, "Max MTS");
        hdrs.add(col);

        // add a records with the key "COL_HDR_KEY"
        col = new HashMap();
        col.put(COL_HDR_KEY, "Time");
        hdrs.add(col);

        return hdrs;
    }

    /**
     * Method to return an Array of the Formats that is defined for the Tree
     * Grid.
     * 
     * @return ArrayList
     */
    public ArrayList getColFormats()
    {
        // One format per header column, in matching order. The second is iconButtonFormat because
        // that column holds a status icon with a link.
        ArrayList formats = new ArrayList();
        HashMap dat = new HashMap();
        dat.put("columnDataFormat", "textFormat");
        formats.add(dat);

        dat = new HashMap();
        dat.put("columnDataFormat", "iconButtonFormat");
        formats.add(dat);

        dat = new HashMap();
        dat.put("columnDataFormat", "textFormat");
        formats.add(dat);
        
        dat = new HashMap();
        dat.put("columnDataFormat", "textFormat");
        formats.add(dat);
        dat = new HashMap();
        dat.put("columnDataFormat", "textFormat");
        formats.add(dat);        
        dat = new HashMap();
        dat.put("columnDataFormat", "textFormat");
        
        formats.add(dat);

        return formats;
    }

    /**
     * Method to return the layout in which the content should be formatted for
     * the first column
     * 
     * @return HashMap
     */
    public HashMap getFirstColFormat()
    {
        HashMap dat = new HashMap();
        dat.put("cellNoWrapFormat", Boolean.TRUE);

        return dat;
    }

    /**
     * Method to be called to fill in the root node for the HGrid.
     * 
     * @return HashMap
     */
    public HashMap getRoot()
    {
        if (root == null)
        {
            // This empty map is replaced at once by the one that getRoot(request) builds.
            root = new HashMap();

            // build the root information from the request parameters
            root = getRoot(request);
        }
        return root;
    }

    /**
     * Method to build the root node information from the target and type
     * request parameters.
     * 
     * @return HashMap
     */
    public HashMap getRoot(HttpServletRequest request)
    {
        // add the content for the root object
        HashMap root1 = new HashMap();
        // A missing parameter gives null here, and that null is passed on to the URL and label
        // helpers.
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        
        root1.put(NAME_COL_KEY, targetName);
        root1.put(NAME_LINK_KEY, SiebelUtil.getHomePageURL(request,targetName,targetType));
        root1.put(TYPE_COL_KEY, TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType));

        // The root row is shown already expanded.
        root1.put("expandable", "expanded");
        return root1;
    }

    /**
     * Method to add the datat to the Datamap. A server is stored by its target
     * name; any other target is added as a component of its parent server.
     * 
     * @param parentTargetName
     * @param infoObj
     */
    public void addNode(String parentTargetName, CompDataInfo infoObj)
    {
        // Servers must be added before their components. A component whose parent server is not
        // yet in data makes the lookup return null, and then addComponentDataInfo throws a
        // NullPointerException.
        CompDataInfo parentServerInfo = null;

        // The type is compared with equals() on the node's own value, so a node with a null type
        // throws here.
        if (infoObj.getTargetType().equals("siebel_server"))
        {
            // A second server with the same target name replaces the first one along with all its
            // components.
            data.put(infoObj.getTargetName(), infoObj);
            s_log.debug("infoObj.getTargetType()******" + infoObj.getTargetType());
        } 

        else
        {
            parentServerInfo = (CompDataInfo) data.get(parentTargetName);
            parentServerInfo.addComponentDataInfo(infoObj);
        }
    }

    /**
     * Method to return and array of servers
     * 
     * @return ArrayList
     */
    public ArrayList getAllServerNames()
    {
        // The order comes from HashMap key order, which is not stable and not sorted.
        ArrayList list = new ArrayList();
        Iterator iter = data.keySet().iterator();
        while (iter.hasNext())
        {
            String serverTargetName = (String) iter.next();
            list.add(serverTargetName);
        }
        return list;
    }

    /**
     * Method to add a node for each server as a child of the root, with its
     * components as children of the server node
     */
    public void prepareHGrid()
    {
        // Numbers servers from zero in the order they come out of the HashMap. The id goes only to
        // addComponentNodes.
        int uniqueId = 0;
        String serverId = null;
       
        s_log.debug("data " + data.toString());
        // iterate through the elements to build the hash maps that is used by
        // the hgrid
        Iterator iter = data.keySet().iterator();
        // Every call appends server rows to the same root again. Calling this twice shows each
        // server twice.
        while (iter.hasNext())
        {
            String serverTargetName = (String) iter.next();
            s_log.debug("serverTargetName------------ " + serverTargetName);
            // get the serverInfo object
            CompDataInfo serverInfo = (CompDataInfo) data.get(serverTargetName);

            serverId = String.valueOf(uniqueId++);

            // add a node for the server at the first level
            HashMap serverRow = new HashMap();

            s_log.debug("target " + serverInfo.getTargetName() +
                                 "type  " + serverInfo.getTargetType() );            
            serverRow.put(NAME_COL_KEY, serverInfo.getTargetName());
            serverRow.put(NAME_LINK_KEY, SiebelUtil.getHomePageURL(request,serverTargetName,serverInfo.getTargetType()));
            s_log.debug("serverInfo.getTargetType()    " + serverInfo.getTargetType());
            String displayName =  TargetMetricUtil.getLocalizedTargetTypeLabel(request, serverInfo.getTargetType()) ;
            // This log line works out the same icon a second time just to print it.
            s_log.debug("displayName " + displayName + "status  " + MetricUtil.getAvailShortIconDest(request, serverInfo.getCurrentAvailStatus()));
            serverRow.put(TYPE_COL_KEY, displayName);
            serverRow.put(STATUS_COL_KEY, MetricUtil.getAvailShortIconDest(
                    request, serverInfo.getCurrentAvailStatus()));
            HashMap targetMap = new HashMap();

            // These parameters name the target and the day view for the availability page link.
            targetMap.put("pageType", "byDay");
            targetMap.put("target", serverInfo.getTargetName());
            targetMap.put("type", serverInfo.getTargetType());
           
            
            serverRow.put(STATUS_LINK_KEY, IntegrationManager.getPageURL(context,
              request,
             "AVAILABILITY",
             targetMap));

            // Server rows start expanded. Component rows, set in addComponentNodes, are marked
            // "no" because they are leaves.
            serverRow.put("expandable", "expanded");
            // add the server node as child of the hgrid root
            addChildToParent(root, serverRow);

            // add comp_ids as child of servernode
            addComponentNodes(serverInfo, serverRow, serverId);
            
        }

    }

    /**
     * Method to add the component nodes of a server as children of the
     * server row
     * 
     * @param parentInfo
     *            the server info holding the components
     * @param serverRow
     *            the server node
     * @param serverId
     *            the server node id
     */
    @SuppressWarnings("unchecked")
    private void addComponentNodes(CompDataInfo parentInfo, HashMap serverRow,
            String serverId)
    {
        // A server that has no components has a null map. Its row then gets no children.
        HashMap components = parentInfo.getComponentMap();

        if (components == null)
        {
            return;
        }

        // These locals are never used to tag the rows.
        int uniqueId = 0;
        String compId = null;

        // iterate through the elements to build the hash maps that is used by
        // the hgrid
        Iterator iter = components.values().iterator();
        while (iter.hasNext())
        {
            CompDataInfo compInfo = (CompDataInfo) iter.next();

            // add a node for the component
            HashMap compRow = new HashMap();
            compRow.put(NAME_COL_KEY, compInfo.getTargetName());
            compRow.put(NAME_LINK_KEY, SiebelUtil.getHomePageURL(request,compInfo.getTargetName(), compInfo.getTargetType()));
            String displayName =  TargetMetricUtil.getLocalizedTargetTypeLabel(request, compInfo.getTargetType());
            s_log.debug("displayName    " + displayName);
            compRow.put(TYPE_COL_KEY, displayName);
            // Component status comes from the string status through SiebelUtil.getImage. Servers
            // instead use the integer availability status.
            compRow.put(STATUS_COL_KEY, SiebelUtil.getImage(compInfo.getStatus()));
 
            s_log.debug("compInfo.getCurrentTasks()---------------- "
                    + compInfo.getCurrentTasks());

            HashMap targetMap = new HashMap();

            targetMap.put("pageType", "byDay");
            targetMap.put("target", compInfo.getTargetName());
            targetMap.put("type", compInfo.getTargetType());
          
            compRow.put( STATUS_LINK_KEY, IntegrationManager.getPageURL(context, 
              request, 
              "AVAILABILITY",
              targetMap));

            compRow.put(CRRENT_TASKS_COL_KEY, compInfo.getCurrentTasks());

            compRow.put(RUNNING_MTS_COL_KEY, compInfo.getRunningMTS());
            compRow.put(MAX_MTS_COL_KEY, compInfo.getMaxMTS());
            compRow.put(TIME_COL_KEY, compInfo.getTime());
            compRow.put("expandable", "no");
            
            // Keeps the component's internal name on the row along with its display target name.
            compRow.put(INTERNAL_NAME_KEY, compInfo.getInternalName());
            
            s_log.debug("serverRow " + serverRow + "compRow  " + compRow);
            
          addChildToParent(serverRow, compRow);
        }

    }

    /**
     * Method to add a node as child to a node
     * 
     * @param parentNode
     *            the parent node
     * @param childNode
     *            the node to add
     */
    @SuppressWarnings("unchecked")
    private static void addChildToParent(HashMap parentNode, HashMap childNode)
    {
        // Makes the child list the first time a child is added. Put is called each time; after the
        // first, it puts back the same list.
        ArrayList childList = (ArrayList) parentNode.get(NODES_KEY);
        if (childList == null)
        {
            childList = new ArrayList();
        }
        childList.add(childNode);
        parentNode.put(NODES_KEY, childList);
        
    }

    /**
     * Method to set the selection state for comp types that list
     * components by other root types
     * 
     * @param HttpServletRequest
     *            request obejct
     */
    public void saveSelectionState(HttpServletRequest request)
    {
        request.getSession();
        HashMap serverDataMap = null;

        // Reads only the rows that prepareHGrid has built. Before that call, there are none and
        // this method returns.
        ArrayList serverList = (ArrayList) root.get(NODES_KEY);

        if ((serverList == null) || (serverList.isEmpty()))
            return;

        ArrayList compList = null;
        String checkBoxName = null;
        String checkBoxValue = null;
        int j = 0;

        // iterate through the elemsnet to build the hash maps that is used by
        // the
        // hgrid
        Iterator iter = serverList.iterator();

        // iterate through the elements of the maps.
        while (iter.hasNext())
        {
            serverDataMap = (HashMap) iter.next();
            compList = (ArrayList) serverDataMap.get(NODES_KEY);

            // Servers with no component rows are skipped. For the others the loop body does
            // nothing further.
            if ((compList == null) || (compList.isEmpty()))
                continue;
            
        } // end of while (iter.hasNext())

    }// end method saveSelectionState()

} // end class AllComponentsUIBean
