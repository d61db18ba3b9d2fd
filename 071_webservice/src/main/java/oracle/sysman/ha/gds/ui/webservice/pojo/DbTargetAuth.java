/*
 * Parses a database credential string of the form "TYPE:details" and later opens a JDBC connection
 * to a target with it. The Creds constructor parses the string once. getConnection then gets the
 * user name, password and role from one of three places: the credential service for NAMED, a
 * preferred credential set for PREFERRED, or the decoded inline text for INLINE. It uses them with
 * a connect descriptor built for the target through the repository connection. Parse and
 * connection errors are logged rather than thrown, so a bad string leaves some fields unset, and
 * getConnection returns null when it fails.
 */
package oracle.sysman.ha.gds.ui.webservice.pojo;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.ha.gds.ui.util.HaGdsUtil;

public class DbTargetAuth {
    private static final LoggerWrapper s_log = LoggerWrapper.getInstance(DbTargetAuth.class);
    /**
     * The standard Base64 alphabet, not the URL-safe one; Base64.Decoder instances can be shared
     * across threads.
     */
    private static final Base64.Decoder decoder = Base64.getDecoder();

    public  enum CredType {
        NAMED("NAMED"),
        PREFERRED("PREFERRED"),
        INLINE("INLINE");

        private final String value;

        CredType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching ignores case, and an unknown or null value returns null.
         */
        public static CredType fromInternalValue(String v) {
            for (CredType s : CredType.values()) {
                if (s.value.equalsIgnoreCase(v)) {
                    return s;
                }
            }
            return null;
        }
    }

    public  enum PreferredCred {
        DBCREDS_GDSADMIN("GdsAdminCreds");

        private final String value;

        PreferredCred(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static PreferredCred fromInternalValue(String v) {
            for (PreferredCred s : PreferredCred.values()) {
                if (s.value.equalsIgnoreCase(v)) {
                    return s;
                }
            }
            return null;
        }
    }

    public static class Creds {
        private static final String COLON = ":";
        /**
         * The raw string is kept only for log messages, passed through maskedCredentials.
         */
        private final String credentials;

        private CredType credType = null;
        private String namedCredOwner = null;
        private String namedCredName = null;
        private PreferredCred preferredCred = null;
        private String userName = null;
        private String userPwd = null;
        private String userRole = null;
        private String targetName = null;
        private String targetType = null;

        public Creds(String credentials, String targetName, String targetType) {
            this.credentials = credentials;
            this.targetName = targetName;
            this.targetType = targetType;
            // With null or empty input, credType stays null, so getConnection takes its inline
            // branch with unset fields.
            if (HaGdsUtil.isNullOrEmpty(credentials)) {
                return;
            }
            try {
                // Only the first colon separates the type, so "NAMED:cred:owner" gives the type
                // NAMED and the details "cred:owner".
                int i = credentials.indexOf(COLON);
                if (i < 0) {
                    throw new Exception("Invalid syntax. Missing colon separator between credential type and credential details.");
                }

                // Parse credType
                String credTypeStr = credentials.substring(0, i);
                // An unrecognised type yields null here and falls through to the inline parser
                // below.
                credType = CredType.fromInternalValue(credTypeStr);

                // Parse credDetails
                i = i + 1;
                String credDetails = credentials.substring(i);
                if (HaGdsUtil.isNullOrEmpty(credDetails)) {
                    throw new Exception("Invalid syntax. Missing credential details.");
                }

                // parse credentials
                if (credType == CredType.NAMED) {
                    parseNamedCreds(credDetails);
                }
                else if (credType == CredType.PREFERRED) {
                    parsePreferredCreds(credDetails);
                }
                else {
                    // Any type other than NAMED or PREFERRED, including an unrecognised one, is
                    // decoded as inline Base64.
                    parseInlineCreds(credDetails);
                }
            }
            catch(Exception e) {
                // Nothing is rethrown, so fields set before the failure keep their values.
                s_log.error (MessageFormat.format ("[{0}] Invalid dbTargetCreds {1}. Error: {2}", targetName, maskedCredentials() , e.getMessage ()));
            }
        }

