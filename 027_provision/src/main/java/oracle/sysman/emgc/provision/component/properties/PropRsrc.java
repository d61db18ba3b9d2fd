package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Resources for the <code>properties</code> package and subpackages
 */
@Deprecated
public class PropRsrc extends ProvisionRsrc
{
	// ------------------------------------------------------------
	//
	// STATIC DATA
	//
	// ------------------------------------------------------------

	private static final Class THIS_CLASS = PropRsrc.class;

	/** Resource bundle class name */
	private static final String RSRC_BUNDLE = PropertiesProperties.class.getName();

	/** Localizer - subclass of the global localizer */
	protected static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(
			ProvisionRsrc.PROVISION_LOCALIZER,
			RSRC_BUNDLE,
			THIS_CLASS.getClassLoader());

	// ------------------------------------------------------------
	//
	// RESOURCE PREFIX DEFINITIONS
	//
	// ------------------------------------------------------------

	/** Name for type prefix */
	private static final String TYPE_PREFIX = "TYPE_";

	/** Name for purpose prefix */
	private static final String PURPOSE_PREFIX = "PURPOSE_";

	/** Name for configuration status prefix */
	private static final String CFG_PREFIX = "CFG_";

	/** Name for error prefix */
	private static final String ERR_PREFIX = "ERR_";

	// ------------------------------------------------------------
	//
	// KEYS
	//
	// ------------------------------------------------------------

	/** Key for void type */
	static final String TYPE_VOID_KEY = TYPE_PREFIX + "Void";

	/** Key for numeric type */
	static final String TYPE_NUMERIC_KEY = TYPE_PREFIX + "Numeric";

	/** Key for string type */
	static final String TYPE_STRING_KEY = TYPE_PREFIX + "String";

	/** Key for date type */
	static final String TYPE_DATE_KEY = TYPE_PREFIX + "Date";

	/** Key for reference type */
	static final String TYPE_REFERENCE_KEY = TYPE_PREFIX + "Reference";

	/** Key for enumerated type */
	static final String TYPE_ENUMERATED_KEY = TYPE_PREFIX + "Enumerated";

	/** Key for map type */
	static final String TYPE_MAP_KEY = TYPE_PREFIX + "Map";

	/** Key for array type */
	static final String TYPE_ARRAY_KEY = TYPE_PREFIX + "Array";

	/** Key for list type */
	static final String TYPE_LIST_KEY = TYPE_PREFIX + "List";

	/** Key for object type */
	static final String TYPE_OBJECT_KEY = TYPE_PREFIX + "Object";

	/** Key for boolean type */
	static final String TYPE_BOOLEAN_KEY = TYPE_PREFIX + "Boolean";

	/** Key for byte type */
	static final String TYPE_BYTE_KEY = TYPE_PREFIX + "Byte";

	/** Key for short type */
	static final String TYPE_SHORT_KEY = TYPE_PREFIX + "Short";

	/** Key for integer type */
	static final String TYPE_INTEGER_KEY = TYPE_PREFIX + "Integer";

	/** Key for long type */
	static final String TYPE_LONG_KEY = TYPE_PREFIX + "Long";

	/** Key for float type */
	static final String TYPE_FLOAT_KEY = TYPE_PREFIX + "Float";

	/** Key for double type */
	static final String TYPE_DOUBLE_KEY = TYPE_PREFIX + "Double";

	/** Key for big decimal type */
	static final String TYPE_BIG_DECIMAL_KEY = TYPE_PREFIX + "BigDecimal";

	/** Key for big integer type */
	static final String TYPE_BIG_INTEGER_KEY = TYPE_PREFIX + "BigInteger";

	/** Key for general number type */
	static final String TYPE_NUMBER_KEY = TYPE_PREFIX + "Number";

	/** Key for the top-level/required purpose */
	static final String PURPOSE_TOP_LEVEL_KEY = PURPOSE_PREFIX + "TopLevel";

	/** Key for the shared/optional purpose */
	static final String PURPOSE_SHARED_KEY = PURPOSE_PREFIX + "Shared";

	/** Key for the fully-configured status */
	static final String CFG_FULLY_CONFIGURED_KEY = CFG_PREFIX + "FullyConfigured";

	/** Key for the partially-configured status */
	static final String CFG_PARTIALLY_CONFIGURED_KEY = CFG_PREFIX + "PartiallyConfigured";

	/** Key for the requiring-configuration status */
	static final String CFG_REQUIRES_CONFIGURATION_KEY = CFG_PREFIX + "RequiresConfiguration";

	/** Key for the element type wrapped by the array or list name */
	static final String NAME_ELEMENT_TYPE_KEY = "[]";

	/** Key for invalid path error */
	static final String ERR_INVALID_PATH_KEY = ERR_PREFIX + "InvalidPath";

