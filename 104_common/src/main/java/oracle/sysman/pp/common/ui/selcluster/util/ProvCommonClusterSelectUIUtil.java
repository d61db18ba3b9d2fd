/*
 * Runs a cluster info utility on a remote host and turns its tagged text output into cluster, ASM,
 * database and instance beans for a cluster-selection UI, and also provides a single-select target
 * picker and repository lookups. The usual flow is that submitClusterInfoJob stages the utility
 * through the host's agent and runs it, returning Boolean.TRUE and the output. The caller passes
 * that output to getClustersMap, and getClusterHostsMap and getSelectedClusterName then read the
 * resulting map. Repository queries decide the host OS and Perl location and pick rac_database
 * GUIDs by version prefix. The only shared state is the static logger and the end-marker constant.
 */
package oracle.sysman.pp.common.ui.selcluster.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.patch.util.TargetsSql;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.DbProvisioningSwlibProvisionContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonASMDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;

import org.apache.log4j.Category;

public class ProvCommonClusterSelectUIUtil
{
  
  private static final Category LOGGER = Category.getInstance(ProvCommonClusterSelectUIUtil.class);
  /**
   * Two methods depend on this marker. getClustersMap uses it as the end bound of the ARU_ID
   * section, and submitClusterInfoJob reports success only when the marker appears in the output
   * at an index above 0.
   */
  private static final String END_FIND_CLUSTER_INFO = "End of Find Cluster Info Output";

  /**
   * The picker allows exactly one target of the given type, is preselected and searched on load,
   * and hides every other target type.
   */
  public static TargetSelectionUIBean getTargetSelectionUIBean(String targetType)
  {
    TargetSelectionUIBean tgtSelUIBean = new TargetSelectionUIBean();
    tgtSelUIBean.setAllowOnlySingleSelection(true);
    tgtSelUIBean.setPreSelectOn(true);
    tgtSelUIBean.setSearchOnLoad(true);
    tgtSelUIBean.setTargetTypes(new String[] { targetType });
    tgtSelUIBean.setShowAllTargetType(false);
    return tgtSelUIBean;
  }

  /**
   * Parses the output of the cluster info utility (HOST_NAME, IS_ASM, DB_SIDS,
   * CRS_INFO, ASM_INFO, DB_HOME_INFO and ARU_ID sections) into a map of
   * cluster name to cluster data bean.
   * @param output
   * @return
   */

