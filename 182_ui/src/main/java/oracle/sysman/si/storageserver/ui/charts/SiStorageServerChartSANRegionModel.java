/*
 * Backs a chart region with one iSCSI I/O chart for a storage server target, plotting two columns
 * of the SAN I/O statistics metric. regionPreTask sets the title, resolves the server and sets a
 * 24-hour default. getIsSANStatsActive then builds the chart parameters once through
 * populateSANChartParam. The interval dropdown's hour value reaches either sanDurationChangeMethod
 * or smbDurationChangeMethod, and both act in the same way on the same chart.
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

public class SiStorageServerChartSANRegionModel
{
    private ChartParams sanUsage;
    private List<SelectItem> timeInterval;
    private static final double oneHrMilliSecond = 60  *  60  *  1000;
    private String currentSANTimeInterval;
    private final String comma = ",";
    private XZfssaStorageServer zfssa;
    private String zfssaTargetName;
    private String zfssaTargetType;
    /**
     * One entry per column; populateSANChartParam repeats the metric, key, target and type once
     * for each column.
     */
    private String[] sanUsageMetric = new String[]{"TotalOpsPerSec", "TotalBytesPerSec"};
    private String m_targetName;
    private String m_targetType;

    /**
     * Null arguments keep the stored values. The server lookup is dereferenced directly, so the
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
        setCurrentSANTimeInterval("24");
    }

    /**
     * Builds parallel comma-joined lists with one item per column and no separator after the last
     * item. With the two columns this gives keys "ISCSI,ISCSI", metrics
     * "SANIOStatistics,SANIOStatistics" and columns "TotalOpsPerSec,TotalBytesPerSec". The entity
     * name and type are likewise each listed twice.
     */
    private ChartParams populateSANChartParam(){ 
         StringBuilder keys = new StringBuilder();
         StringBuilder metrics = new StringBuilder();
         StringBuilder metricCols = new StringBuilder();
         StringBuilder targets = new StringBuilder();
         StringBuilder targetTypes = new StringBuilder();

        for (int i = 0; i<sanUsageMetric.length;i++){
            keys.append("ISCSI");
            targets.append(zfssaTargetName);
            targetTypes.append(zfssaTargetType);
            metrics.append("SANIOStatistics");
            metricCols.append(sanUsageMetric[i]);
            if (i != sanUsageMetric.length-1){
            metrics.append(comma); 
            metricCols.append(comma);
            targets.append(comma);
            targetTypes.append(comma);
            keys.append(comma);                
            }
        }
        return new ChartParams(targets.toString(), targetTypes.toString(), null, null, metrics.toString(),metricCols.toString(), keys.toString(), new BigDecimal(8.64e7));                
    }
    
    /**
     * Guarded by m_targetName rather than by the resolved server, so it returns false only while
     * no target name has been given. The parameters are built on the first call that passes the
     * guard and are reused after that.
     */
    public boolean getIsSANStatsActive()
    {
        //initialize first (only first call the if will execute)
        if (m_targetName != null && sanUsage == null)
        {
            sanUsage = populateSANChartParam();
        }
       // return true if object is there
        return sanUsage != null;
    }

    /**
     * sanUsage must first have been built by getIsSANStatsActive. Choosing "24" resets the
     * duration to 86,400,000 ms.
     */
    public void sanDurationChangeMethod(ValueChangeEvent e)
    {
        setCurrentSANTimeInterval((String)e.getNewValue());
        sanUsage.setDuration(new BigDecimal(convertToMilliSecond(e)));
    }


    /**
     * A non-numeric selection throws NumberFormatException before any duration is set.
     */
    private double convertToMilliSecond(ValueChangeEvent e)
    {
        double value = Double.parseDouble((String)e.getNewValue());
        return value  *  oneHrMilliSecond;
    }

    public ChartParams getSANUsage()
    {
        return sanUsage;
    }


    public void setCurrentSANTimeInterval(String currentSANTimeInterval)
    {
        this.currentSANTimeInterval = currentSANTimeInterval;
    }

    public String getCurrentSANTimeInterval()
    {
        return currentSANTimeInterval;
    }

    /**
     * Takes the same steps as sanDurationChangeMethod and updates the same interval string and the
     * same SAN chart.
     */
    public void smbDurationChangeMethod(ValueChangeEvent e)
    {
        setCurrentSANTimeInterval((String)e.getNewValue());
        sanUsage.setDuration(new BigDecimal(convertToMilliSecond(e)));
    }

    /**
     * Built on the first call and reused after that; the values are hour counts that
     * convertToMilliSecond turns into milliseconds.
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
}
