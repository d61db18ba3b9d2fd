/*
 * Holds the session-wide totals for transactions, error transactions, pages, hits and kilobytes.
 * The generator stores the instance returned by SummaryReportDAO.getOLTCounterTotals, which it
 * calls with the report's number format, in SummaryReport.setTotal. Every value is kept as a
 * String, and the class does no parsing or arithmetic; any field left unset stays null.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.io.Serializable;

public class Totals implements Serializable
{
  /**
   * All five figures are plain strings, so callers receive exactly the text the DAO stored, with
   * no conversion.
   */
  private String m_sTransactions;
  private String m_sErrorTransactions;
  private String m_sPages;
  private String m_sHits;
  private String m_sKilobytes;

  //----------------------------- setters(start) --------------------------
  public void setTransactions(String transactions)
  {
    m_sTransactions = transactions;
  }

   public void setErrorTransactions(String errorTransactions)
   {
     m_sErrorTransactions = errorTransactions;
   }

   public void setPages(String pages)
   {
     m_sPages = pages;
   }

   public void setHits(String hits)
   {
     m_sHits = hits;
   }

   public void setKilobytes(String killobytes)
   {
     m_sKilobytes = killobytes;
   }

   //----------------------------- setters(end) --------------------------

   //----------------------------- getters(start) --------------------------
   public String getTransactions()
   {
     return m_sTransactions;
   }

   public String getErrorTransactions()
   {
     return m_sErrorTransactions;
   }

   public String getPages()
   {
     return m_sPages;
   }

   public String getHits()
   {
     return m_sHits;
   }

   public String getKilobytes()
   {
     return m_sKilobytes;
   }
   //----------------------------- getters(end) --------------------------
}
