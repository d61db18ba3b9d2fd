/*
 * Typed message keys for the suite instance UI. Each constant wraps a string key, and every key
 * resolves its text through one shared MessageLocalizer bound to SuiteInstModelProperties. Callers
 * therefore write, for example, LBL_MEMBER_DETAILS.localize(locale, args) rather than looking up
 * raw strings. The string constants here and the CONTENTS table of SuiteInstModelProperties have
 * to agree, so a key added here needs a matching entry there.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Subclass of ResourceKey that fixes which bundle its keys are read from; its instances come only
 * from the static constants below.
 */
public class SuiteInstModelRsrc extends ResourceKey
{
    /**
     * The base name is the fully qualified class name of SuiteInstModelProperties. The _en
     * subclass carries that same name plus the standard ResourceBundle locale suffix.
     */
    private final static String RSRC_BUNDLE = SuiteInstModelProperties.class.getName();

    /**
     * Built once during class initialization, using the bundle class's own class loader. It is
     * declared before the ResourceKey constants, so it is already assigned when they are
     * constructed.
     */
    static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(
            RSRC_BUNDLE, SuiteInstModelProperties.class.getClassLoader());

    /**
     * The prefixes group keys by kind: labels, messages and errors. Because the prefixes are
     * constant Strings, each prefix plus suffix below is a compile-time constant; for example,
     * MSG_PREFIX + "EditSuccess" is the key MSG_EditSuccess.
     */
    private final static String   LBL_PREFIX = "LBL_";
    private final static String   MSG_PREFIX = "MSG_";
    private final static String   ERR_PREFIX = "ERR_";
    /**
     * Raw key strings, visible within the package for code that needs the string rather than the
     * ResourceKey. Each must appear in SuiteInstModelProperties; for example, LBL_HW_SERVERS_KEY
     * is LBL_NodeCount.
     */
    static final String           MSG_EDIT_SUCCESSFUL_KEY   = MSG_PREFIX + "EditSuccess";
    static final String           MSG_OPERATION_SUC_KEY     = MSG_PREFIX + "OperationSuccess";
    static final String           MSG_OPERATION_FAIL_KEY    = MSG_PREFIX + "OperationFail";
    static final String           MSG_REM_HW_NO_HW_KEY      = MSG_PREFIX + "RemHWNoHWSelected";
    static final String           MSG_SELECT_SUITEINST_KEY  = MSG_PREFIX + "SelectSuiteInst";
    static final String           LBL_NAME_KEY              = LBL_PREFIX + "Name";
    static final String           LBL_DESCRIPTION_KEY       = LBL_PREFIX + "Desc";
    static final String           LBL_SUITE_IMAGE_KEY       = LBL_PREFIX + "SuiteImage";
    static final String           LBL_STATUS_KEY            = LBL_PREFIX + "Status";
    static final String           LBL_ASSIGNMENT_KEY        = LBL_PREFIX + "Assignment";
    static final String           LBL_ASN_IMAGE_KEY         = LBL_PREFIX + "AsnImage";
    static final String           LBL_PROV_IMAGE_KEY        = LBL_PREFIX + "ProvImage";
    static final String           LBL_NA_KEY                = LBL_PREFIX + "NA";
    static final String           LBL_HW_SERVERS_KEY        = LBL_PREFIX + "NodeCount";
    static final String           LBL_VIEW_KEY              = LBL_PREFIX + "View";
    static final String           LBL_VIEW_DESC_KEY         = LBL_PREFIX + "ViewDesc";
    static final String           LBL_EDIT_KEY              = LBL_PREFIX + "Edit";
    static final String           LBL_EDIT_DESC_KEY         = LBL_PREFIX + "EditDesc";
    static final String           LBL_ADD_HW_KEY            = LBL_PREFIX + "AddHW";
    static final String           LBL_ADD_HW_DESC_KEY       = LBL_PREFIX + "AddHWDesc";
    static final String           LBL_REMOVE_HW_KEY         = LBL_PREFIX + "RemoveHW";
    static final String           LBL_REMOVE_HW_DESC_KEY    = LBL_PREFIX + "RemoveHWDesc";
    static final String           LBL_DELETE_KEY            = LBL_PREFIX + "Delete";
    static final String           LBL_DELETE_DESC_KEY       = LBL_PREFIX + "DeleteDesc";
    static final String           LBL_HISTORY_KEY           = LBL_PREFIX + "History";
    static final String           LBL_HISTORY_DESC_KEY      = LBL_PREFIX + "HistoryDesc";
    static final String           LBL_OK_KEY                = LBL_PREFIX + "Ok";
    static final String           LBL_OK_DESC_KEY           = LBL_PREFIX + "OkDesc";
    static final String           LBL_CANCEL_KEY            = LBL_PREFIX + "Cancel";
    static final String           LBL_CANCEL_DESC_KEY       = LBL_PREFIX + "CancelDesc";
    /**
     * The six keys from here through MSG_HARDWARE_SERVER_TABLE_KEY have no ResourceKey constant
     * below, so within this class they exist only as strings.
     */
    static final String           LBL_SUITEINST_KEY         = LBL_PREFIX + "SuiteInst";
    static final String           LBL_SUITE_KEY             = LBL_PREFIX + "Suite";
    static final String           LBL_MEMBERS_KEY           = LBL_PREFIX + "SuiteInstMembers";
    static final String           LBL_SELECT_KEY            = LBL_PREFIX + "Select";
    static final String           MSG_SUITEINST_MEMBERS_TABLE_KEY = MSG_PREFIX + "SuiteInstMembersTable";
    static final String           MSG_HARDWARE_SERVER_TABLE_KEY   = MSG_PREFIX + "HardwareServerTable";
    static final String           LBL_MEMBER_DETAILS_KEY    = LBL_PREFIX + "MemberDetails";
    static final String           LBL_IMAGE_KEY             = LBL_PREFIX + "Image";
    static final String           LBL_TYPE_KEY              = LBL_PREFIX + "Type";
    static final String           LBL_TARGET_KEY            = LBL_PREFIX + "Target";
    static final String           LBL_ROOT_NODE_KEY         = LBL_PREFIX + "RootNode";
    static final String           ERR_INTERNAL_KEY          = ERR_PREFIX + "Internal";
    
