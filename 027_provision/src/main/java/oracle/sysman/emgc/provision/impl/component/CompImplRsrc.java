/*
 * Defines the localized message keys for the component implementation. Each key string is built
 * from a prefix and a name, and each ResourceKey constant wraps one such string in a CompImplRsrc
 * instance. Every instance resolves text through one shared MessageLocalizer built from the
 * ComponentImplProperties bundle, which getMessageLocalizer returns. Code in this package hands
 * these constants to exceptions and field checks, as AbstractComponent does with
 * ERR_UNEXPECTED_URN and CategoryURN with FLD_GUID.
 */
package oracle.sysman.emgc.provision.impl.component;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Extends ResourceKey so that each constant can be passed wherever a ResourceKey is expected, for
 * example to ComponentException constructors and to the URN assertion helpers.
 */
@Deprecated
public class CompImplRsrc extends ResourceKey {

    //
    // Resource Bundle information
    //
    /**
     * The resource bundle
     */
    private static final String RSRC_BUNDLE =
        ComponentImplProperties.class.getName();

    /**
     *  the message localizer
     */
    static final MessageLocalizer LOCALIZER =
        MessageLocalizer.createMessageLocalizer( RSRC_BUNDLE, ComponentImplProperties.class.getClassLoader() );

    //
    // Keys
    //
    private static final String ERR_PREFIX = "ERR_";
    /**
     * Prefix for field-label keys. For example, FLD_PREFIX plus "Guid" gives the key string
     * "FLD_Guid", and FLD_GUID wraps that string for CategoryURN's GUID label.
     */
    private static final String FLD_PREFIX = "FLD_";
    /**
     * These suffixes are visible in the package but are not used to build any key in this class.
     * Any key formed by appending one needs a matching entry in the bundle, and "Tip" carries no
     * leading underscore, unlike the other two.
     */
    static final String HEADER_SUFFIX = "_HEADER";
    static final String DESC_SUFFIX = "_DESC";
    static final String TIP_SUFFIX = "Tip";
    private static final String TIP_PREFIX = "TIP_";

    //  fields
    static final String FLD_COMP_TYPE_KEY = FLD_PREFIX + "CompType";
    /**
     * Key strings for component type, subtype, GUID and version labels; each resolves to a name
     * such as "FLD_CompType".
     */
    static final String FLD_COMP_SUB_TYPE_KEY = FLD_PREFIX + "CompSubType";
    static final String FLD_GUID_KEY = FLD_PREFIX + "Guid";
    static final String FLD_VERSION_KEY = FLD_PREFIX + "Version";

    //  subtypes
    static final String SUBTYPE_NONE_KEY = "none";

    //  info messages
    static final String INFO_UPDATED_COMPONENT_KEY = ERR_PREFIX + "UpdatedComponent";
    /**
     * The informational keys are built with ERR_PREFIX as well, so this one is the string
     * "ERR_CreatedNewComponent", and a bundle entry for it must use that exact name.
     */
    static final String INFO_CREATED_NEW_COMPONENT_KEY = ERR_PREFIX + "CreatedNewComponent";
    static final String INFO_SAVED_COMPONENT_KEY = ERR_PREFIX + "SavedComponent";
    static final String INFO_DELETED_COMPONENT_KEY = ERR_PREFIX + "DeletedComponent";
    static final String INFO_PURGED_COMPONENTS_KEY = ERR_PREFIX + "PurgedComponents";
    
    /**
     * Directory messages follow the same pattern as the component ones and resolve to
     * "ERR_SavedDirectory" and "ERR_DeletedDirectory".
     */
    static final String INFO_SAVED_DIRECTORY_KEY = ERR_PREFIX + "SavedDirectory";
    static final String INFO_DELETED_DIRECTORY_KEY = ERR_PREFIX + "DeletedDirectory";
    
