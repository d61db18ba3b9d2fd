// Stand-in for a class of the project's own package vt.service.provisioning.assembly.impl.utils (part 291) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.assembly.impl.utils;

public class AssemblyParserUtil {
    public AssemblyParserUtil() {}
    public static java.lang.String extractOvfAsStringFromOvaInputStream(java.io.InputStream inputStream) { return null; }
    public static java.lang.String getAssemblyProperty(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assembly, java.lang.String productClass, java.lang.String productProperty) { return null; }
    public static java.lang.String getOvfDescriptorAsString(java.lang.String ovfDescriptorURL, boolean a1) { return null; }
    public static java.lang.String getTemplateTargetPlatform(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node rootNode) { return null; }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly parseOVFXML(java.lang.Object ovfDescriptor) { return null; }
}
