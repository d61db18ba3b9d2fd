/*
 * Defines the resource keys for provisioning components: states, maturity levels, upload,
 * configure and job statuses, upload methods, component types and their descriptions and plurals,
 * directive and component references, an "any" label and error messages. Each key is first built
 * as a string by joining a prefix and a name. Each string is then wrapped in its own ComponentRsrc
 * instance and held in a package-private or public static field. Because every one of these
 * instances is a ComponentRsrc, its getMessageLocalizer override returns the single shared
 * COMP_LOCALIZER. That localizer is built from the component properties bundle together with the
 * inherited PROVISION_LOCALIZER.
 */
package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Serves as both the key type and the key set. Each instance wraps one key string handed to the
 * superclass, and the static fields below are those instances.
 */
@Deprecated
public class ComponentRsrc extends ProvisionRsrc
{
	/**
	 * Used only for its class loader, which is passed in when the component localizer is created.
	 */
	private final static Class THIS_CLASS = ComponentRsrc.class;
	/**
	 * The bundle name is the fully qualified name of ComponentProperties, so moving or renaming
	 * that class changes which bundle is looked up.
	 */
	private final static String RSRC_BUNDLE = ComponentProperties.class.getName();
	/**
	 * Static fields initialize in source order, and this one comes before every ComponentRsrc
	 * instance below, so it is already set when each of them is built. It is protected, so
	 * subclasses can return the same localizer.
	 */
	protected final static MessageLocalizer COMP_LOCALIZER = MessageLocalizer
			.createMessageLocalizer(PROVISION_LOCALIZER, RSRC_BUNDLE, THIS_CLASS.getClassLoader());

	////	Resource Des Keys
	private static final String ERR_PREFIX = "ERR_";
	/**
	 * Every key is one of these prefixes joined directly to a name with no separator. For example,
	 * STATE_PREFIX plus "Active" gives "STATE_Active".
	 */
	private static final String STATE_PREFIX = "STATE_";
	private static final String MATURITY_PREFIX = "MAT_";
	private static final String UPLOAD_PREFIX = "UPLOAD_";
	private static final String COMP_PREFIX = "COMP_";
	private static final String REF_PREFIX = "REF_";
	/**
	 * Unlike the other prefixes, these two and the two suffixes are public, so keys can be
	 * composed from them outside this package.
	 */
	public static final String SUB_PREFIX = "SUB_";
	public static final String NAME_PREFIX = "NAME_";
	private static final String STATUS_PREFIX = "STATUS_";
	private static final String LBL_PREFIX = "LBL_";
	/**
	 * The suffixes go at the end of a key, so COMP_COMPONENT_KEY plus DESC_SUFFIX gives
	 * "COMP_Component_DESC".
	 */
	public static final String DESC_SUFFIX = "_DESC";
	public static final String HEADER_SUFFIX = "_HEADER";

	/**
	 * Joins to "LBL_Any" and is the only key built from LBL_PREFIX.
	 */
	public static final String LBL_ANY_OPTION_KEY = LBL_PREFIX + "Any";

	//// State resource Keys
	static final String STATE_INCOMPLETE_KEY = STATE_PREFIX + "Incomplete";

	static final String STATE_ACTIVE_KEY = STATE_PREFIX + "Active";
	static final String STATE_INACTIVE_KEY = STATE_PREFIX + "Inactive";
	static final String STATE_DELETED_KEY = STATE_PREFIX + "Deleted";
	static final String STATE_READY_KEY = STATE_PREFIX + "Ready";

	////	Maturity Keys
	static final String MAT_UNTESTED_KEY = MATURITY_PREFIX + "Untested";
	static final String MAT_BETA_KEY = MATURITY_PREFIX + "Beta";
	static final String MAT_PRODUCTION_KEY = MATURITY_PREFIX + "Production";