    //  error messages
    static final String ERR_CANNOT_ADD_CHILD_TO_LIB_ENTRY_KEY =
        ERR_PREFIX + "CannotAddChildToLibEntry";
    static final String ERR_ENTITY_MUST_HAVE_NAME_KEY = ERR_PREFIX + "EntityMustHaveName";
    static final String ERR_ENTITY_MUST_HAVE_OWNER_KEY = ERR_PREFIX + "EntityMustHaveOwner";
    static final String ERR_ENTITY_MUST_HAVE_PARENT_KEY =
        ERR_PREFIX + "EntityMustHaveParent";
    /**
     * Used by AbstractComponent.update, which supplies two arguments: the component's URN and the
     * URN found in the state.
     */
    static final String ERR_UNEXPECTED_URN_KEY = ERR_PREFIX + "UnexpectedUrn";
    static final String ERR_NULL_URN_KEY = ERR_PREFIX + "NullUrn";
    static final String ERR_COMP_NOT_FOUND_KEY = ERR_PREFIX + "CompNotFound";
    static final String ERR_INVALID_PATH_KEY = ERR_PREFIX + "InvalidPath";
    static final String ERR_FOLDER_NOT_EMPTY_KEY = ERR_PREFIX + "FolderNotEmpty";
    static final String ERR_COMPONENT_STILL_REFERENCED_KEY = ERR_PREFIX + "ComponentStillReferenced";
    static final String ERR_DELETE_TOP_LEVEL_CAT_KEY = ERR_PREFIX + "DeleteTopLevelCat";
    static final String ERR_MISSING_DOCUMENT_KEY = ERR_PREFIX + "MissingDocument";
    static final String ERR_NO_SUCH_REFERENCE_KEY = ERR_PREFIX + "NoSuchReference";
    static final String ERR_INVALID_REF_TYPE_KEY = ERR_PREFIX + "InvalidRefType";
    static final String ERR_INVALID_REF_SUBTYPE_KEY = ERR_PREFIX + "InvalidRefSubtype";
    static final String ERR_SAVING_COMPONENT_KEY = ERR_PREFIX + "SavingComponent";
    static final String ERR_DELETING_COMPONENT_KEY = ERR_PREFIX + "DeletingComponent";
    static final String ERR_RETRIEVING_COMPONENT_KEY = ERR_PREFIX + "RetrievingComponent";
    static final String ERR_RETRIEVING_BINARY_DATA_KEY = ERR_PREFIX + "RetrievingBinaryData";
    /**
     * The "2" variants are separate strings, "ERR_RetrievingBinaryData2" and
     * "ERR_SavingBinaryData2", so each needs its own bundle entry apart from the base message.
     */
    static final String ERR_RETRIEVING_BINARY_DATA_KEY_2 = ERR_PREFIX + "RetrievingBinaryData2";
    static final String ERR_SAVING_BINARY_DATA_KEY = ERR_PREFIX + "SavingBinaryData";
    static final String ERR_SAVING_BINARY_DATA_KEY_2 = ERR_PREFIX + "SavingBinaryData2";
    static final String ERR_CLEARING_BINARY_DATA_KEY = ERR_PREFIX + "ClearingBinaryData";
    static final String ERR_NO_ARHIVE_SET_KEY = ERR_PREFIX + "NoArchiveSet";
    static final String ERR_NO_SPACE_KEY = ERR_PREFIX + "NoSpage";
    static final String ERR_SETTING_DOCUMENT_KEY = ERR_PREFIX + "SettingDocument";
    static final String ERR_COMPONENTS_NOT_ALLOWED_IN_ROOT_KEY = ERR_PREFIX +
        "ComponentsNotAllowedInRoot";
    static final String ERR_CREATING_FULL_DICTIONARY_KEY = ERR_PREFIX + "CreatingFullDictionary";
    static final String ERR_CREATING_FULL_PROPERTIES_KEY = ERR_PREFIX + "CreatingFullProperties";
    /**
     * From here on several names start in lower case, giving strings such as
     * "ERR_swlibLocNotAccessible". Case is part of the key, so bundle entries must match it
     * exactly.
     */
    static final String ERR_SWLIB_LOC_NOT_ACCESSIBLE_KEY = ERR_PREFIX + "swlibLocNotAccessible";
    static final String ERR_BINARY_FILE_NOT_PRESENT_KEY = ERR_PREFIX + "binaryFileNotPresent";
    static final String ERR_BINARY_FILE_NOT_ACCESSIBLE_KEY = ERR_PREFIX + "binaryFileNotAccessibleo";
    static final String ERR_IMAGE_NOT_DELETABLE_ASSIGNMENTS_REFERRING_KEY = ERR_PREFIX + "imageNotDeletableAssignmentsReferring";
    static final String ERR_SAVING_DIRECTORY_KEY = ERR_PREFIX + "savingDirectory";
    static final String ERR_DELETING_DIRECTORY_KEY = ERR_PREFIX + "deletingDirectory";
    static final String ERR_PURGING_SWLIB_KEY = ERR_PREFIX + "purgingSwlib";
    static final String ERR_RETRIEVING_BINARY_SIZE_KEY = ERR_PREFIX + "RetrievingBinarySize";
    static final String ERR_RETRIEVING_CLEAR_TEXT_KEY = ERR_PREFIX + "retrievingClearText";
    static final String ERR_ENCRYPTED_VAL_NULL_KEY = ERR_PREFIX + "encryptedValNull";
    static final String ERR_ENTITY_NOT_EXIST_KEY = ERR_PREFIX + "entityNotExist";
    static final String ERR_EXPORTING_ENTITIES_KEY = ERR_PREFIX + "exportEntities";
    static final String ERR_DAO_CONTEXT_NULL_KEY = ERR_PREFIX + "daoContext";
    static final String ERR_FETCHING_TYPE_REG_CLASSES_KEY = ERR_PREFIX + "fetchingTypeRegClasses";
    static final String ERR_DAO_CONNECTION_KEY = ERR_PREFIX + "connFromContext";
    /**
     * This name keeps underscores inside, so the full string is
     * "ERR_delete_network_delete_assignment".
     */
    static final String ERR_DELETE_NETWORK_DELETE_ASSIGNMENT_KEY = ERR_PREFIX + "delete_network_delete_assignment";

