/*
 * Defines the fixed set of message keys for the properties implementation and ties each one to a
 * single shared MessageLocalizer. Each key is a string made of a category prefix plus a name, for
 * example "ERR_" + "NoSuchAttr" giving "ERR_NoSuchAttr". Each string is wrapped in a PropImplRsrc
 * object that serves as a ResourceKey. Static fields initialize in textual order: the bundle name,
 * then the localizer, then the prefixes and key strings, then the key objects. So every key object
 * is created only after LOCALIZER is set, and getMessageLocalizer hands that localizer back for
 * every key.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Encapsulates the resource keys and localizer for the properties
 * implementation locale-specific text strings. These keys are used as
 * globalization (glob) IDs for locale-specific text.
 */

@Deprecated
public class PropImplRsrc extends ProvisionRsrc
{

  /**
   * Base name of the resource bundle that holds the localized text, taken from the fully qualified
   * name of PropImplProperties. It comes from a method call, so it is not a compile-time constant.
   * It must stay declared above LOCALIZER, or LOCALIZER would be built while this field is still
   * null.
   */
  private static final String RSRC_BUNDLE
    = PropImplProperties.class.getName();

  /**
   * One localizer shared by every key of this class. It is built from the PROVISION_LOCALIZER
   * value inherited through ProvisionRsrc, the bundle name above and the class loader of
   * PropImplProperties, so the bundle is searched through that loader. It is protected, so code in
   * this package can read it directly as well as through getMessageLocalizer.
   */
  protected static final MessageLocalizer LOCALIZER
    = MessageLocalizer.createMessageLocalizer(
      PROVISION_LOCALIZER,
      RSRC_BUNDLE, PropImplProperties.class.getClassLoader());

  /**
   * The three prefixes mark a key's category: error message, format pattern or label. The prefix
   * is part of the string that is looked up, so every bundle entry must begin with the same
   * prefix.
   */
  private static final String ERR_PREFIX = "ERR_"; // Localizer error code
                                                   // prefix
  private static final String FMT_PREFIX = "FMT_"; // Localizer format prefix
  private static final String LBL_PREFIX = "LBL_"; // Localizer label prefix

