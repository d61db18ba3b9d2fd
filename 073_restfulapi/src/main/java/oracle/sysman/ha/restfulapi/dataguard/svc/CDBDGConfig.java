/*
 * Refuses every Data Guard operation for a container-database (CDB) level configuration, and none
 * of them touches the database. Each method throws HaDGException with the not-supported code and
 * message. Methods that take a database id check it first, so a null id gets an
 * IllegalArgumentException in place of that error. The connection, locale and URI info are only
 * handed to Config and never read here. DGConfigService.initConfig returns only PDBDG
 * configurations to its callers.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.sql.SQLException;
import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGCollection;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGMember;
import oracle.sysman.ha.restfulapi.dataguard.resource.DataGuard;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

/**
 * Has no fields of its own, so its only state is what the Config constructor stores.
 */
public class CDBDGConfig extends Config
{

  //constructor
  public CDBDGConfig(OracleConnection oconn, Locale locale, UriInfo uriInfo) {
    // Only stores the arguments through Config. Nothing is opened or validated, so a null
    // connection is accepted without error.
    super(oconn, locale,uriInfo);
  }

  /**
   * get DataGuard summary status
   * 
   * @return DataGuard Basic Model Object
   * 
   * @throws SQLException,
   *           NotFoundException , NotAuthenticatedException, HaDGException
   */
  @Override
  public DataGuard getDataGuardSummary() throws SQLException,
                                                   NotFoundException,
                                                   NotAuthenticatedException,
                                                   HaDGException
  {
    // Fails before any query runs. The SQLException, NotFoundException and
    // NotAuthenticatedException in the signature are never raised here.
    throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));           
  }

  /**
   * Get database details
   * 
   * @param databaseId
   * @return
   * @throws SQLException
   * @throws NotFoundException
   * @throws HaDGException
   */
  @Override
  public DGMember getDatabase(String databaseId)  throws SQLException,
                                                     NotFoundException,
                                                     NotAuthenticatedException,
                                                     HaDGException 
  {
    // This check runs before the not-supported error. A null id therefore produces the unchecked
    // java.lang.IllegalArgumentException, which a caller catching only HaDGException will not
    // catch.
    if (databaseId == null) {
      throw new IllegalArgumentException("Null database Id");
    }
   
    throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));           
  }

  /**
   * Takes no id, so unlike the id-based methods it goes straight to the not-supported error.
   */
  @Override
  public DGCollection<DGMember> getDatabases() throws SQLException, NotFoundException,
                                                  NotAuthenticatedException, HaDGException {

    throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));           

  }

  /**
   * switch over
   * 
   *  @param databaseid connect identifier
   * @return
   * @throws IllegalArgumentException
   * @throws HaDGException
   */
  @Override
  public String switchover(String databaseId, Schedule schedule) throws IllegalArgumentException,
                                                      HaDGException 
  {
    // The schedule is never read. Only a null databaseId changes which exception is thrown.
    if (databaseId == null) {
      throw new IllegalArgumentException("Null database Id");
    }
    throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));           
  }

  /**
   * Perform failover
   * 
   * @param databaseId
   * @param immediate
   * @return
   * @throws IllegalArgumentException
   * @throws HaDGException
   */
  @Override
  public String failover(String databaseId, boolean immediate, Schedule schedule)
                                                                              throws IllegalArgumentException,
                                                                              HaDGException
  {
    // Neither immediate nor schedule affects the outcome. A non-null id always ends in the
    // not-supported error.
    if (databaseId == null) {
      throw new IllegalArgumentException("Null database Id");
    }
    throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));           
  }

  /**
   * remove DG destination
   * 
   * @param databaseId
   * @param preserveDestination
   * @throws IllegalArgumentException
   * @throws HaDGException,
   */
  @Override
  public void remove(String databaseId, int preserveDestination)
                                                                                                                              throws IllegalArgumentException,
                                                                                                                              HaDGException,
                                                                                                                              SQLException
  {
    // Any preserveDestination value, including zero or a negative number, reaches the same error.
    if (databaseId == null) {
      throw new IllegalArgumentException("Null database Id");
    }
    throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));           
  }

  /**
   * Enable/Disable Redo Apply service
   * 
   * @param databaseId
   * @param apply
   * @throws HaDGException
   * @throws IllegalArgumentException
   * @throws SQLException
   */
  @Override
  public void setApply(String databaseId, boolean apply)
                                                                             throws HaDGException,
                                                                             IllegalArgumentException,
                                                                             SQLException
  {
    // true and false behave the same way, because the apply flag is never read.
    if (databaseId == null) {
      throw new IllegalArgumentException("Null database Id");
    }
    throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));           
  }

}
