/*
 * Finishes setting up newly created standby databases, using job variables that fetchDpVarDetails
 * reads first. For each target in the STANDBY_POOL_LIST variable, execute sets sys preferred
 * credentials, backup policy data, target properties and metric collections. It then makes the
 * pool's zone the standby's chargeback parent, assigns the cost center and transfers ownership to
 * the requesting user, and finally copies the pool's image subscription to the standby. Each
 * per-target step runs only when STANDBY_REQUIRED parses to true, and each builds the standby name
 * the same way: the common SID, plus a dot and the domain when one is set. RAC standbys are
 * handled once at cluster level and again for each instance that getRACDbSids returns, which is
 * kept in the shared standbySids field.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cloud.request.RequestException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RequestUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;

/**
 * Job step that calls unqualified helpers for job variables, logging, credentials, properties and
 * collections; these are inherited from PostProcessing.
 */
public class StandbyPostProcessing extends PostProcessing
{

    private static Logger mLogger = Logger.getLogger(StandbyPostProcessing.class);

    /**
     * Filled by fetchDpVarDetails, which execute calls before anything else; every later step
     * reads these values.
     */
    private String gdbName = null;
    private String requestId = null;
    private String userName = null;
    /**
     * Sys password that is set as the preferred credential on each standby database and on each
     * RAC instance.
     */
    private String sysPwd = null;
    /**
     * Created in execute before any step runs; the steps use it for entity GUID lookups and RAC
     * instance lists, and the error handler uses it for the status update.
     */
    private QueryEngine queryEngine = null;
    /**
     * Default type of the primary target. execute replaces it with PRIMARY_DB_EM_TARGET_TYPE
     * before addStandbyProperties uses it to look up the primary GUID.
     */
    private String baseTargetType = "oracle_database";
    /**
     * Host name to instance target name for the RAC standby handled most recently. Each RAC branch
     * overwrites it, so it holds only the latest target's instances.
     */
    private Map<String, String> standbySids = null;

    /**
     * Stays false unless STANDBY_REQUIRED parses to true. While it is false, every standby step
     * skips its per-target work and execute only logs and runs its inherited calls.
     */
    private boolean standbyConfigured = false;
    private String standbyRequired = null;

