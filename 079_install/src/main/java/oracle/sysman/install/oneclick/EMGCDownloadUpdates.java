/*
 * Finds and downloads installer updates from the update server and keeps the results in static
 * lists and instance flags for later install steps. setUpARUConnection, or
 * validateMetaLinkCredentials which wraps it, stores the credentials and proxy settings through
 * the authentication object and then opens a connection. getInstallUpdates fetches an
 * authentication object the same way, downloads and parses the metadata XML into the one-off,
 * patchset, OUI and OPatch results, downloads the shiphome updates under the scratch path, and
 * then calls checkIfPrereqsAreDownloaded. That check sets the oracle.installer.prereqConfigLoc
 * system property to a prereq folder. getOneOffsListFromDownloadLocation instead fills a
 * component's one-off list from patch-number folders already on disk.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiii.OiiiParseMetadata;
import oracle.sysman.oii.oiii.OiiiPatchMetadata;
import oracle.sysman.oii.oiii.OiiiPlaceHolderAuthenticate;
import oracle.sysman.oii.oiim.OiimARUAuthException;
import oracle.sysman.oii.oiim.OiimARUConnection;
import oracle.sysman.oii.oiim.OiimDownloadProgressStatusHolder;
import oracle.sysman.oii.oiix.OiixIniFile;
import oracle.sysman.oii.oiix.OiixIniParsingException;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.xml.sax.SAXException;

/**
 * Reached through the lazily created instance from getInstance. The one-off, CPU and patchset
 * lists and the parsed metadata are static, so every instance shares them, while the bug IDs,
 * found flags and error code belong to each instance.
 */
public class EMGCDownloadUpdates
{


   /**
    * Per-component one-off lists. getInstallUpdates replaces all three with the metadata results,
    * and getOneOffsListFromDownloadLocation replaces one of them with a list built from disk.
    */
   static ArrayList m_dboneOffs = new ArrayList();
   static ArrayList m_omsoneOffs = new ArrayList();
   static ArrayList m_agentoneOffs = new ArrayList();

   /**
    * The CPU getters return these lists as they stand.
    */
   static ArrayList m_dbcpus = new ArrayList();
   static ArrayList m_omscpus = new ArrayList();
   static ArrayList m_agentcpus = new ArrayList();
   static ArrayList m_agentPatchset = new ArrayList();
   static ArrayList m_omsPatchset = new ArrayList();
   /**
    * Holds the applicable patchset list from the metadata; patchsetUpdates becomes true when it is
    * non-empty.
    */
   static ArrayList m_allPatchList = new ArrayList();
   OiicAPIInstaller ouiAPIInstaller;
   /**
    * Static, so the metadata parsed last is what getParseMetaData returns through any instance. It
    * stays null until getInstallUpdates gets past the metadata download.
    */
   static OiiiParseMetadata pm;

   public static EMGCDownloadUpdates emgcdownloadUpdates = null;

   /**
    * Sentinel meaning "not found" for the bug IDs and "no error" for the error code; the *Found
    * checks compare against it.
    */
   public static final int INVALID_VAL = -1;

   /**
    * Used when the default proxy lookup returns a host but no port.
    */
   private static final String DEFAULT_PROXY_PORT = "80";

   static String MetaLinkUrl = "http://updates.oracle.com";

   private int ouiBugID = -1;

   private int oPatchBugID = -1;

   private int oneClickID = -1;

   private int patchsetBugId = -1;

   /**
    * These flags start false and are set to true only inside getInstallUpdates; the *Found
    * accessors read them.
    */
   private boolean prereqUpdates = false;

   private boolean productUpdates = false;

   private boolean patchsetUpdates = false;

   /**
    * Holds the error code from the last failed authentication; -1 when none has been recorded or
    * after resetErrorCode.
    */
   private int errorCode = -1;

   EMGCDownloadUpdates()
   {

   }

   /**
    * Creates the instance on the first call and returns that same instance on every later call.
    */
   public static EMGCDownloadUpdates getInstance()
   {

      if (emgcdownloadUpdates == null)
         emgcdownloadUpdates = new EMGCDownloadUpdates();
      return emgcdownloadUpdates;

   }

