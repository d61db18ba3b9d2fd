package oracle.sysman.sdkImpl.core.aslm.ui.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.swlib.FileInfo;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryMgr;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.aslm.data.OATSZipData;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;
import oracle.sysman.sdkImpl.core.aslm.util.OpenScriptUtil;

/**
 * Static helpers for the service library UI: reading and checking uploaded OATS zip files, and
 * running the PL/SQL that looks up which targets use a library URN.
 */
public class SvcLibUtil
{
  /** Logger which has to be used */
  private static Logger m_log = Logger.getLogger(SvcLibUtil.class);
  
  //swlib sql stubs
  private static final String swlibTestAssocSql = "BEGIN MGMT_BCN_TXN_VIEW.SVC_HAVING_SWLIB_URN(?,?,?,?); end;";
  /**
   * Out parameter 1 is the function's result and parameter 2 is the URN, so the bind indexes below
   * follow this order.
   */
  private static final String swlibTestInUseSql = "BEGIN ?:= MGMT_BCN_TXN_VIEW.IS_SWLIB_URN_INUSE(?); end;";  
  
  
  
  /**
   * This utility method converts {@link java.io.InputStream} to a byte[]
   * @param is The <code>InputStream</code> that has to be converted to a byte array
   * @return The byte array representation of the <code>InputStream</code>
   * @throws IOException
   */
  public static byte[] toByteArray(InputStream is) throws IOException
  {
    // Reads in 4096-byte chunks until end of stream; an empty stream gives an empty array. The
    // caller owns the stream and has to close it.
    int size = 4096;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    byte[] buf = new byte[size];
    int len;
    while ((len = is.read(buf, 0, size)) != -1)
    {
      baos.write(buf, 0, len);
    }
    return baos.toByteArray();
  }

