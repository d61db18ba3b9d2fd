package oracle.sysman.ssa.cloudapi.dbaas;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasUtils;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinBackupOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinDeleteOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasUpdateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.ThinSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.UpdateSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreBean;

/**
 * Database platform service instance. Holds the operations that start and stop a database,
 * back it up and restore it, update it, and manage snapclone profiles for thin-provisioned targets.
 */
public class DbPlatformInstance extends ServiceInstance {
    private static String STANDBY_CONFIGURED = "standby_database_configured";

    private String requestId = null;
    private String targetName = null;
    private String targetType = null;

    
    /**
     * Shuts the database down only when its STATUS is RUNNING, in any case; any other status is
     * rejected. For a rac_database with "rac_instance_name" set, only that instance is shut down,
     * while the owning database name and type are still passed along.
     */
    private long shutdownDatabase(JsonObject requestObject) throws ServiceRequestException {
        if("RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) { 

            String racInstanceName = (String) requestObject.getAttributeValue("rac_instance_name");
            String racTargetName = this.targetName;
            String racTargetType = this.targetType;

            try {
                boolean racInstanceValid = false;
            
                // The instance name is matched case-insensitively against the node list, but the
                // name stored on the node is the one that gets used. A name that matches no node
                // fails the request instead of falling back to the whole database.
                if(this.targetType.equals("rac_database") && null != racInstanceName && !racInstanceName.isEmpty()) {
                    // Check if RAC instance exists for db and overwrite it with new target , name and type
                    List<TargetInstance> tgtInstances = null;
                    tgtInstances = DbPlatformInstance.fetchRACNodeList(this.targetName, this.targetType);
            
                    for(TargetInstance tgtInstance : tgtInstances) {
                        if(racInstanceName.equalsIgnoreCase(tgtInstance.getName())) {
                            racTargetName = tgtInstance.getName();
                            racTargetType = tgtInstance.getType();
                            racInstanceValid = true;
                            break;
                        }
                    }
                } else {
                    racInstanceValid = true;
                } 
            
                if(!racInstanceValid) {
                    throw new ServiceRequestException("Invalid RAC Instance specified");
                }
            
                // A new Schedule with no arguments is used here, the same form updateDatabase uses
                // when it should update immediately.
                return (new SsaDbLifecycleOperation()).shutdownDatabase(new DbaasBasicOperation(racTargetName, racTargetType, new Schedule(), this.targetName, this.targetType));
            
            } catch (TargetException targetException) {
                throw new ServiceRequestException("Error occured while accessing target details", targetException);
            } catch (SQLException sqlException) {
                throw new ServiceRequestException("Error occured while executing sql query", sqlException);
            }

        } else {
            throw new ServiceRequestException("Invalid operation specified.Database is already down.");
        }
    }

    /**
     * Mirror of shutdownDatabase, but with no STATUS check, so a start request is submitted
     * whatever the current state.
     */
    private long startupDatabase(JsonObject requestObject) throws ServiceRequestException {

        String racInstanceName = (String) requestObject.getAttributeValue("rac_instance_name");
        String racTargetName = this.targetName;
        String racTargetType = this.targetType;
        
        try {
            boolean racInstanceValid = false;
            
            if(this.targetType.equals("rac_database") && null != racInstanceName && !racInstanceName.isEmpty()) {
                // Check if RAC instance exists for db and overwrite it with new target , name and type
                List<TargetInstance> tgtInstances = null;
                tgtInstances = DbPlatformInstance.fetchRACNodeList(this.targetName, this.targetType);
            
                for(TargetInstance tgtInstance : tgtInstances) {
                    if(racInstanceName.equalsIgnoreCase(tgtInstance.getName())) {
                        racTargetName = tgtInstance.getName();
                        racTargetType = tgtInstance.getType();
                        racInstanceValid = true;
                        break;
                    }
                }
            } else {
                racInstanceValid = true;
            } 
            
            if(!racInstanceValid) {
                throw new ServiceRequestException("Invalid RAC Instance specified");
            }
            
            return (new SsaDbLifecycleOperation()).startUpDatabase(new DbaasBasicOperation(racTargetName, racTargetType, new Schedule(), this.targetName, this.targetType));
            
        } catch (TargetException targetException) {
            throw new ServiceRequestException("Error occured while accessing target details", targetException);
        } catch (SQLException sqlException) {
            throw new ServiceRequestException("Error occured while executing sql query", sqlException);
        }

    }

