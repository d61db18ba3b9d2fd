package oracle.sysman.gcagent.metadata;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.gcagent.jaxb.targetmd.JaxbRemoteMonitoringSpecification;
import oracle.sysman.gcagent.metadata.impl.AltSkipCondition;
import oracle.sysman.gcagent.metadata.impl.collection.ConditionalCollectionItem;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems;
import oracle.sysman.gcagent.metadata.lint.LintContext;
import oracle.sysman.gcagent.metadata.lint.LintWriter;

/**
 * The metadata of a target type, as a plug-in defines it.
 */
public interface TargetType
{
  void lint(LintWriter writer, LintContext context);

  boolean isCluster();

  Set<String> getCategoryProps();

  String getRequiredAgentVersion();

  String getPlugInId();

  String getVersion();

  boolean isHostRequired();

  String getName();

  TargetTypeDataItems getTypeDataItems();

  AltSkipCondition getAltSkipCondition();

  ConditionalCollectionItem getDefaultConditionalCollection();

  String getDisplayName();

  int getDynamicPropsLoadTimeout();

  /**
   * @param type The associated target type
   * @return TargetAssociation or null if not defined
   */
  TargetAssociation getTargetAssociation(String type);

  Map<String, TargetPropertyAttributes> getPropertyAttributes();

  Map<String, ActiveAssociation> getActiveAssociations();

  List<JaxbRemoteMonitoringSpecification> getRemoteMonitoringSpecifications();

  List<EventDescriptor> getEventDescriptors();
}
