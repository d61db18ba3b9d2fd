// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.aslm.webapp.tmpl.emcli;

public class SDKTemplateDataUtils {
    public SDKTemplateDataUtils() {}
    public static void applyServiceTemplate(java.lang.String p_serviceName, java.lang.String p_serviceType, org.w3c.dom.Document w3cDocument, oracle.sysman.emSDK.aslm.webapp.tmpl.data.Variable[] l_variableArr, oracle.sysman.emSDK.aslm.webapp.tmpl.data.TemplateBeacon[] l_beaconArr, oracle.jdbc.OracleConnection p_conn) {}
}
