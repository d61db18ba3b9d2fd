/*
 * Static helpers for the UI: localized text from one resource bundle in the client locale,
 * preferred credential lookup for a target, a repository connection taken from the security
 * context, and a privilege check. The privilege check uses the message helpers to build a
 * localized error dialog when the check itself fails, and reports false in that case.
 */
package oracle.sysman.vi.nimbulaadmin.ui.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManagerFactory;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class Utils {


    public final static String UI_PROPERTIES_FILE = "oracle.sysman.vi.nimbulaadmin.ui.ViNimbulaAdminUiMsg";

    private static final Logger logger =
                Logger.getLogger(Utils.class);


    /**
     * A null or empty key returns an empty string without loading the bundle; an unknown key makes
     * ResourceBundle.getString throw MissingResourceException.
     */
    public static String getResourceString(String rbKey) {
        if (rbKey != null && !rbKey.isEmpty()) {
            ResourceBundle resourceBundle =
                ResourceBundle.getBundle(UI_PROPERTIES_FILE,
                                         NLSUtil.getClientLocale());
            return resourceBundle.getString(rbKey);
        }

        return "";
    }


    /**
     * A call with a single String argument binds to the overload above rather than this varargs
     * one, so the no-args branch here is reached only with an explicit empty or null array. With
     * args the text is formatted by MessageFormat, e.g. a pattern "{0} failed" with args ("Sync")
     * gives "Sync failed".
     */
    public static String getResourceString(String rbKey,
                                           Object... args) {
        ResourceBundle rb =
            ResourceBundle.getBundle(UI_PROPERTIES_FILE, NLSUtil.getClientLocale()) ;
        String base = rb.getString(rbKey);
        String msg = null;
        if (args != null && args.length != 0) {
            msg = MessageFormat.format(base, args);
        } else {
            msg = base;
        }
        return msg;
    }

    /**
     * Two lookups: first the preferred credential info for the target, then the credential
     * resolved from that info's GUID. Returns null when no preferred credential info is found;
     * exceptions from either lookup propagate.
     */
    public static ViCredential getPrefCredentials(String targetName,
                                                  String targetType) throws Exception{
        EMCredentialInfo emCredInfo =
            ViServiceUtil.getPreferredCredentialInfo(targetName,
                                                     targetType,
                                                     ResourceManager.Type.Nimbula);
        if(emCredInfo == null)  {
            return null;
        }
        ViCredential viCredential =
            ViServiceUtil.getCredentialsFromGuid(targetName, targetType,
                                                 emCredInfo.getCredentialGuid());

        return viCredential;
    }

    public static Connection getConnection() throws SQLException {
        // Return value is discarded; the connection comes from the static accessor on the next
        // line.
        EMSecurityContext.getSecurityContext();
        Connection conn = EMSecurityContext.getConnection();
        return conn;
    }

    /**
     * Returns false whenever the check cannot run or throws, so callers cannot tell a denied
     * privilege from a failed check.
     */
    public static boolean checkHasPrivilege(String targetName,
                                            String targetType,
                                            PrivilegeManager.ViAction viAction) {
        boolean hasPrivilege = false;
        Connection conn = null;
        String emUser = null;
        try {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            emUser =
                    EMSecurityContext.getSecurityContext().getEMUser();
        } catch (Exception e) {
            logger.severe("Failed getting the connection",e);
        }
        PrivilegeManagerFactory factory =
            PrivilegeManagerFactory.getInstance();
        PrivilegeManager privilegeManager = null;
        try {
            privilegeManager = factory.getPrivilegeManager();
            hasPrivilege =
                    privilegeManager.hasActionPriv(viAction, targetName,
                                                   targetType,
                                                   conn);
        } catch (Exception e) {
            String rbKey1 =
                "PRIVILEGE_MANAGEMENT_CHECK_PRIVILEGE_FAILED_ERROR";
            // The second key is resolved to its text first, then passed in as the {0} argument of
            // the first message.
            String rbKey2 =
                Utils.getResourceString("CHECK_LOG_FOR_DETAILS_MESSAGE");
            String formattedMessage =
                Utils.getResourceString(rbKey1, rbKey2);
             // The same text is shown as both summary and detail, and hasPrivilege keeps its false
             // value.
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                       formattedMessage, formattedMessage,
                                       false);
             logger.info("Unable to check privilege ", new Object[] {e});
        }
        return hasPrivilege;
    }
}
