/*
 * Wraps a BackupDataType and derives path parts from it when constructed: the original path, its
 * file name and its directory, which also becomes the default destination path, plus its host as
 * the default destination host. Name, path and host getters read through to the wrapped object and
 * return "" when it is null, while the matching setters write into it. The derived fields are
 * taken once, so a later setPath or setHost does not refresh them.
 */
package oracle.sysman.ha.fabr.pojo.util;

import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupDataType;

/**
 * Class to hold backup data
 *
 */
public class HaFabrBackupData
{
  /**
   * These empty-string defaults stay in place when the constructor receives a null BackupDataType.
   */
  private String          _sourcePath = "";
  private String          _destPath = "";
  private String          _destHost = "";
  private String          _fileName = "";
  private String          _origPath = "";
  private BackupDataType  _backupDataType = null;
  /**
   * Set only by the three-argument constructor or the setters; null otherwise.
   */
  private String          _targetDisplayName;
  private String          _displayName;

  /**
   * Constructor
   * @param backup
   * @param targetDisplayName
   * @param displayName
   */
  public HaFabrBackupData(BackupDataType backup, String targetDisplayName, String displayName) 
  {
    initBackupData(backup);
    _targetDisplayName = targetDisplayName;
    _displayName = displayName;
  }

  /**
   * Constructor
   * @param backup
   */
  public HaFabrBackupData(BackupDataType backup) 
  {
    initBackupData(backup);
  }
  
  /**
   * Get the backup data type
   * @return Backup data type
   */
  public BackupDataType getBackupDataType() 
  {
    return _backupDataType;
  }
  
  public  String getDestPath() 
  {
    return _destPath;
  }
  
  public void setDestPath(String path) 
  {
    _destPath = path;
  }

  public  String getOrigPath() 
  {
    return _origPath;
  }
  
  public void setOrigPath(String path) 
  {
    _origPath = path;
  }

  public  String getSourcePath() 
  {
    return _sourcePath;
  }
  
  public void setSourcePath(String path) 
  {
    _sourcePath = path;
  }

  public  String getFileName() 
  {
    return _fileName;
  }
  
  public void setFileName(String name) 
  {
    _fileName = name;
  }
  
  public  String getDestHost() 
  {
    return _destHost;
  }
  
  public void setHost(String host) 
  {
    // Changes the wrapped object's host, not _destHost; setDestHost changes the destination.
    _backupDataType.setHost(host);
  }

  public String getPath() 
  {
    if(_backupDataType != null) 
    {
      return _backupDataType.getPath();
    }else{
      return "";
    }
  }
  
  public void setPath(String path) 
  {
    _backupDataType.setPath(path);
  }

  public String getHost() 
  {
    if(_backupDataType != null) 
    {
      return _backupDataType.getHost();
    }else{
      return "";
    }
  }

  public String getName() 
  {
    if(_backupDataType != null) 
    {
      return _backupDataType.getName();
    }else{
      return "";
    }
  }
  
  public void setName(String name) 
  {
    _backupDataType.setName(name);
  }
  

  // setter method used when there is a dest
  public void setDestHost(String host) 
  {
    _destHost = host;
  }

  public String getTargetDisplayName() {
    return _targetDisplayName;
  }

  public void setTargetDisplayName(String targetDisplayName) {
    _targetDisplayName = targetDisplayName;
  }
  public String getDisplayName() {
    return _displayName;
  }

  public void setDisplayName(String displayName) {
    _displayName = displayName;
  }

  /**
   * Initialize the backup data
   * @param backup
   */
  private void initBackupData(BackupDataType backup)
  {
    _backupDataType = backup;
    if(backup != null)
    {
      // Example: path "/u01/backup/data.dbf" gives file name "data.dbf" and source and destination
      // path "/u01/backup".
      _origPath = backup.getPath();
      _fileName = FabrUtil.getFileNameFromPath (_origPath);
      _sourcePath = FabrUtil.getPathNameFromPath (_origPath);
      _destPath = getSourcePath();
      _destHost = backup.getHost();
    }
  }
}
