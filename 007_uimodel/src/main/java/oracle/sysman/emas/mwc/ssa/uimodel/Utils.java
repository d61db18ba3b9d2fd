/*
 * Shared helpers for the UI and data model: turning exceptions into display text, looking up
 * repository targets over the execution context's JDBC connection, shifting a formatted time
 * between zones, and checking, reading and storing uploaded archive files. The query constants
 * feed the lookup methods, which bind the caller's names as parameters and log SQL failures at
 * fine level instead of throwing. The upload helpers work on Trinidad UploadedFile objects, and
 * uploadAppArchiveFile hands raw bytes to the Java EE component manager to create a library
 * component.
 */
package oracle.sysman.emas.mwc.ssa.uimodel;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentFactory;
import oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentManager;
import oracle.sysman.emInternalSDK.emas.jeeapp.common.FileEntryBean;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.wlaas.model.util.ApplicationUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.LibraryInfo;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Class for holding utility methods used by both datamodel and view.
 */

public class Utils
{
   /**
    * Used only at fine level, so lookup and parse failures stay silent unless fine logging is on.
    */
   private static Logger s_log = Logger.getLogger(Utils.class);

   /**
    * Takes one parameter, the composite_application_system target name, and returns the names of
    * its weblogic_cluster members through the flat association table.
    */
   private final static String CLUSTER_NAME_QUERY = 
      "SELECT m.target_name FROM mgmt_targets m, mgmt_targets t, mgmt_flat_target_assoc a " +
      "WHERE t.target_name = ? AND t.target_type = 'composite_application_system' " +
      "AND a.source_target_guid = t.target_guid AND a.is_membership = 1 " +
      "AND a.assoc_target_guid = m.target_guid AND m.target_type='weblogic_cluster'";

   /**
    * Takes one parameter, the composite_application_system name, and returns its non-admin
    * weblogic_j2eeserver members. A server row appears only if it has an isAdminServer property
    * row whose value is null or anything other than YES.
    */
   private final static String SERVER_NAME_QUERY =
      "SELECT m.target_name FROM mgmt_targets m, mgmt_targets t, mgmt_flat_target_assoc a, mgmt_target_properties p " +
      "WHERE t.target_name = ? AND t.target_type = 'composite_application_system' " +
      "AND a.source_target_guid = t.target_guid AND p.property_name = 'isAdminServer' " +
      "AND p.target_guid = m.target_guid AND (p.property_value IS NULL OR NOT p.property_value = 'YES') " +
      "AND a.is_membership = 1 AND a.assoc_target_guid = m.target_guid AND m.target_type='weblogic_j2eeserver'";
   
   /**
    * Takes three parameters in order: source target name, source target type and application
    * target type. It returns the simpleAppName property of each application linked to the source
    * by an app_composite_contains association.
    */
   private final static String SIMPLE_APP_NAME_QUERY =
      "SELECT p.property_value FROM mgmt$target_properties p, mgmt_targets src, mgmt_targets apps, " +
      "gc_assoc_instances assoc WHERE assoc.source_me_guid = src.target_guid " +
      "AND assoc.dest_me_guid = apps.target_guid AND assoc.assoc_type = 'app_composite_contains' " +
      "AND src.target_name = ? AND src.target_type = ? AND apps.target_type = ? " +
      "AND p.property_name = 'simpleAppName' AND p.target_guid = apps.target_guid";

   // dive to the innermost exception.
   public static String getNestedMessage(Exception e)
   {
      // Holds every throwable already seen, so a cause chain that loops back on itself ends the
      // walk instead of spinning.
      List exceptions = new ArrayList();
      Throwable c = e;
      // Fallback when no throwable in the chain carries a message. Otherwise the message from the
      // deepest cause that has one wins: an outer "deploy failed" with an inner "file not found"
      // yields "file not found".
      String nestedMessage = e.toString();
      do {
         exceptions.add(c);
         if (c.getMessage() != null) {
            nestedMessage = c.getMessage();
         }
         c = c.getCause();
      } while (c != null && !exceptions.contains(c));
      return nestedMessage;
   }
   
   public static String getMessage(Exception e)
   {
      String result = null;
      if (e instanceof CfwException) {
         // A CfwException with localized messages returns all of them joined, each followed by a
         // space, so "A" and "B" give "A B ". The nested-message fallback below is skipped in that
         // case.
         List<LocalizableString> msgs = ((CfwException)e).getLocalizedMsgs();
         if (!SDKUtil.isEmpty(msgs)) {
            result = "";
            for (LocalizableString lmsg : msgs) {
               result += lmsg.getLocalizedString() + " ";
            }
            return result;
         }
      }

      result = e.getMessage();
      // An empty or null top-level message falls back to the deepest non-null message in the cause
      // chain.
      if (SDKUtil.isEmpty(result)) {
         result = getNestedMessage(e);
      }
      return result;
   }

