/*
 * Implements a provisioning procedure Function whose execute entry point writes a fixed
 * not-supported message to the job's error output and then stops the procedure by throwing a
 * ProcedureException. The private helpers work on the procedure's RuntimeData. setSourceDetails
 * and its validators check the chosen binary source, getTargetDetailsFromRuntimeData splits the
 * comma-separated per-host inputs into one bean per host and adds database settings to them, and
 * setSidbTargetDetails turns those beans into named target lists with credentials. Other helpers
 * derive prerequisite component paths, OCM data, response and template file settings and unbound
 * step variables. The helpers share instance state: cmdMgr and cmdMgrConn for job-log output,
 * LoginUserName for software library lookups, and the flags dp102 and softwareOnlyProv;
 * setDbConfigurationFlag must set softwareOnlyProv before setDestHostDetails reads it.
 */
package oracle.sysman.pp.sidb;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.paf.ComponentStep;
import oracle.sysman.emSDK.core.paf.DirectiveStep;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.JobStep;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.Step;
import oracle.sysman.emSDK.core.paf.StepType;
import oracle.sysman.emSDK.core.paf.Target;
import oracle.sysman.emSDK.core.paf.TargetList;
import oracle.sysman.emSDK.core.paf.TargetListDef;
import oracle.sysman.emSDK.core.paf.VariableDef;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.pp.common.ProvCommonManager;
import oracle.sysman.pp.common.api.ProvWorkingDirectoryDetails;
import oracle.sysman.pp.common.exception.ProvConnContextException;
import oracle.sysman.pp.sidb.ui.SidbLibStepConstants;
import oracle.sysman.pp.sidb.ui.beans.SidbInstanceDatabean;
import oracle.sysman.pp.sidb.ui.beans.SidbUnboundVarBean;
import oracle.sysman.pp.sidb.util.SidbUtil;

import org.apache.log4j.Category;

/**
 * Every field below is instance state, so values set by one helper, such as softwareOnlyProv or
 * the logging handles, are seen by every later helper called on the same object.
 */
public class InitializeDP implements Function
{
        /**
         * Diagnostic log4j output only; messages meant for the job's own output go through
         * ProvCommonInstanceUtil.logDetails instead.
         */
        private Category LOGGER = Category.getInstance(InitializeDP.class);
        /**
         * Software library folder used for prerequisite components of every product version except
         * 11.2; the platform folder name is appended, for example PREREQ_BASE_PATH +
         * "all_platforms".
         */
        public static final String PREREQ_BASE_PATH = "Components/Oracle Components/Prerequisite-fixup components/";
        /**
         * Prefix put in front of a CVU path as the second place to look for 11.2 components,
         * giving "Migrated/Components/Oracle Components/CVU Prerequisite-fixup components/..."
         * when the first lookup misses.
         */
        public static final String MIGRATED = "Migrated/";
        /**
         * Base folder for the 11.2 components; the generic component always sits under its
         * "all_platforms" subfolder, while the OSD component sits under the platform folder chosen
         * in setAdditionalParamsAndPrereqDetails.
         */
        public static final String CVU_PREREQ_BASE_PATH = "Components/Oracle Components/CVU Prerequisite-fixup components/";
        /**
         * Component name looked up under PREREQ_BASE_PATH for versions other than 11.2, and echoed
         * in the job log after the lookup.
         */
        private String PREREQ_SHIPHOME_NAME = "Prerequisite-Fixup component";
        /**
         * Component name of the platform-independent half of the 11.2 prerequisite pair; the OSD
         * name that follows is the platform-specific half, and both must be found for
         * prerequisites to run.
         */
        private String CVU_GENERIC_PREREQ_SHIPHOME_NAME = "CVU Generic Prerequisite-Fixup component";
        private String CVU_OSD_PREREQ_SHIPHOME_NAME = "CVU OSD Prerequisite-Fixup component";
        /**
         * User name passed to every software library lookup in this class (prerequisite checks,
         * database component, response and template components).
         */
        private String LoginUserName = "";
        /**
         * Suffix appended to a runtime variable name when updateUnboundVar stores the encrypted
         * copy of a password, so a DP-level variable DB_PASSWORD would get a companion
         * DB_PASSWORD_OBF.
         */
        private static final String SUFFIX_PASSWORD_OBF = "_OBF";
        /**
         * Matched against the upper-cased DP-level variable name, so "dbPassword" and
         * "DB_PASSWORD" both count as password fields.
         */
        private static final String PASSWD_FIELD_INDICATOR = "PASSWORD";
        /**
         * Separator for every comma list read from RuntimeData, not only database SIDs: host
         * names, directories, users and passwords are split with it too.
         */
        private static final String SEP_DB_SIDS = ",";
        /**
         * Starts true and is only ever switched to false, by setDbConfigurationFlag when DB_SIDS
         * is non-empty; setDestHostDetails writes the database fields of each target only once it
         * is false.
         */
        private boolean softwareOnlyProv = true;
        /**
         * Written into optional runtime variables and target fields to clear them, so later steps
         * find an empty string in place of a missing value.
         */
        private static final String EMPTY_VAL = "";
        /**
         * Command manager and connection handed to every logDetails and logError call, which send
         * progress and error text to the job output.
         */
        private CommandManager cmdMgr = null;
        private Connection cmdMgrConn = null;
        /**
         * Procedure consulted by setAdditionalParamsAndPrereqDetails for the older-DP check;
         * resetSourceTypeVariable and updateUnboundVar take their own proc parameter, which hides
         * this field.
         */
        private Procedure proc = null;
        /**
         * When true, global database names, DBA and OPER groups become optional, a datafile
         * location becomes mandatory, and domain names are applied to the SID in
         * setDestHostDetails.
         */
        private boolean dp102 = false;

        /**
         * Reports to the job error output that this deployment procedure is no longer supported.
         * @param execContext, object of type ExecutionContext.
         * @return always null
         * @throws ProcedureException 
         */ 
        public Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException {
        Connection conn = null;
        // A null context only produces a log entry, and the method returns null without stopping
        // the procedure.
        if (execContext != null)
        {
         
           Writer writer = null;
            try
            {
                // The repository connection is needed only to obtain the job's error writer.
                conn = execContext.getRepositoryConnection();
                // The writer sends text to the error output of the running job, so the message is
                // visible to the user who launched the procedure.
                writer = execContext.getCommandManager().getErrorWriter(conn);
                String errMsg = "This Deployment Procedure is no longer supported from Oracle Enterprise Manager Cloud Control 13c Release 3.";
                writer.write(errMsg);
                // Thrown to stop the procedure; the writer is flushed and closed in finally.
                throw new ProcedureException(errMsg);
            }
            catch(ProcedureException pe)
            {
                // The exception thrown just above lands here; it is logged and rethrown so the
                // caller sees the failure and the procedure stops.
                LOGGER.error(pe);
                throw pe;
            }
            catch(Exception e)
            {
                // Any other failure, such as being unable to obtain the writer, is only logged;
                // execution then falls through to return null, so in that case the procedure is
                // not stopped.
                LOGGER.error(e);
            }
            finally
            {
                // The writer is still null when getErrorWriter failed, so nothing is flushed or
                // closed in that case.
                if (writer != null)
                {
                    try
                    {
                        // Flushing before closing makes sure the message actually reaches the job
                        // output.
                        writer.flush();
                        writer.close();
                    }
                    catch (IOException e)
                    {
                        // A failure to close is only logged; the ProcedureException already on its
                        // way out is not replaced by it.
                        LOGGER.error("Unable to close writer: " + e.getMessage());
                    }
                }
            }
        }
        else
        {
            LOGGER.error("Execution context null!");
        }
        // Reached only for a null context or a failure other than ProcedureException.
        return null;
    }

    
 private void resetSourceTypeVariable(String sourceType, Procedure proc,  RuntimeData rd)
    {   
        //DP 10205 did not have new source type variable Name, we eed to set it explicitly.
        boolean dp10205 = SidbUtil.isDPLessThan10205(proc);
        String srcType = null;
        // IS_SIDB_GOLD is read as a String because setSourceDetails stores it as "true" or "false"
        // built by string concatenation, not as a Boolean.
        String isGold = Boolean.FALSE.toString();
        if(dp10205)
        {
            //Reset the value of source type.
            if(sourceType.equals("SOFTWARE_LIBRARY"))
            {
                //Check if gold image is selected or now
                isGold = (String)rd.get("IS_SIDB_GOLD");
                // Only the exact text "true" counts; a missing or empty value selects the install
                // path.
                if(!ProvCommonUtil.isNullOrEmpty(isGold) && isGold.equals(Boolean.TRUE.toString()))
                {
                    srcType = "goldImage";
                }
                else
                {
                    srcType = "install";
                }
            }
            else if(sourceType.equals("INSTALLED_HOME"))
            {
                srcType = "clone";
            }
            
            // srcType is still null for STAGE_LOCATION and any unknown type, so SOURCE_TYPE keeps
            // whatever it held.
            if(!ProvCommonUtil.isNullOrEmpty(srcType))
            {
              rd.set("SOURCE_TYPE",srcType);
            }
            
            //For create and configure database option we need to set this value.
            String dbconfigSids = (String)rd.get("SIDB_DB_CONFIG_SID");
            // Any non-empty SID list turns configuration on; this method never sets CONFIGURE_DB
            // to false.
            if(!ProvCommonUtil.isNullOrEmpty(dbconfigSids))
            {
              rd.set("CONFIGURE_DB",Boolean.TRUE);
            }
            
        }
    }

    /**
     * Fills OCM-related runtime data from the platform of one destination host; nothing is set
     * when the host name is null. setDestHostDetails calls it only for the first host of the list.
     */
    private void setOCMParams(RuntimeData rd, Connection conn, String oneTargetHostname)
    {
        //Fetch the information from input variables.
        String release = (String)rd.get("RELEASE_VERSION");
        String ptFormARUID = null;
        if(oneTargetHostname != null)
        {
            // The platform is looked up in the repository by host name; ptFormARUID stays null
            // when no platform is found.
            Platform platform = ProvCommonDAO.getPlatformDetails(conn, oneTargetHostname);
            if(platform != null)
            {
                ptFormARUID = platform.getAruId();
            }    
                //set the ARU-ID.
                rd.set("PLATFORM_ARU_ID", ProvCommonUtil.NVL(ptFormARUID));
                       // Component data is set before the derived data, which reads from the same
                       // RuntimeData.
                       ProvCommonDPUtil util = ProvCommonDPUtil.getInstance();
                       util.setOCMComponentData(rd,ptFormARUID,release, LoginUserName,conn,oneTargetHostname);
                       // After both calls OCM_STEP_ENABLED is still forced to false, whatever data
                       // was found.
                       util.setOCMDerivedData(rd, conn) ;

            /**
             * Turning off the OCM step.
             */
            rd.set("OCM_STEP_ENABLED",Boolean.FALSE);
        }        
    }
    
