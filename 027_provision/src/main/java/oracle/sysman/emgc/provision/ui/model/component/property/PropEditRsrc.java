/*
 * Names the texts the property editor looks up in PropEditProperties. Each text is first declared
 * as a plain key string, and many are then wrapped as PropEditRsrc objects that pair the key with
 * this class's localizer. The localizer is created once, from the bundle class's fully qualified
 * name and the class loader that loaded it. getMessageLocalizer returns that same instance for
 * every constant, so all keys here resolve against one bundle. The key strings and the CONTENTS
 * rows must stay in step, because a key with no row has no text to find.
 */
package oracle.sysman.emgc.provision.ui.model.component.property;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/** 
 * Resources keys for localization
 *
 */
public class PropEditRsrc extends ResourceKey {

	// resource bundle base name
	private static final String RSRC_BUNDLE = PropEditProperties.class.getName();
	
	// localizer, with resource bundle attached
	protected static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(
			RSRC_BUNDLE, PropEditProperties.class.getClassLoader());
	
	/*
	 * prefixes, keys in ResourceBundle start with these prefixes
	 */
    private static final String TYPE_PREFIX = "TYPE_";
    /**
     * The prefixes mirror the grouping of the bundle rows; every key string declared below begins
     * with TYPE_, MSG_, LBL_ or OP_.
     */
    private static final String STATE_PREFIX = "STATE_";    
    private static final String COMBO_PREFIX = "COMBO_";
    private static final String ERR_PREFIX = "ERR_";   
    private static final String MSG_PREFIX = "MSG_";
    private static final String LBL_PREFIX = "LBL_";
    private static final String IMG_PREFIX = "IMG_";
    private static final String OP_PREFIX = "OP_";
	
    //Keys
    static final String TYPE_VOID_KEY = "TYPE_Void";
    /**
     * Each string must match its CONTENTS row exactly, case included, because bundle keys are
     * compared as ordinary strings. TYPE_Map finds the text Map, while TYPE_map finds nothing, and
     * a plain ResourceBundle.getString on it would throw MissingResourceException.
     */
    static final String TYPE_NUMERIC_KEY = "TYPE_Numeric";
    static final String TYPE_STRING_KEY = "TYPE_String";
    static final String TYPE_DATE_KEY = "TYPE_Date";
    static final String TYPE_REFERENCE_KEY = "TYPE_Reference";
    static final String TYPE_ENUMERATED_KEY = "TYPE_Enumerated";
    static final String TYPE_MAP_KEY = "TYPE_Map";
    static final String TYPE_ARRAY_KEY = "TYPE_Array";
    static final String TYPE_LIST_KEY = "TYPE_List";
    static final String TYPE_OBJECT_KEY = "TYPE_Object";
    
    /**
     * These keys resolve to texts identical to the key minus its TYPE_ prefix; for example,
     * TYPE_BigInteger gives BigInteger.
     */
    static final String TYPE_BOOLEAN_KEY = "TYPE_Boolean";
    static final String TYPE_BYTE_KEY = "TYPE_Byte";
    static final String TYPE_SHORT_KEY = "TYPE_Short";
    static final String TYPE_INTEGER_KEY = "TYPE_Integer";
    static final String TYPE_LONG_KEY = "TYPE_Long";
    static final String TYPE_FLOAT_KEY = "TYPE_Float";
    static final String TYPE_DOUBLE_KEY = "TYPE_Double";
    static final String TYPE_BIG_DECIMAL_KEY = "TYPE_BigDecimal";
    static final String TYPE_BIG_INTEGER_KEY = "TYPE_BigInteger";
    static final String TYPE_NUMBER_KEY = "TYPE_Number";
    
