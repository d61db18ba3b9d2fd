package oracle.sysman.si.storageserver.ui.charts;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.si.target.component.Zpool;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.storageserver.model.service.SiStorageServerSF;
import oracle.sysman.si.storageserver.ui.common.ChartParams;

/* 
 * Usage 
 * 1. zpoolDurationChangeMethod handles a change of the selected time interval.
 * 2. zpoolChangeMethod handles a change of the selected zpool.
   A) instantiate a ChartParam object.
   B) define Targetnames and Targettypes as COMMA separated strings - see zfssaTargetName and zfssaTargetType 
   C) define Target component names and target component types as COMMA separated strings - see currentZpooltargetName and currentZpooltargetType
   D) define your metric names and metric columns as COMMA separated strings.
   E) define key column names - currently hardcoded to '0' -  see method getIsZpoolUsageActive()
   
   You can have Target type and target component type as one or more than one. But they should match with the number of metrics defined.
   If ZPOOL has N Metrics for 1 target, then number of target names should be N and target types should be like, (there should be N tragettype string)
     "Target1,Target2,.........,TargetN"
	 
   If ZPOOL has N Metrics for M target components, then number of TargetCompnames should be M * N and targettypes should be like (should have M* Nstrings)
     "TargetComp1,TargetComp1,.........,TargetCompM,TargetCompM"
*/
public class SiStorageServerChartZpoolRegionModel
{
    
    
    /**
     * Built once, on the first call of getIsZpoolUsageActive, and only when zpools are available;
     * until then it stays null.
     */
    private ChartParams zpoolUsage; // Used Space 
    private String currentZpooltargetName;
    private String currentZpooltargetType;
    
    private List<SelectItem> timeInterval;
    private List<SelectItem> zpoolList;
    /**
     * 3,600,000 ms per hour; with the default 24 that gives 86,400,000 ms.
     */
    private static final double HR_IN_MILLI_SECS = 60 * 60 * 1000;

    private String currentZpoolTimeInterval; // to store the user selected time interval for zpool

    private String currentZpool;
    private String zpooltargetType;
    private boolean zpoolsAvailable;
    private XZfssaStorageServer zfssa;
    private String zfssaTargetName;
    private String zfssaTargetType;

    /**
     * Fetched from the storage server only once; later calls to intializeValues reuse this list.
     */
    List<Zpool> zpoolTCList;
    /**
     * Filled only with pools that have a status other than EXPORTED; a HashMap, so its iteration
     * order is not the order of zpoolTCList.
     */
    Map<String/*zpoolcompname*/, Zpool> zpoolNameMap;

    public SiStorageServerChartZpoolRegionModel() {
    }

    public boolean getZpoolsAvailable()
    {
        return zpoolsAvailable;
    }
    
    private final String comma = ",";

