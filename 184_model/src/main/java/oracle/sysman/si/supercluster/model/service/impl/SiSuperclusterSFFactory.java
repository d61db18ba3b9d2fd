/*
 * Builds a supercluster service bound to one entity manager, sharing that manager with the target
 * service it creates alongside.
 */
package oracle.sysman.si.supercluster.model.service.impl;

import javax.persistence.EntityManager;

import oracle.sysman.si.omsjpa.model.service.SiTargetSF;
import oracle.sysman.si.supercluster.model.service.SiSuperclusterSF;

public class SiSuperclusterSFFactory {
  private final EntityManager em;

  public SiSuperclusterSFFactory(EntityManager em) {
    this.em = em;
  }

  public SiSuperclusterSF createSiSuperclusterSF() {
    return new SiSuperclusterSFImplInternal(em, new SiTargetSF(em));
  }
}
