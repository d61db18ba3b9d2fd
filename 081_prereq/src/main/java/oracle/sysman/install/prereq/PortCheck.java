/*
 * Settles the agent port, and optionally a forwarder proxy port, for an installer prerequisite and
 * reports the outcome as a rules-engine result. FreePortCheck reads host, port and directory
 * settings from system properties and sends logger1 output to a timestamped file formatted by this
 * class. It then passes each port to performPortCheck along with an AgentPortHandler.
 * performPortCheck either asks the handler for a free port or validates and probes the given one,
 * and it signals failure by throwing an Exception whose message becomes the result's actual text.
 */
package oracle.sysman.install.prereq;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixNetOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

public class PortCheck extends Formatter {
	/**
	 * Set by FreePortCheck from the ORACLE_HOSTNAME property or a looked-up host name, then used
	 * in the expected-result text.
	 */
	protected static String hostname;
	/**
	 * Holds the latest isPortFree answer from performPortCheck; being static, it is shared across
	 * calls.
	 */
	protected static boolean isFree;
	public static Logger logger1;
	public static final String S_SEPERATOR = ": ";
	public static final String s_lineSeparator = "\n";
	/**
	 * Set to Level.FINE.intValue(), which is 500; format adds the source class and method for
	 * records at or below it.
	 */
	private static int FINE;
	private static final int MAX_PORT_VALUE = 0x10000;
	private static final int MIN_PORT_VALUE = 0;
	static {
		PortCheck.logger1 = Logger.getLogger("PortCheck");
		PortCheck.FINE = Level.FINE.intValue();
	}

	/**
	 * Returns the port to use as a string. A null, empty or "-1" value makes the handler search
	 * for a free port; any other value must parse after trimming, lie between 1 and 65535, and
	 * bind. For "3872" this gives 3872, and "3872" is returned if isPortFree agrees. A value of "
	 * " is not empty, so it reaches parseInt, fails there, and throws the PORT_NUMERIC message.
	 */
	public static String performPortCheck(final String agentPassedPort,
			final PortHandler agentHandler) throws Exception {
		String actual = null;
		int port = 0;
		String agentPort = "";
		OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
		if (agentPassedPort == null || agentPassedPort.trim().equals("-1")
				|| agentPassedPort.equals("")) {
			try {
				// A PortHandlerException is only logged; agentPort stays "", so the check below
				// throws.
				agentPort = agentHandler.getFreePort();
			} catch (PortHandlerException e) {
				OiiolTextLogger
						.appendText("PortHandlerException while getting free port"
								+ e.getMessage());
			}
			// If no free port is found, an exception carrying the handler's actual result is
			// thrown.
			if (agentPort == null || agentPort.equals("")) {
				OiiolTextLogger.appendText("Agent Port check failed.");
				if (agentHandler.getActualResult() != null) {
					actual = agentHandler.getActualResult();
					throw new Exception(actual);
				}
				// Reached when the handler recorded no result, so the thrown Exception has a null
				// message, which FreePortCheck then reports as the actual result.
				throw new Exception(agentHandler.getActualResult());
			}
			actual = agentPort;
		} else {
			try {
				port = Integer.parseInt(agentPassedPort.trim());
			} catch (NumberFormatException e2) {
				OiiolTextLogger.appendText("Agent port is not numeric " + port);
				actual = OiixResourceBundle.getString(
						"oracle.sysman.install.prereq.resource.PrereqRes",
						"PORT_NUMERIC",
						new String[] { agentPassedPort.toString() });
				throw new Exception(actual);
			}
			// Ports of 65536 or more, zero and negative ports are rejected here before isPortFree.
			if (port >= MAX_PORT_VALUE || port <= MIN_PORT_VALUE) {
				OiiolTextLogger
						.appendText("Agent port passed is greater than 65536 which is not a supported port. Agent port passed should be in the range of 1830 to 1849 or 3872.");
				oRes = OipcrResult.FAILED_RESULT;
				actual = OiixResourceBundle.getString(
						"oracle.sysman.install.prereq.resource.PrereqRes",
						"PORT_MAX",
						new String[] { agentPassedPort.toString() });
				throw new Exception(actual);
			}
			PortCheck.isFree = agentHandler.isPortFree(agentPassedPort);
			if (!PortCheck.isFree) {
				OiiolTextLogger.appendText("Agent port check failed");
				actual = agentHandler.getActualResult();
				throw new Exception(actual);
			}
			actual = agentPassedPort;
		}
		return actual;
	}
	
