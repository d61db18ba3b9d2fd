/*
 * Backs a chart region that shows disk activity for one storage server target. regionPreTask must
 * run first: it sets the region title, looks the server up by target name and sets the default
 * 24-hour interval. The page then calls getIsDevicesUsageActive, which builds the chart parameters
 * once. A change in the interval dropdown reaches devicesDurationChangeMethod, which converts the
 * selected hour count into milliseconds and sets it as the chart's duration.
 */
package oracle.sysman.si.storageserver.ui.charts;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.storageserver.model.service.SiStorageServerSF;
import oracle.sysman.si.storageserver.ui.common.ChartParams;

public class SiStorageServerChartDevicesRegionModel
{
    private XZfssaStorageServer zfssa;
    private String zfssaTargetName;
    private String zfssaTargetType;

    private List<SelectItem> timeInterval;
    private String currentDevicesTimeInterval;

    private ChartParams devicesUsage;

    /**
     * 3,600,000 ms per hour; the int product fits easily and is widened to double.
     */
    private static final double HR_IN_MILLI_SECS = 60  *  60  *  1000;

    private String m_targetName;
    private String m_targetType;

    /**
     * A null argument leaves the previously stored name or type in place. The target name must
     * resolve to a server, because the lookup result is dereferenced directly for its name and
     * type.
     */
    public String regionPreTask(Object targetName, Object targetType)
    {

        if (targetName != null)
            m_targetName = targetName.toString();
        if (targetType !=  null)
            m_targetType = targetType.toString();

        ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
        String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), m_targetName, TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));
        RegionUtil.setRegionTitle(title);

        SiStorageServerSF sf = new SiStorageServerSF();
        zfssa = sf.findXZfssaStorageServerFindByTargetName(m_targetName);
        zfssaTargetName = zfssa.getTargetName();
        zfssaTargetType = zfssa.getTargetType();
        intializeValues();

        return "init_model";
    }


    private void intializeValues()
    {
        setCurrentDevicesTimeInterval("24");
    }

    public void setCurrentDevicesTimeInterval(String currentDevicesTimeInterval)
    {
        this.currentDevicesTimeInterval = currentDevicesTimeInterval;
    }

    /**
     * Built on the first call and reused after that. Each value is an hour count held as a string,
     * which convertToMilliSecond parses; for example "120" becomes 432,000,000 ms.
     */
    public List<SelectItem> getTimeInterval()
    {
        if (timeInterval == null)
        {
            timeInterval = new ArrayList<SelectItem>();
            SelectItem oneHr = new SelectItem("1", "Last 1 hr");
            SelectItem oneDay = new SelectItem("24", "Last 24 hr");
            SelectItem fiveDay = new SelectItem("120", "Last 5 Days");
            timeInterval.add(oneHr);
            timeInterval.add(oneDay);
            timeInterval.add(fiveDay);        
        }
        return timeInterval;
    }


    public boolean getIsDevicesUsageActive()
    {
        //initialize first (only first call the if will execute)
        if (zfssa != null && devicesUsage == null)
        {
            // The default 8.64e7 ms equals 24 × 3,600,000, which matches the "24" set in
            // intializeValues. The metric argument and the column argument each hold two
            // comma-separated names.
            devicesUsage = new ChartParams(zfssaTargetName, zfssaTargetType, null, null, "DiskActivityIOinOps,DiskActivityIOinBytes", "DiskActivityTotIOOps,DiskActivityTotIOS", "0", new BigDecimal(8.64e7));
        }

        // return true if object is there
        return devicesUsage != null;
    }

    public ChartParams getDevicesUsage()
    {
        return devicesUsage;
    }

    /**
     * devicesUsage must already have been built by getIsDevicesUsageActive, otherwise the
     * setDuration call hits null. The selection string is stored first and then converted, so "1"
     * sets a duration of 3,600,000 ms.
     */
    public void devicesDurationChangeMethod(ValueChangeEvent e)
    {
        setCurrentDevicesTimeInterval((String)e.getNewValue());
        devicesUsage.setDuration(new BigDecimal(convertToMilliSecond(e)));
    }

    private double convertToMilliSecond(ValueChangeEvent e)
    {
        double value = Double.parseDouble((String)e.getNewValue());
        return value  *  HR_IN_MILLI_SECS;
    }

    public String getCurrentDevicesTimeInterval()
    {
        return currentDevicesTimeInterval;
    }

}
