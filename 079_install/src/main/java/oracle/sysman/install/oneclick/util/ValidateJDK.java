/*
 * Checks whether a Java home meets the installer's version and architecture rules by running that
 * home's own java launcher on a helper class with the installer's classpath and parsing the system
 * properties it prints. getSystemProperties builds the command, runs it through executeCommand up
 * to three times, and turns the output into a Properties object; executeCommand drains stdout and
 * stderr on StreamGobbler threads. validate compares java.version, sun.arch.data.model and
 * java.vm.name against the required version, the shiphome's bitness and the JRockit exclusion, and
 * falls back to checkForD64Flag for the architecture. Results stay in fields, which the getters
 * read after validate returns.
 */
package oracle.sysman.install.oneclick.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;
import oracle.sysman.install.oneclick.EMGCUtil;
import oracle.sysman.install.oneclick.OneClickConstants;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * This class validates for Java version and Java architecture
 *
 */
public class ValidateJDK
{



	/**
	 * Gets System Properties for given JavaHome.
	 * 
	 * @param javaHome
	 * @return Properties
	 */
	Properties getSystemProperties(String javaHome)
	{
		String data = "";
		Properties p = new Properties();
		// The child process is the launcher under javaHome/bin, so the reported properties are
		// those of the candidate JDK, not of the running installer.
		StringBuilder command = new StringBuilder(javaHome + File.separator + "bin" + File.separator + "java");
		String[] cmdArray = null;

		if(EMGCInstallStaticVariables.b_isUNIX)
		{		   
			// On UNIX the arguments go to exec as an array, so a path containing spaces stays a
			// single argument.
			cmdArray = new String[] { command.toString(), "-cp", System.getProperty("java.class.path", null), JAVA_CLASS_NAME };
		}
		else
		{
			// On other platforms one command string is built with the launcher path quoted and is
			// run through executeCommand(String).
			command = new StringBuilder("\"").append(command).append("\"");

			command.append("  -cp").append("  ").append(System.getProperty("java.class.path", null)).append("  ").append(JAVA_CLASS_NAME);

		}

		// A null or blank result is retried, for at most three runs in all; whatever the third run
		// yields is kept.
		data = (cmdArray != null) ? executeCommand(cmdArray) : executeCommand(command.toString());

		if ((data == null) || (data.trim().length() == 0))
		{
			OiiolTextLogger.appendText("First attempt failed for getting JAVA system properties\n");
			data = (cmdArray != null) ? executeCommand(cmdArray) : executeCommand(command.toString());
			if ((data == null) || (data.trim().length() == 0))
			{
				OiiolTextLogger.appendText("Second attempt failed for getting JAVA system properties\n");
				data = (cmdArray != null) ? executeCommand(cmdArray) : executeCommand(command.toString());
			}
		}

		if ((data == null) || (data.trim().length() == 0))
		{			
			// With no output after the retries the caller gets null, which validate reports as a
			// general failure.
			return null;
		}
		// Gobbler output begins with a newline, so dropping two leading characters and one
		// trailing one removes that newline and an enclosing pair: output shaped like "\n{a=1,
		// b=2}" becomes "a=1, b=2".
		data = data.substring(2, data.length() - 1);
		OiiolTextLogger.appendText("Output " + data);
		String[] values = data.split(",");
		for (String s : values)
		{
			// Only pieces that split into exactly two parts are kept: "a=" gives one part and
			// "a=b=c" three, so both are dropped, and a value that contains a comma is cut at that
			// comma.
			String[] props = s.trim().split("=");
			if (props.length == 2)
			{
				p.put(props[0], props[1]);
			}
		}
		if (!p.isEmpty())
		{
			Set keys = p.keySet();
			Iterator it = keys.iterator();
			OiiolTextLogger.appendText("Java System Properties :");

			while (it.hasNext())
			{
				String value = it.next().toString();
				OiiolTextLogger.appendText(value + "=" + p.getProperty(value));
			}
		}
		return p;
	}

	/**
	 * Executes a passed command.
	 * 
	 * @param command
	 * @return output of the executed command.
	 */
	String executeCommand(String command)
	{
		OiiolTextLogger.appendText("The command to be executed " + command);
		Runtime runtimeE = Runtime.getRuntime();
		try
		{
			Process proc = runtimeE.exec(command);
			// Standard error is drained on its own thread although its text is discarded, so the
			// child cannot stall on a full error pipe; waitFor and then join make sure the process
			// has ended and every output line is collected before getData is read.
			StreamGobbler outputStream = new StreamGobbler(proc.getInputStream());
			StreamGobbler errorStream = new StreamGobbler(proc.getErrorStream());

			// start gobblers
			outputStream.start();
			errorStream.start();
			proc.waitFor();
			// wait until the whole output has been read
			outputStream.join();
			if (outputStream == null)
				return null;
			return outputStream.getData();
		}
		catch (IOException | InterruptedException e)
		{
			// A failure to start the process or an interruption while waiting yields null, which
			// getSystemProperties treats like empty output and retries.
			return null;
		}
	}

