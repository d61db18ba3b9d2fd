package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Arrays;
import java.util.List;

import oracle.sysman.platform.common.util.NLSProvider;

/**
 * Fixes the JSON field order so that output stays stable across runs.
 */
@JsonPropertyOrder({
    "name", "displayName", "description", "dataType", "source", "originalValue", "defaultValue", "useDefaultValue", "isEditable", "displayNameNlsId", "descriptionNlsId", "resourceBundleName"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class RunbookVariable extends ExternalProperty {
    // Names of Oracle internal variables. The old names have no leading underscore and are kept
    // only so they can be recognised.
    public static final String DESCRIPTION_SUFFIX = "_ora_runbook_description_suffix";
    public static final String TITLE_SUFFIX = "_ora_runbook_title_suffix";
    private static final String DEPRECATED_DESCRIPTION_SUFFIX = "ora_runbook_description_suffix";
    private static final String DEPRECATED_TITLE_SUFFIX = "ora_runbook_title_suffix";
    // Lists both current and old names, so a check against this list matches either form.
    public static final List<String> ORACLE_INTERNAL_VARIABLES = Arrays.asList(DESCRIPTION_SUFFIX, DEPRECATED_DESCRIPTION_SUFFIX, TITLE_SUFFIX, DEPRECATED_TITLE_SUFFIX);
    private String source;
    private boolean isEditable;
    private String defaultValue;
    private boolean useDefaultValue;
    private String resourceBundleName;
    private String originalValue;

    public RunbookVariable() {
    	useDefaultValue = false;
	}

    // Wraps a plain external property as a fixed Oracle variable: not editable, no default value,
    // and no resource bundle of its own.
    public RunbookVariable(ExternalProperty externalProperty) {
		super(externalProperty, false);
		setUseDefaultValue(false);
		setSource("ORACLE");
		setEditable(false);
		setDefaultValue(null);
		setResourceBundleName(null);
	}

	// Copy constructor. The resource bundle is carried over only when isOOB is true; otherwise it
	// stays null and translation falls back to the caller's default bundle.
	public RunbookVariable(RunbookVariable runbookVariable, boolean isOOB) {
		super(runbookVariable, isOOB);
		setUseDefaultValue(runbookVariable.isUseDefaultValue());
		setSource(runbookVariable.getSource());
		setEditable(runbookVariable.isEditable());
		setDefaultValue(runbookVariable.getDefaultValue());
		setOriginalValue(runbookVariable.getOriginalValue());
		
		if (isOOB) {
			setResourceBundleName(runbookVariable.getResourceBundleName());
		}
	}
    
    // Rewrites the old internal names to their current form, so every later name check sees only
    // the current names.
    @Override
    public void setName(String name) {
    	if (DEPRECATED_DESCRIPTION_SUFFIX.equals(name)) {
    		super.setName(DESCRIPTION_SUFFIX);
    	}
    	else if (DEPRECATED_TITLE_SUFFIX.equals(name)) {
    		super.setName(TITLE_SUFFIX);
    	}
    	else {
    		super.setName(name);
    	}
    }

    public String getSource() {
    	return source;
    }
    
    public void setSource(String source) {
    	this.source = source;
    }
    
    // Written to JSON as "isEditable", matching the property order above, not as "editable".
    @JsonProperty("isEditable")
    public boolean isEditable() {
    	return isEditable;
    }
    
    public void setEditable(boolean isEditable) {
    	this.isEditable = isEditable;
    }

    public String getDefaultValue() {
    	return defaultValue;
    }
    
    public void setDefaultValue(String defaultValue) {
    	this.defaultValue = defaultValue;
    }
    
    public String getOriginalValue() {
    	return originalValue;
    }
    
    public void setOriginalValue(String originalValue) {
    	this.originalValue = originalValue;
    }

    public boolean isUseDefaultValue() {
    	return useDefaultValue;
    }
    
    public void setUseDefaultValue(boolean useDefaultValue) {
    	this.useDefaultValue = useDefaultValue;
    }
    
    public String getResourceBundleName() {
    	return resourceBundleName;
    }
    
    public void setResourceBundleName(String resourceBundleName) {
    	this.resourceBundleName = resourceBundleName;
    }
    
    // Does not copy source or data type, so the copy keeps the defaults from the no-argument
    // constructor for those fields.
    @Override
    public RunbookVariable clone() {
    	final RunbookVariable rv = new RunbookVariable();
    	
    	// Goes through setName, so an old internal name comes out in its current form in the copy.
    	rv.setName(getName());
    	rv.setDisplayName(getDisplayName());
    	rv.setDisplayNameNlsId(getDisplayNameNlsId());
    	rv.setValue(getValue());
    	rv.setDefaultValue(getDefaultValue());
    	rv.setUseDefaultValue(isUseDefaultValue());
    	rv.setEditable(isEditable());
    	rv.setDescription(getDescription());
    	rv.setDescriptionNlsId(getDescriptionNlsId());
    	rv.setOriginalValue(getOriginalValue());
    	rv.setResourceBundleName(getResourceBundleName());

    	return rv;
    }

    @Override
    public String toString() {
    	StringBuilder buf = new StringBuilder(super.toString());
    	
    	buf.append(" source=").append(source).append(" dataType=").append(getDataType())
    		.append(" isEditable=").append(isEditable).append(" defaultValue=").append(defaultValue).append(" useDefaultValue=").append(useDefaultValue)
    		.append(" description=").append(getDescription())
    		.append(" originalValue=").append(getOriginalValue());

    	return buf.toString();
    }

    /**
     * Every runbook variable which starts with "ora_" or "_ora_" is considered as Oracle Variable
     * @return true if variable is oracle variable otherwise false
     */
    @JsonIgnore
    public boolean isOracleVariable() {
        return isOracleVariable(getName());
    }
    
    /**
     * Returns the translated display name. If translated display name is not originally set in the properties
     * model then returns the untranslated display name. The resource bundle is determined
     * as follows:
     * - If resourceBundleName is not null then use this for looking the display name
     * - If resourceBundleName is null then use the default resource bundle
     * 
     * @return translated variable display name. If translated display name is not set in the properties model then
     * return untranslated display name.
     */
    @JsonIgnore
    public String getTranslatedDisplayName(final String defaultResourceBundleName) {
    	// The NLS id is looked up only when one is set and a bundle can be found; a null lookup
    	// result also falls back to the plain display name.
    	String displayName = null;
    	
    	if (getDisplayNameNlsId() != null) {
			final String resourceBundleName = getResourceBundleName(defaultResourceBundleName);
			
			if (resourceBundleName != null) {
				displayName = NLSProvider.getLocalizedMessage(getDisplayNameNlsId(), resourceBundleName);
			}
    	}
    	
    	if (displayName == null) {
    		// Return untranslated display name
    		displayName = getDisplayName();
    	}
    	
		return displayName;
    }

    /**
     * Returns resource bundle name for the variable. The resource bundle name from the
     * properties model is used. In case resource bundle name is null
     * then it is set to the resource bundle name passed as the parameter.
     * 
     * @param defaultResourceBundleName the default resource bundle name
     * @return resource bundle name for the variable
     */
    @JsonIgnore
    public String getResourceBundleName(final String defaultResourceBundleName) {
    	// A bundle set on the variable takes priority over the caller's default. The result is
    	// null only when both are null.
    	String resourceBundleName = getResourceBundleName();
    	
    	if (resourceBundleName == null) {
    		resourceBundleName = defaultResourceBundleName;
    	}
    	
    	return resourceBundleName;
    }

    /**
     * Returns the translated description. If translated description is not originally set in the properties
     * model then returns the untranslated description. The resource bundle is determined
     * as follows:
     * - If resourceBundleName is not null then use this for looking the description
     * - If resourceBundleName is null then use the default resource bundle
     * 
     * @return translated variable description. If translated description is not set in the properties model then
     * return untranslated description.
     */
    @JsonIgnore
    public String getTranslatedDescription(final String defaultResourceBundleName) {
    	// Same fallback as the display name: the plain description is used when there is no NLS
    	// id, no bundle, or no localized message.
    	String description = null;
    	
    	if (getDescriptionNlsId() != null) {
			final String resourceBundleName = getResourceBundleName(defaultResourceBundleName);
			
			if (resourceBundleName != null) {
				description = NLSProvider.getLocalizedMessage(getDescriptionNlsId(), resourceBundleName);
			}
    	}
    	
    	if (description == null) {
    		// Return untranslated description
    		description = getDescription();
    	}
    	
		return description;
    }
    
    /**
    * Every runbook variable which starts with "ora_" or "_ora_" is considered as Oracle Variable
    * @return true if variable is oracle variable otherwise false
    */
    public static boolean isOracleVariable(String name) {
    	// A null name is never an Oracle variable. Matching is by prefix and case-sensitive, so
    	// "ORA_x" does not count.
    	if (name == null || !(name.startsWith("ora_") || name.startsWith("_ora_"))) {
    		return false;
    	}
    	
    	return true;
    }
 }