    //
    //  Keys
    //
    static final ResourceKey FLD_COMP_TYPE = new CompImplRsrc( FLD_COMP_TYPE_KEY );
    static final ResourceKey FLD_COMP_SUB_TYPE = new CompImplRsrc( FLD_COMP_SUB_TYPE_KEY );
    /**
     * Wrapped by CategoryURN's UrnField.GUID to label the GUID field when a URN assertion reports
     * a problem.
     */
    static final ResourceKey FLD_GUID = new CompImplRsrc( FLD_GUID_KEY );
    static final ResourceKey FLD_VERSION = new CompImplRsrc( FLD_VERSION_KEY );
    /**
     * The only key without a prefix, so it resolves through the plain bundle name "none".
     */
    static final ResourceKey SUBTYPE_NONE = new CompImplRsrc( SUBTYPE_NONE_KEY );
    static final ResourceKey INFO_SAVED_COMPONENT = new CompImplRsrc( INFO_SAVED_COMPONENT_KEY );
    static final ResourceKey INFO_UPDATED_COMPONENT = new CompImplRsrc( INFO_UPDATED_COMPONENT_KEY );
    static final ResourceKey INFO_CREATED_NEW_COMPONENT = new CompImplRsrc( INFO_CREATED_NEW_COMPONENT_KEY );
    static final ResourceKey INFO_DELETED_COMPONENT = new CompImplRsrc( INFO_DELETED_COMPONENT_KEY );
    static final ResourceKey INFO_PURGED_COMPONENTS = new CompImplRsrc( INFO_PURGED_COMPONENTS_KEY );
    
    static final ResourceKey INFO_SAVED_DIRECTORY = new CompImplRsrc( INFO_SAVED_DIRECTORY_KEY );
    static final ResourceKey INFO_DELETED_DIRECTORY = new CompImplRsrc( INFO_DELETED_DIRECTORY_KEY );
    
