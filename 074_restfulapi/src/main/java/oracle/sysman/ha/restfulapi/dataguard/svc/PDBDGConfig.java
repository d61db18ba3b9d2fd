/*
 * Serves the REST data-guard resources for a pluggable-database broker configuration. It reads
 * status, member and PDB data from the monitored container database through its dynamic views and
 * the DBMS_DRS package, and runs switchover, failover and remove through DBMS_DRS. It adds target
 * GUIDs to the results by querying MGMT$TARGET_PROPERTIES in the management repository. List reads
 * go through DGDAO for filtering, sorting and paging, then through preparePDBCollection or
 * prepareDBCollection to build DGCollection objects. Two connections are in play: the inherited
 * oconn to the monitored database, and a repository connection taken from EMSecurityContext on
 * each call.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.db.dg.util.DGUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.StandbyXMLDoc;
import oracle.sysman.db.dg.xml.StandbyXMLReader;
import oracle.sysman.db.dg.xml.TableXMLDoc;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.EmoJDBCUtil;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGCollection;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGMember;
import oracle.sysman.ha.restfulapi.dataguard.resource.DataGuard;
import oracle.sysman.ha.restfulapi.dataguard.resource.PluggableDatabase;
import oracle.sysman.ha.restfulapi.dataguard.resource.PluggableDatabaseSummary;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;
import oracle.sysman.ha.restfulapi.dataguard.util.ResultSetPair;

import org.xml.sax.SAXException;

/**
 DG config specific operations
 **/
public class PDBDGConfig extends Config
{
  /**
   * Shared class logger; switchover, failover and remove log their steps and failures through it.
   */
  private static final Logger logger = Logger.getLogger(PDBDGConfig.class.getName());
  // property types for broker
  public static final String PROPERTY_TYPE_CONFIGURATION = "CONFIGURATION";
  public static final String PROPERTY_TYPE_PRIMARY = "PRIMARY";
  public static final String PROPERTY_TYPE_OTHER = "OTHER";

  /**
   Constructor
   */
  public PDBDGConfig(OracleConnection oconn, Locale locale, UriInfo uriInfo) throws HaDGException
  {
    // The superclass keeps oconn, locale and uriInfo, which every method below reads.
    super(oconn, locale, uriInfo);
    // Marks this instance as the PDB variant so code working through Config can tell it apart from
    // other configuration kinds.
    configType = Config.ConfigType.PDBDG ;
    // The filter handler turns query parameters in the request URI into filter, sort and paging
    // clauses. The PluggableDatabase field-to-column maps decide which fields can be filtered.
    // getPluggableDatabases uses all three clauses; getDatabases uses only the sort order.
    m_filter = new FilterHandler(uriInfo, PluggableDatabase.stringFieldsColumnMap,
        PluggableDatabase.numberFieldsColumnMap);
  }

  /**
   Support for getting pluggable database DG summary - status, protection mode
   there is only one protection mode for a pdb DG config
   Returns:  status, protection mode
   */
  @Override
  public DataGuard getDataGuardSummary()
    throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException
  {
    DataGuard dgSummary = new DataGuard();
    // get status from simple dbms_drs get_property calls
    CallableStatement cstmt = null;
    try {
      // One anonymous block reads four broker properties in a single round trip. Odd placeholders
      // (1, 3, 5, 7) receive return values and even ones (2, 4, 6, 8) carry property names, so
      // each name sits one index after its output. Passing null for the first two arguments reads
      // configuration-level values.
      cstmt = oconn.prepareCall("BEGIN  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
          "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
          "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
          "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
          "END; ");
      cstmt.setString(2, "STATUS");
      cstmt.setString(4, "INTENDED_STATE");
      cstmt.setString(6, "ENABLED");
      cstmt.setString(8, "OVERALL_PROTECTION_MODE");

      cstmt.registerOutParameter(1, Types.VARCHAR);
      cstmt.registerOutParameter(3, Types.VARCHAR);
      cstmt.registerOutParameter(5, Types.VARCHAR);
      cstmt.registerOutParameter(7, Types.VARCHAR);
      cstmt.execute();

      // Status
      String status = cstmt.getString(1);
      dgSummary.setStatus(status);

      // State
      String state = cstmt.getString(3);
      dgSummary.setState(state);

      // Enabled?
      String enabled = cstmt.getString(5);
      dgSummary.setEnabled(enabled);

      // Protection Mode
      int protectionMode = Integer.parseInt(cstmt.getString(7));
      dgSummary.setProtectionMode(protectionMode);
    }
    finally {
      // The statement is closed in finally so it is released even when execute or parseInt fails.
      JDBCUtil.close(cstmt);
    }

    Map<String, Link> links = new HashMap<String, Link>();
    // Links are built from the request path alone, so query parameters are dropped. For example, a
    // path "/dg/c1" yields "/dg/c1/members" and "/dg/c1/pluggableDatabases".
    String selfUrl = uriInfo.getRequestUri().getPath();
    links.put("self", new Link(selfUrl));
    String dbsUrl = uriInfo.getRequestUri().getPath() + "/members";
    links.put("members", new Link(dbsUrl));
    String pDbsUrl = uriInfo.getRequestUri().getPath() + "/pluggableDatabases";
    links.put("pluggableDatabases", new Link(pDbsUrl));
    dgSummary.setLinks(links);

    return dgSummary;
  }

  /**
   Get pluggable database summary
   @return PluggableDatabaseSummary the pluggable database summary
   @throws SQLException when any jdbc error occurs
   */
  public PluggableDatabaseSummary getPluggableDatabaseSummary()
    throws SQLException
  {
    Statement stmt = null;
    ResultSet rset = null;
    PluggableDatabaseSummary pdbSummary = null;
    try {
      stmt = oconn.createStatement();
      // Three scalar subqueries over the broker's PDB table (X$RFDGPDB), each joined to local
      // V$PDBS by name. A source PDB with a target counts as primary, and one without a target
      // counts as unprotected. A local PDB named as a target counts as physical standby. Selecting
      // from DUAL yields one row holding all three counts.
      String summaryQuery = "     SELECT\n" +
          "        (SELECT count(*)\n" +
          "          FROM X$RFDGPDB dg, V$PDBS p\n" +
          "          WHERE p.name = dg.source_pdb_name\n" +
          "            AND dg.target_pdb_name IS NOT NULL) primary,\n" +
          "        (SELECT count(*)\n" +
          "          FROM X$RFDGPDB dg, V$PDBS p\n" +
          "          WHERE p.name = dg.target_pdb_name) physicalStandby,\n" +
          "        (SELECT count(*)\n" +
          "           FROM X$RFDGPDB dg, V$PDBS p\n" +
          "          WHERE p.name = dg.source_pdb_name\n" +
          "            AND dg.target_pdb_name IS null) unprotected\n" +
          "       FROM DUAL";
      rset = stmt.executeQuery(summaryQuery);
      // The loop body builds the summary from the single DUAL row. pdbSummary stays null only if
      // no row comes back.
      while (rset.next()) {
        pdbSummary = new PluggableDatabaseSummary();
        int primary = rset.getInt(1);
        int physicalStandby = rset.getInt(2);
        int unprotected = rset.getInt(3);
        // The overall count is the sum of the three role counts. For example, 2 primary, 1 standby
        // and 3 unprotected give 6.
        pdbSummary.setAllPluggableDatabasesCount(primary + physicalStandby + unprotected);
        pdbSummary.setPrimaryPluggableDatabasesCount(primary);
        pdbSummary.setPhysicalStandbyPluggableDatabasesCount(physicalStandby);
        pdbSummary.setUnprotectedPluggableDatabasesCount(unprotected);
      }
    }
    finally {
      JDBCUtil.close(stmt, rset);
    }
    return pdbSummary;
  }

