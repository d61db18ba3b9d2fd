/*
 * Adapts the base extractor so collection runs without a license check and records how many valid
 * sources are being collected. That count is stored as the repository property "number_of_dbms"
 * and in m_numberOfDbms, and getDpSchedule uses it to size the deployment procedure schedule.
 * scheduleCollections always submits a "current" collection and then either submits a "backfill"
 * collection or delays an already scheduled backfill. After the base class syncs extraction files,
 * the total file size of that sync is posted for volume-based metering.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator;

public class OSSlessXaExtractor extends XaExtractor {

    /**
     * Set from the valid source count at the start of each scheduleCollections call; it stays 0
     * until that call runs.
     */
    protected int m_numberOfDbms=0;

    @Override
    protected boolean checkLicense(List<GefSourceInfo> srcInfoList) {
      //no checking for license
      return true;
    }

    @Override
    protected GefPreCheckHelper initGefPrecheckHelper() {
        // The helper is created on first use and cached in preCheckHelper, so later calls return
        // the same instance.
        if(preCheckHelper == null) {
            preCheckHelper = new OSSlessGefPreCheckHelper(getGEFHelper().getAnalyticsId());
        }
        return preCheckHelper;
    }

    @Override
    protected List<String> scheduleCollections(List<GefSourceInfo> validSources) throws Exception {
        // Assigned before any scheduling, so a schedule lookup made during this call sees the new
        // count.
        m_numberOfDbms = validSources.size();
        String cName = "number_of_dbms";
        // The count goes into the property as text through string concatenation; for example, 3
        // valid sources store "3".
        CustomizationHelper.addOrUpdateProp(getEmConnection(), " ", " ", cName, ""+m_numberOfDbms);
        List<String> submissionIdList = new ArrayList<>();

        // current
        String currentSubmimissionId = scheduleCollectionForMode(validSources, "current");
        submissionIdList.add(currentSubmimissionId);
        // backfill
        if(isBackfillNeeded()){
            String backfillSubmissionId = scheduleCollectionForMode(validSources, "backfill");
            submissionIdList.add(backfillSubmissionId);
        }else{
            // With no backfill needed, only the current submission id is returned, and a pending
            // backfill procedure is delayed instead.
            delayDPIfScheduled(validSources, "backfill");
        }
        return submissionIdList;
    }

    @Override
    protected void runCollections(List<GefSourceInfo> validSources) throws Exception {
        // The submission ids returned by scheduleCollections are not used here.
        scheduleCollections(validSources);
    }

    @Override
    protected Schedule getDpSchedule(String collectionMode) {
        return SchedulingUtils.getDpSchedule(collectionMode, m_numberOfDbms);
    }

    @Override
    SyncExtractionResult syncExtractionFilesToGef(XaCollectionGefConfig xaCollectionGefConfig) throws Exception {

        SyncExtractionResult syncExtractionResult = super.syncExtractionFilesToGef(xaCollectionGefConfig);
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        // Metering runs only after the base sync returns normally; if the sync throws, no usage is
        // posted.
        ExaWHVolBasedMeteringIntegrator.postDataUploadUsage(conn, getGEFHelper().getAnalyticsId(), syncExtractionResult.getTotalFileSize());

        return syncExtractionResult;
    }
}