        /**
         * sdbName is used only in the PREFERRED branch, to select the credential from the set.
         */
        public Connection getConnection(String sdbName) {
            Connection conn = null;
            try {
                String conneDesc = null;
                EMCredentialService credServ = null;
                List<EMCredentialAttribute> attrs = null;
                if (credType == CredType.NAMED) {
                    credServ = EMSecurityContext.getCredentialService();
                    String credGuid = credServ.getCredentialId(namedCredOwner, namedCredName);
                    EMCredentialReference dbCredsRef = credServ.getCredentialReference(credGuid);
                    attrs = dbCredsRef.getCredential().getAttributes();
                    for (EMCredentialAttribute attr : attrs) {
                        // Attributes are matched by exact name; one that is missing leaves its
                        // field at its earlier value.
                        if (attr.getAttributeName().equals("DBUserName"))
                            userName = new String(attr.getAttributeValue());
                        else if (attr.getAttributeName().equals("DBPassword"))
                            userPwd  = new String(attr.getAttributeValue());
                        else if (attr.getAttributeName().equals("DBRole"))
                            userRole  = new String(attr.getAttributeValue());
                    }
                    conneDesc = DBConnectionUtil.getConnectDescriptor(targetName, targetType, HaGdsUtil.getRepConnection());
                    conn = DBConnectionUtil.getConnection(conneDesc, userName, userPwd, userRole, false);
                }
                else if (credType == CredType.PREFERRED) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
                    EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
                    // If the details matched no PreferredCred, preferredCred is null and this line
                    // throws; the error is logged and null is returned.
                    EMCredentialReferenceForCredSet dbCredsRef = EMCredentialObjectFactory.createCredentialReferenceUsingSetName("gds_sharded_database", preferredCred.getValue(), extraInfo, activity);
                    attrs = dbCredsRef.getCredential(sdbName).getAttributes();
                    for (EMCredentialAttribute attr : attrs) {
                        if (attr.getAttributeName().equals("DBUserName"))
                            userName = new String(attr.getAttributeValue());
                        else if (attr.getAttributeName().equals("DBPassword"))
                            userPwd  = new String(attr.getAttributeValue());
                        else if (attr.getAttributeName().equals("DBRole"))
                            userRole  = new String(attr.getAttributeValue());
                    }
                    conneDesc = DBConnectionUtil.getConnectDescriptor(targetName, targetType, HaGdsUtil.getRepConnection());
                    conn = DBConnectionUtil.getConnection(conneDesc, userName, userPwd, userRole, false);
                }
                else {
                    // INLINE credentials
                    attrs = new ArrayList<EMCredentialAttribute>();
                    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBUserName", userName.toCharArray()));
                    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBPassword",  userPwd.toCharArray()));
                    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBRole",      userRole.toCharArray()));
                    conneDesc = DBConnectionUtil.getConnectDescriptor(targetName, targetType, HaGdsUtil.getRepConnection());
                    conn = DBConnectionUtil.getConnection(conneDesc, userName, userPwd, userRole, false);
                }
            }
            catch(Exception e) {
                // When no credential string was given, the log names the security context as the
                // source.
                s_log.error (MessageFormat.format ("[{0}] Error while initializing connection to database using credentials {1}. Error: {2}", targetName, (credentials != null)? maskedCredentials() : "from the securityContext" , e.getMessage ()), e);
            }
            return conn;
        }

        // Inline credentials carry the password, so they are never written to the log
        private String maskedCredentials() {
            // A null credType, as after an unrecognised type, is masked as well.
            if (credType == CredType.NAMED || credType == CredType.PREFERRED)
                return credentials;
            return "****";
        }

        private void parseNamedCreds (String credDetails) throws Exception {
            // NAMED:credName:credOwner
            int i = credDetails.indexOf(COLON);
            if (i < 0) {
                // NAMED credType, only credName is specified
                EMSecurityContext sc = EMSecurityContext.getSecurityContext();
                namedCredName = credDetails;
                namedCredOwner = sc.getEMUser();
            }
            else  {
                // NAMED credType , both credName and credOwner is specified
                // Extract namedCredName
                namedCredName = credDetails.substring(0, i);
                i = i + 1;
                // The owner is everything after the first colon, so "DBCRED:OWNER1" gives the name
                // DBCRED and the owner OWNER1, and any further colons stay in the owner.
                namedCredOwner = credDetails.substring(i);
            }
        }

        private void parsePreferredCreds (String credDetails) throws Exception {
            // PREFERRED:GdsAdminCreds
            preferredCred = PreferredCred.fromInternalValue(credDetails);
        }

        private void parseInlineCreds (String credDetails) throws Exception {
            // INLINE:{base64 encoded string(userName:userPwd:userRole)}
            String inlineCreds = new String(decoder.decode(credDetails));
            int tokenCnt = 0;
            // StringTokenizer drops empty fields between colons. Tokens are assigned in order, and
            // every token after the second overwrites the role, so "u:p:SYSDBA" gives the role
            // SYSDBA.
            StringTokenizer token = new StringTokenizer (inlineCreds,COLON);
            String inlineCredsToken;
            while (token.hasMoreTokens()) {
                inlineCredsToken = token.nextToken();
                if (tokenCnt == 0) {
                    userName = inlineCredsToken;
                }
                else if (tokenCnt == 1) {
                    userPwd  = inlineCredsToken;
                }
                else {
                    userRole = inlineCredsToken;
                }
                tokenCnt++;
            }

            // Because an empty role defaults to NORMAL, the check below in effect requires only a
            // user name and a password.
            if (HaGdsUtil.isNullOrEmpty(userRole))
                userRole = "NORMAL";
            if (HaGdsUtil.isNullOrEmpty(userName) || HaGdsUtil.isNullOrEmpty(userPwd) || HaGdsUtil.isNullOrEmpty(userRole)) {
                throw new Exception("Invalid DBCreds. Missing userName, userPassword and/or userRole.");
            }
        }
    }
}
