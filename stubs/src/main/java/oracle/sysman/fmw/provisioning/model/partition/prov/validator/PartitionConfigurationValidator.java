// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.partition.prov.validator;

public class PartitionConfigurationValidator {
    public PartitionConfigurationValidator() {}
    public void testCredential(boolean a0, boolean isWlst) {}
    public void validateDatabaseCredentials(boolean a0) {}
}
