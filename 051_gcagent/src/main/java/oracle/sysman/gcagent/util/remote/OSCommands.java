package oracle.sysman.gcagent.util.remote;

public class OSCommands
{
	private static final OSCommands instance = new OSCommands();

	public static OSCommands getInstance()
	{
		return instance;
	}

	/**
	 * The shell that runs a script (such as emd_remote_createroot.sh) fed to its standard input on
	 * the remote host.
	 */
	public String getShellCommand()
	{
		return "/bin/sh";
	}
}
