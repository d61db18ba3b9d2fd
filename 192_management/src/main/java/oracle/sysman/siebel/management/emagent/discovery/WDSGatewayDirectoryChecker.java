/*
 * Picks, from candidate gateway install directories, one whose configured port matches the
 * requested port. A candidate is checked only when its install count beats every earlier
 * candidate. For a 2017-or-later layout (an applicationcontainer_internal folder, or
 * applicationcontainer/webapps/gateway.properties beside gtwysrvr), tlslistnerport is read from
 * EMdiscovery.properties. Otherwise, or when that check fails, it runs "sc.exe qc gtwyns 1024"
 * through the shared CmdInvoker and parses the port from the output. Returns null when no
 * candidate matches.
 */
package oracle.sysman.siebel.management.emagent.discovery;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.siebel.management.util.cmdinvoker.CmdInvoker;
import oracle.sysman.siebel.management.util.jmxwrapper.CompositeData;

/**
 * WDSGatewayDirectoryChecker - This class will check for Gateway service installation and port number validation.
 */
public class WDSGatewayDirectoryChecker implements DirectoryChecker {

	static String serviceName = "gtwyns";
	/**
	 * Group 3 is the run of digits after "/t" and any spaces; a double quote must follow later on
	 * the line.
	 */
	protected static final Pattern GATEWAY_PATTERN = Pattern.compile("(\\D*)(/t *)(\\d*)(.*\")(.*)");
	private static CmdInvoker cmdInvoker = CmdInvoker.getInstance();
	/**
	 * Does not depend on the candidate directory, so every fallback check issues the same query.
	 */
	String[] scCommandArray = new String[] { "sc.exe", "qc", serviceName, "1024" };
	private static final Logger s_log = LoggerFactory.getLogger(WDSGatewayDirectoryChecker.class);

	/* (non-Javadoc)
	 * @see oracle.sysman.siebel.management.emagent.discovery.DirectoryChecker#findInstallDir(java.util.ArrayList, int)
	 */
	@Override
	public DiscoveryResult findInstallDir(ArrayList installDirs, int port) throws IOException
	{
		Iterator i = installDirs.iterator();
		DiscoveryResult result = null;
		int ic = -1;
		while (i.hasNext()) {
			DiscoveryResult dir = (DiscoveryResult) i.next();
			// ic is raised even when the port check fails, so a later candidate with an equal
			// count is skipped. Example: counts 2, 2, 3 check only the first and the third.
			if (dir.getInstallCount() > ic) {
				result = dir;
				ic = dir.getInstallCount();
				// falls back to the service query when the properties file check fails
				if ((isIP2017OrHigher(dir.getDir()) && checkPort17(dir, port)) || checkPort(dir, port)) {
					return result;
				}
			}
		}
		return null;
	}

	private boolean checkPort17(DiscoveryResult dir, int port) throws IOException
	{
		//windows IP-2017++
		try{
			String gtwDir = dir.getDir();
			int endIndex = gtwDir.lastIndexOf("gtwysrvr");
			// isIP2017OrHigher is evaluated first and needs gtwysrvr at an index above 0, so
			// lastIndexOf here never returns -1.
			String gtwPropfilename = gtwDir.substring(0, endIndex) + "EMdiscovery.properties";
			File propFile = new File(gtwPropfilename);
			Properties props = new Properties();
			FileInputStream configStream = new FileInputStream(propFile);
			try {
				props.load(configStream);
			} finally {
				configStream.close();
			}
			String portStr = props.getProperty("tlslistnerport");
			s_log.debug("CheckPort - TLSListnerPort :" + portStr);
			// A missing property, like a missing file, accepts the caller's port. A non-numeric
			// value throws NumberFormatException out of this method.
			if (portStr == null) {
				return true;
			} else {
				int pn = Integer.parseInt(portStr);
				return (port == pn);
			}
		}catch (FileNotFoundException e) {
			s_log.debug("CheckPort - EMdiscovery.properties file not found. Will use the port number from user input.");
			return true;
		}
	}

	private boolean checkPort(DiscoveryResult dir, int port)
	{
		Long cmdSessionId = null;
		try
		{
			// we will use sc.exe to check properties.
			// sc qc gtwyns
			cmdSessionId = cmdInvoker.createSession(scCommandArray, null, null);

			CompositeData rtval = cmdInvoker.start(cmdSessionId);
			String output = (String) rtval.get("outputBuffer");
			String errput = (String) rtval.get("errorBuffer");

			// The session is destroyed right after the run and nulled, so the catch block does not
			// destroy it a second time.
			cmdInvoker.destroySession(cmdSessionId);
			cmdSessionId = null;

			if ((output == null) || (output.trim().length() == 0)) {
				return false;
			}
			else
			{
				String[] lines = output.split("\n");

				for (int i = 0; i < lines.length; i++)
				{
					String data = lines[i];

					// The first matching line decides the result. An empty digit group makes the
					// Integer constructor throw, which the catch turns into false.
					Matcher m = GATEWAY_PATTERN.matcher(data);
					if ((m.find()) && (m.groupCount() >= 3) && (m.group(3) != null))
					{
						String portval = new String(m.group(3));
						int pn = new Integer(portval.trim());
						return port == pn;
					}
				}

			}

		}
		catch (Exception e)
		{
			if (cmdSessionId != null) {
				try {
					cmdInvoker.destroySession(cmdSessionId);
				} catch (Exception ignored) {
				}
			}
			return false;
		}

		return false;
	}

	public static boolean isIP2017OrHigher(String gatewayLocation){

		boolean result = false;
		if(gatewayLocation == null || gatewayLocation.trim().isEmpty()){
			return result;
		}
		int endIndex = gatewayLocation.lastIndexOf("gtwysrvr");
		// Requires gtwysrvr somewhere after the first character. Both checks look at sibling paths
		// built from the prefix before it.
		if( endIndex > 0 )
		{
			String containerPath = gatewayLocation.substring(0, endIndex) + "applicationcontainer_internal";
			String containerFolderName = "";
			File containerFolder = new File(containerPath);
			if(containerFolder.exists()){
				return true;
			}else{
				containerFolderName = "applicationcontainer";   
				String gtwPropfilename = gatewayLocation.substring(0, endIndex) + containerFolderName + System.getProperty("file.separator") + "webapps" + System.getProperty("file.separator") + "gateway.properties";
				File propFile = new File(gtwPropfilename);
				result = propFile.exists();
			}
		}
		return result;
	}

}
