// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.component.api;

public interface VtSwlibAssemblyManager {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssembly> getAssemblies() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssembly getAssembly(java.lang.String assemblyCompURN) throws oracle.sysman.emInternalSDK.vt.service.VtServiceException { return null; }
    default oracle.sysman.emSDK.swlib.component.search.Filter getAssemblyFilter(oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager.AssemblyFilterType type) throws oracle.sysman.emInternalSDK.vt.service.VtServiceException { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly getAssemblyFromOVF(java.lang.String ovf) { return null; }
    default java.lang.String getAssemblyProperty(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assembly, java.lang.String a1, java.lang.String a2) { return null; }
    default java.lang.String getOvfFromOvaInputStream(java.io.InputStream uploadFileStream) { return null; }
    default java.lang.Boolean isExalogicAssembly(oracle.sysman.emSDK.swlib.component.ComponentSummary compSummary) throws oracle.sysman.emInternalSDK.vt.service.VtServiceException { return null; }
    public static class AssemblyFilterType {
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager.AssemblyFilterType EXALOGIC = new oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager.AssemblyFilterType();
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager.AssemblyFilterType NONEXALOGIC = new oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager.AssemblyFilterType();
        public AssemblyFilterType() {}
    }
}
