/*
 * Package-private compile-time string constants hold the column names and JDBC SQL text for the
 * provisioning admin tables: boot servers, DHCP servers, default images, RPM repositories, network
 * configurations, IP ranges and reserved IPs, plus one query over OMS state. Each statement is
 * built by concatenating the column-name constants, so a SELECT list and the names a caller reads
 * from the ResultSet come from the same strings. Most GUID columns are compared through
 * hextoraw(?), so callers bind a hex string, while inserts let the database fill GUIDs with
 * SYS_GUID() and timestamps with SYSTIMESTAMP. Every field is a constant expression, so the
 * compiler inlines it into the classes that use it, and a change here means rebuilding those
 * classes.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

/**
 * SQL statements and column names for the admin database operations.
 * 
 */

public class AdminDatabaseConstants {

	// Column names

	static final String BOOT_GUID = "BOOT_GUID";

	static final String BOOT_HOST_NAME = "BOOT_HOST_NAME";

	static final String BOOT_CONFIG_DIR = "BOOT_CONFIG_DIR";

	static final String DHCP_GUID = "DHCP_GUID";

	static final String DHCP_HOST_NAME = "DHCP_HOST_NAME";

	static final String DHCP_CONFIG_DIR = "DHCP_CONFIG_DIR";

	static final String DEFAULT_GUID = "DEFAULT_GUID";

	static final String IP_ADDRESS_PREFIX = "IP_ADDRESS_PREFIX";

	static final String MAC_ADDRESS = "MAC_ADDRESS";

	static final String DEF_IMG_DESC = "DEF_IMG_DESC";

	/**
	 * The Java name differs from the column it selects: the value is CURRENT_ASN_GUID, the only
	 * column DEFAULT_IMG_GET_ASGNMNT_SQL returns.
	 */
	static final String ASSIGNMENT_GUID = "CURRENT_ASN_GUID";

	static final String RPM_GUID = "RPM_GUID";

	static final String RPM_NAME = "RPM_NAME";

	static final String RPM_DIR = "RPM_DIR";

	static final String NET_CONFIG_GUID = "NET_CONFIG_GUID";

	static final String NET_CONFIG_NAME = "NET_CONFIG_NAME";

	static final String NET_DOMAIN_NAME = "NET_DOMAIN_NAME";

	static final String NET_SUBNET_MASK = "NET_SUBNET_MASK";

	static final String NET_GATEWAY_ADDRS = "NET_GATEWAY_ADDRS";

	static final String NET_DNS_ADDRS = "NET_DNS_ADDRS";

	static final String IP_RANGE_GUID = "IP_RANGE_GUID";

	static final String IP_RANGE_FIRST = "IP_RANGE_FIRST";

	static final String IP_RANGE_LAST = "IP_RANGE_LAST";

	static final String IP_RANGE_COUNT = "IP_RANGE_COUNT";

	static final String IP_RANGE_NAME_PATTERN = "IP_RANGE_NAME_PATTERN";

	static final String IP_RANGE_START_VALUE = "IP_RANGE_START_VALUE";

	static final String IP_RANGE_STATE = "IP_RANGE_STATE";

	static final String IP_ADDR = "IP_ADDR";

	static final String IP_OWNER_URN = "IP_OWNER_URN";

	static final String HOSTNAME = "HOSTNAME";

	/**
	 * The network-configuration and IP-range statements use this constant, while the boot, DHCP,
	 * default-image and RPM statements write the same column name as a literal.
	 */
	static final String LAST_MODIFIED_TIME = "LAST_MODIFIED_TIME";

	// Boot Server

	static final String BOOT_SERVER_FIND_ALL_SQL = "SELECT " + BOOT_GUID
			+ ", " + BOOT_HOST_NAME + ", " + BOOT_CONFIG_DIR
			+ ",LAST_MODIFIED_TIME" + " from MGMT_PROV_BOOTSERVER";

	/**
	 * The GUID is bound as a hex string and turned into RAW by hextoraw before the comparison, so
	 * the caller passes the text form of the GUID, not bytes.
	 */
	static final String BOOT_SERVER_FIND_BY_GUID_SQL = "SELECT " + BOOT_GUID
			+ ", " + BOOT_HOST_NAME + ", " + BOOT_CONFIG_DIR
			+ ",LAST_MODIFIED_TIME" + " from MGMT_PROV_BOOTSERVER" + " where "
			+ BOOT_GUID + "=hextoraw(?)";

