/*
 * Backs a wizard that runs one administrative command on a host target as a scheduled job.
 * initialize looks up the host and builds a single command, /usr/sbin/perfquery, whose one
 * parameter is chosen from the host's HCA port configuration. It also creates the credential and
 * schedule holders. The UI then fills in the selected command, parameters, credential and schedule
 * through the accessors. submitJob turns these into a job: it fills the argument placeholders,
 * resolves the credential reference, and submits through JobManager on a connection it commits and
 * closes. initialize must run before submitJob, since credBean and hostIp are only set there.
 */
package oracle.sysman.si.action.ui.model.host;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.TreeMap;

import oracle.adf.model.BindingContext;
import oracle.sysman.emInternalSDK.si.target.host.metrics.HcaPortConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.job.model.VectorObject;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.si.action.ui.data.IBAdminCommand;
import oracle.sysman.si.action.ui.data.IBAdminSelectedParameters;
import oracle.sysman.si.action.ui.data.ScheduleData;
import oracle.sysman.si.action.ui.model.IBAdminCredentialBean;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.util.ModelUtils;
import oracle.sysman.si.uiutils.ADFHelper;

public class SiHostAdminModelBean extends EMObject
{
   private static final Logger LOGGER = Logger.getLogger(SiHostAdminModelBean.class);

   /**
    * Job type string passed to Job.createForNew for every job this bean submits.
    */
   private static final String JOB_TYPE = "SiExadataAdmin";

   private final static String BUNDLE_NAME = "oracle.sysman.si.action.ui.SiActionUiMsg";

   private ResourceBundle bundle;

   /**
    * Commands keyed by display name; initialize makes it a LinkedHashMap, so the UI sees them in
    * insertion order.
    */
   private Map<String, IBAdminCommand> commandsMap;

   /**
    * Starts as an empty holder rather than null, so the parameter lookups in submitJob and
    * getAdminCmd work before the UI sets anything.
    */
   private IBAdminSelectedParameters selectedParameters = new IBAdminSelectedParameters();

   private IBAdminCommand selectedCommand;

   private IBAdminCredentialBean credBean;

   private Schedule adminSchedule;

   /**
    * Host management IP read in initialize and sent to the job as job_hostTarget_mgmtIPAddrs.
    */
   private String hostIp;

   /**
    * Created on first use by getJobName and then reused, so the progress dialog title and the
    * submitted job carry the same name.
    */
   private String jobName;

   public SiHostAdminModelBean()
   {
      // Messages are looked up in the locale of the current execution context.
      bundle = ResourceBundle.getBundle(BUNDLE_NAME,  EMExecutionContext.getExecutionContext().getLocale());
   }

   /**
    * Returns the navigation outcome "init_model". A credential failure while building credBean and
    * a runtime failure during the target lookup are both rethrown as EMSystemException, each with
    * its own message.
    */
   public String initialize()
   {
      LOGGER.info("Initialize bean supporting the host action task flow: " + getTargetName());

      try {
         XHost host = getHost();

         if (host == null) {
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Target not found!"), new LocalizedMessage("Unable to find host target: " + getTargetName()));
         }

         commandsMap = new LinkedHashMap<String, IBAdminCommand>();

         // Display name to "guid number" pairs that become the choices for the command's single
         // parameter.
         final Map<String, String> portMap = getPortMap(host);

         hostIp=host.getIPAddress();

         // The second argument holds the $USER_PARAM$ placeholder, which submitJob and getAdminCmd
         // replace with the chosen port value; for example, a port mapped to "abc 1" gives "-G abc
         // 1 0x0fff".
         IBAdminCommand command = new IBAdminCommand("/usr/sbin/perfquery", Arrays.asList(new String[]{"-R", "-G $USER_PARAM$ 0x0fff"}),
            true, bundle.getString("CLEAR_ERROR_CNTRS_LABEL"));
         command.setListParameterOptions(true);
         command.setParameterOptions(portMap);
         command.setParameterLabel(bundle.getString("PORT_LABEL"));
         // One custom parameter means exactly one placeholder is filled from the first selected
         // parameter.
         command.setCustomParameterCount(1);
         commandsMap.put(command.getDisplayName(), command);

         // The only command is preselected, so step 1 of the wizard starts with a command chosen.
         selectedCommand = command;
         credBean = new IBAdminCredentialBean("MULTI_ADMIN_CREDS", getTargetName(), "host");
         credBean.getEmCredsSegmentBean().setInstruction(bundle.getString("CREDS_INSTRUCTION_LABEL"));

         // Default schedule taken from a fresh ScheduleData; the UI may replace it through
         // setAdminSchedule.
         adminSchedule = new ScheduleData().getSchedule();

         return "init_model";
      }
      catch (EMCredentialException ex)
      {
         throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Unable to set default credential!"), new LocalizedMessage("Unable to set default credential for: " + getTargetName()), ex);
      }
      catch (EMRuntimeException ex)
      {
         throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Target not found!"), new LocalizedMessage("Failed to get host target: " + getTargetName()), ex);
      }
   }

