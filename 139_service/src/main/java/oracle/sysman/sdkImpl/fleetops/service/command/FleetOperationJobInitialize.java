/*
 * Runs one pass of a job that reschedules itself to walk a fleet operation's targets slot by slot.
 * The first pass reads the operation's properties and definition, splits the targets into numbered
 * slots, stores them as scheduled execution rows and submits the configured service action for
 * slot one. Each later pass refreshes target statuses, decides whether the current slot has
 * finished, fails the operation if that slot's success criteria failed, and otherwise submits the
 * next slot's actions. Unless every target is completed, each pass ends by submitting another job
 * after a configured delay, so the chain keeps polling. The fields that executeCommand fills are
 * read by the helper methods it calls, so those helpers depend on it running first.
 */
package oracle.sysman.sdkImpl.fleetops.service.command;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwAction;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManager;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionStatus;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.EntityIdentifier;
import oracle.sysman.emInternalSDK.cfw.core.entity.EntityIdentifierImpl;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.serviceaction.ServiceInstanceActionContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.core.ppc.job.PpcInternalJobManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.fleetops.common.util.GICommonUtils;
import oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationActivityManager;
import oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager;
import oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationUtil;
import oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityObj;
import oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActivityTarget;
import oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationInstanceDetObj;
import oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationProperty;
import oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationTarget;
import oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationsDefDetObj;
import oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationsDefObj;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.NotifyOptions;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Job command that drives a fleet operation run. On the first run it assigns a slot number
 * to each target of the operation, records the execution targets and submits the action for
 * the first slot. On later runs it checks the progress of the current slot, fails the
 * operation when the slot success criteria failed, submits the action for the next slot and
 * schedules the next job until all targets are completed.
 */

public class FleetOperationJobInitialize extends FleetOperationBaseCommand {

    /**
     * Job parameter keys that processJobInputs looks for, together with the activity type key
     * below. Keys are compared ignoring case, so "OPERATIONID" matches as well, and any other key
     * is only printed.
     */
    private static String JOB_PARAM_ACTIVITYNAME = "activityName";
    private static String JOB_PARAM_OPERATIONID    = "operationId";

    private static String JOB_PARAM_ACTIVITYTYPE = "activityType";

    /**
     * Names of configuration variables that addTargetPropertiesToConfig fills for each submitted
     * action. A variable is set only when the action's configuration declares it, so an action
     * without these names gets none of them.
     */
    protected static final String DP_VAR_TARGET_NAME = "target_name";
    protected static final String DP_VAR_TARGET_TYPE = "target_type";
    protected static final String DP_VAR_FLEETOP_ID = "fleetop_id";

    private Logger mLogger = Logger.getLogger(FleetOperationJobInitialize.class);

    /**
     * Set by processJobInputs. It stays null when the key is missing, and executeCommand then
     * stops with its failure result before touching the database.
     */
    private String  operationId;

    /**
     * Activity name and type from the job inputs. submitNextJob passes the name on only when it is
     * non-empty, and passes the type only when it is "DP" or "JOB" in any letter case.
     */
    private String procName;

    private String procType;

    /**
     * Targets of the operation, loaded by executeCommand. getFleetOperationTargetDetails searches
     * only this list, so it returns null for every guid until executeCommand has loaded it.
     */
    private List<FleetOperationTarget> targetObjs   = null;
    /**
     * Values parsed from the operation's properties and its definition. An int whose property is
     * absent keeps its default of 0.
     */
    private int     endDuration;
    private int     targetCapacity;
    private int     degOfParallelism;
    private int     slotSize;
    private int     eachSlotDuration;
    /**
     * Slot whose SCHEDULED targets get actions submitted in this pass. It is set either to slot
     * one on the first pass or to the slot after the one that just finished.
     */
    private int     slotNumber;
    /**
     * Name of the action that submitAction looks up under serviceType. Both come from the
     * operation's properties.
     */
    private String  action;

    /**
     * Service type used as the owner of the action lookup in submitAction; null if the property is
     * absent.
     */
    private String serviceType;

    /**
     * Converts the minute delay in submitNextJob to milliseconds.
     */
    private static final long ONE_MINUTE_IN_MILLIS=60000;

    /**
     * Operation definition loaded in executeCommand. submitNextJob reads its id and overwrites its
     * schedule before submitting the next job, so the field must be loaded first.
     */
    private FleetOperationsDefObj maintObj;

    /**
     * Static, so it is shared by every instance in the JVM. Each printTimeStamp call reports the
     * gap since the previous call from any instance, and the very first call measures from zero.
     */
    public static long last_time_stamp = 0;

