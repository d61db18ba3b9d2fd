/*
 * Static helpers for a prerequisite kit that works against a repository database. They export
 * stored result archives to disk, extract prerequisite files from zip archives, load classes and
 * resource bundles from jar lists, compare dotted versions and query session facts such as the
 * container, the version and admin status. export hands off to exportLatest, exportAll or a
 * context lookup; each resolves start timestamps, guards the schema with validateRepositoryUser
 * and passes a query to getExtractBLOB, which writes each blob to temp.zip and unpacks it through
 * extractzip. Every extraction path resolves its targets through getZipEntryTarget. The static
 * emprereqProperties field is filled by loadEMPrereqProperties, which calculateAndSetConfigType
 * calls before reading its thresholds.
 */
package oracle.sysman.emdrep.emprereqkit.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants;
import oracle.sysman.emdrep.emprereqkit.core.PrerequisiteXMLParser;
import oracle.sysman.emdrep.emprereqkit.core.RepositoryHandler;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;
import oracle.sysman.emdrep.emprereqkit.rsc.ResourceLoader;
import oracle.sysman.emdrep.emprereqkit.variables.Variable;
import oracle.sysman.emdrep.emprereqkit.variables.VariableContainer;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.Parameter;

/**
 * This is the util class.
 */

public class EMPrereqKitUtil 
{
  /**
   * Bundle of the kit's own messages for the default locale, loaded once at class initialization;
   * export reads its EXPORT_SUCCESSFUL text for both the log and standard output.
   */
  private static ResourceBundle resourceBundle = ResourceBundle.getBundle(EMPrereqKitResourceBundleMsg.class.getName(), Locale.getDefault());
  /**
   * Three alternatives, each allowing a slash or a backslash between path parts;
   * extractPrereqFilesFromzip applies it with find(), so it matches anywhere in an entry name,
   * e.g. "x/install/requisites/properties/a.properties" hits the second alternative.
   */
  private static final String PREREQ_XML_PATH_PATTERN          = "(install[\\\\/]requisites[\\\\/]list[\\\\/]prerequisitexmls)|(install[\\\\/]requisites[\\\\/]properties[\\\\/])|(install[\\\\/]requisites[\\\\/]resources[\\\\/])";
  private static final String PREREQ_PROPERTY_PATH_PATTERN     = "install[\\\\/]requisites[\\\\/]list[\\\\/]properties";
  private static final String PREREQ_INIT_FILE_PATH_PATTERN    = "install[\\\\/]requisites[\\\\/]list[\\\\/]resources";   
  
  private static final String PREREQ_RESOURCE_BASE_PATH_PATTERN = "install[\\\\/]requisites[\\\\/]list";
  /**
   * Used with String.matches, so the whole trimmed entry name must fit; because ".*" also spans
   * separators, "dir/a_OMS_b.zip" qualifies as well as "a_OMS_b.zip".
   */
  private static final String OMS_ZIP_FILENAME_IN_OPAR          = ".*_OMS_.*\\.zip";
  
  private static final int FIRST_OPERAND                        = 1;
  private static final int SECOND_OPERAND                       = 2;

  private static final String upgradeVersionPattern             = "[0-9]{1,2}\\.[0-9]{1,2}\\.[0-9]{1,2}\\.[0-9]{1,2}(\\.[0-9]{1,2}){0,1}";
  /**
   * Takes target name and target type as bind parameters and returns name/value rows limited to
   * the ConnectDescriptor property; getReposConnectString reads the value from column 2.
   */
  public static final String GET_CONNECTSTRING_SQL              = "select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where tgt.target_name = ?  and tgt.target_type = ? and tgt.target_guid = prop.target_guid and  prop.property_name in ('ConnectDescriptor')";
  public static final String REPOSITORY_TARGET_TYPE             = "oracle_emrep";
  /**
   * Bound with REPOSITORY_TARGET_TYPE by getReposConnectString, which uses only the first row
   * returned.
   */
  public static final String SQL_TARGET_DB_NAME_AND_TYPE        = "select target_name, target_type from mgmt_targets where target_type = ? ";
  public static final String SQL_TARGET_COUNT                   = "select count(1) from SYSMAN.mgmt_targets ";
  /**
   * Shared by every caller as a static; null until loadEMPrereqProperties reads the file, and set
   * back to null when reading fails.
   */
  private static Properties    emprereqProperties               = null;
  
  
  /**
   * getTimeStamp method to get the current time stamp.
   * 
   * @return String, current time stamp
   */
  public static String getTimeStamp()
  {
    // Yields a 14-character string from year to second with no separators, using the 12-hour hour
    // field.
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
    Date date = new Date();
    return dateFormat.format(date);
  }

  public static String getDirFormattedTimeStamp()
  {
    // Fixed-width, zero-padded fields with 24-hour hours, so comparing two such stamps as strings
    // follows time order.
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    Date date = new Date();
    return dateFormat.format(date);
  }
  
  /**
   * getClass method to get a class object for a passed class name.
   * 
   * @param className String, the class name for which the class object is required.
   * @param jars_str  String, list of jars;-separated that have to be loaded.
   * @param logger  IEMPrereqKitLogger instance.
   * 
   * @return Class object.
   */
  public static Class getClass(String className, String jars_str, IEMPrereqKitLogger logger, String resourceDir)
  {
    // Stays null, and is returned as null, when the class is not found or loading fails in any
    // other way; both cases are only logged as warnings, so callers must check for null.
    Class classObject = null;
    
    // Spaces are stripped before splitting on semicolons, so "a.jar; b.jar" names a.jar and b.jar,
    // each looked up under resourceDir/lib.
    jars_str = jars_str.replaceAll(" ", "");
    String[] jars = jars_str.split(";");
    
    File[] jarFiles = new File[jars.length];
    for(int i = 0; i < jars.length; i++)
    {
      jarFiles[i] = new File(resourceDir + File.separator + "lib" + File.separator + jars[i]);
    }
    
    try
    {
      ResourceLoader resourceLoader = new ResourceLoader();
      ClassLoader loader = resourceLoader.getResourceLoader(jarFiles);
      
      // Passing true initializes the class, so its static initializers run here under the
      // jar-backed loader.
      classObject = Class.forName(className, true, loader);
      
    }
    catch(ClassNotFoundException e)
    {
      logger.logWarning("class " +className+ " not found");
    }
    catch(Exception e)
    {
      logger.logWarning("Exception in getting the class \n" + e.getMessage());
    }
  
    return classObject;
  }

  /**
   * parseComponentVariables method will parse the string passed and return an array of variables
   * 
   * @param   str     the string to be parsed.
   * @return  Variable array.
   * @throws EMPKException
   */
  public static Variable[] parseComponentVariables(String str, EMPrereqKitArguments emPrereqKitArguments, List prereqXmlDirList) throws EMPKException
  {
    IEMPrereqKitLogger logger = null;
    logger=(IEMPrereqKitLogger)emPrereqKitArguments.getLogger();
    if (str == null)
    {
      throw new EMPKException("COMPVAR_PARAMETER_IS_NULL", "EMPrereqKitUtil", "parseComponentVariables", null);
    }

    // Input is a comma-separated list of compName:name:value triples, e.g. "global:A:1,db:B:2"
    // gives two string variables; fields after the third are ignored, and a token with fewer than
    // three fields makes the indexing below throw ArrayIndexOutOfBoundsException, which is not
    // caught here.
    String[] varStr = str.split(",");

    Variable[] variables = new Variable[varStr.length];
    for (int i = 0; i < varStr.length; i++)
    {
      String[] strTokens = varStr[i].split(":");
      Variable var = new Variable();
      var.setCompName(strTokens[0]);
      var.setName(strTokens[1]);
      var.setValue(strTokens[2]);
      var.setType("string");
      var.setExternal(false);

      try
      {

        // For each variable, every listed directory holding an EMPrereqKit.xml is parsed; the
        // variable becomes external when its name equals any parameter name in any of those files,
        // ignoring case, and stays internal when the list is null or empty.
        if(prereqXmlDirList != null && ((prereqXmlDirList.size()) != 0))
        {
          ListIterator itr = prereqXmlDirList.listIterator();
          while(itr.hasNext())
          {
              String xmlDir = (String) itr.next();
              File tempDir = new File(xmlDir);
              String gXml = xmlDir + File.separator + "EMPrereqKit.xml";
              File tFl = new File(gXml);
              if(tFl.exists())
              {
                FileInputStream prerequisiteXMLfis = new FileInputStream(tFl);
                
                ComponentType comp = null;

                PrerequisiteXMLParser parser = new PrerequisiteXMLParser(logger);
                try
                {
                  comp = parser.parse(prerequisiteXMLfis);
                }
                finally
                {
                  // Closes the stream whether or not parse threw; a close error is swallowed
                  // because the parse result is already settled.
                  try
                  {
                    prerequisiteXMLfis.close();
                  }
                  catch (IOException ioe)
                  {
                  }
                }
              
                // Relies on parse having returned a component; the whole parameter list is
                // scanned, so later matches simply set the flag again.
                ListIterator listIter = comp.getParameter().listIterator();
                while (listIter.hasNext())
                {
                  Parameter parameter = (Parameter) listIter.next();
                  if (var.getName().equalsIgnoreCase(parameter.getName()))
                  {
                    var.setExternal(true);
                  }
                }
              }
          }
        }

        variables[i] = var;
      }
      catch (FileNotFoundException fnfe)
      {
        // A FileNotFoundException while opening a listed XML is logged and rethrown as
        // FILE_NOT_FOUND, ending the parse of the whole list.
        logger.logError("EMPrereqKit.xml file not found");
        throw new EMPKException("FILE_NOT_FOUND", "EMPrereqKitUtil", "parseComponentVariables", fnfe);
      }
    }

    return variables;

  }
  /**
   * This method will delete the directories passed to it
   * 
   * @param   path the path of the directory to be deleted
   * @return  boolean.
   */
  public static boolean deleteDirectory(File path)
  {
    // Expects a directory; children are deleted before the directory itself so it is empty when
    // its own delete runs. Failures on children are ignored and only the delete of path is
    // reported, so false also results when path did not exist.
    if( path.exists() )
    {
      File[] files = path.listFiles();
      for(int i=0; i<files.length; i++)
      {
        if(files[i].isDirectory())
        {
          deleteDirectory(files[i]);
        }
        else
        {
          files[i].delete();
        }
      }
    }
    return( path.delete() );
  }