	/**
	 * Two binds, host name first and then config directory; a caller can use it to look up an
	 * existing row by its natural key, for example before or after an insert that does not return
	 * the generated GUID.
	 */
	static final String BOOT_SERVER_FIND_BY_HOST_DIR_SQL = "SELECT "
			+ BOOT_GUID + ", " + BOOT_HOST_NAME + ", " + BOOT_CONFIG_DIR
			+ ",LAST_MODIFIED_TIME" + " from MGMT_PROV_BOOTSERVER" + " where "
			+ BOOT_HOST_NAME + "=? and " + BOOT_CONFIG_DIR + "=?";

	/**
	 * Only host name and config directory are bound; the database supplies the GUID through
	 * SYS_GUID() and the timestamp through SYSTIMESTAMP, so the new GUID is known only by reading
	 * the row back.
	 */
	static final String BOOT_SERVER_CREATE_SQL = "INSERT into "
			+ "MGMT_PROV_BOOTSERVER (" + BOOT_GUID + ", " + BOOT_HOST_NAME
			+ ", " + BOOT_CONFIG_DIR + ", " + "LAST_MODIFIED_TIME" + ") "
			+ "values (SYS_GUID(),?,?," + "SYSTIMESTAMP" + ")";

	/**
	 * Binds in order: host name, config directory, then the hex GUID. LAST_MODIFIED_TIME is not in
	 * the SET list, so an update leaves it at its insert value.
	 */
	static final String BOOT_SERVER_UPDATE_SQL = "UPDATE MGMT_PROV_BOOTSERVER"
			+ " set " + BOOT_HOST_NAME + " = ?," + BOOT_CONFIG_DIR + " = ?"
			+ " where " + BOOT_GUID + " =hextoraw(?)";

	static final String BOOT_SERVER_DELETE_SQL = "DELETE from "
			+ "MGMT_PROV_BOOTSERVER " + " where " + BOOT_GUID
			+ " = hextoraw(?) ";

	// DHCP Server

	static final String DHCP_SERVER_FIND_ALL_SQL = "SELECT " + DHCP_GUID
			+ ", " + DHCP_HOST_NAME + ", " + DHCP_CONFIG_DIR
			+ ",LAST_MODIFIED_TIME" + " from MGMT_PROV_DHCPSERVER";

	/**
	 * Same shape as the boot-server lookup by GUID, against MGMT_PROV_DHCPSERVER.
	 */
	static final String DHCP_SERVER_FIND_BY_GUID_SQL = "SELECT " + DHCP_GUID
			+ ", " + DHCP_HOST_NAME + ", " + DHCP_CONFIG_DIR
			+ ",LAST_MODIFIED_TIME" + " from MGMT_PROV_DHCPSERVER" + " where "
			+ DHCP_GUID + "=hextoraw(?)";

	static final String DHCP_SERVER_FIND_BY_HOST_DIR_SQL = "SELECT "
			+ DHCP_GUID + ", " + DHCP_HOST_NAME + ", " + DHCP_CONFIG_DIR
			+ ",LAST_MODIFIED_TIME" + " from MGMT_PROV_DHCPSERVER" + " where "
			+ DHCP_HOST_NAME + "=? and " + DHCP_CONFIG_DIR + "=?";

	/**
	 * As with boot servers, the GUID and timestamp come from the database and only the host name
	 * and directory are bound.
	 */
	static final String DHCP_SERVER_CREATE_SQL = "INSERT into "
			+ "MGMT_PROV_DHCPSERVER (" + DHCP_GUID + ", " + DHCP_HOST_NAME
			+ ", " + DHCP_CONFIG_DIR + ", " + "LAST_MODIFIED_TIME" + ") "
			+ "values (SYS_GUID(),?,?," + "SYSTIMESTAMP" + ")";

	/**
	 * Three binds: host name, config directory, hex GUID; the timestamp is not refreshed.
	 */
	static final String DHCP_SERVER_UPDATE_SQL = "UPDATE MGMT_PROV_DHCPSERVER"
			+ " set " + DHCP_HOST_NAME + " = ?," + DHCP_CONFIG_DIR + " = ?"
			+ " where " + DHCP_GUID + " =hextoraw(?)";

