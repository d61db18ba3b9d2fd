/*
 * Fills the request with chart data for an average-response-time chart of one Siebel server, then
 * hands rendering to the avgResp page. prepareData loads the message bundle into a field first,
 * because getAvgRespTime reads that bundle to look up the metric column label. The series comes
 * from SiebelUtil using the target and type request parameters. It is set as a
 * SimpleChartDataSource, with the first and last rows used as axis bounds. An empty or missing
 * series still yields an empty data source, so the page always finds that attribute unless an
 * exception occurs.
 */
package oracle.sysman.siebel.siebelhome;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class AvgRespTimeSegHandler extends PageSegmentHandler
{
private static final Category m_log = Category.getInstance(AvgRespTimeSegHandler.class);
/**
 * Set on each prepareData call and read by getAvgRespTime, so getAvgRespTime must run only after
 * the bundle is loaded.
 */
private ResourceBundle rBundle;            
public static final String BY_DAY_PAGE_TYPE = "byDay";

    protected PageForward prepareData(PageSegmentContext psc)
    {  
        m_log.debug("prepareData() :: entered ");
        PageForward fwd = super.prepareData(psc);
        HttpServletRequest request = psc.getHttpServletRequest();
        // Must precede getAvgRespTime, which calls rBundle.getString; called first, rBundle would
        // be null and the exception handler would only log it.
        rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        getAvgRespTime(request);
        psc.setFileName("/siebel/siebelhome/avgResp");
        return fwd;
    }
      
    private void getAvgRespTime(HttpServletRequest request)
    {
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        try{
            m_log.debug("AvgResponseTime: Entering w/"+targetName+"/"+targetType);            
            String avgString = rBundle.getString("AVG_RESP_TIME1");      
            // The column argument is the localized AVG_RESP_TIME1 text, not a fixed column name.
            Vector series = SiebelUtil.getSiebelServerChartValues(request,targetName,targetType,"siebel_server_overview",avgString);
            // Each element of series must be a row array, because Vector.copyInto replaces the
            // preallocated rows of timeSeriesRows with the elements themselves.
            if(series != null && series.size() != 0){
                Object timeSeriesRows[][] = new Object[series.size()][3];
                series.copyInto(timeSeriesRows);       
                SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
                request.setAttribute("timeSeries1DataSource", timeSeries1DataSource);
                // The axis bounds are the first and last rows themselves, so the chart relies on
                // the series being ordered by its x value.
                request.setAttribute("timeSeries1XAxisMin", series.firstElement());
                request.setAttribute("timeSeries1XAxisMax",series.lastElement());
		 EmChartImageMapDataSource timeSeries1DataSourceImageMapDS =
				new EmChartImageMapDataSource();
      	        
		request.setAttribute("timeSeries1DataSourceImageMapDS", timeSeries1DataSourceImageMapDS);
            }else{
                Object timeSeriesRows[][] = new Object[0][0];
                SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
                request.setAttribute("timeSeries1DataSource", timeSeries1DataSource);
                EmChartImageMapDataSource timeSeries1DataSourceImageMapDS =
				new EmChartImageMapDataSource();
               request.setAttribute("timeSeries1DataSourceImageMapDS", timeSeries1DataSourceImageMapDS);
             }
        }catch(Exception e){
            // Any failure, including a missing bundle key, is only logged; attributes set before
            // the failure stay on the request.
            m_log.error("getAvgRespTime() Exception = "+e);
    }
}
}
