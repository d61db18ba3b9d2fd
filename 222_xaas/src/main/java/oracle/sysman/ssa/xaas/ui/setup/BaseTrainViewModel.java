package oracle.sysman.ssa.xaas.ui.setup;

/**
 * The base class of train view models, holding the name and description of the
 * object being set up.
 *
 */
public class BaseTrainViewModel {

    /**
     * Both fields are plain holders with no checks; null is stored and returned as given, and the
     * setters never trim or validate.
     */
    protected String objectName;
    protected String objectDescription;

    public void setObjectName(String newObjectName) {
        this.objectName = newObjectName;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public void setObjectDescription(String newObjectDescription) {
        this.objectDescription = newObjectDescription;
    }

    public String getObjectDescription() {
        return this.objectDescription;
    }

    public void loadDefaults() {}

    public void loadFromRow() {}

}