    /**
     * Runs one pass of the operation. It returns {4,-1} on every failure path and {5,0} otherwise.
     * When no parameters are passed at all, nothing is read or written and the success pair is
     * returned.
     */
    @Override
    public int[] executeCommand(final String commandName, final HashMap commandParameters,
            final CommandManager manager) {
        printTimeStamp("executeCommand - 1", manager);
        if (commandParameters != null && (!commandParameters.isEmpty())) {
            writeOutput(manager, "Job Input Parameters");
            writeOutput(manager, "--------------------");

            processJobInputs(manager, commandParameters);

            // Nothing can be looked up without an operation id, so the pass ends here before any
            // manager is created.
            if (GICommonUtils.isNullOrEmpty(operationId)) {
                writeOutput(manager, "\n\n**********************************************************");
                writeOutput(manager, "ERROR: Operation Id is empty.");
                writeOutput(manager, "**********************************************************");

                return new int[]{4,-1};
            }

            FleetOperationManager gim = null;
            boolean firstJobEntry = false;
            FleetOperationActivityManager giam = null;
            try {
                printTimeStamp("executeCommand - 2", manager);
                giam = new FleetOperationActivityManager(getConnection());
                gim = new FleetOperationManager(getConnection());

                //Get the details of the Fleet Operation Job
                List<FleetOperationActivityObj> winExecData = giam.getFleetOperationExecutions(this.operationId, null, null);
                FleetOperationActivityObj maintExecObj = null;
                // The execution row is used only when the lookup returns exactly one. With none or
                // several, maintExecObj stays null and this job's own ids are used below.
                if (null != winExecData && winExecData.size() == 1) {
                    maintExecObj = winExecData.get(0);
                }

                printTimeStamp("executeCommand - 3", manager);
                targetObjs = gim.getFleetOperationTargets(this.operationId, null, null, null);

                printTimeStamp("executeCommand - 4", manager);
                // An operation with no targets is marked completed at once. It returns before the
                // next job is submitted, so the chain ends here.
                if (null == targetObjs || (targetObjs != null && targetObjs.isEmpty())) {
                    writeOutput(manager, "No targets associated with the fleet operation.");
                    printTimeStamp("executeCommand - 5", manager);
                    giam.updateFleetOperationExecution(this.operationId, Status.COMPLETED.toString(), null, 0, new Date());
                    printTimeStamp("executeCommand - 6", manager);
                    writeOutput(manager, "\n\n**********************************************************");
                    writeOutput(manager, "Fleet Operation with ID " + this.operationId + " has been completed SUCCESSFULLY as there were no targets associated with it");
                    writeOutput(manager, "**********************************************************");
                    return new int[]{5,0};
                }

                //Print the targets associated with the window.
                writeOutput(manager, "\n\n**********************************************************");
                writeOutput(manager, "Targets associated with the Operation ID " + this.operationId);
                writeOutput(manager, "**********************************************************");

                for (FleetOperationTarget tgt : targetObjs) {
                    writeOutput(manager, tgt.getMTargetName() + "  " + tgt.getmTargetGuid());
                }

                writeOutput(manager, "\n\n**********************************************************");
                writeOutput(manager, "Properties associated with the Operation ID " + this.operationId);
                writeOutput(manager, "**********************************************************");

                printTimeStamp("executeCommand - 7", manager);
                List<FleetOperationProperty> properties = gim.getFleetOperationProperties(this.operationId);

                printTimeStamp("executeCommand - 8", manager);
                if (null != properties) {
                    // Each property is matched by name ignoring case. Numeric values go through
                    // Integer.parseInt, so a non-numeric value throws NumberFormatException, which
                    // the outer catch turns into the failure result. A property that is missing
                    // leaves its field at 0 or null.
                    for (FleetOperationProperty prop : properties) {

                        if (prop.getPropertyName()
                                .equalsIgnoreCase(FleetOperationManager.FleetOperationProperties.SLOT_SIZE.getPropertyName())) {
                            this.slotSize  = Integer.parseInt(prop.getPropertyValue());
                            writeOutput(manager,
                                    FleetOperationManager.FleetOperationProperties.SLOT_SIZE.getPropertyName()
                                    + " (  "
                                    + FleetOperationManager.FleetOperationProperties.SLOT_SIZE.getPropertyDesc()
                                    + " ) = " + prop.getPropertyValue());
                        }

                        if (prop.getPropertyName()
                                .equalsIgnoreCase(FleetOperationManager.FleetOperationProperties.TARGET_CAPACITY.getPropertyName())) {
                            this.targetCapacity = Integer.parseInt(prop.getPropertyValue());
                            writeOutput(manager,
                                    FleetOperationManager.FleetOperationProperties.TARGET_CAPACITY.getPropertyName()
                                    + " (  "
                                    + FleetOperationManager.FleetOperationProperties.TARGET_CAPACITY.getPropertyDesc()
                                    + " ) = " + prop.getPropertyValue());
                        }
                        if (prop.getPropertyName()
                                .equalsIgnoreCase(FleetOperationManager.FleetOperationProperties.DEGREE_OF_PARALLELISM.getPropertyName())) {
                            this.degOfParallelism = Integer.parseInt(prop.getPropertyValue());

                            writeOutput(manager,
                                    FleetOperationManager.FleetOperationProperties.DEGREE_OF_PARALLELISM.getPropertyName()
                                    + " (  "
                                    + FleetOperationManager.FleetOperationProperties.DEGREE_OF_PARALLELISM.getPropertyDesc()
                                    + " ) = " + prop.getPropertyValue());
                        }
                        if (prop.getPropertyName()
                                .equalsIgnoreCase(FleetOperationManager.FleetOperationProperties.ACTION.getPropertyName())) {
                            this.action = prop.getPropertyValue();
                            writeOutput(manager,
                                    FleetOperationManager.FleetOperationProperties.ACTION.getPropertyName() + " ( " +" "
                                    + FleetOperationManager.FleetOperationProperties.ACTION.getPropertyDesc() + " ) = "
                                    + prop.getPropertyValue());
                        }
                        if (prop.getPropertyName()
                                .equalsIgnoreCase(FleetOperationManager.FleetOperationProperties.CFW_SERVICE_TYPE.getPropertyName())) {
                            this.serviceType = prop.getPropertyValue();
                            writeOutput(manager,
                                    FleetOperationManager.FleetOperationProperties.CFW_SERVICE_TYPE.getPropertyName() + " ( " +" "
                                    + FleetOperationManager.FleetOperationProperties.CFW_SERVICE_TYPE.getPropertyDesc() + " ) = "
                                    + prop.getPropertyValue());
                        }

                    }
                }

                printTimeStamp("executeCommand - 9", manager);
                maintObj = gim.getFleetOperationDefinition(this.operationId);
                printTimeStamp("executeCommand - 10", manager);

                if (null == maintObj) {
                    writeOutput(manager, "ERROR: Unable to retrieve the fleet operation details.");
                    return new int[]{4,-1};
                }

                // The end duration comes from the definition's end schedule string. If no slot
                // size was read, slotSize is still 0 and the division throws ArithmeticException,
                // which ends the pass through the outer catch. The division is integer: 100 over 3
                // slots gives 33.
                this.endDuration = Integer.parseInt(maintObj.getmEndSchedule());

                this.eachSlotDuration = endDuration/slotSize;

                //We should get the number of targets that can be associated to each slot
                int tgtsPerSlot = (int)Math.ceil((double)targetCapacity/slotSize);

                //Use the number of registered targets for the slot sizing when configured
                if (useTargetRegisteredCount() && targetObjs.size() > 0) {
                    tgtsPerSlot = (int)Math.ceil((double)targetObjs.size()/slotSize);
                    if (tgtsPerSlot <= 0) {
                        tgtsPerSlot = 1;
                    }
                }

                String[] fleetExecutionPerSlot = null;

                if (targetObjs.size() <= tgtsPerSlot) {
                    fleetExecutionPerSlot = new String[1];
                    fleetExecutionPerSlot[0] = "1";
                }


                //To keep a count of the targets per slot
                int slotIndex      = 1;
                int tgtCountPerSlot = 1;

                //Create the set of targets that are associated to the maintenance window
                List<FleetOperationActivityTarget> targets = null;
                List<FleetOperationActivityTarget> executionTargets = new ArrayList<FleetOperationActivityTarget>(targetObjs.size());
                printTimeStamp("executeCommand - 11", manager);
                // Rows already recorded for this job execution. When there are none, this pass is
                // treated as the first one and does the slot assignment. Otherwise the slots
                // already stored are reused.
                executionTargets = giam.getFleetOperationExecutionTargets(this.operationId, 0, manager.getExecutionId().toUpperCase(NLSUtil.DEFAULT_LOCALE), null, null);
                printTimeStamp("executeCommand - 12", manager);
                List<FleetOperationTarget> updatedTargets = new ArrayList<FleetOperationTarget>(targetObjs.size());

                // The job ids default to this job's own ids in upper case. When the execution row
                // exists, its recorded ids take precedence, so every row written below carries
                // them.
                String jobId = manager.getJobId().toUpperCase(NLSUtil.DEFAULT_LOCALE);
                String jobExecId = manager.getExecutionId().toUpperCase(NLSUtil.DEFAULT_LOCALE);
                if (null != maintExecObj) {
                    jobId = maintExecObj.getMJobGuid();
                    jobExecId = maintExecObj.getMJobExecutionId();
                }
                // Slots are assigned in the order of the target list as loaded.
                if (executionTargets.size() == 0) {
                    for (FleetOperationTarget tgt : targetObjs) {
                        //We need to set the Slot Number , when all the targets for the specific slot have been reached
                        // we need to increment the slot number
                        tgt.setmSlotNumber(slotIndex);

                        //Update the target count per Slot
                        tgtCountPerSlot++;

                        //Check if we have reached the max target limit for the slot and start counting for the next slot
                        if (tgtCountPerSlot > tgtsPerSlot) {
                            slotIndex++;
                            tgtCountPerSlot = 1;
                        }

                        //Mark each target as scheduled
                        tgt.setmStatus(Status.SCHEDULED.toString());

                        //Set the execution ID for each of the targets
                        tgt.setMExecutionId(jobExecId);

                        String dateCreated = GICommonUtils.getFormattedDateCurrentDate();
                        // Create FleetOperationExecution target
                        FleetOperationActivityTarget executionTarget = new FleetOperationActivityTarget(this.operationId,tgt.getmTargetGuid(),
                                Integer.toString(tgt.getmSlotNumber()), jobId,
                                jobExecId, "-1", dateCreated,
                                Status.SCHEDULED.toString(),tgt.getMTargetName(),tgt.getMTargetType(),dateCreated,dateCreated);
                        executionTargets.add(executionTarget);
                        updatedTargets.add(tgt);
                    }

                    // The loop advances slotIndex as soon as a slot is full, so when the last slot
                    // is exactly full, slotIndex points at an empty slot. Stepping back fixes the
                    // count: 4 targets at 2 per slot end with slotIndex 3 and count 1, which gives
                    // 2 slots.
                    if (slotIndex > 1 && tgtCountPerSlot == 1) {
                        slotIndex -=1;
                    }

                    //First set of slot execution Id's.
                    fleetExecutionPerSlot = new String[slotIndex];
                    for (int j = 0; j < fleetExecutionPerSlot.length; j++) {
                        fleetExecutionPerSlot[j] = Integer.toString(j+1);
                    }

                    // More slots than the configured slot size means the targets do not fit. For
                    // example, capacity 10, slot size 4 and 14 targets give 3 per slot and 5
                    // slots. The operation then fails before any execution row is inserted.
                    if (fleetExecutionPerSlot.length > slotSize) {
                        //set the request to failed here
                        printTimeStamp("executeCommand - 13", manager);
                        giam.updateFleetOperationExecution(this.operationId, Status.FAILED.toString(), null, 0, new Date());
                        printTimeStamp("executeCommand - 14", manager);
                        writeOutput(manager, "\n\n**************************************************************************************");
                        writeOutput(manager, "Fleet Operation with ID " + this.operationId + " has FAILED because of an issue with the slot allocation");
                        writeOutput(manager, "***************************************************************************************");
                        return new int[]{4,-1};
                    }
                    printTimeStamp("executeCommand - 15", manager);
                    // Rows are inserted only after the slot check. The operation is then marked as
                    // executing under the chosen job execution id.
                    giam.addTargetToFleetOperationExecution(executionTargets);

                    giam.updateFleetOperationExecution(this.operationId, Status.EXECUTING.toString(), jobExecId, 0, false, null);
                    printTimeStamp("executeCommand - 16", manager);
                    firstJobEntry = true;
                }
                else {
                    firstJobEntry = false;
                    // Later passes keep the slots already stored and publish an empty slot list.
                    fleetExecutionPerSlot = new String[0];
                }
                //The slot number must have been assigned for each target now.
                //Print out the target with their slot numbers.
                writeOutput(manager, "\n\n**********************************************************");
                writeOutput(manager, "Slots associated with each target");
                writeOutput(manager, "**********************************************************");
                for (FleetOperationTarget tgt : targetObjs) {
                    writeOutput(manager, tgt.getMTargetName() + " = " + tgt.getmSlotNumber());
                }

                // Stores the slot list on the current job as the parameter fleetExecutionPerSlot,
                // using the command's connection.
                Parameter[] newParams = new Parameter[1];
                newParams[0] = new Parameter("fleetExecutionPerSlot", fleetExecutionPerSlot);


                manager.addJobParams(getConnection(), newParams);


                writeOutput(manager, "\n\n**********************************************************");
                writeOutput(manager, "Derived values for the Operation");
                writeOutput(manager, "**********************************************************");
                writeOutput(manager, "End Duration : " + endDuration);
                writeOutput(manager, "Duration per slot (i.e. endDuration/slotSize) : "
                        + eachSlotDuration);
                writeOutput(manager,
                        "Targets per slot (i.e. targetCapacity/slotSize) : " + tgtsPerSlot);
                boolean submitDPs = false;
                boolean nojobSubmit = false;
                //On the first run the actions for the first slot are submitted.
                if (firstJobEntry) {
                    this.slotNumber = Integer.parseInt(fleetExecutionPerSlot[0]);
                    submitDPs = true;
                } //End of firstJobEntry if condition block
                else {
                    //Refresh the target execution status from the status of the submitted jobs.
                    printTimeStamp("executeCommand - " + operationId  + "  16.5 ", manager);
                    // Failures here are written to the output and then ignored. The status checks
                    // below may therefore work on rows that were not refreshed.
                    try {
                        giam.updateTgtExecutionStatusBasedOnJobStatus(this.operationId);
                    }
                    catch (Exception e) {
                        writeOutput(manager, "Error while trying to update the Execution Status from DP status");
                        writeOutput(manager, "We are continuing with the job instead of erroring out");
                        writeOutput(manager,"Operation id = " + operationId + " Message = " + e.getMessage());
                    }

                    printTimeStamp("executeCommand - 17", manager);
                    List<FleetOperationActivityTarget> executingTargets = giam
                            .getFleetOperationExecutionTargetsInProgress(this.operationId, 0, null,
                                    null);

                    printTimeStamp("executeCommand - 18", manager);

                    boolean allTargetsDone = true;

                    //Set when all targets of the operation are completed
                    boolean allTargetsDone_Ex = false;

                    printTimeStamp("executeCommand - 19", manager);
                    List<FleetOperationActivityTarget> completedTargets = giam
                            .getFleetOperationExecutionTargetsCompleted(this.operationId, 0,
                                    null);
                    printTimeStamp("executeCommand - 20", manager);
                    List<FleetOperationActivityTarget> pendingTargets = null;
                    int currentExecutingSlotNo = -1;
                    //Check if all the targets were completed
                    if (completedTargets.size() == targetObjs.size()) {
                        nojobSubmit = true;
                        allTargetsDone_Ex = true;
                        printTimeStamp("executeCommand - 21", manager);
                        currentExecutingSlotNo = getSlotFromCompletedList(completedTargets);
                        printTimeStamp("executeCommand - 22", manager);
                    }
                    else if (completedTargets.size() < targetObjs.size()
                            && executingTargets.size() == 0) {

                        //Else if the executing list becomes zero and there are pending targets then we are done with
                        //the processing for the current slot
                        printTimeStamp("executeCommand - 23", manager);
                        pendingTargets = giam.getFleetOperationExecutionTargetsPending(this.operationId, 0, null, null);
                        printTimeStamp("executeCommand - 24", manager);

                        if (null != completedTargets && completedTargets.size() > 0) {
                            currentExecutingSlotNo = getSlotFromCompletedList(completedTargets);
                        }
                        else {
                            currentExecutingSlotNo = 1;
                        }

                        printTimeStamp("executeCommand - 26", manager);
                    }

                    // allTargetsDone ends up true only in two cases: every executing row listed is
                    // COMPLETED or COMPLETED_WITH_ERRORS, or nothing is executing while pending
                    // targets exist and not all targets are completed. In every other case it is
                    // false.
                    if (executingTargets.size() == 0) {
                        allTargetsDone = false;
                    }

                    if (executingTargets.size() > 0) {
                        writeOutput(manager, "\n\n**********************************************************");
                        writeOutput(manager, "Set of currently executing targets");
                        writeOutput(manager, "**********************************************************");

                        for (FleetOperationActivityTarget target : executingTargets) {
                            writeOutput(manager, "Target: " + target.getMTargetName() + " Status: "
                                    + target.getMStatus());
                            if (!target.getMStatus().equalsIgnoreCase(Status.COMPLETED.toString())
                                    && !target
                                    .getMStatus()
                                    .equalsIgnoreCase(
                                            Status.COMPLETED_WITH_ERRORS.toString())) {
                                allTargetsDone = false;
                            }
                        }
                    }
                    else if(null != pendingTargets && pendingTargets.size() > 0 && completedTargets.size() < targetObjs.size()) {
                        allTargetsDone = true;
                    }

                    // The slot is still running. A violated success criteria is only reported
                    // here, and the pass goes on to submit the next polling job.
                    if (!allTargetsDone && !allTargetsDone_Ex) {
                        //The slot is still running; report if its slot success criteria was violated
                        printTimeStamp("executeCommand - 29", manager);
                        // Takes the slot from the first executing row, or the slot found above
                        // when nothing is executing.
                        this.slotNumber = executingTargets.isEmpty() ? currentExecutingSlotNo
                                : Integer.parseInt(executingTargets.get(0).getMSlotNumber());
                        String sscCode = gim.getSlotSuccessCriteria(this.operationId, this.slotNumber);
                        printTimeStamp("executeCommand - 30", manager);
                        if (sscCode.equalsIgnoreCase(FleetOperationManager.SlotSuccessCriteria.SSC_VIOLATED.toString())) {
                            writeOutput(manager, "\n\n**************************************************************************************************");
                            writeOutput(manager, "The Slot Success Criteria was violated for slot "
                                    + this.slotNumber + " for the Operation id " + this.operationId);
                            writeOutput(manager, "Fleet Operation with ID " + this.operationId
                                    + " will continue until all targets are completed in the slot");
                            writeOutput(manager, "**************************************************************************************************");
                        }
                        printTimeStamp("executeCommand - 31", manager);
                    }
                    else {
                        //The slot is done; fail the operation if its slot success criteria failed,
                        //otherwise continue with the next slot
                        String sscCode = gim.getSlotSuccessCriteria(this.operationId, currentExecutingSlotNo);

                        if (sscCode.equalsIgnoreCase(FleetOperationManager.SlotSuccessCriteria.SSC_FAILED
                                .toString())) {

                            printTimeStamp("executeCommand - 27", manager);
                            giam.updateFleetOperationExecution(this.operationId, Status.FAILED.toString(), null, 0, new Date());
                            printTimeStamp("executeCommand - 28", manager);

                            //Set the targets that are in WAITING state to NA
                            giam.setTargetExecStatusToNA(this.operationId);

                            writeOutput(manager, "\n\n**************************************************************************************");
                            writeOutput(manager, "Fleet Operation with ID " + this.operationId + " has FAILED due to slot success criteria failure");
                            writeOutput(manager, "***************************************************************************************");
                            return new int[]{4,-1};
                        }

                        // Otherwise moves on to the next slot. When all targets were already done,
                        // that slot has no scheduled rows, and the submission block below marks
                        // the operation completed.
                        currentExecutingSlotNo +=1;
                        this.slotNumber = currentExecutingSlotNo;
                        submitDPs = true;

                        writeOutput(manager,
                                "All targets in the current executing slot is done.\nGoing to perform operation for slot "
                                        + this.slotNumber);

                    }


                } //End of if (firstJobEntry) else block
                // Used both by the first pass and by a slot advance. Only rows of slot slotNumber
                // that are still SCHEDULED are picked, so targets already submitted are not
                // submitted again.
                if (submitDPs) {
                    //Submit the actions for the scheduled targets of the current slot
                    printTimeStamp("executeCommand - 32", manager);
                    targets = giam.getFleetOperationExecutionTargets(this.operationId, slotNumber,
                            manager.getExecutionId().toUpperCase(NLSUtil.DEFAULT_LOCALE), null, "SCHEDULED");
                    printTimeStamp("executeCommand - 33", manager);
                    // When the chosen slot has no scheduled rows left, the whole operation is
                    // treated as complete.
                    if (null == targets || (targets != null && targets.isEmpty())) {
                        printTimeStamp("executeCommand - 34", manager);
                        giam.updateFleetOperationExecution(this.operationId, Status.COMPLETED.toString(), null, 0, new Date());
                        printTimeStamp("executeCommand - 35", manager);
                        writeOutput(manager, "\n\n***************************************************************************************");
                        writeOutput(manager, "Fleet Operation with ID " + this.operationId + " has been completed SUCCESSFULLY for all targets");
                        writeOutput(manager, "****************************************************************************************");
                    }
                    else {
                        writeOutput(manager, "Target count for which the DP's are to be submitted : "
                                + targets.size());
                        List<String> targetList = new ArrayList<String>();
                        String execGuid = null;
                        List<FleetOperationActivityTarget> exectargetsUpdated = new ArrayList<FleetOperationActivityTarget>(); 
                        // Each target is submitted on its own. An action error marks only that row
                        // FAILED and the loop continues. A null guid counts as a failure too;
                        // submitAction returns null when no action, context or result is
                        // available.
                        for (FleetOperationActivityTarget tgt : targets) {
                            mLogger.info("Target for which the action will be submitted : "
                                    + tgt.getMTargetGuid());
                            targetList.add(tgt.getMTargetGuid());
                            execGuid = null;
                            try {
                                printTimeStamp("executeCommand - 36", manager);
                                execGuid = submitAction(manager, tgt.getMTargetGuid());
                                printTimeStamp("executeCommand - 37", manager);
                                if (null != execGuid) {
                                    tgt.setMExecutionGuid(execGuid);
                                    tgt.setMStatus(Status.SCHEDULED.toString());
                                    writeOutput(manager, " Target " + tgt.getMTargetName()
                                            + " added to sucessfully submitted list ");
                                }
                                else {
                                    writeOutput(manager,
                                            "ERROR: Unable to get the execution guid for the action submission for target "
                                                    + tgt.getMTargetName());
                                    tgt.setMStatus(Status.FAILED.toString());
                                }
                            }
                            catch (CfwException e) {
                                mLogger.severe("Submission action exception", e);
                                writeOutput(manager, e.getMessage());
                                writeOutput(
                                        manager,
                                        "ERROR: Exception occured while trying to submit the action for target :"
                                                + tgt.getMTargetName());
                                writeOutput(manager, e.getLocalizedMessage());
                                tgt.setMStatus(Status.FAILED.toString());

                            }
                            catch (PAFException e) {
                                mLogger.severe("Submission action exception", e);
                                writeOutput(manager, e.getMessage());
                                writeOutput(
                                        manager,
                                        "ERROR: Exception occured while trying to submit the action for target :"
                                                + tgt.getMTargetName());
                                writeOutput(manager, e.getLocalizedMessage());
                                tgt.setMStatus(Status.FAILED.toString());

                            }
                            // Each row is written right after its own submission. Rows already
                            // submitted therefore stay recorded if a later target throws an
                            // exception other than the two caught here.
                            tgt.setMJobExecutionId(jobExecId);
                            writeOutput(manager, "\nUpdating the table immediately");
                            exectargetsUpdated.add(tgt);
                            List<FleetOperationActivityTarget> intList = new ArrayList<FleetOperationActivityTarget>();
                            intList.add(tgt);
                            writeOutput(manager,"\tThe Target : " + tgt.getMTargetName() + "\tExecution Guid : " + tgt.getMExecutionGuid() + "\tJob Guid : " + tgt.getMJobGuid() + "\tJob Execution Guid : " + tgt.getMJobExecutionId());
                            printTimeStamp("executeCommand - 38", manager);
                            giam.updateTargetDataInFleetOperationExecution(intList);
                            printTimeStamp("executeCommand - 39", manager);

                        } //End of for for targets
                    } //End for else for targets is null

                }

                // Every pass except the one that finds all targets completed submits the next job.
                // The chain of polling jobs stops only in that case or on a failure return.
                if (!nojobSubmit) {
                    printTimeStamp("executeCommand - 40", manager);
                    submitNextJob(gim, manager, maintExecObj);
                    printTimeStamp("executeCommand - 41", manager);
                }
                else {
                    // Checks the fourth character of the notifications string, which must have at
                    // least four characters. When it is "1", the current job's notify options are
                    // edited so that it notifies on COMPLETED.
                    String mNotifications = null;

                    printTimeStamp("executeCommand - 42", manager);
                    List<FleetOperationsDefDetObj> detobjs = gim.getFleetOperationDefDetails(maintObj.getmId(), null, null, null, null, null, null);
                    printTimeStamp("executeCommand - 43", manager);

                    if (null != detobjs && !detobjs.isEmpty()) {
                        FleetOperationsDefDetObj detobj = detobjs.get(0);

                        if (null != detobj) {
                            mNotifications = detobj.getMNotifications();
                            char notifyArray[] = mNotifications.toCharArray();

                            if ("1".equalsIgnoreCase(String.valueOf(notifyArray[3]))) {
                                //Make the notify change here
                                JobManager jm = JobManager.instance();
                                Job jb = Job.createForExisting(manager.getJobName(), manager.getJobOwner());
                                Set<Status> states = new HashSet<Status>();
                                states.add(Status.COMPLETED);
                                NotifyOptions options = new NotifyOptions(null);
                                options.setStates(states);
                                jb.setNotifyOptions(options);
                                writeOutput(manager, "Job id to be changed = " + jb.getJobId() + " + "
                                        + manager.getJobId());
                                jm.editJob(getConnection(), jb);
                            }

                        }
                    }
                    printTimeStamp("executeCommand - 44", manager);
                    // Marks the operation completed with the current time as its end.
                    giam.updateFleetOperationExecution(this.operationId, Status.COMPLETED.toString(), null, 0, new Date());
                    printTimeStamp("executeCommand - 45", manager);
                    writeOutput(manager, "\n\n***************************************************************************************");
                    writeOutput(manager, "Fleet Operation with ID " + this.operationId + " has been completed SUCCESSFULLY for all targets");
                    writeOutput(manager, "****************************************************************************************");
                }

            }
            catch (SQLException e) {
                mLogger.severe("Fleet Operation exception", e);
                writeOutput(manager, e.getLocalizedMessage());
                return new int[]{4,-1};
            }

            catch (PAFException e) {
                mLogger.severe("Fleet Operation exception", e);
                writeOutput(manager, e.getLocalizedMessage());
                return new int[]{4,-1};
            }
            catch (Exception e) {
                mLogger.severe("Fleet Operation exception", e);
                writeOutput(manager, e.getLocalizedMessage());
                return new int[]{4,-1};
            }
        } //End of execute job if condition block

        return new int[]{5,0};

    }

