/*
 * Holds the English text for the resource keys that PropRsrc defines, and PropRsrc names this
 * class as the bundle for its MessageLocalizer. The keys cover type names, purposes, configuration
 * statuses and one error message.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

/** Resources for the <code>properties</code> package */
@Deprecated
public class PropertiesProperties extends ProvisionProperties
{
	/**
	 * Each row pairs a key string from PropRsrc with its text, so a key added there needs a
	 * matching row here. In the invalid-path text, the {0} and the doubled quotes follow
	 * java.text.MessageFormat syntax, so the path argument is shown inside single quotes.
	 */
	private static final String[][] CONTENTS =
	{
				{ PropRsrc.TYPE_VOID_KEY, "Void" },
				{ PropRsrc.TYPE_NUMERIC_KEY, "Numeric" },
				{ PropRsrc.TYPE_STRING_KEY, "String" },
				{ PropRsrc.TYPE_DATE_KEY, "Date" },
				{ PropRsrc.TYPE_REFERENCE_KEY, "Reference" },
				{ PropRsrc.TYPE_ENUMERATED_KEY, "Enumerated" },
				{ PropRsrc.TYPE_MAP_KEY, "Map" },
				{ PropRsrc.TYPE_ARRAY_KEY, "Array" },
				{ PropRsrc.TYPE_LIST_KEY, "List" },
				{ PropRsrc.TYPE_OBJECT_KEY, "Object" },
				{ PropRsrc.TYPE_BOOLEAN_KEY, "Boolean" },
				{ PropRsrc.TYPE_BYTE_KEY, "Byte" },
				{ PropRsrc.TYPE_SHORT_KEY, "Short" },
				{ PropRsrc.TYPE_INTEGER_KEY, "Integer" },
				{ PropRsrc.TYPE_LONG_KEY, "Long" },
				{ PropRsrc.TYPE_FLOAT_KEY, "Float" },
				{ PropRsrc.TYPE_DOUBLE_KEY, "Double" },
				{ PropRsrc.TYPE_BIG_DECIMAL_KEY, "BigDecimal" },
				{ PropRsrc.TYPE_BIG_INTEGER_KEY, "BigInteger" },
				{ PropRsrc.TYPE_NUMBER_KEY, "Number" },
				{ PropRsrc.PURPOSE_TOP_LEVEL_KEY, "Top-level" },
				{ PropRsrc.PURPOSE_SHARED_KEY, "Shared" },
				{ PropRsrc.CFG_FULLY_CONFIGURED_KEY, "Fully Configured" },
				{ PropRsrc.CFG_PARTIALLY_CONFIGURED_KEY, "Partially Configured" },
				{ PropRsrc.CFG_REQUIRES_CONFIGURATION_KEY, "Requires Configuration" },
				{ PropRsrc.NAME_ELEMENT_TYPE_KEY, "[]" },
				{ PropRsrc.ERR_INVALID_PATH_KEY, "The specified field path ''{0}'' is not properly formed." },
	};

	// ------------------------------------------------------------
	//
	// PUBLIC METHODS
	//
	// ------------------------------------------------------------

	/** Retrieves contents */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, so any change a caller makes to it alters the
		// text seen by every later lookup.
		return CONTENTS;
	}
}
