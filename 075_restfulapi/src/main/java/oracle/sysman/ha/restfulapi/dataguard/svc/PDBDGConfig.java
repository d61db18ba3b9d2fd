/*
 * Serves the REST view of Data Guard at the pluggable-database level: it reads broker state from
 * the connected container database through `oconn`, and it fills in target identity and host
 * details from the management repository reached through `EMSecurityContext`. Listing methods hand
 * SQL to `DGDAO` together with the filter, sort and paging settings from the `FilterHandler` built
 * in the constructor. The resulting `ResultSetPair` is then turned into resources by
 * `preparePDBCollection` or `prepareDBCollection`. Single-item reads run similar lookups for one
 * GUID. Switchover and failover submit jobs carrying `dbCredRef`, while remove and setApply call
 * `DBMS_DRS` directly. `dbCredRef` is filled in lazily from the target connection when the caller
 * passes none.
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
import java.util.Arrays;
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
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.dg.util.DGUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.StandbyXMLDoc;
import oracle.sysman.db.dg.xml.StandbyXMLReader;
import oracle.sysman.db.dg.xml.TableXMLDoc;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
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
 * `Config` variant whose type is set to `ConfigType.PDBDG`; it uses the inherited `oconn`,
 * `uriInfo`, `m_filter`, `targetName` and `targetType` throughout.
 */
public class PDBDGConfig extends Config
{
  /**
   * Logger.
   */
  private static final Logger logger = Logger
    .getLogger(
      PDBDGConfig.class.getName() );

  /**
   * A property type attribute for configuration level DB properties.
   */
  public static final String PROPERTY_TYPE_CONFIGURATION = "CONFIGURATION";

  /**
   * A property type attribute for primary DB properties.
   */
  public static final String PROPERTY_TYPE_PRIMARY = "PRIMARY";

  /**
   * A property type attribute for DB properties. This is a generic property
   * type for all properties at the DB level.
   */
  public static final String PROPERTY_TYPE_OTHER = "OTHER";

  /**
   * Job type given to the `Job` built in `switchover`.
   */
  public static final String DGPDB_SWITCHOVER_JOB_TYPE = "DGPDBSwitchover";

  /**
   * Job type given to the `Job` built in `failover`.
   */
  public static final String DGPDB_FAILOVER_JOB_TYPE = "DGPDBFailover";

  /**
   * Credential reference for the container database, added to switchover and failover jobs as
   * "cdb_cred". It may be null after construction; in that case the first job submission takes it
   * from the target's `DBMetaConnection` and keeps it for later calls. At submission it must be a
   * named credential or a credential set.
   */
  EMCredentialReference dbCredRef;

  /**
   * Stores the credential reference and marks this config as PDB-level. It also builds the request
   * filter from `PluggableDatabase`'s string and number field maps, so filter and sort parameters
   * are turned into column conditions for the PDB listing query.
   */
  public PDBDGConfig(
    OracleConnection oconn,
    EMCredentialReference dbCredRef,
    Locale locale,
    UriInfo uriInfo) throws HaDGException
  {
    super(oconn, locale, uriInfo);

    this.configType = ConfigType.PDBDG;

    this.dbCredRef = dbCredRef;

    // `getPluggableDatabases` uses the filters, sort order, paging and links from this handler,
    // while `getDatabases` uses only its sort order.
    m_filter = new FilterHandler(
        uriInfo, 
        PluggableDatabase.stringFieldsColumnMap, 
        PluggableDatabase.numberFieldsColumnMap
      );
  }

  /**
   * Reads four configuration-wide broker properties in one round trip and wraps them in a
   * `DataGuard` resource with navigation links. Every `GET_PROPERTY` call passes null for its
   * first two arguments, and each call uses two bind markers: the result comes first, then the
   * property name.
   */
  @Override
  public DataGuard getDataGuardSummary() throws SQLException,
    NotFoundException,
    NotAuthenticatedException, HaDGException
  {
    DataGuard dgSummary = new DataGuard();

    String sql = "BEGIN  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
      "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
      "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
      "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
      "END; ";

    CallableStatement cstmt = null;
    try
    {
      cstmt = oconn.prepareCall( sql ); 
      // With two markers per call, call k (counting from 1) writes its result to position 2k-1 and
      // reads its name from 2k. For example, the third call reads "ENABLED" from position 6 and
      // returns its value at position 5.
      cstmt.setString( 2, "STATUS" );
      cstmt.setString( 4, "INTENDED_STATE" );
      cstmt.setString( 6, "ENABLED" );
      cstmt.setString( 8, "OVERALL_PROTECTION_MODE" );

      cstmt.registerOutParameter(1, Types.VARCHAR);
      cstmt.registerOutParameter(3, Types.VARCHAR);
      cstmt.registerOutParameter(5, Types.VARCHAR);
      cstmt.registerOutParameter(7, Types.VARCHAR);

      cstmt.execute();

      String status = cstmt.getString(1);
      dgSummary.setStatus(status);

      String state = cstmt.getString(3);
      dgSummary.setState(state);

      String enabled = cstmt.getString(5);
      dgSummary.setEnabled(enabled);

      // The protection mode comes back as text. `parseInt` throws `NumberFormatException` if it is
      // null or not a whole number, and that exception propagates out of this method.
      int protectionMode = Integer.parseInt( cstmt.getString(7));
      dgSummary.setProtectionMode(protectionMode);
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }

    // Links are built from the request path alone, without the query string. For a path ending in
    // "/dataguard", the links are ".../dataguard", ".../dataguard/members" and
    // ".../dataguard/pluggableDatabases".
    Map<String, Link> links = new HashMap<String, Link>();
    String selfUrl = this.uriInfo.getRequestUri().getPath();    
    links.put("self", new Link(selfUrl));

    String dbsUrl = this.uriInfo.getRequestUri().getPath() + "/members" ;    
    links.put("members", new Link(dbsUrl));

    String pDbsUrl = this.uriInfo.getRequestUri().getPath() + "/pluggableDatabases" ;    
    links.put("pluggableDatabases", new Link(pDbsUrl));

    dgSummary.setLinks(links);
    return dgSummary;
  }

