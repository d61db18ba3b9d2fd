package oracle.sysman.vt.olvintegration.pojo.api;

import oracle.sysman.vt.olvintegration.pojo.beans.sync.OlvMgrSnapshot;

/**
 * The interface which should be implemented by the ManagerImpl class
 *
 */
public interface SyncManager extends IntegrationManager {


	//Event table indexes
	final int NUM_EVENT_COLUMNS = 6;
	/**
	 * Column positions in each row returned by getOlvMgrEvents; each row holds NUM_EVENT_COLUMNS
	 * entries.
	 */
	final static int INDEX_EVENT_ID       		= 0;
	final static int INDEX_EVENT_TYPE  			= 1;
	final static int INDEX_EVENT_NAME  			= 2;
	final static int INDEX_OBJECT_NAME 			= 3;
	final static int INDEX_OBJECT_TYPE 			= 4;
	final static int INDEX_OBJECT_UUID 			= 5;

	//Datacenter related events
	final public static String CREATE_DATACENTER_EVENT="950";
	/**
	 * Event type codes are kept as strings so that they can be compared directly with the event
	 * table cells.
	 */
	final public static String UPDATE_DATACENTER_EVENT="952";
	final public static String DELETE_DATACENTER_EVENT="954";

	//Cluster related events
	final public static String CREATE_CLUSTER_EVENT="809";
	final public static String UPDATE_CLUSTER_EVENT="811";
	final public static String DELETE_CLUSTER_EVENT="813";

	//Server related events
	final public static String CREATE_SERVER_EVENT="42";
	final public static String UPDATE_SERVER_EVENT="43";
	final public static String DELETE_SERVER_EVENT="44";

	//Virtual Machine related events
	final public static String CREATE_VM_EVENT="34";
	final public static String UPDATE_VM_EVENT="35";
	final public static String DELETE_VM_EVENT="113";

	/**
	 * Generic actions that the numeric event codes above are grouped into.
	 */
	final public static String CREATE_EVENT="CREATE"; //Used to denote a create event
	final public static String UPDATE_EVENT="UPDATE"; //Used to denote a update event
	final public static String DELETE_EVENT="DELETE"; //Used to denote a delete event

	/**
	 * Used in the service lookup key; changing it breaks the existing map entries.
	 */
	final public static String MANAGER_ID   = "SyncManager";
	/**
	 * Paired begin and end markers surround values in text output, so the UUID, version and main
	 * output can be read from between them.
	 */
	final static public String OLV_MGR_UUID_BEGIN = "OLV_MGR_UUID_BEGIN";
	final static public String OLV_MGR_UUID_END   = "OLV_MGR_UUID_END";
	final static public String OLV_MGR_VER_BEGIN  = "OLV_MGR_VER_BEGIN";
	final static public String OLV_MGR_VER_END    = "OLV_MGR_VER_END";
	final static public String OUTPUT_MARKER_BEGIN = "OUTPUT_MARKER_BEGIN";
	final static public String OUTPUT_MARKER_END = "OUTPUT_MARKER_END";

	/**
	 * Gets the snapshot of the OLV Manager.
	 * @return OlvMgrSnapshot of the Manager
	 */
	public OlvMgrSnapshot getOlvMgrSnapshot() throws EMOLVCommunicationServiceException;

	/**
	 * Returns a list of OLV events
	 * @param maxEvents
	 */
	public String[][] getOlvMgrEvents(int maxEvents) throws EMOLVCommunicationServiceException;

	/**
	 * Returns the UUID on the OLVM Server
	 */
	public String getOlvMgrUuid() throws EMOLVCommunicationServiceException;

	/**
	 * Returns the Version of the Manager.
	 */
	public String getOlvMgrVersion() throws EMOLVCommunicationServiceException;
}//eof interface
