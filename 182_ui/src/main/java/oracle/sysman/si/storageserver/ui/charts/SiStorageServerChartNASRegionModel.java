/*
 * Backs a chart region with two I/O charts for one storage server target, one for NFSv4 and one
 * for SMB. Both charts use the same NAS I/O statistics metric and total-operations column and
 * differ only in the key argument. regionPreTask runs first: it sets the title, takes the server's
 * entity name and type, and gives both charts a 24-hour default. Each getIs...Active getter builds
 * its own ChartParams on its first call. Each chart has its own duration handler and selected
 * interval, so changing one leaves the other untouched, while the dropdown options are shared.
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

public class SiStorageServerChartNASRegionModel
{

    private static final String NAS_IO_STATS = "NASIOStatistics";
    private static final String TOTAL_OPS_SEC = "TotalOpsPerSec";
    private static final String NFSV4 = "NFSv4";
    private static final String SMB = "SMB";
    private ChartParams nfsv4Usage;
    private ChartParams smbUsage;
    private List<SelectItem> timeInterval;
    private static final double oneHrMilliSecond = 60  *  60  *  1000;
    private String currentNFSv4TimeInterval;
    private String currentSMBTimeInterval;
    private XZfssaStorageServer zfssa;
    private String zfssaTargetName;
    private String zfssaTargetType;
    private String m_targetName;
    private String m_targetType;

    /**
     * Null arguments keep the stored values. The chart parameters use the server's entity name and
     * type rather than the incoming strings. The lookup result must be non-null, because it is
     * used directly.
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
        setCurrentNFSv4TimeInterval("24"); //by default show data of last one day
        setCurrentSMBTimeInterval("24"); //by default show data of last one day        
    }


    /**
     * Creation depends on zfssaTargetName, so before regionPreTask runs this returns false and
     * leaves nfsv4Usage null. The 8.64e7 ms default is 24 × 3,600,000.
     */
    public boolean getIsNFSv4IOStatsActive()
    {

        //initialize first
        if (zfssaTargetName != null && nfsv4Usage == null)
        {
            nfsv4Usage = new ChartParams(zfssaTargetName, zfssaTargetType, null, null, NAS_IO_STATS, TOTAL_OPS_SEC, NFSV4, new BigDecimal(8.64e7));
        }
        // return true if object is there
        return nfsv4Usage != null;
    }

    /**
     * Follows the same pattern as the NFSv4 getter and differs only in the SMB key; the two
     * ChartParams objects are independent.
     */
    public boolean getIsSMBIOStatsActive()
    {

        //initialize first
        if (zfssaTargetName != null && smbUsage == null)
        {
            smbUsage = new ChartParams(zfssaTargetName, zfssaTargetType, null, null, NAS_IO_STATS, TOTAL_OPS_SEC, SMB, new BigDecimal(8.64e7));
        }
        // return true if object is there
        return smbUsage != null;
    }

    public ChartParams getNFSv4Usage()
    {
        return nfsv4Usage;
    }


    public ChartParams getSMBUsage()
    {
        return smbUsage;
    }

    /**
     * Created once on the first call. The values "1", "24" and "120" are hour counts that
     * convertToMilliSecond multiplies by 3,600,000.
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

    /**
     * nfsv4Usage must already have been built by getIsNFSv4IOStatsActive. Picking "120" stores
     * "120" and sets a duration of 432,000,000 ms.
     */
    public void nfs4DurationChangeMethod(ValueChangeEvent e)
    {
        setCurrentNFSv4TimeInterval((String)e.getNewValue());
        nfsv4Usage.setDuration(new BigDecimal(convertToMilliSecond(e)));

    }

    /**
     * Mirrors the NFSv4 handler for the SMB chart and likewise depends on getIsSMBIOStatsActive
     * having run first.
     */
    public void smbDurationChangeMethod(ValueChangeEvent e)
    {
        setCurrentSMBTimeInterval((String)e.getNewValue());
        smbUsage.setDuration(new BigDecimal(convertToMilliSecond(e)));

    }

    /**
     * Throws NumberFormatException for a non-numeric value and NullPointerException for a null
     * value.
     */
    private double convertToMilliSecond(ValueChangeEvent e)
    {
        double value = Double.parseDouble((String)e.getNewValue());
        return value  *  oneHrMilliSecond;
    }

    public void setCurrentNFSv4TimeInterval(String currentNFSv4TimeInterval)
    {
        this.currentNFSv4TimeInterval = currentNFSv4TimeInterval;
    }

    public String getCurrentNFSv4TimeInterval()
    {
        return currentNFSv4TimeInterval;
    }

    public void setCurrentSMBTimeInterval(String currentSMBTimeInterval)
    {
        this.currentSMBTimeInterval = currentSMBTimeInterval;
    }

    public String getCurrentSMBTimeInterval()
    {
        return currentSMBTimeInterval;
    }
}