  /**
   * This helper method is to initialize the OATSZipData Object from a zip file - ats file
   * @param bytes - byte array for the given input zip file
   * @return atszipdata object
   * @throws AslmException
   */
  public static OATSZipData getProcessedZipContents(byte[] bytes)
          throws AslmException, IllegalArgumentException, IOException
  {
    final String ASSETS_XML_FILE = "assets.xml";
    final String SCRIPT_PROPERTIES_FILE = "script.properties";
    final String VERSION_TXT_FILE = "version.txt";
    final String MODULE_PROPERTIES_FILE = "module.properties";
    final String DESCRIPTOR_XML = "-descriptor.xml";
    final String TEMP_FILE = "tempOatsFile1";
    final String SELFCONTAINED_FILE = ".selfcontained";

    OATSZipData zipData = null;
    File tempFile = null;
    ZipFile zipFile = null;
    FileOutputStream fos = null;
    boolean dataBankPresent = false;

    // temporarily write zip contents to a file so that we can process it using zip file
    try
    {
      // ZipFile needs a file on disk rather than a byte array, so the upload is written to a temp
      // file first.
      tempFile = File.createTempFile(TEMP_FILE, "");
      fos = new FileOutputStream(tempFile);

      fos.write(bytes);
    }
    catch (IOException ex)
    {
      // Write failures are turned into AslmException here, so callers never see a raw IOException
      // from this stage.
      m_log.fine("Error thrown in creating a temporary file while parsing the ats zip file",
              ex);
      if (tempFile != null)
      {
        try
        {
          if (fos != null)
          {
            fos.close();
          }
        }
        catch (IOException closeEx)
        {
          m_log.fine("Error thrown in closing the file output stream while parsing the ats zip file",
                  closeEx);
        }
        tempFile.delete();
      }
      throw new AslmException("Error occurred while parsing the ats zip file", ex);
    }
    finally
    {
      try
      {
        if (fos != null)
        {
          fos.close();
        }
      }
      catch (IOException ex)
      {
        m_log.fine(
                "Error thrown in closing the file output stream while parsing the ats zip file",
                ex);
        throw new AslmException("Error occurred while parsing the ats zip file", ex);
      }
    }

    // Process the zip file contents
    try
    {
      // First pass only checks structure: the zip needs an entry named exactly ".selfcontained"
      // and a root-level "<name>.All/" directory. The loop stops as soon as both have been seen.
      zipFile = new ZipFile(tempFile);
      Enumeration entries = zipFile.entries();
      String testName = null;
      boolean foundSelfContained = false;

      // look through the zip file to see that the zip file is proper
      while (entries.hasMoreElements())
      {
        ZipEntry entry = (ZipEntry) entries.nextElement();
        String entryName = entry.getName();
        // Check for a directory name <xxxxx>.All/ in the root of the zip directory
        // and one .selfcontained file anywhere in the file.
        Pattern regex = Pattern.compile("^([^/]*)\\.All/");
        // After the first match, later ".selfcontained" entries fall through to the name check,
        // which is harmless because they contain no ".All/".
        if (!foundSelfContained && SELFCONTAINED_FILE.equals(entryName))
        {
          foundSelfContained = true;
          if (testName != null)
          {
            break;
          }
        }
        else if (testName == null)
        {
          Matcher matcher = regex.matcher(entryName);
          if (matcher.find())
          {
            testName = matcher.group(1);
            if (foundSelfContained)
            {
              break;
            }
          }
        }
      }

      // if the zip file does not have the directory detail then it is not
      // possible to
      // have the right details of the file.
      if (!foundSelfContained || testName == null)
      {
        // An IllegalArgumentException is thrown here rather than an AslmException, so callers can
        // tell bad input apart from processing failures.
        IllegalArgumentException ex = 
                          new IllegalArgumentException("The uploaded file is not a valid OATS zip file");
        AslmImplUtil.logSevereException(m_log, "Invalid OATS zip file error", ex);
        throw ex;
      }

      // Loop through the zip file again to get the detailed information about the assets
      entries = zipFile.entries();
      Map xmlMap = null;
      String version = null;
      List<OpenScriptUtil.Step> steps = null;
      List modules = null;
      // Second pass collects the parts. If an entry name appears more than once, the last one
      // wins, and any part not found stays null in the result.
      while (entries.hasMoreElements())
      {
        ZipEntry entry = (ZipEntry) entries.nextElement();
        String entryName = entry.getName();

            // Check for an entry named ASSETS_XML_FILE
            if (FileInfo.isFileName(entryName, ASSETS_XML_FILE))
            {
                xmlMap = new HashMap<>(OpenScriptUtil.parseAssetsXML(zipFile.getInputStream(entry)));
            }
          // Check for an entry named VERSION_TXT_FILE
          else if (FileInfo.isFileName(entryName, VERSION_TXT_FILE))
          {
              // version.txt and script.properties both set the version, so whichever comes later
              // in the zip decides it.
              version = OpenScriptUtil.parseVersionFromVersion(zipFile.getInputStream(entry));
          }
          // Parse File named SCRIPT_PROPERTIES_FILE
          else if (FileInfo.isFileName(entryName, SCRIPT_PROPERTIES_FILE))
          {
            version = OpenScriptUtil.parseVersionFromScript(zipFile.getInputStream(entry));
          }
          // Check for an entry xxxx-descriptor.xml
          else if (FileInfo.isFileName(entryName, DESCRIPTOR_XML))
          {
              steps = new ArrayList<OpenScriptUtil.Step>(OpenScriptUtil.parseSteps(zipFile.getInputStream(entry)));
          }
          // check for entry named MODULE_PROPERTIES_FILE
          else if (FileInfo.isFileName(entryName, MODULE_PROPERTIES_FILE))
          {
              modules = new ArrayList(OpenScriptUtil.parseModules(zipFile.getInputStream(entry)));
          }
          // check if the file contains databank files
          else if (isDatabankFile(entryName, testName))
          {
            dataBankPresent = true;
          }
      }

      zipData = new OATSZipData(steps, modules, version, dataBankPresent);

      // Closed and set to null here so that the finally block does not close it a second time.
      zipFile.close();
      zipFile = null;
      tempFile.delete();
    }
    catch (IOException ex)
    {
      m_log.fine("IO error occurred while parsing the ats zip file", ex);
      throw ex;
    }
    finally
    {
      // Cleanup runs on every exit path, so the temp file is removed even when parsing fails.
      try
      {
        if (zipFile != null)
        {
          zipFile.close();
        }
        if (tempFile != null && tempFile.exists())
        {
          tempFile.delete();
        }
      }
      catch (IOException ex)
      {
        m_log.fine(
                "IO error occurred while trying to close the file after parsing the ats zip",
                ex);
        throw new AslmException("Error occurred while parsing the ats zip file", ex);
      }
    }

    return zipData;
  }

