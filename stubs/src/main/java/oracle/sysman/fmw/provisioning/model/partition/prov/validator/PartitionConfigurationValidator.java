// Stand-in for a class of the project's own package fmw.provisioning.model.partition.prov.validator (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.partition.prov.validator;

public class PartitionConfigurationValidator {
    public PartitionConfigurationValidator() {}
    public void testCredential(boolean a0, boolean isWlst) {}
    public void validateDatabaseCredentials(boolean a0) {}
}
