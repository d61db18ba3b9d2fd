package oracle.sysman.ha.restfulapi.common.pojo;

import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseConfigureBackup;

/**
 * Reply to a bulk backup submission: the submitted procedure run's name, who submitted it, its
 * execution id and its procedure id, as 074's DatabaseConfigureBackup holds them.
 */
public class DatabaseBackupResponse extends DatabaseConfigureBackup {

  public DatabaseBackupResponse(String submissionName, String submittedBy, String executionId, String procedureId) {
    super(submissionName, submittedBy, executionId, procedureId);
  }
}
