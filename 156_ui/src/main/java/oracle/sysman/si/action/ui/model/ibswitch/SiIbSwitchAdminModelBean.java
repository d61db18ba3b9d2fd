/*
 * Backs an administration flow for one network switch target. initialize() looks up the switch,
 * stops with "cancel" unless its configuration exists and its architecture is "InfiniBand", and
 * otherwise records the management IP and GUID, builds the command catalogue, the credential bean,
 * the agent URL choices and a default schedule. The page then picks a command and its parameters;
 * getAdminCmd() renders the resulting command line for display, and submitJob() fills the same
 * placeholders and submits a job carrying the credential, target and job variables. Because those
 * two methods read the fields that initialize() sets, initialize() must complete with "init_model"
 * before either is called.
 */
package oracle.sysman.si.action.ui.model.ibswitch;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
import java.util.regex.Matcher;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.sysman.emInternalSDK.si.target.netswitch.metrics.ExtendedIBSwitchConfig;
import oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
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
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.action.ui.data.IBAdminCommand;
import oracle.sysman.si.action.ui.data.IBAdminSelectedParameters;
import oracle.sysman.si.action.ui.data.ScheduleData;
import oracle.sysman.si.action.ui.model.IBAdminCredentialBean;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.extension.util.ModelUtils;
import oracle.sysman.si.uiutils.ADFHelper;

/**
 * 
 * This is the class representing the Administration task flow for IB switch
 * targets.
 */
public class SiIbSwitchAdminModelBean extends EMObject {

    private static final Logger LOGGER = Logger.getLogger(SiIbSwitchAdminModelBean.class);

    /**
     * Returns the emd_url of every access point whose parent target has the given name and type
     * and whose own type matches the third bind value; initializeAgentUrls binds the switch name,
     * "oracle_si_netswitch" and "oracle_si_switch_oracle_ib" in that order.
     */
    private static final String FETCH_MAP_AGENT_URL_QUERY = "SELECT a.emd_url" +
                                                            " FROM" +
                                                            " GC_ACCESS_POINTS a," +
                                                            " MGMT_TARGETS b" +
                                                            " WHERE" +
                                                            " b.target_guid = a.parent_target_guid" +
                                                            " AND" +
                                                            " b.target_name = ?" +
                                                            " AND" +
                                                            " b.target_type = ?" +
                                                            " AND" +
                                                            " a.target_type = ?";

    /**
     * Job type passed to Job.createForNew for every job this bean submits.
     */
    private static final String JOB_TYPE = "SiExadataAdmin";

    /**
     * Base name of the bundle from which all labels, messages and the job description are read; a
     * missing key makes ResourceBundle.getString throw MissingResourceException.
     */
    private static final String BUNDLE_NAME = "oracle.sysman.si.action.ui.SiActionUiMsg";

    private ResourceBundle bundle;
    /**
     * Keyed by each command's display name; LinkedHashMap keeps insertion order, so commands are
     * listed in the order initializeCommands puts them, and two commands with the same display
     * name would leave only the later one.
     */
    private Map<String, IBAdminCommand> commandsMap;
    /**
     * Set by initialize to the first catalogue entry (enable port), so a command is preselected
     * when the page opens.
     */
    private IBAdminCommand             selectedCommand;
    /**
     * Starts non-null so parameter getters work before any setter replaces it.
     */
    private IBAdminSelectedParameters  selectedParameters    = new IBAdminSelectedParameters();
    private IBAdminCredentialBean      credBean;
    /**
     * A schedule whose start time is null is shown as "immediate" by getScheduledTime.
     */
    private Schedule                   adminSchedule;
    /**
     * Sent to the job as the single entry of job_hostTarget_mgmtIPAddrs.
     */
    private String                     switchManagementIp;
    private String                     selectedAgentUrl;
    /**
     * Each agent URL maps to itself, so the key and the displayed value are identical and
     * duplicate rows collapse into one entry.
     */
    private Map<String, String>        agentUrls;
    /**
     * Either "0x" followed by the local GUID or null; it replaces PARAM_GUID_PLACEHOLDER in
     * command arguments.
     */
    private String                     switchGuid;
    /**
     * Created lazily by getJobName and then reused for every later call.
     */
    private String                     jobName;
    /**
     * Only changed through setCommandDone; nothing in this class sets it.
     */
    private boolean                    commandDone           = false;