    /**
     * Message texts that hold placeholders need their arguments supplied when formatted.
     * MSG_MissingField with argument Value yields Input field missing : Value, and
     * MSG_InvalidValue works the same way.
     */
    static final String MSG_NO_PROP_SELECTED_KEY = "MSG_NoPropSelected";
    static final String MSG_OPERATION_NOT_SUPPORTED_KEY = "MSG_OpNotSupported";
    static final String MSG_NULL_PROP_SETTER_KEY = "MSG_NullPropSetter";
    static final String MSG_MISSING_FIELD_KEY = "MSG_MissingField";
    static final String MSG_INVALID_VALUE_KEY = "MSG_InvalidValue";    
    static final String MSG_CHILD_NOT_SUPPORTED_KEY = "MSG_ChildNotSupported"; 
    static final String MSG_INCOMPLETE_INPUT_KEY = "MSG_IncompleteInput";
    static final String MSG_NO_CONSTRAINT_CINFIGED_KEY = "MSG_NoConstraintsConfigured";
    static final String MSG_NO_CONSTRAINT_SELECTED_KEY = "MSG_NoConstraintsSelected";
    /**
     * MSG_CyclickDefinition takes two arguments, the new type then its parent: with Alpha and Beta
     * it reads Defining a property type 'Alpha' based on a parent type 'Beta' is not allowed. This
     * key keeps the spelling of its bundle row, and MSG_duplicatePropName below keeps its
     * lower-case d, so neither can be retyped on one side alone.
     */
    static final String MSG_CYCLIC_DEFINITION_KEY = "MSG_CyclickDefinition";
    static final String MSG_DUPLICATE_PROP_NAME_KEY = "MSG_duplicatePropName";
    static final String MSG_PROP_TYPE_INST_KEY = "MSG_PropTypeInst";
   
	
	static final String LBL_PROP_ROOT_KEY = "LBL_PropRoot";
	static final String LBL_NAME_KEY = "LBL_Name";
	static final String LBL_VALUE_KEY = "LBL_Value";
	static final String LBL_TYPE_KEY = "LBL_Type";
	static final String LBL_INIT_VALUE_KEY = "LBL_InitValue";
	static final String LBL_EDIT_PROP_KEY = "LBL_EditProperty"; 
	static final String LBL_VIEW_PROP_KEY = "LBL_ViewProperty";
	static final String LBL_ADD_PROP_TYPE_KEY = "LBL_AddPropType";
	static final String LBL_EDIT_PROP_TYPE_KEY = "LBL_EditPropType";
	static final String LBL_ALL_PROPERTIES_KEY = "LBL_AllProperties";
	/**
	 * Operation keys mostly come in pairs: a short caption plus a longer description ending in
	 * Desc. For example, OP_Save gives Save and OP_SaveDesc gives Save and return to prev page.
	 * OP_View, OP_ReadOnly, OP_AddField and OP_RemField have no Desc partner.
	 */
	static final String OP_EDIT_KEY = "OP_Edit";
	static final String OP_EDIT_DESC_KEY = "OP_EditDesc";
	static final String OP_CONFIG_KEY = "OP_Config";
	static final String OP_CONFIG_DESC_KEY = "OP_ConfigDesc";
	static final String OP_VIEW_KEY = "OP_View";
	static final String OP_ADD_KEY = "OP_Add";
	static final String OP_ADD_DESC_KEY = "OP_AddDesc";
	static final String OP_REMOVE_KEY = "OP_Remove";
	static final String OP_REMOVE_DESC_KEY = "OP_RemoveDesc";
	static final String OP_READ_ONLY_KEY = "OP_ReadOnly";
	static final String OP_ADD_FILED_KEY = "OP_AddField";
	static final String OP_REM_FIELD_KEY = "OP_RemField";	    	
	static final String OP_SAVE_KEY = "OP_Save";
	static final String OP_SAVE_DESC_KEY = "OP_SaveDesc";
	static final String OP_OK_KEY = "OP_OK";
	static final String OP_OK_DESC_KEY = "OP_OKDesc";
	static final String OP_CANCEL_KEY = "OP_Cancel";
	static final String OP_CANCEL_DESC_KEY = "OP_CancelDesc";
	
