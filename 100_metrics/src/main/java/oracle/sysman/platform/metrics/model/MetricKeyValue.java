package oracle.sysman.platform.metrics.model;

/**
 * Value of one key column of a metric row, with the column's name, label and position.
 */
public class MetricKeyValue {
    private String name;
    private String displayName;
    private String nlsID;
    private String targetType;
    private String value;
    private Integer columnIndex;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getNlsID() { return nlsID; }
    public void setNlsID(String nlsID) { this.nlsID = nlsID; }
    public String getTargetType() { return targetType; }
    public void setTargetType(String targetType) { this.targetType = targetType; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public Integer getColumnIndex() { return columnIndex; }
    public void setColumnIndex(Integer columnIndex) { this.columnIndex = columnIndex; }
}