  /**
   * Key strings for error messages. They are compile-time constants, so the compiler copies their
   * values into the classes that use them, and a changed string takes effect there only after
   * those classes are recompiled. The bundle is searched by the string, not by the constant name,
   * and several differ: ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE_KEY is "ERR_MinGreaterThanMax" and
   * ERR_NO_ASSOC_VAL_GEN_KEY is "ERR_NoValueGeneratorAssociated".
   */
  static final String ERR_CHILDREN_NOT_SUPPORTED_KEY = ERR_PREFIX + "ChildrenNotSupported";
  static final String ERR_NO_SUCH_ATTR_KEY = ERR_PREFIX + "NoSuchAttr";
  static final String ERR_NO_SUCH_CHILD_KEY = ERR_PREFIX + "NoSuchChild";
  static final String ERR_NO_SUCH_TYPE_KEY = ERR_PREFIX + "NoSuchType";
  static final String ERR_CREATING_VALUE_KEY = ERR_PREFIX + "CreatingValue";
  static final String ERR_CREATING_VALUE_FROM_STRING_KEY = ERR_PREFIX + "CreatingValueFromString";
  static final String ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE_KEY = ERR_PREFIX + "MinGreaterThanMax";
  static final String ERR_BOOT_MOINT_POINT_RAID_ZERO_KEY = ERR_PREFIX + "BootMointPointRaidLevelZero";
  static final String ERR_UNEXPECTED_VALUE_KEY = ERR_PREFIX + "UnexpectedValue";
  static final String ERR_EXPECTED_OPEN_BRACKET_KEY = ERR_PREFIX + "ExpectedOpenBracket";
  static final String ERR_EXPECTED_CLOSE_BRACKET_KEY = ERR_PREFIX + "ExpectedCloseBracket";
  static final String ERR_RENDERING_PROPERTY_XML_KEY = ERR_PREFIX + "RenderingPropertyXML";
  static final String ERR_RENDERING_DICTIONARY_XML_KEY = ERR_PREFIX + "RenderingDictionaryXML";
  static final String ERR_CREATING_XML_CLASS_FOR_TYPE_KEY = ERR_PREFIX + "CreatingXMLClassForType";
  static final String ERR_CREATING_TYPE_FROM_XML_CLASS_KEY = ERR_PREFIX + "CreatingTypeFromXMLClass";
  static final String ERR_IMPROPER_INITIAL_VALUE_KEY = ERR_PREFIX + "ImporoperInitialValue";
  static final String ERR_CREATING_XML_PROCESSOR_KEY = ERR_PREFIX + "CreatingXmlProcessor";
  static final String ERR_INTERNALIZING_XML_KEY = ERR_PREFIX + "InternalizingXml";
  static final String ERR_CREATING_XML_PROPERTY_DICTIONARY_CLASS_KEY = ERR_PREFIX + "CreatingXmlPropertyDictionaryClass";
  static final String ERR_CANNOT_REMOVE_TYPE_FROM_PARENT_KEY = ERR_PREFIX + "CannotRemoveTypeFromParent";
  static final String ERR_UNSUPPORTED_CONSTRAINT_KEY = ERR_PREFIX + "UnsupportedConstraint";
  static final String ERR_ENUM_MUST_HAVE_CHOICES_KEY = ERR_PREFIX + "EnumMustHaveChoices";
  static final String ERR_MAP_SHOULD_HAVE_CHILDREN_KEY = ERR_PREFIX + "MapShouldHaveChildren";
  static final String ERR_CREATING_MAP_CHILD_FROM_XML_KEY = ERR_PREFIX + "CreatingMapChildFromXml";
  static final String ERR_NAMED_CHILD_MUST_HAVE_NAME_KEY = ERR_PREFIX + "NamedChildMustHaveName";
  static final String ERR_NAMED_CHILD_MUST_HAVE_TYPE_KEY = ERR_PREFIX + "NamedChildMustHaveType";
  static final String ERR_INVALID_CHILD_NAME_KEY = ERR_PREFIX + "InvalidChildName";
  static final String ERR_DUPLICATE_CHILD_NAME_KEY = ERR_PREFIX + "DuplicateChildName";
  static final String ERR_OPERATION_NOT_SUPPORTED_KEY = ERR_PREFIX + "OperationNotSupported";
  static final String ERR_INDEXED_TYPES_MUCH_HAVE_MEMBER_TYPE_KEY = ERR_PREFIX + "IndexedTypesMustHaveMemberType";
  static final String ERR_INVALID_PROPERTY_VALUE_PATH_KEY = ERR_PREFIX + "InvalidPropertyValuePath";
  static final String ERR_INDEX_OUT_OF_RANGE_KEY = ERR_PREFIX + "IndexOutOfRange";
  static final String ERR_INVALID_INDEX_KEY = ERR_PREFIX + "InvalidIndex";
  static final String ERR_INVALID_PATH_KEY = ERR_PREFIX + "InvalidPath";
  static final String ERR_INVALID_PROPERTIES_KEY = ERR_PREFIX + "InvalidProperites";
  static final String ERR_MODIFYING_DEFAULT_DICTIONARY_KEY = ERR_PREFIX + "ModifyingDefaultDictionary";
  static final String ERR_CREATING_DYNAMIC_TYPE_KEY = ERR_PREFIX + "CreatingDynamicType";
  static final String ERR_DUPLICATE_DYNAMIC_TYPE_KEY = ERR_PREFIX + "DuplicateDynamicType";
  static final String ERR_IMPORT_TYPE_MISMATCH_KEY = ERR_PREFIX + "ImportTypeMismatch";
  static final String ERR_NO_ASSOC_VAL_GEN_KEY = ERR_PREFIX + "NoValueGeneratorAssociated";
  /**
   * These two strings also do not follow their constant names: they resolve to
   * "ERR_FailedRetrieveValue" and "ERR_FailedRetrieveValueGenerator", and those are the entry
   * names the bundle must contain.
   */
  static final String ERR_GET_VALUE_FROM_VAL_GEN_KEY = ERR_PREFIX + "FailedRetrieveValue";
  static final String ERR_GET_VALUE_GENERATOR_KEY = ERR_PREFIX + "FailedRetrieveValueGenerator";
  static final String ERR_NULL_VALUE_GENERATOR_KEY = ERR_PREFIX + "NullValueGenerator";
  static final String ERR_NULL_VALUE_GENERATOR_MGR_KEY = ERR_PREFIX + "NullValueGeneratorMgr";
  static final String ERR_FETCHING_CLEAR_TEXT_PROP_KEY = ERR_PREFIX + "FetchingClearText";