	static final String LBL_PROP_TYPE_ROOT_KEY = "LBL_PropTypeRoot";
	static final String LBL_PROP_NAME_KEY = "LBL_PropName";
	static final String LBL_PROP_TYPE_KEY = "LBL_PropType";
	static final String LBL_TOP_TYPE_KEY = "LBL_TopLevelType";
	static final String LBL_SHARED_TYPE_KEY = "LBL_SharedType";
	static final String LBL_TOP_OR_SHARED_KEY = "LBL_TopOrShared";
	static final String LBL_CONSTRAINT_KEY = "LBL_Constraint";
	/**
	 * LBL_AddConstraint and LBL_SupportedConstraints below both read Add Constraint in the bundle,
	 * yet they are separate rows, so either can be reworded without touching the other.
	 */
	static final String LBL_ADD_CONSTRAINT_KEY = "LBL_AddConstraint";
	static final String LBL_ADD_CONSTRAINT_DESC_KEY = "LBL_AddConstraintDesc";
	static final String LBL_CONFIGURED_VALUE_KEY = "LBL_configuredValue";
	static final String LBL_CONFIG_CONSTRAINTS_KEY = "LBL_ConfigConstraints";	
	static final String LBL_CONFIGURED_CONSTRAINTS_KEY = "LBL_ConfiguredConstraints";
	static final String LBL_CONFIGURED_CONSTRAINTS_DESC__KEY = "LBL_ConfiguredConstraintsDesc";
	static final String LBL_SUPPORTED_CONSTRAINTS_KEY = "LBL_SupportedConstraints";
	static final String LBL_SUPPORTED_CONSTRAINTS_DESC_KEY = "LBL_SupportedConstraintsDesc";
	static final String LBL_MEMBER_TYPE_KEY = "LBL_MemberType";
	static final String LBL_MEMBER_TYPE_DESC_KEY = "LBL_MemberTypeDesc";
	/**
	 * Takes one argument, shown between single quotes: String gives Currently Selected Type :
	 * 'String'.
	 */
	static final String LBL_CURR_SELECTED_TYPE_UI_KEY = "LBL_CurrSelectedTypeUI";
	static final String LBL_ARRAY_LENGTH_KEY = "LBL_ArrayLength";
	static final String LBL_ARRAY_LENGTH_DESC_KEY = "LBL_ArrayLengthDesc";
	static final String LBL_MAP_ELEM_NAME_KEY = "LBL_MapElemName";
	static final String LBL_MAP_ELEM_NAME_DESC_KEY = "LBL_MapElemNameDesc";
	static final String LBL_ENUM_ELEMS_KEY = "LBL_EnumElems";
	static final String LBL_ENUM_ELEMS_DESC_KEY = "LBL_EnumElemsDesc";
	static final String LBL_NO_CHANGE_KEY = "LBL_NoChange";
	static final String LBL_EMPTY_KEY = "LBL_Empty";
	static final String LBL_INIT_VALUE_DESC_KEY = "LBL_InitValueDesc";
	static final String LBL_SECRET_KEY = "LBL_Secret";
	static final String LBL_SECRET_DESC_KEY = "LBL_SecretDesc";
	
	// types
	static final ResourceKey TYPE_VOID = new PropEditRsrc(TYPE_VOID_KEY);
	/**
	 * Each constant is created once, while the class initializes, and wraps one key string. The
	 * key strings are compile-time constants, so their values are fixed before any of these
	 * objects exist. Static fields initialize top to bottom, so LOCALIZER is already set when
	 * these constructors run. If LOCALIZER were moved below them, any getMessageLocalizer call
	 * made during construction would return null.
	 */
	static final ResourceKey TYPE_NUMERIC = new PropEditRsrc(TYPE_NUMERIC_KEY);
	static final ResourceKey TYPE_STRING = new PropEditRsrc(TYPE_STRING_KEY);
	static final ResourceKey TYPE_DATE = new PropEditRsrc(TYPE_DATE_KEY);
	static final ResourceKey TYPE_REFERENCE = new PropEditRsrc(TYPE_REFERENCE_KEY);
	static final ResourceKey TYPE_ENUMERATED = new PropEditRsrc(TYPE_ENUMERATED_KEY);
	static final ResourceKey TYPE_MAP = new PropEditRsrc(TYPE_MAP_KEY);
	static final ResourceKey TYPE_ARRAY = new PropEditRsrc(TYPE_ARRAY_KEY);
	static final ResourceKey TYPE_LIST = new PropEditRsrc(TYPE_LIST_KEY);
	static final ResourceKey TYPE_OBJECT = new PropEditRsrc(TYPE_OBJECT_KEY);

