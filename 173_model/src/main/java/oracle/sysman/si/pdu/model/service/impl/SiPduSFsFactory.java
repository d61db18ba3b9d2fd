package oracle.sysman.si.pdu.model.service.impl;

import javax.persistence.EntityManager;

import oracle.sysman.si.omsjpa.model.service.SiTargetSF;
import oracle.sysman.si.pdu.model.service.SiPduSF;

/**
 * Factory to create a PDU service facade.
 * 
 * This facade encapsulate access to the repository metadata details.
 *
 */
public class SiPduSFsFactory 
{
  final private EntityManager em;

  /**
   * Constructor.
   * @param em entity manager to be used.
   */
  public SiPduSFsFactory(final EntityManager em)
  {
    // Not checked for null; a null entity manager only fails when a facade is created.
    this.em= em; 
  }

  
  /**
   * Creates a new PDU Service Facade.
   */
  public SiPduSF createSiPduSF()
  {
    // Each call builds a new facade and target facade over the shared entity manager.
    final SiPduSFImplInternal bean = new SiPduSFImplInternal(this.em, new SiTargetSF(this.em));
    return bean;
  }
}