    static final ResourceKey ERR_CANNOT_ADD_CHILD_TO_LIB_ENTRY =
        new CompImplRsrc( ERR_CANNOT_ADD_CHILD_TO_LIB_ENTRY_KEY );
    static final ResourceKey ERR_ENTITY_MUST_HAVE_NAME =
        new CompImplRsrc( ERR_ENTITY_MUST_HAVE_NAME_KEY );
    static final ResourceKey ERR_ENTITY_MUST_HAVE_OWNER =
        new CompImplRsrc( ERR_ENTITY_MUST_HAVE_OWNER_KEY );
    static final ResourceKey ERR_ENTITY_MUST_HAVE_PARENT =
        new CompImplRsrc( ERR_ENTITY_MUST_HAVE_PARENT_KEY );
    /**
     * The constants below pair with the string keys above by name only. Their order differs from
     * the string list, and reordering either list changes nothing about lookup.
     */
    static final ResourceKey ERR_UNEXPECTED_URN = new CompImplRsrc( ERR_UNEXPECTED_URN_KEY );
    static final ResourceKey ERR_NULL_URN = new CompImplRsrc( ERR_NULL_URN_KEY );
    static final ResourceKey ERR_COMP_NOT_FOUND = new CompImplRsrc( ERR_COMP_NOT_FOUND_KEY );
    static final ResourceKey ERR_INVALID_PATH = new CompImplRsrc( ERR_INVALID_PATH_KEY );
    static final ResourceKey ERR_FOLDER_NOT_EMPTY = new CompImplRsrc( ERR_FOLDER_NOT_EMPTY_KEY );
    static final ResourceKey ERR_COMPONENT_STILL_REFERENCED = new CompImplRsrc( ERR_COMPONENT_STILL_REFERENCED_KEY );
    static final ResourceKey ERR_DELETE_TOP_LEVEL_CAT = new CompImplRsrc( ERR_DELETE_TOP_LEVEL_CAT_KEY );
    static final ResourceKey ERR_MISSING_DOCUMENT = new CompImplRsrc( ERR_MISSING_DOCUMENT_KEY );
    static final ResourceKey ERR_NO_SUCH_REFERENCE = new CompImplRsrc( ERR_NO_SUCH_REFERENCE_KEY );
    static final ResourceKey ERR_INVALID_REF_TYPE = new CompImplRsrc( ERR_INVALID_REF_TYPE_KEY );
    static final ResourceKey ERR_INVALID_REF_SUBTYPE = new CompImplRsrc( ERR_INVALID_REF_SUBTYPE_KEY );
    /**
     * Error keys for component retrieval, binary data and storage; each constant wraps the string
     * key with the matching name declared above.
     */
    static final ResourceKey ERR_RETRIEVING_COMPONENT = new CompImplRsrc( ERR_RETRIEVING_COMPONENT_KEY );
    static final ResourceKey ERR_RETRIEVING_BINARY_DATA = new CompImplRsrc( ERR_RETRIEVING_BINARY_DATA_KEY );
    static final ResourceKey ERR_RETRIEVING_BINARY_DATA_2 = new CompImplRsrc( ERR_RETRIEVING_BINARY_DATA_KEY_2 );
    static final ResourceKey ERR_SAVING_BINARY_DATA = new CompImplRsrc( ERR_SAVING_BINARY_DATA_KEY );
    static final ResourceKey ERR_SAVING_BINARY_DATA_2 = new CompImplRsrc( ERR_SAVING_BINARY_DATA_KEY_2 );
    static final ResourceKey ERR_CLEARING_BINARY_DATA = new CompImplRsrc( ERR_CLEARING_BINARY_DATA_KEY );
    static final ResourceKey ERR_NO_ARHIVE_SET = new CompImplRsrc( ERR_NO_ARHIVE_SET_KEY );
    static final ResourceKey ERR_NO_SPACE = new CompImplRsrc( ERR_NO_SPACE_KEY );
    static final ResourceKey ERR_SAVING_COMPONENT = new CompImplRsrc( ERR_SAVING_COMPONENT_KEY );
    static final ResourceKey ERR_DELETING_COMPONENT = new CompImplRsrc( ERR_DELETING_COMPONENT_KEY );
    static final ResourceKey ERR_SETTING_DOCUMENT = new CompImplRsrc( ERR_SETTING_DOCUMENT_KEY );
    static final ResourceKey ERR_SWLIB_LOC_NOT_ACCESSIBLE = new CompImplRsrc( ERR_SWLIB_LOC_NOT_ACCESSIBLE_KEY );
    static final ResourceKey ERR_BINARY_FILE_NOT_PRESENT = new CompImplRsrc( ERR_BINARY_FILE_NOT_PRESENT_KEY );
    static final ResourceKey ERR_BINARY_FILE_NOT_ACCESSIBLE = new CompImplRsrc( ERR_BINARY_FILE_NOT_ACCESSIBLE_KEY );
    static final ResourceKey ERR_COMPONENTS_NOT_ALLOWED_IN_ROOT =
        new CompImplRsrc( ERR_COMPONENTS_NOT_ALLOWED_IN_ROOT_KEY );
    /**
     * Like the other constants here, these are package-private, so only code in this package can
     * raise these messages.
     */
    static final ResourceKey ERR_CREATING_FULL_DICTIONARY =
        new CompImplRsrc( ERR_CREATING_FULL_DICTIONARY_KEY );
    static final ResourceKey ERR_CREATING_FULL_PROPERTIES =
        new CompImplRsrc( ERR_CREATING_FULL_PROPERTIES_KEY );
    static final ResourceKey ERR_IMAGE_NOT_DELETABLE_ASSIGNMENTS_REFERRING =
        new CompImplRsrc( ERR_IMAGE_NOT_DELETABLE_ASSIGNMENTS_REFERRING_KEY );
    static final ResourceKey ERR_SAVING_DIRECTORY =
        new CompImplRsrc( ERR_SAVING_DIRECTORY_KEY );
    static final ResourceKey ERR_DELETING_DIRECTORY =
        new CompImplRsrc( ERR_DELETING_DIRECTORY_KEY );
    static final ResourceKey ERR_PURGING_SWLIB =
        new CompImplRsrc( ERR_PURGING_SWLIB_KEY );
    static final ResourceKey ERR_RETRIEVING_BINARY_SIZE =
        new CompImplRsrc( ERR_RETRIEVING_BINARY_SIZE_KEY );
    static final ResourceKey ERR_RETRIEVING_CLEAR_TEXT =
        new CompImplRsrc( ERR_RETRIEVING_CLEAR_TEXT_KEY );
    static final ResourceKey ERR_ENCRYPTED_VAL_NULL =
        new CompImplRsrc( ERR_ENCRYPTED_VAL_NULL_KEY );
    static final ResourceKey ERR_ENTITY_NOT_EXIST =
        new CompImplRsrc( ERR_ENTITY_NOT_EXIST_KEY );
    static final ResourceKey ERR_EXPORTING_ENTITIES =
        new CompImplRsrc( ERR_EXPORTING_ENTITIES_KEY );
    /**
     * This key and the three after it are public, so code outside the package can also refer to
     * them.
     */
    public static final ResourceKey ERR_DAO_CONTEXT_NULL =
        new CompImplRsrc( ERR_DAO_CONTEXT_NULL_KEY );
    public static final ResourceKey ERR_FETCHING_TYPE_REG_CLASSES =
    	new CompImplRsrc( ERR_FETCHING_TYPE_REG_CLASSES_KEY);
    public static final ResourceKey ERR_DAO_CONNECTION =
 		new CompImplRsrc( ERR_DAO_CONNECTION_KEY);
    public static final ResourceKey ERR_DELETE_NETWORK_DELETE_ASSIGNMENT =
 		new CompImplRsrc( ERR_DELETE_NETWORK_DELETE_ASSIGNMENT_KEY);

    /**
     * Private, so the constants declared in this class are the only CompImplRsrc instances that
     * can exist.
     */
    private CompImplRsrc( String key )
    {
        super( key );
    }

    /**
     * Final, and it always returns the one static LOCALIZER, so every key here is looked up in the
     * same bundle through the same class loader.
     */
    protected final MessageLocalizer getMessageLocalizer()
    {
        return LOCALIZER;
    }  // getMessageLocalizer

}  // CompImplRsrc