    /**
     * Reads the USE_TGTS_AVBL_FOR_SLOTS flag from version metadata. It returns false when the
     * metadata is absent or the lookup throws SQLException, so slot sizing then falls back to the
     * target capacity.
     */
    private boolean useTargetRegisteredCount() {
        boolean retVal = false;
        try {
            ProvAppVersionProperties versionProps = GICommonUtils.getVersionMetadata(
                    getConnection());
            if (null != versionProps) {
                retVal = GICommonUtils.getBooleanProperty(versionProps, "USE_TGTS_AVBL_FOR_SLOTS");
                mLogger.info("The value for USE_TGTS_AVBL_FOR_SLOTS is " + retVal);
            }
        }
        catch (SQLException e) {
            mLogger.severe("Exception while trying to get the metadata property ", e);
        }

        return retVal;
    }

    /**
     * Submits the next pass. The start time is now plus a delay in minutes, and the time zone
     * comes from the operation's start schedule when that schedule has a region. The notification
     * flags are masked to five bits before the job is submitted and linked to the execution row.
     * It overwrites maintObj's schedule and sets a custom name and type on gim, so executeCommand
     * must have loaded maintObj first.
     */
    private void submitNextJob(FleetOperationManager gim, CommandManager manager,
                               FleetOperationActivityObj maintExecObj) throws SQLException,
                                                                              LockedVariableException,
                                                                              Exception {
        //take int the system time
        long t = new Date().getTime();
        //The other job must start after this job execution
        //so the schedule is offset by the configured delay in minutes.
        Date afterAddingTenMins = null;
        // The delay defaults to 4 minutes and is replaced by NEXT_JOB_SCHEDULE_DELAY when version
        // metadata exists. With a delay of 4, the next job starts 240000 ms from now.
        int savedDelay = 4;

        ProvAppVersionProperties versionProps = GICommonUtils.getVersionMetadata(getConnection());

        if (null != versionProps) {
            savedDelay = GICommonUtils.getIntegerProperty(versionProps, "NEXT_JOB_SCHEDULE_DELAY");
        }

        afterAddingTenMins = new Date(t + (savedDelay * ONE_MINUTE_IN_MILLIS));

        //Get default time zone.
        String jobTimeZone = NLSUtil.getDefaultTimeZone();

        // Reloads the definition through a new manager, only to read its start schedule. The
        // default time zone stays when the definition, its parsed schedule or the schedule's
        // region is missing.
        FleetOperationManager fom = new FleetOperationManager(getConnection());
        //get details from the database
        FleetOperationsDefObj fobj  = fom.getFleetOperationDefinition(maintObj.getmId());

        if (null != fobj) {

            String startSchedule = fobj.getmStartSchedule();

            Schedule sch = FleetOperationUtil.parseSchedule(startSchedule);
            if (null != sch && null != sch.getTimeZoneInfo() && null != sch.getTimeZoneInfo().getTimezoneRegion()) {
                jobTimeZone = sch.getTimeZoneInfo().getTimezoneRegion();
            }
        }

        mLogger.info("timezone : " + jobTimeZone);
        //Schedule the next job after the delay
        maintObj.setMSchedule(constructSchedule(afterAddingTenMins, jobTimeZone));

        // The custom activity name and type are set on gim only when given. Any type other than DP
        // or JOB, in any case, leaves the type unset.
        if (null != procName && !procName.isEmpty()) {
            gim.setCustomDPName(procName);
        }
        if (null != procType && procType.equalsIgnoreCase("DP")) {
            gim.setCustomType(FleetOperationManager.ActionDPTypes.DP);
        }
        else if (null != procType && procType.equalsIgnoreCase("JOB")) {
            gim.setCustomType(FleetOperationManager.ActionDPTypes.JOB);
        }

        String mNotifications = null;
        String andOfBoth = null;

        List<FleetOperationsDefDetObj> detobjs = gim.getFleetOperationDefDetails(maintObj.getmId(), null, null, null, null, null, null);

        if (null != detobjs && detobjs.size() > 0) {
            FleetOperationsDefDetObj detobj = detobjs.get(0);

            if (null != detobj) {
                // The stored flags are ANDed with five one bits and padded back to five digits.
                // For example, "00110" parses as binary 6, whose binary string "110" is read as
                // the decimal 110 and formatted with pattern 00000 as "00110". Bits above the
                // fifth are dropped. andOfBoth stays null when no detail row exists.
                String allowedNotifications = "11111";

                int i1 = Integer.parseInt(allowedNotifications,2);

                mNotifications = detobj.getMNotifications();
                int i2 = Integer.parseInt(mNotifications,2);

                Integer sss = i1 &i2;
                String sssString = Integer.toBinaryString(sss);
                NumberFormat nf = NumberFormat.getNumberInstance(NLSUtil.DEFAULT_LOCALE);

                DecimalFormat myFormatter = (DecimalFormat)nf;
                myFormatter.applyPattern("00000");

                andOfBoth = myFormatter.format(new Integer(sssString));

            }
        }


        // The masked flags go with the new job. The returned job id is then recorded, together
        // with its execution id, by addJobDetails.
        String newJobId = gim.submitFleetOperationJob(maintObj, manager.getJobName(), andOfBoth);

        writeOutput(manager, "\n\n**********************************************************");
        writeOutput(manager, "Submitted a new job with Job ID " + newJobId);
        writeOutput(manager, "**********************************************************");

        addJobDetails(maintExecObj, newJobId);
    }

