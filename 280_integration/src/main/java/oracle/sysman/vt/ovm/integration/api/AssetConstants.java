package oracle.sysman.vt.ovm.integration.api;

/**
 * Class hosts all the constants
 */
public interface AssetConstants {
	/*
	 *This is the name used by EM to identify this source of Information
	 */
	static String MANAGER_ID = "assets";
	
	/*
	 * Property constants
	 */
	static final String VM_VNIC_ADDRESS_TYPE = "Em-VnicAddressType";
	static final String VM_IP_LIST= "Em-IpLIst";
	static final String VM_TYPE="Em-VmType";
	static final String EM_VM_NAME="Em-VmName";
	static final String NETWORK_QOS_NAME = "Em-AssociatedNetworkQosName";
	static final String VM_VNIC_NETWORK_TYPE = "Em-VnicNetworkType";
	static final String STORAGE_QOS_NAME = "Em-StorageQosName";
	static final String EM_TARGET_NAME = "Em-TargetName";
	/**
	 * STATIC and DYNAMIC are lower case, while STATIC_FROM_PROFILE and PROFILE are upper case, so
	 * comparisons against these values are case sensitive as written.
	 */
	static final String STATIC = "static";
	static final String STATIC_FROM_PROFILE = "STATIC_FROM_PROFILE";
	static final String IP_ASSIGN_PROFILE = "PROFILE";
	static final String DYNAMIC = "dynamic";
	static final String ORACLE_VM_GUEST = "oracle_vm_guest";
	
	/* common EM Guest Tool name-value*/
	static final String IP_ASSIGN_TYPE= "NIC_IP_ASSIGN_TYPE";
	
	/* common EM Guest Tool name-value in Blackout Properties*/
	static final String EM_NIC_NAME = "EM_NIC_NAME";
	/**
	 * NIC_IP and NIC_HOST_NAME share the NIC_ prefix with IP_ASSIGN_TYPE, so the three are read
	 * together as one NIC's settings.
	 */
	static final String NIC_IP = "NIC_IP";
	static final String NIC_HOST_NAME = "NIC_HOST_NAME";
	static final String BLACKOUT_ID= "EM_BLACKOUT_ID";
	
	//Exa Logic properties
	static final String EXALOGIC_ID = "EXALOGIC_ID";
	/** name of the SR element property passed to the Guest Tool */
    static final String EM_SR_ELEMENT_NAME = "EM_SR_ELEMENT_NAME";
    /**
     * This key and GENERATED_TEMPLATE sit beside the Guest Tool names; GENERATED_TEMPLATE has the
     * same value as DeploymentManager.GENERATED_TEMPLATE, so the two must be changed together.
     */
    static final String PARENT_ASSEMBLY_NAME = "PARENT_ASSEMBLY_NAME";
	static final String GENERATED_TEMPLATE = "generated_template";
}