   /**
    * Copies the argument list into a new array so the command's own list keeps its placeholders
    * for later calls. For each custom parameter i, the first argument that still contains
    * $USER_PARAM$ gets selectedParams.get(i), and the inner loop breaks, so parameters fill
    * placeholders in order. selectedParams must hold at least getCustomParameterCount entries.
    * With an empty argument list, args stays null.
    */
   public Job submitJob()
      throws SQLException, EMCredentialException
   {
      IBAdminCommand command = getSelectedCommand();
      String[] args = null;
      if (!command.getArgList().isEmpty())
      {
         args = command.getArgList().toArray(new String[command.getArgList().size()]);

         List<String> selectedParams = getSelectedParameters().obtainSelectedParamList();

         for (int i = 0; i < command.getCustomParameterCount(); i++)
         {
            for (int j = 0; j < args.length; j++)
            {
               if (args[j].contains("$USER_PARAM$"))
               {
                  args[j] = args[j].replaceFirst("\\$USER_PARAM\\$", selectedParams.get(i));
                  break;
               }
            }
         }
      }

      return submitJob(command.getCommandExec(), args);
   }

   /**
    * Returns null, before any connection is opened, when getCredentialReference yields null; the
    * train bean reports that case as a failed submit. The connection is committed only after
    * JobManager accepts the job. The finally block closes it on success and failure alike, and it
    * only logs a close failure so the original outcome stands.
    */
   private Job submitJob(String commandExec, String[] args)
      throws SQLException, EMCredentialException
   {
      Objects.requireNonNull(commandExec, "commandExec == null");
      
      LOGGER.fine("Start submitting job on: " + getTargetName() + " - " + commandExec + " " + Arrays.toString(args));

      Job job = null;

      Connection conn = null;
      try
      {
         EMCredentialReference creadentialReference = getCredentialReference();
         if (creadentialReference == null) {
            return null;
         }

         EMSecurityContext.getSecurityContext();
         conn = EMSecurityContext.getConnection();

         job = Job.createForNew(getJobName(), JOB_TYPE, getJobDesc());
         job.setJobTargetType("host");

         JobTarget target = new JobTarget(getTargetName(), "host");
         // The resolved credential is bound to the single host target under the name HostCreds.
         job.addJobCredential(target, "HostCreds", creadentialReference);
         job.addTargets(Collections.singletonList(target));

         List<Variable> variables = new ArrayList<Variable>();
         // These five variables carry the command, its arguments, the host IP, the fixed port "22"
         // and the target type to the SiExadataAdmin job.
         variables.add(new JobVariable("admin_command_args", new VectorObject(args)));
         variables.add(new JobVariable("job_hostTarget_mgmtIPAddrs", new String[]{hostIp}));
         variables.add(new JobVariable("exa_secure_ports", new String[]{"22"}));
         variables.add(new JobVariable("exa_admin_command", commandExec));
         variables.add(new JobVariable("target_type", "host"));
         job.addVariables(variables);

         job.setSchedule(getAdminSchedule());

         JobManager.instance().submitJob(conn, job);

         conn.commit();
      }
      finally
      {
         if (conn != null) {
            try {
               conn.close();
            }
            catch (SQLException ignored) {
               LOGGER.severe("Unable to close connection!", ignored);
            }
         }
      }
      
      LOGGER.fine("... job submitted on: " + getTargetName() + " - " + commandExec + " " + Arrays.toString(args));
      
      return job;
   }