  /**
   * This method will return the entity data for the given urn
   * @param urn The entity URN for which data is needed
   * @return The entity data for the given URN
   * @throws AslmException
   */
  public static ServiceLibraryEntityData getEntityDataFromURN(String urn) throws AslmException
  {
    // Uses the single-URN form of getEntities; the result is null when the map holds no entry for
    // this URN.
    String[] URNArray = { urn } ;
    Connection conn = null;
    ServiceLibraryMgr svcLibMgr = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      
        svcLibMgr = ServiceLibraryMgr.getInstance();
        Map<String, ServiceLibraryEntityData> entities = svcLibMgr.getEntities(conn, URNArray);
        ServiceLibraryEntityData entity = entities.get(URNArray[0]);

        return entity;
    }
    catch (SQLException ex)
    {
        m_log.fine("SQL exception occurred while getting the entity data from its URN", ex);
        throw new AslmException("Error occurred while getting the entity data from its URN", ex);
    }
    finally
    {
      try
      {
        // The connection is closed in every case. An exception thrown while closing replaces any
        // exception from the try block.
        if (conn != null)
        {
          conn.close();
        }
      }
      catch (SQLException ex)
      {
        m_log.fine("SQL exception occurred while closing the connection after getting the entity data from its URN", ex);
        throw new AslmException("Error occurred while getting the entity data from its URN", ex);
      }
    }
    
  }
  
    /**
     * This helper method is to find out if the file in the zip file is a databank file or not
     * @param fileName - file that needs to be checked
     * @param testDirName - name of the test directory without the .All suffix
     * @return whether the fileName relates to a databank file
     */
    public static boolean isDatabankFile(String fileName, String testDirName)
    {
        boolean dataBankPresent = false;
        // Null input counts as "no databank" instead of failing.
        if (fileName == null || testDirName == null)
        {
            return dataBankPresent;
        }

        final String DOT_ALL = ".All";
        // Matches a CSV file under "<test>.All/databanks"; for example
        // "Login.All/databanks/users.csv" with test "Login" returns true. The comparison is
        // case-sensitive.
        if (fileName.endsWith(".csv")
                && fileName.startsWith(testDirName + DOT_ALL + "/databanks"))
        {
            dataBankPresent = true;
        }
        return dataBankPresent;
    }
    
  /**
   * Use this method to check if urn is attached to any targets
   * @param urn urn to check
   * @param conn Oracle connection object
   * @return urn is in use or not
   * @throws SQLException
   */
  public static boolean isSwlibURNInUse(String urn, Connection conn)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(swlibTestInUseSql);
      stmt.clearParameters();
      stmt.setString(2, urn);
      stmt.registerOutParameter(1, Types.INTEGER);
      stmt.execute();
      // Any positive count from the function means the URN is in use; zero or a negative value
      // means it is not.
      if (stmt.getInt(1) > 0)
        return true;
      return false;
    }
    catch (SQLException e)
    {
      // The error is logged here and then rethrown unchanged, so callers handle the original
      // SQLException.
      m_log.severe("SQL Exception occured while executing MGMT_BCN_TXN_VIEW.IS_SWLIB_URN_INUSE()",
                   e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  /**
   * Use this method to get all targets associated to given urns
   * @param urns Array of URNs
   * @param targetNameLike Target name filter string. Pass null if don't want to use filter.
   * @param targetType Target type filter string. Pass null if don't want to use filter.
   * @param conn Oracle connection object
   * @return Map of URN to Target List 
   * @throws SQLException
   */
  public static HashMap<String, ArrayList<NVPair>> getTargetsAssociatedWithURNs(String[] urns,
                                                    String targetNameLike,
                                                    String targetType, Connection conn)
    throws SQLException
  {
    // The result maps each URN to its targets. URNs that no target uses do not appear as keys, so
    // callers have to handle a missing key.
    HashMap<String, ArrayList<NVPair>> urnTgts = new HashMap<String, ArrayList<NVPair>>();
  
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(swlibTestAssocSql);
      stmt.clearParameters();
      // The URNs are passed as a single SQL collection of type MGMT_MAX_STRING_ARRAY, so the whole
      // lookup runs in one call.
      ARRAY propValueArray =
        JDBCUtil.getArray(conn, "MGMT_MAX_STRING_ARRAY", urns);
      stmt.setARRAY(1, propValueArray);
      // A null filter binds SQL NULL, which the procedure is expected to treat as "no filter".
      stmt.setString(2, targetNameLike);
      stmt.setString(3, targetType);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.execute();
      rs = (ResultSet) stmt.getCursor(4);
      ArrayList<NVPair> tgts;
      NVPair tgtTest;
      if (null != rs)
      {
        while (rs.next())
        {
          // Cursor column 5 holds the URN, and columns 1 and 3 make up the target name/value pair.
          // These indexes depend on the procedure's cursor layout.
          String urnKey = rs.getString(5);
          tgts = urnTgts.get(urnKey);
          tgtTest = new NVPair(rs.getString(1), rs.getString(3));
          if (null == tgts)
          {
            tgts = new ArrayList<NVPair>();
            urnTgts.put(urnKey,tgts);
          }
          tgts.add(tgtTest);          
        }
      }

      return urnTgts;
    }
    catch (SQLException e)
    {
      m_log.severe("SQL Exception occured while executing MGMT_BCN_TXN_VIEW.SVC_HAVING_SWLIB_URN()",
                   e);
      throw e;
    }
    finally
    {
      // The statement and cursor are closed in finally; the connection belongs to the caller and
      // is left open.
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Utility API to get all targets associated with given urn
   * @param urn Raw entity URN 
   * @param conn Connection object
   * @return List of targets
   * @throws SQLException
   */
  public static List<NVPair> getTargetsAssociatedWithURN(String urn,
                                                    Connection conn)
    throws SQLException
  {
    // Single-URN form of the lookup above, with no filters; it returns an empty list when no
    // target uses the URN.
    List<NVPair> tgts = new ArrayList<NVPair>();
  
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(swlibTestAssocSql);
      stmt.clearParameters();
      ARRAY propValueArray =
        JDBCUtil.getArray(conn, "MGMT_MAX_STRING_ARRAY", new String[]{urn});
      stmt.setARRAY(1, propValueArray);
      stmt.setString(2, null);
      stmt.setString(3, null);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.execute();
      rs = (ResultSet) stmt.getCursor(4);
      if (null != rs)
      {
        while (rs.next())
        {
          tgts.add(new NVPair(rs.getString(1), rs.getString(3))); 
        }
      }
      return tgts;
    }
    catch (SQLException e)
    {
      m_log.severe("SQL Exception occured while executing MGMT_BCN_TXN_VIEW.SVC_HAVING_SWLIB_URN()",
                   e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
}
