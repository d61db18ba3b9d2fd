/*
 * Stores and reads hardware-server provisioning records over JDBC. It creates a record through a
 * stored function, finds a server either by guid or by the best hostname and MAC-address match,
 * and updates the hardware and status tables. It also runs counted, paged searches. Reads fill a
 * ProvisionHWStateDTO in two steps: populateProvisionHWStateDTO copies the row's columns, then
 * setProvisionStatus adds the assignment status. Search and count SQL is built as text by walking
 * ALL_SEARCH_CRITERIA in order, where each criterion may append one WHERE or AND clause. Every
 * method takes its connection from getConnection and closes its own statements and result sets in
 * finally, but never the connection.
 */
package oracle.sysman.emgc.provision.impl.hardware.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.CpuPlatformType;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareServerState;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetPurposeType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentURNFactory;
import oracle.sysman.emgc.provision.impl.hardware.HardwareImplRsrc;
import oracle.sysman.emgc.provision.impl.hardware.HardwareServerURN;
import oracle.sysman.emgc.provision.impl.hardware.HardwareURNFactory;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionHWStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetSearchResultsImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetSummaryImpl;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Relies on BaseDAO for getConnection, the s_log logger and the _context field. The only fields
 * declared here are static final SQL text, column labels and search criteria.
 */
public class ProvisionHWStatusDAO extends BaseDAO {

private static final String NAMEPATTERN  = "NAMEPATTERN";
private static final String PROVISION_STATUS    = "PROVISION_STATUS";

/**
 * Oracle call syntax with one VARCHAR return value (the new hardware guid) and eleven inputs in
 * this order: target status, hostname, four MAC addresses, four interface names, and target type.
 * createHardwareServer binds them as parameters 2 to 12.
 */
private static final String   CREATE_SQL = "{ ? = call MGMT_PROVISION.insert_provision_hw_table( ? , ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) }";

/**
 * Appended to every lookup query and to the search query, but not to the count query. The fixed
 * NAME, HOSTNAME order decides which row wins a score tie in findHardwareServer and which rows
 * fall on each search page.
 */
private static final String ORDER_SQL  =
  " ORDER BY NAME, HOSTNAME";

/**
 * Used when exactly one MAC address is given. It has two placeholders, the hostname and then the
 * single address compared only against MAC_ADDRESS1.
 */
private static final String FIND_TOTAL_1_MAC_ADDRESSES_SQL  =
   "SELECT HW_GUID, NAME, DESCRIPTION, HOSTNAME, NEW_HOSTNAME, " +
   " STATUS, CURRENT_ASN_GUID, LAST_SUC_ASN_GUID, COMPONENT_URN, NETWORK_URN, " +
   " SERIAL_NUMBER, RF_ID, PURPOSE, " +
   " MAC_ADDRESS1, MAC_ADDRESS2, MAC_ADDRESS3, MAC_ADDRESS4, " +
   " INTERFACE_NAME1, INTERFACE_NAME2, INTERFACE_NAME3, INTERFACE_NAME4 " +
   " FROM MGMT_PROVISION_HARDWARE_STATUS " +
   " WHERE HOSTNAME = ? or MAC_ADDRESS1 = ? " + ORDER_SQL;

/**
 * For n addresses the query compares each of the first n MAC columns against all n supplied
 * values, so it needs 1 + n*n placeholders. With n = 2 that is 1 + 4 = 5.
 */
private static final String FIND_TOTAL_2_MAC_ADDRESSES_SQL  =
 "SELECT HW_GUID, NAME, DESCRIPTION, HOSTNAME, NEW_HOSTNAME, " +
 " STATUS, CURRENT_ASN_GUID, LAST_SUC_ASN_GUID, COMPONENT_URN, NETWORK_URN, " +
 " SERIAL_NUMBER, RF_ID, PURPOSE, " +
 " MAC_ADDRESS1, MAC_ADDRESS2, MAC_ADDRESS3, MAC_ADDRESS4, " +
 " INTERFACE_NAME1, INTERFACE_NAME2, INTERFACE_NAME3, INTERFACE_NAME4 " +
 " FROM MGMT_PROVISION_HARDWARE_STATUS " +
 " WHERE HOSTNAME = ? OR MAC_ADDRESS1 IN (?, ?) OR " +
 " MAC_ADDRESS2 IN (?, ?) " + ORDER_SQL;

/**
 * Three addresses: 1 + 3*3 = 10 placeholders, with MAC_ADDRESS1 to MAC_ADDRESS3 each tested
 * against all three values.
 */
private static final String FIND_TOTAL_3_MAC_ADDRESSES_SQL  =
   "SELECT HW_GUID, NAME, DESCRIPTION, HOSTNAME, NEW_HOSTNAME, " +
    " STATUS, CURRENT_ASN_GUID, LAST_SUC_ASN_GUID, COMPONENT_URN, NETWORK_URN, " +
    " SERIAL_NUMBER, RF_ID, PURPOSE, " +
    " MAC_ADDRESS1, MAC_ADDRESS2, MAC_ADDRESS3, MAC_ADDRESS4, " +
    " INTERFACE_NAME1, INTERFACE_NAME2, INTERFACE_NAME3, INTERFACE_NAME4 " +
    " FROM MGMT_PROVISION_HARDWARE_STATUS " +
    " WHERE HOSTNAME = ? OR MAC_ADDRESS1 IN (?, ?, ?) OR " +
    " MAC_ADDRESS2 IN (?, ?, ?) OR MAC_ADDRESS3 IN (?, ?, ?) " + ORDER_SQL;

/**
 * Four addresses: 1 + 4*4 = 17 placeholders covering all four MAC columns. findHardwareServer also
 * selects this query when more than four addresses are passed, after capping the count at four.
 */
private static final String FIND_TOTAL_4_MAC_ADDRESSES_SQL  =
"SELECT HW_GUID, NAME, DESCRIPTION, HOSTNAME, NEW_HOSTNAME, " +
" STATUS, CURRENT_ASN_GUID, LAST_SUC_ASN_GUID, COMPONENT_URN, NETWORK_URN, " +
" SERIAL_NUMBER, RF_ID, PURPOSE, " +
" MAC_ADDRESS1, MAC_ADDRESS2, MAC_ADDRESS3, MAC_ADDRESS4, " +
" INTERFACE_NAME1, INTERFACE_NAME2, INTERFACE_NAME3, INTERFACE_NAME4 " +
" FROM MGMT_PROVISION_HARDWARE_STATUS " +
" WHERE HOSTNAME = ? OR MAC_ADDRESS1 IN (?, ?, ?, ?) OR " +
" MAC_ADDRESS2 IN (?, ?, ?, ?) OR MAC_ADDRESS3 IN (?, ?, ?, ?) " +
" OR MAC_ADDRESS4 IN (?, ?, ?, ?) " + ORDER_SQL;

