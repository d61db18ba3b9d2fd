package oracle.sysman.platform.metrics.model;

/**
 * Metadata of one non-key column of a metric group: names, data type, unit and category.
 */
public class MetricColumn {

    private String id;

    private String name;

    private String displayName;

    private String nlsID;

    private String targetType;

    private String dataType;

    private String unitDisplayName;

    private String unitNlsID;

    private String category;

    private String categoryNlsID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getUnitDisplayName() {
        return unitDisplayName;
    }

    public void setUnitDisplayName(String unitDisplayName) {
        this.unitDisplayName = unitDisplayName;
    }

    public String getUnitNlsID() {
        return unitNlsID;
    }

    public void setUnitNlsID(String unitNlsID) {
        this.unitNlsID = unitNlsID;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryNlsID() {
        return categoryNlsID;
    }

    public void setCategoryNlsID(String categoryNlsID) {
        this.categoryNlsID = categoryNlsID;
    }

}
