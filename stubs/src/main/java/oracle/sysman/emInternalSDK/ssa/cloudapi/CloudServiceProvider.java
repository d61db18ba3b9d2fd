// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; GetServiceProviderByType answers the one instance of the tree's provider for its type ("iaas": 206 IaasServiceProvider), a bare provider for another type; DescribeResourceInteraction describes a request by its HTTP method and its Accept and Content-Type headers; GetSecurityContext answers the security context the request runs in (the current one); getMyUrlSpace answers the provider's space, the cloud root (206 CloudUriSpace.cloudURI) + "/" + its type, as 206 PluggableDbPlatformTemplate shows a DBaaS space ("/em/cloud/dbaas/pdbplatformtemplate": the provider's space + its own path), null for a provider of no type.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class CloudServiceProvider {
    public CloudServiceProvider() {}
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction DescribeResourceInteraction(javax.servlet.http.HttpServletRequest request) {
        return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method.valueOf(request.getMethod()), request.getHeader("Accept"), request.getHeader("Content-Type"));
    }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction DescribeResourceInteraction(javax.servlet.http.HttpServletRequest httpServletRequest, java.lang.Object provider) { return DescribeResourceInteraction(httpServletRequest); }
    public static oracle.sysman.emSDK.sec.authz.EMSecurityContext GetSecurityContext(javax.servlet.http.HttpServletRequest request) { return oracle.sysman.emSDK.sec.authz.EMSecurityContext.getSecurityContext(); }
    private static oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider iaasProvider;
    public static synchronized oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider GetServiceProviderByType(java.lang.String providerType) {
        if (!oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider.ProviderType_name.equals(providerType)) return new oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider();
        if (iaasProvider == null) iaasProvider = new oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider();
        return iaasProvider;
    }
    public boolean canAccess(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) { return false; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource> findResources(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, oracle.sysman.emInternalSDK.ssa.cloudapi.search.ResourceFilter filter) throws oracle.sysman.emInternalSDK.ssa.cloudapi.CloudSecurityException, oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException { return new java.util.ArrayList<>(); }
    public java.lang.String getCustomizedServiceType() { return null; }
    public java.lang.String[] getCustomizedServiceTypeAttributes() { return new java.lang.String[0]; }
    public java.lang.String getDefaultContentType(java.net.URI uri, oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method method) { return null; }
    public java.lang.String getDefaultMediaType(java.net.URI uri) { return null; }
    public java.lang.String getDefaultMediaType(java.net.URI uri, oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method method) { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType getInstanceType(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, java.lang.String name) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType> getInstanceTypes(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new java.util.ArrayList<>(); }
    public java.util.List<java.net.URI> getMappingURIs() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.Metric getMetric(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType instanceType, oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo metricInfo, java.lang.String context_id, java.util.Map<java.lang.String, java.lang.String> queryParams) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.Metric(); }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo getMetricInfoByName(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType instanceInfo, java.lang.String metricName) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo> getMetricInfos(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType instanceType) { return new java.util.ArrayList<>(); }
    public java.net.URI getMyUrlSpace() { return getType() == null ? null : java.net.URI.create(oracle.sysman.ssa.cloudapi.CloudUriSpace.cloudURI + "/" + getType()); }
    public java.lang.String getNormalizedMediaType(java.lang.String concise) { return null; }
    public oracle.sysman.ssa.cloudapi.iaas.IaasQuota getQuotaDef(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.CloudQuotaUsage> getQuotaUsages(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.CloudRequest> getRequests(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance getServiceInstance(java.lang.String context_Id, java.lang.String name, java.lang.String type, boolean simple, oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.CloudSecurityException, oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceTemplate> getServiceTemplates(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction> getSupportedResourceInteractions(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) { return new java.util.ArrayList<>(); }
    public java.lang.String getType() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable> getVdcs(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.CloudZone> getZones(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException { return new java.util.ArrayList<>(); }
    public boolean isExtensionMediaType(java.lang.String media_type, oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType commonType) { return false; }
    public void populateCustomizedServiceType(oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceType serviceType, java.util.List<java.lang.String> attributes, oracle.sysman.emSDK.sec.authz.EMSecurityContext context) {}
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse processRequest(javax.servlet.http.HttpServletRequest request) throws oracle.sysman.emInternalSDK.ssa.cloudapi.CloudSecurityException, oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    public boolean supportInteractionOnResource(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction ri, java.lang.String resourceuri) { return false; }
    public static class UriSpace {
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider.UriSpace METRIC = new oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider.UriSpace();
        public static final java.lang.Object SERVICE_TYPE = null;
        public UriSpace() {}
        public static oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider.UriSpace GetMatchingSpace(java.net.URI uri) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider.UriSpace(); }
        public static java.net.URI addFragment(java.lang.String a0) { return null; }
        public static java.lang.String getFragment(java.lang.String a0) { return null; }
        public static java.lang.Object getUri() { return null; }
    }
}
