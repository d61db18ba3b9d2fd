/*
 * Reads cluster properties from the logged output of an earlier step in the same job submission
 * and copies them into the running procedure's variables. execute gets a repository connection,
 * then parseJobOutput finds the submission's first execution, its step named
 * STEP_NAME_INTROSPECTION and that step's job execution id. It scans the step history output for
 * key=value lines between the start and end markers and stores them in clusterProperties.
 * loadClusterProperties(ExecutionContext) then walks the procedure's variable definitions and sets
 * each known one from that map, using checkFor and getDevices to derive flags and a device list.
 * The map is the only shared state, so parsing must finish before any variable is set.
 */
package oracle.sysman.pp.dn.dp;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.Step;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.VariableDef;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * Runs as a procedure function. Properties live in an instance field that nothing here clears, so
 * one object keeps whatever earlier execute calls put into it.
 */
public class DeleteNodeLoadClusterData implements Function 
{
  /**
   * The single parameter is the job execution id taken from the step's first state. Each returned
   * row's first column is read as a CLOB of step output, and every row is scanned in turn.
   */
  private static final String JOB_OP_QUERY_SQL = "SELECT OUTPUT from mgmt$job_step_history where EXECUTION_ID = ?";

  /**
   * Matched anywhere inside a trimmed output line, not only as the whole line.
   */
  private static final String CLUSTER_INTROSPECTION_PRINT_START = "****** Cluster Introspection, Starting to print the cluster properties ****";

  /**
   * The line holding this marker is never parsed, because the flag is cleared before the parse
   * check.
   */
  private static final String CLUSTER_INTROSPECTION_PRINT_END = "**** Cluster Introspection, Cluster properties print end ****";
  
  /**
   * Every MAP_KEY value is a property name exactly as written left of '=' in the output, after
   * trimming, and lookups are case-sensitive.
   */
  private static final String MAP_KEY_OCRM_PART_NAME = "OCRM_PART_NAME";
  private static final String MAP_KEY_VDSK_PART_NAME = "VDSK_PART_NAME";

  private static final String MAP_KEY_OCR_PART_NAME = "OCR_PART_NAME";
  private static final String MAP_KEY_VDSK1_PART_NAME = "VDSK1_PART_NAME";
  private static final String MAP_KEY_VDSK2_PART_NAME = "VDSK2_PART_NAME";
    
  private static final String MAP_KEY_OCRM_MOUNT_LOC = "OCRM_MOUNT_LOC";

  private static final String MAP_KEY_VDSK_MOUNT_LOC = "VDSK_MOUNT_LOC";

  private static final String MAP_KEY_OCR_MOUNT_LOC = "OCR_MOUNT_LOC";
  private static final String MAP_KEY_VDSK1_MOUNT_LOC = "VDSK1_MOUNT_LOC";
  private static final String MAP_KEY_VDSK2_MOUNT_LOC = "VDSK2_MOUNT_LOC";

  /**
   * Values under the _FS keys are compared to a format name by checkFor and copied into device
   * entries by getDevices.
   */
  private static final String MAP_KEY_VDSK_MOUNT_TYPE = "VDSK_FS";
  
  private static final String MAP_KEY_OCRM_MOUNT_TYPE = "OCRM_FS";
  private static final String MAP_KEY_VDSK2_MOUNT_TYPE = "VDSK2_FS";
  private static final String MAP_KEY_VDSK1_MOUNT_TYPE = "VDSK1_FS";
  private static final String MAP_KEY_OCR_MOUNT_TYPE = "OCR_FS";
  
  /**
   * The _LOC values are full locations: they fill the partition variables directly, and getDevices
   * derives a mount location from them when none was given.
   */
  private static final String MAP_KEY_VDSK1_LOC = "VDSK1_LOC";
  private static final String MAP_KEY_OCR_LOC = "OCR_LOC";
  private static final String MAP_KEY_VDSK_LOC = "VDSK_LOC";
  private static final String MAP_KEY_VDSK2_LOC = "VDSK2_LOC";
  private static final String MAP_KEY_OCRM_LOC = "OCRM_LOC";
  private static final String MAP_KEY_OCR_LOCATION_COUNT = "OCR_LOCATION_COUNT";
  private static final String MAP_KEY_VDSK_LOCATION_COUNT = "VDSK_LOCATION_COUNT";

