package oracle.sysman.siebel.management.emagent.discovery;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

/**
 * GatewayDirectoryChecker - checks a Gateway installation and its port outside Windows (there
 * {@link WDSGatewayDirectoryChecker} asks the gateway service).
 */
public class GatewayDirectoryChecker implements DirectoryChecker
{
	private static final Logger s_log = LoggerFactory.getLogger(GatewayDirectoryChecker.class);

	/**
	 * Candidates are tried in list order, each only when its install count is higher than every
	 * earlier one; the first whose port matches is the gateway's installation.
	 */
	@Override
	public DiscoveryResult findInstallDir(ArrayList installDirs, int port) throws IOException
	{
		Iterator i = installDirs.iterator();
		int ic = -1;
		while (i.hasNext()) {
			DiscoveryResult dir = (DiscoveryResult) i.next();
			if (dir.getInstallCount() > ic) {
				ic = dir.getInstallCount();
				if (checkPort(dir, port)) {
					return dir;
				}
			}
		}
		return null;
	}

	/**
	 * The gateway's port is the "tlslistnerport" of EMdiscovery.properties beside gtwysrvr (for
	 * example /siebel/gtwysrvr gives /siebel/EMdiscovery.properties). A missing file or key accepts
	 * any port; a port that cannot be parsed throws.
	 */
	private boolean checkPort(DiscoveryResult dir, int port) throws IOException
	{
		File propFile = new File(new File(dir.getDir()).getParentFile(), "EMdiscovery.properties");
		if (!propFile.isFile()) {
			s_log.debug("CheckPort - " + propFile + " not found. Will use the port number from user input.");
			return true;
		}
		Properties props = new Properties();
		FileInputStream configStream = new FileInputStream(propFile);
		try {
			props.load(configStream);
		} finally {
			configStream.close();
		}
		String portStr = props.getProperty("tlslistnerport");
		s_log.debug("CheckPort - TLSListnerPort :" + portStr);
		return portStr == null || port == Integer.parseInt(portStr.trim());
	}
}