    /**
     * One ResourceKey per key string, created in declaration order during class initialization and
     * after LOCALIZER. They are typed as ResourceKey, so callers see only the base API, such as
     * localize(locale, args) for patterns with placeholders.
     */
    static final ResourceKey MSG_EDIT_SUCCESSFUL = new SuiteInstModelRsrc (MSG_EDIT_SUCCESSFUL_KEY);
    static final ResourceKey MSG_OPERATION_SUC = new SuiteInstModelRsrc (MSG_OPERATION_SUC_KEY);
    static final ResourceKey MSG_OPERATION_FAIL = new SuiteInstModelRsrc(MSG_OPERATION_FAIL_KEY);
    static final ResourceKey MSG_REM_HW_NO_HW = new SuiteInstModelRsrc(MSG_REM_HW_NO_HW_KEY);
    static final ResourceKey MSG_SELECT_SUITEINST = new SuiteInstModelRsrc(MSG_SELECT_SUITEINST_KEY);
    static final ResourceKey LBL_NAME = new SuiteInstModelRsrc(LBL_NAME_KEY);
    static final ResourceKey LBL_DESCRIPTION = new SuiteInstModelRsrc (LBL_DESCRIPTION_KEY);
    static final ResourceKey LBL_SUITE_IMAGE = new SuiteInstModelRsrc (LBL_SUITE_IMAGE_KEY);
    static final ResourceKey LBL_STATUS = new SuiteInstModelRsrc (LBL_STATUS_KEY);
    static final ResourceKey LBL_ASSIGNMENT = new SuiteInstModelRsrc (LBL_ASSIGNMENT_KEY);
    static final ResourceKey LBL_ASN_IMAGE = new SuiteInstModelRsrc (LBL_ASN_IMAGE_KEY);
    static final ResourceKey LBL_PROV_IMAGE = new SuiteInstModelRsrc (LBL_PROV_IMAGE_KEY);
    static final ResourceKey LBL_NA = new SuiteInstModelRsrc (LBL_NA_KEY);
    static final ResourceKey LBL_HW_SERVERS = new SuiteInstModelRsrc (LBL_HW_SERVERS_KEY);
    static final ResourceKey LBL_VIEW = new SuiteInstModelRsrc (LBL_VIEW_KEY);
    static final ResourceKey LBL_VIEW_DESC = new SuiteInstModelRsrc (LBL_VIEW_DESC_KEY);
    static final ResourceKey LBL_EDIT = new SuiteInstModelRsrc (LBL_EDIT_KEY);
    static final ResourceKey LBL_EDIT_DESC = new SuiteInstModelRsrc (LBL_EDIT_DESC_KEY);
    static final ResourceKey LBL_ADD_HW = new SuiteInstModelRsrc (LBL_ADD_HW_KEY);
    static final ResourceKey LBL_ADD_HW_DESC = new SuiteInstModelRsrc (LBL_ADD_HW_DESC_KEY);
    static final ResourceKey LBL_REMOVE_HW = new SuiteInstModelRsrc (LBL_REMOVE_HW_KEY);
    static final ResourceKey LBL_REMOVE_HW_DESC = new SuiteInstModelRsrc (LBL_REMOVE_HW_DESC_KEY);
    static final ResourceKey LBL_DELETE = new SuiteInstModelRsrc (LBL_DELETE_KEY);
    static final ResourceKey LBL_DELETE_DESC = new SuiteInstModelRsrc (LBL_DELETE_DESC_KEY);
    static final ResourceKey LBL_HISTORY = new SuiteInstModelRsrc (LBL_HISTORY_KEY);
    static final ResourceKey LBL_HISTORY_DESC = new SuiteInstModelRsrc (LBL_HISTORY_DESC_KEY);
    static final ResourceKey LBL_OK = new SuiteInstModelRsrc (LBL_OK_KEY);
    static final ResourceKey LBL_OK_DESC = new SuiteInstModelRsrc (LBL_OK_DESC_KEY);
    static final ResourceKey LBL_CANCEL = new SuiteInstModelRsrc (LBL_CANCEL_KEY);
    static final ResourceKey LBL_CANCEL_DESC = new SuiteInstModelRsrc (LBL_CANCEL_DESC_KEY);
    /**
     * Pattern with one placeholder, which SuiteInstMembersTable fills with the selected target's
     * display name.
     */
    static final ResourceKey LBL_MEMBER_DETAILS = new SuiteInstModelRsrc (LBL_MEMBER_DETAILS_KEY);
    static final ResourceKey LBL_IMAGE = new SuiteInstModelRsrc (LBL_IMAGE_KEY);
    static final ResourceKey LBL_TYPE = new SuiteInstModelRsrc (LBL_TYPE_KEY);
    static final ResourceKey LBL_TARGET = new SuiteInstModelRsrc (LBL_TARGET_KEY);
    static final ResourceKey LBL_ROOT_NODE = new SuiteInstModelRsrc (LBL_ROOT_NODE_KEY);
    /**
     * Its pattern has a {0} placeholder, filled from the first argument passed to localize.
     */
    static final ResourceKey ERR_INTERNAL = new SuiteInstModelRsrc(ERR_INTERNAL_KEY);



    
    
    

    /**
     * Private, so the set of keys is fixed to the constants above; the key string is handed to
     * ResourceKey.
     */
    private SuiteInstModelRsrc(String key)
    {
        super(key);

    }

    /**
     * Final, so every key of this class resolves through LOCALIZER and therefore through the same
     * bundle.
     */
    @Override
    protected final MessageLocalizer getMessageLocalizer()
    {
        return LOCALIZER;
    }
    
    
}