	////	Upload Status Keys
	static final String STATUS_UPLOAD_PENDING_KEY = STATUS_PREFIX + "Pending";
	/**
	 * Underscores inside the name stay as they are, giving full keys such as "STATUS_In_Progress"
	 * and "STATUS_Not_Required".
	 */
	static final String STATUS_UPLOAD_PROGRESS_KEY = STATUS_PREFIX + "In_Progress";
	static final String STATUS_UPLOAD_DONE_KEY = STATUS_PREFIX + "Done";
	static final String STATUS_UPLOAD_ERROR_KEY = STATUS_PREFIX + "Error";
	static final String STATUS_UPLOAD_NOT_REQUIRED_KEY = STATUS_PREFIX + "Not_Required";
	/**
	 * Configure statuses share STATUS_PREFIX with the upload ones. "STATUS_Incomplete" differs
	 * from the state key "STATE_Incomplete" only by its prefix.
	 */
	static final String STATUS_CONFIGURE_COMPLETE_KEY = STATUS_PREFIX + "Complete";
	static final String STATUS_CONFIGURE_INCOMPLETE_KEY = STATUS_PREFIX + "Incomplete";

	////	Upload Method Keys
	static final String UPLOAD_METHOD_NONE_KEY = UPLOAD_PREFIX + "NoUiTabPresent";
	static final String UPLOAD_METHOD_UI_TAB_KEY = UPLOAD_PREFIX + "UiTabPresent";
	/**
	 * Upload method keys join to names such as "UPLOAD_ComponentJob".
	 */
	static final String UPLOAD_METHOD_COMPONENT_JOB_KEY = UPLOAD_PREFIX + "ComponentJob";

	//// Component type Keys
	static final String COMP_COMPONENT_KEY = COMP_PREFIX + "Component";
	static final String COMP_DIRECTIVES_KEY = COMP_PREFIX + "Directives";
	static final String COMP_NETWORK_KEY = COMP_PREFIX + "Network";
	static final String COMP_IMAGE_KEY = COMP_PREFIX + "Image";
	static final String COMP_SUITE_KEY = COMP_PREFIX + "Suite";
	/**
	 * Of the type keys, only these last three are public.
	 */
	public static final String COMP_SWRECOMP_KEY = COMP_PREFIX + "SwReconfig";
	public static final String COMP_GVTEMPLATECOMP_KEY = COMP_PREFIX + "GVMTemplate";
	public static final String COMP_ISOCOMP_KEY = COMP_PREFIX + "ISO";

	//// Status descriptions
	static final String STATUS_UPLOAD_DESC_KEY = STATUS_PREFIX + "Upload" + DESC_SUFFIX;
	/**
	 * Both status description keys place the name between prefix and suffix, for example
	 * "STATUS_Configure_DESC".
	 */
	static final String STATUS_CONFIGURE_DESC_KEY = STATUS_PREFIX + "Configure" + DESC_SUFFIX;

	/**
	 * These job statuses reuse STATUS_PREFIX, so their names must differ from the upload and
	 * configure ones above. Otherwise two statuses would share one entry, as "STATUS_Success" and
	 * "STATUS_Done" would if they were spelled alike.
	 */
	static final String STATUS_SCHEDULED_KEY = STATUS_PREFIX + "Scheduled";
	static final String STATUS_RUNNING_KEY = STATUS_PREFIX + "Running";
	static final String STATUS_SUCCESS_KEY = STATUS_PREFIX + "Success";
	static final String STATUS_FAILED_KEY = STATUS_PREFIX + "Failed";


	//// Type of directives Keys - all references
	static final String REF_SHUTDOWN_DIRECTIVES_KEY = REF_PREFIX + "ShutdownDirectives";
	static final String REF_STAGE_DIRECTIVES_KEY = REF_PREFIX + "StageDirectives";
	static final String REF_STAGE_DIRECTIVES2_KEY = REF_PREFIX + "StageDirectives2";
	static final String REF_PRE_INSTALL_DIRECTIVES_KEY = REF_PREFIX + "PreInstallDirectives";
	static final String REF_INSTALL_DIRECTIVES_KEY = REF_PREFIX + "InstallDirectives";
	static final String REF_POST_INSTALL_DIRECTIVES_KEY = REF_PREFIX + "PostInstallDirectives";
	static final String REF_DIAGNOSTICS_DIRECTIVES_KEY = REF_PREFIX + "DiagnosticsDirectives";
	static final String REF_CLEANUP_DIRECTIVES_KEY = REF_PREFIX + "CleanupDirectives";
	static final String REF_ADD_NODE_DIRECTIVES_KEY = REF_PREFIX + "AddNodeDirectives";
	static final String REF_REMOVE_NODE_DIRECTIVES_KEY = REF_PREFIX + "RemoveNodeDirectives";