  /**
   List all pluggable databases
   For each PDB - name,id(guid), db type, db unique name..
   */
  public DGCollection<PluggableDatabase> getPluggableDatabases()
    throws SQLException, HaDGException
  {
    DGCollection<PluggableDatabase> collection = null;
    DGDAO dao = new DGDAO(oconn);

    try {

      // Union of three role-labelled selects, each restricted to the local CDB through
      // V$DATABASE.DB_UNIQUE_NAME and V$PDBS, with names compared case-insensitively. A source
      // without a target is labelled NONE, and a source with a target is labelled PRIMARY with its
      // target names. A local target is labelled PHYSICAL STANDBY with its source names. Every
      // branch returns the same nine columns in the order preparePDBCollection reads them by
      // index.
      dao.setQuery(
          "SELECT DATAGUARD_ROLE, PDB_NAME, CDB_NAME, SOURCE_PDB, SOURCE_CDB, TARGET_PDB, TARGET_CDB, INTENDED_STATE, RTQ_STATE FROM\n" +
              "        ((SELECT DISTINCT 'NONE' AS DATAGUARD_ROLE, SOURCE_PDB_NAME AS PDB_NAME, SOURCE_CDB_NAME AS CDB_NAME,\n" +
              "           NULL AS SOURCE_PDB, NULL AS SOURCE_CDB, NULL AS TARGET_PDB, NULL AS TARGET_CDB,\n" +
              "           INTENDED_STATE, RTQ_STATE FROM X$RFDGPDB  DG, V$PDBS P, V$DATABASE D\n" +
              "           WHERE UPPER(P.NAME) = UPPER(DG.SOURCE_PDB_NAME) AND UPPER(D.DB_UNIQUE_NAME) = UPPER(DG.SOURCE_CDB_NAME) AND DG.TARGET_PDB_NAME IS NULL)\n" +
              "         UNION\n" +
              "        (SELECT DISTINCT 'PRIMARY' AS DATAGUARD_ROLE, SOURCE_PDB_NAME AS PDB_NAME, SOURCE_CDB_NAME AS CDB_NAME,\n" +
              "         NULL AS SOURCE_PDB, NULL AS SOURCE_CDB, TARGET_PDB_NAME AS TARGET_PDB, TARGET_CDB_NAME AS TARGET_CDB,\n" +
              "         INTENDED_STATE, RTQ_STATE FROM X$RFDGPDB DG, V$PDBS P, V$DATABASE D\n" +
              "         WHERE UPPER(P.NAME) = UPPER(DG.SOURCE_PDB_NAME) AND UPPER(D.DB_UNIQUE_NAME) = UPPER(DG.SOURCE_CDB_NAME) AND DG.TARGET_PDB_NAME IS NOT NULL)\n" +
              "         UNION\n" +
              "         (SELECT DISTINCT 'PHYSICAL STANDBY' AS DATAGUARD_ROLE, TARGET_PDB_NAME PDB_NAME, TARGET_CDB_NAME CDB_NAME,\n" +
              "          SOURCE_PDB_NAME AS SOURCE_PDB, SOURCE_CDB_NAME AS SOURCE_CDB, NULL AS TARGET_PDB, NULL AS TARGET_CDB,\n" +
          "        INTENDED_STATE, RTQ_STATE FROM X$RFDGPDB DG, V$PDBS P, V$DATABASE D\n" +
              "           WHERE UPPER(P.NAME) = UPPER(DG.TARGET_PDB_NAME) AND UPPER(D.DB_UNIQUE_NAME) = UPPER(DG.TARGET_CDB_NAME) AND DG.TARGET_PDB_NAME IS NOT NULL))");
      // The DAO adds the request's filter, sort and offset/limit clauses around the base query.
      // executeQuery returns the page rows together with a second result set holding the total.
      dao.setFilter(m_filter.getFilters());
      dao.setSortOrder(m_filter.getSortOrder());
      dao.setOffsetAndLimit(m_filter.getOffsetAndLimit());
      ResultSetPair rsPair = dao.executeQuery();
      collection = preparePDBCollection(rsPair);
      // Paging links need the total, so they are set only after preparePDBCollection has read it.
      collection.setLinks(m_filter.getLinks(collection.getTotal()));
    }
    finally {
      // closeAll releases both DAO result sets. preparePDBCollection must therefore finish reading
      // them before this point.
      dao.closeAll();
    }

    return collection;

  }

