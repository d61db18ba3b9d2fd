/*
 * Read-only view of one named attribute with its raw value, display value and data type.
 */
package oracle.sysman.platform.events.service.model;

import oracle.sysman.platform.events.model.AttributeDataType;

public interface Attribute {

    String getId();

    String getName();

    String getDescription();

    String getValue();

    String getDisplayValue();

    AttributeDataType getDataType();
}
