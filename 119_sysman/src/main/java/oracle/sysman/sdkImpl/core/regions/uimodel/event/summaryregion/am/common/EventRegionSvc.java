/*
 * Declares the count queries an application module offers for the event summary region. Each
 * returns a boxed Integer, or an Integer array for the combined summary. Most take a target name,
 * a target type and a categories string, and two also take a number of hours.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.am.common;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

public interface EventRegionSvc extends ApplicationModule
{
    /**
     * These four counts take no arguments, so they cannot be filtered by target or category at the
     * call.
     */
    Integer getWarningListCount();
    Integer getEscalatedListCount();
    Integer getCriticalListCount();
    Integer getFatalListCount();
    Integer getWithoutSRProblemsCount(String targetName, String targetType, String categories)
            throws JboException;
    Integer getUpdatedIn24HrsProblemsCount(String targetName, String targetType,
                                           String categories) throws JboException;
    Integer getUpdatedIn24HrsIncidentsCount(String targetName, String targetType,
                                            String categories) throws JboException;
    Integer getEscalatedProblemsCount(String targetName, String targetType, String categories)
            throws JboException;
    /**
     * Adds an hours window to the target, type and categories filter.
     */
    Integer getAllUpdatedIncidentsCount(String targetName, String targetType, String categories,
                                        Integer noOfHours)
            throws JboException;
    Integer getAlProblemsCount(String targetName, String targetType, String categories) throws JboException;
    Integer getEscalatedIncidentsCount(String targetName, String targetType, String categories,
                                       Integer noOfHours)
            throws JboException;

    /**
     * Returns several counts in one array for the same filter. The signature does not fix the
     * order of the entries.
     */
    Integer[] getIncPrbSummaryCounts(String targetName, String targetType, String categories,
                                                Integer noOfHours);
    /**
     * Takes only the selected target's name and type, with no categories or hours window.
     */
    Integer  getEvtWithoutIncCounts(String selectedTargetName, String selectedTargetType)
            throws JboException;

}
