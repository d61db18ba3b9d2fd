/*
 * Holds the settings of one metric chart: target names and types, target component names and
 * types, metric names and columns, the key column and the time span to show. Each multi-valued
 * setting is a comma-separated string, and the lists line up position by position. The constructor
 * fixes the types, metric names, metric columns and key column. Target names, component names,
 * component types and duration can be replaced later, so a chart can switch to another component
 * or time span without building a new object.
 */
package oracle.sysman.si.storageserver.ui.common;

import java.math.BigDecimal;

public class ChartParams
{
    /**
     * Holds the parameters of a metric chart: targets, target components,
     * metrics, key column and the displayed duration, so that a chart region
     * can read them from a single object.
     */
    
    private String targetNames;
    private final String targetTypes;
    /** Defines the Target Component name,
    */
    private String targetComponentNames;
    private String targetComponentTypes;
    private final String metricNames;
    private final String metricColumns;
    private final String keyColumn;
    /**
     * Starts as the constructor's defaultDuration. The zpool chart model passes hours times
     * 3,600,000, so 24 hr gives 86,400,000.
     */
    private BigDecimal duration;

    /**
     * Values are stored exactly as passed. There is no parsing, and no check that the
     * comma-separated lists have matching counts.
     */
    public ChartParams(String targetNames,
                       String targetTypes, String targetComponentNames,
                       String targetComponentTypes, String metricNames,
                       String metricColumns, String keyColumn, BigDecimal defaultDuration)
    {
        this.targetNames = targetNames;
        this.targetTypes = targetTypes;
        this.targetComponentNames = targetComponentNames;
        this.targetComponentTypes = targetComponentTypes;
        this.metricNames = metricNames;
        this.metricColumns = metricColumns;
        this.keyColumn = keyColumn;
        duration = defaultDuration;
    }

    public String getTargetNames()
    {
        return targetNames;
    }
    
    /** Sets Target Name.
    */
    public void setTargetNames(String targetNames)
    {
        this.targetNames = targetNames;
    }
    
    public String getTargetTypes(){
        return targetTypes;
    }
    
    public String getTargetComponentNames()
    {
        return targetComponentNames;
    }
    
    /** Sets Target Component Name.
    */
    public void setTargetComponentNames(String targetcompNames) {
        // Replaces only the names. The component types stay as set, so the new list needs the same
        // number of entries of the same type.
        this.targetComponentNames = targetcompNames;
    }
    
    public String getTargetComponentTypes() {
        return targetComponentTypes;
    }
    
    public void setTargetComponentTypes(String targetcompTypes){
        this.targetComponentTypes = targetcompTypes;    
    }

    public String getMetricNames()
    {
        return metricNames;
    }

    public String getMetricColumns()
    {
        return metricColumns;
    }

    public String getKeyColumn()
    {
        return keyColumn;
    }

    public void setDuration(BigDecimal duration)
    {
        this.duration = duration;
    }

    public BigDecimal getDuration()
    {
        return duration;
    }
}
