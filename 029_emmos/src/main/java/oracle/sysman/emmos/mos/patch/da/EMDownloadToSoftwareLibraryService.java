/*
 * Implements DownloadToSoftwareLibraryDao by converting MOS search-result patches to EM patch
 * objects and asking PatchDownload for their statuses over a repository connection.
 * downloadToSoftwareLibrary reads those statuses and hands each patch reported UNKNOWN to a
 * PatchDownloadWorker. Workers are scheduled on the container WorkManager, or run inline in test
 * mode. The method then reads the statuses again. Workers carry the MOS credentials from the
 * thread-local session and the caller's security context, install that context around the
 * download, and restore the previous one afterwards.
 */
package oracle.sysman.emmos.mos.patch.da;

import commonj.work.Work;
import commonj.work.WorkException;
import commonj.work.WorkManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.patch.dao.DownloadToSoftwareLibraryDao;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch;
import oracle.mos.patch.model.entities.enums.DownloadStatusType;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchContext;
import oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory;
import oracle.sysman.emInternalSDK.core.patch.aru.PatchDownload;
import oracle.sysman.emInternalSDK.core.patch.common.PatchCompositeID;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

public class EMDownloadToSoftwareLibraryService implements DownloadToSoftwareLibraryDao {

    private ILogger LOG = Maf.getLogger(EMDownloadToSoftwareLibraryService.class);
    private boolean testMode = false;

    /* Get the statuses of a list of patches.
     * 
     * @see
     * oracle.mos.patch.dao.DownloadToSoftwareLibraryDao#getDownloadStatus(java.
     * util.List) */
    @Override
    public List<DownloadStatusType> getDownloadStatus(List<Patch> patches) {
        // A patch with a null language, bug, platform, release or type throws NullPointerException
        // here, before any connection is opened.
        List<oracle.sysman.emSDK.core.patch.data.Patch> emPatches = new ArrayList<oracle.sysman.emSDK.core.patch.data.Patch>();
        for (int i = 0; i < patches.size(); i++) {
            emPatches.add(convertPatch(patches.get(i)));
        }

        // Results are appended in patch order; if an exception interrupts the loop, the list is
        // returned partial or empty.
        List<DownloadStatusType> returnTypes = new ArrayList<DownloadStatusType>();
        Connection conn = null;
        try {
            try {
                conn = getConnection();
                List<String> realStatuses = PatchDownload.getDownloadStatus(emPatches, conn);
                for (int i = 0; i < realStatuses.size(); i++) {
                    // Each status string is matched against the enum constant's toString, so the
                    // comparison is exact and case-sensitive.
                    if (realStatuses.get(i).equals(DownloadStatusType.COMPLETE.toString())) {
                        returnTypes.add(DownloadStatusType.COMPLETE);
                    } else if (realStatuses.get(i).equals(DownloadStatusType.INPROGRESS.toString())) {
                        returnTypes.add(DownloadStatusType.INPROGRESS);
                    } else if (realStatuses.get(i).equals(DownloadStatusType.UNKNOWN.toString())) {
                        returnTypes.add(DownloadStatusType.UNKNOWN);
                    } else {
                        // Any unrecognised string is mapped to UNKNOWN, so
                        // downloadToSoftwareLibrary treats that patch as not yet downloaded.
                        LOG.log(ILogger.Level.INFO, "Unidentified status returned '" + realStatuses.get(i) + "'");
                        returnTypes.add(DownloadStatusType.UNKNOWN);
                    }
                }
            } catch (Exception e) {
                LOG.log(ILogger.Level.WARNING, "EMDownloadToSoftwareLibraryService.getDownloadStatus() - Exception, "
                        + e.getMessage() + ", Getting download statuses", e);
            }
        } finally {
            // Runs on success and failure alike, so the connection obtained by getConnection is
            // released on every path.
            JDBCUtil.close(conn);
        }

        return returnTypes;
    }