  /**
   * The export method will export the results from the database/filesystem to the file system at a specified location.

   * @param   emPrereqKitArguments the instance of 'EMPrereqKitArguments'.
   * @throws  EMPKException
   */

  public static void export(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    // With no result location the method returns early and prints no success message.
    if (emPrereqKitArguments.getPrereqResultLoc() == null)
    {
      logger.logWarning("Prereq result location is not mentioned, exiting");
      return;
    }
    else {
      // Results land under resultLoc/resultXMLs/timestamp; mkdir creates only the last level, so
      // the result location itself must already exist.
      File xmlDir =  new File( emPrereqKitArguments.getPrereqResultLoc() + File.separator + "resultXMLs" );
      if (!xmlDir.exists()) {
        xmlDir.mkdir();
      }

      // The export value chooses the mode, ignoring case: "latest", "all", or otherwise a context
      // name looked up in the result table.
      if (emPrereqKitArguments.getExport().equalsIgnoreCase("latest"))
      {
        exportLatest(emPrereqKitArguments, xmlDir);
      }
      else if (emPrereqKitArguments.getExport().equalsIgnoreCase("all"))
      {
        exportAll(emPrereqKitArguments, xmlDir);

      }
      else
      {
        if (exportTimestampExistsInDBTrue(emPrereqKitArguments, emPrereqKitArguments.getExport()) == true )
        {
          // The folder name is the export value from index 8 onward, and the blob query below
          // selects the row whose PREREQ_START_TIME equals that text.
          String timestamp = emPrereqKitArguments.getExport().substring(8, (emPrereqKitArguments.getExport().length()) );
          File timestampdir = new File(xmlDir+ File.separator +timestamp);
          // A leftover folder is removed so extracted files start fresh; if it survives deletion,
          // the method logs and returns without extracting and without the success message.
          if (timestampdir.exists()) {
            deleteDirectory(timestampdir);
            if (timestampdir.exists())
            {
              logger.log("Result directory is already present on the file System");
              return;
            }
          }
          timestampdir.mkdir();
          // get the file from repository
          String reposUser = emPrereqKitArguments.getReposUser();
          // validateRepositoryUser either returns true or throws, so the schema name is checked
          // before it is concatenated into the query text.
          if (validateRepositoryUser(reposUser,emPrereqKitArguments))
          {
            String query = "select RESULTXMLSASZIP from " + reposUser + ".EM_PREREQ_KIT_RESULT where  PREREQ_START_TIME = '" + timestamp + "'";
            getExtractBLOB(query, timestampdir, emPrereqKitArguments);
          }

        }
        else
        {
          logger.logInfo("no such context name in db");

          // An unknown context name is an error, unlike a missing result location, which only
          // warns.
          throw new EMPKException("NO_SUCH_CONTEXT_NAME_IN_DB","EMPrereqKitUtil","export", null);
        }
      }
    }
    logger.logInfo(resourceBundle.getString("EXPORT_SUCCESSFUL"));
    System.out.println(resourceBundle.getString("EXPORT_SUCCESSFUL"));
  }
  
  
  /**
   * The exportAll method will export all results from the database/filesystem to the file system at a specified location.

   * @param  emPrereqKitArguments the instance of 'EMPrereqKitArguments'.
   * @throws EMPKException
  */
  
