/*
 * Drives the first page of a multi-page provisioning wizard, where the user picks clusterware,
 * database and ASM sources either from homes installed on a cluster or from shiphome components in
 * a software library. prepareData loads a SourceSelectionBean for the procedure and publishes it
 * in the steps data, the session and the request. handleEvent then dispatches on the posted event
 * name to handlers that toggle UI flags on that bean, open selector popups and take back what the
 * popups return. doNext validates the chosen sources before moving on, and createSteps builds the
 * ordered page list of the wizard. The instance fields srcSelBean and pltfIdDirMap carry state
 * between these calls, so most handlers act only after prepareData and getPltfIdList have run on
 * the same instance.
 */
package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.AnyType;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.targetaccess.TargetException;
import oracle.sysman.pp.common.targetaccess.TargetManager;
import oracle.sysman.pp.common.ui.rac.beans.ProvCommonRegClustersSegBean;
import oracle.sysman.pp.racprov.DeplProcedure;
import oracle.sysman.pp.racprov.ui.RacProvisioningTestHelper;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.beans.InstalledHomeBean;
import oracle.sysman.pp.racprov.ui.beans.SourceSelectionBean;
import oracle.sysman.pp.racprov.ui.model.TargetList;
import oracle.sysman.pp.racprov.ui.rb.RacProvisioningRB;

import org.apache.log4j.Category;

/**
 * Controller for the Source Selection page of the RAC Provisioning wizard.
 */
public class SourceSelectionCtlr extends RacProvisioningTrainWizCtlr
{

	/**
	 * Bean shared by the event handlers and doNext. Only prepareData assigns it, and only when the
	 * procedure has a GUID, so handlers that test it for null do nothing until a bean has been
	 * loaded.
	 */
	SourceSelectionBean	srcSelBean	= null;
	/**
	 * Procedure loaded by prepareData; handleEvent uses its own local procedure from
	 * registerDeplProcedure instead of this field.
	 */
	DeplProcedure		dp			= null;

	Category			log			= Category.getInstance(SourceSelectionCtlr.class);
	/**
	 * Maps each supported platform id to its platform directory. getPltfIdList fills it from the
	 * procedure headers, and getPlatformIdFromSftLib and handleReturnFromSelComp read it, so their
	 * lookups find nothing until getPltfIdList has run on this instance.
	 */
	public HashMap pltfIdDirMap = new HashMap();
	/**
	 * Value of the DP_TYPE request parameter that makes createSteps build the seven-page layout
	 * without the advanced configuration page.
	 */
	public static final String DP_TYPE_WIN = "winDP";
	/**
	 * Lowest version offered when picking a database shiphome; handleCrsSelCompLaunch also uses it
	 * as the floor for the clusterware base version.
	 */
	private static final String DEFAULT_BASE_RACDB_VERSION = "10.2.0.1.0";
	private static final String DEFAULT_BASE_CRS_VERSION = "10.2.0.1.0";
	/**
	 * Upper version bound for database shiphomes; handleRacSelCompLaunch replaces it with the
	 * picked clusterware version when minVersion chooses that one instead.
	 */
	private static final String DEFAULT_HIGHEST_RACDB_VERSION = "11.1.0.7.0";
	/**
	 * Fixed upper version bound passed to the clusterware shiphome selector.
	 */
	private static final String DEFAULT_HIGHEST_CRS_VERSION = "11.1.0.7.0";

	public SourceSelectionCtlr()
	{
		log.debug("Instantiating SourceSelectionCtlr");
	}
	
	
	 @Override
	 protected void initializeHelpTopicLink(HttpServletRequest request) {
			setHelpTopic(request, "paf_cs_rac_prov_source_selection_page");
		}
	
