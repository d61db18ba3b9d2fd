/*
 * Decides whether a filesystem location lies on an NFS or autofs mount by running a
 * platform-specific df command and reading its output. It returns an EMGCReturnType with exit code
 * 3 for such a mount, 4 (a warning) when the check cannot run or df fails, and the default code
 * otherwise. The platform code selects the df arguments, whether the file-system type comes from
 * the last output line or from the text after the last colon of the second line, and whether the
 * check is skipped. Before df runs, the path is walked up to an ancestor that exists or that df
 * accepts.
 */
package oracle.sysman.install.oneclick.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.oii.oiix.OiixPlatform;

public class NFSMountedLocCheck
{

	public static EMGCReturnType isNFSLocation(String location)
	{
		String dfcommand = "";
		boolean isLinux = false;
		Process proc;
		String existingLocation = location;
		ArrayList output = new ArrayList();
		EMGCReturnType retVal = new EMGCReturnType();
		// Platform codes are grouped only to pick the df form; the first group also sets isLinux,
		// which changes how the output is parsed further down.
		switch (OiixPlatform.getCurrentPlatform())
		{
		case 46:
		case 110:
		case 211:
		case 214:
		case 226:
		case 227:
		case 249:
		{
			isLinux = true;
			dfcommand = "df -T";
			break;
		}
		case 23:
		case 173:
		case 453:
		{
			dfcommand = "df -n ";
			break;
		}
		// For these codes the fresh retVal is returned and no command is run.
		case 208:
		case 233:
		case 912:
		{
			// no checking required
			return retVal;
		}
		// For these codes df is tried on the location, then on each parent, until it exits 0, so
		// existingLocation ends as the first ancestor df accepts. An IOException from exec is
		// treated as the df binary being absent and becomes the warning.
		case 212:
		case 610:
		{
			//do df -n on the existing location ,its parent and so on until it gets success exit code.
			dfcommand = "/usr/sysv/bin/df -n";
			try
			{
				EMGCLoggingUtil.writeToLog("command is:" + dfcommand);

				do
				{
							
					EMGCLoggingUtil.writeToLog("nfs check location is:" + existingLocation);
					proc = Runtime.getRuntime().exec(dfArgs(dfcommand, existingLocation));
					if (proc.waitFor() == 0)
						break;
					File file = new File(existingLocation);
					existingLocation = file.getParent();
					
				}
				while (proc.waitFor() != 0);
				
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();

			}
			catch (IOException ie)
			{
				ie.printStackTrace();
				EMGCLoggingUtil.writeToLogAndConsole("NFS Mount command does not exist");
				retVal.setExitcode(4);//Make it a warning instead of an error.
				retVal.setErrorMsg(ResourceBundleManager.getString("cs_instanceHomeNotbeinNFSMountWarn"));
				return retVal;
			}
			break;
		}
		default:
		{
			break;
		}

		}

		try
		{
			// Climbs to the nearest existing ancestor, so a home not yet created still gets
			// checked. For example, if only /u01/app exists for /u01/app/new/home, df runs on
			// /u01/app.
			while (!(new File(existingLocation).exists()))
			{
				existingLocation = new File(existingLocation).getParent();
			}
			proc = Runtime.getRuntime().exec(dfArgs(dfcommand, existingLocation));
			BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String line;
			EMGCLoggingUtil.writeToLog("Checking whether " + existingLocation + " is nfs mounted:");
			while ((line = reader.readLine()) != null)
			{
				EMGCLoggingUtil.writeToLog(line);
				output.add(line);
			}
			reader.close();
			// The process streams are closed once stdout has been read fully.
			proc.getOutputStream().close();
			proc.getErrorStream().close();
			try
			{
				// A non-zero df exit is reported as a warning (code 4), not as an NFS result.
				if (proc.waitFor() != 0)
				{
					EMGCLoggingUtil.writeToLogAndConsole("NFS Mounted Check exit value = " + proc.exitValue());
					retVal.setExitcode(4);//Make it a warning instead of an error.
					retVal.setErrorMsg(ResourceBundleManager.getString("cs_instanceHomeNotbeinNFSMountWarn"));
					return retVal;
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}

			// At least a header line plus one data line are needed; shorter output leaves the
			// default result.
			if (output.size() > 1)
			{
				String line1 = "";
				if (isLinux)
				{ // for Linux
					line1 = (String) output.get(output.size() - 1);
				}
				else
				{ // for others
					// On the other platforms the type follows the last colon of the second line,
					// so "x : nfs" yields " nfs", and the trim below matches it.
					line1 = (String) output.get(1);
					int index = line1.lastIndexOf(":");
					line1 = line1.substring(index + 1);
				}
				EMGCLoggingUtil.writeToLog("Line used for checking" + line1);
				// The match is a prefix test, so any type that begins with "nfs" or "autofs" gives
				// exit code 3.
				if (line1.trim().startsWith("nfs") || line1.trim().startsWith("autofs"))
				{
					retVal.setExitcode(3);
					return retVal;
				}
			}

		}
		catch (IOException ioe)
		{
			EMGCLoggingUtil.writeToLogAndConsole("Not able to check whether its NFS Mounted Location. Command used is: "
					+ dfcommand + " " + existingLocation + "\nNFSMountedCheck Exception: " + ioe.getMessage());
			ioe.printStackTrace();
			retVal.setExitcode(4);//Make it a warning instead of an error.
			retVal.setErrorMsg(ResourceBundleManager.getString("cs_instanceHomeNotbeinNFSMountWarn"));
			return retVal;

		}
		return retVal;
	}

	/**
	 * Splits the command on whitespace and appends the location as a single final argument, so
	 * spaces inside the path do not split it. For example, "df -n " plus "/a b" gives ["df", "-n",
	 * "/a b"].
	 */
	private static String[] dfArgs(String dfcommand, String location)
	{
		String[] parts = dfcommand.trim().split("\\s+");
		String[] args = new String[parts.length + 1];
		System.arraycopy(parts, 0, args, 0, parts.length);
		args[parts.length] = location;
		return args;
	}

}
