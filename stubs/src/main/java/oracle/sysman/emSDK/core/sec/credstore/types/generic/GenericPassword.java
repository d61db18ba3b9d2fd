// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore.types.generic;

public class GenericPassword {
    public GenericPassword() {}
    public static oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword createGenericPassword(java.lang.String password) { return new oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword(); }
    public java.lang.String getPassword() { return null; }
}
