/*
 * Defines the resource keys for hardware provisioning text and binds them to one localizer over
 * the HardwareProperties bundle family, whose per-locale classes such as HardwareProperties_ko
 * hold the translations. Most key strings are a fixed prefix joined to a state or purpose name.
 * Each ResourceKey constant wraps one of those strings in a HardwareRsrc whose getMessageLocalizer
 * returns the shared LOCALIZER. Other types, such as ProvisionTargetPurposeType, hold these
 * constants. A key string must match a bundle entry character for character.
 */
package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class HardwareRsrc extends ProvisionRsrc
{
	private static final Class THIS_CLASS = HardwareRsrc.class;
	/**
	 * Base bundle name. ResourceBundle lookup appends a locale suffix to it, so
	 * HardwareProperties_pt_BR serves the pt_BR locale.
	 */
	private static final String RSRC_BUNDLE = HardwareProperties.class.getName();
	
	/**
	 * Built once during class initialization from the inherited provisioning localizer and this
	 * bundle name, and loaded through the class loader of HardwareRsrc.
	 */
	protected static final MessageLocalizer LOCALIZER =
		MessageLocalizer.createMessageLocalizer(PROVISION_LOCALIZER, RSRC_BUNDLE, THIS_CLASS.getClassLoader());
	
	// fixed prefixes
	private static final String TARGET_STATE_PREFIX = "STATE_";
	/**
	 * Same value as TARGET_STATE_PREFIX, so a target state and a node state with the same name
	 * share one key and one translation. STATE_Error is such a shared key.
	 */
	private static final String NODE_STATE_PREFIX = "STATE_";
	/**
	 * A distinct prefix gives member states their own bundle entries even where the wording
	 * matches a node state, e.g. MEMBER_STATE_Confirmed versus STATE_Confirmed.
	 */
	private static final String MEMBER_STATE_PREFIX = "MEMBER_STATE_";
	private static final String PURPOSE_PREFIX = "PURPOSE_";
	private static final String CPU_PREFIX = "CPU_";
		
	// provisioning target states (merged representation)
	static final String TARGET_STATE_INITIAL_KEY = TARGET_STATE_PREFIX + "Initial";
	static final String TARGET_STATE_INPROGRESS_KEY = TARGET_STATE_PREFIX + "InProgress";
	static final String TARGET_STATE_PROVISIONED_KEY = TARGET_STATE_PREFIX + "Provisioned";
	static final String TARGET_STATE_ERROR_KEY = TARGET_STATE_PREFIX + "Error";
	
	// node states
	static final String NODE_STATE_PENDING_PROVISION_KEY = NODE_STATE_PREFIX + "PendingProvision";
	static final String NODE_STATE_PENDING_REMOVAL_KEY = NODE_STATE_PREFIX + "PendingRemoval";
	static final String NODE_STATE_CONFIRMED_KEY = NODE_STATE_PREFIX + "Confirmed";
	static final String NODE_STATE_ERROR_KEY = NODE_STATE_PREFIX + "Error";
	
	// obsolete keys
	public static final String TYPE_ASSIGN_KEY = "obsolete";
	/**
	 * This group all hold the same string, so they are equal by value and cannot select different
	 * bundle entries.
	 */
	public static final String TYPE_CONFIGURE_KEY = "obsolete";
	public static final String TYPE_SCHEDULE_KEY = "obsolete";
	public static final String TYPE_STAGE_KEY = "obsolete";
	public static final String TYPE_RESET_KEY = "obsolete";
	public static final String TYPE_INSTALL_KEY = "obsolete";
	public static final String TYPE_PROVISION_KEY = "obsolete";
	public static final String TYPE_CANCEL_KEY = "obsolete";
	public static final String TYPE_ERROR_KEY = "obsolete";
	public static final String STATE_ASSIGNED_KEY = "obsolete";
	public static final String STATE_READY_KEY = "obsolete";
	public static final String STATE_SCHEDULED_KEY = "obsolete";
	public static final String STATE_STAGING_KEY = "obsolete";
	public static final String STATE_RESET_KEY = "obsolete";
	public static final String STATE_INSTALLING_KEY = "obsolete";
	public static final String STATE_PROVISIONED_KEY = "obsolete";
	public static final String STATE_ERROR_KEY = "obsolete";
	public static final String TARGET_HARDWARE_SERVER_KEY = "obsolete";

	// member states
	static final String MEMBER_STATE_PENDING_PROVISION_KEY = MEMBER_STATE_PREFIX + "PendingProvision";
	static final String MEMBER_STATE_PENDING_REMOVAL_KEY = MEMBER_STATE_PREFIX + "PendingRemoval";
	static final String MEMBER_STATE_CONFIRMED_KEY = MEMBER_STATE_PREFIX + "Confirmed";
	static final String MEMBER_STATE_ERROR_KEY = MEMBER_STATE_PREFIX + "Error";
	
	// purpose
	static final String PURPOSE_TEST_KEY = PURPOSE_PREFIX + "Test";
	/**
	 * Resolves to PURPOSE_Production, the key each bundle maps to its production label.
	 */
	static final String PURPOSE_PRODUCTION_KEY = PURPOSE_PREFIX + "Production";
	
	// OS platforms
	static final String CPU_X86_KEY = "x86";
	/**
	 * Platform keys carry no prefix, and the shown bundles map each one to the identical string,
	 * so the text is the same in every locale.
	 */
	static final String CPU_X86_64_KEY = "x86-64";
	static final String CPU_IA64_KEY = "IA64";
	static final String CPU_PPC64_KEY = "PPC64";
	static final String CPU_i686_KEY = "i686";
	
	// provisioning target states
	static final ResourceKey TARGET_STATE_INTIAL = new HardwareRsrc(TARGET_STATE_INITIAL_KEY);
	/**
	 * Each constant wraps its key in a HardwareRsrc, so getMessageLocalizer on it returns
	 * LOCALIZER.
	 */
	static final ResourceKey TARGET_STATE_INPROGRESS = new HardwareRsrc(TARGET_STATE_INPROGRESS_KEY);
	static final ResourceKey TARGET_STATE_PROVISIONED = new HardwareRsrc(TARGET_STATE_PROVISIONED_KEY);
	static final ResourceKey TARGET_STATE_ERROR = new HardwareRsrc(TARGET_STATE_ERROR_KEY);
	
	// node states
	public static final ResourceKey NODE_STATE_PENDING_PROVISION = new HardwareRsrc(NODE_STATE_PENDING_PROVISION_KEY);
	public static final ResourceKey NODE_STATE_PENDING_REMOVAL = new HardwareRsrc(NODE_STATE_PENDING_REMOVAL_KEY);
	public static final ResourceKey NODE_STATE_CONFIRMED = new HardwareRsrc(NODE_STATE_CONFIRMED_KEY);
	public static final ResourceKey NODE_STATE_ERROR = new HardwareRsrc(NODE_STATE_ERROR_KEY);
	
	// member states
	public static final ResourceKey MEMBER_STATE_PENDING_PROVISION = new HardwareRsrc(MEMBER_STATE_PENDING_PROVISION_KEY);
	public static final ResourceKey MEMBER_STATE_PENDING_REMOVAL = new HardwareRsrc(MEMBER_STATE_PENDING_REMOVAL_KEY);
	public static final ResourceKey MEMBER_STATE_CONFIRMED = new HardwareRsrc(MEMBER_STATE_CONFIRMED_KEY);
	public static final ResourceKey MEMBER_STATE_ERROR = new HardwareRsrc(MEMBER_STATE_ERROR_KEY);
	
	// purpose
	static final ResourceKey PURPOSE_TEST = new HardwareRsrc(PURPOSE_TEST_KEY);
	static final ResourceKey PURPOSE_PRODUCTION = new HardwareRsrc(PURPOSE_PRODUCTION_KEY);
	
	// OS platforms
	static final ResourceKey CPU_X86 = new HardwareRsrc(CPU_X86_KEY);
	static final ResourceKey CPU_X86_64 = new HardwareRsrc(CPU_X86_64_KEY);
	static final ResourceKey CPU_IA64 = new HardwareRsrc(CPU_IA64_KEY);
	static final ResourceKey CPU_PPC64 = new HardwareRsrc(CPU_PPC64_KEY);
	static final ResourceKey CPU_i686 = new HardwareRsrc(CPU_i686_KEY);
	
	/**
	 * Private, so the static constants above are the only HardwareRsrc instances.
	 */
	private HardwareRsrc(String key)
	{
		super(key);
	}
	
    // returns the localizer backed by the hardware resource bundle
    @Override
    protected final MessageLocalizer getMessageLocalizer()
    {
        return LOCALIZER;
    }
}