   public boolean setUpARUConnection(String MetaLinkUserName, String MetaLinkPasswd, String proxyHost, String proxyPort)
   {
      OiimARUConnection.resetAruConnection(); // Reset the connection if already
                                              // present

      OiiiPlaceHolderAuthenticate auth = OiiiPlaceHolderAuthenticate.getAuthObject(null);
      Properties prp = new Properties();
      // The user's proxy is used only when both values are non-empty. For example, host "proxy"
      // with port "" still takes the default-proxy path.
      if (proxyHost.equals("") || proxyPort.equals(""))// if user has not
                                                       // provided proxy
                                                       // information
      {
         EMGCLoggingUtil.debug("The proxy information is not provided hence getting the default proxy info.");
         String[] proxy = OiimARUConnection.getDefaultHostAndPort();
         // The lookup result is read as host first and optional port second; an empty array means
         // no default proxy was found.
         if (proxy.length > 0)// call for get proxy info is successful
         {
            EMGCLoggingUtil.writeToLog("The default proxy host is :" + proxy[0]);
            EMGCLoggingUtil.writeToLog("The default proxy port is :" + (proxy.length >= 2 ? proxy[1] : DEFAULT_PROXY_PORT));
            prp.setProperty("proxy.host", proxy[0]);
            // With a one-element result such as {"proxyhost"}, the port falls back to "80".
            prp.setProperty("proxy.port", proxy.length >= 2 ? proxy[1] : DEFAULT_PROXY_PORT);
         }
         else
         {
            EMGCLoggingUtil.writeToLog("Couldn't get the default proxy host and port.");
            // When no proxy is known, setAuthenticateInfo gets null rather than an empty
            // Properties object.
            prp = null;
         }
      }
      else
      {
         prp.setProperty("proxy.host", proxyHost);
         prp.setProperty("proxy.port", proxyPort);

      }
      // The update server URL comes from the static MetaLinkUrl. The proxy settings are either the
      // user's own or the defaults chosen above.
      auth.setAuthenticateInfo(MetaLinkUserName, MetaLinkPasswd, MetaLinkUrl, prp);
      OiimARUConnection aruConn = null;

      try
      {

         // An authentication failure leaves aruConn null and stores the exception's error code,
         // which callers can read with getErrorCode after a false return.
         aruConn = OiimARUConnection.getAruConnection();
      }
      catch (OiimARUAuthException e)
      {
         int error = e.getErrorCode();
         setErrorCode(error);
      }
      // Success means only that a connection object came back.
      if (aruConn == null)
         return false;
      else
         return true;

   }

   /**
    * Returns exactly what setUpARUConnection returns, so validating credentials also resets the
    * connection and replaces the stored proxy settings.
    */
   public boolean validateMetaLinkCredentials(String MetaLinkUserName, String MetaLinkPasswd, String ProxyHost,
         String ProxyPort)
   {

      if (this.setUpARUConnection(MetaLinkUserName, MetaLinkPasswd, ProxyHost, ProxyPort))
         return true;
      return false;

   }