	static final String DHCP_SERVER_DELETE_SQL = "DELETE from "
			+ "MGMT_PROV_DHCPSERVER " + " where " + DHCP_GUID
			+ " = hextoraw(?) ";

	// DEFAULT IMAGE

	static final String DEFAULT_IMG_FIND_ALL_SQL = "SELECT "
			+ DEFAULT_GUID + ", " + IP_ADDRESS_PREFIX + "," + MAC_ADDRESS
			+ ", " + DEF_IMG_DESC + ",LAST_MODIFIED_TIME"
			+ " from MGMT_PROV_DEFAULT_IMAGE";

	// Same as DEFAULT_IMG_FIND_ALL_SQL, ordered by IP_ADDRESS_PREFIX.
	static final String DEFAULT_IMG_FIND_ALL_SQL_ORDER_BY = "SELECT "
			+ DEFAULT_GUID + ", " + IP_ADDRESS_PREFIX + "," + MAC_ADDRESS
			+ ", " + DEF_IMG_DESC + ",LAST_MODIFIED_TIME"
			+ " from MGMT_PROV_DEFAULT_IMAGE ORDER BY " + IP_ADDRESS_PREFIX;

	/**
	 * Unlike the other tables, DEFAULT_GUID is compared to the bound value directly, with no
	 * hextoraw, so the bound value must already match the column's stored form.
	 */
	static final String DEFAULT_IMG_FIND_BY_GUID_SQL = "SELECT "
			+ DEFAULT_GUID + ", " + IP_ADDRESS_PREFIX + "," + MAC_ADDRESS
			+ ", " + DEF_IMG_DESC + ",LAST_MODIFIED_TIME"
			+ " from MGMT_PROV_DEFAULT_IMAGE" + " where " + DEFAULT_GUID
			+ "=?";

	/**
	 * Callable-statement escape syntax: the first ? is the function result, which a caller
	 * registers as an OUT parameter, and the next three are the inputs, making four parameter
	 * indexes in all.
	 */
	static final String DEFAULT_IMG_CREATE_SQL = "{ ? = call MGMT_PROVISION.INSERT_PROV_DEFAULT_IMG_TABLE( ?,?,? ) } ";

	/**
	 * Each default-image update changes a single column and takes two binds: the new value and
	 * then DEFAULT_GUID. None of them touches LAST_MODIFIED_TIME.
	 */
	static final String DEFAULT_IMG_UPDATE_IP_SQL = "UPDATE MGMT_PROV_DEFAULT_IMAGE"
			+ " set "
			+ IP_ADDRESS_PREFIX
			+ " = ?" + " where " + DEFAULT_GUID + " =?";

	static final String DEFAULT_IMG_UPDATE_MAC_SQL = "UPDATE MGMT_PROV_DEFAULT_IMAGE"
			+ " set " + MAC_ADDRESS + " = ?" + " where " + DEFAULT_GUID
			+ " =?";

	static final String DEFAULT_IMG_UPDATE_DEF_IMG_DESC_SQL = "UPDATE MGMT_PROV_DEFAULT_IMAGE"
			+ " set "
			+ DEF_IMG_DESC
			+ " = ?"
			+ " where "
			+ DEFAULT_GUID + " =?";

	static final String DEFAULT_IMG_DELETE_SQL = "DELETE from "
			+ "MGMT_PROV_DEFAULT_IMAGE " + " where " + DEFAULT_GUID + " = ? ";

	/**
	 * Four binds in column order: target GUID, target type, component URN, status.
	 */
	static final String DEFAULT_IMG_INSERT_STATUS_SQL = "INSERT into MGMT_PROV_TGT_STATUS "
			+ " (PROV_TGT_GUID,PROV_TARGET_TYPE,COMPONENT_URN,STATUS) values (?,?,?,?)";

	/**
	 * One bind, the target GUID; the result has the single column named by ASSIGNMENT_GUID, that
	 * is CURRENT_ASN_GUID.
	 */
	static final String DEFAULT_IMG_GET_ASGNMNT_SQL = "SELECT "
			+ ASSIGNMENT_GUID + " from MGMT_PROV_TGT_STATUS "
			+ "WHERE PROV_TGT_GUID = ?";

	// RPM Repository

	static final String RPM_FIND_ALL_SQL = "SELECT " + RPM_GUID + ", "
			+ RPM_NAME + ", " + RPM_DIR + ",LAST_MODIFIED_TIME"
			+ " from MGMT_PROV_RPM_REP";