 /**
  * Looks up one hardware server by guid, using the same column list as the MAC queries so that
  * populateProvisionHWStateDTO can read either result. The caller reads only the first row
  * returned.
  */
 private static final String FIND_HW_URN_SQL =
 "SELECT HW_GUID, NAME, DESCRIPTION, HOSTNAME, NEW_HOSTNAME, " +
 " STATUS, CURRENT_ASN_GUID, LAST_SUC_ASN_GUID, COMPONENT_URN, NETWORK_URN, " +
 " SERIAL_NUMBER, RF_ID, PURPOSE, " +
 " MAC_ADDRESS1, MAC_ADDRESS2, MAC_ADDRESS3, MAC_ADDRESS4, " +
 " INTERFACE_NAME1, INTERFACE_NAME2, INTERFACE_NAME3, INTERFACE_NAME4 " +
 " FROM MGMT_PROVISION_HARDWARE_STATUS " +
 " WHERE HW_GUID = ? " + ORDER_SQL;


/**
 * Reads go through MGMT_PROVISION_HARDWARE_STATUS, while writes are split between
 * MGMT_PROV_HARDWARE (this statement) and MGMT_PROV_TGT_STATUS. There are fifteen placeholders,
 * and the guid in the WHERE clause is bound last, at index 15.
 */
private static final String UPDATE_HARDWARESERVERTABLE_ONLY_SQL =
   "UPDATE MGMT_PROV_HARDWARE SET " +
   " NAME = ?, DESCRIPTION = ?, " +
   " HOSTNAME = ?, NEW_HOSTNAME = ?, " +
   " MAC_ADDRESS1 = ?, MAC_ADDRESS2 = ?, " +
   " MAC_ADDRESS3 = ?, MAC_ADDRESS4 = ?, INTERFACE_NAME1 = ?, " +
   " INTERFACE_NAME2 = ?, INTERFACE_NAME3 = ?, INTERFACE_NAME4 = ?, " +
   " RF_ID = ?, PURPOSE = ? " +
   " WHERE HW_GUID = ? ";

/**
 * Used for every status change other than a successful provisioning. It has six placeholders and
 * leaves LAST_SUC_ASN_GUID untouched.
 */
private static final String UPDATE_STATUSTABLE_ONLY_SQL =
   "UPDATE MGMT_PROV_TGT_STATUS SET STATUS = ?, " +
   " CURRENT_ASN_GUID = ?, COMPONENT_URN = ?, NETWORK_URN = ? " +
   " WHERE PROV_TGT_GUID = ? and PROV_TARGET_TYPE = ?";

/**
 * Same as UPDATE_STATUSTABLE_ONLY_SQL but also writes LAST_SUC_ASN_GUID, which makes seven
 * placeholders with the last-success guid bound before the current one.
 */
private static final String UPDATE_STATUSTABLE_ON_SUCCESS_SQL =
   "UPDATE MGMT_PROV_TGT_STATUS SET STATUS = ?, " +
   " LAST_SUC_ASN_GUID = ?, CURRENT_ASN_GUID = ?, COMPONENT_URN = ?, NETWORK_URN = ? " +
   " WHERE PROV_TGT_GUID = ? and PROV_TARGET_TYPE = ?";

/**
 * Per-assignment status row, keyed by both the hardware guid and the assignment guid.
 * updateHwServerStatus writes it after the target status table.
 */
private static final String UPDATE_ASNTARGETS_STATUS_SQL =
   "UPDATE MGMT_PROV_ASN_TARGETS SET STATUS = ? " +
   " WHERE PROV_TGT_GUID = ? AND ASSIGNMENT_GUID = ?";

/**
 * Narrower update used by updateHwServer. It changes only name, description, RF id and purpose,
 * leaving hostnames, MACs and interface names as they are.
 */
private static final String UPDATE_HARDWARESERVERSTATE_HARDWARE_SQL =
   "UPDATE MGMT_PROV_HARDWARE SET " +
   " NAME = ?, DESCRIPTION = ?, " +
   " RF_ID = ?, PURPOSE = ? " +
   " WHERE HW_GUID = ? ";


/**
 * Has no WHERE clause of its own; generateSearchSql appends the criteria clauses and then
 * ORDER_SQL. The criteria refer to further view columns such as CPU_COUNT, FREQ, MEM and
 * SYSTEM_CONFIG.
 */
private static final String SEARCH_SQL =
   "SELECT HW_GUID, NAME, HOSTNAME, STATUS, PROV_STATUS, " +
   " COMPONENT_URN, NETWORK_URN, CURRENT_ASN_GUID, " +
   " SERIAL_NUMBER FROM MGMT_PROVISION_ASN_HW_SEARCH2 ";

/**
 * Runs against the same view with the same appended criteria, so the count matches the search's
 * filter.
 */
private static final String COUNT_SEARCH_SQL =
   "SELECT COUNT(*) FROM MGMT_PROVISION_ASN_HW_SEARCH2 ";

/**
 * Reads the per-assignment status for one server and assignment pair. getProvisionStatus returns
 * null when no row exists.
 */
private static final String GET_PROV_STATUS_SQL =
   "SELECT STATUS " +
   " FROM MGMT_PROV_ASN_TARGETS " +
   " WHERE PROV_TGT_GUID = ? AND ASSIGNMENT_GUID = ?";

/**
 * Column labels passed to ResultSet.getString by name, so they must match the selected column
 * names exactly.
 */
private static final String HW_GUID = "HW_GUID";
private static final String PROV_TGT_GUID  = "PROV_TGT_GUID";
private static final String NAME = "NAME";
private static final String DESCRIPTION = "DESCRIPTION";
private static final String HOSTNAME = "HOSTNAME";
private static final String NEW_HOSTNAME = "NEW_HOSTNAME";
/**
 * STATUS_KEY and PROV_STATUS both name the STATUS column. PROV_ASN_STATUS reads the separate
 * PROV_STATUS column that only the search view returns.
 */
private static final String STATUS_KEY   = "STATUS";
private static final String PROV_ASN_STATUS   = "PROV_STATUS";
private static final String CURRENT_ASN_GUID = "CURRENT_ASN_GUID";
private static final String LAST_SUC_ASN_GUID = "LAST_SUC_ASN_GUID";
private static final String MAC_ADDRESS1 = "MAC_ADDRESS1";
private static final String MAC_ADDRESS2 = "MAC_ADDRESS2";
private static final String MAC_ADDRESS3 = "MAC_ADDRESS3";
private static final String MAC_ADDRESS4 = "MAC_ADDRESS4";
private static final String INTERFACE_NAME1 = "INTERFACE_NAME1";
private static final String INTERFACE_NAME2 = "INTERFACE_NAME2";
private static final String INTERFACE_NAME3 = "INTERFACE_NAME3";
private static final String INTERFACE_NAME4 = "INTERFACE_NAME4";
private static final String SERIAL_NUMBER = "SERIAL_NUMBER";
private static final String RF_ID = "RF_ID";
private static final String NETWORK = "NETWORK_URN";
private static final String COMPONENT = "COMPONENT_URN";
private static final String PURPOSE = "PURPOSE";
private static final String PROV_STATUS = "STATUS";


/**
 * Keeps the provisioning context in the inherited _context field. Creating the DAO does no
 * database work.
 */
public ProvisionHWStatusDAO(ProvisionContext context)
{
  if (s_log.isInfoEnabled()) s_log.info("inside ProvisionHWStatusDAO class");
  _context = context;
}

/**
 * Inserts a new server in INITIAL status through the stored function and returns a DTO built from
 * the arguments rather than re-read from the database. Null arguments are rejected before any SQL
 * runs.
 */
public ProvisionHWStateDTO createHardwareServer(String hostname,
            String[] macAddresses, String[] interfaceNames)
throws HardwareException{
if (s_log.isInfoEnabled()) s_log.info("ProvisionHWStatusDAO: inside createHardwareServer");
CallableStatement cstmt = null;

if(null == hostname)
{
  throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] { "HostName"} );
}
if(null == macAddresses)
{
  throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] { "MacAddresses"} );
}
if(null == interfaceNames)
{
  throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] { "InterfaceNames"} );
}
String macAddr1 = null;
String macAddr2 = null;
String macAddr3 = null;
String macAddr4 = null;
String interfaceName1 = null;
String interfaceName2 = null;
String interfaceName3 = null;
String interfaceName4 = null;