	/**
	 * No display initialization is needed for this page.
	 * @param request
	 */
	protected void initializeDisplay(HttpServletRequest request)
	{

	}
	/**
	 * Loads the source selection bean and the platform map before the page renders. The bean is
	 * reloaded only when the procedure has a GUID, using its "dpVersion" header. It is then placed
	 * in the steps data and under "racprovSourceSelectionBean" in both the session and the
	 * request; saveUserInputs and handleResetOracleHomeTableEvent read the request copy.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{
		log.debug("In prepareData of SourceSelectionCtlr()");
		HttpServletRequest request = pageInfo.getServletRequest();
		dp = getDeplProcedure(pageInfo);
		PageForward pageForward = null;
		String procGUID = dp.getGUID();
		if(procGUID !=null){
		String version=dp.getHeader("dpVersion");
		srcSelBean=getSourceSelectionBean(pageInfo,version);
		}
		if (srcSelBean != null)
		{
			Steps steps = getSteps( pageInfo );
			steps.setData( "SOURCE_SELECTION_BEAN", srcSelBean );
			request.getSession().setAttribute("racprovSourceSelectionBean",srcSelBean);
			request.setAttribute("racprovSourceSelectionBean",srcSelBean);
		}
		
		// Called for its side effect of filling pltfIdDirMap and the steps entry "PLATFORM_IDMAP",
		// which the return handlers of the selector popups rely on.
		getPltfIdList(pageInfo);			
		// These two request attributes point the page's procedure help at the introduction topic
		// instead of the page's own help topic.
		request.setAttribute("showProcHelp", "true");
        request.setAttribute("procHelpTopicLink", PAUtil.getHelpTopicLink("paf_cs_rac_introduction"));
		return super.prepareData(pageInfo);
	}

	/**
	 * Handles a post from the page. It registers the procedure, records its GUID once, reads the
	 * event name and dispatches to a handler. Selector launches return their own PageForward at
	 * once and skip the in-context setup and super.handleEvent, and a failed save on a
	 * navigation-bar "goto" returns null. Popup returns are then recognised from the raw "event"
	 * request parameter, and finally the bean is put back into the steps and super.handleEvent
	 * runs.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		log.debug("In handleEvent of SourceSelectionCtlr");
		HttpServletRequest request = pageInfo.getServletRequest();	
		HttpSession session = request.getSession();
		// Local bean for this request, loaded by procedure version. The handlers called below act
		// on the srcSelBean field instead, and only this local bean is stored in the steps at the
		// end.
		SourceSelectionBean srcSelBean = null;
		printQueryParams( pageInfo );
		Steps steps = getSteps( pageInfo );
		DeplProcedure dp = registerDeplProcedure( pageInfo );
		if( dp != null )
		{
			String procName = dp.getName();
			steps.setText( procName );
			
            // The GUID is recorded only on the first event, so later events never overwrite the
            // steps entry or the session attribute SESSION_ATTR_DP_GUID.
            if( steps.getData( "proc_guid" ) == null )
            {
                steps.setData( "proc_guid", dp.getGUID() );
                session.setAttribute( "SESSION_ATTR_DP_GUID", dp.getGUID() );
            }
       
            String version=dp.getHeader("dpVersion");
    		srcSelBean=getSourceSelectionBean(pageInfo,version);			
		}

		RacProvisioningTestHelper.getProperty("rac_component_location");
		RacProvisioningTestHelper.getProperty("crs_component_location");
		RacProvisioningTestHelper.getProperty("crs_component_name");
		RacProvisioningTestHelper.getProperty("crs_component_name");
		
		if( dp == null)
		{ log.debug("DP is null");
			return null;
		}

		log.debug( "DP not null" );
		String eventName;
		String source = request.getParameter( "source" );

		Map params = pageInfo.getQueryParams();
		String eventForPopUp;
		try
		{
			// The query parameter map may hold either a String or a String array under "event";
			// when the cast fails, the first array element is used.
			eventName = (String) params.get( "event" );

		}
		catch (ClassCastException cce)
		{
			eventName = ((String[]) params.get( "event" ))[0];

		}
		// Posted cluster table values are saved before any handler runs, so each handler works on
		// the user's latest edits.
		srcSelBean.saveClusterTableData(request); // cluster table data saving
		eventForPopUp=request.getParameter( "event" );
		if( eventName != null )
		{
			if( eventName.equalsIgnoreCase( "selSrcOracleHome" ) )
			{
				handleSourceOracleHomeEvent( pageInfo );

			}
			else if( eventName.equalsIgnoreCase( "selSrcFromSftLib" ) )
			{
				handleSourceSftLibSelEvent( pageInfo );

			}
			else if( eventName.equalsIgnoreCase( "chkBoxSftLibEvent" ) )
			{
				handleChangeChkSftLib( pageInfo );
			}
			else if( eventName.equalsIgnoreCase( "sel_asm_source" ) )
			{
				// selecting ASM source
				handleAsmSourceSelection(request);
			}
			else if( eventName.equalsIgnoreCase( "handleRacTgtLaunch" ) )
			{
				// Returns the popup forward directly, so nothing after the dispatch runs for this
				// event.
				return handleRacTgtSelectorLaunch( pageInfo );
			}		
			else if( eventName.equalsIgnoreCase( "handleRacSelCompLaunch" ) )
			{	String pageToLoad = handleRacSelCompLaunch(pageInfo);
				// A null selector URL is returned as null instead of being wrapped in a
				// PageForward.
				if (pageToLoad == null) return null;
				return new PageForward(pageToLoad,true);
			}
			else if( eventName.equalsIgnoreCase( "reset" ) )
			{
				handleResetOracleHomeTableEvent( request );
			}	
			else if( eventName.equalsIgnoreCase( "handleCrsSelCompLaunch" ) )
			{
				String pageToLoad = handleCrsSelCompLaunch(pageInfo);
				if (pageToLoad == null) return null;
				return new PageForward(pageToLoad,true);
			}
			else if( eventName.equalsIgnoreCase( "handleAsmSelCompLaunch" ) )
			{
				String pageToLoad = handleAsmSelCompLaunch(pageInfo);
				if (pageToLoad == null) return null;
				return new PageForward(pageToLoad,true);
			}
			else if ( ("goto".equals(eventName)) && ("navBar".equals(source)) ){
				printQueryParams(pageInfo);
		        // Navigation from the train first saves the inputs; when saveUserInputs returns
		        // false, null is returned and super.handleEvent is skipped.
		        boolean saveInputError = ( (!saveUserInputs(pageInfo)) && (!eventName.equals("cancel")) );
		        if (saveInputError) {
		        	return null;
		        }
			}		
			else if( eventName.equals("QACRSSelComponentEvent")
					|| eventName.equals("QARACSelComponentEvent")
					|| eventName.equals("QAASMSelComponentEvent") )
			{
				// QA events fill the shiphome fields directly from test helper data instead of
				// going through the component selector.
				setQASelComponent( pageInfo, eventName );			
			}	
			else if (eventName.equals("QASelClusterEvent"))
			{
				setQAClusterDetails(pageInfo);
			}						
		}
		// Popup returns are matched on the raw request parameter rather than on eventName taken
		// from the query map.
		if (eventForPopUp!= null )
		{
		
		if( eventForPopUp.equals( "retFromSrchTgtPageEvent" ) )
		{
			handleRetFrmSrchTgtPage( pageInfo );
		}
		else if( eventForPopUp.equals( "returnFromCompSelect" ) )
		{
			// "returnFromCompSelect" is the callback event that each selector launch method sets
			// on its ComponentTableBean, so the chosen component is applied here.
			handleReturnFromSelComp( pageInfo );
		}
		}
		steps.setData( "SOURCE_SELECTION_BEAN", srcSelBean );
		// In-context data is applied after the event handlers, so for a RAC database target the
		// home table is repopulated from that target's cluster on every event.
		initInCtxtData(pageInfo,dp);
		return super.handleEvent( pageInfo );
	}
	
	/**
	 * Reads the in-context data of the steps and, for a RAC database target,
	 * fills the source selection bean with the homes of that target's cluster.
	 * @param pageInfo
	 */
	private void initInCtxtData( PageInfo pageInfo, DeplProcedure proc )
	{
		// The header id defaults to the plain page header and switches to the in-context one only
		// for a named rac_database target.
		Steps steps = getSteps( pageInfo );
		String srcSelHeaderId = "SOURCE_SELECTION_HEADER";
		HttpServletRequest request = pageInfo.getServletRequest();
		Connection conn = ProvCommonUtil.getConnection( request );
		Map inCtxtMap = (Map) steps.getData( "inCtxtMap" );
		if( inCtxtMap != null )
		{
            String targetName = ProvCommonInCtxtUtil.getTargetName( inCtxtMap );
            String targetType = ProvCommonInCtxtUtil.getTargetType( inCtxtMap );
            
            if("rac_database".equals(targetType) && !ProvisioningUtil.isNullOrEmpty(targetName))
            {
                // Records in the steps whether source details come from the launching target; any
                // other in-context target type records false.
                steps.setData( "srcDetailsInCtxt", new Boolean(true) );
                
                srcSelHeaderId = "SOURCE_SEL_HEADER_IN_CTXT";
                
                TargetManager tgtMgr = TargetManager.getInstance();
                TargetInstance racInstance = null;
                try
                {
                    // If the lookup throws, the error is logged and racInstance stays null, so an
                    // empty InstalledHomeBean is still passed to the source selection bean below.
                    racInstance = tgtMgr.getTargetInstance(targetName, targetType, conn);
                }
                catch( TargetException te )
                {
                    LOGGER.error( "Error fetching details for target " + targetName + " of type " + targetType, te );
                }
                
                SourceSelectionBean srcSelBean = getSourceSelectionBean(pageInfo,"racprovSourceSelectionBean");
                InstalledHomeBean installedHomeBean = new InstalledHomeBean();
    
                if( racInstance != null )
                {
                    TargetProperties tgtProps = racInstance.getProperties();
                    TargetProperty prop = null;
                    if( tgtProps != null )
                    {
                        String clusterName = null;
                        String dbName = null;
                        String dbSidName = null;
                        String dbTgtName = null;
                        // Each of the three properties is optional; an absent one leaves its
                        // variable null and switches off the lookups that depend on it.
                        prop = tgtProps.findProperty("ClusterName");
                        if( prop != null )
                        {
                            clusterName = prop.getValue();
                        }
                        prop = tgtProps.findProperty("DBName");
                        if( prop != null )
                        {
                            dbName = prop.getValue();
                        }
                        prop = tgtProps.findProperty("SID");
                        if( prop != null )
                        {
                            dbSidName = prop.getValue();
                        }
                        // The instance key is built only when both parts are present; for example
                        // DBName "orcl" and SID "orcl1" give "orcl_orcl1", the key looked up in
                        // the RAC database's instance map.
                        if( !ProvisioningUtil.isNullOrEmpty(dbName) && !ProvisioningUtil.isNullOrEmpty(dbSidName) )
                        {
                            dbTgtName = dbName + "_" + dbSidName;
                        }
                        
                        // Get the cluster data for this RAC instance
                        // Fill the values
                        installedHomeBean.setRegClustersSegBean(getRegClustersBean(pageInfo,"DB",dbName));
                        // Every lookup below is guarded, so a missing level (clusters bean, host,
                        // cluster, database or instance) leaves the later home fields unset while
                        // the earlier ones stay filled.
                        if( installedHomeBean.getRegClustersSegBean() != null )
                        {
                            installedHomeBean.setRefHostName(
                                installedHomeBean.getRegClustersSegBean().getRefTgtListSelVal());
                            installedHomeBean.setWorkingDir(
                                   installedHomeBean.getRegClustersSegBean().getRefTgtWorkDir());
                            if( installedHomeBean.getRegClustersSegBean().getClusterHostsMap() != null &&
                                installedHomeBean.getRefHostName() != null )
                            {
                                // The reference host selected in the clusters bean is the key into
                                // its host map.
                                installedHomeBean.setHostBean((ProvCommonRACHostDataBean)
                                installedHomeBean.getRegClustersSegBean().getClusterHostsMap().get(
                                    installedHomeBean.getRefHostName()));
                            }
                            if( installedHomeBean.getRegClustersSegBean().getClustersMap() != null &&
                                clusterName != null )
                            {
                                // Cluster homes come from the entry keyed by the target's
                                // ClusterName property.
                                ProvCommonClusterDataBean clusterDataBean = (ProvCommonClusterDataBean)
                                installedHomeBean.getRegClustersSegBean().getClustersMap().get(clusterName);
                                if( clusterDataBean != null )
                                {
                                    installedHomeBean.setCrsOracleHomeLoc(clusterDataBean.getOracleHome());
                                    installedHomeBean.setCrsOracleHomeName(clusterDataBean.getOracleHomeName());
                                    installedHomeBean.setPlatform(clusterDataBean.getPlatForm());
                                    if( clusterDataBean.getClusterDatabases() != null )
                                    {
                                        // The RAC database entry is keyed by the in-context target
                                        // name, not by DBName.
                                        ProvCommonRACDatabaseDataBean racDataBean =
                                            (ProvCommonRACDatabaseDataBean) clusterDataBean.getClusterDatabases().get(targetName);
                                        if( racDataBean != null )
                                        {
                                            installedHomeBean.setRacOracleHomeLoc(racDataBean.getOracleHome());
                                            installedHomeBean.setRacOracleHomeName(racDataBean.getOracleHomeName());
                                            if( racDataBean.getDbInstances() != null && dbTgtName != null )
                                            {
                                                // ASM home details come from the instance entry
                                                // keyed by dbTgtName.
                                                ProvCommonDBInstanceDataBean dbInstBean =
                                                    (ProvCommonDBInstanceDataBean) racDataBean.getDbInstances().get(dbTgtName);
                                                if( dbInstBean != null )
                                                {
                                                    installedHomeBean.setAsmOracleHomeLoc(dbInstBean.getAsmOracleHome());
                                                    installedHomeBean.setAsmOracleHomeName(dbInstBean.getAsmOracleHomeName());
                                                }
                                            }                            
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
                if( srcSelBean != null )
                {
                    srcSelBean.populateOraHomeSourceInfo(installedHomeBean,proc);
                    srcSelBean.setOracleHomeTableData();
                }
            }
            else
            {
                steps.setData( "srcDetailsInCtxt", new Boolean(false) );
            }
		} 
		// The header text is resolved from the resource bundle on every call. It follows the
		// in-context decision above, or keeps the default id when the steps hold no in-context
		// map.
		String srcSelHeader = ProvCommonUtil.getResourceString(
				request, RacProvisioningRB.class, srcSelHeaderId );		
		steps.setData( "srcSelHeader", srcSelHeader );
	}
	
	/**
	 * Fills one shiphome's name, location and file name from test helper data chosen by the QA
	 * event and by whether isWindowsDP is true. Index 0 is the name, 1 the location and 2 the file
	 * name. Nothing changes when the helper returns null or any of these three entries is null.
	 * Unlike handleReturnFromSelComp, no component data or platform id is set.
	 */
	private void setQASelComponent( PageInfo pageInfo, String eventName )
	{
		SourceSelectionBean srcSelBean = getSourceSelectionBean(pageInfo,"racprovSourceSelectionBean");
		ArrayList arlList = null;
		if ( eventName != null && srcSelBean != null)
		{		
			boolean isWindows = isWindowsDP(pageInfo);
			arlList = RacProvisioningTestHelper.getComponentDetails(eventName,isWindows);
			if (arlList == null)
			{
				return;
			}
			if ((arlList.get(0) == null) || (arlList.get(1) == null) || (arlList.get(2)) == null )
			{
				return;
			}
			if( eventName.equals("QACRSSelComponentEvent") )
			{
				srcSelBean.setCrsShiphomeName((String)(arlList.get(0)));
				srcSelBean.setCrsShiphomeLocation((String)(arlList.get(1)));
				srcSelBean.setCrsShiphomeFileName((String)(arlList.get(2)));	
			}
			else if( eventName.equals("QARACSelComponentEvent") )
			{
				srcSelBean.setRacShiphomeName((String)(arlList.get(0)));
				srcSelBean.setRacShiphomeLocation((String)(arlList.get(1)));
				srcSelBean.setRacShiphomeFileName((String)(arlList.get(2)));	
			}
			else if( eventName.equals("QAASMSelComponentEvent") )
			{
				srcSelBean.setAsmShiphomeName((String)(arlList.get(0)));
				srcSelBean.setAsmShiphomeLocation((String)(arlList.get(1)));
				srcSelBean.setAsmShiphomeFileName((String)(arlList.get(2)));	
			}			
			return;							
		}
	}
	
	/**
	 * Replaces the installed-home source details with test helper data for the cluster named in
	 * the "cluster_name" parameter. A missing bean, a missing or blank name, or a null helper
	 * result leaves the bean unchanged. When the save-to-library checkbox value is "on", the
	 * library table is rebuilt as well.
	 */
	private void setQAClusterDetails(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String ClusterName = request.getParameter("cluster_name");
		SourceSelectionBean srcSelBean = getSourceSelectionBean(pageInfo,"racprovSourceSelectionBean");
		if ( srcSelBean != null && ClusterName != null && ClusterName.trim().length() > 0)
		{
			HashMap hmp =  RacProvisioningTestHelper.getSourceHomes(ClusterName);
			if (hmp ==  null)
			{
				return;
			}
			srcSelBean.setOraHomeSourceInfo(hmp);
			srcSelBean.setOracleHomeTableData();
			
			//Setting SfwLib Table QA Data
			//Check if Save to Software Library is check
		    String ChkVal= (String ) srcSelBean.getUIData("src_chk_save_sftlib","selval");
		    if(srcSelBean!=null && ChkVal!=null && ChkVal.trim().equals("on")) 
		    	{
    	             srcSelBean.setSftLibTableData(request,getDeplProcedure(pageInfo));
    	            
                     	
                    }			
		}
	}

	/**
	 * Validates the source choice before advancing; each failure sets a page message and the
	 * method returns null instead of calling super.doNext. Validation runs only when the
	 * srcSelBean field is set, and it then works on a freshly fetched bean. When
	 * getSrcSftLibSelected is false, it checks that the shiphomes are picked, that their versions
	 * form a supported set and that they share a platform. Otherwise it checks the reference host
	 * and the component locations.
	 */
	@Override
	protected PageForward doNext( PageInfo pageInfo ) throws IOException,
	ServletException
    {
		if (srcSelBean != null)
		{
		//validation for selecting incompatible crs and RAC shiphomes
		boolean errorFlag = false;
		boolean crsVersionFlag = false;
		boolean versionErrorFlag = false;
		String crsVersion = null;
		String racVersion = null;
		String asmVersion = null;
		ComponentData crscmpData = null;
		ComponentData raccmpData = null;
		ComponentData asmcmpData = null;
		SourceSelectionBean srcSelBean = getSourceSelectionBean(pageInfo,"racprovSourceSelectionBean");
		
		if (!srcSelBean.getSrcSftLibSelected())
		{ //if not sw library
		
		//get the shiphome locations
		String crsShiphomeLoc = srcSelBean.getCrsShiphomeLocation();
		String racShiphomeLoc = srcSelBean.getRacShiphomeLocation();
		String asmShiphomeLoc = srcSelBean.getAsmShiphomeLocation();
			if (crsShiphomeLoc == null || crsShiphomeLoc.equals(""))
			{ //CRS shiphome not selected
				setErrorMsg(pageInfo,"CRS_SHIPHOME_NOT_SELECTED","CRS_SHIPHOME_NOT_SELECTED_ERROR");
				errorFlag = true;
			}
			else
			{ //get the version of the CRS home
				crscmpData = srcSelBean.getCrsCmpData();
				if(crscmpData != null)
			    {
			    	crsVersion = crscmpData.getProductVersion();
			    	LOGGER.debug("CRS=" + crsVersion);
			    }
					if(crsVersion != null)
					{
						// These are prefix tests on the version text. A clusterware version
						// starting "10." sets crsVersionFlag, and one starting "10.1" or "11.2" is
						// rejected outright. For example "10.2.0.4.0" only sets the flag,
						// "11.1.0.7.0" sets neither, and "11.2.0.1.0" is rejected.
						if(crsVersion.indexOf("10.") == 0 )				 								       
						{
							crsVersionFlag = true; //CRS 10.*
						} 						
						if(crsVersion.indexOf("10.1") == 0 || crsVersion.indexOf("11.2") == 0) 
						{
							versionErrorFlag = true;
						}
					}	
			}
			// Each missing shiphome adds its own message without stopping the later checks, so
			// several errors can show at once.
			if (racShiphomeLoc == null || racShiphomeLoc.equals(""))
			{ //RAC shiphome not selected
				setErrorMsg(pageInfo,"RAC_SHIPHOME_NOT_SELECTED","RAC_SHIPHOME_NOT_SELECTED_ERROR");
				errorFlag = true;
			}
			else
			{ //get the version of the RAC home 
				raccmpData = srcSelBean.getRacCmpData();
				if(raccmpData != null)
			    {
			    	racVersion = raccmpData.getProductVersion();
			    	LOGGER.debug("RAC=" + racVersion);
			    }
					if(racVersion != null)
					{
						// With a clusterware version starting "10.", any database version starting
						// "11." is a mismatch, for example "10.2.0.4.0" with "11.1.0.6.0";
						// database versions starting "10.1" or "11.2" fail on their own.
						if((crsVersionFlag  && racVersion.indexOf("11.") == 0) ) //we cant have a CRS 10.* and RAC 11.* combination
				        {
							versionErrorFlag = true;
						}
						if(racVersion.indexOf("10.1") == 0 || racVersion.indexOf("11.2") == 0) 
						{
							versionErrorFlag = true;
						}
					}					
			}
			//Same checks for the ASM shiphome location
			if (srcSelBean.getChooseComp() 
					&& (asmShiphomeLoc == null || asmShiphomeLoc.equals("")))
			{ //ASM shiphome not selected
				setErrorMsg(pageInfo,"ASM_SHIPHOME_NOT_SELECTED","ASM_SHIPHOME_NOT_SELECTED_ERROR");
				errorFlag = true;
			}
			else
			{ //get the version of the ASM home
				asmcmpData = srcSelBean.getAsmCmpData();
				if(asmcmpData != null)
			    {
			    	asmVersion = asmcmpData.getProductVersion();
			    	LOGGER.debug("ASM=" + asmVersion);
			    }
					if(asmVersion != null)
					{
						if( srcSelBean.getChooseComp() &&
								(crsVersionFlag  && asmVersion.indexOf("11.") == 0) ) //we cant have a CRS 10.* and ASM 11.* combination
				        {
							versionErrorFlag = true;
						}
						if( srcSelBean.getChooseComp() &&
							(asmVersion.indexOf("11.2") == 0 || asmVersion.indexOf("10.1") == 0) ) 
						{
							versionErrorFlag = true;
						}
					}
			}
			// However many version rules failed, they produce a single SHIPHOME_VERSION_MISMATCH
			// message.
			if (versionErrorFlag)
			{ //error one of the shiphomes is not supported
				setErrorMsg(pageInfo,"SHIPHOME_VERSION_MISMATCH","SHIPHOME_VERSION_MISMATCH_ERROR");
				errorFlag = true;
			}			
			// Returning here keeps the platform comparison from running on shiphomes that were
			// never picked.
			if (errorFlag)
				return null; //validationError
			
			//The shiphomes must be from the same platform
			if (!(srcSelBean.getRacCompPltfId()).equals(srcSelBean.getCrsCompPltfId()) ||
					(!(srcSelBean.getCrsCompPltfId()).equals(srcSelBean.getAsmCompPltfId()) && 	
					srcSelBean.getProvAsm() && 
					!srcSelBean.getSameSourceRac()))
			{
				setErrorMsg(pageInfo, "COMP_NOT_SAME_PLTF", "COMP_NOT_SAME_PLTF_ERROR");
				errorFlag = true;
			}			
		}
		else
		{ //software library selected
			// When getSrcSftLibSelected is true, a reference host is required.
			String refHostName = srcSelBean.getSrcRefTgt();
			if ( refHostName == null || "".equals(refHostName) )
		    {
			   setErrorMsg(pageInfo,"REF_TARGET_NOT_SELECTED","REF_TARGET_NOT_SELECTED_ERROR");
			   errorFlag = true;
		    }
      	     // Locations are checked only when saving to the library is on, a value that
      	     // handleChangeChkSftLib sets. saveSftLibData first copies the posted table values
      	     // into the bean so the loop sees them.
      	     if( srcSelBean.getSaveToSwLib().equals( "true" ) )
      	     {
            	    srcSelBean.saveSftLibData(pageInfo.getServletRequest()); 
            	    GenDataObjectList dol = srcSelBean.getSftLibTable();
            	    // Every row of the library table is checked for a location. The first empty
            	    // location reports the error and ends the loop.
            	    for( int i=0; i< dol.getMax();i++ )
            	    {
            	    	DictionaryData data = (DictionaryData) dol.getActualItem(i);
            	    	String compLoc = null;           	    	
            	    	compLoc = (String) (data.selectValue(null,"SOURCE_LOCATION_COL"));
            	    	if(compLoc == null || compLoc.equals(""))  
            	    	{
            	    		setErrorMsg(pageInfo,"INVALID_COMP_LOC","INVALID_COMP_LOC_ERROR");
            	    		errorFlag = true;
            	    		break;
            	    	}
            	    }
            	    String s = "";
            	 }
		}
		if( errorFlag){
			return null;
		}
		}
		return super.doNext(pageInfo);
	}
	
	/**
	 * Saves the posted cluster and library table values before navigation. It reads the bean from
	 * the request attribute set by prepareData, updateBean or handleRetFrmSrchTgtPage, and returns
	 * false when that attribute is absent. Only procedures for which getIsDP10203Version is true
	 * also run validateSrcInstalledOrHome; for others the result is true.
	 */
	protected boolean saveUserInputs(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		boolean retval = true;
		SourceSelectionBean srcBean = (SourceSelectionBean)request.getAttribute("racprovSourceSelectionBean");
		if( srcBean == null ) return false;
        
	  srcBean.saveClusterTableData(request); // cluster table data saving
	  srcBean.saveSftLibData(request); 
	  if(srcBean.getIsDP10203Version())
	  {
			retval =  validateSrcInstalledOrHome(pageInfo);
	  }
	  return retval; 
	}
	
	/**
	 * Clears the cluster target table and the save-to-library contents of the request's bean; does
	 * nothing when the request has no bean.
	 */
	private void handleResetOracleHomeTableEvent(HttpServletRequest request)
	{
		SourceSelectionBean srcBean = (SourceSelectionBean)request.getAttribute("racprovSourceSelectionBean");
		if (srcBean != null){
			srcBean.clearClusterTgtTable();			
			srcBean.clearSaveSftLibContents();
		}
	}
	/**
	 * Switches the page to installed-home sources by setting UI flags on the srcSelBean field. The
	 * cluster selector and the save-to-library checkbox are enabled, the library selector is
	 * disabled and the two radio values are swapped. The home table is enabled only once a
	 * non-blank cluster name is selected, and the library table is refreshed when the checkbox
	 * value is "on". Nothing happens while the field is null.
	 */
	public void handleSourceOracleHomeEvent(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		if (srcSelBean != null)
		{
			srcSelBean.setUIData("src_cluster","disabled",new Boolean(false));
			srcSelBean.setUIData( "optSource", "selval",new Boolean( true ) );
			srcSelBean.setUIData("optSourceSftLib","selval",new Boolean( false ) );
			srcSelBean.setUIData( "SOFTLIB_SEL", "disabled", new Boolean( true ) );
			srcSelBean.setUIData( "src_chk_save_sftlib", "disabled", new Boolean( false ) );
			if (   srcSelBean.getClusterNameSelected() != null
					 && (!srcSelBean.getClusterNameSelected().trim().equals("")))
				srcSelBean.setUIData("orHomeTableID","disabled",new Boolean(false));
			
			//Setting SfwLib Table QA Data
			//Check if Save to Software Library is check
		                String ChkVal= (String ) srcSelBean.getUIData("src_chk_save_sftlib","selval");
		                if(srcSelBean!=null && ChkVal!=null && ChkVal.trim().equals("on")) 
		                {
    	                     srcSelBean.setSftLibTableData(request,getDeplProcedure(pageinfo));    	            
                             	
                        }
			srcSelBean.setSrcOracleHomeSelected(true);
		}
	}

	/**
	 * Switches to software-library sources, the reverse of handleSourceOracleHomeEvent: the
	 * cluster selector, home table, library table and save checkbox are disabled and the library
	 * selector is enabled. The ASM source is set to 0 only when none of getDontProvAsm,
	 * getChooseComp and getSameSourceRac is true. The checkbox keeps its stored value, so the
	 * table is still rebuilt when that value reads "on".
	 */
	public void handleSourceSftLibSelEvent(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		if (srcSelBean != null)
		{
			srcSelBean.setSrcOracleHomeSelected(false);
			
			if( !srcSelBean.getDontProvAsm() && !srcSelBean.getChooseComp() 
					&& !srcSelBean.getSameSourceRac()){
				srcSelBean.setAsmSource(0);
			}
			srcSelBean.setUIData("SOFTLIB_SEL","disabled", new Boolean( false ));
			srcSelBean.setUIData( "optSourceSftLib", "selval",new Boolean( true ) );
			srcSelBean.setUIData( "optSource", "selval", new Boolean( false ) );
			srcSelBean.setUIData("src_cluster","disabled",new Boolean(true));
			srcSelBean.setUIData( "orHomeTableID", "disabled", new Boolean( true ));			
			srcSelBean.setUIData( "SFT_LIB_TABLE_NAME", "disabled", new Boolean( true ) );			
			srcSelBean.setUIData( "src_chk_save_sftlib", "disabled", new Boolean( true ) );
			String ChkVal= (String ) srcSelBean.getUIData("src_chk_save_sftlib","selval");
	         if(srcSelBean!=null && ChkVal!=null && ChkVal.trim().equals("on")) 
	         {
	             srcSelBean.setSftLibTableData(request,getDeplProcedure(pageinfo));
	         }
		}
	}
	
	/**
	 * Builds the URL of the installed-homes popup. The clusters bean from
	 * getRegClustersBeanByDPPlatform travels under "REG_CLUSTERS_BEAN" in an InterPageMessage that
	 * the MessageManager appends to the URL. The base URL is the console path plus the page URL
	 * built from the current page properties.
	 */
	private PageForward handleRacTgtSelectorLaunch(PageInfo pageInfo)
	 {
		 HttpServletRequest request = pageInfo.getServletRequest();
		 ProvCommonRegClustersSegBean pageSegBean = getRegClustersBeanByDPPlatform(pageInfo);
		 HashMap map = new HashMap();
         map.put("REG_CLUSTERS_BEAN", pageSegBean); 
		 InterPageMessage ipm = new InterPageMessage();
		 ipm.setBody(map);
		 MessageManager msgMgr = MessageManager.getInstance( request );
		 String pageName = "racprov/InstalledHomes";
		 Map props = pageInfo.getProperties();
		 String cPath = RacProvisioningUtil.getConsolePath(pageInfo.getServletRequest());
		 String popupURL = cPath + URLUtil.getURL(pageName, props);
		 popupURL = msgMgr.appendToURL(popupURL, ipm);
		 return new PageForward(popupURL, true);

	 }
		
		/**
		 * Applies the result of the target search popup to the srcSelBean field. The home source
		 * info is read from the request, the home table is rebuilt, and the library table is
		 * refreshed when saving is on. The "platform" entry of the source info names the folder
		 * whose prerequisite components are checked; when they are absent only a warning is set,
		 * which doNext does not check.
		 */
		private void handleRetFrmSrchTgtPage(PageInfo pageInfo)
		 {
			 HttpServletRequest request = pageInfo.getServletRequest();
			 if( srcSelBean != null )
			 {						  
				  request.setAttribute("racprovSourceSelectionBean", srcSelBean);
				  srcSelBean.setOraHomeSourceInfo(request,getDeplProcedure(pageInfo));
				  srcSelBean.setOracleHomeTableData();
				  
				  //Setting SfwLib Table when returned from selector
	                //Check if Save to Software Library is check
	                String ChkVal= (String ) srcSelBean.getUIData("src_chk_save_sftlib","selval");
	                if(srcSelBean!=null && ChkVal!=null && ChkVal.trim().equals("on")) 
	                {
                        srcSelBean.setSftLibTableData(request,getDeplProcedure(pageInfo));                         
	                }
                    String pltfFolder=(String)((HashMap)srcSelBean.getOraHomeSourceInfo()).get("platform"); 
                    Connection conn=RacProvisioningUtil.getConnection(request);  
                    boolean prereqPresent = RacProvisioningUtil.checkPrereqExists(pltfFolder,conn,request);
                    if(!prereqPresent) 
                    {
                    	setWarnMsg(pageInfo,"PREREQ_COMP_EMPTY","PREREQ_DISABLED_INFO");
                    }
			}
			 // Set again outside the null check, so the request attribute holds the field's
			 // current value for the rest of the request, even when that value is null.
			 request.setAttribute("racprovSourceSelectionBean", srcSelBean);
		 }	   
	/**
	 * True only for text that starts with a digit and continues with digits and dots, such as
	 * "10.2.0.1.0" or "11."; null, empty text and text with letters give false.
	 */
	private boolean isVersionLikeString( String version )
	        throws IllegalArgumentException
	{
	    return ( version != null &&
	            version.matches("[0-9]+[\\.0-9]*"));
	
	}
	
	/**  
	 * Returns the later of two version strings. An argument that does not
	 * look like a version is ignored; if neither does, an
	 * IllegalArgumentException is thrown.
	 */ 
	
	private String  maxVersion( String version1 , String version2 )
	                throws IllegalArgumentException
	            {
		// Two version-like values are compared with OiiiVersion.laterThan; otherwise the single
		// version-like argument is returned. For example, maxVersion("10.2.0.1.0", null) returns
		// "10.2.0.1.0" without parsing, since null is not version-like.
		if (  isVersionLikeString(version1) &&  isVersionLikeString(version2) )
	    {
	        OiiiVersion ver1 = new OiiiVersion( version1 );
	    	OiiiVersion ver2 = new OiiiVersion( version2 );
	        return( ver2.laterThan( ver1 )? version2 : version1);
	    }else if ( isVersionLikeString(version1) )
            {
            	return version1;
            }else if ( isVersionLikeString(version2) )
            {
            	return version2;
            }else
            throw new IllegalArgumentException("Illegal arguments for method maxVersion: version1->" + 
            		 version1 + " , version2->" + version2);
	}
	
	/**
	 * Same selection as maxVersion with the comparison reversed: version1 is returned when
	 * version2 is laterThan it, else version2. A lone version-like argument is returned as is, so
	 * a missing clusterware version keeps the default highest bound. Two non-version arguments
	 * throw IllegalArgumentException.
	 */
	private String  minVersion( String version1 , String version2 )
            throws IllegalArgumentException
        {
	if (  isVersionLikeString(version1) &&  isVersionLikeString(version2) )
    {
        OiiiVersion ver1 = new OiiiVersion( version1 );
    	OiiiVersion ver2 = new OiiiVersion( version2 );
        return( ver2.laterThan( ver1 )? version1 : version2);
    }else if ( isVersionLikeString(version1) )
        {
        	return version1;
        }else if ( isVersionLikeString(version2) )
        {
        	return version2;
        }else
        throw new IllegalArgumentException("Illegal arguments for method minVersion: version1->" + 
        		 version1 + " , version2->" + version2);
}
		
		/**
		 * Builds the component selector URL for the database shiphome. The search is limited to
		 * the RAC, generic and IM subtypes named in the resource bundle and to the procedure's
		 * platforms. It starts at the default base version and ends at the bound that minVersion
		 * picks from the default highest version and the clusterware version. The selector returns
		 * to racprov/SourceSelection with event "returnFromCompSelect" and table id "SOURCE_RAC",
		 * the value handleReturnFromSelComp compares with the "source" parameter.
		 */
		private String handleRacSelCompLaunch(PageInfo pageInfo)
		     
		{
			HttpServletRequest request = pageInfo.getServletRequest();
			ComponentTableBean cmpBean = new ComponentTableBean(request);
			cmpBean.setCallBackEvent("returnFromCompSelect");
			cmpBean.setReturnURL("racprov/SourceSelection");
			ResourceBundle paRB=RacProvisioningUtil.getResourceBundle(request);
			ArrayList list = new ArrayList();
			list.add(paRB.getString("RAC_COMPONENT"));
			list.add(paRB.getString("GENERIC_COMPONENT"));
			list.add(paRB.getString("IM_COMPONENT"));
			
			// Index 0 holds the platform directories and index 1 the matching ids. The call also
			// refreshes pltfIdDirMap, which the return handler needs to map the picked id to a
			// folder.
			ArrayList [] idList = getPltfIdList(pageInfo);			
			cmpBean.setPltfList(idList[0]);
			cmpBean.setPltfIdList(idList[1]);
			
			cmpBean.setHeader(paRB.getString("SOURCE_RAC"));
			cmpBean.setShiphomeCompName("Oracle Database shiphome");
			cmpBean.setAuthorSrchCriteriaRender(false);
			cmpBean.setProductNameSrchCriteriaRender(false);
			cmpBean.setMaturitySrchCriteriaRender(false);
			cmpBean.setVendorColumn(true);
			cmpBean.setRevisionDisabled(true);
			cmpBean.setComponentMaturityColumn(false);
			cmpBean.setComponentProductNameColumn(false);
			cmpBean.setComponentTypeColumn(false);
			cmpBean.setSubtypeIncludeList(list);
			cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
			cmpBean.setRevision("LATEST_MATCHING");
			cmpBean.setComponentBaseVersion(DEFAULT_BASE_RACDB_VERSION);
			 String currentCrsVersion=null;
			// The clusterware version comes from the srcSelBean field, so a clusterware shiphome
			// picked earlier narrows this search; with none picked, currentCrsVersion stays null
			// and minVersion returns the default.
			if( srcSelBean != null )
			{
				ComponentData crsCmpData = srcSelBean.getCrsCmpData();
				 if ( crsCmpData != null )
				 {
				  currentCrsVersion = crsCmpData.getProductVersion();								  
                 }
			}
		 
			// If minVersion throws, the error is logged and no highest version is set on the bean.
			try{
		     String highestSupportedVersion = minVersion(DEFAULT_HIGHEST_RACDB_VERSION, currentCrsVersion);		      
			 cmpBean.setComponentHighestVersion(highestSupportedVersion);
			 
			}catch(IllegalArgumentException e)
		   {
			     LOGGER.error("Error in getting min version between " + DEFAULT_HIGHEST_RACDB_VERSION + " and " + currentCrsVersion,e);
			    
		   }			 
			
			cmpBean.setStatusToReady();
			cmpBean.setStatusDisabled( true );
			cmpBean.setTableID("SOURCE_RAC");
			String strRetURL=SelComponentUtil.getSelCompURL( cmpBean, request );

			return strRetURL;


		}
		/**
		 * Builds the clusterware shiphome selector URL. The highest version is fixed, while the
		 * base version is the later of the default database base version and the version of any
		 * database shiphome already picked, so the lower bound follows the database pick. The
		 * table id "SOURCE_CRS" routes the result in handleReturnFromSelComp.
		 */
		private String handleCrsSelCompLaunch(PageInfo pageInfo)
		{
			HttpServletRequest request = pageInfo.getServletRequest();
			ComponentTableBean cmpBean = new ComponentTableBean(request);
			cmpBean.setCallBackEvent("returnFromCompSelect");
			ResourceBundle paRB=RacProvisioningUtil.getResourceBundle(request);
			ArrayList list = new ArrayList();
			list.add(paRB.getString("CRS_COMPONENT"));
			list.add(paRB.getString("GENERIC_COMPONENT"));
			list.add(paRB.getString("IM_COMPONENT"));
			
			ArrayList [] idList = getPltfIdList(pageInfo);			
			cmpBean.setPltfList(idList[0]);
			cmpBean.setPltfIdList(idList[1]);
			
			cmpBean.setReturnURL("racprov/SourceSelection");
			cmpBean.setShiphomeCompName("Oracle Clusterware shiphome");
			cmpBean.setHeader(paRB.getString("SOURCE_CRS"));
			cmpBean.setAuthorSrchCriteriaRender(false);
			cmpBean.setProductNameSrchCriteriaRender(false);
			cmpBean.setMaturitySrchCriteriaRender(false);
			cmpBean.setVendorColumn(true);
			cmpBean.setRevisionDisabled(true);
			cmpBean.setComponentMaturityColumn(false);
			cmpBean.setComponentProductNameColumn(false);
			cmpBean.setComponentTypeColumn(false);
			cmpBean.setSubtypeIncludeList(list);
			cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
			cmpBean.setComponentHighestVersion(DEFAULT_HIGHEST_CRS_VERSION);
			
			String currentRACDBVersion=null;
			if( srcSelBean != null )
			{
				// Despite its name, crsCmpData here holds the database component data.
				ComponentData crsCmpData = srcSelBean.getRacCmpData();
				 if ( crsCmpData != null )
				 {
					 currentRACDBVersion = crsCmpData.getProductVersion();								  
                 }
			}
			
			
			try{
			// With no database shiphome picked, maxVersion returns the default base version.
			String basicSupportedVersion =  maxVersion(DEFAULT_BASE_RACDB_VERSION, currentRACDBVersion);
			cmpBean.setComponentBaseVersion(basicSupportedVersion);
			}catch(IllegalArgumentException e)
			   {
				     LOGGER.error("Error in getting max version between " + DEFAULT_BASE_RACDB_VERSION + " and " + currentRACDBVersion,e);
				    
			   }
			cmpBean.setRevision("LATEST_MATCHING");
			cmpBean.setStatusToReady();
			cmpBean.setStatusDisabled( true );
			cmpBean.setTableID("SOURCE_CRS");

			String strRetURL =SelComponentUtil.getSelCompURL( cmpBean, request );

			return strRetURL;


		}
		
		private String handleAsmSelCompLaunch(PageInfo pageInfo)
		{
			HttpServletRequest request = pageInfo.getServletRequest();
			ComponentTableBean cmpBean = new ComponentTableBean(request);
			cmpBean.setCallBackEvent("returnFromCompSelect");
			ResourceBundle paRB=RacProvisioningUtil.getResourceBundle(request);
			ArrayList list = new ArrayList();
			list.add(paRB.getString("RAC_COMPONENT"));
			list.add(paRB.getString("GENERIC_COMPONENT"));
			list.add(paRB.getString("IM_COMPONENT"));
			
			ArrayList [] idList = getPltfIdList(pageInfo);			
			cmpBean.setPltfList(idList[0]);
			cmpBean.setPltfIdList(idList[1]);
			
			cmpBean.setReturnURL("racprov/SourceSelection");
			cmpBean.setHeader(paRB.getString("SOURCE_ASM"));
			cmpBean.setShiphomeCompName("Oracle Database shiphome");
			cmpBean.setAuthorSrchCriteriaRender(false);
			cmpBean.setProductNameSrchCriteriaRender(false);
			cmpBean.setMaturitySrchCriteriaRender(false);
			cmpBean.setVendorColumn(true);
			cmpBean.setRevisionDisabled(true);
			cmpBean.setComponentMaturityColumn(false);
			cmpBean.setComponentProductNameColumn(false);
			cmpBean.setComponentTypeColumn(false);
			cmpBean.setSubtypeIncludeList(list);
			cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
			cmpBean.setRevision("LATEST_MATCHING");
			cmpBean.setComponentBaseVersion("10.2.0.1");
			cmpBean.setStatusToReady();
			cmpBean.setStatusDisabled( true );
			
			// Set tableId
			cmpBean.setTableID("SOURCE_ASM");
			
			
			String strRetURL = SelComponentUtil.getSelCompURL( cmpBean, request );

			return strRetURL;


		}

		/**
		 * Stores the component picked in a selector popup. The "source" parameter chooses the
		 * fields: "SOURCE_RAC" and "SOURCE_CRS", with case ignored, fill the database or
		 * clusterware fields, and any other value fills the ASM ones. Nothing changes when
		 * "source" is absent or the selector returns no component data.
		 */
		public void handleReturnFromSelComp(PageInfo pageInfo)
		{
			ComponentData cmpData = null;
			SourceSelectionBean srcSelBean = getSourceSelectionBean(pageInfo, "racprovSourceSelectionBean");
			HttpServletRequest request = pageInfo.getServletRequest();
			String source = request.getParameter("source");
			if (source != null)
			{
				cmpData = SelComponentUtil.getComponentData(request);
				if(cmpData != null)
				{
					// For generic components the platform id comes from the library path; for
					// others it comes from the "ouiPlatform" property. doNext compares these ids
					// across the three shiphomes.
					String pltfId = "";
					if (cmpData.getSubtype().equals("SUB_Generic"))
					{
						pltfId = getPlatformIdFromSftLib(cmpData.getComponentLocation());
				    }										
					else
					{						
						pltfId = getPlatformFromGoldImage(cmpData);						
					}
					if ( source.equalsIgnoreCase("SOURCE_RAC"))
					{
						srcSelBean.setRacShiphomeName(cmpData.getName());
						srcSelBean.setRacShiphomeLocation(cmpData.getComponentLocation());
						srcSelBean.setRacCmpData(cmpData);
						srcSelBean.setRacCompPltfId(pltfId);
						srcSelBean.setRacShiphomeFileName(cmpData.getFileName());
					}
					else if (source.equalsIgnoreCase("SOURCE_CRS"))
					{
						srcSelBean.setCrsShiphomeName(cmpData.getName());
						srcSelBean.setCrsShiphomeLocation(cmpData.getComponentLocation());
						srcSelBean.setCrsCmpData(cmpData);
						srcSelBean.setCrsCompPltfId(pltfId);
						srcSelBean.setCrsShiphomeFileName(cmpData.getFileName());
					}
					else //ASM source
					{
						srcSelBean.setAsmShiphomeName(cmpData.getName());
						srcSelBean.setAsmShiphomeLocation(cmpData.getComponentLocation());
						srcSelBean.setAsmCmpData(cmpData);
						srcSelBean.setAsmCompPltfId(pltfId);
						srcSelBean.setAsmShiphomeFileName(cmpData.getFileName());
					}					
										
					//check if the prereq components for the shiphome's platform are available
                                        String pltfFolder=(String) pltfIdDirMap.get(pltfId); 
                                        Connection conn=RacProvisioningUtil.getConnection(request);  
                                        boolean prereqPresent = RacProvisioningUtil.checkPrereqExists(pltfFolder,conn,request);
                                        
                                        if(!prereqPresent) 
                                        
                                        {
                                        	 // Only a warning is set; the component choice above
                                        	 // is kept.
                                        	 setWarnMsg(pageInfo,"PREREQ_COMP_EMPTY","PREREQ_DISABLED_INFO");
                                        }
				}
			}

		}
		/**
		 * Any checkbox value other than "on", including an absent parameter, turns off saving to
		 * the software library and clears its table. Nothing is changed while srcSelBean is unset.
		 */
		public void handleChangeChkSftLib( PageInfo pageinfo )
		{
			HttpServletRequest request = pageinfo.getServletRequest();
			String ChkVal= request.getParameter( "src_chk_save_sftlib" );
				// When the box is checked, saving is turned on and the library table is enabled
				// and filled for the procedure; doNext then checks every row's location because
				// getSaveToSwLib returns "true".
				if(srcSelBean != null && ChkVal!=null && ChkVal.trim().equals("on")) 
				  {
					  srcSelBean.setUIData("SFT_LIB_TABLE_NAME","disabled", new Boolean(false));
					  srcSelBean.setUIData( "src_chk_save_sftlib", "selval", "on" );
					  srcSelBean.setSaveToSwLib("true");
					  srcSelBean.setSftLibTableData(request,getDeplProcedure(pageinfo));
				  }
				else if( srcSelBean != null )
				  {
			        srcSelBean.setUIData("SFT_LIB_TABLE_NAME","disabled", new Boolean(true)); 
			        srcSelBean.setUIData( "src_chk_save_sftlib", "selval", "off" );
			        srcSelBean.setSaveToSwLib("false");
			        srcSelBean.clearSaveSftLibContents();
			        
				  }   			
		}
       
       /**
        * Returns false with an error message only when the "value" entry of optSource is TRUE and
        * neither a clusterware nor a database target list is set; one list alone is enough to
        * pass. A null srcSelBean field gives false without a message.
        */
       private boolean validateSrcInstalledOrHome(PageInfo pageInfo)
      {
	     boolean retValue = true; 
	     if(srcSelBean == null) return false;
	     Boolean val= (Boolean)srcSelBean.getUIData("optSource", "value");
	     if (val != null && val.booleanValue())
         {
	     TargetList tgtApp = srcSelBean.getCrsTargetList();
         TargetList tgtWeb =  srcSelBean.getRacTargetList(); 	
       
         if(tgtApp == null && tgtWeb ==null)
         {
           retValue = false;
           setErrorMsg(pageInfo,"NOT_SELECTED","Select atleast one among crs and rac home");
          }
	     }
         return retValue;
    }
       
       /**
        * Publishes the bean under "racprovSourceSelectionBean" in both the request and the
        * session, so saveUserInputs and the reset handler can find it; a null bean leaves both
        * untouched.
        */
       public void updateBean (HttpServletRequest request, SourceSelectionBean bean)
       {
    	   HttpSession session = request.getSession();
    	   if (bean != null){
               request.setAttribute("racprovSourceSelectionBean",bean);
               session.setAttribute("racprovSourceSelectionBean",bean);
               }
       }
       
       /**
        * Logs every query parameter key and value at debug level; only the framing lines are
        * logged when the map is null or empty.
        */
       @Override
       protected void printQueryParams( PageInfo pageInfo )
       {
               log.debug( "\n\n\nThe targetsel debug starts here\n\n\n\n" );
              
               log.debug("SourceSelectionController.printQueryParams : Method Entry");
              
               log.debug("*******Begin Print of Query Params********");
              
               Map params = pageInfo.getQueryParams();
               if( params != null && !params.isEmpty() )
               {
                       Set keys = params.keySet();
                       Iterator ite = keys.iterator();
                       while( ite.hasNext() )
                       {
                               Object key = ite.next();
                               Object value = params.get( key );
                               log.debug("*** For Key = "+key+", the value is = "+value+"***"  );
                       }
               }
              
               log.debug("*******End Print of Query Params*******");
              
               log.debug("SourceSelectionController.printQueryParams : Method Exit\n\n\n\n");
       }
       
       /**
        * This is the overriden method from Train Wiz Ctlr
        */
      @Override
      protected Steps createSteps( PageInfo pageInfo )throws Exception
      {
        Steps steps = new Steps();
        HttpServletRequest request = pageInfo.getServletRequest();

        ResourceBundle paRB = RacProvisioningUtil.getResourceBundle( pageInfo
                .getServletRequest() );
        String version = request
                .getParameter( "dp_version" );
        String dpType = request.getParameter( "DP_TYPE" );
        String dpGUID = null;
        boolean isInCtxt = ProvCommonInCtxtUtil.isInContext( request );
        Map inCtxtMap = null;
        if( isInCtxt )
        {
          inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter( request );
          dpGUID = ProvCommonInCtxtUtil.getProcedureGuid( inCtxtMap );
        }
        else
        {
          dpGUID = request.getParameter( "proc_guid" );
        }

        String wizText = null;
        wizText = "RAC Provisioning";
       
        ProvCommonDPUtil.getInstance();
        // Steps depends on OCM is enabled or no
        boolean ocmEnabled = false;
        steps.setText( wizText );
        // NO_OF_STEPS is not declared in this class, so the count chosen here stays on the
        // controller after the call and sizes all three arrays below.
        if ("2.0".equals(version))
        {
        	NO_OF_STEPS = 7;
        	ocmEnabled = false;
        }
        else if (DP_TYPE_WIN.equals(dpType))
        {
        	NO_OF_STEPS = 7;
        }
        else
        {
        	NO_OF_STEPS = 8;
        }
        if (ocmEnabled){
        	NO_OF_STEPS ++;
        }
        String wizPages[] = new String[NO_OF_STEPS];
        wizPages[0] = "racprov/SourceSelection";
        wizPages[1] = "racprov/Identify";
        wizPages[2] = "racprov/Credentials";
        wizPages[3] = "racprov/InstallInput";
        wizPages[4] = "racprov/Storage";
        if ("2.0".equals(version))
		{
		    wizPages[5] = "racprov/LibStep"; 
		    wizPages[6] = "racprov/Summary";
		}
        else if (DP_TYPE_WIN.equals(dpType))
        {
            wizPages[5] = "racprov/LibStep";
            if (!ocmEnabled)
            {
            	wizPages[6] = "racprov/Summary";
            }
            else
            {
            	wizPages[6] = "racprov/Ocm";
            	wizPages[7] = "racprov/Summary";
            }
        }
        else
        {
        wizPages[5] = "racprov/AdvancedConfig";    	
        wizPages[6] = "racprov/LibStep";
        if (!ocmEnabled)
        {   
        	wizPages[7] = "racprov/Summary";
        }
        else
        {
        	wizPages[7] = "racprov/Ocm";
        	wizPages[8] = "racprov/Summary";
        }
        }

        String pageTexts[] = new String[NO_OF_STEPS];
        pageTexts[0] = paRB.getString( "SOURCE_SELECTION_PAGE" );
        pageTexts[1] = paRB.getString( "IDENTIFY_PAGE" );
        pageTexts[2] = paRB.getString( "CREDENTIALS_PAGE" );
        pageTexts[3] = paRB
                .getString( "INSTALL_INPUTS_PAGE" );
        pageTexts[4] = paRB.getString( "STORAGE_PAGE" );
        if ("2.0".equals(version))
        {
	        pageTexts[5] = paRB
	                .getString( "LIBRARY_STEP_PAGE" );
	        pageTexts[6] = paRB.getString( "SUMMARY_PAGE" );
        }
        else if (DP_TYPE_WIN.equals(dpType))
        {
            pageTexts[5] = paRB
                    .getString( "LIBRARY_STEP_PAGE" );
            if (!ocmEnabled)
            {
                pageTexts[6] = paRB.getString( "SUMMARY_PAGE" );
            }            
            else
            {
            	pageTexts[6] = paRB.getString("OCM_PAGE");
            	pageTexts[7] = paRB.getString( "SUMMARY_PAGE" );
            }
        }
        else
        {
        pageTexts[5] = paRB.getString("ADVANCED_CONFIG_PAGE");
        pageTexts[6] = paRB.getString( "LIBRARY_STEP_PAGE" );
        if (!ocmEnabled)
        {
            pageTexts[7] = paRB.getString( "SUMMARY_PAGE" );
        }
        else
        {
        	pageTexts[7] = paRB.getString("OCM_PAGE");
        	pageTexts[8] = paRB.getString( "SUMMARY_PAGE" );
        }
        }

        StepPage[] pages = new StepPage[NO_OF_STEPS];
        Map props = pageInfo.getProperties();
        String cPath = RacProvisioningUtil.getConsolePath(request);

        // Each page URL is the console path plus the URL built for the page name with the current
        // page properties, for example the console path followed by the URL for
        // "racprov/Identify".
        for (int i = 0; i < pages.length; i++)
        {
          String pageURL = cPath + URLUtil.getURL( wizPages[i], props );
          pages[i] = new StepPage();
          pages[i].setName( wizPages[i] );
          pages[i].setText( pageTexts[i] );
          pages[i].setDestination( pageURL );
        }

        steps.addPages( pages );
        
        String wizStartPage = ProvCommonUtil.getReturnURL( pageInfo
                .getServletRequest(), pageInfo.getServletContext() );
        String wizStartPageURL = "";
        // A return URL starting with "em" gets a leading slash; any other is resolved under the
        // console path like the wizard pages.
        if ( !wizStartPage.startsWith("em") ) 
        {
          wizStartPageURL = cPath
                  + URLUtil.getURL( wizStartPage, null );
        }
        else
        {
          wizStartPageURL = "/" + wizStartPage;
        }
         
        steps.setReturnURL( wizStartPageURL );
       
        return steps;
      }	
       

/**
 * Stores the integer "asmSource" parameter on the srcSelBean field. A missing or non-numeric value
 * makes Integer.parseInt throw NumberFormatException out of handleEvent. Nothing happens while the
 * field is null.
 */
public void handleAsmSourceSelection(HttpServletRequest request)
{   
	if( srcSelBean != null )
	{
		int asmValue=Integer.parseInt( request.getParameter( "asmSource") );
		srcSelBean.setAsmSource(asmValue);
	}
}
/**
 * Splits the procedure headers "platformDirectories" and "supportedPlatform" on commas and pairs
 * them by position, so dirs "dirA,dirB" and ids "idA,idB" map idA to dirA and idB to dirB. Each
 * pair goes into both returned lists and into pltfIdDirMap, which only grows across calls. The map
 * is also stored in the steps as "PLATFORM_IDMAP".
 */
public ArrayList [] getPltfIdList(PageInfo pageInfo)
{
	ArrayList pltfList = new ArrayList();
	ArrayList pltfIdList = new ArrayList();
	String compPltfId = "";
	DeplProcedure dp = getDeplProcedure(pageInfo);
	String supPltfIds = "";
	String supPltfDirs = "";
	if (dp != null)
	{
		supPltfDirs = dp.getHeader("platformDirectories");
		supPltfIds = dp.getHeader("supportedPlatform");
	}

	// Get Platform Ids
	String [] pltfDirs = supPltfDirs.split(",");
	String [] pltfIds = supPltfIds.split(",");
	for (int i=0; i<pltfDirs.length; i++)
	{
		pltfList.add(pltfDirs[i]);
		pltfIdList.add(pltfIds[i]);
		pltfIdDirMap.put(pltfIds[i], pltfDirs[i]);
	}
	
	Steps steps = getSteps(pageInfo);
	steps.setData("PLATFORM_IDMAP", pltfIdDirMap);
	
	ArrayList [] alist = {pltfList, pltfIdList};
	
	return alist;	
}

/**
 * Reads the platform directory as the path segment after the fourth slash and maps it back to an
 * id through pltfIdDirMap. For "/a/b/c/linux/x.zip" the loop stops just past the slash at index 6
 * and the next slash is at index 12, so the segment is "linux" and the id whose directory is
 * "linux" is returned. Any exception, such as one from a null path, is swallowed, and when no
 * directory matches the result is "".
 */
public String  getPlatformIdFromSftLib(String path)
{	
    int  count=0;
	String platform = "";
	try{
	int i=0;
	// With fewer than four slashes, i ends at the path length and the segment taken below is
	// empty.
	for(i=0;i<path.length()&&count<4;i++)
	{ 
		if(path.charAt(i)=='/') 
			count++;
	}
	
	int afterind =path.indexOf("/", i+1);
	if (afterind >= 0)
	{
		platform =  path.substring(i,afterind);
	  }
	 else
	 {
		 platform =  path.substring(i, path.length());
	 }
	}catch(Exception e){}
	Iterator it = pltfIdDirMap.keySet().iterator();
	while (it.hasNext())
	{
		String key = (String)it.next();

		if ((pltfIdDirMap.get(key) != null) &&
				((String)pltfIdDirMap.get(key)).equals(platform))
		{
			return key;
		}
	}
	return "";
}

/**
 * Returns the component's "ouiPlatform" configuration property, or "" when the component has no
 * configuration properties or reading the property throws PropertyException.
 */
public String getPlatformFromGoldImage(ComponentData cmpData)
{	
	PropertyGetter pg = cmpData.getConfigurationProperties();
	String pltfId = "";	
	boolean flag = false;
	if (pg != null)
	{
		try{
			pltfId = pg.getAsString("ouiPlatform"); 
		}catch(PropertyException pe)
		{
			
		}
	}
	return pltfId; 
}

}
