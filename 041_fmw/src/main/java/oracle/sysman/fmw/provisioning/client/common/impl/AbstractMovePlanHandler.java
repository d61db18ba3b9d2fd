/*
 * Base for move plan handlers. The interface's list and map queries return empty results and
 * updateMovePlan throws, so a subclass overrides only what it needs. The protected helpers build
 * server startup arguments from configProps, adding pre-12c Coherence well-known-address system
 * properties. Other helpers rewrite the value of move plan ConfigProperty objects, for both the
 * model and the sdk model classes, by replacing old listen addresses, address:port pairs or a
 * front-end URL. The remap maps are parsed from REMAP_LISTEN_ADDRESS_PORT_LIST entries of the form
 * old=new. The startup-argument helpers read configProps, so it must be loaded before they are
 * called.
 */
package oracle.sysman.fmw.provisioning.client.common.impl;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.t2p.model.jaxb.moveplan.ConfigProperty;
import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.api.MovePlanHandler;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * The <code>AbstractMovePlanHandler</code> is base class for MovePlanHandler implementations.
 */
public abstract class AbstractMovePlanHandler extends BaseFmwProvisioningOperation implements MovePlanHandler
{
    /**
     * Loaded from product_info.properties the first time getCoherenceString needs it, then reused.
     */
    private Properties productProps = null;

    /**
     * @see oracle.sysman.fmw.provisioning.client.api.MovePlanHandler#additionalPlansToBeUploaded(java.lang.String)
     *      {@inheritDoc}
     */
    @Override
    public List<String> additionalPlansToBeUploaded(final String sourceMovePlanLoc) throws Exception
    {
        return Collections.emptyList();
    }

    /**
     * @see oracle.sysman.fmw.provisioning.client.api.MovePlanHandler#movePlanProperties(java.lang.String)
     *      {@inheritDoc}
     */
    @Override
    public Map<String, String> movePlanProperties(final String sourceMovePlanLoc) throws Exception
    {
        return Collections.emptyMap();
    }

    /**
     * @see oracle.sysman.fmw.provisioning.client.api.MovePlanHandler#updateMovePlan(java.lang.String, java.lang.String, java.lang.String, java.util.Properties)
     *      {@inheritDoc}
     */
    @Override
    public void updateMovePlan(final String originalMovePlanLoc, final String updatedMovePlanLoc, final String finalMovePlanLoc, final Properties inputProperties) throws Exception
    {
        // Calling this without an override fails at run time, so a handler that updates plans must
        // supply its own version.
        throw new UnsupportedOperationException("Invalid method call");
    }

    /**
     * Joins STARTUP_ARGS_<SERVER> and the Coherence string with one space; for example, -Xmx1g
     * plus -Dtangosol... gives "-Xmx1g -Dtangosol...". Either part alone is returned as is, and
     * null is returned when both are empty.
     */
    protected String getCompleteStartupArguments(final String server) throws IOException, NoSuchMethodException, IllegalAccessException, InvocationTargetException
    {
        final String args = this.configProps.getProperty("STARTUP_ARGS_" + this.upper(server));
        final String cohArg = getCoherenceString(server);
        String startupArg = null;
        if (!FmwProvisioningClientUtil.isNullOrEmpty(args) || !FmwProvisioningClientUtil.isNullOrEmpty(cohArg))
        {
            if (!FmwProvisioningClientUtil.isNullOrEmpty(args))
            {
                startupArg = args;
                if (!FmwProvisioningClientUtil.isNullOrEmpty(cohArg))
                    startupArg = startupArg + " " + cohArg;
            } else if (!FmwProvisioningClientUtil.isNullOrEmpty(cohArg))
                startupArg = cohArg;
        }
        return startupArg;
    }

