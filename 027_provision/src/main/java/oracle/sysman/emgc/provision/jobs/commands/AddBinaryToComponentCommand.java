package oracle.sysman.emgc.provision.jobs.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

/**
 * Command to add the passed file has the binary data for the component
 */

public class AddBinaryToComponentCommand extends AbstractProvisioningCommand
{
  // members, parameter names
  private static final ComponentManagerFactory COMP_FACTORY =
      ComponentManagerFactory.getInstance();

  /**
   * Job parameter names read by executeProvisioningCommand; binary_path is the path on the target
   * that getFile reads as the component's binary.
   */
  protected static final String BINARY_PATH_PARAM = "binary_path";
  protected static final String COMPONENT_URN_PARAM = "component_urn";
  protected static final String COMPONENT_FILENAME_PARAM = "comp_binary_file";
  protected static final String TARGETNAME_PARAM = "targetName";
  protected static final String TARGETTYPE_PARAM = "targetType";
  protected static final String USERNAME_PARAM = "username";
  protected static final String PASSWORD_PARAM = "password";
  /**
   * Name under which updateJobParameters records the component URN as a job parameter.
   */
  protected static final String UPDATED_COMPONENT_URN_PARAM =
      "updated_component_urn";
  protected static final String PARENT_JOB_ID_PARAM = "parent_job_id";
  protected static final String PARENT_JOB_EXEC_PARAM = "parent_exec_id";

  /**
   * MIME type given to setBinaryData for every binary attached here, whatever the component
   * subtype.
   */
  protected static final String MIMETYPE = "application/x-tar";

  /**
   * Each reference-machine file path is paired with the configuration property key its contents
   * are stored under.
   */
  private static final String NFSFilePath = "/etc/fstab";
  private static final String NFSKEY = "NAME_NFS";

  private static final String SYSCTLFilePath = "/etc/sysctl.conf";
  private static final String SYSCTLKEY = "NAME_SYSCTL";

  private static final String NTPFilePath = "/etc/ntp.conf";
  private static final String NTPKEY = "NAME_NTP";

  private static final String NISFilePath = "/etc/yp.conf";
  private static final String NISKEY = "NAME_NIS";

  private static final String INITTABFilePath = "/etc/inittab";
  private static final String INITTABKEY = "NAME_INITTAB";

  /**
   * These keys take values built from files copied out of /root or from remote command output, not
   * from a single plain file fetch.
   */
  private static final String DISKKEY = "NAME_DISK";

  private static final String AUTHCONFIGKEY = "NAME_AUTHCONFIG";

  private static final String CPU_ARCHKEY = "NAME_CPU_ARCH";

  /**
   * Keys for the agent install user, group and location, filled from the three instance fields
   * below.
   */
  private static final String AGENTUSER = "NAME_AGENT_INSTALL_USER";
  private static final String AGENTGROUP = "NAME_AGENT_INSTALL_GROUP";
  private static final String AGENTLOC = "NAME_AGENT_INSTALL_LOC";

  /**
   * Results of getAgentProperties, read later by addBinaryFileToComp when it sets the agent
   * properties. They are never reset between calls, so if the remote steps fail they keep null or
   * the values left by an earlier run on the same object.
   */
  private String agentUserFile = null;
  private String agentGroupFile = null;
  private String agentLocFile = null;

  private static final Category s_log =
      Category.getInstance("prov.jobs.AddBinaryToComponentCommand");