  /**
   * Counts PDB pairs by role from the point of view of the connected container database. Each
   * scalar subquery joins `X$RFDGPDB` to the local `V$PDBS` and `V$DATABASE`, so a pair is counted
   * only when its PDB name and CDB unique name match a PDB on this database (case-insensitive).
   * Primaries are local sources that have a target. Standbys are local targets, split by
   * `RTQ_STATE` NO or YES. Unprotected PDBs are local sources with no target.
   */
  public PluggableDatabaseSummary getPluggableDatabaseSummary() 
    throws SQLException
  {
    Statement stmt = null;
    ResultSet rset = null;
    PluggableDatabaseSummary pdbSummary = null;
    try
    {
      stmt = oconn.createStatement();

      String sql = 
        "     SELECT\n" + 
        "        (SELECT count(*)\n" + 
        "          FROM X$RFDGPDB dg, V$PDBS p, V$DATABASE db \n" + 
        "          WHERE UPPER(p.name) = UPPER(dg.source_pdb_name) \n" + 
        "            AND UPPER(dg.source_cdb_name) = UPPER(db.db_unique_name) \n" + 
        "            AND dg.target_pdb_name IS NOT NULL) primary,\n" + 
        "        (SELECT count(*)\n" + 
        "          FROM X$RFDGPDB dg, V$PDBS p, V$DATABASE db \n" + 
        "          WHERE UPPER(p.name) = UPPER(dg.target_pdb_name) \n" + 
        "            AND UPPER(dg.target_cdb_name) = UPPER(db.db_unique_name) \n" + 
        "            AND UPPER(dg.RTQ_STATE) = 'NO') physicalStandby,\n" + 
        "        (SELECT count(*)\n" + 
        "          FROM X$RFDGPDB dg, V$PDBS p, V$DATABASE db \n" + 
        "          WHERE UPPER(p.name) = UPPER(dg.target_pdb_name) \n" + 
        "            AND UPPER(dg.target_cdb_name) = UPPER(db.db_unique_name) \n" + 
        "            AND UPPER(dg.RTQ_STATE) = 'YES') physicalStandbyRTQ,\n" + 
        "        (SELECT count(*)\n" + 
        "           FROM X$RFDGPDB dg, V$PDBS p, V$DATABASE db \n" + 
        "          WHERE UPPER(p.name) = UPPER(dg.source_pdb_name) \n" + 
        "            AND UPPER(dg.source_cdb_name) = UPPER(db.db_unique_name) \n" + 
        "            AND dg.target_pdb_name IS null) unprotected\n" + 
        "       FROM DUAL";

      // Selecting from DUAL yields one row holding the four counts; `pdbSummary` stays null only
      // if no row is returned.
      rset = stmt.executeQuery(sql);

      while( rset.next() )
      {
        pdbSummary = new PluggableDatabaseSummary();

        int primary = rset.getInt(1);
        int physicalStandby = rset.getInt(2);
        int physicalStandbyWithRTQ = rset.getInt(3);
        int unprotected = rset.getInt(4);

        // The total counts each protected pair once from each side it is found on, plus
        // unprotected PDBs; standbys with and without real-time query are counted in separate
        // groups, so both groups are added.
        pdbSummary.setAllPluggableDatabasesCount( primary + physicalStandby + physicalStandbyWithRTQ + unprotected );
        pdbSummary.setPrimaryPluggableDatabasesCount( primary );
        pdbSummary.setPhysicalStandbyWithRealTimeQueryPluggableDatabasesCount( physicalStandbyWithRTQ );
        pdbSummary.setPhysicalStandbyPluggableDatabasesCount( physicalStandby );
        pdbSummary.setUnprotectedPluggableDatabasesCount( unprotected );
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    return pdbSummary;
  }

  /**
   * Returns one page of local PDBs with their Data Guard role. The base query is wrapped by
   * `DGDAO` with the request's filters, sort order, offset and limit. Its first result set holds
   * the page rows, and its second holds a single count, which `preparePDBCollection` reads as the
   * total. That total drives the paging links.
   */
  public DGCollection<PluggableDatabase> getPluggableDatabases()
    throws SQLException, HaDGException
  {
    DGCollection<PluggableDatabase> collection = null;

    DGDAO dao = new DGDAO(oconn);

    try {

      // There are three branches, each matched to the local database by unique name. NONE covers
      // local source PDBs with no target. PRIMARY covers local source PDBs that have a target and
      // carries the target's names. PHYSICAL STANDBY covers local target PDBs and carries the
      // source's names. `CDB_NAME` therefore always matches the local database's unique name.
      // `preparePDBCollection` reads the nine columns by position, so their order must stay as
      // written.
      String sql = "SELECT DATAGUARD_ROLE, PDB_NAME, CDB_NAME, SOURCE_PDB, SOURCE_CDB, TARGET_PDB, TARGET_CDB, INTENDED_STATE, RTQ_STATE FROM\n"+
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
        "           WHERE UPPER(P.NAME) = UPPER(DG.TARGET_PDB_NAME) AND UPPER(D.DB_UNIQUE_NAME) = UPPER(DG.TARGET_CDB_NAME) AND DG.TARGET_PDB_NAME IS NOT NULL))";

      dao.setQuery(sql);
      dao.setFilter(m_filter.getFilters());
      dao.setSortOrder(m_filter.getSortOrder());    
      dao.setOffsetAndLimit(m_filter.getOffsetAndLimit());

      // The result sets belong to the DAO and are still open here; they are read in
      // `preparePDBCollection` before `closeAll` runs in the finally block.
      ResultSetPair rsPair = dao.executeQuery();

      collection = preparePDBCollection(rsPair);
      collection.setLinks(m_filter.getLinks(collection.getTotal()) );
    } finally {
      dao.closeAll();
    }

    return collection;
  }

  /**
   * Looks up one member by its repository target GUID. First it reads the target's `DBName`,
   * `MachineName` and `ClusterName` properties from the repository. Then it scans
   * `V$DG_BROKER_CONFIG` on the target connection for the member whose name equals `DBName`. Any
   * other broker member found is recorded as the associated container.
   */
  @Override
  public DGMember getDatabase(String dbId) throws SQLException, NotFoundException,
    NotAuthenticatedException, HaDGException
  {
    Connection repConn = null;
    PreparedStatement pstmt = null;
    PreparedStatement pstmt2 = null;
    ResultSet rset = null;
    ResultSet rset2 = null;
    DGMember database = null;
    try
    {

      EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
      repConn = emsc.getConnection();

      String sql = "SELECT p.property_name, p.property_value, t.target_name, t.target_type, t.display_name \n" +
        "  FROM MGMT$TARGET_PROPERTIES p, MGMT$TARGET t WHERE p.target_guid=HEXTORAW(?) AND p.property_name IN ('DBName', 'MachineName', 'ClusterName') \n" + 
        "   AND p.target_guid = t.target_guid \n" +
        "    AND p.target_type = t.target_type";
      pstmt = repConn.prepareStatement(sql);
      // The GUID is passed as hex text and turned into a RAW by `HEXTORAW` in the SQL.
      pstmt.setString(1, dbId);
      rset = pstmt.executeQuery();

      String dbUniqueName = "",
             hostName = "",
             clusterName = "",
             targetName = "",
             targetType = "",
             targetDisplayName = "";
      // Each property arrives as its own row. The target name, type and display name repeat on
      // every row of the same target, so taking them from the last row gives the same values.
      while (rset.next ()) 
      {
        String name = rset.getString(1);
        String value = rset.getString(2);
        targetName = rset.getString(3);
        targetType = rset.getString(4);
        targetDisplayName = rset.getString(5);
        if ("MachineName".equals(name))
          hostName = value;
        else if ("ClusterName".equals(name))
          clusterName = value;
        else if ("DBName".equals(name))
          dbUniqueName = value;
      }

      // If there is no `DBName` property, for example because the GUID is unknown, the method
      // stops with a not-found error before the target database is queried.
      if (dbUniqueName == null || "".equals(dbUniqueName))
      {
        throw new HaDGException(HaDGException.HADG_ERROR_DB_NOT_FOUND,
          HaDGUtil.getMessageForKey("DB_WITH_GUID_NOT_FOUND", dbId));
      }

      // The `DECODE` reports a 'REMOTE CONFIG MEMBER' row with the role PRIMARY; other roles pass
      // through unchanged.
      pstmt2 = oconn.prepareStatement(
        "SELECT DATABASE, DECODE(DATAGUARD_ROLE, 'REMOTE CONFIG MEMBER', 'PRIMARY', DATAGUARD_ROLE) AS DATAGUARD_ROLE, " +
        "CONNECT_IDENTIFIER, SEVERITY, STATUS_MESSAGE, REDO_SOURCE, ENABLED FROM V$DG_BROKER_CONFIG");

      rset2 = pstmt2.executeQuery();

      String assocContainer = "";

      while (rset2.next()) 
      {
        String dbName = rset2.getString(1);
        String dataguardRole = rset2.getString(2);
        String connectIdentifier = rset2.getString(3);
        String status = rset2.getString(4);
        String statusMessage = rset2.getString(5);
        String redoSource = rset2.getString(6);
        String enabledStr = rset2.getString(7);

        // Names are compared case-insensitively. A row that does not match becomes
        // `assocContainer`; if there are several such rows, the last one read is kept.
        if (dbUniqueName.equalsIgnoreCase(dbName) )
        {
          database = new DGMember(dbName, dataguardRole);
          database.setDgConnectIdentifier( connectIdentifier );
          database.setStatus(status);
          database.setStatusMessage( statusMessage);
          database.setRedoSource( redoSource);
          database.setEnabled( enabledStr );
          database.setMemberId( dbId );
        }
        else
        {
          assocContainer = dbName;
        }
      }      

      // Repository values are copied only when they are non-empty, so missing properties leave the
      // member's defaults in place.
      if (!"".equals(hostName) && hostName != null)
        database.setHostName( hostName );
      if (!"".equals(clusterName) && clusterName != null)
        database.setClusterName( clusterName );
      if (!"".equals(assocContainer) && assocContainer != null)
        database.setAssociatedContainer( assocContainer );
      if (!"".equals(targetName) && targetName != null)
        database.setTargetName( targetName);
      if (!"".equals(targetType) && targetType != null)
        database.setTargetType( targetType );
      if (!"".equals(targetDisplayName) && targetDisplayName != null)
        database.setTargetDisplayName( targetDisplayName);

      Map<String, Link> links = new HashMap<String, Link>();
      String selfUrl = uriInfo.getRequestUri().getPath();
      links.put("self", new Link(selfUrl));
      database.setLinks(links);
    }
    finally
    {
      // The repository connection is closed together with the first statement; the second
      // statement ran on `oconn`, which stays open.
      JDBCUtil.close(repConn, pstmt, rset);
      JDBCUtil.close(pstmt2, rset2);
    }    

    return database;
  }

  /**
   * Lists every member of the broker configuration. The empty filter string applies no filter
   * conditions, and no offset or limit is set, so all rows come back in one page, ordered by the
   * request's sort order. `prepareDBCollection` then pairs the members and adds repository data.
   */
  @Override
  public DGCollection<DGMember> getDatabases()
    throws SQLException, HaDGException
  {
    DGDAO dao = new DGDAO(oconn);
    DGCollection<DGMember> collection = null;
    try {

      String sql = "SELECT DATABASE, DECODE(DATAGUARD_ROLE, 'REMOTE CONFIG MEMBER', 'PRIMARY', DATAGUARD_ROLE) AS DATAGUARD_ROLE, " +
          "CONNECT_IDENTIFIER, SEVERITY, STATUS_MESSAGE, REDO_SOURCE, ENABLED FROM V$DG_BROKER_CONFIG";
      dao.setQuery(sql);
      dao.setFilter("");
      dao.setSortOrder(m_filter.getSortOrder()); 
  
      ResultSetPair rsPair = dao.executeQuery();
  
      collection = prepareDBCollection(rsPair);
  
      Map<String, Link> links = new HashMap<String, Link>();    // Return all dbs in one page
      // Unlike the summary links, this self link uses the full request URI, query string included.
      String selfUrl = this.uriInfo.getRequestUri().toString();    
      links.put("self", new Link(selfUrl));
      collection.setLinks(links);
    } finally {
      dao.closeAll();
    }

    return collection;
  }

  /**
   * Builds PDB resources from the listing rows in stages. First it maps each row, with a standby
   * child for primaries, and reads the total. Next it resolves repository GUIDs and target names
   * for the local PDBs and then for their partners, and copies lag, redo and host fields from a
   * bulk repository lookup. Last, it calls `DBMS_DRS.DGPDB_SHOW` for every PDB in one PL/SQL block
   * and parses each XML table result to overwrite role, status, state and apply rate.
   */
  private DGCollection<PluggableDatabase> preparePDBCollection( ResultSetPair rsPair )
    throws SQLException, HaDGException
  {
    DGCollection<PluggableDatabase> pdbCollection = new DGCollection<PluggableDatabase>();
    ResultSet rset = rsPair.getResultSet1();
    ResultSet rset2 = rsPair.getResultSet2();
    CallableStatement cstmt = null;
    String conName = null;

    try
    {
      while( rset.next() )
      {
        String dgRole = rset.getString(1);
        String pdbName = rset.getString(2);
        String cdbName = rset.getString(3);
        // Every row's `CDB_NAME` is the local database, as enforced by the listing query, so the
        // last value seen here names the container used for the GUID lookup of all local PDBs.
        conName = cdbName;
        String sourcePdbName = rset.getString(4);
        String sourceCdbName = rset.getString(5);
        String targetPdbName = rset.getString(6);
        String targetCdbName = rset.getString(7);
        String intendedState = rset.getString(8);
        // A null or any non-"YES" intended state gives "APPLY-OFF". For example, "yes" becomes
        // "APPLY-ON" because the comparison ignores case.
        String applyState = "YES".equalsIgnoreCase( intendedState ) ? "APPLY-ON" : "APPLY-OFF";
        String rtqEnabledStr = rset.getString( 9 );
        boolean rtqEnabled = "YES".equalsIgnoreCase( rtqEnabledStr );
        PluggableDatabase pdb = new PluggableDatabase();
        pdb.setName( pdbName );
        pdb.setDataguardRole( dgRole );
        pdb.setContainerDatabase( conName );

        // A primary row carries exactly one standby child, built from the target columns and
        // pointing back to this PDB as its source.
        if ("PRIMARY".equals(dgRole))
        {
          PluggableDatabase stbypdb = new PluggableDatabase();
          stbypdb.setName( targetPdbName );
          stbypdb.setContainerDatabase( targetCdbName );
          stbypdb.setSourceContainerDatabase( cdbName);
          stbypdb.setSourcePluggableDatabase( pdbName);
          stbypdb.setDataguardRole( "PHYSICAL STANDBY" );
          pdb.setIsRealTimeQueryEnabled(rtqEnabled);
          stbypdb.setLinks( null );

          List<PluggableDatabase> stbyPdbs = new ArrayList();
          stbyPdbs.add( stbypdb );

          pdb.setTargetPluggableDatabases( stbyPdbs );
        }
        else if ("PHYSICAL STANDBY".equals(dgRole))
        {
          pdb.setSourcePluggableDatabase( sourcePdbName);
          pdb.setSourceContainerDatabase( sourceCdbName);
          pdb.setState( applyState);
          pdb.setIsRealTimeQueryEnabled(rtqEnabled);
        }
        // The state is set for every role here. It is overwritten later by `ACTUAL_APPLY_STATE`
        // whenever `DGPDB_SHOW` returns rows.
        pdb.setState( applyState);
        pdb.setLinks( null );
        pdbCollection.add( pdb );
      }

      // The second result set holds the total across all pages, not just this page; if it has more
      // than one row, the last one wins.
      while( rset2.next() )
      {
        int total = rset2.getInt(1);
        pdbCollection.setTotal(total);
      }

      // An empty page returns at once with only the total set, skipping every repository and
      // database call below.
      if ( pdbCollection.getItems().size() == 0)
      {
        return pdbCollection;
      }

      EMSecurityContext emsc1 = EMSecurityContext.getSecurityContext();

      List<String> pdbNames = new ArrayList<String>();
      for (PluggableDatabase pdb:pdbCollection.getItems() )
      {
        pdbNames.add(pdb.getName());
      }
      // The map is keyed by PDB name. Each value holds the GUID, target name and display name at
      // indexes 0, 1 and 2, as read below.
      HashMap<String, String[]> pdbGuidMap = HaDGUtil.getPdbTargetGuids(pdbNames, conName);

      // The GUIDs collected here are the keys for the bulk repository lookup of lag and host
      // details.
      List<String> pdbGuids = new ArrayList<String>();
   
      for (PluggableDatabase pdb:pdbCollection.getItems() )
      {
        pdb.setPluggableDatabaseId( pdbGuidMap.get(pdb.getName())[0] ) ;
        pdb.setTargetName( pdbGuidMap.get(pdb.getName())[1] ) ;
        pdb.setTargetDisplayName( pdbGuidMap.get(pdb.getName())[2] ) ;
        pdbGuids.add( pdbGuidMap.get(pdb.getName())[0]);
      }

      // Despite the name, this list holds each PDB's partner: the source for a standby and the
      // target for a primary. `assocCdbName` keeps the partner CDB of the last such PDB, and all
      // partners are looked up under that single CDB.
      List<String> sourcePdbNames = new ArrayList<String>();
      String assocCdbName = "";

      for (PluggableDatabase pdb:pdbCollection.getItems() )
      {
        if ("PHYSICAL STANDBY".equals(pdb.getDataguardRole() ) )
        {
          sourcePdbNames.add(pdb.getSourcePluggableDatabase());
          assocCdbName = pdb.getSourceContainerDatabase();
        }
        else if ("PRIMARY".equals(pdb.getDataguardRole() ) )
        {
          sourcePdbNames.add( pdb.getTargetPluggableDatabases().get(0).getName());
          assocCdbName = pdb.getTargetPluggableDatabases().get(0).getContainerDatabase();
        }
      }

      // NONE-role PDBs add no partner, so a page holding only unprotected PDBs skips the partner
      // lookup.
      if (sourcePdbNames.size()>0 && assocCdbName!= null)
      {
        pdbGuidMap = HaDGUtil.getPdbTargetGuids(sourcePdbNames, assocCdbName);


        for (PluggableDatabase pdb:pdbCollection.getItems() )
        {
          if ("PHYSICAL STANDBY".equals(pdb.getDataguardRole() ) )
          {
            pdb.setSourcePluggableDatabaseId( pdbGuidMap.get(pdb.getSourcePluggableDatabase())[0] ) ;
          }
          else if ("PRIMARY".equals(pdb.getDataguardRole() ) )
          {
            PluggableDatabase targetPdb = pdb.getTargetPluggableDatabases().get(0);
            targetPdb.setPluggableDatabaseId( pdbGuidMap.get(targetPdb.getName())[0] ) ;
            targetPdb.setTargetName( pdbGuidMap.get(targetPdb.getName())[1] ) ;
            targetPdb.setTargetDisplayName( pdbGuidMap.get(targetPdb.getName())[2] ) ;
          }
        }

      }


      // Repository details are keyed by the local PDB GUID. A field is copied only when the
      // repository value passes its null-or-empty check; PDBs without an entry keep their current
      // values.
      HashMap<String, PluggableDatabase> pdbsDetailsFromRepos = HaDGUtil.getBulkPDBInfoFromRepos( pdbGuids);

      for (PluggableDatabase pdb : pdbCollection.getItems()) {
        String pdbId=pdb.getPluggableDatabaseId();
        if( pdbsDetailsFromRepos.get(pdbId) != null ) {
            if ( pdbsDetailsFromRepos.get(pdbId).getApplyLagInSeconds () != null && pdbsDetailsFromRepos.get(pdbId).getApplyLagInSeconds() != "")
            {
                pdb.setApplyLagInSeconds(pdbsDetailsFromRepos.get(pdbId).getApplyLagInSeconds());
            }
            if (pdbsDetailsFromRepos.get(pdbId).getTransportLagInSeconds() != null && pdbsDetailsFromRepos.get(pdbId).getTransportLagInSeconds() != "")
            {
                pdb.setTransportLagInSeconds(pdbsDetailsFromRepos.get(pdbId).getTransportLagInSeconds());
            }
            if ( pdbsDetailsFromRepos.get(pdbId).  getRedoGenerationRateInKBsPerSecond()!= null && pdbsDetailsFromRepos.get(pdbId).getRedoGenerationRateInKBsPerSecond() != "" )
            {
                pdb.setRedoGenerationRateInKBsPerSecond(pdbsDetailsFromRepos.get(pdbId).getRedoGenerationRateInKBsPerSecond());
            }
            if ( pdbsDetailsFromRepos.get(pdbId).  getHostName ()!= null && pdbsDetailsFromRepos.get(pdbId).getHostName() != "" )
            {
                pdb.setHostName(pdbsDetailsFromRepos.get(pdbId).getHostName());
            }
            if ( pdbsDetailsFromRepos.get(pdbId).  getClusterName()!= null && pdbsDetailsFromRepos.get(pdbId).getClusterName() != "" )
            {
                pdb.setClusterName(pdbsDetailsFromRepos.get(pdbId).getClusterName());
            }
        }
      }

      //Status, role, apply state and apply rate come from the DGPDB_SHOW API call below.
      //Lag and host fields come from the repository data fetched above.
      StringBuilder apiQueryBuilder =
        new StringBuilder("BEGIN \n ");
       
         // The page may hold at most 20 PDBs because each one adds a `DGPDB_SHOW` call to a single
         // block. A page of 25, for example, fails with `PAGE_SIZE_TOO_LARGE` after the repository
         // enrichment has already run.
         if(pdbNames.size()>20) {
          throw new HaDGException (HaDGException.HADG_ERROR_TOO_MANY_PDBS,
                                   HaDGUtil.getMessageForKey("PAGE_SIZE_TOO_LARGE",pdbNames.size() + "", "20") );
        }

      // Each call uses four markers: the numeric return code, the PDB name, the CDB name, and an
      // out parameter for the XML details. The third procedure argument is the literal empty
      // string.
      for ( String pdbName : pdbNames)
      {
        apiQueryBuilder.append("  ? := DBMS_DRS.DGPDB_SHOW(?, ?, '', ?); \n" );
      }

      apiQueryBuilder.append(" END; \n" );

        if (pdbNames.size()>0)
        {

      String apiQuery = apiQueryBuilder.toString();

      cstmt = oconn.prepareCall( apiQuery );

      // For the PDB at zero-based position k, the markers are 4k+1 to 4k+4. For example, the
      // second PDB uses 5 for its code, 6 for its name, 7 for its CDB and 8 for its details. Items
      // are walked in the same order when binding and when reading.
      int i = 1;
      for (PluggableDatabase pdb : pdbCollection.getItems())
      {
        cstmt.registerOutParameter(i++, Types.NUMERIC);
        cstmt.setString( i++, pdb.getName());
        cstmt.setString( i++, pdb.getContainerDatabase() );
        cstmt.registerOutParameter(i++, Types.VARCHAR);
      }

      cstmt.execute();
      // When reading back, each PDB's two IN positions are skipped with the bare increments, which
      // keeps `i` aligned with the 4k+1 layout.
      i = 1;

      int j=0;
      for (PluggableDatabase pdb : pdbCollection.getItems())
      {
        int outCode = cstmt.getInt(i++);
        i++;
        i++;
        String pdbDetails = cstmt.getString(i++);
        // A non-zero return code for any PDB aborts the whole listing with an error naming that
        // PDB.
        if ( outCode != 0 )
        {
          throw new HaDGException( HaDGException.HADG_ERROR_GETTING_PDB_INFO,
          HaDGUtil.getMessageForKey("ERROR_FETCHING_DGPDB_INFO", pdb.getName()));
        }

      ResourceBundle dgBundle = null;
       // A null detail string leaves the PDB with the fields derived from the query and the
       // repository.
       if ( pdbDetails != null )
      {
      // The `TableInfo` starts empty and is replaced only when the parsed document is a
      // `TableXMLDoc`; any other document type yields no rows and so changes nothing.
      TableInfo table = new TableInfo(dgBundle);
      try
      {
        StandbyXMLReader xr = new StandbyXMLReader();
        byte b[] = pdbDetails.getBytes("UTF-8");
        xr.parseDocFromByteArray(b, dgBundle );
        StandbyXMLDoc outDoc = xr.getXMLDoc() ;
        if ( outDoc != null )
                {
          if ( outDoc instanceof TableXMLDoc)
          {
            TableXMLDoc tableXMLDoc = (TableXMLDoc)outDoc;
            table = tableXMLDoc.getInfoObject();
          }
        }
      }
          catch(SAXException | UnsupportedEncodingException | VxxStandbyException e)
      {
         // Parse and encoding failures are rethrown as `HaDGException` with an empty error code
         // and the parser's message.
         throw new HaDGException("", e.getMessage() );
      }

      // Every row overwrites the container id, role and state, so if several rows come back, the
      // last one determines the result. Columns are located by name with `getColumnByName`.
      Vector<String[]> rows = table.getAllRows();
      for (String[] row : rows)
      {
              pdb.setPdbConId(row[table.getColumnByName("PDB_ID")]);
              pdb.setDataguardRole(HaDGUtil.getStringForRole(row[table.getColumnByName("PDB_ROLE")]));

            // Status and message are set only when the returned role is not NONE. Severity "16501"
            // gives FAILURE, "16502" gives WARNING, and any other value, including null, gives
            // SUCCESS.
            if(!"NONE".equals(pdb.getDataguardRole()) ) {
            String oraStatus = row[table.getColumnByName("ORA_STATUS")];
            String dgmStatus = row[table.getColumnByName("DGM_STATUS")];
            String severity = row[table.getColumnByName("SEVERITY")];
            if("16501".equals(severity))
                pdb.setStatus("FAILURE");
            else if("16502".equals(severity))
                pdb.setStatus("WARNING");
            else
                pdb.setStatus("SUCCESS");

            String oraMsg = null, dgmMsg = null;
            // A status other than "0" is parsed as an integer and turned into message text with
            // `DGUtil.getSQLErrorMsg`; `parseInt` throws on a non-numeric value. When both
            // messages exist they are joined as "oraMsg, dgmMsg".
            if(! "0".equals(oraStatus))
                oraMsg = DGUtil.getSQLErrorMsg(oconn, Integer.parseInt(oraStatus));
            if(!"0".equals(dgmStatus))
                dgmMsg = DGUtil.getSQLErrorMsg(oconn, Integer.parseInt(dgmStatus));
            if(oraMsg != null || dgmMsg != null) {
              StringBuffer msg = new StringBuffer();
          if (oraMsg != null)
            msg.append(oraMsg);
          if (dgmMsg != null)
          {
            if (msg.length() == 0)
              msg.append(dgmMsg);
            else
              msg.append(", ").append(dgmMsg);
          }
          pdb.setStatusMessage(msg.toString());
            }
            }

              // Only standbys take the remote CDB name and remote PDB id from the API output,
              // replacing the source CDB read from the listing query.
              if("PHYSICAL STANDBY".equals(pdb.getDataguardRole())) {
            pdb.setSourceContainerDatabase(row[table.getColumnByName("REMOTE_CDBNAME")]);
                pdb.setSourcePluggableDatabaseConId(row[table.getColumnByName("REMOTE_PDBID")]);
              }
              // The actual apply state reported by the broker replaces the APPLY-ON or APPLY-OFF
              // value derived from the intended state.
              pdb.setState(row[table.getColumnByName("ACTUAL_APPLY_STATE")]); // apply Status
              pdb.setAverageApplyRateInKBperSec(row[table.getColumnByName("APPLY_RATE")]);
      } 
      }
      }
      }
 
    }
    catch(SQLException sqle)
    {
      // Only the `DGPDB_SHOW` statement is closed here; the listing result sets stay with the
      // caller's `DGDAO`, which closes them.
      throw sqle;
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }

    return pdbCollection;
      }

  /**
   * Builds broker member resources, then links and enriches them. It reads one `DGMember` per
   * broker row and the total. It pairs the first two members as each other's associated container.
   * It then finds repository targets whose `DBName` matches a member name and whose `MetricScope`
   * is DB, and takes each member's GUID and target names from them. Finally it loads `MachineName`
   * and `ClusterName` for those GUIDs.
   */
  public DGCollection<DGMember> prepareDBCollection( ResultSetPair rsPair) throws SQLException 
  {
    Connection repConn = null;
    OraclePreparedStatement pstmt3 = null;
    OraclePreparedStatement pstmt4 = null;
    
    ResultSet rset3 = null;
    ResultSet rset4 = null;
    DGCollection<DGMember> dbCollection = new DGCollection<DGMember>();

    ResultSet rset = rsPair.getResultSet1();
    ResultSet rset2 = rsPair.getResultSet2();

    try
    {
      while (rset.next()) 
      {
        String name = rset.getString(1);
        String dgRole = rset.getString(2);
        String connectIdentifier = rset.getString(3);
        String status = rset.getString(4);
        String statusMessage = rset.getString(5);
        String redoSource = rset.getString(6);
        String enabled = rset.getString(7);

        DGMember member = new DGMember(name, dgRole);
        member.setDgConnectIdentifier(connectIdentifier);
        member.setStatus(status);
        member.setStatusMessage( statusMessage);
        member.setRedoSource( redoSource);
        member.setEnabled( enabled );
        member.setLinks(null);
        dbCollection.add(member);
      }

      while( rset2.next() )
      {
        int total = rset2.getInt(1);
        dbCollection.setTotal(total);
      }

      // Set associated container
      dbCollection.getItems().get(0).setAssociatedContainer( dbCollection.getItems().get(1).getName() );
      dbCollection.getItems().get(1).setAssociatedContainer( dbCollection.getItems().get(0).getName() );

      EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
      // This repository connection is used by both lookups below and is closed with the second
      // statement in the finally block.
      repConn = emsc.getConnection();

      List<String> dbUniqueNames = new ArrayList<String>();
      List<String> dbGuids = new ArrayList<String>();

      for ( final DGMember member : dbCollection.getItems())
      {
        dbUniqueNames.add( member.getName());
      }

      // Member names are bound as one `SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY` collection and
      // matched case-insensitively. The join on a second `MGMT$TARGET_PROPERTIES` row keeps only
      // targets whose `MetricScope` property is 'DB'.
      pstmt3 = (OraclePreparedStatement)repConn.prepareStatement(
          	"SELECT p0.target_guid, p0.property_value as DBUniqueName,\n" + 
          " t.target_name as TargetName, t.target_type as TargetType, t.display_name as TargetDisplayName \n" + 
          "   FROM MGMT$TARGET_PROPERTIES p0, MGMT$TARGET_PROPERTIES p1, MGMT$TARGET t\n" + 
          " WHERE p0.property_name = 'DBName'\n" + 
          "   AND UPPER(p0.property_value) IN (    SELECT /*+ cardinality(dbs 5)*/ " + 
          " UPPER(column_value)" + 
          "                     FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs) \n" + 
          "   AND p0.target_guid = p1.target_guid\n" +
          "   AND p1.property_name = 'MetricScope'\n" +
          "   AND p1.property_value = 'DB' \n" +
          "   AND p0.target_guid = t.target_guid \n" +
          "   AND p0.target_type = t.target_type" );
      // `Arrays.copyOf` with `String[].class` turns the `Object[]` from `toArray` into a
      // `String[]` of the same length before it is bound as the collection.
      Object[] dbArray = Arrays.copyOf( dbUniqueNames.toArray(), dbUniqueNames.size(), String[].class );
      EmoJDBCUtil.setArray(repConn, pstmt3, 1, "SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY", dbArray);
      rset3 = pstmt3.executeQuery();

      while (rset3.next()) 
      {
        final String targetGuid = rset3.getString(1);
        final String dbUniqueName = rset3.getString(2);
        final String targetName = rset3.getString(3);
        final String targetType = rset3.getString(4);
        final String targetDisplayName = rset3.getString(5);

        for ( final DGMember member : dbCollection.getItems())
        {
          // A repository row updates every member whose name matches it case-insensitively. If
          // several targets share one `DBName`, the last row read sets the member's values, and
          // every matching GUID is still added to `dbGuids`.
          if (dbUniqueName.equalsIgnoreCase(member.getName()) )
          {
            member.setMemberId(targetGuid);
            member.setTargetName( targetName);
            member.setTargetDisplayName( targetDisplayName);
            member.setTargetType( targetType);
            dbGuids.add( targetGuid);
          }
        }
      }

      // Associated-container ids are set only after the GUIDs are resolved; a member without a
      // repository match contributes a null id to its partner.
      dbCollection.getItems().get(0).setAssociatedContainerId( dbCollection.getItems().get(1).getMemberId() );
      dbCollection.getItems().get(1).setAssociatedContainerId( dbCollection.getItems().get(0).getMemberId() );

      // The GUID strings are turned back into RAW values with `HEXTORAW` inside the collection
      // subquery, and only the host and cluster properties are fetched.
      pstmt4 = (OraclePreparedStatement)repConn.prepareStatement(
        "SELECT target_guid, property_name, property_value \n" +
        "  FROM MGMT$TARGET_PROPERTIES \n" +
        " WHERE target_guid IN ( SELECT /*+ cardinality dbs 5*/ HEXTORAW(column_value)" +
        "                           FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs)" +
        "    AND property_name IN ('MachineName', 'ClusterName') \n");
      Object[] guidArray = Arrays.copyOf( dbGuids.toArray(), dbGuids.size(), String[].class );
      EmoJDBCUtil.setArray(repConn, pstmt4, 1, "SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY", guidArray);
      rset4 = pstmt4.executeQuery();

      while (rset4.next()) 
      {
        final String targetGuid = rset4.getString(1);
        final String name = rset4.getString(2);
        final String value = rset4.getString(3);
        for ( final DGMember member : dbCollection.getItems())
        {
          // The GUID text from the repository is compared case-insensitively with the stored
          // member id, so differences in hex letter case still match.
          if (targetGuid.equalsIgnoreCase(member.getMemberId()))
          {
            if ("ClusterName".equals(name))
            {
              member.setClusterName(value);
            }
            if ("MachineName".equals(name))
            {
              member.setHostName(value);
            }
          }
        }
      }
    }
    catch(SQLException sqle)
    {
      throw sqle;
    }
    finally
    {
      // `repConn` is closed with `pstmt4`; both statements are closed even if a query fails
      // part-way through.
      JDBCUtil.close(pstmt3, rset3);
      JDBCUtil.close(repConn, pstmt4, rset4 );
    }

    return dbCollection;
  }

  /**
   * Loads one PDB by its repository GUID. The GUID is resolved to PDB and CDB names, and the
   * matching role row is read from `X$RFDGPDB`. The resource is then filled from target-name
   * lookups, partner GUID lookups, the `DBMS_DRS` API via `HaDGUtil.getPDBInfoUsingAPI`, and
   * repository lag and host data. If no row matches, it fails with not-found.
   */
  public PluggableDatabase getPluggableDatabase(String pdbId) throws SQLException,
    NotFoundException, NotAuthenticatedException, HaDGException
  {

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


    try
    {
        // The three role branches are filtered only by the outer WHERE, which compares the CDB and
        // PDB names case-insensitively. UNION removes duplicate rows coming out of the branches.
        pstmt2 = oconn.prepareStatement(
           "SELECT DATAGUARD_ROLE, pdb_name, cdb_name, source_pdb, source_cdb, target_pdb, target_cdb, intended_state, rtq_state FROM (\n" +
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
           "  AND UPPER(pdb_name) = UPPER(?)"
        );

        pstmt2.setString( 1, cdbName);
        pstmt2.setString( 2, pdbName);

        rset2 = pstmt2.executeQuery();

        // If more than one role row matches, each pass rebuilds `pdb` and the last one is
        // returned. The names are re-read from the row, so later lookups use the spelling stored
        // in `X$RFDGPDB`.
        while( rset2.next() )
        {
          String dataGuardRole = rset2.getString(1);
          pdbName = rset2.getString(2);
          cdbName = rset2.getString(3);
          String sourcePdbName = rset2.getString(4);
          String sourceCdbName = rset2.getString(5);
          String targetPdbName = rset2.getString(6);
          String targetCdbName = rset2.getString(7);
          String intendedState = rset2.getString(8);
          String applyState = "YES".equalsIgnoreCase( intendedState ) ? "APPLY-ON" : "APPLY-OFF";
          String rtqEnabledStr = rset2.getString( 9 );
          boolean rtqEnabled = "YES".equalsIgnoreCase( rtqEnabledStr );

          pdb = new PluggableDatabase();
          pdb.setPluggableDatabaseId(pdbId);
          pdb.setName( pdbName );
          pdb.setDataguardRole( dataGuardRole );
          pdb.setContainerDatabase( cdbName );

          if ("PRIMARY".equals(dataGuardRole))
          {
            PluggableDatabase stbypdb = new PluggableDatabase();
            stbypdb.setName( targetPdbName );
            stbypdb.setContainerDatabase( targetCdbName );
            stbypdb.setSourceContainerDatabase( cdbName);
            stbypdb.setSourcePluggableDatabase( pdbName);

            List<PluggableDatabase> stbyPdbs = new ArrayList();
            stbyPdbs.add( stbypdb );

            pdb.setTargetPluggableDatabases( stbyPdbs );
          }
          else if ("PHYSICAL STANDBY".equals(dataGuardRole))
          {
            pdb.setSourcePluggableDatabase( sourcePdbName);
            pdb.setSourceContainerDatabase( sourceCdbName);
            pdb.setState( applyState);
            pdb.setIsRealTimeQueryEnabled(rtqEnabled);
          }

          NVPair names = HaDGUtil.getPdbTargetName( pdbId );
          pdb.setTargetName( names.getName());
          pdb.setTargetDisplayName( names.getValue());

          // For a primary, the single standby child gets its GUID and target names from a lookup
          // under the target CDB. Each map entry updates the first child and replaces the list
          // with one element, so the result always holds one standby.
          if ("PRIMARY".equals(dataGuardRole))
          {
            EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
            repConn = emsc.getConnection();

            List<String> pdbNames = new ArrayList<String>();

            for ( PluggableDatabase stbypdb : pdb.getTargetPluggableDatabases())
            {
              pdbNames.add( stbypdb.getName());
            }

            HashMap<String, String[]> pdbGuidMap = HaDGUtil.getPdbTargetGuids( pdbNames, targetCdbName);

            for (String stbyPdbName : pdbGuidMap.keySet())
            {
              String targetGuid = pdbGuidMap.get(stbyPdbName)[0];
              String targetName = pdbGuidMap.get(stbyPdbName)[1];
              String targetDisplayName = pdbGuidMap.get(stbyPdbName)[2];

              PluggableDatabase stbyPdb = pdb.getTargetPluggableDatabases().get(0);
              stbyPdb.setPluggableDatabaseId(targetGuid);
              stbyPdb.setTargetName(targetName);
              stbyPdb.setTargetDisplayName(targetDisplayName);
              List<PluggableDatabase> stbyPdbs = new ArrayList();
              stbyPdbs.add( stbyPdb );

              pdb.setTargetPluggableDatabases(stbyPdbs);
            }
          }
          else if ("PHYSICAL STANDBY".equals(dataGuardRole))
          {
            List<String> pdbNames = new ArrayList<String>();
            pdbNames.add(pdb.getSourcePluggableDatabase());
            // For a standby, only the source PDB's GUID is needed; it is looked up under the
            // source CDB.
            HashMap<String, String[]> pdbGuidMap = HaDGUtil.getPdbTargetGuids( pdbNames, pdb.getSourceContainerDatabase());

            pdb.setSourcePluggableDatabaseId( pdbGuidMap.get(pdb.getSourcePluggableDatabase())[0] ) ;

          }

          // The live values (container id, status, apply rate) come from the target database.
          // Host, cluster, lag and redo rate come from the repository row for `pdbId`.
          PluggableDatabase pdbInfoFromApi = HaDGUtil.getPDBInfoUsingAPI( oconn, pdbName, cdbName);
          pdb.setPdbConId(pdbInfoFromApi.getPdbConId());
          pdb.setStatus(pdbInfoFromApi.getStatus());
          pdb.setAverageApplyRateInKBperSec(pdbInfoFromApi.getAverageApplyRateInKBperSec());

          PluggableDatabase pdbInfoFromRepos = HaDGUtil.getPDBInfoFromRepos( pdbId);
          pdb.setHostName(pdbInfoFromRepos.getHostName());
          pdb.setClusterName(pdbInfoFromRepos.getClusterName());
          pdb.setApplyLagInSeconds(pdbInfoFromRepos.getApplyLagInSeconds());
          pdb.setRedoGenerationRateInKBsPerSecond(pdbInfoFromRepos.getRedoGenerationRateInKBsPerSecond());
          pdb.setTransportLagInSeconds(pdbInfoFromRepos.getTransportLagInSeconds());

        }
    }
    finally
    {
      JDBCUtil.close(pstmt2, rset2);
      JDBCUtil.close(repConn, pstmt3, rset3);
    }

    // Not-found is checked after the finally block, so statements and connections are already
    // closed when the error is thrown.
    if ( pdb == null)
    {
      throw new HaDGException( HaDGException.HADG_ERROR_PDB_NOT_FOUND,
      HaDGUtil.getMessageForKey("PDB_WITH_GUID_NOT_FOUND_ON_DB", pdbId, cdbName));
    }

    Map<String, Link> links = new HashMap<String, Link>();
    HaContext context = HaContext.getContext();
    context.getHttpRequest();    

    // The self link is the full request URI, query string included.
    String selfUrl = this.uriInfo.getRequestUri().toString();    
    links.put("self", new Link(selfUrl));
    pdb.setLinks(links);


    return pdb;
  }


/**
 * Submits an asynchronous switchover job for the given standby PDB and returns the job id. The
 * standby's target name and type are resolved first so the error message can name them. A missing
 * credential reference is taken from this target's connection. Inline credentials are rejected.
 * The job runs against this config's target with the `standbyPDBID` variable and the credential
 * bound as "cdb_cred".
 */
@Override
public String switchover(String pluggableDbId, Schedule schedule) throws HaDGException,
                IllegalArgumentException, NotAuthenticatedException
{
  if (pluggableDbId == null)
  {
    throw new IllegalArgumentException("Null pluggable database Id");
  }

  Connection repConn = null;
  
  // This lookup is done before the try block so that `stbyTarget` is in scope inside the
  // SQLException handler.
  NVPair stbyTarget = HaDGUtil.getTargetNameTargetType(pluggableDbId);

  try
  {
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();

    repConn = EMSecurityContext.getConnection();

    // The credential is resolved once and stored in `dbCredRef`, so later submissions on this
    // instance reuse it.
    if (dbCredRef  == null)
    {
      EMTargetConnection targetConn = 
          // get the target connection
          sc.getTargetConnection(this.targetName, this.targetType);

      DBMetaConnection metaConn = (DBMetaConnection) targetConn;
      this.dbCredRef = metaConn.getCredentialReference();
    }
    // Only named credentials and credential sets are accepted, presumably because a stored job
    // needs a reference it can resolve later; any other kind, including null, raises
    // `NotAuthenticatedException`.
    if (!(this.dbCredRef instanceof EMCredentialReferenceForCredName) &&
          !(this.dbCredRef instanceof EMCredentialReferenceForCredSet))
    {
      throw new NotAuthenticatedException(HaDGException.HADG_ERROR_INVALID_CREDS,
                HaDGUtil.getMessageForKey("CANNOT_USE_INLINE_CREDS"  ) );
    }

    String swDesc = HaDGUtil.getMessageForKey("SWITCHOVER_TO_PDB_DESC", pluggableDbId);
      String targetNamePrefix = getTargetName();
      // The target name is cut to its first 30 characters for the job name. For example, a
      // 35-character name keeps 30 characters, giving "DGPDB_SWITCHOVER_" + those 30 + "_" + the
      // repository sequence value.
      targetNamePrefix = (targetNamePrefix.length() > 30)? targetNamePrefix.substring(0,30):targetNamePrefix;
    String jobName = "DGPDB_SWITCHOVER_"+ targetNamePrefix + "_" + HaDGUtil.getUniqueSequence(repConn);
    String jobType = DGPDB_SWITCHOVER_JOB_TYPE;
    Job switchoverJob = new Job(jobName, jobType, swDesc);

    // Set up credentials to be used by the job
    Target tgt = new Target( getTargetName(), getTargetType() );
    switchoverJob.addTarget( new Target(getTargetName(), getTargetType() ) );
    switchoverJob.addVariable( new JobVariable("standbyPDBID", pluggableDbId) );
    switchoverJob.addJobCredential( tgt, "cdb_cred", this.dbCredRef);

    // Set Schedule
    switchoverJob.setSchedule(schedule);

    // After submission, the id is looked up by job name for the current EM user on the same
    // repository connection.
    JobManager.instance().submitJob( repConn, switchoverJob );
    JobManager jobMgrInstance = JobManager.instance();
    String jobId = jobMgrInstance.getJobId( repConn,
      jobName, sc.getEMUser(), false );

    return jobId;
  }
  catch(SQLException se)
  {
    logger.severe( "Error submitting switchover job.", se );
    // SQL failures are rethrown with the numeric SQL error code as text, and a message naming the
    // code and the standby target's name and type.
    throw new HaDGException( new Integer(se.getErrorCode()).toString(),
      HaDGUtil.getMessageForKey("ERROR_SUBMITTING_SWITCHOVER_JOB", ""+
        se.getErrorCode(), stbyTarget.getName(), stbyTarget.getValue()) );
  }
  finally
  {
    // Only the repository connection is closed; `oconn` belongs to the config and stays open.
    JDBCUtil.close(repConn);
  }
}

/**
 * Submits a failover job built the same way as the switchover job, with the same credential rules
 * and job naming. It adds an "immediate" variable set to "TRUE" or "FALSE" from the flag.
 */
@Override
public String failover(String pluggableDbId, boolean immediate, Schedule schedule) throws HaDGException,
                IllegalArgumentException, NotAuthenticatedException
{
  if (pluggableDbId == null)
  {
    throw new IllegalArgumentException("Null pluggable database Id");
  }

  // The standby target's name and type are looked up before the try block so the SQLException
  // handler can put them in its message.
  NVPair stbyTarget = HaDGUtil.getTargetNameTargetType(pluggableDbId);

  Connection repConn = null;
  try
  {
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();

    repConn = EMSecurityContext.getConnection();

    // A credential reference resolved here is kept on the instance for later calls.
    if (dbCredRef  == null)
    {
      EMTargetConnection targetConn = 
          // get the target connection
          sc.getTargetConnection(this.targetName, this.targetType);

      DBMetaConnection metaConn = (DBMetaConnection) targetConn;
      this.dbCredRef = metaConn.getCredentialReference();
    }
    if (!(this.dbCredRef instanceof EMCredentialReferenceForCredName) &&
          !(this.dbCredRef instanceof EMCredentialReferenceForCredSet))
    {
      throw new NotAuthenticatedException(HaDGException.HADG_ERROR_INVALID_CREDS,
                HaDGUtil.getMessageForKey("CANNOT_USE_INLINE_CREDS"  ) );
    }

    String foDesc = HaDGUtil.getMessageForKey("FAILOVER_TO_PDB_DESC", pluggableDbId);
      String targetNamePrefix = getTargetName();
      // Same 30-character truncation as switchover; for example, a 40-character name becomes its
      // first 30 characters followed by "_" and the sequence value.
      targetNamePrefix = (targetNamePrefix.length() > 30)? targetNamePrefix.substring(0,30):targetNamePrefix;
    String jobName = "DGPDB_FAILOVER_"+ targetNamePrefix + "_" + HaDGUtil.getUniqueSequence(repConn);
    String jobType = DGPDB_FAILOVER_JOB_TYPE;
    Job failoverJob = new Job( jobName, jobType, foDesc );

    // Set up credentials to be used by the job
    Target tgt = new Target( getTargetName(), getTargetType() );
    failoverJob.addTarget(new Target(getTargetName(), getTargetType()));
    failoverJob.addVariable(new JobVariable("standbyPDBID", pluggableDbId));
    // The flag is sent as the string "TRUE" or "FALSE", not as a boolean.
    if (immediate)
      failoverJob.addVariable(new JobVariable("immediate", "TRUE"));
    else
      failoverJob.addVariable(new JobVariable("immediate", "FALSE"));

    failoverJob.addJobCredential( tgt, "cdb_cred", this.dbCredRef );

    // Set Schedule
    failoverJob.setSchedule(schedule);

    // The job id is looked up by job name for the current EM user once submission returns.
    JobManager.instance().submitJob( repConn, failoverJob );
    JobManager jobMgrInstance = JobManager.instance();
    String jobId = jobMgrInstance.getJobId( repConn,
      jobName, sc.getEMUser(), false );

    return jobId;
  }
  catch(SQLException se)
  {
    logger.severe( "Error submitting failover job.", se );
    throw new HaDGException( new Integer(se.getErrorCode()).toString(),
      HaDGUtil.getMessageForKey("ERROR_SUBMITTING_FAILOVER_JOB", ""+
        se.getErrorCode(), stbyTarget.getName(), stbyTarget.getValue() ) );
  }
  finally
  {
    JDBCUtil.close(repConn);
  }
}

/**
 * Removes the PDB's Data Guard protection by calling `SYS.DBMS_DRS.DGPDB_REMOVE` with the PDB and
 * CDB names resolved from the GUID. `removeDataFiles` is passed through as an integer. A non-zero
 * return code raises `HaDGException`, while a non-zero severity out value is only logged and the
 * method returns normally.
 */
@Override
public void remove(String pluggableDbId, int removeDataFiles)
  throws HaDGException, IllegalArgumentException, SQLException
{
  if (pluggableDbId == null)
  {
    throw new IllegalArgumentException("Null pluggable database Id");
  }

  OracleCallableStatement cstmt = null;
  PluggableDatabase pdb = null;

  NVPair pair = HaDGUtil.getPdbNameCdbName(pluggableDbId);
  String pdbName = pair.getName();
  String cdbName = pair.getValue();

  // A GUID with no PDB name behind it, whether null or empty, is reported as not found before any
  // database call is made.
  if (pdbName == null || "".equals(pdbName))
  {
    throw new HaDGException( HaDGException.HADG_ERROR_PDB_NOT_FOUND,
      HaDGUtil.getMessageForKey("PDB_WITH_GUID_NOT_FOUND", pluggableDbId));
  }
  try
  {
    cstmt = (OracleCallableStatement) oconn.prepareCall(
      "BEGIN ? := SYS.DBMS_DRS.DGPDB_REMOVE(?,?,?,?); END;" );

    // Position 1 is the function result and position 5 is an OUT argument read back as the
    // severity; positions 2 to 4 are inputs.
    cstmt.registerOutParameter(1, Types.NUMERIC);
    cstmt.registerOutParameter(5, Types.NUMERIC);

    cstmt.setString(2,pdbName);
    cstmt.setString(3,cdbName);
    cstmt.setInt(4,removeDataFiles);


    cstmt.execute();

    int retCode = cstmt.getInt(1);
    int severity = cstmt.getInt(5);

    // This message is logged at fine level as soon as the call returns, before the return code is
    // checked.
    logger.fine("Remove "+pdbName+"/"+cdbName+ " ran successfully");
    if ( retCode != 0 )
    {
      // The ORA message text goes only to the log; the exception carries the return code and the
      // names through its message key.
      String sqlErrorMsg = DGUtil.getSQLErrorMsg(oconn, retCode);
      logger.severe("Error running DGPDB_REMOVE on "+pdbName+" at "+cdbName+" ORA-"+retCode + ":" +sqlErrorMsg);
      throw new HaDGException( retCode+"",
        HaDGUtil.getMessageForKey("ERROR_RUNNING_REMOVE", "" + retCode, pdbName, cdbName ));
    }
    else if (severity != 0)
    {
      logger.severe("Severity error running DGPDB_REMOVE on "+pdbName+" at "+cdbName+
          " severity::"+severity);
    }

  }
  catch(SQLException se)
  {
    // Driver errors are wrapped with the SQL error code and the PDB and CDB names.
    logger.severe( "Error performing remove." , se );
    throw new HaDGException( new Integer(se.getErrorCode()).toString(),
      HaDGUtil.getMessageForKey("ERROR_RUNNING_REMOVE", ""+
        se.getErrorCode(), pdbName, cdbName) );
  }
  finally
  {
    JDBCUtil.close(cstmt);
  }
}

/**
 * Turns redo apply on or off for one PDB by calling `SYS.DBMS_DRS.SET_DGPDB_STATE` with "APPLY-ON"
 * or "APPLY-OFF", using the names resolved from the GUID. A non-zero return code raises
 * `HaDGException` with the logged ORA message.
 */
@Override
public void setApply(String pluggableDbId, boolean apply)
  throws HaDGException, IllegalArgumentException, SQLException
{
  if (pluggableDbId == null)
  {
    throw new IllegalArgumentException("Null pluggable database Id");
  }

  OracleCallableStatement cstmt = null;
  PluggableDatabase pdb = null;
  // Starts with a value so the SQLException handler always has a state string for its message.
  String applyStr = "APPLY-ON";

  NVPair pair = HaDGUtil.getPdbNameCdbName(pluggableDbId);
  String pdbName = pair.getName();
  String cdbName = pair.getValue();

  // A GUID that resolves to a null or empty PDB name fails here, before any call to the database.
  if (pdbName == null || "".equals(pdbName))
  {
    throw new HaDGException( HaDGException.HADG_ERROR_PDB_NOT_FOUND,
      HaDGUtil.getMessageForKey("PDB_WITH_GUID_NOT_FOUND", pluggableDbId));
  }
  try
  {
    cstmt = (OracleCallableStatement) oconn.prepareCall(
      "BEGIN ? := SYS.DBMS_DRS.SET_DGPDB_STATE(?,?,?); END;" );

    cstmt.registerOutParameter(1, Types.NUMERIC);

    cstmt.setString(2,pdbName);
    cstmt.setString(3,cdbName);

    // `true` maps to "APPLY-ON" and `false` to "APPLY-OFF", matching the strings the listing
    // methods derive from the intended state.
    if (apply)
    {
      applyStr = "APPLY-ON";
    }
    else
    {
      applyStr = "APPLY-OFF";
    }

    cstmt.setString(4, applyStr);

    cstmt.execute();

    // Zero means success; any other value is treated as an ORA error number and looked up for the
    // log message.
    int retCode = cstmt.getInt(1);

    logger.fine("Set Apply "+pdbName+"/"+cdbName+ " " + applyStr + " ran successfully");
    if ( retCode != 0 )
    {
      String sqlErrorMsg = DGUtil.getSQLErrorMsg(oconn, retCode);
      logger.severe("Error running DGPDB_SET_STATE on "+pdbName+" at "+cdbName+" ORA-"+retCode + ":" +sqlErrorMsg);
      throw new HaDGException( retCode+"",
        HaDGUtil.getMessageForKey("ERROR_SETTING_APPLY",retCode+"",applyStr, pdbName, cdbName ));
    }
  }
  catch(SQLException se)
  {
    // SQL errors are rethrown with the SQL error code as the exception code and the requested
    // state in the message.
    logger.severe( "Error performing setState." , se );
    throw new HaDGException( new Integer(se.getErrorCode()).toString(),
      HaDGUtil.getMessageForKey("ERROR_SETTING_APPLY", ""+
        se.getErrorCode(), applyStr, pdbName, cdbName) );
  }
  finally
  {
    JDBCUtil.close(cstmt);
  }
}

}