try
{
  // Pairs each MAC with the interface name at the same index. Only the first four pairs reach the
  // database. An interfaceNames array shorter than macAddresses throws
  // ArrayIndexOutOfBoundsException, which is rethrown as HardwareException. An empty macAddresses
  // array leaves all eight values null.
  if(macAddresses.length > 0)
  {
    macAddr1 = macAddresses[0];
    interfaceName1 = interfaceNames[0];
  }
  if(macAddresses.length > 1)
  {
    macAddr2 = macAddresses[1];
    interfaceName2 = interfaceNames[1];
  }
  if(macAddresses.length > 2)
  {
    macAddr3 =macAddresses[2];
    interfaceName3 = interfaceNames[2];
  }
  if(macAddresses.length > 3)
  {
    macAddr4 =macAddresses[3];
    interfaceName4 = interfaceNames[3];
  }

}
catch(NullPointerException e)
{
  throw new HardwareException(e);
}
catch(ArrayIndexOutOfBoundsException e)
{
  throw new HardwareException(e);
}
String hw_guid = null;
try
{
  Connection conn = getConnection();
  cstmt = conn.prepareCall(CREATE_SQL);
  // The out parameter must be registered before execution, or getString(1) cannot read the
  // returned guid.
  cstmt.registerOutParameter(1, Types.VARCHAR, 255);
  // Every new server starts in INITIAL status, which setProvisionStatus later maps to PROVISIONED
  // while no assignment is recorded.
  cstmt.setString(2,ProvisionTargetStatusType.INITIAL.getKey().toString());
  cstmt.setString(3,hostname);
  cstmt.setString(4,macAddr1);
  cstmt.setString(5,macAddr2);
  cstmt.setString(6,macAddr3);
  cstmt.setString(7,macAddr4);
  cstmt.setString(8,interfaceName1);
  cstmt.setString(9,interfaceName2);
  cstmt.setString(10,interfaceName3);
  cstmt.setString(11,interfaceName4);
  cstmt.setString(12,ProvisionTargetType.HARDWARE_SERVER.getKey().toString());
  cstmt.executeUpdate();
  hw_guid = cstmt.getString(1);
}
catch( SQLException e )
{
  s_log.error("SQL Exception:ProvisionHWStatusDAO:CREATE ", e);
  throw new HardwareException( e );
}
 finally
{
  // Only the statement is closed here; the connection belongs to getConnection's provider.
  if (cstmt != null) JDBCUtil.close( cstmt );
  }

// The DTO keeps the caller's full arrays, so with six MACs passed it holds six even though only
// four were stored. The method returns null when the function gave back no guid.
if(hw_guid != null){
  ProvisionHWStateDTO hwState = new ProvisionHWStateDTO(hw_guid, ProvisionTargetType.HARDWARE_SERVER);
  hwState.setHostname(hostname);
  hwState.setMacAddresses(macAddresses);
  hwState.setInterfaceNames(interfaceNames);
  return hwState;
}
return null;
}

/**
 * Copies one row's columns into the DTO by column label. It does not set the guid, which the
 * caller supplies when constructing the DTO, and does not set the provision status, which
 * setProvisionStatus adds afterwards.
 */
