/*
 * Serves REST endpoints under backup/rcs that list recovery catalogs, report a user's access to a
 * chosen catalog, and read or save one database target's recovery catalog settings. Each endpoint
 * uses the repository connection cached in m_repoConn, calls RecoveryCatalogSettingsUtil and
 * writes the result as JSON with Jackson; most failures become 500 responses joining the exception
 * message with localized text pointing to the server log. The rcsInfo read merges control file
 * type, recovery appliance setup, the user's record, the shared "*" record and catalog privilege
 * checks. The save validates the posted bean, host credentials and a mounted standby's primary,
 * then the overloaded saveRecoveryCatalogSettings sets record flags and registers the database.
 */
package oracle.sysman.ha.recoverycatalog;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.db.dg.rsc.DGMsg;
import oracle.sysman.db.dg.util.DGRemoteCtrl;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.rsc.rec.CatalogMsg;
import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LevelWrapper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.db.pdb.exception.PDBException;
import oracle.sysman.emo.util.DBTarget;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.emo.util.rec.BackupConfig;
import oracle.sysman.emo.util.rec.RecUtils;

/**
 * Class to handle the Recovery Catalog Settings page actions
 */
@Path("backup/rcs")
public class RecoveryCatalogSettingsRestAPI extends EMObject
{
    /** Logger for this class. */
    private static Logger m_logger = Logger.getLogger("oracle.sysman.ha.recoverycatalog.RecoveryCatalogSettingsRestAPI.class");

    @Context
    private ServletConfig servletConfig;

    /**
     * The inner saveRecoveryCatalogSettings passes this injected context to
     * DBVerifyRemoteOp.getOMSPerlPath to find the Perl path stored on the settings bean before
     * registration.
     */
    @Context
    private ServletContext servletContext;

    /**
     * Every NLSUtil.getBundle call in this class passes this injected request, so message text for
     * error bodies and warnings is resolved per request.
     */
    @Context
    private HttpServletRequest httpServletRequest;

    @Context
    private HttpServletResponse httpServletResponse;

    private static final String TARGET_NAME_QUERY_PARAM = "target";

    private static final String TARGET_TYPE_QUERY_PARAM = "type";

    private static final String USER_NAME = "userName";

    private static final String ROLE_NAME = "roleName";

    private static final String TARGET_GUID = "targetGuid";

    private static final String CRED_GUID = "credGuid";

    /**
     * Target privilege that gates writing the shared settings record (owner "*"); both the rcsInfo
     * read and the save recompute it on the server instead of taking it from the client.
     */
    private static final String DB_MANAGE_SHARED_RC_SETTINGS_PRIVILIEGE = "DB_MANAGE_SHARED_RC_SETTINGS";

    /**
     * Compared case-insensitively with the result of getControlFileType; a match sends a database
     * through the primary lookup when reading and through the primary checks when saving.
     */
    private static final String STANDBY = "STANDBY";

    /**
     * Compared case-insensitively with StandbyUtil.getDBOpenMode; only a standby in this mode goes
     * through the primary discovery, availability and connectivity checks before saving.
     */
    private static final String MOUNTED = "MOUNTED";

    /**
     * Property key read from the target instance; its value becomes the home path that the TNS
     * ping runs from.
     */
    private static final String OracleHome = "OracleHome";

    /**
     * Repository connection shared by the endpoints of this instance; most set it only when it is
     * null, while getRecoveryCatlogSettingsInfo always replaces it.
     */
    private EMConnection m_repoConn;

    /**
     * Holds the last list loaded by getRecoveryCatalogs; the same list is serialized as that
     * call's response.
     */
    List<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo> recoveryCatalogList;

    /**
     * Get the list of all VPC recovery catalogs
     * @return recoverycatalogs json string
     */
    @Path("recoverycatalogs")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getRecoveryCatalogs()
    {
        String jsonString = null;
        ResourceBundle catalogBundle = null;
        try {
            // The connection is fetched from the security context only on first use, so later
            // calls on this instance reuse the one cached in m_repoConn.
            if (m_repoConn == null) {
                m_repoConn = (EMConnection)EMSecurityContext.getConnection();
            }

            // Loaded before the query so the catch block can reuse it; the catch loads it itself
            // only when the failure came before this line.
            catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);

            recoveryCatalogList = RecoveryCatalogSettingsUtil.getAllRecoveryCatalogs(m_repoConn);
            ObjectMapper mapper = new ObjectMapper();
            // Jackson writes the list as a JSON array of catalog objects; an empty list gives []
            // and still returns 200.
            jsonString = mapper.writeValueAsString(recoveryCatalogList);

        } catch (Exception e) {
            m_logger.log(LevelWrapper.ERROR, e.getMessage(), e);
            if (catalogBundle == null) {
                catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);
            }
            // Any failure becomes a 500 whose body is the exception message followed directly by
            // the localized log hint; the stack trace goes only to the log.
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                           .entity(e.getMessage() +
                                           catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
        }

