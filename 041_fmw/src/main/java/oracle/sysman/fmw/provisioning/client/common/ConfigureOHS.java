/*
 * Builds a web-server module configuration that routes application URL paths to WebLogic servers,
 * writes it into an OHS instance, and restarts that instance. validateInput must run first: it
 * checks the job parameters and loads fmwconfig.properties from the work directory into
 * configProps, and execute reads the fields it sets. execute collects all directives in one
 * buffer, using configProps and a product-info properties file chosen by WebLogic version. Whether
 * an opmnctl script exists decides which instance layout is used, and so the target moduleconf
 * path and the stop/start commands. Finally the written file is attached to the job logs.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ConfigureOHS extends BaseFmwProvisioningOperation {

    private String        instanceHome      = null;
    private String        ohsInstanceName   = null;
    private String        domainName        = null;
    private String        ohsPort           = null;
    private String        workDir           = null;

    /**
     * These comma-separated parameter names are checked by checkMandatoryParameters before any
     * parameter is read below.
     */
    private final String MANDATORY_PARAMS   = "workDir,instanceHome,ohsInstanceName";

    @Override
    public void validateInput() throws Exception {
        // Fails early unless workDir, instanceHome and ohsInstanceName are all supplied;
        // ohsListenPort is optional unless EXTERNAL_LBR_URL is set, and stays null when absent.
        super.checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));

        workDir = fmwprovInput.getStringParameters().get("workDir");
        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
        instanceHome = fmwprovInput.getStringParameters().get("instanceHome");
        // ohsListenPort is used only in the VirtualHost and NameVirtualHost lines that execute
        // emits when EXTERNAL_LBR_URL is set.
        ohsPort = fmwprovInput.getStringParameters().get("ohsListenPort");
        if (ohsPort == null && configProps.getProperty("EXTERNAL_LBR_URL") != null) {
            throw new Exception("ohsListenPort is required when EXTERNAL_LBR_URL is set");
        }
        File f = new File(instanceHome);
        instanceHome = f.getAbsolutePath(); // Make the path absolute
        output("OHS Instance Home: " + instanceHome);
        ohsInstanceName = fmwprovInput.getStringParameters().get("ohsInstanceName");
    }

    @Override
    public int execute() throws Exception {
        File oraInst;
        String productInfo = null;
        Properties productProps = null;
        List<String> productList;
        List<String> appsList;
        Map<String, String> appsMap = null;
        String apps = null;
        String adminListenAddress = null;
        String adminListenPort = null;
        String adminServerName;

        // OraInstaller.jar is taken from EMDROOT/oui/jlib when present; otherwise the oui/modules
        // path is loaded without checking that it exists.
        oraInst = new File(System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar");

        if (oraInst.exists()) {
            loadJars(System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar");
        }
        else {
            loadJars(System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar");
        }

        // The 12c product file is chosen when compareVersions holds for WLS_VERSION against
        // 12.1.2.0.0. That file supplies the <product>_APPLICATIONS entries read in the loop
        // below.
        if (FmwProvisioningClientUtil.compareVersions(configProps.getProperty("WLS_VERSION"), "12.1.2.0.0")) {
            productInfo = "product_info_12c.properties";
        }
        else {
            productInfo = "product_info.properties";
        }
        productProps = loadPropertiesFromFile(getClientDirectory() + separator + productInfo);

        final String products = configProps.getProperty("PRODUCTS");

        output("Products: " + products);
        productList = FmwProvisioningClientUtil.explodeString(products, ",");
        final String externalLBRUrl = configProps.getProperty("EXTERNAL_LBR_URL");

        String nameVHEntry;
        int i = 0;
        boolean adminSet = false;
        final StringBuffer sb = new StringBuffer();

        // With an external load-balancer URL, every Location block below sits inside a VirtualHost
        // on ohsPort. That block is closed after the loop only when DOMAIN_HOME is set.
        if (externalLBRUrl != null) {
            sb.append("<VirtualHost *:" + ohsPort + ">\n");
            sb.append("\t" + "ServerName " + externalLBRUrl + "\n");
            sb.append("\t" + "RewriteEngine On" + "\n");
            sb.append("\t" + "RewriteOptions inherit" + "\n");
        }
        adminListenAddress = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
        adminServerName = configProps.getProperty("ADMIN_SERVER_NAME");
        // The admin port key comes from the upper-cased admin server name, so AdminServer gives
        // LISTEN_PORT_ADMINSERVER. ADMIN_SERVER_NAME must be set, or toUpperCase throws.
        adminListenPort = configProps.getProperty("LISTEN_PORT_" + adminServerName.toUpperCase(Locale.ENGLISH));
        for (final String product : productList) {
            output("Updating the OHS configuration for Product: " + product);
            apps = productProps.getProperty(product + "_APPLICATIONS");
            // apps holds ';'-separated 'type:paths' pairs, so ADMIN:/em,/console;SOA:/soa-infra
            // becomes {ADMIN=/em,/console, SOA=/soa-infra}. Each pair needs a ':' or get(1) fails,
            // and a repeated type keeps only its last paths.
            appsList = FmwProvisioningClientUtil.explodeString(apps, ";");
            appsMap = new HashMap<String, String>();
            for (i = 0;i < appsList.size(); i++) {
                final List<String> finalAppsList = FmwProvisioningClientUtil.explodeString(appsList.get(i), ":");
                appsMap.put(finalAppsList.get(0), finalAppsList.get(1));
            }
            final List<String> adminAppsList = FmwProvisioningClientUtil.explodeString(appsMap.remove("ADMIN"), ",");
            // adminSet becomes true after the first product, so admin Location blocks come only
            // from that product's ADMIN entry. Later products' admin paths are dropped even when
            // the first product listed none.
            for (i = 0;i < adminAppsList.size() && !adminSet; i++) {
                sb.append("<Location " + adminAppsList.get(i) + ">\n");
                sb.append("\t" + "SetHandler weblogic-handler" + "\n");
                sb.append("\t" + "WebLogicHost " + adminListenAddress + "\n");
                sb.append("\t" + "WebLogicPort " + adminListenPort + "\n");
                sb.append("</Location>\n");
            }

            adminSet = true;
            appsMap.remove("ADMIN");
            String listenAddress = null;
            String listenPort = null;
            String serverNames = null;
            String serverType = null;
            // Iterate over the managed servers + apps
            int j = 0;
            // The remaining entries map a server type to its application paths. Because appsMap is
            // a HashMap, the order of these blocks across types is not fixed.
            for (final Map.Entry<String, String> entry : appsMap.entrySet()) {
                serverType = entry.getKey();
                serverNames = configProps.getProperty(serverType + "_SERVERS");
                final List<String> servers = FmwProvisioningClientUtil.explodeString(serverNames, ",");
                String hostPortString = null;
                // All servers of the type are joined into one cluster list. For example, servers
                // soa1,soa2 with LISTEN_ADDRESS_SOA1=h1 and LISTEN_PORT_SOA1=8001, plus h2 and
                // 8002, give h1:8001,h2:8002.
                for (String serverName : servers) {
                    listenAddress = configProps.getProperty("LISTEN_ADDRESS_" + serverName.toUpperCase(Locale.ENGLISH));
                    listenPort = configProps.getProperty("LISTEN_PORT_" + serverName.toUpperCase(Locale.ENGLISH));

                    if (hostPortString != null) {
                        hostPortString = hostPortString + "," + listenAddress + ":" + listenPort;
                    }
                    else {
                        hostPortString = listenAddress + ":" + listenPort;
                    }
                }

                final List<String> msAppsList = FmwProvisioningClientUtil.explodeString(entry.getValue(), ",");
                for (j = 0;j < msAppsList.size(); j++) {
                    sb.append("<Location " + msAppsList.get(j) + ">\n");
                    sb.append("\t" + "SetHandler weblogic-handler" + "\n");
                    sb.append("\t" + "WeblogicCluster " + hostPortString + "\n");
                    sb.append("</Location>\n");
                }
            }
        }

        final String domainHome = configProps.getProperty("DOMAIN_HOME");
        if (domainHome != null) {
            final File file = new File(domainHome);
            // The domain name is the last component of DOMAIN_HOME and names the .conf file. With
            // a load-balancer URL it becomes, for example, base_domain_vh, giving
            // base_domain_vh.conf.
            domainName = file.getName();

            if (externalLBRUrl != null) {
                domainName = domainName + "_vh";
                sb.append("</VirtualHost>\n");
                nameVHEntry = "NameVirtualHost *:" + ohsPort;
                sb.append(nameVHEntry);
            }
        }

        String confFile = null;
        String start_path = instanceHome + separator + "bin" + separator + "opmnctl";
        // The opmnctl script (opmnctl.bat on Windows) identifies the instance layout. Its presence
        // selects both the config path and the restart commands below.
        File f = new File(FmwProvisioningClientUtil.isWindows() ? start_path + ".bat" : start_path);
        int exit = 1;
        if (super.doesFileExist(f) && !f.isDirectory()) {
            // Instance managed through opmnctl
            confFile = instanceHome + separator + "config" + separator + "OHS" + separator + ohsInstanceName + separator + "moduleconf" + separator + domainName + ".conf";
            super.writeStringToFile(sb.toString(), confFile, false);
            if (FmwProvisioningClientUtil.isWindows()) {
                // start_path still holds the bare script name from above, so the Windows suffix is
                // added again here for the command.
                start_path = start_path + ".bat";
            }
            this.command.add(start_path);
            this.command.add("stopall");
            // A failed stop returns at once: the written .conf stays in place, but there is no
            // restart and the file is not attached to the job logs.
            exit = super.executeCommand();
            if (exit != 0) {
                return exit;
            }
            // When the command list started empty, index 1 holds stopall. Removing it and adding
            // startall reuses the opmnctl path already at index 0.
            this.command.remove(1);
            this.command.add("startall");
            exit = super.executeCommand();;
        }
        else {
            // Instance managed through the start/stopComponent scripts
            confFile = instanceHome + separator + "config" + separator + "fmwconfig" + separator + "components" + separator + "OHS" + separator + ohsInstanceName + separator + "moduleconf" + separator + domainName + ".conf";
            super.writeStringToFile(sb.toString(), confFile, false);
            start_path = instanceHome + separator + "bin" + separator + "startComponent.";
            String stop_path = instanceHome + separator + "bin" + separator + "stopComponent.";
            start_path = start_path + FmwProvisioningClientUtil.getShOrCmd();
            stop_path = stop_path + FmwProvisioningClientUtil.getShOrCmd();
            this.command.add(stop_path);
            this.command.add(ohsInstanceName);
            exit = super.executeCommand();
            if (exit != 0) {
                return exit;
            }
            // The stop arguments are cleared so that the start call sees only its own script and
            // instance name.
            this.command.clear();
            this.command.add(start_path);
            this.command.add(ohsInstanceName);
            exit = super.executeCommand();
        }
        // This line is reached only when the stop succeeded, and exit holds the start command's
        // result.
        super.associateLogFilesWithJob(confFile);
        return exit;
    }
}
