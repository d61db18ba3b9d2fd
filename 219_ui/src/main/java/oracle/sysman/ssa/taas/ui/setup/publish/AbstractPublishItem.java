package oracle.sysman.ssa.taas.ui.setup.publish;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAMImpl;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TCMServiceHelper;
import oracle.sysman.ssa.taas.model.testconsole.view.TestPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestPropsVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVORowImpl;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

/**
 * Base for items on the publish page; subclasses map the wrapped object to display fields and to a
 * usage check against tests the user can see.
 */
public abstract class AbstractPublishItem {
    private static final Logger LOGGER = Logger.getLogger(AbstractPublishItem.class);

    /** The wrapped object for publishing. It may be plan item and may be assets. */
    protected Object obj;

    public Object getWrapped() {
        return this.obj;
    }

    /** The name of the wrapped. */
    public abstract String getName();

    /**
     * The type which is user visible. e.g. Conversation plan. This field is for
     * publishing page level display only.
     */
    public abstract String getType();

    /**
     * Put this from the type. This is a parameter for constructing the link.
     * e.g. "callflowviewer". This field is for publishing detailed part display
     * only.
     */
    public abstract String getDetailedPartType();

    /** The related application of the wrapped. */
    public abstract String getApplication();

    /** The tag of the wrapped. */
    public abstract String getTag();

    /** The one who created the wrapped. */
    public abstract String getCreatedBy();

    /** The last modification date of the wrapped. */
    public abstract Date getLastModified();

    /** The description of the wrapped. */
    public abstract String getDescription();

    /**
     * The delete confirmation message resource id. This field is for publishing
     * page level display only.
     */
    public abstract String getDelConfirmMsgResourceId();

    /**
     * Judging if the data is still used by test.
     * 
     * @param roles
     *            The logined taas user roles.
     * @return isUsed
     * @throws Exception
     */
    public abstract boolean isUsedByTest(List<String> roles) throws Exception;

    /**
     * Judging if the data has been existing in test property VO.
     * 
     * @param name
     *            The property name of the data.
     * @param value
     *            The property value of the data.
     * @param roles
     *            The logined taas user roles.
     * @return true if a test visible to the roles references the data.
     * @throws Exception
     */
    protected boolean isTestExistingFromPropertyVO(String name, Long value, List<String> roles) throws Exception {
        // A missing name or value can match nothing, so the AM is not created at all.
        if (StringUtil.isNullOrEmpty(name) || value == null) {
            return false;
        }

        TestConsoleAMImpl am = null;
        try {
            // Each AM created here is released in the finally block, also when the test check
            // throws.
            am = TCMServiceHelper.createTestConsoleAM();

            // Query the test properties matching the given name and value.
            TestPropsVOImpl testPropVO = am.getTestPropsQuery();

            testPropVO.setWhereClause(" PROP_NAME = :PropName AND  PROP_VALUE_NUMBER = :PropValue ");
            testPropVO.defineNamedWhereClauseParam("PropName", null, null);
            testPropVO.setNamedWhereClauseParam("PropName", name);
            testPropVO.defineNamedWhereClauseParam("PropValue", null, null);
            testPropVO.setNamedWhereClauseParam("PropValue", value);
            testPropVO.executeQuery();

            TestPropsVORowImpl row = null;
            while (testPropVO.hasNext()) {
                row = (TestPropsVORowImpl) testPropVO.next();

                // Reuses this AM because its view link joins test properties to tests; stops at
                // the first visible test.
                if (isTestExistingFromTestVO(am, "TEST_ID", Long.valueOf(row.getTestId().longValue()), roles)) {
                    return true;
                }
            }
        } finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return false;
    }

