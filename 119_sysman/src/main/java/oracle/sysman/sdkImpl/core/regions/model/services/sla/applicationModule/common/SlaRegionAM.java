package oracle.sysman.sdkImpl.core.regions.model.services.sla.applicationModule.common;

import java.util.Date;

import oracle.jbo.ApplicationModule;

/**
 * Client interface for the SLA Region Application Module.
 */
public interface SlaRegionAM extends ApplicationModule
{
    /**
     * Prepares the view objects for the target, SLI job type and date range given.
     */
    void initVO(String targetGuid, String targetType, String sliJobType, Date startDate, Date endDate);
} // End SlaRegionAM interface.
