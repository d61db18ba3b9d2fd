package oracle.sysman.ssa.taas.ui.trialhome.oft;

import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptResultSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.ui.util.DateUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.TrialResultUtil;

/**
 * View model for OFT Trial Result Summary Table Row
 *
 */
public class OftTrialResultSummaryTableRow {

    /**
     * A summary of a particular OFT script in the trial.
     */
    private OFTScriptResultSummary summary;

    /**
     * Load the summaries
     * 
     * @param summary
     */
    public void loadTrialSctiptsResultSummary(final OFTScriptResultSummary summary)
    {
        this.summary = summary;
    }

    /**
     * Get script name
     * 
     * @return
     */
    public String getScriptName()
    {
        return this.summary != null ? this.summary.getScriptName() : null;
    }

    /**
     * Get Result
     * 
     * @return
     */
    public String getResult()
    {
        // Falls back to a localized not-available text when there is no summary or no overall
        // result.
        return (this.summary != null && this.summary.getOverallResult() != null) ? this.summary
                .getOverallResult().getLocalizedString() : MessageUtil
                .getDefaultBundleString("TAAS_COMMON_TEXT_NA");
    }

    /**
     * Get Result Icon
     * 
     * @return
     */
    public String getResultIcon()
    {
        return (this.summary != null) ? TrialResultUtil.getResultIcon(this.summary
                .getOverallResult()) : "";
    }

    /**
     * Get Asset Id
     * 
     * @return
     */
    public long getAssetId()
    {
        // Zero stands for no asset when the summary is missing.
        return (this.summary != null) ? this.summary.getAssetId() : 0;
    }

    /**
     * Get execution Id
     * 
     * @return
     */
    public String getExecId()
    {
        return (this.summary != null) ? this.summary.getExecId() : null;
    }

    /**
     * Get Status
     * 
     * @return
     */
    public OFTAssetExecution.Status getStatus()
    {
        return this.summary != null ? this.summary.getStatus() : null;
    }

    /**
     * Get the localized string for status
     * 
     * @return
     */
    public String getStatusString()
    {
        return this.summary != null && this.summary.getStatus() != null ? this.summary.getStatus()
                .getLocalizedString() : null;
    }

    /**
     * Get detailed summary
     * 
     * @return
     */
    public OFTScriptResultSummary getSummary()
    {
        return summary;
    }

    /**
     * Get formatted start date
     * 
     * @return
     */
    public String getFormattedStartTime()
    {
        return (this.summary != null) ? DateUtil.getDefaultFormattedDate(this.summary
                .getStartTime()) : null;
    }

    /**
     * Get formatted end date
     * 
     * @return
     */
    public String getFormattedEndTime()
    {
        return (this.summary != null) ? DateUtil.getDefaultFormattedDate(this.summary.getEndTime())
                : null;
    }
}
