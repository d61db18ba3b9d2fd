/*
 * Loads the active versions of a database profile's gold image and exposes them as a list of
 * BackupData entries plus a sorted list of their creation dates. Construction triggers the load.
 * initializeTimeline fills a shared map from data content mode to backup type, then runs the
 * nested FetchProfileBackupsOperation as the SYSMAN user. That operation reads the profile
 * component, fetches its image versions, filters them by position and writes the results back into
 * the bean. Exceptions during the load are logged rather than thrown, so a failed load still
 * returns a bean, with containsVersions false and possibly null lists.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.api.BackupData;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ProfileBackup;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;

public class SsaDbaasSnapshotsDataBean
{
  private static final Logger s_log = Logger.getLogger(SsaDbaasSnapshotsDataBean.class);

  private String profileURN;
  private String versionPosition;

  /**
   * When true, versions at or below versionPosition are skipped. The factory path sets it before
   * loading, because the fetch reads it during construction.
   */
  private boolean showOnlyHigherVersions = false;

  /**
   * It is a boolean value to indicate if the config guid contains any versions.
   * Initially set to false. Calling the initializeTimeline() method will set this flag to 
   * true if there are any versions associated with the config.
   */
  private boolean containsVersions = false;

  /**
   * Filled by the fetch operation. It stays null if the load failed or the image returned no
   * version list. backupDateList is sorted separately and does not follow this list's order.
   */
  private List<BackupData> backups;
  private List<Date> backupDateList;

  /**
   * Static and shared by all instances. Each initializeTimeline call replaces it with a fresh map
   * holding the same four entries, and the fetch operation reads it to turn a profile's data
   * content mode into a backup type.
   */
  private static volatile Map<String,BackupData.BACKUP_TYPE> dataContModeEnumMap;

  /**
   * Creates a bean that lists only versions positioned above versionPosition. For example, with
   * "3", versions at positions 1, 2 and 3 are skipped and 4 is listed.
   */
  public static SsaDbaasSnapshotsDataBean createConfigWithShowHigherVersionsOption(String profileURN,
                                                                                  String versionPosition) {
    SsaDbaasSnapshotsDataBean newObject = new SsaDbaasSnapshotsDataBean(profileURN, versionPosition);

    return newObject;
  }

  /**
   * The fields must be set before initializeTimeline runs, because the fetch reads versionPosition
   * and the flag from this bean while the constructor is still running.
   */
  private SsaDbaasSnapshotsDataBean(String profileURN, String versionPosition) {
    this.profileURN = profileURN;
    this.versionPosition = versionPosition;
    showOnlyHigherVersions = true;

    try {
      initializeTimeline();
    } catch (Exception e) {
      setContainsVersions(false);
      s_log.warning("Could not initialize timeline due to some issues: " + e.getMessage(), e);
    }
  }

  /**
   * The flag stays false here, so the zero threshold is the only position filter.
   */
  public SsaDbaasSnapshotsDataBean(String profileURN) {
    this.profileURN = profileURN;
    try {
      initializeTimeline();
    } catch (Exception e) {
      setContainsVersions(false);
      s_log.warning("Could not initialize timeline due to some issues: " + e.getMessage(), e);
    }
  }
  
  private BackupData selectedBackup = null;

  public void setSelectedBackup(BackupData selectedBackup) {
    this.selectedBackup = selectedBackup;
  }

  public BackupData getSelectedBackup() {
    return selectedBackup;
  }
  
  public void setProfileURN(String profileURN) {
    this.profileURN = profileURN;
  }

  public String getProfileURN() {
    return profileURN;
  }

  public void setVersionPosition(String versionPosition) {
    this.versionPosition = versionPosition;
  }

  public String getVersionPosition() {
    return versionPosition;
  }

  public void setShowOnlyHigherVersions(boolean showOnlyHigherVersions) {
    this.showOnlyHigherVersions = showOnlyHigherVersions;
  }

  public boolean isShowOnlyHigherVersions() {
    return showOnlyHigherVersions;
  }

  public void setContainsVersions(boolean containsVersions) {
    this.containsVersions = containsVersions;
  }

  public boolean isContainsVersions() {
    return containsVersions;
  }

  private void initializeTimeline() throws Exception {

    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();

    Map<String,BackupData.BACKUP_TYPE> modeMap = new HashMap<String,BackupData.BACKUP_TYPE>();
    modeMap.put(SsaCommonRequestConstants.THIN_PROVISIONING,BackupData.BACKUP_TYPE.PROFILE_SNAP);
    modeMap.put("RMAN",BackupData.BACKUP_TYPE.PROFILE_RMAN);
    modeMap.put("DNFS",BackupData.BACKUP_TYPE.PROFILE_RMAN_IMAGE);
    modeMap.put("CONT_SYNC",BackupData.BACKUP_TYPE.PROFILE_CONTSYNC);
    // The map is assigned only once it is complete, so readers of the volatile field never see it
    // half filled.
    dataContModeEnumMap = modeMap;

    FetchProfileBackupsOperation backupsOperation = new FetchProfileBackupsOperation(getProfileURN(), this);
    ctxt.doWorkAsUser("SYSMAN", backupsOperation);
  }

  public void setBackupDateList(List<Date> backupDateList) {
    this.backupDateList = backupDateList;
  }

  public List<Date> getBackupDateList() {
    return backupDateList;
  }

  public void setBackups(List<BackupData> backups) {
    this.backups = backups;
  }

  public List<BackupData> getBackups() {
    return backups;
  }

  /**
   * Work unit passed to doWorkAsUser. It holds the bean to fill, builds its own lists, and then
   * hands them over to the bean.
   */
  static class FetchProfileBackupsOperation implements EMWork {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private List<BackupData> lbackups;
    private String profileURN;
    private SsaDbaasSnapshotsDataBean configDataBean;
    private List<Date> lbackupDateList = null;

    public FetchProfileBackupsOperation(String profileURN, SsaDbaasSnapshotsDataBean configDataBean) {
      this.profileURN = profileURN;
      this.configDataBean = configDataBean;
    }

    /**
     * Logs the five listed checked exceptions and returns, so the bean keeps whatever state it
     * had. Runtime exceptions, such as a bad number at the position parse, are not caught here.
     */
    public void doWork() {
      try {
        getProfileBackups();
      } catch (PropertyException e) {
        s_log.severe("Error while fetching the backups: " + e.getMessage());
      } catch (UrnException e) {
        s_log.severe("Error while fetching the backups: " + e.getMessage());
      } catch (ComponentException e) {
        s_log.severe("Error while fetching the backups: " + e.getMessage());
      } catch (SQLException e) {
        s_log.severe("Error while fetching the backups: " + e.getMessage());
      } catch (ProcedureVariableNotFoundException e) {
        s_log.severe("Error while fetching the backups: " + e.getMessage());
      }
    }

    public void getProfileBackups() throws ProcedureVariableNotFoundException, SQLException,
                                           ComponentException, UrnException, PropertyException {

      SsaSwlibManager swlibManager = new SsaSwlibManager();
      // Tracks whether the provision context was set, so the finally block removes it only after a
      // successful set.
      boolean ctxSet = false;

      try {
        EMSecurityContext.getSecurityContext();
        swlibManager.setProvisionContext(EMSecurityContext.getConnection(),
                                         EMSecurityContext.getSecurityContext().getEMUser());
        ctxSet = true;

        OracleConnection conn = (OracleConnection)EMExecutionContext.getExecutionContext().getConnection();
        ComponentManager componentManager = ComponentManagerFactory.getInstance().getComponentManager();
        Component profileComponent = componentManager.getComponent(URN.fromString(profileURN));
        EntityPropertyType type =
          profileComponent.getEntityPropertyDictionary().getType(SsaCommonRequestConstants.DATA_CONTENT_MODE);
        // The mode comes from the DATA_CONTENT_MODE property's initial value and is later used as
        // the key into dataContModeEnumMap.
        String profileType = (String)type.getInitialValue();
        String imageId =
          profileComponent.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
        GIManager giManager = new GIManager(conn);
        GIObject giObject = giManager.getImage(imageId);
        List<GIVersionObject> versions = giManager.getVersions(imageId, GIVersionObject.ACTIVE);

        // With no version list there is nothing to show: the bean's lists stay null and
        // containsVersions stays false, while the finally block still runs.
        if(versions == null) return;

        // The threshold starts at 0, so even without filtering, versions at position 0 or below
        // are skipped.
        double currentPositionNumber = 0;

        if(configDataBean.isShowOnlyHigherVersions()) {
          //Only list versions positioned higher than the chosen versionPosition.
          String versionPosition = configDataBean.getVersionPosition();
          try {
            //Without a version position all versions are listed.
            if(versionPosition != null) {
              currentPositionNumber = Double.valueOf(versionPosition);
            }
          } catch (NumberFormatException numFmtEx) {
            //A non-numeric position such as 1.1.9.3 falls back to listing all versions.
            currentPositionNumber = 0;
          }
        }

        lbackupDateList = new ArrayList<Date>(versions.size());
        lbackups = new ArrayList<BackupData>(versions.size());
        
        for (GIVersionObject version : versions) {
          // Positions are compared as numbers after trimming, so 10 ranks above 9. A position that
          // is not a plain number throws NumberFormatException, which nothing in this method
          // catches.
          if (Double.valueOf(version.getmPosition().trim()) <= currentPositionNumber) {
            continue;
          }
          
          String profileVersionUrn = version.getmExternalId();
          Component versionComp = componentManager.getComponent(URN.fromString(profileVersionUrn));
          
         
          BackupData backup = null;
          String strReprUrn = profileVersionUrn;
          String profileOwner = versionComp.getCreator();
          Date profileCreationTime;
          SimpleDateFormat dateFormat =
            new SimpleDateFormat(DATE_FORMAT, EMExecutionContext.getExecutionContext().getLocale());
          try {
            profileCreationTime = dateFormat.parse(version.getmDateCreated());
          } catch (ParseException e) {
            // If the version's date text does not match DATE_FORMAT, the component's own creation
            // time is used instead.
            profileCreationTime = versionComp.getCreatedTime();
          }
          String profileName = versionComp.getDisplayName();

          // An unmapped mode yields null here. For example, THIN_PROVISIONING gives PROFILE_SNAP
          // and DNFS gives PROFILE_RMAN_IMAGE.
          BackupData.BACKUP_TYPE backupType = dataContModeEnumMap.get(profileType);
          backup =
              new ProfileBackup(strReprUrn, profileOwner, profileCreationTime, profileName, backupType,
                                giObject);

          lbackupDateList.add(profileCreationTime);

          lbackups.add(backup);

        }

        // Only the date list is sorted, so a date's index no longer points to the matching entry
        // in lbackups.
        Collections.sort(lbackupDateList);
        configDataBean.setBackupDateList(lbackupDateList);
        configDataBean.setBackups(lbackups);
        // containsVersions becomes true only if at least one version passed the position filter.
        if (configDataBean.backups != null && configDataBean.backups.size() > 0) {
          configDataBean.setContainsVersions(true);
        }
      } finally {
        if (ctxSet) {
          swlibManager.removeProvisionContext();
        }
      }
    }

    /**
     * These accessors touch only the operation's own lists. getProfileBackups sets the same fields
     * directly and copies them into the bean.
     */
    public void setBackups(List<BackupData> lbackups) {
      this.lbackups = lbackups;
    }

    public List<BackupData> getBackups() {
      return lbackups;
    }

    public void setBackupDateList(List<Date> lbackupDateList) {
      this.lbackupDateList = lbackupDateList;
    }

    public List<Date> getBackupDateList() {
      return lbackupDateList;
    }
  }
}