	static final String RPM_FIND_BY_GUID_SQL = "SELECT " + RPM_GUID + ", "
			+ RPM_NAME + ", " + RPM_DIR + ",LAST_MODIFIED_TIME"
			+ " from MGMT_PROV_RPM_REP" + " where " + RPM_GUID
			+ "=hextoraw(?)";

	/**
	 * Binds the repository name and then the directory; like the server lookups, it can find a row
	 * whose GUID was generated by SYS_GUID().
	 */
	static final String RPM_FIND_BY_NAME_DIR_SQL = "SELECT " + RPM_GUID + ", "
			+ RPM_NAME + ", " + RPM_DIR + ",LAST_MODIFIED_TIME"
			+ " from MGMT_PROV_RPM_REP" + " where " + RPM_NAME + "=? and "
			+ RPM_DIR + "=?";

	static final String RPM_CREATE_SQL = "INSERT into "
			+ "MGMT_PROV_RPM_REP " + " (" + RPM_GUID + ", " + RPM_NAME + ", "
			+ RPM_DIR + ", " + "LAST_MODIFIED_TIME" + ") "
			+ "values (SYS_GUID(),?,?," + "SYSTIMESTAMP" + ")";

	/**
	 * Binds name, directory, hex GUID; the timestamp is left unchanged.
	 */
	static final String RPM_UPDATE_SQL = "UPDATE MGMT_PROV_RPM_REP"
			+ " set " + RPM_NAME + " = ?," + RPM_DIR + " = ?" + " where "
			+ RPM_GUID + " =hextoraw(?)";

	static final String RPM_DELETE_SQL = "DELETE from "
			+ "MGMT_PROV_RPM_REP " + " where " + RPM_GUID + " = hextoraw(?) ";

	// Network Configurations

	static final String NETWORK_CONFIGURATION_FIND_ALL_SQL = "select "
			+ NET_CONFIG_GUID + ", " + LAST_MODIFIED_TIME + ", "
			+ NET_CONFIG_NAME + "," + "" + NET_DOMAIN_NAME + ", "
			+ NET_SUBNET_MASK + ", " + NET_GATEWAY_ADDRS + "," + ""
			+ NET_DNS_ADDRS + " from MGMT_PROV_NET_CONFIG";

	/**
	 * Column order in the SELECT is GUID, timestamp, name, domain, mask, gateways, DNS, and
	 * positional readers must follow that order.
	 */
	static final String NETWORK_CONFIGURATION_FIND_BY_GUID_SQL = "select "
			+ NET_CONFIG_GUID + ", " + LAST_MODIFIED_TIME + ", "
			+ NET_CONFIG_NAME + "," + "" + NET_DOMAIN_NAME + ", "
			+ NET_SUBNET_MASK + ", " + NET_GATEWAY_ADDRS + "," + ""
			+ NET_DNS_ADDRS + " from MGMT_PROV_NET_CONFIG" + " where "
			+ NET_CONFIG_GUID + "=hextoraw(?)";

	/**
	 * Three binds: configuration name, domain name, subnet mask. A row must match all three.
	 */
	static final String NETWORK_CONFIGURATION_FIND_BY_NAME_SQL = "select "
			+ NET_CONFIG_GUID + ", " + LAST_MODIFIED_TIME + ", "
			+ NET_CONFIG_NAME + "," + "" + NET_DOMAIN_NAME + ", "
			+ NET_SUBNET_MASK + ", " + NET_GATEWAY_ADDRS + "," + ""
			+ NET_DNS_ADDRS + " from MGMT_PROV_NET_CONFIG" + " where "
			+ NET_CONFIG_NAME + " = ? " + "AND " + NET_DOMAIN_NAME + " = ? "
			+ "AND " + NET_SUBNET_MASK + " = ?";

	/**
	 * Five binds, from name through DNS addresses; GUID and timestamp are filled in by the
	 * database.
	 */
	static final String NETWORK_CONFIGURATION_CREATE_SQL = "insert into "
			+ "MGMT_PROV_NET_CONFIG " + " (" + NET_CONFIG_GUID + ", "
			+ LAST_MODIFIED_TIME + ", " + NET_CONFIG_NAME + ", " + " "
			+ NET_DOMAIN_NAME + ", " + NET_SUBNET_MASK + ", "
			+ NET_GATEWAY_ADDRS + "," + "  " + NET_DNS_ADDRS + ") "
			+ " values (SYS_GUID(), SYSTIMESTAMP, ?, ?, ?, ?, ?)";

