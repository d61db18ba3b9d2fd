/*
 * Page model for backing up, restoring and deleting backups of one database target, keeping the
 * counts and button states that a page reads. initialize runs from initializeData, or from
 * getBackUpList when the list is empty. It opens a connection to the target database, reads
 * BACKUP_LOCATION and BACKUP_COUNT as target properties, loads the full RMAN backups when backups
 * are allowed, and then sets the three button flags. startFullBackup, startFullRestore and
 * deleteBackup check the Oracle home, the backup count and the selected backup, then submit jobs
 * through the SSADbOperation and return their job IDs. targetName, targetType and dbOperation must
 * be set before initialization.
 */
package oracle.sysman.ssa.dbaas.model.home.dnfs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbRMANDataBean;
import oracle.sysman.ssa.dbaas.model.home.dnfs.exception.CloneDbBackupRestoreException;
import oracle.sysman.ssa.dbaas.model.home.dnfs.exception.MaximumNoOfBackupsExhausted;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;

/*
 * 1. Provide access to metadata properties 
 * 2. Submit backup, restore and delete backup jobs 
 * 3. Easy access to remaining backup quota
 */
public class DNFSCloneBackupRestorePageModel extends EMObject {

  //Fields
  private String           targetName;

  private String           targetType;
  private SSADbOperation   dbOperation;
  /**
   * Backups read from the target database; the list stays null until fetchBackupListFromDb
   * succeeds, and deleteBackup shrinks it.
   */
  private List<SSADbRMANDataBean> backUpList = null;
                                                                                               
  /**
   * Backup that restore and delete act on; it is set to the first list entry after each fetch, or
   * chosen through setSelectedBackupItem.
   */
  private SSADbRMANDataBean selectedBackupItem;


  private Connection       targetDbConnection;

  private String           backupLocation;
  /**
   * Upper bound taken from BACKUP_COUNT; it is 0 until a count is parsed, which keeps the backup
   * button off.
   */
  private int              maxNoOfBackups;
  /**
   * Kept in step locally: startFullBackup raises it on submission and deleteBackup resets it from
   * the list size, rather than reading it again from the database.
   */
  private int              toatlNoOfExistingBackups;
  private Logger           logger                   = Logger.getLogger
                                                        (DNFSCloneBackupRestorePageModel.class);
  private boolean          backupsAllowed;
  /**
   * These are plain state for the page; only initialize, startFullBackup and the setters change
   * them.
   */
  private boolean          enableBackupButton;
  private boolean          enableRestoreButton;
  private boolean          enableDeleteBackupButton;

  /**
   * Initializes after database and bean is created
   */
  private void initialize()
  {
    // The order matters because the backup list is read over targetDbConnection, and the metadata
    // step decides whether that read happens at all.
    initializeTargetDBConn();
    fetchBackupMetaData();
    if (isBackupsAllowed())
    {
      fetchBackupListFromDb();
    }
    // Restore and delete need at least one backup to act on.
    if (toatlNoOfExistingBackups > 0)
    {
      setEnableRestoreButton(true);
      setEnableDeleteBackupButton(true);
    }
    else{
      setEnableRestoreButton(false);
      setEnableDeleteBackupButton(false);
    }

    // For example, BACKUP_COUNT 3 with two backups gives 2 < 3, so backup stays on; with no
    // BACKUP_COUNT the limit is 0, and 0 < 0 turns it off.
    if (toatlNoOfExistingBackups < maxNoOfBackups)
    {
      setEnableBackupButton(true);
    }
    else
    {
      setEnableBackupButton(false);
    }
  }

  /**
   *  Fetches the metadata from database
   */
  private void fetchBackupMetaData()
  {
    try
    {
    // backupLocation is kept for startFullBackup, which passes it to scheduleFullBackUp.
    backupLocation = SsaDbaasCommonUtil.
        getTargetScalarProperty(getConnection(), targetName, targetType, 
            "BACKUP_LOCATION");
    // Both properties are read over the connection from getConnection(), not over the target
    // database connection.
    String maxBackups  = SsaDbaasCommonUtil.
        getTargetScalarProperty(getConnection(), targetName, targetType, 
            "BACKUP_COUNT");
    
    // Backups count as allowed only when both values are present and the parsed count is positive;
    // a non-numeric count throws NumberFormatException, which this method does not catch.
    if (maxBackups == null || maxBackups.isEmpty() ||
        backupLocation == null || backupLocation.isEmpty())
    {
      setBackupsAllowed(false);
    }else{
      maxNoOfBackups = Integer.parseInt(maxBackups);
      if (maxNoOfBackups > 0)
      {
        setBackupsAllowed(true);
      }
    }
    }catch (SQLException e){
      logger.severe("Unable to fetch backup metadata", e);
    }
  }


