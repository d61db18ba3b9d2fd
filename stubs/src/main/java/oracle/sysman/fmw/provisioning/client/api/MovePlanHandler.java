// Stand-in for a class of the project's own package fmw.provisioning.client.api (part 041) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.api;

public interface MovePlanHandler {
    default java.util.List<java.lang.String> additionalPlansToBeUploaded(java.lang.String sourceMovePlanLoc) throws java.lang.Exception { return new java.util.ArrayList<>(); }
    default java.util.Map<java.lang.String, java.lang.String> movePlanProperties(java.lang.String sourceMovePlanLoc) throws java.lang.Exception { return new java.util.HashMap<>(); }
    default void updateMovePlan(java.lang.String originalMovePlanLoc, java.lang.String updatedMovePlanLoc, java.lang.String finalMovePlanLoc, java.util.Properties inputProperties) throws java.lang.Exception {}
}
