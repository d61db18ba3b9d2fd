/*
 * Turns six string parameters into comma-separated lists of database and ASM target names and
 * stores them in named run-time variables. execute validates the parameters, takes the repository
 * connection from the execution context and collects host names from a host target list held in
 * the run-time data. It then queries mgmt_targets: fetchTgtNameList feeds fetchDbTgtList, which
 * keeps names equal to the SID, and fetchTargetAndHostMapForASM feeds fetchASMTgtList, which keeps
 * +ASM targets sitting on the listed hosts. A non-empty IS_CRS_INSTALL or IS_CRS_CLONE run-time
 * value adds a RAC marker to the database list. The query helpers return null on failure, and
 * execute turns that null into a ProcedureException.
 */
package oracle.sysman.pp.common.dp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.Target;
import oracle.sysman.emSDK.core.paf.TargetList;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Procedure Name : PrepareRegTgtsToEM
 * Parameters     : 6
 * Description    :
 * Prepares the database and ASM target lists and stores them
 * in the given run-time variables.
 *
 */
public class PrepareRegTgtsToEM implements Function
{
    private Category          LOGGER                  = Category.getInstance(PrepareRegTgtsToEM.class);
    private static final String SQL_QUERY_LIKE_CHAR     = "%";
    /**
     * LIKE pattern for any name beginning with +ASM; the SQL upper-cases both sides, so case is
     * ignored there, unlike the later startsWith test against ASM_TGT_PREFIX in fetchASMTgtList.
     */
    private static final String ASM_TGT_SQL_QUERY       = "+ASM" + SQL_QUERY_LIKE_CHAR;
    
    private static final String ASM_TGT_PREFIX           = "+ASM";
    /**
     * Separator used in every stored list; each helper appends it after every kept name and then
     * trims the last one.
     */
    private static final String SEP_TGT_NAME            = ",";
    private static final String IS_CRS_INSTALL = "IS_CRS_INSTALL";
    private static final String IS_CRS_CLONE   = "IS_CRS_CLONE";
    /**
     * Suffix added to the database list when a CRS marker is present, so a list "ORCL" becomes
     * "ORCL,israc=true".
     */
    private static final String RAC_PRESENT    = ",israc=true";

