/*
 * Wraps an Environment so the publishing page can list it through the AbstractPublishItem getters.
 * Each display getter reads the matching Environment property and returns null when no environment
 * was given. getType looks up a localized label in the default bundle, while getDetailedPartType
 * and getDelConfirmMsgResourceId return fixed strings. isUsedByTest searches for test properties
 * named ENVIRONMENT_ID whose numeric value is this environment's id. It reports true only if one
 * of the tests holding such a property is visible to the given roles.
 */
package oracle.sysman.ssa.taas.ui.setup.publish;

import java.util.Date;
import java.util.List;

import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class EnvironmentPublishItem extends AbstractPublishItem {
    /**
     * Test property name matched against PROP_NAME when isUsedByTest searches for tests that
     * reference this environment.
     */
    private static final String ENVIRONMENT_ID = "ENVIRONMENT_ID";

    /** The resource id of the user visible type for environment assets. */
    private static final String TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_ENV_VALUE = "TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_ENV_VALUE";

    /** The delete confirmation message resource id for environment assets. */
    private static final String TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_ENV = "TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_ENV";

    /** The environment detail page type. */
    public static final String ENVIRONMENT_DETAILED_PART_DISPLAY_TYPE = "deploymentplan";

    /**
     * A null environment is accepted; the getters then return null and isUsedByTest returns false,
     * apart from the two fixed-string getters.
     */
    public EnvironmentPublishItem(Environment environment) {
        this.obj = environment;
    }

    @Override
    public String getName() {
        if (this.obj != null) {
            return ((Environment) this.obj).getName();
        }

        return null;
    }

    @Override
    public String getType() {
        if (this.obj != null) {
            return MessageUtil.getDefaultBundleString(TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_ENV_VALUE);
        }

        return null;
    }

    @Override
    public String getDetailedPartType() {
        return ENVIRONMENT_DETAILED_PART_DISPLAY_TYPE;
    }

    @Override
    public String getApplication() {
        if (this.obj != null) {
            return ((Environment) this.obj).getEnvironmentApp().getName();
        }

        return null;
    }

    @Override
    public String getTag() {
        if (this.obj != null) {
            return ((Environment) this.obj).getTag();
        }

        return null;
    }

    @Override
    public String getCreatedBy() {
        if (this.obj != null) {
            return ((Environment) this.obj).getCreatedBy();
        }

        return null;
    }

    @Override
    public Date getLastModified() {
        if (this.obj != null) {
            return ((Environment) this.obj).getLastModificationDate();
        }

        return null;
    }

    @Override
    public String getDescription() {
        if (this.obj != null) {
            return ((Environment) this.obj).getDescription();
        }

        return null;
    }

    @Override
    public String getDelConfirmMsgResourceId() {
        return TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_ENV;
    }

    @Override
    public boolean isUsedByTest(List<String> roles) throws Exception {
        // Without an environment there is no id to look up, so the item counts as unused and no
        // query runs.
        if (this.obj == null) {
            return false;
        }

        int envId = ((Environment) this.obj).getID();
        // The int id is widened to long and boxed to Long for PROP_VALUE_NUMBER. For id 42, rows
        // with PROP_NAME ENVIRONMENT_ID and value 42 are read. A row's test then counts only if it
        // passes the status filter and the roles hold all roles, own the test, or were granted
        // VIEW on it.
        if (isTestExistingFromPropertyVO(ENVIRONMENT_ID, Integer.valueOf(envId).longValue(), roles)) {
            return true;
        }
        return false;
    }
}
