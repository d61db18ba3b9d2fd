package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import oracle.sysman.platform.runbooks.model.core.Property;

/**
 * Property with a data type, a description and an optional description NLS id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExternalProperty extends Property {

    /**
     * The data type of the external property.
     */
    private String dataType;

    /**
     * The description of the external property.
     */
    private String description;
    
    /**
     * NLS description id for OOB Runbooks
     */
    private String descriptionNlsId;

    /**
     * Instantiates a new empty external property.
     */
    public ExternalProperty() {
    }

    /**
     * Instantiates a new external property.
     *
     * @param externalProperty the external property to copy
     * @param isOOB            whether the description NLS id is copied too
     */
    public ExternalProperty(ExternalProperty externalProperty, boolean isOOB) {
        // The superclass copy runs first and receives the same OOB flag, so it decides on its own
        // which of its fields to carry over.
        super(externalProperty, isOOB);

        // A null source leaves every field null here instead of throwing, which yields an empty
        // property.
        if (externalProperty != null) {
            setDataType(externalProperty.getDataType());
            setDescription(externalProperty.getDescription());
            // The NLS id is copied only for OOB content; for any other copy it stays null.
            if (isOOB) {
                setDescriptionNlsId(externalProperty.getDescriptionNlsId());
            }
        }
    }

    /**
     * Gets the data type of the external property.
     *
     * @return the data type
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Sets the data type of the external property.
     *
     * @param dataType the data type
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Gets the description of the external property.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the descriptionNLSId of the external property.
     *
     * @return the nls id
     */
    public String getDescriptionNlsId() {
        return descriptionNlsId;
    }

    /**
     * Sets the description NLS id for the external property.
     *
     * @param descriptionNlsId the NLS id
     */
    public void setDescriptionNlsId(String descriptionNlsId) {
        this.descriptionNlsId = descriptionNlsId;
    }

    /**
     * Sets the description of the external property.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.platform.runbooks.model.core.Property#toString()
     */
    @Override
    public String toString() {
        // Starts from the superclass text so that the three fields here are appended after the
        // inherited ones.
        StringBuilder buf = new StringBuilder(super.toString());
        buf.append(" dataType=").append(dataType)
                .append(" description=").append(description)
                .append(" descriptionNlsId=").append(descriptionNlsId);
        return buf.toString();
    }
}
