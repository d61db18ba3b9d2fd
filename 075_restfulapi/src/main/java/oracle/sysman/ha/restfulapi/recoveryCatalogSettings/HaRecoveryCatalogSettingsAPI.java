/*
 * Serves two read-only JSON GET endpoints under /databases/{databaseId}: one reports the recovery
 * catalog or control-file settings that apply to the calling EM user and to all users, the other
 * lists the catalogs a database may register with. initializeManager copies the repository
 * connection, user name and locale from HaContext into fields that both endpoints read, and each
 * endpoint brackets its work with setContext and a removeContext in finally. Each request
 * validates the target through HaRestUtil and checks the DB_RECOVERY_ADMIN privilege. A target
 * found to be RA configured gets a 400 response whose links point to the backup settings
 * endpoints. Otherwise the rows returned by HaRecoveryCatalogSettingsApiHandler are mapped into
 * response pojos. Any exception is caught, logged with the target's name and type when known, and
 * turned into buildErrorResponse.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.rsc.rec.CatalogMsg;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.HaError;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.ForbiddenException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaHref;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.CatalogDetails;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.ControlFileInfo;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.HaLinks;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RCInfo;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RCSettings;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RCSettingsResponse;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RcsApiErrorResponse;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RecoveryCatalogData;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.VpcUser;

/**
 * REST API for Recovery Catalog Settings.
 */
@Path("/databases/{databaseId}")
public class HaRecoveryCatalogSettingsAPI extends HaBaseRestAPI {
    private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(HaRecoveryCatalogSettingsAPI.class);

    /**
     * connection to the repository
     */
    protected Connection repConn = null;

    /**
     * EM User
     */
    protected String emUser = null;
    private HaRecoveryCatalogSettingsApiHandler apiHandler = null;
    /**
     * Value of a settings row's emUser key that marks the row as shared by all users; it is
     * compared case-insensitively against each row.
     */
    private static final String ALL_USER_STRING = "*";

    public HaRecoveryCatalogSettingsAPI() {
        apiHandler = new HaRecoveryCatalogSettingsApiHandler();
    }

    /**
     * The endpoints read repConn and emUser directly (for example emUser.equalsIgnoreCase and
     * emUser.toUpperCase), so these fields stay null until this has run for the current request.
     */
    @Override
    public void initializeManager() throws Exception {
        repConn = HaContext.getContext().getConnection();
        emUser = HaContext.getContext().getUserName();
        locale = HaContext.getContext().getLocale();

    }

    /**
     * This resource method is to fetch current Recovery Catalog settings configured for the user.
     *
     * @param databaseId this is the targetGuid of DB target for which Recovery Catalog settings are to be fetched.
     * @param dbCred this is DB Cred of the target using which connection details are made.
     * @return {@link Response} object representing the Recovery Catalog settings
     *
     */
    @Path("/recoveryCatalogSettings")
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public Response getRecoveryCatalogSettings(@PathParam(value = "databaseId") String databaseId,
            @HeaderParam(value = "ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred) {
        LOGGER.debug((new StringBuilder())
                .append("Starting processing getRecoveryCatalogSetting for DB ID ").append(databaseId).toString());
        // Start time is handed to buildSuccessResponse so the success response can account for the
        // time spent on this request.
        long startTime = System.currentTimeMillis();
        TargetDetails targetDetails = null;
        EMConnection targetConn = null;
        EMCredentialReference dbCredsRef = null;
        RCSettingsResponse response = null;
        // cfKeepTime is read from the target at most once per request, even when both the
        // user-specific row and the shared row use the control file; it stays -1 if neither does.
        boolean isCfKeepTimeFetch = false;
        int cfKeepTime = -1;
        ResourceBundle catalogBundle = null;

        try {
            // Paired with removeContext in the finally block, so the context is released on every
            // return path, early returns included.
            setContext();
            LOGGER.debug((new StringBuilder())
                    .append("EM User in context ").append(emUser).toString());

            // Messages are looked up in the CatalogMsg bundle chosen through the servlet request,
            // so error titles and texts follow the caller's request.
            catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), servletRequest);

            //validate targetGuid, for valid targetGuid get target details
            targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);