	/**
	 * Makes the logger write only to the file at path. Parent handlers are turned off, and any
	 * earlier file handler using this formatter is closed and removed, so repeated checks stop
	 * writing to older log files.
	 */
	private static void setLogLoc(final Logger logger, String path) {
		try {
			logger.setUseParentHandlers(false);
			for (Handler h : logger.getHandlers()) {
				if (h instanceof FileHandler && h.getFormatter() instanceof PortCheck) {
					logger.removeHandler(h);
					h.close();
				}
			}
			final FileHandler fHandler = new FileHandler(path);
			logger.addHandler(fHandler);
			fHandler.setFormatter(new PortCheck());
		}catch(Exception ex){}
	}	
	
	/**
	 * Returns a result with one detail holding the actual port text or error, the expected text,
	 * and the pass or fail status. Failures thrown by performPortCheck produce FAILED details,
	 * while any other exception gives a bare FAILED_RESULT.
	 */
	public static OipcrIResult FreePortCheck(
			final OipcrIRulesEngine oRulesEngine, final String sRefFile)
			throws OixdInvalidDocumentException, IOException,
			UnsupportedOperationException {
		OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
		int exitStatus = 0;
		if (oRulesEngine != null) {
			try {
				
				String oracle_hostname = System.getProperty("ORACLE_HOSTNAME");
				if(oracle_hostname!=null && !oracle_hostname.equals("")){
					hostname = oracle_hostname;
				} else {
					hostname = OiixNetOps.getFullHostName();
				}
				// hosts takes the host name as it is now; the later reassignment from getLocalHost
				// changes only the messages and the validity test, not what the handler is given.
				final String[] hosts = { PortCheck.hostname };

				String actual = null;
				String expected = "";

				final String agentPassedPort = System.getProperty("AGENT_PORT");
				final String forwarderProxyPort = System
						.getProperty("HYBRID_CLOUD_GATEWAY_PROXY_PORT");
                final String oraHome = System.getProperty("AGENT_BASE_DIR");
				
				
				// The stamp holds only digits, hyphens, an underscore and an English AM/PM marker,
				// so it is valid in a file name, and runs a second or more apart get separate
				// logs.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-a", Locale.ENGLISH);
				String timeStamp = sdf.format(new Date());
								
				String logLoc = System.getProperty("oracle.installer.prereqConfigLoc");
				String logPath = logLoc + File.separator + "portCheck_" + timeStamp + ".log"; 

				// Called before the handler is built, so the handler's logging already goes to the
				// new file.
				setLogLoc(logger1, logPath);
                
				final PortHandler agentHandler = new AgentPortHandler(oraHome,
						hosts, PortCheck.logger1, false);
				final List oResDetails = new ArrayList();
				
				InetAddress[] allHostInetAddresses = null;
				InetAddress localInetAddress = null;
				try {
					localInetAddress = InetAddress.getLocalHost();
					// Without an override, the name from getLocalHost replaces the one from
					// getFullHostName for the rest of the check.
					if(oracle_hostname==null || oracle_hostname.equals("")){
					   hostname = localInetAddress.getHostName();
					}
					System.out.println("Host name to check "+hostname);
					
					if(isValidHostName(hostname)){
						allHostInetAddresses = InetAddress
								.getAllByName(hostname);					
						localInetAddress = InetAddress
								.getByName("127.0.0.1");
					} else {
						System.out.println("Host name is not valid");
					}
				} catch (UnknownHostException uhe) {
                   System.out.println("Cannot determine IP address");
                   System.out.println("Exception occured:" + uhe.getMessage());
                   uhe.printStackTrace();
			       actual = OiixResourceBundle.getString("oracle.sysman.install.prereq.resource.PrereqRes","HOST_CHECK", new String[] { uhe.getMessage() });
				}
				
				expected = OiixResourceBundle
						.getString(
								"oracle.sysman.install.prereq.resource.PrereqRes",
								"PORT_PREREQ_EXPECTED_RESULT_SINGLE_PORT",
								new String[] { agentPassedPort, hostname });
				// With no port given, the expected text switches to the port-range message built
				// with 3872.
				if (agentPassedPort == null
						|| agentPassedPort.trim().equals("")
						|| agentPassedPort.trim().equals("-1")) {
					expected = OiixResourceBundle
							.getString(
									"oracle.sysman.install.prereq.resource.PrereqRes",
									"PORT_PREREQ_EXPECTED_RESULT_PORT_RANGE",
									new String[] { "3872", hostname });
					OiiolTextLogger.appendText( "The agent port is not passed by the user.");
				}
	
				try {
					actual = performPortCheck(agentPassedPort, agentHandler);
					System.out.println("Agent port to use "+actual);
					// A non-blank proxy setting adds a second check after the agent port succeeds;
					// a proxy failure throws into the same catch and fails the whole result.
					if (forwarderProxyPort != null
							&& !forwarderProxyPort.trim().equals("")) {
						expected = OiixResourceBundle
								.getString(
										"oracle.sysman.install.prereq.resource.PrereqRes",
										"PORT_PREREQ_EXPECTED_RESULT_SINGLE_PORT",
										new String[] { forwarderProxyPort, hostname });
						if (forwarderProxyPort.trim().equals("-1")) {
							expected = OiixResourceBundle
									.getString(
											"oracle.sysman.install.prereq.resource.PrereqRes",
											"PORT_PREREQ_EXPECTED_RESULT_PORT_RANGE",
											new String[] { "1748", hostname });
							OiiolTextLogger.appendText( "The forwarder proxy port is not passed by the user.");
						}	
														
						System.out.println("Peforming port check for Forwarder Proxy Port "+forwarderProxyPort);
						// A separate handler, built with an extra true argument, checks the proxy
						// port, so its actual result holds only proxy messages.
						final PortHandler proxyPortHandler = new AgentPortHandler(oraHome,
								hosts, PortCheck.logger1, false, true);						
						System.out.println("Adding agent port "+actual+" to busy port list");
						// The used list is static in PortHandler, so getFreePortInRange skips the
						// agent port in later scans by any handler. A proxy port given explicitly
						// goes through isPortFree, which does not consult the list.
						proxyPortHandler.addUsedPort(actual);
						// actual now holds the proxy port, so when both checks pass the detail
						// reports only that port.
						actual = performPortCheck(forwarderProxyPort,	proxyPortHandler);
						System.out.println("Forwarder Proxy port to use "+actual);					
					}					
					oRes = OipcrResult.PASSED_RESULT;
				} catch (Exception e) {
					actual = e.getMessage();
					oRes = OipcrResult.FAILED_RESULT;
				}
				System.out.println("===Expected Result final "+expected);
				oResDetails.add(new OipcrResultDetails(actual, expected,
						oRes));
				oRes = new OipcrResult(oResDetails);
			} catch (Exception e2) {
				OiiolTextLogger.appendText("Exception occured in the free port check with message:"+ e2.getMessage());
				oRes = OipcrResult.FAILED_RESULT;
			} 
		}	else {
			oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", 
					OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
		}
		return oRes;
	}
	
