/*
 * Enables and reschedules metric collections on every storage server in a farm's topology, as one
 * step of a job procedure. execute reads a migration flag from args[0], resolves the farm name,
 * and lists the farm's storage servers through the repository connection. For each server,
 * enableAndScheduleCollection applies the schedule from getCollectionSchedule to every collection
 * registered for the target type. Per-target results are shown and counted, then a summary is
 * shown. A missing farm or any failed target ends the step with a ProcedureException.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.util.List;

import oracle.sysman.emSDK.agent.client.TMCollectionSchedule;
import oracle.sysman.emSDK.agent.client.TMSchedule;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.metrics.MetricManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class ExadataFarmScheduleCollection implements Function, ExadataFarmMgmtConstants {
    private static Logger mLogger = Logger.getLogger(ExadataFarmScheduleCollection.class);
    /**
     * Set from the execution context at the start of each execute and passed down to the
     * per-target scheduling calls.
     */
    private Connection m_repConn = null;
    static ExadataFarmMigrationSupportingData supportingData = null;

    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {

        mLogger.info("Entering execute", new Object[]{});
        // Counts targets, not collections; a target counts once however many of its collections
        // failed.
        int failedCount = 0;
        String key = "";

        try {
            m_repConn = execContext.getConnection();
            ExadataFarmMgmtMsgUtil.displayNLSMessage(ExadataFarmMgmtPreProcessor.mResourceBundle,
                                                     execContext,
                                                     2,
                                                     "ENABLE_SCHEDULE",
                                                     new String[0]);

            // parseBoolean gives false for null or any text other than "true" in any case; a
            // non-String argument throws ClassCastException, which the catch below wraps.
            boolean isMigrationJob = Boolean.parseBoolean((String) args[0]);
            String farmName = ExadataFarmMgmtTargetModelUtil.getFarmName(execContext, isMigrationJob);
            // A null or empty farm name stops the step before any target is touched.
            if (farmName == null || farmName.isEmpty()) {
                key = "ENABLE_SCHEDULE_INVALID_FARM";
                ExadataFarmMgmtMsgUtil.displayNLSMessage(ExadataFarmMgmtPreProcessor.mResourceBundle,
                                                         execContext,
                                                         4,
                                                         key,
                                                         new String[0]);

                mLogger.warning("ENABLE_SCHEDULE_INVALID_FARM", new Object[]{});

                // Throw a procedure Exception
                throw new ProcedureException(key);
            }

            List<String> targetList = ExadataFarmMgmtTargetModelUtil.getAllStorageServersInTopology(m_repConn, farmName);

            for (String targetName : targetList) {
                // The status text is both displayed and used as the failure test when counting.
                String status = enableAndScheduleCollection(m_repConn, targetName, "oracle_exadata") ? "Succeeded" :
                                "Failed";
                ExadataFarmMgmtMsgUtil.displayMessage(execContext, "\t" + targetName + " - " + status);
                failedCount += ("Failed".equals(status) ? 1 : 0);
            }

            // Display summary
            ExadataFarmMgmtMsgUtil.displayNLSMessage(ExadataFarmMgmtPreProcessor.mResourceBundle,
                                                     execContext,
                                                     4,
                                                     "ENABLE_SCHEDULE_SUMMARY",
                                                     new String[]{targetList.size() + "",
                                                                  (targetList.size() - failedCount) + "",
                                                                  failedCount + ""});

            // For example, with 3 targets and 1 failure the summary shows 3, 2, 1, and this branch
            // then fails the step, after every target was still attempted.
            if (failedCount > 0) {
                key = "ENABLE_SCHEDULE_FAILED";
                ExadataFarmMgmtMsgUtil.displayNLSMessage(ExadataFarmMgmtPreProcessor.mResourceBundle,
                                                         execContext,
                                                         2,
                                                         key,
                                                         new String[0]);
                // Throw a procedure Exception
                throw new ProcedureException(key);
            }
        } catch (Throwable ex) {
            // Throwable also catches the ProcedureExceptions thrown above, so they leave wrapped
            // in a new ProcedureException whose message is the message key.
            mLogger.severe("Exception from execute:" + ex.getMessage(), new Object[]{});
            throw new ProcedureException(ex.getMessage(), ex);
        }

        mLogger.info("Exiting execute", new Object[]{});
        return null;

    }


    /**
     * This method enables and modifies the collection schedules for the inputs collections.
     * @param conn     Repository connection
     * @param targetName
     * @param targetType
     * @return Boolean indicating whether all collection schedules were modified successfully
     */
    private boolean enableAndScheduleCollection(Connection conn,
                                                String targetName,
                                                String targetType)

    {
        // Starts true and only ever turns false, so one failed collection marks the whole target
        // failed; an empty collection list yields true.
        boolean scheduled = true;
        String name = "";
        // The collections to schedule come from the shared constants, keyed by target type.
        List<String> collNames = EXADATA_MGMT_COLLECTIONS.get(targetType);

        // Each collection is tried separately, so a failure does not stop the remaining
        // collections of the same target.
        for (String collName : collNames) {
            name = collName;
            try {
                // Each collection gets a newly built schedule with a magnitude of 5 in the default
                // collection time unit.
                MetricManager.modifyCollectionSchedule(conn, targetName, targetType, collName,
                                                       getCollectionSchedule(5), true, true);
                mLogger.info("Enable and modify collection schedule executed " + collName + " : " + targetName,
                             new Object[]{});
            } catch (Exception exp) {
                // The failure is logged at info level and recorded in the result rather than
                // rethrown.
                mLogger.info("Failed to enable and modify collection schedule - " + name + " : " + targetName +
                             "\n Reason - " + exp.getMessage(), new Object[]{});
                scheduled = false;

            }
        }
        return scheduled;
    }

    /**
     * Builds an interval schedule whose unit is COLL_DEFAULT_TIME_UNIT and whose magnitude is the
     * argument; with 5, collection runs every five of those units.
     */
    private TMCollectionSchedule getCollectionSchedule(int interval) {

        TMCollectionSchedule collSchedule = new TMCollectionSchedule();
        TMSchedule.IntervalPattern intervalPattern = new TMSchedule.IntervalPattern();
        intervalPattern.setUnits(COLL_DEFAULT_TIME_UNIT);
        intervalPattern.setMagnitude(interval);
        collSchedule.setPattern(intervalPattern);
        return collSchedule;
    }
}