    /**
     * Prepare target lists for ASM and DB Configurations
     *
     * @see oracle.sysman.emSDK.core.paf.Function#execute(oracle.sysman.emSDK.core.paf.ExecutionContext, java.lang.Object[])
     */
    public Object execute(ExecutionContext execContext, Object[] params) throws ProcedureException
    {
        LOGGER.info("PrepareRegTgtsToEM: IN executeCommand");

        // Validate running parameters
        // Abort if invalid parameters exist
        if (params != null && params.length > 0)
        {
            // An empty string means all six parameters passed; otherwise it holds one
            // newline-terminated message per problem, and all of them become the exception text.
            String errMsg = validateRuntimeParameters(params);

            if (errMsg != null && errMsg.length() > 0)
            {
                // Abort on Invalid Parameters
                LOGGER.error("PrepareRegTgtsToEM: Aborting, insufficient params");
                LOGGER.error(errMsg);
                throw new ProcedureException(errMsg);
            }
            else
            {
                // No Errors
                RuntimeData rd = execContext.getRuntimeData();

                // Every repository query below uses this one connection; a PAFException while
                // obtaining it is rethrown carrying only its message.
                Connection conn = null;
                try
                {
                    conn = execContext.getRepositoryConnection();
                }
                catch (PAFException pe)
                {
                    LOGGER.error(pe); pe.printStackTrace();
                    throw new ProcedureException(pe.getMessage());
                }

                if (conn != null)
                {
                    // Parameters come in a fixed order: host target list name, SID, database list
                    // variable, ASM list variable, then the two flags. Each is cast to String, so
                    // a non-String entry fails here with a ClassCastException.
                    String hostsTgtListName  = (String)params[0];
                    String dbSid             = (String)params[1];
                    String dbTgtRunTimeVar   = (String)params[2];
                    String asmTgtRunTimeVar  = (String)params[3];
                    // Boolean.valueOf yields true only for "true" in any letter case; null, "yes"
                    // or "1" all give false.
                    boolean createDb         = Boolean.valueOf((String)params[4]);
                    boolean isAsmSelected    = Boolean.valueOf((String)params[5]);

                    // With both flags false, nothing is queried or set and execute just returns
                    // null.
                    if (createDb || isAsmSelected)
                    {
                        if (rd != null)
                        {
                            // The host list is found by name in the run-time data; a missing entry
                            // leads to the "does not exist" exception in the else branch below.
                            TargetList hostsTgtList = (TargetList)rd.get(hostsTgtListName);
                            if (hostsTgtList != null)
                            {
                                ///////////////////////////////////////////////////////////////
                                // Logic to generate target list for cluster database
                                ///////////////////////////////////////////////////////////////
                                // List of targets matching SID is obtained from repository
                            	List tgtNameList     = fetchTgtNameList(conn, dbSid, isAsmSelected); 
                                // Null comes back only when the query threw SQLException; an empty
                                // list just means no name matched. When ASM is selected, the list
                                // also holds +ASM names, but fetchDbTgtList drops any of them that
                                // do not equal the SID.
                                if (tgtNameList == null)
                                {
                                    throw new ProcedureException("PrepareRegTgtsToEM: Unable to fetch target names from repository");
                                }
                                // These host names are used only by the ASM lookup; the database
                                // list is built from names alone, without regard to host.
                                List tgtHostNames    = new ArrayList();

                                Iterator hostsTgtListIter = hostsTgtList.targets();

                                // fetchASMTgtList compares these names with host_name through
                                // List.contains, which uses String.equals, so spelling and case
                                // must agree with the repository.
                                while (hostsTgtListIter.hasNext())
                                {
                                    Target hostTgt = (Target)hostsTgtListIter.next();

                                    tgtHostNames.add(hostTgt.getName());
                                }

                                ///////////////////////////////////////////////////////////////
                                // If target is DB and if it is rac then add ',israc=true' to
                                // the DB target list.
                                ///////////////////////////////////////////////////////////////
                                boolean isRac = false;
                                Object racIdentifier = null;
                                // IS_CRS_INSTALL takes priority; IS_CRS_CLONE is read only when
                                // the first value is null or prints as an empty string.
                                racIdentifier = rd.get(IS_CRS_INSTALL);
                                if (racIdentifier == null || racIdentifier.toString().equals("")) {
                                    racIdentifier = rd.get(IS_CRS_CLONE);
                                }

                                // Only presence is tested, so any non-empty value counts as RAC;
                                // even the string "false" sets isRac.
                                if (racIdentifier == null || racIdentifier.toString().equals("")) {
                                    isRac = false;
                                } else {
                                    isRac = true;
                                }
                                LOGGER.info("rac detected=" + isRac);

                                String racAppend = isRac ? RAC_PRESENT : "";
                                
                                if (createDb)
                                {
                                    // Validation requires a non-empty SID whenever this flag is
                                    // true, and tgtNameList is non-null here, so the result cannot
                                    // be null; an empty string means no repository name equals the
                                    // SID.
                                    String dbTgtList = fetchDbTgtList(tgtNameList, dbSid);

                                    if (ProvisioningUtil.isNullOrEmpty(dbTgtList))
                                    {
                                        throw new ProcedureException("Database target list cannot be empty, if targets are provisioned");
                                    }

                                    LOGGER.info("setting " + dbTgtRunTimeVar + " to " + dbTgtList+racAppend);
                                    // The marker is added only after the empty check, so it never
                                    // stands alone; for example, list "ORCL" with IS_CRS_CLONE set
                                    // stores "ORCL,israc=true".
                                    rd.set(dbTgtRunTimeVar, dbTgtList+racAppend);
                                }

                                ///////////////////////////////////////////////////////////////
                                // Logic to generate target list for ASM instances
                                ///////////////////////////////////////////////////////////////
                                if (isAsmSelected)
                                {
                                    // Repository lookup errors are logged in the helper, and a
                                    // failed query shows up here as null.
                                    String asmTgtList    = fetchASMTgtList(conn, tgtHostNames);

                                    if (asmTgtList == null)
                                    {
                                        throw new ProcedureException("PrepareRegTgtsToEM: Unable to fetch ASM targets from repository");
                                    }

                                    // Empty means the query worked but no +ASM target sits on any
                                    // of the listed hosts.
                                    if (ProvisioningUtil.isNullOrEmpty(asmTgtList))
                                    {
                                        throw new ProcedureException("ASM target list cannot be empty, if ASM is selected for provisioning");
                                    }

                                    // Unlike the database list, the ASM list never carries the RAC
                                    // suffix.
                                    rd.set(asmTgtRunTimeVar, asmTgtList);
                                }
                            }
                            else
                            {
                                throw new ProcedureException("PrepareRegTgtsToEM: Target list does not exist for name " + hostsTgtListName);
                            }
                        }
                        else
                        {
                            throw new ProcedureException("PrepareRegTgtsToEM: Run-time data not found for this procedure");
                        }
                    }
                }
                else
                {
                    throw new ProcedureException("Unable to create connection to repository");
                }
            }
        }
        else
        {
            LOGGER.error("Argument list is empty or null");
            throw new ProcedureException("Argument list is empty");
        }

        // Results leave only through the run-time variables; this method returns null on every
        // path that does not throw.
        return null;
    }