	static final ResourceKey TYPE_BOOLEAN = new PropEditRsrc(TYPE_BOOLEAN_KEY);
	static final ResourceKey TYPE_BYTE = new PropEditRsrc(TYPE_BYTE_KEY);
	static final ResourceKey TYPE_SHORT = new PropEditRsrc(TYPE_SHORT_KEY);
	static final ResourceKey TYPE_INTEGER = new PropEditRsrc(TYPE_INTEGER_KEY);
	static final ResourceKey TYPE_LONG = new PropEditRsrc(TYPE_LONG_KEY);
	static final ResourceKey TYPE_FLOAT = new PropEditRsrc(TYPE_FLOAT_KEY);
	static final ResourceKey TYPE_DOUBLE = new PropEditRsrc(TYPE_DOUBLE_KEY);
	static final ResourceKey TYPE_BIG_DECIMAL = new PropEditRsrc(TYPE_BIG_DECIMAL_KEY);
	static final ResourceKey TYPE_BIG_INTEGER = new PropEditRsrc(TYPE_BIG_INTEGER_KEY);
	static final ResourceKey TYPE_NUMBER = new PropEditRsrc(TYPE_NUMBER_KEY);
	
	static final ResourceKey LBL_NAME = new PropEditRsrc(LBL_NAME_KEY);
	static final ResourceKey LBL_VALUE = new PropEditRsrc(LBL_VALUE_KEY);
	static final ResourceKey LBL_TYPE = new PropEditRsrc(LBL_TYPE_KEY);
	static final ResourceKey LBL_INIT_VALUE = new PropEditRsrc(LBL_INIT_VALUE_KEY);
	static final ResourceKey LBL_EDIT_PROP = new PropEditRsrc(LBL_EDIT_PROP_KEY);
	static final ResourceKey LBL_VIEW_PROP = new PropEditRsrc(LBL_VIEW_PROP_KEY);
	static final ResourceKey LBL_ADD_PROP_TYPE = new PropEditRsrc(LBL_ADD_PROP_TYPE_KEY);
	static final ResourceKey LBL_EDIT_PROP_TYPE = new PropEditRsrc(LBL_EDIT_PROP_TYPE_KEY);	
	
	static final ResourceKey LBL_CONSTRAINT = new PropEditRsrc(LBL_CONSTRAINT_KEY);	
	
	/**
	 * Action captions are wrapped together with their Desc partners where one exists, so a caption
	 * and its description come from a matching pair of keys. For example, OP_CANCEL pairs with
	 * OP_CANCEL_DESC, whose text says all changes are discarded.
	 */
	static final ResourceKey OP_ADD = new PropEditRsrc(OP_ADD_KEY);
	static final ResourceKey OP_ADD_DESC = new PropEditRsrc(OP_ADD_DESC_KEY);
	static final ResourceKey OP_REMOVE = new PropEditRsrc(OP_REMOVE_KEY);
	static final ResourceKey OP_REMOVE_DESC = new PropEditRsrc(OP_REMOVE_DESC_KEY);
	static final ResourceKey OP_EDIT = new PropEditRsrc(OP_EDIT_KEY);
	static final ResourceKey OP_EDIT_DESC = new PropEditRsrc(OP_EDIT_DESC_KEY);
	static final ResourceKey OP_CONFIG = new PropEditRsrc(OP_CONFIG_KEY);
	static final ResourceKey OP_CONFIG_DESC = new PropEditRsrc(OP_CONFIG_DESC_KEY);
	static final ResourceKey OP_SAVE = new PropEditRsrc(OP_SAVE_KEY);
	static final ResourceKey OP_SAVE_DESC = new PropEditRsrc(OP_SAVE_DESC_KEY);
	static final ResourceKey OP_OK = new PropEditRsrc(OP_OK_KEY);
	static final ResourceKey OP_OK_DESC = new PropEditRsrc(OP_OK_DESC_KEY);
	static final ResourceKey OP_CANCEL = new PropEditRsrc(OP_CANCEL_KEY);
	static final ResourceKey OP_CANCEL_DESC = new PropEditRsrc(OP_CANCEL_DESC_KEY);
	static final ResourceKey OP_READ_ONLY = new PropEditRsrc(OP_READ_ONLY_KEY);
	static final ResourceKey OP_ADD_FILED = new PropEditRsrc(OP_ADD_FILED_KEY);
	static final ResourceKey OP_REM_FIELD = new PropEditRsrc(OP_REM_FIELD_KEY);
	
