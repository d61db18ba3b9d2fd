package oracle.sysman.platform.metrics.model;

/**
 * Metadata of one key column of a metric group, with its position among the keys.
 */
public class MetricKey {

    private String name;

    private String displayName;

    private String nlsID;

    private String targetType;

    private Integer columnIndex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getNlsID() {
        return nlsID;
    }

    public void setNlsID(String nlsID) {
        this.nlsID = nlsID;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Integer getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(Integer columnIndex) {
        this.columnIndex = columnIndex;
    }

}
