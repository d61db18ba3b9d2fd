package oracle.sysman.mos.patchauto.database.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanIssue;

import org.junit.Test;

public class PatchConflictAnalysisModelTest {

    // A conflict check answer with one conflict-free patch, one conflict set and one message
    // is read into one conflict-free patch (its bug number and name), one conflict-set issue (its type and conflicting patch) and one message
    @Test
    public void conflictSetReadAsIssue() throws Exception {
        String answer = "<conflict_check platform_id=\"226\">"
            + "<conflict_free_list><patch release_id=\"6000\" language_id=\"0\"><patch_name>p1</patch_name>"
            + "<bug><number>111</number></bug></patch></conflict_free_list>"
            + "<conflict_sets><set><merge_patches><patch release_id=\"6000\"><patch_name>p2</patch_name>"
            + "<bug><number>222</number></bug></patch></merge_patches>"
            + "<merge_bugs><bug>222</bug><bug>333</bug></merge_bugs></set></conflict_sets>"
            + "<messages><message id=\"75\" type=\"info\"><text>not public</text><patch release_id=\"6000\">"
            + "<patch_name>p3</patch_name><bug><number>333</number></bug></patch></message></messages></conflict_check>";
        ArrayList<PatchPlan> conflictFree = new ArrayList<PatchPlan>();
        ArrayList<PlanIssue> issues = new ArrayList<PlanIssue>();
        ArrayList messages = new ArrayList();
        boolean errorSeen = new PatchConflictAnalysisModel().parseConflictCheckResults(answer, conflictFree, issues,
            messages);
        assertFalse(errorSeen);
        assertEquals(1, conflictFree.size());
        assertEquals("111", conflictFree.get(0).getPatchId());
        assertEquals("p1", conflictFree.get(0).getPatchName());
        assertEquals(1, messages.size());
        assertEquals(1, issues.size());
        assertEquals("226", issues.get(0).getPlatformId());
        assertEquals(PlanIssue.CONFLICT_SET_ISSUE, issues.get(0).getIssueType());
        assertEquals(1, issues.get(0).getIssuePatches().size());
        assertEquals("p2", issues.get(0).getIssuePatches().get(0).getPatchName());
    }
}
