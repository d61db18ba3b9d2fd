package oracle.sysman.siebel.management.emagent.discovery;

/**
 * An installation directory found on this host, with the number of installations found up to and
 * including it (so candidates found later count higher).
 */
public class DiscoveryResult
{
	private String m_dir;
	private int m_installCount;

	public DiscoveryResult(String dir, int installCount)
	{
		m_dir = dir;
		m_installCount = installCount;
	}

	public String getDir()
	{
		return m_dir;
	}

	public int getInstallCount()
	{
		return m_installCount;
	}
}