   /**
    * Returns false if the metadata can't be downloaded or parsed, or if the shiphome download
    * reports failure; otherwise it returns true. On the success path it also fills the shared
    * lists, bug IDs and flags.
    */
   boolean getInstallUpdates(int bugNo, String version)
   {

      // The metadata file and the downloaded shiphome updates both go under this scratch
      // directory.
      String sctachPath = System.getProperty("oracle.installer.scratchPath");
      Thread downloadProgressMonitor = null;
      OiiiPlaceHolderAuthenticate auth = OiiiPlaceHolderAuthenticate.getAuthObject(null);
      int currentPlatform = OiixPlatform.getCurrentPlatform();

      // Get the Metadata Xml file from Aru DB and Parses it
      EMGCLoggingUtil.writeToLog("Downloading metadata\n");
      // The metadata is saved under <scratch>/metadata, and a null path back means the download
      // failed.
      String dlo = OiimARUConnection.getMetaDataXML("http://updates.oracle.com", bugNo, version, sctachPath + File.separator
            + "metadata");
      if (dlo == null) // unable to get metadata xml from ARU
      {
         EMGCLoggingUtil.writeToLog("Downloading of metadata xml was unsuccessful\n");
         return false;
      }

      EMGCLoggingUtil.writeToLog("Downloaded metadata\n");
      EMGCLoggingUtil.writeToLog("Prepare for parsing the metadata xml\n");
      // For parsing of metadata xml, initialize a OiiiParseMetadata object
      // with
      // path to downloaded metadata xml and then call ParseMetadata on it.
      pm = new OiiiParseMetadata(dlo);

      EMGCLoggingUtil.writeToLog("Start Parsing the metadata xml\n");
      try
      {
         pm.parseMetadata(currentPlatform);
      }
      catch (FileNotFoundException outputError)
      {
         // Each of the three parse failures is handled as a bad download: it is logged and the
         // method returns false before any list or flag is touched, so results from an earlier
         // call stay in place.
         EMGCLoggingUtil.writeToLog("FileNotFoundException Exception");
         EMGCLoggingUtil.writeToLog("The metadata xml was not downloaded properly");
         return false;
      }
      catch (IOException outputErrorIOException)
      {
         EMGCLoggingUtil.writeToLog("IOException Exception");
         EMGCLoggingUtil.writeToLog("The metadata xml was not downloaded properly");
         return false;
      }
      catch (SAXException outputErrorSAXException)
      {
         EMGCLoggingUtil.writeToLog("SAXException Exception");
         EMGCLoggingUtil.writeToLog("The metadata xml was not downloaded properly");
         return false;
      }
      EMGCLoggingUtil.writeToLog("Parsing of metadata xml is successfull\n");
      EMGCLoggingUtil.writeToLog("Got the metadata xml successfully...");
      // Each component list replaces the previous one, and any non-empty list sets productUpdates.
      // For example, zero DB and OMS one-offs with two agent one-offs still makes
      // productUpdatesFound() true.
      m_dboneOffs = pm.getApplicableOneoffList("db");
      if (m_dboneOffs.size() > 0)
      {
         productUpdates = true;
         EMGCLoggingUtil.writeToLog("got DB oneOffs ...");
      }
      else
      {
         EMGCLoggingUtil.writeToLog("DB oneOffs are not found...");
      }
      m_omsoneOffs = pm.getApplicableOneoffList("oms");
      if (m_omsoneOffs.size() > 0)
      {
         productUpdates = true;
         EMGCLoggingUtil.writeToLog("got OMS oneOffs ...");
      }
      else
      {
         EMGCLoggingUtil.writeToLog("OMS oneOffs are not found...");
      }
      m_agentoneOffs = pm.getApplicableOneoffList("agent");

      if (m_agentoneOffs.size() > 0)
      {
         productUpdates = true;
         EMGCLoggingUtil.writeToLog("got Agent oneOffs ...");
      }
      else
      {
         EMGCLoggingUtil.writeToLog("Agent oneOffs are not found...");

      }
      // Patchsets are stored only in m_allPatchList; m_agentPatchset and m_omsPatchset are not
      // filled here.
      m_allPatchList = pm.getApplicablePatchSetList();
      if (m_allPatchList.size() > 0)
      {
         patchsetUpdates = true;
         EMGCLoggingUtil.writeToLog("got the patchset updates");
      }
      else
      {
         EMGCLoggingUtil.writeToLog("Patchset updates are not found");
      }

      // When the metadata has no OUI or OPatch update, the bug ID keeps its earlier value (-1 at
      // first), so the matching "found" check stays false until an update is reported.
      if (pm.getOUIUpdate() != null)
         ouiBugID = pm.getOUIUpdate().getPatchBugNumber();
      if (ouiBugID != -1)
         EMGCLoggingUtil.writeToLog("OUI Updates are found ...");
      if (pm.getOPatchUpdate() != null)
         oPatchBugID = pm.getOPatchUpdate().getPatchBugNumber();
      if (oPatchBugID != -1)
         EMGCLoggingUtil.writeToLog("Opatch Updates are found ...");

      // The install updates from the metadata go to the downloader together with a status holder
      // that the loop below reads.
      ArrayList prereqs = pm.getInstallUpdates();
      OiimDownloadProgressStatusHolder dp2 = new OiimDownloadProgressStatusHolder();

      EMGCLoggingUtil.writeToLog("Downloding Shiphome updates");
      OiimARUConnection.downloadUpdates(prereqs, dp2, sctachPath);

      // Poll the download status until it reports completion (3) or failure (4)
      while (dp2.getStatus() != 3L)
      {
         // Status 4 ends the method with false. Statuses 0 and 2 only log, and the loop keeps
         // checking.
         if (dp2.getStatus() == 4L)
         {
            EMGCLoggingUtil.writeToLog("Downloding of Shiphome updates failed");
            return false;
         }
         if (dp2.getStatus() == 2L)
         {
            EMGCLoggingUtil.writeToLog("Downloding of Shiphome updates Finished");
         }
         if (dp2.getStatus() == 0L)
         {
            EMGCLoggingUtil.writeToLog("Downloding of Shiphome updates Not started");
         }

      }
      EMGCLoggingUtil.writeToLog("Downloding Shiphome updates successful");
      EMGCLoggingUtil.writeToLog("Checking if new prerequisites are found in shiphome updates");
      // On a false result the prereq location is set to Disk1/stage/prereq. This also overrides
      // the rdbms path that checkIfPrereqsAreDownloaded sets when the Shiphome folder is missing.
      if (!checkIfPrereqsAreDownloaded(sctachPath)) {

         System.setProperty("oracle.installer.prereqConfigLoc", EMGCInstallStaticVariables.Disk1Loc + File.separator
               + "stage" + File.separator + "prereq");

         EMGCLoggingUtil.writeToLog("New prerequisites are not found in shiphome updates");
      }
      else // new prereqs are downloaded.

      {
         EMGCLoggingUtil.writeToLog("New prerequisites are found in shiphome updates");
         // prereqUpdates is set only here, once a downloaded prereq folder has been found.
         prereqUpdates = true;

      }
      return true;

   }

