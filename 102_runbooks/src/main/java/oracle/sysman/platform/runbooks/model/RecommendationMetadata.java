package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * The serialized property order is fixed here, so output stays stable regardless of field
 * declaration order.
 */
@JsonPropertyOrder({"associatedRunbooks", "requiredProperties", "optionalProperties"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendationMetadata {

    private List<Property> associatedRunbooks;
    private List<Property> requiredProperties;
    private List<Property> optionalProperties;

    public RecommendationMetadata() {
    }

    /**
     * Creates a new recommendation metadata instance sharing the same lists.
     *
     * @return      A copy of this recommendation metadata
     */
    @Override
    public RecommendationMetadata clone() {
        // A shallow copy: the new instance refers to the same three lists, so changing a list's
        // contents through either object is seen by both.
        RecommendationMetadata metadata = new RecommendationMetadata();

        metadata.setAssociatedRunbooks(getAssociatedRunbooks());
        metadata.setOptionalProperties(getOptionalProperties());
        metadata.setRequiredProperties(getRequiredProperties());

        return metadata;
    }

    /**
     * @return a list of runbooks associated with a step for the recommendation.
     */
    public List<Property> getAssociatedRunbooks() {
        return associatedRunbooks;
    }

    /**
     * Sets the list of runbooks associated with a step for the recommendation.
     *
     * @param associatedRunbooks
     */
    public void setAssociatedRunbooks(List<Property> associatedRunbooks) {
        this.associatedRunbooks = associatedRunbooks;
    }

    /**
     * @return a list of required properties that must exist in order for the step to be recommended.
     */
    public List<Property> getRequiredProperties() {
        return requiredProperties;
    }

    /**
     * Sets the list of required properties that must exist in order for the step to be recommended.
     *
     * @param requiredProperties
     */
    public void setRequiredProperties(List<Property> requiredProperties) {
        this.requiredProperties = requiredProperties;
    }

    /**
     * @return a list of optional properties that may exist and allow a recommended runbook to be run.
     */
    public List<Property> getOptionalProperties() {
        return optionalProperties;
    }

    /**
     * Sets the list of optional properties that may exist and allow a recommended runbook to be run.
     *
     * @param optionalProperties
     */
    public void setOptionalProperties(List<Property> optionalProperties) {
        this.optionalProperties = optionalProperties;
    }

    // A named entry used in all three lists; it carries only a name.
    public static class Property {
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