    /**
     * Converts the start time from the JVM default zone into the given zone. It then builds a
     * schedule tagged with that zone, so the timestamp is read in the same zone it was converted
     * to.
     */
    private Schedule constructSchedule(Date startTime, String timeZone) {
        //Convert the start time from the default time zone to the given time zone
        Date convertedStartTime = NLSUtil.getConvertedTimestamp(
                startTime, TimeZone.getDefault().getID(), timeZone);
        Schedule schedule = new Schedule(new Timestamp(convertedStartTime.getTime()),
                new TimeZoneInfo(timeZone));

        return schedule;
    }

    /**
     * Takes the slot of the last row in the list, so the result depends on the order in which the
     * completed rows are returned. For example, rows with slots 1,1,2 give 2. The list must be
     * non-empty, and a null last entry gives -1.
     */
    private int getSlotFromCompletedList(List<FleetOperationActivityTarget> completedList) {

        FleetOperationActivityTarget ctarget;
        int returnSlotNo = -1;
        ctarget = completedList.get(completedList.size() - 1);
        if (null != ctarget) {
            String slotNumberForCompletedTarget = ctarget.getMSlotNumber();
            mLogger.info("getSlotFromCompletedList(): Target: " + ctarget.getMTargetName()
                    + " Slot number: " + slotNumberForCompletedTarget);
            returnSlotNo = Integer.parseInt(slotNumberForCompletedTarget);
        }

        return returnSlotNo;
    }

