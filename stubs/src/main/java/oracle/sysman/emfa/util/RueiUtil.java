// Stand-in for a class of the project's own package emfa.util (part 021) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.util;

public class RueiUtil {
    public RueiUtil() {}
    public static java.lang.String composeSoapRequest(java.lang.String kpiItems, java.lang.String emguid) { return null; }
    public static java.lang.String formatXML(java.lang.String response, int a1) { return null; }
    public static java.util.List<oracle.sysman.emfa.util.RueiKpi> getRueiKpis(java.lang.String kpiItems) { return new java.util.ArrayList<>(); }
    public static org.w3c.dom.Document parseXmlFile(java.lang.String response) { return null; }
}