	/**
	 * Returns true when the name matches either pattern. The first is dot-separated labels of 1 to
	 * 63 letters, digits or inner hyphens ending in a 2 to 6 letter label; the second is four
	 * dotted numbers from 0 to 255. A single label such as "myhost" matches neither and returns
	 * false.
	 */
	public static boolean isValidHostName(String hostName) {
		Pattern pDomainNameOnly = Pattern
				.compile("^((?!-)[A-Za-z0-9-]"
						+ "{1,63}(?<!-)\\.)"
						+ "+[A-Za-z]{2,6}$");
		Pattern pIpOnly = Pattern
				.compile("^(([01]?[0-9]?[0-9]|2([0-4][0-9]|5[0-5]))\\.){3}" +
						"([01]?[0-9]?[0-9]|2([0-4][0-9]|5[0-5]))$");
		boolean domain = pDomainNameOnly.matcher(hostName).find();
		boolean ipAddress = pIpOnly.matcher(hostName).find();
		if ((ipAddress && !domain) || (!ipAddress && domain)|| (ipAddress && domain)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Output is "LEVEL: message", with "class: method: " inserted for FINE and finer records.
	 * Parameters not applied by formatMessage are applied with MessageFormat, and a malformed
	 * pattern is ignored.
	 */
	public synchronized String format(final LogRecord record) {
		final StringBuffer sb = new StringBuffer();
		String message = formatMessage(record);
		try {
			final Object[] parameters = record.getParameters();
			if (parameters != null && parameters.length != 0
					&& message.equals(record.getMessage())) {
				message = MessageFormat.format(message, parameters);
			}
		} catch (IllegalArgumentException ex) {
		}
		final Level level = record.getLevel();
		if (!level.equals(Level.OFF)) {
			sb.append(record.getLevel().getLocalizedName());
			sb.append(": ");
		}
		// FINE, FINER, FINEST and ALL (500 or below) qualify, while INFO (800) prints as just
		// "INFO: message".
		if (level.intValue() <= PortCheck.FINE) {
			sb.append(record.getSourceClassName());
			sb.append(": ");
			sb.append(record.getSourceMethodName());
			sb.append(": ");
		}
		sb.append(message);
		sb.append(PortCheck.s_lineSeparator);
		return sb.toString();
	}
}
