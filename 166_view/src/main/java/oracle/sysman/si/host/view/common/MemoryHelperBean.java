/*
 * Backs the memory regions of host pages, reading its values from the page binding container.
 * getMemoryDetails builds a label-to-megabytes map for a pie chart from free and used memory, adds
 * the zfsArcstat and kernel values when isSolaris() holds, then adds the rows of the shared memory
 * iterator, folding small segments into one remainder slice. The percentage chart data source is
 * returned only while the bound radio holds "1". The paging metric names are chosen from the
 * targetType binding, and the time range model comes from the bound time range choice.
 */
package oracle.sysman.si.host.view.common;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.binding.AttributeBinding;
import oracle.binding.BindingContainer;
import oracle.jbo.Row;
import oracle.sysman.emSDK.model.timeRange.DefaultTimeRangeModel;
import oracle.sysman.emSDK.view.graph.ChartDataSource;
import oracle.sysman.si.uifwk.PercentageMetricChartDataSourceImpl;

/**
 * The backing bean class for memory utilization related regions of host details and summary pages
 */
public class MemoryHelperBean extends HostUIHelper {

    private static final ADFLogger logger = ADFLogger.createADFLogger(MemoryHelperBean.class);
    //shared memory categories as pie chart slices
    private final String USED_MEMORY = siHostBundle.getString("USED_MEMORY");
    private final String FREE_MEMORY = siHostBundle.getString("FREE_MEMORY");
    /**
     * The ZFS ARC and kernel labels become map keys only when isSolaris() holds;
     * OTHER_SHARED_MEMORY labels whatever part of the total segment is not shown as its own slice.
     */
    private final String ZFSARC_CACHE_MEMORY = siHostBundle.getString("ZFSARC_CACHE_MEMORY");
    private final String KERNEL_MEMORY = siHostBundle.getString("KERNEL_MEMORY");
    private final String SHARED_MEMORY = siHostBundle.getString("SHARED_MEMORY");
    private final String OTHER_SHARED_MEMORY = siHostBundle.getString("OTHER_SHARED_MEMORY");

    //binding for the radio buttons to toggle between Percent/Absolute Memory Utilization
    private RichSelectOneRadio memUsageOptionRadio;

    //datasource for the memory utilization chart
    private ChartDataSource memoryUsageDataSource;

    /**
     *
     * @return - Returns a HashMap with shared memory descriptions as keys and usage(in MB's) as values for all shared memory related segments
     */
    public Map<String, Double> getMemoryDetails() {

        // A HashMap gives no defined iteration order, so slice order is not fixed; a label used
        // twice keeps only the last value put.
        final Map<String, Double> sharedMemoryMap = new HashMap<String, Double>();
        
        BindingContainer bc = this.getBindingContainer();

        // May be null when the page definition has no such iterator; the method then returns only
        // the memory slices.
        DCIteratorBinding dc =
            ((DCBindingContainer)bc).findIteratorBinding("ipcsSharedMemoryListIterator");
        
        // Any of these bindings may be missing; a missing binding or a null input value is read as
        // 0.0 below, and a non-null value must be a Number or the cast fails.
        AttributeBinding attr2 = (AttributeBinding)bc.get("freeMemoryInMB");
        AttributeBinding attr3 = (AttributeBinding)bc.get("usedMemoryInMB");
        AttributeBinding attr4 = (AttributeBinding)bc.get("zfsArcstatSizeInMB");
        AttributeBinding attr5 = (AttributeBinding)bc.get("kernelMemoryInMB");
        
        Number freeMemoryInMB = null;
        Number usedMemoryInMB = null;
        Number zfsArcMemoryInMB = null;
        Number kernelMemoryInMB = null;
        
        Object attr2Value = (null != attr2) ? attr2.getInputValue() : null;
        Object attr3Value = (null != attr3) ? attr3.getInputValue() : null;

        freeMemoryInMB = (null != attr2Value) ? (Number)attr2Value : 0.0d;
        usedMemoryInMB = (null != attr3Value) ? (Number)attr3Value : 0.0d;
 
        //zfs and kernel memory metrics available only in solaris xml
        double pieChartSize = 0.0d;
        double otherSharedMemorySum = 0.0d;
        double totalSharedMemroy = 0.0d;
        double sharedMemorySum = 0.0d;

        sharedMemoryMap.put(USED_MEMORY, usedMemoryInMB.doubleValue());
        sharedMemoryMap.put(FREE_MEMORY, freeMemoryInMB.doubleValue());
        // pieChartSize is the base for the 2% cut-off applied to segments and to the remainder, so
        // on Solaris it also counts the ARC and kernel figures; for example, used 6000 plus free
        // 2000 gives 8000 and a cut-off of 160 MB.
        pieChartSize = usedMemoryInMB.doubleValue() + freeMemoryInMB.doubleValue();
        if (isSolaris()) {
            Object attr4Value = (null != attr4) ? attr4.getInputValue() : null;
            Object attr5Value = (null != attr5) ? attr5.getInputValue() : null;
            zfsArcMemoryInMB = (null != attr4Value) ? (Number)attr4Value : 0.0d;
            kernelMemoryInMB = (null != attr5Value) ? (Number)attr5Value : 0.0d;
            
            
            sharedMemoryMap.put(ZFSARC_CACHE_MEMORY, zfsArcMemoryInMB.doubleValue());
            sharedMemoryMap.put(KERNEL_MEMORY, kernelMemoryInMB.doubleValue());

            pieChartSize += zfsArcMemoryInMB.doubleValue() + kernelMemoryInMB.doubleValue();
        }

        if (null != dc) {
            Number segSize = null;
            Long id = null;
            String shmOwner = null;
            Long lpid = null;
            // Only rows in the iterator's current range are read.
            for (Row row : dc.getAllRowsInRange()) {
                shmOwner =
                        (null != row.getAttribute("shmowner")) ? row.getAttribute("shmowner").toString() :
                        null;
                segSize = (Number)row.getAttribute("shmsegsz");
                id =
                        (null != row.getAttribute("shmId")) ? (Long)row.getAttribute("shmId") : null;
                lpid =
                        (null != row.getAttribute("shmlpid")) ? (Long)row.getAttribute("shmlpid") :
                        null;

                // Rows with a null, zero or negative size are skipped entirely, including the
                // total row.
                if (null != segSize && segSize.doubleValue() > 0.0d) {
                    // A negative shmId marks the row carrying total shared memory; if several such
                    // rows exist, the last one read wins.
                    if (null != id && id < 0L) {
                        totalSharedMemroy = segSize.doubleValue();
                    }
                    // A segment gets its own slice only if its id is positive and it exceeds 2% of
                    // pieChartSize: with a base of 8000, a 200 MB segment is shown and a 100 MB
                    // one is not. Id 0 is neither total nor slice.
                    if ((null != id && id > 0L) && (segSize.doubleValue() > (0.02d * pieChartSize))) {
                        if (null == lpid) {
                            // The key joins owner and id, adding the last known pid when present;
                            // a second row with the same key overwrites the first.
                            sharedMemoryMap.put(shmOwner + "(shmid:" + id + ")", segSize.doubleValue());
                        } else {
                            sharedMemoryMap.put(shmOwner + "(shmid:" + id + " last known pid:" +
                                                lpid + ")", segSize.doubleValue());
                        }
                        sharedMemorySum += segSize.doubleValue();
                    }
                }
            }

            // Example: a total row of 1000 MB with one shown 200 MB segment leaves 800 MB, which
            // is above a 160 MB cut-off and so is added. With no negative-id row the total stays
            // 0, the difference is zero or negative, and no remainder slice is added.
            otherSharedMemorySum = totalSharedMemroy - sharedMemorySum;
            if (otherSharedMemorySum > (0.02d * pieChartSize)) {
                sharedMemoryMap.put(OTHER_SHARED_MEMORY, otherSharedMemorySum);
            }

        }
        return sharedMemoryMap;

    }

