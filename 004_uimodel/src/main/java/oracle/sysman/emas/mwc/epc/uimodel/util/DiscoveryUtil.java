/*
 * Static helpers that query management repository views through a caller-supplied JDBC connection.
 * They check for a deployed plugin, map IPs to agent targets, save one-task credentials, find a
 * WebLogic domain by MachineName and Port, number farm prefixes, and read job status, properties
 * and output. Each query method closes its statement and result set in a finally block with
 * JDBCUtil.close and rethrows failures; none closes the connection itself. The only shared fields
 * are two property-name constants that getTargetInstanceForHostPort compares against.
 */
package oracle.sysman.emas.mwc.epc.uimodel.util;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

/**
 * A set of utility methods for Discovery objects
 */
public class DiscoveryUtil {

    /**
     * Checks if the FMW plugin is deployed
     */
    public static boolean isFMWPluginExists(Connection pCon) throws Exception {
        boolean retu = false;
        PreparedStatement lStmt = null;
        ResultSet lRS = null;
        try {
            String lSQL =
                "select plugin_id, version, plugin_name, destination_name, content_type from  gc$current_deployed_plugin where plugin_id= 'oracle.sysman.emas'";
            
            lStmt = pCon.prepareStatement(lSQL);
            lRS = lStmt.executeQuery();
            // Any returned row makes the result true; the selected columns are never read.
            if (lRS.next())
                retu = true;
        } catch (Exception e) {
            throw e;
        } finally {
            JDBCUtil.close(lStmt, lRS);
        }
        
        return retu;
    }
    
    /**
     * Finds the agent targets for the given IPs, keyed by IP (or host name
     * when the IP could not be resolved)
     */
    public static Map<String, String> getAgentTargets(Connection pCon, List<String> pList) throws Exception {
    
        // Convert IP Addresses to Host Name
        List<String> lHosts = new ArrayList<String>();
        // Maps each resolved host name back to the IP it came from, so results can be keyed by the
        // caller's IP. If two IPs resolve to the same name, the later IP overwrites the earlier
        // one.
        Map ipToHostMap = new HashMap();

        for (int i = 0; i < pList.size(); ++i) {
            String lip = pList.get(i);

            try {
                // For a literal IP, getByName does no lookup and getHostName does the reverse
                // lookup; if reverse lookup fails, getHostName returns the IP text, which then
                // maps to itself. A null or empty entry yields null, which becomes the literal
                // 'null' in the IN clause.
                String hostName = getHostNameForIPAddress(lip);
                lHosts.add(hostName);
                ipToHostMap.put(hostName, lip);
            } catch (Exception e) {
                // When resolution throws, the raw value is queried as a host name and has no map
                // entry, so any match is keyed by the repository's host name.
                lHosts.add(lip);
            }

        }

        Map retu = new HashMap();
        
        // With an empty pList, toInClause returns null, and an empty map is returned without
        // querying.
        String inClause = DiscoveryUtil.toInClause("t.host_name", lHosts);
        if (inClause == null) {
            return retu;
        }

        String lAgSQL = " select t.host_name, t.target_name from MGMT$TARGET t " +
                    "    where t.target_type = 'oracle_emd' " +
                    "    AND " + inClause;

        PreparedStatement lPrepSt = null;
        ResultSet lRS = null;
        
        try {
            lPrepSt = pCon.prepareStatement(lAgSQL);
            lPrepSt.clearParameters();
            lRS = lPrepSt.executeQuery();
            while (lRS.next()) {
                String lHost = lRS.getString(1);
                String lEmdUrl = lRS.getString(2);
                
                if(ipToHostMap.get(lHost) != null) {
                    String lIP = (String)ipToHostMap.get(lHost);
                    retu.put(lIP, lEmdUrl);
                } else {
                    retu.put(lHost, lEmdUrl);
                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            JDBCUtil.close(lPrepSt, lRS);
        }
        return retu;
    }

    /**
     * Builds a literal IN list, returning null for a null or empty list. Example: column
     * t.host_name with ["a", "o'x"] gives t.host_name in ( 'a','o''x' ).
     */
    private static String toInClause(String pColumn, List<String> pList) {
        String retu = null;
        if (pList != null && !pList.isEmpty()) {
            int ii = 0;
            for (String lValue : pList) {
                // escape quotes so values stay inside the SQL literal
                String lSafe = lValue == null ? null : lValue.replace("'", "''");
                if (ii == 0) {
                    retu = "( '" + lSafe + "'";
                } else {
                    retu += ",'" + lSafe + "'";
                }
                ii++;
            }
            retu = pColumn + " in " + retu + " )";
        }
        
        return retu;
    }
    
    /**
     * Creates a EM credential with given user name, password
     */
    public static String createCredential(Connection pCon, String userName,
                                          String password) throws Exception {
        // The credential is scoped to a single task and saved through the credential service on
        // the given connection. The returned reference GUID is what callers keep to refer to it
        // later.
        HostCreds credUser = HostCreds.createHostCreds(userName, password);
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_ONETASK);
        EMCredentialService svc =
            EMSecurityContext.getCredentialService();
        EMCredentialReference refUser =
            EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(credUser,
                                                                            info,
                                                                            null,
                                                                            EMCredentialObjectFactory.createDefaultActivity());
        svc.saveCredentialReference(pCon, refUser);
        return refUser.getReferenceGuid();
    }
    
    /**
     * Creates a SSH key credential
     */
    public static String createSSHCredential(Connection pCon, String userName,
                                          String pubKey, String pvtKey) throws Exception {
        // Same flow as createCredential, but stores a user name with a public and private SSH key.
        HostSSHCreds credUser = HostSSHCreds.createHostSSHCreds(userName, pubKey, pvtKey);
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_ONETASK);
        EMCredentialService svc =
            EMSecurityContext.getCredentialService();
        EMCredentialReference refUser =
            EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(credUser,
                                                                            info,
                                                                            null,
                                                                            EMCredentialObjectFactory.createDefaultActivity());
        svc.saveCredentialReference(pCon, refUser);
        return refUser.getReferenceGuid();
    }