   /**
    * These getters return the static lists themselves, not copies, so callers share them with this
    * class.
    */
   public static ArrayList getDBOneOffs()
   {

      return m_dboneOffs;

   }

   public static ArrayList getOMSOneOffs()
   {

      return m_omsoneOffs;

   }

   public static ArrayList getAgentOneOffs()
   {

      return m_agentoneOffs;

   }

   public OiiiParseMetadata getParseMetaData()
   {

      return pm;

   }

   public static ArrayList getAgentCPUS()
   {

      return m_agentcpus;

   }

   public static ArrayList getOmsCPUS()
   {

      return m_omscpus;

   }

   public static ArrayList getDatabaseCPUS()
   {

      return m_dbcpus;

   }

   public static ArrayList getPatchsetInfo()
   {
      return m_allPatchList;
   }

   /**
    * Searches <scratch>/LatestUpdates/Shiphome/<entry>/Disk1/stage/prereq for each entry in
    * listing order. On the first one that exists, it points oracle.installer.prereqConfigLoc there
    * and returns true. When Shiphome is not a directory, it points the property at the rdbms
    * prereq folder under Disk1Loc and returns false. When Shiphome has no match, it leaves the
    * property unchanged.
    */
   public boolean checkIfPrereqsAreDownloaded(String scratchPath)
   {
      String fileName = null;
      File dir = new File(scratchPath + File.separator + "LatestUpdates" + File.separator + "Shiphome");
      if (dir.isDirectory())
      {
         String[] subDirList = dir.list();

         for (int i = 0; i < subDirList.length; i++)
         {
            fileName = subDirList[i];
            File subDir = new File(scratchPath + File.separator + "LatestUpdates" + File.separator + "Shiphome"
                  + File.separator + fileName + File.separator + "Disk1" + File.separator + "stage" + File.separator
                  + "prereq");
            EMGCLoggingUtil.writeToLog("Subdir name is " + subDir.getPath());

            if (subDir.exists())
            {
               EMGCLoggingUtil.writeToLog("New prereqs found");

               System.setProperty("oracle.installer.prereqConfigLoc", subDir.getPath());
               return true;

            }
         }
         return false;

      }
      else
      {
         EMGCLoggingUtil.writeToLog("Running prereqs from the shiphome ");
         System.setProperty("oracle.installer.prereqConfigLoc", EMGCInstallStaticVariables.Disk1Loc + File.separator
               + "rdbms" + File.separator + "Disk1" + File.separator + "stage" + File.separator + "prereq");
         return false;

      }

   }