    public SiIbSwitchAdminModelBean() {
        // The bundle follows the locale of the current execution context at construction time, so
        // labels stay in that locale for the bean's lifetime.
        this.bundle = ResourceBundle.getBundle(BUNDLE_NAME, EMExecutionContext.getExecutionContext().getLocale());
    }

    /**
     * Returns a navigation outcome: "cancel" when the configuration is missing or the architecture
     * is not InfiniBand (after queuing a message), "init_model" after full setup. A missing target
     * and credential or SQL failures are rethrown as EMSystemException. On "cancel" the later
     * fields stay unset.
     */
    public String initialize() {
        LOGGER.info("Initialize bean supporting the switch action task flow: " + getTargetName());

        try {
            XNetSwitch netswitch = getNetSwitch();
            if (netswitch == null) {
                throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Target not found!"),
                                            new LocalizedMessage("Unable to find netswitch target: "
                                                                 + getTargetName()));
            }

            SwitchConfig switchConfig = netswitch.getSwitchConfig();
            // A null configuration means the switch data has not been collected yet, so the flow
            // cannot know the management IP or architecture.
            if (switchConfig == null) {
                AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.WARNING,
                                    bundle.getString("SWITCH_CONFIGURATION_NOT_FETCHED_YET"),
                                    bundle.getString("SWITCH_CONFIGURATION_NOT_FETCHED_YET"),
                                    true);
                return "cancel";
            }
            // Comparing from the literal side means a null architecture also leads to "cancel"
            // instead of a NullPointerException.
            if (!"InfiniBand".equals(switchConfig.getArch())) {
                AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION,
                                    bundle.getString("ADMIN_NOT_APPLICABLE"),
                                    bundle.getString("ADMIN_NOT_APPLICABLE_DETAIL"),
                                    true);
                return "cancel";
            }
            this.switchManagementIp = switchConfig.getMgmtIPAddress();
            // May be null when the extended configuration or its local GUID is absent; the GUID
            // substitution step then leaves PARAM_GUID_PLACEHOLDER untouched.
            this.switchGuid = getSwitchGuid(netswitch);

            this.selectedCommand = this.initializeCommands(netswitch);

            // The credential bean targets this switch with credential type "ilom_creds" and
            // credential set "ilom_admin_creds_set"; submitJob later asks it for the reference the
            // user chose.
            this.credBean =
                    new IBAdminCredentialBean("MULTI_ADMIN_CREDS", getTargetName(), "oracle_si_netswitch", new String[] {
                            "ilom_creds" }, new String[] { "ilom_admin_creds_set" }, "ilom_creds");
            this.credBean.getEmCredsSegmentBean()
                         .setInstruction(this.bundle.getString("CREDS_INSTRUCTION_LABEL"));

            this.initializeAgentUrls();
            // Default schedule used unless the page replaces it via setAdminSchedule.
            this.adminSchedule = new ScheduleData().getSchedule();

            return "init_model";
        } catch (EMCredentialException ex) {
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Unable to set default credential!"),
                                        new LocalizedMessage("Unable to set default credential for: "
                                                             + getTargetName()),
                                        ex);
        } catch (SQLException ex) {
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Unable to get the agent URLs!"),
                                        new LocalizedMessage("Unable to get the agent URLs: " + getTargetName()),
                                        ex);
        }
    }

    /**
     * Rebuilds agentUrls on every call; an empty result leaves an empty map rather than null. The
     * nested finally closes the statement even when closing the result set throws, and
     * SQLException propagates to initialize, which wraps it.
     */
    private void initializeAgentUrls() throws SQLException {
        this.agentUrls = new HashMap<>();

        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            stmt = getConnection().prepareStatement(FETCH_MAP_AGENT_URL_QUERY);
            stmt.setString(1, this.getTargetName());
            stmt.setString(2, "oracle_si_netswitch");
            stmt.setString(3, "oracle_si_switch_oracle_ib");
            rs = stmt.executeQuery();
            while (rs.next()) {
                final String emdURL = rs.getString("emd_url");
                this.agentUrls.put(emdURL, emdURL);
            }
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } finally {
                if (stmt != null) {
                    stmt.close();
                }
            }
        }
    }

    /**
     * Builds the fixed command catalogue and returns its first command as the default selection.
     * Arguments may contain $USER_PARAM$, filled in order from the user's parameters, and
     * PARAM_GUID_PLACEHOLDER, replaced by the switch GUID, when the job is built.
     */
    private IBAdminCommand initializeCommands(XNetSwitch netswitch) {
        this.commandsMap = new LinkedHashMap<>();

        final boolean useNewILOMOperations = true;
        if (useNewILOMOperations) {

            // One sorted port map instance is shared by the four port-based commands, so they all
            // offer the same port list.
            final Map<String, String> portMap = this.getPortMap(netswitch);

            // Its single $USER_PARAM$ receives the chosen port, e.g. port 5 gives the argument
            // "5".
            final IBAdminCommand command1 = new IBAdminCommand("/usr/local/sbin/enableswitchport",
                                                               Arrays.asList("$USER_PARAM$"), true,
                                                               this.bundle.getString("ENABLE_SWITCH_PORT_LABEL"));
            command1.setListParameterOptions(true);
            command1.setParameterOptions(portMap);
            command1.setParameterLabel(this.bundle.getString("PORT_LABEL"));
            command1.setCustomParameterCount(1);

            final IBAdminCommand command2 = new IBAdminCommand("/usr/local/sbin/disableswitchport",
                                                               Arrays.asList("$USER_PARAM$"), true,
                                                               this.bundle.getString("DISABLE_SWITCH_PORT_LABEL"));
            command2.setListParameterOptions(true);
            command2.setParameterOptions(portMap);
            command2.setParameterLabel(this.bundle.getString("PORT_LABEL"));
            command2.setCustomParameterCount(1);

            // With switch GUID 0xG and port 5 the second argument becomes "-G 0xG 5" after both
            // substitution steps.
            final IBAdminCommand command3 = new IBAdminCommand("/usr/sbin/perfquery",
                                                               Arrays.asList("-R",
                                                                             "-G PARAM_GUID_PLACEHOLDER $USER_PARAM$"),
                                                               true,
                                                               this.bundle.getString("CLEAR_PERF_CNTRS_LABEL"));
            command3.setListParameterOptions(true);
            command3.setParameterOptions(portMap);
            command3.setParameterLabel(this.bundle.getString("PORT_LABEL"));
            command3.setCustomParameterCount(1);

            // Same as the previous command except the trailing constant stays in the second
            // argument after substitution.
            final IBAdminCommand command4 = new IBAdminCommand("/usr/sbin/perfquery",
                                                               Arrays.asList("-R",
                                                                             "-G PARAM_GUID_PLACEHOLDER $USER_PARAM$ 0x0fff"),
                                                               true,
                                                               this.bundle.getString("CLEAR_ERROR_CNTRS_LABEL"));
            command4.setListParameterOptions(true);
            command4.setParameterOptions(portMap);
            command4.setParameterLabel(this.bundle.getString("PORT_LABEL"));
            command4.setCustomParameterCount(1);

            // The LED commands take no user parameters, so their fixed arguments are passed
            // unchanged.
            final IBAdminCommand command5 = new IBAdminCommand("spsh", Arrays.asList("set /SYS/I_LOCATOR", " value=On"),
                                                               true,
                                                               this.bundle.getString("SWITCH_LED_ON_LABEL"));
            command5.setHasParameter(false);
            command5.setListParameterOptions(false);

            final IBAdminCommand command6 = new IBAdminCommand("spsh",
                                                               Arrays.asList("set /SYS/I_LOCATOR", " value=Off"),
                                                               true,
                                                               this.bundle.getString("SWITCH_LED_OFF_LABEL"));
            command6.setHasParameter(false);
            command6.setListParameterOptions(false);

            // Five $USER_PARAM$ tokens are filled, one per selected parameter, in argument order;
            // the count set below must stay equal to the number of tokens, or later tokens stay
            // unfilled.
            final IBAdminCommand command7 = new IBAdminCommand("spsh",
                                                               Arrays.asList("set $USER_PARAM$",
                                                                             "destination=$USER_PARAM$",
                                                                             "destination_port=$USER_PARAM$",
                                                                             "community_or_username=$USER_PARAM$",
                                                                             "level=minor snmp_version=$USER_PARAM$"),
                                                               false,
                                                               this.bundle.getString("SETUP_SNMP_SUBSCRIPTION_LABEL"));
            // isRenderAgentUrl compares against this exact short name, so changing either string
            // hides the agent URL chooser.
            command7.setShortName("Setup Switch SNMP Subscription");
            command7.setCustomParameterCount(5);
            command7.setParam4Label(this.bundle.getString("SNMP_COMM_USER_STRING"));
            command7.setParam4Required(true);
            command7.setParam5Label(this.bundle.getString("SNMP_TRAP_VERSION"));
            command7.setParam5Required(true);
            // The submitted values are "2c" and "3"; the second constructor argument is the
            // visible label.
            final List<SelectItem> versionChoices = new ArrayList<>();
            versionChoices.add(new SelectItem("2c", "v2c", this.bundle.getString("SNMP_VERSION_2C")));
            versionChoices.add(new SelectItem("3", "v3", this.bundle.getString("SNMP_VERSION_3")));
            command7.setParam5Choices(versionChoices);

            this.commandsMap.put(command1.getDisplayName(), command1);
            this.commandsMap.put(command2.getDisplayName(), command2);
            this.commandsMap.put(command3.getDisplayName(), command3);
            this.commandsMap.put(command4.getDisplayName(), command4);
            this.commandsMap.put(command5.getDisplayName(), command5);
            this.commandsMap.put(command6.getDisplayName(), command6);
            this.commandsMap.put(command7.getDisplayName(), command7);

            return command1;
        }
        return null;
    }

    /**
     * For each i below the custom parameter count, the first argument still holding $USER_PARAM$
     * gets selectedParams.get(i), so fewer selected parameters than the count throws
     * IndexOutOfBoundsException. The GUID is then substituted only when some parameter was
     * selected and the GUID is known. An empty argument list sends null args.
     */
    public Job submitJob() throws EMCredentialException, SQLException {
        final IBAdminCommand command = this.getSelectedCommand();
        // we may also check if command is null but that should be
        // usually impossible
        String[] args = null;
        if (!command.getArgList().isEmpty()) {
            args = command.getArgList().toArray(new String[command.getArgList().size()]);
            final List<String> selectedParams = this.getSelectedParameters().obtainSelectedParamList();
            // We have 2 kinds of args: generic and custom provided by
            // user
            // Custom we recognize by '$USER_PARAM$' string
            for (int i = 0; i < command.getCustomParameterCount(); ++i) {
                for (int j = 0; j < args.length; ++j) {
                    if (args[j].contains("$USER_PARAM$")) {
                        // The token is escaped for the regex, and quoteReplacement keeps a '$' or
                        // '\' in user input literal instead of being read as a group reference.
                        args[j] = args[j].replaceFirst("\\$USER_PARAM\\$", Matcher.quoteReplacement(selectedParams.get(i)));
                        break;
                    }
                }
            }
            // replaceAll touches every argument, so a placeholder appearing more than once is
            // filled everywhere.
            if (!selectedParams.isEmpty() && this.switchGuid != null) {
                // now we can have more uses of the switch guid
                for (int i = 0; i < args.length; ++i) {
                    args[i] = args[i].replaceAll("PARAM_GUID_PLACEHOLDER", this.switchGuid);
                }
            }
        }
        return submitJob(command.getCommandExec(), args);
    }

    /**
     * Returns null without submitting when getCredentialReference yields no usable reference.
     * Otherwise the job gets this bean's job name, a single switch target with the "ilom_creds"
     * credential, the five variables and the schedule. The connection is closed in finally, and a
     * close failure is only logged so it cannot hide an earlier exception.
     */
    private Job submitJob(final String commandExec,
                          final String[] args) throws EMCredentialException,
                                                      SQLException {
        Objects.requireNonNull(commandExec, "commandExec == null");

        LOGGER.fine("Start submitting job on: " + getTargetName() + " - " + commandExec + " "
                    + Arrays.toString(args));
        Job job = null;
        Connection conn = null;
        try {
            final EMCredentialReference credentialReference = getCredentialReference();
            if (credentialReference == null) {
                return null;
            }
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            job = Job.createForNew(this.getJobName(), JOB_TYPE, this.getJobDesc());
            final JobTarget target = new JobTarget(this.getTargetName(), "oracle_si_netswitch");
            job.addJobCredential(target, "ilom_creds", credentialReference);
            job.addTargets(Collections.singletonList(target));
            final List<Variable> variables = new ArrayList<>();
            // The argument array is wrapped as a vector variable; commandExec goes separately in
            // exa_admin_command.
            variables.add(new JobVariable("admin_command_args", new VectorObject(args)));
            variables.add(new JobVariable("job_hostTarget_mgmtIPAddrs", new String[] { this.switchManagementIp }));
            // The job is told to use port 22 for the management IP given just above.
            variables.add(new JobVariable("exa_secure_ports", new String[] { "22" }));
            variables.add(new JobVariable("exa_admin_command", commandExec));
            variables.add(new JobVariable("target_type", "oracle_si_netswitch"));
            job.addVariables(variables);
            job.setSchedule(this.getAdminSchedule());
            JobManager.instance().submitJob(conn, job);
            // Commits the work done on conn by JobManager.submitJob before finally closes the
            // connection.
            conn.commit();
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException ignored) {
                    LOGGER.severe("Unable to close connection!", ignored);
                }
            }
        }
        LOGGER.fine("... job submitted on: " + getTargetName() + " - " + commandExec + " " + Arrays.toString(args));

        return job;
    }

    /**
     * Only the SNMP subscription command shows the agent URL chooser, since its destination and
     * port come from the chosen agent.
     */
    public boolean isRenderAgentUrl() {
        return this.selectedCommand != null && "Setup Switch SNMP Subscription".equals(selectedCommand.getShortName());
    }

    /**
     * A null selection clears param2 and param3. Otherwise a matching URL is split on ':' to fill
     * param2 with the agent host's IP address (or the host name if it cannot be resolved) and
     * param3 with the port. A value that does not match the pattern only updates selectedAgentUrl.
     */
    public void onAgentUrlChange(ValueChangeEvent event) {
        if (event.getNewValue() == null) {
            this.selectedParameters.setParam2(null);
            this.selectedParameters.setParam3(null);
            return;
        }

        this.selectedAgentUrl = (String) event.getNewValue();

        // The pattern needs exactly one character between "http" and "://", so https URLs match
        // while plain http ones do not.
        if (this.selectedAgentUrl.matches("http.://.*:.*/.*")) {
            final String[] tokens = this.selectedAgentUrl.split(":");

            final String agentHost = tokens[1].replaceFirst("//", "");
            final String agentPort = tokens[2].substring(0, tokens[2].indexOf("/"));
            String agentHostIpAddr = agentHost;
            try {
                agentHostIpAddr = InetAddress.getByName(agentHost).getHostAddress();
            } catch (UnknownHostException e) {
                // We can just keep the hostname
                LOGGER.fine("Failed to resolve IP address for " + agentHost);
            }

            this.selectedParameters.setParam2(agentHostIpAddr);
            this.selectedParameters.setParam3(agentPort);
        }
    }

    /**
     * Appends day, month (Calendar months start at 0, hence +1), year, hour, minute and second
     * with no padding or separators, e.g. hour 9 and minute 5 give "95".
     */
    private String createJobName() {
        final StringBuilder name = new StringBuilder("ibAdmin_");
        // Only the locale is passed, so the calendar uses the JVM default time zone.
        final Calendar cal = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
        name.append(cal.get(Calendar.DAY_OF_MONTH));
        name.append(cal.get(Calendar.MONTH) + 1);
        name.append(cal.get(Calendar.YEAR));
        name.append(cal.get(Calendar.HOUR_OF_DAY));
        name.append(cal.get(Calendar.MINUTE));
        name.append(cal.get(Calendar.SECOND));
        return name.toString();
    }

    /**
     * Chooses the reference by type: a credential set is used only when it yields a username and
     * password for this target (otherwise null, which makes submitJob skip submission); a new
     * credential is saved first and then read back; any other type is used as given.
     */
    private EMCredentialReference getCredentialReference() throws EMCredentialException {
        EMCredentialReference credentialReference = null;
        final EMCredentialReference userCredentialReference = this.credBean.getCredentialReference();
        if (userCredentialReference.getCredReferenceType()
                                   .getValue() ==
            EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET.getValue()) {

            final Map preferredCredMap = this.getPreferredCredential(userCredentialReference);

            if (preferredCredMap != null && preferredCredMap.get(this.getTargetName()) != null) {
                credentialReference = userCredentialReference;
            }

        } else if (userCredentialReference.getCredReferenceType()
                                          .getValue() ==
                   EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED.getValue()) {
            credentialReference = this.getNewCredentialReference(this.getConnection(), userCredentialReference);
        } else {
            credentialReference = userCredentialReference;
        }
        return credentialReference;
    }

    /**
     * Saves the reference to obtain a GUID, then fetches the stored reference by that GUID so the
     * job refers to the persisted copy.
     */
    private EMCredentialReference getNewCredentialReference(Connection conn,
                                                            EMCredentialReference credentialReference) throws EMCredentialException {
        EMSecurityContext.getSecurityContext();
        EMCredentialService credentialService = EMSecurityContext.getCredentialService();
        final String guid = credentialService.saveCredentialReference(conn, credentialReference);
        return credentialService.getCredentialReference(guid);
    }

    /**
     * Prefixes the local GUID with "0x" so it can be placed directly into command arguments;
     * returns null if either the extended configuration or the GUID is missing.
     */
    public String getSwitchGuid(final XNetSwitch netswitch) {
        Objects.requireNonNull(netswitch, "netswitch == null");

        final ExtendedIBSwitchConfig exConfig = netswitch.getExtendedIBSwitchConfig();
        if (exConfig == null) {
            return null;
        }
        final String localGuid = exConfig.getLocalGuid();
        return localGuid != null ? "0x" + localGuid : null;
    }

    /**
     * Keeps only valid hardware ports that are not management ports, have port type "Sw", media
     * type "InfiniBand" and a non-null number. Keys and values are the port number as decimal
     * text, and the natural comparator orders "2" before "10", where plain string order would not.
     */
    private Map<String, String> getPortMap(final XNetSwitch netswitch) {
        Objects.requireNonNull(netswitch, "netswitch == null");

        final Map<String, String> portMap = new TreeMap<>(new Comparator<String>() {

            @Override
            public int compare(final String o1,
                               final String o2) {
                return ModelUtils.naturalCompare(o1, o2, false);
            }
        });
        // FIXME: cache me!
        final List<XNetworkPort> ports = netswitch.getTCListByType(XNetworkPort.class);
        for (final XNetworkPort port : ports) {
            if (port.isValid() && port.isHardware() && !port.isManagementPort() && "Sw".equals(port.getPortType())
                && "InfiniBand".equals(port.getMediaType()) && port.getPortNumber() != null) {

                final String portNum = Long.toString(port.getPortNumber()
                                                         .longValue());
                portMap.put(portNum, portNum);
            }
        }
        return portMap;
    }

    /**
     * Casts to the credential-set reference, so it must only be given set-type references, as
     * getCredentialReference does. The target name is set before getCredential is read. The result
     * holds an entry for this target only when username and password were both found, and is
     * otherwise empty.
     */
    private Map<String, Map> getPreferredCredential(EMCredentialReference emref) throws EMCredentialException {
        if (emref == null) {
            return null;
        } // this should not happen

        EMCredentialReferenceForCredSet refset = (EMCredentialReferenceForCredSet) emref;
        refset.setTargetName(this.getTargetName());
        EMCredential emc = emref.getCredential();
        final Map<String, Map> creds = new HashMap<String, Map>();
        final Map targetCreds = getCreds(emc);
        if (targetCreds != null && !targetCreds.isEmpty()) {
            creds.put(this.getTargetName(), targetCreds);
        }
        return creds;
    }

    /**
     * Copies username and password into new Strings only when both attributes are present;
     * otherwise returns an empty map, never null.
     */
    private Map getCreds(EMCredential emc) throws EMCredentialException {
        final Map creds = new HashMap();
        if (emc.getAttributeValue("username") != null && emc.getAttributeValue("password") != null) { // is
                                                                                                      // Creds
                                                                                                      // Set?
            creds.put("username", new String(emc.getAttributeValue("username")));
            creds.put("password", new String(emc.getAttributeValue("password")));
        }
        return creds;
    }

    private XNetSwitch getNetSwitch() {
        // Both parameters are passed to the "findTargetByNameAndType" binding operation; the
        // result is cast to XNetSwitch and may be null, which initialize reports as an error.
        final Map<String, Object> params = new HashMap<>(2);
        params.put("targetName", this.getTargetName());
        params.put("targetType", "oracle_si_netswitch");
        final XNetSwitch netswitch = (XNetSwitch) ADFHelper.execute(BindingContext.getCurrent()
                                                                                  .getCurrentBindingsEntry(),
                                                                    "findTargetByNameAndType",
                                                                    params,
                                                                    XNetSwitch.class);
        return netswitch;
    }

    public void setSelectedCommand(IBAdminCommand selectedCommand) {
        this.selectedCommand = selectedCommand;
    }

    public void setSelectedParameters(IBAdminSelectedParameters selectedParameters) {
        this.selectedParameters = selectedParameters;
    }

    public IBAdminSelectedParameters getSelectedParameters() {
        return selectedParameters;
    }

    public IBAdminCommand getSelectedCommand() {
        return this.selectedCommand;
    }

    public Map<String, IBAdminCommand> getCommandsMap() {
        return this.commandsMap;
    }

    public String getSelectedAgentUrl() {
        return selectedAgentUrl;
    }

    public void setSelectedAgentUrl(String selectedAgentUrl) {
        this.selectedAgentUrl = selectedAgentUrl;
    }

    public Map<String, String> getAgentUrls() {
        return agentUrls;
    }

    public String getSwitchManagementIp() {
        return this.switchManagementIp;
    }

    public void setCredBean(IBAdminCredentialBean credBean) {
        this.credBean = credBean;
    }

    public IBAdminCredentialBean getCredBean() {
        return credBean;
    }

    public void setAdminSchedule(Schedule adminSchedule) {
        this.adminSchedule = adminSchedule;
    }

    public Schedule getAdminSchedule() {
        return adminSchedule;
    }

    public String getJobName() {
        // this cannot change when recycling the bean - once created it stays
        // the same
        if (this.jobName == null) {
            // The timestamp is taken on the first call, so every later read, including the one in
            // submitJob, gives the same name.
            this.jobName = createJobName();
        }
        return this.jobName;
    }

    public String getJobDesc() {
        return this.bundle.getString("IB_ADMIN_JOB_DESC");
    }

    /**
     * Builds a display string from the selected command by applying the same two substitution
     * steps as submitJob to a fresh copy of the argument list, then joining executable and
     * arguments with single spaces; e.g. enable port with port 5 gives
     * "/usr/local/sbin/enableswitchport 5". The same IndexOutOfBoundsException applies when too
     * few parameters are selected.
     */
    public String getAdminCmd() {
        final IBAdminCommand command = this.getSelectedCommand();
        // we may also check if command is null but that should be
        // usually impossible
        StringBuilder sb = new StringBuilder(command.getCommandExec());
        if (!command.getArgList().isEmpty()) {
            String[] args = command.getArgList().toArray(new String[command.getArgList().size()]);
            final List<String> selectedParams = this.getSelectedParameters().obtainSelectedParamList();
            // We have 2 kinds of args: generic and custom provided by
            // user
            // Custom we recognize by '$USER_PARAM$' string
            for (int i = 0; i < command.getCustomParameterCount(); ++i) {
                for (int j = 0; j < args.length; ++j) {
                    if (args[j].contains("$USER_PARAM$")) {
                        args[j] = args[j].replaceFirst("\\$USER_PARAM\\$", Matcher.quoteReplacement(selectedParams.get(i)));
                        break;
                    }
                }
            }
            if (!selectedParams.isEmpty() && this.switchGuid != null) {
                // now we can have more uses of the switch guid
                for (int i = 0; i < args.length; ++i) {
                    args[i] = args[i].replaceAll("PARAM_GUID_PLACEHOLDER", this.switchGuid);
                }
            }
            for (String arg : args) {
                sb.append(' ').append(arg);
            }
        }

        return sb.toString();
    }

    /**
     * Returns "immediate" when the schedule has no start time; otherwise formats the start time
     * with LONG date and time styles in the bean's locale and the JVM default time zone.
     */
    public String getScheduledTime() {
        String scheduleTime = "immediate";
        if (this.getAdminSchedule()
                .getStartTime() != null) {
            // TODO: time zone
            scheduleTime = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, this.getLocale())
                                     .format(new Date(this.adminSchedule.getStartTime()
                                                                        .getTime()));
        }
        return scheduleTime;
    }

    public void setCommandDone(boolean commandDone) {
        this.commandDone = commandDone;
    }

    /**
     * Delegates to isCommandDone so both the get- and is- accessor styles read the same field.
     */
    public boolean getCommandDone() {
        return this.isCommandDone();
    }

    public boolean isCommandDone() {
        return this.commandDone;
    }
}
