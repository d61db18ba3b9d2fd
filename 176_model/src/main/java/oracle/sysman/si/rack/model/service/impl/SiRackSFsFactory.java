package oracle.sysman.si.rack.model.service.impl;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.assetspos.model.service.impl.AssetsPositionMgmtSFsFactory;
import oracle.sysman.si.omsjpa.model.service.SiPerformanceMetricsSF;
import oracle.sysman.si.rack.model.service.SiRackSF;

/**
 * The factory for {@link SiRackSF} object instance.
 */
public class SiRackSFsFactory  {
    /** Entity manager */
    private final EntityManager em; 
	
	private final AssetsPositionMgmtSFsFactory positionMgmtSFsFactory;

    /**
     * Constructor.
     * 
     * @param em The entity manager object cannot be null
     */
    public SiRackSFsFactory(EntityManager em) {
        super();
        this.em = em; 
        // One position factory serves all services this factory creates, bound to the same entity
        // manager.
        this.positionMgmtSFsFactory = new AssetsPositionMgmtSFsFactory(em);
    }

    /**
     * Get the instance of the service bean
     * 
     * @return The service bean instance
     */
    public SiRackSF createSiRackSF() {
        // Each call returns a new service with its own performance metrics service, all sharing
        // this entity manager; a null manager fails here.
        SiRackSFImplInternal bean = new SiRackSFImplInternal(em , 
        		positionMgmtSFsFactory.createTargetLocationSF(), new SiPerformanceMetricsSF( em ));
        
        return bean;
    }
}