	/**
	 * Same flow as the string form, but each argument goes to exec separately, so no whitespace
	 * splitting happens.
	 */
	private String executeCommand(String[] cmdarray)
	{
		OiiolTextLogger.appendText("The command to be executed " + Arrays.toString(cmdarray));
		try
		{
			Process proc = Runtime.getRuntime().exec(cmdarray);
			StreamGobbler outputStream = new StreamGobbler(proc.getInputStream());
			StreamGobbler errorStream = new StreamGobbler(proc.getErrorStream());
			outputStream.start();
			errorStream.start();
			proc.waitFor();
			outputStream.join();
			return outputStream.getData();
		}
		catch (IOException | InterruptedException e)
		{
			return null;
		}
	}

	/**
	 * A internal class used to get the output/error from running a command.
	 */
	class StreamGobbler extends Thread
	{
		InputStream is;
		/**
		 * Each line read is appended after a newline, so non-empty output starts with a newline
		 * and has none at its end, and no output leaves this empty.
		 */
		String data = "";

		StreamGobbler(InputStream in)
		{
			is = in;
		}

		@Override
		public void run()
		{
			InputStreamReader inr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(inr);
			String line = null;
			try
			{
				while ((line = br.readLine()) != null)
				{
					data += "\n" + line;

				}
			}
			catch (IOException e)
			{
				// A read error keeps whatever lines were gathered before it.
				e.printStackTrace();
			}
		}

		public String getData()
		{
			return data;
		}
	}
	/**
	 * Helper class run in the child JVM; its printed output is what getSystemProperties parses.
	 */
	private static final String JAVA_CLASS_NAME = "oracle.sysman.install.oneclick.util.PrintSystemProperties"; //$NON-NLS-1$

