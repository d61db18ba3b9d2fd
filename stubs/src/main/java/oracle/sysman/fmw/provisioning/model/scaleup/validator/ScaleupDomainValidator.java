// Stand-in for a class of the project's own package fmw.provisioning.model.scaleup.validator (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.scaleup.validator;

public class ScaleupDomainValidator {
    public ScaleupDomainValidator() {}
    public void testCredentials(java.lang.String a0) {}
}
