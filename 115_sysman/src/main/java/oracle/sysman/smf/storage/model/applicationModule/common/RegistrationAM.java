/*
 * Declares the storage registration calls a client can make on the application module: job
 * submissions that return a String, most of them taking a Schedule; Boolean checks on whether a
 * target or snapshot can be resized, deleted or synced; and void updates to thin provisioning,
 * storage access, project ceiling and hardware validation.
 */
package oracle.sysman.smf.storage.model.applicationModule.common;

import java.math.BigDecimal;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.sysman.emSDK.sch.Schedule;

/**
 * RegistrationAMClient repeats each signature as string literals, so changes here must be copied
 * there.
 */
public interface RegistrationAM extends ApplicationModule
{
  String submitHardwareSyncJob(Schedule sched);

  void toggleThinProvStatus(BigDecimal targetId, boolean enable);

  void updStorageAccess(String owner, List privActions);

  void setStorageProjectCeiling(BigDecimal storageProjectId,
                                BigDecimal allocatedSpace);

  String submitDeleteSnapshot(BigDecimal snapshotGroupId, Schedule sched);

  String submitDeleteTarget(BigDecimal targetId, String rootCredGuid,
                            Schedule sched);

  String submitDeleteSANTarget(BigDecimal targetId, String rootCredGuid,
                               String gridInfraCredGuid, Schedule sched);

  String submitResizeTarget(BigDecimal targetId, BigDecimal[] volumeIds,
                            String[] newVolumeSizes, Schedule sched);

  String submitSyncTarget(BigDecimal targetId, Schedule sched);

  Boolean canResizeTarget(BigDecimal targetId);

  Boolean canDeleteTarget(BigDecimal targetId);

  Boolean canDeleteSnapshot(BigDecimal snapshotGroupId);

  void validateStorageHardware(String storageHardwareName, String vendorName);

  Boolean canSyncTarget(String targetGuid);

  Boolean isEnvEnabled();

  String submitDeleteEnv(BigDecimal targetId);
}
