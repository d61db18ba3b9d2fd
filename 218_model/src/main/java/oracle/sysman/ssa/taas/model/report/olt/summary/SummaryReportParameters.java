package oracle.sysman.ssa.taas.model.report.olt.summary;

/**
 * Summary report parameters used to specify the information for generating
 * summary report.
 */
public final class SummaryReportParameters
{
   /** Session name*/
   private final String m_sSessionName;

   /** Whether report contains think time*/
   private final boolean m_bThinkTime;

   /* Constructor with all fields initialization*/
   public SummaryReportParameters(String sessionName, boolean thinkTime)
   {
     // The fields are final and set only here, so instances are immutable and safe to use as map
     // keys.
     m_sSessionName = sessionName;
     m_bThinkTime = thinkTime;
   }

   // ----------getters(start)-------------------
   public String getSessionName()
   {
     return m_sSessionName;
   }

   public boolean isThinkTime()
   {
     return m_bThinkTime;
   }
   // ----------getters(end)-------------------

   // implement equals
   @Override
   public boolean equals(Object object)
   {
     if (this == object)
     {
       return true;
     }

     if (!(object instanceof SummaryReportParameters))
     {
       return false;
     }

     SummaryReportParameters other = (SummaryReportParameters)object;
     // A null session name equals only another null name.
     if ((m_sSessionName == null ? other.m_sSessionName != null : !m_sSessionName.equals(other.m_sSessionName)))
     {
       return false;
     }

     if (m_bThinkTime != other.m_bThinkTime)
     {
       return false;
     }

     return true;
   }

   // implement hashCode
   @Override
   public int hashCode()
   {
     final int PRIME = 37;
     int result = 1;

     result = PRIME * result
            + ((m_sSessionName == null) ? 0 : m_sSessionName.hashCode());

     // A true think-time value adds 0 and false adds 1. The result is consistent with equals,
     // which is all hashing needs.
     result = PRIME * result + (m_bThinkTime ? 0 : 1);

     return result;
   }

}