	//// Reference from DCs/GVM templates to these components
	static final String REF_HARDWARE_PROFILE_COMPONENT_KEY = REF_PREFIX + "HardwareProfileComponent";
	static final String REF_DISK_LAYOUT_COMPONENT_KEY = REF_PREFIX + "DiskLayoutComponent";
	static final String REF_OS_COMPONENT_KEY = REF_PREFIX + "OSComponent";
	static final String REF_SUSE_OS_COMPONENT_KEY = REF_PREFIX + "SUSEOSComponent";

	// OVS component Key
	static final String REF_OVS_COMPONENT_KEY = REF_PREFIX + "OVSComponent";

	// OEL component Key
	static final String REF_OEL_OS_COMPONENT_KEY = REF_PREFIX + "OELOSComponent";
	static final String REF_NETWORK_PROFILE_KEY = REF_PREFIX + "NetworkProfile";


	//// Component Descriptions
	static final String COMP_COMPONENT_DESC_KEY = COMP_COMPONENT_KEY + DESC_SUFFIX;
	static final String COMP_DIRECTIVES_DESC_KEY = COMP_DIRECTIVES_KEY + DESC_SUFFIX;
	static final String COMP_NETWORK_DESC_KEY = COMP_NETWORK_KEY + DESC_SUFFIX;
	static final String COMP_IMAGE_DESC_KEY = COMP_IMAGE_KEY + DESC_SUFFIX;
	static final String COMP_SUITE_DESC_KEY = COMP_SUITE_KEY + DESC_SUFFIX;
	/**
	 * These three description keys are spelled out instead of being derived from their type keys.
	 * So COMP_SWRECOMP_KEY is "COMP_SwReconfig", while its description key is
	 * "COMP_SoftwareReconfigurationComponent_DESC".
	 */
	static final String COMP_SWRECOMP_DESC_KEY = "COMP_SoftwareReconfigurationComponent" + DESC_SUFFIX;
	static final String COMP_GVTEMPLATECOMP_DESC_KEY = "COMP_GuestVMComponent" + DESC_SUFFIX;
	static final String COMP_ISOCOMP_DESC_KEY = "COMP_ISOComponent" + DESC_SUFFIX;

	// Component pluralized reasource keys
	static final String PL_COMP_COMPONENT_KEY = COMP_PREFIX + "Components";
	/**
	 * This plural joins to "COMP_Directives", the same string as COMP_DIRECTIVES_KEY, so the
	 * singular and plural look up the same entry.
	 */
	static final String PL_COMP_DIRECTIVES_KEY = COMP_PREFIX + "Directives";
	static final String PL_COMP_NETWORK_KEY = COMP_PREFIX + "Networks";
	static final String PL_COMP_IMAGE_KEY = COMP_PREFIX + "Images";
	static final String PL_COMP_SUITE_KEY = COMP_PREFIX + "Suites";
	public static final String PL_COMP_SWRECOMP_KEY = COMP_PREFIX + "SwReconfigs";
	public static final String PL_COMP_GVTEMPLATECOMP_KEY = COMP_PREFIX + "GVMTemplates";
	public static final String PL_COMP_ISOCOMP_KEY = COMP_PREFIX + "ISOs";

