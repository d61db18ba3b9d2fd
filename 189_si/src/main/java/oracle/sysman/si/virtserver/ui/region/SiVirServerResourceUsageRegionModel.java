/*
 * Holds the target and the time window for a resource usage region. regionPreTask records the
 * target name and type, titles the region with a localized header pattern filled with the name and
 * the localized type label, and opens a one-day window ending now. setDayRange then moves only the
 * start back from the fixed end. It reads endDate, so regionPreTask must have run first. The
 * getters expose the window.
 */
package oracle.sysman.si.virtserver.ui.region;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

// Region model for the virtual server resource usage chart
public class SiVirServerResourceUsageRegionModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String targetName;
    private String targetType;
    private int dayRange;
    private Date startDate;
    private Date endDate;


    public String regionPreTask(Object tn, Object tp)
    {
        // Parameter checks
        if (tn == null)
        {
            throw new EMRuntimeException("tn == null");
        }

        if (tp == null)
        {
            throw new EMRuntimeException("tp == null");
        }

        this.targetName = tn.toString();
        this.targetType = tp.toString();
        
        // Set region model session bean properties (to be read by the page fragment before rendering)
        final ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale()); 
        final String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), this.targetName, TargetMetricUtil.getLocalizedTargetTypeLabel(this.targetType));
        RegionUtil.setRegionTitle(title);
        
        // Set the Time model last 24 hours 
        
        dayRange = 1;
        endDate = new Date();
        // 86400000 ms is one day, so with dayRange 1 the start is exactly 24 hours before endDate.
        startDate = new Date(endDate.getTime() - (86400000 * dayRange));

        return "init_model";
    }


    public int getDayRange()
    {
        return this.dayRange;
    }

    public void setDayRange(int days)
    {
        this.dayRange = days;
        // The end stays put: days 7 moves the start to 604800000 ms before endDate. The long
        // literal keeps the product from overflowing int for large day counts.
        startDate = new Date(endDate.getTime() - (86400000L * days));
    }
    public Date getStartDate()
    {
        return startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

}
