// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.config.ui.validation;

public class ConfigBundle {
    public ConfigBundle() {}
    public java.lang.String getString(java.lang.String a0) { return null; }
}
