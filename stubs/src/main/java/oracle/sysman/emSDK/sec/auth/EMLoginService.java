// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; doEMLogin makes the security context that of the user it is given (it checks no password), and it does no other work.
package oracle.sysman.emSDK.sec.auth;

public class EMLoginService {
    public EMLoginService() {}
    public static oracle.sysman.emSDK.sec.authz.EMSecurityContext _doEMLogin(java.lang.Object username, java.lang.Object password, java.lang.String role) { return new oracle.sysman.emSDK.sec.authz.EMSecurityContext(); }
    public static void doEMLogin(javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse rep, java.lang.String username, java.lang.String password, java.lang.String a4) {
        EMUserInfo info = new EMUserInfo();
        info.setEMUser(username);
        oracle.sysman.emSDK.sec.authz.EMSecurityContext.setSecurityContext(new oracle.sysman.emSDK.sec.authz.EMSecurityContext(info));
    }
}