            //check for necessary target privileges
            boolean dbRecoveryAdminPrivilege = RecUtils.verifyTargetPrivilegeForEMUser(repConn,
                    targetDetails.getTargetGuid(), "DB_RECOVERY_ADMIN");
            // The privilege check runs before any target credentials are resolved, so a user
            // without DB_RECOVERY_ADMIN never causes a target connection; the ForbiddenException
            // is caught below and turned into an error response.
            if (!dbRecoveryAdminPrivilege) {
                LOGGER.error((new StringBuilder())
                        .append(emUser).append(" does not have DB_RECOVERY_ADMIN privilege on targetGuid: ").append(targetDetails.getTargetGuid())
                        .append(" targetName: ").append(targetDetails.getTargetName())
                        .append(" targetType: ").append(targetDetails.getTargetType())
                        .toString());

                throw new ForbiddenException(catalogBundle.getString("MISSING_PRIVILEGE"),
                    catalogBundle.getString("MISSING_PRIVILEGE_MSG"));
            }

            /* either the header will have the DB creds or get the preferred ones from the repository */
            if (LangUtil.isEmpty(dbCred)) {
                // With no ORCL-EM-DBTARGET-AUTHORIZATION header, the request falls back to the
                // named preferred credential string set on the next line and resolves it like a
                // header value.
                LOGGER.debug(
                        (new StringBuilder()).append("Database credentials are not mentioned in request headers, using preferred creds.").toString());
                dbCred = "Preferred:DBCredsSYSDBA";
            }
            // based on Auth creds get target connection
            DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);
            // A null connection means the credentials could not open one; it is reported as
            // InvalidParameter, naming the target and its type.
            targetConn = dbTargetCreds.getConnection();

            if (targetConn == null) {
                LOGGER.error((new StringBuilder())
                    .append("Target connection is null.").toString());
                throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter",
                    HaRestUtil.getMessageForKey(
                            "CONNECTION_NOT_MADE_FOR_TARGET",
                            new Object[] {targetDetails.getTargetName(), targetDetails.getTargetType()}));
            }
            // When the Creds object yields no credential reference, it is looked up from the
            // credential string for this user and target; the reference is needed to read the MMV
            // parameter below.
            dbCredsRef = dbTargetCreds.getDbCredsRef();
            if (dbCredsRef == null) {
                dbCredsRef = HaRestUtil.retrieveCredRefUsingCredName(dbCred, emUser, targetDetails.getTargetName(),
                        targetDetails.getTargetType());
            }

            //check if RA is configured, if so RCS API must throw error as RCS APIs should be exposed only for Non-RA configured targets.
            String mmvParameter = RecUtils.getMMVParameter(targetDetails.getTargetName(), targetDetails.getTargetType(),
                    dbCredsRef);
            boolean isRAConfigured = RecUtils.isRAConfigured(mmvParameter);
            // This early return happens after the target connection is opened, so the finally
            // block still closes it.
            if (isRAConfigured) {
                return buildDbNotSupportedResponseForRcsApi(catalogBundle.getString("TARGET_NOT_SUPPORTED_CODE"),
                        catalogBundle.getString("TARGET_NOT_SUPPORTED_MSG"),
                        databaseId);
            }

            List<Map<String, String>> recInfo = HaRecoveryCatalogSettingsApiHandler
                .getRecoveryCatalogSettingsInfo(repConn, databaseId, emUser);

            // Defaults cover the case of no matching rows: no user-specific settings and shared
            // settings reported as RMAN_DEFAULT, until a row for "*" changes this to CONFIGURED.
            response = new RCSettingsResponse();
            response.setAreUserSpecificRCSettingsUsed(false);
            response.setSharedRCSettings("RMAN_DEFAULT");

            // Each row is classified by its emUser value: equal to the caller's name
            // (case-insensitive) means user-specific, "*" means shared, and any other row is
            // ignored; if several rows fall in one class, the last one wins because the setter
            // overwrites.
            for (Map<String, String> recInfoMap : recInfo) {

                //check for user specific settings
                if (!LangUtil.isEmpty(recInfoMap) && emUser.equalsIgnoreCase(recInfoMap.get("emUser"))) {
                    // we have user specific settings
                    response.setAreUserSpecificRCSettingsUsed(true);

                    RCSettings userSpecificRCSettings = new RCSettings();
                    //set userspecific rc info
                    if (recInfoMap.get("useRc").equalsIgnoreCase("YES")) {
                        RCInfo rcInfo = createRCInfoObjectFromMap(recInfoMap);
                        userSpecificRCSettings.setRecoveryCatalog(rcInfo);
                    } else {
                        // control file is used
                        ControlFileInfo cfInfo = new ControlFileInfo();
                        cfInfo.setIsControlFileUsed(true);
                        // Example: a user row and a "*" row that both say NO make only the first
                        // branch to run query the target; the second reuses the cached cfKeepTime.
                        if (!isCfKeepTimeFetch) {
                            cfKeepTime = HaRecoveryCatalogSettingsApiHandler.getCFRecordKeepTime(targetConn);
                            isCfKeepTimeFetch = true;
                        }
                        cfInfo.setKeepRMANRecordsInDays(cfKeepTime);
                        userSpecificRCSettings.setControlFile(cfInfo);
                    }
                    response.setUserSpecificSettings(userSpecificRCSettings);
                }
                // settings configured for all users (user = *) are the shared settings
                else if (!LangUtil.isEmpty(recInfoMap) && ALL_USER_STRING
                        .equalsIgnoreCase(recInfoMap.get("emUser"))) {
                    //set sharedSettings to configured
                    response.setSharedRCSettings("CONFIGURED");
                    RCSettings sharedRCSettings = new RCSettings();
                    //use the recovery catalog if configured, otherwise the control file
                    if (recInfoMap.get("useRc").equalsIgnoreCase("YES")) {
                        RCInfo rcInfo = createRCInfoObjectFromMap(recInfoMap);
                        // Only shared catalog settings carry access flags: index 0 says whether
                        // the caller can view the catalog database target, and index 1 whether the
                        // caller can view the catalog user credential; the user name is passed in
                        // upper case.
                        boolean[] targetAndCred = HaRecoveryCatalogSettingsApiHandler.getTargetAndCredAccess(repConn,
                                recInfoMap.get("catalogDbGuid"),
                                recInfoMap.get("catalogCredGuid"), emUser.toUpperCase());
                        rcInfo.setHasViewTargetOnRCDB(targetAndCred[0]);
                        rcInfo.setHasViewCredOnCatalogUserCred(targetAndCred[1]);
                        sharedRCSettings.setRecoveryCatalog(rcInfo);

                    } else {
                        ControlFileInfo cfInfo = new ControlFileInfo();
                        cfInfo.setIsControlFileUsed(true);
                        if (!isCfKeepTimeFetch) {
                            cfKeepTime = HaRecoveryCatalogSettingsApiHandler.getCFRecordKeepTime(targetConn);
                            isCfKeepTimeFetch = true;
                        }
                        cfInfo.setKeepRMANRecordsInDays(cfKeepTime);
                        sharedRCSettings.setControlFile(cfInfo);
                    }
                    // Last-updated data is copied only for shared settings; user-specific settings
                    // leave these fields unset.
                    sharedRCSettings.setLastUpdatedBy(recInfoMap.get("lastUpdatedBy"));
                    sharedRCSettings.setLastUpdatedTimestamp(recInfoMap.get("lastUpdated"));
                    response.setSharedSettings(sharedRCSettings);
                }
            }

            // The success response carries the RCSettingsResponse built above; the target
            // connection is closed in finally after this return value is computed.
            return buildSuccessResponse(response, startTime);

        } catch (Exception e) {
            // targetDetails is still null when target validation itself failed, so the name:type
            // suffix is added only when both parts are known and non-empty.
            LOGGER.error((new StringBuilder())
                    .append("GET /em/api/databases/").append(databaseId).append("/recoveryCatalogSetting:")
                    .append(" Exception while fetching Recovery Catalog Settings: ")
                    .append(((targetDetails == null)
                            || (LangUtil.isEmpty(targetDetails.getTargetName()) || LangUtil
                                    .isEmpty(targetDetails.getTargetType())) ? ""
                            : (new StringBuilder())
                                    .append(targetDetails.getTargetName()).append(":")
                                    .append(targetDetails.getTargetType()).append(": ").toString())).toString(), e);

            // The error context repeats the databaseId in both placeholders and adds the same
            // optional name:type suffix as the log line above.
            return buildErrorResponse(e, (new StringBuilder())
                    .append(MessageFormat.format(
                            "[Recovery Catalog Settings [{0}]] GET /em/api/databases/{0}/recoveryCatalogSetting",
                            databaseId))
                    .append(((targetDetails == null)
                            || (LangUtil.isEmpty(targetDetails.getTargetName()) || LangUtil
                                    .isEmpty(targetDetails.getTargetType())) ? ""
                            : (new StringBuilder())
                                    .append(targetDetails.getTargetName()).append(":")
                                    .append(targetDetails.getTargetType()).append(": ").toString())).toString());
        } finally {
            // A failure to close is logged and not rethrown, so the response already chosen by the
            // try or catch block is still returned.
            if (targetConn != null) {
                try {
                    targetConn.close();
                } catch (SQLException e) {
                    LOGGER.error((new StringBuilder())
                    .append("HaConfigureBackupAPI.getRecoveryCatalogSetting:")
                    .append(" Could not close target connection, exception: ")
                    .toString(), e);
                }
            }

            LOGGER.debug(
                    (new StringBuilder()).append("Completed processing getRecoveryCatalogSetting for DB ID ").append(databaseId).toString());

            removeContext();
        }
    }

    /**
     * Builds the catalog part of a settings row. When baseUser is null or empty, the row's vpcUser
     * value becomes the base catalog user and no VPC user is set. Example: baseUser "" and vpcUser
     * "CAT_OWNER" give base CAT_OWNER with no VPC user, while baseUser "CAT_OWNER" and vpcUser
     * "CAT_USER1" give base CAT_OWNER and VPC user CAT_USER1.
     */
    private RCInfo createRCInfoObjectFromMap(Map<String, String> recInfoMap) {
        RCInfo rcInfo = new RCInfo();
        rcInfo.setIsUsingRC(true);

        CatalogDetails catalogDetail = new CatalogDetails();
        catalogDetail.setCatalogDbName(recInfoMap.get("catalogDbName"));
        catalogDetail.setCatalogDbType(recInfoMap.get("catalogDbType"));

        String baseUser = recInfoMap.get("baseUser");
        if (baseUser == null || baseUser.isEmpty()) {
            catalogDetail.setBaseCatalogUser(recInfoMap.get("vpcUser"));
        } else {
            catalogDetail.setBaseCatalogUser(baseUser);
            catalogDetail.setVpcUser(recInfoMap.get("vpcUser"));
        }

        rcInfo.setCatalogDetails(catalogDetail);
        return rcInfo;
    }

    /**
     * Builds a {@link Response} for case where RCS API is reached with a targetGuid
     * that is an RA target. RCS API should be exposed only for non-RA targets.
     * Function builds two links as well that will point to Backup Settings API links 
     * which should be used now.
     *
     * @param errorCode - Errorcode to be sent in the response.
     * @param errorMessage - Error message to be sent in the response.
     * @param databaseId - The guid that was received in the request object for which the error is returned.
     * @return {@link Response} - This contains the error code and message related to the failure.
     */
    private Response buildDbNotSupportedResponseForRcsApi(String errorCode, String errorMessage, String databaseId)
    {
      // 400 status with the request URI in the ORCL-EM-RETRY-LINK header.
      final Response.Status httpStatusCode = Response.Status.BAD_REQUEST;
      Response.ResponseBuilder response = Response.status(httpStatusCode);
      response.type(MediaType.APPLICATION_JSON);
      response.header("ORCL-EM-RETRY-LINK", uriInfo.getRequestUri());
      // The plain HaError entity is a fallback: it is replaced by the serialized
      // RcsApiErrorResponse below and is sent only if that serialization throws IOException.
      response.entity(new HaError(errorCode, errorMessage));

      // Build BackupSettings and BackupMediaSettings links which should be used instead of RCS API
      // for RA configured DBs
      final HaHref HA_BACKUP_SETTINGS = new HaHref(
              String.format("/em/api/databases/%s/backupSettings", databaseId));
      final HaHref HA_BACKUP_MEDIA_SETTINGS = new HaHref(
              String.format("/em/api/databases/%s/backupMediaSettings", databaseId));

      // Build error response
      RcsApiErrorResponse rcsErrorResponse = new RcsApiErrorResponse(errorCode, errorMessage,
              new HaLinks(HA_BACKUP_SETTINGS, HA_BACKUP_MEDIA_SETTINGS));

      try {
            // oMapper comes from the base class; the entity becomes a pretty-printed JSON string
            // of the code, message and both links.
            response.entity(oMapper.writerWithDefaultPrettyPrinter().writeValueAsString(rcsErrorResponse));
        } catch (IOException ioe) {
            // Failed to write the rcsErrorResponse object to the response
            LOGGER.error("HaRecoveryCatalogSettingsAPI.buildDbNotSupportedResponseForRcsApi(): Could not write RcsApiErrorResponse object to response. " +
                "code:" + errorCode + " message:" + errorMessage);
        }
      return response.build();
    }

    /**
     * This resource method is to fetch list of eligible recovery catalogs for a database.
     *
     * @param databaseId this is the targetGuid of DB target for which eligible catalogs needs to be fetched.
     * @return {@link Response} object which returns list of eligible recovery catalogs' information
     *
     */
    @Path("/eligibleRecoveryCatalogs")
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public Response getEligibleRecoveryCatalogs(@PathParam(value = "databaseId") String databaseId) {
        LOGGER.debug((new StringBuilder()).append("Starting processing eligibleRecoveryCatalogs for DB ID ")
                .append(databaseId).toString());
        long startTime = System.currentTimeMillis();
        TargetDetails targetDetails = null;
        EMConnection targetConn = null;
        ResourceBundle catalogBundle = null;

        try {
            setContext();
            catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), servletRequest);
            //validate target and get target's details
            targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);

            //check if RA is configured, if so RCS API must throw error as RCS APIs should be exposed only for Non-RA configured targets.

            Map<String, String> raDetails = RecUtils.isRAConfigured(repConn, targetDetails.getTargetName(),
                    targetDetails.getTargetType(), emUser);
            // Unlike getRecoveryCatalogSettings, this RA check reads repository data for the user
            // and needs no target connection, and it runs before the privilege check.
            boolean isRAConfigured = checkRaDetailFromMap(raDetails);

            if (isRAConfigured) {
                return buildDbNotSupportedResponseForRcsApi(catalogBundle.getString("TARGET_NOT_SUPPORTED_CODE"),
                        catalogBundle.getString("TARGET_NOT_SUPPORTED_MSG"),
                        databaseId);
            }

            //check for necessary target privileges
            boolean dbRecoveryAdminPrivilege = RecUtils.verifyTargetPrivilegeForEMUser(repConn,
                    targetDetails.getTargetGuid(), "DB_RECOVERY_ADMIN");
            if (!dbRecoveryAdminPrivilege) {
                LOGGER.error((new StringBuilder()).append(emUser)
                        .append(" does not have DB_RECOVERY_ADMIN privilege on targetGuid ")
                        .append(targetDetails.getTargetGuid()).toString());
                throw new ForbiddenException(catalogBundle.getString("MISSING_PRIVILEGE"),
                        catalogBundle.getString("MISSING_PRIVILEGE_MSG"));
            }
            //get target version
            String dbVersion = StandbyUtil.getDatabaseVersion(repConn, databaseId);

            String databaseRole = StandbyUtil.getDatabaseRole(repConn, targetDetails.getTargetName(),
                    targetDetails.getTargetType());
            // A physical standby whose version does not support registration is answered directly
            // with an error response rather than thrown, so the catch block does not log it.
            if ("Physical Standby".equalsIgnoreCase(databaseRole)
                    && (!RecUtils.getIsStandbyRegistrationToRCSupported(dbVersion))) {
                LOGGER.error((new StringBuilder()).append("Standby registration is not supported for DB GUID- ")
                        .append(databaseId).toString());
                Exception e = new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException(
                        catalogBundle.getString("STBY_REG_NOT_SUPPORTED_CODE"),
                        catalogBundle.getString("STBY_REG_NOT_SUPPORTED_MSG"));
                return buildErrorResponse(e, MessageFormat.format(
                        "[getEligibleRecoveryCatalogs [{0}]] GET /em/api/databases/{0}/getEligibleRecoveryCatalogs",
                        databaseId));
            }
            // All catalogs known to the repository are loaded; filtering by version, user and role
            // happens in convertRcInfoMapToRcData.
            List<Map<String, String>> rcInfo = HaRecoveryCatalogSettingsApiHandler
                    .getRecoveryCatalogs(repConn);


            List<RecoveryCatalogData> listRcInfo = convertRcInfoMapToRcData(rcInfo, dbVersion, databaseRole);

            // The list is wrapped under the "recoveryCatalogs" key, so an empty result still
            // produces that key with an empty list.
            Map<String, List<RecoveryCatalogData>> map = new HashMap<>();
            map.put("recoveryCatalogs", listRcInfo);

            return buildSuccessResponse(map, startTime);
        } catch (final Exception e) {
            // Same logging and error building as getRecoveryCatalogSettings, with the
            // eligibleRecoveryCatalogs path in the message.
            LOGGER.error((new StringBuilder())
                    .append("GET /em/api/databases/").append(databaseId).append("/eligibleRecoveryCatalogs:")
                    .append(" Exception while fetching Recovery Catalog Settings: ")
                    .append(((targetDetails == null)
                            || (LangUtil.isEmpty(targetDetails.getTargetName()) || LangUtil
                                    .isEmpty(targetDetails.getTargetType())) ? ""
                            : (new StringBuilder())
                                    .append(targetDetails.getTargetName()).append(":")
                                    .append(targetDetails.getTargetType()).append(": ").toString())).toString(), e);

            return buildErrorResponse(e, (new StringBuilder())
                    .append(MessageFormat.format(
                            "[Recovery Catalog Settings [{0}]] GET /em/api/databases/{0}/eligibleRecoveryCatalogs",
                            databaseId))
                    .append(((targetDetails == null)
                            || (LangUtil.isEmpty(targetDetails.getTargetName()) || LangUtil
                                    .isEmpty(targetDetails.getTargetType())) ? ""
                            : (new StringBuilder())
                                    .append(targetDetails.getTargetName()).append(":")
                                    .append(targetDetails.getTargetType()).append(": ").toString())).toString());
        } finally {
            LOGGER.debug("Completed getEligibleRecoveryCatalogs");
            removeContext();
        }
    }

    /**
     * Works in two passes. The first drops rows with no targetGuid, rows whose rcUsername is RASYS
     * or ORSADMIN (case-insensitive), and rows with an empty rcVersion or an rcVersion older than
     * the target database. A remaining row without baseRcGuid becomes a base catalog entry; a row
     * with one becomes a VPC user grouped under that base guid. The second pass attaches each
     * group to the base entry whose catalogGuid matches.
     */
    private List<RecoveryCatalogData> convertRcInfoMapToRcData(List<Map<String, String>> rcInfoList,
            String targetDbVersion, String databaseRole) {
        List<RecoveryCatalogData> listRcInfo = new ArrayList<>();

        Map<String , List<VpcUser>> baseGuidVpcMap = new HashMap<>();
        for(Map<String, String> rc : rcInfoList) {
            final String baseRCGuid = rc.get("baseRcGuid");
            LOGGER.debug("BaseRcGuid: "+baseRCGuid+" targetGuid: "+rc.get("targetGuid")+" rcUsername: "+rc.get("rcUsername")+"rcVersion: "+rc.get("rcVersion"));

            if (rc.get("targetGuid") == null || rc.get("targetGuid").isEmpty()) {
                continue;
            }
            
            if (rc.get("rcUsername").equalsIgnoreCase("RASYS") || rc.get("rcUsername").equalsIgnoreCase("ORSADMIN")) {
                continue;
            }
            //target version must be less than or equal to rc version
            if (LangUtil.isEmpty(rc.get("rcVersion")) || VersionUtil.compareVersions(rc.get("rcVersion"), targetDbVersion) < 0) {
            	continue;
            }

            if (baseRCGuid == null || baseRCGuid.isEmpty()) {
                RecoveryCatalogData data = new RecoveryCatalogData();
                data.setRcDbTargetType(rc.get("targetType"));
                data.setRcDbTargetName(rc.get("targetName"));
                data.setRcDbTargetVersion(rc.get("targetVersion"));
                data.setRcDbTargetGuid(rc.get("targetGuid"));
                data.setBaseCatalogGuid(rc.get("catalogGuid"));
                data.setRcVersion(rc.get("rcVersion"));
                data.setBaseCatalogUsername(rc.get("rcUsername"));
                // For a physical standby, only catalogs whose version is strictly above 23.0.0.0.0
                // are listed; a catalog at exactly 23.0.0.0.0 is left out. Other roles keep every
                // row that passed the filters above.
                if ("Physical Standby".equalsIgnoreCase(databaseRole) ) {
                    if (!LangUtil.isEmpty(rc.get("rcVersion")) && VersionUtil.compareVersions(rc.get("rcVersion"), "23.0.0.0.0") > 0) {
                        listRcInfo.add(data);
                    }
                } else {
                    listRcInfo.add(data);
                }
            } else {
                // getOrDefault returns a fresh list for a new base guid, so the put below is what
                // stores it; a base guid whose users were all filtered out never gets an entry.
                List<VpcUser> vpcUsers = baseGuidVpcMap.getOrDefault(baseRCGuid, new ArrayList<>());
                VpcUser vpc  = new VpcUser(rc.get("rcUsername"), rc.get("catalogGuid"));
                
                if ("Physical Standby".equalsIgnoreCase(databaseRole)) {
                    if (!LangUtil.isEmpty(rc.get("rcVersion")) && VersionUtil.compareVersions(rc.get("rcVersion"), "23.0.0.0.0") > 0) {  
                        vpcUsers.add(vpc);
                        baseGuidVpcMap.put(baseRCGuid, vpcUsers);
                    }
                } else {
                    vpcUsers.add(vpc);
                    baseGuidVpcMap.put(baseRCGuid, vpcUsers);
                }
            }
        }

        // A VPC user whose base catalog was filtered out or never appeared is dropped here; a base
        // catalog with no VPC users gets an empty list rather than null.
        for(RecoveryCatalogData data : listRcInfo) {
            List<VpcUser> vpcUsers = baseGuidVpcMap.getOrDefault(data.getBaseCatalogGuid(), new ArrayList<>());
            data.setVpcUsers(vpcUsers);
        }
        return listRcInfo;
    }

    /**
     * Returns true only when BACKS_UP_TO_RA parses as true (Boolean.valueOf accepts "true" in any
     * case and gives false for null) and both RA_NAME and VPC_USER are non-empty. A null or empty
     * map gives false, and any exception is logged and also gives false.
     */
    private boolean checkRaDetailFromMap(Map<String, String> raDetails) {
        if (raDetails != null && !raDetails.isEmpty()) {
            boolean isRAConfigured = false;
            try {
                String sqlRaName = raDetails.get("RA_NAME");
                String sqlVpcUser = raDetails.get("VPC_USER");
                boolean sqlIsRAConfigured = Boolean.valueOf(raDetails.get("BACKS_UP_TO_RA"));
                if (sqlIsRAConfigured && !LangUtil.isEmpty(sqlRaName) && !LangUtil.isEmpty(sqlVpcUser)) {
                    isRAConfigured = true;
                }
            } catch (Exception e) {
                LOGGER.error("Exception while getting RA Detils from map.", e);
            }
            return isRAConfigured;
        }
        return false;
    }
}