public static void populateProvisionHWStateDTO(
ResultSet rs, ProvisionHWStateDTO hwState)
  throws SQLException{

  if (s_log.isInfoEnabled())
    s_log.info("ProvisionHWStatusDAO: inside populateProvisionHWStateDTO");
  String name = rs.getString(NAME);
  String description = rs.getString(DESCRIPTION);
  String hostName = rs.getString(HOSTNAME);
  String new_hostName = rs.getString(NEW_HOSTNAME);
  String statusStr = rs.getString(STATUS_KEY);
  String assignment_guid = rs.getString(CURRENT_ASN_GUID);
  String last_suc_asn_guid = rs.getString(LAST_SUC_ASN_GUID);
  String imageUrnStr = rs.getString(COMPONENT);
  String networkProfileUrnStr = rs.getString(NETWORK);
  String serialNumber = rs.getString(SERIAL_NUMBER);
  String rfId = rs.getString(RF_ID);
  String purposeStr = rs.getString(PURPOSE);

  // Non-null MACs are packed to the front, so a row with MAC1 "a", MAC2 null and MAC3 "c" yields
  // ["a","c"].
  String []tempMacAddrs = new String[4];
  tempMacAddrs[0] = rs.getString(MAC_ADDRESS1);
  tempMacAddrs[1] = rs.getString(MAC_ADDRESS2);
  tempMacAddrs[2] = rs.getString(MAC_ADDRESS3);
  tempMacAddrs[3] = rs.getString(MAC_ADDRESS4);

  ArrayList macAddressList = new ArrayList();
  for(int i = 0; i < 4;i++)
  {
    if (null != tempMacAddrs[i])
    {
      macAddressList.add(tempMacAddrs[i]);
    }
  }
  // When all four columns are null, the DTO receives null rather than an empty array.
  String [] macAddresses = null;
  if(0 != macAddressList.size())
  {
    macAddresses = new String[macAddressList.size()];
    macAddressList.toArray(macAddresses);
  }

  String []tempInterfaceNames = new String[4];
  tempInterfaceNames[0] = rs.getString(INTERFACE_NAME1);
  tempInterfaceNames[1] = rs.getString(INTERFACE_NAME2);
  tempInterfaceNames[2] = rs.getString(INTERFACE_NAME3);
  tempInterfaceNames[3] = rs.getString(INTERFACE_NAME4);

  // Interface names are packed separately from MACs, so their positions match the MACs' only when
  // both have nulls in the same columns.
  ArrayList interfaceNameList = new ArrayList();

  for(int i = 0; i < 4;i++)
  {
    if (null != tempInterfaceNames[i])
    {
      interfaceNameList.add(tempInterfaceNames[i]);
    }
  }
  String [] interfaceNames = null;
  if(0 != interfaceNameList.size())
  {
    interfaceNames = new String[interfaceNameList.size()];
    interfaceNameList.toArray(interfaceNames);
  }

  hwState.setLabel(name);
  hwState.setDescription(description);
  hwState.setHostname(hostName);

  hwState.setNewHostname(new_hostName);
  // A null status or purpose column leaves the DTO's existing value in place rather than calling
  // fromKey.
  if(null != statusStr)
  {
    hwState.setProvisionTargetStatus
          (ProvisionTargetStatusType.fromKey(statusStr));
  }
  hwState.setAssignmentGuid(assignment_guid);
  hwState.setLastSuccessfulAssignmentGuid(last_suc_asn_guid);
  hwState.setImageUrn(imageUrnStr);
  hwState.setNetworkProfileUrn(networkProfileUrnStr);
  hwState.setSerialNumber(serialNumber);

  hwState.setRFIdentifier(rfId);
  if(null != purposeStr)
  {
    hwState.setPurpose
           (ProvisionTargetPurposeType.fromKey(purposeStr));
  }
  hwState.setMacAddresses(macAddresses);
  hwState.setInterfaceNames(interfaceNames);
}

  /**
   * Fetches every row sharing the hostname or any given MAC and returns the one with the highest
   * computeScore. Each candidate row costs one extra query in setProvisionStatus. Null inputs are
   * rejected before any SQL runs.
   */
  public ProvisionHWStateDTO  findHardwareServer(String hostname,
           String[] macAddresses) throws HardwareException{
    if (s_log.isInfoEnabled())
      s_log.info("ProvisionHWStatusDAO: inside findHardwareServer:hostname..");

      if(null == hostname)
      {
        throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] { "HostName"} );
      }
      if(null == macAddresses)
      {
        throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] { "MacAddresses"} );
      }
      String selectQuery = null;
      int total_mac_address = macAddresses.length;
      int highestScore = 0;
      ArrayList macAddressList = new ArrayList();

      try
      {
        // Caps the count at four because the table has only four MAC columns and the widest query
        // handles four.
        if(total_mac_address > 3)
        {
          total_mac_address = 4;
        }
        // Adds the address list once per MAC column to fill the IN lists of the chosen query. For
        // example, two MACs m1 and m2 give m1, m2, m1, m2, which bind to MAC_ADDRESS1 IN (?,?) and
        // then MAC_ADDRESS2 IN (?,?).
        for(int i = 0; i < total_mac_address;i++)
        {
          for(int j = 0; j < total_mac_address;j++){
            macAddressList.add(macAddresses[j]);
          }
        }
        // Picks the query whose placeholder count, 1 + n*n, equals 1 plus the size of
        // macAddressList.
        if(1 == total_mac_address)
        {
          selectQuery = FIND_TOTAL_1_MAC_ADDRESSES_SQL;
        }
        else if(2 == total_mac_address)
        {
          selectQuery = FIND_TOTAL_2_MAC_ADDRESSES_SQL;
        }
        else if(3 == total_mac_address)
        {
          selectQuery = FIND_TOTAL_3_MAC_ADDRESSES_SQL;
        }
        else
        {
          selectQuery = FIND_TOTAL_4_MAC_ADDRESSES_SQL;
        }
       }
       catch(NullPointerException e)
       {
         throw new HardwareException(e);
       }
       catch(ArrayIndexOutOfBoundsException e)
       {
         throw new HardwareException( e);
       }
      if (s_log.isInfoEnabled())
        s_log.info("ProvisionHWStatusDAO:findHardwareServer=> sql is "+selectQuery);
     PreparedStatement pstmt = null;
      ResultSet rs = null;
      ProvisionHWStateDTO provisionHWState = null;
      try
      {
        Connection conn = getConnection();
        pstmt = conn.prepareStatement(selectQuery);
        // The hostname is always parameter 1, so the MAC values bind from index 2 onward in list
        // order.
        pstmt.setString(1,hostname);
        for(int i = 0; i < macAddressList.size();i++)
        {
          if (s_log.isInfoEnabled())
            s_log.info("ProvisionHWStatusDAO:findHardwareServer=> macaddress is "+macAddressList.get(i));
          pstmt.setString(i+2, (String)macAddressList.get(i));
        }
        rs = pstmt.executeQuery();

        // For each candidate row, builds a full DTO including its provision status before scoring
        // it. A setProvisionStatus failure on any row therefore aborts the whole lookup.
        while (rs.next())
        {
          String hw_guid = rs.getString(HW_GUID);
          ProvisionHWStateDTO hwState = new ProvisionHWStateDTO(hw_guid, ProvisionTargetType.HARDWARE_SERVER);
          populateProvisionHWStateDTO(rs,hwState);
          setProvisionStatus(hwState);
          // Scoring receives the caller's original array, not the list capped at four.
          int currentScore = hwState.computeScore(hostname, macAddresses);
          if(s_log.isInfoEnabled())
            s_log.info("HOSTNAME is "+hwState.getHostname()+" and currentScore is "+currentScore);
          // A strict greater-than means a row must score above 0 to be chosen, and on a tie the
          // earlier row in NAME, HOSTNAME order wins. The method returns null when no row scores
          // above 0.
          if(currentScore > highestScore){
            highestScore = currentScore;
            provisionHWState = null;
            provisionHWState = hwState;
          }
        }
      }
      catch( SQLException e )
      {
        s_log.error("SQL Exception:ProvisionHWStatusDAO:findHardwareServer:hname-macaddress ", e);
        throw new  HardwareException(e);
      }
      finally
      {
        if (rs != null) JDBCUtil.close( rs );
        if (pstmt != null) JDBCUtil.close( pstmt );
      }

    return provisionHWState;
  }

   /**
    * Returns the server with this guid with its provision status filled in, or null when no row
    * matches.
    */
   public ProvisionHWStateDTO findHardwareServer(String hw_guid)
     throws HardwareException{
     if (s_log.isInfoEnabled())
       s_log.info("ProvisionHWStatusDAO: inside findHardwareServer:hw_guid..");

     PreparedStatement pstmt = null;
     ResultSet rs = null;
     ProvisionHWStateDTO provisionHWState = null;

     try
     {
       Connection conn = getConnection();
       if(s_log.isInfoEnabled())
         s_log.info("ProvisionHWStatusDAO: SQL Query is=> "+FIND_HW_URN_SQL);
       pstmt = conn.prepareStatement(FIND_HW_URN_SQL);
       pstmt.setString(1,hw_guid);
       rs = pstmt.executeQuery();

       // Reads only the first row; any further rows with the same guid are ignored.
       if(rs.next())
       {
         provisionHWState = new ProvisionHWStateDTO(hw_guid, ProvisionTargetType.HARDWARE_SERVER);
         if(s_log.isInfoEnabled())
           s_log.info("ProvisionHWStatusDAO: not null state object");
         populateProvisionHWStateDTO(rs,provisionHWState);
         // This call can throw HardwareException when the stored target status is not one that
         // setProvisionStatus accepts.
         setProvisionStatus(provisionHWState);
       }
     }
     catch( SQLException e )
     {
       s_log.error("SQL Exception:ProvisionHWStatusDAO:findHardwareServer-hw_guid ", e);
       throw new  HardwareException(e);
     }
     catch(NullPointerException e)
     {
       s_log.error("NullPointerException:ProvisionHWStatusDAO:findHardwareServer-hw_guid ", e);
       throw new HardwareException(e);
     }

     finally
     {
       if (rs != null) JDBCUtil.close( rs );
       if (pstmt != null) JDBCUtil.close( pstmt );
     }
    return provisionHWState;
   }

   /**
    * Returns the raw STATUS key for the server and assignment pair, or null when the pair has no
    * row.
    */
   private String getProvisionStatus(String hw_guid,String asn_guid) throws HardwareException{
     if(s_log.isInfoEnabled())
       s_log.info("ProvisionHWStatusDAO: inside getProvisionStatus:");
     PreparedStatement pstmt = null;
     ResultSet rs = null;
     String status = null;
     try
     {
       Connection conn = getConnection();
       pstmt = conn.prepareStatement(GET_PROV_STATUS_SQL);
       pstmt.setString(1,hw_guid);
       pstmt.setString(2,asn_guid);
       rs = pstmt.executeQuery();
       if(rs.next())
       {
         status = rs.getString(STATUS_KEY);
       }
     }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:ProvisionHWStatusDAO:getProvisionStatus",e);
      throw new HardwareException(e);
    }
   finally
    {
      if (rs != null) JDBCUtil.close( rs );
      if (pstmt != null) JDBCUtil.close( pstmt );
    }
   return status;
  }
  /**
   * Derives the DTO's provision status. With no current assignment, it is mapped from the target
   * status. Otherwise it is read from MGMT_PROV_ASN_TARGETS for that assignment.
   */
  private void setProvisionStatus(ProvisionHWStateDTO provisionHWState) throws HardwareException{
    if(s_log.isInfoEnabled())
      s_log.info("ProvisionHWStatusDAO: inside setProvisionStatus:");
    String asn_guid = provisionHWState.getAssignmentGuid();
    ProvisionStatusType prov_status = null;

   // Without an assignment, INITIAL and PROVISIONED both count as PROVISIONED and ERROR as ERROR.
   // Any other target status, including null, is an internal error.
   if(asn_guid == null){
      ProvisionTargetStatusType tgtStatus = provisionHWState.getProvisionTargetStatus();
      if(ProvisionTargetStatusType.INITIAL.equals(tgtStatus) ||
         ProvisionTargetStatusType.PROVISIONED.equals(tgtStatus))
      {
        prov_status = ProvisionStatusType.PROVISIONED;
      }
      else if(ProvisionTargetStatusType.ERROR.equals(tgtStatus))
      {
        prov_status = ProvisionStatusType.ERROR;
      }
      else
      {
        throw new HardwareException( HardwareImplRsrc.INTERNAL_ERROR, new Object[] {"ProvisionHWStateDTO"} );
      }
    }
   else
    {
       // With an assignment, the per-assignment row decides the status, and its key string is
       // passed straight to ProvisionStatusType.fromKey.
       String hw_guid = provisionHWState.getHwGuid();
       String prov_status_str = getProvisionStatus(hw_guid,asn_guid);
       //set the provisionStatus
       s_log.info("ProvisionHWStatusDAO: inside setProvisionStatus:  hw_guid="+hw_guid + " asn_guid=" +asn_guid + " prov_status_str="+prov_status_str);
       prov_status = ProvisionStatusType.fromKey(prov_status_str);

    }
    provisionHWState.setProvisionStatus(prov_status);
  }



  /**
   * Writes every hardware column and then the status tables, in two steps on the connection from
   * getConnection. The hardware update has already executed when the status update starts, so a
   * failure in the second step follows the first.
   */
  public void updateAll(ProvisionHWStateDTO hwState) throws HardwareException{
    if(s_log.isInfoEnabled())
        s_log.info("ProvisionHWStatusDAO: inside updateAll");
     if(null == hwState)
     {
       throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] {"ProvisionHWStateDTO"} );
     }

     PreparedStatement pstmt = null;
     int i = 1;
     try
     {
       Connection conn = getConnection();
       pstmt = conn.prepareStatement(UPDATE_HARDWARESERVERTABLE_ONLY_SQL);

       pstmt.setString( i++, hwState.getLabel() );
       pstmt.setString( i++, hwState.getDescription() );

       pstmt.setString( i++, hwState.getHostname() );
       pstmt.setString( i++, hwState.getNewHostname() );

       pstmt.setString( i++, hwState.getMacAddress1() );
       pstmt.setString( i++, hwState.getMacAddress2() );

       pstmt.setString( i++, hwState.getMacAddress3() );
       pstmt.setString( i++, hwState.getMacAddress4() );

       pstmt.setString( i++, hwState.getInterfaceName1() );
       pstmt.setString( i++, hwState.getInterfaceName2() );

       pstmt.setString( i++, hwState.getInterfaceName3() );
       pstmt.setString( i++, hwState.getInterfaceName4() );

       pstmt.setString( i++, hwState.getRFIdentifier() );
       // Purpose is stored by key. Both a missing purpose and a purpose with a null key are
       // written as SQL NULL.
       String purpose = null;
       if(null != hwState.getPurpose()){
         purpose = null == hwState.getPurpose().getKey() ? null : hwState.getPurpose().getKey().toString();
       }
       pstmt.setString( i++, purpose);
       // The guid fills placeholder 15; after the fourteen i++ calls, i already holds that index.
       pstmt.setString( i, hwState.getHwGuid() );
       pstmt.executeUpdate();
       // Closes the statement and nulls it before delegating, so finally does not close it a
       // second time. updateHwServerStatus opens and closes its own statements.
       JDBCUtil.close( pstmt );
       pstmt = null;
       updateHwServerStatus(hwState);
     }
     catch( SQLException e )
     {
       s_log.error("SQL Exception:ProvisionHWStatusDAO:updateAll ", e);
       throw new  HardwareException( e );
     }
     finally
     {
       if (pstmt != null) JDBCUtil.close( pstmt );
     }
  }

   /**
    * Same hardware-table write as the first half of updateAll, but it leaves the status tables
    * untouched.
    */
   public void updateHwServerDetails(ProvisionHWStateDTO hwState) throws HardwareException
   {
     s_log.info("ProvisionHWStatusDAO: inside updateHwServerDetails");
     if(null == hwState)
     {
       throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] {"ProvisionHWStateDTO"} );
     }

     PreparedStatement pstmt = null;
     int i = 1;
     String purpose = null;
     if(null != hwState.getPurpose()){
       purpose = null == hwState.getPurpose().getKey() ? null : hwState.getPurpose().getKey().toString();
     }
     try
     {
       Connection conn = getConnection();
       pstmt = conn.prepareStatement(UPDATE_HARDWARESERVERTABLE_ONLY_SQL);

       pstmt.setString( i++, hwState.getLabel() );
       pstmt.setString( i++, hwState.getDescription() );

       pstmt.setString( i++, hwState.getHostname() );
       pstmt.setString( i++, hwState.getNewHostname() );

       pstmt.setString( i++, hwState.getMacAddress1() );
       pstmt.setString( i++, hwState.getMacAddress2() );

       pstmt.setString( i++, hwState.getMacAddress3() );
       pstmt.setString( i++, hwState.getMacAddress4() );

       pstmt.setString( i++, hwState.getInterfaceName1() );
       pstmt.setString( i++, hwState.getInterfaceName2() );

       pstmt.setString( i++, hwState.getInterfaceName3() );
       pstmt.setString( i++, hwState.getInterfaceName4() );

       pstmt.setString( i++, hwState.getRFIdentifier() );
       pstmt.setString( i++, purpose );
       pstmt.setString( i, hwState.getHwGuid() );

       pstmt.executeUpdate();
     }
     catch( SQLException e )
     {
       s_log.error("SQL Exception:ProvisionHWStatusDAO:updateHwServerDetails ", e);
       throw new  HardwareException( e );
     }
     finally
     {
       if (pstmt != null) JDBCUtil.close( pstmt );
     }
   }

   /**
    * Writes the target status row and then the per-assignment status row. The DTO must carry a
    * non-null target status and provision status, because their keys are read without null checks.
    */
   public void updateHwServerStatus(ProvisionHWStateDTO hwState) throws HardwareException
   {
     s_log.info("ProvisionHWStatusDAO: inside updateHwServerStatus");
     if(null == hwState)
     {
       throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] {"ProvisionHWStateDTO"} );
     }

     PreparedStatement pstmt = null;
     int i = 1;
     try
     {
       Connection conn = getConnection();
       ProvisionTargetStatusType tgtStatus = hwState.getProvisionTargetStatus();
       ProvisionStatusType provStatus = hwState.getProvisionStatus();
       s_log.debug("ProvisionHWStatus:updateHwServerStatus provStatus=" + provStatus + " tgtStatus=" + tgtStatus);
       // Only when both statuses are PROVISIONED does the last-successful assignment guid get
       // written.
       if (ProvisionStatusType.PROVISIONED.equals(provStatus) && ProvisionTargetStatusType.PROVISIONED.equals(tgtStatus))
       { //the successful assignment scenario
         pstmt = conn.prepareStatement(UPDATE_STATUSTABLE_ON_SUCCESS_SQL);
         pstmt.setString(i++, tgtStatus.getKey().toString());
         String curr_asn_guid = hwState.getAssignmentGuid();
         String last_suc_asn_guid = hwState.getLastSuccessfulAssignmentGuid();
         // The last-success value is taken from the DTO as it stands; this method never copies the
         // current assignment into it.
         pstmt.setString(i++, last_suc_asn_guid);
         pstmt.setString(i++, curr_asn_guid);
         pstmt.setString(i++, hwState.getImageUrn());
         pstmt.setString(i++, hwState.getNetworkProfileUrn());
         pstmt.setString(i++, hwState.getHwGuid());
         pstmt.setString(i, ProvisionTargetType.HARDWARE_SERVER.getKey().toString());
       }
       else
       {
         // In every other case LAST_SUC_ASN_GUID keeps its stored value.
         pstmt = conn.prepareStatement(UPDATE_STATUSTABLE_ONLY_SQL);
         pstmt.setString(i++, tgtStatus.getKey().toString());
         pstmt.setString(i++, hwState.getAssignmentGuid());
         pstmt.setString(i++, hwState.getImageUrn());
         pstmt.setString(i++, hwState.getNetworkProfileUrn());
         pstmt.setString(i++, hwState.getHwGuid());
         pstmt.setString(i, ProvisionTargetType.HARDWARE_SERVER.getKey().toString());
       }

      // Row counts from both updates go unchecked, so an update that matches no row completes
      // without error.
      int rows = pstmt.executeUpdate();
      JDBCUtil.close( pstmt );
      pstmt = null;
      i = 1;
      // The assignment row is keyed by the DTO's current assignment guid. With a null guid, the
      // SQL equality test matches no row.
      pstmt = conn.prepareStatement(UPDATE_ASNTARGETS_STATUS_SQL);
      pstmt.setString(i++,provStatus.getKey().toString());
      pstmt.setString(i++,hwState.getHwGuid());
      pstmt.setString(i, hwState.getAssignmentGuid());
      rows = pstmt.executeUpdate();
     }
     catch( SQLException e )
     {
       s_log.error("SQL Exception:ProvisionHWStatusDAO:updateHardwareServerStatus ", e);
       throw new  HardwareException( e );
     }
     finally
     {
       if (pstmt != null) JDBCUtil.close( pstmt );
     }
 }


  /**
   * Updates only name, description, RF id and purpose. Hostnames, network details and status are
   * left as they are.
   */
  public void updateHwServer(HardwareServerState hwServerState)throws HardwareException
  {
    if(s_log.isInfoEnabled())
      s_log.info("ProvisionHWStatusDAO: inside updateHwServer");

    if(null == hwServerState)
    {
      throw new HardwareException( HardwareImplRsrc.INVALID_PARAMETER, new Object[] {"HardwareServerState"} );
    }
    s_log.error("ProvisionHWStatusDAO:updateHwServer=>: "+hwServerState.getUrn().getClass().getName());
    // The URN must be a HardwareServerURN; any other URN type throws ClassCastException here,
    // which is not converted to HardwareException.
    String hw_guid = ((HardwareServerURN)hwServerState.getUrn()).getGuid();

    PreparedStatement pstmt = null;
    int i =1;
    String purpose = null;
    if(null != hwServerState.getPurpose()){
      purpose = null == hwServerState.getPurpose().getKey() ? null : hwServerState.getPurpose().getKey().toString();
    }
    try
    {
      Connection conn = getConnection();
      pstmt = conn.prepareStatement(UPDATE_HARDWARESERVERSTATE_HARDWARE_SQL);
      pstmt.setString(i++,hwServerState.getLabel());
      pstmt.setString(i++,hwServerState.getDescription());

      pstmt.setString(i++,hwServerState.getRFIdentifier());
      pstmt.setString(i++,purpose);
      pstmt.setString(i, hw_guid);
      pstmt.executeUpdate();

    }
    catch(SQLException e)
    {
      s_log.error("SQLException:ProvisionHWStatusDAO:updateHwServer=>",e);
      throw new HardwareException(e);
    }
    finally
    {
      if (pstmt != null) JDBCUtil.close( pstmt );
    }
  }