  public static void exportAll(EMPrereqKitArguments emPrereqKitArguments, File xmlDir) throws EMPKException
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    // Each stored start time gets its own folder and its own blob query; a folder that cannot be
    // cleared is skipped and the loop moves to the next timestamp.
    ArrayList timestampsList = EMPrereqKitUtil.readAllTimeStampsfromDB(emPrereqKitArguments);
    Iterator timestampsListIter = timestampsList.iterator();
    while (timestampsListIter.hasNext())
    {
      String timestamp = (String)timestampsListIter.next();
      File timestampdir = new File(xmlDir + File.separator + timestamp);
      if (timestampdir.exists()) {
        EMPrereqKitUtil.deleteDirectory(timestampdir);
      }
      if (timestampdir.exists()) {

        logger.log("Result directory is already present on the file System");
        continue;
      }
      timestampdir.mkdir();

      // get the file from repository
      String reposUser = emPrereqKitArguments.getReposUser();
      if (validateRepositoryUser(reposUser,emPrereqKitArguments))
      {
        String query = "select RESULTXMLSASZIP from " + reposUser + ".EM_PREREQ_KIT_RESULT where  PREREQ_START_TIME = '" + timestamp + "'";
        getExtractBLOB(query, timestampdir, emPrereqKitArguments);
      }
    }
    
  }
    
    /**
   * The exportLatest method will export the Latest results from the database/filesystem to the file system at a specified location.

   * @param  emPrereqKitArguments the instance of 'EMPrereqKitArguments'.
   * @throws EMPKException
  */
    
  public static void exportLatest(EMPrereqKitArguments emPrereqKitArguments, File xmlDir) throws EMPKException
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    // If the table has no rows this is the sentinel from readLatestTimeStampfromDB, so a folder
    // with that name is created and the blob query matches nothing, leaving it empty.
    String timestamp = readLatestTimeStampfromDB(emPrereqKitArguments);
    File timestampdir = new File(xmlDir + File.separator + timestamp);
    if (timestampdir.exists()) {
      EMPrereqKitUtil.deleteDirectory(timestampdir);
    }
    if (timestampdir.exists()) {
      logger.log("Result directory is already present on the file System");
      return;
    }
    timestampdir.mkdir();
    //get the file from repository
    String reposUser =emPrereqKitArguments.getReposUser();
    if (validateRepositoryUser(reposUser,emPrereqKitArguments))
    {
      String query = "select RESULTXMLSASZIP from " + reposUser + ".EM_PREREQ_KIT_RESULT where  PREREQ_START_TIME = '" + timestamp + "'";
      EMPrereqKitUtil.getExtractBLOB(query, timestampdir, emPrereqKitArguments);
    }
  }
    
  /**
   * the exportTimestampExistsInDBTrue method will check if the input given to -export parameter is an exisiting contextName or not
   * 
   * @param   emPrereqKitArguments the instance of 'EMPrereqKitArguments'.
   * @param  contextName the name of the context which the function must check if exists in the database or not.
   * @return  true if the context name exists, else false.
   * @throws  EMPKException
   */
  
  public static boolean exportTimestampExistsInDBTrue(EMPrereqKitArguments emPrereqKitArguments, String contextName) throws EMPKException
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    Connection conn = null;
    Statement stmt=null;
    PreparedStatement countStmt=null;
    ResultSet rs=null;
    String reposUser = emPrereqKitArguments.getReposUser();
    // The user must pass validateRepositoryUser, which throws otherwise, before it is concatenated
    // into both query texts as owner and schema name.
    if(validateRepositoryUser(reposUser,emPrereqKitArguments))
    {
      // The table must exist in that owner's schema; any table whose name contains
      // EM_PREREQ_KIT_RESULT counts, and the owner is compared in upper case.
      String check_query = "select object_name from all_objects where object_name like '%EM_PREREQ_KIT_RESULT%' and object_type='TABLE' and owner='" + reposUser.toUpperCase() + "'";
      String query = "select count(*) from " + reposUser + ".EM_PREREQ_KIT_RESULT where CONTEXT_NAME=?";
      try{
        conn = RepositoryHandler.getConnection(emPrereqKitArguments);
        stmt = conn.createStatement();
        rs = stmt.executeQuery(check_query);
        if(!rs.next())
        {
          logger.logInfo("EM_PREREQ_KIT_RESULT table does not exist");
          throw new EMPKException("TABLE_NOT_FOUND","EMPrereqKitUtil","exportTimestampExistsInDBTrue", null);
        }
          int count;
          countStmt = conn.prepareStatement(query);
          // The context name is bound rather than concatenated; any count above zero means at
          // least one result row carries it.
          countStmt.setString(1, contextName);
          rs = countStmt.executeQuery();
          while(rs.next())
          {
            count=rs.getInt(1);
            if (count>0)
            {
              return true;
            }
        }
          return false;
    
      }catch (SQLException e) {
        throw new EMPKException("EXCEPTION_READ_TIMESTAMP_DB", "EMPrereqKitUtil","exportTimestampExistsInDBTrue", e);
      }
      finally
      {
        // rs refers to the count result when the second query ran, otherwise to the table check.
        // The connection is closed only when the arguments hold none of their own, so a connection
        // kept in the arguments stays open; close errors are only logged.
        try{
          rs.close();
          if (countStmt != null)
          {
            countStmt.close();
          }
          stmt.close();
          if (emPrereqKitArguments.getConnection() == null)
            conn.close();
        }
        catch(Exception e)
        {
          logger.log(e.getMessage());
        }
      }
    }
    return false;
  }
  
  /**
   * the readLatestTimestampfromDB method will go into the database and fetch the timestamp of the most latest entry into the database
   * 
   * @param   emPrereqKitArguments the instance of 'EMPrereqKitArguments'.
   * @return  timestamp the most latest (current date-wise) timestamp value stored in the database
   * @throws  EMPKException
   */
  
  public static String readLatestTimeStampfromDB(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    // Sentinel that sorts before any stamp in the same fixed-width format with a non-zero year, so
    // it is returned unchanged only when the table has no rows.
    String timestamp="0000-00-00-00-00-00";
    String reposUser = emPrereqKitArguments.getReposUser();
    Connection conn = null;
    Statement stmt=null;
    ResultSet rs=null;
    if(validateRepositoryUser(reposUser,emPrereqKitArguments))
    {
      String check_query = "select object_name from all_objects where object_name like '%EM_PREREQ_KIT_RESULT%' and object_type='TABLE' and owner='" + reposUser + "'";
      String query =  "select PREREQ_START_TIME from " + reposUser + ".EM_PREREQ_KIT_RESULT";
      try{ 
        conn = RepositoryHandler.getConnection(emPrereqKitArguments);
        stmt = conn.createStatement(); 
        rs=stmt.executeQuery(check_query);
        if(!rs.next())
        {
          logger.logInfo("EM_PREREQ_KIT_RESULT table does not exist");
          throw new EMPKException("TABLE_NOT_FOUND","EMPrereqKitUtil","readLatestTimeStampfromDB", null);
        }
        // Executing again on the same Statement closes the table-check result set before the new
        // one is returned.
        rs = stmt.executeQuery(query);
        while(rs.next())
        {
          // A plain string comparison keeps the largest value; with fixed-width digits the largest
          // string is the latest time, since at the first differing position the higher digit
          // sorts later.
          if(timestamp.compareTo(rs.getString("Prereq_start_time"))<0)
            timestamp=rs.getString("Prereq_start_time");
        }
      }catch (SQLException e) {
        throw new EMPKException("EXCEPTION_READ_TIMESTAMP_DB", "EMPrereqKitUtil","readLatestTimeStampfromDB", e);
      }
      finally
      {
        // Only the result set and statement are closed; the connection is left open.
        RepositoryHandler.closeResultSet(rs, logger, emPrereqKitArguments);
        RepositoryHandler.closeStatement(stmt, logger, emPrereqKitArguments);
      }
    }
    return timestamp;
  }
  
  /**
   * the readAllTimestampsfromDB method will go into the database and fetch the timestamps of the all entries into the database
   * 
   * @param   emPrereqKitArguments the instance of 'EMPrereqKitArguments'.
   * @return  timestamp the  ArrayList that would hold all the timestamps stored in the databases
   * @throws  EMPKException
   */
  
  public static ArrayList readAllTimeStampsfromDB(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    // Returned empty, not null, when the table has no rows; the order is whatever the unsorted
    // select returns.
    ArrayList timestampsList=new ArrayList();
    String reposUser = emPrereqKitArguments.getReposUser();
    Connection conn = null;
    Statement stmt=null;
    ResultSet rs=null;
    if(validateRepositoryUser(reposUser,emPrereqKitArguments))
    {
      String check_query = "select object_name from all_objects where object_name like '%EM_PREREQ_KIT_RESULT%' and object_type='TABLE' and owner='" + reposUser + "'";
      String query =  "select PREREQ_START_TIME from " + reposUser + ".EM_PREREQ_KIT_RESULT";
      try{ 
        conn = RepositoryHandler.getConnection(emPrereqKitArguments);
        stmt = conn.createStatement(); 
        rs=stmt.executeQuery(check_query);
        if(!rs.next())
        {
          logger.logInfo("EM_PREREQ_KIT_RESULT table does not exist");
          throw new EMPKException("TABLE_NOT_FOUND","EMPrereqKitUtil","readAllTimeStampsfromDB", null);
        }
        rs = stmt.executeQuery(query);
        int counter=0;
        while(rs.next())
        {
          timestampsList.add(rs.getString("Prereq_start_time"));
        }
      }catch (SQLException e) {
        throw new EMPKException("EXCEPTION_READ_TIMESTAMP_DB", "EMPrereqKitUtil","readAllTimeStampsfromDB", e);
      }
      finally
      {
        RepositoryHandler.closeResultSet(rs, logger, emPrereqKitArguments);
        RepositoryHandler.closeStatement(stmt, logger, emPrereqKitArguments);
      }
    }
    return timestampsList;
  } 
  
  /**
   * copyDirectory method recursively copies a directory (or a single file) to the target location.
   * 
   * @param  sourceLocation the file or directory to copy
   * @param  targetLocation the destination file or directory
   * @throws IOException
   */
  public static void copyDirectory(File sourceLocation, File targetLocation) throws IOException
  {
    // A directory recurses child by child into a same-named child of the target, creating the
    // target directory when missing; mkdir makes one level, which suffices because each parent is
    // created before its children. Anything else is copied as a file, overwriting an existing
    // target.
    if (sourceLocation.isDirectory())
    {
      if (!targetLocation.exists())
      {
        targetLocation.mkdir();
      }
      String[] children = sourceLocation.list();
      for (int i = 0; i < children.length; i++)
      {
        copyDirectory(new File(sourceLocation, children[i]), new File(targetLocation, children[i]));
      }
    }
    else
    {
      InputStream in = new FileInputStream(sourceLocation);
      try
      {
        OutputStream out = new FileOutputStream(targetLocation);
        try
        {
          byte[] buf = new byte[1024];
          int len;
          // Copies in 1024-byte chunks until read reports end of stream; the nested finally blocks
          // close the output before the input, even when a write fails.
          while ((len = in.read(buf)) > 0)
          {
            out.write(buf, 0, len);
          }
        }
        finally
        {
          out.close();
        }
      }
      finally
      {
        in.close();
      }
    }
  }
  
