/*
 * Collects the topology of the configured database machine target, writes it as a text file to the
 * machine's agent host, and registers the agent, cell, compute node and ASM targets in the
 * procedure's target lists so later steps can use them. execute resolves the output directory and
 * stores it back into the target's source properties. It then registers the machine and its agent,
 * and verifies the agent credential. Next, populateTargetInfo queries the repository, produces the
 * file text, and fills the ASM member list and timezone map as a side effect. processMemberTgts
 * and processAsmMemberTgts read that state afterwards, so the dump must run before them. Member
 * credentials are tested through the agent, which needs the verified agent credential. Cell and
 * compute node targets whose check fails are collected in skipList and reported when the step
 * ends.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.provisioning.Util;

/**
 * Procedure step that dumps the DB machine topology to the agent and
 * registers the agent, cell, compute node and ASM member targets.
 */

public class CollectTopology implements Function
{

  /**
   * Passed to the entry log of processAsmMemberTgts.
   */
  String           className           = "CollectTopology";

  private static Logger mLogger          = Logger.getLogger(CollectTopology.class );

  /**
   * Set in execute from the execution context's connection and used by the repository lookups for
   * members, versions and target existence.
   */
  private Connection m_repConn = null;             /* Reposistory Connection */
  private String m_emUser = null;                  /* EM User */
  /**
   * Directory on the agent host that receives the topology file. It starts from the config map's
   * "outputDir", is overridden by a non-empty "dumpDir" source property, and falls back to the
   * agent staging directory when still empty.
   */
  private String m_outputPath = "";           /* Output Dir */
  String  m_targetName = "";    
  String  m_targetType = "";    
  private List<String> m_dbmMembers = null;
  /**
   * Names of oracle_exadata rows seen by populateTargetInfo. Entries are appended, so calling it
   * twice on one instance lists each cell twice.
   */
  private List<String> m_cellMembers = new ArrayList<String> ();
  private List<String> m_cnMembers = new ArrayList<String> ();
  /**
   * ASM target names found by populateTargetInfo. processAsmMemberTgts registers exactly these
   * names.
   */
  private List<String> m_asmMembers = new ArrayList<String> ();
  /**
   * Target name to timezone region from the topology query. A name that the query did not return
   * looks up as null.
   */
  private Map<String, String> m_tgtTimeZoneMap = new HashMap<String, String>();
  
   
  String m_remoteReposTgtName = null;
  String m_remoteReposTgtCredName = null;
  /**
   * Credential inputs in "owner:name" form: index 0 after splitting on ':' is the owner and index
   * 1 is the credential name.
   */
  String m_commondAgentCredName = null;
  String m_commonCellCredName = null;
  String m_commondComputeNodeCredName = null;

  /**
   * Cell and compute node targets whose credential check failed. execute lists their names when
   * the step ends.
   */
  List<Target> skipList = new ArrayList<Target>();
  
  /**
   * Maps from machine name to the targets registered for it. The process methods fill them with a
   * get-or-create step.
   */
  Map<String,List<Target>> dbmCellList = new HashMap<String,List<Target>>() ;
    Map<String,List<Target>> dbmCnList = new HashMap<String,List<Target>>()  ;
  /**
   * Agent targets per machine. Member processing takes element 0 to get the agent URL and its
   * verified credential, which it needs to test member credentials.
   */
  Map<String,List<Target>> dbmAgentList = new HashMap<String,List<Target>>() ;
  Map<String,List<Target>> dbmBackupAgentList = new HashMap<String,List<Target>>() ;  
  Map<String,List<Target>> dbmAsmList = new HashMap<String,List<Target>>() ;
  /**
   * Index-aligned lists: entry i of dbmList goes with agentList[i] and agentCredList[i].
   */
  List<String> dbmList = new ArrayList<String>();
  List<String> agentList = new ArrayList<String>();
  List<String> backupAgentList = new ArrayList<String>();
  List<String> agentCredList = new ArrayList<String>();
  List<String> backupAgentCredList = new ArrayList<String>();
 
  String          m_startTime             = "";      
  String          m_endTime               = "";    
  /**
   * Written at the start of every topology line. It stays "0" unless AnalyticsUtil.getEMId yields
   * non-empty text.
   */
  String m_emID = "0";

  /**
   * Set to the current epoch milliseconds at the start of execute. It is shared by the output file
   * name and both metadata updates, so they all refer to the same run.
   */
  long m_loadId = 0L;

  
  /**
   * Returns the GUID for a name and type. verifyTargetExists runs it with those two bind values.
   */
  public final String EM_TARGET_CHECK               = "select mgmt_target.get_target_guid( target_name_in =>? , target_type_in=>?) from dual";

  /**
   * Set by execute from the execution context's locale. Each message lookup in this class
   * dereferences it, so execute must run before the helpers.
   */
  private ResourceBundle        m_rb                    = null;
  private Locale                m_locale                = null;
  
  /**
   * Helper method to check the number of input parameters.
   * Verify it is equal to the passed in expected size.
   * @param size expected number of entries
   * @param inputArray input list to check
   * @param inputName name of the input, used in the error message
   * @param execContext context used for output
   */
   
  private boolean verifyInputConsistent(int size, List inputArray, String inputName, ExecutionContext execContext)
  {
    
    // A null or empty list passes. A non-empty list must match the target count: for 3 targets and
    // 2 machine names, the message shows 2 and 3 and the method returns false.
    if (!AnalyticsUtil.isEmpty(inputArray) && inputArray.size() != size)
    {
        // Concatenating with "" passes the sizes as text, so MessageFormat prints them without
        // locale number grouping.
        String msg = MessageFormat.format(m_rb.getString("INCONSISENT_DBM_PARAMS_ERR"), inputName, inputArray.size() + "", size + "" );           
           AnalyticsUtil.outputMsg(execContext, msg);
           return false;

    }
    else 
      return true;
      
      
   }
  