    /**
     * Copies the three known inputs into fields, matching keys ignoring case; every pair is also
     * printed to standard output. The raw map is treated as holding String keys and values. A key
     * that is present with an empty value still overwrites its field.
     */
    private void processJobInputs(final CommandManager manager, final HashMap commandParameters) {
        Set<Map.Entry<String, String>> keys = commandParameters.entrySet();
        for (Map.Entry<String, String> me : keys) {
            System.out.println(me.getKey() + ": " + me.getValue());
            if (me.getKey().equalsIgnoreCase(FleetOperationJobInitialize.JOB_PARAM_ACTIVITYNAME)) {
                procName = me.getValue();
                if (!GICommonUtils.isNullOrEmpty(procName)) {
                    writeOutput(manager, "Activity Name: " + procName);
                }
            }

            if (me.getKey().equalsIgnoreCase(FleetOperationJobInitialize.JOB_PARAM_OPERATIONID)) {
                operationId = me.getValue();
                if (!GICommonUtils.isNullOrEmpty(operationId)) {
                    writeOutput(manager, "Operation ID: " + operationId);
                }
            }

            if (me.getKey().equalsIgnoreCase(FleetOperationJobInitialize.JOB_PARAM_ACTIVITYTYPE)) {
                procType = me.getValue();
                if (!GICommonUtils.isNullOrEmpty(procType)) {
                    writeOutput(manager, "Activity Type: " + procType);
                }
            }

        }
    }