/**
   * getExtractBLOB method will fetch the BLOB column from the database and extract the zipfile into the present directory.
   * 
   * @param  storagedir the destination location of the zipfile, the location to which it must be extracted
   * @param  query   the query statement by which retrieval of the ZIP from the database takes place.
   * @throws  EMPKException
   */
    
  public static void getExtractBLOB ( String query, File storagedir, EMPrereqKitArguments emPrereqKitArguments ) throws EMPKException {
    Connection conn = null;
    
    try
    {
      conn = RepositoryHandler.getConnection(emPrereqKitArguments);
      // The query text arrives from the export methods with schema and timestamp already embedded,
      // so nothing is bound here.
      PreparedStatement stmt  = conn.prepareStatement(query);
      try
      {
        ResultSet resultSet = stmt.executeQuery();
        // Every returned row is written to the same storagedir/temp.zip and unpacked before the
        // next row overwrites it; the archive file stays in storagedir afterwards.
        while(resultSet.next()) {
          File zipfile=null;
          zipfile = new File(storagedir + File.separator+"temp.zip");
          FileOutputStream fos = new FileOutputStream(zipfile);
          // With a one-byte buffer each successful read fills it exactly, so writing the whole
          // buffer writes what was read; the loop ends when read returns -1.
          byte buffer[]=new byte[1];
        
          InputStream is = null;
          try
          {
            is = resultSet.getBinaryStream(1);
            while((is.read(buffer)) > 0) {
              fos.write(buffer);
            }
          }
          finally
          {
            fos.close();
            if (is != null)
            {
              is.close();
            }
          }
          extractzip(zipfile,storagedir, emPrereqKitArguments);
        }
      }
      finally
      {
        // Closing the statement also closes its result set; the connection stays open.
        closeStatement(stmt);
      }
    }
    catch(SQLException e)
    {
      throw new EMPKException("ERROR_GET_BLOB_DB", "EMPrereqKitUtil","getExtractBLOB", e);
    }
    catch(IOException ie)
    {
      throw new EMPKException("ERROR_GET_BLOB_DB", "EMPrereqKitUtil","getExtractBLOB", ie);
    }
  }
  
  /**
   * Copies until read returns -1, then closes both streams, so callers hand both over; the extract
   * methods pass a fresh BufferedOutputStream, whose close flushes its buffered tail.
   */
  public static final void copyInputStream(InputStream in, OutputStream out)
    throws IOException 
  {
    byte[] buffer = new byte[1024];
    int len;

    while((len = in.read(buffer)) >= 0)
      out.write(buffer, 0, len);

    in.close();
    out.close();
  }

  /**
   * Canonical paths resolve "." and ".." segments, so an entry name like "../x" lands outside
   * baseDir and is refused with IOException. The target is accepted when it equals baseDir or lies
   * below it; the added separator stops "/base2" from passing as inside "/base". A relative path
   * resolves against the working directory, not baseDir.
   */
  private static File getZipEntryTarget(File baseDir, String path) throws IOException
  {
    File target = new File(path);
    String basePath = baseDir.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator))
    {
      throw new IOException("Zip entry is outside of the target directory: " + path);
    }
    return target;
  }
  
  
  /**
   * Unpacks every entry of zfile under storagedir, logging each step; the returned File of
   * getZipEntryTarget is what each mkdir and write uses.
   */
  public static void extractzip(File zfile, File storagedir, EMPrereqKitArguments emPrereqKitArguments) throws EMPKException 
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    logger.log("Extracting file to : "+ storagedir.getAbsolutePath());
    ZipFile zipFile = null;
    try 
    {
      zipFile = new ZipFile(zfile);
      Enumeration entries = zipFile.entries();
      while (entries.hasMoreElements()) 
      {
        ZipEntry entry = (ZipEntry) entries.nextElement();
        // Directory entries are made with mkdir one level at a time, and the file branch below
        // creates no parents, so a file whose folder does not exist yet fails the whole extraction
        // with IOException.
        if (entry.isDirectory()) 
        {
          // Assume directories are stored parents first then children.
          logger.log("Extracting directory: " + entry.getName());
          File f=getZipEntryTarget(storagedir, storagedir+File.separator+entry.getName());
          f.mkdir();
          logger.logDebug("Creating directory:" + storagedir+File.separator+ entry.getName());
          continue;
        }
        logger.log("Extracting file: " + entry.getName());
        // An entry name that already contains the storage directory's path text is used as a full
        // path; any other name is placed under storagedir. Either way getZipEntryTarget must
        // accept the result.
        if(entry.getName().toString().contains(storagedir.toString())){
          copyInputStream(zipFile.getInputStream(entry),
                          new BufferedOutputStream(new FileOutputStream(getZipEntryTarget(storagedir, entry.getName()))));
        }
        else{
          copyInputStream(zipFile.getInputStream(entry),
                          new BufferedOutputStream(new FileOutputStream(getZipEntryTarget(storagedir, storagedir+File.separator+entry.getName()))));
        }
        logger.log("Extracting file: done...." + entry.getName());
      }
     
      zipFile.close();
      
    } 
    catch (IOException ioe) 
    {
      // On an IO failure the archive is closed quietly and the error rethrown as
      // IOEXCEPTION_EXTRACTZIP; files already written stay on disk.
      logger.logWarning("Not able to extract the zip" + ioe.getMessage());
      if (zipFile != null)
      {
        try
        {
          zipFile.close();
        }
        catch (IOException e)
        {
        }
      }
      throw new EMPKException("IOEXCEPTION_EXTRACTZIP", "EMPrereqKitUtil","extractzip", ioe);

    }
  }
  
  /**
   * Pulls only prerequisite files out of an archive into destinationDir, keeping each entry's
   * relative path and descending into nested zip archives.
   */
  public static void extractPrereqFilesFromzip(File zfile, File destinationDir, EMPrereqKitArguments emPrereqKitArguments) throws EMPKException 
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    logger.log("Inside extractPrereqFilesFromzip " + (zfile != null ? zfile.getName() : null));
    // With a null archive or destination the method only warns and returns, without throwing.
    if(zfile != null && destinationDir != null)
    {
      Pattern prereqXmlPathPat = Pattern.compile(PREREQ_XML_PATH_PATTERN);
      
      try 
      {
        logger.log("OPAR exits:" + zfile.exists() + " Is File:" + zfile.isFile());
        ZipFile zipFile = new ZipFile(zfile);
        Enumeration entries = zipFile.entries();
        while (entries.hasMoreElements()) 
        {
          ZipEntry entry = (ZipEntry) entries.nextElement();
          if (entry.isDirectory()) 
          {
            // Ignore directories
            continue;
          }
          
          Matcher prereqXmlPathMat = null;
          prereqXmlPathMat = prereqXmlPathPat.matcher(entry.getName());
          
          // An entry is taken only when its name lies under one of the prerequisite folders or is
          // an OMS archive, and then only for the suffixes below; directory entries are skipped
          // because each file's parents are made with mkdirs.
          if(prereqXmlPathMat.find() || entry.getName().trim().matches(OMS_ZIP_FILENAME_IN_OPAR))
          {
            // The suffix test uses the trimmed name, while the paths written below use the name as
            // stored.
            if(entry.getName().trim().endsWith(".xml") || entry.getName().trim().endsWith(".pk")  ||
                entry.getName().trim().endsWith(".properties") || entry.getName().trim().endsWith(".zip") ||
                entry.getName().trim().endsWith("xmlMetaVersion"))        
            {
              String currentFileName = entry.getName();
              // Resolving destination plus entry name through getZipEntryTarget refuses names that
              // would leave destinationDir and yields the parent folder that mkdirs creates before
              // the write.
              File destFile = getZipEntryTarget(destinationDir, new File(destinationDir.getAbsolutePath(), currentFileName).getPath());
              File destinationParent = destFile.getParentFile();
              destinationParent.mkdirs();
              logger.log("Extracting file............: "+ entry.getName());
                
              String destFileName = null;
              if(entry.getName().toString().contains(destinationDir.toString())){
                copyInputStream(zipFile.getInputStream(entry),
                              new BufferedOutputStream(new FileOutputStream(getZipEntryTarget(destinationDir, entry.getName()))));
                destFileName = entry.getName();
              }
              else{
                copyInputStream(zipFile.getInputStream(entry),
                                new BufferedOutputStream(new FileOutputStream(getZipEntryTarget(destinationDir, destinationDir+File.separator+entry.getName()))));
                destFileName = destinationDir+File.separator+entry.getName();
              }
              // A nested .zip is read again from its extracted copy with the same filters and the
              // same destination, so an OMS archive inside the outer one contributes its own
              // prerequisite files; the copied nested archive stays on disk.
              if(entry.getName().trim().endsWith(".zip"))
              {
                File tmpZpFile =    new File( destFileName);
                extractPrereqFilesFromzip(tmpZpFile, destinationDir, emPrereqKitArguments);
              }  
            }
          }
        }
        zipFile.close();
      } 
      catch (IOException ioe) 
      {
        // IO failures at this level end as IOEXCEPTION_EXTRACT_PREREQ_FILES_FROM_ZIP; a nested
        // call's EMPKException is not an IOException and passes through unchanged.
        logger.logWarning("Not able to extract prereq files from the zip" + ioe);
        throw new EMPKException("IOEXCEPTION_EXTRACT_PREREQ_FILES_FROM_ZIP", "EMPrereqKitUtil","extractPrereqFilesFromzip", ioe);
      }
    }
    else
    {
      logger.logWarning("Either Zip file name or Destination directory is null, " +
                        "unable to proceed with extract");
    }    
    
  }


  /**
   * isMaskRequired method to check if a given string contains password/pwd parameter.
   * 
   * @param String , the string to check.
   * @return boolean.
   * 
   */
  public static boolean isMaskRequired(String inStr)
  {
    if (inStr == null)
    {
      return false;
    }
    // Case-insensitive and anchored by the outer ".*", so any string holding a password-like word
    // matches: "password", "passwd", "pwd" and "pass_word" all fit, since A, the S pair, O and R
    // are optional and one non-alphanumeric character may sit before W.
    Pattern pt = Pattern.compile("(?i).*PA{0,1}S{0,2}[^A-Z0-9]{0,1}WO{0,1}R{0,1}D.*");
    Matcher matcher = pt.matcher(inStr);
    return matcher.matches();
  }

  
  /**
   * getMaskedString method to get a string with password/pwd parameter masked.
   * 
   * @param String , the string to mask the password.
   * @param String , the masking string to be used.
   * @return String.
   * 
   */
  public static String getMaskedString(String inStr, String maskStr)
  {
    if (inStr == null)
    {
      return inStr;
    }

    // Without the outer anchors, the first password-like word and everything after it become
    // maskStr; e.g. "user=a password=b" with "****" gives "user=a ****". maskStr is a replaceAll
    // replacement, so "$" and backslash in it are treated specially.
    String resStr = inStr.replaceAll("(?i)PA{0,1}S{0,2}[^A-Z0-9]{0,1}WO{0,1}R{0,1}D.*", maskStr);
    return resStr;
  }

  /**
   * validateRepositoryUser method will validate if the input user is valid or not.
   * 
   * @param   repUserId repository user name to be validated.
   * @return  boolean.
   * @throws  EMPKException
   */
  public static boolean validateRepositoryUser(String repUserId, EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger(); 
    boolean result = false;
    // A null or empty user skips the query and goes straight to the exception below.
    if(repUserId != null && !repUserId.equals(""))
    {
      Connection conn         = null;
      PreparedStatement stmt  = null;
      ResultSet rs            = null;

      try
      {
        conn = RepositoryHandler.getConnection(emPrereqKitArguments);
        // The upper-cased name is bound into DBMS_ASSERT.schema_name; a returned row counts as
        // valid, and any SQL error, including one raised for the name itself, is wrapped as
        // ERROR_VALIDATE_REPOSITORY_USER.
        stmt = conn.prepareStatement("SELECT SYS.DBMS_ASSERT.schema_name(?) FROM dual");
        stmt.setString(1, repUserId.toUpperCase());
        rs = stmt.executeQuery();
        if (rs.next())
        {
          result = true;
        }

      }
      catch (SQLException e)
      {
        throw new EMPKException("ERROR_VALIDATE_REPOSITORY_USER", "EMPrereqKitUtil", "validateRepositoryUserId", e);
      }
      finally
      {
        RepositoryHandler.closeResultSet(rs, logger, emPrereqKitArguments);
        RepositoryHandler.closeStatement(stmt, logger, emPrereqKitArguments);
      }
    }

    // The method therefore returns true or throws, so the guards in the export and read methods
    // either proceed or propagate the exception.
    if(!result){
      logger.logInfo("Invalid repository user id:" + repUserId);    
      throw new EMPKException("EXCEPTION_INVALID_REPOSITORY_USER", "EMPrereqKitUtil", "validateRepositoryUserId", null);
    }
    else {
      logger.logInfo("repository user id successfully validated");
    }
    return result;
  }
  
  /**
   * getResourceBundle method to get the Resource Bundle for a resource bundle class and resource jars
   * passed.
   *
   * @param EMPrereqResourceBundleHandler
   * @return ResourceBundle
   *
   */
  public static ResourceBundle getResourceBundle(EMPrereqResourceBundleHandler rbh) throws EMPKException
  {
    ResourceBundle rb = null;
    // A null handler yields a null bundle without error.
    if (rbh != null)
    {
      String className = rbh.getResourceBundleClass();
      String jars_str = rbh.getResourceBundleJarStr();
      String resourceDir = rbh.getResourceBundleJarPath();

      // Without a jar path, the parent of the location holding this class serves as the base
      // folder for the jar list.
      if(resourceDir == null)
      {
        try {
          resourceDir = new File(EMPrereqKitUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath()).getParentFile().getPath();
        }
        catch (Exception ex)
        {
          throw new EMPKException("EXCEPTION_LOAD_RESOURCE_BUNDLE", "EMPrereqKitUtil", "getResourceBundle", null);
        }
      }

      // With jars listed, the bundle is loaded for the default locale through a loader over
      // resourceDir/jar, with no lib subfolder unlike getClass; otherwise the single-argument
      // getBundle uses the calling class's loader.
      if(jars_str != null && jars_str.trim().length() > 0)
      {
        jars_str = jars_str.replaceAll(" ", "");
        String[] jars = jars_str.split(";");

        File[] jarFiles = new File[jars.length];
        for(int i = 0; i < jars.length; i++)
        {
          jarFiles[i] = new File(resourceDir + File.separator + jars[i]);
        }

        try
        {
          ResourceLoader resourceLoader = new ResourceLoader();
          ClassLoader loader = resourceLoader.getResourceLoader(jarFiles);
          rb = ResourceBundle.getBundle(className, Locale.getDefault(), loader);
        }
        catch (Exception e)
        {
          throw new EMPKException("EXCEPTION_LOAD_RESOURCE_BUNDLE", "EMPrereqKitUtil", "getResourceBundle", null);
        }

      }
      else
      {
        try
        {
          rb = ResourceBundle.getBundle(className);
        }
        catch (Exception e)
        {
          throw new EMPKException("EXCEPTION_LOAD_RESOURCE_BUNDLE", "EMPrereqKitUtil", "getResourceBundle", e);
        }
      }
    }
    return rb;
  }
  
  public static String getResourcePath(String ResourceType, EMPrereqKitArguments emPrereqKitArguments)
  {
    String resPath = null;
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    // Suffix appended to the install root found below; it carries leading and trailing separators.
    String resSubDir = File.separator + "install" + File.separator + "requisites" + File.separator;
    if (ResourceType == null || ResourceType.equals(""))
    {
      return null;
    }
    try
    {
      // URI path of the jar or folder holding this class; the patterns below tell which install
      // layout it sits in.
      String resourcePath = EMPrereqKitUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
      logger.log("Resource Path............: " + resourcePath);

      // Each pattern pairs by index with MOVE_UP_BY_LEVEL: stage/ext/jlib or
      // install/requisites/jlib climbs four parents, sysman/jlib three, emcore/lib two. E.g.
      // "/h/sysman/jlib/k.jar" climbs to "/h/sysman/jlib", "/h/sysman", "/h", giving
      // "/h/install/requisites/".
      String[] JAR_LOC_PATH_PATTERN_ARR = new String[] { "[\\\\/]stage[\\\\/]ext[\\\\/]jlib[\\\\/]" + "|" + "[\\\\/]install[\\\\/]requisites[\\\\/]jlib[\\\\/]",  "[\\\\/]sysman[\\\\/]jlib[\\\\/]", "[\\\\/]emcore[\\\\/]lib[\\\\/]" };
      int[] MOVE_UP_BY_LEVEL = new int[] {4, 3, 2};
      for(int i = 0; i < JAR_LOC_PATH_PATTERN_ARR.length; i++)
      {
        Pattern prereqResPathPat = Pattern.compile(JAR_LOC_PATH_PATTERN_ARR[i]);
        Matcher prereqResPathMat = prereqResPathPat.matcher(resourcePath);

        // The loop does not stop at a match, so when several patterns match, the last one sets
        // resPath.
        if (prereqResPathMat.find())
        {
          String tmpFileName = resourcePath;
          int levelCount = MOVE_UP_BY_LEVEL[i];
          while(levelCount > 0)
          {
            File fl = new File(tmpFileName);
            tmpFileName = fl.getParent();
            logger.log("Resource Path calculation Step............:" + levelCount + " path:  " + tmpFileName);
            levelCount--;
          }
          resPath = tmpFileName + resSubDir;
          logger.log("Resource Path value............:" + resPath);
          File ff = new File(resPath);
         // When the computed folder is absent, the ORACLE_HOME environment variable supplies the
         // root instead; that fallback path is not checked for existence here.
         if(!ff.exists()){
             resPath = System.getenv("ORACLE_HOME") + File.separator + "install" + File.separator + "requisites" + File.separator;
             logger.log("Resource Path set to  default loc = ORACLE_HOME location............:" + resPath);
                  
          }
          
        }
        prereqResPathPat = null;
        prereqResPathMat = null;
      }

      // Two resource types are recognised, each adding its subfolder and returning null when that
      // folder is missing; any other type, no layout match or any exception during the lookup
      // gives null.
      if ("PREREQ_PROPERTY_PATH".equalsIgnoreCase(ResourceType))
      {
        if (resPath != null)
         { 
          resPath = resPath + "properties" + File.separator;
          logger.log("Property file Path............:" + resPath);
          File fl = new File(resPath);
          if (!fl.exists())
          {
            resPath = null;
          }
        }
      }
      else if ("PREREQ_RESOURCE_PATH".equalsIgnoreCase(ResourceType))
      {
        if(resPath != null)
        {
          resPath = resPath + "resources" + File.separator;
          logger.log("Resource file Path ............:" + resPath);
          File fl = new File(resPath);
          if (!fl.exists())
          {
            resPath = null;
          }
        }
      }
      else{
          resPath = null;
      }
      return resPath;
    }
    catch (Exception ex)
    {
      return null;
    }

  }

  public static EMPrereqKitConstants.COMPARISON_RESULT compareVersion( String ver1, String ver2 )
  {
    String DELIMITER=".";
    // Null and blank strings count as the lowest value: two of them are EQUAL, and a non-blank
    // version is GREATER than a blank one.
    if( (ver1 == null || ver1.trim().equals("")) && (ver2 == null || ver2.trim().equals(""))  )
    {
      return EMPrereqKitConstants.COMPARISON_RESULT.EQUAL;
    }
    else if( (ver1 != null && !ver1.trim().equals("")) && (ver2 == null || ver2.trim().equals(""))  )
    {
      return EMPrereqKitConstants.COMPARISON_RESULT.GREATER;
    }
    else if( (ver1 == null || ver1.trim().equals("")) && (ver2 != null && !ver2.trim().equals(""))  )
    {
      return EMPrereqKitConstants.COMPARISON_RESULT.LESSER;
    }
    else
    {
      // Both must start with a digit and contain only digits and dots; anything else, such as
      // "1.2a", is INVALID rather than an exception.
      if(ver1.matches("[0-9][0-9.]*") && ver2.matches("[0-9][0-9.]*") )
      {
        EMPrereqKitConstants.COMPARISON_RESULT status = EMPrereqKitConstants.COMPARISON_RESULT.EQUAL;
        int i = 0;
        String[] ver1Arr = ver1.split("\\.");
        String[] ver2Arr = ver2.split("\\.");
        // Shared leading components decide first and compare numerically, so "1.10" is GREATER
        // than "1.9" although it sorts lower as text.
        int digCount = ver1Arr.length < ver2Arr.length ? ver1Arr.length : ver2Arr.length;
        
        for(i = 0; i < digCount; i++)
        {
          int num1 = Integer.parseInt(ver1Arr[i]);
          int num2 = Integer.parseInt(ver2Arr[i]);
          if(num1 == num2)
          {
            continue;
          }
          else if(num1 > num2)
          {
            return EMPrereqKitConstants.COMPARISON_RESULT.GREATER;
          }
          else
          {
            return EMPrereqKitConstants.COMPARISON_RESULT.LESSER;
          }
        }
  
        // Once the common components tie, the longer version wins only if one of its extra
        // components is non-zero, so "1.2.0" equals "1.2" while "1.2.1" is GREATER than "1.2".
        if(status == EMPrereqKitConstants.COMPARISON_RESULT.EQUAL)
        {
          String[] tmpArr = null;
          int pos = 0;
          // Equal lengths pick ver2Arr, which has no extra components, so the result stays EQUAL.
          if(ver1Arr.length > ver2Arr.length)
          {
            tmpArr = ver1Arr;
            pos = 1;
          }
          else
          {
            tmpArr = ver2Arr;
            pos = 2;
          }
          
          for(int i1 = digCount; i1 < tmpArr.length; i1++)
          {
            if(Integer.parseInt(tmpArr[i1]) > 0)
            {
              if(pos == 1)
              {
                return EMPrereqKitConstants.COMPARISON_RESULT.GREATER;
              }
              else
              {
                return EMPrereqKitConstants.COMPARISON_RESULT.LESSER;
              }
              
            }
          }
        }
        
        return status;
        
      }
      else
      {
        return EMPrereqKitConstants.COMPARISON_RESULT.INVALID;
      }
    }
  }
  
  
  /**
   *  To calculate whether a user is an LCM Admin User
   *  @param user: name of user whose value is to be calculated
   *  @return: boolean value, true if the user is an LCM ADMIN, else false
   */
  public static boolean isLCMAdminUser ( String dbUserP, EMPrereqKitArguments prereqArgs, IEMPrereqKitLogger logger ) {
    Connection conn         = null;
    PreparedStatement stmt  = null;
    ResultSet rs            = null;
    String onPrem           = null;
    int lcmAdmin            = 0;
    String dbUser = null;
    if (dbUserP != null)
    {
      // A null user stays null, matches neither named admin and binds as null in the role query,
      // which counts no rows and gives false.
      dbUser = dbUserP.toUpperCase();
    }
    
    try {
      conn = RepositoryHandler.getConnection (prereqArgs);
      
      // NVL turns a missing CLOUD_SERVICE context value into 'ONP', selecting the SYS branch; any
      // other value selects the ADMIN branch.
      stmt = conn.prepareStatement ("select NVL(sys_context('USERENV','CLOUD_SERVICE'), 'ONP') from dual");
      rs = stmt.executeQuery();
      if (rs.next())
      {
        onPrem = rs.getString( 1 );
      }
      
      /************************************************************************/
      /* Users with 'ONP' value can expect 'SYS' as lcm-
      /* admin user
      /***********************************************************************/
      if ("ONP".equalsIgnoreCase ( onPrem ) )
      {
        if ( "SYS".equalsIgnoreCase( dbUser ) )
        {
          return true;
        } 
        else
        {
          /************************************************************************/
          /* LCM admin is an 'OEM_DBA' role granted to a user.
          /***********************************************************************/
          closeResultSet(rs);
          // The first query's handles are closed before reuse, because the finally block only
          // closes what rs and stmt point to last.
          closeStatement(stmt);
          stmt = conn.prepareStatement ( "select count(*) from dba_role_privs where granted_role='OEM_DBA' and grantee = ? and grantee not in ('SYS')");
          stmt.setString(1, dbUser);
          rs = stmt.executeQuery();
          if (rs.next())
          {
            lcmAdmin = rs.getInt( 1 );
          }
          
          // Only a count of exactly one grants admin status; the query itself excludes SYS.
          if ( lcmAdmin == 1)
          {
            return true;
          }
          else
          {
            return false;
          }
        }
      }
      else 
      {  /************************************************************************/
        /* Users with any other value can expect 'ADMIN' as lcm- 
        /* admin user, to be calculated like below
        /***********************************************************************/
        if ("ADMIN".equalsIgnoreCase(dbUser))
        {
          return true;
        } 
        else
        {
          /************************************************************************/
          /* LCM admin is an 'OEM_DBA' role granted to a user.
          /***********************************************************************/
          closeResultSet(rs);
          closeStatement(stmt);
          stmt = conn.prepareStatement ( "select count(*) from dba_role_privs where granted_role='OEM_DBA' and grantee = ? and grantee not in ('ADMIN')");
          stmt.setString(1, dbUser);
          rs = stmt.executeQuery();
          if (rs.next())
          {
            lcmAdmin = rs.getInt( 1 );
          }
          
          if ( lcmAdmin == 1)
          {
            return true;
          }
          else
          {
            return false;
          }
        }   
      }
    }
    catch ( SQLException e ) {
      // Any SQL or connection failure is logged and reported as not admin.
      logger.logError( "error in calculating LCM ADMIN USER : " + e.getMessage() );
      return false;
    }
    catch ( EMPKException epk ) {
      logger.logError( "error in calculating LCM ADMIN USER : " + epk.getMessage() );
      return false;
    }
    finally
    {
      RepositoryHandler.closeResultSet(rs, (EMPrereqKitLogger)logger, prereqArgs);
      RepositoryHandler.closeStatement(stmt, (EMPrereqKitLogger)logger, prereqArgs);
    }
  }
    
  /**
   * isScenarioExecutable method checks whether the scenario can be executed by the dbUser on runAsUser or not
   *
   * @param taggedScenariosString is a string which contains a set of runAsUsers corresponding to a DBUser
   *        notion of string: DBUser1:runAsUser1,runAsUser2;DBUser2:runAsUser1,runAsUser2;
   * @return boolean flag if allowed or not.
   *
   */
  public static boolean isScenarioExecutable ( String taggedScenariosString,   // given in properties file
                                               String runAsUser,   // given in xml
                                               String dbUser, //current logged-in user
                                               EMPrereqKitArguments prereqArgs,
                                               IEMPrereqKitLogger logger
                                              )
  {
    // everything is allowed for SYS and LCM admin users
    if (dbUser.equalsIgnoreCase("SYS") || EMPrereqKitUtil.isLCMAdminUser(dbUser, prereqArgs, logger))
    {
      // SYS short-circuits before the database is touched; otherwise isLCMAdminUser runs its
      // queries, and a failure there counts as not admin and falls through to the property string.
      return true;                    
    }
    boolean found = false;
    if ( taggedScenariosString != null && runAsUser != null )
    {
      // Only the first entry naming dbUser decides, and other users' entries are skipped: with
      // "SCOTT:A,B;", runAsUser "B,C" and dbUser "scott", B matches and the result is true, while
      // runAsUser "C" gives false.
      String[] str = taggedScenariosString.split(";");
      try {
        for (int i = 0; i < str.length; i++)     //this for-loop searches for the dbUser
        {
          String[] s = str[i].split(":");
          // An entry naming dbUser but lacking a colon makes s[1] throw
          // ArrayIndexOutOfBoundsException, caught below, so the method returns false.
          if ( dbUser.equalsIgnoreCase( s[0] ) && s[1] != null)   //s[1] can be missing
          {  //found entry in properties file
            String[] runAsUserValues = s[1].split(",");
            found = false;
            for (int j = 0; j < runAsUserValues.length; j++)    //this for-loop searches for the runAsUser in the value of dbUser
            {
              // The XML value may itself be a comma list; any single overlap with the permitted
              // list is enough.
              String[] runAsUserXMLValues = runAsUser.split(",");
              for (int k = 0; k < runAsUserXMLValues.length; k++)
              {
                if (runAsUserValues[j].equalsIgnoreCase(runAsUserXMLValues[k]))
                {
                  found = true;
                  logger.log("match found and the scenario is executable by this dbUser");
                  break;  //search ends here
                }
              }
              if (found)
              {
                break;
              }  
            } 
            if ( !found )
            {
              logger.log( "This runAsUser does not have entry in properties file in the permissions list of this dbUser" );
            }
            return found;
          }
        }
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        logger.logWarning("Properties file does not have a value for owner permissions ");
      }
      catch (Exception e)
      {
        logger.logWarning("Not able to execute method isScenarioExecutable");
      }
    }
    else
    {
      logger.log( "Either runAsUser value is null in xml or taggedScenariosString is null in properties file" );
    }
    return found;
  }
  
  
  
  
  /**
   * Variant for a caller-supplied connection: a null connection returns without doing anything,
   * and each row is written to temp.zip and unpacked by the logger-free extractzip.
   */
  public static void getExtractBLOB ( String query, File storagedir, Connection conn ) throws EMPKException {
    
    
    try {
      if ( conn == null ) {
        return;
      }
      
      PreparedStatement stmt  = conn.prepareStatement(query);
      ResultSet resultSet = stmt.executeQuery();
      while(resultSet.next()) {
        File zipfile=null;
        zipfile = new File(storagedir + File.separator+"temp.zip");
        FileOutputStream fos = new FileOutputStream(zipfile);
        byte buffer[]=new byte[1];
        InputStream is = resultSet.getBinaryStream(1);
        while((is.read(buffer)) > 0) 
        {
          fos.write(buffer);
        }
        fos.close();
        extractzip(zipfile,storagedir );
      }
    }
    catch(SQLException e)
    {
      throw new EMPKException("ERROR_GET_BLOB_DB", "EMPrereqKitUtil","getExtractBLOB", e);
    }
    catch(IOException ie)
    {
      throw new EMPKException("ERROR_GET_BLOB_DB", "EMPrereqKitUtil","getExtractBLOB", ie);
    }
  }
  
  /**
   * Same entry handling as the logging variant, including the path check and the full-path test on
   * names containing storagedir's text, but with no logging.
   */
  public static void extractzip(File zfile, File storagedir) throws EMPKException
  {
    try 
    {
      ZipFile zipFile = new ZipFile(zfile);
      Enumeration entries = zipFile.entries();
      while (entries.hasMoreElements())
      {
        ZipEntry entry = (ZipEntry) entries.nextElement();
        if (entry.isDirectory()) 
        {  // Assume directories are stored parents first then children.
          File f=getZipEntryTarget(storagedir, storagedir+File.separator+entry.getName());
          f.mkdir();
          continue;
        }
        if(entry.getName().toString().contains(storagedir.toString())){
            copyInputStream(zipFile.getInputStream(entry),
                            new BufferedOutputStream(new FileOutputStream(getZipEntryTarget(storagedir, entry.getName()))));
          }
          else
          {
            copyInputStream(zipFile.getInputStream(entry),
                            new BufferedOutputStream(new FileOutputStream(getZipEntryTarget(storagedir, storagedir+File.separator+entry.getName()))));

          }
      }
      zipFile.close();
    } 
    catch (IOException ioe) 
    {
      throw new EMPKException("IOEXCEPTION_EXTRACTZIP", "EMPrereqKitUtil","extractzip", ioe);
    }
  }
  
  public static String getVersionFromDirName(String dir) 
  {    
    String version = null;
    // Returns the first match, or null if none; a fifth group is included when present.
    Pattern p = Pattern.compile(upgradeVersionPattern);
    Matcher m1 = p.matcher(dir);
    if ( m1.find() )
    {
      version = m1.group();
    }
    return version;    
  }
  
  public static void validateUpgradeVersion(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
    // A missing upgrade version is allowed and left untouched.
    if (emPrereqKitArguments.getUpgradeVersion() == null) 
    {
      return; 
    }
    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    logger.log("validating upgrade Version parameter ....");
    String version = null;
    String ver = emPrereqKitArguments.getUpgradeVersion();
    Pattern p = Pattern.compile(upgradeVersionPattern);
    Matcher m1 = p.matcher(ver);
    if ( m1.find() )
    {
      version = m1.group();
    } 
    
    if ( version==null ) 
    {
      logger.log("#########    version is invalid    ##########");
      throw new EMPKException("INVALID_UPGRADE_VERSION","EMPrereqKitUtil","validateUpgradeVersion", null);
    }
    else 
    {
         logger.log ("#########    version is valid    ##########");
      String[] verArr = version.split("\\."); 
      // Four-part versions get ".0" appended to reach five parts; five-part ones pass unchanged,
      // and the normalised text replaces the argument.
      if (verArr.length == 4)
      {
        version = version + ".0";
        logger.log ("appended .0 to upgradeVersion " );
      }
    }
    
    emPrereqKitArguments.setUpgradeVersion(version);
  }
  
  public static String getReposConnectString(Connection conn)
  {
    String connString = null;
    String targetName = null;
    String targetType = null;
    
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Two lookups: the first repository target's name and type, then that target's
    // ConnectDescriptor property. A failure in either step yields null rather than an exception,
    // and spaces are stripped from any value found.
    if(conn != null)
    {
      try
      {
        stmt = conn.prepareStatement(SQL_TARGET_DB_NAME_AND_TYPE);
        stmt.setString(1, REPOSITORY_TARGET_TYPE);
        rs = stmt.executeQuery();
        if (rs.next())
        {
          
          targetName = rs.getString(1);
          targetType = rs.getString(2);
          
        }
      } catch (Exception ex)
      {
        targetName = null;
        targetType = null;
      } finally
      {
        closeResultSet(rs);
        closeStatement(stmt);
      }
      
      if (targetName != null && targetType != null )
      {
        try
        {
          stmt = conn.prepareStatement(GET_CONNECTSTRING_SQL);
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          rs = stmt.executeQuery();
          if (rs.next())
          {
            connString = rs.getString(2);
          }
        } catch (Exception ex)
        {
          connString = null;
        } finally
        {
          closeResultSet(rs);
          closeStatement(stmt);
        }
      }
      if (connString != null)
      {
        connString = connString.replaceAll(" ", "") ;
      }
    }
    else
    {
      return connString;
    }
    return connString ;
  }
  
  
  /**
   * Null-tolerant close that swallows any error, used by the helpers that take no logger.
   */
  public static void closeResultSet(ResultSet rs)
  {
    try {
        if (rs != null) {
            rs.close();
        }
    } catch (Exception e) { }
  }
  public static void closeStatement(Statement stm)
  {
    try {
        if (stm != null) {
            stm.close();
        }
    } catch (Exception e) { }
  }
  
  
  public static int getTargetCount(Connection conn)
  {
    String connString = null;
    
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Stays 0 for a null connection, an empty result or any failure, so callers cannot tell an
    // error from an empty repository.
    int targetCount = 0;
    if(conn != null)
    {
      try
      {

        stmt = conn.prepareStatement(SQL_TARGET_COUNT);
        rs = stmt.executeQuery();
        if (rs.next())
        {
          
          // The count is read as text and parsed; a parse failure also falls back to 0 through the
          // catch.
          targetCount = Integer.parseInt(rs.getString(1));
          
        }
      } catch (Exception ex)
      {
        return targetCount;
      } finally
      {
        closeResultSet(rs);
        closeStatement(stmt);
      }
      return targetCount;
    }
    else
    {
      return targetCount;
    }
  }
  
  public static void loadEMPrereqProperties( EMPrereqKitArguments emPrereqKitArguments )
  {
    String propertiesFileString = null;
    // With a prerequisite XML root, the file sits in properties beside that root, e.g. root
    // "/r/xmls" gives "/r/properties/emprereqkit.properties"; otherwise the properties folder from
    // getResourcePath is used.
    if(emPrereqKitArguments.getPrerequisiteXMLRootDir() != null)
    {
      File xmlDirFile = new File(emPrereqKitArguments.getPrerequisiteXMLRootDir() );
      String xmlParent = xmlDirFile.getParent();
      propertiesFileString = xmlParent +  File.separator + "properties" + File.separator + "emprereqkit.properties";
    }
    else
    {
      propertiesFileString = EMPrereqKitUtil.getResourcePath("PREREQ_PROPERTY_PATH", emPrereqKitArguments);
      propertiesFileString = (propertiesFileString == null) ? "" : propertiesFileString + "emprereqkit.properties";
    }
    File propertiesFile = new File(propertiesFileString);
    
    // When the file is absent, the shared field keeps whatever an earlier call loaded.
    if(propertiesFile.exists())
    {
      emprereqProperties = new Properties();
      try
      {
        FileInputStream propertiesFis = new FileInputStream(propertiesFileString);
        try
        {
          emprereqProperties.load(propertiesFis);
        }
        finally
        {
          propertiesFis.close();
        }
      }
      catch(IOException e)
      {
        ((EMPrereqKitLogger) emPrereqKitArguments.getLogger()).logWarning("Not able to load properties file " + propertiesFileString + " : " + e.getMessage());
        emprereqProperties = null;
      }
    }
  }
  
  /**
   * This Method used to set the configType to configuration type like SMALL MEDIUM LARGE depending upon targets count
   *
   * @param  conn
   */
  public static void calculateAndSetConfigType(Connection conn, EMPrereqKitArguments emPrereqKitArguments)
  {
    
    // An explicitly given configuration type is kept; the count-based choice only fills it in when
    // unset.
    if(emPrereqKitArguments.getConfigurationType() != null)
    {
      return;
    }
    else
    {
      int smallValue = -1; 
      int mediumValue = -1; 
      int largeValue = -1;
      try
      {
        loadEMPrereqProperties(emPrereqKitArguments);
        if(emprereqProperties == null)
        {
          return;
        }
        
        // A missing property makes parseInt throw, which the catch below swallows, leaving the
        // type unset; the -1 test only catches thresholds written as -1.
        smallValue = Integer.parseInt(emprereqProperties.getProperty("TARGET_COUNT_SMALL_VALUE")); 
        mediumValue = Integer.parseInt(emprereqProperties.getProperty("TARGET_COUNT_MEDIUM_VALUE"));
        largeValue = Integer.parseInt(emprereqProperties.getProperty("TARGET_COUNT_LARGE_VALUE"));
        
        if( smallValue == -1 || mediumValue == -1 || largeValue == -1)
        {
          return;
        }
        
        int targetCount = EMPrereqKitUtil.getTargetCount(conn);
        // Only the medium and large thresholds decide, both strictly: with medium 1000 and large
        // 5000, 5001 targets give LARGE, 5000 give MEDIUM, 1000 give SMALL. A failed count reads
        // as 0 and gives SMALL.
        if(targetCount > largeValue)
        {
          emPrereqKitArguments.setConfigurationType("LARGE");
        }
        else if(targetCount > mediumValue)
        {
            emPrereqKitArguments.setConfigurationType("MEDIUM");
        }
        else
        {
            emPrereqKitArguments.setConfigurationType("SMALL");
        }
      }
      catch(Exception e)
      {
        
      }
    }

  }
  
      
