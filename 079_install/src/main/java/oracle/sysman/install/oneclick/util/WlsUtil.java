/*
 * Finds and checks WebLogic middleware homes for the installer. getMiddlewareHomeList reads
 * candidate homes from the beahomelist file, drops those that are base directories of upgradable
 * OMS homes, and keeps homes that pass isValidMiddlewareHome and have empty OMS, common and web
 * tier directories. isValidMiddlewareHome parses the home's registry.xml and returns a numeric
 * result code; on success it also stores WebLogic's Java home in
 * EMGCInstallStaticVariables.WLS_JAVA_HOME. When given a query element it maps the code to an
 * error message through EMGCInputValidation.setErrMsg, and compareVersions supplies the
 * part-by-part version ordering.
 */
package oracle.sysman.install.oneclick.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.install.oneclick.EMGCGetUpgradeableHomes;
import oracle.sysman.install.oneclick.EMGCInputValidation;
import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;
import oracle.sysman.install.oneclick.EMGCOUIInstaller;
import oracle.sysman.install.oneclick.EMGCOracleHomeDescription;
import oracle.sysman.install.oneclick.EMGCUpgradeSelection;
import oracle.sysman.install.oneclick.EMGCUtil;
import oracle.sysman.install.oneclick.OneClickConstants;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.oii.oiix.OiixNetOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixWinOps;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class contains the methods for getting middleware home info
 *
 */
