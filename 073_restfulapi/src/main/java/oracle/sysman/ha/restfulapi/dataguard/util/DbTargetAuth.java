/*
 * Parses a credential string sent with a request for a database target and opens a connection to
 * that target with it. The Creds constructor splits the string into a type and details and fills
 * the fields for named, preferred or inline credentials. getConnection then builds the matching
 * credential and opens a connection, or, when no string was given, takes the target connection
 * from the security context. closeConnection closes only connections opened from a supplied
 * string. Parse and connection failures both surface as NotAuthenticatedException with the
 * MISSING_OR_INVALID_CREDS message.
 */
package oracle.sysman.ha.restfulapi.dataguard.util;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;

public class DbTargetAuth {

	private static final LoggerWrapper s_log = LoggerWrapper.getInstance(DbTargetAuth.class);
	/**
	 * Basic Base64 decoder for inline credentials. Input outside the basic alphabet throws
	 * IllegalArgumentException, which the Creds constructor turns into NotAuthenticatedException.
	 */
	private final static Base64.Decoder decoder = Base64.getDecoder();

	public enum CredType {
	    NAMED("NAMED"),
	    PREFERRED("PREFERRED"),
	    INLINE("INLINE");

	    private final String value;

	    private CredType(String value) {
	        this.value = value;
	    }

	    public String getValue() {
	        return value;
	    }

	    /**
	     * Case-insensitive lookup, so "named" gives NAMED. A null or unknown string matches
	     * nothing and throws.
	     */
	    public static CredType fromInternalValue(String v) throws NotAuthenticatedException {
	        for (CredType s : CredType.values()) {
	            if (s.value.equalsIgnoreCase(v)) {
	                return s;
	            }
	        }
	        throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
	    }
	}

	public enum PreferredCred {
	    DBCREDS_NORMAL("NormalCredentials"),
	    DBCREDS_SYSDBA("SYSDBACredentials");

	    private final String value;

	    private PreferredCred(String value) {
	        this.value = value;
	    }

	    public String getValue() {
	        return value;
	    }

	    /**
	     * Matches the credential set name case-insensitively, so "sysdbacredentials" gives
	     * DBCREDS_SYSDBA. getValue of the result is passed as the set name when the credential
	     * reference is built.
	     */
	    public static PreferredCred fromInternalValue(String v) throws NotAuthenticatedException {
	        for (PreferredCred s : PreferredCred.values()) {
	            if (s.value.equalsIgnoreCase(v)) {
	                return s;
	            }
	        }
	        throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
	    }
	}

	public static class Creds {
		private final static String COLON = ":";
	    private final String credentials;
	    private final TargetDetails targetDetails;

	    private CredType credType = null;
	    private String namedCredOwner = null;
	    private String namedCredName = null;
	    private PreferredCred preferredCred = null;
	    private String userName = null;
	    private String userPwd = null;
	    private String userRole = null;
	    private EMCredentialReference dbCredsRef = null;

	    /**
	     * With blank credentials every parsed field, including credType, stays null, and
	     * getConnection falls back to stored credentials.
	     */
	    public Creds(final String credentials, final TargetDetails targetDetails) throws NotAuthenticatedException {
	        this.credentials = credentials;
	        this.targetDetails = targetDetails;
	        if (StringUtil.isBlank(credentials)) { // No provided credentials, switch to stored credentials            
	            return;
	        }

	        try {
	            // Only the first colon separates type from details, so the details may hold more
	            // colons. For example, "NAMED:MYCRED:OWNER" gives type "NAMED" and details
	            // "MYCRED:OWNER".
	            int i = credentials.indexOf(COLON);
	            if (i < 0) {
	                throw new Exception("Invalid syntax. Missing colon separator between credential type and credential details.");
	            }
	            String credTypeStr = credentials.substring(0, i);
	            credType = CredType.fromInternalValue(credTypeStr);

	            // The pre-increment skips the colon itself.
	            String credDetails = credentials.substring(++i);
	            if (StringUtil.isBlank(credDetails)) {
	                throw new Exception("Invalid syntax. Missing credential details.");
	            }
	            if (credType == CredType.NAMED) {
	                parseNamedCreds(credDetails);
	            } else if (credType == CredType.PREFERRED) {
	                parsePreferredCreds(credDetails);
	            } else {
	                parseInlineCreds(credDetails);
	            }
	        } catch (final Exception e) {
	            // credType is still null here when the type lookup itself failed. That lookup's
	            // NotAuthenticatedException is caught too and replaced by a new one.
	            s_log.error(MessageFormat.format("[{0}] Invalid dbTargetCreds {1}. Error: {2}", targetDetails.getTargetGuid(), credType, e.getMessage()));            
	            throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
	        }
	    }