    /**
     * @return current time in milliseconds as a hex string
     */
    public static String getCurrentDateString() { 
        String retu = ""; 
      
       // Example: 1000 ms gives "3e8"; the string has no fixed width.
       retu = Long.toHexString(System.currentTimeMillis());
      
        return retu; 
    } 
    
    /**
     * Finds the target instance for the machine name and port
     */
    public static TargetInstance getTargetInstanceForHostPort(Connection pCon, String pHostName,String pPort) 
            throws Exception { 
    
        PreparedStatement stmt=null; 
        ResultSet rs = null; 
        TargetInstance retu = null; 
        
        try { 
            // Fetches MachineName and Port rows for every weblogic_domain target, sorted by target
            // name then property name. Each target's rows are therefore adjacent, with MachineName
            // before Port.
            String query = 
                "select t.target_name, t.target_type, emp.property_name, emp.property_value "+ 
                " from mgmt$target t, mgmt$target_properties emp " + 
                " where t.target_type = 'weblogic_domain' and t.target_guid = emp.target_guid "+ 
                " and emp.property_name in ('MachineName', 'Port') "+ 
                " order by t.target_name, emp.property_name"; 
                stmt = pCon.prepareStatement(query); 
                rs = stmt.executeQuery(); 
                if (rs == null) 
                    return retu; 
                
                String hostName = null; 
                String port = null; 
                String lLastTarget = null; 
                while (rs.next()) { 
                    String lTargetName = rs.getString(1); 
                    // Clears partial values when the target name changes, so a target missing one
                    // property cannot pair with the next target's value.
                    if (lLastTarget == null || !lLastTarget.equals(lTargetName)) { 
                        hostName = null; 
                        port = null; 
                        lLastTarget = lTargetName; 
                    } 
                    String lTargetType = rs.getString(2); 
                    String propName = rs.getString(3); 
                    String propValue = rs.getString(4); 
                    if (DiscoveryUtil.MACHINE_NAME_PROP.equals(propName)) 
                        hostName = propValue; 
                    else if (DiscoveryUtil.PORT_PROP.equals(propName)) 
                        port = propValue; 
                    
                    // Matching does not stop the scan, so if several targets share the host and
                    // port, the last one in name order is returned.
                    if (hostName != null && port != null) { 
                        // A valid target 
                        if (pHostName.equals(hostName) && pPort.equals(port)) { 
                            // matches with given target info 
                            TargetManager lMngr = TargetManager.getInstance(); 
                            TargetInstance lInstance = 
                                lMngr.getTargetInstance(lTargetName, lTargetType); 
                            retu = lInstance; 
                        } 
                        
                        // Resetting after each complete pair means a later pair for the same
                        // target name is checked on its own.
                        hostName = null; 
                        port = null; 
                    } 
                } 

        } catch (Exception th) { 
            throw th; 
        } finally { 
            JDBCUtil.close(stmt, rs); 
        } 
        return retu; 
    } 
    /**
     * Generates a unique farm prefix based on the given default prefix
     */
    public static String getUniqueFarmPrefix(String pDefaultPrefix, Connection pCon) throws Exception {
        String retu = null;

        String lSQL = " select tp.property_value from MGMT$TARGET_PROPERTIES tp, " +
                    " MGMT$TARGET t " +
                    "    where tp.TARGET_GUID = T.target_guid " +
                    "      AND t.target_type = 'weblogic_domain' " +
                    "     AND tp.property_name = 'farmPrefix' " +
                    "       AND tp.property_value like :1 " +
                    "     order by tp.property_value desc ";

        PreparedStatement lPrepSt = null;
        ResultSet lRS = null;
        String lValue = null;
        
        int lRetuIntPart = 0;
        try {
            lPrepSt = pCon.prepareStatement(lSQL);
            lPrepSt.clearParameters();
            // Binds the prefix followed by % so LIKE returns every stored farmPrefix beginning
            // with the default prefix.
            lPrepSt.setString(1, pDefaultPrefix + "%");
            lRS = lPrepSt.executeQuery();
            while (lRS.next()) {
                int lColId = 1;
                lValue = lRS.getString(lColId++);
                // Values whose remainder is not all digits give -1 and never beat the starting
                // maximum of 0.
                int lIntPart = getfarmPrefixIntPart(pDefaultPrefix, lValue);
                if(lRetuIntPart < lIntPart) {
                    lRetuIntPart = lIntPart;
                }
            }
        } catch (Throwable th) {
            // Any failure, including a NumberFormatException from a digit run too large for an
            // int, is rethrown wrapped in a checked Exception.
            throw new Exception(th);
        } finally {
            JDBCUtil.close(lPrepSt, lRS);
        }
        
        
        // The new number is one past the highest found, zero-padded to two digits below 10.
        // Example with prefix "farm" and stored farm03_ and farm07: max 7 gives farm08; no rows
        // gives farm01; max 11 gives farm12.
        lRetuIntPart++;
        
        if(lRetuIntPart < 10) {
            retu = pDefaultPrefix + "0";
        } else {
            retu = pDefaultPrefix;
        }
        retu = retu + String.valueOf(lRetuIntPart);
        
        return retu;
    }