   /**
    * Builds the port choices from the host's HCA port list, skipping ports with no number. For
    * example, CA display name "ca0" with port 1 gives key "ca0 Port 1" and value "<guid> 1". Keys
    * are ordered by ModelUtils.naturalCompare, and a later port with the same display name
    * overwrites an earlier one.
    */
   private Map<String, String> getPortMap(XHost host)
   {
      Objects.requireNonNull(host, "host == null");
      Map<String,String> portMap = new TreeMap<String, String>(new Comparator<String>()
                   {
                      public int compare(String o1, String o2) {
                          return ModelUtils.naturalCompare(o1, o2, false);
                      }
                   });

      List<HcaPortConfig> ports = host.getHcaPortConfigList();
      for (HcaPortConfig port : ports)
      {
         if (port.getPortNumber() != null)
         {
            String number = Long.toString(port.getPortNumber().longValue());

            String displayName = port.getCaDisplayName() + " Port " + number;
            String guid = port.getPortGuid();

            portMap.put(displayName, guid + " " + number);
         }
      }
      return portMap;
   }

   /**
    * Appends the Calendar fields day of month, month, year, hour of day, minute and second, with
    * no padding or separators. The month is 0-based in Calendar, hence the +1.
    */
   private String createJobName()
   {
      StringBuilder name = new StringBuilder("ibAdmin_");
      Calendar cal = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
      name.append(cal.get(5));
      name.append(cal.get(2) + 1);
      name.append(cal.get(1));
      name.append(cal.get(11));
      name.append(cal.get(12));
      name.append(cal.get(13));

      return name.toString();
   }

   /**
    * Chooses the reference by type. A credential-set reference is kept only when the preferred
    * credential for this target has both a host user name and a password; otherwise it returns
    * null. A new-credential reference is first stored and then read back. Any other type passes
    * through unchanged.
    */
   private EMCredentialReference getCredentialReference()
      throws EMCredentialException
   {
      EMCredentialReference credentialReference = null;

      EMCredentialReference userCredentialReference = credBean.getCredentialReference();

      if (userCredentialReference.getCredReferenceType().getValue() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET.getValue())
      {
         Map preferredCredMap = getPreferredCredential(userCredentialReference);
         if ((preferredCredMap != null) && (preferredCredMap.get(getTargetName()) != null)) {
            credentialReference = userCredentialReference;
         }
      }
      else if (userCredentialReference.getCredReferenceType().getValue() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED.getValue())
      {
         credentialReference = getNewCredentialReference(getConnection(), userCredentialReference);
      }
      else
      {
         credentialReference = userCredentialReference;
      }

      return credentialReference;
   }

   /**
    * Saves the reference through the credential service, then reads it back by the returned guid,
    * so the job gets the stored reference.
    */
   private EMCredentialReference getNewCredentialReference(Connection conn, EMCredentialReference credentialReference)
      throws EMCredentialException
   {
      EMSecurityContext.getSecurityContext();
      EMCredentialService credentialService = EMSecurityContext.getCredentialService();

      String guid = credentialService.saveCredentialReference(conn, credentialReference);
      return credentialService.getCredentialReference(guid);
   }

   /**
    * Casts to EMCredentialReferenceForCredSet, so it is only called for set-type references. The
    * target name is set before getCredential so the set resolves to this target's credential.
    */
   private Map<String, Map> getPreferredCredential(EMCredentialReference emref)
      throws EMCredentialException
   {
      if (emref == null) {
         return null;
      }
      EMCredentialReferenceForCredSet refset = (EMCredentialReferenceForCredSet)emref;
      refset.setTargetName(getTargetName());

      EMCredential emc = emref.getCredential();
      Map<String, Map> creds = new HashMap<String, Map>();

      // getCreds returns null when user name or password is missing; the target key is then not
      // put, so the check above fails.
      Map targetCreds = getCreds(emc);
      if (targetCreds != null) {
         creds.put(getTargetName(), targetCreds);
      }

      return creds;
   }