	//// Error Message keys
	static final String ERR_INVALID_MATURITY_KEY = ERR_PREFIX + "InvalidMaturity";
	static final String ERR_NO_TYPE_METADATA_KEY = ERR_PREFIX + "NoTypeMetadata";
	static final String ERR_NO_DYNAMIC_REFERENCES_KEY = ERR_PREFIX + "NoDynamicRefs";
	static final String ERR_REMOVING_WELL_KNOWN_REFS_KEY = ERR_PREFIX + "RemovingWellKnownRef";
	static final String ERR_NO_SUCH_REFERENCE_KEY = ERR_PREFIX + "NoSuchReference";

	//// State Resource Keys
	static final ResourceKey STATE_INCOMPLETE = new ComponentRsrc(STATE_INCOMPLETE_KEY);
	/**
	 * From here on, each string key is wrapped in its own ComponentRsrc, so every ResourceKey
	 * field resolves its text through COMP_LOCALIZER.
	 */
	static final ResourceKey STATE_ACTIVE = new ComponentRsrc(STATE_ACTIVE_KEY);
	static final ResourceKey STATE_INACTIVE = new ComponentRsrc(STATE_INACTIVE_KEY);
	static final ResourceKey STATE_DELETED = new ComponentRsrc(STATE_DELETED_KEY);
	static final ResourceKey STATE_READY = new ComponentRsrc(STATE_READY_KEY);

	//// Maturity Resource Keys
	static final ResourceKey MAT_UNTESTED = new ComponentRsrc(MAT_UNTESTED_KEY);
	static final ResourceKey MAT_BETA = new ComponentRsrc(MAT_BETA_KEY);
	static final ResourceKey MAT_PRODUCTION = new ComponentRsrc(MAT_PRODUCTION_KEY);

	//// Upload Status Resource Keys
	public static final ResourceKey STATUS_UPLOAD_PENDING = new ComponentRsrc(STATUS_UPLOAD_PENDING_KEY);
	public static final ResourceKey STATUS_UPLOAD_PROGRESS = new ComponentRsrc(STATUS_UPLOAD_PROGRESS_KEY);
	public static final ResourceKey STATUS_UPLOAD_DONE = new ComponentRsrc(STATUS_UPLOAD_DONE_KEY);

	/**
	 * Error and not-required upload statuses are public like the other upload statuses, while the
	 * state and maturity instances stay package-private.
	 */
	public static final ResourceKey STATUS_UPLOAD_ERROR = new ComponentRsrc(STATUS_UPLOAD_ERROR_KEY);
	public static final ResourceKey STATUS_UPLOAD_NOT_REQUIRED = new ComponentRsrc(STATUS_UPLOAD_NOT_REQUIRED_KEY);
	public static final ResourceKey STATUS_CONFIGURE_COMPLETE = new ComponentRsrc(STATUS_CONFIGURE_COMPLETE_KEY);
	public static final ResourceKey STATUS_CONFIGURE_INCOMPLETE = new ComponentRsrc(STATUS_CONFIGURE_INCOMPLETE_KEY);

	public static final ResourceKey STATUS_SCHEDULED = new ComponentRsrc(STATUS_SCHEDULED_KEY);
	public static final ResourceKey STATUS_RUNNING = new ComponentRsrc(STATUS_RUNNING_KEY);
	public static final ResourceKey STATUS_SUCCESS = new ComponentRsrc(STATUS_SUCCESS_KEY);
	public static final ResourceKey STATUS_FAILED = new ComponentRsrc(STATUS_FAILED_KEY);

	//// Upload Method Resource Keys
	static final ResourceKey UPLOAD_METHOD_NONE = new ComponentRsrc(UPLOAD_METHOD_NONE_KEY);
	static final ResourceKey UPLOAD_METHOD_UI_TAB = new ComponentRsrc(UPLOAD_METHOD_UI_TAB_KEY);
	static final ResourceKey UPLOAD_METHOD_COMPONENT_JOB = new ComponentRsrc(UPLOAD_METHOD_COMPONENT_JOB_KEY);