    /**
     * Generates list of db targets
     *
     * @param tgtNameList Target names fetched from the repository
     * @param dbSid Database SID
     *
     * @return String databse target list (comma separated)
     */
    public String fetchDbTgtList(List tgtNameList, String dbSid)
    {
        // Returns null when the name list is null or the SID is null or empty, and an empty string
        // when no name matches.
        if (tgtNameList != null && !ProvisioningUtil.isNullOrEmpty(dbSid))
        {
            String dbTgtList = "";

                Iterator tgtNameIter = tgtNameList.iterator();
                while (tgtNameIter.hasNext())
                {
                    String tgtName = (String)tgtNameIter.next();
                    // Uses whole-name equality that ignores case, not a prefix test. With SID
                    // "orcl" and names ["ORCL", "orcl2", "+ASM1"], only "ORCL" survives. Several
                    // matches keep the ascending order that the query produced.
                    if (tgtName.toUpperCase().equals(dbSid.toUpperCase())) {
                    	dbTgtList += tgtName + SEP_TGT_NAME;
                    }
                }

                // Drops the trailing separator; this is skipped when nothing matched, so an empty
                // string comes back unchanged.
                if (!ProvisioningUtil.isNullOrEmpty(dbTgtList))
                {
                    dbTgtList = dbTgtList.substring(0 , dbTgtList.length() - 1);
                }

            return dbTgtList;
        }

        return null;
    }

    /**
     * Generate list of target names if names are prefix with "+ASM"
     *
     * @param conn Connection handle
     * @param tgtHostNameList hosts under cluster
     *
     * @return String ASM target list (comma separated)
     */
    public String fetchASMTgtList(Connection conn, List tgtHostNameList)
    {
        // A null host list gives null, which execute reports as a failed repository fetch.
        if (tgtHostNameList != null)
        {
            String asmTgtList = "";

            // Null when the repository query fails; the failure is logged in the helper.
            HashMap asmTargetHostMap = fetchTargetAndHostMapForASM(conn);

            Iterator asmTargetNameIter = null;

            // HashMap iteration order is unspecified, so the order of several names in the result
            // is not fixed.
            if (asmTargetHostMap != null )
            {
                // Obtain a Set view of the keys contained in this map
                asmTargetNameIter = asmTargetHostMap.keySet().iterator();

                while (asmTargetNameIter.hasNext())
                {
                    String asmTargetName = (String)asmTargetNameIter.next();
                    if (!ProvisioningUtil.isNullOrEmpty(asmTargetName))
                    {
                        // This prefix check is case-sensitive: a row named "+asm1" passes the
                        // case-insensitive SQL filter but is dropped here.
                        if (asmTargetName.startsWith(ASM_TGT_PREFIX))
                        {
                            // Keeps the target only if its host equals a listed host name. For
                            // example, map {+ASM1=h1, +ASM2=h2} with hosts [h1] gives "+ASM1,",
                            // which is trimmed below to "+ASM1".
                            if(tgtHostNameList.contains(asmTargetHostMap.get(asmTargetName))){
                                    asmTgtList += asmTargetName + SEP_TGT_NAME;
                                    LOGGER.debug("PrepareRegTgtsToEMNG.fetchASMTgtList asmTgtList = " +
                                            asmTgtList);
                               }
                        }
                    }
                }

                if (!ProvisioningUtil.isNullOrEmpty(asmTgtList))
                {
                    asmTgtList = asmTgtList.substring(0 , asmTgtList.length() - 1);
                }
            
                LOGGER.debug("PrepareRegTgtsToEMNG.fetchASMTgtList final asmTgtList String = " +
                asmTgtList);
                return asmTgtList;
                    }
        }

        // Reached when the host list is null or the repository query failed.
        return null;
    }

