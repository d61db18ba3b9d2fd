/*
 * Holds compile-time constants for Nimbula work: resource type names, manager identifiers, JSON
 * field keys, quota field keys, count keys and container path prefixes. In this document,
 * CommonUtil.getNewImageJSONString reads MACHINE_IMAGE_NAME and MACHINE_IMAGE_ATTRIBUTES as keys
 * when it builds the JSON for a new machine image. Many constants share one literal ("uri",
 * "name", "description", "email", "password", "megabytes"), so the constant's name, not its value,
 * tells which resource a key belongs to. Being public static final values, they are inlined by the
 * Java compiler into the classes that read them, so changing one means recompiling those classes
 * too.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.util;

/**
 * Constants associated with various Nimbula resources.
 *
 */
public class NimbulaResourceConstants {
	//Authentication and Authorization constants
	public static final String ROOT_USER_PREFIX="/root/";
	
	//MachineImage
	public static final String MACHINE_IMAGE_RESOURCE="MachineImage";
	/**
	 * getNewImageJSONString puts the image name under this key before any optional field is added.
	 */
	public static final String MACHINE_IMAGE_NAME="name";
	public static final String MACHINE_IMAGE_DESCRIPTION="description";
	public static final String MACHINE_IMAGE_URI="uri";
	public static final String MACHINE_IMAGE_SIGNATURE="signature";
	public static final String MACHINE_IMAGE_FILE="file";
	/**
	 * getNewImageJSONString nests the attribute map as a JSON object under this key, and adds it
	 * only when the map is non-null and has at least one entry.
	 */
	public static final String MACHINE_IMAGE_ATTRIBUTES="attributes";
	
	//User
	public static final String USER_NAME="username";
	public static final String USER_ROLE="role";
	public static final String USER_CUSTOMER="customer";
	public static final String USER_URI="uri";
	public static final String USER_FULLNAME="fullname";
	public static final String USER_EMAIL="email";
	public static final String USER_PASSWORD="password";
	public static final String USER_GROUPS="groups";
	/**
	 * Unlike most keys here, this one names a flag rather than a text field.
	 */
	public static final String USER_BLACKLISTED="blacklisted";
	public static final String USER_MANAGER_ID="UserManager";
	public static final String USER_RESOURCE="User";
	
	//Group
	public static final String GROUP_MANAGER_ID="GroupManager";
	public static final String GROUP_RESOURCE="Group";
	public static final String GROUP_NAME="name";
	public static final String GROUP_DESCRIPTION="description";
	public static final String GROUP_URI="uri";
	public static final String GROUP_CUSTOMER="customer";
	public static final String GROUP_MEMBERS="members";
	public static final String GROUP_SUBGROUPS="subgroups";
	
	//Customer
	public static final String CUSTOMER_MANAGER_ID="CustomerManager";
	public static final String CUSTOMER_RESOURCE="Customer";
	public static final String CUSTOMER_SIGNUP_RESOURCE="SignupCustomer";
	public static final String CUSTOMER_NAME="name";
	public static final String CUSTOMER_PASSWORD="password";
	public static final String CUSTOMER_EMAIL="email";
	public static final String CUSTOMER_DESCRIPTION="description";
	public static final String CUSTOMER_URI="uri";
	
	//Quota
	public static final String QUOTA_MANAGER_ID="QuotaManager";
	public static final String QUOTA_RESOURCE="Quota";
	public static final String QUOTA_NAME="name";
	public static final String QUOTA_DESCRIPTION="description";
	public static final String QUOTA_URI="uri";
	public static final String QUOTA_USAGE="usage";
	public static final String QUOTA_ALLOWANCE="allowance";
	public static final String QUOTA_MACHINE_IMAGE="machineimage";
	public static final String QUOTA_COMPUTE="compute";
	public static final String QUOTA_NDS="nds";
	public static final String QUOTA_NAT="nat";
	public static final String QUOTA_VNET="vnet";
	/**
	 * Shares no literal with the machine image size key, while QUOTA_MACHINE_IMAGE_SIZE_MB and
	 * QUOTA_NDS_MEGABYTES both hold "megabytes".
	 */
	public static final String QUOTA_NO_OF_MACHINE_IMAGES="number";
	public static final String QUOTA_MACHINE_IMAGE_SIZE_MB="megabytes";
	public static final String QUOTA_COMPUTE_INSTANCES="instances";
	public static final String QUOTA_COMPUTE_RAM="ram";
	public static final String QUOTA_COMPUTE_CPUS="cpus";
	public static final String QUOTA_COMPUTE_INSTANCES_RESTRICTIONS="instance_restrictions";
	/**
	 * Same literal as QUOTA_MACHINE_IMAGE_SIZE_MB, so a lookup by value alone cannot tell the two
	 * quota fields apart.
	 */
	public static final String QUOTA_NDS_MEGABYTES="megabytes";
	public static final String QUOTA_NAT_IP_RESERVATIONS="ipreservations";
	public static final String QUOTA_VNET_RESERVATIONS="vnetreservations";
	
	//Permission
	public static final String PERMISSION_RESOURCE="PermissionResource";
	
	//ImageList
	public static final String IMAGELIST_MANAGER_ID="ImageListManager";
	public static final String IMAGELIST_RESOURCE="ImageList";
	/**
	 * This literal begins with "#", unlike the other resource names in the class, so code that
	 * compares resource names must keep that character.
	 */
	public static final String IMAGELISTENTRY_RESOURCE="#ImageListEntry";
	public static final String IMAGELIST_NAME="name";
	public static final String IMAGELIST_DESCRIPTION="description";
	public static final String IMAGELIST_EXALOGIC_DEFAULT_DESCRIPTION="Nimbula Template";
	/**
	 * The only int constant in the class; every other constant is a String.
	 */
	public static final int IMAGELIST_EXALOGIC_DEFAULT_ENTRY=1;
	public static final String IMAGELIST_URI="uri";
	public static final String IMAGELIST_DEFAULT="default";
	public static final String IMAGELIST_ENTRIES="entries";
	/**
	 * Camel-case key, unlike the lower-case keys around it, so matching must keep its exact case.
	 */
	public static final String IMAGELISTENTRY_IMAGELIST="imageListName";
	public static final String IMAGELISTENTRY_URI="uri";
	public static final String IMAGELISTENTRY_VERSION="version";
	public static final String IMAGELISTENTRY_MACHINEIMAGES="machineimages";
	
	//JSON keys for resource counts
	public static final String TENANT_USER_COUNT_JSON_KEY="tenantUsers";
	/**
	 * The count keys are camel-case JSON field names used for resource totals.
	 */
	public static final String PUBLIC_TEMPLATE_COUNT_JSON_KEY="publicTemplates";
	public static final String PRIVATE_TEMPLATE_COUNT_JSON_KEY="privateTemplates";
	public static final String NETWORK_COUNT_JSON_KEY="networks";
	public static final String STORAGE_VOLUME_COUNT_JSON_KEY="storageVolumes";
	
	public static final String VETHERNET_RESOURCE="vEthernet";
	public static final String STORAGE_VOLUME_RESOURCE="StorageVolume";
	
	/**
	 * Both path prefixes begin and end with "/", so a resource name can be appended directly; a
	 * suffix test for "/public/" matches both "/public/" and "/oracle/public/".
	 */
	public static final String EXALOGIC_TENANT_RESOURCE_LOCATION="/public/";
	public static final String PUBLIC_TEMPLATE_RESOURCE_CONTAINER="/oracle/public/";
	
	
}
