// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi;

public class CloudUriSpace {
    public static final oracle.sysman.ssa.cloudapi.AssemblyInstanceRequestURI assemblyInstanceRequestURI = new oracle.sysman.ssa.cloudapi.AssemblyInstanceRequestURI();
    public static final java.net.URI assemblyInstanceURI = null;
    public static final oracle.sysman.ssa.cloudapi.CloudInstanceOptionURI cloudInstanceOptionURI = new oracle.sysman.ssa.cloudapi.CloudInstanceOptionURI();
    public static final oracle.sysman.ssa.cloudapi.CloudServiceTemplateURI cloudServiceTemplateURI = new oracle.sysman.ssa.cloudapi.CloudServiceTemplateURI();
    public static final java.net.URI cloudURI = null;
    public static final oracle.sysman.ssa.cloudapi.CloudVDCURI cloudVDCURI = new oracle.sysman.ssa.cloudapi.CloudVDCURI();
    public static final oracle.sysman.ssa.cloudapi.CloudZoneURI cloudZoneURI = new oracle.sysman.ssa.cloudapi.CloudZoneURI();
    public static final oracle.sysman.ssa.cloudapi.DbPlatformInstanceRequestURI dbPlatformInstanceRequestURI = new oracle.sysman.ssa.cloudapi.DbPlatformInstanceRequestURI();
    public static final java.net.URI dbPlatformInstanceURI = null;
    public static final java.net.URI dbPlatformTemplateURI = null;
    public static final java.lang.Object dbPlatformTemplateZoneURI = null;
    public static final java.net.URI dbZoneURI = null;
    public static final oracle.sysman.ssa.cloudapi.DefaultVDCURI defaultVDCURI = new oracle.sysman.ssa.cloudapi.DefaultVDCURI();
    public static final java.net.URI instanceOptionURI = null;
    public static final java.lang.Object networkInstanceURI = null;
    public static final oracle.sysman.ssa.cloudapi.ScalabilityGroupRequestURI scalabilityGroupRequestURI = new oracle.sysman.ssa.cloudapi.ScalabilityGroupRequestURI();
    public static final java.net.URI scalabilityGroupURI = null;
    public static final oracle.sysman.ssa.cloudapi.ServerRequestURI serverRequestURI = new oracle.sysman.ssa.cloudapi.ServerRequestURI();
    public static final java.net.URI serverURI = null;
    public static final java.net.URI serviceTemplateURI = null;
    public static final java.lang.Object tasURI = null;
    public static final java.net.URI vdcURI = null;
    public static final java.lang.Object vnetURI = null;
    public static final java.net.URI zoneURI = null;
    public CloudUriSpace() {}
    public static java.net.URI matchingURISpace(java.net.URI uri) { return null; }
}
