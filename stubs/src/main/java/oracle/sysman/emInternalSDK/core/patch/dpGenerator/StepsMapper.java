// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpGenerator;

public interface StepsMapper {
    default java.util.List<java.util.Map<java.lang.String, java.lang.String>> getMappingSteps(oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType operation) { return new java.util.ArrayList<>(); }
}