	/**
	 * This method validates for Java version and Java architecture
	 * 
	 * @param javaLocation
	 */
	public void validate(String javaLocation, String mwHome)
	{
		// The required version comes from EMGCInstallStaticVariables.JAVA_VERSION, and a candidate
		// passes when it is equal or later.
		OiiiVersion jversion = new OiiiVersion(EMGCInstallStaticVariables.JAVA_VERSION);
		OiiiVersion version = null;
		Properties p = getSystemProperties(javaLocation);
		if (p != null)
		{
			String javaVersion = p.getProperty("java.version");
			String arch = p.getProperty("sun.arch.data.model");
			String vmVersion = p.getProperty("java.vm.name");

			OiiolTextLogger.appendText("javaVersion is: " + javaVersion);
			OiiolTextLogger.appendText("arch is: " + arch);
			OiiolTextLogger.appendText("VM is: " + vmVersion);

			if (javaVersion == null)
			{
				// A missing java.version ends the call before the architecture and VM checks, so
				// validArch and usingJRockit stay false.
				OiiolTextLogger.appendText("The java version is found as null ");
				errorMsg = "Problem encountered while validating the Java version . Ensure that the Java version is correct before proceeding with the installation.";
				return;
			}

			boolean plat64 = false;

			// The platform counts as 64-bit only when the shiphome's ARU ID is one of
			// OneClickConstants.oms64bitARUIDs; with any other ID the 32-bit branch applies.
			int shiphomeARUId = EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile);

			for (int index = 0; index < OneClickConstants.oms64bitARUIDs.length; index++)
			{
				if (shiphomeARUId == OneClickConstants.oms64bitARUIDs[index])
				{
					EMGCLoggingUtil.writeToLog("ARUId present in shiphomeproperties.xml matches with the 64 bit OMS Platforms ARU ID "
							+ OneClickConstants.oms64bitARUIDs[index] + ", so assuming its 64bit platform. ");
					plat64 = true;
					break;
				}
			}

			OiiolTextLogger.appendText("Supported Java Version:  " + EMGCInstallStaticVariables.JAVA_VERSION);

			javaVersion = javaVersion.replaceAll("_", ".");

			OiiolTextLogger.appendText("javaVersion is: " + javaVersion);

			version = new OiiiVersion(javaVersion);

			if (version.laterThan(jversion) || version.equals(jversion))
			{
				certifiedVersion = true;
				OiiolTextLogger.appendText("Java version is correct\n");
			}
			else
			{
				// errorMsg is written only on failure, and a later failing check overwrites an
				// earlier message, so getErrorMsg returns the last failure.
				errorMsg = ResourceBundleManager.getString("OBSOLETE",
						new String[]
						{ EMGCInstallStaticVariables.JAVA_VERSION });
			}

			if (plat64)
			{				
				if (arch != null && (JDK64BIT.equals(arch)))
				{
					OiiolTextLogger.appendText("Current arch is " + JDK64BIT + "\n");
					validArch = true;
				}
				else
				{
					// When the reported model is not "64", the WebLogic commEnv file decides: a
					// JAVA_USE_64BIT value of true there is accepted as 64-bit.
					boolean javad64 = checkForD64Flag(mwHome);
					OiiolTextLogger.appendText("Current arch is " + JDK64BIT + "\n");
					if (!javad64)
					{
						errorMsg = ResourceBundleManager.getString("OBSOLETE");
					}
					else
					{
						validArch = true;
					}
				}
			}
			else
			{
				if (arch != null && (JDK32BIT.equals(arch.trim())) )
				{
					OiiolTextLogger.appendText("Current arch is " + JDK32BIT + "\n");
					validArch = true;
				}
				else
				{
					// In the 32-bit case a model other than "32", including a missing one, passes
					// unless the commEnv flag is true.
					boolean javad64 = checkForD64Flag(mwHome);
					if (javad64)
					{
						errorMsg = ResourceBundleManager.getString("OBSOLETE");
					}
					else
					{
						validArch = true;
					}
				}
			}
			if (vmVersion == null || (vmVersion.length() == 0))
			{

			}
			else if (vmVersion.contains("JRockit"))
			{
				errorMsg = ResourceBundleManager.getString("OBSOLETE");
				usingJRockit = true;
			}

		}
		else
		{
			errorMsg = "Problem encountered while validating the Java version and the Java architecture. Ensure that the Java version and the Java architecture are correct before proceeding with the installation.";
		}

	}

	/**
	 * Compared with the sun.arch.data.model value reported by the child JVM.
	 */
	private static String JDK32BIT = "32";
	private static String JDK64BIT = "64";

	/**
	 * Outcomes of validate; each starts false and is only ever set to true.
	 */
	boolean certifiedVersion = false;
	boolean validArch = false;
	boolean usingJRockit = false;

	public static void main(String[] args)
	{		

	}

	public boolean isValidArch()
	{
		return validArch;
	}

	public boolean isCertifiedVersion()
	{
		return certifiedVersion;
	}

	public boolean isWLSUsingJRockit()
	{
		return usingJRockit;
	}

	public String getErrorMsg()
	{
		return errorMsg;
	}

	/**
	 * Stays empty until some check fails.
	 */
	private String errorMsg = "";

	boolean checkForD64Flag(String mwHome)
	{
		String data = "";
		File commonEnvFile;
		if (EMGCInstallStaticVariables.b_isUNIX)
		{
			// The commEnv script under mwHome/wlserver_10.3/common/bin is read; the first line
			// starting with JAVA_USE_64BIT decides, and the result is true only when the part
			// after its first '=' is exactly "true", so "JAVA_USE_64BIT=TRUE" gives false.
			commonEnvFile = new File(mwHome + File.separator + "wlserver_10.3" + File.separator + "common" + File.separator + "bin" + File.separator
					+ "commEnv.sh");
		}
		else
		{
			commonEnvFile = new File(mwHome + File.separator + "wlserver_10.3" + File.separator + "common" + File.separator + "bin" + File.separator
					+ "commEnv.bat");
		}
		try (InputStream is = new FileInputStream(commonEnvFile))
		{
			InputStreamReader inr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(inr);

			while ((data = br.readLine()) != null)
			{
				if (data.startsWith("JAVA_USE_64BIT"))
				{
					String[] flag = data.split("=");
					if (flag[1].equals("true"))
					{
						return true;
					}
					else
					{
						return false;
					}
				}
			}
		}
		catch (FileNotFoundException e)
		{
			// A missing file, a read error or no matching line all give false.
			OiiolTextLogger.appendText(commonEnvFile + "doesn't exist\n");
			return false;
		}
		catch (IOException e)
		{
			OiiolTextLogger.appendText("IOExceptionUnable to open file  " + commonEnvFile);
			return false;
		}
		return false;
	}
}