  /**
   * Adds the given binary file to the component
   * 
   * @param manager
   *          CommandManager for writing to the log
   * @param componentUrnStr
   *          URN of the component
   * @return the exit code
   */
  public int[] addBinaryFileToComp(CommandManager manager,
      String targetFileNameParam, String componentUrnStr,
      String compFileName, String targetNameParam,
      String targetTypeParam, String usernameParam,
      String passwordParam)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("addBinaryFileToComp: inside addBinaryFileToComp");
    }

    // get the component manager
    ComponentManager compManager = null;

    // A failure to get the manager, a malformed URN, or a failed component lookup each ends the
    // command before anything is read from the target. The second element of the result tells them
    // apart: 21 for the manager and 23 for the other two. The exception text is appended to the
    // localized message.
    try
    {
      compManager = COMP_FACTORY.getComponentManager();
    } catch (ComponentException e)
    {
      s_log.error("addBinaryFileToComp:"
          + "Error whie getting Component manager: error is ", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_ADDBINARY_FAILEDGETCOMP
          .localize()
          + e.getMessage());
      return new int[] { 4, 21 };
    }

    URN compURN = null;
    try
    {
      compURN = URN.fromString(componentUrnStr);
    } catch (UrnException e1)
    {
      s_log.error("addBinaryFileToComp:"
          + "Error while forming URN of " + componentUrnStr, e1);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMPURN.localize()
          + e1.getMessage());
      return new int[] { 4, 23 };
    }

    Component comp = null;
    try
    {
      comp = compManager.getComponent(compURN);
    } catch (ComponentException ex)
    {
      s_log.error("addBinaryFileToComp:"
          + "Failed to get Component from URN ", ex);
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COMPFROMURN.localize() + ex.getMessage());
      return new int[] { 4, 23 };
    }

    // Holders for the configuration snapshot; each one stays null unless the OS branch below fills
    // it.
    InputStream inStream = null;
    String disk = null;
    String authconfig = null;
    String cpu_arch = null;
    String inittab = null;
    String nfsFile = null;
    String sysctlFile = null;
    String ntpFile = null;
    String nisFile = null;

    // Subtype keys are compared case-insensitively against comp.getSubtype().getKey(). The three
    // plain OS subtypes and the three default-image subtypes all take the configuration-capture
    // branch.
    String OS_COMP = "SUB_Linux";
    String SUSE_OS_COMP = "SUB_Suse";
    String OEL_OS_COMP = "SUB_OEL";

    String RH_DEFAULT_IMAGE_TYPE = "SUB_DefaultImage";
    String SUSE_DEFAULT_IMAGE_TYPE = "SUB_Suse_DefaultImage";
    String OEL_DEFAULT_IMAGE = "SUB_OEL_DefaultImage";

    // The subtype key is written to the job output before the branch, so the output shows which
    // path was taken.
    CommandHelper.writeOutput(manager, JobsRsrc.INFO_SUBTYPEOS.localize()
        + comp.getSubtype().getKey().toString());

    // Only these OS and default-image subtypes get the reference-machine configuration captured.
    // Any other component only has its binary fetched before the upload.
    if (OS_COMP.equalsIgnoreCase(comp.getSubtype().getKey().toString())
        || OEL_OS_COMP.equalsIgnoreCase(comp.getSubtype().getKey().toString())
        || SUSE_OS_COMP.equalsIgnoreCase(comp.getSubtype().getKey().toString())
        || RH_DEFAULT_IMAGE_TYPE.equalsIgnoreCase(comp.getSubtype().getKey()
            .toString())
        || SUSE_DEFAULT_IMAGE_TYPE.equalsIgnoreCase(comp.getSubtype().getKey()
            .toString())
        || OEL_DEFAULT_IMAGE.equalsIgnoreCase(comp.getSubtype().getKey()
            .toString()))
    {
      // These readers write their own failures to the job output and return null instead of
      // aborting. A null passes unchanged into the matching property below, so a file that cannot
      // be fetched, such as /etc/fstab, does not stop the command.
      nfsFile = getNFSFile(manager, targetNameParam, targetTypeParam,
          usernameParam, passwordParam);
      sysctlFile = getSYSCTLFile(manager, targetNameParam, targetTypeParam,
          usernameParam, passwordParam);
      ntpFile = getNTPFile(manager, targetNameParam, targetTypeParam,
          usernameParam, passwordParam);
      nisFile = getNISFile(manager, targetNameParam, targetTypeParam,
          usernameParam, passwordParam);

      // Fills agentUserFile, agentGroupFile and agentLocFile as a side effect; it must run before
      // the property block that reads them.
      getAgentProperties(manager, targetNameParam, targetTypeParam,
                usernameParam, passwordParam);

      inittab = getInitTabFile(manager, targetNameParam, targetTypeParam,
          usernameParam, passwordParam);

      // Stays empty for SUSE subtypes, so disk then holds only the partitioning text.
      String zeroMbr = "";

      // The helpers below only test for "suse", so any other value selects the anaconda-ks.cfg
      // path.
      String compType = "rhel/oel";

      // The SUSE choice drives the rest of this branch: no zeroMbr is read, autoinst.xml replaces
      // anaconda-ks.cfg, and authconfig becomes an empty string.
      if (SUSE_OS_COMP.equalsIgnoreCase(comp.getSubtype().getKey().toString())
          || SUSE_DEFAULT_IMAGE_TYPE.equalsIgnoreCase(comp.getSubtype()
              .getKey().toString()))
      {
        compType = "suse";
      }

      InputStream zeroMbrStream = null;

      // zeroMbr is looked for beside the binary. For "/stage/img/os.tar", lastIndex is 10 and the
      // path becomes "/stage/img/zeroMbr". With no slash, as in "os.tar", the bare name "zeroMbr"
      // is used.
      int lastIndex = targetFileNameParam.lastIndexOf("/");
      String zeroMbrPath = null;
      String currentFileName = targetFileNameParam;

      if (lastIndex != -1)
      {
        zeroMbrPath = targetFileNameParam.substring(0, lastIndex) + "/zeroMbr";
      }
      else
      {
        zeroMbrPath = "zeroMbr";
      }

      try
      {

        // The main binary stream is opened here and stays open through all the configuration reads
        // and the component update below, until setBinaryData receives it.
        inStream = manager.getFile(targetNameParam, targetTypeParam,
            targetFileNameParam, usernameParam, passwordParam);
        // copy zeroMbr binary file in case of non-suse machine.
        if (compType.equalsIgnoreCase("suse"))
        {
          zeroMbrStream = null;
        }
        else
        {
          // currentFileName is switched before the second fetch, so a failure there names the
          // zeroMbr path in the log, while a failure of the first fetch names the binary path.
          currentFileName = zeroMbrPath;
          zeroMbrStream = manager.getFile(targetNameParam, targetTypeParam,
              zeroMbrPath, usernameParam, passwordParam);
        }
      } catch (RemoteOperationException e1)
      {
        // Fetch failures map to distinct second codes: 29 for a remote operation error, 30 for a
        // communication error, and 31 for an I/O error.
        s_log.error("addBinaryFileToComp: "
            + "RemoteOperationException while Copying " + currentFileName, e1);
        CommandHelper.writeOutput(manager,
            JobsRsrc.ERR_COPYCOMPDATA.localize());
        return new int[] { 4, 29 };
      } catch (CommException e1)
      {
        s_log.error("addBinaryFileToComp: "
            + "CommException while Copying " + currentFileName, e1);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYCOMPBINDATA
            .localize());

        return new int[] { 4, 30 };
      } catch (IOException e1)
      {
        s_log.error("addBinaryFileToComp: "
            + "IOException while Copying " + currentFileName, e1);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_IOEXEP_COPYCOMPDATA
            .localize());
        return new int[] { 4, 31 };
      }

      // getFile can also return null without throwing; that case is reported with code 23.
      if (null == inStream)
      {
        s_log.error("addBinaryFileToComp: "
            + "Failed while Copying " + currentFileName);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
        return new int[] { 4, 23 };
      }

      StringBuffer buffer = null;
      if (!compType.equalsIgnoreCase("suse"))
      {
        // zeroMbr is read as text lines, each rejoined with "\n", so content without a trailing
        // newline gains one.
        if (null != zeroMbrStream)
        {
          String line = "";
          try
          {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                zeroMbrStream));
            buffer = new StringBuffer();
            while ((line = in.readLine()) != null)
            {
              buffer.append(line);
              buffer.append("\n");

            }
          } catch (Exception e)
          {
            // Any read error aborts with code 23; the finally block still closes the zeroMbr
            // stream.
            s_log.error("addBinaryFileToComp: "
                + "Error while reading input stream of " + currentFileName);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT
                .localize());
            return new int[] { 4, 23 };
          } finally
          {
            closeQuietly(zeroMbrStream);
          }
        }
      }

      // buffer is null for SUSE, and also when the zeroMbr fetch returned null, in which case
      // zeroMbr stays "".
      if (null != buffer)
      {
        zeroMbr = buffer.toString();
      }

      // A null result means the reference answer file could not be fetched. It stops the command
      // with 23, so unlike the other readers this value is required.
      String diskProps = getDiskPropFromRefMachine(manager, targetNameParam,
          targetTypeParam, usernameParam, passwordParam, compType);
      if (null == diskProps)
      {
        s_log.error("addBinaryFileToComp: "
            + "Disk Properties value is null. Error while reading input stream");
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
        return new int[] { 4, 23 };
      }
      // The zeroMbr text comes first, then the partitioning text. On RHEL/OEL the latter starts
      // with "clearpart --all --initlabel" followed by the extracted part, volgroup, logvol and
      // raid lines.
      disk = zeroMbr + diskProps;

      // Returns "" for SUSE, and null when no qualifying auth line is found or the file could not
      // be read.
      authconfig = getAuthConfigPropFromRefMachine(manager, targetNameParam,
          targetTypeParam, usernameParam, passwordParam, compType);

      // Always yields "64" or "32", falling back to "32" on any failure.
      cpu_arch = getCpuArchFromRefMachine(manager, targetNameParam,
          targetTypeParam, usernameParam, passwordParam, compType);

      // nextOp names the step about to run, so the single catch below can log which step failed.
      String nextOp = "New Component State";
      try
      {
        // Changes are made on a deep copy of the component's configuration properties, written
        // back into the state, and then saved through updateComponent. The component it returns
        // replaces comp and is the one the binary is attached to.
        ComponentState state = new ComponentState(comp);
        nextOp = "get Deep Copy of Config Props";
        PropertySetter compProps = state.getConfigurationProperties()
            .getDeepCopy();

        nextOp = "Set Prop: " + nfsFile;
        compProps.setFromString(NFSKEY, nfsFile);

        nextOp = "Set Prop: " + sysctlFile;
        compProps.setFromString(SYSCTLKEY, sysctlFile);

        nextOp = "Set Prop: " + ntpFile;
        compProps.setFromString(NTPKEY, ntpFile);

        nextOp = "Set Prop: " + nisFile;
        compProps.setFromString(NISKEY, nisFile);

        nextOp = "Set Prop: " + inittab;
        compProps.setFromString(INITTABKEY, inittab);

        nextOp = "Set Prop: " + disk;
        compProps.setFromString(DISKKEY, disk);

        nextOp = "Set Prop: " + authconfig;
        compProps.setFromString(AUTHCONFIGKEY, authconfig);

        nextOp = "Set Prop: " + cpu_arch;
        compProps.setFromString(CPU_ARCHKEY, cpu_arch);

        nextOp = "Set Prop: " + agentUserFile;
        compProps.setFromString(AGENTUSER, agentUserFile);

        nextOp = "Set Prop: " + agentGroupFile;
        compProps.setFromString(AGENTGROUP, agentGroupFile);

        nextOp = "Set Prop: " + agentLocFile;
        compProps.setFromString(AGENTLOC, agentLocFile);

        nextOp = "Set Prop: " + nfsFile;
        state.setConfigurationProperties(compProps);

        nextOp = "Set Prop: compProps";
        comp = compManager.updateComponent(state, false, false);

      } catch (Exception e1)
      {
        // Any failure while setting or saving the properties aborts with 23 before the binary is
        // attached.
        s_log.error("addBinaryFileToComp: "
            + "Can not add Advanced property to component. Operation is "
            + nextOp, e1);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_ADV_PROP.localize());
        return new int[] { 4, 23 };
      }
    }
    else
    {
      // Other subtypes only fetch the binary. Any exception from the fetch gives code 29, and a
      // null stream gives code 23.
      try
      {
        inStream = manager.getFile(targetNameParam, targetTypeParam,
            targetFileNameParam, usernameParam, passwordParam);
      } catch (Exception e1)
      {
        s_log.error("addBinaryFileToComp: "
            + "Exception while Copying " + targetFileNameParam, e1);
        CommandHelper.writeOutput(manager,
            JobsRsrc.ERR_COPYCOMPDATA.localize());
        return new int[] { 4, 29 };
      }
      if (null == inStream)
      {
        s_log.error("addBinaryFileToComp: "
            + "Failed while Copying " + targetFileNameParam);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
        return new int[] { 4, 23 };
      }
    }

    // attach the binary file to the component
    Component updatedComp = null;
    // The binary goes onto comp: the updated component in the OS branch, or the looked-up one
    // otherwise. The last argument is passed as false.
    try
    {
      // The component returned is not used in what follows.
      updatedComp = comp.setBinaryData(MIMETYPE, inStream, compFileName,
          false);
    } catch (ComponentException e)
    {
      s_log.error("addBinaryFileToComp:"
          + " Can not add binary file to component." + compFileName, e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_ADDBINFILE.localize());
      return new int[] { 4, 23 };
    }

    // The success message names the component, and the result is {5, 0}.
    CommandHelper.writeOutput(manager, JobsRsrc.INFO_ASSIGNBINFILTOCOMP
        .localize()
        + comp.getDisplayName());
    return new int[] { 5, 0 };
  }

  /**
   * Records componentUrnStr under updated_component_urn as a single job parameter. A SQLException
   * from addJobParams is written to the output and gives {4, 7}; otherwise the result is {5, 0}.
   */
  private int[] updateJobParameters(String componentUrnStr,
      CommandManager manager)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("updateJobParameters: inside updateJobParameters");
    }

    // record the updated component URN as a job parameter
    Parameter[] params = new Parameter[1];
    params[0] = new Parameter(UPDATED_COMPONENT_URN_PARAM, componentUrnStr);
    try
    {
      manager.addJobParams(params);
    } catch (SQLException e1)
    {
      s_log.error(
          "updateJobParameters:SQLException: error while Adding Job params is ",
          e1);
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_UPDATEJOBPARAM.localize() + e1.getMessage());
      return new int[] { 4, 7 };
    }
    return new int[] { 5, 0 };
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final int[] executeProvisioningCommand(String commandName,
      HashMap commandParameters, CommandManager manager,
      ProvisionContext context)
  {
    if (s_log.isDebugEnabled())
    {
      s_log
          .debug("executeProvisioningCommand: inside executeProvisioningCommand");
    }
    // validate the params to the command
    String output[] = new String[1];
    String binaryFilePath = null;
    // The seven parameters are checked in a fixed order. The first one missing stops the command
    // with {3, 1}, so later parameters are not examined.
    if ((binaryFilePath = CommandHelper.getStringParam(commandParameters,
        BINARY_PATH_PARAM, output)) == null)
    {
      s_log.error("executeProvisioningCommand:" + BINARY_PATH_PARAM
          + " not found " + BINARY_PATH_PARAM);
      s_log.error(
          "executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    String component_urn = null;
    if ((component_urn = CommandHelper.getStringParam(commandParameters,
        COMPONENT_URN_PARAM, output)) == null)
    {
      s_log.error("executeProvisioningCommand:COMPONENT_URN_PARAM"
          + " not found " + COMPONENT_URN_PARAM);
      s_log.error(
          "executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    String comp_binary_file = null;
    if ((comp_binary_file = CommandHelper.getStringParam(commandParameters,
        COMPONENT_FILENAME_PARAM, output)) == null)
    {
      s_log.error("executeProvisioningCommand:"
          + "COMPONENT_FILENAME_PARAM not found "
          + COMPONENT_FILENAME_PARAM);
      s_log.error(
          "executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    String targetName = null;
    if ((targetName = CommandHelper.getStringParam(commandParameters,
        TARGETNAME_PARAM, output)) == null)
    {
      s_log.error("executeProvisioningCommand:"
          + TARGETNAME_PARAM + " param not found " + TARGETNAME_PARAM);
      s_log.error(
          "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    String targetType = null;
    if ((targetType = CommandHelper.getStringParam(commandParameters,
        TARGETTYPE_PARAM, output)) == null)
    {
      s_log.error("executeProvisioningCommand:" + TARGETTYPE_PARAM
          + " param not found " + TARGETTYPE_PARAM);
      s_log.error(
          "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    String username = null;
    if ((username = CommandHelper.getStringParam(commandParameters,
        USERNAME_PARAM, output)) == null)
    {
      s_log.error("executeProvisioningCommand:USERNAME_PARAM"
          + " not found");
      s_log.error(
          "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    String password = null;
    if ((password = CommandHelper.getStringParam(commandParameters,
        PASSWORD_PARAM, output)) == null)
    {
      s_log.error("executeProvisioningCommand:PASSWORD_PARAM"
          + " not found");
      s_log.error(
          "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    // addBinaryFileToComp reports its own failures through its return value. This catch only sees
    // unchecked exceptions, such as a NullPointerException, and turns them into {3, 23}, with the
    // exception message as output.
    try
    {
      int[] status = addBinaryFileToComp(manager, binaryFilePath,
          component_urn, comp_binary_file, targetName, targetType, username,
          password);
      return status;
    } catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: "
          + "Error in addBinaryFileToComp " + comp_binary_file, e);
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] { 3, 23 };
    }
  }

  /**
   * Fetches /etc/inittab whole, with each line ending in "\n". Fetch errors are written to the
   * output; a null stream then logs an error and returns null. If reading fails partway, the lines
   * read so far are returned.
   */
  private String getInitTabFile(CommandManager manager, String targetNameParam,
      String targetTypeParam, String usernameParam, String passwordParam)
  {
    InputStream inStream = null;
    try
    {
      inStream = manager.getFile(targetNameParam, targetTypeParam,
          INITTABFilePath, usernameParam, passwordParam);
    } catch (RemoteOperationException e1)
    {
      s_log.error(
          "getInitTabFile: "
              + "RemoteOperationException while Copying " + INITTABFilePath,
          e1);

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYCOMPDATA.localize());
    } catch (CommException e1)
    {
      s_log.error("getInitTabFile: "
          + "CommException while Copying " + INITTABFilePath, e1);

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());

    } catch (IOException e1)
    {
      s_log.error("getInitTabFile: "
          + "IOException while Copying " + INITTABFilePath, e1);

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
    }
    if (null != inStream)
    {
      String line = "";
      StringBuffer buffer = null;
      try
      {
        BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
        buffer = new StringBuffer();
        while ((line = in.readLine()) != null)
        {
          buffer.append(line);
          buffer.append("\n");

        }
      } catch (Exception e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getInitTabFile: "
              + "Error while reading input stream", e);
        }

      } finally
      {
        closeQuietly(inStream);
      }

      return buffer.toString();
    }
    else
    {
      // This reader logs the missing file at error level. The sysctl, NFS, NTP and NIS readers log
      // the fetch failure only at debug level before their own error log.
      s_log.error("getInitTabFile: " + "Failed while reading "
          + INITTABFilePath);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
      return null;
    }
  }

  /**
   * Runs "mktemp -d" on the host and returns the trimmed path it prints. A non-zero exit, or null
   * or blank output, becomes an IOException. Callers catch it with their other I/O failures, and
   * because tmpDir then stays null they skip both the copy and the later removal.
   */
  private String createRemoteTempDir(CommandManager manager,
      String targetNameParam, String usernameParam, String passwordParam)
      throws RemoteOperationException, CommException, IOException
  {
    String[] args = new String[] { "-d" };
    String[] output = new String[1];
    int retCode = manager.executeRemoteCommand("mktemp", args, targetNameParam,
        "host", usernameParam, passwordParam, "", output);
    if (retCode != 0 || output[0] == null || output[0].trim().length() == 0)
    {
      throw new IOException("mktemp -d failed on " + targetNameParam);
    }
    return output[0].trim();
  }

  /**
   * Copies the install answer file (anaconda-ks.cfg, or autoinst.xml for SUSE) from /root into a
   * fresh temp directory with sudo, fetches it, extracts the partitioning part, and removes the
   * directory. Returns null when the file could not be fetched; otherwise it returns the extracted
   * text, which may be partial after a read error.
   */
  private String getDiskPropFromRefMachine(CommandManager manager,
      String targetNameParam, String targetTypeParam, String usernameParam,
      String passwordParam, String compType)
  {
    String returnString = null;
    InputStream inStream = null;
    String refFile = "anaconda-ks.cfg";
    if (compType.equalsIgnoreCase("suse"))
    {
      refFile = "autoinst.xml";
    }

    // sudo -K first discards any cached sudo timestamp, so each later sudo -S call prompts and
    // reads the password supplied as input.
    int retCode = -1;
    String remoteCommand = "sudo";
    String args[] = new String[1];
    args[0] = "-K";
    String input = "";
    String output[] = new String[1];
    String tmpDir = null;

    try
    {
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, "host",
                                             usernameParam, passwordParam, input, output);

      tmpDir = createRemoteTempDir(manager, targetNameParam, usernameParam,
          passwordParam);

      remoteCommand = "sudo";
      args = new String[4];
      args[0] = "-S";
      args[1] = "cp";
      args[2] = "/root/"+refFile;
      args[3] = tmpDir + "/";
      // From here on, input carries the password for sudo -S; the chmod and the final rm reuse the
      // same input. Once tmpDir is set, this assignment has always run, because nothing between
      // them can throw.
      input = passwordParam;
      output = new String[1];
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, "host",
                                             usernameParam, passwordParam, input, output);

      args = new String[4];
      remoteCommand = "sudo";
      args[0] = "-S";
      // The copy is made through sudo; mode 644 opens it for the plain getFile fetch that follows.
      args[1] = "chmod";
      args[2] = "644";
      args[3] = tmpDir + "/" + refFile;
      output = new String[1];
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, "host",
                                             usernameParam, passwordParam, input, output);


      // getFile uses targetTypeParam, while the sudo commands above run with the fixed target type
      // "host".
      inStream = manager.getFile(targetNameParam, targetTypeParam,
          tmpDir + "/" + refFile, usernameParam, passwordParam);
    } catch (RemoteOperationException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log
            .debug("getDiskPropFromRefMachine: "
                + "RemoteOperationException while getting Disk Property from Ref Machine "
                + refFile, e1);
      }

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYCOMPDATA.localize());
    } catch (CommException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log
            .debug("getDiskPropFromRefMachine: "
                + "CommException while getting Disk Property from Ref Machine "
                + refFile, e1);
      }

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());

    } catch (IOException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log
            .debug("getDiskPropFromRefMachine: "
                + "IOException while getting Disk Property from Ref Machine "
                + refFile, e1);
      }

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
    }
    if (null != inStream)
    {
      String line = "";
      String line1 = "";
      StringBuffer buffer = null;
      BufferedReader in = null;
      try
      {
        try
        {
          in = new BufferedReader(new InputStreamReader(inStream));
          buffer = new StringBuffer();
          boolean getdiskProp = false;

          // For RHEL/OEL the output starts with "clearpart --all --initlabel", so even an answer
          // file with no partition lines yields a non-empty string.
          if (!compType.equalsIgnoreCase("suse"))
          {
            buffer.append("clearpart --all --initlabel");
            buffer.append("\n");
          }

          while ((line = in.readLine()) != null)
          {
            if (line == null || line == "")
            {
              continue;
            }
            // SUSE keeps every line from the first one whose trimmed form starts with
            // "<partitioning" through the line whose trimmed form equals "</partitioning>", both
            // included, and stops reading there.
            if (compType.equalsIgnoreCase("suse"))
            {
              if (line.trim().startsWith("<partitioning"))
              {
                getdiskProp = true;
              }
              if (getdiskProp)
              {
                buffer.append(line);
                buffer.append("\n");
              }
              if (line.trim().equals("</partitioning>"))
              {
                break;
              }
            }
            else
            {
              // RHEL/OEL keeps only part, volgroup, logvol and raid lines, each keyword followed
              // by a space, whether active or commented out with one leading "#". For example,
              // "#part /boot --size=100" is emitted as "part /boot --size=100".
              if (line.startsWith("#part ") || line.startsWith("part ")
                  || line.startsWith("#volgroup ")
                  || line.startsWith("volgroup ")
                  || line.startsWith("#logvol ") || line.startsWith("logvol ")
                  || line.startsWith("#raid ") || line.startsWith("raid "))
              {
                // strip the leading comment marker
                if (line.startsWith("#"))
                {
                  line1 = line.substring(1, line.length());
                }
                else
                {
                  line1 = line;
                }
                buffer.append(line1);
                buffer.append("\n");
              }
            }

          }
        } catch (Exception e)
        {
          // A read error is only logged at debug level; whatever was collected before it is still
          // returned.
          if (s_log.isDebugEnabled())
          {
            s_log.debug("getDiskPropFromRefMachine: "
                + "Error in input stream while  getting Disk Property from Ref Machine. Probably anaconda-ks.cfs is  an empty file.", e);
          }

        }
      } finally
      {
        // The two closes are attempted separately, so a failure closing the reader does not skip
        // closing the raw stream.
        try
        {
          in.close();
        } catch (Exception e)
        {
        }
        try
        {
          inStream.close();
        } catch (Exception e)
        {
        }
      }
      returnString = buffer.toString();
    }
    else
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getDiskPropFromRefMachine: " + "Failed while Copying "
            + refFile);
      }

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
    }
    // The temp directory is removed only if mktemp succeeded. Removal errors are ignored and do
    // not change the result.
    if (null != tmpDir)
    {
      args = new String[4];
      remoteCommand = "sudo";
      args[0] = "-S";
      args[1] = "rm";
      args[2] = "-rf";
      args[3] = tmpDir;
      output = new String[1];

      try
      {
        retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, "host",
                                               usernameParam, passwordParam, input, output);
      } catch (Exception e)
      {
      }
    }
    return returnString;
  }

  /**
   * Follows the same copy, fetch and clean-up sequence as getDiskPropFromRefMachine, always on
   * anaconda-ks.cfg, and returns one line. That line is the first trimmed line starting with
   * "auth" (which also covers "authconfig") that has at least two whitespace-separated tokens,
   * e.g. "authconfig --enableshadow --passalgo=sha512". A bare "auth" line is skipped. SUSE
   * returns "" before any remote call.
   */
  private String getAuthConfigPropFromRefMachine(CommandManager manager,
      String targetNameParam, String targetTypeParam, String usernameParam,
      String passwordParam, String compType)
  {
    String returnString = null;
    InputStream inStream = null;
    String refFile = "anaconda-ks.cfg";

    if (compType.equalsIgnoreCase("suse"))
    {
      returnString = "";
      return returnString;
    }


    int retCode = -1;
    String remoteCommand = "sudo";
    String args[] = new String[1];
    args[0] = "-K";
    String input = "";
    String output[] = new String[1];
    String tmpDir = null;

    try
    {
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, "host",
                                             usernameParam, passwordParam, input, output);

      tmpDir = createRemoteTempDir(manager, targetNameParam, usernameParam,
          passwordParam);

      remoteCommand = "sudo";
      args = new String[4];
      args[0] = "-S";
      args[1] = "cp";
      args[2] = "/root/"+refFile;
      args[3] = tmpDir + "/";
      input = passwordParam;
      output = new String[1];
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, "host",
                                             usernameParam, passwordParam, input, output);

      args = new String[4];
      remoteCommand = "sudo";
      args[0] = "-S";
      args[1] = "chmod";
      args[2] = "644";
      args[3] = tmpDir + "/" + refFile;
      output = new String[1];
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, "host",
                                             usernameParam, passwordParam, input, output);


      inStream = manager.getFile(targetNameParam, targetTypeParam,
          tmpDir + "/" + refFile, usernameParam, passwordParam);
    } catch (RemoteOperationException e1)
    {

      if (s_log.isDebugEnabled())
      {
        s_log.debug("getAuthConfigPropFromRefMachine: "
            + " RemoteOperationException while Copying " + refFile, e1);
      }
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYCOMPDATA.localize());
    } catch (CommException e1)
    {
      if (s_log.isDebugEnabled())
      {

        s_log.debug("getAuthConfigPropFromRefMachine: " + " CommException while Copying " + refFile, e1);
      }

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());

    } catch (IOException e1)
    {
      if (s_log.isDebugEnabled())
      {

        s_log.debug("getAuthConfigPropFromRefMachine: " + " IOException while Copying " + refFile, e1);

      }
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
    }
    // When the fetch failed, inStream is null and wrapping it throws; the catch below absorbs
    // that, so the method then returns null.
    String line = null;
    StringBuffer buffer = null;
    BufferedReader in = null;
    try
    {
      try
      {
        in = new BufferedReader(new InputStreamReader(inStream));
        buffer = new StringBuffer();

        while (null != (line = in.readLine()))
        {
          line = line.trim();
          if (line.startsWith("authconfig") || line.startsWith("auth"))
          {
            if (line.split("\\s+").length > 1)
            {
              returnString = line;
              break;
            }
          }
        }
      } catch (Exception e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getDiskPropFromRefMachine: "
              + "Error while reading input stream of " + refFile);
        }

      }
    } finally
    {
      // Closing the BufferedReader also closes the InputStreamReader and the stream it wraps.
      try
      {
        in.close();
        inStream.close();
      } catch (Exception e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getDiskPropFromRefMachine: "
              + " Error while closing input stream of " + refFile, e);
        }
      }
    }
    // As in the disk reader, the temp directory is removed only when mktemp succeeded, and a
    // removal failure is only logged at debug level.
    if (null != tmpDir)
    {
      args = new String[4];
      remoteCommand = "sudo";
      args[0] = "-S";
      args[1] = "rm";
      args[2] = "-rf";
      args[3] = tmpDir;
      output = new String[1];
      try
      {
        retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, "host",
                                               usernameParam, passwordParam, input, output);
      } catch (Exception e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getAuthConfigPropFromRefMachine: " + "while removing temp file " + refFile, e);
        }
      }
    }

    return returnString;
  }

  /**
   * Returns /etc/sysctl.conf verbatim, with each line ending in "\n", or null if it could not be
   * fetched. Fetch failures are written to the job output and logged at debug level; only the
   * final null case is logged as an error.
   */
  private String getSYSCTLFile(CommandManager manager, String targetNameParam,
      String targetTypeParam, String usernameParam, String passwordParam)
  {
    InputStream inStream = null;
    try
    {
      inStream = manager.getFile(targetNameParam, targetTypeParam,
          SYSCTLFilePath, usernameParam, passwordParam);
    } catch (RemoteOperationException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getSYSCTLFile: "
            + "RemoteOperationException while Copying " + SYSCTLFilePath, e1);
      }

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYCOMPDATA.localize());
    } catch (CommException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getSYSCTLFile: "
            + "CommException while Copying " + SYSCTLFilePath, e1);
      }

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());

    } catch (IOException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getSYSCTLFile: "
            + "IOException while Copying " + SYSCTLFilePath, e1);
      }

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
    }
    // The first check reports a null stream to the job output; the second chooses the result.
    if (null == inStream)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getSYSCTLFile: " + "Failed while Copying "
            + SYSCTLFilePath);
      }

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
    }
    if (null != inStream)
    {
      String line = "";
      StringBuffer buffer = null;
      try
      {
        BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
        buffer = new StringBuffer();
        while ((line = in.readLine()) != null)
        {
          buffer.append(line);
          buffer.append("\n");

        }
      } catch (Exception e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getSYSCTLFile: " + "Error while reading input stream ", e);
        }

      } finally
      {
        closeQuietly(inStream);
      }
      // buffer exists once the stream has been wrapped, so a read error partway returns the
      // partial text.
      return buffer.toString();
    }
    else
    {
      s_log.error("getSYSCTLFile: " + "input stream is null");
      return null;
    }
  }

  /**
   * Keeps only the lines of /etc/fstab that contain "nfs" anywhere, which also matches "nfs4"
   * entries or comments mentioning nfs. For example, "srv:/export /mnt/data nfs defaults 0 0" is
   * kept and "/dev/sda1 / ext3 defaults 1 1" is dropped. Returns "" when no line matches and null
   * when the file could not be fetched.
   */
  private String getNFSFile(CommandManager manager, String targetNameParam,
      String targetTypeParam, String usernameParam, String passwordParam)
  {
    InputStream inStream = null;
    try
    {
      inStream = manager.getFile(targetNameParam, targetTypeParam, NFSFilePath,
          usernameParam, passwordParam);
    } catch (RemoteOperationException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNFSFile: " + "RemoteOperationException while Copying "
            + NFSFilePath, e1);
      }

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYCOMPDATA.localize());
    } catch (CommException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNFSFile: " + "CommException while Copying "
            + NFSFilePath, e1);
      }

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());

    } catch (IOException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNFSFile: " + "IOException while Copying "
            + NFSFilePath, e1);
      }
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
    }
    if (null == inStream)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNFSFile: " + "Failed while Copying " + NFSFilePath);
      }
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
    }
    if (null != inStream)
    {
      String line = "";
      StringBuffer buffer = null;
      try
      {
        BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
        buffer = new StringBuffer();
        while ((line = in.readLine()) != null)
        {
          int index = line.indexOf("nfs");
          if (index != -1)
          {
            buffer.append(line);
            buffer.append("\n");
          }
        }
      } catch (Exception e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getNFSFile: " + "Error while reading input stream", e);
        }
      } finally
      {
        closeQuietly(inStream);
      }

      return buffer.toString();
    }
    else
    {
      s_log.error("getNFSFile: " + "input stream is null");
      return null;
    }
  }

  /**
   * Reads /etc/ntp.conf whole, with the same contract as getSYSCTLFile.
   */
  private String getNTPFile(CommandManager manager, String targetNameParam,
      String targetTypeParam, String usernameParam, String passwordParam)
  {
    InputStream inStream = null;
    try
    {
      inStream = manager.getFile(targetNameParam, targetTypeParam, NTPFilePath,
          usernameParam, passwordParam);
    } catch (RemoteOperationException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNTPFile: " + "RemoteOperationException while Copying "
            + NTPFilePath, e1);
      }

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYCOMPDATA.localize());
    } catch (CommException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNTPFile: " + "CommException while Copying "
            + NTPFilePath, e1);
      }

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());

    } catch (IOException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNTPFile: " + "IOException while Copying "
            + NTPFilePath, e1);
      }

      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
    }
    if (null == inStream)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNTPFile: " + "Failed while Copying " + NTPFilePath);
      }
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
    }
    if (null != inStream)
    {
      String line = "";
      StringBuffer buffer = null;
      try
      {
        BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
        buffer = new StringBuffer();
        while ((line = in.readLine()) != null)
        {
          buffer.append(line);
          buffer.append("\n");
        }
      } catch (Exception e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getNTPFile: " + "Error while reading input stream", e);
        }
      } finally
      {
        closeQuietly(inStream);
      }

      return buffer.toString();
    }
    else
    {
      s_log.error("getNTPFile: " + "input stream is null");
      return null;
    }
  }

  /**
   * Reads /etc/yp.conf whole, with the same contract as getSYSCTLFile.
   */
  private String getNISFile(CommandManager manager, String targetNameParam,
      String targetTypeParam, String usernameParam, String passwordParam)
  {
    InputStream inStream = null;
    try
    {
      inStream = manager.getFile(targetNameParam, targetTypeParam, NISFilePath,
          usernameParam, passwordParam);
    } catch (RemoteOperationException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNISFile: " + "RemoteOperationException while Copying "
            + NISFilePath, e1);
      }

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYCOMPDATA.localize());
    } catch (CommException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNISFile: " + "CommException while Copying "
            + NISFilePath, e1);
      }
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());

    } catch (IOException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNISFile: " + "IOException while Copying "
            + NISFilePath, e1);
      }
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
    }
    if (null == inStream)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getNISFile: " + "Failed while Copying " + NISFilePath);
      }
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_NULLINPUT.localize());
    }
    if (null != inStream)
    {
      String line = "";
      StringBuffer buffer = null;
      try
      {
        BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
        buffer = new StringBuffer();
        while ((line = in.readLine()) != null)
        {
          buffer.append(line);
          buffer.append("\n");
        }
      } catch (Exception e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getNISFile: " + "Error while reading input stream", e);
        }
      } finally
      {
        closeQuietly(inStream);
      }

      return buffer.toString();
    }
    else
    {
      s_log.error("getNISFile: " + "reading input stream is null");
      return null;
    }
  }

  /**
   * Works out the agent install user, group and location on the target and stores them in the
   * three fields instead of returning them. Nothing is set unless both sudo -K and echo %emd_root%
   * exit with 0. In that case user and group start as "oraem" and "dba" and are refined from
   * root.sh, oraInst.loc, ls -l of emctl and id -gn, in that order. Failures are logged or written
   * to the output and never propagate.
   */
  private void getAgentProperties(CommandManager manager, String targetNameParam,
      String targetTypeParam, String usernameParam, String passwordParam)
  {
    CommandHelper.writeOutput(manager, JobsRsrc.INFO_INSIDEAGENTPROP.localize());

    InputStream inStream = null;
    // nextOp tracks the last remote step started, so the outer catch blocks can name it.
    String nextOp = "sudo -K";
    try
    {
      int retCode = -1;
      String remoteCommand = "sudo";
      String[] args;
      String input = "";
      String[] output;

      args = new String[1];
      args[0] = "-K";
      output = new String[1];
      // Unlike the reference-file readers, these commands run with targetTypeParam rather than
      // "host".
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, targetTypeParam,
                                             usernameParam, passwordParam, input, output);

      nextOp = "echo %emd_root%";
      if (retCode == 0)
      {
        retCode = -1;
        remoteCommand = "echo";
        args = new String[1];
        args[0] = "%emd_root%";
        output = new String[1];
        retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, targetTypeParam,
                                               usernameParam, passwordParam, input, output);

        if (retCode == 0)
        {
          agentUserFile = "oraem";
          agentGroupFile = "dba";
          // The trimmed output of the echo becomes the agent location; root.sh and oraInst.loc are
          // then read relative to it.
          agentLocFile = output[0].trim();

          CommandHelper.writeOutput(manager, JobsRsrc.MSG_AGENT_HOME_IS.localize() + agentLocFile);

          String agentUsrFilePath = "";
          String agentGrpFilePath = "";
          String line = "";
          boolean userFound = false;
          boolean groupFound = false;

          agentUsrFilePath = agentLocFile + "/root.sh";
          String uname = null;

          try
          {
            inStream = manager.getFile(targetNameParam, targetTypeParam,
                agentUsrFilePath, usernameParam, passwordParam);
            BufferedReader in = new BufferedReader(new InputStreamReader(
                inStream));
            if (in != null)
            {
              // In root.sh, the first line that contains ORACLE_OWNER and does not start with "#"
              // gives the user as the trimmed text after its last "=". For example,
              // "ORACLE_OWNER=oraem" yields "oraem".
              while (((line = in.readLine()) != null) && (!userFound))
              {
                int index = line.indexOf("ORACLE_OWNER");

                if (!line.startsWith("#") && index != -1)
                {
                  String[] splitLine = line.trim().split("=");

                  uname = splitLine[splitLine.length - 1].trim();

                  if (!uname.equals(""))
                  {
                    agentUserFile = uname;
                    userFound = true;
                  }
                }
              }
            }
          } catch (IOException e)
          {
            // A missing or unreadable file is logged and the current values stay, leaving the
            // fallbacks below to try.
            if (s_log.isDebugEnabled())
            {
              s_log
                  .debug("getAgentProperties: "
                      + "IOException while Copying " + agentUsrFilePath, e);
            }

            CommandHelper.writeOutput(manager,
                JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
          } catch (Exception e)
          {
            if (s_log.isDebugEnabled())
            {
              s_log
                  .debug("getAgentProperties: "
                      + "Error in processing " + agentUsrFilePath, e);
            }
          } finally
          {
            closeQuietly(inStream);
          }

          agentGrpFilePath = agentLocFile + "/oraInst.loc";
          String grpLine = "";
          String group = null;

          try
          {
            inStream = manager.getFile(targetNameParam, targetTypeParam,
                agentGrpFilePath, usernameParam, passwordParam);
            BufferedReader in = new BufferedReader(new InputStreamReader(
                inStream));
            if (in != null)
            {
              // In oraInst.loc, the first line containing inst_group gives the group the same way,
              // e.g. "inst_group=dba" yields "dba". Comment lines are not excluded here.
              while (((grpLine = in.readLine()) != null) && (!groupFound))
              {
                int index = grpLine.indexOf("inst_group");

                if (index != -1)
                {
                  String[] splitLine = grpLine.trim().split("=");

                  group = splitLine[splitLine.length - 1].trim();

                  if (!group.equals(""))
                  {
                    agentGroupFile = group;
                    groupFound = true;
                  }
                }
              }
            }
          } catch (IOException e)
          {
            if (s_log.isDebugEnabled())
            {
              s_log
                  .debug("getAgentProperties: "
                      + "IOException while Copying " + agentGrpFilePath, e);
            }
            CommandHelper.writeOutput(manager,
                JobsRsrc.ERR_IOEXEP_COPYCOMPDATA.localize());
          } catch (Exception e)
          {
            if (s_log.isDebugEnabled())
            {
              s_log
                  .debug("getAgentProperties: "
                      + "Error in processing " + agentGrpFilePath, e);
            }

          } finally
          {
            closeQuietly(inStream);
          }

          nextOp = "ls -l %emd_root%/bin/emctl";

          // If either value was not found in the files, the ls -l output overwrites both. For
          // "-rwxr-x--- 1 oraem dba 4096 ... emctl", tokens 2 and 3 give user "oraem" and group
          // "dba", and both flags are set.
          if ((groupFound == false) || (userFound == false))
          {
            retCode = -1;
            remoteCommand = "ls";
            args = new String[2];
            args[0] = "-l";
            args[1] = "%emd_root%/bin/emctl";
            output = new String[1];
            retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, targetTypeParam,
                                                   usernameParam, passwordParam, input, output);
            if (retCode == 0)
            {
              // owner and group columns of the ls -l output
              String lsOutput = output[0].trim();
              String[] splitOutput = lsOutput.split("\\s+");
              agentUserFile = splitOutput[2].trim();
              agentGroupFile = splitOutput[3].trim();
              groupFound = true;
              userFound = true;
            }
          }

          nextOp = "id -gn";

          // id -gn prints the primary group name of agentUserFile. It runs only when neither
          // oraInst.loc nor ls supplied a group.
          if (groupFound == false)
          {
            retCode = -1;
            remoteCommand = "id";
            args = new String[2];
            args[0] = "-gn";
            args[1] = agentUserFile;
            output = new String[1];
            retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, targetTypeParam,
                                                   usernameParam, passwordParam, input, output);
            if (retCode == 0)
            {
              agentGroupFile = output[0].trim();
              groupFound = true;
            }
          }

          // The final user and group are written to the job output, whether they came from the
          // files, ls, id, or the defaults.
          CommandHelper.writeOutput(manager, JobsRsrc.MSG_AGENT_USER_IS.localize() + agentUserFile);
          CommandHelper.writeOutput(manager, JobsRsrc.MSG_AGENT_GROUP_IS.localize() + agentGroupFile);
        }
      }
    } catch (RemoteOperationException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getAgentProperties: "
            + "RemoteOperationException while performing Operation " + nextOp, e1);
      }
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPDATA.localize());
    } catch (CommException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getAgentProperties: "
            + "CommException while performing  operation " + nextOp, e1);
      }
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());
    } catch (Exception e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getAgentProperties: "
            + "Error in executing remote command " + nextOp, e1);
      }
    }
    // Runs even when the remote steps failed, on whatever agentLocFile holds. A trailing agent10g
    // segment is cut off, so "/u01/app/agent10g/" (index 9) becomes "/u01/app/".
    if (agentLocFile != null
        && (agentLocFile.endsWith("agent10g") || agentLocFile.endsWith("agent10g/")))
    {
      agentLocFile = agentLocFile.substring(0, agentLocFile
          .lastIndexOf("agent10g"));
    }
  }

  /**
   * Maps the target's hardware platform to "64" or "32". If uname -i output contains x86_64 the
   * result is "64", and if it contains i386 the result is "32". Any other or failed result retries
   * with uname -m, where x86_64 gives "64" and anything else "32". Every exception also yields
   * "32", so the method never returns null.
   */
  private String getCpuArchFromRefMachine(CommandManager manager,
      String targetNameParam, String targetTypeParam, String usernameParam,
      String passwordParam, String compType)
  {

    try
    {
      int retCode = -1;
      String remoteCommand = "uname";
      String[] args = new String[1];
      args[0] = "-i";
      String input = "";
      String[] output = new String[1];
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, targetTypeParam,
                                             usernameParam, passwordParam, input, output);

      if (retCode == 0)
      {
        retCode = -1;
        if (output[0].contains("x86_64"))
        {
          return "64";
        }
        else if (output[0].contains("i386"))
        {
          return "32";
        }
      }

      // fall back to the machine hardware name
      retCode = -1;
      // Changing args[0] on the reused array turns the command into "uname -m"; an -i output such
      // as "unknown" reaches this step.
      args[0] = "-m";
      input = "";
      // Clearing output[0] keeps the earlier -i text from being matched if the second call leaves
      // the slot untouched.
      output[0] = "";

      retCode = manager.executeRemoteCommand(remoteCommand, args, targetNameParam, targetTypeParam,
                                             usernameParam, passwordParam, input, output);
      if (retCode == 0)
      {
        if (output[0].contains("x86_64"))
        {
          return "64";
        }
      }

      return "32";
    } catch (RemoteOperationException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getCpuArchFromRefMachine: "
            + "RemoteOperationException while performing Operation ", e1);
      }
      // Remote-operation and communication failures also write a message to the job output before
      // the "32" fallback; the generic catch only logs.
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPDATA.localize());
      return "32";
    } catch (CommException e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getCpuArchFromRefMachine: "
            + "CommException while performing Operation ", e1);
      }
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_COPYCOMPBINDATA.localize());
      return "32";
    } catch (Exception e1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("getCpuArchFromRefMachine: Exception while performing Operation ", e1);
      }
      return "32";
    }
  }

  /** Closes a fetched stream, ignoring any error, as the readers above do after reading it. */
  private static void closeQuietly(InputStream stream)
  {
    // A null stream makes close throw NullPointerException, which is swallowed along with every
    // other failure.
    try
    {
      stream.close();
    } catch (Exception e)
    {
    }
  }

}
