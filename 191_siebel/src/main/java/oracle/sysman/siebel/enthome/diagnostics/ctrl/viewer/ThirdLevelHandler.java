/*
 * Builds the third-level drill-down view of a diagnostic report. prepareData reads the cached
 * report bean named by the reportGuid parameter, refreshes it from request parameters when an
 * event is present, and loads request data for the report and bucket over a database connection.
 * It then places three bar-chart sources (response time, CPU, memory) and a two-level
 * area/sub-area grid tree into request attributes for the page. Missing data or empty charts add
 * localized messages to errList and set renderErrorMessage. setProxy builds the grid's
 * client-state proxy from grid event parameters, and createLinks adds a link back to the
 * second-level report, labeled from the bucket ID.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.enthome.diagnostics.data.ReportBean;
import oracle.sysman.siebel.enthome.diagnostics.util.DiagnosticResult;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.management.performance.RequestData;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * Stateless helper; every member is static and all per-request data lives in the request and its
 * attributes.
 */
public class ThirdLevelHandler {

	private static final Category	s_log							= Category.getInstance(ThirdLevelHandler.class);
	/**
	 * Keys for the grid row maps; AREA_KEY holds the area name on top-level rows and the sub-area
	 * name on leaf rows, so one column shows both levels.
	 */
	private static final String		TIMES_INVOKED_KEY	= "TIMES_INVOKED_KEY";
	private static final String		AREA_KEY					= "AREA_KEY";
	private static final String		SUB_AREA_KEY			= "SUB_AREA_KEY";
	private static final String		TOTAL_RESP_TIME_KEY	= "TOTAL_RESP_TIME_KEY";
	private static final String		CPU_KEY						= "CPU_KEY";
	private static final String		MEMORY_KEY				= "MEMORY_KEY";
	private static final String		INSTANCE_NAME_KEY		= "INSTANCE_NAME_KEY";