  /**
   * The only format-pattern key, resolving to "FMT_FieldValuePattern". Its key object is
   * FMT_FIELD_VALUE_PATTERN near the end of the class.
   */
  static final String FMT_FIELD_VALUE_PATTERN_KEY = FMT_PREFIX + "FieldValuePattern";

  /**
   * A second group of error keys. EmptyValue, MinValue, MaxValue, MinLen, MaxLen and GenericValue
   * have label keys below with the same suffix, for example "ERR_MinLen" and "LBL_MinLen".
   * PositiveValue, InvalidNoFormat and NotNull have no label counterpart.
   */
  static final String ERR_EMPTY_VALUE_KEY = ERR_PREFIX + "EmptyValue";
  static final String ERR_MIN_VALUE_KEY = ERR_PREFIX + "MinValue";
  static final String ERR_MAX_VALUE_KEY = ERR_PREFIX + "MaxValue";
  static final String ERR_POSITIVE_VALUE_KEY = ERR_PREFIX + "PositiveValue";
  static final String ERR_MIN_LEN_KEY = ERR_PREFIX + "MinLen";
  static final String ERR_MAX_LEN_KEY = ERR_PREFIX + "MaxLen";
  /**
   * Resolves to "ERR_GenericValue", not to a string built from the constant name.
   */
  static final String ERR_VALUE_PETTERN_KEY = ERR_PREFIX + "GenericValue";
  static final String ERR_INVALID_NO_FORMAT_KEY = ERR_PREFIX + "InvalidNoFormat";
  static final String ERR_NOT_NULL_KEY = ERR_PREFIX + "NotNull";

  /**
   * Label keys come in pairs: a short label and a matching "Desc" entry. LBL_NOT_NULL_VALUE_KEY
   * resolves to "LBL_EmptyValue", so it and LBL_EMPTY_VALUE_DESC_KEY form the empty-value pair.
   */
  static final String LBL_NOT_NULL_VALUE_KEY = LBL_PREFIX + "EmptyValue";
  static final String LBL_EMPTY_VALUE_DESC_KEY = LBL_PREFIX + "EmptyValueDesc";
  static final String LBL_MIN_VALUE_KEY = LBL_PREFIX + "MinValue";
  static final String LBL_MIN_VALUE_DESC_KEY = LBL_PREFIX + "MinValueDesc";
  static final String LBL_MAX_VALUE_KEY = LBL_PREFIX + "MaxValue";
  static final String LBL_MAX_VALUE_DESC_KEY = LBL_PREFIX + "MaxValueDesc";
  static final String LBL_MIN_LEN_KEY = LBL_PREFIX + "MinLen";
  static final String LBL_MIN_LEN_DESC_KEY = LBL_PREFIX + "MinLenDesc";
  static final String LBL_MAX_LEN_KEY = LBL_PREFIX + "MaxLen";
  static final String LBL_MAX_LEN_DESC_KEY = LBL_PREFIX + "MaxLenDesc";
  static final String LBL_VALUE_PETTERN_KEY = LBL_PREFIX + "GenericValue";
  static final String LBL_VALUE_PETTERN_DESC_KEY = LBL_PREFIX + "GenericValueDesc";