    /**
     * Submits the configured service-type action for one target and returns its submission guid.
     * It returns null when there is no action manager, no action, no context or no non-empty
     * result. The CFW context is set for the current user first and is removed in finally, even
     * when submission throws. On success, a status-change callback is registered for the
     * submission.
     */
    public String submitAction(CommandManager manager, String targetGuid) throws CfwException,
                                                                                 SQLException,
                                                                                 PAFException {

        String jobExecutionId = null;
        CfwActionManager cfwActionManager = null;
        try {
            printTimeStamp("executeCommand - 46", manager);
            CfwContext.setContext(getConnection(), NLSUtil.getClientLocale(), EMSecurityContext.getSecurityContext()
                  .getEMUser());
            cfwActionManager = CfwActionManagerFactory.getFactoryInstance().getCfwActionManager(CfwEntityType.SERVICE_INSTANCE);

            printTimeStamp("executeCommand - 47", manager);
            if (null != cfwActionManager) {
                printTimeStamp("executeCommand - 48", manager);

                //Look up the configured action of the service type
                CfwAction actionDP = cfwActionManager.getAction(this.serviceType, CfwEntityType.SERVICE_TYPE, this.action);

                printTimeStamp("executeCommand - 49", manager);
                if (null != actionDP) {

                    EntityIdentifierImpl impl = new EntityIdentifierImpl(targetGuid);
                    List<EntityIdentifier> entities = new LinkedList<EntityIdentifier>();
                    entities.add(impl);

                    printTimeStamp("executeCommand - 50", manager);
                    // Creates a context for exactly one entity, the target. Its configuration is
                    // filled before submission so that the variables reach the action.
                    ServiceInstanceActionContext actionContext = (ServiceInstanceActionContext)cfwActionManager.createContext(entities, actionDP);
                    printTimeStamp("executeCommand - 51", manager);
                    if (null != actionContext) {
                        actionContext.setSource("fleetops");
                        CfwActionConfiguration config = actionContext.getOperationDetails()
                                .getConfiguration();

                        printTimeStamp("executeCommand - 51.5", manager);
                        addTargetPropertiesToConfig(config, targetGuid);

                        printTimeStamp("executeCommand - 52", manager);
                        writeOutput(manager, "Going to submit action for target :" + targetGuid);
                        Map<String, CfwActionStatus> result = cfwActionManager.submitAction(actionContext);
                        printTimeStamp("executeCommand - 53", manager);
                        if (null != result && result.size() > 0) {
                            // The result map is keyed by target guid. The submission guid stored
                            // here is what the caller writes to the target's row as its execution
                            // guid.
                            jobExecutionId = result.get(targetGuid).getSubmissionGUID();
                            writeOutput(manager, "Successfully submitted action for target :" + targetGuid + " with submission Guid : " + jobExecutionId);
                            writeOutput(manager, "\nDP Call back set for " + jobExecutionId);

                            printTimeStamp("executeCommand - 54", manager);
                            PpcInternalJobManager.registerJobDPCallback(getConnection(), jobExecutionId, "EM_CFW_MW_MGMT.MW_DP_JOB_STATUS_CHANGE");
                            printTimeStamp("executeCommand - 55", manager);
                        }
                    }

                }
            }
        }
          finally {
              CfwContext.removeContext();
          }
        return jobExecutionId;


    }