  public static Map getClustersMap(String output)
  {

    // Null or empty output returns null rather than an empty map. getClusterHostsMap and
    // getSelectedClusterName dereference the map, so callers must check for null before calling
    // them.
    if (ProvCommonUtil.isNullOrEmpty(output))
    {
      return null;
    }
    HashMap clustersMap = new HashMap();
    // Each value is the text between "KEY=" and the name of the next section, so the sections must
    // appear in the order HOST_NAME, IS_ASM, DB_SIDS, CRS_INFO, ASM_INFO, DB_HOME_INFO, ARU_ID,
    // end marker. A missing key makes indexOf return -1, and substring then throws. Here the
    // offset 10 is the length of "HOST_NAME=".
    String refHostName = output.substring(output.indexOf("HOST_NAME=")+10, output.indexOf("IS_ASM"));
    // The domain is taken from the reference host, for example "n1.lab.dom" gives ".lab.dom". A
    // short reference name gives "", which leaves short node names unchanged below.
    String domainName = getDomainName(refHostName);
    String asmApplicable = output.substring(output.indexOf("IS_ASM=")+7, output.indexOf("DB_SIDS"));
    // ASM applies only if the text between "IS_ASM=" and "DB_SIDS" is exactly "true", with no
    // surrounding characters.
    boolean isAsm = "true".equals(asmApplicable)?true:false;
    String asmInfo = "";
    String asmHome = "";
    String asmNodeList = "";
    String asmHomeName = "";
    String asmHomeVersion = "";
    String asmInstanceSid = "";

    LOGGER.debug("Reference hostname: "+refHostName);
    LOGGER.debug("Reference hostname domain name: "+domainName);
    LOGGER.debug("Is ASM applicable: "+isAsm);
    if(isAsm == true){
      asmInfo = output.substring(output.indexOf("ASM_INFO=")+10, output.indexOf("DB_HOME_INFO"));
      String [] asmInfoArray = asmInfo.split("\\|"); 
      LOGGER.debug("ASM info array length= "+asmInfoArray.length );
      if(asmInfoArray.length> 0){
        asmHome = asmInfoArray[0];
      }
      if(asmInfoArray.length> 1){
        asmNodeList = asmInfoArray[1];
      }
      if(asmInfoArray.length> 2){
        asmHomeName = asmInfoArray[2];
      }
      if(asmInfoArray.length> 3){
        asmHomeVersion = asmInfoArray[3];
      }
      if(asmInfoArray.length> 4){
        asmInstanceSid = asmInfoArray[4];
      }
      LOGGER.debug("ASM Info: "+asmInfo);
      LOGGER.debug("ASM Home: "+asmHome);
      LOGGER.debug("ASM node list: "+asmNodeList);
      LOGGER.debug("ASM home name: "+asmHomeName);
      LOGGER.debug("ASM home version: "+asmHomeVersion);
      LOGGER.debug("ASM instance sid: "+asmInstanceSid);
    }
    String clusterInfo = output.substring(output.indexOf("CRS_INFO=")+10, output.indexOf("ASM_INFO"));
    LOGGER.debug("Cluster info string: "+clusterInfo);
    // ARU_ID runs up to the end marker and is trimmed, because the span can include whitespace
    // before the marker.
    String aruId = output.substring(output.indexOf("ARU_ID=")+8, output.indexOf(END_FIND_CLUSTER_INFO));
    if(!ProvCommonUtil.isNullOrEmpty(aruId)){
      aruId = aruId.trim();
    }
    LOGGER.debug("ARU id of the host: "+aruId);
    // CRS_INFO holds home|nodes|homeName|version|clusterName. With fewer than five fields an
    // empty, non-null map is returned, and the ASM and database sections are never parsed.
    String [] crsArray = clusterInfo.split("\\|"); 
    int length = crsArray.length;
    LOGGER.debug("Length of cluster crsArray ="+length);
    if(length < 5){
      return clustersMap;
    }
    String crsHome = crsArray[0];
    String crsNodeList = crsArray[1];
    String crsHomeName = crsArray[2];
    String crsHomeVersion = crsArray[3];
    String crsName = crsArray[4];
    
    ProvCommonClusterDataBean cDBean = new ProvCommonClusterDataBean();
    cDBean.setAttributes(crsName, aruId, crsHomeVersion, crsHome,crsHomeName, crsName);
    // Node names are separated by colons. A name without a dot gets the reference domain appended,
    // so with reference "n1.lab.dom" the name "n2" becomes "n2.lab.dom". A name that already has a
    // dot is kept as is.
    String [] hosts = crsNodeList.split(":");
    for(int i=0;i<hosts.length;i++){
      if(hosts[i].indexOf(".") != -1){
        cDBean.getMemberNodes().add(hosts[i]);
      }else{
        cDBean.getMemberNodes().add(hosts[i]+domainName);
      }
    }
    
    // The map holds at most one entry, keyed by the cluster name.
    clustersMap.put(crsName,cDBean);
    if(isAsm == true){
      // The ASM nodes are qualified in place with the same rule as the member nodes, and the array
      // is handed to the ASM bean.
      String[] asmNodeNames = asmNodeList.split(":");
      if(asmNodeNames != null && asmNodeNames.length != 0){
        for(int i=0;i<asmNodeNames.length;i++){
          String aAsmNode = asmNodeNames[i];
          if(aAsmNode != null && ((aAsmNode.indexOf(".")) == -1)){
            if(domainName != null){
              LOGGER.debug("Domain name applicable, appending to short hostname");
              aAsmNode = aAsmNode + domainName;
              LOGGER.debug("FQDN host name: "+aAsmNode);
            }
          }
          asmNodeNames[i] = aAsmNode;
        }
      }
      ProvCommonASMDataBean asmDataBean = new ProvCommonASMDataBean();
      // The ASM bean id joins the ASM SID and the reference host, for example "+ASM1_n1.lab.dom".
      asmDataBean.setAttributes(asmInstanceSid+"_"+refHostName, asmHome, asmHomeVersion, asmNodeNames, asmHomeName, asmInstanceSid, aruId, "");
      cDBean.setASMDataBean(asmDataBean);
    }
    
    // DB_HOME_INFO entries are separated by semicolons, each as home|nodes|homeName|version.
    // Entries with fewer than four fields are skipped.
    String dbInfo = output.substring(output.indexOf("DB_HOME_INFO=")+14, output.indexOf("ARU_ID"));
    String[] dbs = dbInfo.split(";");
    // DB_SIDS entries are separated by semicolons, each as dbName|home|status|instances. They are
    // split once here so the nested loop below can reuse them for every home.
    String dbSids = output.substring(output.indexOf("DB_SIDS=")+9, output.indexOf("CRS_INFO"));
    String [] dbSidArray = dbSids.split(";");
    
    List dbSidList = new ArrayList();  
    for(int i=0;i<dbSidArray.length;i++){
      dbSidList.add(dbSidArray[i].split("\\|"));
    }
    
    for(int i=0;i<dbs.length;i++){
      String [] dbArray = dbs[i].split("\\|"); 
      length = dbArray.length;
      
      if(length < 4){
        continue;
      }
      
      String dbHome = dbArray[0];
      String dbNodeList = dbArray[1];
      String dbHomeName = dbArray[2];
      String dbVersion = dbArray[3];
      
      // Databases are attached to a home by exact string equality of the home path. A database
      // seen again under an equal home replaces the earlier entry with the same dbName.
      for(int j=0;j<dbSidList.size();j++){
        String[] dbSidInfo = (String[])dbSidList.get(j);
        if(dbSidInfo.length<4){
          continue;
        }
        String dbName = dbSidInfo[0];
        String dbInstHome = dbSidInfo[1];
        String dbStatus = dbSidInfo[2];
        String dbInstances = dbSidInfo[3];
        if(dbInstHome.equals(dbHome)){
          ProvCommonRACDatabaseDataBean racDBean  = new ProvCommonRACDatabaseDataBean();
          // The first instance SID is the text before the first colon, for example
          // "orcl1:OPEN:n1!orcl2:OPEN:n2" gives "orcl1".
          racDBean.setAttributes(crsName, dbHome, dbHomeName, aruId, dbName, dbInstances.split(":")[0], dbVersion, dbName, "");
          cDBean.getClusterDatabases().put(dbName, racDBean);
          // Instances are separated by "!", each as sid:status:node. An instance with fewer than
          // three parts is skipped, and its node is domain-qualified like the member nodes.
          String[] dbInstInfo = dbInstances.split("!");
          for(int k=0;k<dbInstInfo.length;k++){
            String[] instDetails = dbInstInfo[k].split(":");
            if(instDetails.length<3){
              continue;
            }
            String instSid = instDetails[0];
            String instStatus = instDetails[1];
            String instNodeName = instDetails[2];
            if(instNodeName != null && ((instNodeName.indexOf(".")) == -1)){
              if(domainName != null){
                LOGGER.debug("Domain name applicable, appending to short hostname");
                instNodeName = instNodeName + domainName;
                LOGGER.debug("FQDN host name: "+instNodeName);
              }
            }
            ProvCommonDBInstanceDataBean dbDBean = new ProvCommonDBInstanceDataBean();
            // The instance id is dbName_sid, for example "orcl_orcl1". When ASM does not apply,
            // the ASM fields are "" and the ASM id is just "_" followed by the reference host.
            dbDBean.setAttributes(dbName+"_"+instSid, dbName, instSid, dbHomeName, dbHome, "", asmInstanceSid+"_"+refHostName, asmHome, asmHomeName, asmInstanceSid, aruId, aruId, instStatus);
            dbDBean.setHostName(instNodeName);
            // Instances are keyed by SID, so a repeated SID replaces the earlier bean.
            racDBean.getDbInstances().put(instSid, dbDBean);
          }
        }
      }
    }
    
    return clustersMap;
  }

