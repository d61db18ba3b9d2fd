/*
 * Base for Data Guard configuration handlers. It holds the database connection, locale, request
 * URI info, target name and target type, and declares the read and role-change operations each
 * subclass answers. The constructor stores only the connection, locale and URI info. Target name
 * and type stay null until the setters are called. DGConfigService.initConfig reads getConfigType
 * on a newly created config to decide whether to return it or fail with the not-supported error.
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

public abstract class Config
{
  // Config Enum
  public static enum ConfigType  {
    /**
     * Default value of configType; any subclass that never assigns that field reports NONE.
     */
    NONE,
    CDBDG,
    /**
     * The only type initConfig hands back to its callers.
     */
    PDBDG
  }
  /*
   *  Member variables
   */
  ConfigType configType = ConfigType.NONE;
  /**
   * Package-private like the other fields, so subclasses in this package read them directly.
   * Nothing in this class closes the connection.
   */
  OracleConnection oconn;
  Locale locale;
  UriInfo uriInfo;
  FilterHandler  m_filter;
  String targetName;
  String targetType;
  
  public String getTargetType()
  {
    return targetType;
  }
  
  /**
   * Constructor
   * 
   * @param oconn
   * @param locale
   * @param uriInfo
   */
  public Config(OracleConnection oconn, Locale locale, UriInfo uriInfo)
  {
     this.locale = locale;
     this.oconn = oconn;
     this.uriInfo = uriInfo;
  }
  
  public ConfigType getConfigType()
  {
    return configType;
  }
  
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }
  
  public String getTargetName()
  {
    return targetName;
  }
  
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public abstract DataGuard getDataGuardSummary() throws SQLException,
                                                         NotFoundException,
                                                         NotAuthenticatedException,
                                                         HaDGException;

  public abstract DGMember getDatabase(String connIden) throws SQLException,
                                                           NotFoundException,
                                                           NotAuthenticatedException,
                                                           HaDGException;

  public abstract DGCollection<DGMember> getDatabases() throws SQLException,
                                                              NotFoundException,
                                                              NotAuthenticatedException,
                                                              HaDGException;

  /**
   * switchover and failover declare NotAuthenticatedException but not SQLException, while remove
   * and setApply declare SQLException. By Java rules, implementations may throw only the checked
   * exceptions listed here.
   */
  public abstract String switchover(String databaseId, Schedule schedule)
                                     throws HaDGException, IllegalArgumentException,
                                     NotAuthenticatedException;

  public abstract String failover(String databaseId, boolean immediate, Schedule schedule)
                                   throws HaDGException, IllegalArgumentException,
                                   NotAuthenticatedException;

  public abstract void remove(String databaseId, int preserveDestination)
                               throws HaDGException, IllegalArgumentException, SQLException;  
  public abstract void setApply(String databaseId, boolean apply)
                                 throws HaDGException,
                                 IllegalArgumentException, SQLException;

}