	    /**
	     * For supplied credentials each call opens a new connection. closeConnection closes it
	     * only in that case.
	     */
	    public EMConnection getConnection() throws NotAuthenticatedException {
	        final String targetName = targetDetails.getTargetName();
	        final String targetType = targetDetails.getTargetType();

	        EMConnection conn = null;
	        try { //Support for dbCreds in requests
	            if (StringUtil.isBlank(credentials)) { // No provided credentials, switch to stored credentials
	                final EMSecurityContext sc = EMSecurityContext.getSecurityContext();
	                final EMTargetConnection targetConn = sc.getTargetConnection(targetName, targetType);
	                conn = (EMConnection) targetConn.getConnection();
	            } else {
	                final HashMap<String, String> map = new HashMap<String, String>();
	                final EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
	                final EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

	                if (credType == CredType.NAMED) {
	                    dbCredsRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(namedCredOwner, namedCredName, extraInfo, activity);
                        // The named credential is fetched by owner and name and its credential is
                        // passed straight to the connection.
                        conn = (EMConnection) DBConnectionUtil.getConnection(targetName, targetType, dbCredsRef.getCredential());
	                } else if (credType == CredType.PREFERRED) {
	                    // The preferred set is looked up by target type and set name. The cast to
	                    // EMCredentialReferenceForCredSet then selects the credential stored for
	                    // this target name.
	                    dbCredsRef = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, preferredCred.getValue(), extraInfo, activity);
	                    conn = (EMConnection) DBConnectionUtil.getConnection(targetName, targetType, ((EMCredentialReferenceForCredSet) dbCredsRef).getCredential(targetName));
	                } else {
	                    // After parsing, user name, password and role are all non-blank, because
	                    // parseInlineCreds defaults the role and throws otherwise.
	                    final List<EMCredentialAttribute> attrs = new ArrayList<EMCredentialAttribute>();
	                    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBUserName", userName.toCharArray()));
	                    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBPassword", userPwd.toCharArray()));
	                    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBRole", userRole.toCharArray()));
	                    // This local variable shadows the field, so for inline credentials the
	                    // field stays null and getDbCredsRef returns null.
	                    final EMCredential dbCredsRef = EMCredentialObjectFactory.createCredential(targetType, "DBCreds", attrs);
                        
	                    conn = (EMConnection) DBConnectionUtil.getConnection(targetName, targetType, dbCredsRef);
	                }
	            }
	        } catch (Exception e) {
				s_log.error(
	                    MessageFormat.format("[{0}] Error while initializing connection to database using credentials {1}. Error: {2}", 
	                            targetDetails.getTargetGuid(), (credentials != null) ? credType : "from the securityContext", e.getMessage()),
	                    e);
	            throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
	        }
	        return conn;
	    }

	    /**
	     * Connections from the security context are left open. Close failures for
	     * supplied-credential connections are logged, not thrown.
	     */
	    public void closeConnection(final EMConnection conn) {
	        if (StringUtil.isBlank(credentials)) { // No provided credentials, switch to stored credentials

	        } else {
	            if (conn != null) {
	                try {
	                    conn.close();
	                } catch (SQLException e) {
						s_log.error("Error closing target connection", e);
					}
	            }
	        }
	    }

	    private void parseNamedCreds(final String credDetails) throws Exception {
	        // The name comes before the colon and the owner after it. Without a colon the owner
	        // defaults to the current EM user, so "BACKUP_CRED" gets owner sc.getEMUser().
	        int i = credDetails.indexOf(":");
	        if (i < 0) { // Credential name without the credential owner
	            EMSecurityContext sc = EMSecurityContext.getSecurityContext();
	            namedCredName = credDetails;
	            namedCredOwner = sc.getEMUser();
	        } else {
	            namedCredName = credDetails.substring(0, i);
	            namedCredOwner = credDetails.substring(i + 1);
	        }
	    }

	    private void parsePreferredCreds(final String credDetails) throws Exception {
	        preferredCred = PreferredCred.fromInternalValue(credDetails);
	    }

	    /**
	     * The decoded text is split as user:password:role and converted with the platform default
	     * charset. StringTokenizer drops empty tokens, so "scott::SYSDBA" yields user "scott",
	     * password "SYSDBA" and no role. Tokens after the third overwrite the role, so "a:b:c:d"
	     * gives role "d".
	     */
	    private void parseInlineCreds(final String credDetails) throws Exception {
	        String inlineCreds = new String(decoder.decode(credDetails));
	        int tokenCnt = 0;
	        StringTokenizer token = new StringTokenizer(inlineCreds, ":");
	        while (token.hasMoreTokens()) {
	            String inlineCredsToken = token.nextToken();
	            if (tokenCnt == 0) {
	                userName = inlineCredsToken;
	            } else if (tokenCnt == 1) {
	                userPwd = inlineCredsToken;
	            } else {
	                userRole = inlineCredsToken;
	            }
	            tokenCnt++;
	        }
	        if (StringUtil.isBlank(userRole)) {
	            // Two tokens, such as "scott:tiger", leave the role unset, and it becomes NORMAL.
	            userRole = "NORMAL";
	        }

	        // A missing user or password ends here, and the constructor maps this exception to
	        // NotAuthenticatedException.
	        if (StringUtil.isBlank(userName) || StringUtil.isBlank(userPwd) || StringUtil.isBlank(userRole)) {
	            throw new Exception("Invalid DBCreds. Missing userName, userPassword and/or userRole.");
	        }
	    }

	    /**
	     * Null until getConnection has run for named or preferred credentials.
	     */
	    public EMCredentialReference getDbCredsRef() {
		    return dbCredsRef;
	    }
	}
}
