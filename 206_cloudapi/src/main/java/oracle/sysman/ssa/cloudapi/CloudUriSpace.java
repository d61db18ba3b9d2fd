package oracle.sysman.ssa.cloudapi;

import java.net.URI;

/**
 * The URI spaces of the cloud API. The "/em/cloud/..." paths of the assembly, scalability group,
 * server (and its request space), vnet, network instance and instance option spaces are those that
 * iaas.IaasServiceProvider.MappingUriSpace maps onto its own spaces. The others follow the pattern
 * those seven show: every space lies under the cloud root "/em/cloud" (Cloud is the root resource);
 * a resource space is "/em/cloud/" + the member's name in lower case (as vnet, server,
 * networkinstance, ...; zone and servicetemplate are also the IaaS provider's UriSpace paths); a
 * request space is its resource space + "/byrequest" (as server/byrequest), as it must lie under
 * the resource's space for the servlet to route it there. A collection's uri is where a GET gives
 * it (CollectionResource), named by the owner's attribute (Zone "?vdcs", VDC "?vnets", ...): the
 * cloud's are paths under the root, as Cloud tells them apart by path, and a DB template's zones
 * are at the template. A zone's default VDC lies in the VDC space (VDC's GET takes the zone id
 * after either). The TAS space is shown by no file and stays null. Resources compare a space by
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

    public static final URI cloudURI = URI.create("/em/cloud");
    public static final URI zoneURI = URI.create("/em/cloud/zone");
    public static final URI vdcURI = URI.create("/em/cloud/vdc");
    public static final URI serviceTemplateURI = URI.create("/em/cloud/servicetemplate");
    public static final URI dbZoneURI = URI.create("/em/cloud/dbzone");
    public static final URI dbPlatformTemplateURI = URI.create("/em/cloud/dbplatformtemplate");
    public static final URI dbPlatformInstanceURI = URI.create("/em/cloud/dbplatforminstance");

    public static final URI assemblyInstanceRequestURI = URI.create("/em/cloud/assembly/byrequest");
    public static final URI scalabilityGroupRequestURI = URI.create("/em/cloud/scalabilitygroup/byrequest");
    public static final URI dbPlatformInstanceRequestURI = URI.create("/em/cloud/dbplatforminstance/byrequest");

    public static final URI cloudServiceTemplateURI = URI.create("/em/cloud/service_templates");
    public static final URI cloudZoneURI = URI.create("/em/cloud/zones");
    public static final URI cloudVDCURI = URI.create("/em/cloud/vdcs");
    public static final URI cloudInstanceOptionURI = URI.create("/em/cloud/instance_options");
    public static final URI defaultVDCURI = vdcURI;
    public static final URI dbPlatformTemplateZoneURI = dbPlatformTemplateURI;

    public static final URI tasURI = null;

    /**
     * The spaces SSACloudServlet routes to, the cloud root last as every other lies under it. The
     * request, vnet and network instance URIs lie under them or only name locations: a resource
     * finds a request id below its own space (e.g. VM under serverURI with serverRequestURI).
     */
    private static final URI[] spaces = { assemblyInstanceURI, scalabilityGroupURI, serverURI,
        instanceOptionURI, zoneURI, vdcURI, serviceTemplateURI, dbZoneURI, dbPlatformTemplateURI,
        dbPlatformInstanceURI, cloudURI };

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
