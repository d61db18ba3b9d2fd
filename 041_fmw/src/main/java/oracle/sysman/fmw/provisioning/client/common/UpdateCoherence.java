/*
 * Updates Coherence settings in an existing domain, once for each product in the PRODUCTS
 * property, by running a WLST script against DOMAIN_HOME. validateInput must be called first,
 * because it loads fmwconfig.properties from the workDir parameter into configProps and resolves
 * wlsHome, which execute uses to locate wlst. For each product, the servers that have a
 * COHERENCE_PORT entry supply the address and port lists. 12c targets get updateCoherence_12c.py
 * with the member list; older targets get updateCoherence.py with a product prefix from
 * product_info.properties. The first non-zero exit ends the run with that code.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class UpdateCoherence extends BaseFmwProvisioningOperation
{
    private String workDir = null;

    private String wlsHome = null;

    private final String MANDATORY_PARAMS = "workDir";

    @Override
    public void validateInput() throws Exception
    {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(this.MANDATORY_PARAMS, ","));
        this.workDir = fmwprovInput.getStringParameters().get("workDir");
        this.configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
        String mwHome = this.configProps.getProperty("MIDDLEWARE_HOME");
        output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
        this.wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
        output("Found WebLogic Server Home: " + this.wlsHome);
    }

    @Override
    public int execute() throws Exception
    {
        String wlsVersion = this.configProps.getProperty("WLS_VERSION");
        String products = this.configProps.getProperty("PRODUCTS");
        // Product-level settings, read here only for the pre-12c prefix lookup.
        Properties productProps = loadPropertiesFromFile(this.getClientDirectory() + separator + "product_info.properties");

        this.output("configuring Coherence for " + products);
        List<String> productList = FmwProvisioningClientUtil.explodeString(products, ",");

        String wlsBinLoc = this.wlsHome + separator + "common" + separator + "bin";
        String execExtension = FmwProvisioningClientUtil.getShOrCmd();
        String wlstScript = "wlst." + execExtension;
        Boolean is12c = is12c(wlsVersion);

        for (int i = 0; i < productList.size(); i++)
        {

            // Stays empty on 12c, where no prefix argument is passed.
            String coherencePrefix = "";
            if (!is12c)
            {
                // pre-12c targets use a product specific coherence prefix, defaulting to tangosol
                coherencePrefix = "tangosol";
                if (!FmwProvisioningClientUtil.isNullOrEmpty(productProps.getProperty(productList.get(i) + "_COHERENCE_PREFIX")))
                    coherencePrefix = productProps.getProperty(productList.get(i) + "_COHERENCE_PREFIX");
            }

            // Server names come from <PRODUCT>_SERVERS, for example SOA_SERVERS=soa1,soa2 for
            // product SOA.
            List<String> servers = FmwProvisioningClientUtil.explodeString(configProps.getProperty(productList.get(i) + "_SERVERS"), ",");

            // fall back to the coherence server list when the product has no servers of its own
            if (servers == null || servers.size() == 0)
            {
                servers = FmwProvisioningClientUtil.explodeString(configProps.getProperty("COHERENCE_SERVER_LIST"), ",");
            }

            List<String> serverAddressList = new ArrayList<String>();
            List<String> coherencePortList = new ArrayList<String>();

            for (String server : servers)
            {
                // The server name is upper-cased into the property key, so soa1 reads
                // COHERENCE_PORT_SOA1. A server without a port is left out of both lists, which
                // keeps the two lists aligned by position.
                String coherencePort = configProps.getProperty("COHERENCE_PORT_" + this.upper(server));

                if (FmwProvisioningClientUtil.isNullOrEmpty(coherencePort))
                    continue;

                coherencePortList.add(coherencePort);

                String address = configProps.getProperty("LISTEN_ADDRESS_" + this.upper(server));
                // Each address entry has the form name=address. With two servers, -l gets
                // soa1=host1,soa2=host2 and -c gets the matching ports, such as 9000,9001.
                serverAddressList.add(server + "=" + address);
            }

            String coherenceMembers = this.configProps.getProperty("COHERENCE_MEMBERS");

            // update coherence locally
            this.command.clear();
            // In either branch, no script runs for a product whose servers have no Coherence
            // ports.
            if (is12c && (coherencePortList.size() != 0))
            {
                this.command.add(execExtension);
                if (FmwProvisioningClientUtil.isWindows())
                {
                    this.command.add("/c");
                }
                this.command.add(wlsBinLoc + separator + wlstScript);

                this.command.add("updateCoherence_12c.py");

                this.command.add("-d");
                this.command.add(this.configProps.getProperty("DOMAIN_HOME"));
                this.command.add("-l");
                this.command.add(FmwProvisioningClientUtil.implodeList(serverAddressList, ","));
                this.command.add("-c");
                this.command.add(FmwProvisioningClientUtil.implodeList(coherencePortList, ","));
                this.command.add("-v");
                this.command.add(wlsVersion);
		this.command.add("-m");
		this.command.add(coherenceMembers);

                this.setWlstDebugLog();
                this.setCertificates();
                int exit = executeCommand();
                if (exit != 0)
                {
                    // Stops at the first failing product; later products are not processed.
                    return exit;
                }
            }
            else if (coherencePortList.size() != 0)
            {
                this.command.add(execExtension);
                if (FmwProvisioningClientUtil.isWindows())
                {
                    this.command.add("/c");
                }
                this.command.add(wlsBinLoc + separator + wlstScript);

                this.command.add("updateCoherence.py");

                this.command.add("-d");
                this.command.add(this.configProps.getProperty("DOMAIN_HOME"));
                this.command.add("-l");
                this.command.add(FmwProvisioningClientUtil.implodeList(serverAddressList, ","));
                this.command.add("-c");
                this.command.add(FmwProvisioningClientUtil.implodeList(coherencePortList, ","));
                this.command.add("-p");
                this.command.add(coherencePrefix);

                this.setWlstDebugLog();
                this.setCertificates();
                int exit = executeCommand();
                if (exit != 0)
                {
                    return exit;
                }
            }
        }
        // Reached when every script run exited with 0, or when no product had Coherence ports.
        return 0;
    }
}