  /**
   * Key objects, exactly one for each key string declared above. Each is built once during class
   * initialization and then shared, so the same object stands for a message wherever it is used.
   * Adding a message needs three things: a key string, an object built from it here, and a
   * matching bundle entry.
   */
  static final ResourceKey ERR_CHILDREN_NOT_SUPPORTED = new PropImplRsrc(
    ERR_CHILDREN_NOT_SUPPORTED_KEY);
  static final ResourceKey ERR_NO_SUCH_ATTR = new PropImplRsrc(
    ERR_NO_SUCH_ATTR_KEY);
  static final ResourceKey ERR_NO_SUCH_CHILD = new PropImplRsrc(
    ERR_NO_SUCH_CHILD_KEY);
  static final ResourceKey ERR_NO_SUCH_TYPE = new PropImplRsrc(
    ERR_NO_SUCH_TYPE_KEY);
  static final ResourceKey ERR_CREATING_VALUE = new PropImplRsrc(
    ERR_CREATING_VALUE_KEY);
  static final ResourceKey ERR_CREATING_VALUE_FROM_STRING = new PropImplRsrc(
    ERR_CREATING_VALUE_FROM_STRING_KEY);
  static final ResourceKey ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE = new PropImplRsrc(
    ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE_KEY);
  static final ResourceKey ERR_BOOT_MOINT_POINT_RAID_ZERO = new PropImplRsrc(
    ERR_BOOT_MOINT_POINT_RAID_ZERO_KEY);
  static final ResourceKey ERR_UNEXPECTED_VALUE = new PropImplRsrc(
    ERR_UNEXPECTED_VALUE_KEY);
  static final ResourceKey ERR_EXPECTED_OPEN_BRACKET = new PropImplRsrc(
    ERR_EXPECTED_OPEN_BRACKET_KEY);
  static final ResourceKey ERR_EXPECTED_CLOSE_BRACKET = new PropImplRsrc(
    ERR_EXPECTED_CLOSE_BRACKET_KEY);
  static final ResourceKey ERR_RENDERING_PROPERTY_XML = new PropImplRsrc(
    ERR_RENDERING_PROPERTY_XML_KEY);
  static final ResourceKey ERR_RENDERING_DICTIONARY_XML = new PropImplRsrc(
    ERR_RENDERING_DICTIONARY_XML_KEY);
  static final ResourceKey ERR_CREATING_XML_CLASS_FOR_TYPE = new PropImplRsrc(
    ERR_CREATING_XML_CLASS_FOR_TYPE_KEY);
  static final ResourceKey ERR_CREATING_TYPE_FROM_XML_CLASS = new PropImplRsrc(
    ERR_CREATING_TYPE_FROM_XML_CLASS_KEY);
  static final ResourceKey ERR_IMPROPER_INITIAL_VALUE = new PropImplRsrc(
    ERR_IMPROPER_INITIAL_VALUE_KEY);
  static final ResourceKey ERR_CREATING_XML_PROCESSOR = new PropImplRsrc(
    ERR_CREATING_XML_PROCESSOR_KEY);
  static final ResourceKey ERR_CREATING_XML_PROPERTY_DICTIONARY_CLASS = new PropImplRsrc(
    ERR_CREATING_XML_PROPERTY_DICTIONARY_CLASS_KEY);
  static final ResourceKey ERR_INTERNALIZING_XML = new PropImplRsrc(
    ERR_INTERNALIZING_XML_KEY);
  static final ResourceKey ERR_CANNOT_REMOVE_TYPE_FROM_PARENT = new PropImplRsrc(
    ERR_CANNOT_REMOVE_TYPE_FROM_PARENT_KEY);
  static final ResourceKey ERR_UNSUPPORTED_CONSTRAINT = new PropImplRsrc(
    ERR_UNSUPPORTED_CONSTRAINT_KEY);
  static final ResourceKey ERR_ENUM_MUST_HAVE_CHOICES = new PropImplRsrc(
    ERR_ENUM_MUST_HAVE_CHOICES_KEY);
  static final ResourceKey ERR_MAP_SHOULD_HAVE_CHILDREN = new PropImplRsrc(
    ERR_MAP_SHOULD_HAVE_CHILDREN_KEY);
  static final ResourceKey ERR_CREATING_MAP_CHILD_FROM_XML = new PropImplRsrc(
    ERR_CREATING_MAP_CHILD_FROM_XML_KEY);
  static final ResourceKey ERR_INDEXED_TYPES_MUCH_HAVE_MEMBER_TYPE = new PropImplRsrc(
    ERR_INDEXED_TYPES_MUCH_HAVE_MEMBER_TYPE_KEY);
  static final ResourceKey ERR_NAMED_CHILD_MUST_HAVE_NAME = new PropImplRsrc(
    ERR_NAMED_CHILD_MUST_HAVE_NAME_KEY);
  static final ResourceKey ERR_NAMED_CHILD_MUST_HAVE_TYPE = new PropImplRsrc(
    ERR_NAMED_CHILD_MUST_HAVE_TYPE_KEY);
  static final ResourceKey ERR_DUPLICATE_CHILD_NAME = new PropImplRsrc(
    ERR_DUPLICATE_CHILD_NAME_KEY);
  static final ResourceKey ERR_INVALID_CHILD_NAME = new PropImplRsrc(
    ERR_INVALID_CHILD_NAME_KEY);
  static final ResourceKey ERR_OPERATION_NOT_SUPPORTED = new PropImplRsrc(
    ERR_OPERATION_NOT_SUPPORTED_KEY);
  static final ResourceKey ERR_INVALID_PROPERTY_VALUE_PATH = new PropImplRsrc(
    ERR_INVALID_PROPERTY_VALUE_PATH_KEY);
  static final ResourceKey ERR_INDEX_OUT_OF_RANGE = new PropImplRsrc(
    ERR_INDEX_OUT_OF_RANGE_KEY);
  static final ResourceKey ERR_INVALID_INDEX = new PropImplRsrc(
    ERR_INVALID_INDEX_KEY);
  static final ResourceKey ERR_INVALID_PATH = new PropImplRsrc(
    ERR_INVALID_PATH_KEY);
  static final ResourceKey ERR_INVALID_PROPERTIES = new PropImplRsrc(
    ERR_INVALID_PROPERTIES_KEY);
  static final ResourceKey ERR_MODIFYING_DEFAULT_DICTIONARY = new PropImplRsrc(
    ERR_MODIFYING_DEFAULT_DICTIONARY_KEY);
  static final ResourceKey ERR_CREATING_DYNAMIC_TYPE = new PropImplRsrc(
    ERR_CREATING_DYNAMIC_TYPE_KEY);
  static final ResourceKey ERR_DUPLICATE_DYNAMIC_TYPE = new PropImplRsrc(
    ERR_DUPLICATE_DYNAMIC_TYPE_KEY);
  static final ResourceKey ERR_IMPORT_TYPE_MISMATCH = new PropImplRsrc(
    ERR_IMPORT_TYPE_MISMATCH_KEY);
  /**
   * Objects for the second group of error keys. Unlike the key strings, these are read at run
   * time, so using them triggers initialization of this class and of its localizer.
   */
  static final ResourceKey ERR_EMPTY_VALUE = new PropImplRsrc(
    ERR_EMPTY_VALUE_KEY);
  static final ResourceKey ERR_MIN_VALUE = new PropImplRsrc(
    ERR_MIN_VALUE_KEY);
  static final ResourceKey ERR_POSITIVE_VALUE = new PropImplRsrc(
      ERR_POSITIVE_VALUE_KEY);
  static final ResourceKey ERR_MAX_VALUE = new PropImplRsrc(
    ERR_MAX_VALUE_KEY);
  static final ResourceKey ERR_MIN_LEN = new PropImplRsrc(
    ERR_MIN_LEN_KEY);
  static final ResourceKey ERR_MAX_LEN = new PropImplRsrc(
    ERR_MAX_LEN_KEY);
  static final ResourceKey ERR_VALUE_PETTERN = new PropImplRsrc(
    ERR_VALUE_PETTERN_KEY);
  static final ResourceKey ERR_INVALID_NO_FORMAT = new PropImplRsrc(
    ERR_INVALID_NO_FORMAT_KEY);
  static final ResourceKey ERR_NOT_NULL = new PropImplRsrc(
    ERR_NOT_NULL_KEY);
  /**
   * Objects for the value-generator and clear-text error keys. Their strings are the ones listed
   * above whose entry names differ from the constant names.
   */
  static final ResourceKey ERR_NO_ASSOC_VAL_GEN = new PropImplRsrc(
    ERR_NO_ASSOC_VAL_GEN_KEY);
  static final ResourceKey ERR_GET_VALUE_FROM_VAL_GEN = new PropImplRsrc(
    ERR_GET_VALUE_FROM_VAL_GEN_KEY);
  static final ResourceKey ERR_GET_VALUE_GENERATOR = new PropImplRsrc(
    ERR_GET_VALUE_GENERATOR_KEY);
  static final ResourceKey ERR_NULL_VALUE_GENERATOR = new PropImplRsrc(
    ERR_NULL_VALUE_GENERATOR_KEY);
  static final ResourceKey ERR_NULL_VALUE_GENERATOR_MGR = new PropImplRsrc(
    ERR_NULL_VALUE_GENERATOR_MGR_KEY);
  static final ResourceKey ERR_FETCHING_CLEAR_TEXT_PROP = new PropImplRsrc(
    ERR_FETCHING_CLEAR_TEXT_PROP_KEY);

