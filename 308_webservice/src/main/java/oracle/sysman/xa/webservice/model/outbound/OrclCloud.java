/*
 * Jackson-mapped holder for two string values under snake_case JSON keys, with plain getters and
 * setters and no checks on the values.
 */
package oracle.sysman.xa.webservice.model.outbound;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrclCloud {
    /**
     * The JSON key has a _1 suffix that the field name lacks, so the annotation alone decides
     * which key fills this field.
     */
    @JsonProperty("parent_resource_id_1")
    private String parentResourceID;
    @JsonProperty("resource_name")
    private String resourceName;

    public void setParentResourceID(String parentResourceID) {
        this.parentResourceID = parentResourceID;
    }

    public String getParentResourceID() {
        return parentResourceID;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceName() {
        return resourceName;
    }
}
