// Stand-in for a class of the project's own package fmw.provisioning.model.prov.validator (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.validator;

public class BasicConfigurationValidator {
    public BasicConfigurationValidator() {}
    public void testCredentials(java.lang.String credLauncherId) {}
    public void validateLatestInputs() {}
}
