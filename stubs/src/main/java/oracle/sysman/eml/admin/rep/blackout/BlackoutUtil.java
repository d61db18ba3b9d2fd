// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a reason displays as given (the platform's reason texts are not here).
package oracle.sysman.eml.admin.rep.blackout;

public class BlackoutUtil {
    public BlackoutUtil() {}
    public static java.lang.String getReasonDispString(javax.servlet.http.HttpServletRequest request, java.lang.String blkReason) { return blkReason; }
}