	/**
	 * Unlike the boot, DHCP and RPM updates, this one refreshes LAST_MODIFIED_TIME. It takes six
	 * binds: name, domain, mask, gateways, DNS, then the hex GUID.
	 */
	static final String NETWORK_CONFIGURATION_UPDATE_SQL = "update MGMT_PROV_NET_CONFIG"
			+ " set  "
			+ LAST_MODIFIED_TIME
			+ " = "
			+ "SYSTIMESTAMP,"
			+ "  "
			+ NET_CONFIG_NAME
			+ " = ?, "
			+ " "
			+ NET_DOMAIN_NAME
			+ " = ?,  "
			+ NET_SUBNET_MASK
			+ " = ?,  "
			+ NET_GATEWAY_ADDRS
			+ " = ?,"
			+ "  "
			+ NET_DNS_ADDRS
			+ " = ? " + " where " + NET_CONFIG_GUID + " = hextoraw(?)";

	static final String NETWORK_CONFIGURATION_DELETE_SQL = "delete from MGMT_PROV_NET_CONFIG "
			+ ""
			+ " where "
			+ NET_CONFIG_GUID
			+ " = "
			+ "hextoraw(?) ";

	// IP Range configuration and management

	static final String IP_RANGE_FIND_ALL_SQL = "select " + IP_RANGE_GUID
			+ ", " + LAST_MODIFIED_TIME + ", " + IP_RANGE_FIRST + ", "
			+ IP_RANGE_LAST + ", " + IP_RANGE_COUNT + ", "
			+ IP_RANGE_NAME_PATTERN + ", " + IP_RANGE_START_VALUE + ", "
			+ IP_RANGE_STATE + ", " + NET_CONFIG_GUID
			+ " from MGMT_PROV_IP_RANGE";

	static final String IP_RANGE_FIND_BY_GUID_SQL = "select " + IP_RANGE_GUID
			+ ", " + LAST_MODIFIED_TIME + ", " + IP_RANGE_FIRST + ", "
			+ IP_RANGE_LAST + ", " + IP_RANGE_COUNT + ", "
			+ IP_RANGE_NAME_PATTERN + ", " + IP_RANGE_START_VALUE + ", "
			+ IP_RANGE_STATE + ", " + NET_CONFIG_GUID
			+ " from MGMT_PROV_IP_RANGE" + " where " + IP_RANGE_GUID
			+ "=hextoraw(?)";

	/**
	 * Returns every range attached to one network configuration, bound as a hex GUID.
	 */
	static final String IP_RANGE_FIND_BY_NET_CONFIG_GUID_SQL = "select "
			+ IP_RANGE_GUID + ", " + LAST_MODIFIED_TIME + ", "
			+ IP_RANGE_FIRST + ", " + IP_RANGE_LAST + ", " + IP_RANGE_COUNT
			+ ", " + IP_RANGE_NAME_PATTERN + ", " + IP_RANGE_START_VALUE
			+ ", " + IP_RANGE_STATE + ", " + NET_CONFIG_GUID
			+ " from MGMT_PROV_IP_RANGE" + " where " + NET_CONFIG_GUID
			+ "=hextoraw(?)";

	/**
	 * The negated form of the lookup above: it returns ranges of every other network
	 * configuration. Rows with a NULL NET_CONFIG_GUID do not satisfy the <> test.
	 */
	static final String IP_RANGE_FIND_OTHERS_BY_NET_CONFIG_GUID_SQL = "select "
			+ IP_RANGE_GUID
			+ ", "
			+ LAST_MODIFIED_TIME
			+ ", "
			+ IP_RANGE_FIRST
			+ ", "
			+ IP_RANGE_LAST
			+ ", "
			+ IP_RANGE_COUNT
			+ ", "
			+ IP_RANGE_NAME_PATTERN
			+ ", "
			+ IP_RANGE_START_VALUE
			+ ", "
			+ IP_RANGE_STATE
			+ ", "
			+ NET_CONFIG_GUID
			+ " from MGMT_PROV_IP_RANGE"
			+ " where "
			+ NET_CONFIG_GUID + "<>hextoraw(?)";

