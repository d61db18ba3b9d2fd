/*
 * Builds the data for a page of charts about one Siebel server and forwards to the charts page.
 * prepareData calls four server series builders (memory, CPU, errors and component restarts) and
 * two averaged component series (Memory and CPU). Each builder reads the target and type request
 * parameters, asks SiebelUtil for a Vector of row arrays, and stores a SimpleChartDataSource,
 * x-axis bounds and an empty image-map source under its own attribute names. Every builder catches
 * and logs its own exceptions, so one failed chart does not keep the others from being filled.
 */
package oracle.sysman.siebel.siebelhome;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.util.SiebelUtil;

public class ChartSegHandler extends PageSegmentHandler implements SiebelConstants

{
private static final Logger m_log = Logger.getLogger(ChartSegHandler.class);
public static final String BY_DAY_PAGE_TYPE = "byDay";
protected PageForward prepareData(PageSegmentContext psc)
{
	m_log.finer("prepareData() :: entered ");
	PageForward fwd=super.prepareData(psc);
	
	HttpServletRequest request=psc.getHttpServletRequest();
	getMemoryUsage(request);
	getCPUUsage(request);
	getNumErrors(request);
	getNumCompsRestart(request);	
	// Both calls read the component resource overview metric; the column name also prefixes the
	// attribute names, so the Memory and CPU results land in separate attributes.
	getTopMetricValues(request, "siebel_component_resource_overview", "Memory");
	getTopMetricValues(request, "siebel_component_resource_overview", "CPU");
	// Always FALSE here.
	request.setAttribute("launchSvcDisp", Boolean.FALSE);
	psc.setFileName("/siebel/siebelhome/charts");
	
	return fwd;
}

public static void getMemoryUsage(HttpServletRequest request)
{
	String targetName = request.getParameter("target");
	String targetType = request.getParameter("type");
	try {		
		// Memory values come from the server resource overview metric; the CPU builder reads the
		// CPU column of the same metric.
		Vector series = SiebelUtil.getSiebelServerChartValues(request,targetName,targetType,"siebel_server_resource_overview","Memory");		     
		// Vector.copyInto replaces each preallocated row with the matching series element, so each
		// element has to be an Object array; other element types throw and are caught below.
		Object timeSeriesRows[][] = new Object[series.size()][3];
		series.copyInto(timeSeriesRows);       
		SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
		// Set even for an empty series, giving the page a data source with zero rows.
		request.setAttribute("ssMemoryDataSource", timeSeries1DataSource);  
		// Axis bounds are the first and last rows, which assumes the series is in x order; with no
		// rows they are left unset and only a fine message is logged.
		if (!series.isEmpty())
		{
      		request.setAttribute("ssMemoryXAxisMin", series.firstElement());
      		request.setAttribute("ssMemoryXAxisMax",series.lastElement());
      	}
		else
  			m_log.fine("Series info not found in ChartSegHandler:getMemoryUsage()");
  		
		// A fresh, empty image-map source is set beside every data source.
		EmChartImageMapDataSource timeSeries1DataSourceImageMapDS =
			new EmChartImageMapDataSource();
		request.setAttribute("ssMemoryDataSourceImageMapDS", timeSeries1DataSourceImageMapDS);
	} catch (Exception e) {
		// A null series makes series.size() throw, so that case ends here with nothing stored for
		// this chart.
		m_log.severe("getMemoryUsage() Exception = ", e);		
	}

}

public static void getCPUUsage(HttpServletRequest request)
{
	String targetName = request.getParameter("target");
	String targetType = request.getParameter("type");
	try {		
		Vector series = SiebelUtil.getSiebelServerChartValues(request,targetName,targetType,"siebel_server_resource_overview","CPU");
		Object timeSeriesRows[][] = new Object[series.size()][3];
		series.copyInto(timeSeriesRows);  	     
		SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
		request.setAttribute("ssCPUDataSource", timeSeries1DataSource);
		if (!series.isEmpty()) 
		{
      		request.setAttribute("ssCPUXAxisMin", series.firstElement());
      		request.setAttribute("ssCPUXAxisMax",series.lastElement());
      	}
		else
  			m_log.fine("Series info not found in ChartSegHandler:getCPUUsage()");
  			
		EmChartImageMapDataSource timeSeries1DataSourceImageMapDS =
			new EmChartImageMapDataSource();
		request.setAttribute("ssCPUDataSourceImageMapDS", timeSeries1DataSourceImageMapDS);
	} catch (Exception e) {
		m_log.severe("getCPUUsage() Exception = " + e, new Object[0]); 
	}
}

public static void getNumErrors(HttpServletRequest request)
{
	String targetName = request.getParameter("target");
	String targetType = request.getParameter("type");
	try {		
		// Error counts and, in getNumCompsRestart, restart counts come from the server overview
		// metric rather than the resource one.
		Vector series = SiebelUtil.getSiebelServerChartValues(request,targetName,targetType,"siebel_server_overview","NumErrors");
		Object timeSeriesRows[][] = new Object[series.size()][3];
		series.copyInto(timeSeriesRows);       
		SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
		request.setAttribute("ssNumErrDataSource", timeSeries1DataSource);  
		
		if (series != null && !series.isEmpty())
      	{
      		request.setAttribute("ssNumErrXAxisMin", series.firstElement());
      		request.setAttribute("ssNumErrXAxisMax",series.lastElement());
      	}
		else
  			m_log.fine("Series info not found in ChartSegHandler:getNumErrors()");
  			
		EmChartImageMapDataSource timeSeries1DataSourceImageMapDS =
			new EmChartImageMapDataSource();
		request.setAttribute("ssNumErrDataSourceImageMapDS", timeSeries1DataSourceImageMapDS);
	} catch (Exception e) {
		m_log.severe("getNumErrors() Exception = " + e, new Object[0]);
	}
}

public static void getNumCompsRestart(HttpServletRequest request)
{
	String targetName = request.getParameter("target");
	String targetType = request.getParameter("type");
	try {
		Vector series = SiebelUtil.getSiebelServerChartValues(request,targetName,targetType,"siebel_server_overview","NumCompRestarts");
		Object timeSeriesRows[][] = new Object[series.size()][3];
		series.copyInto(timeSeriesRows);       
		SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
		request.setAttribute("ssNumResDataSource", timeSeries1DataSource);		
		if (!series.isEmpty()) 
		{
			request.setAttribute("ssNumResXAxisMin", series.firstElement());
			request.setAttribute("ssNumResXAxisMax",series.lastElement());
		}
		else
  			m_log.fine("Series info not found in ChartSegHandler:getNumCompsRestart()");					 		
	
		EmChartImageMapDataSource timeSeries1DataSourceImageMapDS =
			new EmChartImageMapDataSource();
		request.setAttribute("ssNumResDataSourceImageMapDS", timeSeries1DataSourceImageMapDS);
	} catch (Exception e) {
		m_log.severe("getNumCompsRestart() Exception = " + e, new Object[0]); 
	}
}

/**
 * Stores attributes named after the column, for example column Memory gives MemoryssDataSource,
 * MemoryssXAxisMin, MemoryssXAxisMax and MemoryssDataSourceImageMapDS.
 */
public static void getTopMetricValues(HttpServletRequest request, String metric,String column)
{
 	String targetName = request.getParameter("target");
	try {
 		// Only the target name is passed here; the type parameter is not read by this method.
 		Vector series = SiebelUtil.getAvgSiebelServerChartValues(request,targetName, metric, column);
		Object timeSeriesRows[][] = new Object[series.size()][3];
   		series.copyInto(timeSeriesRows);
		SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
		request.setAttribute(column+"ssDataSource", timeSeries1DataSource);
		if (!series.isEmpty()) 
		{
			request.setAttribute(column+"ssXAxisMin", series.firstElement());
			request.setAttribute(column+"ssXAxisMax",series.lastElement());
		}
		else
  			m_log.fine("Series info not found in ChartSegHandler:getTopMetricValues()");	    	    	
		EmChartImageMapDataSource timeSeries1DataSourceImageMapDS =
			new EmChartImageMapDataSource();
		request.setAttribute(column+"ssDataSourceImageMapDS", timeSeries1DataSourceImageMapDS);
	} catch (Exception e) {
		  m_log.severe("getTopMetricValues() Exception = " + e, new Object[0]);
 	} 
      }

}
