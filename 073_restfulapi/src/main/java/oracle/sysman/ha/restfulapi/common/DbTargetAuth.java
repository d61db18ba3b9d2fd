/*
 * Parses the database credential string that a REST request supplies for a target, and opens a
 * database connection with it. A Creds object takes a string of the form TYPE:details; CredType
 * resolves TYPE case-insensitively, and HaRestUtil resolves the whole string to a credential
 * reference for the current EM user. The reference's GUID and display name are kept on the object.
 * getConnection then branches on that state: a blank string uses the connection the security
 * context holds for the target, NAMED re-reads the reference by GUID, and PREFERRED reuses the
 * reference found in the constructor. Failures surface as NotAuthenticatedException or the
 * package's IllegalArgumentException.
 */
package oracle.sysman.ha.restfulapi.common;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;

/**
 * DbTargetAuth provides Database Target Authentication APIs 
 *
 */
public class DbTargetAuth {
	
	private static final LoggerWrapper s_log = LoggerWrapper.getInstance(DbTargetAuth.class);
	private static final Base64.Decoder decoder = Base64.getDecoder();

    public enum CredType {
        NAMED("NAMED"),
        PREFERRED("PREFERRED");

        private final String value;

        private CredType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching ignores case, so "named" and "Named" both give NAMED; null or any other text
         * throws NotAuthenticatedException with the INVALID_REQUIRED_PARAM message for database
         * credentials.
         */
        public static CredType fromInternalValue(String v)
            throws NotAuthenticatedException {            
            for (CredType s : CredType.values()) {
                if (s.value.equalsIgnoreCase(v))
                    return s;
            }
            throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey(
                "INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("DATABASE_CREDS")));
        }
    }

    public enum PreferredCred {
        DBCREDS_NORMAL("DBCredsNormal"),
        DBCREDS_SYSDBA("DBCredsSYSDBA");;

        private final String value;

