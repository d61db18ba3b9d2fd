package oracle.sysman.emmos.mos.test.util;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.CSI;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.sdkImpl.core.mos.model.util.ConfigWorker;
import oracle.sysman.test.core.mos.util.QAEMUsers;

import org.junit.Assert;
import org.junit.BeforeClass;

/**
 * QA MOS Base class
 *
 */
public class QAMOSBase {


    /**
     * Sessions are cached by login id for the whole JVM, so every test class that asks for the
     * same user shares one MOS session and login happens once per user.
     */
    private static Map<String, MOSSession> mossessionMap = new HashMap<String, MOSSession>();

    public QAMOSBase()
    {
        // Set on every construction so that each test instance's TLS client connections to MOS use
        // TLSv1.2.
        System.setProperty("jdk.tls.client.protocols", "TLSv1.2");
    }

    @BeforeClass
    public static void init() throws Exception {

        try {
            // Initialization runs at most once per JVM; the stack trace is printed here so the
            // cause shows in test output even when JUnit reports the class setup failure tersely.
            QAMOSInitializer.initialize();

        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;

        }
    }

    /**
     * Get ARU user name and password
     *
     * @return user name and password
     * @see QAMOSUsers
     */
    protected String[] getARUUserCredentials() {
        return QAMOSUsers.getARUUserCredentials();
    }

    /**
     * Return test MOS username and password. It will use "user-name" and "password" keys in
     * mosusers.properties file.
     *
     * @return username and password
     */
    protected String[] getMOSUserCredentials() {
        return QAMOSUsers.getMOSUserCredentials();
    }

    /**
     * Return test user username and password. The key in mosusers.properties is prepended by the
     * specified id
     *
     * @param userId
     * @return username and password
     */
    protected String[] getMOSUserCredentials(String userId) {
        return QAMOSUsers.getMOSUserCredentials(userId);
    }

    /**
     * Return a pre-defined EM user to use by QA test.
     *
     * @return user name and password
     * @see QAEMUsers
     */
    protected String[] getEMUserCredentials() {
        return QAEMUsers.getEMUserCredentials();
    }

    protected String[] getEMUserCredentials(String userId) {

        return QAEMUsers.getEMUserCredentials(userId);
    }

    /**
     * The userId picks the "<userId>-user-name" and "<userId>-password" keys of
     * mosusers.properties.
     */
    protected MOSSession getMOSSession(String userId) throws MOSException {

        String[] creds = getMOSUserCredentials(userId);

        return getMOSSession(creds);
    }

    /**
     * Convenient method to get a Session the default MOS test user.
     *
     * @return mos session
     * @throws MOSException
     */
    protected MOSSession getMOSSession() throws MOSException {
        String[] creds = getMOSUserCredentials();

        return getMOSSession(creds);
    }

    /**
     * Get or create a cached MOS test session with the given username and password
     *
     * @param creds
     * @return mos session
     * @throws MOSException
     */
    protected MOSSession getMOSSession(String[] creds) throws MOSException {


        // Expects a two-element array of login id then password; a missing key gives null and
        // fails here with a NullPointerException.
        String mosLoginId = creds[0];
        char[] mosPassword = creds[1].toCharArray();

        // The cache key is the login id alone, so a later call with the same id and a different
        // password still gets the first session.
        MOSSession mosSession = mossessionMap.get(mosLoginId);
        if (mosSession == null) {
            String pattern = "Creating common MOS Session: UserName: {0}";
            System.out.println(MessageFormat.format(pattern, mosLoginId));

            URL url = ConfigWorker.getMOSURL();
            System.out.println("MOS URL for test cases: " + url.toString());

            // Create or retrieve the facade which is the point of access to
            // create a MOSSession, MOSAcl, and MOSRole
            IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();


            mosSession = mosFacade.createMOSSession(mosLoginId, mosPassword);
            mossessionMap.put(mosLoginId, mosSession);
        }

        // Done on cache hits too, because the thread local belongs to the calling thread and a
        // cached session may have been created on another thread.
        setUserOnMafThreadLocal(mosSession);

        return mosSession;
    }

    /**
     * Sets the given MOS session on the Maf thread local
     *
     * @param mosSession MOS Session that is to be set on MAF
     */
    protected void setUserOnMafThreadLocal(MOSSession mosSession) {

        MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, mosSession);

    }

    /**
     * Initialize MOS test user in Maf CURRENT_USER key, that's expected by MOS code. The user
     * has a set of predefined test CSIs
     *
     * @return update {@link User}
     */
    protected static User initUser() {
        // Builds a fixed user with two CSIs and publishes it under CURRENT_USER for the current
        // thread only; other threads see no user.
        User user = new User();

        user.setLoginName("QATESTUSER1@MAIL.EXAMPLE".toUpperCase());

        List<CSI> csis = new ArrayList<CSI>();
        CSI csi = new CSI();
        csi.setOrgNumber("967377337");
        csi.setCsi("15367107");
        csis.add(csi);

        CSI csi2 = new CSI();
        csi2.setOrgNumber("967302417");
        csi2.setCsi("15748586");
        csis.add(csi2);

        user.setCsis(csis);

        // for MOS auditing purpose
        user.setUserId("SYSMAN");

        MafThreadLocal.set(FwkModelConstants.CURRENT_USER, user);

        return user;
    }

    /**
     * Convenient method to do EM Login in unit test cases
     *
     * @throws Exception
     */
    protected void performEMLogin() throws Exception {

        String[] creds = getEMUserCredentials();

        performEMLogin(creds);

    }

    /**
     * Example:<br/>
     * <br/>
     * performEMLogin("EM_USER"); <br/>
     *
     * @param userId key for user name
     * @throws Exception
     */
    protected void performEMLogin(String userId) throws Exception {

        String[] creds = getEMUserCredentials(userId);

        performEMLogin(creds);

    }

    /**
     * Logs in with the fixed "admin" role and installs the context for the current thread.
     */
    protected void performEMLogin(String[] creds) throws Exception {
        String username = creds[0];
        String password = creds[1];

        String role = "admin";

        EMSecurityContext emsc = EMLoginService._doEMLogin(username, password, role);
        EMSecurityContext.setSecurityContext(emsc);
    }

    /**
     * Asserts that two character arrays are equal. If the assertion fails, it throws an
     * AssertionError and gives the specified message.
     *
     * @param message
     * @param expected
     * @param actual
     */
    protected void assertEqualsCharArray(String message, char[] expected, char[] actual) {

        // Two nulls count as equal; exactly one null, a length difference or any differing
        // character fails with the given message.
        if (expected == null && actual == null) {
            // consider equal
            return;
        }

        if (expected == null || actual == null) {

            Assert.fail(message);
        }

        if (expected.length != actual.length) {

            Assert.fail(message);
        }

        for (int i = 0; i < expected.length; i++) {

            if (expected[i] != actual[i]) {
                Assert.fail(message);
            }
        }
    }





}