	// ------------------------------------------------------------
	//
	// RESOURCE KEYS
	//
	// ------------------------------------------------------------

	/** Resource key for void type */
	static final ResourceKey TYPE_VOID = new PropRsrc(
			TYPE_VOID_KEY);

	/** Resource key for numeric type */
	static final ResourceKey TYPE_NUMERIC = new PropRsrc(
			TYPE_NUMERIC_KEY);

	/** Resource key for string type */
	static final ResourceKey TYPE_STRING = new PropRsrc(
			TYPE_STRING_KEY);

	/** Resource key for date type */
	static final ResourceKey TYPE_DATE = new PropRsrc(
			TYPE_DATE_KEY);

	/** Resource key for reference type */
	static final ResourceKey TYPE_REFERENCE = new PropRsrc(
			TYPE_REFERENCE_KEY);

	/** Resource key for enumerated type */
	static final ResourceKey TYPE_ENUMERATED = new PropRsrc(
			TYPE_ENUMERATED_KEY);

	/** Resource key for map type */
	static final ResourceKey TYPE_MAP = new PropRsrc(
			TYPE_MAP_KEY);

	/** Resource key for array type */
	static final ResourceKey TYPE_ARRAY = new PropRsrc(
			TYPE_ARRAY_KEY);

	/** Resource key for list type */
	static final ResourceKey TYPE_LIST = new PropRsrc(
			TYPE_LIST_KEY);

	/** Resource key for object type */
	static final ResourceKey TYPE_OBJECT = new PropRsrc(
			TYPE_OBJECT_KEY);

	/** Resource key for boolean type */
	static final ResourceKey TYPE_BOOLEAN = new PropRsrc(
			TYPE_BOOLEAN_KEY);

	/** Resource key for Byte type */
	static final ResourceKey TYPE_BYTE = new PropRsrc(
			TYPE_BYTE_KEY);

	/** Resource key for Short type */
	static final ResourceKey TYPE_SHORT = new PropRsrc(
			TYPE_SHORT_KEY);

	/** Resource key for Integer type */
	static final ResourceKey TYPE_INTEGER = new PropRsrc(
			TYPE_INTEGER_KEY);

	/** Resource key for Long type */
	static final ResourceKey TYPE_LONG = new PropRsrc(
			TYPE_LONG_KEY);

	/** Resource key for Float type */
	static final ResourceKey TYPE_FLOAT = new PropRsrc(
			TYPE_FLOAT_KEY);

	/** Resource key for Double type */
	static final ResourceKey TYPE_DOUBLE = new PropRsrc(
			TYPE_DOUBLE_KEY);

	/** Resource key for big decimal type */
	static final ResourceKey TYPE_BIG_DECIMAL = new PropRsrc(
			TYPE_BIG_DECIMAL_KEY);

	/** Resource key for big integer type */
	static final ResourceKey TYPE_BIG_INTEGER = new PropRsrc(
			TYPE_BIG_INTEGER_KEY);

	/** Resource key for general number type */
	static final ResourceKey TYPE_NUMBER = new PropRsrc(
			TYPE_NUMBER_KEY);

	/** Resource key for top-level purpose */
	static final ResourceKey PURPOSE_TOP_LEVEL = new PropRsrc(
			PURPOSE_TOP_LEVEL_KEY);

	/** Resource key for shared purpose */
	static final ResourceKey PURPOSE_SHARED = new PropRsrc(
			PURPOSE_SHARED_KEY);

	/** Resource key for the fully configured status */
	static final ResourceKey CFG_FULLY_CONFIGURED = new PropRsrc(
			CFG_FULLY_CONFIGURED_KEY);

	/** Resource key for the partially configured status */
	static final ResourceKey CFG_PARTIALLY_CONFIGURED = new PropRsrc(
			CFG_PARTIALLY_CONFIGURED_KEY);

	/** Resource key for the requires configuration status */
	static final ResourceKey CFG_REQUIRES_CONFIGURATION = new PropRsrc(
			CFG_REQUIRES_CONFIGURATION_KEY);

	/** Key for invalid path error */
	static final ResourceKey ERR_INVALID_PATH = new PropRsrc(
			ERR_INVALID_PATH_KEY);

	// ------------------------------------------------------------
	//
	// PUBLIC METHODS
	//
	// ------------------------------------------------------------

	/** Constructs PropRsrc from a key */
	private PropRsrc(String key)
	{
		// Each key is resolved by the package's own localizer, which builds on the provision-wide
		// one.
		super(key);
	}

	/** Overrides localized resource */
	@Override
	protected final MessageLocalizer getMessageLocalizer()
	{
		// All instances share LOCALIZER, which reads the PropertiesProperties bundle.
		return LOCALIZER;
	}

}
