package oracle.sysman.platform.events.service.model.impl;

import oracle.sysman.platform.events.model.AttributeDataType;
import oracle.sysman.platform.events.service.model.Attribute;

/**
 * One attribute with its raw value and the value formatted for display, fixed at construction.
 */
public class AttributeImpl implements Attribute {

    private String id;
    private String name;
    private String description;
    private String value;
    private String displayValue;
    private AttributeDataType dataType;

    public AttributeImpl(String id, String name, String description, String value, String displayValue,
            AttributeDataType dataType) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.value = value;
        this.displayValue = displayValue;
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public AttributeDataType getDataType() {
        return dataType;
    }
}