   public static boolean getClusterNameFromServiceName(String serviceName, StringBuffer clusterName)
   {
      // Stays true unless the cluster query returns no rows, so a SQLException in that first query
      // also returns true with the buffer untouched.
      boolean isCluster = true;
      OraclePreparedStatement stmt = null;
      OracleResultSet result = null;
      try {
         OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
         stmt = (OraclePreparedStatement) conn.prepareStatement(CLUSTER_NAME_QUERY);
         stmt.clearParameters();
         stmt.setString(1, serviceName);
         result = (OracleResultSet) stmt.executeQuery();
         if (result.next()) {
            // Result goes out through the caller's buffer, which is appended to rather than
            // cleared, and only the first row is used.
            clusterName.append(result.getString(1));
         } else {
            // The first statement is closed before its variable is reused for the server query.
            // The finally block closes only whichever statement the variable holds last.
            JDBCUtil.close(stmt, result);
            isCluster = false;
            stmt = (OraclePreparedStatement) conn.prepareStatement(SERVER_NAME_QUERY);
            stmt.clearParameters();
            stmt.setString(1, serviceName);
            result = (OracleResultSet) stmt.executeQuery();
            if (result.next()){
               clusterName.append(result.getString(1));
            }
         }
      } catch (SQLException ex) {
         if (s_log.isFineEnabled()) {
            s_log.fine("Error getting clusterName for middleware service: " + serviceName, ex);
         }
      } finally {
         JDBCUtil.close(stmt, result);
      }
      
      return isCluster;
   }
   
   public static String convertToOmsTimeZone(String currentTime, String targetTz)
   {
      if (SDKUtil.isEmpty(targetTz) || SDKUtil.isEmpty(currentTime)) {
         return currentTime;
      }
      TimeZone targetZone = TimeZone.getTimeZone(targetTz);
      TimeZone omsZone = TimeZone.getDefault();
      // Matching zone IDs mean nothing needs converting, so the string comes back as given.
      if (omsZone.getID().equals(targetZone.getID())) {
         return currentTime;
      }
      
      String convertedTime = currentTime;
      Locale locale = NLSUtil.getClientLocale();
      // Both formatters use the client locale and MEDIUM date and time styles, so the input must
      // be in that layout. The OMS formatter keeps the JVM default zone, while the target
      // formatter is moved to the target zone.
      DateFormat omsDf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
      DateFormat targetDf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
      targetDf.setTimeZone(targetZone);
      try {
         // The text is read as target-zone wall time and rewritten in OMS time. For example, 10:00
         // AM in a zone five hours behind a UTC OMS becomes 3:00 PM. If parsing fails, the input
         // is returned unchanged.
         Date parsedDate = targetDf.parse(currentTime);
         convertedTime = omsDf.format(parsedDate);
      } catch (ParseException pe) {
         if (s_log.isFineEnabled()) {
            s_log.fine("Error parsing date string: " + currentTime, pe);
         }
      }

      return convertedTime;
   }
   
   /**
    * Helper method for validating a file's extension
    * @param archiveFileName
    * @return true if the file has a valid extension, false otherwise. 
    */
   public static boolean isValidArchiveFile(String archiveFileName)
   {
      // Extension matching ignores case and needs at least one character before the dot, so
      // "app.WAR" passes while ".ear" and null fail.
      return ((archiveFileName != null) && (archiveFileName.matches(".+\\.[eE][aA][rR]$") || 
             archiveFileName.matches(".+\\.[wW][aA][rR]$") ||
             archiveFileName.matches(".+\\.[jJ][aA][rR]$") ||
             archiveFileName.matches(".+\\.[gGJ][aA][rR]$") ||
             archiveFileName.matches(".+\\.[rR][aA][rR]$")));
   }

    /**
    * utility method to save ear/war/jar/gar file in the deployment library 
    * @param compName
    * @param archiveFile
    * @param bytes
    * @return the name of the created component
    * @throws Exception
    */
   public static String uploadAppArchiveFile(String compName, UploadedFile archiveFile, byte[] bytes) throws Exception
   {
      JavaEEAppComponentManager jeeCompMgr = JavaEEAppComponentFactory.getInstance().getDefaultJavaEECompMgr();
      HashMap<String, FileEntryBean> files = new HashMap<String, FileEntryBean>();
      // The byte array supplies both the declared size and the content stream, so it must hold the
      // whole archive and cannot be null.
      FileEntryBean archivefeb = new FileEntryBean(archiveFile.getFilename(), archiveFile.getContentType(),
         bytes.length, new ByteArrayInputStream(bytes));
      files.put("ARCHIVE", archivefeb);
      String appVersion = null;
      // The version is read from the archive bytes, using the uploaded file name, before the
      // component is created with it.
      appVersion = jeeCompMgr.getAppVersionFromArchiveBytes(archiveFile.getFilename(), bytes);
      // Creates the component under the given name as an INDIVIDUAL entry whose only file is the
      // archive under the ARCHIVE key, and returns the manager's result.
      return jeeCompMgr.createComponent(compName, "", "INDIVIDUAL", appVersion, files, null);
   }
   