   /**
    * Manual test driver. It sets the library and scratch paths and loads DB one-offs from a local
    * folder. If the credentials validate, it reads the update bug ID and version from an
    * oraparam.ini file, runs the download, and repeats the prereq check.
    */
   public static void main(String[] args)
   {

      System.setProperty("oracle.installer.library_loc",
            "/scratch/OracleHomes/test2upg/agent11g/oui/lib/linux");
      System.setProperty("oracle.installer.scratchPath", "/scratch");
      String sctachPath = System.getProperty("oracle.installer.scratchPath");
      EMGCDownloadUpdates obj = EMGCDownloadUpdates.getInstance();
      boolean dbUpdatesFound = obj
            .getOneOffsListFromDownloadLocation(
                  "/scratch/OracleHomes/testDownload/InstallUpdates/oneoffs/dboneoffs/LatestUpdates/OneOffs", "db");
      System.out.println("Db oneoffs" + dbUpdatesFound);

      if (obj.validateMetaLinkCredentials("jdoe@mail.example", "PASSWORD", "", ""))
      {
         EMGCLoggingUtil.writeToLog("the metalink credentails are correct");
         OiixIniFile oIniFile = new OiixIniFile("/net/buildhost.example/scratch/11gNew1/Disk1/install/oraparam.ini");
         try
         {
            oIniFile.readFile();
         }
         catch (OiixIniParsingException e)
         {

         }
         catch (IOException e)
         {

         }
         String bugNo = oIniFile.getValue("Updates", "UPDATE_BUGID");
         EMGCLoggingUtil.writeToLog("+++The Bug No is +++" + bugNo);
         String version = oIniFile.getValue("Updates", "UPDATE_VERSION");
         EMGCLoggingUtil.writeToLog("+++The Version is +++" + version);
         // Integer.valueOf throws NumberFormatException if UPDATE_BUGID is missing or not a whole
         // number.
         obj.getInstallUpdates(Integer.valueOf(bugNo), version);
         if (obj.checkIfPrereqsAreDownloaded(sctachPath))
            EMGCLoggingUtil.writeToLog("Prereqs found");
         else
            EMGCLoggingUtil.writeToLog("Prereq not found");

      }
      else
         System.out.println("the ARU credentails are incorrect");

   }

   /**
    * Runnable that prints download progress every five seconds until the holder's status reaches 3
    * or above, then prints the final success or failure message.
    */
   private static class outputdl implements Runnable
   {

      OiimDownloadProgressStatusHolder d1;

      public outputdl(OiimDownloadProgressStatusHolder dp1)
      {

         d1 = dp1;

      }

      public void run()
      {
         boolean b_unzip = false;
         System.out.println("\n Updates Download In Progress....");
         while (!(d1.getStatus() >= 3L || d1.getStatus() == 4L))
         {
            try
            {
               Thread.sleep(5000);
            }
            catch (InterruptedException e)
            {
               e.printStackTrace(System.out);
            }

            if (!b_unzip)
               System.out.println("\n Downloaded..." + d1.getPercentComplete() + "%");
            else
               System.out.println("\n Unzipping downloaded Updates...");

            // From the pass that sees 100 percent onward, each later pass prints the unzip message
            // instead of a percentage.
            if (d1.getPercentComplete() == 100)
               b_unzip = true;

         }

         if (d1.getStatus() == 3L)
            System.out.println("\n Updates Unzipped Successfully.");

         else if (d1.getStatus() == 4L)
            System.out.println("\n Updates Download Failed.");

      }

   }

