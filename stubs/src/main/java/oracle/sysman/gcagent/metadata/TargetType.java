// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public interface TargetType {
    default java.util.Map<java.lang.String, oracle.sysman.gcagent.metadata.ActiveAssociation> getActiveAssociations() { return new java.util.HashMap<>(); }
    default oracle.sysman.gcagent.metadata.impl.AltSkipCondition getAltSkipCondition() { return new oracle.sysman.gcagent.metadata.impl.AltSkipCondition(); }
    default java.util.Set<java.lang.String> getCategoryProps() { return new java.util.HashSet<>(); }
    default oracle.sysman.gcagent.metadata.impl.collection.ConditionalCollectionItem getDefaultConditionalCollection() { return new oracle.sysman.gcagent.metadata.impl.collection.ConditionalCollectionItem(); }
    default java.lang.String getDisplayName() { return null; }
    default int getDynamicPropsLoadTimeout() { return 0; }
    default java.util.List<oracle.sysman.gcagent.metadata.EventDescriptor> getEventDescriptors() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.lang.String getPlugInId() { return null; }
    default java.util.Map<java.lang.String, oracle.sysman.gcagent.metadata.TargetPropertyAttributes> getPropertyAttributes() { return new java.util.HashMap<>(); }
    default java.util.List<oracle.sysman.gcagent.jaxb.targetmd.JaxbRemoteMonitoringSpecification> getRemoteMonitoringSpecifications() { return new java.util.ArrayList<>(); }
    default java.lang.String getRequiredAgentVersion() { return null; }
    default oracle.sysman.gcagent.metadata.TargetAssociation getTargetAssociation(java.lang.String type) { return new oracle.sysman.gcagent.metadata.TargetAssociation(); }
    default oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems getTypeDataItems() { return new oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems(); }
    default java.lang.String getVersion() { return null; }
    default boolean isCluster() { return false; }
    default boolean isHostRequired() { return false; }
    default void lint(oracle.sysman.gcagent.metadata.lint.LintWriter writer, oracle.sysman.gcagent.metadata.lint.LintContext context) {}
}