    /**
     *
     * @return -Returns the "memoryUsageDataSource" datasource for memory utilization chart.
     */
    public ChartDataSource getMemoryUsageDataSource() {


        // Returns the cached percentage data source only while the radio value reads "1", creating
        // it on first use; the same instance is reused afterwards, and every other case returns
        // null.
        RichSelectOneRadio memOptionRadio = getMemUsageOptionRadio();
        if (null != memOptionRadio && null != memOptionRadio.getValue() &&
            memOptionRadio.getValue().toString().equals("1")) {
            if (memoryUsageDataSource == null) {
                memoryUsageDataSource = new PercentageMetricChartDataSourceImpl();
            }
            return memoryUsageDataSource;
        } else { //"Absolute" option selected or no radio bound
            return null;
        }
    }

    /**
     *
     * @return The paging activity metric names for the current target type,
     * or null if the target type is not bound
     */
    public String getMetricNameForPageActivityChart() {


        BindingContainer bc;
        // targetType must have a non-null input value once the binding exists, because toString is
        // called on it directly.
        bc = getBindingContainer();

        //find current target type
        AttributeBinding tTypeAttr = (AttributeBinding)bc.get("targetType");
        if (tTypeAttr == null) {
            return null;
        }
        String targetType = (tTypeAttr.getInputValue()).toString();

        // The chart expects four comma-separated metric names; any target type other than "host"
        // gets the NewPagingActivity set.
        if ("host".equals(targetType)) {
            //host metric
            return "PagingActivity,PagingActivity,PagingActivity,PagingActivity";
        } else {
            //solaris metric
            return "NewPagingActivity,NewPagingActivity,NewPagingActivity,NewPagingActivity";
        }


    }

    /**
     *
     * @return -Returns a new instance of DefaultTimeRangeModel for the memory.
     */
    public DefaultTimeRangeModel getTimeRangeModel() {
        // The model is built from whatever choice component is currently bound, which is null
        // until the page sets it.
        return constructTimeRangeModel(getMemUtilTimeRangeListElem());
    }

    /**
     * Component binding for the time range choice, set by the page and read by getTimeRangeModel.
     */
    private RichSelectOneChoice memUtilTimeRangeListElem;

    public void setMemUsageOptionRadio(RichSelectOneRadio memUsageOptionRadio) {
        this.memUsageOptionRadio = memUsageOptionRadio;
    }

    public RichSelectOneRadio getMemUsageOptionRadio() {
        return memUsageOptionRadio;
    }

    public void setMemUtilTimeRangeListElem(RichSelectOneChoice memUtilTimeRangeListElem) {
        this.memUtilTimeRangeListElem = memUtilTimeRangeListElem;
    }

    public RichSelectOneChoice getMemUtilTimeRangeListElem() {
        return memUtilTimeRangeListElem;
    }

}
