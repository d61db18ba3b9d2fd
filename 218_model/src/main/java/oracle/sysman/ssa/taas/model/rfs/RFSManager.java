package oracle.sysman.ssa.taas.model.rfs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * RFSManager is responsible for validating the input ResultFileSystem Objects for business rules,
 * handling database related exceptions and delegation to DAO objects.
 */
public class RFSManager
{
  /**
   * Logger for class RFSManager 
   */
  private static final Logger _logger = Logger.getLogger(RFSManager.class);

  /**
   * Created eagerly when the class loads; the manager holds no state of its own.
   */
  private static RFSManager _instance = new RFSManager();

  /**
   * Hide default constructor
  */
  private RFSManager()
  {

  }

  /**
   * Get the singleton instance of RFSManager
   * 
  * @return Instance of RFSManager
  */
  public static RFSManager getInstance()
  {
    return _instance;
  }

  /**
   * Checks if values of property are provided or it has null value
   * 
   * @param obj
   *          Property value
   * @return true for null or empty values
   */
  private boolean isNullOrEmpty(Object obj)
  {
    if (obj == null)
    {
      return true;
    }
    else if (obj instanceof String)
    {
      return ((String) obj).trim().length() == 0;
    }
    else
    {
      return false;
    }
  }

  /**
   * Checks if the properties of Result file system object are valid or not. These properties
   * are used when creating result file system or reporting changes in existing property
   * 
   * @param rfs
   *          Result File System object
   * @throws ResultFileSystemException
   */
  private void getMissingPropsForAddUpdateAndReport(ResultFileSystem rfs) throws ResultFileSystemException
  {
    List<Object> missingProperties = new ArrayList<Object>();
    if (isNullOrEmpty(rfs.getName()))
    {
      missingProperties.add(ResultFileSystem.RFS_PROP_NAME);
    }
    if (isNullOrEmpty(rfs.getExportPath()))
    {
      missingProperties.add(ResultFileSystem.RFS_PROP_EXPORT_PATH);
    }

    if (missingProperties.size() > 0)
    {
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_REQ_PROPS_NOT_SPECIFIED,
          missingProperties.toArray(),
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_REQ_PROPS_NOT_SPECIFIED));
    }
  }

  
  /**
   * Check whether TAAS DB context is set. All requests are serviced through the context.
   * 
   * @throws ResultFileSystemException
   */
  private void checkContext() throws ResultFileSystemException
  {
    if (TaasContext.getContext() == null)
    {
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_CONTEXT_NOT_SET, null,
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_CONTEXT_NOT_SET));
    }
  }
  
  /**
   * Creates a new Result fie system entry in database
   * 
   * @param rfs
   *          inputResultFile system object
   * @return the Result file system Id that will be used for the ResultFile system Object
   * @throws ResultFileSystemException
   */
  public int createResultFileSystem(ResultFileSystem rfs) throws ResultFileSystemException
  {
    try
    {
      // Runs before any validation, so a missing context is reported ahead of missing properties.
      checkContext();
      // Validate the result file system object
      getMissingPropsForAddUpdateAndReport(rfs);
      // Set the owner property from the TaasContext. DBms will set the Id and guid
      rfs.setOwner(TaasContext.getEMUser());
      // Delegate to the backend
      return RFSDao.insertRFS(rfs);
    }
    catch (SQLException sqle)
    {
      RFSManager._logger.severe(ResultFileSystemException.nonLocalizedMessages
          .get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_GENERIC_EXCEPTION, null,
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
    }
    catch (ResultFileSystemException rfsE)
    {
      // Validation errors are logged here and then rethrown unchanged.
      RFSManager._logger.severe(rfsE.getMessage(), rfsE);
      throw rfsE;
    }
  }

  /**
   * Get the result file system details for the given id
   * 
   * @param rfsId
   *          Id of the result file system
   * @return the Result file system model object
   * @throws ResultFileSystemException
   */
  public ResultFileSystem getResultFileSystem(int rfsId) throws ResultFileSystemException
  {
    try
    {
      checkContext();
      // Delegate to the backend
      ResultFileSystem rtnObj = RFSDao.getRFS(rfsId);
      // A missing row becomes ERROR_OBJ_NOT_FOUND with the id as its message parameter, not a null
      // return.
      if (rtnObj == null)
      {
        throw new ResultFileSystemException(ResultFileSystemException.ERROR_OBJ_NOT_FOUND,
            new Object[] { rfsId }, ResultFileSystemException.nonLocalizedMessages
                .get(ResultFileSystemException.ERROR_OBJ_NOT_FOUND));
      }
      return rtnObj;
    }
    catch (SQLException sqle)
    {
      RFSManager._logger.severe(ResultFileSystemException.nonLocalizedMessages
          .get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_GENERIC_EXCEPTION, null,
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
    }
    catch (ResultFileSystemException rfsE)
    {
      RFSManager._logger.severe(rfsE.getMessage(), rfsE);
      throw rfsE;
    }
  }

  /**
   * Checks if the Result file system name is available
   * 
   * @param rfsName
   *          Name of the result file system
   * @return true if Result file system name is available
   * @throws ResultFileSystemException
   */
  public boolean isRFSNameAvailable(String rfsName) throws ResultFileSystemException
  {
    try
    {
      checkContext();
      return RFSDao.isRFSNameAvailable(rfsName);
    }
    catch (SQLException sqle)
    {
      RFSManager._logger.severe(ResultFileSystemException.nonLocalizedMessages
          .get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_GENERIC_EXCEPTION, null,
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
    }
    catch (ResultFileSystemException rfsE)
    {
      RFSManager._logger.severe(rfsE.getMessage(), rfsE);
      throw rfsE;
    }
  }

  /**
   * Gets a List of Result file systems for this context
   * 
   * @return resultFileSystem List of result file systems
   * @throws ResultFileSystemException
   */
  public List<ResultFileSystem> getAllResultFileSystems() throws ResultFileSystemException
  {
    try
    {
      checkContext();
      return RFSDao.getAllRFS();
    }
    catch (SQLException sqle)
    {
      RFSManager._logger.severe(ResultFileSystemException.nonLocalizedMessages
          .get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_GENERIC_EXCEPTION, null,
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
    }
    catch (ResultFileSystemException rfsE)
    {
      RFSManager._logger.severe(rfsE.getMessage(), rfsE);
      throw rfsE;
    }

  }

  /**
   * Updates an existing result file system.
   * 
   * @param rfs
   *          ResultFileSystem model object
   * @throws ResultFileSystemException
   */
  public void updateResultFileSystem(ResultFileSystem rfs) throws ResultFileSystemException
  {
    try
    {
      checkContext();
      //Validate the result file system object
      getMissingPropsForAddUpdateAndReport(rfs);
      //Delegate to the backend
       RFSDao.updateRFSDetails(rfs);
      
    }
    catch (SQLException sqle)
    {
      RFSManager._logger.severe(ResultFileSystemException.nonLocalizedMessages
          .get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_GENERIC_EXCEPTION, null,
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
    }
    catch (ResultFileSystemException rfsE)
    {
      RFSManager._logger.severe(rfsE.getMessage(), rfsE);
      throw rfsE;
    }
  }

  /**
   * Deletes a result file system
   * 
   * @param rfsId
   *          Id of the result file system
   * @throws ResultFileSystemException
   */
  public void deleteResultFileSystem(int rfsId) throws ResultFileSystemException
  {
    try
    {
      checkContext();
      // The referring-driver query can run up to three times here, once for each call.
      if ((getReferringTestDrivers(rfsId) != null) && getReferringTestDrivers(rfsId).size() > 0)
      {
        throw new ResultFileSystemException(ResultFileSystemException.ERROR_BEING_REFERRED,
            new Object[] { getReferringTestDrivers(rfsId) }, ResultFileSystemException.nonLocalizedMessages
                .get(ResultFileSystemException.ERROR_BEING_REFERRED));
      }
      //Delegate to the backend
       RFSDao.deleteRFS(rfsId);
    }
    catch (SQLException sqle)
    {
      RFSManager._logger.severe(ResultFileSystemException.nonLocalizedMessages
          .get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_GENERIC_EXCEPTION, null,
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
    }
    catch (ResultFileSystemException rfsE)
    {
      RFSManager._logger.severe(rfsE.getMessage(), rfsE);
      throw rfsE;
    }
  }

  /**
   * Returns the currently active test drivers using this result file system
   * 
   * @param rfsId
   *          Id of the result file system
   * @throws ResultFileSystemException
   */
  public List<String> getReferringTestDrivers(int rfsId) throws ResultFileSystemException
  {
    // Unlike the other public methods, this does not call checkContext.
    try
    {
      //Delegate to the backend
      return RFSDao.getReferringTestDrivers(rfsId);
    }
    catch (SQLException sqle)
    {
      RFSManager._logger.severe(ResultFileSystemException.nonLocalizedMessages
          .get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
      throw new ResultFileSystemException(ResultFileSystemException.ERROR_GENERIC_EXCEPTION, null,
          ResultFileSystemException.nonLocalizedMessages.get(ResultFileSystemException.ERROR_GENERIC_EXCEPTION), sqle);
    }
  }

}