  /**
   * Flattens the member nodes of every cluster into host beans keyed by host name, with the
   * private and VIP fields set to "". A host that appears in several clusters ends up as one
   * entry, and null names are skipped. clustersMap must not be null.
   */
  public static Map getClusterHostsMap(Map clustersMap)
  {
    HashMap clusterHostsMap = new HashMap();
    Iterator ite = clustersMap.values().iterator();
    while (ite.hasNext())
    {
      ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean) ite.next();
      List hostList = cBean.getMemberNodes();
      Iterator ite1 = hostList.iterator();
      while (ite1.hasNext())
      {
        String hostName = (String) ite1.next();
        if (hostName == null)
        {
          continue;
        }
        ProvCommonRACHostDataBean hostBean = new ProvCommonRACHostDataBean();
        hostBean.setHostName(hostName);
        hostBean.setPrivateNodeName("");
        hostBean.setPrivateInetAddress("");
        hostBean.setVipNodeName("");
        hostBean.setVipInetAddress("");
        clusterHostsMap.put(hostName, hostBean);
      }
    }
    return clusterHostsMap;
  }

  /**
   * Returns the first cluster name in the map, or an empty string if there is none
   * 
   * @param clustersMap
   * @return
   */
  public static String getSelectedClusterName(Map clustersMap)
  {
    // A map from getClustersMap has at most one key, so this returns that cluster. For a HashMap
    // with more entries, which key comes first is unspecified.
    Iterator ite = clustersMap.keySet().iterator();
    if (ite.hasNext())
    {
      return (String) ite.next();
    }
    else
    {
      return "";
    }
  }
  
  /**
   * This method fetches the domain name from a given FQDN host name
   * @param hostName
   * @return
   */
  public static String getDomainName(String hostName)
  {
    // The result starts at the first dot and keeps it, for example "n1.lab.dom" gives ".lab.dom",
    // so appending it to a short name directly forms the full name. A null hostName throws
    // NullPointerException.
    if(hostName.indexOf(".") != -1)
    {
      return hostName.substring(hostName.indexOf("."));
    }
    return "";
  }

  /**
   * A null or empty version list returns null. A failing query is only logged, and the method
   * returns the GUIDs read so far, possibly an empty array.
   */
  public static String[] getRestrictedTargetGuids(HttpServletRequest request, List supportVersionList)
  {
    String[] targetList = null;
    if (supportVersionList == null || supportVersionList.isEmpty())
    {
      return targetList;
    }
    ArrayList targetGuids = new ArrayList();
    String targetGuid = null;
    String versionString = "";
    Iterator iteV = supportVersionList.iterator();
    while (iteV.hasNext())
    {
      String supportRacDBVersion = (String) iteV.next();
      // One LIKE placeholder is added per version, each followed by "or ", so the placeholder
      // count matches the later bind loop.
      versionString += "p.property_value like ? or ";
    }
    // Removing three characters strips "or " from the last clause but keeps its trailing space, so
    // two versions give "(p.property_value like ? or p.property_value like ? )".
    versionString = versionString.substring(0, versionString.length() - 3);
    versionString = "(" + versionString + ")";
    String targetguidquery = "SELECT t.target_guid FROM mgmt_targets t, mgmt_target_properties p where p.target_guid=t.target_guid and "
      + "t.target_type='rac_database' and p.property_name = 'DBVersion' and " + versionString;
    LOGGER.debug("Target guid query is " + targetguidquery);
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    try
    {
      conn = ProvCommonUtil.getConnection(request);
      LOGGER.debug("getRestrictedTargetGuids(): Requesting for a connection.");
      stmt = conn.prepareStatement(targetguidquery);
      // bind each supported version as a prefix pattern
      int paramIndex = 1;
      Iterator iteP = supportVersionList.iterator();
      while (iteP.hasNext())
      {
        // The versions are bound in the same iteration order as the placeholders, each as a prefix
        // pattern, so "11.2" becomes "11.2%" and matches "11.2.0.1.0".
        stmt.setString(paramIndex++, (String) iteP.next() + "%");
      }
      result = stmt.executeQuery();
      if (result != null)
      {
        while (result.next())
        {
          targetGuid = result.getString("target_guid");
          targetGuids.add(targetGuid);
        }
      }
    }
    catch (Exception e)
    {
      LOGGER.error("Non-fatal Error getting target types  that don't support templates: " + e
        .getMessage(), e);
    }
    finally
    {
      // The connection, statement and result set are closed whether the query succeeded or failed.
      JDBCUtil.close(conn, stmt, result);
    }
    targetList = new String[targetGuids.size()];
    targetList = (String[]) targetGuids.toArray(targetList);
    return targetList;
  }
  
  
 /**
  * Stages the cluster info utility on the target host and runs it.
  * The returned list holds Boolean.TRUE followed by the output on success,
  * or Boolean.FALSE on failure.
  *
  * @param request
  * @param targetName
  * @param targetType
  * @param username
  * @param password
  * @param procGUID
  * @param crsHome
  * @param dbHomes
  * @param asmHome
  * @param remoteWorkDir
  * @return
  */
  public static List submitClusterInfoJob(HttpServletRequest request, String targetName, String targetType, String username, 
      String password, String procGUID, String crsHome, String dbHomes, String asmHome,
      String remoteWorkDir)
  {
    // The steps are: locate the agent, resolve the plan file name, build the Perl script, create
    // the remote directory, stage the file, then run it. Each result list holds either
    // Boolean.FALSE alone or Boolean.TRUE followed by the output.
    LOGGER.debug("submitClusterInfoJob(): Requesting for a connection.");
    Connection repConn = ProvCommonUtil.getConnection(request);
    String planFileSWLibPath = "/DB Provisioning/11.2.0.1.0/unix/Run Cluster Info Utility";
    ArrayList resultList = new ArrayList();
    RemoteOperationResult result = null;
    String command = null;
    String parms = null;
    String[] args = null;
    String stdin = null;
    String output=null;
    String planFileName = null;
    int exitVal = -1;                // any exit value other than 0, so that a missing result counts as failure

    EMDClient client = null;
    try
    {
        // The agent for the target is found through the repository. On failure the connection is
        // closed here, because the finally block below does not cover this try, and FALSE is
        // returned.
        client = EMDClient.createRemoteEMDClient(TargetsSql.locateEMD(repConn,targetName,targetType));
    }
    catch (Exception e)
    {
        e.printStackTrace();
        JDBCUtil.close(repConn);
        resultList.add(false);
        return resultList;
    }

    try
    {
        planFileName = getComponentFileName(repConn, planFileSWLibPath);

        // File.separator is the server JVM's separator, not the target's. The Windows branch turns
        // backslashes into forward slashes afterwards.
        String targetPlanFile = remoteWorkDir.replace("\\","/")+File.separator+planFileName;

        if(ProvCommonUtil.isNullOrEmpty(asmHome)){
          // The arguments are Perl list elements quoted by perlQuote, so "/u01/crs" gives
          // '-crsHome', '/u01/crs'. The -asmHome pair is added only when an ASM home is given.
          parms = "'-crsHome', "+perlQuote(crsHome)+", '-dbHomes', "+perlQuote(dbHomes);
        }else{
          parms = "'-crsHome', "+perlQuote(crsHome)+", '-dbHomes', "+perlQuote(dbHomes) + ", '-asmHome', "+perlQuote(asmHome);
        }
    
        if(!isWindowsPlatform(targetName, repConn))
        {
            // The script is fed to perl on stdin (args "-"); the wait status is reduced to an exit
            // code that stays non-zero for any non-zero child result.
            stdin = "my @execute_command=('perl', "+perlQuote(targetPlanFile) + ", " + parms +");\n"+"system(@execute_command);\n" + "exit(($? >> 8) || ($? ? 1 : 0));\n";
            command = "%perlbin%/perl";
        
        }
        else
        {
            targetPlanFile = targetPlanFile.replace("\\", "/");
            stdin = "my @execute_command=('perl', "+perlQuote(targetPlanFile) + ", " + parms +");\n"+"system(@execute_command);\n" + "exit(($? >> 8) || ($? ? 1 : 0));\n";
            // On Windows, perl.exe is looked up under the PerlBin property that getPerlBin reads
            // from the repository.
            command = getPerlBin(targetName, repConn) + "\\perl.exe";
        }

        // The single "-" argument makes perl read its program from stdin, so the same command and
        // arguments run both the directory script and the main script.
        args = new String[1];
        args[0] = "-";

        LOGGER.debug("DBProvDebug: prepare directory " + remoteWorkDir.replace("\\","/"));

        // mkpath also creates intermediate directories. The script always exits 0, and its result
        // is only logged, never checked.
        String dirscript = "use File::Path;\n";

        dirscript += "my $mydir="+perlQuote(remoteWorkDir.replace("\\","/"))+";\n";
        dirscript += "mkpath($mydir);\n";
        dirscript += "exit 0;\n";

         
        result = client.remoteOperation(username, password, procGUID, command, args, dirscript);

        LOGGER.debug("DBProvDebug: Execute mkdir command. Result is: "+result.getOutput());
    
        LOGGER.debug("DBProvDebug: Going to stage fie: " + planFileSWLibPath + " to destination: "+targetPlanFile);
        Component comp = getComponent(repConn, planFileSWLibPath);
        // The main file is sent only when its stream is non-null and its size is greater than
        // zero. The stream is closed in finally, and errors on close are ignored.
        long length = comp.getFileSet().getMainFileEntry().getSize();
        InputStream compData = comp.getFileSet().getMainFileEntry().getInputStream();
        try {
            if (compData!=null && length>0) {
                client.remotePut(username, password, compData, length, targetPlanFile);
            }
        } finally {
            if (compData != null) {
                try { compData.close(); } catch (IOException ioe) { }
            }
        }

       LOGGER.debug("DBProvDebug: Going to execute command.");
       
       // This reuses the command and args of the directory step, with the plan-file script as
       // stdin.
       result = client.remoteOperation(username, password, procGUID, command, args, stdin);  
      
       if (result!=null)
       {
           exitVal =  result.getExitVal();
           LOGGER.debug("Exit Value:"+exitVal);
           output = result.getOutput();
           
           LOGGER.debug("DBProvDebug: Execute command. Result is: "+ result.getOutput());
           
       }      

       // Success requires exit value 0, non-empty output and the end marker after index 0. If no
       // result came back, exitVal stays -1 and the run counts as failed.
       if(exitVal == 0 && !ProvCommonUtil.isNullOrEmpty(output)
           && output.indexOf(END_FIND_CLUSTER_INFO) > 0)
       {
          resultList.add(true);
          resultList.add(output);
          return resultList;

       }
       else
       {
           LOGGER.error("Error at fetching the cluster info from the traget machine");
           resultList.add(false);
           return resultList;
       }
    }
    catch(CommException ce )
    {
       LOGGER.error("DBProvDebug: Error Occurred: CommException. Exception attached:"+ce.getMessage());
       resultList.add(false);
       return resultList;

    }catch(RemoteOperationException roe)
    {
       LOGGER.error("DBProvDebug: Error Occurred: RemoteOperationException. Exception attached:"+roe.getMessage());
       resultList.add(false);
       return resultList;

    }catch(ComponentException ce)
    {
       LOGGER.error("DBProvDebug: Error Occurred: ComponentException. Unable to access software library.\n"
                                                    + "Make sure software library is configured correctly and is accessible.\n"+ce.getMessage());
       resultList.add(false);
       return resultList;

    }catch(SQLException se)
    {
       LOGGER.error("DBProvDebug: Error Occurred: Exception. Exception attached:"+se.getMessage());
       resultList.add(false);
       return resultList;

    }
    catch(Exception ex)
    {
         LOGGER.error("DBProvDebug: Error Occurred: Exception. Exception attached:"+ex.getMessage());
         resultList.add(false);
         return resultList;

    }
    finally
    {
        // The repository connection is closed on every path that reaches this try.
        JDBCUtil.close(repConn);
    }
   }
   
   
  /**
   * Returns the given value as a single-quoted Perl string literal.
   */
  private static String perlQuote(String value)
  {
    // String.valueOf turns null into the literal text null. Backslashes are doubled before quotes
    // are escaped, so the backslash added for a quote is not doubled again: O'H\x becomes
    // 'O\'H\\x'.
    String s = String.valueOf(value);
    return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
  }

  /**
   * This method returns the component file name from the software library
   * 
   * @param repConn
   * @param compPath
   * @return
   * @throws ComponentException
   * @throws SQLException
   */
  public static String getComponentFileName(Connection repConn, String compPath)
                             throws  ComponentException, SQLException
  {
    String compFileName = null;

    // getComponent binds the provisioning context first. The file name comes from the component's
    // main file entry.
    Component comp = getComponent(repConn, compPath);
    FileEntry ent = comp.getFileSet().getMainFileEntry();
    compFileName = ent.getFileName();
    return compFileName;
  }


  
  /**
   * This method returns the component from the software library
   * @param componentPath It specifies the path of the component in the software library
   * @return
   * @throws ComponentException
   */
  private static Component getComponent(Connection repConn, String componentPath)
         throws ComponentException, SQLException
  {
    // The context is tied to this connection and the current EM user. It is set on
    // ProvisioningRequest before the factory lookup, and the manager then resolves the internal
    // path to a URN and loads the component.
    ProvisionContext context =
                    new DbProvisioningSwlibProvisionContext(repConn,
                    EMExecutionContext.getExecutionContext().getEMUser());
    ProvisioningRequest.setContext(context);
    ComponentManagerFactory cmFactory = ComponentManagerFactory.getInstance();
    ComponentManager compManager = cmFactory.getComponentManager();
    URN compURN = compManager.getURNForInternalPath(componentPath);
    Component comp = compManager.getComponent(compURN);
    return comp;
  }
  
  /**
   * Reads the OS property for the target name and returns true only for "Windows", ignoring case.
   * With no row, retVal stays null, the resulting exception is caught, and the method returns
   * false. Any error therefore makes the target count as non-Windows. The caller keeps ownership
   * of conn.
   */
  public static boolean isWindowsPlatform (String targetName, Connection conn)
  {
      String retVal=null;
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      String sqlString = "select p.PROPERTY_VALUE from mgmt_targets t, mgmt_target_properties p " +
                                "where t.target_guid = p.TARGET_GUID and t.target_name = ? " +
                                "and p.PROPERTY_NAME = 'OS' ";
      try {
            pStmt = conn.prepareStatement(sqlString);
            pStmt.setString(1, targetName);
            rs = pStmt.executeQuery();
            if(rs != null && rs.next())
            {
                retVal = rs.getString(1);
            }
            if(retVal.equalsIgnoreCase("Windows")) {
                return true;
            }
      }catch(SQLException sqle) 
      {
            LOGGER.error("DBProvDebug: Error Occurred: SQLException. Exception attached:"+sqle.getMessage());
      }  
      catch (Exception e) 
      {
           LOGGER.error("DBProvDebug: Error Occurred: Exception. Exception attached:"+e.getMessage());
      }
      finally
      {
         JDBCUtil.close(pStmt, rs);
      }
      return false;       
  }
    
  /**
   * The given name is compared with the HOST_NAME of the oracle_emd target, so a row is found only
   * when it matches that host name. Returns null when no row is found or an error occurs. Only the
   * statement and result set are closed, not the connection.
   */
  private static String getPerlBin(String targetName, Connection conn) throws SQLException
  {
      String retVal=null;
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      String sqlString = "select p.PROPERTY_VALUE " +
                         "from mgmt_targets t, mgmt_target_properties p " +
                         "where t.target_guid = p.TARGET_GUID and t.HOST_NAME = ? " +
                         "and t.TARGET_TYPE = 'oracle_emd' and p.PROPERTY_NAME = 'PerlBin'";

      try{
         pStmt = conn.prepareStatement(sqlString);
         pStmt.setString(1, targetName);
         rs = pStmt.executeQuery();
         if(rs != null && rs.next())
         {
           retVal = rs.getString(1);
         }

        LOGGER.debug("PerlBin:"+retVal);
        
      }catch(SQLException sqle)
      {
          LOGGER.error("DBProvDebug: Error Occurred: SQLException. Exception attached:"+sqle.getMessage());
      }
      catch (Exception e)
      {
          LOGGER.error("DBProvDebug: Error Occurred: Exception. Exception attached:"+e.getMessage());
      }
      finally
      {
          JDBCUtil.close(pStmt, rs);
      }
      return retVal;
  }
  
}