    /**
     * Derives CONFIGURE_DB from DB_SIDS and logs which kind of provisioning will run. For example
     * DB_SIDS "orcl1,orcl2" gives CONFIGURE_DB true and clears softwareOnlyProv, while an empty or
     * missing value gives false.
     */
    private void setDbConfigurationFlag(RuntimeData rd)
    {
        // Reset to false first so a true value left by earlier input or by resetSourceTypeVariable
        // does not survive when no SIDs are given.
        rd.set("CONFIGURE_DB" ,Boolean.FALSE);
        String sid = (String)rd.get("DB_SIDS");
        
        if(!ProvCommonUtil.isNullOrEmpty(sid))
        {
            rd.set("CONFIGURE_DB" ,Boolean.TRUE);
            // This is the only place softwareOnlyProv changes; it is never set back to true, so
            // calling this first with SIDs and then without leaves it false.
            softwareOnlyProv = false;
           String inf = "Oracle Database Software will be provisioned and a new database will be created and configured.\n";
           ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,inf);
            
        }
        else
        {
            String inf = "Only Oracle Database Software will be provisioned.\n";
             ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,inf);
        } 
  
        LOGGER.debug("The database configuration tool condition value is : " + (Boolean)rd.get("CONFIGURE_DB"));
    }
    
    /**
     * Normalises the installer options and product version, then decides whether prerequisite
     * components exist in the software library and records RUN_PREREQS and PREREQ_COMPONENT_DIR.
     * An unsupported version, an empty 11.2 platform or a failed lookup aborts through
     * throwProcException.
     */
    private void setAdditionalParamsAndPrereqDetails(RuntimeData rd, Connection conn) throws ProcedureException
    {
        /**
         *  Additional Oracle installation generation paframeters 
         */ 
        String installOptions = (String)rd.get("ADDITIONAL_PARAM");
        LOGGER.debug("ADDITIONAL PARAM IS :"+installOptions);
        // Whitespace-only input counts as absent and is stored back unchanged.
        if((installOptions != null) && (installOptions.trim().length() > 0))
        {
          // One backslash is put in front, so "-ignoreSysPrereqs" becomes "\-ignoreSysPrereqs";
          // the stored value replaces the original, so running this twice adds a second backslash.
          installOptions = "\\"+installOptions;
          rd.set("ADDITIONAL_PARAM",installOptions);
          LOGGER.debug("ADDITIONAL PARAM1 IS :"+installOptions);
        }
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\nAdditional Parameter is: "+installOptions+"\n");

        /**
         *  Setting the Product Version
         */ 
        String srcVersion = (String) rd.get("SIDB_PRODUCT_VERSION");                                               
        if (srcVersion.startsWith("11.2"))
        {
             srcVersion = "11.2";
             rd.set("SIDB_PRODUCT_VERSION", srcVersion);
        }
        else if(srcVersion.startsWith("11.1"))
        {
            srcVersion = "11.1";
             rd.set("SIDB_PRODUCT_VERSION", srcVersion);
        }
        else if (srcVersion.startsWith("10.2"))
        {
            srcVersion = "10.2";
             rd.set("SIDB_PRODUCT_VERSION", srcVersion);
        }
        else
        {
             // throwProcException always throws, so nothing after it in this method runs for an
             // unsupported version.
             throwProcException("The database product version " + srcVersion + " is not supported for provisioning \n");    
        }
        
        LOGGER.debug("Product Version: " + srcVersion);
     
        
        //setting the platform anme for prerequisite comp
        String platform = rd.get("platform").toString();
        LOGGER.debug("Source Platform: " + platform);
        if (srcVersion.equals("11.2") && ProvCommonUtil.isNullOrEmpty(platform))
        {
          throwProcException("Platform name cannot be empty.It must be specified /n");
        }
        String prereqCompDir = null;
        String prereqPath= null;
        String prereqGenericPath = null;
        boolean prereqPresent = false;
        // The generic CVU component is always taken from "all_platforms", whatever the host
        // platform is.
        prereqGenericPath = CVU_PREREQ_BASE_PATH + "all_platforms";
        /**
         * Use the platform name for 11.2, for Windows platforms
         * and for deployment procedures older than 10.2.0.5
         */
        if((platform != null) && (srcVersion.equals("11.2") || platform.indexOf("win") != -1 ) ||
            SidbUtil.isDPLessThan10205(proc))
         {
            // && binds tighter than ||, so this branch is taken when the platform is 11.2 or
            // contains "win", or whenever the procedure is older than 10.2.0.5. For example,
            // version 10.2 on platform "linux" with a newer procedure uses "all_platforms", while
            // "win64" keeps its own name.
            prereqCompDir = platform;
         
         }
         else
         {
            //we are using generic path
            prereqCompDir = "all_platforms";    
         }

        
        // The chosen folder name is logged, not the full path.
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\nPlatform name for prerequisite: " + prereqCompDir + "\n");

        if(srcVersion.equals("11.2"))
        {
            // For 11.2 and platform "linux" this gives CVU_PREREQ_BASE_PATH + "linux", which holds
            // the OSD component.
            prereqPath = CVU_PREREQ_BASE_PATH + prereqCompDir;
        }
        else
        {
           // Legacy path
           prereqPath = PREREQ_BASE_PATH + prereqCompDir;
        }
        
        LOGGER.debug("Using Prereq comp from" + prereqPath);

        /**
         *  Check if prerequisite component is available for running the Pre-checks
         *  in the software library.
         */ 
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to check if the prerequisite component is available...\n");
        if ((LoginUserName != null) ||
            (LoginUserName.trim().length() > 0))

        {
            // prereqPresent keeps its initial false value unless one of the lookups below finds
            // the components.
            try
            {
                if(srcVersion.equals("11.2"))
                {
                    // || short-circuits, so the Migrated/ copy is queried only when the component
                    // is not found at its normal path.
                    boolean genericPrereqPresent = ProvCommonUtil.checkIfPrereqCompExist(conn,prereqGenericPath,CVU_GENERIC_PREREQ_SHIPHOME_NAME,LoginUserName)|| 
                            ProvCommonUtil.checkIfPrereqCompExist(conn,MIGRATED +prereqGenericPath,CVU_GENERIC_PREREQ_SHIPHOME_NAME,LoginUserName);
                    
                    // The OSD lookup is skipped entirely when the generic component is missing,
                    // because the && short-circuits.
                    boolean osdPrereqPresent = genericPrereqPresent && (ProvCommonUtil.checkIfPrereqCompExist(conn,prereqPath,
                                                                                       CVU_OSD_PREREQ_SHIPHOME_NAME,
                                                                                       LoginUserName) ||
                            ProvCommonUtil.checkIfPrereqCompExist(conn,MIGRATED +prereqPath,
                                                                                       CVU_OSD_PREREQ_SHIPHOME_NAME,
                                                                                       LoginUserName));
                                                                       
                      prereqPresent = genericPrereqPresent && osdPrereqPresent;
                }
                else
                {
                 // Versions other than 11.2 need only the single legacy component and have no
                 // Migrated/ fallback.
                 prereqPresent = ProvCommonUtil.checkIfPrereqCompExist(conn,
                                                                     prereqPath,
                                                                     PREREQ_SHIPHOME_NAME,
                                                                     LoginUserName);
                }
            }
            catch (ComponentException ce)
            {
                    // Any ComponentException from a lookup aborts the procedure with this fixed
                    // message.
                    throwProcException("Exception occurred while fetching prereq details from repository.");
            }
        }

        /**
         * Set the prereq flag appropriately as noted above.
        */

        if (prereqPresent)
        {
            // The two log lines below report each 11.2 component separately, even though
            // availability is decided for the pair.
            if(srcVersion.equals("11.2"))
            {
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Prerequisite component: " + prereqGenericPath + "/" + CVU_GENERIC_PREREQ_SHIPHOME_NAME + " is available in the software library\n");
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Prerequisite component: " + prereqPath + "/" + CVU_OSD_PREREQ_SHIPHOME_NAME + " is available in the software library\n");

            }
            else
            {
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Prerequisite component: " + prereqPath + "/" + PREREQ_SHIPHOME_NAME + " is available in the software library\n");
            }
        }
        else
        {
            if(srcVersion.equals("11.2"))
            {
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Prerequisite component: " + prereqGenericPath + "/" + CVU_GENERIC_PREREQ_SHIPHOME_NAME + " is not available in the software library\n");
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Prerequisite component: " + prereqPath + "/" + CVU_OSD_PREREQ_SHIPHOME_NAME + " is not available in the software library\n");
            
            }
            else
            {
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Prerequisite component: " + prereqPath + "/" + PREREQ_SHIPHOME_NAME + " is not available in the software library\n");
            }
        }
       
        // PREREQ_COMPONENT_DIR holds only the folder name, either the platform name or
        // "all_platforms", not the full library path.
        rd.set("RUN_PREREQS", prereqPresent ? Boolean.TRUE : Boolean.FALSE);
        rd.set("PREREQ_COMPONENT_DIR", prereqCompDir);
        LOGGER.info("Value for Prereq Check set to " + prereqPresent);
    }


    /**
     * Builds the procedure's target lists. It first gathers and validates the per-host data from
     * RuntimeData, then walks every target list definition of the procedure and fills REF_HOST,
     * hostsForInstall, AGENT_HOST or STAGE_HOST_LIST by matching the definition's name without
     * regard to case. Definitions with other names are left untouched; sourceType must not be
     * null.
     */
    private void setSidbTargetDetails(ProcedureManager pm, Procedure p, RuntimeData rd,  Connection conn, String sourceType) throws ProcedureException
    {
      String tListName = null;
      // The Enterprise Manager user of this connection becomes the owner in each job credential
      // record built by setTargetCredDetails.
      String emuser1 = ProvCommonUtil.getEMUser(conn);
        
      Iterator allTgtLists = p.getTargetListDefs();
     
      ProvCommonManager mgr = ProvCommonManager.getInstance();
      ProvWorkingDirectoryDetails workDirDet = mgr.getWorkingDirectoryDetails(conn);
      Boolean bol = (Boolean)rd.get("NOT_WINDOWS");
      // A missing NOT_WINDOWS flag reads as false, so after the negation below isWin is true and
      // paths are made native for Windows.
      boolean isWin = bol == null ? false : bol.booleanValue();
      isWin = !isWin;
      
      //Get the destination targets from runtime data as 
      //target list data is not complete.
      List destTgtList = getTargetDetailsFromRuntimeData(conn, rd);   
      
      Boolean bolCreateStgLoc = (Boolean)rd.get("CREATE_NEW_STAGE_LOCATION");
      boolean isNewStgLocOptSelected = bolCreateStgLoc == null ? false : bolCreateStgLoc.booleanValue();

      LOGGER.debug("allEnabledTargetListDefs " + allTgtLists.hasNext());
      ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to create target list data...\n");


      // Each definition is handled once, in the order the procedure returns them; the beans in
      // destTgtList are shared by the destination, agent and stage lists.
      while (allTgtLists.hasNext())
      {
          TargetListDef  tgf = (TargetListDef)allTgtLists.next();
          LOGGER.debug("TargetListDef tgf " + tgf);
          tListName = tgf.getName().toString();
          LOGGER.debug("tListName " + tListName );
          
          //Process Reference ORACLE HOME hosts for installed home operation type
           if(tListName.equalsIgnoreCase("REF_HOST") && 
               sourceType.equalsIgnoreCase("INSTALLED_HOME"))
            {
                // The reference host list is filled only for the INSTALLED_HOME source; for other
                // sources a REF_HOST definition is skipped.
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to create reference host data...\n");

                //Process Refernce or original host list.
                setRefHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1);
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\nReference host data set successfully...\n\n");

            }

            //Process destination hosts
           else if (tListName.equalsIgnoreCase("hostsForInstall"))
            {
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to create destination host data...\n");

                // The connection is passed on because setDestHostDetails also fills the OCM data
                // for the first destination host.
                setDestHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1, destTgtList,conn);
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\nDestination host data set successfully...\n\n");
            }

            //Process AGENT HOST list
            else if (tListName.equalsIgnoreCase("AGENT_HOST"))
            {
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to create agent host data...\n");
                // Agent hosts are the same hosts as the destinations, but with the agent user
                // credentials.
                setAgentHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1, destTgtList);
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\nAgent host data set successfully...\n\n");
             }
            //Process Stage Host List
            else if (tListName.equalsIgnoreCase("STAGE_HOST_LIST") && isNewStgLocOptSelected)
            {
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to create stage host data...\n");
                // The stage list is built only when a new stage location was given, and then holds
                // only the first destination host.
                setStageHostDetails(tgf, pm, rd, emuser1, destTgtList);
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\nStage host data set successfully...\n\n");
            }
        }
    }
    
    /**
     * Turns the parallel comma lists in RuntimeData into one SidbInstanceDatabean per host and
     * returns them in host order. Entry i of every list belongs to host i, so "h1,h2" with
     * WORK_DIR_LOCS "/w1,/w2" gives h1 working directory /w1. It also validates the Unix groups,
     * sets CREATE_NEW_STAGE_LOCATION and adds the database settings to the beans.
     */
    private List getTargetDetailsFromRuntimeData(Connection conn, RuntimeData rd) throws ProcedureException
    { 
        //Fetch lists.
        String targetNodes = (String)rd.get("PUB_NODELIST_ALIAS_VALUE");
        // PUB_NODELIST_ALIAS_VALUE, WORK_DIR_LOCS, ORACLE_HOME_BASE_LOCS, INSTALL_USERS,
        // DB_ORACLE_HOME_LOCATIONS and USER_PASSWORDS must all be present, since split is called
        // on each. String.split drops trailing empty entries, so "h1,h2," yields two hosts, while
        // "h1,,h2" keeps an empty middle entry.
        String[] targetNodeList = targetNodes. split(SEP_DB_SIDS);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The destination host list is: " + targetNodes + "\n");

        // The host count decides how many beans are built, so this list and the other mandatory
        // lists need at least as many entries as there are hosts.
        String workDirs = (String)rd.get("WORK_DIR_LOCS");
        String[] workDirList = workDirs.split(SEP_DB_SIDS);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of working directory on destination hosts are: " + workDirs + "\n");

        String oracleHomeBaseLocs = (String)rd.get("ORACLE_HOME_BASE_LOCS");
        String[] oracleHomeBaseLocList = oracleHomeBaseLocs.split(SEP_DB_SIDS);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of Oracle Base location on destination hosts are: " + oracleHomeBaseLocs + "\n");
        
        String installUsers = (String)rd.get("INSTALL_USERS");
        String[] installUserList = installUsers.split(SEP_DB_SIDS);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of Oracle Home users on destination hosts are: " + installUsers + "\n");
        
        //Although value of this parameter will come from input parameters and UI has a check.
        //In case it comes empty rather than null we need to consider the fact as well -GUI interface.
        String agentUsers = (String)rd.get("AGENT_USER_NAME_LIST");
        // An empty agent user list falls back to the install users; the agent password list below
        // falls back to USER_PASSWORDS in the same way, each decided on its own.
        if(agentUsers == null || agentUsers.length() <= 0)
        {
            //PArameter not entered use user credential as the same.
            agentUsers = installUsers;
        }
        String[] agentUserList = agentUsers.split(SEP_DB_SIDS);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of Agent Home users on destination hosts are: " + agentUsers + "\n");
        
        String dbOracleHomeLocs = (String)rd.get("DB_ORACLE_HOME_LOCATIONS");
        String[] dbOracleHomeLocList = dbOracleHomeLocs.split(SEP_DB_SIDS);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of Oracle Home list on destination hosts are: " + dbOracleHomeLocs + "\n");

        String dbOracleHomeNames = (String)rd.get("DB_ORACLE_HOME_NAMES");
        String[] dbOracleHomeNameList = null;
        // Home names are optional; a null array tells setTargetInfo to have a unique name computed
        // for each host.
        if(!ProvCommonUtil.isNullOrEmpty(dbOracleHomeNames))
        {
            dbOracleHomeNameList = dbOracleHomeNames.split(SEP_DB_SIDS);
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of Oracle Home Name list on destination hosts are: " + dbOracleHomeNames + "\n");
        }
        else
        {
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Oracle Home Name not provided. The Oracle Home Name will be auto computed for destination hosts.\n");
        }

        // Passwords are split but never echoed to the job log, unlike the other lists.
        String userPasswords = (String)rd.get("USER_PASSWORDS");
        String[] userPasswordList = userPasswords.split(SEP_DB_SIDS);
        
        String agentPwd = (String)rd.get("AGENT_PWD_LIST");
        if(agentPwd == null || agentPwd.length() <= 0)
        {
            //PArameter not entered user user credential as same.
            agentPwd = userPasswords;
        }
        String[] agentPwdList = agentPwd.split(SEP_DB_SIDS);
        
        /**
         *  Internal data initializtion in case.
         */
        String custHostName = (String)rd.get("CUST_HOST_NAME_LIST");
        String[] custHostNameList = null;
        // Custom host names are optional; hosts without an entry get an empty value in
        // setTargetInfo.
        if(!ProvCommonUtil.isNullOrEmpty(custHostName))
        {
            custHostNameList = custHostName.split(SEP_DB_SIDS);
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of Custom Host Name list on destination hosts are: " + custHostName + "\n");
        }

        /**
         * Checking all the other data in case of Unix only
         */
        if(Boolean.TRUE.equals(rd.get("NOT_WINDOWS")))
        {
            // These group checks run only when NOT_WINDOWS is Boolean.TRUE; a missing flag skips
            // them. Both groups are mandatory unless dp102 is set, in which case they are only
            // logged when given.
            String dbaGroup = (String)rd.get("DBA_GROUP");
            if(!dp102 && (ProvCommonUtil.isNullOrEmpty(dbaGroup)))
            {
                throwProcException("DBA group cannot be empty.It must be specified /n");
            }
            else if(!ProvCommonUtil.isNullOrEmpty(dbaGroup))
            {
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Database Administrator Group(DBA): " + dbaGroup + "\n");
            }
                
            String operGroup = (String)rd.get("OPER_GROUP");
            if(!dp102 && (ProvCommonUtil.isNullOrEmpty(operGroup)))
            {
                throwProcException("OPER group cannot be empty.It must be specified /n");
            }
            else if(!ProvCommonUtil.isNullOrEmpty(operGroup))
            {
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Database Operator Group(OPER): " + operGroup + "\n");
            }
        }

        // The beans are built before the database details, because setDatabaseParamDetails writes
        // SIDs and passwords into these same beans.
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Computing the target data information...\n");
        //Will use the above data to create an internal list of hostnames
        //and will return it
        List destTgtList = setTargetInfo(targetNodeList,installUserList,
                                             userPasswordList,oracleHomeBaseLocList,
                                            dbOracleHomeLocList,dbOracleHomeNameList,
                                            workDirList,agentUserList,agentPwdList,custHostNameList, conn,rd);

        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Target data information computed successfully...\n");
        
        /***Stage Location details */
        String newStageLocation = (String)rd.get("NEW_STAGE_LOCATION");
        // Reset to false first, so a value supplied in the input cannot survive; it becomes true
        // only when NEW_STAGE_LOCATION is non-empty.
        rd.set("CREATE_NEW_STAGE_LOCATION", Boolean.FALSE);                                            
                                              
        if(ProvCommonUtil.isNullOrEmpty(newStageLocation))
        {
            //Create new stage location is not selected
           ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Create new stage location option not selected.\n");
           // A null stage location is stored as an empty string so later steps find a value.
           rd.set("NEW_STAGE_LOCATION", "");
        }
        else
        {
            //Creating a new stage loation
            rd.set("CREATE_NEW_STAGE_LOCATION", Boolean.TRUE);
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"New stage location will be created at: "+newStageLocation+"\n");
        }
        
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Evaluating database information...\n");
        // Database settings are added to the same beans, so setDestHostDetails later finds the
        // SID, global name and storage details on each.
        setDatabaseParamDetails(conn, rd, destTgtList);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Database information evaluated successfully...\n");
        
        return destTgtList;
    }
 
    /**
     * Simple method to set the session time Stamp 
     */
    private void setSessionTimeStamp(RuntimeData rd)
    {
        // The calendar uses the locale of the current Enterprise Manager execution context and the
        // JVM's default time zone.
        Calendar c1 = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());

        // "HH" is the 24-hour clock, so 13:05:09 and 01:05:09 on the same day give different
        // stamps, for example 20240101130509 and 20240101010509.
        String DATE_FORMAT = "yyyyMMddHHmmss";
        // The pattern gives a 14-digit local time stamp.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        // format is called separately for printing and for storing, so the two can differ when a
        // second boundary is crossed between the calls.
        System.out.println("Date is : "+sdf.format(c1.getTime()));
        // Stored as a String in SESSION_TS_LOC.
        rd.set("SESSION_TS_LOC", sdf.format(c1.getTime()).toString());
       
    }

    private void setProductVersion(RuntimeData rd, Connection conn) throws ProcedureException
    {
        String sourceType = (String) rd.get("SOURCE_TYPE");

        if (sourceType.equalsIgnoreCase("SOFTWARE_LIBRARY"))
        {

            Boolean isGold = (Boolean) rd.get("IS_SIDB_GOLD");
            if (isGold != null && isGold == true)
            {

            }
        }
    }

     // Validate the source details - software library, refhost or stage location
     private String setSourceDetails(RuntimeData rd, Connection conn) throws ProcedureException
     {
         // The flags are kept as the strings "true" or "false", because resetSourceTypeVariable
         // reads IS_SIDB_GOLD back as a String.
         String isClone = "" + false;
         String isInstall = "" + false;
         String isGold = "" + false;
 
         ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Acquiring the source details...\n");

         // Fetch the materialization type
         String sourceType = (String) rd.get("SOURCE_TYPE");
 
         // If not specified must throw exception
         if (ProvCommonUtil.isNullOrEmpty(sourceType))
         {
              // A null or empty SOURCE_TYPE stops the procedure before anything is logged about
              // the source.
              throwProcException("No source type specified. Valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION\n");
         }
 
         String prefixMsg = "\n\n===============================================================\n";
         
         ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg);
         ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, "\t\tSource Details\n");
         // substring(2) drops the two leading newlines, so the closing rule follows the title
         // directly.
         ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
         ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The source type is: "+sourceType+"\n");

         // Matching ignores case, so "software_library" is accepted here; the value is still
         // returned in the case it was given.
         if (sourceType.equalsIgnoreCase("SOFTWARE_LIBRARY"))
         {   
            /**
            * Software Library or Gold Image has been selected
            */
            isInstall = "" + true;
            
            // The gold flag comes from the component subtype: SUB_OracleDB gives "true",
            // SUB_Generic "false".
            isGold = ""+ validateAndSetSoftwareLibraryDetails(rd,conn);

        } 
        else if (sourceType.equalsIgnoreCase("INSTALLED_HOME"))
        {
            /**
            * An installed home on a reference host has been selected
            */
                
            validateRefHostDetails(rd); // Validate the refhost details
            // A reference-host source is always a clone and never a gold image.
            isClone = "" + true;
            isGold = "" + false ;
            
        } 

        else if (sourceType.equalsIgnoreCase("STAGE_LOCATION"))
        {
            /**
             * In the case of stage location the binary resides on a location
             * that is accessed by the set of selected hosts. The
             * binary could be an installable or a gold image
             */

           isGold = "" + validateStageLocationDetails(rd);
           
        }

        else
        {
            // Any other source type stops the procedure.
            throwProcException("Invalid source type is specified. Valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION\n");
        }

        // The version is only logged here and may still be null at this point.
        String srcVersion = (String) rd.get("SIDB_PRODUCT_VERSION");
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The product version is: "+srcVersion+"\n");
        
        // For STAGE_LOCATION both IS_SIDB_CLONE and IS_SIDB_INSTALL stay "false", and only
        // IS_SIDB_GOLD reflects the binary type.
        rd.set("IS_SIDB_CLONE", isClone);        
        rd.set("IS_SIDB_INSTALL", isInstall);
        rd.set("IS_SIDB_GOLD", isGold);
        // RUN_FIX_VARIFY is always cleared after the source checks.
        rd.set("RUN_FIX_VARIFY", Boolean.FALSE);
        
        return sourceType;
    }


    /**
     * Checks the database component named in DB_COMPONENT and returns whether it is a gold image.
     * The component must exist, have a binary file, have subtype SUB_OracleDB or SUB_Generic, and
     * be in READY or ACTIVE state; the first rule that fails stops the procedure. On success
     * FILENAME holds the component's file name.
     */
    private boolean validateAndSetSoftwareLibraryDetails(RuntimeData rd, Connection conn) throws ProcedureException
    {
        String compLocation = (String)rd.get("DB_COMPONENT"); 
        boolean isGoldImage = false;
        
        String errMsg = "Unable to fetch the component details from the software library. Ensure the component exists in the software library and is in Ready/Active state\n";
        
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to validate the software library details .....\n");

        /**
         * See if comp loc is not null
         */
        if(ProvCommonUtil.isNullOrEmpty(compLocation))
        {
             // A missing location stops the procedure before any repository lookup.
             throwProcException("The component location is not specified for the Software Library option.\n");
        }

        //Check component data
        try
        {
             // The lookup runs as LoginUserName; both exception types of the lookup are turned
             // into ProcedureException below.
             ComponentData cmpData = ProvCommonComponentUtil.getComponentData(conn,compLocation,LoginUserName);
             if(cmpData == null)
             {
                // throwProcException always throws, so cmpData is never dereferenced when it is
                // null.
                throwProcException(errMsg);
             }
             
             ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The Database component specified is: "+cmpData.getComponentLocation()+"\n");
             ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The Database component name is: "+cmpData.getName()+"\n");
             
             // A component without an attached binary cannot be provisioned, so an empty file name
             // stops the procedure.
             if(ProvCommonUtil.isNullOrEmpty(cmpData.getFileName()))
             {
                 throwProcException(errMsg +"Ensure a valid binary is associated with the component: "+cmpData.getComponentLocation());
             }
             
             //checking data type
             if(cmpData.getSubtype().equals("SUB_OracleDB") ||
                cmpData.getSubtype().equals("SUB_Generic"))
             {
                 //do nothing
             }
             else
             {
                 throwProcException("The subtype of the component is invalid. Ensure the subtype of the component is Generic/Oracle Database Clone.");
             }
             
             // The status text is compared with the enum's text form, so the status must match
             // READY or ACTIVE exactly.
             if(cmpData.getStatus().equals(StateType.READY.toString()) || cmpData.getStatus().equals(StateType.ACTIVE.toString()))
             {
                 //doo nothing
             }
             else
             {
                throwProcException("The component is in invalid state. Ensure the component is in Ready/Active state.");
             }
             
             //set the file name
             rd.set("FILENAME", cmpData.getFileName());
             
             ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The Binary File name is: "+cmpData.getFileName()+"\n");

             
             //set the golden image valuie
             if(cmpData.getSubtype().equals("SUB_OracleDB"))
             {
                 //Golden Image
                isGoldImage= true;
             }
        }
        catch (ComponentException e)
        {
            // The lookup error text is appended to the general message so the job log shows why
            // the fetch failed.
            throwProcException (errMsg + e.getMessage() + "\n");
        }
        catch (UrnException ce)
        {
            throwProcException(errMsg + ce.getMessage() + "\n");
        }

        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Software library details validated successfully .....\n");

        return isGoldImage;
    }

    //Validate refhost details.
    private void validateRefHostDetails(RuntimeData rd)throws ProcedureException
    {
        // Checks the reference host inputs in a fixed order (host name, source home, user name,
        // password); the first empty one stops the procedure. The password is checked but never
        // logged.
        String referenceHostName = (String)rd.get("REF_HOST_NAME");
        String referenceHostUserName = (String)rd.get("REF_HOST_USERNAME");
        String referenceHostPassword = (String)rd.get("REF_HOST_PASSWORD");
        String sourceOracleHome = (String)rd.get("SOURCE_RAC_HOME_LOC");

        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to validate the reference host details...\n");

        if(ProvCommonUtil.isNullOrEmpty(referenceHostName))
        {
             throwProcException("The source host name cannot be empty..\n");
        }
        else
        {
           ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Reference host name is:" +referenceHostName+"\n");
        }
        
        if(ProvCommonUtil.isNullOrEmpty(sourceOracleHome))
        {
             //CHeck the location of database home on the Ref Host.
             throwProcException("The source oracle home location cannot be empty..\n");
        }
        else
        {
           ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Source Oracle Home location is:" + sourceOracleHome +"\n");
        }
        
        if(ProvCommonUtil.isNullOrEmpty(referenceHostUserName))
        {
             throwProcException("The source host user name cannot be empty..\n");
        }
        else
        {
           ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Source host user name is:" +referenceHostUserName+"\n");
        }
        
        if(ProvCommonUtil.isNullOrEmpty(referenceHostPassword))
        {
             throwProcException("The source host password cannot be empty..\n");
        }
        
        //set the file name of DB clone
        rd.set("FILENAME", "sidbClone.zip");
        
        // For this source the binary is always the fixed archive name, unlike the library and
        // stage options, which take FILENAME from the component or the stage path.
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Binary File Name: " + "sidbClone.zip"+"\n");
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Refernce host details validated succesfully...\n");
    }

    /**
     * Checks the stage location inputs and returns true when the stage binary is a gold image.
     * STAGE_LOCATION and STAGE_LOCATION_BINARY_TYPE must both be non-empty, and the type must be
     * exactly INSTALL_MEDIA or GOLD_IMAGE, compared with case.
     */
    private boolean validateStageLocationDetails(RuntimeData rd) throws ProcedureException
    {
        boolean isGold = false;

        String stageLocation = (String)rd.get("STAGE_LOCATION");    
        String stageLocationType = (String)rd.get("STAGE_LOCATION_BINARY_TYPE");
        
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"About to validate the Stage Location source option...\n");
        
        if(ProvCommonUtil.isNullOrEmpty(stageLocation))
        {
            throwProcException("The stage location value cannot be empty for the Stage Location source type");          
        }
        
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Stage Location is: "+stageLocation+"\n");
        
        if(ProvCommonUtil.isNullOrEmpty(stageLocationType))
        {
            throwProcException("The stage location type cannot be empty for the Stage Location source type. The valid values are: INSTALL_MEDIA/GOLD_IMAGE\n");
        }

        //Validate location type
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Stage Location type is: "+stageLocationType+"\n");
        // Matching is exact, so "gold_image" is rejected.
        if(!stageLocationType.equals("INSTALL_MEDIA") &&
           !stageLocationType.equals("GOLD_IMAGE"))
        {
            throwProcException("Invalid stage location type. The valid values are: INSTALL_MEDIA/GOLD_IMAGE\n");
        }

        if(stageLocationType.equals("GOLD_IMAGE"))
        {
            isGold = true;
        }
        //Set the file name
        rd.set("FILENAME", stageLocation);
        // FILENAME holds the whole stage location path given by the user.
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Binary File Name: "+stageLocation+"\n");
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Validated the stage location option successfully...\n");

        return isGold;
    }

 
    /**
     * Builds AGENT_HOST with one target per destination bean, each using the agent user and
     * password, which fall back to the install users and passwords when no agent lists were given.
     * The list is stored even when there are no hosts.
     */
    private void  setAgentHostDetails(TargetListDef tgf, ProcedureManager pm, RuntimeData rd, ProvWorkingDirectoryDetails workDirDet,boolean isWin, String emUser, List destTgtList)
    {
       TargetList tList = pm.createTargetList(tgf);

       SidbInstanceDatabean tgtData = null;
       int numElements = destTgtList.size();
  
       /**
        * Target level data setting
       */
       Target t = pm.createTarget();

       LOGGER.debug("About to iterate through targets ....");

       String prefixMsg = "\n\n===============================================================\n";
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg);
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, "\t\tAgent Host Data\n");
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
     
       //Set the values in DP
       for(int i = 0; i < numElements; i++)
       {
            //Create a databean
            tgtData = (SidbInstanceDatabean)destTgtList.get(i);
       
            //Create a target for the hosts
            t = pm.createTarget();
            
            // Credentials are of type HostCredsNormal, so setTargetCredDetails stores them under
            // the username and password fields.
            setTargetCredDetails(tgtData.getAgentUserName(), tgtData.getAgentPassword(), t, emUser, true, "HostCredsNormal");
            t.setName(tgtData.getHostName());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tAgent Host Name =>"+tgtData.getHostName()+"\n");
            
            // The agent target carries the raw Oracle home path, not the native form used for
            // destination targets.
            t.set("DB_ORACLE_HOME_LOCATION", tgtData.getOrclHome());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Home Location =>"+tgtData.getOrclHome()+"\n");
            
            t.set("AGENT_USER_NAME", tgtData.getAgentUserName());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tAgent User Name =>"+tgtData.getAgentUserName()+"\n");

            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\n\n");

           LOGGER.debug("Added Target :" + tgtData.getHostName());
           
         //Add to master list
         tList.add(t);
       }
       
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
    
      //Store the data in master list always
      rd.set("AGENT_HOST", tList);
    }
    
    /**
     * Builds STAGE_HOST_LIST from the first destination host only, using its install user
     * credentials. With an empty host list the method returns early and STAGE_HOST_LIST is not
     * set.
     */
    private void  setStageHostDetails(TargetListDef tgf, ProcedureManager pm, RuntimeData rd, String emUser, List destTgtList)
    {
       TargetList tList = pm.createTargetList(tgf);

       SidbInstanceDatabean tgtData = null;
       int numElements = destTgtList.size();
       
       //Nothing to do without destination hosts.
       if(numElements == 0)
       {
            // Returning here also keeps the get(0) below from failing on an empty list.
            return;
       }
       
       /**
        * Only one target from host list is selected as a stage host.
       */
       final int NUMBER_OF_STAGE_TGTS = 1;
       
       //Target level data setting
       Target t = pm.createTarget();

       LOGGER.debug("About to iterate through targets ....");

       String prefixMsg = "\n\n===============================================================\n";
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg);
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, "\t\tStage Host Data\n");
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
     
       //Set the values in DP
       for(int i = 0; i < NUMBER_OF_STAGE_TGTS; i++)
       {
            //Create a databean
            tgtData = (SidbInstanceDatabean)destTgtList.get(i);
       
            //set the stage host as first host.
            t = pm.createTarget();

            //Here we should create a cred record of stage host which is normal host cred.
            setTargetCredDetails(tgtData.getOrclUserName(), tgtData.getOrclPassword(), t, emUser, true, "HostCredsNormal");
            // The stage target takes the host name of the first destination.
            t.setName(tgtData.getHostName());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tStage Host Name =>"+tgtData.getHostName()+"\n");
            
            t.set("DB_ORACLE_HOME_LOCATION", tgtData.getOrclHome());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Home Location =>"+tgtData.getOrclHome()+"\n");
            
            //Set individual parameters
            t.set("INSTALL_USER", tgtData.getOrclUserName());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tStage Host User Name =>"+tgtData.getOrclUserName()+"\n");
            
            // The install password is stored through setEncrypted, not as a plain field.
            t.setEncrypted("USER_PASSWORD", tgtData.getOrclPassword());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tStage Host Password set successfully.\n");

            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\n\n");
           
           LOGGER.debug("Added Target :" + tgtData.getHostName());
            
           //Add to master list
           tList.add(t);
       }
       
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
    
      //Store the data in master list.
      rd.set("STAGE_HOST_LIST", tList);
    }
    
   /**
     * @targetNodeList, destination host name list.
     * @installUserList, installation user list for each dest host.
     * @userPasswordList, installation user password list for each dest host.
     * @oracleHomeBaseLocList, oracle base locationlist for each dest host.
     * @workDirList, oracle working directory list for each dest host.
     * @agentUserList, agent user list for each dest host.
     * @agentPwdList, agent user password list for each dest host. 
     **/
     private List setTargetInfo(String[] targetNodeList,
                                          String[] installUserList,
                                          String[] userPasswordList, 
                                          String[]oracleHomeBaseLocList,
                                          String[] dbOracleHomeLocList,
                                          String[] dbOracleHomeNameList,
                                          String[] workDirList,
                                          String[] agentUserList, 
                                          String[] agentPwdList,
                                          String[]custHostNameList,
                                          Connection conn,
                                          RuntimeData rd)
    {
        // Builds one SidbInstanceDatabean per host, taking entry i of every list for host i. The
        // host list decides the count, so the install user, password, base, home, working
        // directory, agent user and agent password arrays need at least that many entries; home
        // names and custom host names may be shorter or null.
        List destTgtList = new ArrayList();
        SidbInstanceDatabean tgtData = null;
        
        //Getting the length of the target list,
        //the other lists are indexed the same way.
        int numberOfTgts = targetNodeList.length;
        
       //Set the values in DP
       for(int i = 0; i < numberOfTgts; i++)
       {
            tgtData = new SidbInstanceDatabean();
            tgtData.setHostName(targetNodeList[i]);
            tgtData.setOrclUserName(installUserList[i]);
            tgtData.setOrclPassword(userPasswordList[i]);
            tgtData.setOrclBase(oracleHomeBaseLocList[i]);
            tgtData.setOrclHome(dbOracleHomeLocList[i]);
            String homeName = null;
            // A missing or too short home name list leaves homeName null, which makes
            // setOracleHomeName compute a name.
            if(dbOracleHomeNameList != null  && dbOracleHomeNameList.length > i)
            {
                //We have been provided db oracle name
                homeName = dbOracleHomeNameList[i];
            }
            
            /**
            *  This is internal data and need not be coming from a user interface data.
             * In case the data has not been provided we will put an empty entry in it.
            */
            if(custHostNameList != null && custHostNameList.length > i)
            {
                tgtData.setCustHostName(custHostNameList[i]);
            }
            else
            {
                // Hosts without a custom name get an empty string, so DB_CUSTOM_HOST_NAME is
                // always set on the target.
                tgtData.setCustHostName(EMPTY_VAL);
            }
            
            // Each host whose name is computed causes its own repository query for a unique name.
            setOracleHomeName(tgtData,homeName,conn,rd);
            
            tgtData.setWorkingDirectory(workDirList[i]);
            tgtData.setAgentUserName(agentUserList[i]);
            tgtData.setAgentPassword(agentPwdList[i]);
            
            //Creating the list of databean for each database instance.
            destTgtList.add(tgtData);
        }
        return destTgtList;
    }

    /**
     * Uses the given home name unchanged when it is non-empty. Otherwise it builds a prefix from
     * "Db" and SIDB_PRODUCT_VERSION and asks the repository for a unique name based on that
     * prefix. A supplied name is not checked for uniqueness here.
     */
    private void setOracleHomeName(SidbInstanceDatabean tgtData, String homeName, Connection conn, RuntimeData rd)
    {
        String oracleHomeName = homeName;
        
        String srcVersion = (String) rd.get("SIDB_PRODUCT_VERSION");
         
        if(ProvCommonUtil.isNullOrEmpty(homeName))
        {
           oracleHomeName =  ProvCommonDAO.getUniqueHomeName(conn, ProvCommonUtil.getHomeNameFromPrefix("Db",srcVersion));
        }

        tgtData.setOracleHomeName(oracleHomeName);
    }
    
    /**
     * Setup default advance parameters.
    */
    private void setAdvanceDBParams(Connection conn, RuntimeData rd) throws ProcedureException
    {
        // Normalises ADDITIONAL_DBCA_PARAMS, then either resolves the response and template file
        // settings, when CONFIGURE_DB is true, or clears the advanced parameters through SidbUtil.
        String val = null;
        
            String prefixMsg = "Advanced Section\n";
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,prefixMsg);
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\n---------------------------------\n");
        
        /**
         * Set additional parameter for DBCA- one time setting
         */
        val = (String)rd.get("ADDITIONAL_DBCA_PARAMS");
        if(ProvCommonUtil.isNullOrEmpty(val))
        {
            // An absent value is stored as an empty string so later steps always find the
            // variable.
            rd.set("ADDITIONAL_DBCA_PARAMS",EMPTY_VAL);

        }
        else
        {
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Additional DBCA Parameter is: "+val+"\n");

        }
        
       Boolean bolConfigDB =  (Boolean)rd.get("CONFIGURE_DB");
       // A missing CONFIGURE_DB counts as false, so the advanced parameters are cleared.
       if(bolConfigDB != null && bolConfigDB)
       {
            // Response file settings are resolved before template settings; either one can stop
            // the procedure with a ProcedureException.
            setResponseFileDetails(conn,rd);
            setTemplateFileDetails(conn,rd);
       }
       else
       {
            SidbUtil.setEmtpyValuesForAdvParams(rd); 
       }
    }
    
    /**
     * Resolves the response file option. DBPARAM_RESP_SRC_SFTLIB needs a library component with a
     * binary and records its file name; DBPARAM_RESP_SRC_DEST_HOST needs a path on the destination
     * hosts; an empty option clears all four response variables. Any other option stops the
     * procedure.
     */
    private void setResponseFileDetails(Connection conn, RuntimeData rd)throws ProcedureException
    {
        String respFileOpt=(String)rd.get("RESPONSE_FILE_OPT_TYPE");
        if(!ProvCommonUtil.isNullOrEmpty(respFileOpt))
        {
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Response file option is: "+respFileOpt+"\n");
            if(respFileOpt.equals("DBPARAM_RESP_SRC_SFTLIB"))
            {
                //Get the component location name.
                String compLoc = (String)rd.get("RESPONSE_FILE_SFTLIB_CMPT_LOC");
                //It cannot cvontain null value
                if(ProvCommonUtil.isNullOrEmpty(compLoc))
                {
                    // The component location is required before the lookup is attempted.
                    throwProcException("Specify a valid component for response file that is available in the Software Library.");
                }
                //Since we have something in hand, need to get the file name
                try
                {
                    //Get comp details
                    ComponentData cdata = ProvCommonComponentUtil.getComponentData(conn,compLoc,LoginUserName);
                    // The binary's file name, not the component path, is what later steps receive
                    // in RESPONSE_FILE_SFTLIB_CMPT_FILE_NAME.
                    String filename = cdata.getFileName();
                    if(ProvCommonUtil.isNullOrEmpty(filename))
                    {
                        throwProcException("Unable to fetch the binary associated with the component '"+compLoc+"'.");
                    }
                    
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Response file component is: "+compLoc+"\n");
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Binary associated with the response file component is: "+filename+"\n");
                                               
                    //set the file name
                    rd.set("RESPONSE_FILE_SFTLIB_CMPT_FILE_NAME",filename);

                    //Reset the instance
                    rd.set("RESPONSE_FILE_DEST_HOME_FILE_LOC",EMPTY_VAL);

                }
                catch(ComponentException e)
                {
                    // Both lookup exception types give the same message, with the original error
                    // text appended after a separator line.
                    throwProcException("Error occured while fetching the component details from the repository. Ensure the component '" + compLoc + 
                                                                                            "' is available in the software library and is in 'Ready' state.\n"+
                                                                                            "======================================\n"+e.getMessage());
                }
                catch(UrnException ce)
                {
                    throwProcException("Error occured while fetching the component details from the repository. Ensure the component '" + compLoc + 
                                                                                            "' is available in the Software Library and is in 'Ready' state.\n"+
                                                                                            "======================================\n"+ce.getMessage());
                }

                
            }
            else if(respFileOpt.equals("DBPARAM_RESP_SRC_DEST_HOST"))
            {
                // Value is the location at destination hosts.
                String destFileLoc = (String)rd.get("RESPONSE_FILE_DEST_HOME_FILE_LOC");
                
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The response file location present in destination host is: " + destFileLoc + "\n");
                
                // The destination path is logged before it is checked, so an empty value still
                // shows up in the job log.
                if(ProvCommonUtil.isNullOrEmpty(destFileLoc))
                {
                    throwProcException("Specify a valid response file location that is accessible from all the destination hosts.");
                }

                //Reset the file name
                rd.set("RESPONSE_FILE_SFTLIB_CMPT_FILE_NAME",EMPTY_VAL);

            }
            else
            {
                throwProcException("Invalid option specified for response file. The valid options are 'DBPARAM_RESP_SRC_SFTLIB' and 'DBPARAM_RESP_SRC_DEST_HOST'");
            }
        }
        else
        {
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Response file option is not specified...\n");
            //Reset all the values here.
            rd.set("RESPONSE_FILE_OPT_TYPE",EMPTY_VAL);
            rd.set("RESPONSE_FILE_SFTLIB_CMPT_LOC",EMPTY_VAL);
            rd.set("RESPONSE_FILE_SFTLIB_CMPT_FILE_NAME",EMPTY_VAL);
            rd.set("RESPONSE_FILE_DEST_HOME_FILE_LOC",EMPTY_VAL);
        }
    }
    
    /**
     * Resolves the template file option. The library option records the component's file name; the
     * source-home option splits the given path into directory and file name; the destination-host
     * option only needs a path. Each option clears the variables of the other options, and an
     * empty option clears all six template variables.
     */
    private void setTemplateFileDetails(Connection conn, RuntimeData rd)throws ProcedureException
    {
        String tmplFileOpt=(String)rd.get("TEMPLATE_FILE_OPT_TYPE");
        if(!ProvCommonUtil.isNullOrEmpty(tmplFileOpt))
        {
             ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Template file option is: "+tmplFileOpt+"\n");
            if(tmplFileOpt.equals("DBPARAM_TMPL_SRC_SFTLIB"))
            {
                //Get the component location name.
                String compLoc = (String)rd.get("TEMPLATE_FILE_SFTLIB_CMPT_LOC");
                //It cannot cvontain null value
                if(ProvCommonUtil.isNullOrEmpty(compLoc))
                {
                    throwProcException("Specify a valid component for template file that is available in the Software Library.");
                }
                //Since we have something in hand, need to get the file name
                try
                {
                    //Get comp details
                    ComponentData cdata = ProvCommonComponentUtil.getComponentData(conn,compLoc,LoginUserName);
                    // As for response files, the binary's file name is stored, and the source and
                    // destination locations are cleared.
                    String filename = cdata.getFileName();
                    if(ProvCommonUtil.isNullOrEmpty(filename))
                    {
                        throwProcException("Unable to fetch the binary associated with the component '"+compLoc+"'.");
                    }
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Template file component is: "+compLoc+"\n");
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Binary associated with the template file component is: "+filename+"\n");

                    //set the file name
                    rd.set("TEMPLATE_FILE_SFTLIB_CMPT_FILE_NAME",filename);
                
                    //Reset the instance
                    rd.set("TEMPLATE_FILE_SRC_HOME_FILE_LOC",EMPTY_VAL);
                    rd.set("TEMPLATE_FILE_DEST_HOME_FILE_LOC",EMPTY_VAL);
                    rd.set("TEMPLATE_FILE_SRC_HOME_FILE_NAME",EMPTY_VAL);
                }
                catch(ComponentException e)
                {
                     throwProcException("Error occured while fetching the component details from the repository. Ensure the component '" + compLoc + 
                                                                                            "' is available in the software library and is in 'Ready' state.\n"+
                                                                                            "======================================\n"+e.getMessage());
                }
                catch(UrnException ce)
                {
                    throwProcException("Error occured while fetching the component details from the repository. Ensure the component '" + compLoc + 
                                                                                            "' is available in the Software Library and is in 'Ready' state.\n"+
                                                                                            "======================================\n"+ce.getMessage());
                }            
            }
            else if(tmplFileOpt.equals("DBPARAM_TMPL_SRC_INST_HOME"))
            {
                String instFileLoc = (String)rd.get("TEMPLATE_FILE_SRC_HOME_FILE_LOC");
                if(ProvCommonUtil.isNullOrEmpty(instFileLoc))
                {
                    throwProcException("Specify a valid template file location that is accessible from the source host.");
                }
                //Extract filename, filepath
                Boolean bol = (Boolean)rd.get("NOT_WINDOWS");
                // A missing NOT_WINDOWS flag counts as a Windows host, so the path is split using
                // Windows rules.
                boolean notWin = bol == null ? false : bol.booleanValue();
                String filename = SidbUtil.extractFileNameFromPath(instFileLoc,!notWin);
                
                //Compute the file location without the file name
                rd.set("TEMPLATE_FILE_SRC_HOME_FILE_LOC", ProvCommonUtil.NVL(SidbUtil.excludeFileNameFromPath(instFileLoc,!notWin)));
                
                rd.set("TEMPLATE_FILE_SRC_HOME_FILE_NAME",ProvCommonUtil.NVL(filename));
                
                // The log shows the full path as the user gave it, read before it was replaced.
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The template file location present in the source host is: " + instFileLoc + "\n");
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The template file name present in the source host is: " + filename + "\n");

                //Reset other values
                rd.set("TEMPLATE_FILE_SFTLIB_CMPT_LOC",EMPTY_VAL);
                rd.set("TEMPLATE_FILE_SFTLIB_CMPT_FILE_NAME",EMPTY_VAL);
                rd.set("TEMPLATE_FILE_DEST_HOME_FILE_LOC",EMPTY_VAL);
            }
            else if(tmplFileOpt.equals("DBPARAM_TMPL_SRC_DEST_HOST"))
            {
                 // Value is the location at destination hosts.
                String destFileLoc = (String)rd.get("TEMPLATE_FILE_DEST_HOME_FILE_LOC");
                
                // An empty destination path stops the procedure before anything is logged.
                if(ProvCommonUtil.isNullOrEmpty(destFileLoc))
                {
                    throwProcException("Specify a valid template file location that is accessible from all the destination hosts.");
                }
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The template file location present in the destination host is: " + destFileLoc + "\n");

                //Reset other values
                rd.set("TEMPLATE_FILE_SFTLIB_CMPT_LOC",EMPTY_VAL);
                rd.set("TEMPLATE_FILE_SFTLIB_CMPT_FILE_NAME",EMPTY_VAL);
                rd.set("TEMPLATE_FILE_SRC_HOME_FILE_LOC",EMPTY_VAL);
                rd.set("TEMPLATE_FILE_SRC_HOME_FILE_NAME",EMPTY_VAL);
            }
          else
          {
                 throwProcException("Invalid option specified for response file. The valid options are 'DBPARAM_TMPL_SRC_SFTLIB, 'DBPARAM_TMPL_SRC_INST_HOME' and 'DBPARAM_RESP_SRC_DEST_HOST'");
          }
    }
    else
    {
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Template file option not specified\n");
    
        //Optional Section
        rd.set("TEMPLATE_FILE_OPT_TYPE",EMPTY_VAL);
        rd.set("TEMPLATE_FILE_SFTLIB_CMPT_LOC",EMPTY_VAL);
        rd.set("TEMPLATE_FILE_DEST_HOME_FILE_LOC",EMPTY_VAL);
        rd.set("TEMPLATE_FILE_SRC_HOME_FILE_NAME",EMPTY_VAL);
        rd.set("TEMPLATE_FILE_SFTLIB_CMPT_FILE_NAME",EMPTY_VAL);
        rd.set("TEMPLATE_FILE_SRC_HOME_FILE_LOC",EMPTY_VAL);
    }
    }
    
    /**
     * Validates the database inputs and copies the SID, global name, domain, storage and passwords
     * onto each host bean, then hands over to setAdvanceDBParams. The checks and the copying run
     * only when DB_SIDS is non-empty and there are hosts; otherwise only LISTENER_PORT,
     * DB_USES_ASM and the advanced parameters are set.
     */
    private void setDatabaseParamDetails(Connection conn, RuntimeData rd, List destTgtList) throws ProcedureException
    {
        String[] sidList = null;
        String[] domainList = null;
        String[] globalDatabaseNames= null;
        SidbInstanceDatabean tgtData = null;
        
        /**
         * In case Oracle DB is to be configured.
        */
        String oradataLocList = (String)rd.get("ORADATA_LOCS");
        String diskGroupName = (String)rd.get("DISK_GROUP_NAME");
        String globalDatabaseNameList = (String)rd.get("DB_GLOBAL_DATABASE_NAME_LIST");
        String dbPasswordList = (String)rd.get("DBPASSWORDS");
        String asmPasswordList = (String)rd.get("ASMSNMP_PASSWORD");
        // LISTENER_PORT may hold a non-String value, so it is read as Object and turned to text.
        Object listener  = rd.get("LISTENER_PORT");
        if(null == listener)
        {
         listener = "";   
        }
        String listenerPort = listener.toString();
        if(ProvCommonUtil.isNullOrEmpty(listenerPort))
        {
            rd.set("LISTENER_PORT",EMPTY_VAL);
        }

        // Any non-empty disk group name means the database uses ASM.
        if(ProvCommonUtil.isNullOrEmpty(diskGroupName))
        {
            rd.set("DB_USES_ASM",Boolean.FALSE);
        }
        else
        {
            rd.set("DB_USES_ASM",Boolean.TRUE);
        }
        
        String dbSidVal = (String)rd.get("DB_SIDS");
        String srcVersion = (String)rd.get("SIDB_PRODUCT_VERSION");
        /** Default values for the path and credential types of the
         * database parameter section.
         */
        String dbPathType = (String)rd.get("DB_PARAM_PATH_TYPE");
        String dbCredType = (String)rd.get("DB_PARAM_CRED_TYPE");
        dbPathType = ProvCommonUtil.isNullOrEmpty(dbPathType) ? "DBPARAM_PATH_DD_OPT_SAME": dbPathType;
        dbCredType = ProvCommonUtil.isNullOrEmpty(dbCredType) ? "DBPARAM_CRED_DD_OPT_SAME" : dbCredType;
        
        String prefixMsg = "\n\n===============================================================\n";
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, "\t\tOracle Database Configuration Details\n");
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
        
        String domainNameVal = (String)rd.get("DOMAIN_NAME");
        
        //Parameters to be seeded in the variable are available or not
        //If database sid variable is null then for each sid the operation is blank
            if(!ProvisioningUtil.isNullOrEmpty(dbSidVal) && destTgtList != null && destTgtList.size()>0)
            {
                // The order of checks: global names unless dp102, datafile location when dp102, at
                // least one of datafile location or disk group, as many SIDs as hosts, a password,
                // and as many global names as hosts unless dp102.
                sidList = dbSidVal.split(",");
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of Oracle Database SID is: "+dbSidVal+"\n");
                if(!ProvisioningUtil.isNullOrEmpty(domainNameVal))
                {
                    domainList = domainNameVal.split(",");
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The list of Domain name is: "+domainNameVal+"\n");
                }
                
                //Global DB name need to provide
                if(!dp102 && ProvCommonUtil.isNullOrEmpty(globalDatabaseNameList))
                {
                    // Without dp102 this check guarantees that globalDatabaseNames is set before
                    // its length is compared below.
                    throwProcException("Global Database name is not specified.\n");
                
                }
                else if(!ProvCommonUtil.isNullOrEmpty(globalDatabaseNameList))
                {
                  globalDatabaseNames = globalDatabaseNameList.split(",");
                  ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The Global Database Name list is: "+globalDatabaseNameList+"\n");
                }
                
                if(dp102 && ProvCommonUtil.isNullOrEmpty(oradataLocList))
                {
                    throwProcException("Oracle data file location not specified.\n");
                }
                else if(!ProvCommonUtil.isNullOrEmpty(oradataLocList))
                {
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The Oracle Datafile location is: "+oradataLocList+"\n");
                }
                if(!ProvCommonUtil.isNullOrEmpty(diskGroupName))
                {
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"The Oracle Disk Group Name is: "+diskGroupName+"\n");
                }
                if(ProvCommonUtil.isNullOrEmpty(oradataLocList) && ProvCommonUtil.isNullOrEmpty(diskGroupName))
                {
                    // At least one storage option must be given; both may be given, and then both
                    // are copied to every host.
                    throwProcException("Storage type not specified for the database. Specify the data file location or asm details.\n");
                }
                
                // For example two hosts with DB_SIDS "orcl1,orcl2,orcl3" stop the procedure, since
                // each host gets exactly one SID.
                if(destTgtList.size() != sidList.length)
                {
                    throwProcException("The number of sids does not match the number of hosts...\n");
                }
                
                if (ProvCommonUtil.isNullOrEmpty(dbPasswordList))
                {
                    throwProcException("Oracle database password is not specified\n");
                }

                // The global names must also match the host count one to one.
                if(!dp102 && destTgtList.size() != globalDatabaseNames.length)
                {
                    throwProcException("The number of global database name provided does not match the number of hosts...\n");
                }
                
                if(!dp102 && !ProvCommonUtil.isNullOrEmpty(listenerPort))
                {
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Specified Listener Port is: "+listenerPort+"\n");
                }
               
               //Now loop through and check for data
                for(int i = 0; i < sidList.length; i++)
                {
                    //Create a databean
                    tgtData = (SidbInstanceDatabean)destTgtList.get(i);
                    // SIDs are assigned in host order: the first SID goes to the first host.
                    tgtData.setDbSid(sidList[i]);
                    if(!dp102)
                    {
                        // Global names are copied only without dp102; with dp102
                        // setDestHostDetails builds the name from SID and domain instead.
                        tgtData.setGlobalDatabaseName(globalDatabaseNames[i]);
                    }
                    
                    //Domain data is used only for 10.2 deployment procedures
                    if(dp102 && domainList != null && domainList.length > i)
                    {
                        //We shall set it if we have somehting to set
                        if(!ProvCommonUtil.isNullOrEmpty(domainList[i]))
                        {
                            // Empty domain entries are skipped, so that host's domain stays unset.
                            tgtData.setDomainName(domainList[i]);
                        }
                    }
                    // Datafile location, disk group and ASM password are single values shared by
                    // every host.
                    tgtData.setOradataLocation(ProvCommonUtil.NVL(oradataLocList));
                    // Each host receives the whole DBPASSWORDS value as given, not a per-host
                    // entry.
                    tgtData.setDbPassword(dbPasswordList);
                    tgtData.setDiskGroupName(ProvCommonUtil.NVL(diskGroupName));
                    tgtData.setAsmSnmpPassword(ProvCommonUtil.NVL(asmPasswordList));
                }
            }
            
        /** Now call the Advanced parameter routine*/
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\n\nAbout to set the advanced database configuration details ...\n");
        // Advanced parameters are handled even when no SIDs were given; they decide from
        // CONFIGURE_DB.
        setAdvanceDBParams(conn,rd);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Advanced database configuration details set successfully ...\n");
    }
    
    /**
     * Writes the message and the exception to the job log through logError, then throws it.
     * Callers depend on it never returning normally: code after a call in the same branch never
     * runs.
     */
    private void throwProcException(String errMsg) throws ProcedureException
    {
        ProcedureException procExcep = new ProcedureException(errMsg);
        ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, errMsg, procExcep);
        throw procExcep;
    }

    /**
     * Builds hostsForInstall with one target per destination bean. Each target gets Oracle home
     * credentials, native-form paths, working and stage directories and, when a database is
     * configured, the SID, global name, storage and passwords. The first host also provides the
     * OCM data.
     */
    private void  setDestHostDetails(TargetListDef tgf,
                           ProcedureManager pm,
                           RuntimeData rd,
                          ProvWorkingDirectoryDetails workDirDet,
                          boolean isWin,
                          String emUser,
                          List destTgtList,
                          Connection conn)
    {
       TargetList tList = pm.createTargetList(tgf);

       SidbInstanceDatabean tgtData = null;
       String workDirPath = null;
       String baseWorkDir = null;
       
       // An empty list produces an empty hostsForInstall list, and setOCMParams is then never
       // called.
       int numElements = destTgtList.size();
       
       String newStageLocation = (String)rd.get("NEW_STAGE_LOCATION");
       Boolean bolCreateStgLoc = (Boolean)rd.get("CREATE_NEW_STAGE_LOCATION");
       boolean isNewStgLocOptSelected = bolCreateStgLoc == null ? false : bolCreateStgLoc.booleanValue();
       
       /**
        * Target level data setting
       */
       Target t = pm.createTarget();
         boolean ocmDataSet=false;
    
       LOGGER.debug("About to iterate thru targets ....");
       String prefixMsg = "\n\n===============================================================\n";
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg);
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, "\t\tDestination Host Data\n");
       ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
       
       //Set the values in DP
       for(int i = 0; i < numElements; i++)
       {
        
            //Create a databean
            tgtData = (SidbInstanceDatabean)destTgtList.get(i);
        
            //Create a target for the hosts
            t = pm.createTarget();
        
            //Set the credential information
            setTargetCredDetails(tgtData.getOrclUserName(), tgtData.getOrclPassword(), t, emUser, true, "OHCreds");

            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tDestination Host Name =>"+tgtData.getHostName()+"\n");
            t.setName(tgtData.getHostName());
            
            //Set Oracle Home Base Location details
            String baseLoc = ProvCommonUtil.getNativePath(tgtData.getOrclBase(),isWin);
            t.set("ORACLE_HOME_BASE_LOC", baseLoc);
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Base Location =>"+baseLoc+"\n");

            
            //Set custom host name
            t.set("DB_CUSTOM_HOST_NAME", ProvCommonUtil.NVL(tgtData.getCustHostName()));
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tCustom Host Name =>"+ProvCommonUtil.NVL(tgtData.getCustHostName())+"\n");
            
            //Set the other parameters
            t.set("INSTALL_USER", tgtData.getOrclUserName());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Home User Name =>"+tgtData.getOrclUserName()+"\n");
            
            // Cleared first so software-only targets carry an empty SID.
            t.set("DB_SID", EMPTY_VAL);
            if(!softwareOnlyProv)
            {
                t.set("DB_SID", tgtData.getDbSid());
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Database SID is =>"+tgtData.getDbSid()+"\n");
                
                String domainName = ProvCommonUtil.NVL(tgtData.getDomainName());
                
                String actualSid = tgtData.getDbSid();
                
                // With dp102 and a domain, SID "orcl" and domain "example.com" give DB_ACTUAL_SID
                // "orcl.example.com"; without a domain it stays "orcl". DB_DOMAIN is then written
                // again with the NVL form of the domain.
                if(dp102)
                {
                    if(!ProvCommonUtil.isNullOrEmpty(domainName))
                    {
                         actualSid = tgtData.getDbSid() + "." + tgtData.getDomainName();
                          t.set("DB_DOMAIN", tgtData.getDomainName());
                          t.set("DB_ACTUAL_SID", tgtData.getDbSid() + "." + tgtData.getDomainName());
                    }

                    t.set("DB_DOMAIN", domainName);
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tDomain is =>"+domainName+"\n");
                }
                else
                {
                    //Global database name is used directly as the actual SID value.
                    actualSid = tgtData.getGlobalDatabaseName();
                }

                t.set("DB_ACTUAL_SID", actualSid);
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tGlobal Database Name is =>"+actualSid+"\n");
                                
                //Set Datafile Location and DiskGroup ASMSNMP password
                t.set("ORADATA_LOC", tgtData.getOradataLocation());
                t.set("DISK_GROUP_NAME", tgtData.getDiskGroupName());
                t.set("ASMSNMP_PASSWORD", tgtData.getAsmSnmpPassword());
                
                // The log reports either the datafile location or, when it is empty, the ASM disk
                // group and password.
                if(!ProvCommonUtil.isNullOrEmpty(tgtData.getOradataLocation()))
                {
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Data file location is =>"+tgtData.getOradataLocation()+"\n");
                }
                else
                {
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Disk Group Name is =>"+tgtData.getDiskGroupName()+"\n");
                    ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tASMSNMP password set successfully...\n");
                }
                
                //Set password.
                t.set("DBPASSWORD", tgtData.getDbPassword());
                t.set("DB_PASSWORD_OBF", ProvisioningUtil.encrypt(tgtData.getDbPassword()));
                // An empty ASM password gives an empty encrypted field instead of encrypting an
                // empty value.
                if(ProvCommonUtil.isNullOrEmpty(tgtData.getAsmSnmpPassword()))
                {
                    t.set("ASMSNMP_PASSWORD_OBF","");
                }
                else
                {
                    t.set("ASMSNMP_PASSWORD_OBF", ProvisioningUtil.encrypt(tgtData.getAsmSnmpPassword()));
                }
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tDatabase password set successfully...\n");
            }
            
            String val = ProvCommonUtil.getNativePath(tgtData.getOrclHome(),isWin);
            t.set("DB_ORACLE_HOME_LOCATION", val);
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Home location is =>"+val+"\n");        
            // The home name was either supplied or computed in setOracleHomeName.
            t.set("DB_ORACLE_HOME_NAME", tgtData.getOracleHomeName());
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tOracle Home Name is =>"+tgtData.getOracleHomeName()+"\n");
              
            
            // The install password travels on the target only through setEncrypted.
            t.setEncrypted("USER_PASSWORD",tgtData.getOrclPassword());
            
            //Add the user dir list
            t.set("USER_DIR_LIST", ProvCommonUtil.getNativePath(tgtData.getOrclBase(), isWin)+ " "+ ProvCommonUtil.getNativePath(tgtData.getOrclHome(), isWin));
            // Kept as a fallback in case the full working directory cannot be resolved.
            baseWorkDir = tgtData.getWorkingDirectory();

            // Get the full path
            try
            {
              // Resolves the full "sidb" working directory for a destination target from the base
              // value, then converts it to native form.
              workDirPath = workDirDet.getDirectoryPath(tgtData.getWorkingDirectory(),"sidb",ProvWorkingDirectoryDetails.TargetType.dest);
              workDirPath = ProvCommonUtil.getNativePath(workDirPath, isWin);
              LOGGER.info("InitializeDP:execute => Working directory of hostsForInstall for target " +
                          tgtData.getHostName() +  ": " + workDirPath);
            }
            catch (ProvConnContextException e)
            {
              //Should not happen ideally
              //As this is a fallback case, we set the workdirlocation back to the base value
              LOGGER.error("Unable to fetch the complete working directory " + "location. Defaulting it to the base value: " + baseWorkDir);
              LOGGER.error(e.getMessage(), e);
              // The fallback is the base value as given, without native path conversion.
              workDirPath = baseWorkDir;
            }

            //Set the value
            t.set("WORK_DIR_LOC", workDirPath);
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tWorking directory is =>"+workDirPath+"\n");
            
            //Create a staging area
            if(isNewStgLocOptSelected)
            {
                // With a new stage location every host stages into the same location; otherwise
                // each stages in its own working directory.
                t.set("STAGE_DIR", newStageLocation);
                ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tStage directory is =>"+newStageLocation+"\n");

            }
            else
            {
                 t.set("STAGE_DIR", workDirPath);
                 ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tStage directory is =>"+workDirPath+"\n");

            }
            
            ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\n\n");

           LOGGER.debug("Added Target :" + tgtData.getHostName());
           //Add to master list
           tList.add(t);
           
           //Set OCM details if not set before
           if(!ocmDataSet)
            {
                // OCM data is derived only from the first host; ocmDataSet keeps later hosts from
                // repeating it.
                setOCMParams(rd, conn, tgtData.getHostName());           
                ocmDataSet=true;
            }
       }
           ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, "\n"+ prefixMsg.substring(2));
            //Store the data in master list.
            rd.set("hostsForInstall", tList);
            
    }
    
    /**
     * Builds the REF_HOST list with a single target for the reference host, using the host
     * credentials from RuntimeData and a resolved "sidb" source working directory.
     * REF_WORK_DIR_LOC in RuntimeData is replaced by the resolved path so later steps use the same
     * directory as the target.
     */
    private void  setRefHostDetails(TargetListDef tgf,
                           ProcedureManager pm,
                           RuntimeData rd,
                          ProvWorkingDirectoryDetails workDirDet,
                          boolean isWin,
                          String emUser)
    {
       String workDirPath = null;
       String baseWorkDir = null;

       TargetList tListClone = null;

       //Common target
       Target tc = null;

       //Create the target obejct
       tListClone = pm.createTargetList(tgf);
       tc = pm.createTarget();
       
        //for each target from here
        String referenceHostName = (String)rd.get("REF_HOST_NAME");
        String referenceHostUserName = (String)rd.get("REF_HOST_USERNAME");
        String referenceHostPassword = (String)rd.get("REF_HOST_PASSWORD");
        
        //Set the credential info
        setTargetCredDetails(referenceHostUserName, referenceHostPassword, tc, emUser, true, "HostCredsNormal");
        tc.setName(referenceHostName);
     
        //Set Up data.
        try
        {
          // REF_WORK_DIR_LOC is read as the base location and overwritten below with the full
          // path.
          baseWorkDir = (String)rd.get("REF_WORK_DIR_LOC");
          workDirPath = workDirDet.getDirectoryPath(baseWorkDir,"sidb",ProvWorkingDirectoryDetails.TargetType.src);
          workDirPath = ProvCommonUtil.getNativePath(workDirPath, isWin);
          LOGGER.info("InitializeDP:execute => Working directory for REF_HOST for target " +
                          referenceHostName +  ": " + workDirPath);
        }
        catch (ProvConnContextException e)
        {
        //Should not happen ideally
          //As this is a fallback case, we set the workdirlocation back to the base value
          LOGGER.error("Unable to fetch the complete working directory " + "location. Defaulting it to the base value: " + baseWorkDir);
          LOGGER.error(e.getMessage(), e);
          // On failure the unconverted base value is used for both the target and
          // REF_WORK_DIR_LOC.
          workDirPath = baseWorkDir;
        }
        // The same resolved path is also written back into RuntimeData, so the target and the
        // procedure variable agree.
        tc.set("WORK_DIR_LOC", workDirPath);    
        
        /**
         * Modify the working directory of the source location
        */
        rd.set("REF_WORK_DIR_LOC",workDirPath);
            
        String prefixMsg = "\n\n===============================================================\n";
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg);
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, "\t\tReference Host Data\n");
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg.substring(2));
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tReference Host Name =>"+referenceHostName+"\n");
        // The user name is logged but the password is not.
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tReference Host User Name =>"+referenceHostUserName+"\n");
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"\tReference Host Working Directory =>"+workDirPath+"\n");
            
        ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn, prefixMsg);
       
        //Now add to the master list
        tListClone.add(tc);
        
        //Write the assocatioon
        rd.set("REF_HOST", tListClone);
        LOGGER.debug("REFRENCE HOST LIST Prepared ...");
    }
    
    /**
     * Attaches a job credential record with two rows to the target. HostCredsNormal stores the
     * pair as username and password; any other type stores it as OHUsername and OHPassword. isHost
     * only changes the record's type to "home", and every caller here passes true. The record
     * takes the target's name as it is at call time.
     */
    private void setTargetCredDetails(String userName, String password, Target tgt, String emUser, boolean isHost, String credType) 
    {
   
        //Default tgt type
        String tgtType = "host";
        CredRowRecord[] credSet = null;
        JobCredRecord jobCred = null;
       
        if (!isHost)
        {
            tgtType = "home";   
        }
        
        credSet = new CredRowRecord[2];
       
        if ("HostCredsNormal".equals(credType))
        {
            credSet[0] = new CredRowRecord("username", userName);
            credSet[1] = new CredRowRecord("password", password);
        } 
        else
            {
            credSet[0] = new CredRowRecord("OHUsername", userName);
            credSet[1] = new CredRowRecord("OHPassword", password);
        }
        
        // The credential type string given by the caller is stored in the record unchanged.
        jobCred = new JobCredRecord(tgt.getName(), tgtType, emUser, credType, credSet);
        tgt.setJobCredRecord(jobCred);
        
        //Set the target type info.
         tgt.setType("host");
    }

    /**
     * Copies DP-level runtime values into the unbound variables of enabled steps.
     * SidbLibStepConstants maps keys of the form stepName_variable to beans naming a DP-level
     * variable; a key is handled only when the step exposes such an unbound variable and the
     * DP-level value is non-null. For password-like names an encrypted copy is also stored, for
     * example DB_PASSWORD alongside DB_PASSWORD_OBF.
     */
    private void updateUnboundVar(Procedure proc,RuntimeData rd)
    {
        HashMap dpToUnboundMap=SidbLibStepConstants.getUnboundMap();
        Map unboundMap=getUnboundList(proc);
        
        // Nothing is copied when either map is null or empty.
        if(dpToUnboundMap!=null && !dpToUnboundMap.isEmpty() && unboundMap!= null && !unboundMap.isEmpty())
        {
            Iterator itr=dpToUnboundMap.keySet().iterator();
            while(itr.hasNext())
            {
                String key=(String) itr.next();
                if(key!=null && unboundMap.containsKey(key))
                {
                    VariableDef varDef=(VariableDef) unboundMap.get(key);
                    SidbUnboundVarBean bean=(SidbUnboundVarBean) dpToUnboundMap.get(key);
                    // A null DP-level value is skipped, so the unbound variable keeps whatever it
                    // had.
                    if(varDef!=null && bean!=null && !ProvisioningUtil.isNullOrEmpty(bean.getDpLvlVarName()) && rd.get(bean.getDpLvlVarName())!=null)
                    {
                        //if bean name contains password indicator
                        //then send encrypted value to unbound variable					
                        if((bean.getDpLvlVarName()).toUpperCase().indexOf(PASSWD_FIELD_INDICATOR) >= 0)
                        {
                            String plainTextPasswd=(String) rd.get(bean.getDpLvlVarName());
                            // The encrypted copy is an extra runtime variable; the unbound
                            // variable itself still receives the plain value below.
                            rd.set((bean.getDpLvlVarName() +SUFFIX_PASSWORD_OBF), ProvisioningUtil.encrypt(plainTextPasswd));
                        }
                        rd.setVariable(varDef,rd.get(bean.getDpLvlVarName()));
                    }
                }
            }
        }
    }
    
    /**
     * Collects the unbound variables of every enabled generic component, directive and job step
     * into a map keyed by step name, "_" and the part of the variable name after its last dot.
     * Step "CreateDB" with variable "data.SID" gives key "CreateDB_SID"; a name without a dot is
     * used whole. When two variables produce the same key, the later one replaces the earlier.
     * Other step types add nothing.
     */
    private Map getUnboundList(Procedure proc)
    {
        Step stp=null;
        StepType stpType =null;
        Map unboundMap= new HashMap();
        Iterator stepItr=proc.allEnabledSteps();
        
        while(stepItr.hasNext())
        {
            stp=(Step) stepItr.next();
            stpType=stp.getType();
            if (stpType.equals(StepType.GENERIC_COMPONENT_STEP) && stp.isEnabled())
            {
                Iterator unboundVarItr=((ComponentStep)stp).getUnboundVariableDefs();
                while(unboundVarItr.hasNext())
                {
                    VariableDef varDef=(VariableDef) unboundVarItr.next();
                    String nodeTxt=varDef.getName();
                    // lastIndexOf returns -1 when there is no dot, so substring starts at 0 and
                    // keeps the whole name.
                    nodeTxt=nodeTxt.substring(nodeTxt.lastIndexOf(".")+1);
                    unboundMap.put(stp.getName()+"_"+nodeTxt, varDef);
                }
            }
            else if (stpType.equals(StepType.DIRECTIVE_STEP)&& stp.isEnabled())
            {
                Iterator unboundVarItr=((DirectiveStep)stp).getUnboundVariableDefs();
                
                while(unboundVarItr.hasNext())
                {
                    VariableDef varDef=(VariableDef) unboundVarItr.next();
                    String nodeTxt=varDef.getName();
                    nodeTxt=nodeTxt.substring(nodeTxt.lastIndexOf(".")+1);
                    unboundMap.put(stp.getName()+"_"+nodeTxt, varDef);
                }
            }
            else if (stpType.equals(StepType.JOB_STEP)&& stp.isEnabled())
            {
                Iterator unboundVarItr=((JobStep)stp).getUnboundVariableDefs();
                while(unboundVarItr.hasNext())
                {
                    VariableDef varDef=(VariableDef) unboundVarItr.next();
                    String nodeTxt=varDef.getName();
                    nodeTxt=nodeTxt.substring(nodeTxt.lastIndexOf(".")+1);
                    unboundMap.put(stp.getName()+"_"+nodeTxt, varDef);
                }
            }
            
        }
        // The map may be empty; updateUnboundVar then copies nothing.
        return unboundMap;
    }
}
