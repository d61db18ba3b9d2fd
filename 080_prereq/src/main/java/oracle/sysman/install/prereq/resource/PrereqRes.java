/*
 * Supplies the installer's prerequisite-check text as a locale-aware resource bundle. A static
 * table maps string keys to messages, and a static accessor loads and caches the bundle for the
 * rest of the program. Most checks use four keys built on one stem: the bare stem for the progress
 * line, then _DESCRIPTION, _ERROR and _ACTION. A few checks add platform variants such as
 * _WIN_ERROR or _SOLARIS_ACTION. Other keys hold short result lines and MessageFormat-style
 * templates for sizes and generic messages. Code that needs the text can call getResBundle and
 * look keys up with getString, and the ResourceBundle machinery reads the table through
 * getContents.
 */
package oracle.sysman.install.prereq.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle, so getContents is the only member it must supply. Key lookup and key
 * listing come from the superclass, which works from the array of pairs. ResourceBundle.getString
 * returns the value for an exact, case-sensitive key and throws MissingResourceException when no
 * key matches. Keys are therefore not interchangeable across case: http_proxy_description and
 * emcli_state_dir_description are lowercase, while their sibling keys such as
 * EMCLI_STATE_DIR_ERROR are upper case.
 */
public class PrereqRes extends ListResourceBundle
{
	/**
	 * The superclass calls this to build its key lookup, so every message this bundle can return
	 * must appear in the array it hands back.
	 */
	public Object[][] getContents()
	{
		// Returns the same static array on every call, not a copy, so a caller that writes into it
		// changes the table for every user of this class.
		return contents;
	}


  /**
   * Cache for the bundle loaded by getResBundle. It starts null and is set on the first lookup
   * that succeeds. It has package access and is not final, so code in this package can also read
   * or replace it directly.
   */
  static ResourceBundle ms_rbBundle = null;
  /**
   * Returns the cached bundle, loading it on first use. The default locale is tried first, then
   * English, and null is returned if both lookups throw. A failed load leaves the cache at null,
   * so each later call repeats the lookup instead of remembering the failure, and callers must be
   * ready for a null result.
   */
  static public ResourceBundle getResBundle()
  {
    // A null cache means either that no call has been made yet or that every earlier lookup
    // failed; both cases fall through to a fresh load.
    if (ms_rbBundle != null)
	{
      // Once a lookup has succeeded, every call returns this same instance. A change to the JVM
      // default locale after that first success therefore does not change which bundle is used.
      return ms_rbBundle;
	}
    // The outer try isolates the default-locale attempt, so its failure leads to the English retry
    // instead of propagating to the caller.
    try
	{
      // The base name is this class's own fully qualified name. getBundle searches for
      // locale-specific variants of it and falls back to the base bundle, which is this table.
      // Example: with a default locale of fr_FR, a PrereqRes_fr_FR or PrereqRes_fr variant is used
      // if one is on the classpath; otherwise the entries below are used. It throws
      // MissingResourceException only when nothing matches, which sends control to the English
      // retry.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes", Locale.getDefault());
	}
    catch (Exception ex1)
    {
      // Reached only when the default-locale lookup threw. The catch takes any Exception, not only
      // MissingResourceException.
      try
      {
        // Retries with Locale.ENGLISH. Because the base bundle is this class, this lookup can
        // still return the table below even where no English-specific variant exists.
        ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes", Locale.ENGLISH);
      }
      catch (Exception ex2)
	  {
        // Keeps the cache empty, so the next call to getResBundle tries both lookups again.
        ms_rbBundle = null;
	  }
	}
    // On the failure path this is null. On success it is the bundle just stored in the cache.
    return ms_rbBundle;
  }

