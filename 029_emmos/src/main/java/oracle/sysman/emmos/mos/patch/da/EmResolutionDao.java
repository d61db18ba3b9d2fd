package oracle.sysman.emmos.mos.patch.da;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.mos.fwk.dao.ccr.ICCRDao;
import oracle.mos.fwk.database.ccr.CCRConnectionCache;
import oracle.mos.fwk.database.ccr.CCREntityManagerFactory;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.plans.PlanIssue;
import oracle.mos.patch.model.entities.plans.PlanResolution;
import oracle.mos.patch.model.utils.PatchUtils;
import oracle.sysman.csp.cspserver.CSPAppServer;
import oracle.sysman.emInternalSDK.core.common.ccr.CCRConfigSDK;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.model.patch.ResolutionDao;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.emmos.mos.patch.sql.EmMosPatchSQL;

/**
 *  This is the data access layer for resolution requests.
 */
public class EmResolutionDao implements ResolutionDao
{

  private final Logger LOGGER = Logger.getLogger(EmResolutionDao.class);

  private EmPlanDao dao;
  private MOSSession mosSession;
  private Connection lockSession;

  private static final String REQUEST_PATCHES_XML = "<request_patches>\n<platform id=\"{0}\"/>\n{1}\n</request_patches>\n";


  public EmResolutionDao()
  {
    this.dao = new EmPlanDao(true);
    mosSession = null;
    lockSession = null;
  }