    /**
     * Drops the prefix and one trailing underscore, then parses the remainder as an int, or
     * returns -1 if it is empty or not all digits. Example: ("farm", "farm03_") gives "03" and
     * then 3.
     */
    private static int getfarmPrefixIntPart(String pDefaultPrefix, String pString) {
        String lValue = pString;
        int lPrefixLength = pDefaultPrefix.length();
        String lNumPart = lValue.substring(lPrefixLength);
        if(lNumPart.endsWith("_")) {
            lNumPart = lNumPart.substring(0, lNumPart.length()-1);
        }
        
        char[] lCharArray = lNumPart.toCharArray(); 
        boolean lIsInteger = true; 
        for(int ii = 0; lIsInteger && ii < lCharArray.length; ii++) { 
          lIsInteger = Character.isDigit(lCharArray[ii]); 
        } 
        int lNumPartInt = -1; 
        if(lIsInteger && lNumPart != "" && lNumPart.length() > 0) { 
          lNumPartInt = Integer.parseInt(lNumPart); 
        } 
        return lNumPartInt;
    }

    private static String getHostNameForIPAddress(String pIpAddress) throws Exception {
        String retu = null;
        // Null or empty input returns null without a lookup.
        if(pIpAddress == null || "".equals(pIpAddress)) {
            return retu;
        }
        
        InetAddress lInetAddr = InetAddress.getByName(pIpAddress);
        
        if(lInetAddr != null) {
            retu = lInetAddr.getHostName();
        }
        
        return retu;
    }