    static final ResourceKey MSG_NO_PROP_SELECTED = new PropEditRsrc(MSG_NO_PROP_SELECTED_KEY);
    static final ResourceKey MSG_OPERATION_NOT_SUPPORTED = new PropEditRsrc(MSG_OPERATION_NOT_SUPPORTED_KEY);
    
	static final ResourceKey LBL_ALL_PROPERTIES = new PropEditRsrc(LBL_ALL_PROPERTIES_KEY);
		
    static final ResourceKey MSG_NULL_PROP_SETTER = new PropEditRsrc(MSG_NULL_PROP_SETTER_KEY);
    static final ResourceKey MSG_MISSING_FIELD = new PropEditRsrc(MSG_MISSING_FIELD_KEY);
    static final ResourceKey MSG_INVALID_VALUE = new PropEditRsrc(MSG_INVALID_VALUE_KEY);
    static final ResourceKey MSG_CHILD_NOT_SUPPORTED = new PropEditRsrc(MSG_CHILD_NOT_SUPPORTED_KEY);
    static final ResourceKey MSG_INCOMPLETE_INPUT = new PropEditRsrc(MSG_INCOMPLETE_INPUT_KEY);
    static final ResourceKey MSG_NO_CONSTRAINT_SELECTED = new PropEditRsrc(MSG_NO_CONSTRAINT_SELECTED_KEY);
    /**
     * Both messages put the given names inside single quotes: one name for the duplicate message,
     * and two for the cyclic one.
     */
    static final ResourceKey MSG_CYCLIC_DEFINITION = new PropEditRsrc(MSG_CYCLIC_DEFINITION_KEY);
    static final ResourceKey MSG_DUPLICATE_PROP_NAME = new PropEditRsrc(MSG_DUPLICATE_PROP_NAME_KEY);
    
	/**
	 * Resolves to Custom Properties, because that is the text the bundle row under
	 * LBL_PropTypeRoot holds.
	 */
	static final ResourceKey LBL_PROP_TYPE_ROOT = new PropEditRsrc(LBL_PROP_TYPE_ROOT_KEY);
	static final ResourceKey LBL_PROP_NAME = new PropEditRsrc(LBL_PROP_NAME_KEY);
	static final ResourceKey LBL_PROP_TYPE = new PropEditRsrc(LBL_PROP_TYPE_KEY);   
    static final ResourceKey LBL_ARRAY_LENGTH = new PropEditRsrc(LBL_ARRAY_LENGTH_KEY);
    static final ResourceKey LBL_ENUM_ELEMS = new PropEditRsrc(LBL_ENUM_ELEMS_KEY);
    static final ResourceKey LBL_NO_CHANGE = new PropEditRsrc(LBL_NO_CHANGE_KEY);
    static final ResourceKey LBL_CURR_SELECTED_TYPE_UI = new PropEditRsrc(LBL_CURR_SELECTED_TYPE_UI_KEY);
       
	/**
	 * hide the constructor
	 */
	protected PropEditRsrc(String key) {
		// Passes the key string to ResourceKey, and the string must be a first-column entry of
		// CONTENTS; for example, new PropEditRsrc(TYPE_DATE_KEY) stands for the text Date. Being
		// protected, the constructor can be called only from this package and from subclasses.
		super(key);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected MessageLocalizer getMessageLocalizer() {
		// Returns the single static localizer to every instance. As a result, each key declared
		// here resolves through PropEditProperties, loaded by that class's own class loader,
		// rather than through any other bundle.
		return LOCALIZER;
	}
}
