package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.impl;

import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.TimeoutException;

import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMPDPOptions;
import oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.channel.ChannelFactory;
import oracle.sysman.emSDK.agent.channel.OSChannel;
import oracle.sysman.emSDK.agent.channel.OSSecureChannel;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.AuthenticationException;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResult;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResultException;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.Session;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionIdentifier;
import oracle.sysman.si.core.utils.agent.pojo.utils.StringUtils;

/**
 * Session that executes commands directly via exec()
 * without opening first a connection with open().
 * Exactly one command is expected in the commands array; if an nmr command
 * array is supplied, its single entry is executed instead.
 * Commands run on an OS channel, or on an SSH channel when the host is remotely monitored.
 */
public class UnixLocalSession extends Session
{

    static final Logger         logger               = LoggerFactory.getLogger(UnixLocalSession.class);
    public static final String KEY_SOLARIS_ZONENAME  = "solaris.zonename";
    public static final String URI_SCHEME            = "local";

    /**
     * Prefixed to every wrapped command so that it runs under the C locale.
     */
    private static final String SHELL_LOCALE_FOR_COMMAND = "env LC_ALL=C";

    static {
        // Solaris and AIX get ksh; every other OS gets bash as the shell for -c.
        if (System.getProperty("os.name").equals("SunOS") || System.getProperty("os.name").equals("AIX")) {
            shell = "/bin/ksh";
        } else
            shell = "/bin/bash";
    }

    static String shell;

    private static long OS_CHANNEL_TIMEOUT_GRANULARITY_MS = 3000;

    /**
     * Barebone creation of this session
     *
     * @param sessionId
     *            Session Identifier to uniquely identify this session
     */
    public UnixLocalSession(SessionIdentifier sessionId)
    {
        super(sessionId);
    }

    /**
     * @{inheritDoc} For UnixLocalSession the method simply returns true because
     *                there is nothing to reuse as executions happen directly.
     */
    @Override
    public boolean supportsReuse()
    {
        return true;
    }