public static boolean isUpgradeCertified(EMPrereqKitArguments emPrereqKitArguments, 
                                         String upgradeCertificationList,
                                         String xmlMetaVersion,
                                         String upgradeVersion)
{
  EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
  try
  {
    // Braces and parentheses are stripped, then pairs are split on commas and "->":
    // "{(1.2->1.3),(1.3->1.4)}" with xmlMetaVersion "1.3.0" and upgradeVersion "1.4" matches the
    // second pair, since compareVersion finds "1.3" and "1.3.0" EQUAL.
    upgradeCertificationList = upgradeCertificationList.replaceAll("\\{", "");
  upgradeCertificationList = upgradeCertificationList.replaceAll("\\}", "");
  upgradeCertificationList = upgradeCertificationList.replaceAll("\\(", "");  
  upgradeCertificationList = upgradeCertificationList.replaceAll("\\)", "");
  
  String[] upgradeList = upgradeCertificationList.split(",");
  for(int i = 0; i < upgradeList.length; i++)
  {
    // A pair without "->", or a null list, throws inside the try and is logged, giving false;
    // spaces are kept, so " 1.3" fails compareVersion's digit check and never matches.
    String[] certificationPath = upgradeList[i].split("->");
    String source = certificationPath[0];
    String target = certificationPath[1];
    if(compareVersion(source, xmlMetaVersion) == EMPrereqKitConstants.COMPARISON_RESULT.EQUAL && 
       compareVersion(target, upgradeVersion) == EMPrereqKitConstants.COMPARISON_RESULT.EQUAL)
    {
      return true;
    }
  }
  }
  catch(Exception e)
  {
    logger.logWarning(" Not able to parse/certify the upgrade certification list : " + e.getMessage());
  }
  return false;
}

