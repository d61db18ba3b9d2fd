/*
 * Implements the supercluster service by delegation. Lookups by target name and the instance count
 * go to the target service, passing the supercluster target type, while member counts and
 * memory/compute totals go to a repository built over the same entity manager. The constructor
 * wires both from its arguments, so the caller decides which target service is used. The class
 * keeps no state beyond these collaborators.
 */
package oracle.sysman.si.supercluster.model.service.impl;

import java.util.Map;

import javax.persistence.EntityManager;

import oracle.sysman.si.extension.model.supercluster.XSupercluster;
import oracle.sysman.si.omsjpa.model.service.SiTargetSF;
import oracle.sysman.si.supercluster.model.pojo.SscMemoryComputePower;
import oracle.sysman.si.supercluster.model.service.SiSuperclusterSF;
import oracle.sysman.si.supercluster.model.service.repository.SiSuperclusterRepository;

public class SiSuperclusterSFImplInternal implements SiSuperclusterSF {
  private final EntityManager em;
  private final SiTargetSF targetSF;
  private final SiSuperclusterRepository repository;

  /**
   * The repository is created here rather than injected, so it always uses the same entity manager
   * passed in.
   */
  public SiSuperclusterSFImplInternal(EntityManager em, SiTargetSF targetSF) {
    this.em = em;
    this.targetSF = targetSF;
    this.repository = new SiSuperclusterRepository(em);
  }

  @Override
  public XSupercluster findSuperclusterByTargetName(String targetName) {
    // The type string restricts the lookup to supercluster targets, so a name that belongs to
    // another target type does not match here.
    return targetSF.getTargetFindByTypeAndName(XSupercluster.class, "oracle_si_supercluster", targetName);
  }

  @Override
  public Long getNumberOfSuperclusterInstances() {
    return targetSF.getTargetsCountFindByType("oracle_si_supercluster");
  }

  @Override
  public Map<String, Long> findCountOfMembers(String targetName) {
    return repository.findCountOfMembers(targetName);
  }

  @Override
  public SscMemoryComputePower findSscMemoryComputePower(String targetName) {
    return repository.findSscMemoryComputePower(targetName);
  }
}
