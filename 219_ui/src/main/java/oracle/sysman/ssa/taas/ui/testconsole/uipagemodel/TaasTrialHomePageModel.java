/*
 * Holds the rows of a trial table for the test chosen with setCurrentTestTableRow, one row per
 * trial of that test. When the test's driver type is OFT, each row is an OftTrialTableRow whose
 * script counts, result text and icon are copied from OFTResultManager; otherwise it is a plain
 * TrialTableRow. The no-argument refresh clears the shared list and appends trials listed by
 * schedule, while the criterion refresh swaps in a freshly built list from a search. Nothing loads
 * until a current test is set, and getListTrials returns null while none is.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTResultManager;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTTrialResultSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TCMServiceHelper;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.util.TestConsoleSearchUtil;
import oracle.sysman.ssa.taas.ui.util.TrialResultUtil;

public class TaasTrialHomePageModel {

  private static final Logger _logger = Logger.getLogger(TaasTrialHomePageModel.class);
  /**
   * Raw list of TrialTableRow or OftTrialTableRow; it is cleared and refilled by one refresh and
   * replaced outright by the other.
   */
  private List listTrials;
  private TestTableRow currentTest = null;
  private BasicSearchCriterion basicSearch;

  public TaasTrialHomePageModel()
  {
    listTrials = new ArrayList();
    basicSearch = TestConsoleSearchUtil.buildSearchCriterionForTrial();
  }

  public boolean getHasWarning() {
    // True whenever the list is empty, which includes before any refresh and after a refresh that
    // found no trials.
    return listTrials.size() == 0;
  }

  public void refreshTrialTableModel()
  {
    // The no-argument loader appends to listTrials instead of returning a list, so without this
    // clear every refresh would duplicate the rows.
    listTrials.clear();
    getListAllTrials();
  }

  /**
   * Refresh the trials table with the search criteria
   * @param basicObj Object to hold basic search fields in trial search
   */
  public void refreshTrialTableModel(BasicSearchCriterion basicObj) throws TestConsoleException
  {
    // Replaces the list reference; with no current test the helper returns null, and that null
    // becomes the list.
    listTrials = getListAllTrials(basicObj);
  }

  /**
   * Set the search criteria object in this object
   * @param value Object to hold basic search fields in trial search
   */
  public void setSearchCriterionForTrial(BasicSearchCriterion value) {
    basicSearch = value;
  }

  public void setCurrentTestTableRow(TestTableRow testTableRow)
  {
    // Only records the selection; the trials are read on the next refresh.
    this.currentTest = testTableRow;
  }

  /**
   * Adds rows for all trials of the current test to the trial list
   *
   */
  private void getListAllTrials()
  {
    List trialRows = new ArrayList();
    TestConsoleSearchManager tcMgr = new TestConsoleSearchManager();

    if( currentTest != null)
    {
      List<Trial> trials = null;
      try
      {
        trials = tcMgr.listTrailbySchedule(-1, currentTest.getTestId());
      }
      catch(Exception e)
      {

      }
      Iterator trialIterator = trials.iterator();

      // The driver type of the current test decides the row class, and only OFT rows get a result
      // summary per trial.
      if(TCMServiceHelper.isOftTestDriverType(currentTest.getTestDriverTypeId()))
      {
        trialRows = new ArrayList();
        while(trialIterator.hasNext())
        {
          OftTrialTableRow trialRow = new OftTrialTableRow();
          Trial trialObj = (Trial)trialIterator.next();
          trialRow.load(trialObj);
          //Load OFT trial's result
          loadOftTrialRowResult(trialRow);
          // Rows go straight into the shared listTrials, which is why refreshTrialTableModel()
          // clears it first.
          listTrials.add(trialRow);
        }
      }

      else
      {
        trialRows = new ArrayList();
        while(trialIterator.hasNext())
        {
          TrialTableRow trialRow = new TrialTableRow();
          Trial trialObj = (Trial)trialIterator.next();
          trialRow.load(trialObj);
          listTrials.add(trialRow);
        }
      }
    }
  }

  /**
   * Load all trial rows with the search criteria
   * @param basicObj Object to hold the search fields for basic trial search
   */
  private List getListAllTrials(BasicSearchCriterion basicObj) throws TestConsoleException
  {
    long intKey = 0;
    List trialRows = null;
    TestConsoleSearchManager tcMgr = new TestConsoleSearchManager();

    if( currentTest != null)
    {
      // Search failures propagate as TestConsoleException to the caller of
      // refreshTrialTableModel(BasicSearchCriterion).
      List<Trial> trials = tcMgr.listTrials(basicObj,currentTest.getTestId());
      Iterator trialIterator = trials.iterator();
      if(TCMServiceHelper.isOftTestDriverType(currentTest.getTestDriverTypeId()))
      {
        trialRows = new ArrayList();

        while(trialIterator.hasNext())
        {
          OftTrialTableRow trialRow = new OftTrialTableRow();
          Trial trialObj = (Trial)trialIterator.next();
          trialRow.load(trialObj);
          //Load OFT trial's results
          loadOftTrialRowResult(trialRow);
          trialRows.add(trialRow);
        }
      }

      else
      {
        trialRows = new ArrayList();
        while(trialIterator.hasNext())
        {
          TrialTableRow trialRow = new TrialTableRow();
          Trial trialObj = (Trial)trialIterator.next();
          trialRow.load(trialObj);
          trialRows.add(trialRow);
        }
      }
    }

    // Null when no test is selected; otherwise a new list, empty if the search matched no trials.
    return trialRows;

  }

  /**
   * Looks up the summary by the row's trial id and copies the counts, the localized status and its
   * icon. A null summary leaves the row untouched, and any exception is logged as severe so one
   * failing trial does not stop the loop that calls this.
   */
  private void loadOftTrialRowResult(OftTrialTableRow trialRow)
  {
    try
    {
      OFTResultManager orm = OFTResultManager.getInstance();
      long trialId = trialRow.getTrialId();
      OFTTrialResultSummary summary = orm.getTrialResultSummary(trialId);
      if (summary != null)
      {
        trialRow.setTotalScripts(summary.getTotalScripts());
        trialRow.setPassedScripts(summary.getPassedScripts());
        trialRow.setFailedScripts(summary.getFailedScripts());
        trialRow.setWarningScripts(summary.getWarningScripts());
        trialRow.setNotRunnedScripts(summary.getNotRunScripts());
        trialRow.setResult(summary.getResultStatus().getLocalizedString());

        trialRow.setResultIcon(TrialResultUtil.getResultIcon(summary.getResultStatus()));
      }
    }
    catch(Exception e)
    {
      _logger.severe("loadOftTrialRowResult", e);

        }

  }

  public Test getTest()
  {
    // Returns the Test wrapped by the selected row, or null when no row is selected.
    if(currentTest != null)
      return currentTest.getWrappedObject();

    return null;
  }

  public void setListTrials(List<TrialTableRow> listTrials)
  {
    this.listTrials = listTrials;
  }

  public List<TrialTableRow> getListTrials()
  {
    // The list stays hidden while no test is selected, even if setListTrials filled it.
    if(currentTest == null)
      return null;
    else
      return listTrials;
  }
}