    /**
     * Returns a map with an entry for each target name and host name for asm
     *
     * @param conn
     *
     * @return targetAndHostName
     */
    private HashMap<String, String> fetchTargetAndHostMapForASM(Connection conn)
    {
        String targetName = null;
        String hostName = null;
        PreparedStatement pStmt  = null;
        ResultSet         rs     = null;
        String            query  = null;

        // Keyed by target name, so when several rows share a name, only the host from the last row
        // read is kept.
        HashMap<String, String> asmTargetAndHostMap = new HashMap<String, String>();

        ///////////////////////////////////////////////////////////////
        // Obtains target name and host name from mgmt_targets
        ///////////////////////////////////////////////////////////////
        query = "SELECT target_name, host_name FROM mgmt_targets where upper(target_name) like upper(?)";

        try
        {
            // The pattern is bound as a parameter rather than pasted into the SQL text.
            pStmt = conn.prepareStatement(query);

            pStmt.clearParameters();

            pStmt.setString(1, ASM_TGT_SQL_QUERY);

            rs = pStmt.executeQuery();

            while(rs.next())
            {
                targetName = ProvCommonUtil.NVL(rs.getString("target_name"));
                LOGGER.debug("PrepareRegTgtsToEMNG.fetchASMTgtList: targetName = " + targetName);
                hostName = ProvCommonUtil.NVL(rs.getString("host_name"));
                LOGGER.debug("PrepareRegTgtsToEMNG.fetchASMTgtList: hostName = " + hostName);

                asmTargetAndHostMap.put(targetName, hostName);
            }
        }
        catch(SQLException pe)
        {
            LOGGER.error(pe);
            LOGGER.error(pe.getMessage());
            // Null passes the failure to fetchASMTgtList, which returns null in turn.
            asmTargetAndHostMap = null;
        }
        finally
        {
            // Runs after both the normal path and the SQLException path, handing the statement and
            // result set to JDBCUtil.close; the connection is not closed here.
            JDBCUtil.close(pStmt, rs);
            pStmt = null;
        }

        return asmTargetAndHostMap;

    }  // fetchTargetAndHostMapForASM
    