	/**
	 * Two binds, first address then last address, both compared as bound.
	 */
	static final String IP_RANGE_FIND_BY_ADDRS_SQL = "select " + IP_RANGE_GUID
			+ ", " + LAST_MODIFIED_TIME + ", " + IP_RANGE_FIRST + ", "
			+ IP_RANGE_LAST + ", " + IP_RANGE_COUNT + ", "
			+ IP_RANGE_NAME_PATTERN + ", " + IP_RANGE_START_VALUE + ", "
			+ IP_RANGE_STATE + ", " + NET_CONFIG_GUID
			+ " from MGMT_PROV_IP_RANGE" + " where " + IP_RANGE_FIRST
			+ " = ? " + "AND " + IP_RANGE_LAST + " = ?";

	/**
	 * Two binds: the hex network-configuration GUID, then the state value.
	 */
	static final String IP_RANGE_FIND_BY_GUID_AND_STATE_SQL = "select "
			+ IP_RANGE_GUID + ", " + LAST_MODIFIED_TIME + ", "
			+ IP_RANGE_FIRST + ", " + IP_RANGE_LAST + ", " + IP_RANGE_COUNT
			+ ", " + IP_RANGE_NAME_PATTERN + ", " + IP_RANGE_START_VALUE
			+ ", " + IP_RANGE_STATE + ", " + NET_CONFIG_GUID
			+ " from MGMT_PROV_IP_RANGE" + " where " + NET_CONFIG_GUID
			+ " = " + "hextoraw(?) " + "AND " + IP_RANGE_STATE + " = ?";

	/**
	 * Seven binds, first address through network-configuration GUID. That last GUID is bound
	 * without hextoraw, unlike the lookups that filter on the same column.
	 */
	static final String IP_RANGE_CREATE_SQL = "insert into "
			+ "MGMT_PROV_IP_RANGE " + " (" + IP_RANGE_GUID + ", "
			+ LAST_MODIFIED_TIME + ", " + IP_RANGE_FIRST + ",  "
			+ IP_RANGE_LAST + ", " + IP_RANGE_COUNT + ", "
			+ IP_RANGE_NAME_PATTERN + ",  " + IP_RANGE_START_VALUE + ", "
			+ IP_RANGE_STATE + ", " + NET_CONFIG_GUID + ") "
			+ " values (SYS_GUID(), SYSTIMESTAMP, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Seven binds: six values in SET order, from first address to state, then the hex range GUID;
	 * the timestamp is refreshed on the server.
	 */
	static final String IP_RANGE_UPDATE_SQL = "update MGMT_PROV_IP_RANGE "
			+ "set  " + LAST_MODIFIED_TIME + " = SYSTIMESTAMP, " + " "
			+ IP_RANGE_FIRST + " = ?,  " + IP_RANGE_LAST + " = ?,  "
			+ IP_RANGE_COUNT + " = ?,  " + IP_RANGE_NAME_PATTERN + " = ?,  "
			+ IP_RANGE_START_VALUE + " = ?,  " + IP_RANGE_STATE
			+ " = ?  where " + IP_RANGE_GUID + " = hextoraw(?)";

	/**
	 * Two binds, new state then hex range GUID; it changes the state without rewriting the other
	 * range columns.
	 */
	static final String IP_RANGE_UPDATE_STATE_SQL = "update MGMT_PROV_IP_RANGE "
			+ "set  "
			+ LAST_MODIFIED_TIME
			+ " = SYSTIMESTAMP, "
			+ " "
			+ IP_RANGE_STATE + " = ?  where " + IP_RANGE_GUID + " = hextoraw(?)";

	static final String IP_RANGE_DELETE_SQL = "delete from MGMT_PROV_IP_RANGE "
			+ "" + " where " + IP_RANGE_GUID + " = " + "hextoraw(?) ";

	// IP reserved queries

	static final String IP_RESERVED_FIND_ALL_SQL = "select " + IP_ADDR + ", "
			+ IP_OWNER_URN + ", " + IP_RANGE_GUID + ", " + HOSTNAME + ", "
			+ NET_CONFIG_GUID + "  " + "from MGMT_PROV_IP_RESERVED ";

	/**
	 * Reserved-address lookups return the same five columns in the same order; only the WHERE
	 * clause differs.
	 */
	static final String IP_RESERVED_FIND_BY_NET_CONFIG_GUID_SQL = "select "
			+ IP_ADDR + ", " + IP_OWNER_URN + ", " + IP_RANGE_GUID + ", "
			+ HOSTNAME + ", " + NET_CONFIG_GUID + "  "
			+ "from MGMT_PROV_IP_RESERVED  " + "where " + NET_CONFIG_GUID
			+ " = hextoraw(?)";

