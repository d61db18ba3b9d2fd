// Stand-in for a class of the project's own package pp.siha.util (part 113) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.util;

public class SihaUtil {
    public SihaUtil() {}
    public static java.lang.String getResourceString(javax.servlet.http.HttpServletRequest request, java.lang.Class<oracle.sysman.pp.siha.ui.rb.SihaProvisioningRB> a1, java.lang.String a2) { return null; }
    public static java.lang.String getScheduleResourceString(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return null; }
    public static java.lang.String getSihaResourceString(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return null; }
    public static java.lang.String translate(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) { return null; }
}