  /**
   Get single database, from MGMT$TARGET_PROPERTIES and the broker configuration
   Should work for rac_database and oracle_database type
   @param dbId db id
   @throws SQLException, HaDGException
   */
  @Override
  public DGMember getDatabase(String dbId)
    throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException
  {
    Connection repConn = null;
    PreparedStatement pstmt = null;
    PreparedStatement pstmt2 = null;
    ResultSet rset = null;
    ResultSet rset2 = null;
    DGMember database = null;
    try {
      // get rep conn
      EMSecurityContext.getSecurityContext();
      // The repository connection comes from the security context, not from oconn. It is needed
      // because target GUIDs live in MGMT$TARGET_PROPERTIES.
      repConn = EMSecurityContext.getConnection();
      // get db unique name first from db guid
      pstmt = repConn.prepareStatement(
          "SELECT property_value FROM MGMT$TARGET_PROPERTIES WHERE target_guid=HEXTORAW(?) AND property_name='DBName'");
      // dbId is a hex GUID string; HEXTORAW converts it to the raw target_guid on the database
      // side.
      pstmt.setString(1, dbId);
      rset = pstmt.executeQuery();
      String dbUniqueName = "";
      // If more than one row matches, the last one wins.
      while (rset.next()) {
        dbUniqueName = rset.getString(1);
      }
      // A missing row and a null property value both leave the name empty, and both end in
      // DB-not-found.
      if (dbUniqueName == null || "".equals(dbUniqueName)) {
        throw new HaDGException(HaDGException.HADG_ERROR_DB_NOT_FOUND,
            HaDGUtil.getMessageForKey("DB_WITH_GUID_NOT_FOUND", new String[] { dbId }));
      }

      // Now query local (primary) database for member information
      //REMOTE CONFIG MEMBER
      pstmt2 = oconn.prepareStatement(
          "SELECT DATABASE, DECODE(DATAGUARD_ROLE, 'REMOTE CONFIG MEMBER', 'PRIMARY', DATAGUARD_ROLE) AS DATAGUARD_ROLE, CONNECT_IDENTIFIER, STATUS, REDO_SOURCE, ENABLED FROM V$DG_BROKER_CONFIG WHERE UPPER(DATABASE)=UPPER(?)");
      // The member lookup runs on the monitored database, matched case-insensitively on the name
      // found in the repository.
      pstmt2.setString(1, dbUniqueName);
      rset2 = pstmt2.executeQuery();

      // Each matching row replaces the previous DGMember, so with several matches the last one is
      // returned. DECODE reports a remote config member as PRIMARY.
      while (rset2.next()) {
        String dbName = rset2.getString(1);
        String dataguardRole = rset2.getString(2);
        String connectIdentifier = rset2.getString(3);
        String status = rset2.getString(4);
        String redoSource = rset2.getString(5);
        String enabledStr = rset2.getString(6);
        database = new DGMember(dbName, dataguardRole);
        database.setDgConnectIdentifier(connectIdentifier);
        database.setStatus(status);
        database.setRedoSource(redoSource);
        database.setEnabled(enabledStr);
        // The caller's dbId is reused as the member id, so no second repository lookup is needed.
        database.setMemberId(dbId);
      }
      Map<String, Link> links = new HashMap<String, Link>();
      String selfUrl = uriInfo.getRequestUri().getPath();
      links.put("self", new Link(selfUrl));
      database.setLinks(links);
    }
    finally {
      // The repository connection is closed together with its statement, so each call gets and
      // releases its own.
      JDBCUtil.close(repConn, pstmt, rset);
      JDBCUtil.close(pstmt2, rset2);
    }
    return database;
  }

  /**
   List databases for broker
   */
  @Override
  public DGCollection<DGMember> getDatabases()
    throws SQLException, HaDGException
  {
    DGDAO dao = new DGDAO(oconn);
    DGCollection<DGMember> collection = null;
    try {
      // REMOTE CONFIG MEMBER
      dao.setQuery(
          "SELECT DATABASE, DECODE(DATAGUARD_ROLE, 'REMOTE CONFIG MEMBER', 'PRIMARY', DATAGUARD_ROLE) AS DATAGUARD_ROLE, CONNECT_IDENTIFIER, SEVERITY, REDO_SOURCE, ENABLED FROM V$DG_BROKER_CONFIG");
      // An empty filter and no offset/limit mean every broker member is returned, sorted by the
      // request's sort order.
      dao.setFilter("");
      dao.setSortOrder(m_filter.getSortOrder());
      ResultSetPair rsPair = dao.executeQuery();
      collection = prepareDBCollection(rsPair);

      Map<String, Link> links = new HashMap<String, Link>();
      // The self link uses the full request URI, query string included, unlike the path-only links
      // in getDataGuardSummary.
      String selfUrl = uriInfo.getRequestUri().toString();
      links.put("self", new Link(selfUrl));
      collection.setLinks(links);
    }
    finally {
      dao.closeAll();
    }

    return collection;

  }