  private void initializeTargetDBConn()
  { 
    try
    {          
      // A rac_database target gets a database-level connection and any other type gets an instance
      // connection; each failure, including a null targetType, is only logged and leaves
      // targetDbConnection unchanged.
      if (targetType.equals("rac_database"))
      {
        targetDbConnection = getDbOperation().getDatabaseConnection();
      }else{
        targetDbConnection = getDbOperation().getDatabaseInstanceConnection();
      }
    }
    catch (SQLException e)
    {
      logger.severe("Unable to get target db connection", e);
    }
    catch (MissingCredentialException e)
    {
      logger.severe("Unable to get target db connection", e);
    }
    catch (EMCredentialException e)
    {
      logger.severe("Unable to get target db connection", e);
    }
    catch (Exception e)
    {
      logger.severe("Unable to get target db connection", e);
    }    
  }

  private void fetchBackupListFromDb()
  {
    try
    {
    // A null result leaves the count and the selection as they were, while a non-empty list
    // selects its first entry by default.
    backUpList = getDbOperation().getRmanFullBackupData
        (targetDbConnection);
    if (backUpList != null)
    {  
      toatlNoOfExistingBackups = backUpList.size();
      if (toatlNoOfExistingBackups > 0)
      {
        selectedBackupItem = backUpList.get(0);
      }
    }
    }
    catch (SQLException e)
    {
      // As in the connection step, failures are logged and swallowed, so the page still
      // initializes with whatever counts it already had.
      logger.severe("Unable to find backup details from target db", e);
    }
    catch (MissingCredentialException e)
    {
      logger.severe("Unable to find backup details from target db", e);
    }
    catch (EMCredentialException e)
    {
      logger.severe("Unable to find backup details from target db", e);
    }
    catch (Exception e)
    {
      logger.severe("Unable to find backup details from target db", e);
    }
  }

  public void setBackupLocation(String backupLocation)
  {
    this.backupLocation = backupLocation;
  }

  public String getBackupLocation()
  {
    return backupLocation;
  }

  public void setMaxNoOfBackups(int maxNoOfBackups)
  {
    this.maxNoOfBackups = maxNoOfBackups;
  }

  public int getMaxNoOfBackups()
  {
    return maxNoOfBackups;
  }

  public void setToatlNoOfExistingBackups(int toatlNoOfExistingBackups)
  {
    this.toatlNoOfExistingBackups = toatlNoOfExistingBackups;
  }

  public int getToatlNoOfExistingBackups()
  {
    return toatlNoOfExistingBackups;
  }

  public void setBackupsAllowed(boolean backupsAllowed)
  {
    this.backupsAllowed = backupsAllowed;
  }

