// Stand-in for a class of the project's own package smf.storage.model.func.common (part 115) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.smf.storage.model.func.common;

public class SMFContext {
    public SMFContext() {}
    public SMFContext(java.sql.Connection a0) {}
}
