// Stand-in for a class of the project's own package pp.siha.util (part 113) that is not in this source tree: it holds only the members this code uses; like 112's SidbUtil it is a PAUtil (whose getResourceString and translate it inherits) and looks its keys up in 113's SihaProvisioningRB and the schedule bundle ScheduleMsg; it does no other work.
package oracle.sysman.pp.siha.util;

public class SihaUtil extends oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil {
    public SihaUtil() {}
    public static java.lang.String getScheduleResourceString(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return getResourceString(request, oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ScheduleMsg.class, a1); }
    public static java.lang.String getSihaResourceString(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return getResourceString(request, oracle.sysman.pp.siha.ui.rb.SihaProvisioningRB.class, a1); }
}
