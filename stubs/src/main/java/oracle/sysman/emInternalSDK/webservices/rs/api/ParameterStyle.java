// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.webservices.rs.api;

public class ParameterStyle {
    public static final java.lang.Object HEADER = null;
    public static final java.lang.Object QUERY = null;
    public static final java.lang.Object TEMPLATE = null;
    public ParameterStyle() {}
}
