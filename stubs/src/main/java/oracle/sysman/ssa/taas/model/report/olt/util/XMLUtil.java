// Stand-in for a class of the project's own package ssa.taas.model.report.olt.util (part 218) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.report.olt.util;

public class XMLUtil {
    public XMLUtil() {}
    public static void writeProfilesXML(java.io.StringWriter writer, java.util.List<oracle.sysman.ssa.taas.model.report.olt.summary.ProfileData> profiles) {}
}
