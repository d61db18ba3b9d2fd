/*
 * Validates a request to schedule database backups for a fleet of targets, resolves the
 * credentials each target needs, and submits one bulk backup procedure. The configuration is read
 * first. The destination media type and backup strategy then pick which backup parameters are
 * read, validated or defaulted, including a default daily schedule in one branch. Header
 * credentials are resolved once and cached in maps. Each target is then validated and given
 * credential GUIDs in parallel lists. Finally the procedure configuration is fetched from the
 * repository connection, the job is submitted with every collected value, and the result is
 * wrapped in a response.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

import java.sql.Connection;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.emo.util.rec.RestAndEmcliCommonUtils;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.pojo.BackupEncryptionMode;
import oracle.sysman.ha.restfulapi.common.pojo.DatabaseBackupResponse;
import oracle.sysman.ha.restfulapi.common.pojo.DestinationMediaType;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;
import oracle.sysman.ha.restfulapi.configbackup.pojo.EncryptionAlgorithm;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.BackupIncrementalType;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.BackupScope;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.BackupStrategy;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.BackupType;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.HaBackupEncryptionParams;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.HaBackupScopeParams;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.HaBackupTypeParams;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.HaScheduleBackupConfiguration;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.ScheduleBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.ScheduleBackupTargetDetails;

/**
 * Holds no instance state, so each call works only on its arguments, its locals and the shared
 * logger.
 */
public class HaScheduleBackupAPIHandler {

  private static final LoggerWrapper LOGGER =
      LoggerWrapper.getInstance(HaScheduleBackupAPIHandler.class);

  /**
   * Labels passed to HaRestUtil.validateRequiredParameter to name the field under check; they are
   * parameter names, not keys for message lookup.
   */
  private static final String BACKUP_CONFIGURATION = "Backup Configuration";
  private static final String DESTINATION_MEDIA_TYPE = "Destination Media Type";
  private static final String BACKUP_STRATEGY = "Backup Strategy";
  private static final String BACKUP_TYPE_PARAMS = "Backup Type Params";
  private static final String BACKUP_TYPE = "Backup Type";
  private static final String BACKUP_SCOPE_PARAMS = "Backup Scope Params";
  private static final String BACKUP_SCOPE = "Backup Scope";
  private static final String ENCRYPTION_PARAMS = "Backup Encryption Params";
  private static final String ENCRYPTION_MODE = "Backup Encryption Mode";
  private static final String ENCRYPTION_ALGORITHM = "Encryption Alogrithm";
  private static final String RMAN_ENCRYPTION_CREDS = "RMAN Encryption Credentials";

