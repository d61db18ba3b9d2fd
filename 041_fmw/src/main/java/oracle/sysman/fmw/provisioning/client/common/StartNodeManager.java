/*
 * Starts a WebLogic node manager for the domain. The setup depends on whether WLS_VERSION is 12c.
 * For 12c it either moves the node manager home into a per-host subdirectory
 * (ADD_HOSTNAME_TO_NM_HOME), or registers the domain for custom homes, merges custom keystore
 * settings and puts the listen address and port into env. For earlier versions it writes
 * credential files and JAVA_OPTIONS and registers the domain. In every case it then launches
 * startNodeManager, decides the result with checkNmStatus and attaches the log directory. The
 * helpers reassign the shared nmHome and domainPath, so the order of these steps sets which paths
 * later steps use.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

import oracle.sysman.fmw.provisioning.client.api.NodeManagerOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class StartNodeManager extends NodeManagerOperation
{

    @Override
    public int execute() throws Exception
    {
        final String wlsVersion = configProps.getProperty("WLS_VERSION");
        final boolean is12c = is12c(wlsVersion);
        final boolean admin = fmwprovInput.getBooleanParameters().contains("admin");
        // Only a 12c admin run switches domainPath to DOMAIN_HOME; otherwise the inherited
        // domainPath stays.
        if (is12c && admin)
        {
            domainPath = configProps.getProperty("DOMAIN_HOME");
        }

        // customPath is also forced true when a hostname is added, and it later selects nmHome as
        // the log directory.
        boolean customPath = "CustomLocationNodeManager".equals(configProps.getProperty("NODE_MANAGER_HOME_TYPE"));
        // Boolean.parseBoolean is true only for "true" in any case, so a missing property means
        // false.
        final boolean addHostname = Boolean.parseBoolean(configProps.getProperty("ADD_HOSTNAME_TO_NM_HOME"));

        if (is12c)
        {
            if (addHostname)
            {
                // setEnv12c is not called on this branch; the listen address and port go into the
                // copied nodemanager.properties instead.
                addHostname();
                customPath = true;
            }
            else
            {
                if (customPath)
                {
                    createNMDotDomains();
                }
                if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE")))
                {
                    String nmPropsFile = nmHome + separator + "nodemanager.properties";
                    // The existing properties are read from nmHome and rewritten in place with the
                    // four custom identity keys overwritten. Properties.setProperty throws
                    // NullPointerException if any of those config values is missing.
                    final Properties nmProps = loadPropertiesFromFile(nmPropsFile);
                    nmProps.setProperty("CustomIdentityKeyStoreFileName", configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE"));
                    nmProps.setProperty("CustomIdentityKeyStorePassPhrase", configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE"));
                    nmProps.setProperty("CustomIdentityAlias", configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS"));
                    nmProps.setProperty("CustomIdentityPrivateKeyPassPhrase", configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE"));
                    createFile(nmPropsFile);
                    try (OutputStream os = new FileOutputStream(new File(nmPropsFile)))
                    {
                        output("Writing updated properties to " + nmPropsFile);
                        // Properties.store writes the given header and a timestamp, and it does
                        // not keep the original comments or key order.
                        nmProps.store(os, "Updated file created by Enterprise Manager - added custom certificate information");
                    }
                }
                setEnv12c();
            }
        }
        else
        {
            if (addHostname)
            {
                // This only extends the path string, for example /nm with host1 gives /nm/host1.
                // The two calls below then use that path.
                nmHome = nmHome + separator + nmHost;
            }
            createBootDotProperties();
            createNMDotDomains();
        }

        setCertificates();

        String nmScript = "startNodeManager." + execExtension;
        // On 12c the script comes from <domainPath>/bin, otherwise from <wlsHome>/server/bin. With
        // an added hostname on 12c, the copied script in the new nmHome is used instead, for
        // example /nm/host1/startNodeManager.sh.
        String binPath = (is12c ? domainPath : wlsHome + separator + "server") + separator + "bin";
        String startScript = ((is12c && addHostname) ? nmHome : binPath) + separator + nmScript;

        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
            command.add("start");
        }
        command.add(startScript);
        // Only versions before 12c receive host and port as script arguments.
        if (!is12c)
        {
            command.add(nmHost);
            command.add(nmPort);
        }

        resetStartTime();
        // The launch result is discarded; checkNmStatus decides the return value.
        executeCommand(false, true, false);

        // cleanup
        if (is12c)
        {
            // Removed so that later commands using env don't carry this listen address and port;
            // JAVA_OPTIONS stays.
            env.remove("LISTEN_ADDRESS");
            env.remove("LISTEN_PORT");
        }
        final int exit = checkNmStatus();
        String logDir = nmHome;
        // Logs come from <domainPath>/nodemanager only for 12c with the default home; otherwise
        // from nmHome, which may be the per-host directory.
        if (is12c && !customPath)
        {
            logDir = domainPath + separator + "nodemanager";
        }
        associateLogDirFilesWithJob(logDir);

        return exit;
    }

    /**
     * LISTEN_ADDRESS and LISTEN_PORT set here are removed again by execute after the launch.
     */
    private void setEnv12c()
    {
        env.put("JAVA_OPTIONS", "-Dweblogic.nodemanager.sslHostNameVerificationEnabled=false");
        env.put("LISTEN_ADDRESS", nmHost);
        env.put("LISTEN_PORT", nmPort);
    }

    /*
     * Moves the node manager home into a per-host subdirectory: copies nodemanager.domains, writes an updated
     * nodemanager.properties there and copies the start/stop NM scripts with NODEMGR_HOME pointing to the new home.
     */
    private void addHostname() throws IOException
    {
        // copy nodemanager.domains and the scripts inside the new directory
        String newNmHome = nmHome + "/" + nmHost;
        createDirectory(newNmHome);
        copyFile(nmHome + separator + "nodemanager.domains", newNmHome + separator + "nodemanager.domains");
        // Properties are read from the old home and only written to the new one, so the original
        // file is left unchanged.
        final Properties nmProps = loadPropertiesFromFile(nmHome + separator + "nodemanager.properties");
        nmProps.setProperty("ListenAddress", nmHost);
        nmProps.setProperty("ListenPort", nmPort);
        nmProps.setProperty("DomainsFile", newNmHome + "/nodemanager.domains");
        nmProps.setProperty("LogFile", newNmHome + "/nodemanager.log");
        nmProps.setProperty("NodeManagerHome", newNmHome);
        if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE")))
        {
            nmProps.setProperty("CustomIdentityKeyStoreFileName", configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE"));
            nmProps.setProperty("CustomIdentityKeyStorePassPhrase", configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE"));
            nmProps.setProperty("CustomIdentityAlias", configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS"));
            nmProps.setProperty("CustomIdentityPrivateKeyPassPhrase", configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE"));
        }
        String newNmProps = newNmHome + separator + "nodemanager.properties";
        createFile(newNmProps);
        try (OutputStream os = new FileOutputStream(new File(newNmProps)))
        {
            output("Writing updated properties to " + newNmProps);
            nmProps.store(os, "Updated file created by Enterprise Manager");
        }

        String domBinSep = domainPath + separator + "bin" + separator;
        // Since "." does not match line terminators, each match runs to the last quote on its
        // line. NODEMGR_HOME="/nm" becomes NODEMGR_HOME="/nm/host1". The Windows form has no
        // quotes and replaces the rest of the line.
        String search_string = "NODEMGR_HOME=\"(.)*\"";
        String replace_string = "NODEMGR_HOME=\"" + newNmHome + "\"";
        if (windows)
        {
            search_string = "NODEMGR_HOME=(.)*";
            replace_string = "NODEMGR_HOME=" + newNmHome;
        }

        output("Copying and fixing start/stop NM scripts from " + domBinSep);
        output("Looking for the regular expression: " + search_string);
        output("Replacement string: " + replace_string);

        // copy and replace start script
        String startNm_text = FmwProvisioningClientUtil.implodeList(readTextFile(domBinSep + "startNodeManager." + execExtension), "\n");
        // Matcher.quoteReplacement escapes "$" and "\" so that Windows paths are inserted
        // literally. The file's lines are joined with "\n" before the replace.
        writeStringToFile(startNm_text.replaceAll(search_string, Matcher.quoteReplacement(replace_string)), newNmHome + separator + "startNodeManager." + execExtension, true, true);
        // copy and replace stop script
        if (doesFileExist(domBinSep + "stopNodeManager." + execExtension))
        {
            String stopNm_text = FmwProvisioningClientUtil.implodeList(readTextFile(domBinSep + "stopNodeManager." + execExtension), "\n");
            writeStringToFile(stopNm_text.replaceAll(search_string, Matcher.quoteReplacement(replace_string)), newNmHome + separator + "stopNodeManager." + execExtension, true, true);
        }

        // Reassigned last so that every step above still reads files from the old home.
        nmHome = newNmHome;
    }

    /**
     * Writes the node manager username and password to nm_password.properties under both
     * domainPath and DOMAIN_HOME; when the two are equal, the same file is written twice. It then
     * replaces any JAVA_OPTIONS in env, setting NativeVersionEnabled to false on HP or Solaris and
     * true elsewhere.
     */
    private void createBootDotProperties() throws IOException
    {
        Map<String, String> creds = new HashMap<>(2);
        creds.put("username", nmUsername);
        creds.put("password", nmPassword);
        String bootFile = domainPath + separator + "config" + separator + "nodemanager" + separator + "nm_password.properties";
        writePropsToFile(creds, bootFile, true);
        bootFile = configProps.getProperty("DOMAIN_HOME") + separator + "config" + separator + "nodemanager" + separator + "nm_password.properties";
        writePropsToFile(creds, bootFile, true);

        boolean nativeEnabled = !(FmwProvisioningClientUtil.isHP() || FmwProvisioningClientUtil.isSolaris());
        env.put("JAVA_OPTIONS", "-Dweblogic.nodemanager.sslHostNameVerificationEnabled=false" +
                " -DStartScriptEnabled=true -DStopScriptEnabled=true -DNativeVersionEnabled=" +
                nativeEnabled + " -DNodeManagerHome=" + nmHome + " -Dweblogic.RootDirectory=" + domainPath);

    }

    /**
     * Adds the mapping of this domain to the node manager domains file unless it is already there.
     */
    private void createNMDotDomains() throws IOException
    {
        // An existing file is scanned line by line for an exact "domainName=domainPath" match. A
        // line that differs only in spacing does not count, so the mapping is written again.
        String nmdominmapFile = nmHome + separator + "nodemanager.domains";
        boolean newfile = false;
        boolean writeDomain = true;
        if (!doesFileExist(nmdominmapFile))
        {
            newfile = true;
        }

        if (!newfile)
        {

            InputStream in = new FileInputStream(new File(nmdominmapFile));
            BufferedReader br = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));

            String line = br.readLine();
            String domainmapline = domainName + "=" + domainPath;

            while (line != null)
            {

                if (line.equals(domainmapline))
                {
                    writeDomain = false;
                    break;
                }
                line = br.readLine();
            }
            in.close();
            br.close();
        }
        else
        {
            writeDomain = true;
        }
        if (writeDomain)
        {
            Map<String, String> domainmap = new HashMap<>(1);
            domainmap.put(domainName, domainPath);
            writePropsToFile(domainmap, nmdominmapFile);
        }

    }
}
