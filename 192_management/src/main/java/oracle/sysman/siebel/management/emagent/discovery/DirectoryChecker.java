package oracle.sysman.siebel.management.emagent.discovery;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Picks, among the installation directories found for an enterprise application service, the one that serves the
 * given port.
 */
public interface DirectoryChecker
{
	/**
	 * @param installDirs the candidates, {@link DiscoveryResult}s in the order they were found
	 * @param port the port the service listens on
	 * @return the candidate that serves the port, or null when none does
	 */
	DiscoveryResult findInstallDir(ArrayList installDirs, int port) throws IOException;
}