    /**
     * @{inheritDoc } Execute the command via an OS channel
     */
    @Override
    public CommandResult exec(String[] commands, String[] nmrCommands,
        String stdin, long timeoutMillis, boolean exceptionOnFailure)
        throws IOException, TimeoutException, CommandResultException
    {

        // Exactly one command is accepted; modal sequences of several commands are rejected.
        if (commands.length != 1)
            throw new IllegalArgumentException("Modal commands not supported");
        // The timeout must be positive because it fixes endTime and the channel timeout below.
        if (timeoutMillis <= 0)
            throw new IllegalArgumentException("negative or zero timeout");

        final String cmd = commands[0];

        String remotelyMonitored = getIdentifier().getProperty("session.remote.host.IS_REMOTELY_MONITORED");
        // A missing property counts as not remotely monitored; any value other than "true"
        // (ignoring case) also gives false.
        boolean isRemotelyMonitored = (null != remotelyMonitored) ? Boolean
            .valueOf(remotelyMonitored).booleanValue() : false;

        if (logger.isDebugEnabled()) {
            logger.debug("Is Remotely Monitored Host : "
                + isRemotelyMonitored);
        }

        String commandToRun = cmd;
        // When nmr commands are given they replace the plain command, and the result reports the
        // nmr command.
        if (nmrCommands != null) {
            if (nmrCommands.length != 1) {
                throw new IllegalArgumentException(
                    "Modal nmr commands not supported");
            }
            commandToRun = nmrCommands[0];
        }

        // Ownership is checked before any channel is created or command run.
        checkOwnership();

        final long endTime = System.currentTimeMillis() + timeoutMillis;

        int retValue = 127;
        String stdout = null;
        String stderr = null;

        OSChannel osChannel = (!isRemotelyMonitored) ? createOSChannel()
            : createOSSecureChannel();

        String cmdToRun = UnixSessionHelper.getCommandFromURIQueryParameters(
            getIdentifier().getUri(), commandToRun);

        if (null == cmdToRun) {
            if (logger.isDebugEnabled()) {
                logger.debug("null command to execute");
            }
            throw new IllegalArgumentException("null command to execute");
        }

        // Only a command left unchanged by the URI query parameters gets wrapped; a command
        // rewritten from the URI is run exactly as returned.
        if(cmdToRun.equals(commandToRun)){
            // A command already starting with a double quote is taken as quoted and appended as
            // is; otherwise embedded double quotes are escaped so the whole text stays one -c
            // argument.
            final boolean encapsulate = !commandToRun.startsWith("\"");
            final StringBuilder sb = new StringBuilder();
            // LC_ALL=C forces the C locale so command output does not depend on the agent's
            // locale.
            sb.append(SHELL_LOCALE_FOR_COMMAND).append(" ").append(shell).append(" -c ");
            if(encapsulate){
                sb.append("\"");
                sb.append(commandToRun.replace("\"", "\\\""));
                sb.append("\"");
            }else{
                sb.append(commandToRun);
            }

            cmdToRun = sb.toString();
        }

        long cmdStartTime = System.currentTimeMillis();
        long commandDuration = -1;
        try {
            if(stdin!=null){
                osChannel.setStdinInput(stdin);
            }
            // remaining time rounded up to whole granularity units, at least one
            long timeoutChannel = ( (endTime-System.currentTimeMillis()+OS_CHANNEL_TIMEOUT_GRANULARITY_MS-1) / OS_CHANNEL_TIMEOUT_GRANULARITY_MS);
            // If the deadline has already passed the division gives zero or less, but the channel
            // still gets one unit.
            if(timeoutChannel<1){
                timeoutChannel = 1;
            }
            // The timeout is passed in 3000 ms units, so the same units are used when computing
            // timeoutChannel.
            osChannel.runCommand(cmdToRun, null, null, false, true, (int)timeoutChannel, false);
            commandDuration = System.currentTimeMillis() - cmdStartTime;
            if (logger.isDebugEnabled()) {
                // retValue is logged before it is read from the channel, so this line always shows
                // 127.
                logger.debug("Sent command " + commandToRun +  " to session: " + getIdentifier() +  ", exit: " + retValue + ", duration (ms): " + commandDuration);
            }
            stdout = osChannel.stdoutOutput();
            stderr = osChannel.stderrOutput();
            // Masking keeps only the low byte, so the exit code stays within 0..255 as a shell
            // would report it.
            retValue = osChannel.errorValue() & 0xFF;
        } catch (IOException e) {
            if (logger.isDebugEnabled()) {
                logger.debug("IOException in execution - continuing but setting exit code", e);
            }
            commandDuration = System.currentTimeMillis() - cmdStartTime;
        } catch (InterruptedException e2) {
        	  commandDuration = System.currentTimeMillis() - cmdStartTime;
            if (logger.isDebugEnabled()) {
                    logger.debug("Timeout after " + commandDuration + " of execution of command '" + commandToRun + "'", e2);
            }
            throw new TimeoutException("Timeout after " + commandDuration + " of execution of command '" + commandToRun + "'");
        } finally {
            // Only the SSH channel made for remotely monitored hosts is terminated here; a local
            // OS channel is left as is.
            if (isRemotelyMonitored) {
                try {
                    osChannel.terminate();
                } catch (Exception e) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Unable to close OS channel " + osChannel,
                            e);
                    }
                }
            }
        }

        final CommandResult result = new CommandResult(commandToRun, stdout, stderr, retValue, commandDuration);
        // A non-zero exit raises CommandResultException only when exceptionOnFailure is set; the
        // result travels in the exception.
        if (retValue != 0 && exceptionOnFailure) {
            if (logger.isDebugEnabled()) {
                logger.debug("Command execution exit code: " + retValue);
            }
            throw new CommandResultException("Non-zero exit status", result);
        }
        return result;
    }

    /**
     * @{inheritDoc} As the session will execute immediately with the exec() method,
     *                there is no need for Open/Close operations, which are considered as no-op here
     *
     */
    @Override
    public void closeConnection() throws IOException
    {
    }

    /**
     * @{inheritDoc} As the session will execute immediately with the exec() method,
     *                there is no need for Open/Close operations, which are considered as no-op here
     *
     */

    @Override
    public void openConnection(long openTimeoutMillis) throws IOException,
            AuthenticationException
    {
    }

    /**
     * @{inheritDoc} As the session will execute immediately with the exec() method,
     *                there is no connection to return
     *
     */
    @Override
    public Object getConnection()
    {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * @{inheritDoc} As the session will execute immediately with the exec() method,
     *                there is no need for Open/Close operations, which are considered as no-op here
     *
     */
    @Override
    public void suspendConnection() throws IOException
    {
    }

    /**
     * @{inheritDoc} As the session will execute immediately with the exec() method,
     *                there is no need for Open/Close operations, which are considered as no-op here
     *
     */
    @Override
    public void resumeConnection(long resumeTimeoutMillis) throws IOException
    {
    }

    /**
     * Is the session open and can commands be executed at this stage
     *
     * @return always true
     */
    @Override
    public boolean isOpen()
    {
        return true;
    }

    /**
     * Is the session suspended and commands cannot be executed at this stage
     *
     * @return always false
     */
    @Override
    public boolean isSuspended()
    {
        return false;
    }

    /**
     * @{inheritDoc} As the session will execute immediately with the exec() method,
     *                it is always considered alive
     *
     */
    @Override
    public boolean isAlive(long timeoutMillis)
    {
        // No probing happens, but the ownership check still applies before reporting alive.
        checkOwnership();
        return(true);
    }

    private OSChannel createOSChannel()
    {
        OSChannel channel = null;
        SessionIdentifier sessionId = this.getIdentifier();
        String username = null;
        username = sessionId
            .getProperty("bean.cred.HostCredSet.HostUserName");

        // A host user name means the command must run as that user, so a secure channel with
        // credentials is built.
        if(username != null){
            //local privilege elevation is required
            String cleartext_password = null;
            TMPDPOptions pdpOptions = null;
            cleartext_password = sessionId
                .getProperty("bean.cred.HostCredSet.HostPassword");
            // A user name without a password is rejected rather than falling back to an
            // unprivileged channel.
            if (cleartext_password == null) {
                throw new IllegalArgumentException(
                    "HostCredSet.HostUserName set but no HostPassword");
            }
            Properties props = new Properties();
            props.putAll(sessionId.getPropertyMap());
            pdpOptions = TMPDPOptions.getNonTrustedPDPOptions(props);
            TMNativeAgentAuthScheme auth = new TMNativeAgentAuthScheme(
                username, cleartext_password);
            if (pdpOptions != null) {
                auth.setPDPOptions(pdpOptions);
            }

            channel = ChannelFactory.getChannelFactory()
                .newOSSecureChannel();
            ((OSSecureChannel) channel).setAuthScheme(auth);
        } else {
            //no privilege elevation is required
            channel = ChannelFactory.getChannelFactory().newOSChannel();
        }

        return channel;
    }

    /**
     * Method to create OSSecureChannel Method will fetch SSH credentials Check
     * for OS credentials Override OS credentials with SSH credentials
     *
     * @return the SSH channel
     */
    private OSSecureChannel createOSSecureChannel()
    {
        // SSH credentials
        final String sshPublicKey = getIdentifier().getProperty(
            "bean.cred.SSHKeysCreds.HostSSHCreds.SSH_PUB_KEY");
        final String sshPrivateKey = getIdentifier().getProperty(
            "bean.cred.SSHKeysCreds.HostSSHCreds.SSH_PVT_KEY");
        final String userName = getIdentifier().getProperty(
            "bean.cred.SSHKeysCreds.HostSSHCreds.USERNAME");
        // OS credentials
        final String sshPassword = getIdentifier().getProperty(
            "bean.cred.OSCreds.HostCreds.HostPassword");
        final String hostUserName = getIdentifier().getProperty(
            "bean.cred.OSCreds.HostCreds.HostUserName");
        // host information
        String remoteHost = getIdentifier().getProperty(
            "session.remote.host.sshdHost");
        // Throws NumberFormatException if the port property is missing or not numeric.
        int remoteHostPort = Integer.parseInt(getIdentifier().getProperty(
            "session.remote.host.sshdPort"));

        if (logger.isDebugEnabled()) {
            logger.debug("Inside create OSSecureChannel");
            logger.debug("userName : " + userName + " remoteHost : "
                + remoteHost + " remoteHostPort : " + remoteHostPort);
            logger.debug("hostUserName: " + hostUserName);
        }

        TMSSHAuthScheme authScheme = null;
        TMPDPOptions pdpOptions = null;
        Properties props = new Properties();
        props.putAll(getIdentifier().getPropertyMap());

        pdpOptions = TMPDPOptions.getNonTrustedPDPOptions(props);

        // If SSH key credentials are set, they are used, else try host credentials
        if (!StringUtils.isEmpty(userName)
            && !StringUtils.isEmpty(sshPrivateKey)) {
            authScheme = new TMSSHKeysAuthScheme(userName, sshPrivateKey,
                sshPublicKey);
            if (null != pdpOptions) {
                authScheme.setPDPOptions(pdpOptions);
            }
        } else if (!StringUtils.isEmpty(hostUserName)
            && !StringUtils.isEmpty(sshPassword)) {
            authScheme = new TMSSHPasswordAuthScheme(hostUserName, sshPassword);
            if (null != pdpOptions) {
                authScheme.setPDPOptions(pdpOptions);
            }
        }
        if (!StringUtils.isEmpty(remoteHost)) {
            TMSSHHostInfo sshHostInfo = new TMSSHHostInfo(remoteHost);
            // A port of -1 leaves the default port of TMSSHHostInfo in place.
            if (remoteHostPort != -1) {
                sshHostInfo.setPort(remoteHostPort);
            }
            // Host information is attached only if an auth scheme was built.
            if (authScheme != null) {
                authScheme.setSshHostInfo(sshHostInfo);
            }
        }
        OSSecureChannel sshChannel = (OSSecureChannel) ChannelFactory
            .getChannelFactory().newOSSecureChannel();
        sshChannel.setAuthScheme(authScheme);
        return sshChannel;

    }
}
