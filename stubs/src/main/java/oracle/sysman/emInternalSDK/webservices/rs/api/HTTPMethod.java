// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it sends the request its resource describes (path with its template parameters filled in, query and header parameters, the method's name, accept and content type, basic authentication when set) below the base URI through the Jersey client and answers the reply.
package oracle.sysman.emInternalSDK.webservices.rs.api;

import oracle.sysman.emInternalSDK.webservices.rs.api.request.Param;

public class HTTPMethod {
    private oracle.sysman.emInternalSDK.webservices.rs.api.request.Resource resource;
    private java.lang.String username;
    private java.lang.String password;
    public HTTPMethod(oracle.sysman.emInternalSDK.webservices.rs.api.request.Resource resource) { this.resource = resource; }
    public com.sun.jersey.api.client.ClientResponse invoke(java.lang.String baseURI, java.lang.Object entity) {
        oracle.sysman.emInternalSDK.webservices.rs.api.request.Method method = resource.getMethod();
        java.util.List<Param> params = new java.util.ArrayList<>(resource.getParameters());
        params.addAll(method.getParameters());
        java.lang.String path = resource.getPath();
        for (Param p : params) if (p.getStyle() == ParameterStyle.TEMPLATE) path = path.replace("{" + p.getName() + "}", p.getValue());
        com.sun.jersey.api.client.Client client = com.sun.jersey.api.client.Client.create();
        if (username != null) client.addFilter(new com.sun.jersey.api.client.filter.HTTPBasicAuthFilter(username, password));
        com.sun.jersey.api.client.WebResource web = client.resource(baseURI + path);
        for (Param p : params) if (p.getStyle() == ParameterStyle.QUERY) web = web.queryParam(p.getName(), p.getValue());
        com.sun.jersey.api.client.WebResource.Builder request = web.accept(method.getAccept()).type(method.getType());
        for (Param p : params) if (p.getStyle() == ParameterStyle.HEADER) request = request.header(p.getName(), p.getValue());
        return request.method(method.getName().name(), com.sun.jersey.api.client.ClientResponse.class, entity);
    }
    public void setBasicAuthCredential(java.lang.String username, java.lang.String password) { this.username = username; this.password = password; }
}
