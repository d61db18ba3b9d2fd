/*
 * Implements each RegistrationAM method by calling the inherited riInvokeExportedMethod with the
 * method's name, an array of its parameter type names and an array of its arguments, then casting
 * whatever comes back to the declared return type. The class keeps no fields of its own, so each
 * call depends only on state held by ApplicationModuleImpl. The name and type strings are what
 * select the method to run, so any signature change in RegistrationAM must be repeated in these
 * literals by hand; the compiler does not check them.
 */
package oracle.sysman.smf.storage.model.applicationModule.client;

import java.math.BigDecimal;
import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.smf.storage.model.applicationModule.common.RegistrationAM;

/**
 * Remote client proxy for RegistrationAM; every service method is forwarded
 * to the server-side application module.
 */
public class RegistrationAMClient extends ApplicationModuleImpl 
  implements RegistrationAM
{
  public RegistrationAMClient ()
  {
  }

  public String submitHardwareSyncJob(Schedule sched)
  {
    // The type strings must be fully qualified class names listed in argument order, one per
    // argument.
    Object _ret = riInvokeExportedMethod(this,
                                         "submitHardwareSyncJob",
                                         new String[] {"oracle.sysman.emSDK.sch.Schedule"},
                                         new Object[] {sched});
    // The cast is unchecked at compile time: a null result passes through as null, and a result of
    // another type throws ClassCastException here.
    return (String)_ret;
  }

  public void toggleThinProvStatus(BigDecimal targetId, boolean enable)
  {
    // The primitive is boxed to fit the Object array, while its type name stays "boolean" so the
    // signature keeps the primitive parameter type.
    riInvokeExportedMethod(this,
                           "toggleThinProvStatus",
                           new String[] {"java.math.BigDecimal", "boolean"},
                           new Object[] {targetId , new Boolean(enable)});
  }

  public void updStorageAccess(String owner, List privActions)
  {
    // The raw List is passed as given, so its elements are whatever the caller put in; nothing
    // here checks them.
    riInvokeExportedMethod(this,
                           "updStorageAccess",
                           new String[] {"java.lang.String", "java.util.List"},
                           new Object[] {owner , privActions});
  }

  public void setStorageProjectCeiling(BigDecimal storageProjectId, BigDecimal allocatedSpace)
  {
    riInvokeExportedMethod(this,
                           "setStorageProjectCeiling",
                           new String[] {"java.math.BigDecimal", "java.math.BigDecimal"},
                           new Object[] {storageProjectId , allocatedSpace});
  }

  public String submitDeleteSnapshot(BigDecimal snapshotGroupId, Schedule sched)
  {
    Object _ret = riInvokeExportedMethod(this,
                                         "submitDeleteSnapshot",
                                         new String[] {"java.math.BigDecimal", "oracle.sysman.emSDK.sch.Schedule"},
                                         new Object[] {snapshotGroupId , sched});
    return (String)_ret;
  }

  public String submitDeleteTarget(BigDecimal targetId, String rootCredGuid, Schedule sched)
  {
    Object _ret = riInvokeExportedMethod(this,
                                         "submitDeleteTarget",
                                         new String[] {"java.math.BigDecimal", "java.lang.String", "oracle.sysman.emSDK.sch.Schedule"},
                                         new Object[] {targetId , rootCredGuid , sched});
    return (String)_ret;
  }

  public String submitDeleteSANTarget(BigDecimal targetId, String rootCredGuid, String gridInfraCredGuid, Schedule sched)
  {
    // Both credential GUIDs travel as separate java.lang.String entries, so their order must match
    // the interface: root credential first, then grid infrastructure.
    Object _ret = riInvokeExportedMethod(this,
                                         "submitDeleteSANTarget",
                                         new String[] {"java.math.BigDecimal", "java.lang.String", "java.lang.String", "oracle.sysman.emSDK.sch.Schedule"},
                                         new Object[] {targetId , rootCredGuid , gridInfraCredGuid , sched});
    return (String)_ret;
  }

  /**
   * volumeIds and newVolumeSizes are sent as separate arrays; this proxy does not check that they
   * have equal length or pair up.
   */
  public String submitResizeTarget(BigDecimal targetId, BigDecimal[] volumeIds, String[] newVolumeSizes, Schedule sched)
  {
    // Array parameters use the JVM binary names returned by Class.getName, "[L" plus the element
    // class plus ";", rather than source syntax such as BigDecimal[].
    Object _ret = riInvokeExportedMethod(this,
                                         "submitResizeTarget",
                                         new String[] {"java.math.BigDecimal", "[Ljava.math.BigDecimal;", "[Ljava.lang.String;", "oracle.sysman.emSDK.sch.Schedule"},
                                         new Object[] {targetId , volumeIds , newVolumeSizes , sched});
    return (String)_ret;
  }

  public String submitSyncTarget(BigDecimal targetId, Schedule sched)
  {
    Object _ret = riInvokeExportedMethod(this,
                                         "submitSyncTarget",
                                         new String[] {"java.math.BigDecimal", "oracle.sysman.emSDK.sch.Schedule"},
                                         new Object[] {targetId , sched});
    return (String)_ret;
  }

  public Boolean canResizeTarget(BigDecimal targetId)
  {
    Object _ret = riInvokeExportedMethod(this,
                                         "canResizeTarget",
                                         new String[] {"java.math.BigDecimal"},
                                         new Object[] {targetId});
    // The Boolean is returned as received, so a caller that unboxes a null result gets a
    // NullPointerException.
    return (Boolean)_ret;
  }

  public Boolean canDeleteTarget(BigDecimal targetId)
  {
    Object _ret = riInvokeExportedMethod(this,
                                         "canDeleteTarget",
                                         new String[] {"java.math.BigDecimal"},
                                         new Object[] {targetId});
    return (Boolean)_ret;
  }

  public Boolean canDeleteSnapshot(BigDecimal snapshotGroupId)
  {
    Object _ret = riInvokeExportedMethod(this,
                                         "canDeleteSnapshot",
                                         new String[] {"java.math.BigDecimal"},
                                         new Object[] {snapshotGroupId});
    return (Boolean)_ret;
  }

  public void validateStorageHardware(String storageHardwareName, String vendorName)
  {
    riInvokeExportedMethod(this,
                           "validateStorageHardware",
                           new String[] {"java.lang.String", "java.lang.String"},
                           new Object[] {storageHardwareName , vendorName});
  }

  /**
   * Takes a GUID string, unlike the other checks, which take a BigDecimal target ID.
   */
  public Boolean canSyncTarget(String targetGuid)
  {
    Object _ret = riInvokeExportedMethod(this,
                                         "canSyncTarget",
                                         new String[] {"java.lang.String"},
                                         new Object[] {targetGuid});
    return (Boolean)_ret;
  }

  public Boolean isEnvEnabled()
  {
    // A method with no parameters passes null for both arrays rather than empty ones.
    Object _ret = riInvokeExportedMethod(this,
                                         "isEnvEnabled",
                                         null,
                                         null);
    return (Boolean)_ret;
  }

  public String submitDeleteEnv(BigDecimal targetId)
  {
    // Unlike the other submit calls, no Schedule is sent; only the target ID goes across.
    Object _ret = riInvokeExportedMethod(this,
                                         "submitDeleteEnv",
                                         new String[] {"java.math.BigDecimal"},
                                         new Object[] {targetId});
    return (String)_ret;
  }
}