/**
 * Counts the servers matching the criteria. It returns null rather than 0 when nothing matches. A
 * null criteria object makes every criterion append nothing, which counts the whole view.
 */
public Integer countSearchHardwareServers(ProvisionTargetSearchCriteria criteria)
throws HardwareException {

  if (s_log.isInfoEnabled())
    s_log.info("ProvisionHWStateDAO: inside countSearchHardwareServers");

  // The count runs against the same view as the search, MGMT_PROVISION_ASN_HW_SEARCH2, so every
  // criterion column is available to it.
  StringBuffer sql = new StringBuffer(COUNT_SEARCH_SQL);


  // Uses the same clause-building loop as generateSearchSql but without ORDER_SQL, since ordering
  // does not affect a count.
  boolean and = false;
  for( int i = 0; i < ALL_SEARCH_CRITERIA.length; i++ ){
    and |= ALL_SEARCH_CRITERIA[i].appendSql( and, criteria, sql );
  }

  Integer total_target_count = null;
  Statement statement = null;
  ResultSet rs  = null;


  if (s_log.isInfoEnabled())
    s_log.info("ProvisionHWStateDAO:countSearchHardwareServers: sql is "+sql.toString());
  try
   {
     Connection conn = getConnection();
     statement = conn.createStatement();
     rs = statement.executeQuery(sql.toString());
     // Only a positive count is boxed; a zero leaves the null result.
     if ( rs.next() )
      {

        int count = rs.getInt(1);
         /* return null if there are no server in Database */
        if (count > 0)
          total_target_count = new Integer(count);
        if( s_log.isInfoEnabled() )  s_log.info("ProvisionHWStateDAO:countSearchHardwareServers:  found: total targets are=> "+count);
      }
    }
    catch ( SQLException e)
    {
      s_log.error("ProvisionHWStatusDAO:countSearchHardwareServers:SQLException=>", e );
      throw new HardwareException( e );
    }
    catch(NullPointerException e)
    {
      s_log.error("ProvisionHWStatusDAO:countSearchHardwareServers:NullPointerException=> ", e);
      throw new HardwareException(e);
    }
    finally
    {
      if (rs != null) JDBCUtil.close( rs );
      if (statement != null) JDBCUtil.close( statement );
    }
    return total_target_count;
  }