	//// Component type resource keys
	static final ResourceKey COMP_COMPONENT = new ComponentRsrc(COMP_COMPONENT_KEY);
	static final ResourceKey COMP_DIRECTIVES = new ComponentRsrc(COMP_DIRECTIVES_KEY);
	static final ResourceKey COMP_NETWORK = new ComponentRsrc(COMP_NETWORK_KEY);
	static final ResourceKey COMP_IMAGE = new ComponentRsrc(COMP_IMAGE_KEY);
	static final ResourceKey COMP_SUITE = new ComponentRsrc(COMP_SUITE_KEY);
	public static final ResourceKey COMP_SWRECOMP = new ComponentRsrc(COMP_SWRECOMP_KEY);
	public static final ResourceKey COMP_GVTEMPLATECOMP = new ComponentRsrc(COMP_GVTEMPLATECOMP_KEY);
	/**
	 * Among the type instances, only the three whose key strings are public are public themselves.
	 */
	public static final ResourceKey COMP_ISOCOMP = new ComponentRsrc(COMP_ISOCOMP_KEY);

	//// Status descriptions
	public static final ResourceKey STATUS_UPLOAD_DESC = new ComponentRsrc(STATUS_UPLOAD_DESC_KEY);
	public static final ResourceKey STATUS_CONFIGURE_DESC = new ComponentRsrc(STATUS_CONFIGURE_DESC_KEY);

	//// Component Descriptions
	static final ResourceKey COMP_COMPONENT_DESC = new ComponentRsrc(COMP_COMPONENT_DESC_KEY);
	static final ResourceKey COMP_DIRECTIVES_DESC = new ComponentRsrc(COMP_DIRECTIVES_DESC_KEY);
	static final ResourceKey COMP_NETWORK_DESC = new ComponentRsrc(COMP_NETWORK_DESC_KEY);
	static final ResourceKey COMP_IMAGE_DESC = new ComponentRsrc(COMP_IMAGE_DESC_KEY);
	static final ResourceKey COMP_SUITE_DESC = new ComponentRsrc(COMP_SUITE_DESC_KEY);
	public static final ResourceKey COMP_SWRECOMP_DESC = new ComponentRsrc(COMP_SWRECOMP_DESC_KEY);
	public static final ResourceKey COMP_GVTEMPLATECOMP_DESC = new ComponentRsrc(COMP_GVTEMPLATECOMP_DESC_KEY);
	public static final ResourceKey COMP_ISOCOMP_DESC = new ComponentRsrc(COMP_ISOCOMP_DESC_KEY);

	/**
	 * PL_COMP_DIRECTIVES and COMP_DIRECTIVES wrap equal key strings but are separate instances.
	 */
	public static final ResourceKey PL_COMP_COMPONENT = new ComponentRsrc(PL_COMP_COMPONENT_KEY);
	public static final ResourceKey PL_COMP_DIRECTIVES = new ComponentRsrc(PL_COMP_DIRECTIVES_KEY);
	public static final ResourceKey PL_COMP_NETWORK = new ComponentRsrc(PL_COMP_NETWORK_KEY);
	public static final ResourceKey PL_COMP_IMAGE = new ComponentRsrc(PL_COMP_IMAGE_KEY);
	public static final ResourceKey PL_COMP_SUITE = new ComponentRsrc(PL_COMP_SUITE_KEY);
	public static final ResourceKey PL_COMP_SWRECOMP = new ComponentRsrc(PL_COMP_SWRECOMP_KEY);
	public static final ResourceKey PL_COMP_GVTEMPLATECOMP = new ComponentRsrc(PL_COMP_GVTEMPLATECOMP_KEY);
	public static final ResourceKey PL_COMP_ISOCOMP = new ComponentRsrc(PL_COMP_ISOCOMP_KEY);