  /**
   Prepare pluggable database collection
   @param rsPair
   @throws SQLException, HaDGException
   */
  private DGCollection<PluggableDatabase> preparePDBCollection(ResultSetPair rsPair)
    throws SQLException, HaDGException
  {
    // Fills a PDB collection in three passes. First it maps the DAO rows and reads the total. Next
    // it looks up repository target GUIDs by PDB name. Last it runs one DGPDB_SHOW per PDB in a
    // single block and overlays id, role, status, state and apply rate from the returned XML
    // tables.
    DGCollection<PluggableDatabase> pdbCollection = new DGCollection<PluggableDatabase>();

    Connection repConn = null;
    OraclePreparedStatement pstmt = null;
    ResultSet rset3 = null;
    ResultSet rset = rsPair.getResultSet1();
    ResultSet rset2 = rsPair.getResultSet2();

    // calls DBMS_DRS.DGPDB_SHOW for each pdb
    CallableStatement cstmt = null;
    // conName ends up holding the CDB of the last row read. The repository lookup then takes it as
    // the one container for every PDB on the page.
    String conName = null;
    try {
      while (rset.next()) {
        String dgRole = rset.getString(1);
        String pdbName = rset.getString(2);
        String cdbName = rset.getString(3);
        conName = cdbName;
        String sourcePdbName = rset.getString(4);
        String sourceCdbName = rset.getString(5);
        String targetPdbName = rset.getString(6);
        String targetCdbName = rset.getString(7);
        String intendedState = rset.getString(8);
        // The apply state is derived only from the intended state at this point: "YES" in any case
        // gives APPLY-ON, and anything else, null included, gives APPLY-OFF. DGPDB_SHOW output may
        // replace it later.
        String applyState = "YES".equalsIgnoreCase(intendedState) ? "APPLY-ON" : "APPLY-OFF";
        String rtqEnabledStr = rset.getString(9);
        boolean rtqEnabled = "YES".equalsIgnoreCase(rtqEnabledStr);

        // create a pluggable database object
        PluggableDatabase pdb = new PluggableDatabase();
        pdb.setName(pdbName);
        pdb.setDataguardRole(dgRole);
        pdb.setContainerDatabase(conName);

        // for this configuration the PDB could be primary
        if ("PRIMARY".equals(dgRole)) {
          // create a standby pluggable db, need only name and id
          PluggableDatabase stbypdb = new PluggableDatabase();
          stbypdb.setName(targetPdbName);
          stbypdb.setContainerDatabase(targetCdbName);
          stbypdb.setSourceContainerDatabase(cdbName);
          stbypdb.setSourcePluggableDatabase(pdbName);
          pdb.setIsRealTimeQueryEnabled(rtqEnabled);
          stbypdb.setLinks(null);
          // add to primary pdb
          List<PluggableDatabase> stbyPdbs = new ArrayList<PluggableDatabase>();
          stbyPdbs.add(stbypdb);
          pdb.setTargetPluggableDatabases(stbyPdbs);
        }
        else if ("PHYSICAL STANDBY".equals(dgRole)) {
          pdb.setSourcePluggableDatabase(sourcePdbName);
          pdb.setSourceContainerDatabase(sourceCdbName);
          pdb.setState(applyState);
          pdb.setIsRealTimeQueryEnabled(rtqEnabled);
        }

        // Every role gets the intended-state value, so the PHYSICAL STANDBY branch's own setState
        // ends up with the same value.
        pdb.setState(applyState);
        pdb.setLinks(null);
        pdbCollection.add(pdb);
      }

      // The second result set carries the total before paging; if it has several rows, the last
      // one wins.
      while (rset2.next()) {
        int total = rset2.getInt(1);
        pdbCollection.setTotal(total);
      }

      // An empty page returns here, before any repository connection or DGPDB_SHOW call is made.
      if (pdbCollection.getItems().size() == 0) {
        return pdbCollection;
      }

      // get rep conn for db id
      EMSecurityContext context = EMSecurityContext.getSecurityContext();
      repConn = context.getConnection();

      // first fetch list of pdbs including the current page
      List<String> pdbNames = new ArrayList<String>();
      for (PluggableDatabase pdb : pdbCollection.getItems()) {
        pdbNames.add(pdb.getName());
      }
      // query mgmt$
      pstmt = ( OraclePreparedStatement ) repConn.prepareStatement(
          "SELECT p0.target_guid, p0.property_value as PDBName \n" +
              "              FROM MGMT$TARGET_PROPERTIES p0,\n" +
              "            ( SELECT HEXTORAW(p1.property_value) AS cdb_guid, p1.target_guid AS pdb_guid\n" +
              "                 FROM MGMT$TARGET_PROPERTIES p1\n" +
              "                WHERE p1.property_name = 'CDBTargetGuid'\n" +
              "                  AND p1.target_type = 'oracle_pdb' ) guid_map\n" +
              "             WHERE p0.property_name = 'Name'\n" +
              "               AND UPPER(p0.property_value) IN (    SELECT  /*+ cardinality(pdbs 5)*/ UPPER(column_value) \n" +
              "                            FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) pdbs) \n" +
              "               AND p0.target_guid = guid_map.pdb_guid\n" +
              "               AND guid_map.cdb_guid = (SELECT p4.target_guid FROM MGMT$TARGET_PROPERTIES p4, MGMT$TARGET_PROPERTIES p5\n" +
              "                                         WHERE p4.property_name = 'DBName'\n" +
              "                                       AND UPPER(p4.property_value) = UPPER(?) \n" +
              "                                           AND p4.target_guid = p5.target_guid\n" +
              "                                           AND p4.target_type IN ('rac_database', 'oracle_database')\n" +
              "                                           AND p5.property_name = 'MetricScope'\n" +
              "                                           AND p5.property_value = 'DB'\n" +
              "                                           AND p5.target_type IN ('rac_database', 'oracle_database') )\n" +
              "               AND p0.target_type = 'oracle_pdb'");

      // Arrays.copyOf with String[].class turns the Object[] from toArray into a String array, as
      // the SYSMAN string array type expects.
      Object[] dbArray = java.util.Arrays.copyOf(pdbNames.toArray(),
          pdbNames.size(), String[].class);
      EmoJDBCUtil.setArray(repConn, pstmt, 1, "SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY", dbArray);
      // primary container (CDB)
      pstmt.setString(2, conName);
      rset3 = pstmt.executeQuery();
      // now for pdbs that have target guid
      while (rset3.next()) {
        String targetGuid = rset3.getString(1);
        String pdbName = rset3.getString(2);
        // now find the pluggable db in the list..
        for (PluggableDatabase pdb : pdbCollection.getItems()) {
          if (pdb.getName().equalsIgnoreCase(pdbName)) {
            pdb.setPluggableDatabaseId(targetGuid);
          }
        }
      }

      StringBuilder apiQueryBuilder = new StringBuilder("BEGIN \n ");
      // At most 20 PDBs may go into one DGPDB_SHOW block. This check runs after the repository
      // lookup, so a larger page still queries the repository before failing with
      // PAGE_SIZE_TOO_LARGE.
      if (pdbNames.size() > 20) {
        throw new HaDGException(HaDGException.HADG_ERROR_TOO_MANY_PDBS,
            HaDGUtil.getMessageForKey("PAGE_SIZE_TOO_LARGE",
            new String[] { pdbNames.size() + "", "20" }));
      }

      // prepare function list to get standby and real time query info
      // from each of the pdbs
      for (String pdbName : pdbNames) {
        // Each PDB adds four placeholders: return code, PDB name, CDB name and an output document.
        // The unnamed loop variable only sets how many calls are added.
        apiQueryBuilder.append("  ? := DBMS_DRS.DGPDB_SHOW(?, ?, '', ?); \n");
      }

      apiQueryBuilder.append(" END; \n");
      if (pdbNames.size() > 0) {

        String apiQuery = apiQueryBuilder.toString();
        cstmt = oconn.prepareCall(apiQuery);

        // register data structures
        int i = 1;
        // Bind order must match the placeholder order. The k-th PDB, counting from 0, uses indexes
        // 4k+1 to 4k+4, so the second PDB uses 5, 6, 7 and 8. pdbNames was built from the same
        // items in the same order, so the counts agree.
        for (PluggableDatabase pdb : pdbCollection.getItems()) {
          cstmt.registerOutParameter(i++, Types.NUMERIC);
          cstmt.setString(i++, pdb.getName());
          cstmt.setString(i++, pdb.getContainerDatabase());
          cstmt.registerOutParameter(i++, Types.VARCHAR);
        }

        // run the function
        cstmt.execute();

        // read the return code and details of each pdb
        i = 1;
        int j = 0;
        for (PluggableDatabase pdb : pdbCollection.getItems()) {
          int outCode = cstmt.getInt(i++);
          // skip the pdb and cdb name inputs
          i++;
          i++;
          String pdbDetails = cstmt.getString(i++);

          // A non-zero return code for any PDB aborts the whole collection with that PDB's name in
          // the message.
          if (outCode != 0) {
            throw new HaDGException(HaDGException.HADG_ERROR_GETTING_PDB_INFO,
                HaDGUtil.getMessageForKey("ERROR_FETCHING_DGPDB_INFO",
                new String[] { pdb.getName() }));
          }

          // out document
          StandbyXMLDoc outDoc;
          ResourceBundle dgBundle = null;

          // A null document leaves the values from the view query in place. If the parsed document
          // is not a TableXMLDoc, the empty TableInfo built here is used, so no rows are applied.
          if (pdbDetails != null) {
            TableInfo table = new TableInfo(dgBundle);
            // Parse the incoming document
            try {
              StandbyXMLReader xr = new StandbyXMLReader();
              // The output is re-encoded as UTF-8 bytes because the reader parses from a byte
              // array.
              byte[] b = pdbDetails.getBytes("UTF-8");
              xr.parseDocFromByteArray(b, dgBundle);
              outDoc = xr.getXMLDoc();
              if ((outDoc != null) && (outDoc instanceof TableXMLDoc)) {
                TableXMLDoc tableXMLDoc = ( TableXMLDoc ) outDoc;
                table = tableXMLDoc.getInfoObject();
              }
            }
            catch (SAXException e) {
              // Parse, encoding and standby-reader failures are all rethrown as HaDGException with
              // an empty code and the original message.
              throw new HaDGException("", e.getMessage());
            }
            catch (UnsupportedEncodingException e) {
              throw new HaDGException("", e.getMessage());
            }
            catch (VxxStandbyException e) {
              throw new HaDGException("", e.getMessage());
            }
            Vector<String[]> rows = table.getAllRows();

            // Columns are found by name on every row, and each row overwrites the same PDB, so
            // with several rows the last one wins.
            for (String[] row : rows) {
              pdb.setPdbConId(row[table.getColumnByName("PDB_ID")]);
              // The role from the view query is replaced by the broker's role, mapped to a display
              // string. The status and standby branches below depend on this new value.
              pdb.setDataguardRole(HaDGUtil.getStringForRole(row[table.getColumnByName("PDB_ROLE")]));
              if (!"NONE".equals(pdb.getDataguardRole())) {
                String oraStatus = row[table.getColumnByName("ORA_STATUS")];
                String dgmStatus = row[table.getColumnByName("DGM_STATUS")];
                String status;
                // An Oracle error takes precedence: "ORA-n" when ORA_STATUS is not "0". Otherwise
                // the result is "DGM-n" when DGM_STATUS is not "0", and "SUCCESS" when both are
                // "0". For example, ORA "0" with DGM "5" gives "DGM-5".
                if ("0".equals(oraStatus)) {
                  if (!"0".equals(dgmStatus)) {
                    status = "DGM-" + dgmStatus;
                  }
                  else {
                    status = "SUCCESS";
                  }
                }
                else {
                  status = "ORA-" + oraStatus;
                }
                pdb.setStatus(status);
              }

              if ("PHYSICAL STANDBY".equals(pdb.getDataguardRole())) {
                pdb.setSourceContainerDatabase(row[table.getColumnByName("REMOTE_CDBNAME")]);
                pdb.setSourcePluggableDatabaseConId(row[table.getColumnByName("REMOTE_PDBID")]);
              }
              // The broker's actual apply state replaces the APPLY-ON/APPLY-OFF value derived from
              // the intended state.
              pdb.setState(row[table.getColumnByName("ACTUAL_APPLY_STATE")]);
              pdb.setAverageApplyRateInKBperSec(row[table.getColumnByName("APPLY_RATE")]);
            } // for all rows of the table

          }

        } // for each pdb
      } // more than 0 pdb names
    }
    catch (SQLException sqle) {
      throw sqle;
    }
    finally {
      // Only the repository connection, the GUID query and the DGPDB_SHOW block are closed here.
      // The DAO result sets are left for the caller's closeAll.
      JDBCUtil.close(repConn, pstmt, rset3);
      JDBCUtil.close(cstmt);
    }
    return pdbCollection;
  }