    /**
     * Gets the status for a given job id
     */
    public static String getJobStatus(Connection pCon, String pJobId) throws Exception {
        String retu = "";

        // Job names are matched in upper case. Only the first row's status is returned, or "" when
        // there are none; the query has no ORDER BY, so with several executions the chosen row is
        // not fixed.
        String lId = pJobId.toUpperCase();
        String lSQL = " select job_id, status from mgmt$job_execution_history where job_name = :1";

        PreparedStatement lPrepSt = null;
        ResultSet lRS = null;
        try {
            lPrepSt = pCon.prepareStatement(lSQL);
            lPrepSt.clearParameters();
            lPrepSt.setString(1, lId);
            lRS = lPrepSt.executeQuery();
            if(lRS != null && lRS.next()) {
                retu = lRS.getString(2);
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            JDBCUtil.close(lPrepSt, lRS);
        }

        return retu;
    }
    
    /**
     * Gets execution properties for a given job id
     */
    public static Map<String, String> getJobProperties(Connection pCon, String pJobId) throws Exception {
        Map retu = new HashMap();

        // Same lookup as getJobStatus, but the first row's six columns are copied under fixed
        // keys; with no row the map is empty.
        String lId = pJobId.toUpperCase();
        String lSQL = " select job_id, start_time, end_time, status," + 
                 " status_internal, execution_id" + 
                 " from mgmt$job_execution_history" + 
                 " where job_name = :1"; 

        PreparedStatement lPrepSt = null;
        ResultSet lRS = null;
        try {
            lPrepSt = pCon.prepareStatement(lSQL);
            lPrepSt.clearParameters();
            lPrepSt.setString(1, lId);
            lRS = lPrepSt.executeQuery();
            if(lRS != null && lRS.next()) {
                retu.put("JOB_ID", lRS.getString(1));
                retu.put("START_TIME", lRS.getString(2));
                retu.put("END_TIME", lRS.getString(3));
                retu.put("STATUS", lRS.getString(4));
                retu.put("STATUS_INTERNAL", lRS.getString(5));
                retu.put("JOB_EXECUTION_ID", lRS.getString(6));
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            JDBCUtil.close(lPrepSt, lRS);
        }

        return retu;
    }

    /**
     * Gets the output for a given job id, or for the execution id when no job id is given
     */
    public static String getJobOuput(Connection pCon, String pExecutionId, String pJobId) throws Exception {
        String retu = "";
        StringBuffer sb = new StringBuffer();
        	

        String lSQL = "";
        // A null job id selects the query by execution id; otherwise the job name is bound
        // upper-cased.
        if(pJobId == null) {
            lSQL = " select output, error from mgmt$job_step_history where execution_id = :1";
        } else {
            lSQL = " select output, error from mgmt$job_step_history where job_name = :1";
        }

        PreparedStatement lPrepSt = null;
        ResultSet lRS = null;
        try {
            lPrepSt = pCon.prepareStatement(lSQL);
            lPrepSt.clearParameters();
            if(pJobId == null) {
                lPrepSt.setString(1, pExecutionId);
            } else {
                String lId = pJobId.toUpperCase();
                lPrepSt.setString(1, lId);
            }
            lRS = lPrepSt.executeQuery();
            if(lRS == null) {
                return retu;
            }

            while (lRS.next()) {
                String output = lRS.getString(1);
                String error = lRS.getString(2);
                // For each step row, a non-empty error is appended as-is in place of its output.
                // Otherwise each non-empty output line is prefixed with <br>; for example "a\n\nb"
                // becomes "<br>a<br>b", since StringTokenizer skips the empty line.
                if(error != null && !"".equals(error)) {
                   sb.append(error);
                } else if(output != null) {
                        StringTokenizer st = new StringTokenizer(lRS.getString(1), "\n");
                        while(st.hasMoreTokens()) {
                            sb.append("<br>");
                            sb.append(st.nextToken());
                        }
                }

            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            JDBCUtil.close(lPrepSt, lRS);
        }
        retu = sb.toString();
        
        return retu;
    }
    
    /**
     * Property names compared in getTargetInstanceForHostPort; they must match the names listed in
     * that method's SQL IN clause.
     */
    static private String MACHINE_NAME_PROP="MachineName"; 
    static private String PORT_PROP="Port"; 
    
}
