// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a generic password it creates is a credential of type GenericPassword keeping the password as its GENERIC_PASSWORD attribute (as 200's SSAServiceHelper reads it), which getPassword answers, and it does no other work.
package oracle.sysman.emSDK.core.sec.credstore.types.generic;

public class GenericPassword {
    public GenericPassword() {}
    public static oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword createGenericPassword(java.lang.String password) {
        return oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredential(null, "GenericPassword",
            java.util.Arrays.asList(oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute("GENERIC_PASSWORD", password)));
    }
    public java.lang.String getPassword() { return new java.lang.String(((oracle.sysman.emSDK.core.sec.credstore.EMCredential) this).getAttributeValue("GENERIC_PASSWORD")); }
}