  /**
   Prepare database member collection
   */
  public DGCollection<DGMember> prepareDBCollection(ResultSetPair rsPair)
    throws SQLException
  {
    // Builds broker members from the DAO rows, then sets each member's id to the repository target
    // GUID of the database whose DBName matches the member name.
    Connection repConn = null;
    OraclePreparedStatement pstmt3 = null;
    ResultSet rset3 = null;

    DGCollection<DGMember> dbCollection = new DGCollection<DGMember>();
    ResultSet rset = rsPair.getResultSet1();
    ResultSet rset2 = rsPair.getResultSet2();
    try {
      // Columns are read by position: name, role, connect identifier, status or severity, redo
      // source and enabled.
      while (rset.next()) {
        String name = rset.getString(1);
        String dgRole = rset.getString(2);
        String connectIdentifier = rset.getString(3);
        String status = rset.getString(4);
        String redoSource = rset.getString(5);
        String enabled = rset.getString(6);
        DGMember member = new DGMember(name, dgRole);
        member.setDgConnectIdentifier(connectIdentifier);
        member.setStatus(status);
        member.setRedoSource(redoSource);
        member.setEnabled(enabled);
        member.setLinks(null);
        dbCollection.add(member);
      }

      // The total comes from the DAO's count result set; if it has several rows, the last one
      // wins.
      while (rset2.next()) {
        int total = rset2.getInt(1);
        dbCollection.setTotal(total);
      }

      // get rep conn for db id
      EMSecurityContext context = EMSecurityContext.getSecurityContext();

      repConn = context.getConnection();

      // first fetch list of dbs
      List<String> dbUniqueNames = new ArrayList<String>();
      for (DGMember member : dbCollection.getItems()) {
        dbUniqueNames.add(member.getName());
      }
      // query mgmt$
      pstmt3 = ( OraclePreparedStatement ) repConn.prepareStatement(
          "SELECT p0.target_guid, p0.property_value as DBUniqueName\n" +
              "  FROM MGMT$TARGET_PROPERTIES p0, MGMT$TARGET_PROPERTIES p1\n" +
              " WHERE p0.property_name = 'DBName'\n" +
              "   AND UPPER(p0.property_value) IN (    SELECT /*+ cardinality(dbs 5)*/  UPPER(column_value) " +
          "                    FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs) \n" +
              "   AND p0.target_guid = p1.target_guid\n" +
              "   AND p1.property_name = 'MetricScope'\n" +
              "   AND p1.property_value = 'DB'");
      Object[] dbArray = java.util.Arrays.copyOf(dbUniqueNames.toArray(),
          dbUniqueNames.size(), String[].class);
      EmoJDBCUtil.setArray(repConn, pstmt3, 1, "SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY", dbArray);
      rset3 = pstmt3.executeQuery();

      // now for dbs that have target guid
      while (rset3.next()) {
        String targetGuid = rset3.getString(1);
        String dbUniqueName = rset3.getString(2);
        // now find the member in the list..
        for (DGMember member : dbCollection.getItems()) {
          if (dbUniqueName.equalsIgnoreCase(member.getName())) {
            member.setMemberId(targetGuid);
          }
        }
      }
    }
    catch (SQLException sqle) {
      throw sqle;
    }
    // Repository resources are closed here, after the try block, so this line runs only when no
    // SQLException was thrown.
    JDBCUtil.close(repConn, pstmt3, rset3);
    return dbCollection;
  }

