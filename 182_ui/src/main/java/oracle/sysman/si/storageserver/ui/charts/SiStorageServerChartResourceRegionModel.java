/*
 * Backs a chart region with CPU and memory usage charts for one storage server target.
 * regionPreTask resolves the server and sets both charts to a 24-hour default. getIsCpuUsageActive
 * and getIsMemoryUsageActive each create their ChartParams once; the memory one is built by
 * populateMemoryChartParam, which spreads one metric over five memory categories. Each chart has
 * its own interval string and duration handler, and both convert hours to milliseconds through
 * convertToMilliSecond, while the dropdown options are shared.
 */
package oracle.sysman.si.storageserver.ui.charts;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.storageserver.model.service.SiStorageServerSF;
import oracle.sysman.si.storageserver.ui.common.ChartParams;

public class SiStorageServerChartResourceRegionModel
{
    private static final Logger logger = Logger.getLogger(SiStorageServerChartResourceRegionModel.class.getName());
    private ChartParams memoryUsage;
    private ChartParams cpuUsage;
    private List<SelectItem> timeInterval;
    private static final double oneHrMilliSecond = 60  *  60  *  1000;
    private String currentCPUTimeInterval;
    private String currentMemTimeInterval;
    private final String comma = ",";
    /**
     * Five category keys. populateMemoryChartParam emits one entry per key, so adding a key here
     * adds one item to every comma-separated list it builds.
     */
    private String memoryUsageKeys[] = new String[]{"Cache", "Management", "Kernel", "Other", "Unused"};
    private final String memoryMetric = "MemoryUsageDetails";
    private final String memoryCol = "MemorySizePct";

    private XZfssaStorageServer zfssa;
    private String zfssaTargetName;
    private String zfssaTargetType;
    private String m_targetName;
    private String m_targetType;

    /**
     * regionPreTask overwrites this value with the server's entity name, so a value set before
     * that call does not survive it.
     */
    public void setZfssaTargetName(String zfssaTargetName)
    {
        this.zfssaTargetName = zfssaTargetName;
    }

    public String getZfssaTargetName()
    {
        return zfssaTargetName;
    }

    public void setZfssaTargetType(String zfssaTargetType)
    {
        this.zfssaTargetType = zfssaTargetType;
    }

    public String getZfssaTargetType()
    {
        return zfssaTargetType;
    }

    /**
     * Null arguments keep the stored values. The lookup result is dereferenced directly, so the
     * target name must resolve to a server.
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
        zfssaTargetName = zfssa.getEntityName();
        zfssaTargetType = zfssa.getEntityType();
        intializeValues();
        return "init_model";
    }


    private void intializeValues()
    {
        setCurrentMemTimeInterval("24");
        setCurrentCPUTimeInterval("24");
    }

    /**
     * Guarded by zfssa, so it returns false until regionPreTask has found the server; after that
     * the memory parameters are built once and reused.
     */
    public boolean getIsMemoryUsageActive()
    {
        if (zfssa != null && memoryUsage == null)
        {
            memoryUsage = populateMemoryChartParam();
        }
        return memoryUsage != null;
    }

    //return true if object is there
    public boolean getIsCpuUsageActive()
    {
        if (zfssa != null && cpuUsage == null)
        {
            // Uses a single metric and column with the key "0"; 8.64e7 ms is the 24-hour default,
            // 24 × 3,600,000.
            cpuUsage = new ChartParams(zfssaTargetName, zfssaTargetType, null, null, "CpuUsage", "cpuUtil", "0", new BigDecimal(8.64e7));
        }
        return cpuUsage != null;
    }

    public ChartParams getCpuUsage()
    {
        return cpuUsage;
    }

    public ChartParams getMemoryUsage()
    {
        return memoryUsage;
    }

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

    /**
     * cpuUsage must already exist from getIsCpuUsageActive. Choosing "120" stores that string and
     * sets a duration of 432,000,000 ms.
     */
    public void cpuDurationChangeMethod(ValueChangeEvent e)
    {
        setCurrentCPUTimeInterval((String)e.getNewValue());
        cpuUsage.setDuration(new BigDecimal(convertToMilliSecond(e)));
    }

    /**
     * Logs the new and old values at FINEST, then needs memoryUsage already built by
     * getIsMemoryUsageActive. Choosing "1" gives a duration of 3,600,000 ms.
     */
    public void memDurationChangeMethod(ValueChangeEvent e)
    {
        logger.finest(e.getNewValue() + "new mem");
        logger.finest(e.getOldValue() + "old mem");

        setCurrentMemTimeInterval((String)e.getNewValue());
        memoryUsage.setDuration(new BigDecimal(convertToMilliSecond(e)));
    }

    /**
     * Builds five parallel comma-joined lists of equal length and adds a comma after each item
     * except the last, so no list ends in a separator. For target "t" of type "y", the keys become
     * "Cache,Management,Kernel,Other,Unused" and the targets "t,t,t,t,t". The types become
     * "y,y,y,y,y", the metrics five copies of MemoryUsageDetails, and the columns five copies of
     * MemorySizePct.
     */
    private ChartParams populateMemoryChartParam(){
         StringBuilder keys = new StringBuilder();
         StringBuilder metrics = new StringBuilder();
         StringBuilder metricCols = new StringBuilder();
         StringBuilder targets = new StringBuilder();
         StringBuilder tragetTypes = new StringBuilder();
        for (int i = 0; i<memoryUsageKeys.length;i++){
            keys.append(memoryUsageKeys[i]);
            targets.append(zfssaTargetName);
            tragetTypes.append(zfssaTargetType);
            metrics.append(memoryMetric);
            metricCols.append(memoryCol);
            if (i != memoryUsageKeys.length-1){
            keys.append(comma); 
            metrics.append(comma);
            metricCols.append(comma);
            targets.append(comma);
            tragetTypes.append(comma);                
            }
        }
        return new ChartParams(targets.toString(), tragetTypes.toString(), null, null, metrics.toString(),metricCols.toString(), keys.toString(), new BigDecimal(8.64e7));        
    }

    /**
     * Parses the selected hour string and scales it by 3,600,000; a non-numeric value throws
     * NumberFormatException.
     */
    private double convertToMilliSecond(ValueChangeEvent e)
    {
        double value = Double.parseDouble((String)e.getNewValue());
        return value  *  oneHrMilliSecond;
    }

    public void setCurrentCPUTimeInterval(String currentCPUTimeInterval)
    {
        this.currentCPUTimeInterval = currentCPUTimeInterval;
    }

    public String getCurrentCPUTimeInterval()
    {
        return currentCPUTimeInterval;
    }

    public void setCurrentMemTimeInterval(String currentMemTimeInterval)
    {
        this.currentMemTimeInterval = currentMemTimeInterval;
    }

    public String getCurrentMemTimeInterval()
    {
        return currentMemTimeInterval;
    }

}