  /**
   * Names of the procedure variables that loadClusterProperties(ExecutionContext) fills; a
   * variable matching none of them is left untouched.
   */
  private static final String DP_VAR_NAME_OCR_PARTITION_VALUE = "OCR_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_PARTITION_VALUE = "VDSK_PARTITION_VALUE";
  private static final String DP_VAR_NAME_OCR_MIRROR_PARTITION_VALUE = "OCR_MIRROR_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_MIRROR_1_PARTITION_VALUE = "VDSK_MIRROR_1_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_MIRROR_2_PARTITION_VALUE = "VDSK_MIRROR_2_PARTITION_VALUE";
  private static final String DP_VAR_NAME_IS_OCFS_CHECKS_REQUIRED = "IS_OCFS_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_IS_OCFS_2_CHECKS_REQUIRED = "IS_OCFS_2_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_IS_ASM_CHECKS_REQUIRED = "IS_ASM_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_DEVICES = "DEVICES";

  /**
   * Read with new Boolean(String), so only "true" (ignoring case) counts as Windows, and a missing
   * key reads as false.
   */
  private static final String MAP_KEY_IS_WINDOWS = "IS_WINDOWS";
  private static final String DP_VAR_NAME_IS_NOT_WINDOWS = "IS_NOT_WINDOWS";
  
  //Device entries are separated by commas, their fields by '%'.
  //Usage codes for a device: 1-ocr,2-vote,3-Both,4-Mirrored OCR,5-Mirrored Vote
  private static final int SPACE_REQUIRED_FOR_OCR = 100;

  /**
   * getDevices adds these per role sharing one partition: an OCR partition that also holds the OCR
   * mirror and one VDSK role gets 100 + 100 + 20 = 220.
   */
  private static final int SPACE_REQUIRED_FOR_VD = 20;
  
  private static final int SPACE_REQUIRED_FOR_ORADATA = 1200;
  
  private static final String PERCENTAGE_SEPARATOR = "%";
  private static final String COMMA_SEPARATOR = ",";

  /**
   * Maps trimmed property names to trimmed values from the job output. A raw Map, so every read
   * casts to String.
   */
  private Map clusterProperties;

  public DeleteNodeLoadClusterData()
  {
    super();
    clusterProperties = new HashMap();
  }
  
  /**
   * Ignores args and returns null; its results reach the procedure only through the runtime
   * variables set at the end.
   */
  public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException 
  {
    System.out.println("DeleteNodeLoadClusterData.execute : Method Entry");
    String procGUID = ctx.getCurrentProcedure().getGUID(); 
    System.out.println("The Procedure GUID : " + procGUID);
    String instanceGUID = null;

    instanceGUID = ctx.getInstanceGUID();
    System.out.println("The Instance GUID : " + instanceGUID);
    Connection conn = null;
    try 
    {
      // Must happen before parseJobOutput, which runs its query on this connection.
      conn = ctx.getRepositoryConnection();
    } 
    catch (PAFException e) 
    {
      e.printStackTrace();
    } 
    try 
    {
      // Fills clusterProperties. A null or empty instance GUID makes this return at once, leaving
      // the map as it was.
      parseJobOutput(conn,instanceGUID);
    } 
    catch (ProcedureException e) 
    {
      e.printStackTrace();
      throw new ProcedureException (e.toString());
    } 
    // Reached only when parsing threw nothing, since a ProcedureException above leaves execute
    // before any variable is set.
    loadClusterProperties(ctx);
    System.out.println("DeleteNodeLoadClusterData.execute : Method Exit");
    return null;
  }