	/**
	 * Matches the address exactly as bound, so the string form must match the stored one.
	 */
	static final String IP_RESERVED_FIND_BY_IP_ADDR_SQL = "select " + IP_ADDR
			+ ", " + IP_OWNER_URN + ", " + IP_RANGE_GUID + ", " + HOSTNAME
			+ ", " + NET_CONFIG_GUID + "  from MGMT_PROV_IP_RESERVED  "
			+ "where " + IP_ADDR + " = ?";

	static final String IP_RESERVED_FIND_BY_IP_RANGE_GUID_SQL = "select "
			+ IP_ADDR + ", " + IP_OWNER_URN + ", " + IP_RANGE_GUID + ", "
			+ HOSTNAME + ", " + NET_CONFIG_GUID + "  "
			+ "from MGMT_PROV_IP_RESERVED  " + "where " + IP_RANGE_GUID
			+ " = hextoraw(?)";

	/**
	 * The filter is on HOSTNAME, so the bound value is a plain host name.
	 */
	static final String IP_RESERVED_FIND_BY_HOSTNAME_SQL = "select "
			+ IP_ADDR + ", " + IP_OWNER_URN + ", " + IP_RANGE_GUID + ", "
			+ HOSTNAME + ", " + NET_CONFIG_GUID + "  "
			+ "from MGMT_PROV_IP_RESERVED  " + "where " + HOSTNAME
			+ " = ?";

	/**
	 * Five binds; the third and fifth, the range GUID and the network-configuration GUID, are
	 * passed as hex strings and converted by hextoraw.
	 */
	static final String IP_RESERVED_CREATE_SQL = "insert into "
			+ "MGMT_PROV_IP_RESERVED " + " (" + IP_ADDR + ", " + IP_OWNER_URN
			+ ", " + IP_RANGE_GUID + ", " + HOSTNAME + ", " + NET_CONFIG_GUID
			+ ") " + " values " + "(?, ?, hextoraw(?), ?, hextoraw(?))";

	/**
	 * Removes one reservation by its address.
	 */
	static final String IP_RESERVED_DELETE_SQL = "delete from "
			+ "MGMT_PROV_IP_RESERVED  " + "where " + IP_ADDR + " = ? ";

	/**
	 * Removes every reservation held by one owner URN in a single statement.
	 */
	static final String IP_RESERVED_DELETE_OWNER_SQL = "delete from "
			+ "MGMT_PROV_IP_RESERVED  " + "where " + IP_OWNER_URN + " = ? ";

	/**
	 * Joins OMS state to agent targets by host name and to current availability by target GUID.
	 * decode maps 'UP' to 'OMSUP' and 'DOWN' to 'OMSDOWN'; any other status comes back NULL.
	 */
	static final String FIND_MULTIPLE_OMS = "select t.host_name, t.emd_url, "
			+ "ca.current_status, "
			+ "decode(os.status, 'UP', 'OMSUP', 'DOWN', 'OMSDOWN') as status "
			+ "from mgmt_oms_states os, mgmt_current_availability ca, "
			+ "mgmt_targets t "
			+ "where os.host_name = t.host_name and t.target_type = 'oracle_emd' and "
			+ "t.target_guid = ca.target_guid";

	/**
	 * Result-set label for t.host_name in FIND_MULTIPLE_OMS; unquoted Oracle identifiers come back
	 * uppercase, hence HOST_NAME.
	 */
	static final String OMS_NAME = "HOST_NAME";

	static final String EMD_URL = "EMD_URL";

	/**
	 * Label of ca.current_status in FIND_MULTIPLE_OMS; it is separate from the decoded column
	 * aliased STATUS.
	 */
	static final String EMD_STATUS = "CURRENT_STATUS";

	/**
	 * Two-character separator string for joining or splitting several address values held in one
	 * column value.
	 */
	static final String NET_CONFIG_ADDRS_SEP = "$$";

	private static final String NET_RANGE_INACTIVE_STATE = "inactive";

	private static final String NET_RANGE_READY_STATE = "ready";

	private static final String NET_RANGE_IN_USE_STATE = "in-use";


}
