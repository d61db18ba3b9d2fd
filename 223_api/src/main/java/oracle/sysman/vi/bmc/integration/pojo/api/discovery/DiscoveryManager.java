package oracle.sysman.vi.bmc.integration.pojo.api.discovery;

import java.util.List;

import oracle.sysman.vi.bmc.integration.pojo.api.Compartment;
import oracle.sysman.vi.bmc.integration.pojo.api.Instance;
import oracle.sysman.vi.bmc.integration.pojo.api.LoadBalancer;
import oracle.sysman.vi.bmc.integration.pojo.api.Region;
import oracle.sysman.vi.bmc.integration.pojo.api.conn.bmc.BMCConnection;
import oracle.sysman.vi.bmc.integration.pojo.api.conn.psm.PSMConnection;
import oracle.sysman.vi.bmc.integration.pojo.api.exception.IntegrationException;

/**
 * Discovery operations against the BMC side, some of which take a PSM connection as well. Every
 * call reports failure through IntegrationException rather than unchecked errors, so callers
 * handle one checked type.
 */
public interface DiscoveryManager {

    /**
     * Get the bmc region
     *
     * @param psmConnection
     *            PSM connection
     * @param bmcConnection
     *            BMC connection
     * @return A Region object
     * @throws IntegrationException
     */
    Region getRegion(final PSMConnection psmConnection, final BMCConnection bmcConnection) throws IntegrationException;

    /**
     * Get the bmc region
     *
     * @param psmConnection
     *            PSM connection
     * @param bmcConnection
     *            BMC connection
     * @param recursive
     * @return A Region object
     * @throws IntegrationException
     */
    Region getRegion(final PSMConnection psmConnection, final BMCConnection bmcConnection, boolean recursive)
            throws IntegrationException;

    /**
     * Get the list of compartments
     *
     * @param bmcConnection
     *            A {@link BMCConnection}
     * @param recursive
     *            boolean, if true, get the compartments recursively
     * @return a list of {@link Compartment}
     * @throws IntegrationException
     */
    List<Compartment> getCompartments(final BMCConnection bmcConnection, boolean recursive)
            throws IntegrationException;

    /**
     * Get the list of compartments
     *
     * @param psmConnection
     *            PSM connection
     * @param bmcConnection
     *            BMC connection
     * @param recursive
     *            boolean, if true, get the compartments recursively
     * @return a list of {@link Compartment}
     * @throws IntegrationException
     */
    List<Compartment> getCompartments(final PSMConnection psmConnection, BMCConnection bmcConnection, boolean recursive)
            throws IntegrationException;

    /**
     * Get a compartment object
     *
     * @param bmcConnection
     *            A {@link BMCConnection}
     * @param compartmentName
     *            compartment name
     * @param environmentId
     *            environment Id
     * @param compartmentId
     *            compartment Id
     * @param recursive
     *            boolean, if true, get the compartment's children recursively
     * @return a {@link Compartment}
     * @throws IntegrationException
     */
    Compartment getCompartment(final BMCConnection bmcConnection, String compartmentName, String environmentId,
            String compartmentId, boolean recursive) throws IntegrationException;

    /**
     * Get the list of instances
     *
     * @param bmcConnection
     *            A {@link BMCConnection}
     * @param compartmentId
     *            compartment Id
     * @param availabilityDomain
     *            availability Domain
     * @param region
     *            region
     * @return a list of {@link Instance}
     * @throws IntegrationException
     */
    List<Instance> getInstances(final BMCConnection bmcConnection, String compartmentId, String availabilityDomain,
            String region) throws IntegrationException;

    /**
     * Get the list of load balancers
     *
     * @param bmcConnection
     *            A {@link BMCConnection}
     * @param compartmentId
     *            compartment Id
     * @param region
     *            region
     * @param availabilityDomain
     *            availability Domain
     * @return a list of {@link LoadBalancer}
     * @throws IntegrationException
     */
    List<LoadBalancer> getLoadBalancers(final BMCConnection bmcConnection, String compartmentId, String region,
            String availabilityDomain) throws IntegrationException;
}
