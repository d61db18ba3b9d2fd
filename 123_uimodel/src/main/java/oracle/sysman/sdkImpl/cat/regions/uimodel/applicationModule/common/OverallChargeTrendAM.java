/*
 * Declares application module operations for charge summaries. Two lookups return raw Lists, and
 * one returns the java.sql.Date pair for an audit period. The save, load and sync calls all
 * exchange SummarySettings, and the three data loaders return a SummaryResult.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common;

import java.sql.Date;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings;

public interface OverallChargeTrendAM extends ApplicationModule
{

    List getConsumerGroups();

    List getChargeTargetTypes();
    
    public Date[] getStartEndDates(String auditPeriod);
    
    public void saveChargeSummarySettings(SummarySettings settings);
    
    public SummarySettings loadChargeSummarySettings();
    
    public SummaryResult loadChargeByTargetTypeSummaryData(SummarySettings settings);
    
    public SummaryResult loadChargeByConsumerSummaryData(SummarySettings settings);
    
    public SummaryResult loadOverallChargeTrendData(SummarySettings settings);
    
    public SummarySettings syncSettings(SummarySettings settings); 
    
}
