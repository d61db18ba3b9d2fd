/*
 * Maps rack targets as a JPA entity on top of Rack and registers the named JPQL queries that fetch
 * racks and, by container, the firmware, component, sensor and location rows of their children.
 * Each query is looked up by the string in its matching QUERY_ constant, so the annotation name
 * and the constant must stay equal. The two QUERY_PART fragments are appended after a FROM clause
 * that uses alias m, and they supply the shared container filter, which needs the :containerNames
 * and :containerType parameters. getRackProperties reads the inherited target properties into a
 * RackProperties on demand.
 */
package oracle.sysman.si.extension.model.rack;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

import oracle.sysman.emInternalSDK.si.target.rack.entity.Rack;

@Entity
@NamedQueries(
{
		// All three rack queries also filter on entityType 'oracle_si_rack'. BY_NAMES binds a
		// collection to :targetNames for the IN clause.
		@NamedQuery(name = XRack.QUERY_SELECT_RACK_ALL, query = "SELECT r FROM XRack r WHERE r.entityType='oracle_si_rack'"),
		@NamedQuery(name = XRack.QUERY_SELECT_RACK_BY_NAME, query = "SELECT r FROM XRack r WHERE r.entityType='oracle_si_rack' AND r.targetName = :targetName"),
		@NamedQuery(name = XRack.QUERY_SELECT_RACK_BY_NAMES, query = "SELECT r FROM XRack r WHERE r.entityType='oracle_si_rack' AND r.targetName IN :targetNames"),

		@NamedQuery(name = XRack.QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_CORR_ID_JOIN, query = "SELECT m FROM Common_FirmwareInfoConfig m" + XRack.QUERY_PART_WHERE_PARENT_GUID_CORR_ID_JOIN),
		@NamedQuery(name = XRack.QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_NAME_TYPE_JOIN, query = "SELECT m FROM Common_FirmwareInfoConfig m" + XRack.QUERY_PART_WHERE_PARENT_GUID_NAME_TYPE_JOIN),

		@NamedQuery(name = XRack.QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_CORR_ID_JOIN, query = "SELECT m FROM Common_ComponentInfoConfigTargetComponent m" + XRack.QUERY_PART_WHERE_PARENT_GUID_CORR_ID_JOIN),
		@NamedQuery(name = XRack.QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_NAME_TYPE_JOIN, query = "SELECT m FROM Common_ComponentInfoConfigTargetComponent m" + XRack.QUERY_PART_WHERE_PARENT_GUID_NAME_TYPE_JOIN),

		@NamedQuery(name = XRack.QUERY_SELECT_TARGETS_SENSOR_INFO_CONFIGS, query = "SELECT m FROM Common_SensorInfoConfig m " + XRack.QUERY_PART_WHERE_PARENT_GUID_NAME_TYPE_JOIN + " AND m.type IN :sensorTypes"),
		@NamedQuery(name = XRack.QUERY_SELECT_TARGETS_SENSOR_INFO_CONFIGS_FILTER_BY_SENSOR_TYPE, query = "SELECT m FROM Common_SensorInfoConfig m " + XRack.QUERY_PART_WHERE_PARENT_GUID_NAME_TYPE_JOIN + " AND m.type IN :sensorTypes"),

		@NamedQuery(name = XRack.QUERY_SELECT_TARGET_TYPES_IN_CONTAINERS, query = "SELECT DISTINCT tl.childTargetType FROM Common_TargetLocationInfoConfig tl" + " WHERE " + "tl.target.targetName IN :parentNames AND tl.target.targetType = :parentType"), })
public class XRack extends Rack
{

	private static final long serialVersionUID = 8982067405859845951L;

	public static final String QUERY_SELECT_RACK_ALL = "XRack.QUERY_SELECT_RACK_ALL";
	public static final String QUERY_SELECT_RACK_BY_NAME = "XRack.QUERY_SELECT_RACK_BY_NAME";
	public static final String QUERY_SELECT_RACK_BY_NAMES = "XRack.QUERY_SELECT_RACK_BY_NAMES";
	
