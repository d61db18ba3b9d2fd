/*
 * Bean that holds a target, its type, a metric name and a metric column, and redirects the browser
 * to the metric details page built from them. The four values are set through the setters before
 * navigateToMetricDetailsPage is called. That method asks getMetricDetailsUrl for the URL, which
 * reads the current JSF request and servlet context, and hands the result to the redirect utility.
 */
package oracle.sysman.pa.siebel.ui.util;

import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.app.viewpublishing.NavigationUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Backing bean that navigates to the metric details page of a target.
 */
public class MetricDetailsUi {

    
    /**
     * Each field stays null until its setter runs, and a null is put into the URL parameter map as
     * a null value.
     */
    private String target = null; 
    private String type = null; 
    private String metricName = null;
    private String metricColumn = null;

    /**
     * Logger
     */
    private static final Logger m_log =
        Logger.getLogger(MetricDetailsUi.class);

    public MetricDetailsUi() {
        
    }
    
    public void setTarget(String target){
        this.target = target;
    }
    
    public String getTarget(){
        return this.target;
    }
    
    public void setType(String type){
        this.type = type;
    }
    
    public String getType(){
        return this.type;
    }
    
    public void setMetricName(String metricName){
        this.metricName = metricName;
    }
    
    public String getMetricName(){
        return this.metricName;
    }
    public void setMetricColumn(String metricColumn){
        this.metricColumn = metricColumn;
    }
    
    public String getMetricColumn(){
        return this.metricColumn;
    }
    
    /**
     * The parameter keys are fixed, and pageType always carries byDay whatever the bean holds.
     */
    private String getMetricDetailsUrl() {
        Map<String, String> metricDetailsUrlMap = new HashMap<String, String>();
        metricDetailsUrlMap.put("target", this.target);
        metricDetailsUrlMap.put("type", this.type);
        metricDetailsUrlMap.put("metric", this.metricName);
        metricDetailsUrlMap.put("metricColumn", this.metricColumn);
        metricDetailsUrlMap.put("pageType", "byDay");
        
        // Needs an active JSF request: with no current FacesContext the next line throws, and
        // navigateToMetricDetailsPage catches that.
        FacesContext fContext = FacesContext.getCurrentInstance();
        ServletRequest request = (ServletRequest)fContext.getExternalContext().getRequest();
        ServletContext context = (ServletContext)fContext.getExternalContext().getContext();
        String metricDetailsPageUrl = IntegrationManager.getPageURL(context, request, "METRIC_DETAILS", metricDetailsUrlMap);
        
        return metricDetailsPageUrl;
    }
      
    public void navigateToMetricDetailsPage(){
       // Any exception from building the URL or redirecting is logged as severe and swallowed, so
       // the caller gets no signal that navigation failed.
       try{
            NavigationUtil.redirectToPage(getMetricDetailsUrl());
        }catch(Exception ex){
            m_log.severe("Unable to redirect: Nothing can be done.", ex);
        }
    }
}