public class WlsUtil
{
	/**
	 * This method get the list of middleware homes.
	 *
	 * @return Vector
	 */
	public static Vector getMiddlewareHomeList()
	{
		Vector validMiddlewareHomes = new Vector();
		String[] middlewareHomeList = {""};
		String beahomelistfile = "";
		List upgradableomses = new Vector();

		// When the current platform is in group -1, the list file is looked up under the user's
		// home directory.
		if (OiixPlatform.isPlatInGroup(-1, OiixPlatform.getCurrentPlatform()))
		{
			beahomelistfile = System.getProperty("user.home") + "/bea/beahomelist";
		}
		else  // if it's windows
		{
			try
			{
				// The Windows system directory is cut after its first colon to leave the drive,
				// e.g. "C:\Windows\system32" gives "C:" and the list file "C:/bea/beahomelist"; if
				// this lookup throws, the error is only printed.
				String systemdir = OiixWinOps.getWindowsSystemDirectory();
				if (systemdir.indexOf(":") != -1)
				{
					systemdir = systemdir.substring(0, systemdir.indexOf(":") + 1);
				}
				beahomelistfile = systemdir + "/bea/beahomelist";
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		if ((new File(beahomelistfile)).exists())
		{
			try
			{
				BufferedReader br = new BufferedReader(new FileReader(beahomelistfile));
				// Only the first line is read, with homes separated by semicolons; if the file is
				// missing, empty or unreadable, the list keeps its single default entry.
				String temp = br.readLine();
				if (temp != null)
				{
					middlewareHomeList = temp.split(";");
				}
				br.close();
			}
			catch (FileNotFoundException fnfe)
			{
				fnfe.printStackTrace();
			}
			catch (IOException ioe)
			{
				ioe.printStackTrace();
			}
		}
		if (!EMGCOUIInstaller.isCleanMachine())
		{
			// Upgradable OMS homes are gathered only on a machine that is not clean and has
			// upgradeable homes; getInstance is called before the list is read through the static
			// getter.
			if ((EMGCUpgradeSelection.isUpgradeableHomesPresent()))
			{
				EMGCGetUpgradeableHomes.getInstance();
				upgradableomses = EMGCGetUpgradeableHomes.getUpgradableOMSHomes();
			}
		}
		// Entries are checked in file order, and an entry listed twice is checked and added twice.
		for (int index = 0; index < middlewareHomeList.length; index++)
		{
			if ((new File(middlewareHomeList[index])).exists())
			{
				boolean alreadyExists = false;
				for (int upgindex = 0; upgindex < upgradableomses.size(); upgindex++)
				{
					// Both sides are compared in absolute form, so a relative entry in beahomelist
					// can still match an OMS base directory.
					if (((new File(middlewareHomeList[index]))).getAbsolutePath().equals(
							(new File(((EMGCOracleHomeDescription) upgradableomses.get(upgindex)).getbaseDir())).getAbsolutePath()))
					{
						alreadyExists = true;
					}
				}

				if (!alreadyExists)
				{
					// A home is offered only when the check returns 0 and its OMS, common and web
					// tier subdirectories are all empty by EMGCUtil.isDirEmpty; the check also
					// sets WLS_JAVA_HOME and can end the process.
					if (isValidMiddlewareHome(middlewareHomeList[index]) == 0)
					{
						if (EMGCUtil.isDirEmpty(middlewareHomeList[index] + File.separator + OneClickConstants.OMS_DIR_NAME) && (EMGCUtil.isDirEmpty(middlewareHomeList[index]
								+ File.separator + OneClickConstants.COMMON_DIR_NAME)))
						{
							if (EMGCUtil.isDirEmpty(middlewareHomeList[index] + File.separator + OneClickConstants.WEBTIER_DIR_NAME))
							{
								validMiddlewareHomes.add(middlewareHomeList[index]);
							}
						}
					}
				}
			}
		}

		return validMiddlewareHomes;
	}

	/**
	 * This method checks for a valid middleware home
	 *
	 * @param middlewareHome
	 * @return int
	 */
	//This method checks for a valid middleware home
	public static int isValidMiddlewareHome(String middlewareHome)
	{
		return isValidMiddlewareHome(middlewareHome, "10.3.5.0", null);
	}

	/**
	 * This method checks for a valid middleware home with throws error message
	 *
	 * @param middlewareHome
	 * @param validVersion
	 * @param query
	 * @return int
	 */
	//this method must throw error message also. may not pass query. must deal with Middleware Home registry only
	public static int isValidMiddlewareHome(String middlewareHome, String validVersion, XMLElement query)
	{
		String registryFile = middlewareHome + "/registry.xml";
		// Return codes: 5 when the home is missing or empty, 3 when it has no registry.xml, 2 when
		// the WebLogic component is older than validVersion, 4 when that component's install
		// directory is missing, 0 on success, and -1 when no document is available or no "weblogic
		// server" component is found.
		int returnVal = -1;
		String Version = "";
		String installdir = "";
		if (!(new File(middlewareHome)).exists() || EMGCUtil.isDirEmpty(middlewareHome))
		{
			returnVal = 5;
		}
		else if ((new File(registryFile)).exists())
		{
			DOMParser domparser = new DOMParser();

			// Parse failures are only printed; if the parser then yields no document, the code
			// stays -1.
			try
			{
				domparser.parse((new File(registryFile)).toURI().toURL());
			}
			catch (MalformedURLException e)
			{

				EMGCLoggingUtil.debug("WlsUtil: Malformed URL Exception while parsing the following xml file.\n" + registryFile + "\n");
				e.printStackTrace();
			}
			catch (XMLParseException e)
			{
				e.printStackTrace();
			}
			catch (SAXException e)
			{
				e.printStackTrace();
			}
			catch (IOException ioe)
			{
				ioe.printStackTrace();
			}
			XMLDocument doc = domparser.getDocument();
			if (doc != null)
			{
				NodeList nodelist = doc.getElementsByTagName("host");
				for (int index = 0; index < nodelist.getLength(); index++)
				{
					XMLElement element = (XMLElement) nodelist.item(index);
					String hostname = element.getAttribute("name").trim();
					/* 
					 * If Host name obtained from registry.xml file doesn't match ,
					 * log message with information and continue
					 */
					if (!hostname.equalsIgnoreCase(OiixNetOps.getFullHostName())
							&& !(hostname.indexOf(".") > 0 ? hostname.substring(0, hostname.indexOf(".")) : hostname)
									.equalsIgnoreCase((OiixNetOps.getFullHostName().indexOf(".") > 0 ? OiixNetOps.getFullHostName().substring(0,
											OiixNetOps.getFullHostName().indexOf(".")) : OiixNetOps.getFullHostName())))

					{
						// A host name mismatch is only logged and does not change the result;
						// names also count as equal when the parts before their first dot agree,
						// e.g. "abc.x" and "ABC.y".
						EMGCLoggingUtil.writeToLog("Hostname used in Middleware home registry.xml is " + hostname
								+ " and the hostname found during this installation is  " + OiixNetOps.getFullHostName()
								+ ". Make sure both the hostnames should be same.");
					}

					NodeList componentNodeList = element.getElementsByTagName("component");

					for (int vindex = 0; vindex < componentNodeList.getLength(); vindex++)
					{
						if (componentNodeList.item(vindex).getNodeType() == Node.ELEMENT_NODE)
						{
							// Only element children named "weblogic server" in any case are read;
							// Version and installdir keep the last such component's values, which
							// are later used for the properties file path and the code-4 message.
							XMLElement componentElement = (XMLElement) componentNodeList.item(vindex);
							if (componentElement.getAttribute("name").equalsIgnoreCase("weblogic server"))
							{
								Version = componentElement.getAttribute("version");
								installdir = componentElement.getAttribute("InstallDir");
								
								int major = Integer.parseInt(Version.substring(0, Version.indexOf(".")));
								if (new File(installdir).exists())
								{
									// The major number is compared numerically, then the full
									// strings part by part; with several components the last one
									// found sets returnVal.
									if (major < Integer.parseInt(validVersion.substring(0, validVersion.indexOf(".")))
											|| compareVersions(Version, validVersion) < 0)
										returnVal = 2;
									else
										returnVal = 0;
								}
								else
									returnVal = 4;
							}
						}
					}
				}
				if (returnVal == 0)
				{
					boolean checkInPropFile = true;
					// On success WebLogic's Java home is taken from a java-installation element
					// whose Name starts with "jdk"; when there are several, the last one wins.
					nodelist = doc.getElementsByTagName("java-installation");
					if (nodelist == null || nodelist.getLength() == 0)
					{
					}
					else
					{
						for (int index = 0; index < nodelist.getLength(); index++)
						{

							XMLElement element = (XMLElement) nodelist.item(index);
							String dirname = element.getAttribute("Name").trim();

							if (dirname.startsWith("jdk"))
							{
								String javaHome = element.getAttribute("JavaHome").trim();
								EMGCInstallStaticVariables.WLS_JAVA_HOME = javaHome;
								EMGCLoggingUtil.writeToLog("Getting Java Home from registry.xml");
								EMGCLoggingUtil.writeToLog("JavaHome :" + javaHome);
								checkInPropFile = false;
							}

						}

					}
					// Without such an element, JAVA_HOME is read from .product.properties in the
					// component's InstallDir, or in wlserver_10.3 under the home when no
					// InstallDir was found.
					if (checkInPropFile)
					{
						EMGCLoggingUtil.writeToLog("Java Home is not found in registry.xml, getting it from .product.properties");
						String productPropertyFile;
						if (!"".equals(installdir))
						{
							productPropertyFile = installdir + File.separator + ".product.properties";
						}
						else
						{
							productPropertyFile = middlewareHome + File.separator + "wlserver_10.3" + File.separator + ".product.properties";
						}

						try
						{
							FileInputStream input = null;
							Properties props = new Properties();
							input = new FileInputStream(productPropertyFile);
							props.load(input);
							input.close();

							String javaHome = props.getProperty("JAVA_HOME");

							EMGCInstallStaticVariables.WLS_JAVA_HOME = javaHome;

							EMGCLoggingUtil.writeToLog("JavaHome :" + javaHome);

						}
						catch (IOException eo)
						{
							// If that file cannot be read, the installer prints guidance and ends
							// the whole process with status 1 instead of returning a code.
							System.out
									.println("The WLS home which you have provided is either invalid or currupted, make sure you invoke runInstaller with WLS_JAVA_HOME=<javahome location>. ");
							System.exit(1);

						}
					}

					// Success returns here, so the query mapping below only ever sees nonzero
					// codes.
					return 0;
				}
			}

		}
		else
		{
			returnVal = 3;
		}

		if (query != null)
		{
			// The retval children map the code to a resource key: codes 2 and 4 fill the message
			// parameter with validVersion or installdir, a matching errmsg of SUCCESS returns at
			// once without setting a message, and when several tags apply the last one processed
			// sets the message.
			NodeList retValXmlTags = query.getChildrenByTagName("retval");
			for (int rindex = 0; rindex < retValXmlTags.getLength(); rindex++)
			{
				XMLElement retValNode = (XMLElement) retValXmlTags.item(rindex);
				// Each retval tag whose numeric value matches sets the error message; a tag with
				// value "other" sets its message for any code. A non-numeric value other than
				// "other" throws NumberFormatException.
				if (!retValNode.getAttribute("value").equalsIgnoreCase("other")
						&& Integer.parseInt(retValNode.getAttribute("value")) == returnVal)
				{
					if (retValNode.getAttribute("errmsg").equalsIgnoreCase("SUCCESS"))
						return returnVal;
					if (returnVal == 2)
						EMGCInputValidation.setErrMsg(ResourceBundleManager.getString(retValNode.getAttribute("errmsg"), new String[]
											{ validVersion }));
					else if (returnVal == 4)
						EMGCInputValidation.setErrMsg(ResourceBundleManager.getString(retValNode.getAttribute("errmsg"), new String[]
											{ installdir }));
					else
						EMGCInputValidation.setErrMsg(ResourceBundleManager.getString(retValNode.getAttribute("errmsg")));
				}
				else if (retValNode.getAttribute("value").equalsIgnoreCase("other"))
				{
					if (!retValNode.getAttribute("errmsg").equalsIgnoreCase("SUCCESS"))
					{
						EMGCInputValidation.setErrMsg(ResourceBundleManager.getString(retValNode.getAttribute("errmsg")));
					}
				}
			}
		}
		return returnVal;
	}

	private static int compareVersions(String v1, String v2)
	{
		String[] a = v1.split("\\.");
		String[] b = v2.split("\\.");
		for (int i = 0; i < Math.min(a.length, b.length); i++)
		{
			int cmp;
			try
			{
				cmp = Integer.valueOf(a[i]).compareTo(Integer.valueOf(b[i]));
			}
			catch (NumberFormatException e)
			{
				cmp = a[i].compareTo(b[i]);
			}
			if (cmp != 0)
				return cmp;
		}
		return a.length - b.length;
	}

	/**
	 * The main method which invokes the above method for testing purpose
	 *
	 * @param args
	 */
	public static void main(String[] args)
	{
		// Prints the return code for one fixed home path, using the defaults of the one-argument
		// check.
		System.out.println(isValidMiddlewareHome("/net/filer01/scratch/installer/Oracle/Middleware"));
	}

}
