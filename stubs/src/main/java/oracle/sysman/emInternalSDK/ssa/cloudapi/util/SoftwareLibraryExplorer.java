// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.util;

public class SoftwareLibraryExplorer {
    public SoftwareLibraryExplorer() {}
    public static oracle.sysman.emSDK.swlib.component.Component GetComponent(oracle.sysman.emSDK.sec.authz.EMSecurityContext securityContext, java.lang.Object assemblyTemplateURN) { return new oracle.sysman.emSDK.swlib.component.Component(); }
    public static oracle.sysman.emSDK.swlib.component.ComponentCategory GetComponentCategory(oracle.sysman.emSDK.sec.authz.EMSecurityContext ctx, oracle.sysman.emSDK.swlib.URN a1) { return new oracle.sysman.emSDK.swlib.component.ComponentCategory(); }
    public static java.lang.String GetComponentCategoryPath(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, oracle.sysman.emSDK.swlib.component.ComponentCategory userCategory) { return null; }
    public static oracle.sysman.emSDK.swlib.component.ComponentCategory GetComponentSubCategory(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, java.lang.String defaultTopFolder, java.lang.String a2, boolean a3, java.lang.String a4) { return new oracle.sysman.emSDK.swlib.component.ComponentCategory(); }
    public static oracle.sysman.emSDK.swlib.URN GetComponentURN(oracle.sysman.emSDK.sec.authz.EMSecurityContext ctx, java.lang.String urn) { return new oracle.sysman.emSDK.swlib.URN(); }
    public static oracle.sysman.emSDK.swlib.URN GetComponentUrnByInternalPath(oracle.sysman.emSDK.sec.authz.EMSecurityContext securityContext, java.lang.String a1) { return new oracle.sysman.emSDK.swlib.URN(); }
    public static oracle.sysman.emSDK.swlib.component.ComponentSummary[] SearchComponentSummaries(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, java.lang.String a1, java.lang.String a2, java.util.Map<java.lang.String, java.lang.String> entityProperties) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public static oracle.sysman.emSDK.swlib.component.ComponentSummary[] SearchComponentSummaries(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, java.lang.String componentType, java.lang.String componentSubtype, java.util.Map<java.lang.String, java.lang.String> entityProperties, java.util.Map<java.lang.String, java.lang.String> componentProperties) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public static java.lang.Object SearchComponentSummary(oracle.sysman.emSDK.sec.authz.EMSecurityContext securityContext, java.lang.String a1) { return null; }
}