    /**
     * Judging if the data has been existing in test VO.
     * 
     * @param name
     *            The column name of the data.
     * @param value
     *            The column value of the data.
     * @param roles
     *            The logined taas user roles.
     * @return true if a matching test is visible to the roles.
     * @throws Exception
     */
    protected boolean isTestExistingFromTestVO(String name, Long value, List<String> roles) throws Exception {
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();

            // A fresh AM just for this check, released before returning.
            return isTestExistingFromTestVO(am, name, value, roles);
        } finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
    }

    /**
     * Judging if the data has been existing in test VO.
     * 
     * @param am
     *            The am which is used to create the view. This am instance
     *            should be the am which can generate ViewLinkImpl between test
     *            prop and test view.
     * @param name
     *            The column name of the data.
     * @param value
     *            The column value of the data.
     * @param roles
     *            The logined taas user roles.
     * @return true if a matching test is visible to the roles.
     * @throws Exception
     */
    private boolean isTestExistingFromTestVO(TestConsoleAMImpl am, String name, Long value, List<String> roles)
            throws Exception {
        // The test VO is the source of the props view link, so the where clause set below stays on
        // this shared VO.
        ViewLinkImpl vl = am.getTestPropsViewLink();
        TestVOImpl testVO = (TestVOImpl) vl.getSource();

        TestVORowImpl row = null;

        // Filter out tests which are currently deleted.
        testVO.setWhereClause(name + " = :Value AND TestEO.STATUS <> :Status ");

        testVO.defineNamedWhereClauseParam("Value", null, null);
        testVO.setNamedWhereClauseParam("Value", value);
        testVO.defineNamedWhereClauseParam("Status", null, null);
        testVO.setNamedWhereClauseParam("Status", 99);

        testVO.executeQuery();

        // Set the user context utility.
        try {
            // The privilege lookups below read the connection and locale from TaasContext; the
            // finally block clears it on every exit.
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());

            String testOwner = null;

            // Only the first matching test is checked for ownership and VIEW grants; later matches
            // are ignored.
            if (testVO.hasNext()) {
                // A user holding every role can see all tests.
                if (isCheckingAgainstAllRoles(roles)) {
                    return true;
                }

                row = (TestVORowImpl) testVO.next();
                testOwner = row.getOwner();

                // User is the test owner of test.
                if (TaasPrivilege.isUserRoleInsideList(testOwner, roles)) {
                    return true;
                }

                // User is not the test owner of test. Check if user
                // has been granted with VIEW access of test.
                String testGuid = row.getTestGuid().stringValue();

                // Roles holding VIEW_TAAS_TEST on this test; null means none are granted.
                List<String> ownerRoles = TaasPrivilege.retrieveObjectRoles(testGuid, "EM_TAAS_TESTS",
                        "VIEW_TAAS_TEST");

                if (ownerRoles != null) {
                    for (String ownerRole : ownerRoles) {
                        // The VIEW access has been granted to user.
                        if (TaasPrivilege.isUserRoleInsideList(ownerRole, roles)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } finally {
            // Clear the user context.
            TaasContext.clearContext();
        }
    }

    /**
     * True only when roles equals the full role set as sets of the same size; both null counts as
     * a match, one null does not. A duplicate in roles with a missing role can still pass, e.g.
     * [A, A] against {A, B}.
     */
    private boolean isCheckingAgainstAllRoles(List<String> roles) {
        Set<String> allRoleSet = getAllRoles();
        if (roles == null && allRoleSet == null) {
            return true;
        }

        if (roles == null || allRoleSet == null) {
            return false;
        }
        if (roles.size() != allRoleSet.size()) {
            return false;
        }

        for (String role : roles) {
            if (!(allRoleSet.contains(role))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Names of every role principal, or null when the role service fails; the failure is logged,
     * not thrown.
     */
    private Set<String> getAllRoles() {
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMUserRoleService service = sc.getUserRoleService();

        List<EMUserRolePrincipal> allRoles = null;
        try {
            allRoles = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, null, null);
        } catch (EMUserRoleServiceException e) {
            LOGGER.severe("getAllRoles", e);
        }

        if (allRoles == null) {
            return null;
        }

        Set<String> roleSet = new HashSet<String>();
        for (EMUserRolePrincipal role : allRoles) {
            roleSet.add(role.getPrincipalName());
        }

        return roleSet;
    }

}
