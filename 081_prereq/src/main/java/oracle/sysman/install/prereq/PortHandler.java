/*
 * Provides the base for port handlers: it picks a default port from a static-ports file or a
 * fallback, tracks ports already taken, and tests whether a port can be bound. Subclasses supply
 * getBusyPorts and getFreePort and can use getFreePortInRange and isPortFree to scan and probe.
 * The used list, logger and m_emcaProps are static, so every handler shares them. actualResult is
 * per instance and gathers busy-port messages for callers to report after a failed check.
 */
package oracle.sysman.install.prereq;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.oii.oiix.OiixResourceBundle;

public abstract class PortHandler {
	public static final int CONSOLE_TYPE = 0;
	protected static final String STATIC_COMMENT_STRING = "#";
	public static final String STATIC_PORTS_PROP = "oracle.static.ports";
	public static final String STATIC_KEY = "Enterprise Manager Central Console Port";	
	public static final String AGENT_STATIC_KEY = "Oracle Management Agent Port";	
	public static String PORT_MIN;
	public static String PORT_MAX;
	public static String PORT_IANA;
	private static final int MAX_PORT_VALUE = 0x10000;
	public static String PORT;
	public static final String EMOMS_PROPS;
	public static final String EMD_CONSOLE_SERVER_PORT = "oracle.sysman.emSDK.svlt.ConsoleServerPort";
	public static final String EMD_CONSOLE_SECURE_SERVER_PORT = "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort";
	protected boolean useSTATIC = true;
	protected boolean useIANA = false;
	protected boolean useRANGE = false;
	protected boolean portStrict = false;
	/**
	 * Each constructor overwrites this shared logger, so all handlers log through the one passed
	 * last.
	 */
	protected static Logger m_logger;
	/**
	 * Shared by every handler for the JVM's life. Entries are port strings compared as text, so
	 * "03872" does not block port 3872 in getFreePortInRange, which looks up Integer.toString(i).
	 */
	protected static List used;
	protected String oracleHome;
	protected static Properties m_emcaProps;
	protected String staticPort;
	protected String[] hosts;
	protected String[] sids;
	protected boolean agentPortHandler = false;	
	/**
	 * Per-instance text of busy-port messages; it stays null until isPortFree finds a busy port or
	 * setActualResult is called.
	 */
	protected String actualResult = null;
	
	static {
		PortHandler.m_logger = null;
		PortHandler.used = new Vector();
		EMOMS_PROPS = "sysman" + File.separator + "config" + File.separator
				+ "emoms.properties";
	}

	public PortHandler(final String oraHome, final String[] hosts,
			final String[] sids, final Logger logger)
			throws PortHandlerException {
		PortHandler.m_logger = logger;
		this.oracleHome = oraHome;
		this.hosts = hosts;
		this.sids = sids;
	}

	/**
	 * Leaves hosts empty and sids null, so init skips its host log line.
	 */
	public PortHandler(final String oraHome, final Logger logger)
			throws PortHandlerException {
		PortHandler.m_logger = logger;
		this.oracleHome = oraHome;
		this.hosts = new String[0];
	}

	/**
	 * Without the oracle.static.ports property, useIANA is set and useSTATIC cleared. Otherwise
	 * the named file is scanned for the agent or console key, and a missing key sets useIANA and
	 * clears useSTATIC. A read failure is only logged, leaving useSTATIC true with staticPort
	 * null, so getDefaultPort still returns PORT_IANA.
	 */
	private void initStaticPorts() {
		final String staticPortLoc = System.getProperty(
				"oracle.static.ports", null);
		if (staticPortLoc == null) {
			this.useSTATIC = false;
			this.useIANA = true;
			this.useRANGE = false;
			return;
		}
		try {
			final Properties staticProps = new Properties();
			final BufferedReader br = new BufferedReader(new FileReader(
					staticPortLoc));
			String line = "";
			String key;
			if(agentPortHandler)
				key = AGENT_STATIC_KEY;
			else
				key = "Enterprise Manager Central Console Port";
			while ((line = br.readLine()) != null) {
				if (line.startsWith("#")) {
					continue;
				}
				// Each matching line overwrites the previous value, so the last one in the file
				// wins.
				this.addStaticValue(staticProps, key, line);
			}
			br.close();
			this.staticPort = staticProps.getProperty(key, null);
			if (this.staticPort == null) {
				this.useSTATIC = false;
				this.useIANA = true;
			}
		} catch (Exception ex) {
			PortHandler.m_logger.log(Level.CONFIG, ex.getMessage(), ex);
		}
	}

