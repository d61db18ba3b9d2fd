/*
 * Step definition as read from and written to a runbook JSON document; Jackson writes the
 * properties in the listed order and ignores unknown ones on read. Besides plain fields, it
 * resolves a localized display name and description from NLS ids and a resource bundle, falling
 * back to the plain text. It also walks an untyped properties tree to decide whether a SQL query
 * step may be imported, with separate rules for out-of-box and regular import. Step extends it,
 * and the copy constructor turns a Step back into an input definition.
 */
package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.NLSProvider;

/**
 * Represents a step in a runbook input json document.
 *
 */
@JsonPropertyOrder({"id", "displayName", "description", "type", "stepEngine", "properties", "minRunbookInternalVersion", "minOmsVersion", "displayNameNlsId", "descriptionNlsId",
    "resourceBundleName"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class StepInput {

    private static final Logger log = LoggerFactory.getLogger(StepInput.class);

    private Long id;

    private String displayName;

    private String description;

    private String type;

    private String stepEngine;

    // Raw, untyped tree of step settings. The validity checks look for
    // properties.stepEngine.query, and each nested node must be a LinkedHashMap instance, which is
    // the type Jackson uses for untyped JSON objects.
    private LinkedHashMap properties;

    private Integer minRunbookInternalVersion;

    private String minOmsVersion;

    private String displayNameNlsId;

    private String descriptionNlsId;

    private String resourceBundleName;

    /**
     * Object containing the transient step engine driver part of the step runtime data.
     */
    private Object state;

    // Keys into the properties tree walked by validForImport and validForOOBImport.
    public static final String STEP_ENGINE = "stepEngine";

    public static final String QUERY = "query";

    public static final String USE_NAMED_QUERY = "useNamedQuery";

    public static final String VALUE = "value";

    public static final String TYPE = "type";

    public StepInput() {
        // empty constructor for jackson
    }

    // Builds an input definition from a step, and a null step leaves every field null. The NLS ids
    // and resource bundle name are copied only when isOOB is true, so any other copy keeps just
    // the plain display name and description.
    public StepInput(Step step, boolean isOOB) {
        if (step != null) {
            this.setId(step.getId());
            this.setDisplayName(step.getDisplayName());
            this.setDescription(step.getDescription());
            this.setType(step.getType());
            this.setStepEngine(step.getStepEngine());
            this.setProperties(step.getProperties());
            this.setMinRunbookInternalVersion(step.getMinRunbookInternalVersion());
            this.setMinOmsVersion(step.getMinOmsVersion());
            if (isOOB) {
                this.setDisplayNameNlsId(step.getDisplayNameNlsId());
                this.setDescriptionNlsId(step.getDescriptionNlsId());
                this.setResourceBundleName(step.getResourceBundleName());
            }
        }

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the translated display name
     */
    @JsonIgnore
    public String getTranslatedDisplayName(String defaultResourceBundleName) {
        // Looks up the NLS id only when one is set and a bundle name is found, using the step's
        // own bundle first and otherwise the default. Example: NLS id X with no bundle of its own
        // and default B looks up X in B. A missing id, no bundle name, or a null result from the
        // lookup all fall back to displayName.
        String displayName = null;
        if (getDisplayNameNlsId() != null) {
            String resourceBundleName = getResourceBundleName(defaultResourceBundleName);
            if (resourceBundleName != null) {
                displayName = NLSProvider.getLocalizedMessage(getDisplayNameNlsId(), resourceBundleName, new String[0]);
            }
        }
        if (displayName == null) {
            displayName = getDisplayName();
        }
        return displayName;
    }

    // Returns the step's own bundle name if set, else the caller's default, which may itself be
    // null.
    @JsonIgnore
    private String getResourceBundleName(String defaultResourceBundleName) {
        String resourceBundleName = getResourceBundleName();
        if (resourceBundleName == null) {
            resourceBundleName = defaultResourceBundleName;
        }
        return resourceBundleName;
    }

    /**
     * Returns the translated description
     */
    @JsonIgnore
    public String getTranslatedDescription(String defaultResourceBundleName) {
        // Same lookup and fallback as the translated display name, using descriptionNlsId and the
        // plain description.
        String description = null;
        if (getDescriptionNlsId() != null) {
            String resourceBundleName = getResourceBundleName(defaultResourceBundleName);
            if (resourceBundleName != null) {
                description = NLSProvider.getLocalizedMessage(getDescriptionNlsId(), resourceBundleName, new String[0]);
            }
        }
        if (description == null) {
            description = getDescription();
        }
        return description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStepEngine() {
        return stepEngine;
    }

    public void setStepEngine(String stepEngine) {
        this.stepEngine = stepEngine;
    }

    // Returns the field itself, not a copy, so changes made through it alter this step. The copy
    // constructors pass the same map along, so those changes also reach any step built from it.
    public LinkedHashMap getProperties() {
        return properties;
    }

    public void setProperties(LinkedHashMap properties) {
        this.properties = properties;
    }

    public Integer getMinRunbookInternalVersion() {
        return minRunbookInternalVersion;
    }

    public void setMinRunbookInternalVersion(Integer minRunbookInternalVersion) {
        this.minRunbookInternalVersion = minRunbookInternalVersion;
    }

    public String getMinOmsVersion() {
        return minOmsVersion;
    }

    public void setMinOmsVersion(String minOmsVersion) {
        this.minOmsVersion = minOmsVersion;
    }

    public String getDisplayNameNlsId() {
        return displayNameNlsId;
    }

    public void setDisplayNameNlsId(String displayNameNlsId) {
        this.displayNameNlsId = displayNameNlsId;
    }

    public String getDescriptionNlsId() {
        return descriptionNlsId;
    }

    public void setDescriptionNlsId(String descriptionNlsId) {
        this.descriptionNlsId = descriptionNlsId;
    }

    public String getResourceBundleName() {
        return resourceBundleName;
    }

    public void setResourceBundleName(String resourceBundleName) {
        this.resourceBundleName = resourceBundleName;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    // Drops the transient engine state; getState returns null until setState is called again.
    public void resetState() {
        this.state = null;
    }

    // Query types that trigger the named-query check. Matching is exact and case-sensitive through
    // String.equals, and Arrays.asList gives a fixed-size list.
    public static final List<String> QUERY_SQL_TYPES = Arrays.asList(new String[] { "ReposDBSQL", "TargetDBSQL" });

    /**
     * Returns true if valid for OOB import.
     */
    @JsonIgnore
    public boolean validForOOBImport() {
        // Starts as true. A step without the stepEngine.query.type path, with a type outside
        // QUERY_SQL_TYPES, or with any node of the wrong Java type is therefore valid.
        boolean result = true;
        if (this.properties != null && this.properties.containsKey(STEP_ENGINE) && this.properties.get(STEP_ENGINE) != null
                && this.properties.get(STEP_ENGINE) instanceof LinkedHashMap) {
            LinkedHashMap stepEngine = (LinkedHashMap) this.properties.get(STEP_ENGINE);
            if (stepEngine.containsKey(QUERY) && stepEngine.get(QUERY) != null && stepEngine.get(QUERY) instanceof LinkedHashMap) {
                LinkedHashMap query = (LinkedHashMap) stepEngine.get(QUERY);
                if (query.containsKey(TYPE) && query.get(TYPE) != null && query.get(TYPE) instanceof String) {
                    String sqlType = (String) query.get(TYPE);
                    if (QUERY_SQL_TYPES.contains(sqlType)) {
                        // For a SQL query type the step is invalid unless useNamedQuery.value is a
                        // Boolean, and then that Boolean decides. Example: type ReposDBSQL with
                        // useNamedQuery holding value true returns true, while value false, a
                        // missing useNamedQuery, or a non-Boolean value returns false.
                        result = false;
                        if (query.containsKey(USE_NAMED_QUERY) && query.get(USE_NAMED_QUERY) != null && query.get(USE_NAMED_QUERY) instanceof LinkedHashMap) {
                            LinkedHashMap useNamedSql = (LinkedHashMap) query.get(USE_NAMED_QUERY);
                            if (useNamedSql.containsKey(VALUE) && useNamedSql.get(VALUE) != null && useNamedSql.get(VALUE) instanceof Boolean) {
                                result = (Boolean) useNamedSql.get(VALUE);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns true if valid for import.
     */
    @JsonIgnore
    public boolean validForImport() {
        // Same walk as validForOOBImport with the opposite rule for SQL query types: the result
        // stays true unless a Boolean useNamedQuery.value inverts it.
        boolean result = true;
        if (this.properties != null && this.properties.containsKey(STEP_ENGINE) && this.properties.get(STEP_ENGINE) != null
                && this.properties.get(STEP_ENGINE) instanceof LinkedHashMap) {
            LinkedHashMap stepEngine = (LinkedHashMap) this.properties.get(STEP_ENGINE);
            if (stepEngine.containsKey(QUERY) && stepEngine.get(QUERY) != null && stepEngine.get(QUERY) instanceof LinkedHashMap) {
                LinkedHashMap query = (LinkedHashMap) stepEngine.get(QUERY);
                if (query.containsKey(TYPE) && query.get(TYPE) != null && query.get(TYPE) instanceof String) {
                    String sqlType = (String) query.get(TYPE);
                    if (QUERY_SQL_TYPES.contains(sqlType)) {
                        if (query.containsKey(USE_NAMED_QUERY) && query.get(USE_NAMED_QUERY) != null && query.get(USE_NAMED_QUERY) instanceof LinkedHashMap) {
                            LinkedHashMap useNamedSql = (LinkedHashMap) query.get(USE_NAMED_QUERY);
                            if (useNamedSql.containsKey(VALUE) && useNamedSql.get(VALUE) != null && useNamedSql.get(VALUE) instanceof Boolean) {
                                boolean namedSql = (Boolean) useNamedSql.get(VALUE);
                                // Example: type TargetDBSQL with value true returns false, with
                                // value false returns true, and with no usable value stays true.
                                result = !namedSql;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}