  /**
   * Label key objects. Their order has no effect, because each object is looked up only by its own
   * string.
   */
  static final ResourceKey LBL_VALUE_PETTERN = new PropImplRsrc(
    LBL_VALUE_PETTERN_KEY);
  static final ResourceKey LBL_VALUE_PETTERN_DESC = new PropImplRsrc(
    LBL_VALUE_PETTERN_DESC_KEY);
  static final ResourceKey LBL_NOT_NULL_VALUE = new PropImplRsrc(
    LBL_NOT_NULL_VALUE_KEY);
  static final ResourceKey LBL_EMPTY_VALUE_DESC = new PropImplRsrc(
    LBL_EMPTY_VALUE_DESC_KEY);
  static final ResourceKey LBL_MIN_VALUE = new PropImplRsrc(
    LBL_MIN_VALUE_KEY);
  static final ResourceKey LBL_MIN_VALUE_DESC = new PropImplRsrc(
    LBL_MIN_VALUE_DESC_KEY);
  static final ResourceKey LBL_MAX_VALUE = new PropImplRsrc(
    LBL_MAX_VALUE_KEY);
  static final ResourceKey LBL_MAX_VALUE_DESC = new PropImplRsrc(
    LBL_MAX_VALUE_DESC_KEY);
  static final ResourceKey LBL_MIN_LEN = new PropImplRsrc(
    LBL_MIN_LEN_KEY);
  static final ResourceKey LBL_MIN_LEN_DESC = new PropImplRsrc(
    LBL_MIN_LEN_DESC_KEY);
  static final ResourceKey LBL_MAX_LEN = new PropImplRsrc(
    LBL_MAX_LEN_KEY);
  static final ResourceKey LBL_MAX_LEN_DESC = new PropImplRsrc(
    LBL_MAX_LEN_DESC_KEY);

  /**
   * Key object for "FMT_FieldValuePattern", the only format entry this class resolves.
   */
  static final ResourceKey FMT_FIELD_VALUE_PATTERN = new PropImplRsrc(
    FMT_FIELD_VALUE_PATTERN_KEY);

  /**
   * Private, so key objects can be made only inside this class, and the set of keys is exactly the
   * fields declared here. The key string is passed unchanged to ProvisionRsrc.
   */
  private PropImplRsrc(String key)
  {
    super(key);
  }

  /**
   * Every key object of this class returns the same shared LOCALIZER, so all of its messages
   * resolve against the one bundle named by RSRC_BUNDLE. The method is final, so a subclass cannot
   * route these keys to a different localizer.
   */
  @Override
  protected final MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }

}