	protected void addStaticValue(final Properties staticProps,
			final String key, final String line) {
		if (line.startsWith(key)) {
			// Splitting "<key>=3872" gives "3872". The value is not trimmed, so "<key> = 3872"
			// stores " 3872", and a line with more "=" keeps only the text up to the second one.
			final String[] parts = line.split("=");
			if (parts.length < 2) {
				return;
			}
			staticProps.setProperty(key, parts[1]);
		}
	}

	/**
	 * initStaticPorts must run first because getDefaultPort reads the flags and staticPort it
	 * sets; m_emcaProps is then replaced for all handlers.
	 */
	protected void init() throws PortHandlerException {
		if (this.hosts.length > 0) {
			PortHandler.m_logger.log(Level.FINE,
					"PortHandler:Initializing for host[0]=" + this.hosts[0]);
		}
		this.initStaticPorts();
		PortHandler.m_emcaProps = new Properties();
		PortHandler.m_emcaProps
				.setProperty(PortHandler.PORT, this.getDefaultPort());
	}

	/**
	 * A static port wins and marks the handler strict; otherwise PORT_IANA is used.
	 */
	private String getDefaultPort() {
		if (this.useSTATIC && this.staticPort != null) {
			this.portStrict = true;
			return this.staticPort;
		}
		return PortHandler.PORT_IANA;
	}

	public static Properties getProperties(final String propFile) {
		final Properties props = new Properties();
		FileInputStream iStream = null;
		try {
			iStream = new FileInputStream(propFile);
			props.load(iStream);
			return props;
		} catch (Exception e) {
			// Returns null on any read error, so callers must check before use.
			return null;
		} finally {
			try {
				if (iStream != null) {
					iStream.close();
				}
			} catch (Exception ex) {
			}
		}
	}

	protected void addUsedPort(final String path, final String key) {
		final Properties prop = getProperties(path);
		final String port = prop == null ? null : prop.getProperty(key);
		PortHandler.m_logger.log(Level.FINE, "PortHandler:" + path + "," + key
				+ "," + port);
		if (port != null && !PortHandler.used.contains(port)) {
			PortHandler.used.add(port);
		}
	}

	protected void addUsedPort(final String port) {
		if (port != null && !PortHandler.used.contains(port)) {
			PortHandler.used.add(port);
		}
	}

	protected abstract List getBusyPorts() throws PortHandlerException;

	public abstract String getFreePort() throws PortHandlerException;

	/**
	 * Scans both bounds inclusively and returns the first port that is not listed as used and can
	 * be bound, or "" when none is found or the bounds are invalid. For 1830 to 1849, with 1830
	 * listed and 1831 busy, it returns "1832", and the actual result gains one busy message for
	 * 1831.
	 */
	protected String getFreePortInRange(final int beginrange, final int endrange) {
		if (beginrange < 0 || endrange > 65536 || beginrange > endrange) {
			return "";
		}
		for (int i = beginrange; i <= endrange; ++i) {
			if (!PortHandler.used.contains(Integer.toString(i))
					&& this.isPortFree(i)) {
				return Integer.toString(i);
			}
		}
		return "";
	}

	/**
	 * Invalid text such as null, "abc", "0", "70000" or " 3872" returns false without setting an
	 * actual result.
	 */
	public boolean isPortFree(final String port) {
		if (!this.isPortValid(port)) {
			return false;
		}
		return this.isPortFree(Integer.parseInt(port));
	}

