package oracle.sysman.siebel.management.emagent.discovery;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.siebel.management.util.Environment;

/**
 * Finds on this host the installation of the enterprise's gateway that listens on a port: the gtwysrvr
 * directories beside the management root (the com.siebel.management.rootDir directory, else the
 * working directory) or beside any directory above it, nearest first.
 */
public class GatewayServerDiscoverer
{
	/** Port of the Gateway Name Server when the gateway address names none. */
	static final int DEFAULT_PORT = 2320;

	static final String GATEWAY_DIR = "gtwysrvr";

	private static final Logger s_log = LoggerFactory.getLogger(GatewayServerDiscoverer.class);

	private int m_port;
	private DiscoveryResult m_installDir;

	public GatewayServerDiscoverer(int port)
	{
		m_port = port;
	}

	/**
	 * The port of a gateway address "host:port"; an address without a port gives DEFAULT_PORT. A
	 * port that is not a number throws NumberFormatException.
	 */
	public static int getPort(String gateway)
	{
		int idx = gateway.lastIndexOf(':');
		if (idx < 0) {
			return DEFAULT_PORT;
		}
		return Integer.parseInt(gateway.substring(idx + 1).trim());
	}

	/**
	 * The gateway's installation (its gtwysrvr directory).
	 *
	 * @throws IOException when no installation on this host serves the port
	 */
	public DiscoveryResult getInstallDir() throws IOException
	{
		if (m_installDir == null) {
			ArrayList installDirs = findGatewayDirs();
			DirectoryChecker checker = Environment.isWindows() ? new WDSGatewayDirectoryChecker() : new GatewayDirectoryChecker();
			m_installDir = checker.findInstallDir(installDirs, m_port);
			if (m_installDir == null) {
				throw new IOException("No gateway installation for port " + m_port + " found from "
				                      + getStartDir());
			}
			s_log.debug("Gateway installation for port " + m_port + ": " + m_installDir.getDir());
		}
		return m_installDir;
	}

	/**
	 * The bin directory of the gateway's installation.
	 *
	 * @throws IOException when no installation on this host serves the port
	 */
	public String getBinDir() throws IOException
	{
		return new File(getInstallDir().getDir(), "bin").getPath();
	}

	private static File getStartDir()
	{
		String root = System.getProperty(Environment.PROPERTY_ROOT_DIR);
		if (root == null || root.length() == 0) {
			root = System.getProperty("user.dir");
		}
		return new File(root).getAbsoluteFile();
	}

	private static ArrayList findGatewayDirs()
	{
		ArrayList installDirs = new ArrayList();
		String last = null;
		for (File dir = getStartDir(); dir != null; dir = dir.getParentFile()) {
			File gateway = GATEWAY_DIR.equals(dir.getName()) ? dir : new File(dir, GATEWAY_DIR);
			// a start inside gtwysrvr finds it both as the directory itself and beside its parent
			if (gateway.isDirectory() && !gateway.getPath().equals(last)) {
				last = gateway.getPath();
				installDirs.add(new DiscoveryResult(last, installDirs.size() + 1));
			}
		}
		return installDirs;
	}
}
