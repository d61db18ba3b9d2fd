package oracle.sysman.platform.runbooks.model.core;

/**
 * A named value with a display name and an optional display name NLS id.
 */
public class Property {

    private String name;

    private String value;

    private String displayName;

    /**
     * NLS display name id for OOB Runbooks
     */
    private String displayNameNlsId;

    public Property() {
    }

    /**
     * Copies the given property; the display name NLS id is copied only for OOB content.
     */
    public Property(Property property, boolean isOOB) {
        if (property != null) {
            setName(property.getName());
            setValue(property.getValue());
            setDisplayName(property.getDisplayName());
            if (isOOB) {
                setDisplayNameNlsId(property.getDisplayNameNlsId());
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayNameNlsId() {
        return displayNameNlsId;
    }

    public void setDisplayNameNlsId(String displayNameNlsId) {
        this.displayNameNlsId = displayNameNlsId;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder("name=");
        buf.append(name).append(" value=").append(value).append(" displayName=").append(displayName)
                .append(" displayNameNlsId=").append(displayNameNlsId);
        return buf.toString();
    }
}