   /**
    * Returns a map holding copies of HostUserName and HostPassword only when both attributes are
    * present, and null otherwise.
    */
   private Map getCreds(EMCredential emc)
      throws EMCredentialException
   {
      Map creds = null;
      if ((emc.getAttributeValue("HostUserName") != null) && (emc.getAttributeValue("HostPassword") != null))
      {
         creds = new HashMap();
         creds.put("HostUserName", new String(emc.getAttributeValue("HostUserName")));
         creds.put("HostPassword", new String(emc.getAttributeValue("HostPassword")));
      }

      return creds;
   }

   /**
    * Runs the findTargetByNameAndType binding with this bean's target name and type "host". The
    * result may be null, which initialize reports as target not found.
    */
   private XHost getHost()
   {
      final Map<String, Object> params = new HashMap<String, Object>(2);
      params.put("targetName", getTargetName());
      params.put("targetType", "host");

      final XHost host = (XHost) ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(), "findTargetByNameAndType", params, XHost.class);

      return host;
   }

   public void setSelectedCommand(IBAdminCommand selectedCommand)
   {
      this.selectedCommand = selectedCommand;
   }

   public IBAdminCommand getSelectedCommand()
   {
      return selectedCommand;
   }

   public void setSelectedParameters(IBAdminSelectedParameters selectedParameters)
   {
      this.selectedParameters = selectedParameters;
   }

   public IBAdminSelectedParameters getSelectedParameters()
   {
      return selectedParameters;
   }

   public void setCommandsMap(Map<String, IBAdminCommand> commandsMap)
   {
      this.commandsMap = commandsMap;
   }

   public Map<String,IBAdminCommand> getCommandsMap()
   {
      return commandsMap;
   }

   public void setCredBean(IBAdminCredentialBean credBean)
   {
      this.credBean = credBean;
   }

   public IBAdminCredentialBean getCredBean()
   {
      return credBean;
   }

   public void setAdminSchedule(Schedule adminSchedule)
   {
      this.adminSchedule = adminSchedule;
   }

   public Schedule getAdminSchedule()
   {
      return adminSchedule;
   }

   public String getJobName()
   {
      if (jobName == null) {
         jobName = createJobName();
      }
      return jobName;
   }

   public String getJobDesc()
   {
      return bundle.getString("IB_ADMIN_JOB_DESC");
   }

   /**
    * Applies the same placeholder substitution as submitJob to a copy of the arguments and joins
    * the executable and arguments with single spaces. For example, it gives "/usr/sbin/perfquery
    * -R -G abc 1 0x0fff" when port value "abc 1" is selected.
    */
   public String getAdminCmd()
   {
      IBAdminCommand command = getSelectedCommand();

      StringBuilder sb = new StringBuilder(command.getCommandExec());

      if (!command.getArgList().isEmpty())
      {
         String[] args = command.getArgList().toArray(new String[command.getArgList().size()]);

         List<String> selectedParams = getSelectedParameters().obtainSelectedParamList();

         for (int i = 0; i < command.getCustomParameterCount(); i++)
         {
            for (int j = 0; j < args.length; j++)
            {
               if (args[j].contains("$USER_PARAM$"))
               {
                  args[j] = args[j].replaceFirst("\\$USER_PARAM\\$", selectedParams.get(i));
                  break;
               }
            }
         }

         for (String arg : args)
         {
            sb.append(' ').append(arg);
         }
      }
      return sb.toString();
   }

   public String getScheduledTime()
   {
      String scheduleTime = "immediate";
      // Without a start time the schedule is shown as "immediate"; otherwise the date and the
      // time are formatted, in the long style (1 = DateFormat.LONG).
      if (getAdminSchedule().getStartTime() != null) {
         scheduleTime =  DateFormat.getDateTimeInstance(1, 1, getLocale()).format(new Date(adminSchedule.getStartTime().getTime()));
      }

      return scheduleTime;
   }
}