/**
 * This method checks if the user is logged into a Pluggable DB.
 * @param EMPrereqKitArguments emPrereqKitArguments
 * @return boolean true if logged into a pluggable db
 */
  public static boolean loggedIntoPDB(EMPrereqKitArguments emPrereqKitArguments ) throws EMPKException
  {
    EMPrereqKitLogger logger = null;
    logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();
    logger.log("Checking if logged into a PDB...");
    boolean loggedIntoPDB = false;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // The global variable starts as "false" and is registered only after the query succeeds; on a
    // SQL error the method throws before addGlobalVar, so no variable is added.
    Variable var = new Variable();
    var.setCompName("global");
    var.setName("LOGGED_INTO_PDB");
    var.setValue("false");
    var.setType("string");
    var.setExternal(false);

    try {
      conn = RepositoryHandler.getConnection(emPrereqKitArguments);
      // Counts a row when the session's container name appears as a pdb in cdb_services within the
      // query's con_id filter.
      stmt = conn.prepareStatement("SELECT Count(1) FROM DUAL WHERE SYS_CONTEXT ('USERENV', 'CON_NAME') IN (SELECT pdb FROM cdb_services WHERE con_id>=3)");
      rs = stmt.executeQuery( );
      if(rs.next() && rs.getInt(1) > 0 )
      {
        loggedIntoPDB = true;
      }
      if(loggedIntoPDB )
      {
        var.setValue("true");
        logger.log("LOGGED INTO a PDB");
      }
      else
      {
        logger.log("NOT LOGGED INTO a PDB");
      }
      
    } catch(SQLException e ) {

      logger.logError("Unable to check whether logged into a pdb : " +e.getMessage());
      throw new EMPKException("ERROR_CHECKING_IF_LOGGED_INTO_PDB", "EMPrereqKitUtil", "checkIfLoggedIntoPDB", e);
    }
    finally
    {
      RepositoryHandler.closeResultSet(rs, logger, emPrereqKitArguments);
      RepositoryHandler.closeStatement(stmt, logger, emPrereqKitArguments);
    }
    VariableContainer.addGlobalVar(var);
    logger.log("Added global var --> LOGGED_INTO_PDB =" + loggedIntoPDB);
    return (loggedIntoPDB);
  }


