/*
 * Stores OLT profile data as XML for the BIP report. updateBIPReportData resolves the trial and
 * reads its SESSION_NAME property. Only when that property is present does it hand off to
 * updateOltBIPReportData. That method builds the profiles on the execution context's connection
 * and locale, writes them to XML with XMLUtil and saves the XML through SummaryReportDAO.
 */
package oracle.sysman.ssa.taas.model.report.common;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.report.olt.dao.SummaryReportDAO;
import oracle.sysman.ssa.taas.model.report.olt.summary.ProfileData;
import oracle.sysman.ssa.taas.model.report.olt.summary.ReportException;
import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReportGenerator;
import oracle.sysman.ssa.taas.model.report.olt.util.XMLUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class BIPReportDataManager {

  /**
   * Nothing happens when the trial is not found or has no session name. Exceptions from the
   * lookups reach the caller.
   */
  public void updateBIPReportData(long i_trialId) throws SQLException, ReportException, ParserConfigurationException, IOException, TransformerException, TestConsoleException {
    // get trial details and check type of test headed to BIP
    TestConsoleManager tcm = TestConsoleManager.getInstanceByTrialId(i_trialId);
    Trial trial = tcm.getTrial(i_trialId);
    if (trial != null) {
      String oltSessionName = (String) trial.getProperty("SESSION_NAME");
      // A trial without SESSION_NAME is not treated as an OLT trial and is skipped.
      if (oltSessionName != null) { // OLT case
        updateOltBIPReportData(i_trialId, oltSessionName);
      }
    }
  }

  /**
   * Can be called directly when the session name is already known.
   */
  public void updateOltBIPReportData(long i_trialId, String i_sessionname) throws SQLException, ReportException, ParserConfigurationException, IOException, TransformerException {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    // The connection comes from the execution context and is neither closed nor committed here.
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    SummaryReportGenerator summaryReportGenerator = SummaryReportGenerator.getDefaultInstance();
    // get OLT Data
    List<ProfileData> profiles = summaryReportGenerator.generateProfileData(conn, i_sessionname, locale);
    // create XML and put it into the database
    if (profiles != null && !profiles.isEmpty()) {
      // XML is written only for a non-empty profile list, so a null or empty result stores
      // nothing.
      StringWriter writer = new StringWriter();
      XMLUtil.writeProfilesXML(writer, profiles);
      // save oltxml
      SummaryReportDAO summaryDao = new SummaryReportDAO();
      // The whole XML document is saved as one string keyed by the trial id.
      summaryDao.createOLTProfilesForBIP(conn, i_trialId, writer.toString());
    }
  }

}