  /**
   * check if resolution is supported in this framework.
   * @return true if the repository is valid, EM is online and a MOS session is available.
   */
  public boolean dependantServicesAvailable()
  {
    // In CCR mode this returns false at once, without checking the repository or the online mode.
    if (CCRConfigSDK.isCCRMode()) {
      LOGGER.log(Level.INFO,
                 "Code is running in CCR Mode. EM patch resolution requests is turned off in this mode");
      return false;
    }

    // check app server is available.

    boolean servicesAvailable = true;
    CSPAppServer appServer = CSPAppServer.getInstance();
    OracleConnection conn = null;


    try {

      int retCode = appServer.blockUntilRepositoryValid();
      if (retCode != 0) {
        LOGGER.log(Level.SEVERE,
                   "Could not start refreshing patch resolution requests, Unexpected return code from blockUntilRepositoryValid: " +
                   retCode);
        servicesAvailable = false;
      } else {

        conn = (OracleConnection)appServer.getPrivConnection();
        IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
        boolean isOnline = mosFacade.isOnlineMode(conn);
        if (!isOnline) {
          LOGGER.log(Level.SEVERE,
                         "Could not start refreshing patch resolution requests, EM is in offline mode.");
          servicesAvailable = false;
        } else {
          // The session is kept in a field and also placed in the thread-local, and the later
          // steps of this flow read it from the thread-local.
          mosSession = mosFacade.createMOSSession(conn);
          if (mosSession == null) {
            LOGGER.log(Level.SEVERE,
                           "Could not start refreshing patch resolution requests, Mos Session is not available.");
            servicesAvailable = false;
          } else
          // add the MOS session to the threadlocal, so other methods in this flow can use it
          MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION,
                               mosSession);
        }
      }
    } catch (Exception e) {
      LOGGER.log(Level.SEVERE,
                 "Could not start refreshing patch resolution requests, Unexpected Error.");
      servicesAvailable = false;
    } finally {
        // The privileged connection is needed only for these checks, and it is closed whatever the
        // outcome.
        JDBCUtil.close(conn);
    }
    return servicesAvailable;

  }


  /**
   * <p> Performs the outstanding ARU resolution requests and stores
   * their results.
   * </p>
   */
  public void refreshResolutionRequests()
  {
    String createRequest = null;
    // For any requests outstanding in CCR
    boolean bIsConflictSet = true;
    try
    {
      // Orphaned requests are deleted before the outstanding ones are read, so they are never sent
      // to ARU. If this step throws, the outer catch logs the error and no requests run.
      deleteOrphanResolutionRequests();

      List<PlanResolution> requests=refreshRequests();

      for (final PlanResolution r : requests)

      {
        bIsConflictSet =
            PlanIssue.CONFLICT_SET_ISSUE.equalsIgnoreCase(r.getIssueType());
        createRequest = r.getCreateRequest();
        // Requests that are not conflict sets are treated as backports. Their XML is wrapped with
        // the platform id, so for platform 226 and body B the request becomes
        // <request_patches><platform id="226"/>B</request_patches>. Conflict sets are sent
        // unwrapped.
        if (!bIsConflictSet) {
          // backport requests are wrapped together with the platform
          createRequest =
              MessageFormat.format(REQUEST_PATCHES_XML, String.valueOf(r.getPlatformId()),
                                   r.getCreateRequest());
        }
        // perform the actual resolution request
        try
        {
          String requestResults = null;
          if (bIsConflictSet) {
            requestResults = dao.performARUMergeRequest(createRequest);
          } else {
            // call backport method
            requestResults = dao.performARUBackportRequest(createRequest);
          }
          // store this results back
          dao.storeRequestResults(r.getIssueGuid(), r.getIssueType(),
                              requestResults, true);
        } catch (Exception e) {
          // need to continue for other requests.
          String methodName =
            "refreshResolutionRequests().aru_issue: '" + r.getIssueGuid().toString() + "'";
          String supportErrorDesc =
            PatchUtils.formatSupportErrorMessage(e.getClass(), methodName,
                                                   e.getMessage());
          LOGGER.severe(supportErrorDesc);
        }
      }

    } catch (Exception e) {
      String methodName =
        "refreshResolutionRequests()";
      String supportErrorDesc =
        PatchUtils.formatSupportErrorMessage(e.getClass(), methodName,
                                               e.getMessage());
      LOGGER.severe(supportErrorDesc);
    } 
  }

  /**
   * Deletes resolution requests of orphan issues.
   *
   * @throws PatchBusinessException
   */
  protected void deleteOrphanResolutionRequests() throws PatchBusinessException {
    EntityManager em = null;
    EntityTransaction txn = null;

    try {
      em = getConnection();
      em.getTransaction().begin();
      final Query query = SQLQueryUtils.getQuery(em, EmMosPatchSQL.DELETE_ORPHAN_ISSUES);
      query.executeUpdate();
      em.getTransaction().commit();
    } catch (final Exception e) {
      // If getConnection itself failed, em is null and there is nothing to roll back.
      if (em != null) em.getTransaction().rollback();
      final String message = "***PATCH*** deleteOrphanResolutionRequests: ";
      LOGGER.log(Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    } finally {
        if (em !=null) em.close();
    }
  }

  /**
   * Reads the outstanding resolution requests.
   *
   * @throws PatchBusinessException
   */
  protected List<PlanResolution> refreshRequests() throws PatchBusinessException {
    List<PlanResolution> resolutions = new ArrayList<PlanResolution>();
    EntityManager em = null;

    try {
      em = getConnection();
      final Query query = SQLQueryUtils.getQuery(em, EmMosPatchSQL.REFRESH_RESOLUTION_REQUESTS);
      final List rows = query.getResultList();
      for (int i = 0; (i < rows.size()); i++) {
          // Query will return an ObjectArray of size 5
          Object[] row = (Object[])rows.get(i);
          // Rows that do not have exactly five columns are skipped without notice. A null platform
          // id would throw on intValue and fail the whole read.
          if (row.length == 5) {
            PlanResolution r = new PlanResolution();

            String issueGuid = (String)row[0];
            String issueType = (String)row[1];
            BigDecimal platformId = (BigDecimal)row[2];
            String requestXML = (String)row[3];
            String requestStatus = (String)row[4];

            r.setIssueGuid(issueGuid);
            r.setIssueType(issueType);
            r.setPlatformId(platformId.intValue());
            r.setCreateRequest(requestXML);
            r.setRequestStatus(requestStatus);
            resolutions.add(r);
          }
      }
    } catch (final Exception e) {
      final String message = "***PATCH*** refreshResolutionRequests: ";
      LOGGER.log(Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    } finally {
        if (em !=null) em.close();
    }
    return resolutions;
  }

  // lock handle
  private static String REFRESH_LOCK_HANDLE = "1074748203107474820397";
  // timeout to wait for the lock, if already held
  private static int LOCK_TIMEOUT = 0;
  // constants from dbms_lock package
  private static int SUCCESS = 0;


  /**
   * Call DBMS_LOCK to try to acquire the lock.
   * @return true if lock was acquired, false otherwise.
   */
  public boolean getRefreshLock()
  {
    boolean bHaveLock = false;
    OracleCallableStatement cs = null;
    String sql =
    "begin ? := dbms_lock.request(lockhandle=>?, timeout=>?); end;";

    try
    {

        ICCRDao ccrDao = (ICCRDao)Maf.createInstance(ICCRDao.class);
        // lockSession is instance state, so getRefreshLock and releaseRefreshLock must run on the
        // same instance, in that order.
        lockSession = ccrDao.getConnection();

        // execute the procedure call
        cs = (OracleCallableStatement)lockSession.prepareCall(sql);
        // return code
        cs.registerOutParameter(1, java.sql.Types.NUMERIC);
        // lock handle id
        cs.setString(2, REFRESH_LOCK_HANDLE);
        // timeout
        cs.setInt(3, LOCK_TIMEOUT);
        cs.execute();
        // pull the return code
        int returnCode = cs.getInt(1);
        if ( returnCode != SUCCESS )
            LOGGER.warning("Unable to acquire Refresh Patch Resolutions lock: " + mapRequestCode(returnCode));
        else
            bHaveLock = true;

    }
    catch ( Exception e )
    {
        LOGGER.log(Level.SEVERE,"Error acquiring Refresh Patch Resolutions lock: " + e.getMessage(), e);
    }
    finally
    {
        // release statement resources
        if ( cs != null )
            try { cs.close(); } catch (SQLException ignore) {}
        // the lock is held by the open session; without the lock, close the connection
        if ( !bHaveLock && lockSession != null )
            try { lockSession.close(); lockSession = null; } catch (SQLException ignore) {}
    }

    return bHaveLock;
  }

  /**
   * These text mappings apply to dbms_lock.request return codes. Any code not listed is shown as
   * its number.
   */
  private String mapRequestCode(int code)
  {
    if ( code == 1 )
        return "Timeout";
    if ( code == 2 )
        return "Deadlock";
    if ( code == 3 )
        return "Parameter error";
    if ( code == 4 )
        return "Already own lock specified by id or lockhandle";
    if ( code == 5 )
        return "Illegal lock handle";
    return Integer.toString(code);
  }


  /**
   * Releases the lock, if we have it. Since this is a
   * user managed lock the lock will
   * be held for life of the session, until we explicitly
   * release it or close the connection. Release is a
   * non blocking call. It doesn't wait for lock.
   */
  public void releaseRefreshLock()
  {
    OracleCallableStatement cs = null;
    String sql = "begin ? := dbms_lock.release(lockhandle=>?); end;";

    try
    {
        // execute the procedure call
        cs = (OracleCallableStatement)lockSession.prepareCall(sql);
        // return code
        cs.registerOutParameter(1, java.sql.Types.NUMERIC);
        // lock handle id
        cs.setString(2, REFRESH_LOCK_HANDLE);
        cs.execute();
        // pull the return code
        int returnCode = cs.getInt(1);
        if ( returnCode != SUCCESS )
            LOGGER.warning("Unable to release Refresh Patch Resolutions lock: " + mapReleaseCode(returnCode));
    }
    catch ( Exception e )
    {
        LOGGER.log(Level.SEVERE,"Error releasing Refresh Patch Resolutions lock: " + e.getMessage(), e);
    }
    finally
    {
        // release statement resources
        if ( cs != null )
            try { cs.close(); } catch (SQLException ignore) {}
        // close the transaction that holds the lock
        if ( lockSession != null )
            try { lockSession.close(); } catch (SQLException ignore) {}
        lockSession = null;
    }
  }

  /**
   * Release has a smaller set of codes than request, and code 4 means something different here.
   */
  private String mapReleaseCode(int code)
  {
    if ( code == 3 )
        return "Parameter error";
    if ( code == 4 )
        return "Do not own lock specified by id or lockhandle";
    if ( code == 5 )
        return "Illegal lock handle";
    return Integer.toString(code);
  }

  private EntityManager getConnection()
  {
      EntityManager emconn = null;

      EntityManagerFactory emfFactory = 
          CCREntityManagerFactory.getInstance().getEntityManagerFactory();

      // Get Connection to CCR using CCRConnectionCache
      emconn = CCRConnectionCache.getPrivateEntityManager(emfFactory);

      return emconn;
  }

}