/*
 * This method checks if the current container is switchable to a CDB
    1. retrieve current cdb name
    2. alter connection to CDB$ROOT
    3. alter connection back to orginal
 * @param EMPrereqKitArguments emPrereqKitArguments
 * @throw EMPKException if unable to switch to CDB
 */
  public static void switchableToCDB(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
    EMPrereqKitLogger logger = null;
    logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();
    logger.log(" Checking if PDB is switchable to CDB... ");
    String currentDbContainer = null;
    try 
    {
      // The name is read first so the second switch can return the session to where it started; if
      // either switch fails the exception is rethrown after logging, and a failure on the way back
      // leaves the session in CDB$ROOT.
      currentDbContainer = getCurrentDbContainerName( emPrereqKitArguments );
      alterCurrentDBContainer( emPrereqKitArguments, "CDB$ROOT" );
      alterCurrentDBContainer( emPrereqKitArguments, currentDbContainer );      
    } catch( EMPKException e ) 
    { 
      logger.log("current PDB is NOT SWITCHABLE to CDB"); 
      throw e;
    }
    logger.log("current PDB is SWITCHABLE to CDB");
  }



/**
   * This method retrieves the name of the current session(CDB or PDB) from the database
   * 
   * @param   EMPrereqKitArguments emPrereqKitArguments
   * @return  sessionName
   * @throws EMPKException
   */
  public static String getCurrentDbContainerName(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
    EMPrereqKitLogger logger = null;
    logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger(); 
    logger.log("Retrieving current database container name...");
    String sessionName = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      conn = RepositoryHandler.getConnection(emPrereqKitArguments);
      stmt = conn.prepareStatement("SELECT SYS_CONTEXT ('USERENV', 'CON_NAME') FROM DUAL");
      rs = stmt.executeQuery( );
      if(rs.next()  )
      {
        // sessionName stays null when the query returns no row.
        sessionName = rs.getString( 1 );
      }
      
    } catch(SQLException e ) {
      logger.logError("Unable to retrieve the name of current cdb/pdb : " +e.getMessage());
      throw new EMPKException("ERROR_GETTING_CURRENT_PDB_NAME", "EMPrereqKitUtil", "getCurrentDbSessionName", e);
    }
    finally
    {
      RepositoryHandler.closeResultSet(rs, logger, emPrereqKitArguments);
      RepositoryHandler.closeStatement(stmt, logger, emPrereqKitArguments);
    }
    logger.log("returning current container name = " + sessionName);
    return sessionName;
  }
  
  /**
   * This method alters the current DB container
   * 
   * @param   EMPrereqKitArguments emPrereqKitArguments
   * @param   String containerName
   * @throws EMPKException
   */
  public static void alterCurrentDBContainer(EMPrereqKitArguments emPrereqKitArguments, String containerName) throws EMPKException
  {
    EMPrereqKitLogger logger = null;
    logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();  
    logger.log("Altering current database container...");
    Connection conn = null;
    PreparedStatement stmt = null;    
    try 
    {
      conn = RepositoryHandler.getConnection(emPrereqKitArguments);
      // The container name is concatenated into the statement text, since a container in ALTER
      // SESSION is an identifier and cannot be a bind value; the change applies to the session
      // behind the connection that later calls reuse.
      stmt = conn.prepareStatement("ALTER SESSION SET CONTAINER ="+containerName);
      stmt.executeUpdate( );
    } catch(SQLException e ) {
      logger.logError("Unable to execute Update -- altering of current container to " +containerName +  " : " +e.getMessage());
      throw new EMPKException("ERROR_ALTERING_CURRENT_DB_CONTAINER", "EMPrereqKitUtil", "alterCurrentDBContainer", e);
    }
    finally
    {
      RepositoryHandler.closeStatement(stmt, logger, emPrereqKitArguments);
    }
    logger.log("Db container altered to : "+containerName);
  }
    
  /**
   * This method retrieves the current database version from the database
   * 
   * @param   EMPrereqKitArguments emPrereqKitArguments
   * @return  the current database version
   * @throws EMPKException
   */
  public static String getCurrentDbVersion(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
  {
    EMPrereqKitLogger logger = null;
    logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();  
    logger.log("Retrieving current database version...");
    String currentDbVersion = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      conn = RepositoryHandler.getConnection(emPrereqKitArguments);
      stmt = conn.prepareStatement("select version from v$instance");
      rs = stmt.executeQuery( );
      if(rs.next())
      {
        // Only the first row's version is read; null when v$instance returns nothing.
        currentDbVersion = rs.getString( 1 );
      }
      
    } catch(SQLException e ) {
      logger.logError("Unable to retrieve the version of current database : " +e.getMessage());
      throw new EMPKException("ERROR_GETTING_CURRENT_DB_VERSION", "EMPrereqKitUtil", "getCurrentDbSessionName", e);
    }
    finally
    {
      RepositoryHandler.closeResultSet(rs, logger, emPrereqKitArguments);
      RepositoryHandler.closeStatement(stmt, logger, emPrereqKitArguments);
    }
    logger.log("returning db_version = " + currentDbVersion);
    return currentDbVersion;
  }
    
   /**
   * This method retrieves the value os ISPDB_MODIFIABLE property of db parameter from
   * appropriate table by executing correct query.
   * 
   * @param   EMPrereqKitArguments emPrereqKitArguments
   * @param   String query
   * @return  propertyValue
   * @throws EMPKException
   */
  public static String getIsPDBModifiableValue(EMPrereqKitArguments emPrereqKitArguments, String query) throws EMPKException
  {
    EMPrereqKitLogger logger = null;
    logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();  
    logger.log("Retrieving ISPDB_MODIFIABLE value...");
    String propertyValue = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      conn = RepositoryHandler.getConnection(emPrereqKitArguments);
      // Runs the caller's query text as given and returns column 1 of its first row, or null when
      // it returns nothing; the caller chooses which view to read.
      stmt = conn.prepareStatement(query);
      rs = stmt.executeQuery( );
      if(rs.next())
      {
        propertyValue = rs.getString( 1 );
      }
      
    } catch(SQLException e ) {
      logger.logError("Unable to retrieve the value of ISPDB_MODIFIABLE property for query == "+ query + " : " +e.getMessage());
      throw new EMPKException("ERROR_GETTING_CURRENT_ISPDB_MODIFIABLE_PROPERTY", "EMPrereqKitUtil", "getIsPDBModifiableValue", e);
    }
    finally
    {
      RepositoryHandler.closeResultSet(rs, logger, emPrereqKitArguments);
      RepositoryHandler.closeStatement(stmt, logger, emPrereqKitArguments);
    }
    logger.log("returning ISPDB_MODIFIABLE property value == " + propertyValue);

    return propertyValue;
  }
    
}
