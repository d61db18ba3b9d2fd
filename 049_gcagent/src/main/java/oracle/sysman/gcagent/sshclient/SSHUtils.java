/*
 * Static helpers for the SSH client. One validates proxy arguments and then ignores the proxy.
 * Another runs a command through an SSHCommandExecutor and returns its exit code with captured
 * stdout and stderr. The others build compact random ids and "user@host:port" connection strings.
 */
package oracle.sysman.gcagent.sshclient;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;
import java.util.UUID;

import oracle.sysman.common.services.thread.InputStreamPuller;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.StringUtils;

import org.apache.sshd.client.session.ClientSession;

public class SSHUtils {

    private static final Logger logger =
                  LoggerFactory.getLogger(SSHUtils.class);

    /**
     * Validates the proxy arguments; proxies are not supported by the
     * apache sshd client, so the proxy is ignored.
     * @param sshSession
     * @param proxyType
     * @param proxyHost
     * @param proxyPort
     * @param proxyUser
     * @param proxyPassword
     * @return always false, the session is not configured to use a proxy
     */
    public static boolean setProxyInSession(ClientSession sshSession, ProxyType proxyType,
                            String proxyHost, int proxyPort, String proxyUser, String proxyPassword) {
        // Arguments are validated before the warning, so bad values still throw even though the
        // proxy is never used.
        GeneralUtils.checkNullArg  (proxyType, "Null proxy type");
        StringUtils.checkEmpty(proxyHost, "ProxyHost");
        if (proxyPort <= 0) {
            throw new IllegalArgumentException("proxyPort must be positivie (not " + proxyPort + ")");
        }

        logger.warn("No support for proxies with apache sshd client implementation of ssh : Ignoring proxy at " + proxyHost + " and " + proxyPort);
        return false;
    }

    public static CommandOutput runSShCommandWithOutput(List<String> cmdArgs, 
                                            SSHCommandExecutor executor) 
            throws SSHException, IOException, InterruptedException {    
        return runSShCommandWithOutput(cmdArgs, executor, null);
    }

    public static CommandOutput runSShCommandWithOutput(List<String> cmdArgs, 
                        SSHCommandExecutor executor, String identity) 
            throws SSHException, IOException, InterruptedException {

        GeneralUtils.checkNullArg  (cmdArgs, "Null cmdArgs");
        GeneralUtils.checkNullArg  (executor, "Null executor");
        if (cmdArgs.isEmpty()) { throw new IllegalArgumentException("Empty cmdArgs"); }
    
        // Defaults the label to the first argument, normally the command, for naming the two
        // output pullers.
        if (identity == null) {  identity = cmdArgs.get(0);  }

        InputStreamPuller stdOutPuller = null; InputStreamPuller stdErrPuller = null;
    
        try {
            
            Process process = executor.execute(cmdArgs);

            // Both pullers are attached before waitFor, so each stream has a reader while the
            // process runs; a child process can block when an unread pipe fills.
            stdOutPuller = new InputStreamPuller(
                        process.getInputStream(), "CMD_STDOUT:" + identity);
    
            stdErrPuller = new InputStreamPuller(
                            process.getErrorStream(), "CMD_STDERR:" + identity);

            // may block
            int exitCode = process.waitFor();
            
             // Output is collected only after the process has exited, when both streams are
             // complete.
             return new CommandOutput(exitCode,
                        stdOutPuller.getOutput(), 
                        stdErrPuller.getOutput());
    
        } finally {
            // Runs on every path, including an InterruptedException from waitFor, so the pullers
            // are always stopped.
            if (stdOutPuller != null) { stdOutPuller.stop(); }
            if (stdErrPuller != null) { stdErrPuller.stop(); }
        }
    }
    
    /**
     * Turns a random UUID's 128 bits into base 62 using digits, lowercase and uppercase letters.
     * It repeatedly divides by 62 and prepends each remainder's character. Example: 125 gives 125
     * / 62 = 2 remainder 1, giving "1", then 2 gives "21". The result is at most 22 characters,
     * since 62^22 exceeds 2^128.
     */
    public static String uniqIdGenerator() {

        final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        final int BASE = ALPHABET.length();

        UUID uuid = UUID.randomUUID();
        BigInteger value = new BigInteger(uuid.toString().replace("-", ""), 16);
        
        // Without this check a zero value would skip the loop and return an empty string.
        if (value.equals(BigInteger.ZERO)) return "0";
        
        StringBuilder sb = new StringBuilder();
        while (value.compareTo(BigInteger.ZERO) > 0) {
            BigInteger[] divAndRem = value.divideAndRemainder(BigInteger.valueOf(BASE));
            sb.insert(0, ALPHABET.charAt(divAndRem[1].intValue()));
            value = divAndRem[0];
        }
        
        return sb.toString();
    }

    public static String connectionInfo(String user, String host, int port) {
        // Example: ("admin", "host1", 22) gives "admin@host1:22".
        return String.format("%s@%s:%d", user, host, port);
    }
}