    /* Perform a download in background for each patch. Returns a
     * list of all the patches' statuses.
     * 
     * @see
     * oracle.mos.patch.dao.DownloadToSoftwareLibraryDao#downloadToSoftwareLibrary
     * (java.util.List) */
    @SuppressWarnings("null")
    @Override
    public List<DownloadStatusType> downloadToSoftwareLibrary(List<Patch> patches) {
        List<oracle.sysman.emSDK.core.patch.data.Patch> emPatches = new ArrayList<oracle.sysman.emSDK.core.patch.data.Patch>();
        for (int i = 0; i < patches.size(); i++) {
            emPatches.add(convertPatch(patches.get(i)));
        }

        List<DownloadStatusType> realStatuses = null;
        realStatuses = getDownloadStatus(patches);
        // An empty status list, for example after getDownloadStatus caught an exception, returns
        // an empty result and schedules nothing.
        if (realStatuses == null || realStatuses.size() < 1) {
            return new ArrayList<DownloadStatusType>();
        }
        List<Patch> patchesToDownload = new ArrayList<Patch>();
        List<DownloadStatusType> statuses = new ArrayList<DownloadStatusType>(patches.size());
        int length = patches.size();
        // Status i is taken to belong to patch i. For example, statuses [COMPLETE, UNKNOWN] select
        // only the second patch for download.
        for (int i = 0; i < length; i++) {
            if (realStatuses.get(i).equals(DownloadStatusType.UNKNOWN)) {
                Patch patch = patches.get(i);
                patchesToDownload.add(patch);
                statuses.add(DownloadStatusType.INPROGRESS);
            } else {
                statuses.add(realStatuses.get(i));
            }
        }

        if (patchesToDownload.size() > 0) {
            try {
                // Requires the calling thread to hold a MOSSession under CURRENT_MOS_SESSION; its
                // login id, password and cookie store id are copied into every worker.
                MOSSession mosSession = (MOSSession) MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
                String mosPassword = String.valueOf(mosSession.getMOSPassword());
                String mosUsername = mosSession.getMOSLoginId();
                Object cookieStoreId = mosSession.getCookieStoreId();
                WorkManager wm = null;
                // The JNDI lookup happens only outside test mode; in test mode wm stays null and
                // each worker runs synchronously on this thread.
                if (!testMode) {
                    InitialContext ic = new InitialContext();
                    wm = (WorkManager) ic.lookup("java:comp/env/wm/EMWorkManager");
                }
                for (Iterator<Patch> iterator = patchesToDownload.iterator(); iterator.hasNext();) {
                    Patch patch = iterator.next();
                    try {
                        if (!testMode) {
                            // The current security context is handed to the worker so the
                            // background thread can get a connection as this caller.
                            wm.schedule(new PatchDownloadWorker(mosUsername, mosPassword, patch, cookieStoreId,
                                    EMSecurityContext.getSecurityContext()));
                        } else {
                            // The test-mode worker has a null security context, so its
                            // getConnection falls back to a private connection.
                            PatchDownloadWorker pdw = new PatchDownloadWorker(mosUsername, mosPassword, patch,
                                    cookieStoreId);
                            pdw.run();
                        }
                    } catch (WorkException e) {
                        LOG.log(ILogger.Level.WARNING, "EMDownloadToSoftwareLibraryService.getDownloadStatus() - Exception, "
                                + e.getMessage() + ", scheduling the job", e);
                    }
                }
            } catch (NamingException ne) {
                LOG.log(ILogger.Level.WARNING, "EMDownloadToSoftwareLibraryService.getDownloadStatus() - Exception, "
                        + ne.getMessage() + ", getting the initial context", ne);
            }
        }

        // Scheduled workers run asynchronously, so this read reflects whatever PatchDownload
        // reports at this moment, not necessarily the finished downloads.
        realStatuses = getDownloadStatus(patches);
        return realStatuses;
    }

    /**
     * Prefers the connection tied to the current security context. If no context is set, or it
     * yields no connection, it uses a private connection from ConnectionService. Any exception is
     * wrapped in ServiceException, and closing the returned connection is left to the caller.
     */
    public static Connection getConnection() throws ServiceException, SQLException {
        Connection dbConn = null;
        try {
            EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
            if (securityContext != null) {
                dbConn = EMSecurityContext.getConnection();
            }

            if (dbConn == null) {
                ConnectionService connSvc = ConnectionService.getInstance();
                // no connection from a security context, fall back to a
                // private connection
                dbConn = connSvc.getPrivateConnection();
            }
            return dbConn;
        } catch (Exception e) {
            throw new ServiceException("Unable to get SQLConnection: " + e.getMessage(), e);
        }
    }

