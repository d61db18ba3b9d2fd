/*
 * A single shared instance provides the credential-type constants and a private routine. That
 * routine groups credential rows from a ResultSet into a map of parent beans keyed by target name,
 * each holding child credentials in its getCreds map. getCredentials builds its own map and reads
 * no rows.
 */
package oracle.sysman.pp.dn.ui.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.dn.ui.databeans.CredentialsDataBean;

public class CredentialsDAO
{
  /**
   * Created lazily by getInstance; the private constructor keeps other classes from making their
   * own.
   */
  private static CredentialsDAO instance =  null;
  /**
   * Compared with the CREDS_TYPE column to choose between host and database credentials.
   */
  public static final String CREDENTIALS_TYPE_HOST = "HostPassword";
  public static final String CREDENTIALS_TYPE_DB = "DBPassword";
  
  private CredentialsDAO()
  {
  }
  
  public static CredentialsDAO getInstance()
  {
    if(instance == null)
    {
      instance = new CredentialsDAO();
    }
    return instance;
  }
  
  // Always returns an empty credentials map.
  public Map getCredentials(PageInfo pageInfo)
  {
    System.out.println("CredentialsDAO.getCredentials : Method Entry");
    Map credsMap = new HashMap();

    System.out.println("Credentials Map Return = " + credsMap);
    System.out.println("CredentialsDAO.getCredentials : Method Exit");
    return credsMap;
  }
  
  /**
   * Adds a loaded credential set to the credentials map.
   * @param rs
   * @param credsMap
   */
  private void addCredentialsToMap(ResultSet rs, Map credsMap) throws SQLException
  {
    // A null result set or map adds nothing and raises no error.
    if((rs==null) || (credsMap==null))
      return;
    
    CredentialsDataBean cluster = null;
    CredentialsDataBean rac = null;
    CredentialsDataBean asm = null;
    CredentialsDataBean hostOfCluster = null;
    CredentialsDataBean hostOfRAC = null;
    CredentialsDataBean hostOfASM = null;
    CredentialsDataBean dbCreds = null;
    
    String targetName = rs.getString("TARGET_NAME");
    String targetType = rs.getString("TARGET_TYPE");
    String credsType = rs.getString("CREDS_TYPE");
    String userName = rs.getString("USERNAME");
    String passWd = rs.getString("PASSWORD");
    String host = rs.getString("HOST");
    
    // Null columns become "" and the others are trimmed, so the equals checks below cannot throw;
    // a row with no TARGET_NAME is filed under "".
    targetName =  targetName==null ? "" : targetName.trim();
    targetType =  targetType==null ? "" : targetType.trim();
    credsType =  credsType==null ? "" : credsType.trim();
    userName =  userName==null ? "" : userName.trim();
    passWd =  passWd==null ? "" : passWd.trim();
    host =  host==null ? "" : host.trim();
    
    // Add the Cluster creds to the map
    if (targetType.equals("cluster"))
    {
      // One parent bean per target name is created on the first row and reused by later rows; the
      // key is the name alone, so targets of different types with the same name share one bean.
      cluster = (CredentialsDataBean)credsMap.get(targetName);
      if (cluster==null)
      {
        cluster = new CredentialsDataBean();
        cluster.setCredsTarget(targetName);
        credsMap.put(targetName, cluster);
      }
      
      // Clusters record only host credentials; a row with any other type still creates the parent
      // bean but adds no child.
      if(credsType.equals(CredentialsDAO.CREDENTIALS_TYPE_HOST))
      {
        hostOfCluster = new CredentialsDataBean();
        hostOfCluster.setUsername(userName);
        hostOfCluster.setPassword(passWd);
        hostOfCluster.setCredsTarget(host);
        // Host credentials are keyed by HOST, so a second row for the same host replaces the
        // first.
        cluster.getCreds().put(host, hostOfCluster);
      }
    }
    
    // Add the RAC creds to the map
    else if (targetType.equals("rac_database"))
    {
      rac = (CredentialsDataBean)credsMap.get(targetName);
      if (rac==null)
      {
        rac = new CredentialsDataBean();
        rac.setCredsTarget(targetName);
        credsMap.put(targetName, rac);
      }
      
      if(credsType.equals(CredentialsDAO.CREDENTIALS_TYPE_HOST))
      {
        hostOfRAC = new CredentialsDataBean();
        hostOfRAC.setUsername(userName);
        hostOfRAC.setPassword(passWd);
        hostOfRAC.setCredsTarget(host);
        rac.getCreds().put(host, hostOfRAC);
      }
      
      else if(credsType.equals(CredentialsDAO.CREDENTIALS_TYPE_DB))
      {
        dbCreds = new CredentialsDataBean();
        dbCreds.setUsername(userName);
        dbCreds.setPassword(passWd);
        // Database credentials are keyed by username and get no credsTarget; a repeated username
        // replaces the earlier entry.
        rac.getCreds().put(userName, dbCreds);
      }
    }
    
    // Add ASM creds to map
    else if ((targetType.equals("osm_instance")))
    {
      // Same pattern for osm_instance; rows of any other target type are skipped.
      asm = (CredentialsDataBean)credsMap.get(targetName);
      if (asm==null)
      {
        asm = new CredentialsDataBean();
        asm.setCredsTarget(targetName);
        credsMap.put(targetName, asm);
      }
      
      if(credsType.equals(CredentialsDAO.CREDENTIALS_TYPE_HOST))
      {
        hostOfASM = new CredentialsDataBean();
        hostOfASM.setUsername(userName);
        hostOfASM.setPassword(passWd);
        hostOfASM.setCredsTarget(host);
        asm.getCreds().put(host, hostOfASM);
      }
      
      else if(credsType.equals(CredentialsDAO.CREDENTIALS_TYPE_DB))
      {
        dbCreds = new CredentialsDataBean();
        dbCreds.setUsername(userName);
        dbCreds.setPassword(passWd);
        asm.getCreds().put(userName, dbCreds);
      }
    }
    
  }
   
}