    @Override
    public Object execute()  throws ProcedureException{
        // Must run first, because the fields it fills, standbyConfigured among them, gate and feed
        // every later step.
        fetchDpVarDetails();
        writeDebugMsgToJobLog("\n\n--------------------------------\n\n");
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
                "DBAAS_PP_MSG_INIT_DP"));
        writeDebugMsgToJobLog("\n\n--------------------------------\n\n");
        writeDebugMsgToJobLog("\nGlobal DB Name = " + gdbName + "\nRequest ID = " +
                requestId + "\nUser name = " + userName + "\n");
        // Built before the try block because the steps inside it and the status update in its
        // catch all depend on it.
        queryEngine = new QueryEngine("", requestId, getConn());

        /*
         * 2. Set preferred credentials for the target
         */
        try {
            baseTargetType = getVariableValueAsString("PRIMARY_DB_EM_TARGET_TYPE");
            // These four steps share one failure path: a ProcedureException from any of them marks
            // the request EXECUTION_ERROR and is rethrown. addStandbyProperties and
            // scheduleCollections catch their own exceptions and only log them, so they never
            // reach this handler.
            setPreferredCredentials();
            updateBackupPolicy();
            addStandbyProperties(); // Adding the required properties to the newly created targets.
            scheduleCollections(); //Schedule collections on standby targets
        } catch (ProcedureException e) {
            writeDebugMsgToJobLog("\n\n---------------------------\n\n");
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
            "DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
            writeDebugMsgToJobLog("\n\n---------------------------\n\n");
            // If the status update itself fails, that failure is only logged. The original
            // exception is still rethrown below as the cause, with the status-update failure text
            // put in front of its message.
            try {
                queryEngine.updateRequestStatus(requestId, RequestStatus.EXECUTION_ERROR);
                writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
                            "DBAAS_PP_MSG_REQ_EXE_ERROR_UPDATE"));
            } catch (RequestException se) {
                writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
                		"DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + se.getMessage());
            }
            throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle(
            		"DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + e.getMessage(),e);
        }

        // Runs outside the try block above, so a failure here or in setCostCenter propagates
        // without the EXECUTION_ERROR status update.
        serviceinstanceTableEntries();
        /*
         *  3. Assign the DBCS Cost Center to the DB
         *    - This should be the same Cost Center as the user requesting
         *   4. Transfer the ownership to the user requesting the service
         */
        setCostCenter();

        // Reached only after the zone association, cost center and ownership steps have all
        // succeeded.
        removeartifactTableEntry(requestId);
        // Last step. Its failures are written to the job log but never fail the job, because
        // upsertStandByTargetSubscriptions catches every exception.
        upsertStandByTargetSubscriptions();
        return null;
    }


    /**
     * Sets the sys preferred credential for each standby. A RAC standby gets it at cluster
     * database level (flag true, no host) and then on each instance (flag false, with that
     * instance's host). A single-instance standby gets only the first kind of call. Any exception
     * becomes a ProcedureException, which execute turns into an EXECUTION_ERROR status.
     */
    private void setPreferredCredentials() throws ProcedureException
    {
        writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_PP_MSG_PREF_CRED_ASS"));
        writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
        Map<String, String> credGuidMap = null;
        try {
            if(standbyConfigured)
            {
                // Each target in this list is a pool entry whose properties describe one standby
                // database.
                TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
                String gdbStandbyName = null;
                String standbyDatabaseType = null;
                String standbyDomainName = null;
                for (Target target : tgtList.getValues())
                {
                    gdbStandbyName = getStringTargetProperty(target,
                                    "STANDBY_COMMON_DB_SID");
                    standbyDatabaseType = getStringTargetProperty(target,
                                    "DATABASE_TYPE");
                    // equalsIgnoreCase is called on the property value itself, so a target without
                    // DATABASE_TYPE throws here and the whole step fails.
                    boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
                    standbyDomainName =  getStringTargetProperty(target,
                                        "DATABASE_DOMAIN_NAME");
                     // Example: SID stby with domain dom gives stby.dom; with a null or empty
                     // domain the name stays stby. This full name is the target name passed to
                     // every lookup that follows.
                     if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName))
                     {
                       gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
                     }
                    if (isStandbyRAC) {
                        ManageableEntity dbStandbyInstanceME = new ManageableEntity(
                                "rac_database", gdbStandbyName);
                        SetPrefferedCredentials(dbStandbyInstanceME, "sys",
                                sysPwd, true, target.getName(), null);

                        // getRACDbSids receives both the full name and the bare SID, and its
                        // result replaces the shared standbySids field.
                        standbySids = getRACDbSids(gdbStandbyName,
                        		getStringTargetProperty(target, "STANDBY_COMMON_DB_SID"), queryEngine);
                        // A null or empty map means only the cluster-level credential is set.
                        if ((null != standbySids)&&(!standbySids.isEmpty())) {
                            Set<Map.Entry<String, String>> set = standbySids.entrySet();
                            for (Map.Entry<String, String>me: set)
                            {
                                // Keys are host names and values are instance target names, as the
                                // call below uses them.
                                String hostName = me.getKey();
                                dbStandbyInstanceME = new ManageableEntity(
                                        "oracle_database", me.getValue());
                                writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
                                        "DBAAS_PP_MSG_SET_TGT_PREF_CRED") + me.getValue());
                                credGuidMap = SetPrefferedCredentials(
                                        dbStandbyInstanceME, "sys", sysPwd, false, target.getName(), hostName);
                            }
                        }
                    } else {
                        ManageableEntity dbStandbyInstanceME = new ManageableEntity(
                                "oracle_database", gdbStandbyName);
                        // Single-instance standby: one database-level credential with no host.
                        SetPrefferedCredentials(dbStandbyInstanceME, "sys",
                                sysPwd, true, target.getName(), null);
                    }
                }
            }
        } catch (Exception ecEx) {
            String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
            "DBAAS_STEP_EX_SET_TGT_PREF_CRED_ERR");
            mLogger.severe("Exception thrown ", ecEx);
            writeDebugMsgToJobLog(errorMsg + ecEx.getMessage());
            throw new ProcedureException(errorMsg + ecEx.getMessage(),ecEx);
        }
    }

    /**
     * Method to pick subscriptions of dbpool and set them to the newly configured standby...
     *
     */

    private void upsertStandByTargetSubscriptions() throws ProcedureException
    {
        // Any exception, including a ProcedureException from subscribeTarget, is only written to
        // the job log. Because the loop sits inside this try, one failure also skips the remaining
        // standbys while the job still succeeds.
        try {
            if(standbyConfigured)
            {
                TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
                String gdbStandbyName = null;
                String standbyDatabaseType = null;
                String standbyDomainName = null;
                for (Target target : tgtList.getValues())
                {
                    gdbStandbyName = getStringTargetProperty(target,
                                    "STANDBY_COMMON_DB_SID");
                    standbyDatabaseType = getStringTargetProperty(target,
                                    "DATABASE_TYPE");
                    standbyDomainName =   getStringTargetProperty(target,
                                        "DATABASE_DOMAIN_NAME");
                    if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName))
                    {
                       gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
                    }
                writeDebugMsgToJobLog("Stand by Pool Name is :"+target.getName() );
                writeDebugMsgToJobLog("Stand by Pool Type is :"+target.getType());
                // The pool GUID is looked up by the pool target's own name and type, and
                // subscribeTarget reads the pool's subscriptions through it.
                String poolGuid =SsaDbLifecycleOperationHelper.getTargetGuid(target.getName(), target.getType());
                subscribeTarget(poolGuid, gdbStandbyName, standbyDatabaseType);
                    }
            }
        } catch (Exception e) {
            writeDebugMsgToJobLog("\n\n" + e.getMessage());
        }

    }


    /**
     * Copies the pool's image subscription to one standby target. It resolves the standby GUID,
     * reads the pool's subscriptions for the standby's target type and takes the image id from the
     * first entry only. An empty list or an empty image id skips the upsert. Every failure,
     * whatever its type, becomes a ProcedureException with the same message.
     */
    private void subscribeTarget(String poolGuid,String targetName, String targetType) throws ProcedureException
    {
    writeDebugMsgToJobLog("Stand by pool Guid is :"+poolGuid);
    writeDebugMsgToJobLog("Stand by target Name is :"+targetName);
    writeDebugMsgToJobLog("Stand by target type is :"+targetType);
        try
        {
            GIManager mgr = new GIManager(getConn());
            String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
            writeDebugMsgToJobLog("Stand by target Guid is :"+targetGuid);
            String imageGuid = "";
            List<GISubscriptionObject> subscriptionList = mgr.getTargetSubscriptions(poolGuid, targetType);
            Iterator iterator = subscriptionList.iterator();
            if (iterator.hasNext())
            {
                GISubscriptionObject subscriptionObj = (GISubscriptionObject) iterator.next();
                imageGuid = subscriptionObj.getmImageId();
            }
            // imageGuid starts out empty, so an empty subscription list also ends up in this skip
            // branch.
            if (SsaCommonUtil.isNullOrEmpty(imageGuid)) {
            mLogger.fine("This pool is not subscribed to any Image, hence skipping target subscription");
            writeDebugMsgToJobLog("The pool is not subscribed to any Image, hence skipping target subscription");
            } else {
            mLogger.severe("\ntargetGuid="+imageGuid, new Object[]{"\nimageGuid="+targetGuid,"\ngetPoolGuid="+poolGuid});
            // Records the standby as subscribed to that image under this pool.
            mgr.upsertTargetSubscription(targetGuid, imageGuid, poolGuid);
            }
        } catch (ServiceRequestException e) {
            mLogger.severe("Error in getting target guid: " + e.getMessage(), new Object[]{});
            writeDebugMsgToJobLog("Error in getting target guid" + e.getMessage());
            throw new ProcedureException(
                    ("Error in getting target guid" + e.getMessage()), e);
        } catch (SQLException e) {
            mLogger.severe("Error in getting target guid: " + e.getMessage(), new Object[]{});
            writeDebugMsgToJobLog("Error in getting target guid" + e.getMessage());
            throw new ProcedureException(
                    ("Error in getting target guid" + e.getMessage()), e);
        } catch (Exception e) {
            mLogger.severe("Error in getting target guid: " + e.getMessage(), new Object[]{});
            writeDebugMsgToJobLog("Error in getting target guid" + e.getMessage());
            throw new ProcedureException(
                    ("Error in getting target guid" + e.getMessage()), e);
        }
    }

    /*
     * Update the backup policy data for each standby target
     */
    private void updateBackupPolicy() throws ProcedureException
    {
        // Only SQLException is wrapped here; other exceptions leave this method as they are.
        String dbStandbyEntityGuid = null;
        try {
            writeDebugMsgToJobLog("\n\n---------------------------\n\n");
            writeDebugMsgToJobLog(
                    "\nUpdating the Backup Policy data for the target\n");
            writeDebugMsgToJobLog("\n\n---------------------------\n\n");

            if(standbyConfigured)
            {
                TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
                List<String> standbyHosts = null;
                String gdbStandbyName = null;
                String standbyDatabaseType = null;
                String standbyDomainName = null;
                for (Target target : tgtList.getValues()) {

                    // The host list comes from SEL_STANDBY_HOSTS through getHostsForOracleHome,
                    // and only its first entry is used. An empty list therefore throws
                    // IndexOutOfBoundsException before any update.
                    standbyHosts = getHostsForOracleHome(getStringTargetProperty(
                            target, "SEL_STANDBY_HOSTS"));
                    gdbStandbyName = getStringTargetProperty(target,
                            "STANDBY_COMMON_DB_SID");
                    standbyDatabaseType = getStringTargetProperty(target,
                                    "DATABASE_TYPE");
                    boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
                    standbyDomainName =  getStringTargetProperty(target,
                                        "DATABASE_DOMAIN_NAME");

                     if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName))
                      {
                       gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
                      }
                    if (isStandbyRAC) {
                        // The RAC lookup resolves the cluster database entity on the first host;
                        // the single-instance lookup takes only the host and name.
                        dbStandbyEntityGuid = queryEngine.getRacDbInstanceEntityGuid(
                                standbyHosts.get(0), gdbStandbyName, "rac_database");
                    } else {
                        dbStandbyEntityGuid = queryEngine.getDbInstanceEntityGuid(
                                standbyHosts.get(0), gdbStandbyName);
                    }


                    // Called once per standby, with the full name, the type and the GUID just
                    // found.
                    updateBackupPolicyForTarget(gdbStandbyName,
                            standbyDatabaseType, dbStandbyEntityGuid);
                }
            }
        } catch (SQLException e) {
            mLogger.severe("Unable to update the backup information", e);
            throw new ProcedureException("Unable to update the backup information: " + e.getMessage(), e);
        }

    }

    /**
     * Add the necessary properties to the database targets created.
     */
    private void addStandbyProperties()
    {
        // Every exception is only logged, so a missing GUID or property leaves the remaining
        // properties unset without failing the job. execute's error handler is never reached from
        // here.
        try {
            if (standbyConfigured) {
            	//Get primary target guid
            	String primaryGuid = SsaDbLifecycleOperationHelper.getTargetGuid(gdbName, baseTargetType);
            	// Read once, so the same DB_SERVICE_NAME value is written on every standby.
            	String dbServiceName = getVariableValueAsString("DB_SERVICE_NAME");
                TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
                String gdbStandbyName = null;
                String standbyDatabaseType = null;
                String standbyDomainName = null;
                for (Target target : tgtList.getValues()) {
                    gdbStandbyName = getStringTargetProperty(target,
                            "STANDBY_COMMON_DB_SID");
                    standbyDatabaseType = getStringTargetProperty(target,
                            "DATABASE_TYPE");
                    standbyDomainName = getStringTargetProperty(target,
                            "DATABASE_DOMAIN_NAME");
                    if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName))
                    {
                        gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
                    }

                    //Get standby target GUID so that properties can be added to the table
                    String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(gdbStandbyName, standbyDatabaseType);

                    // Writes two properties on the standby and one on the primary. STANDBY_NAME
                    // takes the target's DATABASE_NAME, and standby_database on the primary holds
                    // the full standby name, for example stby.dom.
                    addPropertyToPropertiesTable(targetGuid, "DB_SERVICE_NAME", dbServiceName);
                    addPropertyToPropertiesTable(targetGuid, "STANDBY_NAME", getStringTargetProperty(target,"DATABASE_NAME"));
                    addPropertyToPropertiesTable(primaryGuid, "standby_database", gdbStandbyName);
                    // The domain property is written only when a domain is set, matching the
                    // suffix added to the name above.
                    if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)) {
                        addPropertyToPropertiesTable(targetGuid, "STANDBY_DOMAIN_NAME", standbyDomainName);
                    }
                }
            }
        } catch (Exception e) {
            writeDebugMsgToJobLog("\n\n" + e.getMessage());
        }
    }

    /**
     * Schedules collections on each standby through the inherited two-argument
     * scheduleCollections: the cluster database plus each instance for RAC, or the single instance
     * otherwise. Exceptions are only logged, and one failure stops collections for any standbys
     * after it.
     */
    private void scheduleCollections()
    {
        try {
            if(standbyConfigured)
            {
                TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
                String gdbStandbyName = null;
                String standbyDatabaseType = null;
                String standbyDomainName = null;
                for (Target target : tgtList.getValues())
                {
                gdbStandbyName = getStringTargetProperty(target,
                        "STANDBY_COMMON_DB_SID");
                standbyDatabaseType = getStringTargetProperty(target,
                        "DATABASE_TYPE");
                boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
                standbyDomainName =  getStringTargetProperty(target,
                        "DATABASE_DOMAIN_NAME");

                 if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName))
                  {
                   gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
                  }
                if (isStandbyRAC) {
                    scheduleCollections(gdbStandbyName, "rac_database");
                    // Refreshes the shared standbySids for this RAC target before its instances
                    // are scheduled.
                    standbySids = getRACDbSids(gdbStandbyName,
                    		getStringTargetProperty(target, "STANDBY_COMMON_DB_SID"), queryEngine);
                    if ((null != standbySids)&&(!standbySids.isEmpty()))
                    {
                        Set<Map.Entry<String, String>> set = standbySids.entrySet();
                        for (Map.Entry<String, String>me: set)
                        {
                            scheduleCollections(me.getValue(), "oracle_database");
                        }
                    }
                } else {
                    scheduleCollections(gdbStandbyName, "oracle_database");
                }
                }
            }
        } catch (Exception e) {
            writeDebugMsgToJobLog("\n\n" + e.getMessage());
        }

    }

    /**
     * worker method for serviceinstance tables entries
     * @throws ProcedureException
     */
    private void serviceinstanceTableEntries() throws ProcedureException
    {
        // For each standby, reads the ZONE value of its pool and makes that self-service zone the
        // chargeback parent of the standby database entity. Any exception, even one from the log
        // calls, becomes a ProcedureException that propagates out of execute.
        try {
            writeDebugMsgToJobLog("\n\n---------------------------\n\n");
            writeDebugMsgToJobLog(
                    SsaDbaasCommonUtil.getStringFromResourceBundle(
                            "DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
            writeDebugMsgToJobLog("\n\n---------------------------\n\n");
            if(standbyConfigured)
            {
                /* Get the zone of the standby pool and associate it
                 * with the DB
                 */
                TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
                String gdbStandbyName = null;
                String standbyDatabaseType = null;
                String standbyDomainName = null;
                for (Target target : tgtList.getValues())
                {
                    gdbStandbyName = getStringTargetProperty(target,
                            "STANDBY_COMMON_DB_SID");
                    standbyDatabaseType = getStringTargetProperty(target,
                            "DATABASE_TYPE");
                    standbyDomainName =  getStringTargetProperty(target,
                                        "DATABASE_DOMAIN_NAME");

                     if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName))
                      {
                       gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
                      }
                // Pool data is looked up by the pool target's name together with the DBaaS pool
                // target type.
                Map<String, String> poolData = SsaDbLifecycleOperationHelper.
                                    getPoolData(target.getName(),
                                    SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
                // A pool without a ZONE entry passes a null zone name to the entity below.
                String zoneName = poolData.get("ZONE");

                ManageableEntity standbyZone = new ManageableEntity("self_service_zone",
                        zoneName);
                ManageableEntity standbyDataBase =
                        new ManageableEntity(standbyDatabaseType, gdbStandbyName);

                /*
                 * Create the Chargeback parent association between the
                 * zone and DB
                 */
                Connection conn = EMSecurityContext.getSecurityContext().getConnection();
                // Uses the security context connection, not the privileged connection that
                // setCostCenter opens and commits later.
                createChargebackAssociation(conn, standbyDataBase, standbyZone);
                writeDebugMsgToJobLog(
                        "\nCreated the chargeback parent association between " +
                        gdbStandbyName + " and " + zoneName + ".\n");
                }
            }
        } catch (Exception pafe) {
            pafe.printStackTrace();
            throw new ProcedureException("Exception during PostProcessing()", pafe);
        }
    }

    /**
     *  Make sure that the target is assigned to the Cost Center before
     *  transferring the ownership to the user
     * @throws ProcedureException
     */

    private void setCostCenter() throws ProcedureException
    {
        // Makes two passes over the standbys on one privileged connection: the first assigns the
        // requesting user's cost center to each standby, the second transfers ownership to that
        // user. Nothing is committed until both passes finish. Any exception rolls back the
        // privileged connection and is rethrown as a ProcedureException, and the connection is
        // closed in every case.
        writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_PP_MSG_COST_CENTER"));
        writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
        Connection privConn = null;
        try {
            // getConnection(true) gives the privileged connection that carries all cost center and
            // ownership changes, so the commit below applies them together.
            privConn = EMSecurityContext.getConnection(true);
            if(standbyConfigured)
            {
                TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
                String gdbStandbyName = null;
                String standbyDatabaseType = null;
                String standbyDomainName = null;
                for (Target target : tgtList.getValues())
                {
                gdbStandbyName = getStringTargetProperty(target,
                        "STANDBY_COMMON_DB_SID");
                standbyDatabaseType = getStringTargetProperty(target,
                        "DATABASE_TYPE");
                boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
                standbyDomainName =  getStringTargetProperty(target,
                            "DATABASE_DOMAIN_NAME");

                 if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName))
                      {
                       gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
                      }
                if (isStandbyRAC) {
                    ManageableEntity dbStandbyInstanceME = new ManageableEntity(
                            "rac_database", gdbStandbyName);
                    // Cluster database first, then each instance in standbySids, the same order as
                    // the credential step.
                    setCostCenterAttribute(userName, dbStandbyInstanceME,privConn);

                    standbySids = getRACDbSids(gdbStandbyName,
                    		getStringTargetProperty(target, "STANDBY_COMMON_DB_SID"), queryEngine);
                    if ((null != standbySids)&&(!standbySids.isEmpty()))
                    {
                        Set<Map.Entry<String, String>> set = standbySids.entrySet();
                        for (Map.Entry<String, String>me: set)
                        {
                            dbStandbyInstanceME = new ManageableEntity(
                                    "oracle_database", me.getValue());
                            setCostCenterAttribute(userName, dbStandbyInstanceME,privConn);
                        }
                    }
                } else {
                    ManageableEntity dbStandbyInstanceME = new ManageableEntity(
                            "oracle_database", gdbStandbyName);
                    setCostCenterAttribute(userName, dbStandbyInstanceME,privConn);
                }
                }
            }
            writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
            writeDebugMsgToJobLog(
                    SsaDbaasCommonUtil.getStringFromResourceBundle(
                            "DBAAS_PP_MSG_TRFR_OWNRSIP"));
            writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");

            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
                    "DBAAS_PP_MSG_ADD_PRIV"));

            // A SQLException here is wrapped with the user-name failure message; the outer catch
            // then rolls back and wraps it again.
            try {
                if(standbyConfigured)
                {
                    TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
                    String gdbStandbyName = null;
                    String standbyDatabaseType = null;
                    String standbyDomainName = null;
                    String dbStandbyEntityGuid = null;
                    List<String> standbyHosts = null;
                    for (Target target : tgtList.getValues())
                    {
                    gdbStandbyName = getStringTargetProperty(target,
                            "STANDBY_COMMON_DB_SID");
                    standbyDatabaseType = getStringTargetProperty(target,
                            "DATABASE_TYPE");
                    boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
                    standbyDomainName =  getStringTargetProperty(target,
                                "DATABASE_DOMAIN_NAME");
                    // The first selected host is used for the GUID lookup, as in
                    // updateBackupPolicy.
                    standbyHosts = getHostsForOracleHome(getStringTargetProperty(
                                                target, "SEL_STANDBY_HOSTS"));
                    if (!SsaCommonUtil.isNullOrEmpty(standbyDomainName)) {
                        gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
                    }
                    if (isStandbyRAC) {
                        dbStandbyEntityGuid = queryEngine.getRacDbInstanceEntityGuid(
                                standbyHosts.get(0), gdbStandbyName, "rac_database");
                        // Ownership of the cluster database moves first, using the GUID found on
                        // the first host.
                        RequestUtil.transferTargetOwnShip(privConn,
                                dbStandbyEntityGuid, userName);
                        ManageableEntity standbyRacMe =
                                new ManageableEntity("rac_database", gdbStandbyName);
                        // Ownership also moves for every target the cluster database reaches
                        // through a cluster_contains association, each GUID resolved by its name
                        // and type.
                        List<AssocInstance> assocs = EntityManager.instance().
                                getAssociations(getConn(), standbyRacMe, "cluster_contains");
                        for (AssocInstance assoc : assocs) {
                            RequestUtil.transferTargetOwnShip(
                                    privConn, getTargetGuid(getConn(),
                                    assoc.getDestination().getName(),
                                    assoc.getDestination().getType()), userName);
                        }
                    } else {
                        dbStandbyEntityGuid = queryEngine.getDbInstanceEntityGuid(
                                standbyHosts.get(0), gdbStandbyName);
                        RequestUtil.transferTargetOwnShip(privConn, dbStandbyEntityGuid,
                                userName);
                    }
                }
                }
            } catch (SQLException ex) {
                writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
                "DBAAS_STEP_EX_OWN_TRFR_FAILURE", new Object[] { userName }) + ex.getMessage());
                throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle(
                                "DBAAS_STEP_EX_OWN_TRFR_FAILURE", new Object[] { userName }) + ex.getMessage(),ex);
            }

            writeDebugMsgToJobLog("\n\n-----------------------------------------------\n\n");
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
            "DBAAS_PP_MSG_DB_ZONE_ASSOC"));
            writeDebugMsgToJobLog("\n\n-----------------------------------------------\n\n");

            // Single commit for both passes; any exception before this point reaches the rollback
            // below.
            privConn.commit();
        } catch (Exception ex) {
            try {
                // If the connection could not be obtained, privConn is still null here and there
                // is nothing to roll back.
                if (privConn != null) {
                    privConn.rollback();
                }
            } catch (SQLException e) {
                // A rollback failure is only logged, so the original exception still propagates.
                writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_ROLLBACK_FAILURE") + e.getMessage());
            }
            writeDebugMsgToJobLog("\n\n" + ex.getMessage());
            throw new ProcedureException(ex.getMessage(),ex);
        } finally {
            JDBCUtil.close(privConn);
        }
    }

    /**
     * Reads the job variables into fields. Boolean.valueOf is true only for the text true in any
     * letter case, so values such as yes or Y leave standbyConfigured false, and a null value
     * leaves it false as well.
     */
    private void fetchDpVarDetails()
    {
        gdbName = getVariableValueAsString("PRIMARY_DB_EM_TARGET_NAME");
        requestId = getVariableValueAsString("ssaRequestId");
        userName = getVariableValueAsString("ssaUser");
        sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
        standbyRequired = getVariableValueAsString("STANDBY_REQUIRED");

        if (null != standbyRequired)
        {
            standbyConfigured = Boolean.valueOf(standbyRequired);
        }
    }
}