    /*
     * List of metrics which we want to show in the pool usage chart
     * '0' is key column for our chart
     */
    private String[] metricsCols = new String[] {"UsedSpaceInBytes", "AllocSpaceInBytes"};
    
    
    /**
     * Returns "init_model". m_targetName must resolve to a storage server: zfssa is dereferenced
     * without a null check.
     */
    public String regionPreTask(Object targetName, Object targetType)
    {
        if (targetName != null)
            m_targetName = targetName.toString();
        
        if (targetType != null)
            m_targetType = targetType.toString();        
        
        ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
        String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), m_targetName,TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));
        RegionUtil.setRegionTitle(title);
        
        
        SiStorageServerSF sf = new SiStorageServerSF();
        // A null result here makes the next line throw a NullPointerException.
        zfssa = sf.findXZfssaStorageServerFindByTargetName(m_targetName);
        
        zfssaTargetName = zfssa.getEntityName();
        zfssaTargetType = zfssa.getEntityType();

        intializeValues();
        
        return "init_model";
    }
    
    
    /**
     * Resets the time interval to "24" and the selected zpool to "0", and picks the zpool the
     * chart starts on.
     */
    private void intializeValues() {

        zpoolsAvailable = false;

        setCurrentZpoolTimeInterval ("24");  // default
        setCurrentZpool("0");  // default
        
        if(zfssa != null && zpoolTCList == null)
            zpoolTCList = zfssa.getTCzpoolList();
        
        if(zpoolTCList != null && zpoolTCList.size() > 0)
        {            
            // setZpool builds zpoolNameMap and zpoolList only once, so a second call keeps the
            // first filtering.
            setZpool();
            zpoolsAvailable = zpoolNameMap.size() > 0 ? true : false;
                        
            if (zpoolsAvailable)
            {                
                // Takes the pool at index "0" in zpoolList, which is the default selection.
                Zpool zpool = zpoolNameMap.get(zpoolList.get(0).getLabel());
                currentZpooltargetName = zpool.getEntityName();
                currentZpooltargetType = zpool.getEntityType();

                zpooltargetType = zpool.getEntityType();
            }
        }
   }

    
    /*
     * zpoolUsage to display zpool metric graph
     */
    public boolean getIsZpoolUsageActive()
    {
        // Each list gets one entry per metric column, so all six strings hold the same number of
        // comma-separated items. With two columns, targets is "name,name" and metrics is
        // "ZPoolExtendedSummaryStatistics,ZPoolExtendedSummaryStatistics".
        if(zpoolUsage == null && zpoolsAvailable)
        {
            StringBuilder metrics = new StringBuilder();
            StringBuilder metricCols = new StringBuilder();
            StringBuilder targets = new StringBuilder();            
            StringBuilder tragetTypes = new StringBuilder();
            StringBuilder targetComps = new StringBuilder();
            StringBuilder tragetCompTypes = new StringBuilder();
            
            
            for(int i=0; i< metricsCols.length; i++ )
            {
                
                //Set target component.
                targets.append(zfssaTargetName);
                tragetTypes.append(zfssaTargetType);
                targetComps.append(currentZpooltargetName);
                tragetCompTypes.append(currentZpooltargetType);
                
                metrics.append("ZPoolExtendedSummaryStatistics");
                metricCols.append(metricsCols[i]);
              
                // A comma goes between items only, never after the last one.
                if (i != metricsCols.length - 1)
                {
                    metrics.append(comma);
                    metricCols.append(comma);
                    
                    //Assuming 1:1
                    targetComps.append(comma);                    
                    tragetCompTypes.append(comma);

                    targets.append(comma);
                    tragetTypes.append(comma);

                }
            }

            // Key column "0" and a default duration of 24 hours, matching the default interval set
            // in intializeValues.
            zpoolUsage = new ChartParams(targets.toString(), tragetTypes.toString(), targetComps.toString(), tragetCompTypes.toString(), metrics.toString(), metricCols.toString(), "0", new BigDecimal(24 * HR_IN_MILLI_SECS));
        }
        return (zpoolUsage != null);
        
    }

    
    /**
     * Expects zpoolUsage to exist, which means getIsZpoolUsageActive has already built it;
     * otherwise this throws a NullPointerException.
     */
    public void zpoolDurationChangeMethod(ValueChangeEvent e)

    {
        setCurrentZpoolTimeInterval((String)e.getNewValue());
        zpoolUsage.setDuration(new BigDecimal(convertToMilliSecond(e)));
    }

    /**
     * The new value is a zpoolList index as a string, e.g. "1". It is mapped back to the pool's
     * label, which is repeated once per metric column.
     */
    public void zpoolChangeMethod(ValueChangeEvent e)
    {
        StringBuilder targetComps = new StringBuilder();
        setCurrentZpool((String)e.getNewValue());
        
        if(e.getNewValue() != null)
        {
            // Throws NumberFormatException for a non-numeric value and IndexOutOfBoundsException
            // for an index outside zpoolList.
            String zpool = zpoolList.get(Integer.parseInt((String)e.getNewValue())).getLabel();
            
            
            for ( int i = 0; i < metricsCols.length; i++ )
            {
                
                //Assuming 1:1
                targetComps.append( zpool );
                
                if ( i != metricsCols.length - 1 )
                {
                    targetComps.append( comma );
                }
                
            }
            
            // Only the component names change; the component types stay those of the first pool
            // chosen at initialisation.
            zpoolUsage.setTargetComponentNames( targetComps.toString() );
        }

    }

    /**
     * Does nothing after the first call. zpoolTCList must be non-null here.
     */
    public void setZpool(){
        if(zpoolNameMap == null)
        {
            zpoolNameMap = new HashMap<String, Zpool>();
            zpoolList = new ArrayList<SelectItem>();
            int i =0;
            for (Zpool zpool : zpoolTCList) {
                String zpoolName = zpool.getEntityName();
                // Exported pools and pools without a status shouldn't be displayed in the selection box.
                if (zpool.getZPoolSummaryStatistics() != null &&
                    zpool.getZPoolSummaryStatistics().getStatus() != null &&
                    !zpool.getZPoolSummaryStatistics().getStatus().equalsIgnoreCase("EXPORTED"))
                {
                    zpoolNameMap.put(zpoolName, zpool);
                    // The index i counts only pools that were added, so the values stay contiguous
                    // from "0" and match positions in zpoolList.
                    zpoolList.add(new SelectItem(Integer.toString(i++),zpoolName));
                }
            }
            
            
        }
    }

   /**
    * Hours to milliseconds, e.g. "120" gives 432,000,000 ms. A non-numeric value throws
    * NumberFormatException.
    */
   private double convertToMilliSecond(ValueChangeEvent e) {
       double value = Double.parseDouble((String)e.getNewValue());

       return value * HR_IN_MILLI_SECS;
   }

    /**
     * The values are hours and feed convertToMilliSecond; "24" is the default selection.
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

    public void setCurrentZpoolTimeInterval(String currentZpoolTimeInterval)
    {
        this.currentZpoolTimeInterval = currentZpoolTimeInterval;
    }

    public void setCurrentZpool(String currentZpool)
    {
        this.currentZpool = currentZpool;
    }

    public String getCurrentZpoolTimeInterval()
    {
        return currentZpoolTimeInterval;
    }

    public String getCurrentZpool()
    {
        return currentZpool;
    }
    
    public List<SelectItem> getZpoolList()
    {
        return zpoolList;
    }
    
    public ChartParams getZpoolUsage()
    {
        return zpoolUsage;
    }
    
    private String m_targetName;
    private String m_targetType;    
    
}