	// The port counts as free only if it can be bound on every address of the
	// host, on the loopback address and on the wildcard address.
	public boolean isPortFree(final int port) {
		final String oracle_hostname = System.getProperty("ORACLE_HOSTNAME");
		String hostName = null;
		ServerSocket s = null;
		InetAddress[] allHostInetAddresses = null;
		InetAddress localInetAddress = null;
		String ipAddress = null;
		try {
			// Addresses come from ORACLE_HOSTNAME when it is set, otherwise from the local host
			// name.
			localInetAddress = InetAddress.getLocalHost();
			if (oracle_hostname != null && !oracle_hostname.equals("")) {
				hostName = oracle_hostname;
			} else {
				hostName = localInetAddress.getHostName();
			}
			System.out.println("Getting Inet Addresses for host " + hostName);
			allHostInetAddresses = InetAddress.getAllByName(hostName);
			localInetAddress = InetAddress.getByName("127.0.0.1");
		} catch (UnknownHostException uhe) {
			PortHandler.m_logger.log(Level.SEVERE,
					"Cannot determine IP address");
			System.out.println("Cannot determine IP address");
			System.out.println("Exception occured:" + uhe.getMessage());
			uhe.printStackTrace();
		}

		try {
			if (allHostInetAddresses != null) {
				for (int i = 0; i < allHostInetAddresses.length; ++i) {
					PortHandler.m_logger.log(Level.INFO, "Trying for host : "
							+ allHostInetAddresses[i] + " and port : " + port);
					System.out.println("Trying for host : "
							+ allHostInetAddresses[i] + " and port : " + port);
					ipAddress = allHostInetAddresses[i].getHostAddress();
					// A backlog of 0 asks for the default queue length; the socket is closed at
					// once, since only the bind matters.
					s = new ServerSocket(port, 0, allHostInetAddresses[i]);
					s.close();
					s = null;
				}
			}
			if (localInetAddress != null) {
				PortHandler.m_logger
						.log(Level.INFO, " Trying for host : " + localInetAddress
								+ " and port : " + port);
				System.out.println("Trying for host : " + localInetAddress
						+ " and port : " + port);
				ipAddress = localInetAddress.getHostAddress();
				s = new ServerSocket(port, 0, localInetAddress);
				s.close();
				s = null;
			}
			// The last bind uses the wildcard address; any IOException from the three stages, such
			// as a BindException, marks the port busy.
			s = new ServerSocket(port);
			s.close();
			s = null;
			PortHandler.m_logger
					.log(Level.INFO,
							"** Agent Port Check completed successfully.**");
            System.out.println("** Agent Port Check completed successfully.**");
			return true;
		} catch (IOException ioe) {
			PortHandler.m_logger.log(Level.INFO, "isPortFree:Port="
					+ port + " is busy. Exception ioe=" + ioe.getMessage());
			System.out.println("Port= "+port+" is busy.");
			// ipAddress names the last address tried, so a failed wildcard bind is reported with
			// the address before it.
			final String actual = OiixResourceBundle.getString(
					"oracle.sysman.install.prereq.resource.PrereqRes",
					"PORT_PREREQ_ACTUAL_RESULT_PORT_BUSY",
					new String[] {  Integer.toString(port), ipAddress,
							hostName });
			// Messages from successive busy ports are joined with spaces into one actual result.
			if (this.getActualResult() == null) {
				this.setActualResult(actual);
			} else {
				this.setActualResult(this.getActualResult() + " " + actual);
			}
			return false;
		}
	}

	public boolean isPortValid(final String port) {
		return port != null
				&& port.length() != 0
				&& this.isANumber(port)
				&& Integer.parseInt(port) > 0
				&& Integer.parseInt(port) < 0x10000;
	}

	public boolean isANumber(final String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException ne) {
			return false;
		}
	}

	public void setActualResult(final String actualResult) {
		this.actualResult = actualResult;
	}

	public String getActualResult() {
		return this.actualResult;
	}
}
