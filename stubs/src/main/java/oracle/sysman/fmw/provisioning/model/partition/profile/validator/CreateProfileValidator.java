// Stand-in for a class of the project's own package fmw.provisioning.model.partition.profile.validator (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.partition.profile.validator;

public class CreateProfileValidator {
    public CreateProfileValidator() {}
    public void testCredential(boolean a0, boolean a1, boolean home12211) {}
}
