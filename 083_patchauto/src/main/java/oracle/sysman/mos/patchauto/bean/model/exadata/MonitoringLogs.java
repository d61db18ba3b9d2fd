/*
 * Gathers a selected target's log files into one list for a table and streams the selected one on
 * download. init takes the target GUID from the first key of the target-to-patches map. While an
 * operation is in progress it reads entries from a local register; otherwise it asks the
 * maintenance handler for logs once the log job has succeeded. Register entries are marked running
 * and are fetched from the target only when downloaded, while the rest point at files already on
 * disk. The map and the component and plan GUIDs must be set before init, which rebuilds the list
 * on each call.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.activation.MimetypesFileTypeMap;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.util.ExaSystemUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.patchauto.handlers.EmTargetMaintainenceHandler;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.FileDownloadManager;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

// LOG file Monitoring
public class MonitoringLogs {
  
  private Map<Target, List<Patch>> selectedTgtPatchMap;
  public void setSelectedTgtPatchMap(Map<Target, List<Patch>> selectedTgtPatchMap) {
    this.selectedTgtPatchMap = selectedTgtPatchMap;
  }
  public Map<Target, List<Patch>> getSelectedTgtPatchMap() {
    return selectedTgtPatchMap;
  }
  
  private List<LogFile> commonLogs;
  private String targetGuid;
  private String componentGuid;
  private String planGuid;
  public void init() {
    // Only the first key is used, and which key comes first depends on the map implementation. An
    // empty map leaves targetGuid at its earlier value.
    Iterator iterator = selectedTgtPatchMap.keySet().iterator();
    if (iterator.hasNext()) {
      Target tgt = (Target)iterator.next();
      targetGuid = tgt.getGUID();
    }
    
    // A new list is made on every init, so earlier entries are dropped; the early return below
    // leaves it empty.
    commonLogs = new ArrayList<LogFile>(3);

    if (ExaSystemUtil.isTargetOperationInProgress(getTargetGuid())) {
      // get the details from the local register..
      List<Map<String, String>> list = ExaSystemUtil.getTargetFileReg(targetGuid, selectedTgtPatchMap);
      if (list == null || list.isEmpty())
        return;
       for (Map<String, String> map : list) {
        // Each register row becomes a LogFile built from its map values; see the map constructor.
        commonLogs.add(new LogFile(map));
      } 
    }
    else {
      // get it from the service 
      EmTargetMaintainenceHandler emHandler = new EmTargetMaintainenceHandler();

      getLogs(emHandler, getTargetGuid(), getComponentGuid());
    }
  }

  /**
   * Fetches the target and component logs and adds them to the common log list.
   * @param emHandler
   * @param targetGuid
   * @param componentGuid
   */
  private void getLogs(EmTargetMaintainenceHandler emHandler, String targetGuid, String componentGuid) {
    Map<String, Map<File, String>> infoMap = null;
    try {
      // Logs are fetched only when the status is SUCCEEDED, in any case. Any other status, a null
      // status or an exception leaves infoMap null, and nothing is added.
      String jobStatus = ExaSystemUtil.getTargetLogsStatus(targetGuid, componentGuid);
      if (jobStatus != null && jobStatus.equalsIgnoreCase("SUCCEEDED"))
        infoMap = emHandler.getLogs(targetGuid, componentGuid);
    }
    catch (Exception e) {
      LOGGER.severe("Error while fetching logs", e);
    }

    new ArrayList<LogFile>(3);
    if (infoMap == null || infoMap.isEmpty())
      return;

    // Target entries are added first and flagged not common, so component entries naming the same
    // file are then skipped by containsLocation.
    if (infoMap.get(targetGuid) != null && !infoMap.get(targetGuid).isEmpty())
      commonLogs.addAll(parseFileMap(infoMap.get(targetGuid), false));

    // Component logs are added, flagged common, only when a component GUID is set and differs from
    // the target GUID, so the same map entry is not read twice.
    if (infoMap.get(componentGuid) != null && !infoMap.get(componentGuid).isEmpty() && componentGuid != null && !componentGuid.equalsIgnoreCase(targetGuid))
      commonLogs.addAll(parseFileMap(infoMap.get(componentGuid), true));
  }
  
  public String getTableSummary() {
    // Picks the empty-table text: the in-progress wording when the status is IN_PROGRESS in any
    // case, and the general wording otherwise, including when the status is null.
    String jobStatus = ExaSystemUtil.getTargetLogsStatus(targetGuid, componentGuid);
    if (jobStatus != null && jobStatus.equalsIgnoreCase("IN_PROGRESS"))
      return (ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.table.emptytext.log_inprogress", null));
    
    return (ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.table.emptytext", null));
  }

  private boolean containsLocation(File newFile) {
    for (LogFile file : commonLogs) {
      // File.equals compares path names, so the same file reached through a different path string,
      // such as relative versus absolute, counts as new.
      if (file != null && file.getFile() != null && file.getFile().equals(newFile))
        return true;
    }
    return false;
  }

  public static class LogFile {
    private File file;
    private String fileType;
    private String description;
    private boolean common;
    private boolean running; // true when the log file is not on disk yet and has to be fetched from the target on demand
    private String fileNameSearch; // used when running is true, to look up the file on the target
    
    public LogFile(File file, String description) throws Exception {
      this(file, description, false);
    }

    /**
     * Accepts only an existing regular file and otherwise throws IllegalArgumentException. The
     * content type is probed from the file system and is null when it cannot be determined.
     */
    public LogFile(File file, String description, boolean common) throws Exception {
      if (file == null || !file.isFile()) {
        throw new IllegalArgumentException("Log File doesn't exist or not a file !");
      }
      this.file = file;
      fileType = Files.probeContentType(Paths.get(file.getAbsolutePath()));
      this.description = description;
      this.common = common;
    }

    public LogFile(Map<String, String> map) {
      // Built from register values. The file need not exist locally, so this constructor has no
      // isFile check.
      file = new File(map.get("LOG_FILE_LOCATION"), map.get("LOG_FILE_NAME_DISPLAY"));
      MimetypesFileTypeMap tm = new MimetypesFileTypeMap();
      // The type is judged from the display name alone, for example by its extension.
      fileType = tm.getContentType(map.get("LOG_FILE_NAME_DISPLAY"));
      description = map.get("LOG_FILE_DESCRIPTION");
      // A TARGET value of "true", in any case, gives common false; any other value, or a missing
      // key, gives common true.
      common = !Boolean.parseBoolean(map.get("TARGET"));
      this.running = true;
      this.fileNameSearch = map.get("LOG_FILE_NAME_SEARCH");
    }

    public File getFile() {
      return file;
    }

    public String getFileType() {
      return fileType;
    }

    public String getDescription() {
      return description;
    }

    public boolean getCommon() {
      return common;
    }
  }

  /**
   * parse the map to build our own custom list APIs
   * @param files
   * @param isCommon
   * @return
   */
  private List<LogFile> parseFileMap(final Map<File, String> files, boolean isCommon) {
    List<LogFile> logs = new ArrayList<LogFile>(3);
    for (File file : files.keySet()) {
      try {
        // Skips files already in commonLogs. A file that fails the LogFile checks is logged and
        // skipped, so the rest are still added.
        if (!this.containsLocation(file))
          logs.add(new LogFile(file, files.get(file), isCommon));
      }
      catch (Exception e) {
        LOGGER.severe("Error while processing log", e);
      }
    }
    return logs;
  }

  /**
   * Download callback that writes the selected log to out. When nothing is selected or the lookup
   * throws, nothing is written.
   */
  public void commonFile(FacesContext context, OutputStream out) throws IOException {
    FileDownloadManager fileDownloadManager = new FileDownloadManager();

    File file = null;
    try {
      file = getSelectedCommonFile();
    }
    catch (Exception ex) {
      LOGGER.severe("Error while getSelectedCommonFile log", ex);
    }
    if (file == null) {
      return;
    }
    fileDownloadManager.getFile(context, out, file);
  }

  private static final Logger LOGGER = Logger.getLogger(MonitoringLogs.class);

  public void setCommonLogs(List<LogFile> commonLogs) {
    this.commonLogs = commonLogs;
  }

  public List<LogFile> getCommonLogs() {
    return commonLogs;
  }

  public void setTargetGuid(String targetGuid) {
    this.targetGuid = targetGuid;
  }

  public String getTargetGuid() {
    return targetGuid;
  }

  public void setComponentGuid(String componentGuid) {
    this.componentGuid = componentGuid;
  }

  public String getComponentGuid() {
    return componentGuid;
  }

  public void setPlanGuid(String planGuid) {
    this.planGuid = planGuid;
  }

  public String getPlanGuid() {
    return planGuid;
  }
  private RichTable commonLogsTable;

  public void setCommonLogsTable(RichTable commonLogsTable) {
    this.commonLogsTable = commonLogsTable;
  }

  public RichTable getCommonLogsTable() {
    return commonLogsTable;
  }

  private LogFile getSelectedCommonLogFile() {
    RichTable table = getCommonLogsTable();
    if (table == null || table.getSelectedRowKeys() == null || table.getSelectedRowKeys().isEmpty()) {
      return null;
    }
    return (LogFile)table.getSelectedRowData();
  }

  private File getSelectedCommonFile() {
    LogFile log = getSelectedCommonLogFile();
    if (log != null) {
      // Files already on disk are returned directly. Running entries are fetched from the target
      // using the stored search name and the directory of the register's file path.
      if ( !log.running)
        return log.getFile();
      else { // if running, we need to go back to target to get the file.. Ask logService for the same.
        EmTargetMaintainenceHandler tgtHandler = new EmTargetMaintainenceHandler();
        // Depends on targetGuid and planGuid being set before download.
        return (tgtHandler.getLogFileOnDemand(ExaSystemUtil.getTargetObject(getTargetGuid()), getPlanGuid(), log.fileNameSearch, log.getFile().getParent()));
      }
    } else
      return null;
  }

  /**
   * Kept as a string, with an initial value of "false".
   */
  private String logAvailabilityStatus = "false";
  public void setLogAvailabilityStatus(String logAvailabilityStatus) {
    this.logAvailabilityStatus = logAvailabilityStatus;
  }

  public String getLogAvailabilityStatus() {
    return logAvailabilityStatus;
  }
  private String targetStatus;

  public void setTargetStatus(String targetStatus) {
    this.targetStatus = targetStatus;
  }

  public String getTargetStatus() {
    return targetStatus;
  }

}