	/**
	 * Returns null on every normal path; results reach the page only through request attributes. A
	 * SQLException is wrapped with code "1" and any other exception with code "-1", both via
	 * ReportUtil.createDiagExceptionObject.
	 */
	public static PageForward prepareData( final PageInfo p_pageInfo ) throws DiagViewerException {

		HttpServletRequest l_request = p_pageInfo.getServletRequest();
		String l_reportGuid = l_request.getParameter( "reportGuid" );
		// A cached bean must exist for this GUID, because it is used below without a null check
		// and outside the try block.
		ReportBean l_reportBean = ( ReportBean )SiebelUtil.getCachedData( l_request, l_reportGuid );

		boolean l_isDirty = false;
		// Shared empty placeholders; after a normal return each of the six chart attributes is
		// set, either to real chart data or to these.
		SimpleChartDataSource emptyChartData = new SimpleChartDataSource( new Object[0][0] );
		EmChartImageMapItem[][] emptyChartImage = new EmChartImageMapItem[0][0];
		String msg = "";
		ArrayList errList = new ArrayList();
		// The list object is stored now, so messages added to it later are still visible through
		// the request attribute.
		l_request.setAttribute( "errList", errList );
		l_request.setAttribute( "errorHeader", ReportUtil.getMessage( l_request, "DIAG_ERR_MSG" ) );


		// handle events
		String event = l_request.getParameter( "event" );
		// Any event, including a grid event such as expand, overwrites the bean's settings with
		// the raw parameters, which are null when a parameter is absent.
		if ( event != null ) {

			l_reportBean.setReportType( l_request.getParameter( "reportType" ) );
			l_reportBean.setReportGuid( l_request.getParameter( "reportGuid" ) );
			l_reportBean.setReportName( l_request.getParameter( "reportName" ) );
			l_reportBean.setReportTargetName( l_request.getParameter( "target" ) );
			l_reportBean.setReportStartTime( l_request.getParameter( "startTime" ) );
			l_reportBean.setReportEndTime( l_request.getParameter( "endTime" ) );
		}


		// get report settings and request params
		String l_reportName = l_reportBean.getReportName();
		String l_reportType = l_reportBean.getReportType();
		String l_user = l_reportBean.getReportUser();
		String l_bucketId = l_reportBean.getReportBucketId();
		String l_fileName = l_request.getParameter( "file_name" );
		String l_sarmId = l_request.getParameter( "sarm_id" );
		String l_reportLevel = "3";

		String l_oldBucketId = l_request.getParameter( "oldBucketID" );

		OracleConnection l_connection = null;


		s_log.debug( "l_reportType = " + l_reportType );
		s_log.debug( "l_reportGuid = " + l_reportGuid );
		s_log.debug( "l_bucketId = " + l_bucketId );


		try {
			l_connection = ReportUtil.getConnection( l_request );
			s_log.debug( "l_connection =" + l_connection );
			DiagnosticResult diagResult = new DiagnosticResult( l_connection, l_reportGuid, l_bucketId );
			s_log.debug( "diagResult =" + diagResult );
			// These header attributes are set before the data check so the page can show report
			// context even when no data is found.
			l_request.setAttribute( "startTime", l_reportBean.getReportStartTime() );
			l_request.setAttribute( "endTime", l_reportBean.getReportEndTime() );
			l_request.setAttribute( "servers", l_reportBean.getReportTargetName() );
			l_request.setAttribute( "file_name", l_fileName );
			l_request.setAttribute( "sarmId", l_sarmId );
			l_request.setAttribute( "oldBucketID", l_oldBucketId );
			if ( l_reportBean.getReportComponent() == null ) {
				l_request.setAttribute( "filter", "N/A" );
			} else {
				l_request.setAttribute( "filter", l_reportBean.getReportComponent() );
			}
			RequestData[] l_requestDataArr = diagResult.getRequestData();
			HashMap params = new HashMap();

			// Missing data or a reported error sends all three charts to the empty placeholders
			// together. A non-empty error detail gives one combined message; otherwise one no-data
			// message is added per chart.
			if ( l_requestDataArr == null
					|| l_requestDataArr.length == 0
					|| diagResult.hasError() ) {

				l_isDirty = true;
				l_request.setAttribute( "rtBarDataSource", emptyChartData );
				l_request.setAttribute( "rtBarImageMap", emptyChartImage );
				l_request.setAttribute( "cpuBarDataSource", emptyChartData );
				l_request.setAttribute( "cpuBarImageMap", emptyChartImage );
				l_request.setAttribute( "memoryBarDataSource", emptyChartData );
				l_request.setAttribute( "memoryBarImageMap", emptyChartImage );

				if ( diagResult.getErrorDetail() != null
						&& diagResult.getErrorDetail().length() != 0 ) {

					// The HEADER message is formatted with the localized ERROR_MESSAGES label and
					// the raw error detail as its two arguments.
					msg = ReportUtil.getMessage( l_request, "HEADER", new Object[] {
						ReportUtil.getMessage( l_request, "ERROR_MESSAGES" ), diagResult.getErrorDetail()
					} );
					errList.add( SiebelUtil.createMessage( "message", msg ) );
				} else {

					msg = ReportUtil.getMessage( l_request, "TOTAL_RESPONSE_TIME_DISTRIBUTION_WITH_UNIT" );
					errList.add( SiebelUtil.createMessage( "message", ReportUtil.getMessage( l_request,
						"SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[] {
							msg
						} ) ) );
					msg = ReportUtil.getMessage( l_request, "TOTAL_CPU_DISTRIBUTION_WITH_UNIT" );
					errList.add( SiebelUtil.createMessage( "message", ReportUtil.getMessage( l_request,
						"SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[] {
							msg
						} ) ) );
					msg = ReportUtil.getMessage( l_request, "TOTAL_MEMORY_DISTRIBUTION_WITH_UNIT" );
					errList.add( SiebelUtil.createMessage( "message", ReportUtil.getMessage( l_request,
						"SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[] {
							msg
						} ) ) );
				}
			} else {


				// Create bar chart for total response time
				params.clear();
				// params is cleared before each chart so only the current chartType (RT, CPU or
				// MEM) reaches prepareBarChart. The result map provides barRows and barImageMap.
				params.put( "chartType", "RT" );

				HashMap result = ReportUtil.prepareBarChart( l_requestDataArr, params, null, l_request );
				Object[][] barRows = ( Object[][] )result.get( "barRows" );
				// Each chart falls back on its own; an empty CPU chart still lets the
				// response-time and memory charts render, but it sets l_isDirty and adds one
				// message.
				if ( barRows != null
						&& barRows.length != 0 ) {

					l_request.setAttribute( "rtBarDataSource", new SimpleChartDataSource( barRows ) );
					l_request.setAttribute( "rtBarImageMap", result.get( "barImageMap" ) );
				} else {

					s_log.debug( "No Data found for Total Response Time Distribution by Area (sec)" );
					l_isDirty = true;
					msg = ReportUtil.getMessage( l_request, "TOTAL_RESPONSE_TIME_DISTRIBUTION_WITH_UNIT" );
					errList.add( SiebelUtil.createMessage( "message", ReportUtil.getMessage( l_request,
						"SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[] {
							msg
						} ) ) );
					l_request.setAttribute( "rtBarDataSource", emptyChartData );
					l_request.setAttribute( "rtBarImageMap", emptyChartImage );
				}


				// Create bar chart for total cpu time
				params.clear();
				params.put( "chartType", "CPU" );
				result = ReportUtil.prepareBarChart( l_requestDataArr, params, null, l_request );
				barRows = ( Object[][] )result.get( "barRows" );
				if ( barRows != null
						&& barRows.length != 0 ) {

					l_request.setAttribute( "cpuBarDataSource", new SimpleChartDataSource( barRows ) );
					l_request.setAttribute( "cpuBarImageMap", result.get( "barImageMap" ) );
				} else {

					s_log.debug( "No Data found for Total CPU Distribution by Area (sec)" );
					l_isDirty = true;
					msg = ReportUtil.getMessage( l_request, "TOTAL_CPU_DISTRIBUTION_WITH_UNIT" );
					errList.add( SiebelUtil.createMessage( "message", ReportUtil.getMessage( l_request,
						"SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[] {
							msg
						} ) ) );
					l_request.setAttribute( "cpuBarDataSource", emptyChartData );
					l_request.setAttribute( "cpuBarImageMap", emptyChartImage );
				}


				// Create bar chart for total memory
				params.clear();
				params.put( "chartType", "MEM" );
				result = ReportUtil.prepareBarChart( l_requestDataArr, params, null, l_request );
				barRows = ( Object[][] )result.get( "barRows" );
				if ( barRows != null
						&& barRows.length != 0 ) {

					l_request.setAttribute( "memoryBarDataSource", new SimpleChartDataSource( barRows ) );
					l_request.setAttribute( "memoryBarImageMap", result.get( "barImageMap" ) );
				} else {

					s_log.debug( "No Data found for Total Memory Distribution by Area (Bytes)" );
					l_isDirty = true;
					msg = ReportUtil.getMessage( l_request, "TOTAL_MEMORY_DISTRIBUTION_WITH_UNIT" );
					errList.add( SiebelUtil.createMessage( "message", ReportUtil.getMessage( l_request,
						"SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[] {
							msg
						} ) ) );
					l_request.setAttribute( "memoryBarDataSource", emptyChartData );
					l_request.setAttribute( "memoryBarImageMap", emptyChartImage );
				}

				// These attributes are set only when data exists. The file name is also stored
				// here as fileName, alongside file_name set earlier.
				l_request.setAttribute( "reportGuid", l_reportGuid );
				l_request.setAttribute( "reportType", l_reportType );
				l_request.setAttribute( "bucketID", l_bucketId );
				l_request.setAttribute( "userName", l_user );
				l_request.setAttribute( "startTime", l_reportBean.getReportStartTime() );
				l_request.setAttribute( "endTime", l_reportBean.getReportEndTime() );
				l_request.setAttribute( "servers", l_reportBean.getReportTargetName() );
				l_request.setAttribute( "fileName", l_fileName );
				l_request.setAttribute( "sarmId", l_sarmId );

				// The grid is built from the compressed array, while the charts above use the full
				// array.
				RequestData[] tmpRequestData = RequestData.compress( l_requestDataArr );
				HashMap root = getHGridData( tmpRequestData );
				l_request.setAttribute( "root", root );
				// The proxy must be set with the grid root so the grid keeps its expand and focus
				// state across requests.
				setProxy( l_request );
			}
		}
		catch ( SQLException sqex ) {

			// need to throw Exception
			DiagViewerException diagEx = ReportUtil.createDiagExceptionObject( p_pageInfo, "1", l_reportBean, sqex );
			throw diagEx;
		}
		catch ( Exception ex ) {

			// need to throw the exception
			DiagViewerException diagEx = ReportUtil.createDiagExceptionObject( p_pageInfo, "-1", l_reportBean, ex );
			throw diagEx;
		}
		finally {

			// The connection is closed in every case, including after a wrapped exception is
			// thrown.
			if ( l_connection != null ) {

				JDBCUtil.close( l_connection );
			}
		}

		// Report type "0" selects the server header and help topic; any other non-null value
		// selects the user ones. The type must not be null here.
		if ( l_reportType.equals( "0" ) ) {

			l_request.setAttribute( "header", ReportUtil.getMessage( l_request, "SERVER_PERF_REPORT_HEADER", new Object[] {
				l_reportName
			} ) );
			Help.setHelpTopic( l_request, "siebel_cs_diagtool_server_perf_rprt2" );
		} else {

			l_request.setAttribute( "header", ReportUtil.getMessage( l_request, "USER_PERF_REPORT_HEADER", new Object[] {
				l_reportName
			} ) );
			Help.setHelpTopic( l_request, "siebel_cs_diagtool_user_perf_rprt2" );
		}
		l_request.setAttribute( "reportName", l_reportName );
		// True when any chart fell back to empty data, so the page shows the collected errList.
		if ( l_isDirty ) {
			l_request.setAttribute( "renderErrorMessage", true );
			s_log.debug( "errorList " + errList );
		} else {
			l_request.setAttribute( "renderErrorMessage", false );
		}
		return null;
	}

	/**
	 * Maps the grid event to a proxy constructor: expand uses the node, focus uses the root only,
	 * and expandAll or collapseAll pass true or false. An absent or unknown event gives a default
	 * proxy. The root falls back to the _root parameter when root is absent.
	 */
	private static void setProxy( final HttpServletRequest request ) {

		String event = request.getParameter( "event" );
		String state = request.getParameter( "state" );
		String root = request.getParameter( "root" );
		String node = request.getParameter( "node" );
		String source = request.getParameter( "source" );

		ClientStateHGridDataProxy proxy = null;

		if ( root == null ) {

			root = request.getParameter( "_root" );
		}

		if ( "expand".equals( event ) ) {

			proxy = new ClientStateHGridDataProxy( state, root, node );
		} else if ( "focus".equals( event ) ) {

			proxy = new ClientStateHGridDataProxy( state, root );
		} else if ( "expandAll".equals( event ) ) {

			proxy = new ClientStateHGridDataProxy( state, root, true );
		} else if ( "collapseAll".equals( event ) ) {

			proxy = new ClientStateHGridDataProxy( state, root, false );
		} else {

			proxy = new ClientStateHGridDataProxy();
		}
		// Breadcrumbs are turned off for the grid in every case.
		proxy.setBreadCrumbsEnabled( false );

		request.setAttribute( "proxy", proxy );
	}

	/**
	 * Groups rows into root → area → sub-area rows, keeping areas in first-appearance order. For
	 * areas A, B, A the root gets two area nodes: A with two leaf rows, then B with one. Each
	 * lookup scans the area list linearly.
	 */
	private static HashMap getHGridData( final RequestData[] rdArray ) {

		HashMap root = new HashMap();
		root.put( AREA_KEY, "Area" );
		root.put( "expandable", "expanded" );
		ArrayList areaList = new ArrayList();
		root.put( "nodes", areaList );

		ArrayList subAreaList = null;
		for ( int i = 0;
					i < rdArray.length;
					i++ ) {
			RequestData aad = rdArray[i];
			HashMap node = getHGridRow( aad );
			String currentArea = aad.getArea();
			ArrayList subAreaNodes = areaExists( areaList, currentArea );

			if ( subAreaNodes != null ) {

				subAreaNodes.add( node );
			} else {

				subAreaNodes = addNewArea( areaList, currentArea );
				subAreaNodes.add( node );
			}
		}

		return root;
	}

	/**
	 * Builds one leaf row. The area column holds the sub-area. Response and CPU times go through
	 * ms2secString, while memory and invocation count are written as plain strings.
	 */
	private static HashMap getHGridRow( final RequestData rd ) {

		HashMap node = new HashMap();
		node.put( AREA_KEY, String.valueOf( rd.getSubArea() ) );
		node.put( "expandable", "no" );
		node.put( TOTAL_RESP_TIME_KEY, ReportUtil.ms2secString( rd.getSelfResponseTime() ) );
		node.put( CPU_KEY, ReportUtil.ms2secString( rd.getSelfCpuTime() ) );
		node.put( MEMORY_KEY, String.valueOf( rd.getSelfMemory() ) );
		node.put( TIMES_INVOKED_KEY, String.valueOf( rd.getCount() ) );

		// "&nbsp;" marks a row with no instance, so the instance column is left unset rather than
		// showing the placeholder.
		if ( !rd.getInstance().equals( "&nbsp;" ) ) {

			node.put( INSTANCE_NAME_KEY, rd.getInstance() );
		}
		return node;
	}

	/**
	 * Returns the child list of the first area row whose name equals the given area, or null when
	 * none matches, which getHGridData takes as a signal to add the area.
	 */
	private static ArrayList areaExists( final ArrayList areaList, final String area ) {

		for ( int i = 0;
					i < areaList.size();
					i++ ) {

			HashMap areaRow = ( HashMap )areaList.get( i );
			if ( ( ( String )areaRow.get( AREA_KEY ) ).equals( area ) )
				return ( ArrayList )areaRow.get( "nodes" );
		}

		return null;
	}

	/**
	 * Appends a new expanded area row and returns its empty child list for the caller to fill, so
	 * the row is already linked into the tree.
	 */
	private static ArrayList addNewArea( final ArrayList areaList, final String area ) {

		ArrayList subAreaList = new ArrayList();
		HashMap areaRow = new HashMap();
		areaRow.put( AREA_KEY, area );
		areaRow.put( "nodes", subAreaList );
		areaRow.put( "expandable", "expanded" );
		areaList.add( areaRow );
		return subAreaList;
	}

	/**
	 * Returns two name/value pairs for the grid or header, SARM File and SARM ID, taken from
	 * request parameters; a value is null when its parameter is absent.
	 */
	public static ArrayList getParams( final HttpServletRequest p_request ) {

		ArrayList tmpList = new ArrayList();
		String l_reportId = p_request.getParameter( "reportGuid" );
		String l_fileName = p_request.getParameter( "file_name" );
		String l_sarmId = p_request.getParameter( "sarm_id" );
		DictionaryData tmp = new DictionaryData();
		tmp.put( "name", "SARM File" );
		tmp.put( "value", l_fileName );
		tmpList.add( tmp );

		tmp = new DictionaryData();
		tmp.put( "name", "SARM ID" );
		tmp.put( "value", l_sarmId );
		tmpList.add( tmp );

		return tmpList;
	}

	/**
	 * The second-level links are appended first, so this report's link comes after them. It points
	 * back to the second-level report page with the current report settings and the old bucket ID.
	 */
	public static void createLinks( final PageInfo pageInfo, final Vector additionalLinks ) {

		SecondLevelHandler.createLinks( pageInfo, additionalLinks );
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap propsMap = new HashMap();
		String bucketID = request.getParameter( "oldBucketID" );

		propsMap.put( "reportGuid", request.getParameter( "reportGuid" ) );
		propsMap.put( "reportName", request.getParameter( "reportName" ) );
		propsMap.put( "target", request.getParameter( "target" ) );
		propsMap.put( "type", request.getParameter( "type" ) );
		propsMap.put( "reportType", request.getParameter( "reportType" ) );
		propsMap.put( "chartType", request.getParameter( "chartType" ) );
		propsMap.put( "userName", request.getParameter( "userName" ) );
		propsMap.put( "bucketID", bucketID );
		String destination = UIUtils.getPageUrl( pageInfo, "siebel/enthome/diag/viewer/secondLevelReport", propsMap, null );
		Link link = new Link();
		String text = null;
		if ( bucketID != null ) {

			// bucket id format: <TYPE>_<lower ms>_<upper ms>, a negative upper bound means open-ended
			String[] strArr = bucketID.split( "_" );
			if ( "RESP".equals( strArr[0] ) ) {
				text = "Response Bucket: ";
			} else {
				text = "CPU Bucket: ";
			}

			// The ID needs at least three parts. A negative upper bound gives an open range. For
			// example, RESP_2000_5000 becomes "Response Bucket: 2.0 - 5.0 (sec)" and CPU_10000_-1
			// becomes "CPU Bucket: > 10.0 (sec)". Any type other than RESP is labeled CPU.
			if ( strArr[2].startsWith( "-" ) ) {
				text += ( "> " + ( Float.parseFloat( strArr[1] ) / 1000 ) + " (sec)" );
			} else {
				text += ( Float.parseFloat( strArr[1] ) / 1000 + " - " + ( Float.parseFloat( strArr[2] ) / 1000 ) + " (sec)" );
			}

		} else {
			// Without a bucket ID the link is labeled with the report name.
			text = request.getParameter( "reportName" );
		}

		link.setText( text );
		// The link is named after the current page path, with target and type carried as
		// properties.
		link.setName( pageInfo.getPath() );
		link.setProperty( "target", request.getParameter( "target" ) );
		link.setProperty( "type", request.getParameter( "type" ) );
		link.setDestination( destination );
		additionalLinks.add( link );

	}

}
