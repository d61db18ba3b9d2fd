package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

/**
 * Interface for operation context for suite instance operation
 */
public interface SuiteInstOpContext
{
    /**
     * Suite Instance table, where member hardware servers are listed.
     * @return the suiteinst members table
     */
    SuiteInstMembersTable getSuiteInstMembersTable();
}
