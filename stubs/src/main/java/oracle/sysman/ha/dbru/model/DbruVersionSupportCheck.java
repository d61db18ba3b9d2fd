// Stand-in for a class of the project's own package ha.dbru.model (part 060) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.dbru.model;

public class DbruVersionSupportCheck extends oracle.sysman.emo.config.validation.IValidator {
    public DbruVersionSupportCheck() {}
}