/**
 * Returns one page of matches plus the total match count. The page starts at the zero-based start
 * index and holds at most max rows. The method returns null when the page is empty.
 */
public ProvisionTargetSearchResults searchHardwareServers(ProvisionTargetSearchCriteria criteria)
throws HardwareException {

  if (s_log.isInfoEnabled())
    s_log.info("ProvisionHWStateDAO: inside searchHardwareServers");

   StringBuffer sql = generateSearchSql(criteria);

   // A max of 0 or less still runs the query and sets the total, but the loop below reads no rows,
   // so the method returns null.
   int max = criteria.getMaxResults();
   ArrayList targetSummaryList = null;
   if (max > 0)
     targetSummaryList = new ArrayList(max);
   else
     targetSummaryList = new ArrayList();

   Statement statement = null;
   ResultSet rs  = null;

   ArrayList targetSummary = new ArrayList();

   if (s_log.isInfoEnabled())
    s_log.info("ProvisionHWStateDAO:searchHardwareServers: sql is "+sql.toString());

    ProvisionTargetSearchResultsImpl searchResults = new ProvisionTargetSearchResultsImpl();
    searchResults.setStartIndex(criteria.getStartIndex());
    searchResults.setMaxResults(max);

    try
    {
      Connection conn = getConnection();
      // A scrollable result set is needed for last, first and absolute; a forward-only one would
      // reject those calls.
      statement = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
      rs = statement.executeQuery(sql.toString());
      // The row number of the last row gives the total match count, and 0 when the result is
      // empty. This avoids a separate count query.
      rs.last();
      if (s_log.isInfoEnabled())
        s_log.info("ProvisionHWStateDAO:searchHardwareServers: available entries are "+rs.getRow());
      searchResults.setAllMatchingTargetCount(rs.getRow());
      rs.first();
      // absolute uses one-based rows, so a start index of 10 positions on row 11. With max 5 that
      // page covers rows 11 to 15. A start index past the end makes absolute return false, and the
      // page stays empty.
      if (rs.absolute(1+criteria.getStartIndex()))
      {

        // The loop stops after max rows or once next has moved past the last row.
        for( int i = 0; i < max && !rs.isAfterLast(); i++)
        {
          String hw_guid = rs.getString(HW_GUID);
          String displayName = rs.getString(NAME);
          String hostName = rs.getString(HOSTNAME);
          String statusKey   = rs.getString(STATUS_KEY);
          String prov_status   = rs.getString(PROV_ASN_STATUS);
          String imageUrnStr = rs.getString(COMPONENT);
          String networkUrnStr = rs.getString(NETWORK);
          String serialNumber = rs.getString(SERIAL_NUMBER);
          String current_asn_guid = rs.getString(CURRENT_ASN_GUID);

          URN hwUrn = HardwareURNFactory.newHardwareServerURN(hw_guid);

          URN imageUrn  = null;
          URN networkUrn = null;
          if(null != imageUrnStr)
          {
            imageUrn = URN.fromString(imageUrnStr);
          }
          if(null != networkUrnStr)
          {
            networkUrn = URN.fromString(networkUrnStr);
          }

          URN asnUrn = null;
          if(null != current_asn_guid)
          {
            asnUrn = AssignmentURNFactory.newAssignmentURN(current_asn_guid);
          }
          if (s_log.isInfoEnabled())
            s_log.info("searchHardwareServers:  hostname is=> "+hostName);
          ProvisionStatusType provStatus = null;
          // Target status keys are converted without a guard. An unknown provision status key, by
          // contrast, becomes null through the catch below instead of failing the search.
          ProvisionTargetStatusType tgtStatus = ProvisionTargetStatusType.fromKey(statusKey);
          try
          {
            provStatus = ProvisionStatusType.fromKey(prov_status);
          }
          catch (IllegalArgumentException e)
          {
            provStatus = null;
          }
          // Fields the search view does not supply are passed as null, plus a trailing 0.
          ProvisionTargetSummary pTargetSummary = new ProvisionTargetSummaryImpl(
                                       hwUrn,
                                       displayName,
                                       hostName,
                                       provStatus,
                                       tgtStatus,
                                       imageUrn,
                                       networkUrn,
                                       serialNumber,
                                       ProvisionTargetType.HARDWARE_SERVER,
                                       null,
                                       asnUrn,
                                       null,
                                       null,
                                       0 );
          targetSummary.add(pTargetSummary);
          // Advancing here is what eventually sets isAfterLast and ends the loop at the end of the
          // data.
          rs.next();
        }
      }
    }
    catch ( SQLException e)
    {
      s_log.error("ProvisionHWStatusDAO:searchHardwareServers: SQLException=> ", e );
      throw new HardwareException( e );
    }
    catch(UrnException e)
    {
      s_log.error("ProvisionHWStatusDAO:searchHardwareServers: UrnException=>", e);
      throw new HardwareException(e);
    }
    catch(NullPointerException e)
    {
      s_log.error("ProvisionHWStatusDAO:searchHardwareServers:NullPointerException=> ", e);
      throw new HardwareException(e);
    }
    finally
    {
      if (rs != null) JDBCUtil.close( rs );
      if (statement != null) JDBCUtil.close( statement );
    }
  // An empty page gives null even when the total match count is positive, for example when the
  // start index lies beyond the last match.
  if(0 == targetSummary.size())
  {
    return null;
  }
  if (s_log.isInfoEnabled())
    s_log.info("ProvisionHWStateDAO:searchHardwareServers: total interested entries are "+targetSummary.size());

  // The array's runtime type is ProvisionTargetSummaryImpl[], so toArray accepts only that
  // implementation in the list.
  ProvisionTargetSummary[] pTargetSummary = new ProvisionTargetSummaryImpl[targetSummary.size()];
  targetSummary.toArray(pTargetSummary);
  searchResults.setMatchingTargetSummary(pTargetSummary);
  return searchResults;

}


