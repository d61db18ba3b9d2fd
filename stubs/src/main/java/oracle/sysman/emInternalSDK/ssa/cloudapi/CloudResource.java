// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its attribute values by attribute, in `attributeToValue`; each attribute name is its own); its attributes are the names it declares (those of a resource add theirs through getAttributes), the ones to populate those cut to the subset set, as 206 AbstractCloudResource.presentAttributes cuts its own; setupResource reads the request's query parameters; ExecuteQuery hands the query and its binds (an array, one value or none) on to 206 Metric.ExecuteQuery, which runs it on the execution context's connection, and ExecuteOwnedQuery runs it so with the context's user bound after them, for the owner each owned query of the tree matches last; it does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class CloudResource {
    private java.lang.String contextId;
    public java.lang.String CONTEXT_ID = "CONTEXT_ID";
    public java.lang.String DESCRIPTION = "DESCRIPTION";
    public static final java.lang.String MEDIA_TYPE = "MEDIA_TYPE";
    public java.lang.Object METRICS = "METRICS";
    public static final java.lang.String NAME = "NAME";
    public static final java.lang.String RESOURCE_STATE = "RESOURCE_STATE";
    public static final java.lang.String RESOURCE_URI = "RESOURCE_URI";
    public static final java.lang.Object SERVICE_FAMILY_TYPE = null;
    public java.lang.String SERVICE_TYPE = "SERVICE_TYPE";
    public java.util.Map attributeToValue = new java.util.HashMap();
    public java.util.Map<java.lang.String, java.lang.String> queryParams;
    private java.util.List<java.lang.String> attributesSubset = new java.util.ArrayList<>();
    public CloudResource() {}
    public static java.util.List<java.lang.Object[]> ExecuteOwnedQuery(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, java.lang.String templateQuery, java.lang.Object params) {
        java.util.List<java.lang.Object> binds = new java.util.ArrayList<>(java.util.Arrays.asList(binds(params)));
        binds.add(context.getEMUser());
        return ExecuteQuery(context, templateQuery, binds.toArray());
    }
    public static java.util.List<java.lang.Object[]> ExecuteQuery(oracle.sysman.emSDK.sec.authz.EMSecurityContext a0, java.lang.String templateQuery, java.lang.Object params) { return oracle.sysman.ssa.cloudapi.Metric.ExecuteQuery(templateQuery, binds(params)); }
    private static java.lang.Object[] binds(java.lang.Object params) { return params == null ? new java.lang.Object[0] : params instanceof java.lang.Object[] ? (java.lang.Object[]) params : new java.lang.Object[] {params}; }
    public void addExceptionToMessages(java.lang.String a0, java.lang.Throwable se) {}
    public void addMessage(java.lang.Object a0) {}
    public void addMessage(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource message, oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State a1) {}
    public java.lang.Object getAttributeValue(java.lang.Object attribute) { return attributeToValue.get(attribute); }
    protected java.lang.String[] getAttributes() { return new java.lang.String[] {RESOURCE_URI, MEDIA_TYPE, NAME, DESCRIPTION, CONTEXT_ID, SERVICE_TYPE, RESOURCE_STATE, java.lang.String.valueOf(METRICS)}; }
    public java.util.List<java.lang.String> getAttributesToPopulate() {
        java.util.List<java.lang.String> attributes = new java.util.ArrayList<>();
        for (java.lang.String attribute : getAttributes()) if (attributesSubset.isEmpty() || attributesSubset.contains(attribute)) attributes.add(attribute);
        return attributes;
    }
    public java.lang.String getContentType() { return null; }
    public java.lang.String getContextId() { return contextId; }
    public java.lang.String[] getSimplifiedAttributes() { return new java.lang.String[0]; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse processRequest(javax.servlet.http.HttpServletRequest request) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    public void setAttribute(java.lang.Object attribute, java.lang.Object profileVersionUrn) { attributeToValue.put(attribute, profileVersionUrn); }
    public void setAttributesSubset(java.lang.String[] attributes) { attributesSubset = java.util.Arrays.asList(attributes); }
    public void setContextId(java.lang.String guid) { this.contextId = guid; }
    public void setMediaType(java.lang.Object a0) {}
    public void setServiceType(java.lang.Object a0) {}
    public void setupResource(javax.servlet.http.HttpServletRequest request) {
        if (queryParams == null) queryParams = oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper.getQueryParameters(request);
    }
    public void simplified() {}
}
