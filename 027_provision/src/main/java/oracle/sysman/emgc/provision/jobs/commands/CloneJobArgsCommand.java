/*
 * Prepares and submits a clone job for a provisioning assignment, then adds the new job's
 * execution id to the running job's parameters. executeProvisioningCommand checks for the
 * assignment, component and reference ids. readAssignmentData then resolves the assignment's
 * hardware targets to host names and reads the clone settings stored in its secure configuration
 * properties under the reference id. The reference component's subtype chooses a clone type and
 * fills a parameter table, plus a dest_properties text of one line per destination. A
 * CommandProcessor for that clone type validates the parameters and yields the targets and job
 * type, and the job is then submitted through JobManager.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.Writer;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionException;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.eml.ecm.cloneHome.CommandProcessor;
import oracle.sysman.eml.ecm.cloneHome.CommandProcessorFactory;

import org.apache.log4j.Category;

public class CloneJobArgsCommand extends AbstractProvisioningCommand
    implements LongRunningCommand {

  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory
      .getInstance();

  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory
      .getInstance();

  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory
      .getInstance();

  private static final Category s_log = Category
      .getInstance("prov.jobs.CloneJobArgsCommand");

  /**
   * These keys are compared case-insensitively with the reference component's subtype key to pick
   * the branch that fills the clone parameters. A key that matches none of the three leaves
   * cloneType empty and dest_properties blank.
   */
  String SUBTYPE_COMPONENT_ORACLE_DB_KEY = "SUB_OracleDB";

  String SUBTYPE_COMPONENT_ORACLE_AS_KEY = "SUB_OracleAS";

  String SUBTYPE_COMPONENT_ORACLE_CRS_KEY = "SUB_OracleCRS";

  // Command parameter names and values
  public static String CLONE_TARGETS = "clone_targets";

  /**
   * assignment_urn, comp_urn and ref_id must all be present in the command parameters. executionid
   * is the key under which the submitted job's execution id is added back to the running job.
   */
  public static String ASGMNT_URN = "assignment_urn";

  public static String COMP_URN = "comp_urn";

  public static String REF_ID = "ref_id";

  public static String CLONE_TYPE_FLAG = "cloneType";

  public static String EXECID_PARAM = "executionid";

  /**
   * Put into the clone parameters as isRac when the reference image is marked as RAC.
   */
  public static String RAC_TRUE_VALUE = "true";

  public static String JOBTYPE_RAC_VALUE = "RAC";

  /**
   * Turns the assignment into a submitted clone job in four stages: it looks up the assignment,
   * collects the host names of its hardware targets, builds the clone parameters from its secure
   * properties, and then validates and submits through a CommandProcessor. Lookup and parameter
   * failures throw ProvisionException. Only a nonzero validation code returns early, as {4,
   * errCode}.
   */
  private int[] readAssignmentData(ProvisionContext context,
      CommandManager manager, HashMap cmdParams) throws ProvisionException {
    ProvisioningAssignment assignment = null;
    Component imgComponent = null;
    Component refComp = null;
    String refId = (String) cmdParams.get(REF_ID);
    String urnStr = (String) cmdParams.get(COMP_URN);

    try {
      debug("readAssignmentData:executeProvisioningCommand:"
          + "----Getting Assignment reference");
      // A malformed assignment URN or a failed lookup is wrapped as ERR_ASSIGNEMNT_REFERENCE
      // before anything else is read.
      URN asgnmtUrn = URN.fromString((String) cmdParams.get(ASGMNT_URN));
      AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
      assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
    } catch (Exception e) {
      throw new ProvisionException(
          JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }
    // get remote hosts
    Vector hwServers = new Vector();
    try {
      HardwareManager hwManager = HW_FACTORY.getHardwareManager();

      // Each hardware target URN is resolved to its server's host name, and the names are kept in
      // target order for the DB and AS destination lines. A null array is written to the output as
      // an error and fails with ERR_JOB_PARAMS_INVALID, which the two catch clauses below do not
      // intercept.
      URN[] hwUrns = assignment.getProvisioningHWTargets();
      if (null == hwUrns) {
        s_log.error("readAssignmentData:Error retrieving assignment hardware targets");
        CommandHelper.writeOutput(manager, 
            JobsRsrc.ERR_RETRIASSIGNHWTGT.localize());
        throw new ProvisionException(
            JobsRsrc.ERR_JOB_PARAMS_INVALID);
      }

      for (int i = 0; i < hwUrns.length; i++) {
        HardwareServer hwServer = hwManager.getHardwareServer(hwUrns[i]);

        String hostName = hwServer.getHostname();
        hwServers.add(hostName);
      }
    } catch (HardwareException e) {
      throw new ProvisionException(e);
    } catch (AssignmentException e) {
      throw new ProvisionException(e);
    }

    // / end of get remote hosts
    String cloneType = "";
    String jobType = "";
    // Hashtable rejects null values, so the optional settings are put only when present. A
    // required setting that is absent throws NullPointerException, which the catch at the end of
    // this block reports as ERR_ASSIGNEMNT_REFERENCE.
    Hashtable parameters = new Hashtable();
    try {
      URN imageUrn = assignment.getImageUrn();
      ComponentManager compManager = COMP_FACTORY.getComponentManager();
      imgComponent = compManager.getComponent(imageUrn);

      URN cloneCompURN = URN.fromString(urnStr);
      refComp = compManager.getComponent(cloneCompURN);

      PropertyGetter properties = null;
      properties = assignment.getSecureConfigurationProperties();

      // Every clone setting is keyed under this prefix; for example, ref_id img1 gives keys such
      // as NAME_Image.img1.NAME_DestWorkDir.
      String keyPrefix = "NAME_Image." + refId + ".";
      String propNamesArray[] = properties.getMapElementNames(keyPrefix);
      String excludeFiles = null;
      String preScripts = null;
      String preScriptsRoot = null;
      String postScripts = null;
      String postScriptsRoot = null;
      String rootScripts = null;
      String oidUser = null;
      String oidPwd = null;
      String dcmPwd = null;
      // Each optional setting is read only when getMapElementNames lists it under the prefix, so
      // an unlisted setting stays null and is left out of the parameters.
      for (int j = 0; j < propNamesArray.length; j++) {
        String col = propNamesArray[j];
        if (col.equals("NAME_Excludes"))
          excludeFiles = properties.getAsString(keyPrefix + "NAME_Excludes");
        if (col.equals("NAME_Prescripts"))
          preScripts = properties.getAsString(keyPrefix
              + "NAME_Prescripts");
        if (col.equals("NAME_PrescriptAsRoot"))
          preScriptsRoot = properties.getAsString(keyPrefix
              + "NAME_PrescriptAsRoot");
        if (col.equals("NAME_Postscripts"))
          postScripts = properties.getAsString(keyPrefix
              + "NAME_Postscripts");
        if (col.equals("NAME_PostscriptAsRoot"))
          postScriptsRoot = properties.getAsString(keyPrefix
              + "NAME_PostscriptAsRoot");
        if (col.equals("NAME_Rootscripts"))
          rootScripts = properties.getAsString(keyPrefix
              + "NAME_Rootscripts");
        if (col.equals("NAME_OIDUser"))
          oidUser = properties
              .getAsString(keyPrefix + "NAME_OIDUser");
        if (col.equals("NAME_OIDPassword"))
          oidPwd = properties.getAsString(keyPrefix
              + "NAME_OIDPassword");
        if (col.equals("NAME_DCMPassword"))
          dcmPwd = properties.getAsString(keyPrefix
              + "NAME_DCMPassword");
      }
      String homeName = properties.getAsString(keyPrefix
          + "NAME_DestHomeName");
      String homeLoc = properties.getAsString(keyPrefix
          + "NAME_DestHomeLocation");
      String workDir = properties.getAsString(keyPrefix + "NAME_DestWorkDir");
      // Boolean.valueOf is true only for the text true in any case, so a missing or different
      // value means no extend.
      String isExtend = properties.getAsString(keyPrefix + "NAME_IsExtend");
      if (isExtend == null)
        isExtend = "false";

      String compkey = refComp.getSubtype().getKey().toString();

      String destProps = "";
      // The three subtype checks are separate ifs, but because the keys differ at most one of them
      // matches.
      if (SUBTYPE_COMPONENT_ORACLE_DB_KEY.equalsIgnoreCase(compkey)) {
        String isRac = properties.getAsString(keyPrefix + "isRac");
        // A RAC clone uses CLONE_EXTEND_RAC when extending an existing cluster, which also needs
        // the current cluster nodes and source host; otherwise it uses CLONE_DATABASE.
        if (Boolean.valueOf(isRac)) {
          jobType = JOBTYPE_RAC_VALUE;
          parameters.put("home_name", homeName);
          parameters.put("home_location", homeLoc);
          parameters.put("isRac", RAC_TRUE_VALUE);
          if (Boolean.valueOf(isExtend)) {
            cloneType = "CLONE_EXTEND_RAC";
            String clusterNodes = properties
                .getAsString(keyPrefix + "NAME_CurrentClusterNodes");
            String srcClusterHost = properties
                .getAsString(keyPrefix
                    + "NAME_CurrentClusterHostname");
            parameters.put("clusternodes", clusterNodes);
            parameters.put("srchost", srcClusterHost);
          } else {
            cloneType = "CLONE_DATABASE";
          }
          // /rac parm
          for (int i = 0; i < hwServers.size(); i++) {
            String server = (String) hwServers.get(i);

            // server may be given with or without domain; the node name is
            // the host part without domain.
            int index = server.indexOf(".");
            String node;
            if (index != -1)
              node = server.substring(0, index);
            else
              node = server;
            // Each RAC destination line is host;node;workDir. For example, host srv1.dom with work
            // dir /w gives srv1.dom;srv1;/w followed by the platform line separator.
            destProps = destProps + server + ";" + node + ";" + workDir
                + System.getProperty("line.separator");
          }

        } else {
          jobType = "DB";
          for (int i = 0; i < hwServers.size(); i++) {
            // Single-instance lines carry host;homeLocation;homeName;workDir, one per hardware
            // target.
            destProps = destProps + ((String) hwServers.get(i)) + ";"
                + homeLoc + ";" + homeName + ";" + workDir
                + System.getProperty("line.separator");
          }
          cloneType = "CLONE_DATABASE";
        }
      }
      // This branch always puts the instance name and both admin passwords, so a missing one fails
      // the read, while the OID and DCM values go in only when listed. Destination lines use the
      // same host;location;name;workDir form as a single-instance database.
      if (SUBTYPE_COMPONENT_ORACLE_AS_KEY.equalsIgnoreCase(compkey)) {
        jobType = "AS";
        String iasInstance = properties
            .getAsString(keyPrefix + "instanceName");
        String oldPwd = properties.getAsString(keyPrefix
            + "NAME_OldIASAdminPassword");
        String newPwd = properties.getAsString(keyPrefix
            + "NAME_NewIASAdminPassword");
        if (oidUser != null)
          parameters.put("oiduser", oidUser);
        if (oidPwd != null)
          parameters.put("oidpassword", oidPwd);
        if (dcmPwd != null)
          parameters.put("dcmpassword", dcmPwd);
        parameters.put("iasInstance", iasInstance);
        parameters.put("oldIASAdminPassword", oldPwd);
        parameters.put("newIASAdminPassword", newPwd);
        if (Boolean.valueOf(isExtend)) {
          String clusterName = properties
              .getAsString(keyPrefix + "NAME_ClusterName");
          cloneType = "CLONE_EXTEND_IAS";
          parameters.put("clustername", clusterName);
        } else {
          cloneType = "CLONE_IAS";
        }

        for (int i = 0; i < hwServers.size(); i++) {
          destProps = destProps + ((String) hwServers.get(i)) + ";"
              + homeLoc + ";" + homeName + ";" + workDir
              + System.getProperty("line.separator");
        }

      }
      // The cluster branch needs the cluster name, home name and home location. Extending adds the
      // current nodes and source host under CLONE_EXTEND_CRS; otherwise the OCR and voting disk
      // locations go in under CLONE_CRS.
      if (SUBTYPE_COMPONENT_ORACLE_CRS_KEY.equalsIgnoreCase(compkey)) {
        jobType = "CRS";
        String clusterName = properties
            .getAsString(keyPrefix + "NAME_ClusterName");
        parameters.put("clustername", clusterName);
        parameters.put("home_name", homeName);
        parameters.put("home_location", homeLoc);
        if (Boolean.valueOf(isExtend)) {
          cloneType = "CLONE_EXTEND_CRS";
          String clusterNodes = properties
              .getAsString(keyPrefix + "NAME_CurrentClusterNodes");
          String srcClusterHost = properties
              .getAsString(keyPrefix + "NAME_CurrentClusterHostname");
          parameters.put("clusternodes", clusterNodes);
          parameters.put("srchost", srcClusterHost);
          parameters.put("home_name", homeName);
          parameters.put("home_location", homeLoc);
        } else {
          String ocrLoc = properties
              .getAsString(keyPrefix + "NAME_OcrLocation");
          String vdiskLoc = properties
              .getAsString(keyPrefix + "NAME_VotingDiskLocation");
          parameters.put("ocrLoc", ocrLoc);
          parameters.put("vdiskLoc", vdiskLoc);
          cloneType = "CLONE_CRS";
        }
        // Unlike the other branches, the destination lines here are copied verbatim from
        // NAME_NodePropertyList, one per element. The value must be an ArrayList of strings, and a
        // missing list ends the read with NullPointerException.
        ArrayList crsProperties = (ArrayList) properties.get(keyPrefix
            + "NAME_NodePropertyList");
        for (int i = 0; i < crsProperties.size(); i++) {
          String nodeData = (String) crsProperties.get(i);
          destProps = destProps + nodeData
              + System.getProperty("line.separator");
        }
      }
      String compPath = compManager.getComponentPath(cloneCompURN);
      String rev = refComp.getVersion();

      // Names the software library component to clone by its path and the reference component's
      // version, for example path:/a/b;version:2.0.
      String cloneComponent = "path:" + compPath + ";version:" + rev;
      // Built from the running job's id; the same text is rebuilt as the name of the submitted
      // job.
      String jobName = "clone" + manager.getJobId();

      parameters.put("isSwLib", "true");
      parameters.put("tryftp_copy", "true");

      parameters.put("jobname", jobName);

      // process the parameters
      if (excludeFiles != null)
        parameters.put("list_exclude_files", excludeFiles);

      if (preScripts != null)
        parameters.put("prescripts", preScripts);
      if (preScriptsRoot != null)
        parameters.put("run_prescripts_as_root", preScriptsRoot);

      if (postScripts != null)
        parameters.put("postscripts", postScripts);
      if (postScriptsRoot != null)
        parameters.put("run_postscripts_as_root", postScriptsRoot);
      if (rootScripts != null)
        parameters.put("rootscripts", rootScripts);

      parameters.put("swlib_component", cloneComponent);

      parameters.put("dest_properties", destProps);

    } catch (Exception e) {
      s_log.error("readAssignmentData: Exception when reading clone parameters");
      CommandHelper.writeOutput(manager, e.getMessage());
      throw new ProvisionException(
          JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }
    Locale locale = Locale.getDefault();
    oracle.sysman.emSDK.job.dtd.Parameter[] jobParams = null;
    oracle.sysman.emSDK.job.dtd.Target[] hwTargets = null;
    Connection conn = null;
    String execID = null;
    try {
      conn = context.getRepositoryConnection();

      // cloneType picks the processor, which receives the collected parameters and the process's
      // default locale. buildValidatedJobParams runs first, and the targets, job parameters and
      // job type are read from the processor after it.
      CommandProcessor processor = CommandProcessorFactory
          .getCommandProcessor(cloneType, parameters, locale);

      processor.setParams(conn,
          (oracle.sysman.emSDK.swlib.context.ProvisionContext) context);
      int errCode = 0;

      errCode = processor.buildValidatedJobParams();
      hwTargets = processor.getJobTargets();
      jobParams = processor.getJobParams();

      String job_typeName = processor.getJobType();
      // A nonzero code does not throw. The processor's message goes to the job's error writer when
      // it is non-empty and always to the output, and {4, errCode} is returned to the caller as
      // is.
      if (errCode != 0) {
        // write detail message on error
        Writer err = null;
        String detailMessage = processor.getError();
        if (null != detailMessage && detailMessage.length() > 0) {
          err = manager.getErrorWriter(conn);
          err.write(detailMessage);

        }
        s_log.error("readAssignmentData: failed to build job parameters:"
            + detailMessage);
        CommandHelper.writeOutput(manager, detailMessage);
        return new int[] {
            4, errCode };
      }
      String jobNm = "clone" + manager.getJobId();
      String jobdesc = "Post provision clone operation";
      String job[] = new String[2];

      // submit the job
      job = JobManager.instance().submitJob(conn, jobNm, job_typeName,
          jobdesc, hwTargets, jobParams);
      // submitJob returns a string array, and its second element is taken as the execution id of
      // the new job.
      execID = job[1];
    } catch (ProvisionContextException e) {
      // A connection failure gets its own message. Any other failure here, including one from
      // submitJob or the error writer, is wrapped without a message key.
      throw new ProvisionException(
          JobsRsrc.ERR_GETTING_CONNECTION, e);
    } catch (Exception e) {
      throw new ProvisionException(e);
    }
    try {
      // Adds the execution id to the running job's parameters under executionid; a failure here is
      // reported as ERR_SET_PARAM.
      oracle.sysman.emSDK.job.dtd.Parameter[] params = new oracle.sysman.emSDK.job.dtd.Parameter[1];
      params[0] = new oracle.sysman.emSDK.job.dtd.Parameter(EXECID_PARAM, execID);
      manager.addJobParams(params);
    } catch (Exception e) {
      throw new ProvisionException(
          JobsRsrc.ERR_SET_PARAM, e);
    }
    CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
    return new int[] {
        5, 0 /*
              * Ok, step complete
              */};
  }

  /**
   * Checks the three required parameters, then returns readAssignmentData's array unchanged:
   * either {5, 0} after submission or {4, errCode} after a validation error. Any exception is
   * logged, written to the output with its message, and rethrown as ERR_STAGE_JOB_FAILED naming
   * the command and job id.
   */
  protected int[] executeProvisioningCommand(String cmdName,
      HashMap commandParameters, CommandManager manager,
      ProvisionContext context) throws ProvisionException {

    debug("executeProvisioningCommand:executeProvisioningCommand:----"
        + " executeProvisioningCommand()");
    if (!isParamValid(manager, commandParameters)) {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVALIDFORCLONEDATA.localize());
      throw new ProvisionException(
          JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[] { cmdName,
              manager.getJobId() });
    }
    try {
      return readAssignmentData(context, manager, commandParameters);
    } catch (Exception e) {
      s_log.error("executeProvisioningCommand: Command Failed to exeute,", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize()+e.getMessage());
      throw new ProvisionException(
          JobsRsrc.ERR_STAGE_JOB_FAILED, new Object[] { cmdName,
              manager.getJobId() }, e);
    }
  }

  // ////////////////////////////////////////////////
  // Helper Methods
  // ////////////////////////////////////////////////
  private boolean isParamValid(CommandManager manager, HashMap cmdParams) {

    // Only presence is checked: all three keys must map to non-null values. Whether the URNs parse
    // is found out later, in readAssignmentData.
    boolean paramFlag = true;

    if (cmdParams.get(ASGMNT_URN) == null) {
      paramFlag = false;
    }
    if (cmdParams.get(COMP_URN) == null) {
      paramFlag = false;
    }
    if (cmdParams.get(REF_ID) == null) {
      paramFlag = false;
    }
    return paramFlag;
  }

  /**
   * Trace messages go out at info level, and only when info logging is enabled.
   */
  private void debug(String message) {
    if (s_log.isInfoEnabled())
      s_log.info(message);
  }

}