  /**
   * Credential arguments are strings whose prefix before the first colon names the credential
   * type; the request body supplies the configuration, optional schedule and target list. Returns
   * null when the submission gives back no execution info.
   */
  public DatabaseBackupResponse submitBulkBackupProcedure(String dbCred, String hostCred,
      String rmanCred, ScheduleBackupDatabaseDetails requestBody, Connection repConn,
      String emUser) throws Exception {

    // The name, type, host GUID and database GUID lists grow by exactly one entry per target, in
    // target order, so index i in each refers to the same target; null entries hold a target's
    // place when it has no credential.
    List<String> dbTargetNames = new ArrayList<String>();
    List<String> dbTargetTypes = new ArrayList<String>();
    List<String> dbHostCreds = new ArrayList<String>();
    List<String> dbCreds = new ArrayList<String>();
    List<String> rmanCreds = new ArrayList<String>();
    List<String> dbHostCredGUIDs = new ArrayList<String>();
    List<String> dbCredGUIDs = new ArrayList<String>();
    List<String> rmanCredGUIDs = new ArrayList<String>();
    // Stays null unless the request supplies a schedule or the branch for the RA media type with
    // the suggested strategy builds a default one.
    Schedule schedule = null;

    // Validate backup configuration in request body
    HaScheduleBackupConfiguration backupConfiguration = requestBody.getBackupConfiguration();
    // The configuration is checked before it is read, because the next line reads it.
    HaRestUtil.validateRequiredParameter(BACKUP_CONFIGURATION, backupConfiguration);
    String destMediaType = backupConfiguration.getDestinationMediaType();
    HaRestUtil.validateRequiredParameter(DESTINATION_MEDIA_TYPE, destMediaType);

    String backupStrategy = "";
    HaRestUtil.validateRequiredParameter(BACKUP_STRATEGY, backupConfiguration.getBackupStrategy());
    // From here on, the string returned by validateEnumTypeParameter is used in the strategy
    // comparisons below, not the raw request value.
    backupStrategy = HaRestUtil.validateEnumTypeParameter(BackupStrategy.values(),
        backupConfiguration.getBackupStrategy(), "BACKUP_STRATEGY_NOT_SUPPORTED");

    // Initialize backup params
    String operationalStrategy = backupConfiguration.getOperationalStrategy();
    // These defaults are what gets submitted for any parameter the chosen branch below does not
    // set: false for flags and empty strings for text values.
    boolean deleteObsolateBackups = false, skipBackupArchivedLogs = false, deleteArchivedLogsPostBackup = false,
        crosscheckArchivelog = false, forceSerialMode = false, raEncryptionRequested = false;
    String maxFilesPerSet = "", sectionSize = "",
        backupEncryptionMode = "", encryptionAlogrithm = "",
        backupScope = "", backupScopeValue = "",
        backupType = "", incrementalType = "";

    // Read backup params based on backup strategy
    if (destMediaType.equalsIgnoreCase(DestinationMediaType.OCI.name())
        && backupStrategy.equalsIgnoreCase(BackupStrategy.CUSTOM.name())) {
      HaBackupTypeParams backupTypeParams = backupConfiguration.getBackupTypeParams();
      HaRestUtil.validateRequiredParameter(BACKUP_TYPE_PARAMS, backupTypeParams);
      HaRestUtil.validateRequiredParameter(BACKUP_TYPE, backupTypeParams.getBackupType());
      backupType = HaRestUtil.validateEnumTypeParameter(BackupType.values(),
          backupTypeParams.getBackupType(), "BACKUP_TYPE_NOT_SUPPORTED");

      // Set incremental type only if backup type is INCREMENTAL
      if (backupType.equalsIgnoreCase(BackupType.INCREMENTAL1.getValue())) {
        // valueOf maps the validated string back to its enum constant so getValue can give the
        // form sent downstream. It throws if that string is not a constant name.
        incrementalType = BackupIncrementalType.valueOf(HaRestUtil.validateEnumTypeParameter(BackupIncrementalType.values(),
            backupTypeParams.getIncrementalType(), "BACKUP_INCREMENTAL_TYPE_NOT_SUPPORTED")).getValue();
      }

      HaBackupScopeParams backupScopeParams = backupConfiguration.getBackupScopeParams();
      HaRestUtil.validateRequiredParameter(BACKUP_SCOPE_PARAMS, backupScopeParams);
      HaRestUtil.validateRequiredParameter(BACKUP_SCOPE, backupScopeParams.getBackupScope());
      backupScope = BackupScope.valueOf(HaRestUtil.validateEnumTypeParameter(BackupScope.values(),
          backupScopeParams.getBackupScope(), "BACKUP_SCOPE_NOT_SUPPORTED")).getValue();
      // The scope value is passed through without validation and may be null.
      backupScopeValue = backupScopeParams.getBackupScopeValue();

      HaBackupEncryptionParams encryptionParams = backupConfiguration.getEncryptionParams();
      HaRestUtil.validateRequiredParameter(ENCRYPTION_PARAMS, encryptionParams);
      HaRestUtil.validateRequiredParameter(ENCRYPTION_MODE, encryptionParams.getBackupEncryptionMode());
      backupEncryptionMode = HaRestUtil.validateEnumTypeParameter(BackupEncryptionMode.values(),
          encryptionParams.getBackupEncryptionMode(), "ENCRYPTION_MODE_NOT_SUPPORTED");
      HaRestUtil.validateRequiredParameter(ENCRYPTION_ALGORITHM, encryptionParams.getEncryptionAlogrithm());
      encryptionAlogrithm = HaRestUtil.validateEnumTypeParameter(EncryptionAlgorithm.values(),
          encryptionParams.getEncryptionAlogrithm(), "ENCRYPTION_ALGORITHM_NOT_SUPPORTED");

      // Each optional Boolean flag that is absent is read as false. The same pattern is used for
      // the other flags in this method.
      deleteObsolateBackups = backupConfiguration.getIsDeleteObsolateBackups() != null
          ? backupConfiguration.getIsDeleteObsolateBackups().booleanValue() : false;
      skipBackupArchivedLogs = backupConfiguration.getIsSkipBackupArchivedLogs() != null
          ? backupConfiguration.getIsSkipBackupArchivedLogs().booleanValue() : false;
      deleteArchivedLogsPostBackup =
          backupConfiguration.getIsDeleteArchivedLogsPostBackup() != null
              ? backupConfiguration.getIsDeleteArchivedLogsPostBackup().booleanValue() : false;

      maxFilesPerSet = backupConfiguration.getMaxFilesPerSet();
      sectionSize = backupConfiguration.getSectionSize();
      // The media type is rewritten from the enum name in the request to the enum's value form,
      // which is the form submitted.
      destMediaType = DestinationMediaType.OCI.getValue();
    } else if (destMediaType.equalsIgnoreCase(DestinationMediaType.RA.name())
        && backupStrategy.equalsIgnoreCase(BackupStrategy.ORACLE_SUGGESTED.name())) {
      // Same rewrite to the value form for the RA media type.
      destMediaType = DestinationMediaType.RA.getValue();

      crosscheckArchivelog = backupConfiguration.getIsCrosscheckArchivelog() != null
          ? backupConfiguration.getIsCrosscheckArchivelog().booleanValue() : false;
      deleteArchivedLogsPostBackup =
          backupConfiguration.getIsDeleteArchivedLogsPostBackup() != null
              ? backupConfiguration.getIsDeleteArchivedLogsPostBackup().booleanValue() : false;

      raEncryptionRequested = backupConfiguration.getIsRAEncryption() != null
          ? backupConfiguration.getIsRAEncryption().booleanValue() : false;
      // Encryption parameters are required for RA only when RA encryption is requested; otherwise
      // mode and algorithm stay empty.
      if (raEncryptionRequested) {
        HaBackupEncryptionParams encryptionParams = backupConfiguration.getEncryptionParams();
        HaRestUtil.validateRequiredParameter(ENCRYPTION_PARAMS, encryptionParams);
        HaRestUtil.validateRequiredParameter(ENCRYPTION_MODE, encryptionParams.getBackupEncryptionMode());
        backupEncryptionMode = HaRestUtil.validateEnumTypeParameter(BackupEncryptionMode.values(),
            encryptionParams.getBackupEncryptionMode(), "ENCRYPTION_MODE_NOT_SUPPORTED");
        // The mode must already have passed enum validation; on top of that, RA accepts only
        // WALLET and rejects any other valid mode.
        if (!backupEncryptionMode.equalsIgnoreCase(BackupEncryptionMode.WALLET.name())) {
          throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil
              .getMessageForKey("ENCRYPTION_MODE_NOT_SUPPORTED_FOR_RA"));
        }
        HaRestUtil.validateRequiredParameter(ENCRYPTION_ALGORITHM, encryptionParams.getEncryptionAlogrithm());
        encryptionAlogrithm = HaRestUtil.validateEnumTypeParameter(EncryptionAlgorithm.values(),
            encryptionParams.getEncryptionAlogrithm(), "ENCRYPTION_ALGORITHM_NOT_SUPPORTED");
      }

      // If no schedule is supplied, schedule the job to trigger in 90 seconds, daily, in UTC
      if (requestBody.getSchedule() == null) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(ZoneId.from(ZoneOffset.UTC));
        Instant instant = Instant.now();
        // Example: a call at 10:00:00 UTC gives a startTime of that date at 10:01:30. The string
        // built below is then
        // "startTime:<that>;timeZone:UTC;repeatFrequency:INTERVAL;repeatEvery:1d;", which
        // HaVerbScheduleParser turns into the Schedule.
        String startTime = formatter.format(instant.plusSeconds(90));
        String scheduleStr = "";
        scheduleStr = scheduleStr + "startTime" + ":" + startTime + ";";
        scheduleStr = scheduleStr + "timeZone" + ":" + "UTC" + ";";
        scheduleStr = scheduleStr + "repeatFrequency"
         + ":" + "INTERVAL" + ";";
        scheduleStr = scheduleStr + "repeatEvery" + ":" + "1d"
          + ";";
        schedule = new Schedule();
        schedule = HaVerbScheduleParser.parseSchedule(scheduleStr);
        // Backup type and incremental type are forced to cumulative level 1 only when the default
        // schedule is built; with a supplied schedule both stay empty for RA.
        backupType = BackupType.INCREMENTAL1.getValue();
        incrementalType = BackupIncrementalType.CUMULATIVE.getValue();
      }
    } else if (destMediaType.equalsIgnoreCase(DestinationMediaType.RA.name())
        && backupStrategy.equalsIgnoreCase(BackupStrategy.CONTROL_FILE.name())) {
      destMediaType = DestinationMediaType.RA.getValue();
      // A control-file backup to RA sets only the scope; no encryption, type or flag parameters
      // are read.
      backupScope = "controlfile";
    } else if (destMediaType.equalsIgnoreCase(DestinationMediaType.OCI.name())
        && backupStrategy.equalsIgnoreCase(BackupStrategy.CONTROL_FILE.name())) {

      // OCI control-file backups still require encryption mode and algorithm, but no type or scope
      // parameters, because the scope is fixed to controlfile.
      HaBackupEncryptionParams encryptionParams = backupConfiguration.getEncryptionParams();
      HaRestUtil.validateRequiredParameter(ENCRYPTION_PARAMS, encryptionParams);
      HaRestUtil.validateRequiredParameter(ENCRYPTION_MODE, encryptionParams.getBackupEncryptionMode());
      backupEncryptionMode = HaRestUtil.validateEnumTypeParameter(BackupEncryptionMode.values(),
          encryptionParams.getBackupEncryptionMode(), "ENCRYPTION_MODE_NOT_SUPPORTED");
      HaRestUtil.validateRequiredParameter(ENCRYPTION_ALGORITHM, encryptionParams.getEncryptionAlogrithm());
      encryptionAlogrithm = HaRestUtil.validateEnumTypeParameter(EncryptionAlgorithm.values(),
          encryptionParams.getEncryptionAlogrithm(), "ENCRYPTION_ALGORITHM_NOT_SUPPORTED");
      destMediaType = DestinationMediaType.OCI.getValue();
      backupScope = "controlfile";
    }

    //Check if user wants to pass force serial mode
    forceSerialMode = backupConfiguration.getForceSerialExecution() != null
        ? backupConfiguration.getForceSerialExecution().booleanValue() : false;

    // A supplied schedule is parsed here for every branch. It never overrides the default built
    // above, since that default is built only when no schedule is supplied.
    if (requestBody.getSchedule() != null) {
      schedule = HaRestUtil.getSchedule(requestBody.getSchedule());
    }

    LOGGER.debug("HaScheduleBackupAPIHandler.submitBulkBackupProcedure(): Headers passed: "
        + dbCred + "EM User: " + emUser);

    // Header credentials resolved once here are cached by their raw string and reused for targets
    // that give no credentials of their own. hostCred and dbCred must be non-null because split is
    // called on them directly; a string without a colon is compared as a whole.
    EMCredentialReference headerHostCredsRef = null;
    HashMap<String, EMCredentialReference> hostCredMap =
        new HashMap<String, EMCredentialReference>();
    if (DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(hostCred.split(":")[0])) {
      headerHostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(hostCred, emUser);
      if (headerHostCredsRef == null) {
        throw new NotAuthenticatedException("NotAuthenticated",
            HaRestUtil.getMessageForKey("MISSING_OR_INVALID_HEADER_DBHOST_CREDS"));
      }
      hostCredMap.put(hostCred, headerHostCredsRef);
    }

    // The header database credential is only checked here to see that it resolves. Per-target
    // credential objects are built from the dbCred string inside the loop.
    if (DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(dbCred.split(":")[0])) {
      EMCredentialReference headerDbCredsRef =
          HaRestUtil.retrieveCredRefUsingCredsInfo(dbCred, emUser);
      if (headerDbCredsRef == null) {
        throw new NotAuthenticatedException("NotAuthenticated",
            HaRestUtil.getMessageForKey("MISSING_OR_INVALID_HEADER_DB_CREDS"));
      }
    }
    EMCredentialReference headerRmanCredRef = null;
    HashMap<String, EMCredentialReference> rmanCredMap =
        new HashMap<String, EMCredentialReference>();
    // The header encryption credential is optional. When present, it must resolve whatever its
    // type, and it seeds the cache used for per-target lookups.
    if (rmanCred != null) {
      headerRmanCredRef = HaRestUtil.retrieveCredRefUsingCredsInfo(rmanCred, emUser);
      if (headerRmanCredRef == null) {
        throw new NotAuthenticatedException("NotAuthenticated",
            HaRestUtil.getMessageForKey("MISSING_OR_INVALID_RMAN_CREDS"));
      }
      rmanCredMap.put(rmanCred, headerRmanCredRef);
    }

    // Each target is validated against the repository before its name and type are recorded, so a
    // failing target stops the whole request before anything is submitted.
    for (ScheduleBackupTargetDetails targetDetails : requestBody.getTargetList()) {
      LOGGER
          .debug("HaScheduleBackupAPIHandler.submitBulkBackupProcedure(): Target Details from request body: "
              + "Name: " + targetDetails.getTargetName() + " Type: "
              + targetDetails.getTargetType());
      // Validate DB Targets
      HaRestUtil.validateEMTarget(targetDetails, repConn);

      dbTargetNames.add(targetDetails.getTargetName());
      dbTargetTypes.add(targetDetails.getTargetType());

      DbTargetAuth.Creds dbTargetCreds = null;
      // Credentials on the target take priority over the header. A composite target whose header
      // database credential is PREFERRED gets no database credential, and null placeholders are
      // added below.
      if (targetDetails.getDatabaseCreds() != null) {
        LOGGER
            .debug("HaScheduleBackupAPIHandler.submitBulkBackupProcedure(): DB Creds picked up from target list");
        dbTargetCreds = new DbTargetAuth.Creds(targetDetails.getDatabaseCreds(), targetDetails);
        if (dbTargetCreds == null) {
          throw new NotAuthenticatedException("NotAuthenticated",
              HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
        }
      } else if (!(targetDetails.getTargetType().equals("composite") && DbTargetAuth.CredType.PREFERRED
          .toString().equalsIgnoreCase(dbCred.split(":")[0]))) {
        LOGGER
            .debug("HaScheduleBackupAPIHandler.submitBulkBackupProcedure(): DB Creds picked up from headers");
        dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);
        if (dbTargetCreds == null) {
          throw new NotAuthenticatedException("NotAuthenticated",
              HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
        }
      }
      if (dbTargetCreds != null) {
        dbCreds.add(dbTargetCreds.getCredName());
        dbCredGUIDs.add(dbTargetCreds.getCredGuid());
      } else {
        dbCreds.add(null);
        dbCredGUIDs.add(null);
      }

      EMCredentialReference hostCredsRef = null;
      EMCredentialReference rmanCredRef = null;
      // Host credentials given on the target are resolved per target and name, unless an identical
      // NAMED string is already cached.
      if (targetDetails.getHostCreds() != null) {
        LOGGER
            .debug("HaScheduleBackupAPIHandler.submitBulkBackupProcedure(): Host Creds picked up from target list");
        dbHostCreds.add(targetDetails.getHostCreds());
        // The cache is keyed by the raw credential string and is reused only for NAMED
        // credentials, because other credential types resolve per target.
        if (DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(
            targetDetails.getHostCreds().split(":")[0])
            && hostCredMap.containsKey(targetDetails.getHostCreds())) {
          hostCredsRef = hostCredMap.get(targetDetails.getHostCreds());
        } else {
          hostCredsRef =
              HaRestUtil.retrieveCredRefUsingCredsInfo(targetDetails.getHostCreds(), emUser,
                  targetDetails.getTargetName(), targetDetails.getTargetType(), "host");
          // Only successful lookups are cached, so a failed one throws below instead of being
          // reused.
          if (hostCredsRef != null) {
            hostCredMap.put(targetDetails.getHostCreds(), hostCredsRef);
          }
        }
        if (hostCredsRef == null) {
          throw new NotAuthenticatedException("NotAuthenticated",
              HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
        }
      } else {
        LOGGER
            .debug("HaScheduleBackupAPIHandler.submitBulkBackupProcedure(): Host Creds picked up from headers");
        // The target object is changed to carry the header host credential string, so later reads
        // of getHostCreds on it see the header value.
        targetDetails.setHostCreds(hostCred);
        dbHostCreds.add(hostCred);
        if (headerHostCredsRef != null) {
          hostCredsRef = headerHostCredsRef;
        } else if (!targetDetails.getTargetType().equals("composite")) {
          hostCredsRef =
              HaRestUtil.retrieveCredRefUsingCredsInfo(hostCred, emUser,
                  targetDetails.getTargetName(), targetDetails.getTargetType(), "host");
          if (hostCredsRef == null) {
            throw new NotAuthenticatedException("NotAuthenticated",
                HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
          }
          // The entry is keyed by the header string. The lookup above reuses only NAMED strings,
          // so for other types this entry is not read back.
          hostCredMap.put(targetDetails.getHostCreds(), hostCredsRef);
        }
      }
      // The null placeholder keeps dbHostCredGUIDs aligned with dbTargetNames for targets without
      // a host credential.
      if (hostCredsRef != null) {
        dbHostCredGUIDs.add(hostCredsRef.getReferenceGuid());
      } else {
        dbHostCredGUIDs.add(null);
      }

      // Encryption credentials are collected only for the password or both modes. Because the mode
      // is set once per request, either every target adds one GUID to rmanCredGUIDs or none does.
      if (StringUtil.isNotEmpty(backupEncryptionMode)
          && (backupEncryptionMode.equalsIgnoreCase("password") || backupEncryptionMode
              .equalsIgnoreCase("both"))) {
        if (targetDetails.getRmanEncryptionCredentials() != null) {
          LOGGER
              .debug("HaScheduleBackupAPIHandler.submitBulkBackupProcedure(): RMAN Encryption Creds picked up from target list");
          rmanCreds.add(targetDetails.getRmanEncryptionCredentials());
          // Target-level encryption credentials are cached by raw string for any credential type,
          // so targets that share the same string resolve it only once.
          if (rmanCredMap.containsKey(targetDetails.getRmanEncryptionCredentials())) {
            rmanCredRef = rmanCredMap.get(targetDetails.getRmanEncryptionCredentials());
          } else {
            rmanCredRef =
                HaRestUtil.retrieveCredRefUsingCredsInfo(targetDetails.getRmanEncryptionCredentials(), emUser);
            if (rmanCredRef != null) {
              rmanCredMap.put(targetDetails.getRmanEncryptionCredentials(), rmanCredRef);
            }
          }
        } else {
          LOGGER
              .debug("HaScheduleBackupAPIHandler.submitBulkBackupProcedure(): RMAN Encryption Creds picked up from headers");
          // With no credential on the target, the header credential becomes required, and its
          // reference was already resolved before the loop.
          HaRestUtil.validateRequiredParameter(RMAN_ENCRYPTION_CREDS, rmanCred);
          rmanCreds.add(rmanCred);
          rmanCredRef = headerRmanCredRef;
        }
        // This covers both a failed target-level lookup and a header credential that is missing.
        if (rmanCredRef == null) {
          throw new NotAuthenticatedException("NotAuthenticated",
              HaRestUtil.getMessageForKey("MISSING_OR_INVALID_RMAN_CREDS"));
        }
        rmanCredGUIDs.add(rmanCredRef.getReferenceGuid());
      }
    }

    // Create/Get the procedure
    ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);
    ProcedureConfiguration procConfiguration =
        RecUtils.getProcedureConfiguration((EMConnection) repConn, factory,
            "DatabaseFleetBackup", null);

    // A procedure name in the request is used as given; otherwise one is generated from the
    // BACKUP_DB_FLEET prefix.
    String procedureName = backupConfiguration.getProcedureName() != null ? backupConfiguration.getProcedureName() :
      RecUtils.generateProcedureName("BACKUP_DB_FLEET", null, null);
    procConfiguration.getProcedure().getDisplayName()
        .getString(EMExecutionContext.getExecutionContext().getLocale());

    // Start the job
    ProcedureExecutionInfo execInfo = RestAndEmcliCommonUtils.submitBulkBackupProcedure(
        procConfiguration, repConn, procedureName, dbTargetNames, dbTargetTypes, dbHostCredGUIDs,
        dbCredGUIDs, rmanCredGUIDs, destMediaType, backupStrategy, operationalStrategy,
        deleteObsolateBackups, skipBackupArchivedLogs, deleteArchivedLogsPostBackup,
        crosscheckArchivelog, raEncryptionRequested, maxFilesPerSet, sectionSize,
        backupEncryptionMode, encryptionAlogrithm, backupScope, backupScopeValue, backupType,
        incrementalType, forceSerialMode, schedule, factory);

    // The response reports the execution name, its GUID, the procedure GUID and the calling user;
    // it stays null if no execution info came back.
    DatabaseBackupResponse response = null;
    if (execInfo != null) {
      response =
          new DatabaseBackupResponse(execInfo.getName(), emUser, execInfo.getGUID(),
              execInfo.getProcedureGUID());
    }

    return response;
  }
}