  public boolean isBackupsAllowed()
  {
    return backupsAllowed;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  @Override
  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  @Override
  public String getTargetType()
  {
    return targetType;
  }

  public void setDbOperation(SSADbOperation dbOperation)
  {
    this.dbOperation = dbOperation;
  }

  public SSADbOperation getDbOperation()
  {
    return dbOperation;
  }

  public void setBackUpList(List<SSADbRMANDataBean> backUpList)
  {
    this.backUpList = backUpList;
  }

  public List<SSADbRMANDataBean> getBackUpList()
  {
    // An empty or missing list reruns all of initialize, including a new connection and metadata
    // read, on every call until backups are found.
    if (backUpList == null || backUpList.size() == 0)
    {
      initialize();
    }
    return backUpList;
  }

  public void setEnableBackupButton(boolean enableBackupButton)
  {
    this.enableBackupButton = enableBackupButton;
  }

  public boolean isEnableBackupButton()
  {
    return enableBackupButton;
  }

  public void setEnableRestoreButton(boolean enableRestoreButton)
  {
    this.enableRestoreButton = enableRestoreButton;
  }

  public boolean isEnableRestoreButton()
  {
    return enableRestoreButton;
  }

  public void setEnableDeleteBackupButton(boolean enableDeleteBackupButton)
  {
    this.enableDeleteBackupButton = enableDeleteBackupButton;
  }

  public boolean isEnableDeleteBackupButton()
  {
    return enableDeleteBackupButton;
  }

  @Override
  public void initializeData()
  {
    super.initializeData();
    initialize();
  }

  /**
   * Submits the backup
   * @return jobId - Id for the submitted job
   * @throws MaximumNoOfBackupsExhausted
   * @throws CloneDbBackupRestoreException
   */
  public String startFullBackup() throws MaximumNoOfBackupsExhausted, CloneDbBackupRestoreException
  {
    String backUpJobGuid = null;
    // The Oracle home check comes first, so a missing home is reported even when the limit has
    // also been reached.
    if (!getDbOperation().isOracleHomeAvailable())
        {
          logger.severe("Could not submit backup due to Oracle home is not available");
          throw new CloneDbBackupRestoreException("Could not submit backup due to Oracle home is not available");    
        } 
    if (toatlNoOfExistingBackups < maxNoOfBackups)
    {
      try
      {
        Schedule schedule = null;
        backUpJobGuid = 
            getDbOperation().scheduleFullBackUp(schedule, backupLocation);
        // The count goes up as soon as the job is submitted, before the backup exists; with a
        // limit of 3 and two backups, submission makes it 3, and 3 < 3 turns the backup button
        // off, so a further call throws MaximumNoOfBackupsExhausted.
        toatlNoOfExistingBackups++;
        setEnableBackupButton(toatlNoOfExistingBackups < maxNoOfBackups);
      }catch(Exception e)
      {
        logger.severe("Could not submit backup due to " +e.getMessage(), e);
        // Any scheduling failure is logged and rethrown as CloneDbBackupRestoreException, carrying
        // only the message and not the cause.
        throw new CloneDbBackupRestoreException("Could not submit backup due to" + 
                                                e.getMessage());
      }
    }
    else{
      throw new MaximumNoOfBackupsExhausted("User already has exhausted maximum " +
                                            "no of backups");
    }
    return backUpJobGuid;
  }


  /**
   * Submits a restore job
   * @return jobId
   * @throws CloneDbBackupRestoreException
   */
  public String startFullRestore() throws CloneDbBackupRestoreException
  {
    logger.fine("Initiating restore");
    String restoreJobGuid  = null;
    // The checks run in order: Oracle home, at least one backup, a selected backup, then its tag;
    // the first that fails is logged and thrown as CloneDbBackupRestoreException.
    if (getDbOperation().isOracleHomeAvailable())
    {
      if (toatlNoOfExistingBackups > 0)
      {
        if (selectedBackupItem != null)
        {
          selectedBackupItem.getCompletionDate();
          String tag = selectedBackupItem.getTag();
          if (tag != null)
          {
            try
            {
              // The restore is identified only by the selected backup's tag.
              restoreJobGuid = getDbOperation().restoreFullDatabase(tag);
            }
            catch (Exception e)
            {
              logger.severe("Can not submit restore due to " +e.getMessage(), e);
              throw new CloneDbBackupRestoreException("Can not submit restore due to " +
                                                      e.getMessage());
            }
          }
          else
          {
            logger.severe("Can not determine restore tag from the selected backup set");
            throw new CloneDbBackupRestoreException("Can not determine restore tag from the " +
                                      "selected backup set");
          }
        }
        else
        {
          logger.severe("No backup set selected to restore");
          throw new CloneDbBackupRestoreException("No backup set selected to restore");               
        }
      } 
      else{
        logger.severe("No backups exist to start restore");
        throw new CloneDbBackupRestoreException("No backups exist to start restore");               
      }     
    }else{
      logger.severe("Can not subit restore Oracle home is not available");
      throw new CloneDbBackupRestoreException("Can not subit restore Oracle " +
                                              "home is not available");               
    }
    return restoreJobGuid;
  }

  /**
   * Deletes the selected backup
   * @return jobId
   * @throws CloneDbBackupRestoreException
   */
  public String deleteBackup() throws CloneDbBackupRestoreException
  {
    logger.fine("Initiating deleteBackups");
    String deleteBackupJobGuid  = null;
    
    // Runs the same checks as startFullRestore: Oracle home, existing backups, a selection and its
    // tag, each failing with CloneDbBackupRestoreException.
    if (getDbOperation().isOracleHomeAvailable())
    {  
    
      if (toatlNoOfExistingBackups > 0)
      {
        if (selectedBackupItem != null)
        {
          String tag = selectedBackupItem.getTag();
          if (tag != null)
          {
            try
            {
              Schedule schedule = null;
              deleteBackupJobGuid = 
                  getDbOperation().scheduleDeleteBackUp(schedule, tag);
            }
            catch (Exception e)
            {
              logger.severe("Can not submit restore due to " +e.getMessage(), e);
              throw new CloneDbBackupRestoreException("Can not submit restore due to " +
                                                      e.getMessage());
            }
            // The entry leaves the local list and the count drops only once the delete job has
            // been submitted.
            backUpList.remove(selectedBackupItem);
            // The count is taken again from the list size rather than decremented, so three
            // entries become two.
            toatlNoOfExistingBackups = backUpList.size();
          }
          else
          {
            logger.severe("Can not determine restore time from the selected backup set");
            throw new CloneDbBackupRestoreException("Can not determine restore time from the " +
                                      "selected backup set");
          }
        }
        else
        {
          logger.severe("No backup set selected to restore");
          throw new CloneDbBackupRestoreException("No backup set selected to restore");               
        }
      } 
      else{
        logger.severe("No backups exist to start restore");
        throw new CloneDbBackupRestoreException("No backups exist to start restore");               
      }     
    }else
    {
      logger.severe("Can not subit restore Oracle home is not available");
      throw new CloneDbBackupRestoreException("Can not subit restore Oracle " +
                                              "home is not available");               
    }
    return deleteBackupJobGuid;
  }

  /**
   * The key is an index into backUpList; the list must already be loaded and the key must be
   * non-null and within 0 to size-1, or the call throws.
   */
  public void setSelectedBackupItem(Integer selectedItemKey)
  {
    this.selectedBackupItem = backUpList.get(selectedItemKey);
  }

  /**
   * Sets the item directly; restore and delete need only its tag to be non-null.
   */
  public void setSelectedBackupItem(SSADbRMANDataBean selectedBackupItem)
  {
    this.selectedBackupItem = selectedBackupItem;
  }

  public SSADbRMANDataBean getSelectedBackupItem()
  {
    return selectedBackupItem;
  }
}
