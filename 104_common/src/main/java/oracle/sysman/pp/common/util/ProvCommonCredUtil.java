/*
 * Looks up host and RAC database credentials in the EM credential store and, for host credentials,
 * proves them on the target before handing them out. The preferred host lookup builds a
 * credential-set reference, binds it to the host, and keeps it only if isCredentialTestPass
 * succeeds. The named host lookup searches named credentials, moves those attached to the host to
 * the front, and tests at most ten distinct unprivileged username and password pairs. The RAC
 * lookups return the set reference without testing it. Each failure is logged and becomes a null
 * result rather than an exception, so callers must check for null.
 */
package oracle.sysman.pp.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class ProvCommonCredUtil {

	/**
	 * This value serves as the target type for the preferred-set reference, the named-credential
	 * search and the credential test.
	 */
	private static final String HOST_TARGET_TYPE = "host";
	private static final String HOST_NORMAL_CRED_SET_TYPE = "HostCredsNormal";
	private static final String DB_NORMAL_CRED_SET_TYPE = "DBCredsNormal";
	private static final String DB_SYSDBA_CRED_SET_TYPE = "DBCredsSYSDBA";

	public static final String DB_NORMAL_CRED_MSG = "Normal Database Credentials";
	public static final String DB_SYSDBA_CRED_MSG = "SYSDBA Database Credentials";
	private static Logger s_log = Logger.getLogger(ProvCommonCredUtil.class);

	/**
	 * This caps how many distinct username and password pairs the named lookup tests. Duplicate
	 * pairs and privileged credentials are skipped and do not count.
	 */
	private static final int MAX_NAMED_CRED_SIZE = 10;

	/**************************** Prefered credential Handling **************************/

	private static EMCredentialReference createCredentialReferenceForSetName(
			String targetType, String credSetName)
			throws EMCredentialException {
		// The map is empty. An extra-info object is built from it only so that it can be passed to
		// the factory.
		HashMap map = new HashMap(); // just a dummy credextra info. Not used.
		EMCredsExtraInfo extraInfo = EMCredentialObjectFactory
				.createEMCredsExtraInfo(map);

		EMActivity activity = EMCredentialObjectFactory
				.createDefaultActivity();

		// The result goes back as the base type, so the public methods cast it to the set type to
		// call setTargetName.
		EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory
				.createCredentialReferenceUsingSetName(targetType, credSetName,
						extraInfo, activity);

		return ref;
	}

	private static EMCredentialReference createCredentialReferenceForName(
			String credOwner, String credName) throws EMCredentialException {
		HashMap map = new HashMap(); // just a dummy credextra info. Not used.
		EMCredsExtraInfo extraInfo = EMCredentialObjectFactory
				.createEMCredsExtraInfo(map);

		EMActivity activity = EMCredentialObjectFactory
				.createDefaultActivity();

		EMCredentialReferenceForCredName ref = EMCredentialObjectFactory
				.createCredentialReferenceUsingNamedCred(credOwner, credName,
						extraInfo, activity);

		return ref;
	}

	/**
	 * Get back perfered credential reference for normal host credential.
	 * 
	 * @param hostTargetName
	 * @return
	 */
	public static EMCredentialReference getHostNormalPerferedCredentialReference(
			final String hostTargetName) {

		EMCredentialReferenceForCredSet credentialRef = null;
		EMCredential preferedCred = null;

		try {
			credentialRef = (EMCredentialReferenceForCredSet) createCredentialReferenceForSetName(
					HOST_TARGET_TYPE, HOST_NORMAL_CRED_SET_TYPE);
			// The reference names only a target type and a set. Setting the target name binds it
			// to this host before getCredential resolves it.
			credentialRef.setTargetName(hostTargetName);
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		HostCreds hostCred = null;
		// If creating the reference threw an exception, credentialRef is still null, so the method
		// returns null without running a test.
		if (credentialRef != null) {
			try {
				hostCred = (HostCreds) credentialRef.getCredential();
			} catch (EMCredentialException e) {
				s_log.severe(e.getMessage(), e);
			}

			// A preferred credential that exists but fails the test is treated the same as a
			// missing one: the caller gets null.
			if (hostCred != null
					&& isCredentialTestPass(hostCred, hostTargetName)) {
				return credentialRef;
			}
		}

		return null;

	}

	/**
	 * Get back named credential reference for normal host credential.
	 * 
	 * @param hostTargetName
	 * @return
	 */
	public static EMCredentialReference getHostNormalNamedCredentialReference(
			final String hostTargetName) {

		EMCredentialService credService = EMSecurityContext
				.getCredentialService();
		List credTypeList = new ArrayList();
		credTypeList.add("HostCreds");
		List credInfos = null;

		try {
			// The search is limited to the HostCreds type for this host target. If it throws,
			// credInfos stays null and the method returns null.
			credInfos = credService.searchNamedCredentials(
					"TARGETS", hostTargetName,
					HOST_TARGET_TYPE, HOST_TARGET_TYPE, credTypeList);
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		if (credInfos != null) {
			// sort the creds to ensue creds attached to hostTargetName is the
			// very first in list.
			Collections.sort(credInfos, new Comparator() {

				@Override
				public int compare(Object first, Object second) {

					// Entries whose target name equals hostTargetName, ignoring case, sort ahead
					// of all others. Two matches, or two non-matches, compare as equal, and
					// Collections.sort is stable. For example, host "h1" with [b, h1, c, H1] sorts
					// to [h1, H1, b, c], and each group keeps its search order.
					EMCredentialInfo info = (EMCredentialInfo) first;
					String targetName = info.getTargetName();
					if (targetName != null
							&& targetName.equalsIgnoreCase(hostTargetName)) {
						String secondName = ((EMCredentialInfo) second).getTargetName();
						return (secondName != null && secondName
								.equalsIgnoreCase(hostTargetName)) ? 0 : -1;
					}

					info = (EMCredentialInfo) second;
					targetName = info.getTargetName();
					if (targetName != null
							&& targetName.equalsIgnoreCase(hostTargetName)) {
						return 1;
					}

					return 0;
				}
			});

			int size = credInfos.size();
			Set nameAndPwds = new HashSet();
			// The separator joins a username and password into one string so that a pair can be
			// checked against the HashSet.
			String splitor = "@NMAE_AND_PASSWORK@";
			int counter = 0;
			// The loop ends at the end of the list or once ten pairs have been counted. A pair
			// counts as soon as it is first seen, before it is tested, so failed tests use up the
			// limit too.
			for (int i = 0; i < size && counter < MAX_NAMED_CRED_SIZE; i++) {
				EMCredentialInfo credInfo = (EMCredentialInfo) credInfos
						.get(i);

				EMCredentialReference credReference = null;
				try {
					// If fetching one entry's reference or credential fails, the error is logged,
					// hostCred stays null and the loop moves on to the next entry.
					credReference = credService
							.getCredentialReference(credInfo
									.getCredentialGuid());
				} catch (EMCredentialException e) {
					s_log.severe(e.getMessage(), e);
				}

				HostCreds hostCred = null;
				if (credReference != null) {
					try {
						hostCred = (HostCreds) credReference.getCredential();
					} catch (EMCredentialException e) {
						s_log.severe(e.getMessage(), e);
					}
				}

				// make sure the HostCred is not null and is not privileged
				// credential to avoid duplicate name and password test.
				if (hostCred != null
						&& hostCred.getPrivtype().equalsIgnoreCase("NONE")) {
					String nameAndPwd = hostCred.getUsername() + splitor
							+ hostCred.getPassword(); // skip already tested
														// name and password
														// pairs
					if (!nameAndPwds.contains(nameAndPwd)) {
						// Only the first credential with a given pair is counted and tested. A
						// later entry with the same username and password is skipped, so no pair
						// is tested twice.
						nameAndPwds.add(nameAndPwd);
						counter++;
						if (isCredentialTestPass(hostCred, hostTargetName)) {
							// The reference is returned on the first passing test. Because of the
							// sort, credentials attached to this host are tried before others.
							return credReference;
						}
					}
				}
			}
		}

		return null;

	}

	public static boolean isCredentialTestPass(HostCreds hostCred,
			String hostTargetName) {
		// Try to test the perfered credential with "perl -e exit 0" command.
		TestHostCredential testHostCredential = new TestHostCredential();
		// The test runs a trivial perl command on the host with the given credential through the
		// "basic" test context.
		TestHostCredsContext testCtxt = new TestHostCredsContext("basic",
				"perl -e exit 0");
		EMTestResult result = null;
		try {
			result = testHostCredential.testCredential(hostTargetName,
					HOST_TARGET_TYPE, hostCred, testCtxt);
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		// if result is null or test failed, the test did not pass
		if (result == null || result.isTestFailed()) {
			// A null result, which comes only from an exception in testCredential, counts as a
			// failed test.
			return false;
		}

		return true;
	}

	/**
	 * Get perfered credential for normal host credential;
	 * 
	 * @param hostTargetName
	 * @return
	 */
	public static EMCredential getHostNormalPreferedCredential(
			String hostTargetName) {
		EMCredential credential = null;
		// This method inherits the test step, so it also returns null when a preferred credential
		// exists but fails the test.
		EMCredentialReference credentialRef = getHostNormalPerferedCredentialReference(hostTargetName);

		if (credentialRef != null) {
			try {
				// The reference has already been resolved once during the test, and it is resolved
				// again here to return the credential itself.
				credential = credentialRef.getCredential();
			} catch (EMCredentialException e) {
				s_log.severe(e.getMessage(), e);
			}
		}

		return credential;
	}

	/**
	 * Get named credential for normal host credential;
	 * 
	 * @param hostTargetName
	 * @return
	 */
	public static EMCredential getHostNormalNamedCredential(
			String hostTargetName) {
		EMCredential credential = null;
		EMCredentialReference credentialRef = getHostNormalNamedCredentialReference(hostTargetName);

		if (credentialRef != null) {
			try {
				// Here credentialRef is the first passing named credential. Null means no
				// candidate passed within the ten-pair limit.
				credential = credentialRef.getCredential();
			} catch (EMCredentialException e) {
				s_log.severe(e.getMessage(), e);
			}
		}

		return credential;
	}

	/**
	 * Extract username value in HostCredntial EMCredential
	 * 
	 * @param cred
	 * @return
	 */
	public static String getUserNameInHosCredential(EMCredential cred) {
		String userName = null;
		char[] value = null;

		try {
			// cred is dereferenced directly, so it must not be null. A missing attribute or an
			// exception leaves value null, and the method then returns null.
			value = cred.getAttributeValue("HostUserName");
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		if (value != null) {
			userName = new String(value);
		}
		return userName;
	}

	/**
	 * Extract password value in HostCredntial EMCredential
	 * 
	 * @param cred
	 * @return
	 */
	public static String getPasswordInHosCredential(EMCredential cred) {
		String password = null;
		char[] value = null;

		try {
			// This follows the same null rules as the username getter, with the password converted
			// from char[] to a String.
			value = cred.getAttributeValue("HostPassword");
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		if (value != null) {
			password = new String(value);
		}
		return password;
	}

	/**************************** Prefered credential for Rac DB handling **************************/

	/**
	 * Get back perfered credential reference for RAC normal db credential.
	 * 
	 * @param dbTargetName
	 * @return
	 */
	public static EMCredentialReference getRacDBNormalPreferedCredentialReference(
			final String dbTargetName) {

		EMCredentialReferenceForCredSet credentialRef = null;
		EMCredential preferedCred = null;

		try {
			// Unlike the host lookup, this reference is returned as soon as it is built, with no
			// credential fetch or test. It is null only if creation throws.
			credentialRef = (EMCredentialReferenceForCredSet) createCredentialReferenceForSetName(
					"rac_database",
					DB_NORMAL_CRED_SET_TYPE);
			credentialRef.setTargetName(dbTargetName);
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		return credentialRef;

	}

	/**
	 * Get perfered credential for normal metadb credential;
	 * 
	 * @param dbTargetName
	 * @return
	 */
	public static EMCredential getRacDBNormalPreferedCredential(
			String dbTargetName) {
		EMCredential credential = null;
		EMCredentialReference credentialRef = getRacDBNormalPreferedCredentialReference(dbTargetName);

		if (credentialRef != null) {
			try {
				// The result is null when building the reference failed or when getCredential
				// threw an exception.
				credential = credentialRef.getCredential();
			} catch (EMCredentialException e) {
				s_log.severe(e.getMessage(), e);
			}
		}

		return credential;
	}

	/**
	 * Get back perfered credential reference for RAC SYSDBA db credential.
	 * 
	 * @param dbTargetName
	 * @return
	 */
	public static EMCredentialReference getRacDBSysdbaPreferedCredentialReference(
			final String dbTargetName) {

		EMCredentialReferenceForCredSet credentialRef = null;
		EMCredential preferedCred = null;

		try {
			// This matches the normal RAC lookup but uses the SYSDBA set, and again no test is
			// run.
			credentialRef = (EMCredentialReferenceForCredSet) createCredentialReferenceForSetName(
					"rac_database", DB_SYSDBA_CRED_SET_TYPE);
			credentialRef.setTargetName(dbTargetName);
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		return credentialRef;
	}

	/**
	 * Get perfered credential for Sysdba metadb credential;
	 * 
	 * @param dbTargetName
	 * @return
	 */
	public static EMCredential getRacDBSysdbaPreferedCredential(
			String dbTargetName) {
		EMCredential credential = null;
		EMCredentialReference credentialRef = getRacDBSysdbaPreferedCredentialReference(dbTargetName);

		if (credentialRef != null) {
			try {
				credential = credentialRef.getCredential();
			} catch (EMCredentialException e) {
				s_log.severe(e.getMessage(), e);
			}
		}

		return credential;
	}

	/**
	 * Extract username value in RAC Database normal and SYSDBA credential
	 * EMCredential
	 * 
	 * @param cred
	 * @return
	 */
	public static String getUserNameInRacDBCredential(EMCredential cred) {
		String userName = null;
		char[] value = null;

		try {
			// Both the normal and the SYSDBA database sets are read through this same attribute
			// name.
			value = cred.getAttributeValue("DBUserName");
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		if (value != null) {
			userName = new String(value);
		}
		return userName;
	}

	/**
	 * Extract password value in RAC Database normal and SYSDBA credential
	 * EMCredential
	 * 
	 * @param cred
	 * @return
	 */
	public static String getPasswordInRacDBCredential(EMCredential cred) {
		String password = null;
		char[] value = null;

		try {
			// A null return can mean an exception, which is logged, or a missing attribute. The
			// caller cannot tell which.
			value = cred.getAttributeValue("DBPassword");
		} catch (EMCredentialException e) {
			s_log.severe(e.getMessage(), e);
		}

		if (value != null) {
			password = new String(value);
		}
		return password;
	}

}