    // Converts and returns patch object
    private static oracle.sysman.emSDK.core.patch.data.Patch convertPatch(Patch patch) {
        // Language, bug number (as patch id), platform, release and type are copied as strings; a
        // null nested field throws NullPointerException.
        oracle.sysman.emSDK.core.patch.data.Patch emPatch = new oracle.sysman.emSDK.core.patch.data.Patch();
        emPatch.setLanguageId(patch.getLanguage().getId().toString());
        emPatch.setPatchId(patch.getBug().getNumber().toString());
        emPatch.setPlatformId(patch.getPlatform().getId().toString());
        emPatch.setReleaseId(patch.getRelease().getId().toString());
        emPatch.setType(patch.getType().toString());
        return emPatch;
    }

    /**
     * Sets test mode.
     *
     * @param testMode True to indicate that this is in test mode, false otherwise.
     */
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * Indicates if it is test mode.
     *
     * @return
     */
    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Work that downloads one patch into the software library through PatchStoreManager under a
     * given security context, committing on success and rolling back on failure. It is non-daemon,
     * unlike AnalysisWorker.
     */
    private static class PatchDownloadWorker implements Work {
        private ILogger LOG = Maf.getLogger(PatchDownloadWorker.class);
        private String userId = null;
        private String password = null;
        private Patch patch;
        private Object cookieStoreId;
        private static String NAME = "PatchDownloadWorker";
        private EMSecurityContext securityContext;

        @Override
        public void release() {
        }

        @Override
        public boolean isDaemon() {
            return false;
        }

        @Override
        public String getName() {
            return NAME;
        }

        /**
         * Constructor
         * @param userId
         * @param password
         * @param patch
         * @param cookieStoreId
         */
        private PatchDownloadWorker(String userId, String password, Patch patch, Object cookieStoreId) {
            // Used only in test mode; the null security context is installed by run for the
            // duration of the download.
            this(userId, password, patch, cookieStoreId, null);
        }

        /**
         * Constructor
         * @param userId
         * @param password
         * @param patch
         * @param cookieStoreId
         * @param securityContext
         */
        private PatchDownloadWorker(String userId, String password, Patch patch, Object cookieStoreId,
                EMSecurityContext securityContext) {
            super();
            this.userId = userId;
            this.password = password;
            this.patch = patch;
            this.cookieStoreId = cookieStoreId;
            this.securityContext = securityContext;
        }

        @Override
        public void run() {
            Connection conn = null;
            List<oracle.sysman.emSDK.core.patch.data.Patch> singlePatchList = new ArrayList<oracle.sysman.emSDK.core.patch.data.Patch>(
                    1);
            singlePatchList.add(convertPatch(patch));
            // The thread's existing context is saved so finally can put it back instead of leaving
            // the worker's context behind.
            EMSecurityContext previousContext = EMSecurityContext.getSecurityContext();
            try {
                EMSecurityContext.setSecurityContext(securityContext);
                conn = getConnection();
                String emUser = PAUtils.getEMUser(conn);
                // The PatchContext shares this connection, so the download's work is committed or
                // rolled back together below.
                PatchManagerFactory patchManagerFactory = PatchManagerFactory.instance(new PatchContext(conn, emUser));
                PatchStoreManager patchStoreManager = patchManagerFactory.getPatchStoreManager();
                // The composite id takes bug number, release, platform and language, in that
                // order.
                patchStoreManager.downloadPatch(new PatchCompositeID(patch.getBug().getNumber().toString(), patch
                        .getRelease().getId().toString(), patch.getPlatform().getId().toString(), patch.getLanguage()
                        .getId().toString()));
                // Commit happens only after downloadPatch returns normally; any exception goes to
                // the rollback path.
                conn.commit();
            } catch (Exception e) {
                // The exception is logged and not rethrown, so run always completes normally and
                // the failure shows only in the log and later statuses.
                String msg = "\nPatch " + patch.getBug().getNumber().toString() + " was not downloaded";
                LOG.log(ILogger.Level.SEVERE, "Exception, " + e.getMessage() + ", running the thread. " + msg, e);

                try {
                    if (conn != null) {
                        conn.rollback();
                    }
                } catch (SQLException se) {
                    LOG.log(ILogger.Level.SEVERE, "Exception, " + se.getMessage() + ", running the thread", se);
                }

            } finally {
                JDBCUtil.close(conn);
                // Restored or cleared after closing the connection so a pooled thread keeps no context.
                if (previousContext != null) {
                    EMSecurityContext.setSecurityContext(previousContext);
                } else {
                    EMSecurityContext.clearSecurityContext();
                }
            }
        }
    }

}