  /**
   Get pluggable db info
   throws HaDGException
   */
  public PluggableDatabase getPluggableDatabase(String pdbId)
    throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException
  {

    // extract pdb name cdb name from the primary key
    NVPair pair = HaDGUtil.getPdbNameCdbName(pdbId);
    String pdbName = pair.getName();
    String cdbName = pair.getValue();

    PluggableDatabase pdb = null;
    CallableStatement cstmt = null;
    Connection repConn = null;
    PreparedStatement pstmt2 = null;
    OraclePreparedStatement pstmt3 = null;
    ResultSet rset2 = null;
    ResultSet rset3 = null;

    String resultTable = null;
    try {
      // Same role labelling as getPluggableDatabases, but without the local V$DATABASE
      // restriction, so a PDB recorded for any CDB in the broker table can be found. The outer
      // filter matches both CDB and PDB names case-insensitively.
      pstmt2 = oconn.prepareStatement("SELECT DATAGUARD_ROLE, pdb_name, cdb_name, source_pdb, source_cdb, target_pdb, target_cdb, intended_state, rtq_state FROM (\n" +
          "(SELECT 'NONE' AS DATAGUARD_ROLE, source_pdb_name AS pdb_name, source_cdb_name AS cdb_name, \n" +
          "     null AS source_pdb, null as source_cdb, null as target_pdb, null as target_cdb, intended_state, rtq_state \n" +
          "   FROM X$RFDGPDB dg\n" +
          "  WHERE dg.target_pdb_name IS null) \n" +
          " UNION \n" +
          "(SELECT 'PRIMARY' AS DATAGUARD_ROLE, source_pdb_name AS pdb_name, source_cdb_name AS cdb_name, \n" +
          "     null AS source_pdb, null as source_cdb, target_pdb_name as target_pdb, target_cdb_name as target_cdb , intended_state, rtq_state \n" +
          "  FROM X$RFDGPDB dg, V$PDBS p \n" +
          "  WHERE dg.target_pdb_name IS NOT NULL) \n" +
          " UNION \n" +
          "(SELECT 'PHYSICAL STANDBY' AS DATAGUARD_ROLE, target_pdb_name AS pdb_name, target_cdb_name AS cdb_name, \n" +
          "     source_pdb_name AS source_pdb, source_cdb_name as source_cdb, null as target_pdb, null as target_cdb, intended_state, rtq_state \n" +
          "  FROM X$RFDGPDB dg)) all_pdbs \n" +
          "WHERE UPPER(cdb_name) = UPPER(?) \n" +
          "  AND UPPER(pdb_name) = UPPER(?)");
      pstmt2.setString(1, cdbName);
      pstmt2.setString(2, pdbName);
      rset2 = pstmt2.executeQuery();

      while (rset2.next()) {
        String dataGuardRole = rset2.getString(1);
        // pdbName and cdbName are overwritten with the values stored in the view. Later API calls
        // therefore use the stored spelling, not the caller's.
        pdbName = rset2.getString(2);
        cdbName = rset2.getString(3);
        String sourcePdbName = rset2.getString(4);
        String sourceCdbName = rset2.getString(5);
        String targetPdbName = rset2.getString(6);
        String targetCdbName = rset2.getString(7);
        String intendedState = rset2.getString(8);
        String applyState = "YES".equalsIgnoreCase(intendedState) ? "APPLY-ON" : "APPLY-OFF";
        String rtqEnabledStr = rset2.getString(9);
        boolean rtqEnabled = "YES".equalsIgnoreCase(rtqEnabledStr);

        pdb = new PluggableDatabase();
        // The caller's composite id is kept as the PDB id, so the response echoes what was
        // requested.
        pdb.setPluggableDatabaseId(pdbId);
        pdb.setName(pdbName);
        pdb.setDataguardRole(dataGuardRole);

        if ("PRIMARY".equals(dataGuardRole)) {
          // create a standby pluggable db, need only name and id
          PluggableDatabase stbypdb = new PluggableDatabase();
          stbypdb.setName(targetPdbName);
          stbypdb.setContainerDatabase(targetCdbName);
          stbypdb.setSourceContainerDatabase(cdbName);
          stbypdb.setSourcePluggableDatabase(pdbName);
          // add to primary pdb
          List<PluggableDatabase> stbyPdbs = new ArrayList<PluggableDatabase>();
          stbyPdbs.add(stbypdb);
          pdb.setTargetPluggableDatabases(stbyPdbs);
        }
        else if ("PHYSICAL STANDBY".equals(dataGuardRole)) {
          pdb.setSourcePluggableDatabase(sourcePdbName);
          pdb.setSourceContainerDatabase(sourceCdbName);
          pdb.setState(applyState);
          pdb.setIsRealTimeQueryEnabled(rtqEnabled);
        }

        // Only a primary needs the repository lookup, and only to find its standby's GUID. It
        // searches under the target CDB, not this PDB's CDB.
        if ("PRIMARY".equals(dataGuardRole)) {
          EMSecurityContext context = EMSecurityContext.getSecurityContext();
          repConn = context.getConnection();
          // first fetch list of pdbs
          List<String> pdbNames = new ArrayList<String>();
          for (PluggableDatabase stbypdb : pdb.getTargetPluggableDatabases()) {
            pdbNames.add(stbypdb.getName());
          }
          // query mgmt$
          pstmt3 = ( OraclePreparedStatement ) repConn.prepareStatement(
              "SELECT p0.target_guid, p0.property_value as PDBName \n" +
                  "              FROM MGMT$TARGET_PROPERTIES p0,\n" +
                  "            ( SELECT HEXTORAW(p1.property_value) AS cdb_guid, p1.target_guid AS pdb_guid\n" +
                  "                 FROM MGMT$TARGET_PROPERTIES p1\n" +
                  "                WHERE p1.property_name = 'CDBTargetGuid'\n" +
                  "                  AND p1.target_type = 'oracle_pdb' ) guid_map\n" +
                  "             WHERE p0.property_name = 'Name'\n" +
                  "               AND UPPER(p0.property_value) IN (    SELECT  /*+ cardinality(pdbs 5)*/ UPPER(column_value) \n" +
                  "                            FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) pdbs) \n" +
                  "               AND p0.target_guid = guid_map.pdb_guid\n" +
                  "               AND guid_map.cdb_guid = (SELECT p4.target_guid FROM MGMT$TARGET_PROPERTIES p4, MGMT$TARGET_PROPERTIES p5\n" +
                  "                                         WHERE p4.property_name = 'DBName'\n" +
                  "                                       AND UPPER(p4.property_value) = UPPER(?) \n" +
                  "                                           AND p4.target_guid = p5.target_guid\n" +
                  "                                           AND p4.target_type IN ('rac_database', 'oracle_database')\n" +
                  "                                           AND p5.property_name = 'MetricScope'\n" +
                  "                                           AND p5.property_value = 'DB'\n" +
                  "                                           AND p5.target_type IN ('rac_database', 'oracle_database') )\n" +
                  "               AND p0.target_type = 'oracle_pdb'");
          Object[] dbArray = java.util.Arrays.copyOf(pdbNames.toArray(),
              pdbNames.size(), String[].class);
          EmoJDBCUtil.setArray(repConn, pstmt3, 1, "SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY", dbArray);
          // standby container (CDB)
          pstmt3.setString(2, targetCdbName);
          rset3 = pstmt3.executeQuery();
          // now for pdbs that have target guid
          while (rset3.next()) {
            String targetGuid = rset3.getString(1);
            // there is only one
            PluggableDatabase stbyPdb = pdb.getTargetPluggableDatabases().get(0);
            stbyPdb.setPluggableDatabaseId(targetGuid);
            List<PluggableDatabase> stbyPdbs = new ArrayList<PluggableDatabase>();
            stbyPdbs.add(stbyPdb);
            pdb.setTargetPluggableDatabases(stbyPdbs);
          }
        }
        // get con id, status and apply rate from the broker API
        PluggableDatabase pdbInfoFromApi = HaDGUtil.getPDBInfoUsingAPI(oconn, pdbName, cdbName);
        pdb.setPdbConId(pdbInfoFromApi.getPdbConId());
        pdb.setStatus(pdbInfoFromApi.getStatus());
        pdb.setAverageApplyRateInKBperSec(pdbInfoFromApi.getAverageApplyRateInKBperSec());

      }
    }
    finally {
      JDBCUtil.close(pstmt2, rset2);
      JDBCUtil.close(repConn, pstmt3, rset3);
    }

    // No matching row leaves pdb null, and the not-found message reports the id with the CDB name
    // as the caller sent it.
    if (pdb == null) {
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND,
          HaDGUtil.getMessageForKey("PDB_WITH_GUID_NOT_FOUND_ON_DB",
          new String[] { pdbId, cdbName }));

    }
    Map<String, Link> links = new HashMap<String, Link>();
    HaContext context = HaContext.getContext();
    context.getHttpRequest();
    // The self link uses the full request URI, query string included.
    String selfUrl = uriInfo.getRequestUri().toString();
    links.put("self", new Link(selfUrl));
    pdb.setLinks(links);

