// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.cust;

public class EMCustomizationFactory {
    public EMCustomizationFactory() {}
    public java.util.Properties getCustomizer(java.lang.String a0) { return new java.util.Properties(); }
    public static oracle.sysman.emSDK.cust.EMCustomizationFactory getFactory() { return new oracle.sysman.emSDK.cust.EMCustomizationFactory(); }
}