    /**
     * Schedules a backup at the time in "backup_schedule", which must match
     * yyyy-MM-dd'T'HH:mm:ss'Z', for example 2020-01-31T10:00:00Z. A missing or empty value throws
     * IllegalArgumentException even before any other check. Returns the request id, or 0 when
     * nothing was submitted.
     */
    private long scheduleBackup(JsonObject requestObject) throws ServiceRequestException {
        long backUpRequestId = 0;

        if("RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) { 
            
            String backupTime = (String) requestObject.getAttributeValue("backup_schedule");
            if (null == backupTime || backupTime.isEmpty()) {
                throw new IllegalArgumentException("The backup schedule cannot be empty");
            }

            if (!isDBThinProvisioned()) {
                String racTargetName = this.targetName;
                String racTargetType = this.targetType;
                List<TargetInstance> tgtInstances = null;
                
                try {

                    HashMap dateMap = DbaasUtils.getDateTimeZone(backupTime, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    Date backupDate = (Date) dateMap.get("date");
                    TimeZoneInfo timeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");
                
                    // The first two arguments are passed as 3 and 1 with the parsed instant as the
                    // start timestamp and no end; the start date is also set explicitly and
                    // flagged as available, since the Schedule also carries it separately from the
                    // constructor timestamp.
                    Schedule schedule = new Schedule(3, 1, new Timestamp(backupDate.getTime()), null, timeZoneInfo);
                    schedule.setStartDateAvailable(true);
                    schedule.setStartDate(backupDate);
                    
                    // Unlike start and shutdown, the backup is not limited to rac_database
                    // targets; whenever the node list is non-empty its first entry is used,
                    // otherwise the database target itself is used.
                    tgtInstances = DbPlatformInstance.fetchRACNodeList(this.targetName, this.targetType);
                    
                    if(!tgtInstances.isEmpty()) {
                        // Start backup from first RAC instance only.
                        TargetInstance tgtInstance = (TargetInstance)tgtInstances.get(0);
                        racTargetName = tgtInstance.getName();
                        racTargetType = tgtInstance.getType();
                    }
                    
                    backUpRequestId = (new SsaDbLifecycleOperation()).backUp(new DbaasBasicOperation(racTargetName, racTargetType, schedule, this.targetName, this.targetType));
                    
                    // backUp returns -1 when no new request was submitted for this backup; the id
                    // of the earlier backup schedule for this requestId is reported instead, so
                    // the caller always gets a usable id.
                    if(backUpRequestId == -1) {
                        backUpRequestId = this.getOriginalBackupScheduleRequestId(this.requestId);    
                    }
                
                } catch (ParseException parseException) {
                    this.logError("Error occured while parsing date", parseException);
                } catch (TargetException targetException) {
                    this.logError("Error occured while accessing target details", targetException);
                } catch (SQLException sqlException) {
                    this.logError("Error occured while executing sql query", sqlException);
                }
            } else {
                // Thin-provisioned targets are rejected here because only RMAN backup goes through
                // this path; snapshots for them are taken with createSnapcloneProfile instead.
                this.logError("The target " + this.targetName + " is a snap cloned database and hence cannot do a RMAN backup");
            }
        } else {
            // A database that is not RUNNING is also logged rather than thrown, and the method
            // returns 0.
            this.logError("Invalid operation specified.Database is down.");
        }

        return backUpRequestId;
    }

    /**
     * Restores to the point in "restore_date", in the same timestamp format as backup scheduling.
     * The restore itself is submitted for immediate execution; only the target point in time comes
     * from the request.
     */
    private long restoreDatabase (JsonObject requestObject) throws ServiceRequestException {
        // Restore is refused while standby databases are configured; the check compares the
        // attribute's text with "false", so any other value, not just "true", blocks the restore.
        if("false".equalsIgnoreCase(getAttributeValue(STANDBY_CONFIGURED).toString())) {
            if("RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) { 

                String restoreDate = (String) requestObject.getAttributeValue("restore_date");
                if (null == restoreDate || restoreDate.isEmpty()) {
                    throw new IllegalArgumentException("The Restore Date cannot be empty");
                }

                if (!isDBThinProvisioned()) {
                    String racTargetName = this.targetName;
                    String racTargetType = this.targetType;
                    List<TargetInstance> tgtInstances = null;
                    
                    try {
                    
                        tgtInstances = DbPlatformInstance.fetchRACNodeList(this.targetName, this.targetType);
                    
                        if(!tgtInstances.isEmpty()) {
                            // Start restore from first RAC instance only.
                            TargetInstance tgtInstance = (TargetInstance)tgtInstances.get(0);
                            racTargetName = tgtInstance.getName();
                            racTargetType = tgtInstance.getType();
                        }
                            
                        HashMap dateMap = DbaasUtils.getDateTimeZone(restoreDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                        Date restoreDateTime = (Date) dateMap.get("date");
                
                        // The parsed time zone from dateMap is not used here; only the Date is
                        // converted by getDBRestoreDate.
                        return (new SsaDbLifecycleOperation()).restore(new DbaasRestoreOperation(racTargetName, racTargetType, this.targetName, this.targetType, new Schedule(), getDBRestoreDate(restoreDateTime) ));

                    } catch (ParseException parseException) {
                        throw new ServiceRequestException("Error occured while parsing date", parseException);
                    } catch (TargetException targetException) {
                        throw new ServiceRequestException("Error occured while accessing target details", targetException);
                    } catch (SQLException sqlException) {
                        throw new ServiceRequestException("Error occured while executing sql query", sqlException);
                    }
                } else {
                    throw new ServiceRequestException("The target " + this.targetName + " is a snap cloned database and hence cannot do a RMAN backup");
                }
            } else {
                throw new ServiceRequestException("Invalid operation specified.Database is down.");
            }
        } else {
            throw new ServiceRequestException("Restore operation not allowed on database having standby databases.");
        }
    }

    /**
     * Creates a snapshot profile for a thin-provisioned database. Snapshot names must be unique
     * among existing profiles, compared without regard to case, so "Snap1" and "snap1" conflict.
     */
    private long createSnapcloneProfile(JsonObject requestObject) throws ServiceRequestException {
        if(isDBThinProvisioned()) {
            String snapshotName = (String) requestObject.getAttributeValue("snapshot_name");
            String snapshotDesc = (String) requestObject.getAttributeValue("snapshot_desc");

            if(null == snapshotName || snapshotName.isEmpty()) {
                throw new IllegalArgumentException("The Snapshot Name cannot be empty");
            }

            List<ThinProvBackupRestoreBean> profileList = fetchSnapcloneProfiles();
            boolean snapshotDataInvalid = false;
            if(null != profileList && !profileList.isEmpty()) {
                for(ThinProvBackupRestoreBean bean: profileList) {
                    if(snapshotName.equalsIgnoreCase(bean.getName())) {
                        snapshotDataInvalid = true;
                        break;
                    }
                }
            }

            if (!snapshotDataInvalid) {
                    ThinProvBackupRestoreBean thinProvBackupRestoreBean = null;
                    thinProvBackupRestoreBean = new ThinSsaDbLifecycleOperation().backUpDatabase(new DbaasThinBackupOperation(this.targetName, this.targetType, this.targetName, this.targetType, new Schedule(), snapshotName, snapshotDesc));
                    // The submission guid is parsed as a long, so a non-numeric guid would raise
                    // NumberFormatException.
                    return Long.valueOf(thinProvBackupRestoreBean.getSubmissionGuid());
            } else {
                throw new IllegalArgumentException("Snapshot name already exists.please specify a different snapshot name.");
            }
        } else {
            throw new ServiceRequestException("The target " + this.targetName + " is not a snap cloned database and hence cannot create profile");
        }
    }

    /**
     * The update is checked for availability first and for RUNNING status second, so a down
     * database with no updates reports "no updates available".
     */
    private long updateDatabase(JsonObject requestObject) throws ServiceRequestException {
        if(isUpdateAvailable()) { 
            if("RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) { 

                Schedule schedule = null;
                DbaasUpdateDatabaseOperation updateOperation = null;
                
                String updateTime = (String) requestObject.getAttributeValue("update_schedule");
                try {
                    // An empty or missing "update_schedule" means run immediately rather than
                    // failing, unlike backup scheduling, where the schedule is required.
                    if(null != updateTime && !updateTime.isEmpty()) {
                        // set the schedule for update
                        HashMap dateMap = DbaasUtils.getDateTimeZone(updateTime, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                        Date updateDate = (Date) dateMap.get("date");
                        TimeZoneInfo timeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");
                        
                        // Set date and timezone info on the schedule
                        schedule = new Schedule(new Timestamp(updateDate.getTime()), timeZoneInfo);
                        schedule.setStartDate(updateDate);
                        schedule.setStartDateAvailable(true);                    
                    } else {
                        // update immediately 
                        schedule = new Schedule();
                    }
                    updateOperation = new DbaasUpdateDatabaseOperation(this.targetName, this.targetType, schedule);

                    return new UpdateSsaDbLifecycleOperation().updateDatabase(updateOperation);
                    
                } catch (ParseException parseException) {
                    throw new ServiceRequestException("Error occured while parsing date", parseException);
                }   
            } else {        
                throw new ServiceRequestException("Invalid operation specified.Database is down.");

            }
        } else {
            throw new ServiceRequestException("There are no updates available for target " + this.targetName);
        }
    }

    /**
     * Looks up the profile by "snapshot_urn", compared without regard to case, and passes the
     * stored name, path, creation date and submission guid to the delete. An unknown urn throws
     * IllegalArgumentException; the empty-string defaults are never submitted.
     */
    private long deleteSnapcloneProfile(JsonObject requestObject) throws ServiceRequestException {
        if(isDBThinProvisioned()) {
            String snapshotUrn = (String) requestObject.getAttributeValue("snapshot_urn");
            if(null == snapshotUrn || snapshotUrn.isEmpty()) {
                throw new IllegalArgumentException("The Snapshot Urn cannot be empty");
            }
            
            List<ThinProvBackupRestoreBean> profileList = fetchSnapcloneProfiles();
            String snapshotName = "";
            String snapshotInternalPath = "";
            String snapshotSubmissionGuid = "";
            String snapshotCreationDate = "";
            boolean snapshotDataValid = false;
            // A null or empty profile list leaves snapshotDataValid false, so the request is
            // rejected as invalid data.
            if(null != profileList && !profileList.isEmpty()) {
                for(ThinProvBackupRestoreBean bean: profileList) {
                    if(snapshotUrn.equalsIgnoreCase(bean.getUrn())) {
                        snapshotDataValid = true;
                        snapshotName = bean.getName();
                        snapshotInternalPath = bean.getInternalPath();
                        snapshotSubmissionGuid = bean.getSubmissionGuid();
                        snapshotCreationDate = bean.getCreationDate();
                        break;
                    }
                }
            }

            if (snapshotDataValid) {
                return new ThinSsaDbLifecycleOperation().delete(new DbaasThinDeleteOperation(this.targetName, this.targetType, 
                                                                                                    this.targetName, this.targetType, new Schedule(), snapshotName, 
                                                                                                    snapshotInternalPath, snapshotCreationDate, snapshotSubmissionGuid));
            } else {
                throw new IllegalArgumentException("The Snapshot Data provided is not valid");
            }
        } else {
            throw new ServiceRequestException("The target " + this.targetName + " is not a snap cloned database and hence cannot delete profile");
        }
    }

    /**
     * Same urn lookup as deleteSnapcloneProfile, but the restore does not use the submission guid.
     */
    private long restoreSnapcloneProfile(JsonObject requestObject) throws ServiceRequestException {
        if(isDBThinProvisioned()) {
            String snapshotUrn = (String) requestObject.getAttributeValue("snapshot_urn");
            if(null == snapshotUrn || snapshotUrn.isEmpty()) {
                throw new IllegalArgumentException("The Snapshot Urn cannot be empty");
            }
            
            List<ThinProvBackupRestoreBean> profileList = fetchSnapcloneProfiles();
            String snapshotName = "";
            String snapshotInternalPath = "";
            String snapshotCreationDate = "";
            boolean snapshotDataValid = false;
            if(null != profileList && !profileList.isEmpty()) {
                for(ThinProvBackupRestoreBean bean: profileList) {
                    if(snapshotUrn.equalsIgnoreCase(bean.getUrn())) {
                        snapshotDataValid = true;
                        snapshotName = bean.getName();
                        snapshotInternalPath = bean.getInternalPath();
                        snapshotCreationDate = bean.getCreationDate();
                        break;
                    }
                }
            }

            if (snapshotDataValid) {
                return new ThinSsaDbLifecycleOperation().restore(new DbaasThinRestoreOperation(this.targetName, this.targetType, 
                                                                                                    this.targetName, this.targetType, new Schedule(), snapshotName, 
                                                                                                    snapshotInternalPath, snapshotCreationDate));
            } else {
                throw new IllegalArgumentException("The Snapshot Data provided is not valid");
            }
        } else {
            throw new ServiceRequestException("The target " + this.targetName + " is not a snap cloned database and hence cannot restore from profile");
        }
    }

}