   /**
    * Returns a list of target names starting with the given sid, plus the
    * ASM target names if ASM is selected
    *
    * @param conn
    * @return tgtNameList
    */
   private List fetchTgtNameList(Connection conn, String dbSid, boolean isAsmSelected)
   {
     List tgtNameList         = new ArrayList();
     PreparedStatement pStmt  = null;
     ResultSet         rs     = null;
     String            query  = null;

     ///////////////////////////////////////////////////////////////
     // Obtains target names from mgmt_targets
     ///////////////////////////////////////////////////////////////
     query = "SELECT target_name FROM mgmt_targets where upper(target_name) like upper(?) ";
     // With ASM selected, the WHERE clause becomes two ORed LIKE tests and needs a second bind
     // value; both branches sort by target name ascending.
     if (isAsmSelected) {  // obtain ASM targets also, if ASM option is selected
    	 query+=" or upper(target_name) like upper(?) order by target_name ASC";
     }
     else
    	 query+=" order by target_name ASC";
     try
     {
       pStmt = conn.prepareStatement(query);

       pStmt.clearParameters();

       // The SID is matched as a prefix: "orcl" binds "orcl%", which also matches "orcl2" or
       // "ORCL_X", and fetchDbTgtList later narrows this to exact matches. Any % or _ inside the
       // SID also acts as a LIKE wildcard.
       pStmt.setString(1, dbSid + SQL_QUERY_LIKE_CHAR);
       if (isAsmSelected)
    	   pStmt.setString(2, ASM_TGT_SQL_QUERY);
       rs = pStmt.executeQuery();

       while(rs.next())
       {
    	   // Rows are added in query order, so the list stays sorted by target name.
    	   tgtNameList.add(ProvCommonUtil.NVL(rs.getString("target_name")));
       }
   }
   catch(SQLException pe)
   {
       LOGGER.error(pe);
       LOGGER.error(pe.getMessage());
       // Null tells execute that the lookup failed, as opposed to an empty list for no matches.
       tgtNameList = null;
   }
   finally
   {
       JDBCUtil.close(pStmt, rs);
       pStmt = null;
   }

   return tgtNameList;
  }

   /**
   * Validates param list passed
   *
   * @param commandParameters Parameter list passed
   *
   * @return errMsgs Error messages from validations
   */
    private String validateRuntimeParameters(Object[] commandParameters)
    {
        LOGGER.info("RegisterDatabaseToEM: validated running parameters");

        StringBuffer errMsgs = new StringBuffer();

        // Exactly six entries are required; any other count yields only the single count message
        // below.
        if (commandParameters != null && commandParameters.length == 6)
        {
            String hostsTgtListName   = (String)commandParameters[0];
            String dbSid              = (String)commandParameters[1];
            String dbTgtRunTimeVar    = (String)commandParameters[2];
            String asmTgtRunTimeVar   = (String)commandParameters[3];
            String configureDb        = (String)commandParameters[4];
            String configureAsm       = (String)commandParameters[5];


            if (ProvisioningUtil.isNullOrEmpty(hostsTgtListName))
            {
                errMsgs.append("PrepareRegTgtsToEM: Target list name for host information is empty\n");
            }

            // The SID is required only when the database flag parses as true; with only ASM
            // selected, it may be empty.
            if ((ProvisioningUtil.isNullOrEmpty(dbSid)) && (Boolean.valueOf(configureDb)))
            {
                errMsgs.append("PrepareRegTgtsToEM: Database SID is empty\n");
            }

            if (ProvisioningUtil.isNullOrEmpty(dbTgtRunTimeVar))
            {
                errMsgs.append("PrepareRegTgtsToEM: Run-time variable for database target is empty\n");
            }
            if (ProvisioningUtil.isNullOrEmpty(asmTgtRunTimeVar))
            {
                errMsgs.append("PrepareRegTgtsToEM: Run-time variable for ASM target is empty\n");
            }

            // The flags are checked only for presence; a non-empty value other than "true" still
            // passes and later reads as false.
            if (ProvisioningUtil.isNullOrEmpty(configureDb))
            {
                errMsgs.append("PrepareRegTgtsToEM: Run-time variable for determining whether DB needs to be configured is empty\n");
            }

            if (ProvisioningUtil.isNullOrEmpty(configureAsm))
            {
                errMsgs.append("PrepareRegTgtsToEM: Run-time variable for determining whether ASM needs to be configured is empty\n");
            }

        }
        else
        {
            // Reports 0 for a null array, otherwise the length actually passed.
            errMsgs.append("Invalid number of run-time parameters have been supplied. Actual number of parameters should be 3 (or 4), while the number of parameters passed are "+ ((commandParameters==null) ? "0" : String.valueOf(commandParameters.length))+ "\n");
        }

        // Empty when every check passed; execute treats any non-empty result as failure.
        return errMsgs.toString();
    } // validateRuntimeParameters

}