	//// Component reference names for core components
	static final ResourceKey REF_SHUTDOWN_DIRECTIVES = new ComponentRsrc(REF_SHUTDOWN_DIRECTIVES_KEY);
	static final ResourceKey REF_STAGE_DIRECTIVES = new ComponentRsrc(REF_STAGE_DIRECTIVES_KEY);
	static final ResourceKey REF_STAGE_DIRECTIVES2 = new ComponentRsrc(REF_STAGE_DIRECTIVES2_KEY);
	static final ResourceKey REF_PRE_INSTALL_DIRECTIVES = new ComponentRsrc(REF_PRE_INSTALL_DIRECTIVES_KEY);
	static final ResourceKey REF_INSTALL_DIRECTIVES = new ComponentRsrc(REF_INSTALL_DIRECTIVES_KEY);
	static final ResourceKey REF_POST_INSTALL_DIRECTIVES = new ComponentRsrc(REF_POST_INSTALL_DIRECTIVES_KEY);
	static final ResourceKey REF_DIAGNOSTICS_DIRECTIVES = new ComponentRsrc(REF_DIAGNOSTICS_DIRECTIVES_KEY);
	static final ResourceKey REF_CLEANUP_DIRECTIVES = new ComponentRsrc(REF_CLEANUP_DIRECTIVES_KEY);
	static final ResourceKey REF_ADD_NODE_DIRECTIVES = new ComponentRsrc(REF_ADD_NODE_DIRECTIVES_KEY);
	static final ResourceKey REF_REMOVE_NODE_DIRECTIVES = new ComponentRsrc(REF_REMOVE_NODE_DIRECTIVES_KEY);

	////	Reference list for Deployment Component
	static final ResourceKey REF_HARDWARE_PROFILE_COMPONENT = new ComponentRsrc(REF_HARDWARE_PROFILE_COMPONENT_KEY);
	static final ResourceKey REF_DISK_LAYOUT_COMPONENT = new ComponentRsrc(REF_DISK_LAYOUT_COMPONENT_KEY);
	/**
	 * REF_OS_COMPONENT has its own key, "REF_OSComponent", apart from the OEL and SUSE OS
	 * references below.
	 */
	static final ResourceKey REF_OS_COMPONENT = new ComponentRsrc(REF_OS_COMPONENT_KEY);

	// oracle enterprise linux component reference
	static final ResourceKey REF_OEL_OS_COMPONENT = new ComponentRsrc(REF_OEL_OS_COMPONENT_KEY);
	static final ResourceKey REF_SUSE_OS_COMPONENT = new ComponentRsrc(REF_SUSE_OS_COMPONENT_KEY);

	// oracle vm server component reference
	static final ResourceKey REF_OVS_COMPONENT = new ComponentRsrc(REF_OVS_COMPONENT_KEY);
	static final ResourceKey REF_NETWORK_PROFILE = new ComponentRsrc(REF_NETWORK_PROFILE_KEY);

	//// Any Entry
	public static final ResourceKey LBL_ANY_OPTION = new ComponentRsrc(LBL_ANY_OPTION_KEY);

	//// Error Message Resource Keys
	static final ResourceKey ERR_INVALID_MATURITY = new ComponentRsrc(ERR_INVALID_MATURITY_KEY);
	static final ResourceKey ERR_NO_TYPE_METADATA = new ComponentRsrc(ERR_NO_TYPE_METADATA_KEY);
	static final ResourceKey ERR_NO_DYNAMIC_REFERENCES = new ComponentRsrc(ERR_NO_DYNAMIC_REFERENCES_KEY);
	static final ResourceKey ERR_REMOVING_WELL_KNOWN_REFS = new ComponentRsrc(ERR_REMOVING_WELL_KNOWN_REFS_KEY);
	static final ResourceKey ERR_NO_SUCH_REFERENCE = new ComponentRsrc(ERR_NO_SUCH_REFERENCE_KEY);

	/**
	 * Public, so callers can wrap any key string, including ones composed from the public prefixes
	 * and suffixes. The key goes to the superclass unchanged.
	 */
	public ComponentRsrc(String key)
	{
		super(key);
	}

	/**
	 * Makes every ComponentRsrc use the component localizer in place of whatever the superclass
	 * supplies. The same shared instance is returned for every key.
	 */
	@Override
	protected MessageLocalizer getMessageLocalizer()
	{
		return COMP_LOCALIZER;
	}
}
