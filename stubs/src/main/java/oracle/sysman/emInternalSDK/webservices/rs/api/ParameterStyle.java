// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the styles a request parameter is sent in.
package oracle.sysman.emInternalSDK.webservices.rs.api;

public enum ParameterStyle {
    HEADER, QUERY, TEMPLATE;
}
