/*
 * Defines the message keys of the provisioning package and one ResourceKey object per key. Each
 * object is built as a ProvisionRsrc, so its localizer is the one for the ProvisionProperties
 * bundle family. A key string is a category prefix plus a name, and the locale tables use these
 * same constants as their keys, which keeps both sides equal. ProvisionStatusType and
 * ProvisionTargetType take their STATE_ and TARGET_ objects from here as their labels.
 */
package oracle.sysman.emgc.provision;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvisionRsrc extends ResourceKey
{
    /**
     * Must stay above PROVISION_LOCALIZER because static fields are set in textual order. If it
     * came later, getClassLoader would be called on null and class initialization would fail.
     */
    private static final Class THIS_CLASS = ProvisionRsrc.class;

    /**
     * This is not a compile-time constant, so it also has to be assigned before
     * PROVISION_LOCALIZER reads it. It names the base bundle, and locale variants such as
     * ProvisionProperties_zh_TW are found by suffix.
     */
    private static final String RSRC_BUNDLE = ProvisionProperties.class.getName();

    /**
     * One localizer is shared by every ProvisionRsrc. It is set before the ResourceKey constants
     * below are built, so anything that reaches it while they are constructed sees it rather than
     * null.
     */
    protected static final MessageLocalizer PROVISION_LOCALIZER = MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE, THIS_CLASS.getClassLoader());

    private static final String FLD_PREFIX = "FLD_";

    /**
     * Protected, unlike most other prefixes, so subclasses can reach it when forming keys.
     */
    protected static final String ERR_PREFIX = "ERR_";

    protected static final String MSG_PREFIX = "MSG_";

    private static final String TYPE_PREFIX = "TYPE_";
    private static final String STATE_PREFIX = "STATE_";
    private static final String TARGET_PREFIX = "TARGET_";

    /**
     * Prefix and name are both literals, so each key is a compile-time constant: FLD_CORP_NAME_KEY
     * is "FLD_CorpName". Other classes inline such values when compiled, so they must be
     * recompiled if a value changes.
     */
    static final String FLD_CORP_NAME_KEY = FLD_PREFIX + "CorpName";

    static final String FLD_SERVICE_ID_KEY = FLD_PREFIX + "ServiceId";

    static final String FLD_PRODUCT_NAME_KEY = FLD_PREFIX + "ProductName";

    static final String FLD_SUB_PRODUCT_NAME_KEY = FLD_PREFIX + "SubProductName";

    static final String FLD_URN_VERSION_KEY = FLD_PREFIX + "UrnVersion";

    static final String FLD_URN_TYPE_KEY = FLD_PREFIX + "UrnType";

    static final String FLD_GUID_KEY = FLD_PREFIX + "Guid";

    static final String ERR_LOADING_CLASS_KEY = ERR_PREFIX + "LoadingClass";

    static final String ERR_UNEXPECTED_TYPE_KEY = ERR_PREFIX + "UnexpectedType";

    static final String ERR_INVALID_KEY_KEY = ERR_PREFIX + "InavlidKey";

    static final String ERR_INVALID_FIELD_COUNT_KEY = ERR_PREFIX + "InvalidFieldCount";

    static final String ERR_INVALID_FIELD_VALUE_KEY = ERR_PREFIX + "InvalidFieldValue";

    static final String ERR_NULL_FIELD_KEY = ERR_PREFIX + "NullFieldValue";

    static final String ERR_INVALID_URN_KEY = ERR_PREFIX + "InvalidUrn";

    static final String ERR_NULL_URN_STRING_KEY = ERR_PREFIX + "NullUrnString";

    static final String ERR_INVALID_OPERATION_KEY = ERR_PREFIX + "InvalidOperation";

    static final String ERR_NO_CONTEXT_SET_KEY = ERR_PREFIX + "NoContextSet";

    /**
     * The text stored under this key in the zh_TW table is "1", not a sentence.
     */
    static final String MSG_URN_VERSION_KEY = MSG_PREFIX + "UrnVersion";

    static final String MSG_NO_DATABASE_CONNECTION_KEY = MSG_PREFIX + "NoDatabaseConnection";

    static final String TYPE_ASSIGN_KEY = TYPE_PREFIX + "Assign";

    static final String TYPE_CONFIGURE_KEY = TYPE_PREFIX + "Configure";

    static final String TYPE_SCHEDULE_KEY = TYPE_PREFIX + "Schedule";

    static final String TYPE_STAGE_KEY = TYPE_PREFIX + "Stage";

    /**
     * Shares its name part with STATE_RESET_KEY but not its prefix, so "TYPE_Reset" and
     * "STATE_Reset" are separate entries. TYPE_ERROR_KEY and STATE_ERROR_KEY differ in the same
     * way.
     */
    static final String TYPE_RESET_KEY = TYPE_PREFIX + "Reset";

    static final String TYPE_INSTALL_KEY = TYPE_PREFIX + "Install";

    static final String TYPE_PROVISION_KEY = TYPE_PREFIX + "Provision";

    static final String TYPE_CANCEL_KEY = TYPE_PREFIX + "Cancel";

    static final String TYPE_ERROR_KEY = TYPE_PREFIX + "Error";

    static final String TYPE_INITIAL_KEY = TYPE_PREFIX + "Initial";

    static final String TYPE_INPROGRESS_KEY = TYPE_PREFIX + "InProgress";

    /**
     * The STATE_ keys give the labels of the ProvisionStatusType constants, one key per status.
     */
    static final String STATE_ASSIGNED_KEY = STATE_PREFIX + "Assigned";

    static final String STATE_READY_KEY = STATE_PREFIX + "Ready";

    static final String STATE_SCHEDULED_KEY = STATE_PREFIX + "Scheduled";

    static final String STATE_STAGING_KEY = STATE_PREFIX + "Staging";

    static final String STATE_RESET_KEY = STATE_PREFIX + "Reset";

    static final String STATE_INSTALLING_KEY = STATE_PREFIX + "Installing";

    static final String STATE_PROVISIONED_KEY = STATE_PREFIX + "Provisioned";

    static final String STATE_ERROR_KEY = STATE_PREFIX + "Error";

    static final String STATE_CANCELLED_KEY = STATE_PREFIX + "Cancelled";

    static final String STATE_STAGED_KEY = STATE_PREFIX + "Staged";

    // Target keys are used without a prefix
    protected static final String TARGET_HARDWARE_SERVER_KEY = "hw";

    /**
     * Like "hw", this is the whole key, so the bundle entry is "defaultImg" with no TARGET_
     * prefix.
     */
    protected static final String TARGET_DEFAULT_IMAGE_KEY = "defaultImg";

    protected static final String TARGET_CLUSTER_KEY = "cluster";

    protected static final String TARGET_SUITE_INSTANCE_KEY = "suiteInstance";

    /**
     * Each constant wraps its key string in a ProvisionRsrc, so getMessageLocalizer on it returns
     * PROVISION_LOCALIZER.
     */
    static final ResourceKey FLD_CORP_NAME = new ProvisionRsrc(FLD_CORP_NAME_KEY);

    static final ResourceKey FLD_SERVICE_ID = new ProvisionRsrc(FLD_SERVICE_ID_KEY);

    static final ResourceKey FLD_PRODUCT_NAME = new ProvisionRsrc(FLD_PRODUCT_NAME_KEY);

    static final ResourceKey FLD_SUB_PRODUCT_NAME = new ProvisionRsrc(FLD_SUB_PRODUCT_NAME_KEY);

    static final ResourceKey FLD_URN_VERSION = new ProvisionRsrc(FLD_URN_VERSION_KEY);

    static final ResourceKey FLD_URN_TYPE = new ProvisionRsrc(FLD_URN_TYPE_KEY);

    /**
     * Public, unlike the FLD_ objects above, so code outside the package can refer to it.
     */
    public static final ResourceKey FLD_GUID = new ProvisionRsrc(FLD_GUID_KEY);

    public static final ResourceKey ERR_LOADING_CLASS = new ProvisionRsrc(ERR_LOADING_CLASS_KEY);

    public static final ResourceKey ERR_UNEXPECTED_TYPE = new ProvisionRsrc(ERR_UNEXPECTED_TYPE_KEY);

    public static final ResourceKey ERR_INVALID_KEY = new ProvisionRsrc(ERR_INVALID_KEY_KEY);

    static final ResourceKey ERR_NULL_URN_STRING = new ProvisionRsrc(ERR_NULL_URN_STRING_KEY);

    public static final ResourceKey ERR_INVALID_FIELD_COUNT = new ProvisionRsrc(ERR_INVALID_FIELD_COUNT_KEY);

    public static final ResourceKey ERR_INVALID_FIELD_VALUE = new ProvisionRsrc(ERR_INVALID_FIELD_VALUE_KEY);

    public static final ResourceKey ERR_NULL_FIELD = new ProvisionRsrc(ERR_NULL_FIELD_KEY);

    public static final ResourceKey ERR_INVALID_URN = new ProvisionRsrc(ERR_INVALID_URN_KEY);

    public static final ResourceKey ERR_INVALID_OPERATION = new ProvisionRsrc(ERR_INVALID_OPERATION_KEY);

    public static final ResourceKey ERR_NO_CONTEXT_SET = new ProvisionRsrc(ERR_NO_CONTEXT_SET_KEY);

    static final ResourceKey MSG_URN_VERSION = new ProvisionRsrc(MSG_URN_VERSION_KEY);

    public static final ResourceKey MSG_NO_DATABASE_CONNECTION = new ProvisionRsrc(MSG_NO_DATABASE_CONNECTION_KEY);

    static final ResourceKey TYPE_ASSIGN = new ProvisionRsrc(TYPE_ASSIGN_KEY);

    static final ResourceKey TYPE_CONFIGURE = new ProvisionRsrc(TYPE_CONFIGURE_KEY);

    static final ResourceKey TYPE_SCHEDULE = new ProvisionRsrc(TYPE_SCHEDULE_KEY);

    static final ResourceKey TYPE_STAGE = new ProvisionRsrc(TYPE_STAGE_KEY);

    static final ResourceKey TYPE_RESET = new ProvisionRsrc(TYPE_RESET_KEY);

    static final ResourceKey TYPE_INSTALL = new ProvisionRsrc(TYPE_INSTALL_KEY);

    static final ResourceKey TYPE_PROVISION = new ProvisionRsrc(TYPE_PROVISION_KEY);

    static final ResourceKey TYPE_CANCEL = new ProvisionRsrc(TYPE_CANCEL_KEY);

    static final ResourceKey TYPE_ERROR = new ProvisionRsrc(TYPE_ERROR_KEY);

    static final ResourceKey TYPE_INITIAL = new ProvisionRsrc(TYPE_INITIAL_KEY);

    static final ResourceKey TYPE_INPROGRESS = new ProvisionRsrc(TYPE_INPROGRESS_KEY);

    static final ResourceKey STATE_ASSIGNED = new ProvisionRsrc(STATE_ASSIGNED_KEY);

    static final ResourceKey STATE_READY = new ProvisionRsrc(STATE_READY_KEY);

    static final ResourceKey STATE_SCHEDULED = new ProvisionRsrc(STATE_SCHEDULED_KEY);

    static final ResourceKey STATE_STAGING = new ProvisionRsrc(STATE_STAGING_KEY);

    static final ResourceKey STATE_RESET = new ProvisionRsrc(STATE_RESET_KEY);

    static final ResourceKey STATE_INSTALLING = new ProvisionRsrc(STATE_INSTALLING_KEY);

    static final ResourceKey STATE_PROVISIONED = new ProvisionRsrc(STATE_PROVISIONED_KEY);

    static final ResourceKey STATE_ERROR = new ProvisionRsrc(STATE_ERROR_KEY);

    static final ResourceKey STATE_CANCELLED = new ProvisionRsrc(STATE_CANCELLED_KEY);

    static final ResourceKey STATE_STAGED = new ProvisionRsrc(STATE_STAGED_KEY);

    /**
     * Protected rather than package-private. ProvisionTargetType in this package uses these four
     * objects as the labels of its four constants.
     */
    protected static final ResourceKey TARGET_HARDWARE_SERVER = new ProvisionRsrc(TARGET_HARDWARE_SERVER_KEY);

    protected static final ResourceKey TARGET_DEFAULT_IMAGE = new ProvisionRsrc(TARGET_DEFAULT_IMAGE_KEY);

    protected static final ResourceKey TARGET_CLUSTER = new ProvisionRsrc(TARGET_CLUSTER_KEY);

    protected static final ResourceKey TARGET_SUITE_INSTANCE = new ProvisionRsrc(TARGET_SUITE_INSTANCE_KEY);

    /**
     * Protected, so only this class, its subclasses and the package can create keys. The key
     * string is passed as given to ResourceKey.
     */
    protected ProvisionRsrc(String key)
    {
        super(key);
    }

    /**
     * Overrides the ResourceKey hook, so every object of this class, and of any subclass that does
     * not override it again, returns the one shared localizer.
     */
    protected MessageLocalizer getMessageLocalizer()
    {
        return PROVISION_LOCALIZER;
    }
}