/**
 * Builds the search SELECT by letting each criterion in ALL_SEARCH_CRITERIA append its clause,
 * then adds ORDER_SQL. For instance, a status type S and purpose P with no name pattern give "
 * WHERE STATUS IN ('S')  AND PURPOSE = 'P' " followed by the ORDER BY.
 */
private StringBuffer generateSearchSql( ProvisionTargetSearchCriteria criteria ){

  StringBuffer sql = new StringBuffer(SEARCH_SQL);

  boolean and = false;
  for( int i = 0; i < ALL_SEARCH_CRITERIA.length; i++ ){
    and |= ALL_SEARCH_CRITERIA[i].appendSql( and, criteria, sql );
  }
  sql.append(ORDER_SQL);
  return sql;
}



////////////////////////////  search related inner classes and search arrays

public interface SearchCriterion{
  /**
   * Appends " WHERE" when and is false, otherwise " AND", followed by one condition, and returns
   * true. It appends nothing and returns false when the criterion does not apply. Callers OR the
   * result into and, so only the first applied clause uses WHERE.
   */
  public boolean appendSql( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql );
}

  /**
   * ESCAPE_CHARACTER is a single backslash in Java, and ESCAPE_CHARACTER_SQL renders as ' \ ' in
   * the LIKE clause, so both sides use the same escape character.
   */
  private static final char ESCAPE_CHARACTER = '\\';
  private static final String ESCAPE_CHARACTER_SQL = " '\\' ";
  /**
   * Characters that LIKE or the string literal would otherwise read specially. The quote is
   * handled before this list is consulted.
   */
  private static final char[] SPECIAL_CHARS = { '%', '_', ESCAPE_CHARACTER, '\''};
  /**
   * User wildcards: * becomes % and ? becomes _. They are mapped after the escape check, so they
   * act as real LIKE wildcards.
   */
  private static final char[][] SUBSTITUTE_CHARS = {{'*', '%'}, {'?', '_'}};

  /**
   * Linear scan of SPECIAL_CHARS for the given character.
   */
  private static final boolean isSpecial( char ch ){
    for( int i = 0; i < SPECIAL_CHARS.length; i++ ){
       if( SPECIAL_CHARS[i] == ch ) return true;
    }
    return false;
  }

  /**
   * Returns the mapped wildcard for * or ?, and any other character unchanged.
   */
  private static final char subst( char ch ){
    for( int i = 0; i < SUBSTITUTE_CHARS.length; i++ ){
      if( SUBSTITUTE_CHARS[i][0] == ch ) return SUBSTITUTE_CHARS[i][1];
    }
    return ch;
  }

  /**
   * Turns a user name pattern into a LIKE pattern. For example, "web*_1" gives "web%\_1": the *
   * becomes %, and the literal _ is escaped. A quote is doubled, so "O'B?" gives "O''B_".
   */
  private static final String filterString( String input ){
    StringBuffer result = new StringBuffer();
    for( int i = 0; i < input.length(); i++ ){
      char ch = input.charAt(i);
      // a quote must be doubled to stay inside the SQL string literal
      if( ch == '\'' ){ result.append( "''" ); continue; }
      // The escape decision uses the original character. That is why a * or ? is never escaped: it
      // turns into a live wildcard.
      if( isSpecial( ch ) ) result.append( ESCAPE_CHARACTER );
      result.append( subst( ch ) );
    }
    return result.toString();
  }

  /**
   * Doubles quotes only. It is used for exact-match values, where % and _ carry no meaning.
   */
  private static final String quoteLiteral( String input ){
    StringBuffer result = new StringBuffer();
    for( int i = 0; i < input.length(); i++ ){
      char ch = input.charAt(i);
      if( ch == '\'' ) result.append( "''" );
      else result.append( ch );
    }
    return result.toString();
  }


 /**
  * Matches the filtered pattern against HOSTNAME, NEW_HOSTNAME or NAME, grouped in parentheses so
  * the ORs do not mix with the surrounding ANDs.
  */
 private static final SearchCriterion NAME_PATTERN =
 new SearchCriterion(){
    public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      String namePattern = criterion.getNamePattern();
      if( null == namePattern ) return false;
      String pattern = filterString(namePattern);
      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " ( HOSTNAME like '" );
      sql.append( pattern );
      sql.append( "' OR NEW_HOSTNAME like '" );
      sql.append( pattern );
      sql.append( "' OR NAME like '" );
      sql.append( pattern );
      // The same escape clause applies to all three LIKE tests inside the parentheses.
      sql.append( "' ESCAPE "+ ESCAPE_CHARACTER_SQL +" ) ");

      return true;
    }
 };

 /**
  * Filters on the target status column with an IN list of status keys. A null or empty type array
  * adds no clause.
  */
 private static final SearchCriterion STATUS_TYPES =
 new SearchCriterion(){
    public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      ProvisionTargetStatusType[] types = criterion.getTargetStatusTypes();
      if( null == types || types.length == 0 ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " STATUS IN (" );
      for( int i = 0; i < types.length; i++ ){
        sql.append( "'" );
        sql.append( types[i].getKey() );
        sql.append( "'" );
        if( i < types.length - 1 ) sql.append( "," );
      }
      sql.append( ") " );
      return true;
    }
 };

 /**
  * Filters on the view's PROV_STATUS column, which holds per-assignment provision status keys. It
  * is separate from STATUS_TYPES, which filters STATUS.
  */
 private static final SearchCriterion STATUS_TYPES2 =
 new SearchCriterion(){
    public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      ProvisionStatusType[] types = criterion.getStatusTypes();
      if( null == types || types.length == 0 ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " PROV_STATUS IN (" );
      for( int i = 0; i < types.length; i++ ){
        sql.append( "'" );
        sql.append( types[i].getKey() );
        sql.append( "'" );
        if( i < types.length - 1 ) sql.append( "," );
      }
      sql.append( ") " );
      return true;
    }
 };


 /**
  * Exact match on the purpose key.
  */
 private static final SearchCriterion PURPOSE_TYPE =
 new SearchCriterion(){
  public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      ProvisionTargetPurposeType purpose = criterion.getPurpose();
      if( null == purpose ) return false;


      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " PURPOSE = '" );
      sql.append( purpose.getKey() );
      sql.append( "' " );
      return true;
    }
 };

 /**
  * Matches any of the image URNs by their string form, quoted with quoteLiteral. A null array
  * element becomes the text "null".
  */
 private static final SearchCriterion COMPONENT_URN =
 new SearchCriterion(){
  public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      URN[] imageUrns = criterion.getImageUrns();
      if( null == imageUrns || imageUrns.length == 0 ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " COMPONENT_URN IN (" );
      for( int i = 0; i < imageUrns.length; i++ ){
        sql.append( "'" );
        sql.append( quoteLiteral( String.valueOf( imageUrns[i] ) ) );
        sql.append( "'" );
        if( i < imageUrns.length - 1 ) sql.append( "," );
      }
      sql.append( ") " );
      return true;
    }
 };


 /**
  * Exact match on the network profile URN's string form.
  */
 private static final SearchCriterion NETWORK_PROFILE_URN =
 new SearchCriterion(){
   public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      URN networkProfileUrn = criterion.getNetworkProfileUrn();
      if( null == networkProfileUrn ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " NETWORK_URN = '" );
      sql.append( quoteLiteral( String.valueOf( networkProfileUrn ) ) );
      sql.append( "' " );
      return true;
    }
 };

 /**
  * Lower bound, inclusive; the number is appended unquoted.
  */
 private static final SearchCriterion MIN_CPU_COUNT =
 new SearchCriterion(){
   public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      Integer minCpu = criterion.getMinCpus();
      if( null == minCpu ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " CPU_COUNT >= " );
      sql.append( minCpu.intValue() );
      sql.append( " " );
      return true;
    }
 };

 /**
  * Upper bound, inclusive; combined with MIN_CPU_COUNT it forms a closed range.
  */
 private static final SearchCriterion MAX_CPU_COUNT  =
 new SearchCriterion(){
   public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      Integer maxCpu = criterion.getMaxCpus();
      if( null == maxCpu ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " CPU_COUNT <= " );
      sql.append( maxCpu.intValue() );
      sql.append( " " );
      return true;
    }
 };
 /**
  * Inclusive lower bound on the FREQ column.
  */
 private static final SearchCriterion MIN_CPU_FREQUENCY =
 new SearchCriterion(){
   public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      Integer minCpuFrequency = criterion.getMinCpuSpeed();
      if( null == minCpuFrequency ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " FREQ >= " );
      sql.append( minCpuFrequency.intValue() );
      sql.append( " " );
      return true;
    }
 };

 /**
  * Inclusive upper bound on the FREQ column.
  */
 private static final SearchCriterion MAX_CPU_FREQUENCY  =
 new SearchCriterion(){
   public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      Integer maxCpuFrequency = criterion.getMaxCpuSpeed();
      if( null == maxCpuFrequency ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " FREQ <= " );
      sql.append( maxCpuFrequency.intValue() );
      sql.append( " " );
      return true;
    }
 };


 /**
  * Inclusive lower bound on the MEM column.
  */
 private static final SearchCriterion MIN_RAM_CAPACITY =
 new SearchCriterion(){
   public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      Integer minRamCapacity = criterion.getMinRamCapacity();
      if( null == minRamCapacity ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " MEM >= " );
      sql.append( minRamCapacity.intValue() );
      sql.append( " " );
      return true;
    }
 };

 /**
  * Inclusive upper bound on the MEM column.
  */
 private static final SearchCriterion MAX_RAM_CAPACITY  =
 new SearchCriterion(){
   public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      Integer maxRamCapacity = criterion.getMaxRamCapacity();
      if( null == maxRamCapacity ) return false;

      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " MEM <= " );
      sql.append( maxRamCapacity.intValue() );
      sql.append( " " );
      return true;
    }
   };


 /**
  * Exact match of the platform key against the SYSTEM_CONFIG column.
  */
 private static final SearchCriterion CPU_PLATFORM_TYPE =
 new SearchCriterion(){
  public boolean appendSql
    ( boolean and, ProvisionTargetSearchCriteria criterion, StringBuffer sql )
    {
      if( null == criterion ) return false;
      CpuPlatformType cpuPlatformType = criterion.getCpuPlatformType();
      if( null == cpuPlatformType ) return false;


      if( and ) sql.append( " AND" );
      else      sql.append( " WHERE" );
      sql.append( " SYSTEM_CONFIG = '" );
      sql.append( cpuPlatformType.getKey() );
      sql.append( "' " );
      return true;
    }
 };


  /**
   * Unlike the criteria, it never writes WHERE, only a leading " AND" when and is true. It returns
   * false and appends nothing for a null value.
   */
  private static final boolean appendStringEqual( boolean and, String columnName, String value, StringBuffer sql )
   {
    if( null == value ) return false;
    if( and ) sql.append( " AND" );
    sql.append( " " );
    sql.append( columnName );
    sql.append( " = '" );
    sql.append( quoteLiteral( value ) );
    sql.append( "' " );
    return true;
  }

/**
 * The array order is the order of the clauses in the generated SQL. It must stay declared after
 * the criteria it lists, because static fields initialize in textual order, and earlier placement
 * would fill it with nulls.
 */
private static final SearchCriterion[] ALL_SEARCH_CRITERIA = {
   NAME_PATTERN,
   STATUS_TYPES,
   STATUS_TYPES2,
   PURPOSE_TYPE,
   COMPONENT_URN,
   NETWORK_PROFILE_URN,
   MIN_CPU_COUNT,
   MAX_CPU_COUNT,
   MIN_CPU_FREQUENCY,
   MAX_CPU_FREQUENCY,
   MIN_RAM_CAPACITY,
   MAX_RAM_CAPACITY,
   CPU_PLATFORM_TYPE
};



 }
