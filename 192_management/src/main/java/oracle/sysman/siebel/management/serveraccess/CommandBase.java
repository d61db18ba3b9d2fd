package oracle.sysman.siebel.management.serveraccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.siebel.management.util.Environment;
import oracle.sysman.siebel.management.util.FileUtils;

/**
 * sets up the environment and returns a command that can exec 
 * server manager, statuscrv, statusmgr, srvrrep, etc.
 * 
 */

public class CommandBase
{
	// cache of installdir -> directory containing siebenv.sh
	static HashMap siebenvLocationMap = new HashMap();
	
	static String SIEBENVSH = "siebenv.sh";
	static String SIEBSRVR = "siebsrvr";
	
	/**
	 * strips a trailing '/' and a trailing "/bin" from the installdir
	 * @param installdir
	 * @return normalizedInstalldir
	 */
	private static String normalizeInstalldir(String installdir)
	{
		// Only one trailing slash is stripped before the "/bin" check. For example,
		// "/opt/siebsrvr/bin/" becomes "/opt/siebsrvr".
		if (installdir.endsWith("/"))
			installdir = installdir.substring(0, installdir.length()-1);		
		String bin = "/bin";
		if (installdir.endsWith(bin))
			installdir = installdir.substring(0, installdir.length()-bin.length());
		return installdir;
	}
	
	
	/**
	 * caches the location of the siebenv.sh script
	 * @param installdir
	 * @return the location of the siebenv.sh script
	 */
	private static synchronized String getSiebenvLocation(String installdir)
	{
		// Synchronized because the static HashMap is read and written here by any caller.
		String location = (String)siebenvLocationMap.get(installdir);
		if (location == null)
		{
			location = installdir;
			boolean found = false;
			try
			{
				location = FileUtils.getFileLocation(location, SIEBENVSH);
				found = (location != null);
			}
			catch(Exception e)
			{
				found = false;
			}
			if (!found)
			{
				// retry the search from the siebsrvr directory
				location = installdir;
				int idx;
				if (
					((idx=location.lastIndexOf(SIEBSRVR)) > 0) &&
					(location.length() > idx + SIEBSRVR.length() + 1)
				   )
				{			
					if (location.charAt(idx + SIEBSRVR.length()) == File.separatorChar)
					{
						location = location.substring(0, idx + SIEBSRVR.length());
						try
						{
							location = FileUtils.getFileLocation(location, SIEBENVSH);						
						}
						catch(Exception e)
						{
							// ignore
						}
					}					
				}
			}
			siebenvLocationMap.put(installdir, location);
		}
		
		return location;
	}
	
	
	public static String[] getCmd(String installdir, String[] args)
	{
		// On Windows the arguments run as given, without sourcing siebenv.sh.
		if (Environment.isWindows())
			return args;
		else
		{
			String[] result = new String[3];
			// Normalizing before the cache lookup lets ".../siebsrvr/bin" and ".../siebsrvr/"
			// share one cache entry.
			installdir = normalizeInstalldir(installdir);
			installdir = getSiebenvLocation(installdir);
			// source siebenv.sh, then replace the shell with the command
			String cmd = ". " + shellQuote(installdir + "/siebenv.sh") + "; exec";
			for(int i=0; i < args.length; i++)
			{
				cmd += " "+shellQuote(args[i]);
			}
			result[0] = "/bin/sh";
			result[1] = "-c";
			result[2] = cmd;
			return result;
		}
	}		
	
	/**
	 * quotes a single word for /bin/sh so that it is passed on literally
	 * @param s
	 * @return the quoted word
	 */
	private static String shellQuote(String s)
	{
		StringBuffer sb = new StringBuffer("'");
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// A quote cannot appear inside single quotes, so the string is closed, an escaped
			// quote is added, and the string is reopened. For example, it's becomes 'it'\''s'.
			if (c == '\'')
				sb.append("'\\''");
			else
				sb.append(c);
		}
		return sb.append('\'').toString();
	}
	
	/**
	 * Prints the command built for a sample srvrmgr call.
	 */
	public static void main(String[] args)
	{
		String installdir = "/scratch/siebel/siebsrvr/bin";
		ArrayList al = new ArrayList();
		al.add(installdir + "/srvrmgr");
		al.add("/e");
		al.add("sieb");
		al.add("/u");
		al.add("sadmin");
		String[] myargs = (String[])al.toArray(new String[0]);
		String[] result = getCmd(installdir, myargs);
		for(int i=0; i < result.length; i++)
			System.out.println("r["+i+"] = "+result[i]);
	}
}