	public static final String QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_CORR_ID_JOIN = "XRack.QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_CORR_ID_JOIN";
	public static final String QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_NAME_TYPE_JOIN = "XRack.QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_NAME_TYPE_JOIN";

	public static final String QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_CORR_ID_JOIN = "XRack.QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_CORR_ID_JOIN";
	public static final String QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_NAME_TYPE_JOIN = "XRack.QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_NAME_TYPE_JOIN";

	public static final String QUERY_SELECT_TARGETS_SENSOR_INFO_CONFIGS = "XRack.QUERY_SELECT_TARGETS_SENSOR_INFO_CONFIGS";
	public static final String QUERY_SELECT_TARGETS_SENSOR_INFO_CONFIGS_FILTER_BY_SENSOR_TYPE = "XRack.QUERY_SELECT_TARGETS_SENSOR_INFO_CONFIGS_FILTER_BY_SENSOR_TYPE";
	public static final String QUERY_SELECT_TARGET_TYPES_IN_CONTAINERS = "XRack.QUERY_SELECT_TARGET_TYPES_IN_CONTAINERS";
	
	// Starts with a comma so it adds tl and ci to the caller's FROM list. It matches children
	// whose location row has no child name by joining on correlation type, key and value, then
	// ties m to that child through entityGuid.
	protected static final String QUERY_PART_WHERE_PARENT_GUID_CORR_ID_JOIN = ", Common_TargetLocationInfoConfig tl, Common_CorrelationIdentifier ci WHERE tl.childTargetType = ci.cmTargetType AND tl.childCorrelationKey = ci.key AND tl.childCorrelationValue = ci.value AND tl.cmTargetName IN :containerNames AND tl.cmTargetType = :containerType AND m.target.entityGuid = ci.target.entityGuid AND tl.childTargetName IS NULL";
	// Also starts with a comma. Here children are matched directly by name and type, so m must
	// expose cmTargetName and cmTargetType. The sensor queries append their :sensorTypes filter
	// after this fragment.
	protected static final String QUERY_PART_WHERE_PARENT_GUID_NAME_TYPE_JOIN = ", Common_TargetLocationInfoConfig tl WHERE tl.childTargetName = m.cmTargetName AND tl.childTargetType = m.cmTargetType AND tl.cmTargetName IN :containerNames AND tl.cmTargetType = :containerType";

	// Every constant passes 42, so getTotalSlots returns 42 for each type.
	public static enum RackType
	{
		GENERIC(42), EXALOGIC(42), EXADATA(42), EXADATA_SL(42), SUPERCLUSTER(42), BIGDATA(42), OPCA(42), ZDLRA(42),
		EXADATA_STORAGE_EXPANSION(42), OPCM(42);

		private static final long serialVersionUID = 1L;

		private final int totalSlots;

		private RackType(int totalSlots)
		{
			this.totalSlots = totalSlots;
		}

		public int getTotalSlots()
		{
			return totalSlots;
		}

		// The constant name serves as the NLS id of the display name.
		public String getNlsId()
		{
			return name();
		}
	}

	public static enum RackSubType
	{
		UNDEFINED, FULL, HALF, QUARTER, EIGHTH;

		private static final long serialVersionUID = 1L;

		// The constant name serves as the NLS id of the display name.
		public String getNlsId()
		{
			return name();
		}
	}

	public static final int PDU_SLOTS_COUNT = 2;
	
	// JPA creates entity instances through a no-argument constructor, which may be protected.
	protected XRack()
	{

	}
	public static final String RACK_PHYSICAL_CLASS = "rack_slot";
	public static final String PDU_PHYSICAL_CLASS = "pdu";

	// Builds a new RackProperties on every call, so each call reparses the current target
	// properties and can throw if TotalSlots is not numeric.
	public RackProperties getRackProperties() {
		return new RackProperties(getTargetProperties());
	}

}
