// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbupgrade.validation;

public class DBReposValidator extends oracle.sysman.emo.config.validation.IValidator {
    public DBReposValidator() {}
}
