package oracle.sysman.ssa.dbaas.model.common.pool.beans;

import java.sql.SQLException;
import java.util.Collection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;

/**
 * Pool member row for a database target. CPU and memory are filled from repository queries when
 * the bean is built, except for oracle_home targets.
 */
public class DatabaseTargetBean 
{
  private String  name = null;
  private String  type = null;
  private String  guid = null;
  private String  host = null;
  private String  location = null;
  private String description = null;
  private int     cpu;
  private boolean caged = false;
  private boolean selected;
  private float   memory;

  private static final Logger logger = Logger.getLogger(DatabaseTargetBean.class);
  
  /**
   * Database Target Bean having basic information name, type, guid, hostname.<br>
   * Other characteristics such as CPU, Memory is calculated based on target type
   * @param name - Target Name
   * @param type - Target Type
   * @param guid - Target Guid
   * @param host - Host on which target is running
   */
  public DatabaseTargetBean(String name, String type, String guid, String host)
  {
    this.name = name;
    this.type = type;
    this.guid = guid;
    this.host = host;
    //decide calculation/population of characteristics based on target type
    if( type.equals("oracle_home"))
      return;
    
    calculateCharacteristics();
  }

  /**
   * Calculate characteristics of Target such as CPU and Memory
   * 
   */
  private void calculateCharacteristics() 
  {
    /*
     * Get CPU value of the database; fall back to the host CPU count when it is not caged.
     */
    try
    {
        
      cpu = DatabasePoolFactory.instance().getCPUForDb(
        EMExecutionContext.getExecutionContext().getConnection(), guid);      
    }
    catch (SQLException e) 
    {
      logger.severe("Exception while fetching CPU for " + guid + ". " + e.getMessage(), e);
    }
    
    try
    {
      // A non-zero database CPU marks the target as caged. Zero means the host CPU count is used
      // instead, and getCpu then shows it with a trailing "*".
      if( cpu != 0)
      {
        caged = true;
      }
      else
      {
        cpu = DatabasePoolFactory.instance().getCPUForHost(
          EMExecutionContext.getExecutionContext().getConnection(), host);      
      }
    }
    
    catch (SQLException e) 
    {
      logger.severe("Exception while fetching CPU for " + host+ ". " + e.getMessage(), e);
    }

    /*
     * Get Memory value
     */
    try
    {
      int mem = DatabasePoolFactory.instance().getMemoryForDb(
        EMExecutionContext.getExecutionContext().getConnection(), guid);
      // Divides by 10.24, rounds, then divides by 100, which gives mem/1024 rounded to two
      // decimals. For example 3000 becomes 292.97. A value of zero or less leaves memory at 0.
      if( mem > 0)
        memory = Math.round(mem/(1024/100f));
      memory = memory / 100f;
    }
    catch (SQLException e) 
    {
      logger.severe("Exception while fetching CPU for " + host+ ". " + e.getMessage(), e);
    }

  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

  public String getCpu()
  {
    return caged ? String.valueOf(cpu) : (cpu + "*");  
  }

  public int getCpuVal()
  {
    return cpu;
  }

  public float getMemory()
  {
    return memory;
  }
  
  /**
   * Returns true only if a connection opens with credRef. An empty targetType falls back to this
   * target's own type.
   */
  public boolean validateDatabaseCredential(
    EMCredentialReference credRef,
    String                targetType)
  {
    if(credRef == null)
    {
      return false;
    }
    RemoteDatabaseConnection remoteConn = new RemoteDatabaseConnectionImpl(
      this.name,
      (SsaCommonUtil.isNullOrEmpty(targetType))?this.type:targetType,
      credRef);
    try 
    {
      remoteConn.createConnection();
      return true;
    } 
    // All the other exceptions can be thrown because of the wrong credential too. So the following exceptions
    // are just logged for debugging purpose
    catch (EMCredentialException e) 
    {
      logger.severe("EM Credential Exception", new Object[]{e.getMessage()});
      return false;
    } 
    catch (TargetException e) 
    {
      logger.severe("TargetException", new Object[]{e.getMessage()});
      return false;
    } 
    catch (SQLException e) 
    {
      logger.severe("SQL Exception", new Object[]{e.getMessage()});
      return false;
    }
  }

  public boolean validateHostCredential(EMCredentialReference credRef)
  {
    if (null == credRef)
    {
      return false;
    }
    
    return(SsaCommonUtil.testCredential(credRef, "host", this.host, null));
  }

  /**
   * Uses the first osm_instance target whose host matches this host, ignoring case. Returns false
   * when there is no credential, no ASM target, or the lookup fails.
   */
  public boolean validateASMCredential(EMCredentialReference credRef) throws Exception
  {
    // check if a valid credential is selected 
    if (null == credRef)
    {
      return false;
    }

    TargetInstance targetASMInstance = null;
    
    try
    {
      // Find the ASM target from the host
      Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType("osm_instance");
      if (null == tgtInstances || tgtInstances.size() == 0)
      {
        return false;
      }
      
      for (TargetInstance inst : tgtInstances)
      {
        // Throws NullPointerException if an instance reports a null host.
        if (inst.getHost().equalsIgnoreCase(this.host))
        {
          targetASMInstance = inst;
          break;
        }        
      }

      if (null != targetASMInstance)
      {
        // Test the credential against the ASM target found on the host
        return(SsaCommonUtil.testASMCredential(credRef, targetASMInstance.getType(), targetASMInstance.getName()));        
      }
    }
    catch (TargetException targetException)
    {
      logger.severe("Unable to retrieve ASM target for oracle home." + targetException.getMessage(), targetException);
      return false;
    }          

    return false;
  }

  public String getHost()
  {
    return host;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getGuid()
  {
    return guid;
  }

  public void setLocation(String location)
  {
    this.location = location;
  }

  public String getLocation()
  {
    return location;
  }

  public String getType()
  {
    return type;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public boolean isSelected()
  {
    return selected;
  }
}