        return Response.ok(Response.Status.OK).entity(jsonString).build();
    }

    /**
     * Get the user names of all managed recovery catalog
     * @param rcvcatTargetName
     * @return user names of all managed recovery catalog
     */
    @Path("recoverycatalogUserNames")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getRecoveryCatalogUserNames(@QueryParam("rcvcatTargetName") String rcvcatTargetName)
    {
        String jsonString = null;

        try {
            if (m_repoConn == null) {
                m_repoConn = (EMConnection)EMSecurityContext.getConnection();
            }

            // The query parameter is passed through unchanged, so an absent rcvcatTargetName
            // reaches the utility as null.
            List<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo> recoveryCatalogUsersList = RecoveryCatalogSettingsUtil.getManagedCatalogUsers(m_repoConn,
                                                                                                               rcvcatTargetName);
            ObjectMapper mapper = new ObjectMapper();
            jsonString = mapper.writeValueAsString(recoveryCatalogUsersList);

        } catch (Exception e) {
            m_logger.log(LevelWrapper.ERROR, e.getMessage(), e);
            // Unlike getRecoveryCatalogs, the bundle is loaded only on the error path, since the
            // success path needs no message text.
            ResourceBundle catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                           .entity(e.getMessage() +
                                           catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
        }

        return Response.ok(Response.Status.OK).entity(jsonString).build();
    }

    /**
     * Check the user's access privilege for Recovery Catalog Target
     * @param rcvcatGuid
     * @return has access or doesn't have a privilege over the database
     */
    @Path("checkTargetAndCredAccessPriv")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response checkTargetAndCredAccess(@QueryParam("rcvcatGuid") String rcvcatGuid)
    {
        String jsonString = null;
        // All four access flags start true and system ownership starts false; a null or blank
        // rcvcatGuid skips every check, so the caller receives this all-true map with status 200.
        boolean hasTargetViewPrivilege = true;
        boolean hasTargetManagePrivilege = true;
        
        boolean hasCredViewPrivilege = true;
        boolean hasCredManagePrivilege = true;

        boolean isCredSystemOwned = false;

        Map<String, Boolean> targetAndCredAccessMap = new HashMap();
        VpcCatalogInfo vpcCatalogInfo = null;
        Response response = null;

        try {
            // Blank means empty after trimming, so a guid made only of spaces is treated like no
            // guid at all.
            if (rcvcatGuid != null && rcvcatGuid.trim().length() > 0) {
                if (m_repoConn == null) {
                    m_repoConn = (EMConnection)EMSecurityContext.getConnection();
                }

                // Uses the target variant of the catalog lookup; a null result denies both target
                // flags below and both credential flags further on.
                vpcCatalogInfo = RecoveryCatalogSettingsUtil.getVpcRecoveryCatalogTargetInfo(m_repoConn, rcvcatGuid);
                if (vpcCatalogInfo != null && vpcCatalogInfo.getDatabaseName() != null &&
                    vpcCatalogInfo.getDatabaseName().trim().length() > 0) {
                    // A database name containing a colon is not checked against target permissions
                    // at all, and both target flags are set true.
                    if (!vpcCatalogInfo.getDatabaseName().contains(":")) {
                        // CONNECT_TARGET is asked only after VIEW_TARGET succeeds; without view
                        // the manage flag is forced false, so in this branch manage never ends
                        // true while view is false.
                        hasTargetViewPrivilege =
                                EMAuthzService.checkEMTargetPermission("VIEW_TARGET", vpcCatalogInfo.getDatabaseName(),
                                                                       vpcCatalogInfo.getTargetType());

                        if (hasTargetViewPrivilege == true) {
                            hasTargetManagePrivilege =
                                    EMAuthzService.checkEMTargetPermission("CONNECT_TARGET",
                                                                           vpcCatalogInfo.getDatabaseName(),
                                                                           vpcCatalogInfo.getTargetType());

                        } else {
                            hasTargetManagePrivilege = false;
                        }
                    } else {
                        hasTargetViewPrivilege = true;
                        hasTargetManagePrivilege = true;
                    }
                } else {
                    hasTargetViewPrivilege = false;
                    hasTargetManagePrivilege = false;
                }

                // Credential checks run after the target checks and do not depend on them, so a
                // user may see the catalog credential without seeing the catalog target.
                EMCredentialService cs = EMSecurityContext.getCredentialService();
                EMCredentialReference vpcCredRef = null;
                if (vpcCatalogInfo != null) {
                    vpcCredRef = cs.getCredentialReference(vpcCatalogInfo.getRcCredsGUID());
                } else {
                    hasCredViewPrivilege = false;
                    hasCredManagePrivilege = false;
                }
                // When catalog info exists but the credential service returns no reference, both
                // credential flags keep their true defaults.
                if (vpcCredRef != null) {
                    isCredSystemOwned =
                            RecoveryCatalogSettingsUtil.isCredSystemOwned(m_repoConn, vpcCatalogInfo.getRcCredsGUID());
                    // A system-owned credential is viewable but not manageable here; otherwise
                    // GET_CREDENTIAL decides view, and FULL_CREDENTIAL is asked only when view
                    // passed. Example: view granted and full denied gives view true, manage false.
                    if (isCredSystemOwned) {
                        hasCredViewPrivilege = true;
                        hasCredManagePrivilege = false;
                    } else {
                        hasCredViewPrivilege =
                                RecoveryCatalogSettingsUtil.checkCredsPrivs(vpcCatalogInfo.getRcCredsGUID(), "GET_CREDENTIAL");
                        if (hasCredViewPrivilege) {
                            hasCredManagePrivilege =
                                    RecoveryCatalogSettingsUtil.checkCredsPrivs(vpcCatalogInfo.getRcCredsGUID(), "FULL_CREDENTIAL");
                        } else {
                            hasCredManagePrivilege = false;
                        }
                    }
                }
            }

        } catch (EMCredentialException ed) {
            // A credential failure clears only the credential flags; target flags already computed
            // are kept and the map is still returned with 200.
            isCredSystemOwned = false;
            hasCredViewPrivilege = false;
            hasCredManagePrivilege = false;
            m_logger.log(LevelWrapper.ERROR, ed.getMessage(), ed);
        } catch (Exception e) {
            m_logger.log(LevelWrapper.ERROR, e.getMessage(), e);
            ResourceBundle catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);
            // The error response is only stored here, so the finally block still builds the map
            // and then returns this 500 in place of the normal result.
            response = Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                           .entity(e.getMessage() +
                                           catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
        } finally {
            // All five keys are filled on every path, so the client sees the same shape whether
            // checks ran, were skipped or failed part way. Example: VIEW_TARGET granted,
            // CONNECT_TARGET denied, non-system credential with GET_CREDENTIAL but not
            // FULL_CREDENTIAL yields true, false, true, false, false in key order.
            targetAndCredAccessMap.put("selectedSharedRCTargetViewPrivilege", hasTargetViewPrivilege);
            targetAndCredAccessMap.put("selectedSharedRCTargetManagePrivilege", hasTargetManagePrivilege);
            targetAndCredAccessMap.put("selectedSharedRCredViewPrivilege", hasCredViewPrivilege);
            targetAndCredAccessMap.put("selectedSharedRCredManagePrivilege", hasCredManagePrivilege);
            targetAndCredAccessMap.put("selectedSharedRcCredSystemOwned", isCredSystemOwned);
            ObjectMapper mapper = new ObjectMapper();

            try {
                jsonString = mapper.writeValueAsString(targetAndCredAccessMap);
            } catch (Exception e) {
                // A serialization failure is logged and jsonString stays null, so the 200 response
                // at the end then carries no body.
                m_logger.log(LevelWrapper.ERROR, e.getMessage(), e);
            }

            // Returning from finally makes this 500 replace the normal 200 path, and any exception
            // still pending at this point is discarded rather than thrown.
            if (response != null) {
                return response;
            }

        }

        return Response.ok(Response.Status.OK).entity(jsonString).build();
    }


    /**
     * Gets the list of EM Users
     * @param userNameSearchStr
     * @param rcvcatGuid
     * @return EM User names list
     */
    @Path("emUsers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getEmUserNames(@QueryParam("userName") String userNameSearchStr, @QueryParam("rcvcatGuid") String rcvcatGuid)
    {
        String jsonString = null;
        VpcCatalogInfo vpcCatalogInfo;
        try {
            if (m_repoConn == null) {
                m_repoConn = (EMConnection)EMSecurityContext.getConnection();
            }

            // Uses the non-target catalog lookup, unlike checkTargetAndCredAccess; if it returns
            // null the getter calls below throw and the catch turns that into a 500.
            vpcCatalogInfo = RecoveryCatalogSettingsUtil.getVpcRecoveryCatalogInfo(m_repoConn, rcvcatGuid);
            // The utility receives the search text together with the calling EM user and the
            // catalog's target and credential GUIDs; its list is serialized unchanged.
            List<EmUserInfo> emUserNamesList =
                RecoveryCatalogSettingsUtil.getEMUserNames(m_repoConn, userNameSearchStr,
                                                           EMSecurityContext.getSecurityContext().getEMUser(),
                                                           vpcCatalogInfo.getTargetGuid(),vpcCatalogInfo.getRcCredsGUID());
            ObjectMapper mapper = new ObjectMapper();
            jsonString = mapper.writeValueAsString(emUserNamesList);
        } catch (Exception e) {
            m_logger.log(LevelWrapper.ERROR, e.getMessage(), e);
            ResourceBundle catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                           .entity(e.getMessage() +
                                           catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
        }

        return Response.ok(Response.Status.OK).entity(jsonString).build();
    }


    /**
     * Gets the recovery catalog settings information of the target
     * @param targetName
     * @param targetType
     * @return recovery catlog settings info
     */
    @Path("rcsInfo")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getRecoveryCatlogSettingsInfo(@QueryParam("target") String targetName,
                                                  @QueryParam("type") String targetType)
    {
        // The bean is created before the try and filled step by step; this one object is
        // serialized at the end whichever branch was taken.
        RecoveryCatalogSettingsInfo rcsInfo = new RecoveryCatalogSettingsInfo();
        String jsonString = null;
        ResourceBundle catalogBundle = null;
        EMTargetConnection targetConn;
        String controlFileType;
        EMSecurityContext securityContext;
        String prmyDbUniqueName;
        String prmyTargetName = null;
        String dbHomeUrl;
        String targetGuid;
        VpcCatalogInfo vpcCatalogInfo=null;
        try {
            // Unlike the other endpoints, this one always replaces m_repoConn with a fresh
            // connection from the security context.
            m_repoConn = (EMConnection)EMSecurityContext.getConnection();
            // getTargetConnection returns null without a security context; the getConnection call
            // on the next line would then throw into the catch and produce a 500.
            targetConn = getTargetConnection(targetName, targetType);
            // The control file type is read from the target database itself; the branches below
            // compare it with STANDBY.
            controlFileType =
                    RecoveryCatalogSettingsUtil.getControlFileType((EMConnection)targetConn.getConnection());
            securityContext = EMSecurityContext.getSecurityContext();
            rcsInfo.setDbVersion(StandbyUtil.getDatabaseVersion(targetName, targetType,m_repoConn));
            // Standby registration support is derived only from the version read on the line
            // above, which comes from the repository rather than from the target.
            rcsInfo.setIsStandbyRegistrationToRCSupported(RecUtils.getIsStandbyRegistrationToRCSupported(rcsInfo.getDbVersion()));
            // Loaded after several calls that can throw; the catch loads it again if it is still
            // null at that point.
            catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);

            DBTarget selectedDBTarget = new DBTarget(targetName, targetType);
            // This GUID keys every settings lookup below, both the user's own record and the
            // shared "*" record.
            targetGuid = selectedDBTarget.getTargetGUID();

            rcsInfo.setTargetName(targetName);
            rcsInfo.setTargetType(targetType);

            // getDBHomeUrl only builds and URL-encodes a relative link; it touches neither
            // connection.
            dbHomeUrl = getDBHomeUrl(targetName, targetType);
            rcsInfo.setDbHomeUrl(dbHomeUrl);

            // The MMV parameter is read from the target and passed as-is to
            // RecUtils.isRAConfigured, which alone decides whether a recovery appliance counts as
            // configured.
            String mmvParameter =
                new BackupConfig(new EMLogger(BackupConfig.class)).getMMVParameter((Connection)targetConn.getConnection());
            boolean isRAConfigured = RecUtils.isRAConfigured(mmvParameter);

            if (isRAConfigured) {
                rcsInfo.setRecoveryApplianceConfigured(true);
                // The appliance warning is added every time an appliance is configured, before any
                // settings record is read.
                rcsInfo.getWarningMessagesList().add(catalogBundle.getString("RC_AM_WARNING"));

                // The ConfiguredAndSelected flag is set only when isRCSConfiguredForRA returns
                // false for this target and EM user.
                if (!RecUtils.isRCSConfiguredForRA(m_repoConn, targetGuid, securityContext.getEMUser())) {
                    rcsInfo.setRecoveryApplianceConfiguredAndSelected(true);
                }
            } else {
                rcsInfo.setRecoveryApplianceConfigured(false);
            }

            /**
             * A standby database whose version does not support registration to the catalog, and
             * which has no Recovery Appliance configured, only reports its control file type.
             */
            if (STANDBY.equalsIgnoreCase(controlFileType) &&
                !rcsInfo.getIsStandbyRegistrationToRCSupported() &&
                !isRAConfigured) {
                // Only the control file type is filled in; settings, privileges and keep time stay
                // at the bean's defaults. A configured appliance sends even an unsupported standby
                // to the full path below.
                rcsInfo.setControlFileType(controlFileType);
            } else {
                /**
                 * Get the primary target
                 */
                if (STANDBY.equalsIgnoreCase(controlFileType)) {
                    // The primary's unique name comes from the broker through the target
                    // connection and is then mapped to a target name through the repository; an
                    // empty name marks the primary as not discovered.
                    prmyDbUniqueName =
                            StandbyUtil.getPrimaryDBUniqueNameFromBroker((Connection)targetConn.getConnection());
                    prmyTargetName = StandbyUtil.getTargetNameFromBrokerName(m_repoConn, prmyDbUniqueName);
                }

                /**
                 * If the target is a standby database but its primary is not discovered,
                 * then warn user, so that he could discover the primary first.
                 */
                if (STANDBY.equalsIgnoreCase(controlFileType) && LangUtil.isEmpty(prmyTargetName)) {
                    // A standby whose primary target is not known gets primaryNotDiscovered set,
                    // and no settings are read for it.
                    rcsInfo.setControlFileType(controlFileType);
                    rcsInfo.setPrimaryNotDiscovered(true);
                } else {

                    // Reached for non-standby databases and for standbys whose primary target was
                    // found.
                    rcsInfo.setControlFileType(controlFileType);

                    /**
                     * get the control file record keep time of the target
                     */
                    int cfRecordTime =
                            RecoveryCatalogSettingsUtil.getCFRecordKeepTime((EMConnection)targetConn.getConnection());
                    // The same keep time is later copied into the shared bean, since both records
                    // describe this one database.
                    rcsInfo.setCfRecordKeepTime(cfRecordTime);

                    /**
                     * check whether the user may manage the shared recovery catalog settings
                     * (shared settings are stored with owner "*").
                     */
                    boolean hasManageSharedRcsPrivilege =
                        EMAuthzService.checkEMTargetPermission(DB_MANAGE_SHARED_RC_SETTINGS_PRIVILIEGE, targetName,
                                                               targetType);
                    // Computed from the current user's target permissions, not from any stored
                    // setting.
                    rcsInfo.setManageSharedRcsPrivilege(hasManageSharedRcsPrivilege);

                    /**
                     * first query the database for the current logged in user details and then the
                     * shared details.Local settings are fetched first and then the shared ones.
                     */
                    Map<String, String> recInfoMap =
                        RecoveryCatalogSettingsUtil.getRecoveryCatalogSettingsInfo(m_repoConn, targetGuid,
                                                                                   securityContext.getEMUser(), false,
                                                                                   null);
                    // One lookup with the current user returns either that user's record or,
                    // failing that, the shared one; rcsUser tells which, with "*" meaning shared.
                    // An empty or null map leaves every choice flag unset.
                    if (recInfoMap != null && recInfoMap.size() > 0) {
                        String useRecoveryCatalog = recInfoMap.get("useRecoveryCatalog");
                        String rcsUser = recInfoMap.get("rcsUser");

                        // YES and NO are matched after trimming and ignoring case; any other value
                        // sets both the catalog and the control-file flag false. Example: " yes "
                        // sets useRcvCatShared true and useCFShared false.
                        if (rcsUser != null && (rcsUser.trim().equalsIgnoreCase("*"))) {
                            rcsInfo.setUseRcvCatShared("YES".equalsIgnoreCase(useRecoveryCatalog.trim()));
                            rcsInfo.setUseCFShared("NO".equalsIgnoreCase(useRecoveryCatalog.trim()));
                            rcsInfo.setSelectedRecoveryCatalogShared(recInfoMap.get("recoveryCatalog"));

                        } else {
                            rcsInfo.setUseRcvCatLocal("YES".equalsIgnoreCase(useRecoveryCatalog.trim()));
                            rcsInfo.setUseCFLocal("NO".equalsIgnoreCase(useRecoveryCatalog.trim()));
                            // A record owned by the user fills the local fields with the same
                            // YES/NO rule and marks the settings as overriding the shared ones.
                            rcsInfo.setSelectedRecoveryCatalogLocal(recInfoMap.get("recoveryCatalog"));
                            //settings owned by the user override the shared settings
                            rcsInfo.setOverrideSharedSettings(true);
                        }
                        // The timestamp is copied as stored, while populateSharedRCSInfo reformats
                        // the shared record's timestamp into GMT text.
                        rcsInfo.setLastUpdatedTimestamp(recInfoMap.get("lastUpdated"));
                        rcsInfo.setLastUpdatedBy(recInfoMap.get("lastUpdatedBy"));
                        // When the first record was the user's own, the shared record is fetched
                        // separately; when it was already the shared one, the same map fills the
                        // shared bean without a second query.
                        if (rcsUser != null && !(rcsUser.trim().equalsIgnoreCase("*"))) {
                            recInfoMap =
                                    RecoveryCatalogSettingsUtil.getRecoveryCatalogSettingsInfo(m_repoConn, targetGuid,
                                                                                               "*", false, null);
                            if (recInfoMap != null && recInfoMap.size() > 0) {
                                populateSharedRCSInfo(rcsInfo, recInfoMap);
                                rcsInfo.getSharedRCSInfo().setCfRecordKeepTime(cfRecordTime);
                            }
                        } else {
                            populateSharedRCSInfo(rcsInfo, recInfoMap);
                            rcsInfo.getSharedRCSInfo().setCfRecordKeepTime(cfRecordTime);
                        }
                    }


                    String showClassicRCSFlag =
                        ConfigManager.getInstance().getProperty("oracle.sysman.db.showClassicRecoveryCatalogSettingsUrlOnJetRCSPage");
                    // Only a non-blank property is applied; Boolean.valueOf gives true just for
                    // "true" in any letter case, so a value such as "yes" sets the flag false.
                    if (showClassicRCSFlag != null && showClassicRCSFlag.trim().length() > 0) {
                        rcsInfo.setShowClassicRCSUrlFlag(Boolean.valueOf(showClassicRCSFlag));
                    }

                    /*
                     * if local or shared recovery catalog database is set then get the details of the recovery catalog 
                     * and check whether the user has view and manage privileges to those targets.
                    */
                    if (rcsInfo != null &&
                        (rcsInfo.isUseRcvCatLocal() ||
                         (rcsInfo.getSharedRCSInfo() != null && rcsInfo.getSharedRCSInfo().isUseRcvCatShared()))) {
                        // Both flags start false and change only in the shared branch below; they
                        // decide the no-access warning.
                        boolean hasTargetViewPrivilege = false;
                        boolean hasTargetManagePrivilege = false;

                        if (rcsInfo.isUseRcvCatLocal()) {
                            // For a local catalog only its database name is recorded; no target or
                            // credential privileges are checked for it.
                            vpcCatalogInfo = RecoveryCatalogSettingsUtil.getVpcRecoveryCatalogInfo(m_repoConn, rcsInfo.getSelectedRecoveryCatalogLocal());
                            if (vpcCatalogInfo != null) {
                                rcsInfo.setSelectedLocalRCTargetName(vpcCatalogInfo.getDatabaseName());
                            }
                        }

                        if (rcsInfo.getSharedRCSInfo() != null && rcsInfo.getSharedRCSInfo().isUseRcvCatShared()) {
                            try {
                                // The shared catalog uses the target variant of the lookup, and
                                // the result overwrites whatever the local lookup left in
                                // vpcCatalogInfo.
                                vpcCatalogInfo =
                                        RecoveryCatalogSettingsUtil.getVpcRecoveryCatalogTargetInfo(m_repoConn,
                                                                                                    rcsInfo.getSharedRCSInfo().getSelectedRecoveryCatalogShared());
                            } catch (Exception e) {
                                // A failed lookup is logged and treated like a missing catalog, so
                                // the request still succeeds and the no-access warning is added
                                // below.
                                vpcCatalogInfo = null;
                                //the user may lack access to the shared recovery catalog
                                m_logger.log(LevelWrapper.ERROR, "User doesn't have shared recovery catalog access.",
                                             e);
                            }
                            if (vpcCatalogInfo != null) {
                                // The top-level field serves the case with no local settings; the
                                // copy in the shared bean keeps the shared record complete on its
                                // own.
                                rcsInfo.setSelectedSharedRCTargetName(vpcCatalogInfo.getDatabaseName());
                                //Also set the value in the shared record. The above statement is useful if local settings
                                //  are not present
                                rcsInfo.getSharedRCSInfo().setSelectedSharedRCTargetName(vpcCatalogInfo.getDatabaseName());
                                // A catalog with no target GUID gets both target flags true
                                // without any permission check.
                                if (vpcCatalogInfo.getTargetGuid() != null) {
                                    // VIEW_TARGET and CONNECT_TARGET are checked independently
                                    // here, unlike checkTargetAndCredAccess, where manage is asked
                                    // only after view succeeds.
                                    hasTargetViewPrivilege =
                                            EMAuthzService.checkEMTargetPermission("VIEW_TARGET",
                                                                                   vpcCatalogInfo.getDatabaseName(),
                                                                                   vpcCatalogInfo.getTargetType());
                                    rcsInfo.setSelectedSharedRCTargetViewPrivilege(hasTargetViewPrivilege);
                                    hasTargetManagePrivilege =
                                            EMAuthzService.checkEMTargetPermission("CONNECT_TARGET",
                                                                                   vpcCatalogInfo.getDatabaseName(),
                                                                                   vpcCatalogInfo.getTargetType());
                                    rcsInfo.setSelectedSharedRCTargetManagePrivilege(hasTargetManagePrivilege);
                                } else {
                                    hasTargetViewPrivilege = true;
                                    hasTargetManagePrivilege = true;
                                    rcsInfo.setSelectedSharedRCTargetViewPrivilege(hasTargetViewPrivilege);
                                    rcsInfo.setSelectedSharedRCTargetManagePrivilege(hasTargetManagePrivilege);

                                }
                            }
                            // The warning appears when the catalog could not be resolved or the
                            // user lacks view permission on its target; a missing CONNECT_TARGET
                            // alone adds no warning.
                            if ((vpcCatalogInfo == null) ||
                                (hasTargetViewPrivilege == false)) {                                
                                rcsInfo.getWarningMessagesList().add(catalogBundle.getString("SHARED_RCS_NO_ACCESS_WARNING"));
                            }
                            try {
                                // Credential checks need catalog info with a non-null credential
                                // GUID; without one, view, manage and system ownership all end
                                // false.
                                EMCredentialService cs = EMSecurityContext.getCredentialService();
                                EMCredentialReference vpcCredRef = null;
                                boolean isCredSystemOwned = false;
                                
                                if (vpcCatalogInfo != null && vpcCatalogInfo.getRcCredsGUID() != null)
                                {                                    
                                    vpcCredRef = cs.getCredentialReference(vpcCatalogInfo.getRcCredsGUID());
                                    isCredSystemOwned = RecoveryCatalogSettingsUtil.isCredSystemOwned(m_repoConn, vpcCatalogInfo.getRcCredsGUID());
                                }   
                                // View permission here means only that the credential service
                                // returned a reference.
                                rcsInfo.setSelectedSharedRCredViewPrivilege(vpcCredRef != null);
                                boolean hasCredManagePrivilege = false;
                                if (vpcCatalogInfo != null && vpcCatalogInfo.getRcCredsGUID() != null)
                                {
                                     // FULL_CREDENTIAL is checked even when no reference came
                                     // back, unlike checkTargetAndCredAccess, which asks it only
                                     // after view passed.
                                     hasCredManagePrivilege =
                                            RecoveryCatalogSettingsUtil.checkCredsPrivs(vpcCatalogInfo.getRcCredsGUID(), "FULL_CREDENTIAL");                                
                                }
                                rcsInfo.setSelectedSharedRCredManagePrivilege(hasCredManagePrivilege);
                                rcsInfo.setSelectedSharedRcCredSystemOwned(isCredSystemOwned);
                            } catch (EMCredentialException ec) {
                                // Only the view flag is cleared and a warning added; flags set
                                // before the failure keep their values, and the request still
                                // returns 200.
                                if (rcsInfo.getSharedRCSInfo().isUseRcvCatShared()) {
                                    //shared record is applicable here. 
                                    rcsInfo.setSelectedSharedRCredViewPrivilege(false);
                                    rcsInfo.getWarningMessagesList().add(catalogBundle.getString("SHARED_RCS_CRED_NO_ACCESS_WARNING"));
                                }
                            }
                        }
                    }


                }

            }

            ObjectMapper mapper = new ObjectMapper();
            // The whole bean, including warnings and the nested shared bean, is serialized once
            // here.
            jsonString = mapper.writeValueAsString(rcsInfo);

        } catch (Exception e) {
            m_logger.log(LevelWrapper.ERROR, e.getMessage(), e);
            if (catalogBundle == null) {
                catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);
            }
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                           .entity(e.getMessage() +
                                           catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
        }

        return Response.ok(Response.Status.OK).entity(jsonString).build();
    }

    /**
     * Saving the recovery catalog settings info.
     * @param jsonDataString
     * @return save status
     */
    @Path("saveRcsInfo")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Response saveRecoveryCatalogSettings(String jsonDataString)
    {
        String jsonString = null;
        RecoveryCatalogSettingsInfo rcsInfo = null;
        String hostCredName = null;
        String hostCredType = null;
        String selectedRecCatalogGuid = null;
        String selectedNamedCredGuid = null;
        boolean hostCredTestStatus = false;
        String currentEmUser = null;
        String credOwner = null;
        EMCredentialReference hostCredRef = null;
        ResourceBundle catalogBundle = null;
        ResourceBundle dgBundle = null;

        try {
            ObjectMapper mapper = new ObjectMapper();
            // Both bundles are loaded first so every validation failure below can return localized
            // text; the DG bundle is used only by the TNS ping.
            catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);
            dgBundle = NLSUtil.getBundle(DGMsg.class.getName(), httpServletRequest);

            // Jackson maps the posted JSON onto the bean; under its default settings an unknown
            // property or a malformed body throws and ends as a 500.
            rcsInfo = mapper.readValue(jsonDataString, RecoveryCatalogSettingsInfo.class);
            currentEmUser = EMSecurityContext.getSecurityContext().getEMUser();
            // The stored editor is always the caller, whatever the client sent; the inner save
            // also uses this value as the user key when checking for an existing user record.
            rcsInfo.setLastUpdatedBy(currentEmUser);
            // The shared-management privilege is recomputed on the server, overriding any value in
            // the posted JSON.
            rcsInfo.setManageSharedRcsPrivilege(EMAuthzService.checkEMTargetPermission(DB_MANAGE_SHARED_RC_SETTINGS_PRIVILIEGE,
                                                                                       rcsInfo.getTargetName(),
                                                                                       rcsInfo.getTargetType()));

            if (m_repoConn == null) {
                m_repoConn = (EMConnection)EMSecurityContext.getConnection();
            }

            EMTargetConnection targetConn = getTargetConnection(rcsInfo.getTargetName(), rcsInfo.getTargetType());
            EMConnection targetEMConnection = (EMConnection)targetConn.getConnection();

            // The GUID is replaced only when the repository returns one; otherwise the posted
            // value is kept.
            String targetGuid = RecUtils.getTargetGuid(m_repoConn, rcsInfo.getTargetName(), rcsInfo.getTargetType());
            if (targetGuid != null) {
                rcsInfo.setTargetGuid(targetGuid);
            }

            TargetInstance tgtInst =
                TargetManager.getInstance().getTargetInstance(rcsInfo.getTargetName(), rcsInfo.getTargetType());
            // The home path comes from the target instance's OracleHome property and is used only
            // by the TNS ping for mounted standbys.
            String oracleHomePath = tgtInst.getProperty(OracleHome);
            rcsInfo.setOracleHomePath(oracleHomePath);

            //If override option is selected and the user has not specified either database settings then error has to be displayed.
            if ((rcsInfo != null) && (rcsInfo.isOverrideSharedSettings()) && !rcsInfo.isUseRcvCatLocal() &&
                !rcsInfo.isUseCFLocal()) {
                // Validation failures in this method answer 500 with a localized message, while
                // the standby checks further down answer 412.
                return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(catalogBundle.getString("OVERRIDE_SHARED_SETTINGS_ERROR")).build();                
            }

            /**
             * Validate the selected recovery catalog and the host credentials when a recovery
             * catalog is to be used, either through the shared or the local settings.
             */
            if (((rcsInfo != null) && rcsInfo.isUseRcvCatShared() && !rcsInfo.isOverrideSharedSettings()) ||
                (rcsInfo.isUseRcvCatLocal() && rcsInfo.isOverrideSharedSettings())) {

                // Local fields are read only when override, user-specific settings and local
                // catalog are all set; otherwise shared fields are read if a shared catalog is
                // chosen. Example: override with local catalog but user-specific false and shared
                // false selects nothing, so the next check fails with SELECT_REC_CATALOG_ERROR.
                if ((rcsInfo != null) && rcsInfo.isOverrideSharedSettings() && rcsInfo.isUserSpecificSettingsUsed() &&
                    rcsInfo.isUseRcvCatLocal()) {
                    hostCredName = rcsInfo.getSelectedHostCredLocal();
                    hostCredType = rcsInfo.getSelectedHostCredTypeLocal();
                    selectedRecCatalogGuid = rcsInfo.getSelectedRecoveryCatalogLocal();
                    selectedNamedCredGuid = rcsInfo.getSelectedHostCredGuIdLocal();
                } else if ((rcsInfo != null) && rcsInfo.isUseRcvCatShared()) {
                    hostCredName = rcsInfo.getSelectedHostCredShared();
                    hostCredType = rcsInfo.getSelectedHostCredTypeShared();
                    selectedRecCatalogGuid = rcsInfo.getSelectedRecoveryCatalogShared();
                    selectedNamedCredGuid = rcsInfo.getSelectedHostCredGuIdShared();
                }


                // A blank or missing catalog GUID stops the save before any credential lookup.
                if (selectedRecCatalogGuid == null || selectedRecCatalogGuid.trim().length() == 0) {
                    return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(catalogBundle.getString("SELECT_REC_CATALOG_ERROR")).build();                    
                }

                /**
                 * Host credentials are required unless the shared settings are used by a user
                 * without the privilege to manage them.
                 */
                if (!rcsInfo.isUseRcvCatShared() || rcsInfo.isManageSharedRcsPrivilege()) {
                    // Reached only by users who must supply host credentials: those not using the
                    // shared catalog, or those allowed to manage shared settings.
                    if (hostCredName == null || hostCredName.trim().length() == 0) {
                        return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(catalogBundle.getString("SELECT_HOST_CRED_ERROR")).build();                        
                    }

                    /**
                     * host preferred credentials validation
                     */
                    if (hostCredType != null && hostCredType.trim().equalsIgnoreCase("preferred")) {
                        // A preferred credential is resolved from the DBHostCreds set for the host
                        // and stored on the bean without being tested.
                        hostCredRef =
                                RecUtils.getPreferredCredential(rcsInfo.getTargetName(), rcsInfo.getTargetType(), "host",
                                                                "DBHostCreds");
                        rcsInfo.setHostCredRef(hostCredRef);
                    } else {
                        //user/NAmed credentials validation
                        EMSecurityContext.getSecurityContext();
                        // A named credential is resolved by its GUID and then tested against the
                        // target's host; a failed test returns an error asking for a different
                        // credential.
                        hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(selectedNamedCredGuid);
                        rcsInfo.setHostCredRef(hostCredRef);

                        hostCredTestStatus =
                                RecoveryCatalogSettingsUtil.testHostCredentials(hostCredRef, rcsInfo.getTargetName(),
                                                                                rcsInfo.getTargetType());
                        if (!hostCredTestStatus) {
                            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(catalogBundle.getString("SELECT_DIFFERENT_HOST_CRED_ERROR")).build();                            
                        }
                    }
                }

            }


            /**
             * For a standby database in mount mode that is to use a recovery catalog, the primary
             * must be discovered, up and reachable from the standby.
             */
            if (STANDBY.equalsIgnoreCase(RecoveryCatalogSettingsUtil.getControlFileType(targetEMConnection)) &&
                ((rcsInfo.isUseRcvCatLocal() && rcsInfo.isOverrideSharedSettings()) ||
                 (rcsInfo.isUseRcvCatShared() && !rcsInfo.isOverrideSharedSettings()))) {

                // The open mode is read only when the control file type matched STANDBY and a
                // catalog is to be used; all other databases go straight to the save.
                String openMode = StandbyUtil.getDBOpenMode(targetEMConnection);
                if (m_logger.isFineEnabled())
                    m_logger.fine("RecoveryCatalogSettingsRestAPI.saveRecoveryCatalogSettings: Standby DB Open Mode: " +
                                  openMode);
                if (MOUNTED.equalsIgnoreCase(openMode)) {

                    // The flag travels with the bean into the inner save and registration.
                    rcsInfo.setIsPhysicalStandbyInMount(true);

                    String prmyDbUniqueName = StandbyUtil.getPrimaryDBUniqueNameFromBroker(targetEMConnection);
                    if (m_logger.isFineEnabled())
                        m_logger.fine("RecoveryCatalogSettingsRestAPI.saveRecoveryCatalogSettings: Primary DB Unique Name: " +
                                      prmyDbUniqueName);
                    // Primary details are fetched from the repository by the primary's unique
                    // name; an empty result means the primary is not discovered.
                    String[] pDetails = StandbyUtil.getTargetDetails(prmyDbUniqueName, m_repoConn);

                    // Copied into an ArrayList because the list from Arrays.asList has a fixed
                    // size, and the two adds below would otherwise throw
                    // UnsupportedOperationException.
                    List<String> prmyDetails = new ArrayList<String>(Arrays.asList(pDetails));
                    if (LangUtil.isEmpty(prmyDetails)) {
                        return Response.status(Response.Status.PRECONDITION_FAILED).entity(catalogBundle.getString("PRIMARY_NOT_DISCOVERED_ERROR")).build();
                    }

                    // The first two entries feed the availability check and later the connect
                    // descriptor lookup; a primary that is not available stops the save with 412.
                    if (!RecUtils.isTargetAvailable(m_repoConn, prmyDetails.get(0), prmyDetails.get(1), false)) {
                        return Response.status(Response.Status.PRECONDITION_FAILED).entity(catalogBundle.getString("PRIMARY_NOT_UP")).build();
                    }

                    if (m_logger.isFineEnabled())
                        m_logger.fine("RecoveryCatalogSettingsRestAPI.saveRecoveryCatalogSettings: Primary DB Target is up and running");

                    // After the two adds the list holds the repository details, then the primary's
                    // unique name, then its connect string, and is stored on the bean in that
                    // order.
                    prmyDetails.add(prmyDbUniqueName);
                    String prmyConnString =
                        DBConnectionUtil.getConnectDescriptorOMS(prmyDetails.get(0), prmyDetails.get(1),
                                                                 m_repoConn);
                    prmyDetails.add(prmyConnString);
                    rcsInfo.setPrmyDetails(prmyDetails);


                    // The ping runs from the standby's host using its home path and the host
                    // credential chosen during validation, which stays null when that step was
                    // skipped for shared settings without manage privilege.
                    boolean isPrmyDBReachableFromStbyDB =
                        DGRemoteCtrl.attemptTNSPingWithConnectStr(m_repoConn, rcsInfo.getTargetName(),
                                                                  rcsInfo.getTargetType(),
                                                                  rcsInfo.getOracleHomePath(), hostCredRef,
                                                                  prmyConnString, dgBundle);

                    if (!isPrmyDBReachableFromStbyDB) {
                        return Response.status(Response.Status.PRECONDITION_FAILED).entity(catalogBundle.getString("PRIMARY_STANDBY_CONNECTIVITY_UNHEALTHY_ERROR")).build();
                    }
                }
            }

            // The overloaded method below decides which records to write and registers the
            // database; a false result answers 500 with a generic message, a space and the log
            // hint.
            boolean savedStatus =
                saveRecoveryCatalogSettings(m_repoConn, targetEMConnection, rcsInfo);
            if (!savedStatus) {
                return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(catalogBundle.getString("RCS_UNKNOWN_ERROR") + " " + catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
            }
            // On success the response body is the JSON literal true.
            jsonString = mapper.writeValueAsString(savedStatus);

        } catch (EMCredentialException ee) {
            // A credential error returns its own message plus the log hint, or only the hint when
            // the message is null or empty.
            if (ee.getMessage() != null && !ee.getMessage().isEmpty()) {
                return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                               .entity(ee.getMessage() +
                                               catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
            } else {
                return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                               .entity(catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            m_logger.log(LevelWrapper.ERROR, e.getMessage(), e);
            // Other failures are logged and answered like the read endpoints, with the message
            // followed directly by the log hint.
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                           .entity(e.getMessage() +
                                           catalogBundle.getString("REFER_MGMT_SERVER_LOG")).build();
        }
        return Response.ok(Response.Status.OK).entity(jsonString).build();
    }

    /**
     * Returns database target connection
     * @param targetName
     * @param targetType
     * @return EMTarget connection
     * @throws SQLException
     */
    protected EMTargetConnection getTargetConnection(String targetName, String targetType) throws SQLException
    {
        EMConnection conn = null;
        EMTargetConnection targetConnection = null;

        // Without a security context this returns null rather than throwing; callers in this class
        // use the result directly.
        if (EMSecurityContext.getSecurityContext() != null) {
            targetConnection = EMSecurityContext.getSecurityContext().getTargetConnection(targetName, targetType);
        }

        return targetConnection;
    }


    /**
     * Saves the recovery catalog settings of a database and registers it with the recovery catalog.
     * Either the local (user only) or the shared record is inserted, updated or deleted in the repository.
     * @param emRepoConn
     * @param targetRepoConn
     * @param rcsInfo
     * @return boolean
     * @throws ServletException
     * @throws IOException
     * @throws EMCredentialException
     * @throws SQLException
     * @throws PDBException 
     * @throws TargetException
     * @throws Exception
     */
    public boolean saveRecoveryCatalogSettings(Connection emRepoConn, Connection targetRepoConn,
                                               RecoveryCatalogSettingsInfo rcsInfo) throws ServletException,
                                                                                           IOException,
                                                                                           EMCredentialException,
                                                                                           SQLException,
                                                                                           PDBException,
                                                                                           TargetException,
                                                                                           Exception
    {
        boolean userSettingsAvailable = false;
        boolean sharedSettingsAvailable = false;
        boolean registerStatus = false;
        ResourceBundle catalogBundle = null;

        /** If the user uses the shared settings without the privilege to manage them, the shared
         * record is not updated; only the settings are saved.
         */
        if ((rcsInfo.isUseRcvCatShared() && !rcsInfo.isOverrideSharedSettings()) && !rcsInfo.isManageSharedRcsPrivilege()) {

            //Delete the user specific record if the user wants to switch from override to shared
            rcsInfo.setDeleteUserSettings(true);
            // A user following the shared catalog without the privilege to manage it only drops
            // their own record through the utility save; no registration runs in this branch.
            registerStatus = RecoveryCatalogSettingsUtil.saveRecoveryCatalogSettings(emRepoConn, rcsInfo);
        } else {
            // Both presence checks key on the target GUID; the user check uses lastUpdatedBy,
            // which the POST handler set to the calling EM user.
            userSettingsAvailable =
                    RecoveryCatalogSettingsUtil.isUserRecoveryCatalogSettingsPresent(rcsInfo.getTargetGuid(),
                                                                                       rcsInfo.getLastUpdatedBy());
            sharedSettingsAvailable =
                    RecoveryCatalogSettingsUtil.isSharedRecoveryCatalogSettingsPresent(rcsInfo.getTargetGuid());

            // These branches only set flags on the bean and the first match wins; writes happen
            // later. Shared choices without the privilege get only the delete flag where one is
            // set. Example: user record present, no shared record, control file shared chosen, no
            // privilege: only deleteUserSettings is set.
            if (!userSettingsAvailable && !sharedSettingsAvailable && (rcsInfo.isUseCFShared() || rcsInfo.isUseRcvCatShared()) &&
                !rcsInfo.isOverrideSharedSettings()) {
                //If the record is not present, insert the shared record
                if (rcsInfo.isManageSharedRcsPrivilege()) {
                    rcsInfo.setInsertSharedSettings(true);
                }

            } else if (userSettingsAvailable && !sharedSettingsAvailable &&
                       (rcsInfo.isUseCFShared() || rcsInfo.isUseRcvCatShared()) && !rcsInfo.isOverrideSharedSettings()) {
                //insert the shared record and delete the user record.
                if (rcsInfo.isManageSharedRcsPrivilege()) {
                    rcsInfo.setInsertSharedSettings(true);
                }
                // The user's record is marked for deletion whether or not the shared insert is
                // allowed.
                rcsInfo.setDeleteUserSettings(true);
            } else if (!userSettingsAvailable && sharedSettingsAvailable &&
                       (rcsInfo.isUseCFShared() || rcsInfo.isUseRcvCatShared()) && !rcsInfo.isOverrideSharedSettings()) {
                //Update the shared record.
                if (rcsInfo.isManageSharedRcsPrivilege()) {
                    rcsInfo.setUpdateSharedSettings(true);
                }
            } else if (userSettingsAvailable && sharedSettingsAvailable &&
                       (rcsInfo.isUseCFShared() || rcsInfo.isUseRcvCatShared()) && !rcsInfo.isOverrideSharedSettings()) {
                //update the shared record and delete the user record
                if (rcsInfo.isManageSharedRcsPrivilege()) {
                    rcsInfo.setUpdateSharedSettings(true);
                }
                rcsInfo.setDeleteUserSettings(true);
            } else if (!userSettingsAvailable && (rcsInfo.isUseCFLocal() || rcsInfo.isUseRcvCatLocal()) &&
                       rcsInfo.isOverrideSharedSettings()) {
                //Insert the local record
                rcsInfo.setInsertUserSettings(true);
            } else if (userSettingsAvailable && (rcsInfo.isUseCFLocal() || rcsInfo.isUseRcvCatLocal()) &&
                       rcsInfo.isOverrideSharedSettings()) {
                //Update local settings
                rcsInfo.setUpdateUserSettings(true);
            } else if (!sharedSettingsAvailable && userSettingsAvailable &&
                       (rcsInfo.isUseCFLocal() || rcsInfo.isUseRcvCatLocal()) && !rcsInfo.isOverrideSharedSettings()) {
                //delete the user settings
                rcsInfo.setDeleteUserSettings(true);
            }

            // Every path reaching here registers the database, even when no branch above set a
            // flag, for example a local choice without override while both records exist.
            EMCredentialReference dbCredRef =
                RecoveryCatalogSettingsUtil.getDBCredRef(rcsInfo.getTargetName(), rcsInfo.getTargetType());
            rcsInfo.setDbCredRef(dbCredRef);

            // The Perl path is looked up through the injected servlet context and carried on the
            // bean into registration.
            String omsPerlPath = DBVerifyRemoteOp.getOMSPerlPath(servletContext, null);
            rcsInfo.setOmsPerlPath(omsPerlPath);

            catalogBundle = NLSUtil.getBundle(CatalogMsg.class.getName(), httpServletRequest);
            // doRegisterDatabase receives both connections, the bean with its flags and credential
            // references, and the bundle; its boolean becomes the save result.
            registerStatus =
                    RecoveryCatalogSettingsUtil.doRegisterDatabase(emRepoConn, targetRepoConn, rcsInfo, catalogBundle);
        }

        return registerStatus;
    }

    /**
     * Builds a relative link to the database home page with type and name URL-encoded as form
     * data. Example: type dbtype and name "db 1" give
     * /em/faces/db-homepage-home?type=dbtype&target=db+1.
     */
    private String getDBHomeUrl(String targetName, String targetType)
    {
        Hashtable<String, String> props = new Hashtable<String, String>();
        props.put(TARGET_NAME_QUERY_PARAM, targetName);
        props.put(TARGET_TYPE_QUERY_PARAM, targetType);
        props.put("ctxType", "Databases");
        try {
            return "/em/faces/db-homepage-home?type=" + URLEncoder.encode(targetType, "UTF-8") + "&target=" +
                URLEncoder.encode(targetName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this wrap only satisfies the checked
            // exception of URLEncoder.encode.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Populate the result bean to be returned back to the UI
     * @param rcsInfo
     * @param recInfoMap
     * @throws Exception
     */
    private void populateSharedRCSInfo(RecoveryCatalogSettingsInfo rcsInfo, Map<String, String> recInfoMap) throws Exception
    {

        // Called only with a non-empty shared record, so the outer bean is marked as having shared
        // settings before the nested bean is built.
        rcsInfo.setSharedSettingsAvailable(true);

        String useRecoveryCatalog = recInfoMap.get("useRecoveryCatalog");
        RecoveryCatalogSettingsInfo sharedRCSInfo = new RecoveryCatalogSettingsInfo();
        // Here the catalog flag is true unless the value is NO, so a null or unrecognized value
        // counts as using the catalog, while the caller's own parsing requires YES. Example: null
        // gives useRcvCatShared true and useCFShared false.
        sharedRCSInfo.setUseRcvCatShared(!(useRecoveryCatalog != null && useRecoveryCatalog.trim().equalsIgnoreCase("NO")));
        sharedRCSInfo.setUseCFShared(useRecoveryCatalog != null &&
                                     useRecoveryCatalog.trim().equalsIgnoreCase("NO"));
        sharedRCSInfo.setSelectedRecoveryCatalogShared(recInfoMap.get("recoveryCatalog"));
        // The GUID of the shared record's selected catalog target is read under the key targetGuId
        // exactly as spelled.
        sharedRCSInfo.setSelectedSharedRCTargetGuid(recInfoMap.get("targetGuId"));
        sharedRCSInfo.setLastUpdatedBy(recInfoMap.get("lastUpdatedBy"));
        String lastUpdated = recInfoMap.get("lastUpdated");

        if (lastUpdated != null && lastUpdated.trim().length() > 0) {
            // Parsing uses the JVM's default time zone and the formatter prints in GMT with a
            // 12-hour clock and AM/PM marker; a parse failure throws ParseException to the
            // caller's catch and the whole request ends as a 500.
            Date date = new SimpleDateFormat("yyy-MM-dd HH:mm:ss").parse(lastUpdated);
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd yyyy hh:mm:ss aa zzz");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            String strDate = formatter.format(date);
            sharedRCSInfo.setLastUpdatedTimestamp(strDate);
        }
        // The nested bean replaces any shared bean already set on the outer one.
        rcsInfo.setSharedRCSInfo(sharedRCSInfo);
    }


}
