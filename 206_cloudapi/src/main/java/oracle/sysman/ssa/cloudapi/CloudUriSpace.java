package oracle.sysman.ssa.cloudapi;

import java.net.URI;

/**
 * The URI spaces of the cloud API. The "/em/cloud/..." paths are those that
 * iaas.IaasServiceProvider.MappingUriSpace maps onto its own spaces; the other spaces' paths are
 * shown by no file and stay null, so nothing is routed to them. Resources compare a space by
 * identity, so matchingURISpace answers these very objects.
 */
public class CloudUriSpace {
    public static final URI assemblyInstanceURI = URI.create("/em/cloud/assembly");
    public static final URI scalabilityGroupURI = URI.create("/em/cloud/scalabilitygroup");
    public static final URI serverRequestURI = URI.create("/em/cloud/server/byrequest");
    public static final URI serverURI = URI.create("/em/cloud/server");
    public static final URI vnetURI = URI.create("/em/cloud/vnet");
    public static final URI networkInstanceURI = URI.create("/em/cloud/networkinstance");
    public static final URI instanceOptionURI = URI.create("/em/cloud/instanceoption");

    public static final URI assemblyInstanceRequestURI = null;
    public static final URI cloudInstanceOptionURI = null;
    public static final URI cloudServiceTemplateURI = null;
    public static final URI cloudURI = null;
    public static final URI cloudVDCURI = null;
    public static final URI cloudZoneURI = null;
    public static final URI dbPlatformInstanceRequestURI = null;
    public static final URI dbPlatformInstanceURI = null;
    public static final URI dbPlatformTemplateURI = null;
    public static final URI dbPlatformTemplateZoneURI = null;
    public static final URI dbZoneURI = null;
    public static final URI defaultVDCURI = null;
    public static final URI scalabilityGroupRequestURI = null;
    public static final URI serviceTemplateURI = null;
    public static final URI tasURI = null;
    public static final URI vdcURI = null;
    public static final URI zoneURI = null;

    /**
     * The spaces SSACloudServlet routes to. The request, vnet and network instance URIs lie under
     * them or only name locations: a resource finds a request id below its own space (e.g. VM
     * under serverURI with serverRequestURI).
     */
    private static final URI[] spaces = { assemblyInstanceURI, scalabilityGroupURI, serverURI,
        instanceOptionURI };

    /**
     * The space the URI lies in, or null. relativize returns its argument unchanged when the
     * space path is not a prefix, so an unchanged result means no match.
     */
    public static URI matchingURISpace(URI uri) {
        for (URI space : spaces) {
            if (!space.relativize(uri).equals(uri))
                return space;
        }
        return null;
    }
}
