/*
 * Builds the host target lists that a delete-node deployment procedure runs against, wrapping each
 * host name in a DeplTarget of type "host" inside a named DeplTargetList. Most builders feed a
 * list of host names and a property map through buildTargetsList, which copies every property onto
 * each target as a variable. Two builders do more: one parses a per-node list of Oracle homes to
 * produce inventory-update targets carrying home credentials, and one produces one target per
 * distinct credential user on the reference host. A single shared instance is handed out by
 * getInstance and holds no per-call state.
 */
package oracle.sysman.pp.dn.ui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTarget;
import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTargetList;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.pp.common.rac.helper.ProvCommonClusterSelectHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.dp.DeleteNodeDeplProcConstants;
import oracle.sysman.pp.dn.ui.beans.CredentialsNGBean;
import oracle.sysman.pp.dn.ui.helper.RuntimeDataHelper;

import org.apache.log4j.Category;

public class DeleteNodeNGConfigDataUtil
      implements DeleteNodeDeplProcConstants
{
   private static DeleteNodeNGConfigDataUtil instance = null;
   private RuntimeDataHelper rtHelper = RuntimeDataHelper.getInstance();
   private ProvCommonClusterSelectHelper csHelp =
      ProvCommonClusterSelectHelper.getInstance();
   private static final Category LOGGER =
      Category.getInstance(DeleteNodeRuntimeDataUtil.class);

   private DeleteNodeNGConfigDataUtil()
   {
   }

   public static DeleteNodeNGConfigDataUtil getInstance()
   {

      // The instance is created lazily on the first call and reused for every later call.
      if (instance == null)
      {
         instance = new DeleteNodeNGConfigDataUtil();
      }
      return instance;
   }

   /**
    * Returns null when the list name is null; a null or empty host list still yields an empty list
    * with that name. Every element of selTgtList is cast to String, and a null element makes
    * createDeplTarget throw.
    */
   public DeplTargetList buildTargetsList(List selTgtList, String sTargetListName,
      Map properties)

   {
      if (sTargetListName == null)
      {
         LOGGER.debug("ERROR: Target list name is null.");
         return null;
      }

      DeplTargetList allTgtsList = new DeplTargetList(sTargetListName);
      DeplTarget target = null;
      String hostName = null;
      if (selTgtList != null && !selTgtList.isEmpty())
      {
         Iterator ite = selTgtList.iterator();
         while (ite.hasNext())
         {
            hostName = (String) ite.next();
            target = createDeplTarget(hostName);
            // Properties go onto the target before it is added, so targets in the list always
            // carry their variables.
            setTargetProperties(target, properties);
            allTgtsList.addTarget(target);
            setCommonHostData(target, false);
         }
      }
      else
      {
         LOGGER.debug("ERROR: No Targets for deletions - Issue with UI validation.");
      }
      return allTgtsList;
   }

   /**
    * Always returns a new target or throws; it never returns null.
    */
   private DeplTarget createDeplTarget(String targetName)
   {
      DeplTarget target = null;
      if (targetName != null)
      {
         target = new DeplTarget(targetName, "host");
         return target;
      }
      throw new RuntimeException("target name is null: " + targetName);
   }

   /**
    * The target gets a credential map with a single entry, credRef under the credUseage key, so
    * each target carries exactly one credential reference.
    */
   private DeplTarget createDeplTarget(String targetName,
      EMCredentialReference credRef, String credUseage)
   {
      DeplTarget target = null;
      if (targetName != null)
      {
         target = new DeplTarget(targetName, "host");
         Map<String, EMCredentialReference> credMaps = new HashMap<String, EMCredentialReference>();
         credMaps.put(credUseage, credRef);
         target.setCredMaps(credMaps);
         return target;
      }
      throw new RuntimeException("target name is null: " + targetName);
   }

   /**
    * Wraps a single host name in a one-element list; a null host name reaches createDeplTarget and
    * throws rather than giving an empty list.
    */
   public DeplTargetList buildTargetsList(String sTargetHostName,
      String sTargetListName, Map properties)

   {
      List selTgtList = new ArrayList();
      selTgtList.add(sTargetHostName);
      return buildTargetsList(selTgtList, sTargetListName, properties);
   }

   /**
    * Each map key must be a String or the cast throws ClassCastException. Every entry becomes a
    * target variable of the same name. A null or empty map leaves the target unchanged, which is
    * how the remaining-node builders pass no properties.
    */
   public void setTargetProperties(DeplTarget target, Map properties)
   {
      if (((target != null) && (properties != null) && (!properties.isEmpty())))
      {
         Iterator ite = properties.keySet().iterator();
         while (ite.hasNext())
         {
            String key = (String) ite.next();
            target.setVariable(key, properties.get(key));
         }

      }
      else
      {
         LOGGER.debug("INFO: either the target or the properties is null or empty.");
      }
   }

   /**
    * Private method, used to refine a directory string, It will replace all the file splitors with single '/' char and remove the trailing '/' char
    * Example: /aaa///bbb\\ ccc/ddd/ eee/ => /aaa/bbb/ ccc/ddd/ eee
    * 
    * @param originalDirectory
    * @return the refined directory string
    */
   private String refineDirectoryString(String originalDirectory)
   {
      // Backslash runs become one slash first, so the next replace also collapses mixed runs like
      // "\\/" into one "/". Trimming happens after that, so "/u01/db/ " becomes "/u01/db/" and
      // then loses its slash. A null argument throws NullPointerException.
      String refinedDirectory = originalDirectory.replaceAll("\\\\+", "/")
         .replaceAll("/+", "/").trim();
      int lastFileSplitorIndex = refinedDirectory.lastIndexOf("/");
      int strLen = refinedDirectory.length();
      // Collapsing guarantees at most one trailing slash, so one substring is enough; the root "/"
      // becomes the empty string.
      if (lastFileSplitorIndex == strLen - 1)
      {
         refinedDirectory = refinedDirectory.substring(0, lastFileSplitorIndex);
      }
      return refinedDirectory;
   }

   /**
    * Builds the hosts list for the inventory update. For each selected host the ASM and RAC Homes
    * listed for its node in nodeDBList (excluding the cluster home) are collected, and a target is
    * added for each kind of home whose credentials are found; hosts with neither are left out.
    * 
    * @param selTgtList
    * @param rBean
    * @param credUseage
    * @return the target list of hosts to update
    */
   public DeplTargetList buildHostsForUpdateInventoryTargetsList(List selTgtList,
      ProvCommonClusterSelectSegmentBean rBean, String credUseage, String nodeDBList,
      String asmOracleHome, CredentialsNGBean credNgBean)
   {
      // A trailing "+" on a home path is stripped before any comparison, both for the ASM home and
      // for each listed home.
      String sharedHomeFlag = "+";

      // The cluster home is normalised once so that each listed home can be compared against it in
      // the same form.
      String clusterOH = refineDirectoryString(rBean.getSelectedCRSOH());
      if (asmOracleHome != null)
      {
         if ((asmOracleHome.endsWith(sharedHomeFlag)))
         {
            asmOracleHome = asmOracleHome.substring(0, asmOracleHome.length() - 1);
            LOGGER.debug("Filter shared home flag for asm " + ": " + asmOracleHome);
         }
      }

      DeplTargetList allTgtsList = new DeplTargetList("hostsForUpdateInventory");
      DeplTarget target = null;
      String hostName = null;

      if (selTgtList != null && !selTgtList.isEmpty())
      {
         LOGGER.debug("nodeDBList is : " + nodeDBList);
         // nodeDBList must not be null when hosts are selected. It is read as entries separated by
         // ";", each shaped "node:home,home,...". Example: host "node1.x", list
         // "node1:/u01/crs,/u01/db1+,/u01/asm;node2:/u01/db2", cluster home "/u01/crs/", ASM home
         // "/u01/asm+". This gives two targets: RACHOME "node1:/u01/asm" with the ASM credentials
         // and RACHOME "node1:/u01/db1" with the RAC credentials.
         String[] nodeDbHomes = nodeDBList.split(";");
         Iterator ite = selTgtList.iterator();
         while (ite.hasNext())
         {
            hostName = (String) ite.next();
            LOGGER.debug("hostName is : " + hostName);
            String nodeName = null;
            // The node name is the host name up to its first dot, so "node1.x" matches entries
            // starting with "node1:".
            int dotIndex = hostName.indexOf(".");
            if (dotIndex != -1)
            {
               nodeName = hostName.substring(0, dotIndex);
            }
            else
            {
               nodeName = hostName;
            }

            for (String nodeDbHome : nodeDbHomes)
            {
               // The colon in the prefix stops "node1" from also matching an entry for "node10".
               if (nodeDbHome.startsWith((nodeName + ":")))
               {
                  // Only the text between the first and second colon is used as the home list.
                  String[] nodeAndHomes = nodeDbHome.split(":");
                  LOGGER.debug("nodeAndHomes[1] is : " + nodeAndHomes[1]);
                  String[] dbHomes = nodeAndHomes[1].split(",");
                  StringBuffer racDbhomes = new StringBuffer();
                  String asmDbHomes = "";
                  EMCredentialReference actualRacCreds = null;
                  EMCredentialReference actualAsmCreds = null;
                  // count puts commas only between collected RAC homes, so racDbhomes holds "a,b"
                  // with no leading comma.
                  int count = 0;
                  for (String dbhome : dbHomes)
                  {
                     if ((dbhome.endsWith(sharedHomeFlag)))
                     {
                        dbhome = dbhome.substring(0, dbhome.length() - 1);
                        LOGGER.debug("Filter shared home flag : " + dbhome);
                     }
                     LOGGER.debug("dbhome is : " + dbhome);
                     //Remove the crs home
                     if (!(refineDirectoryString(dbhome).equals(clusterOH)))
                     {
                        // Filter the asm home first.
                        if (asmOracleHome != null && !asmOracleHome.isEmpty()
                           && asmOracleHome.equals(dbhome))
                        {
                           asmDbHomes = dbhome;
                           //get asm home credentials
                           try
                           {
                              // Credentials are looked up under the reference target selected in
                              // the cluster bean, keyed by home path; a lookup exception is logged
                              // and leaves the credentials null.
                              actualAsmCreds =
                                 credNgBean.getHomesSegBean().getCreds(
                                    rBean.getRefTgtListSelVal(), dbhome);
                           }
                           catch (EMCredentialException exception)
                           {
                              LOGGER.debug("get credential error " + exception.getMessage());
                           }
                           LOGGER.debug("Resultant credentials from bean: "
                              + actualAsmCreds);
                           if (actualAsmCreds == null)
                           {
                              LOGGER.debug("Credentials null for asmhome: " + dbhome);
                              //Ignore the creds if it's null, as we can't add any null creds in properties
                           }
                        }
                        else
                        {
                           if (count > 0)
                           {
                              racDbhomes.append(",");
                           }
                           racDbhomes.append(dbhome);
                           count++;
                           // RAC credentials are requested home by home until one lookup returns
                           // non-null. One credential from that home is then used for the whole
                           // comma-joined RAC home list.
                           if (actualRacCreds == null)
                           {
                              try
                              {
                                 //get rac home creds from UI bean
                                 actualRacCreds =
                                    credNgBean.getHomesSegBean().getCreds(
                                       rBean.getRefTgtListSelVal(), dbhome);
                              }
                              catch (EMCredentialException exception)
                              {
                                 LOGGER.debug("get credential error "
                                    + exception.getMessage());
                              }
                              LOGGER.debug("Resultant credentials from bean: "
                                 + actualRacCreds);
                              if (actualRacCreds == null)
                              {
                                 LOGGER.debug("Credentials null for home: " + dbhome);
                                 //Ignore the creds if it's null, as we can't add any null creds in properties
                              }
                           }
                        }
                     }
                  }

                  // Up to two targets per matching entry, ASM first and then RAC. A kind of home
                  // whose credentials were never found adds no target, even if homes were
                  // collected for it.
                  if (actualAsmCreds != null)
                  {
                     target = createDeplTarget(hostName, actualAsmCreds, credUseage);
                     target.setVariable("RACHOME", (nodeName + ":" + asmDbHomes));
                     allTgtsList.addTarget(target);
                     setCommonHostData(target, false);

                  }

                  if (actualRacCreds != null)
                  {
                     target = createDeplTarget(hostName, actualRacCreds, credUseage);
                     target.setVariable("RACHOME", (nodeName + ":" + racDbhomes
                        .toString()));
                     allTgtsList.addTarget(target);
                     setCommonHostData(target, false);

                  }
               }
            }
         }
      }
      else
      {
         LOGGER.debug("ERROR: No Targets for deletions - Issue with UI validation.");
      }
      return allTgtsList;
   }

   /**
    * Both DISPATCHER_LOC and WORK_DIR_LOC take the same dispatch location value on every selected
    * host.
    */
   public DeplTargetList buildAllTargetsList(List selTgtList, String sTargetListName,
      String dispatchLoc)
   {
      //Build the target list properties object
      Map properties = new HashMap();
      //add the dispatch location and work dir loc property
      properties.put("DISPATCHER_LOC", dispatchLoc);
      properties.put("WORK_DIR_LOC", dispatchLoc);
      return buildTargetsList(selTgtList, sTargetListName, properties);
   }

   /**
    * Defaults the list name to "hostsForDelete".
    */
   public DeplTargetList buildAllTargetsList(List selTgtList, String dispatchLoc)
   {
      return buildAllTargetsList(selTgtList, "hostsForDelete", dispatchLoc);
   }

   /**
    * The reference host gets a one-target list whose work directory also serves as its dispatcher
    * location.
    */
   public DeplTargetList buildRefTargetList(String refTargetHostName, String workDir,
      String sTargetListName)
   {
      //Build the target list properties object
      Map properties = new HashMap();
      //add properties to the ref target list properties object
      properties.put("WORK_DIR_LOC", workDir);
      //add the dispatch location property
      properties.put("DISPATCHER_LOC", workDir);

      //build target list for ref target now
      DeplTargetList allTgtsList = buildTargetsList(refTargetHostName, sTargetListName,
         properties);
      return allTgtsList;
   }

   /**
    * Defaults the list name to "firstHostName", the same name used by the bean-based overload.
    */
   public DeplTargetList buildRefTargetList(String refTargetHostName, String workDir)
   {
      //Set default sTargetListName to firstHostName
      DeplTargetList allTgtsList =
         buildRefTargetList(refTargetHostName, workDir, "firstHostName");

      return allTgtsList;
   }

   /**
    * Method to build a ssh-target list on the reference host, with one target per distinct user of the given home credentials
    * @param refTargetHostName
    * @param workDir
    * @param homeCreds
    * @param credUseage
    * @return DeplTargetList
    */
   public DeplTargetList buildSSHTargetList(String refTargetHostName, String workDir,
      List<EMCredentialReference> homeCreds, String credUseage)
   {
      // The list name "sshTargetList" is fixed; all targets point at the same reference host and
      // differ only in credentials.
      DeplTargetList allTgtsList = new DeplTargetList("sshTargetList");
      DeplTarget target = null;
      List<String> allUsers = new ArrayList<String>();
      String username = null;
      String password = null;
      // A null host name or credential list gives an empty list; an empty credential list also
      // gives an empty list, without the log line.
      if ((refTargetHostName != null) && (homeCreds != null))
      {
         for (EMCredentialReference credRef : homeCreds)
         {
            username = ProvCommonProcedureUtil.getUserName(credRef);
            if (null == username)
            {
               LOGGER.debug("ERROR: Failed to fetch credential details. username is null");
               continue;
            }
            // Users are deduplicated by name, keeping the first credential seen. Because the name
            // is recorded before the password check, a later credential for the same user is
            // skipped even when the first one had no password.
            if (allUsers.contains(username))
            {
               LOGGER.debug("INFO: username already exsit. skip this target");
               continue;
            }
            allUsers.add(username);

            password = ProvCommonProcedureUtil.getPassword(credRef);
            if (null == password)
            {
               LOGGER.debug("ERROR: Failed to fetch credential details. password is null");
               continue;
            }
            //Obfuscate passwords
            password = obfuscateString(password);
            // credUseage is the key under which this credential is stored in the target's
            // credential map.
            target = createDeplTarget(refTargetHostName, credRef, credUseage);

            //Set the work directory on the target
            target.setVariable("WORK_DIR_LOC", workDir);

            //Add properties to the ssh list -  set the values
            target.setVariable("USERNAME", username);
            target.setVariable("OBFUSCATED_PASSWORD", password);

            //add this target to the list
            allTgtsList.addTarget(target);

            if (null != target)
            {
               setCommonHostData(target, true);
            }
         }
      }
      else
      {
         LOGGER.debug("ERROR: No Reference targets selected/computed.");
      }

      return allTgtsList;
   }

   /**
    * Utility method used to obfuscate the passed in String
    * 
    * @param input
    *           string to be obfuscated
    */
   private String obfuscateString(String input)
   {
      // Returns null for null, empty or whitespace-only input, and also when the conversion
      // throws; callers get no exception either way.
      try
      {
         //Check for null input
         if (input == null || input.trim().length() < 1)
            return null;
         // The string is encoded with the "UTF8" charset name before conversion.
         return Formatter.normalStringToHexStringMD5(input, "UTF8");
      }
      catch (Exception cfwE)
      {
         // obfuscation failed, fall through and return null
      }
      return null;
   }

   /**
    * No properties are passed, so these targets carry no variables, only host names.
    */
   public DeplTargetList buildRemNodesTargetList(List remTgtList,
      String sTargetListName)
   {
      return buildTargetsList(remTgtList, sTargetListName, null/* properties */);
   }

   /**
    * Defaults the list name to "remainingHostsInCRS".
    */
   public DeplTargetList buildRemNodesTargetList(List remTgtList)
   {
      return buildRemNodesTargetList(remTgtList, "remainingHostsInCRS");
   }

   /**
    * Same host handling as the remaining-node list, but under the separate name
    * "remainingAgentsInCRS" so both lists can coexist in one procedure.
    */
   public DeplTargetList buildRemNodesAgentsTargetList(List remTgtList)
   {
      return buildTargetsList(remTgtList, "remainingAgentsInCRS", null/* properties */);
   }

   /**
    * Reads the reference host and its work directory from the cluster selection bean; as with the
    * string overload, the work directory doubles as the dispatcher location.
    */
   public DeplTargetList buildRefTargetList(
      ProvCommonClusterSelectSegmentBean regClustersBean)
   {
      //Build the target list properties object
      Map properties = new HashMap();
      //add properties to the ref target list properties object
      properties.put("WORK_DIR_LOC", regClustersBean.getRefTgtWorkDir());
      //add the dispatch location property
      properties.put("DISPATCHER_LOC", regClustersBean.getRefTgtWorkDir());

      //build target list for ref target now
      String refTgtName = regClustersBean.getRefTgtListSelVal();
      return buildTargetsList(refTgtName, "firstHostName", properties);
   }

   private void setCommonHostData(DeplTarget target, boolean isObfuscate)
   {

   }

}