  /**
   * Sets each recognised variable from clusterProperties. Each definition matches at most one
   * branch, so the order of the checks does not matter.
   */
  private void loadClusterProperties(ExecutionContext ctx) 
  {
    Procedure proc = ctx.getCurrentProcedure();
    RuntimeData rtData = ctx.getRuntimeData();
    Iterator allVars = proc.getVariableDefs();
    while(allVars.hasNext())
    {
      VariableDef aVarDef =(VariableDef) allVars.next();
      // The location variables are set only when their key was parsed; otherwise the variable
      // keeps its current value.
      if(aVarDef.getName().equals(DP_VAR_NAME_OCR_PARTITION_VALUE) && (clusterProperties.containsKey(MAP_KEY_OCR_LOC)))
      {
        rtData.setVariable(aVarDef,clusterProperties.get(MAP_KEY_OCR_LOC));
        System.out.println("Setting OCR Loc to "+clusterProperties.get(MAP_KEY_OCR_LOC));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_VDSK_PARTITION_VALUE) && (clusterProperties.containsKey(MAP_KEY_VDSK_LOC)))
      {
        rtData.setVariable(aVarDef,clusterProperties.get(MAP_KEY_VDSK_LOC));
        System.out.println("Setting VSDK Loc to "+clusterProperties.get(MAP_KEY_VDSK_LOC));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_OCR_MIRROR_PARTITION_VALUE) && (clusterProperties.containsKey(MAP_KEY_OCRM_LOC)))
      {
        rtData.setVariable(aVarDef,clusterProperties.get(MAP_KEY_OCRM_LOC));
        System.out.println("Setting OCR Mirror Loc to "+clusterProperties.get(MAP_KEY_OCRM_LOC));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_VDSK_MIRROR_1_PARTITION_VALUE) && (clusterProperties.containsKey(MAP_KEY_VDSK1_LOC)))
      {
        rtData.setVariable(aVarDef,clusterProperties.get(MAP_KEY_VDSK1_LOC));
        System.out.println("Setting VSDK Mirror 1 Loc to "+clusterProperties.get(MAP_KEY_VDSK1_LOC));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_VDSK_MIRROR_2_PARTITION_VALUE) && (clusterProperties.containsKey(MAP_KEY_VDSK2_LOC)))
      {
        rtData.setVariable(aVarDef,clusterProperties.get(MAP_KEY_VDSK2_LOC));
        System.out.println("Setting VSDK Mirror 1 Loc to "+clusterProperties.get(MAP_KEY_VDSK2_LOC));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_IS_NOT_WINDOWS) && (clusterProperties.containsKey(MAP_KEY_IS_WINDOWS)))
      {
        // Any value other than "true" gives IS_NOT_WINDOWS "true"; the variable is stored as the
        // string "true" or "false", not as a Boolean.
        boolean isWindows = new Boolean((String)clusterProperties.get(MAP_KEY_IS_WINDOWS));
        rtData.setVariable(aVarDef,""+!isWindows);
        System.out.println("Setting IS_NOT_WINDOWS to "+new Boolean(!isWindows));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_IS_OCFS_CHECKS_REQUIRED))
      {
        // The three check flags are always set, with "false" when no mount type matches.
        rtData.setVariable(aVarDef,checkFor("ocfs"));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_IS_OCFS_2_CHECKS_REQUIRED))
      {
        rtData.setVariable(aVarDef,checkFor("ocfs2"));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_IS_ASM_CHECKS_REQUIRED))
      {
        rtData.setVariable(aVarDef,checkFor("asm"));
      }
      else if(aVarDef.getName().equals(DP_VAR_NAME_DEVICES))
      {
        // getDevices runs once for each DEVICES definition found, reading the map as it stands
        // after parsing.
        rtData.setVariable(aVarDef,getDevices());
      }
    }
  }

  /**
   * Builds one entry per distinct partition in the fixed order OCR, OCR mirror, VDSK, VDSK1,
   * VDSK2. When a later role sits on a partition already written, its done flag is set, so the
   * space and usage are folded into the earlier entry instead of adding a new one.
   */
  private Object getDevices() 
  {
    String devices = "";
    String partitionName = null;
    String mountLocation = null;
    String driveLetter =null;
    String usage = null;
    String mountType = null;
    int space = 0;
    boolean isOCRMDone = false;
    boolean isVDSKDone = false;
    boolean isVDSK1Done = false;
    boolean isVDSK2Done = false;

    boolean isWindows = (new Boolean((String)clusterProperties.get(MAP_KEY_IS_WINDOWS))).booleanValue();
    
    // The OCR entry, when present, always comes first; later branches only look for roles on that
    // partition.
    partitionName = (String)clusterProperties.get(MAP_KEY_OCR_PART_NAME);
    
    if(partitionName != null)
    {
      mountLocation = (String)clusterProperties.get(MAP_KEY_OCR_MOUNT_LOC);
      mountType = (String)clusterProperties.get(MAP_KEY_OCR_MOUNT_TYPE);
      if(mountLocation == null)
      {
        //Preprocessed location is obtained
        String ocrLocation = (String)clusterProperties.get(MAP_KEY_OCR_LOC);
        // Without a mount location, Unix uses the prefix before the second '/': "/u02/ocr/file"
        // gives indexOf("/",1) = 4 and "/u02". Windows uses the partition name as mount location
        // and the text before the first backslash ("D:" from "D:\ocr") as drive letter. A location
        // lacking that separator makes indexOf return -1 and substring throw.
        if(!isWindows)
          mountLocation = ocrLocation.substring(0,ocrLocation.indexOf("/",1));
        else
        {
          mountLocation = (String)clusterProperties.get(MAP_KEY_OCR_PART_NAME);
          driveLetter = ocrLocation.substring(0,ocrLocation.indexOf("\\"));
        }
      }
      // Usage starts at 1 and becomes 3 once any VDSK role shares the partition; a shared OCR
      // mirror adds space but leaves usage alone.
      usage="1";
      space = SPACE_REQUIRED_FOR_OCR;

      // String.equals(null) is false, so an absent key never matches and never adds space.
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_OCRM_PART_NAME)))
      {
        isOCRMDone = true;
        space+=SPACE_REQUIRED_FOR_OCR;
      }
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK_PART_NAME)))
      {
        isVDSKDone = true;
        space+=SPACE_REQUIRED_FOR_VD;
        usage = "3";
      }
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME)))
      {
        isVDSK1Done = true;
        space+=SPACE_REQUIRED_FOR_VD;
        usage = "3";
      }
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME)))
      {
        isVDSK2Done = true;
        space+=SPACE_REQUIRED_FOR_VD;
        usage = "3";
      }
      // Unix entries start with the partition name; Windows entries start with the mount location
      // and end with drive letter and usage. For example, OCR sharing with VDSK on Unix with mount
      // type ocfs2 and mount location /u02 gives "p1%120%ocfs2%/u02%ocfs2,".
      if(!isWindows)
        devices = ""+partitionName+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+mountLocation+PERCENTAGE_SEPARATOR+mountType+COMMA_SEPARATOR;
      else
        devices = ""+mountLocation+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+driveLetter+PERCENTAGE_SEPARATOR+usage+COMMA_SEPARATOR;
      
    }
    // Skipped when the mirror sits on the OCR partition, whose entry already counted it.
    if(!isOCRMDone && clusterProperties.get(MAP_KEY_OCRM_PART_NAME) != null)
    {
      partitionName = (String) clusterProperties.get(MAP_KEY_OCRM_PART_NAME);
      mountLocation = (String) clusterProperties.get(MAP_KEY_OCRM_MOUNT_LOC);
      mountType = (String) clusterProperties.get(MAP_KEY_OCRM_MOUNT_TYPE);
      if(mountLocation == null)
      {
        //Preprocessed location is obtained
        String ocrLocation = (String)clusterProperties.get(MAP_KEY_OCRM_LOC);
        if(!isWindows)
          mountLocation = ocrLocation.substring(0,ocrLocation.indexOf("/",1));
        else
        {
          // This reads the mirror partition name. The voting-disk branches below read their own
          // partition names.
          mountLocation = (String)clusterProperties.get(MAP_KEY_OCRM_PART_NAME);
          driveLetter = ocrLocation.substring(0,ocrLocation.indexOf("\\"));
        }
      }
      // Usage 4 becomes 5 when a VDSK role shares the mirror partition; mirror plus VDSK1 gives
      // space 100 + 20 = 120.
      space = SPACE_REQUIRED_FOR_OCR;
      usage = "4";
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK_PART_NAME)))
      {
        isVDSKDone = true;
        space+=SPACE_REQUIRED_FOR_VD;
        usage = "5";
      }
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME)))
      {
        isVDSK1Done = true;
        space+=SPACE_REQUIRED_FOR_VD;
        usage = "5";
      }
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME)))
      {
        isVDSK2Done = true;
        space+=SPACE_REQUIRED_FOR_VD;
        usage = "5";
      }
      // devices starts empty, so += appends this entry after any earlier one. The same holds in
      // the VDSK1 and VDSK2 branches.
      if(!isWindows)
        devices += partitionName+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+mountLocation+PERCENTAGE_SEPARATOR+mountType+COMMA_SEPARATOR;
      else
        devices += mountLocation+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+driveLetter+PERCENTAGE_SEPARATOR+usage+COMMA_SEPARATOR;
    }
    // Entered only if neither OCR partition nor mirror partition held this role. Space starts at
    // 20 and gains 20 per mirror sharing it: VDSK, VDSK1 and VDSK2 on one partition give 60 and
    // mark both later branches done.
    if(!isVDSKDone && clusterProperties.get(MAP_KEY_VDSK_PART_NAME) != null)
    {
      partitionName = (String) clusterProperties.get(MAP_KEY_VDSK_PART_NAME);
      mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK_MOUNT_LOC);
      mountType = (String) clusterProperties.get(MAP_KEY_VDSK_MOUNT_TYPE);
      if(mountLocation == null)
      {
        String vdskLocation = (String)clusterProperties.get(MAP_KEY_VDSK_LOC);
        if(!isWindows)
          mountLocation = vdskLocation.substring(0,vdskLocation.indexOf("/",1));
        else
        {
          mountLocation = (String)clusterProperties.get(MAP_KEY_VDSK_PART_NAME);
          driveLetter = vdskLocation.substring(0,vdskLocation.indexOf("\\"));
        }
      }
      space = SPACE_REQUIRED_FOR_VD;
      usage = "2";
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME)))
      {
        isVDSK1Done = true;
        space+=SPACE_REQUIRED_FOR_VD;
      }
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME)))
      {
        isVDSK2Done = true;
        space+=SPACE_REQUIRED_FOR_VD;
      }
      if(!isWindows)
        devices += partitionName+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+mountLocation+PERCENTAGE_SEPARATOR+mountType+COMMA_SEPARATOR;
      else
        devices += mountLocation+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+driveLetter+PERCENTAGE_SEPARATOR+usage+COMMA_SEPARATOR;
      
    }
    // Only VDSK2 can still be merged here, giving 40 when it shares this partition.
    if(!isVDSK1Done && clusterProperties.get(MAP_KEY_VDSK1_PART_NAME) != null)
    {
      partitionName = (String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME);
      mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK1_MOUNT_LOC);
      mountType = (String) clusterProperties.get(MAP_KEY_VDSK1_MOUNT_TYPE);
      
      if(mountLocation == null)
      {
        String vdskLocation = (String)clusterProperties.get(MAP_KEY_VDSK1_LOC);
        if(!isWindows)
          mountLocation = vdskLocation.substring(0,vdskLocation.indexOf("/",1));
        else
        {
          mountLocation = (String)clusterProperties.get(MAP_KEY_VDSK1_PART_NAME);
          driveLetter = vdskLocation.substring(0,vdskLocation.indexOf("\\"));
        }
      }
      space = SPACE_REQUIRED_FOR_VD;
      usage = "2";
      if(partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME)))
      {
        isVDSK2Done = true;
        space+=SPACE_REQUIRED_FOR_VD;
      }
      if(!isWindows)
        devices += partitionName+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+mountLocation+PERCENTAGE_SEPARATOR+mountType+COMMA_SEPARATOR;
      else
        devices += mountLocation+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+driveLetter+PERCENTAGE_SEPARATOR+usage+COMMA_SEPARATOR;
    }
    // Last role, so nothing is left to merge and its space is always 20.
    if(!isVDSK2Done && clusterProperties.get(MAP_KEY_VDSK2_PART_NAME) != null)
    {
      partitionName = (String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME);
      mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK2_MOUNT_LOC);
      mountType = (String) clusterProperties.get(MAP_KEY_VDSK2_MOUNT_TYPE);
      if(mountLocation == null)
      {
        String vdskLocation = (String)clusterProperties.get(MAP_KEY_VDSK2_LOC);
        if(!isWindows)
          mountLocation = vdskLocation.substring(0,vdskLocation.indexOf("/",1));
        else
        {
          mountLocation = (String)clusterProperties.get(MAP_KEY_VDSK2_PART_NAME);
          driveLetter = vdskLocation.substring(0,vdskLocation.indexOf("\\"));
        }
      }
      space = SPACE_REQUIRED_FOR_VD;
      usage = "2";
      
      if(!isWindows)
        devices += partitionName+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+mountLocation+PERCENTAGE_SEPARATOR+mountType+COMMA_SEPARATOR;
      else
        devices += mountLocation+PERCENTAGE_SEPARATOR+space+PERCENTAGE_SEPARATOR+mountType+PERCENTAGE_SEPARATOR+driveLetter+PERCENTAGE_SEPARATOR+usage+COMMA_SEPARATOR;
    }
    // Drops the trailing comma that every device entry ends with. If no branch ran, devices is
    // still empty here and this throws a StringIndexOutOfBoundsException.
    return devices.substring(0,devices.length()-1);
  }
  
  /**
   * Returns the string "true" when any of the five mount-type values equals format exactly,
   * checking them in order and stopping at the first match. The match is case-sensitive and whole,
   * so "ocfs" does not match "ocfs2".
   */
  private String checkFor(String format) 
  {
    String checkReqd = "false";
    if(format.equals((String)clusterProperties.get(MAP_KEY_OCR_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    else if(format.equals((String)clusterProperties.get(MAP_KEY_OCRM_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    else if(format.equals((String)clusterProperties.get(MAP_KEY_VDSK_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    else if(format.equals((String)clusterProperties.get(MAP_KEY_VDSK1_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    else if(format.equals((String)clusterProperties.get(MAP_KEY_VDSK2_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    return checkReqd;
  }

  /**
   * Reads the step output line by line across all rows. isPrintOP carries over between rows, so a
   * block opened in one row stays open into the next until an end marker appears.
   */
  private void parseJobOutput(Connection conn,String instanceGUID) throws ProcedureException 
  {
    boolean isPrintOP = false;
    if(instanceGUID == null || instanceGUID.equals(""))
      return;
    BufferedReader jobOutput = null;

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try 
    {
      EMSecurityContext.getSecurityContext();
      // The execution manager comes from the security context's connection, not from conn, which
      // is used only for the step history query.
      ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(EMSecurityContext.getConnection());

      ProcedureExecutionManager prExMgr = pmFactory.getExecutionManager(); 
      List<ProcedureExecutionInfo> execs = prExMgr.getExecutionInfosBySubmissionID(instanceGUID);
      // Only the submission's first execution is used. An empty list makes get(0) throw
      // IndexOutOfBoundsException, which none of the catch blocks below handle.
      String execGuid = execs.get(0).getGUID();
      ProcedureExecution exec = prExMgr.getExecution(execGuid);
      // The step is found by name, and the job execution id is taken from its first recorded
      // state.
      Step clusIntroStep = getClusterIntrospectionStep(exec);
      List<StepState> states = exec.getStepStates(clusIntroStep);
      String executionId = states.get(0).getJobExecID();

      stmt = conn.prepareStatement(JOB_OP_QUERY_SQL);
      stmt.setString(1, executionId);

      rs = stmt.executeQuery();
      String line = null;
      while (rs.next())
      {
        // The cast needs the driver's own result set type to get the CLOB.
        CLOB output = ((OracleResultSet) rs).getCLOB(1);
        // A new reader replaces the previous one for every row, after the previous one is closed.
        // The last reader is closed in finally.
        if (jobOutput != null)
          jobOutput.close();
        jobOutput = new BufferedReader(output.getCharacterStream());
        line = jobOutput.readLine();
        while (line != null)
        {
          System.out.println("Line obtained from Job op is : "+ line );
          // Trimming happens before the marker checks and before parsing, so surrounding spaces
          // never reach keys or markers.
          line = line.trim();
          // Only lines between the start and end markers are cluster properties
          if ( line.toString().indexOf(CLUSTER_INTROSPECTION_PRINT_START ) != -1 )
            isPrintOP = true;
          else if ( line.toString().indexOf(CLUSTER_INTROSPECTION_PRINT_END ) != -1)
            isPrintOP = false;
          
          // The flag is already true on the start marker line, so that line reaches the parser
          // too, which ignores it because it has no '='.
          if (isPrintOP)
            loadClusterProperties(line.toString());
          line = jobOutput.readLine();
        }
      }
    } 
    catch (SQLException e) 
    {
      e.printStackTrace();
      throw new ProcedureException (e.toString());
    } 
    catch (IOException e) 
    {
      e.printStackTrace();
      throw new ProcedureException (e.toString());
    } 
    catch (oracle.sysman.emSDK.core.job.procedure.exception.PAFException e) 
    {
      e.printStackTrace();
      throw new ProcedureException (e.toString());
    } 
    finally 
    {
      // Closes the statement and result set whatever happened, then the last reader. A close
      // failure is dropped so it cannot replace an exception already thrown.
      JDBCUtil.close(stmt, rs);
      try
      {
        if (jobOutput != null)
          jobOutput.close();
      } 
      catch (IOException ignored) 
      {}
    }
  }

  /**
   * Stores one key=value line in clusterProperties. Lines without '=' are ignored, and a key seen
   * again overwrites its earlier value.
   */
  private void loadClusterProperties(String line) 
  {
    String key = null;
    String value = null;
    if (line != null && line.indexOf("=") != -1) 
    {
      System.out.println("The property line is : " + line);
      // Splits at the first '=' only: "OCR_LOC = /a=b" gives key "OCR_LOC" and value "/a=b" after
      // trimming. A line starting with '=' stores an empty key.
      key = line.substring(0, line.indexOf("="));
      value = line.substring(line.indexOf("=")+1, line.length());
      System.out.println("The Key is = : " + key.trim());
      System.out.println("The Value is = : " + value.trim());
    } 
    if(key != null && value != null)
    {
      clusterProperties.put(key.trim(), value.trim());
    }
  }
  
  /**
   * Feeds one padded line to the parser; after trimming, KEY maps to VALUE in the instance's map.
   */
  public static void main(String args[])
  {
    DeleteNodeLoadClusterData obj = new DeleteNodeLoadClusterData();
    obj.loadClusterProperties("     KEY   =    VALUE     ");
  }

  /**
   * Returns the first step named exactly STEP_NAME_INTROSPECTION (case-sensitive), or null when
   * none matches.
   */
  public Step getClusterIntrospectionStep( ProcedureExecution exec )
  {
      Step clustIntroStep = null;

      try
      {
          Iterator stIter = exec.getInfo().getProcedure().getSteps().iterator();

          while (stIter.hasNext())
          {
              Step st = (Step)stIter.next();
              System.out.println("step.getName() = " + st.getName());
              if (st.getName().equals("STEP_NAME_INTROSPECTION"))
              {
                  clustIntroStep = st;
                  break;
              }
          }
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }

      return clustIntroStep;
  }		  
}
