/*
 * Builds and reads back the data model for a hierarchical grid page that configures SARM
 * diagnostics. The grid has one root row for the page's target, one row per server, and one row
 * per component with a check box. Callers add servers with addNode before their components, then
 * call prepareHGrid to turn the SarmInfo map into nested row maps. On submit, saveSelectionState
 * maps the posted check box and option values back onto those rows, and validateSarmOptions and
 * validateChanges check the result. The SARM option values live in static fields, so every
 * instance in the JVM shares them; setSarmParams also takes the snapshot that change detection
 * compares against.
 */
package oracle.sysman.siebel.enthome.diagnostics.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.EntUtil;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class DiagConfigUIBean {

	private static final Category s_log = Category.getInstance(
			DiagConfigUIBean.class );

	public static final String DIAG_CONFIG_UI_BEAN = "DIAG_CONFIG_UI_BEAN" ;
	
	/**
	 * Key under which a row map holds the list of its child row maps; addChildToParent creates the
	 * list on first use.
	 */
	public static final String NODES_KEY = "nodes" ;
	public static final String COL_HDR_KEY = "COL_HDR_KEY" ;
	public static final String NODE_ID_KEY = "NODE_ID_KEY" ;
	public static final String NAME_COL_KEY = "NAME_COL_KEY" ;
	public static final String NAME_LINK_KEY = "NAME_LINK_KEY" ;
	public static final String TYPE_COL_KEY = "TYPE_COL_KEY" ;
	public static final String STATUS_COL_KEY = "STATUS_COL_KEY" ;
	public static final String STATUS_COL_DESC_KEY = "STATUS_DESC_COL_KEY" ;
	public static final String ENABLE_SARM_COL_KEY = "ENABLE_SARM_COL_KEY" ;
	public static final String CHECK_BOX_NAME_KEY = "CHECK_BOX_NAME_KEY" ;
	public static final String RENDER_CHECK_BOX_KEY = "RENDER_CHECK_BOX_KEY" ;
	/**
	 * Check box names are built on this prefix: the root uses it bare, servers use "CB_<server>",
	 * and components use "CB_<server>_<component>". replaceKeys depends on these underscores to
	 * find the two indexes.
	 */
	public static final String CHECK_BOX_NAME_PREFIX = "CB_" ;
	public static final String INTERNAL_NAME_KEY = "INTERNAL_NAME_KEY" ;
	public static final String CHECK_BOX_STATE_CHANGE_EVENT =
		"CHECK_BOX_STATE_CHANGE_EVENT";

	/**
	 * Partial-page action for the check box state change event, built once as a static constant.
	 */
	private static final FirePartialAction CHECK_BOX_CHANGE_ACTION =
		new FirePartialAction( CHECK_BOX_STATE_CHANGE_EVENT, true ,new String[] { 
				NAME_COL_KEY, CHECK_BOX_NAME_KEY} );

	//static constants
	private static final String COLON     = ":" ;
	/**
	 * Joined with the grid id and a colon, this forms the request parameter that gives the grid's
	 * row count, for example "diag_config_hgrid:length".
	 */
	private static final String LENGTH    = "length";
	/**
	 * Value a checked box posts; every comparison against it ignores case.
	 */
	private static final String ON    = "on";
	
	// data
	private String hgridID ="diag_config_hgrid";
	private String sarmOptID = "diag_config_sarm_options";
	/**
	 * Maps each server target name to its SarmInfo; component SarmInfos are nested inside their
	 * server's entry.
	 */
	private HashMap data;
	/**
	 * Row tree shown in the grid: the root row map holds server rows under NODES_KEY, and each
	 * server row holds its component rows.
	 */
	private HashMap root;
	private String cancelLink;
	private HttpServletRequest request;
	private PageInfo pageInfo;
	/**
	 * Snapshot of the SARM options used by checkSarmDataValue; it stays null until setSarmParams
	 * runs.
	 */
	private static HashMap sarmValueData=null;
	// sarm params settings
	private static  String m_sarmLevel ="0";
	private static  String m_sarmFileMaxCount ="4";
	private static  String m_sarmBufferSize="1000";
	private static  String m_sarmFileSize="5000";
	private static  String m_sarmInterval="3";
	private static  String m_sarmStatus="Enable";

	// constructor
	public DiagConfigUIBean(PageInfo pageInfo ){

		this.request =pageInfo.getServletRequest() ;
		this.pageInfo = pageInfo;
		data = new HashMap() ;
		// Builds the root row at once from the page's "target" and "type" properties, so later
		// methods can read root without a null check.
		getRoot() ;

	}
	
	public String getHgridID()
	{
		return this.hgridID;
	}

	 public void setPageInfo(PageInfo pageInfo) 
	 {
		 // Replaces the request used for message lookups; the root and server data built earlier
		 // are kept.
		 this.request = pageInfo.getServletRequest();
	 	 this.pageInfo = pageInfo;
	 }

	/**
	 * Returns three localized header maps, in the order type, status, enable SARM.
	 */
	public ArrayList getColHeaders(){
		ArrayList hdrs = new ArrayList() ;
		HashMap col =new HashMap() ;
		col.put(COL_HDR_KEY, EntUtil.getMessageString( request, "TYPE" ) ) ;
		hdrs.add (col) ;
		
		col=new HashMap();
		col.put(COL_HDR_KEY, EntUtil.getMessageString( request, "STATUS" ) ) ;
		hdrs.add (col) ;

		col=new HashMap();
		col.put(COL_HDR_KEY, EntUtil.getMessageString( request, "ENABLE_SARM" ) ) ;
		hdrs.add (col) ;

		return hdrs;
	}

	/**
	 * Returns five format maps in a fixed order; each entry's format is given by its position in
	 * the list.
	 */
	public ArrayList getColFormats(){
		ArrayList formats = new ArrayList() ;
		HashMap dat =new HashMap() ;
		 dat.put( "columnDataFormat" ,"iconButtonFormat");
		 formats.add (dat) ;
		 
		 dat =new HashMap() ;
		 dat.put( "columnDataFormat","textFormat" );
		 formats.add (dat) ;
		 
		 dat =new HashMap() ;
		 dat.put( "columnDataFormat","iconButtonFormat" );
		 formats.add (dat) ;
		 
		 dat =new HashMap() ;
		 dat.put( "columnDataFormat", "numberFormat");
		 formats.add (dat) ;

		 dat =new HashMap() ;
		 dat.put( "columnDataFormat","iconButtonFormat" );
		 formats.add (dat) ;
		 return formats;
		 
	}
	
	public HashMap getFirstColFormat(){
	 HashMap dat =new HashMap() ;
		 dat.put( "cellNoWrapFormat", Boolean.TRUE);
		 return dat;
	}
	
	/**
	 * Creates the root row on the first call only. The root is expanded, its SARM flag starts
	 * false, and its check box is not rendered.
	 */
	public HashMap getRoot(){
		if (root == null ){
			root = new HashMap() ;
			Map props = pageInfo.getProperties() ;
			String targetName = (String)props.get("target") ;
			String targetType = (String)props.get("type") ;
			root.put(NAME_COL_KEY, targetName) ;
			root.put(NAME_LINK_KEY,  SiebelUtil.getHomePageURL(request, targetName, targetType));
			root.put(TYPE_COL_KEY, TargetMetricUtil.getLocalizedTargetTypeLabel( request, targetType)) ;
			root.put("expandable", "expanded") ;
			// The root's check box name is the bare prefix, so its posted key is
			// "diag_config_hgrid:CB_:0".
			root.put(CHECK_BOX_NAME_KEY, CHECK_BOX_NAME_PREFIX) ; 
			root.put(ENABLE_SARM_COL_KEY, Boolean.FALSE) ;
			root.put(RENDER_CHECK_BOX_KEY, "false");
		}
		
		return root;
	}

	public void addNode(String parentTargetName,SarmInfo infoObj ){

		// A server must be added before any of its components, because a component is attached by
		// looking up its parent under parentTargetName.
		if (infoObj.getTargetType().equals("siebel_server") ){
			data.put( infoObj.getTargetName(), infoObj );
		}
		else{ //add the components to the parent siebel server
			SarmInfo parentServerInfo =(SarmInfo)data.get(parentTargetName) ;
			parentServerInfo.addComponentSarmInfo(infoObj);
		}

	}

	// update sarm for a component
	public void updateSarmForComp(String parentTargetName,String targetName, String sarm_enabled)
	{
		// The parent server must already be in data. The call returns silently when the server has
		// no components or the named component is absent.
		SarmInfo info= (SarmInfo)data.get(parentTargetName);
		HashMap compMap = info.getComponentMap();
		if((compMap == null) || compMap.isEmpty())
		{
			return;
		}
		else
		{
			SarmInfo compInfo = ((SarmInfo)compMap.get(targetName));
			if(compInfo != null) 
				compInfo.setSarmEnabled(sarm_enabled);
		}
	}

	//enable sarm for a server row.
	public void enableSarmForServer( String targetName,boolean sarm_enabled ){

		// Works on the UI rows, so it has effect only after prepareHGrid has filled root. Only the
		// first server row whose name matches is updated.
		ArrayList serverList = (ArrayList)root.get(NODES_KEY);
		if((serverList == null) || serverList.isEmpty()) return;

		String serverName=null;
		//	Look into the UI data structure
		for( Iterator iter =serverList.iterator(); iter.hasNext(); ){
			HashMap serverDataMap =(HashMap)iter.next() ;
			serverName =(String)serverDataMap.get( NAME_COL_KEY ) ;
			if (serverName.equals( targetName) ){
				serverDataMap.put( ENABLE_SARM_COL_KEY, new Boolean(sarm_enabled ) ) ;
				break ;
			}

		}
	}

	public void enableSarmForAll( boolean sarm_for_all ){
		// Sets the SARM flag on the root row only; server and component rows keep their own flags.
		root.put (ENABLE_SARM_COL_KEY, new Boolean(sarm_for_all ) );
	}

	public ArrayList getAllServerNames( ){
		// The order follows HashMap iteration over data, so it is unspecified and may differ from
		// insertion order.
		ArrayList list =new ArrayList() ;
		String serverTargetName =null ;
		for (Iterator iter =data.keySet().iterator(); iter.hasNext() ; ){
			serverTargetName = (String)iter.next() ;
			list.add( serverTargetName ) ;
		}
		return list;
	}

	public HashMap getSarmParams(){
		// sarmValueData must have been created by setSarmParams first. This call also overwrites
		// the snapshot with the current values, so a later checkSarmDataValue reports no change
		// until a value changes again.
		sarmValueData.put("sarmLevel", m_sarmLevel);
		sarmValueData.put("sarmFileMaxCount", m_sarmFileMaxCount);
		sarmValueData.put("sarmBufferSize", m_sarmBufferSize);
		sarmValueData.put("sarmInterval", m_sarmInterval);
		sarmValueData.put("sarmFileSize", m_sarmFileSize);
		sarmValueData.put("sarmStatus", m_sarmStatus);
		return sarmValueData;
	}

	public static void setSarmParams(HashMap  sarmPrm)
	{
		// A key missing from sarmPrm keeps the previous static value, for example a map with only
		// SARM_LEVEL changes the level alone.
		String tmpValue = (String)sarmPrm.get("SARM_FILENUMBER");
		if(tmpValue!=null)
			m_sarmFileMaxCount = tmpValue ;
		tmpValue =(String)sarmPrm.get("SARM_BUFFERSIZE");
		if(tmpValue!=null)
			m_sarmBufferSize = tmpValue ;
		tmpValue =(String)sarmPrm.get("SARM_INTERVAL");
		if(tmpValue!=null)
			m_sarmInterval = tmpValue ;
		tmpValue =(String)sarmPrm.get("SARM_LEVEL");
		if(tmpValue!=null)
			m_sarmLevel = tmpValue ;
		tmpValue= (String)sarmPrm.get("SARM_FILESIZE");
		if(tmpValue!=null)
			m_sarmFileSize = tmpValue ;
		tmpValue= (String)sarmPrm.get("SARM_STATUS");
		if(tmpValue!=null)
			m_sarmStatus = tmpValue ;
		// A new snapshot map is created on each call, holding the current values under the names
		// that checkSarmDataValue compares.
		sarmValueData =new HashMap ( ) ;
		sarmValueData.put("sarmLevel", m_sarmLevel);
		sarmValueData.put("sarmFileMaxCount", m_sarmFileMaxCount);
		sarmValueData.put("sarmBufferSize", m_sarmBufferSize);
		sarmValueData.put("sarmInterval", m_sarmInterval);
		sarmValueData.put("sarmFileSize", m_sarmFileSize);
		sarmValueData.put("sarmStatus", m_sarmStatus);
	}

	public void prepareHGrid(){
	 // Server ids count up from 0 in the iteration order of data. The same ids appear in check box
	 // names and in the row order that saveSelectionState later walks.
	 int uniqueId = 0 ;
	 String serverId =null;
		String serverTargetName = null;
		ResourceBundle sdkUIMsg = NLSUtil.getBundle( SDKUIMsg.class.getName(), request ) ;
		HashMap serverRow = null;
		for (Iterator iter =data.keySet().iterator(); iter.hasNext() ; ){
			serverTargetName = (String)iter.next() ;
			SarmInfo serverSarmInfo =(SarmInfo)data.get(serverTargetName) ;
			serverId = String.valueOf(uniqueId++) ;
			serverRow = new HashMap(  ) ;

			serverRow.put( NAME_COL_KEY, serverSarmInfo.getTargetName()) ;
			serverRow.put( NAME_LINK_KEY, SiebelUtil.getHomePageURL(request, serverTargetName, serverSarmInfo.getTargetType()));
			String displayName = TargetMetricUtil.getLocalizedTargetTypeLabel( request, serverSarmInfo.getTargetType()) ;
			serverRow.put( TYPE_COL_KEY,displayName);
			s_log.debug( "status icon :" +MetricUtil.getAvailShortIconSource( serverSarmInfo.getCurrentAvailStatus()));
			s_log.debug( "status desc :" +MetricUtil.getAvailabilityLabel( sdkUIMsg, serverSarmInfo.getCurrentAvailStatus()));
			serverRow.put( STATUS_COL_KEY, MetricUtil.getAvailShortIconDest( request, serverSarmInfo.getCurrentAvailStatus()));
			serverRow.put( STATUS_COL_DESC_KEY, MetricUtil.getAvailabilityLabel( sdkUIMsg, serverSarmInfo.getCurrentAvailStatus()));
			// Server rows start unchecked and do not render a check box; only component rows
			// render one.
			serverRow.put(ENABLE_SARM_COL_KEY,  Boolean.FALSE ) ;
			serverRow.put("expandable", "expanded") ;
			serverRow.put(RENDER_CHECK_BOX_KEY, "false");
			serverRow.put( CHECK_BOX_NAME_KEY, CHECK_BOX_NAME_PREFIX+serverId) ;
			// addChildToParent appends, so calling prepareHGrid twice adds every server row a
			// second time.
			addChildToParent( root,serverRow ) ;
			addComponentNodes( serverSarmInfo, serverRow, serverId);
		}

	}//end prepareHGrid

	private void addComponentNodes(SarmInfo parentSarmInfo,HashMap serverRow, String serverId ){
		ResourceBundle sdkUIMsg = NLSUtil.getBundle( SDKUIMsg.class.getName(), request ) ;
		HashMap components =parentSarmInfo.getComponentMap() ;
		// A server with no component map gets no NODES_KEY entry; later loops treat this the same
		// as an empty list.
		if (components ==null ) return ;
		int uniqueId = 0 ;
		String compId =null ;
		HashMap compRow=null ;
		for (Iterator iter =components.values().iterator(); iter.hasNext(); ){
			SarmInfo compSarmInfo = (SarmInfo )iter.next()  ;
			compRow =new HashMap( ) ;
			compRow.put(NAME_COL_KEY, compSarmInfo.getTargetName() ) ;
			compRow.put( NAME_LINK_KEY, SiebelUtil.getHomePageURL(request, compSarmInfo.getTargetName(), compSarmInfo.getTargetType()));

			String displayName = TargetMetricUtil.getLocalizedTargetTypeLabel( request, compSarmInfo.getTargetType()) ;
			compRow.put( TYPE_COL_KEY, displayName ) ;
			compRow.put( STATUS_COL_KEY,  MetricUtil.getAvailShortIconDest( request, compSarmInfo.getCurrentAvailStatus())) ;
			compRow.put( STATUS_COL_DESC_KEY, MetricUtil.getAvailabilityLabel( sdkUIMsg, compSarmInfo.getCurrentAvailStatus()));
			// A component row's check box starts from the SarmInfo's own enabled state, unlike
			// server rows, which start false.
			compRow.put( ENABLE_SARM_COL_KEY, new Boolean( compSarmInfo.getSarmEnabled() ) );
			compRow.put( "expandable", "no") ;
			compRow.put( RENDER_CHECK_BOX_KEY, "true") ;
			// Component ids count from 0 within each server. For example, the third component of
			// server 1 gets id "1_2" and check box name "CB_1_2".
			compId =serverId +"_"+String.valueOf(uniqueId++) ;					
			compRow.put( CHECK_BOX_NAME_KEY,CHECK_BOX_NAME_PREFIX+compId  ) ;
			compRow.put( INTERNAL_NAME_KEY, compSarmInfo.getInternalName()  ) ;
			s_log.debug("compSarmInfo.getSarmLevel() :" +compSarmInfo.getSarmLevel() );
			compRow.put( "SARM_LEVEL_KEY", compSarmInfo.getSarmLevel());
			addChildToParent(serverRow, compRow) ;
		}
	}
	
	private static void addChildToParent( HashMap parentNode, HashMap childNode ){
		// Creates the child list on first use and puts it back each time, so the parent's map
		// always holds the list.
		ArrayList childList =(ArrayList)parentNode.get( NODES_KEY ) ;
		if (childList == null ) childList =new ArrayList() ;
		childList.add( childNode) ;
		parentNode.put(NODES_KEY, childList  ) ;
	}
	
	/**
	 * This will store the checkbox selections.
	 *
	 * @param pageInfo
	 */
	public void saveSelectionState(PageInfo pageInfo){
		// Updates the field as well, so message lookups in later validation use this request.
		HttpServletRequest request = pageInfo.getServletRequest();
		this.request = request ;
		Map properties = pageInfo.getQueryParams() ;
		// PRINTING QUERY PARAMS
		ArrayList <String> keyList =new ArrayList<String>();
		// Maps each server's index, as a string, to its component count; replaceKeys uses it to
		// turn a component index into a grid row number.
		HashMap<String, String> server = new HashMap<String, String>();
		for(Iterator i = properties.keySet().iterator(); i.hasNext();)
		{
			// Collects the keys of all parameters posted as "on", meaning the checked boxes, for
			// renumbering by replaceKeys.
			String key = (i.next()).toString();
			String value = properties.get(key).toString();
			// check the map for checked items
			
			if(value != null && value.equalsIgnoreCase(ON))
				keyList.add(key);
			s_log.debug("Key : "+key+ " = "+value   );
		}

		// get the no of rows
		String lenStr = (String) properties.get(getHgridID()+COLON+ LENGTH);		
		s_log.debug("Value of lenStr : " + lenStr);
		// A missing count or "1" means the grid posted only the root row, so no check box states
		// are read and the SARM options are left as they were.
		if( lenStr==null ||lenStr.equals("1"))
		{
			return;
		}
		
		ArrayList serverList = (ArrayList)root.get(NODES_KEY) ;
		if( serverList == null || serverList.isEmpty() ) {
			s_log.debug("NO SERVER EXPANDED") ;
			return;
		}
		String checkBoxName = null;
		String checkBoxValue = null;
		// Row counter in pre-order: the root is row 0, then each server is followed by its
		// components. For example, servers with 3 and 2 components occupy rows 1, 2-4, 5 and 6-7.
		int j = 0;
		
		
		// Parent check boxes
		checkBoxName = (String) root.get(CHECK_BOX_NAME_KEY);
		s_log.debug("PRINT the checkbox KEY : " + getHgridID() + ":" + checkBoxName +":"+ j);
		
		// The root's check box is read at row 0.
		checkBoxValue = (String)properties.get( getHgridID()+ ":"+ checkBoxName +":"+ j++ );	
		s_log.debug("PRINNT checkBoxName : " + checkBoxName + "  checkBoxValue : " +checkBoxValue );
		// find if checkbox is selected

		updateCheckBoxState(root, checkBoxValue);
		//child check boxes
		String serverName = null;
		String compName = null;
		for(int i=0; i<serverList.size(); i++)
		{
			HashMap serverDataMap =(HashMap)serverList.get(i) ;
			ArrayList compList = (ArrayList)serverDataMap.get(NODES_KEY) ;
			// server index -> number of components
			String k = i+"";
			// Records the component count before replaceKeys runs, for example index "0" with
			// value "3" when the first server has three components.
			String v = ""+(compList == null ? 0 : compList.size());
			s_log.debug("server key, value : " + k + "   =  " + v);
			server.put(k, v);
		}
		// replace keys
		replaceKeys(properties,keyList,server);
			
			//	Reset the checkBox states.
		for( Iterator iter = serverList.iterator(); iter.hasNext(); ){
			// Reads each server's check box at the next row, then its components at the rows after
			// it. This order must match the numbering replaceKeys applied just before.
			HashMap serverDataMap =(HashMap)iter.next() ;
			checkBoxName = (String) serverDataMap.get(CHECK_BOX_NAME_KEY);
			s_log.debug("PRINT the SERVER checkbox KEY : " + getHgridID() + ":" + checkBoxName+":"+ j);
			checkBoxValue = (String)properties.get( getHgridID() + ":"+ checkBoxName +":"+ j++ );	
			s_log.debug("Value of checkBoxName : " + checkBoxName + "  checkBoxValue : " +checkBoxValue );
			// find if checkbox is selected
			updateCheckBoxState(serverDataMap, checkBoxValue);
			ArrayList compList = (ArrayList)serverDataMap.get(NODES_KEY) ;
			if (   compList == null || compList.isEmpty() ) {
				s_log.debug("compList is null/empty") ;
				continue;
			}
			
			serverName =(String)serverDataMap.get( NAME_COL_KEY ) ;
			s_log.debug("PRINT servername : "+serverName );
			SarmInfo serverData=(SarmInfo)data.get(serverName);
			
			for(int compIndex=0;compIndex<compList.size();compIndex++)
			{
				// The key is built from this row's check box name and running row number; after
				// replaceKeys, a checked component is found here and any other box reads as null.
				HashMap compDataMap =(HashMap)compList.get( compIndex);
				compName =(String)compDataMap.get( NAME_COL_KEY ) ;
				
				checkBoxName = (String) compDataMap.get(CHECK_BOX_NAME_KEY);
				s_log.debug("PRINT the COMPONENT checkbox KEY : " + getHgridID() + ":" + checkBoxName+":"+ j);
				checkBoxValue = (String)properties.get( getHgridID() + ":"+ checkBoxName +":"+ j++ );	
				s_log.debug("PRINNT checkBoxName : " + checkBoxName + "  checkBoxValue : " +checkBoxValue );
				// find if checkbox is selected
				updateCheckBoxState(compDataMap, checkBoxValue);
			}
		}
		
			// save new values
			m_sarmLevel = (String)properties.get("sarmLevel") ;
			// A missing option parameter becomes an empty string, which isValidNumber rejects, so
			// validateSarmOptions then reports that option.
			if(m_sarmLevel == null)
				m_sarmLevel ="";
			m_sarmFileMaxCount = (String)properties.get("sarmFileMaxCount") ;
			if(m_sarmFileMaxCount == null)
				m_sarmFileMaxCount ="";
			m_sarmBufferSize = (String)properties.get("sarmBufferSize") ;
			if(m_sarmBufferSize ==null)
				m_sarmBufferSize="";
			m_sarmFileSize = (String)properties.get("sarmFileSize") ;
			if(m_sarmFileSize == null)
				m_sarmFileSize = "";
			m_sarmInterval = (String)properties.get("sarmInterval") ;
			if(m_sarmInterval == null)
				m_sarmInterval = "";
			m_sarmStatus = (String)properties.get("sarmStatus") ;
			if(m_sarmStatus == null)
				m_sarmStatus = "";
			s_log.debug("m_sarmInterval ="+m_sarmInterval +" m_sarmLevel"+m_sarmLevel +" m_sarmBufferSize ="+m_sarmBufferSize+" m_sarmFileMaxCount="+m_sarmFileMaxCount+"  m_sarmFileSize="+m_sarmFileSize+"  m_sarmStatus= "+m_sarmStatus);
		}
		
	/**
	 * Renumbers the keys of the checked checkboxes to their row index in the grid.
	 *
	 * @param properties
	 * @param keyList
	 * @param server
	 */
	private void replaceKeys(Map properties,ArrayList<String> keyList,HashMap<String, String> server) 
	{
		// Only component keys are rewritten. A root key "CB_" or server key "CB_0" splits into
		// fewer than three parts on '_' and is skipped, as is any key with malformed or
		// out-of-range indexes.
		for(int i =0 ; i < keyList.size(); i++)
		{
			String[] keyParts = keyList.get(i).split(":");	
			if (keyParts.length < 3)
				continue;
			String key0 = keyParts[0];
			String key1 = keyParts[1];
			String compindex = keyParts[2];
			s_log.debug("key1 : " + key1);
			s_log.debug("compindex : " + compindex);
			
			String[] temp  = key1.split("_");
			if (temp.length < 3)
				continue;
			String serverIndex = temp[1];
			int numComp;
			int serverCount;
			try {
				numComp = Integer.parseInt(temp[2]);
				serverCount = Integer.parseInt(serverIndex);
			} catch (NumberFormatException nex) {
				continue;
			}
			if (numComp < 0 || serverCount < 0 || serverCount >= server.size())
				continue;
			s_log.debug("numComp : " + numComp);
			// Worked example: for key "diag_config_hgrid:CB_1_2:x" where server 0 has 3
			// components, the total is 1 for the root plus 3+1 for server 0, then 2+1 for this
			// component, giving row 8.
			int totalComp = 1;		// For parent
			s_log.debug("serverIndex ; " + serverIndex);
			// Adds each earlier server's row plus its component rows, using the counts in the
			// server map.
			for(int j =0 ; j < serverCount; j++ )
			{
				s_log.debug("value of j : " + j);
				String mapKey = j + "";
				s_log.debug("mapKey : " + mapKey);
				
				totalComp += Integer.parseInt(server.get(mapKey)) + 1;
				s_log.debug("totalComp : " + totalComp);
			}
			
			// add the current checkbox no.
			totalComp = totalComp + numComp + 1;
			s_log.debug("totalComp ; " + totalComp);
			String value = (String) properties.get(keyList.get(i));
			s_log.debug("value : " + value);
			s_log.debug("final key : " + key0 + ":" + key1 + ":" + totalComp + "");
			
			// The value is moved to the key with the computed row number, replacing the row number
			// that came with the request.
			properties.remove(keyList.get(i));
			properties.put(key0 + ":" + key1 + ":" + totalComp + "", value);
			
		}
		
	 }
	/**
	 * Sets the SARM flag of the row from the checkbox value.
	 *
	 * @param rowDataMap
	 * @param checkBoxValue
	 */
	private void updateCheckBoxState( HashMap rowDataMap, String checkBoxValue )
	{
		// Any value other than "on", including a missing parameter, clears the flag.
		if( checkBoxValue!= null && checkBoxValue.equalsIgnoreCase(ON)) {
			rowDataMap.put(ENABLE_SARM_COL_KEY, Boolean.TRUE ) ;
		}else{
			rowDataMap.put(ENABLE_SARM_COL_KEY, Boolean.FALSE ) ;
		}
	 }
	
	/**
	 * Returns null if anything changed, otherwise a list with an error message.
	 */
	public ArrayList validateChanges(){
		
		// Returns null when at least one component counts as changed; otherwise returns a list
		// holding the localized "no valid changes" message.
		ArrayList serverList = (ArrayList)root.get(NODES_KEY) ;
		if (serverList == null) serverList = new ArrayList() ;
		
		boolean isChanged =false ;

		for( Iterator iter = serverList.iterator(); iter.hasNext(); ) 
		{
			HashMap serverMap = (HashMap)iter.next() ;
			ArrayList compList = (ArrayList)serverMap.get(NODES_KEY) ;
			// Servers without component rows cannot change and are skipped.
			if ( compList == null || compList.isEmpty())
				continue;
			// get the server from UI
			String serverTargetName =(String)serverMap.get( NAME_COL_KEY ) ;
			// get the serverInfo from DB
			SarmInfo dbServerData = (SarmInfo)data.get(serverTargetName) ;
			// get the comp map from DB Info
			dbServerData.getComponentMap() ;
				
			// Iterate through the UI data set.

			for(int compIndex=0;compIndex<compList.size();compIndex++)
			{
				HashMap compDataMap =(HashMap)compList.get(compIndex);
					String compTargetName =(String)compDataMap.get( NAME_COL_KEY ) ;
					// Get the SARM info of the component
					Boolean ui_sarm_enabled =(Boolean)compDataMap.get( ENABLE_SARM_COL_KEY ) ;
					// The UI row is matched to its server-side SarmInfo by target name within the
					// same server.
					SarmInfo sarmInfo = dbServerData.getComponentSarmInfo(compTargetName) ;
					s_log.debug(" name fromsarmInfo =" +sarmInfo.getTargetName() +"  name from UI list=" +compTargetName) ;
					// Passes the UI state as the string "true" or "false"; the SarmInfo's
					// isModified then decides whether this counts as a change.
					sarmInfo.setUiSarmEnabled( ui_sarm_enabled.booleanValue() +"" );
					if ( sarmInfo.isModified() )
					isChanged =true;
					
				// If any SARM option differs from the snapshot, every component visited is marked
				// modified.
				if(checkSarmDataValue() )
				{
					isChanged =true;
					if(sarmInfo != null) 
						sarmInfo.setModified(true);
				}	
				// A checked component always counts as changed, whatever its earlier state.
				if(dataChanged(compDataMap, sarmInfo))
				{
					isChanged =true;
					if(sarmInfo != null) 
						sarmInfo.setModified(true);
				}
			}
		}
		if ( isChanged )
			return null;
		
			ResourceBundle uirb =NLSUtil.getBundle( SiebelMsg.class.getName(), request ) ;

			ArrayList errorList =new ArrayList( );
			errorList.add( uirb.getString( "NO_VALID_CHANGES" ) );
			return errorList;
		
	}
	
	/**
	 * Returns null for anything Long.parseLong rejects, such as "", null, "12a" or " 10". For
	 * example, "1000" returns 1000.
	 */
	public static Long isValidNumber(String str) {
        try {
        	s_log.debug("String str......" + str );
          long number = Long.parseLong(str);
          return new Long(number);
        }
        catch (NumberFormatException nex) {
        	s_log.debug("NumberFormatException......" + nex.toString());
        	return null;
        } catch (Exception ex) {
        	return null;
        }
	}
	/**
	 * Checks the SARM options; returns the error messages, or null if all are valid.
	 */
	public ArrayList validateSarmOptions(){
		// Checks all four numeric options and collects one message per failing option; it returns
		// null when none fail.
		ArrayList errorList =new ArrayList( );
		Long bufferSize = isValidNumber(m_sarmBufferSize);
		Long interval = isValidNumber(m_sarmInterval);
		Long fileMaxCount = isValidNumber(m_sarmFileMaxCount);
		Long fileSize = isValidNumber(m_sarmFileSize);
		
		// Checks the range of buffer size.

		s_log.debug("VALIDATE m_sarmBufferSize......" +m_sarmBufferSize) ;
		// Valid buffer sizes run from 1000 to 16000 inclusive, so the default "1000" passes and
		// "999" fails.
		if( bufferSize == null || bufferSize < 1000 || bufferSize > 16000  ){
			errorList.add( EntUtil.getMessageString( request, "SARM_BUFFERSIZE" ) 
					+ EntUtil.getMessageString( request, "SARM_BUFFER_SIZE_RANGE" ) ) ;
		}
		
		// Checks the range of interval.
	
		s_log.debug("VALIDATE m_sarmInterval......" +m_sarmInterval) ;
		// Valid intervals run from 1 to 30 inclusive.
		if( interval == null || interval < 1 || interval > 30  ){
			errorList.add( EntUtil.getMessageString( request, "SARM_INTERVAL" ) 
					+ EntUtil.getMessageString( request, "SARM_INTERVAL_RANGE" ) ) ;
		}

		// Checks the range of file count.
	
		s_log.debug("VALIDATE m_sarmFileMaxCount......" +m_sarmFileMaxCount) ;
		// Valid file counts run from 1 to 256 inclusive.
		if( fileMaxCount == null || fileMaxCount < 1 || fileMaxCount > 256  ){
			errorList.add( EntUtil.getMessageString( request, "SARM_FILENUMBER" ) 
					+ EntUtil.getMessageString( request, "SARM_FILE_NUMBER_RANGE" ) ) ;
		}
		
		// File size must not be less than the buffer size.
	
		s_log.debug("VALIDATE m_sarmFileSize......" +m_sarmFileSize) ;
		// File size must be at least the buffer size. With the defaults of 5000 and 1000 this
		// passes, while a file size of 800 fails. It also fails when either value is not a number.
		if( fileSize == null ||  bufferSize == null ||fileSize < bufferSize  ){
			errorList.add( EntUtil.getMessageString( request, "SARM_FILESIZE" ) 
					+ EntUtil.getMessageString( request, "SARM_FILE_SIZE_RANGE" ) ) ;
		}
				
		// Returns errors, if any
		if (errorList.size()>0)
			return errorList;
		else
			return null;
	}
	/**
	 * Compares the SARM options with the saved values.
	 *
	 * @return true if any option differs
	 */
	public boolean checkSarmDataValue(){
		// Needs the snapshot from setSarmParams. Returns true when any of the six options differs
		// as a string, for example interval "5" against a saved "3". "03" also differs from "3",
		// because strings are compared, not numbers.
		boolean isChanged = false;
		if ( sarmValueData.get("sarmInterval").equals(m_sarmInterval)    &&
				sarmValueData.get("sarmLevel").equals(m_sarmLevel)  &&
				sarmValueData.get("sarmBufferSize").equals(m_sarmBufferSize) &&
				sarmValueData.get("sarmFileMaxCount").equals(m_sarmFileMaxCount) &&
				sarmValueData.get("sarmStatus").equals(m_sarmStatus) &&
				sarmValueData.get("sarmFileSize").equals(m_sarmFileSize)) 
		{
			isChanged = false;
		} 
		else 
		{
			isChanged = true ;
		}
		return isChanged;
	}
	
	private boolean dataChanged( HashMap uiData, SarmInfo dbData ){
		
		// Reports a change for every component row whose check box is checked, without comparing
		// it with dbData.
		Boolean ui_sarm_enabled =(Boolean)uiData.get( ENABLE_SARM_COL_KEY ) ;
		
		if ( !ui_sarm_enabled )
			return false;
		else
			return true;
	}
	
	public HashMap getData(){ return data ;}
		
	public void setCancelLink(String cancelLink){ this.cancelLink = cancelLink;}
	
	public String getCancelLink( ) {
	// Builds the default diagnostics tab link on first use unless setCancelLink supplied one.
	if ( cancelLink == null ){
	 cancelLink = SiebelUtil.getSystemPageUrl( pageInfo, "siebel/enthome/diagTab", "diagnostics" );
	}
	return cancelLink;
	}
	
	/**
	 * Static getters return the values shared by all instances, as last set by setSarmParams or
	 * saveSelectionState.
	 */
	public static String getSarmFileSize() 
	{
		return m_sarmFileSize;
	}
	
	public static String getSarmInterval() 
	{
		return m_sarmInterval;
	}
	
	public static String getSarmFileMaxCount() 
	{
		return m_sarmFileMaxCount;
	}
	
	public static String getSarmBufferSize() 
	{
		return m_sarmBufferSize;
	}
	
	public static String getSarmLevel() 
	{
		return m_sarmLevel;
	}
	
	public static String getSarmStatus() 
	{
		return m_sarmStatus;
	}
	
}