   public static boolean hasNullInputStream(UploadedFile file) 
   {
      // A null file, or an IOException from getInputStream, leaves the answer true. Otherwise the
      // stream is opened only to test it and is closed again.
      boolean retVal = true;
      if (file != null)
      {
         try {
            InputStream is = file.getInputStream();
            retVal = is==null;
            if (is != null) {
               is.close();
            }
         }
         catch (IOException e) {}
      }
      return retVal;
   }

   /**
    * Method used to convert InputStream to byte[]
    * 
    * @param is
    * @return
    * @throws IOException
    */
   public static byte[] inputStreamToByteArray(InputStream is) throws IOException
   {
      // Reads in 10240-byte chunks until read returns -1. An empty stream yields a zero-length
      // array. The caller keeps ownership of the stream, which is left open here.
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      int nRead;
      byte[] data = new byte[10240];
      while ((nRead = is.read(data, 0, data.length)) != -1) {
         buffer.write(data, 0, nRead);
      }

      buffer.flush();

      return buffer.toByteArray();
   }
   
   /**
    * Method used to read uploadedFile as String
    * @param file
    * @return
    */
   public static String getUploadedFileAsString(UploadedFile file)
   {
      String retStr = null;
      if (file != null)
      {
         String fileName = file.getFilename();
         try {
            InputStream input = file.getInputStream();
            if (input != null)
            {
               StringBuilder sb = new StringBuilder();
               char[] buffer = new char[4096];
               // The reader is closed once reading ends.
               Reader reader = new BufferedReader(new InputStreamReader(input, "UTF-8" ));
               try {
                  int n;
                  while ((n = reader.read(buffer)) != -1)
                  {
                     sb.append(buffer, 0, n);
                  }
               } finally {
                  reader.close();
               }
               // Set only after the whole file has been read, so an IOException partway through
               // returns null instead of partial text.
               retStr = sb.toString();
            }
         }
         catch (IOException e) {
            if (s_log.isFineEnabled()) {
               s_log.fine("Error reading uploaded file: " + fileName, e);
            }
         }
      }
      return retStr;
   }
   
   /**
    * Method to check the presence of the application name against an existing set of application names.
    * @param appName
    * @param clusterName
    * @param isCluster
    * @return true if the application name exists in the specified cluster.
    */
   public static boolean appNameExists(Set<String> existingAppNames, 
                                       String appName, 
                                       String clusterName, 
                                       boolean isCluster)
   {
      if (existingAppNames == null) 
      {
         // A null set makes this method query the repository. The set it builds is local and
         // dropped after the check, so every call that passes null runs the query again.
         existingAppNames = new HashSet<String>();

         // The target types depend on whether the service is a cluster, so the lookup matches
         // either a clustered or a single-server deployment.
         String svcTargetType = isCluster ? "weblogic_cluster" : "weblogic_j2eeserver";
         String appTargetType = isCluster ? "j2ee_application_cluster" : "j2ee_application";
         OraclePreparedStatement stmt = null;
         OracleResultSet result = null;
         try {
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = (OraclePreparedStatement) conn.prepareStatement(SIMPLE_APP_NAME_QUERY);
            stmt.clearParameters();
            // Parameter order follows SIMPLE_APP_NAME_QUERY: source name, source type, then
            // application type.
            stmt.setString(1, clusterName);
            stmt.setString(2, svcTargetType);
            stmt.setString(3, appTargetType);
            result = (OracleResultSet) stmt.executeQuery();
            while (result.next()) {
               existingAppNames.add(result.getString(1));
            }
         } catch (SQLException ex) {
            if (s_log.isFineEnabled()) {
               // TODO localize
               s_log.fine("Error getting applications in cluster: " + clusterName, ex);
            }
         } finally {
            JDBCUtil.close(stmt, result);
         }
      }
      // If the query failed, the set is empty and the name is reported as not existing.
      return existingAppNames.contains(appName);
   }

   /**
    * Method to check the presence of the library name against an existing set of library names.
    * @param libName
    * @param serviceName
    * @param domainName
    * @return true if the library name exists for the specified domain.
    */
   public static boolean libNameExists(Set<String> existingLibNames, 
                                       String libName, 
                                       String serviceName,
                                       String domainName)
   {
      if (existingLibNames == null) 
      {
         // As with application names, a null set triggers a lookup whose results are not returned
         // to the caller.
         existingLibNames = new HashSet<String>();
         try {
            OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
            Collection<LibraryInfo> libraries = ApplicationUtil.getDeployedLibraries(serviceName, domainName, conn);
            if (libraries != null) {
               for (LibraryInfo libInfo : libraries) {
                  existingLibNames.add(libInfo.getLibName());
               }
            }
         } catch (Exception e) {
            if (s_log.isFineEnabled()) {
               // TODO localize
               s_log.fine("Error getting libraries for domain: " + domainName, e);
            }
         } 
      }
      return existingLibNames.contains(libName);
   }

}