   /**
    * Rebuilds one component's one-off list from subfolders named by patch number; for example,
    * subfolders 123 and 456 give two metadata entries. Any component other than db or oms,
    * compared case-insensitively, goes to the agent list. Plain files are skipped, and a subfolder
    * name that is not a whole number makes Integer.valueOf throw. The list is replaced even when
    * the folder is missing, and the method returns true only if at least one entry was added.
    */
   public boolean getOneOffsListFromDownloadLocation(String downloadedPath, String component)
   {
      boolean updatesFound = false;
      if (component.equalsIgnoreCase("db"))
         m_dboneOffs = new ArrayList();
      else if (component.equalsIgnoreCase("oms"))
         m_omsoneOffs = new ArrayList();
      else
         m_agentoneOffs = new ArrayList();

      String fileName = null;
      File dir = new File(downloadedPath);
      if (dir.isDirectory())
      {
         String[] subDirList = dir.list();

         for (int i = 0; i < subDirList.length; i++)
         {
            fileName = subDirList[i];
            String filePath = dir.getAbsolutePath() + File.separator + fileName;
            File subDir = new File(filePath);
            if (subDir.isDirectory())
            {
               EMGCLoggingUtil.writeToLog("The value of subDir is " + fileName.toString());
               int oneOffNo = Integer.valueOf(fileName.toString()).intValue();
               EMGCLoggingUtil.writeToLog("The one off no is " + oneOffNo);
               OiiiPatchMetadata metadata = new OiiiPatchMetadata(oneOffNo, 46);
               if (component.equalsIgnoreCase("db"))
               {
                  m_dboneOffs.add(metadata);
                  updatesFound = true;
               }
               else if (component.equalsIgnoreCase("oms"))
               {
                  m_omsoneOffs.add(metadata);
                  updatesFound = true;
               }
               else
               {
                  m_agentoneOffs.add(metadata);
                  updatesFound = true;
               }
            }
         }
      }
      return updatesFound;

   }

   public void getOneOffsListFromDownloadLocation(String downloadedPath)
   {
      ArrayList oneOfPatches = new ArrayList();
      String fileName = null;
      File dir = new File(downloadedPath);
      if (dir.isDirectory())
      {
         String[] subDirList = dir.list();

         for (int i = 0; i < subDirList.length; i++)
         {
            fileName = subDirList[i];
            String filePath = dir.getAbsolutePath() + File.separator + fileName;
            File subDir = new File(filePath);
            if (subDir.isDirectory())
            {
               EMGCLoggingUtil.writeToLog("The value of subDir is " + fileName.toString());
               int oneOffNo = Integer.valueOf(fileName.toString()).intValue();
               EMGCLoggingUtil.writeToLog("The one off no is " + oneOffNo);
               OiiiPatchMetadata metadata = new OiiiPatchMetadata(oneOffNo, 46);
               oneOfPatches.add(metadata);

            }
         }
      }
   }

   /**
    * True once getInstallUpdates has stored an OUI update bug number.
    */
   public boolean ouiUpdatesFound()
   {
      if (ouiBugID != INVALID_VAL)
         return true;
      return false;
   }

   public boolean optachUpdatesFound()
   {
      if (oPatchBugID != INVALID_VAL)
         return true;
      return false;
   }

   public boolean oneclickUpdatesfound()
   {
      if (oneClickID != INVALID_VAL)
         return true;
      return false;
   }

   public boolean prereqUpdatesFound()
   {
      return prereqUpdates;
   }

   public boolean productUpdatesFound()
   {
      return this.productUpdates;
   }

   public boolean patchsetUpdatesFound()
   {
      return this.patchsetUpdates;
   }

   public int getOUIBugId()
   {
      return this.ouiBugID;
   }

   public int getOpatchBugId()
   {
      return this.oPatchBugID;
   }

   public int getPatchSetBugNo()
   {
      return this.patchsetBugId;
   }

   /**
    * The only place patchsetBugId changes; getInstallUpdates leaves it alone.
    */
   public void setPatchsetBugNo(int bugNo)
   {
      patchsetBugId = bugNo;
   }

   /**
    * Called from setUpARUConnection on an authentication failure. A later successful connection
    * leaves the value as it is, and only resetErrorCode returns it to -1.
    */
   public void setErrorCode(int errorCode)
   {
      this.errorCode = errorCode;

   }

   public void resetErrorCode()
   {
      this.errorCode = INVALID_VAL;
   }

   public int getErrorCode()
   {
      return this.errorCode;
   }

}
