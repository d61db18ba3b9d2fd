// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpGenerator;

public class ProcedureGeneratorFactory {
    public ProcedureGeneratorFactory() {}
    public static oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcedureGeneratorFactory getInstance() { return new oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcedureGeneratorFactory(); }
    public oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcedureGenerator getProcedureGenerator() { return new oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcedureGenerator(); }
}
