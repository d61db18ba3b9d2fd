/*
 * Gives a process-wide SiSuperclusterSF that runs each query inside a database context. Every
 * public method wraps its call in an anonymous work object and hands it to the shared
 * InDatabaseContextRunner through executeWithoutTransaction. The work object's createBean turns
 * the runner's EntityManager into a bean built by SiSuperclusterSFFactory. Its execute forwards
 * the same arguments to that bean and returns the result unchanged.
 */
package oracle.sysman.si.supercluster.model.service;

import java.util.Map;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.model.persistence.EmCoreEntityManagerFactory;
import oracle.sysman.emInternalSDK.core.model.persistence.EmEntityManagerFactory;
import oracle.sysman.emInternalSDK.core.model.persistence.InDatabaseContextRunner;
import oracle.sysman.si.extension.model.supercluster.XSupercluster;
import oracle.sysman.si.supercluster.model.pojo.SscMemoryComputePower;
import oracle.sysman.si.supercluster.model.service.impl.SiSuperclusterSFFactory;

public class SiSuperclusterSFImpl implements SiSuperclusterSF
{
  /**
   * Created when the class loads; getInstance always returns this one object, so its runner is
   * shared by all callers.
   */
  private static final SiSuperclusterSF INSTANCE = new SiSuperclusterSFImpl();

  private final InDatabaseContextRunner dbRun =
      new InDatabaseContextRunner(EmCoreEntityManagerFactory.getInstance());

  public static SiSuperclusterSF getInstance()
  {
    return INSTANCE;
  }

  protected EmEntityManagerFactory getEmEntityManagerFactory()
  {
    return EmCoreEntityManagerFactory.getInstance();
  }

  /**
   * All four work objects call back into this method through SiSuperclusterSFImpl.this, so a
   * subclass that overrides it changes the bean behind every query.
   */
  protected SiSuperclusterSF createBean(EntityManager em)
  {
    return new SiSuperclusterSFFactory(em).createSiSuperclusterSF();
  }

  @Override
  public XSupercluster findSuperclusterByTargetName(final String targetName)
  {
    // targetName is captured by the anonymous class and passed through as is; no null check is
    // made here.
    return dbRun.executeWithoutTransaction(
        new InDatabaseContextRunner.WorkToExecute<SiSuperclusterSF, XSupercluster>()
        {
          @Override
          public XSupercluster execute(final SiSuperclusterSF bean)
          {
            return bean.findSuperclusterByTargetName(targetName);
          }

          @Override
          public SiSuperclusterSF createBean(final EntityManager em)
          {
            return SiSuperclusterSFImpl.this.createBean(em);
          }
        });
  }

  @Override
  public Long getNumberOfSuperclusterInstances()
  {
    // Takes no argument, so the work object carries no state beyond the outer instance.
    return dbRun.executeWithoutTransaction(
        new InDatabaseContextRunner.WorkToExecute<SiSuperclusterSF, Long>()
        {
          @Override
          public Long execute(final SiSuperclusterSF bean)
          {
            return bean.getNumberOfSuperclusterInstances();
          }

          @Override
          public SiSuperclusterSF createBean(final EntityManager em)
          {
            return SiSuperclusterSFImpl.this.createBean(em);
          }
        });
  }

  @Override
  public Map<String, Long> findCountOfMembers(final String targetName)
  {
    // The map comes straight from the bean; whatever the bean returns for an unknown target name
    // is returned here as well.
    return dbRun.executeWithoutTransaction(
        new InDatabaseContextRunner.WorkToExecute<SiSuperclusterSF, Map<String, Long>>()
        {
          @Override
          public Map<String, Long> execute(final SiSuperclusterSF bean)
          {
            return bean.findCountOfMembers(targetName);
          }

          @Override
          public SiSuperclusterSF createBean(final EntityManager em)
          {
            return SiSuperclusterSFImpl.this.createBean(em);
          }
        });
  }

  @Override
  public SscMemoryComputePower findSscMemoryComputePower(final String targetName)
  {
    // A result built with the empty constructor carries null counts, which callers must check
    // before unboxing.
    return dbRun.executeWithoutTransaction(
        new InDatabaseContextRunner.WorkToExecute<SiSuperclusterSF, SscMemoryComputePower>()
        {
          @Override
          public SscMemoryComputePower execute(final SiSuperclusterSF bean)
          {
            return bean.findSscMemoryComputePower(targetName);
          }

          @Override
          public SiSuperclusterSF createBean(final EntityManager em)
          {
            return SiSuperclusterSFImpl.this.createBean(em);
          }
        });
  }
}