    /**
     * First sets the operation id, target name and target type wherever the configuration declares
     * those variables, looking the name and type up by guid. It then applies the target's own
     * name-value properties. Because those run last, a property with one of the first three names
     * replaces the value set earlier. Nothing is set when config is null.
     */
    private void addTargetPropertiesToConfig(CfwActionConfiguration config, String targetGuid) throws SQLException, CfwException {

        if (null != config) {
            //Add operation id here
            ValueHolder vhopid = config.getConfigurationVariable(DP_VAR_FLEETOP_ID);
            if (null != vhopid) {
                vhopid.setValue(this.operationId);
                //Now set the variable to the configuration
                config.setConfigurationVariable(getConnection(), vhopid);
            }

            //Now add target name here
            ValueHolder vhtgtname = config.getConfigurationVariable(DP_VAR_TARGET_NAME);
            if (null != vhtgtname) {
                vhtgtname.setValue(GICommonUtils.getTargetNamebyGUID(getConnection(), targetGuid));
                //Now set the variable to the configuration
                config.setConfigurationVariable(getConnection(), vhtgtname);
            }

            //Now add target type here
            ValueHolder vhtgttype = config.getConfigurationVariable(DP_VAR_TARGET_TYPE);
            if (null != vhtgttype) {
                vhtgttype.setValue(GICommonUtils.getTargetTypebyGUID(getConnection(), targetGuid));
                //Now set the variable to the configuration
                config.setConfigurationVariable(getConnection(), vhtgttype);
            }
        }

        // Loads the target's stored properties from the database into the cached target entry.
        List<FleetOperationTarget> targetDets = getFleetOperationTargetDetails(this.operationId, targetGuid);
        if (null != targetDets) {
            for (FleetOperationTarget fot : targetDets) {
                Map<String, String> values = fot.getMInputDataNVP();
                if (null != values && !values.isEmpty()) {
                    Set<Map.Entry<String, String>> me = values.entrySet();
                    for (Map.Entry<String, String> m : me) {
                        String propName = m.getKey();
                        String propValue = m.getValue();
                        if (null != config) {
                            ValueHolder vh = config.getConfigurationVariable(propName);
                            if (null != vh) {
                                vh.setValue(propValue);
                                //Now set the variable to the configuration
                                config.setConfigurationVariable(getConnection(), vh);
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Records a detail row that links the new job and its execution id to the job ids held on the
     * execution row. The row is stamped with the current time, formatted in the execution
     * context's locale. maintExecObj must be non-null here.
     */
    private void addJobDetails(FleetOperationActivityObj maintExecObj, String newJobId) throws SQLException {
        String newJobExecId = GICommonUtils.getJobExecutionId(getConnection(), newJobId);

        FleetOperationActivityManager giam = new FleetOperationActivityManager(getConnection());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                EMExecutionContext.getExecutionContext().getLocale());

        List<FleetOperationInstanceDetObj> fleetActivityDetails = new ArrayList<FleetOperationInstanceDetObj>();

        FleetOperationInstanceDetObj fleetOperationInstanceDetObj = new FleetOperationInstanceDetObj(
            maintExecObj.getMFleetOperationId(), newJobId,
            newJobExecId, maintExecObj.getMJobGuid(), maintExecObj.getMJobExecutionId(),
            dateFormat.format(new Date()));

        fleetActivityDetails.add(fleetOperationInstanceDetObj);
        giam.createFleetOperationExecutionDetail(fleetActivityDetails);
    }

    /**
     * Writes the milliseconds elapsed since the previous call from any instance, with a location
     * tag, to both the job output and the fine log level.
     */
    public void printTimeStamp(String prefix, CommandManager manager )
    {
      String stmt = null;
      SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:mmm");
      long currentTimeMillis  = System.currentTimeMillis();
      long delta = currentTimeMillis - last_time_stamp;
      last_time_stamp = currentTimeMillis;
      stmt = "DEV_DEBUG_STMT -  Time in Millis=;" + delta + "; and Location=;" + prefix ;
      writeOutput(manager, stmt);
      mLogger.fine(stmt);
    }


    /**
     * Finds the first cached target whose guid matches, ignoring case, and reads its rows from
     * GP_CFW_MAINT_WINDOW_TGT_PROP into a name-value map. The map is stored on that target object,
     * and a one-element list is returned. It returns null when no cached target matches. The guid
     * is passed as a hex string and converted by hextoraw in SQL.
     */
    public List<FleetOperationTarget> getFleetOperationTargetDetails(String maintId, String targetGuid) throws SQLException {
        List<FleetOperationTarget> targets = null;
        OraclePreparedStatement pStmt = null;
        OracleResultSet rst = null;
        List<FleetOperationTarget> windowTargets = this.targetObjs;
        if (null != windowTargets && windowTargets.size() > 0) {
            for (FleetOperationTarget target : windowTargets) {
                if (target.getmTargetGuid().equalsIgnoreCase(targetGuid)) {
                    Map<String, String> tgtProps = new HashMap<String, String>();
                    try {
                        pStmt =
                                (OraclePreparedStatement)getConnection()
                                .prepareStatement(" SELECT MAINT_ID,TARGET_GUID,SLOT_NUMBER,CONFIG_DATA_NAME,CONFIG_DATA_VAL FROM GP_CFW_MAINT_WINDOW_TGT_PROP WHERE  MAINT_ID = ? AND TARGET_GUID = hextoraw(?) ");
                        pStmt.clearParameters();
                        // A non-numeric operation id becomes 0 through getInt instead of throwing.
                        pStmt.setInt(1, getInt(maintId));
                        pStmt.setString(2, targetGuid);
                        rst = (OracleResultSet)pStmt.executeQuery();
                        if (null != rst) {
                            while (rst.next()) {
                                tgtProps.put(rst.getString("CONFIG_DATA_NAME"),
                                        rst.getString("CONFIG_DATA_VAL"));
                            }
                        }
                    }
                    finally {
                        // The statement and result set are closed even if the query throws; any
                        // exception still propagates to the caller.
                        JDBCUtil.close(pStmt, rst);
                    }
                    // Replaces any earlier map on the cached object, so each call reads the
                    // properties again.
                    target.setMInputDataNVP(tgtProps);
                    if (null == targets) {
                        targets = new ArrayList<FleetOperationTarget>();
                    }
                    targets.add(target);
                    break;
                }
            }
        }

        return targets;
    }

    /**
     * Returns 0 for null or non-numeric input, because every parse exception is swallowed.
     */
    private int getInt(String value) {
        int result = 0;
        try {
            result = Integer.parseInt(value);
        }
        catch (Exception e) {

        }
        return result;
    }

}