        private PreferredCred(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Uses the same case-insensitive lookup as CredType, accepting DBCredsNormal or
         * DBCredsSYSDBA and throwing NotAuthenticatedException for anything else.
         */
        public static PreferredCred fromInternalValue(String v)
            throws NotAuthenticatedException {
            
            for (PreferredCred s : PreferredCred.values()) {
                if (s.value.equalsIgnoreCase(v))
                    return s;
            }
            throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey(
                "INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("DATABASE_CREDS")));
        }
    }

    /**
     * This class represents the DBCreds structure.
     *
     */
    public static class Creds {
    	/**
    	 * Reference resolved in the constructor; for NAMED credentials getConnection replaces it
    	 * with the reference re-read by GUID.
    	 */
    	private EMCredentialReference dbCredsRef = null;
        private static final String COLON = ":";
        /**
         * Raw credential string from the request. Blank means the security context's target
         * connection is used instead, and null versus non-null decides which exception a failed
         * connection raises.
         */
        private final String credentials;
        private final TargetDetails targetDetails;
        
        private CredType credType = null;
        private String credName = null;
        private String credGuid = null;

        private PreferredCred preferredCred = null;

        private String userName = null;;
        private String userPwd = null;
        private String userRole = null;
        

        
        public EMCredentialReference getDbCredsRef() {
			return dbCredsRef;
		}

		public void setDbCredsRef(EMCredentialReference dbCredsRef) {
			this.dbCredsRef = dbCredsRef;
		}

		public String getCredGuid() {
                return credGuid;
            }

        public String getCredName() {
                return credName;
            }

        /**
         * Constructor.
         * */
        public Creds(String credentials, TargetDetails targetDetails)
            throws NotAuthenticatedException {
            // Both fields are stored before the blank check, so getConnection can name the target
            // and branch on the string even when no credentials were given.
            this.credentials = credentials; 
            this.targetDetails = targetDetails;
            // Blank input leaves credType, dbCredsRef, credGuid and credName null, and
            // getConnection then falls back to the security context.
            if (StringUtil.isBlank(credentials)) {                
                return;
            }

            try {
                // The text before the first colon names the credential type, so NAMED:MyCred
                // yields NAMED; a string with no colon is rejected.
                int i = credentials.indexOf(COLON);
                if (i < 0) {
                	throw new Exception("Invalid syntax. Missing colon separator between credential type and credential details.");
                }
                String credTypeStr = credentials.substring(0, i);
                credType = CredType.fromInternalValue(credTypeStr);
                
                EMSecurityContext sc = EMSecurityContext.getSecurityContext();
                // The whole string, not only the part after the colon, is looked up for the
                // current EM user and target; a null result means no matching credential exists.
                dbCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(credentials, sc.getEMUser(), targetDetails.getTargetName(),
						targetDetails.getTargetType(), targetDetails.getTargetType());
                if(dbCredsRef == null) {
                	throw new Exception("Database Credentials not found for target: "+targetDetails.getTargetName()+":"+targetDetails.getTargetType());
                }
                credGuid = dbCredsRef.getReferenceGuid();
                credName = RecUtils.getCredName(dbCredsRef, targetDetails.getTargetName());
                return;
            } catch (Exception e) {
                // Every failure above is logged with the target GUID and rethrown as one
                // NotAuthenticatedException naming the target, including the
                // NotAuthenticatedException raised for an unknown type.
                s_log.error(MessageFormat.format("[{0}] Invalid dbTargetCreds {1}. Error: {2}",targetDetails.getTargetGuid(), credentials, e.getMessage()));
                throw new NotAuthenticatedException("NotAuthenticated",
                    HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM_FOR_TARGET", HaRestUtil.getMessageForKey("DATABASE_CREDS"),
                            targetDetails.getTargetName(), targetDetails.getTargetType()));
            }

        }

        /**
         * Initialize database connection using dbCreds.
         * */
        public EMConnection getConnection()
            throws NotAuthenticatedException, oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
            String targetName = targetDetails.getTargetName();
            String targetType = targetDetails.getTargetType();
            EMConnection conn = null;
            try {            	
            	// get preferred credentials
                if (StringUtil.isBlank(credentials)) {
                        // With blank credentials the security context supplies the target
                        // connection; a null connection throws IllegalArgumentException, which the
                        // first catch rethrows unchanged.
                        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
                        EMTargetConnection targetConn = sc.getTargetConnection(targetName,
							targetType);

					if (targetConn == null) {
						throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException(
								"MissingParameter", HaRestUtil.getMessageForKey("MISSING_REQUIRED_PARAM",
										HaRestUtil.getMessageForKey("DATABASE_CREDS")));
					}
					conn = (EMConnection) targetConn.getConnection();
				} else {
					HashMap<String, String> map = new HashMap<>();
					EMCredentialObjectFactory.createEMCredsExtraInfo(map);
					EMCredentialObjectFactory.createDefaultActivity();
					
					// NAMED fetches the reference again from the credential service by the GUID
					// saved in the constructor, then stores it in place of the earlier dbCredsRef.
					if(credType == CredType.NAMED) {
						EMCredentialReference dbCredsRef = EMSecurityContext.getCredentialService()
								.getCredentialReference(credGuid);
						conn = (EMConnection) DBConnectionUtil.getConnection(targetName, targetType, dbCredsRef.getCredential());
						setDbCredsRef(dbCredsRef);
					}else if(credType == CredType.PREFERRED ){
						// PREFERRED reuses the reference resolved in the constructor without
						// another lookup.
						conn = (EMConnection) DBConnectionUtil.getConnection(targetName, targetType, 
								this.dbCredsRef.getCredential());
					}else {
						List<EMCredentialAttribute> attrs = new ArrayList<>();
						attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBUserName", userName.toCharArray()));
						attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBPassword", userPwd.toCharArray()));
						attrs.add(EMCredentialObjectFactory.createCredentialAttribute("DBRole", userRole.toCharArray()));
						EMCredential dbCredsRef = EMCredentialObjectFactory.createCredential(targetType, "DBCreds", attrs);
						conn = (EMConnection) DBConnectionUtil.getConnection(targetName, targetType, dbCredsRef);
					}					
				}
                return conn;
            }
            catch (oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException iae) {            	
            	throw iae;
            } 

            catch (Exception e) {
            	// Other failures are logged with their stack trace; the message shows the
            	// credential string, or notes the security context as the source when the string
            	// is null.
            	s_log.error(MessageFormat.format("[{0}] Error while initializing connection to database using credentials {1}. Error: {2}",targetDetails.getTargetGuid(), credentials != null ? credentials : "from the securityContext", e.getMessage()), e);
            	// Only a null string maps to MissingParameter; an empty or blank non-null string
            	// that fails here still ends as NotAuthenticatedException.
            	if (credentials == null) {
					throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("MissingParameter",
							HaRestUtil.getMessageForKey("MISSING_REQUIRED_PARAM",
									HaRestUtil.getMessageForKey("DATABASE_CREDS")));
				}
                throw new NotAuthenticatedException("NotAuthenticated",
                    HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM_FOR_TARGET", HaRestUtil.getMessageForKey("DATABASE_CREDS"), 
                            targetDetails.getTargetName(), targetDetails.getTargetType()));
               
            }
        }
    }
}