    private String getCoherenceString(final String server) throws IOException, NoSuchMethodException, IllegalAccessException, InvocationTargetException
    {
        // On 12c this returns null, so startup arguments carry no Coherence properties.
        if (AbstractMovePlanHandler.this.is12c(this.configProps.getProperty("WLS_VERSION"))) // no need of updating coherence args for 12c targets
            return null;
        final String cohServers = this.configProps.getProperty("COHERENCE_SERVER_LIST");
        // The server must be an exact entry of the comma-separated list.
        if (cohServers != null && FmwProvisioningClientUtil.explodeString(cohServers, ",").contains(server))
        { // if cohServers contains server, add coherence args
            if (this.productProps == null)
            {
                this.productProps = loadPropertiesFromFile(getClientDirectory() + separator + "product_info.properties");
            }
            final List<String> cohServersList = FmwProvisioningClientUtil.explodeString(cohServers, ",");
            final List<String> productList = FmwProvisioningClientUtil.explodeString(this.configProps.getProperty("PRODUCTS"), ",");
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < productList.size(); i++)
            {
                String cohPrefix = "tangosol";
                List<String> servers = FmwProvisioningClientUtil.explodeString(this.configProps.getProperty(productList.get(i) + "_SERVERS"), ",");
                // fall back to the coherence server list when the product has no servers of its own
                if (servers == null || servers.size() == 0)
                {
                    // A copy, so the shared Coherence list itself is never changed.
                    servers = new ArrayList<String>(cohServersList);
                }
                // Only the first product that lists this server contributes; the break below ends
                // the loop after that product.
                if (!servers.contains(server))
                    continue;
                final String product = productList.get(i);
                final List<String> coherenceServers = new ArrayList<String>();
                for (final String srv : servers)
                {
                    // The well-known addresses are the product's servers that are also in the
                    // Coherence list, kept in the product's order.
                    if (cohServersList.contains(srv))
                        coherenceServers.add(srv);
                }
                if (!FmwProvisioningClientUtil.isNullOrEmpty(this.productProps.getProperty(product + "_COHERENCE_PREFIX")))
                    cohPrefix = this.productProps.getProperty(product + "_COHERENCE_PREFIX");
                // wka numbering starts at 1. For example, with prefix tangosol, servers ms1,ms2
                // and current server ms2, the result is -Dtangosol.coherence.wka1=<ms1 address>
                // and -Dtangosol.coherence.wka1.port=<ms1 port>, the same for wka2 with ms2, then
                // localhost and localport for ms2.
                int j = 1;
                for (final String srv : coherenceServers)
                {
                    String address = this.configProps.getProperty("LISTEN_ADDRESS_" + this.upper(srv));
                    String port = this.configProps.getProperty("COHERENCE_PORT_" + this.upper(srv));
                    sb.append("-D").append(cohPrefix).append(".coherence.wka").append(j).append("=").append(address).append(" ");
                    sb.append("-D").append(cohPrefix).append(".coherence.wka").append(j).append(".port=").append(port).append(" ");
                    j++;
                }
                String address = this.configProps.getProperty("LISTEN_ADDRESS_" + this.upper(server));
                String port = this.configProps.getProperty("COHERENCE_PORT_" + this.upper(server));
                sb.append("-D").append(cohPrefix).append(".coherence.localhost=").append(address).append(" ");
                sb.append("-D").append(cohPrefix).append(".coherence.localport=").append(port);
                break;
            }
            // Empty rather than null when the server is in the Coherence list but no product lists
            // it.
            return sb.toString();
        }
        return null;
    }

    /**
     * Splits each REMAP_LISTEN_ADDRESS_PORT_LIST entry on = and maps its old text to its new text;
     * for example, host1:7001=host2:8001 maps host1:7001 to host2:8001. Each entry needs both
     * sides, because element 1 is read without a check. A repeated key keeps its last value.
     */
    protected Map<String, String> getRemapListenAddressPort(final Properties inputProperties)
    {
        final String remapListenAddressPortListString = inputProperties.getProperty("REMAP_LISTEN_ADDRESS_PORT_LIST");
        final Map<String, String> remapListenAddressPort = new HashMap<String, String>();
        final List<String> remapListenAddressPortList = FmwProvisioningClientUtil.explodeString(remapListenAddressPortListString, ",");
        for (final String remapListenAddressPortString : remapListenAddressPortList)
        {
            final List<String> listenAddressPort = FmwProvisioningClientUtil.explodeString(remapListenAddressPortString, "=");
            remapListenAddressPort.put(listenAddressPort.get(0), listenAddressPort.get(1));
        }
        return remapListenAddressPort;
    }

    /**
     * Reads the same list but keeps only the part before ':' on each side, so
     * host1:7001=host2:8001 maps host1 to host2.
     */
    protected Map<String, String> getRemapListenAddress(final Properties inputProperties)
    {
        final String remapListenAddressPortListString = inputProperties.getProperty("REMAP_LISTEN_ADDRESS_PORT_LIST");
        final Map<String, String> remapListenAddress = new HashMap<String, String>();
        final List<String> remapListenAddressPortList = FmwProvisioningClientUtil.explodeString(remapListenAddressPortListString, ",");

        for (final String remapListenAddressPort : remapListenAddressPortList)
        {
            final List<String> listenAddressPort = FmwProvisioningClientUtil.explodeString(remapListenAddressPort, "=");
            List<String> split = FmwProvisioningClientUtil.explodeString(listenAddressPort.get(0), ":");
            final String oldListenAddress = split.get(0);
            split = FmwProvisioningClientUtil.explodeString(listenAddressPort.get(1), ":");
            final String newListenAddress = split.get(0);
            remapListenAddress.put(oldListenAddress, newListenAddress);
        }
        return remapListenAddress;
    }

    /**
     * Replaces every occurrence of each old key in the value with its new text. The value is
     * re-read on each pass, so a later key is matched against text already changed by an earlier
     * one, and a HashMap gives no fixed key order.
     */
    protected void updateListenAddressAndPort(final Map<String, String> remapListenAddressPort, final ConfigProperty attr)
    {
        for (final String oldListenAddressPort : remapListenAddressPort.keySet())
        {
            final String currValue = attr.getValue();
            if (currValue != null && currValue.contains(oldListenAddressPort))
            {
                attr.setValue(currValue.replace(oldListenAddressPort, remapListenAddressPort.get(oldListenAddressPort)));
            }
        }
    }

    // overload for the sdk model class
    protected void updateListenAddressAndPort(final Map<String, String> remapListenAddressPort, final oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty attr)
    {
        for (final String oldListenAddressPort : remapListenAddressPort.keySet())
        {
            final String currValue = attr.getValue();
            if (currValue != null && currValue.contains(oldListenAddressPort))
            {
                attr.setValue(currValue.replace(oldListenAddressPort, remapListenAddressPort.get(oldListenAddressPort)));
            }
        }
    }

    protected void updateListenAddress(final Map<String, String> remapListenAddress, final ConfigProperty attr)
    {
        for (final String oldListenAddress : remapListenAddress.keySet())
        {
            final String currListenAddress = attr.getValue();
            if (currListenAddress != null && currListenAddress.contains(oldListenAddress))
            {
                attr.setValue(currListenAddress.replace(oldListenAddress, remapListenAddress.get(oldListenAddress)));
            }
        }
    }

    protected void updateFrontEndHostPortUrl(final ConfigProperty attr, final Properties inputProperties)
    {
        if (!FmwProvisioningClientUtil.isNullOrEmpty(inputProperties.getProperty("OLD_FRONTEND_URL")))
        {
            final String currAddress = attr.getValue();
            String frontEndUrl = null;

            /* check frontend host and port */
            if (!FmwProvisioningClientUtil.isNullOrEmpty(inputProperties.getProperty("FRONTEND_HOST")) && !FmwProvisioningClientUtil.isNullOrEmpty(inputProperties.getProperty("FRONTEND_HTTP_PORT")))
            {
                frontEndUrl = "http://" + inputProperties.getProperty("FRONTEND_HOST") + ":" + inputProperties.getProperty("FRONTEND_HTTP_PORT");
            } else if (!FmwProvisioningClientUtil.isNullOrEmpty(inputProperties.getProperty("FRONTEND_HOST")) && !FmwProvisioningClientUtil.isNullOrEmpty(inputProperties.getProperty("FRONTEND_HTTPS_PORT")))
            {
                frontEndUrl = "https://" + inputProperties.getProperty("FRONTEND_HOST") + ":" + inputProperties.getProperty("FRONTEND_HTTPS_PORT");
            }

            if (frontEndUrl != null && currAddress != null)
                attr.setValue(currAddress.replace(inputProperties.getProperty("OLD_FRONTEND_URL"), frontEndUrl));
        }
    }

    // overload for the sdk model class
    protected void updateListenAddress(final Map<String, String> remapListenAddress, final oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty attr)
    {
        for (final String oldListenAddress : remapListenAddress.keySet())
        {
            final String currListenAddress = attr.getValue();
            if (currListenAddress != null && currListenAddress.contains(oldListenAddress))
            {
                attr.setValue(currListenAddress.replace(oldListenAddress, remapListenAddress.get(oldListenAddress)));
            }
        }
    }

}