    return pdb;
  }

  /**
   Switchover to given pluggable database
   @param pluggableDbId pluggable database id
   @throws HaDGException on error
   @throws IllegalArgumentException if parameter is null
   */
  @Override
  public void switchover(String pluggableDbId)
    throws HaDGException, IllegalArgumentException
  {
    if (pluggableDbId == null) {
      throw new IllegalArgumentException("Null pluggable database Id");
    }

    OracleCallableStatement cstmt = null;

    // The composite id is split into PDB and CDB names before anything touches the database.
    NVPair pair = HaDGUtil.getPdbNameCdbName(pluggableDbId);
    String pdbName = pair.getName();
    String cdbName = pair.getValue();
    boolean opTimeoutAdjusted;
    try {
      // OperationTimeout is read first so the original value can be put back after the switchover.
      // Integer.parseInt throws NumberFormatException on a non-numeric value, and that exception
      // is not caught below.
      String opTimeout = DGUtil.getDbmsDrsProperty(oconn, "OperationTimeout");
      logger.finest("Got operation timeout " + opTimeout);
      opTimeoutAdjusted = false;
      // if set to less, then set to 600
      if (Integer.parseInt(opTimeout) < Integer.parseInt("600")) {
        opTimeoutAdjusted = true;
        HaDGUtil.setOperationTimeout(oconn, "600");
      }
      cstmt = ( OracleCallableStatement ) oconn.prepareCall("BEGIN ? := SYS.DBMS_DRS.DGPDB_SWITCHOVER(?,?); END;");
      cstmt.registerOutParameter(1, Types.NUMERIC);
      cstmt.setString(2, pdbName);
      cstmt.setString(3, cdbName);
      cstmt.execute();

      // The function's return value is its status code, where 0 means success. Any other value is
      // logged with its message text from DGUtil.getSQLErrorMsg and thrown as an HaDGException
      // carrying that code.
      int retCode = cstmt.getInt(1);
      logger.fine("Succesfully ran switchover ");
      if (retCode != 0) {
        String sqlErrorMsg = DGUtil.getSQLErrorMsg(oconn, retCode);
        logger.severe("Error running DGPDB_SWITCHOVER to " + pdbName + " at " + cdbName + " ORA-" +
            retCode + ":" + sqlErrorMsg);
        throw new HaDGException(retCode + "", HaDGUtil.getMessageForKey("ERROR_PERFORMING_SWITCHOVER",
            new String[] { retCode + "", pdbName, cdbName }));
      }
      // set back to original settings
      if (opTimeoutAdjusted) {
        // An original value of "30" is restored by resetting the property to its default rather
        // than setting it explicitly; any other value is set back literally.
        if ("30".equals(opTimeout)) {
          logger.finest("Reset operation timeout");
          DGUtil.executeDbmsDrsFunction(oconn, "reset_config_property", "OperationTimeout");
        }
        else {
          HaDGUtil.setOperationTimeout(oconn, opTimeout);
          logger.finest("Reverted back operation timeout to " + opTimeout);
        }
      }
    }
    catch (SQLException se) {
      logger.severe("Error performing switchover.", se);
      // A driver error is turned into an HaDGException whose code is the SQL error code as a
      // string, with the PDB and CDB names in the message.
      throw new HaDGException(new Integer(se.getErrorCode()).toString(),
          HaDGUtil.getMessageForKey("ERROR_PERFORMING_SWITCHOVER",
          new String[] { se.getErrorCode() + "", pdbName, cdbName }));
    }
    return;
  }

  /**
   Failover to given pluggable database
   @param pluggableDbId pluggable database id
   @param immediate boolean, whether to fail over immediately
   @throws HaDGException on error
   @throws IllegalArgumentException if parameter is null
   */
  @Override
  public void failover(String pluggableDbId, boolean immediate)
    throws HaDGException, IllegalArgumentException
  {
    if (pluggableDbId == null) {
      throw new IllegalArgumentException("Null pluggable database Id");
    }

    OracleCallableStatement cstmt = null;

    // The id is split into PDB and CDB names just as in switchover.
    NVPair pair = HaDGUtil.getPdbNameCdbName(pluggableDbId);
    String pdbName = pair.getName();
    String cdbName = pair.getValue();

    boolean opTimeoutAdjusted;
    try {
      String opTimeout = DGUtil.getDbmsDrsProperty(oconn, "OperationTimeout");
      logger.finest("Got operation timeout " + opTimeout);
      opTimeoutAdjusted = false;
      // if set to less, then set to 600
      if (Integer.parseInt(opTimeout) < Integer.parseInt("600")) {
        opTimeoutAdjusted = true;
        HaDGUtil.setOperationTimeout(oconn, "600");
      }
      cstmt = ( OracleCallableStatement ) oconn.prepareCall("BEGIN ? := SYS.DBMS_DRS.DGPDB_FAILOVER(?,?,?); END;");
      cstmt.registerOutParameter(1, Types.NUMERIC);
      cstmt.setString(2, pdbName);
      cstmt.setString(3, cdbName);
      // The boolean becomes the numeric flag DGPDB_FAILOVER takes: 1 for an immediate failover, 0
      // otherwise.
      if (immediate) {
        cstmt.setInt(4, 1);
      }
      else {
        cstmt.setInt(4, 0);
      }
      cstmt.execute();

      // A non-zero return code is logged with its message text and thrown as an HaDGException
      // carrying that code.
      int retCode = cstmt.getInt(1);
      if (retCode != 0) {
        String sqlErrorMsg = DGUtil.getSQLErrorMsg(oconn, retCode);
        logger.severe("Error running DGPDB_FAILOVER to " + pdbName + " at " + cdbName + " ORA-" +
            retCode + ":" + sqlErrorMsg);
        throw new HaDGException(retCode + "", HaDGUtil.getMessageForKey("ERROR_PERFORMING_FAILOVER",
            new String[] { retCode + "", pdbName, cdbName }));
      }
      // set back to original settings
      if (opTimeoutAdjusted) {
        // "30" is restored by resetting the property to its default; any other original value is
        // set back explicitly.
        if ("30".equals(opTimeout)) {
          DGUtil.executeDbmsDrsFunction(oconn, "reset_config_property", "OperationTimeout");
          logger.finest("Reset operation timeout");
        }
        else {
          HaDGUtil.setOperationTimeout(oconn, opTimeout);
          logger.finest("Reverted back operation timeout to " + opTimeout);
        }
      }
      return;
    }
    catch (SQLException se) {
      logger.severe("Error performing failover.", se);
      throw new HaDGException(new Integer(se.getErrorCode()).toString(),
          HaDGUtil.getMessageForKey("ERROR_PERFORMING_FAILOVER",
          new String[] { se.getErrorCode() + "", pdbName, cdbName }));
    }
  }

  /**
   Remove a pluggable database from pdb dg configuration
   @param pluggableDbId pluggable database id
   @param removeDataFiles Boolean 1 if datafiles have to be removed
   @throws HaDGException on error
   @throws IllegalArgumentException if parameter is null
   */
  @Override
  public void remove(String pluggableDbId, int removeDataFiles)
    throws HaDGException, IllegalArgumentException, SQLException
  {
    if (pluggableDbId == null) {
      throw new IllegalArgumentException("Null pluggable database Id");
    }

    OracleCallableStatement cstmt = null;
    PluggableDatabase pdb = null;

    NVPair pair = HaDGUtil.getPdbNameCdbName(pluggableDbId);
    String pdbName = pair.getName();
    String cdbName = pair.getValue();
    // Unlike switchover and failover, an empty or null PDB name is rejected before any call, with
    // PDB-not-found.
    if ((pdbName == null) || ("".equals(pdbName))) {
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND,
          HaDGUtil.getMessageForKey("PDB_WITH_GUID_NOT_FOUND", new String[] { pluggableDbId }));
    }

    try {
      // DGPDB_REMOVE returns a status code and also writes a severity to the fifth placeholder, so
      // both are registered as outputs before execute.
      cstmt = ( OracleCallableStatement ) oconn.prepareCall("BEGIN ? := SYS.DBMS_DRS.DGPDB_REMOVE(?,?,?,?); END;");
      cstmt.registerOutParameter(1, Types.NUMERIC);
      cstmt.registerOutParameter(5, Types.NUMERIC);
      cstmt.setString(2, pdbName);
      cstmt.setString(3, cdbName);
      // removeDataFiles is passed through unchanged as the numeric flag; the method's own
      // documentation gives 1 as the value for removing datafiles.
      cstmt.setInt(4, removeDataFiles);
      cstmt.execute();

      int retCode = cstmt.getInt(1);
      int severity = cstmt.getInt(5);
      logger.fine("Remove " + pdbName + "/" + cdbName + " ran successfully");
      // Only a non-zero return code fails the call. A non-zero severity is just logged, and the
      // method still returns normally.
      if (retCode != 0) {
        String sqlErrorMsg = DGUtil.getSQLErrorMsg(oconn, retCode);
        logger.severe("Error running DGPDB_REMOVE on " + pdbName + " at " + cdbName + " ORA-" +
            retCode + ":" + sqlErrorMsg);
        throw new HaDGException(retCode + "", HaDGUtil.getMessageForKey("ERROR_RUNNING_REMOVE",
            new String[] { retCode + "", pdbName, cdbName }));
      }
      if (severity != 0) {
        logger.severe("Severity error running DGPDB_REMOVE on " + pdbName + " at " + cdbName +
            " severity::" + severity);
      }
    }
    catch (SQLException se) {
      logger.severe("Error performing remove.", se);
      throw new HaDGException(new Integer(se.getErrorCode()).toString(),
          HaDGUtil.getMessageForKey("ERROR_RUNNING_REMOVE",
          new String[] { se.getErrorCode() + "", pdbName, cdbName }));
    }
    finally {
      // The callable statement is closed in finally, on both the success and the error path.
      JDBCUtil.close(cstmt);
    }
    return;
  }
}