  /**
   * Runs the whole step and returns null. It does not throw when credential checks fail; those
   * failures only produce the closing error output. Any Throwable, including unchecked ones from
   * the helpers, is rethrown as a ProcedureException that keeps the original message and cause.
   */
  public Object execute(ExecutionContext execContext, Object[] arg)
      throws ProcedureException
  {
     EMConnection repConn = null;  
     // One load id per execution, taken before any file name or metadata record is built.
     m_loadId = (new Date()).getTime();
     m_locale = EMExecutionContext.getExecutionContext().getLocale();
     m_rb = ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaAnalyticsMsg",m_locale);
     
     boolean inputValid = true;
     boolean checkResult = true;
 
    try
    {
      // When no connection is available, the whole body is skipped and the step returns null
      // without output.
      repConn = (EMConnection)execContext.getConnection();
                
      if (repConn != null)
      {
        m_repConn        = (Connection) repConn;
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
        // A non-empty EM id replaces the default "0" that prefixes every topology line.
        String configuredEmId = ("" + AnalyticsUtil.getEMId());
        if (!AnalyticsUtil.isNullorEmpty(configuredEmId))
          m_emID = configuredEmId;
        mLogger.info("current em id is" + m_emID);
        
        if (procManager != null)
        {
          // The rest of the step runs only when the "commonConfigMap" variable exists; otherwise
          // the step registers nothing and writes nothing.
          ExecutionData execData    = execContext.getExecutionData();
          // Get Common Input Vars
          Variable  commonConfigVar   =   execData.getVar("commonConfigMap");
          if ( commonConfigVar != null)
          {
            MapValue  commonConfigMap   =   (MapValue)commonConfigVar.getValue();
            m_outputPath = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "outputDir" );
            m_targetName = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "targetName" );
            m_targetType = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "targetType" );
             // The source properties for this target. They are read for dumpDir here and written
             // back after the staging directory is resolved.
             HashMap<String, String>  cawSrcProps =  AnalyticsUtil.fetchAWRSrcProps(m_targetName, m_targetType);
             m_commondAgentCredName = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "agentCredentialName" );
             m_commonCellCredName = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "cellCredentialName" );
             m_commondComputeNodeCredName = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "computenodeCredentialName" );  
             m_startTime = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "collectionStartTime" );
             m_endTime = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "collectionEndTime" );
             AnalyticsUtil.logInfo("after initCawSrcProps");
             AnalyticsUtil.logInfo("m_outputPath is " + m_outputPath);
                  
                  // Precedence is dumpDir from the source properties, then outputDir from the
                  // config map, then the agent staging directory.
                  String tgtProp =  cawSrcProps.get("dumpDir");
                  if (!AnalyticsUtil.isNullorEmpty(tgtProp))
                  {
                    mLogger.info(".m_dbmCawSrcProps has dumpDir as " + tgtProp);
                    m_outputPath = tgtProp;
                  }
                  else {
                    mLogger.info(".m_dbmCawSrcProps has dumpDir as empty ");
                  }
                  AnalyticsUtil.logInfo("m_outputPath is " + m_outputPath);
                  
                  //when no agent staging dir is provided, default to the dbm agent staging dir
                  if (AnalyticsUtil.isNullorEmpty(m_outputPath))
                  {
                    AnalyticsUtil.logInfo("m_outputPath is " + m_outputPath);
                    AnalyticsUtil.logInfo(" set it to default agent staging dir ");
                    m_outputPath = AnalyticsUtil.fetchAgentStageDir(m_targetName, m_targetType);
                    //just in case the actual dir is different,  staging dir saved in awr repos will be updated below, so, set here
                    cawSrcProps.put("AGENT_STAGING_DIR", m_outputPath);
                  }
                  
                  // If no source gave a directory, fail before any target is registered or any
                  // file is written.
                  if (AnalyticsUtil.isNullorEmpty(m_outputPath))
                  {
                     mLogger.info(" no agent staging dir is provided from awr repos, data colleciton will be skipped. ");
                     throw new ProcedureException(AnalyticsUtil.getMsg(m_rb, "NO_STAGING_DIR"));

                  }
                  // Persists the source properties, including AGENT_STAGING_DIR when the default
                  // directory was used.
                  AnalyticsUtil.updateAWRSrcProps(m_targetName, m_targetType, cawSrcProps);
                  //add current dbm as the dbm target 
                  dbmList.add(m_targetName);
                  agentList.add(DbMachineUtil.getAgentUrl(m_targetName, m_targetType, repConn).get(0));
                  agentCredList.add(m_commondAgentCredName);

            // Update target list variable with dbms - Necessary
            TargetList <Target> tgtList  = execData.getTargetList("dbmList");
            // Clearing first means a rerun of the step starts from an empty dbmList variable, not
            // one holding entries from an earlier run.
            tgtList.getValues().clear();
            
            for (int i = 0; i < dbmList.size(); i++) {            
               String name = dbmList.get(i);
               Target tgt = tgtList.createTarget();
               tgt.setName(name);
               // Necessary type for dbm
               tgt.setType("oracle_dbmachine");
               
               
              // processAgentTgt registers the agent in "agentList" and in dbmAgentList. Member
              // processing later reads that entry for each machine, so it must run first.
              if (agentList != null && agentCredList.size() > i &&
                  agentCredList != null && agentCredList.size() > i) {
                  processAgentTgt(execContext, name,
                                  agentList.get(i), agentCredList.get(i), 
                                  dbmAgentList);
              }
              
              
              // Add dbm to target list
              tgtList.add(tgt);
            }
                
               long currentDateTime = System.currentTimeMillis();
               Date currentDate = new java.sql.Date(currentDateTime);
               SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd");               
              
              for (int i = 0; i < dbmList.size(); i++) {               
               // Measures one dump. Elapsed time is reported in whole seconds, so 2500 ms shows as
               // 2.
               StopWatch timer = new StopWatch(); 
               timer.start();               
               // Built from m_targetName and m_loadId, so the name is unique per run but not per
               // loop entry.
               String dbmTopologyFileName = AnalyticsUtil.getOutputFileName("EM_TOPOLOTY", m_targetName, m_loadId);
               String dbm = dbmList.get(i);
               AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, "COLLECT_TOPOLOGY" , new Object[]{dbm}));
               String emdURL=  agentList.get(i) ;
               String agentHostName = DbMachineUtil.getEmdHostName(emdURL);
               final String  agentCredentialInput = agentCredList.get(0);
               // The agent credential is resolved against the agent URL as an oracle_emd target.
               EMCredentialReference agentCredRef = AnalyticsUtil.getNameCredRef(emdURL, "oracle_emd", agentCredentialInput);
               
               AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, "OUTPUT_FILE_NAME_INFO" , new Object[]{agentHostName, AnalyticsUtil.getFileNameWithPath(m_outputPath ,dbmTopologyFileName )}), 1);
              // The source metadata is written with 1 here, before the dump, and with 2 after it.
              // If the dump throws, only the first write happens.
              AnalyticsUtil.updateAWRSrcMetadata( m_targetName, "oracle_dbmachine", dbmTopologyFileName, m_outputPath, 1, m_loadId);
              // Besides returning the file text, this fills m_asmMembers and m_tgtTimeZoneMap,
              // which the member processing below reads.
              String tgtInfoStr = populateTargetInfo(dbm, "oracle_dbmachine", m_repConn);
              
               DbMachineUtil.dumpFileToAgent( tgtInfoStr, m_outputPath ,dbmTopologyFileName ,emdURL, agentCredRef);
            timer.stop(); 
            long timeTaken = timer.elapsedTimeMillis()/1000;
            AnalyticsUtil.outputMsg(execContext , AnalyticsUtil.getMsg(m_rb, "FETCHING_COMPLETED_TIME" , new Object[]{timeTaken}), 2 );
            AnalyticsUtil.outputMsg(execContext, "\n", 1);                     
            
            AnalyticsUtil.updateAWRSrcMetadata( m_targetName, "oracle_dbmachine", dbmTopologyFileName, m_outputPath, 2, m_loadId);
         }
              
        // Cells, then compute nodes, then ASM targets. Each result is ANDed in, so one failure
        // marks the step invalid without stopping the later groups.
        checkResult = processMemberTgts(procManager, execContext,   execData, "oracle_exadata" , dbmCellList);
        inputValid = inputValid && checkResult;
        
              
        checkResult = processMemberTgts(procManager, execContext,   execData, "host" ,dbmCnList);
        inputValid = inputValid && checkResult;
              
              
        // Every return path of processAsmMemberTgts yields true, so ASM targets cannot mark the
        // step invalid.
        checkResult = processAsmMemberTgts(procManager, execContext,   execData, "osm_cluster" , dbmAsmList);
        inputValid = inputValid && checkResult;          
 
      }
        }

            
      AnalyticsUtil.outputMsg(execContext, " ", 1);
      // On failure, prints the names of the targets whose credential check failed, one per line,
      // and a prompt to recheck credentials.
      if (!inputValid)
      {           
         AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb,"ERROR_FOUND_IN_STEP"));
         AnalyticsUtil.outputMsg(execContext, getFormattedTgtList(skipList), 1);
         AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb,"DOUBLE_CHECK_CRED"));
      }
      }
       return null;
    }

    catch (Throwable ex)
    {
      throw(new ProcedureException(ex.getMessage(), ex));
    }
  }

  /**
   * Registers the agent as an oracle_emd target in "agentList" and under dbmName in dbmMemberMap.
   * The target gets PREFERRED_CRED only when the credential is found and passes verifyAgentCred. A
   * failed or missing credential still registers the target, but without a credential, which later
   * makes every member check through this agent fail.
   */
  private boolean processAgentTgt(ExecutionContext execContext, 
                                                 String dbmName,                                                      
                                                 String name,                                                      
                                                 String cred,                         
                                                  Map<String,List<Target>> 
                                                  dbmMemberMap) {
    int indent = 0;
    AnalyticsUtil.outputMsg(execContext, m_rb.getString("VERIFY_AGENT_CRED"),
                            indent);
    boolean inputValid = true;

    // "ADMIN:AGENT_CRED" gives owner ADMIN and name AGENT_CRED. Input without ':' throws
    // ArrayIndexOutOfBoundsException, which is not caught here and ends the step through execute.
    String[] credArray = cred.split(":");
    String credName = credArray[1];
    String credOwner = credArray[0];
    ExecutionData execData = execContext.getExecutionData();
    String tgtType = "oracle_emd";
    String tgtListKey = "agentList";

    // The list is the current target's "agentList" property and must already exist, or
    // createTarget throws NullPointerException.
    TargetList<Target> tgtList = 
      (TargetList<Target>)execContext.getCurrentTarget().getProperty(tgtListKey);

    Target tgt = tgtList.createTarget();
    tgt.setName(name);
    tgt.setType(tgtType);

    EMCredentialReference credRef = null;
    try {

      credRef = AnalyticsUtil.getCredByName(name, tgtType, credOwner, credName);
      AnalyticsUtil.outputMsg(execContext, 
                              AnalyticsUtil.getMsg(m_rb, "TEST_NAMED_CRED" , new Object[]{credName}),
                              indent + 1);
      
          // A null lookup result skips the test and leaves inputValid true, with no credential
          // attached.
          if (credRef != null) {
               inputValid = inputValid && verifyAgentCred(execContext, name, credRef);
          //only save the cred if it works
          if (inputValid) {
           
         
            tgt.addCredential("PREFERRED_CRED", credRef);
            AnalyticsUtil.outputMsg(execContext, 
                                    AnalyticsUtil.getMsg(m_rb, "CRED_TEST_SUC",new Object[]{credName, name}),
                                    indent + 1);
            AnalyticsUtil.outputMsg(execContext, m_rb.getString("CHECK_COMPLETED"), indent + 1);
          }
        }

    } catch (CredentialException e) {
      mLogger.incident(e.toString(), e);
      AnalyticsUtil.outputMsg(execContext,
                              AnalyticsUtil.getMsg(m_rb, "ERROR_SETTING_CRED_TO_TGT" , new Object[]{cred,name}),
                              indent + 1);
      AnalyticsUtil.outputMsg(execContext, e.toString(), indent + 1);
    } catch (EMCredentialException ce) {
      // TODO: catch throwable and give better error message
        
        mLogger.incident(ce.toString(), ce);
        AnalyticsUtil.outputMsg(execContext, 
                                AnalyticsUtil.getMsg(m_rb, "ERROR_FETCHING_NAMED_CRED" , new Object[]{tgtType}),
                                indent + 1);
        AnalyticsUtil.outputMsg(execContext, ce.toString(), indent + 1);
    }
    
        
     
    // Get-or-create keeps one list per machine, so several agents for one machine accumulate in
    // order.
    List<Target> memberList = dbmMemberMap.get(dbmName);
    if (memberList == null) {
      memberList = new ArrayList<Target>();
      dbmMemberMap.put(dbmName, memberList);
    }
    memberList.add(tgt);

    // Added to the procedure list whatever the credential result was.
    tgtList.add(tgt);
    mLogger.fine("process " + name + " \n ");

    mLogger.fine("memberList size " + memberList.size());
    mLogger.fine("memberList is " + memberList.toString());

    return inputValid;
  }

  
  
  /**
   * Looks up the named credential for one member and attaches it as PREFERRED_CRED when it is
   * usable. Only oracle_exadata and host targets are tested through the agent; other types get the
   * credential without a test. Returns false, with no credential attached, when the test or the
   * lookup fails. A null lookup result returns true with no credential attached.
   */
  private boolean processTgtCred(ExecutionContext execContext, 
                                 String emdURL,
                                 EMCredentialReference agentCredRef,
                                 String tgtName, String tgtType, 
                                 String credInput, Target tgt, int indent) {
    boolean inputValid = true;

    // Same "owner:name" split as processAgentTgt. Input without ':' throws, and that is not caught
    // here.
    String[] credArray = credInput.split(":");
    String credName = credArray[1];
    String credOwner = credArray[0];
       
    EMCredentialReference credRef = null;
    mLogger.fine("inside processTgtCred: for " + tgtName);
    try {

      credRef = AnalyticsUtil.getCredByName(tgtName, tgtType, credOwner, credName);        
            
      AnalyticsUtil.outputMsg(execContext, 
                              AnalyticsUtil.getMsg(m_rb, "TEST_NAMED_CRED", new Object[]{credName}), indent);

      if (credRef != null) {
        //only verify cell and cn creds
        if ("oracle_exadata".equalsIgnoreCase(tgtType) ||
            "host".equalsIgnoreCase(tgtType)) {
          boolean checkResult = verifyTgtCred(execContext, emdURL, agentCredRef,
                                              tgtName, tgtType, credRef);
          inputValid = inputValid && checkResult;

        }
        //only save the cred if it works
        if (inputValid) {
          tgt.addCredential("PREFERRED_CRED", credRef);
          AnalyticsUtil.outputMsg(execContext, 
                                  AnalyticsUtil.getMsg(m_rb, "CRED_TEST_SUC",new Object[]{credName, tgtName}), indent);
        }
      }
    } catch (CredentialException e) {
      inputValid = false;
      mLogger.incident(e.toString(), e);
      AnalyticsUtil.outputMsg(execContext, 
                              AnalyticsUtil.getMsg(m_rb, "ERROR_SETTING_CRED_TO_TGT", new Object[]{credName,tgtName}),
                              indent);
      AnalyticsUtil.outputMsg(execContext, e.toString(), indent);

    } catch (EMCredentialException ce) {
      inputValid = false;
      // TODO: catch throwable and give better error message
      mLogger.incident(ce.toString(), ce);
      AnalyticsUtil.outputMsg(execContext, 
                              AnalyticsUtil.getMsg(m_rb, "ERROR_FETCHING_NAMED_CRED", new Object[]{tgtType}),
                              indent);
      AnalyticsUtil.outputMsg(execContext, ce.toString(), indent);
    }
    mLogger.fine("completed processTgtCred: for " + tgtName + "inputValid value is " + inputValid);
    return inputValid;
  }


  // ASM targets come from the topology query; no credentials are checked for them
  private boolean processAsmMemberTgts(ProcedureManager procMgr,
                                       ExecutionContext execContext,
                                       ExecutionData execData,
                                       String tgtType,
                                       Map<String,List<Target>> dbmMemberMap) {
    String proc = "processAsmMemberTgts";
    AnalyticsUtil.logEntering(className, proc);
    int indent = 0;
    boolean inputValid = true;

    if (tgtType.equalsIgnoreCase("osm_cluster")) {
      String varKey = "cellTargetMap";
      String rbKey = "NO_ASM_TGTS_FOUND";
      String tgtListKey = "asmList";
      String stepRbKey = "ADD_ASM_TGT";

      // The ASM names come from the topology dump, not from procedure input, so an empty list here
      // means the query found no ASM target sharing a cell IP.
      List<String> cellList = m_asmMembers;
      if (cellList != null && cellList.size() != 0) {
        // Registered into the current target's "asmList" property, which must exist when there is
        // at least one ASM name.
        TargetList<Target> tgtList = 
          (TargetList<Target>)execContext.getCurrentTarget().getProperty(tgtListKey);

        for (int i = 0; i < cellList.size(); i++) {
          String tgtName = cellList.get(i);
          Target tgt = tgtList.createTarget();
          AnalyticsUtil.outputMsg(execContext, 
                                  AnalyticsUtil.getMsg(m_rb, stepRbKey, new Object[]{tgtName}), indent);
          tgt.setName(tgtName);
          tgt.setType(tgtType);
          try {
            // The offset is derived from the region that populateTargetInfo stored for this name.
            tgt.setProperty("timezone", 
                            procMgr.createScalarValue(AnalyticsUtil.getTimezoneOffset(m_tgtTimeZoneMap.get(tgtName))));
          } catch (LockedVariableException e) {
            mLogger.severe("Not able to set timezone info for target " + tgtName, e);
          }

          // Every ASM target is filed under the current machine, because the query only returns
          // ASM targets of that machine.
          String dbmName = m_targetName;
          Target agentTarget = dbmAgentList.get(dbmName).get(0);
          mLogger.fine("dbm is  " + dbmName + " \n ");

          List<Target> memberList = dbmMemberMap.get(dbmName);
          if (memberList == null) {
            memberList = new ArrayList<Target>();
            dbmMemberMap.put(dbmName, memberList);
          }
          memberList.add(tgt);

          tgtList.add(tgt);
          mLogger.fine("process " + cellList.get(i) + " \n ");
          mLogger.fine("memberList size " + memberList.size());
          mLogger.fine("memberList is " + memberList.toString());

          // inputValid never changes in this method, so each ASM target reports COMPLETED.
          String completeRbKey = inputValid ? "COMPLETED" : "CHECK_COMPLETED_W_ERR";
          AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, completeRbKey), indent + 1);
        }
        AnalyticsUtil.logCompletion(proc);
        return inputValid;
      }

      // With no ASM names, hasASM is set to "FALSE". A locked variable is reported, but the method
      // still returns true.
      try {
        AnalyticsUtil.updateScalarVar(execData, "hasASM", "FALSE");
      } catch (LockedVariableException e) {
        AnalyticsUtil.outputMsg(execContext, "Unable to update hasASM variable -- variable is locked.", indent);
      }
      AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, rbKey, null), indent);
      return true;
    }
    return true;
  }


  // Registers cell or compute node targets and verifies their credentials
  private boolean processMemberTgts(ProcedureManager procMgr,
                                    ExecutionContext execContext,
                                    ExecutionData execData,
                                    String tgtType,
                                    Map<String,List<Target>> dbmMemberMap) {
    int indent = 0;
    boolean inputValid = true;
    String varKey;
    String rbKey;
    String tgtListKey;
    String stepRbKey;
    String skipTgtListKey;
    String defaultCredName;

    if (tgtType.equalsIgnoreCase("oracle_exadata")) {
      varKey = "cellTargetMap";
      rbKey = "NO_CELL_TGTS_PROVIDED";
      tgtListKey = "cellList";
      stepRbKey = "ADD_CELL_TGT";
      skipTgtListKey = "skipCellList";
      defaultCredName = m_commonCellCredName;
    } else {
      varKey = "computenodeTargetMap";
      rbKey = "NO_CN_TGTS_PROVIDED";
      tgtListKey = "cnList";
      stepRbKey = "ADD_CN_TGT";
      skipTgtListKey = "skipCnList";
      defaultCredName = m_commondComputeNodeCredName;
    }

    // Procedure input wins: the "targetName" list of the map variable gives the members to
    // process.
    Variable cellTgtVar = execData.getVar(varKey);
    List<String> cellList = null;
    List<String> cellDbmList = null;
    MapValue cellTgtMap = null;
    if (cellTgtVar != null) {
      cellTgtMap = (MapValue)cellTgtVar.getValue();
      cellList = Util.getMapListPropOpt(cellTgtMap, "targetName");
    }

    // fall back to the members registered for the dbm in the repository
    if (AnalyticsUtil.isEmpty(cellList)) {
      if (tgtType.equalsIgnoreCase("oracle_exadata")) {
        cellList = DbMachineUtil.getCellMembers(m_targetName, m_targetType, m_repConn);
      } else {
        cellList = DbMachineUtil.getComputeNodeHostMembers(m_targetName, m_targetType, m_repConn);
      }
    }

    // With no members from either source, a message is printed and the method returns true.
    if (AnalyticsUtil.isEmpty(cellList)) {
      AnalyticsUtil.outputMsg(execContext, m_rb.getString(rbKey), 1);
    } else {
      int numberOfTgts = cellList.size();
      cellDbmList = Util.getMapListPropOpt(cellTgtMap, "dbmTargetName");
      boolean checkResult = true;
      // When given, dbmTargetName and targetCredentialName must have one entry per target. A
      // mismatch only marks the result invalid; processing continues.
      if (!AnalyticsUtil.isEmpty(cellDbmList)) {
        checkResult = verifyInputConsistent(numberOfTgts, cellDbmList, "dbmTargetName", execContext);
      }
      inputValid = inputValid && checkResult;

      ArrayList<String> cellCredList = Util.getMapListPropOpt(cellTgtMap, "targetCredentialName");
      if (!AnalyticsUtil.isEmpty(cellCredList)) {
        checkResult = verifyInputConsistent(numberOfTgts, cellCredList, "targetCredentialName", execContext);
      }
      inputValid = inputValid && checkResult;

      TargetList<Target> tgtList = 
        (TargetList<Target>)execContext.getCurrentTarget().getProperty(tgtListKey);
      TargetList<Target> procSkipTgtList = 
        (TargetList<Target>)execContext.getCurrentTarget().getProperty(skipTgtListKey);

      for (int i = 0; i < cellList.size(); i++) {
        String tgtName = cellList.get(i);
        Target tgt = tgtList.createTarget();
        AnalyticsUtil.outputMsg(execContext, 
                                AnalyticsUtil.getMsg(m_rb, stepRbKey, new Object[]{tgtName}), indent);
        // The i-th targetCredentialName entry is used, or the common cell or compute node
        // credential when that list is empty. For example, a cell with no list given uses
        // cellCredentialName.
        String credInput = AnalyticsUtil.isEmpty(cellCredList) ? defaultCredName : cellCredList.get(i);
        tgt.setName(tgtName);
        tgt.setType(tgtType);
        try {
          tgt.setProperty("timezone", 
                          procMgr.createScalarValue(AnalyticsUtil.getTimezoneOffset(m_tgtTimeZoneMap.get(tgtName))));
        } catch (LockedVariableException e) {
          mLogger.severe("Not able to set timezone info for target " + tgtName, e);
        }

        // The owning machine is the i-th dbmTargetName entry, or the current machine when that
        // list is empty.
        String dbmName = AnalyticsUtil.isEmpty(cellDbmList) ? m_targetName : cellDbmList.get(i);
        // The agent that processAgentTgt registered for that machine supplies the agent URL, as
        // its name, and the verified credential. A machine without an agent entry throws
        // NullPointerException here.
        Target agentTarget = dbmAgentList.get(dbmName).get(0);
        boolean isCredValid = processTgtCred(execContext, agentTarget.getName(),
                                             (EMCredentialReference)agentTarget.getCredentials().get("PREFERRED_CRED"),
                                             tgtName, tgtType, credInput, tgt, indent + 1);
        inputValid = inputValid && isCredValid;
        mLogger.fine("dbm is  " + dbmName + " \n ");

        List<Target> memberList = dbmMemberMap.get(dbmName);
        if (memberList == null) {
          memberList = new ArrayList<Target>();
          dbmMemberMap.put(dbmName, memberList);
        }
        memberList.add(tgt);

        // Added to the procedure list even when its credential failed; failed targets also go to
        // skipList and to the skip list property.
        tgtList.add(tgt);
        if (!isCredValid) {
          skipList.add(tgt);
          procSkipTgtList.add(tgt);
        }
        mLogger.fine("process " + cellList.get(i) + " \n ");
        mLogger.fine("memberList size " + memberList.size());
        mLogger.fine("memberList is " + memberList.toString());

        String completeRbKey = isCredValid ? "COMPLETED" : "CHECK_COMPLETED_W_ERR";
        AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, completeRbKey), indent + 1);
      }
    }
    AnalyticsUtil.outputMsg(execContext, "\n", 1);
    return inputValid;
  }

  /**
   * Prints a check message and runs EM_TARGET_CHECK for the name and type. Only an SQLException
   * from the query is reported, and it is thrown as TARGET_DOES_NOT_EXIST_ERR.
   */
  private void verifyTargetExists(ExecutionContext ctx, String targetName, String targetType) 
    throws ProcedureException
  {
    AnalyticsUtil.outputMsg(ctx, MessageFormat.format(m_rb.getString("VERIFY_TARGET_EXIST"),targetName));

    Statement stmt = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      pstmt = m_repConn.prepareStatement(EM_TARGET_CHECK);
      pstmt.setString(1,targetName);
      pstmt.setString(2,targetType);
      rs = pstmt.executeQuery();
    } catch (SQLException e) {
      Object[] args = {targetName, targetType};
      throw new ProcedureException(MessageFormat.format(m_rb.getString("TARGET_DOES_NOT_EXIST_ERR"),args));        

    } finally {
      // Both close calls run on every path; stmt is always null here.
      JDBCUtil.close (pstmt, rs);
      JDBCUtil.close (stmt, rs);
    }
    AnalyticsUtil.outputMsg(ctx, m_rb.getString("CHECK_COMPLETED"));     
  }
  

  /**
   * Accepts only the exact string "oracle_dbmachine" (case-sensitive) and throws
   * UNSUPPORTED_TARGET_TYPE for anything else.
   */
  private void verifyTargetType(ExecutionContext ctx, String targetName, String targetType) 
    throws ProcedureException
  {
    AnalyticsUtil.outputMsg(ctx, m_rb.getString("VERIFY_TARGET_TYPE"));  
    if (!("oracle_dbmachine".equals(targetType)   ))
    {
      throw new ProcedureException(MessageFormat.format(m_rb.getString("UNSUPPORTED_TARGET_TYPE"), targetName, targetType));
    }
    AnalyticsUtil.outputMsg(ctx, m_rb.getString("CHECK_COMPLETED")); 
  }
  
  /**
   * Tests a cell or compute node credential through the agent's REST calls. The status starts as
   * FAIL, so a null member or agent reference counts as a failed check with no call made. Each
   * failure reason from the call is printed; any exception also yields false, with its localized
   * message printed.
   */
  private boolean verifyTgtCred(ExecutionContext ctx, 
                                String emdURL, EMCredentialReference agentCredRef,
                                String tgtName, String tgtType,
                                EMCredentialReference credRef) {
    boolean inputValid = true;
    // Any type other than oracle_exadata gets the compute node error text.
    String rbKey = tgtType.equals("oracle_exadata")? 
      "VERIFY_CELL_CRED_ERROR" :
    "VERIFY_CN_CRED_ERROR";
    TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL;
    int indent = 2;
    List<String> failureReason = new ArrayList<String>();
    try {
  
      if (credRef != null && agentCredRef != null) {
        if (tgtType.equals("oracle_exadata")) {
          status = DbMachineUtil.testCredOnCellByRestAPI(emdURL, 
                                                                                agentCredRef, 
                                                                                tgtName, 
                                                                                credRef,     
                                                                                failureReason);
        } else {
          status = DbMachineUtil.testCredOnComputeNodeByRestAPI(emdURL, 
                                                                                   agentCredRef, 
                                                                                   tgtName, 
                                                                                   credRef,  
                                                                                   failureReason);
      }
      } 
      if (status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
        AnalyticsUtil.outputMsg(ctx, m_rb.getString(rbKey), indent);
          for (int i = 0 ; i < failureReason.size(); i++) {
            AnalyticsUtil.outputMsg(ctx, failureReason.get(i), indent);
          }
          inputValid = false;
      }
          
    } catch (Exception e) {     
      AnalyticsUtil.outputMsg(ctx, m_rb.getString(rbKey), indent);      
      AnalyticsUtil.outputMsg(ctx, e.getLocalizedMessage(), indent);      
      inputValid = false;
    }
    return inputValid;
 }

  /**
   * Tests the agent credential on the agent's own host, where emdURL is the agent target name
   * passed by processAgentTgt. A null reference keeps the FAIL status. Any status other than
   * SUCCESS, or any exception, prints VERIFY_AGENT_CRED_ERROR and returns false.
   */
  private boolean verifyAgentCred(ExecutionContext ctx, String emdURL, 
                                  EMCredentialReference credRef) {
    boolean inputValid = true;

    TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL;
    int indent = 1;

    try {
      
      if (credRef != null) {
        status = TestDiscoveryTargetCreds.testCredsOnLocalHostAsync(emdURL,  credRef);
      }
      if (status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
        AnalyticsUtil.outputMsg(ctx, m_rb.getString("VERIFY_AGENT_CRED_ERROR"),
                                indent);

        inputValid = false;
      } 
      
    } catch (Exception e) {
      AnalyticsUtil.outputMsg(ctx, m_rb.getString("VERIFY_AGENT_CRED_ERROR"),
                              indent);

      AnalyticsUtil.outputMsg(ctx, e.getLocalizedMessage(), indent);
      inputValid = false;

    }
    return inputValid;
  }

  /**
   * Reads the target's version from the repository and throws VERIFY_TARGET_VERSION_ERR when it is
   * below 18.2.0.0.0 or cannot be read. Before throwing, it prints which of the two cases applied.
   */
  private void verifyTargetVersion(ExecutionContext ctx, String targetName, String targetType) 
    throws ProcedureException
  {
    AnalyticsUtil.outputMsg(ctx, MessageFormat.format(m_rb.getString("VERIFY_TARGET_VERSION"),targetName));
    boolean pass = true;
    try
    {
      String ver = DbMachineUtil.getTargetVersionFromRepos(m_repConn,targetName, targetType);
      // For example, "19.1.0.0.0" compares at least equal and passes, while "12.1.2.3.0" compares
      // lower and fails.
      boolean isNewCell = VersionUtil.compareVersions(ver,"18.2.0.0.0",4) >= 0;
      if (!isNewCell)
      {
        pass = false;
        AnalyticsUtil.outputMsg(ctx, MessageFormat.format(m_rb.getString("OLD_CELL_VERSION_ERR"),targetName,ver));
      }
    }
    catch (SQLException e)
    {
      AnalyticsUtil.outputMsg(ctx, MessageFormat.format(m_rb.getString("UNABLE_TO_DERTERMINE_CELL_VERSION"),targetName));
      pass = false;
    }
    if (!pass)
    {
      throw new ProcedureException(m_rb.getString("VERIFY_TARGET_VERSION_ERR"));
    }
    AnalyticsUtil.outputMsg(ctx, m_rb.getString("CHECK_COMPLETED"));    
  }

  /**
   * Returns one line per row of the topology query: the dbm itself, its cell and host members, and
   * the ASM targets that use those cells' IPs. Each line is the EM id followed by guid, parent
   * guid, name, type and timezone region, comma-separated, with nulls written as empty. For
   * example, a dbm row reads "0,<guid>,,dbm1,oracle_dbmachine,<region>". As a side effect it fills
   * the member lists and the timezone map, and stores a TIME_ZONE property for every row's target.
   * An SQLException is rethrown unchecked, so no partial result is returned.
   */
  public String populateTargetInfo(String targetName, String targetType, Connection conn) {
    String tgtStr = "";
    PreparedStatement stmt = null;
    ResultSet rs = null;

    mLogger.fine("populateTargetInfo for " + targetName + "(" + targetType + ")");
    try {
        // dbm_tgt is the machine's own row with a null parent. dbm_members are its flattened
        // oracle_exadata and host members. cell_ips gives each member cell's first IP. asm_members
        // are the ASM targets with a disk on one of those IPs, with UNIQUE folding duplicates and
        // the machine's GUID as parent. The three parts are joined with UNION ALL.
        String sql =
            "WITH " +
            " dbm_tgt AS " +
            "   (SELECT TARGET_GUID AS target_guid, " +
            "     NULL              AS parent_guid, " +
            "     TARGET_NAME, " +
            "     TARGET_TYPE, " +
            "     TIMEZONE_REGION " +
            "   FROM mgmt_targets " +
            "   WHERE target_name=? " +
            "    AND target_type=? " +
            "   ), " +
            "   dbm_members AS " +
            "   (SELECT member_target_guid AS target_guid, " +
            "     aggregate_target_guid    AS parent_guid , " +
            "     member_target_name       AS target_name, " +
            "     member_target_type       AS target_type, " +
            "     t.TIMEZONE_REGION " +
            "   FROM MGMT$TARGET_FLAT_MEMBERS m, " +
            "     mgmt_targets t , " +
            "     dbm_tgt dt " +
            "   WHERE aggregate_target_guid= dt.target_guid " +
            "   AND member_target_type    IN ('oracle_exadata','host') " +
            "   AND m.member_target_guid   = t.target_guid " +
            "   ), " +
            "   cell_ips AS " +
            "   (SELECT target_name AS cell_name, " +
            "     ip_address_1      AS cell_ip " +
            "   FROM dbm_members dm, " +
            "     CM$EM_EXADATA_CELL cc " +
            "   WHERE dm.TARGET_NAME = cc.cm_target_name " +
            "   AND dm.target_type   = cc.cm_target_type " +
            "   ), " +
            "   asm_members AS " +
            "   (SELECT UNIQUE asm.cm_target_guid AS target_guid, " +
            "     dt.target_guid                  AS parent_guid, " +
            "     asm.cm_target_name              AS target_name, " +
            "     asm.cm_target_type              AS target_type, " +
            "     t.TIMEZONE_REGION " +
            "   FROM GP_DB_ASM_DISK_ECM asm, " +
            "     cell_ips cells, " +
            "     dbm_tgt dt, " +
            "     mgmt_targets t " +
            "   WHERE asm.cell_ip      = cells.cell_ip " +
            "   AND asm.cm_target_guid = t.target_guid " +
            "   ) " +
            " SELECT dt.* FROM dbm_tgt dt " +
            " UNION ALL " +
            " SELECT dm.* FROM dbm_members dm " +
            " UNION ALL " +
            " SELECT am.* FROM asm_members am";

        mLogger.fine("SQL is  " + sql);
        // A null connection falls back to the execution context's connection.
        if (conn == null)
        conn = EMExecutionContext.getExecutionContext().getConnection();

        stmt = conn.prepareStatement(sql);
        stmt.setString(1, targetName);
        stmt.setString(2,targetType);
        rs = stmt.executeQuery();

        String currentTgtName = "";
        String currentTgtType = "";
        String currentTimeZone = "";
        
        while (rs.next()) {
            String currentValue;
            String cStr = m_emID;

            // Columns 1 to 5 follow the select list: guid, parent guid, name, type and timezone
            // region.
            for (int i = 1; i <= 5; ++i) {
                currentValue = rs.getString(i);
                
                switch(i) {
                // Captured before the null check below, so a null region is stored as null in the
                // timezone map.
                case 3:   currentTgtName = currentValue;
                          break;
                case 4:   currentTgtType = currentValue;
                          break;
                case 5:   currentTimeZone = currentValue;
                          break;
                }
                // wasNull refers to the last getString call, column i, so only that column is
                // blanked.
                if (rs.wasNull())
                    currentValue  = "";

                mLogger.fine(rs.getString(i));

                // A cell row with guid C under machine guid G becomes
                // "0,C,G,cell1,oracle_exadata,R".
                cStr += ("," + currentValue);
            }
            
            // The machine's own row matches no case; it only reaches the timezone map and source
            // properties.
            switch (currentTgtType) {
                case "oracle_exadata":
                    m_cellMembers.add(currentTgtName);
                    break;
                case "host":
                    m_cnMembers.add(currentTgtName);
                    break;
                case "osm_cluster" :
                    m_asmMembers.add(currentTgtName);
                    break;
            }
            
            m_tgtTimeZoneMap.put(currentTgtName, currentTimeZone);
            // Every row's target gets a TIME_ZONE source property holding the offset derived from
            // its region.
            AnalyticsUtil.updateSingleSrcProp(currentTgtName, currentTgtType, 
                                             "TIME_ZONE",  AnalyticsUtil.getTimezoneOffset(currentTimeZone));

            cStr += "\n";
            tgtStr += cStr;

            mLogger.fine("adding " + cStr);
        }
    } catch (SQLException sqle) {
       mLogger.severe("Exception while populating ASM metrics for  " + targetName + ": " + sqle.getMessage(), sqle);
       // Rethrown unchecked, so callers get no partial text. execute's Throwable handler turns it
       // into a ProcedureException.
       throw new IllegalStateException(sqle.getMessage(), sqle);
    } finally {
      JDBCUtil.close(stmt, rs);
    }

    mLogger.fine("final target list is  " + tgtStr);
    return tgtStr;
  }



  
  /**
   * Joins the target names with newlines and no trailing newline, so [cell1, cell2] gives
   * "cell1\ncell2". A null or empty list gives "".
   */
  private String getFormattedTgtList(List<Target> skipList) {
    String tgtStr = "";
    if (skipList != null) {
      for (Target t: skipList) {
        if (!AnalyticsUtil.isNullOrEmpty(tgtStr) ) {
          tgtStr += "\n";
        }
        tgtStr += t.getName();
      }
    }
    return tgtStr;
  }
 
}