  /**
   * Each row is a key and its message, read through getContents. The parts of
   * S_CHECK_HOSTNAME_ACTION are all literals, so they join into one constant string with embedded
   * line breaks. The numbered templates follow java.text.MessageFormat rules. Formatting "9000"
   * with "Free ", "2GB" and "/u01" gives "Free 2GB in volume /u01". The doubled quotes in "9001"
   * print as single quotes around the argument. "OIPCH0005" with the integer 5120 under an English
   * locale gives "5,120MB", because numbers are grouped.
   */
  static final Object[][] contents =
  {
    /*
    CHECK ORACLE HOME COMPATIBILITY:
    ------------------------
    */
  	{"S_CHECK_ORACLE_HOME_COMPATIBILITY", "Checking for Oracle Home incompatibilities ...."},
	{"S_CHECK_ORACLE_HOME_COMPATIBILITY_DESCRIPTION", "Checks whether the specified Oracle Home already contains an installed software that is incompatible with the software being installed."},
	{"S_CHECK_ORACLE_HOME_COMPATIBILITY_ERROR", "Enterprise Manager Cloud Control 13c cannot be installed in the Oracle home you have specified."},
	{"S_CHECK_ORACLE_HOME_COMPATIBILITY_ACTION", "Select a new Oracle home. "},

	/*
    CHECK GLIBC:
    ------------------------
    */
  	{"S_CHECK_GLIBC", "Checking whether the required glibc package is installed on the host."},
      	{"S_CHECK_GLIBC_DESCRIPTION", "Checks whether the minimum version of the required glibc package is installed on the host."},
      	{"S_CHECK_GLIBC_ERROR", "The required glibc package is not installed on your host. Install the required minimum version of that package and try again."},
      	{"S_CHECK_GLIBC_ACTION", "You may actually have installed the required GLIBC which have obsoleted this,in which case you can  successfully continue with the install. If you have not, it is recommended that you do not continue."},

	/*
    CHECK FOR PACKAGE VERIFICATION:
    ------------------------
     */
	{"S_CHECK_PACKAGES", "Checking whether the required packages are installed on the host."},
	{"S_CHECK_PACKAGES_DESCRIPTION", "Checks whether the minimum versions of the required packages are installed on the system."},
	{"S_CHECK_PACKAGES_ERROR", "Some required packages are missing. Install them and then retry."},
	{"S_CHECK_PACKAGES_ACTION", "You may actually have installed packages which have obsoleted these, in which case you can  successfully continue with the install. If you have not, it is recommended that you do not continue."},

   /*
    ORACLE HOME FREE SPACE CHECKING
    -------------------------------
   */

    {"S_CHECK_ORACLE_HOME_FREESPACE", "Checking for sufficient Oracle home space...."},
    {"S_CHECK_ORACLE_HOME_FREESPACE_DESCRIPTION", "Checks whether the Oracle home has the required space."},
    {"S_CHECK_ORACLE_HOME_FREESPACE_ERROR", "Oracle home does not have the required space."},
    {"S_CHECK_ORACLE_HOME_FREESPACE_ACTION", "Either create the required space or enter another Oracle home location, and try again."},

	/*
	  COMPATIBILITY CHECK
	  -------------------
	*/
	{"S_COMP_CHECK", "Checking whether the software is compatible with the current operating system."},
	{"S_COMP_CHECK_DESCRIPTION", "Checks whether the software is compatible with the current operating system."},
	{"S_COMP_CHECK_ERROR", "You cannot install a 32-bit software on a 64-bit operating system. Similarly, you cannot install a 64-bit software on a 32-bit operating system."},
	{"S_COMP_CHECK_ACTION", "If the software you are installing is a 32-bit software, then install it only on a 32-bit operating system. If the software is a 64-bit software, then install it only on a 64-bit operating system."},
	/* TIME ZONE AGENT CHECKING
   -------------------------*/

	{"S_TZ_CHECK", "Checking time zone settings..."},
	{"S_TZ_CHECK_DESCRIPTION", "Checking whether the time zone configured on the host is supported for the Management Agent to start up."},
	{"S_TZ_CHECK_ERROR", "Could not identify the time zone configured on the host. The Management Agent will be installed with a default time zone, which is GMT."},
	{"S_TZ_CHECK_ACTION", "Either set the time zone in the environment and then retry, or execute the following command after the installation and follow the instructions to change the time zone on the Management Agent and the Management Repository. emctl resettz agent"},

  /*
    SWAP SPACE CHECKING
    -------------------
  */

    {"S_CHECK_SWAP_SPACE", "Checking for sufficient swap space..."},
    {"S_CHECK_SWAP_SPACE_DESCRIPTION", "Checks whether there is sufficient swap space."},
    {"S_CHECK_SWAP_SPACE_ERROR", "Swap space is not sufficient."},
    {"S_CHECK_SWAP_SPACE_ACTION", "Create more swap space."},

 /*
    TEMPORARY SPACE CHECKING
    ------------------------
*/
    {"S_CHECK_TEMP_SPACE", "Checking for sufficient TEMP directory space..."},
    {"S_CHECK_TEMP_SPACE_DESCRIPTION", "Checks whether the TEMP directory has the required space."},
    {"S_CHECK_TEMP_SPACE_ERROR", "The TEMP directory does not have the required space."},
    {"S_CHECK_TEMP_SPACE_ACTION","Ensure that the TEMP directory has at least 5 GB of free disk space."},

  /*
    PHYSICAL MEMORY CHECKING
    ------------------------
   */

    {"S_CHECK_TOTAL_MEMORY", "Checking for sufficient physical memory..."},
    {"S_CHECK_TOTAL_MEMORY_DESCRIPTION", "Checks whether the host has the required physical memory."},
    {"S_CHECK_TOTAL_MEMORY_ERROR", "The host does not have the required physical memory."},
    {"S_CHECK_TOTAL_MEMORY_ACTION", "You do not have the required physical memory to perform the install. You need a minimum of 10 GB RAM. Arrange for the required physical memory before proceeding any further."},

   /*
    HOST NAME CHECKING
    ------------------
  */

    {"S_CHECK_HOSTNAME", "Checking for the host name..."},
    {"S_CHECK_HOSTNAME_DESCRIPTION", "Checks whether the host name you have provided is a valid host name."},
    {"S_CHECK_HOSTNAME_ERROR", "The host name you have provided or retrieved from the system is incorrect."},
    {"S_CHECK_HOSTNAME_WIN_ERROR",  "The host name is not configured properly. This will cause problems for the Management Agent while uploading data."},
    {"S_CHECK_HOSTNAME_ACTION", "Ensure that the host name meets the following conditions:\n"+
     " (1) The host name should not contain localhost.localdomain.\n (2) The host name should not contain any IP address.\n (3) The /etc/hosts file should contain the host details in the following format.\n"+
     " <IP address> <host.domain> <short host name>\n\n"+
     " If you do not have the permission to edit the /etc/hosts file, \n then while invoking the installer pass the host name using the argument ORACLE_HOSTNAME.\n "+
     "(4) The host name or the domain name should not contain any underscore(_). \n (5) The \"localhost\" should be accessible (pingable) and should be resolvable to "+
     "\"127.0.0.1\" (or \"::1\" for IPv6 machines)"+"\n\n\n "},
    {"S_CHECK_HOSTNAME_WIN_ACTION","Configure the host name properly and then retry."},



   /*
     KERNEL PARAMETERS CHECKING
     --------------------------
  */

    {"S_CHECK_KERNEL_PARAMETERS", "Checking for the required kernel parameters..."},
    {"S_CHECK_KERNEL_PARAMETERS_DESCRIPTION", "Checks whether the required kernel parameters are set on the host."},
    {"S_CHECK_KERNEL_PARAMETERS_ERROR", "The kernel parameters do not meet the minimum requirements."},
    {"S_CHECK_KERNEL_PARAMETERS_ACTION", "Update the /etc/system file with the required values, then restart the host, and then retry the installation."},

 /*
    ULIMIT  CHECKING
    ----------------
 */

    {"S_CHECK_ULIMIT", "Checking for the required ulimit value..."},
    {"S_CHECK_ULIMIT_DESCRIPTION", "Checks whether the minimum required ulimit value is set on the host."},
    {"S_CHECK_ULIMIT_ERROR", "The ulimit value does not meet the minimum requirements."},
    {"S_CHECK_ULIMIT_ACTION", "1.Update the /etc/security/limits.conf file with the required values, log off and log back to the shell, and then perform the installation.\n"
	+"2.Check whether the ulimit binary exists in the path. If it does not exist, then it will return a null value."},
    {"S_CHECK_ULIMIT_SOLARIS_ACTION", "1.Update the /etc/system file with the required values -  set rlim_fd_max=<value>, log off and log back to the shell, and then perform the installation.\n"
	+"2.Check whether the ulimit binary exists in path. If it does not exist, then it will return a null value."},

 /*
    BASH FILE CHECKING
    ------------------
*/
    {"S_CHECK_BASH","Checking if a /bin/bash file exists and if execute permissions are granted..."},
    {"S_CHECK_BASH_DESCRIPTION","This is a prerequisite condition to check if a /bin/bash file exists and has execute permission."},
    {"S_CHECK_BASH_ERROR","The /bin/bash file does not exist or might not have  execute permission."},
    {"S_CHECK_BASH_ACTION", "Add a /bin/bash file that has execute permissions and continue with the installation."},

/*
    CHECK FOR ENTERPRISE MANAGER CLOUD CONTROL CERTIFIED VERSIONS
    ---------------
  */
    {"S_CHECK_CERTIFIED_VERSIONS", "Checking whether the Oracle software being installed is certified on the current operating system . . ."},
    {"S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION", "Checks whether the Oracle software you are installing is certified on the current operating system."},
    {"S_CHECK_CERTIFIED_VERSIONS_ERROR", "This Oracle software you are installing is not certified on the current operating system."},
    {"S_CHECK_CERTIFIED_VERSIONS_ACTION", "Ensure that you install the software only on a certified operating system."},

/*
    CHECK FOR NSLOOKUP
    ---------------------
*/
    {"S_CHECK_NSLOOKUP", "Checking the DNS setup . . ."},
    {"S_CHECK_NSLOOKUP_DESCRIPTION", "Checks whether the DNS is configured correctly."},
    {"S_CHECK_NSLOOKUP_ERROR", "The DNS is not configured correctly."},
    {"S_CHECK_NSLOOKUP_ACTION", "Check whether the DNS is correctly set up."},

/*
    CHECK FOR HOST FILE
    ---------------------
*/
    {"S_CHECK_HOSTFILE", "Checking the host file ..."},
    {"S_CHECK_HOSTFILE_DESCRIPTION", "Checks whether the /etc/hosts file is configured correctly."},
    {"S_CHECK_HOSTFILE_ERROR", "The /etc/hosts file is not configured correctly."},
    {"S_CHECK_HOSTFILE_ACTION", "Check whether the host file exists and whether it is configured correctly."},

/*
    CHECK FOR VC++ VERSIONS
    ---------------------
*/
    {"S_CHECK_VCPLUSFILE", "Checking for VC++ versions ..."},
    {"S_CHECK_VCPLUSFILE_DESCRIPTION", "Checks whether VC++ 2015, 2017, 2019 and 2022 are installed or not."},
    {"S_CHECK_VCPLUSFILE_ERROR", "VC++ 2015, 2017, 2019 and 2022 are not installed on this host."},
    {"S_CHECK_VCPLUSFILE_ACTION", "Ensure VC++ 2015, 2017, 2019 and 2022 are installed on this host, Refer to OEM 24.1 Install & Upgrade guide for required VC++ package"},

/*
    CHECK FOR WRITE PERMISSION FOR THE JDK AND JRE FILES
    ----------------------------------------------------
*/

   {"S_CHECK_PERM","Checking for write permission for the files under jdk and jre directories ..."},
   {"S_CHECK_PERM_DESCRIPTION","Checks whether the files under jdk and jre directories have write permission."},
   {"S_CHECK_PERM_ERROR","Either the files under jdk and jre do not have write permission, or the jdk and jre directories were installed as a different user or group."},
   {"S_CHECK_PERM_ACTION","Ensure that the jdk and jre directories were installed by one user or group, and all the files under the directories have write permission."},

/*
    CHECK FOR THE AGENT COMPONENTS IN THE ORACLE HOME
    -------------------------------------------------
*/
    {"S_CHECK_COMPONENTS", "Checking the components installed in the Oracle home . . ."},
    {"S_CHECK_COMPONENTS_DESCRIPTION", "Checks whether the component needs to be installed or ignored for a patchset installation."},
    {"S_CHECK_COMPONENTS_ERROR", "Some plug-in components are installed in the Oracle home. These plug-in components are specified for the Management Agent installation."},
    {"S_CHECK_COMPONENTS_ACTION", "Enter an empty location for installing the Management Agent."},

    /*
    INVENTORY FREE SPACE CHECKING
    -----------------------------
    */

    {"S_CHECK_INV_SPACE", "Checking for sufficient inventory directory space..."},
    {"S_CHECK_INV_SPACE_DESCRIPTION", "Checks whether the inventory directory has at least 100 MB of free disk space."},
    {"S_CHECK_INV_SPACE_ERROR", "The inventory directory does not have the required space."},
    {"S_CHECK_INV_SPACE_ACTION", "Ensure that the inventory directory has at least 100 MB of free disk space."},

	/**********************************************************************

				Environment Variables Check

	**********************************************************************/

	{"LD_ASSUME_KERNEL", "Checking for the LD_ASSUME_KERNEL environment variable..."},
	{"LD_ASSUME_KERNEL_DESCRIPTION", "Checks the LD_ASSUME_KERNEL environment variable."},
	{"LD_ASSUME_KERNEL_ERROR", "The LD_ASSUME_KERNEL environment variable is set."},
	{"LD_ASSUME_KERNEL_ACTION", "Unset the LD_ASSUME_KERNEL environment variable."},

	{"http_proxy", "Checking for the http_proxy environment variable..."},
	{"http_proxy_description", "Checks for the http_proxy environment variable."},
	{"http_proxy_error", "The http_proxy environment variable is set."},
	{"http_proxy_action", "Unset the http_proxy environment variable and then retry." },

	{"EMCLI_STATE_DIR", "Checking for the EMCLI_STATE_DIR environment variable." },
	{"emcli_state_dir_description", "Checks for the EMCLI_STATE_DIR environment variable." },
	{"EMCLI_STATE_DIR_ERROR", "The EMCLI_STATE_DIR environment variable is set." },
	{"EMCLI_STATE_DIR_ACTION", "Unset the EMCLI_STATE_DIR environment variable." },

   /*
   ** Hostname checking messages.
   */

	{ "PREREQ_HOST1", "should be a valid host name." },
	{ "PREREQ_HOST2", "Host name not set." },

	/**********************************************************************

				Environment Variables Check

	**********************************************************************/

	{ "PREREQ_0001", "The LD_ASSUME_KERNEL environment variable should not be set." },
	{ "PREREQ_0002", "Variable is not set." },
	{ "PREREQ_0003", "Error while verifying the value of the LD_ASSUME_KERNEL environment variable." },

	{ "PREREQ_0004", "The http_proxy environment variable should not be set." },
	{ "PREREQ_0005", "The http_proxy environment variable is not set." },

	{ "PREREQ_0006", "The EMCLI_STATE_DIR environment variable should not be set." },

	{ "S_TEMPDIR", "The value of TempDirectory is:" },


	/*
   ** Generic message formats.
   */

	{"9000", "{0}{1} in volume {2}"},
	{"9001", " No attributes specified for ''{0}''."},
	{"9002", "{0}{1}"},


	/*
   ** Size formats.
   */

	{ "OIPCH0005", "{0}MB" },
	{ "OIPCH0006", "{0}GB" },

	/*
   ** Check for /bin/bash file.
   */

	{"BASH_ACTUAL_ERROR", "Either the /bin/bash file does not exist or have execute permission."},
	{"BASH_ACTUAL_SUCCESS", "The /bin/bash file exists and execute permission is granted."},
	{"BASH_EXPECTED", "The /bin/bash file must exist and have execute permission."}
  };
}
