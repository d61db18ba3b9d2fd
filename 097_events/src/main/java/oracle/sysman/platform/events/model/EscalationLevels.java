package oracle.sysman.platform.events.model;

import java.util.Locale;

/**
 * Escalation Levels
 */
public enum EscalationLevels
{
   /**
    * NONE is level 0 and is the only constant with its own label ID; L1 to L5 share one label ID
    * and are told apart by the level number passed as a message parameter.
    */
   NONE(0, "ESCALATION_NONE_LABEL"),
   L1(1, "ESCALATION_LEVEL_LABEL"),
   L2(2, "ESCALATION_LEVEL_LABEL"),
   L3(3, "ESCALATION_LEVEL_LABEL"),
   L4(4, "ESCALATION_LEVEL_LABEL"),
   L5(5, "ESCALATION_LEVEL_LABEL");

   private int mInternalCode;
   private String mNLSID;

   private EscalationLevels(int code, String NLSID)
   {
      mInternalCode = code;
      mNLSID = NLSID;
   }
   
   /**
    * Get internal value
    * @return escalation level value
    */
   public int getInternalValue()
   {
      return mInternalCode;
   }

   /**
    * Returns the NLSID of escalation level label.
    *
    * @return the NLSID of escalation level label
    */
   public String getNLSID()
   {
      return mNLSID;
   }

   /**
    * Returns the localized escalation level label for this
    * escalation level, with the level value as message parameter.
    *
    * @param locale Locale
    * @return the localized escalation level label
    */
   public String getLocalizedLabel(Locale locale)
   {
      String[] msgParam = new String[1];
      // The level number is put in as the single message parameter, so the shared label can show
      // "1" through "5".
      msgParam[0] = "" + getInternalValue();
      // The level number as text is also the fallback, so a failed lookup shows, for example, "3"
      // for L3.
      return EventMessageHelper.getLocalizedLabel(locale,
                                                  mNLSID,
                                                  EventUtility.EVT_MODEL_RES_BUNDLE_CLASS,
                                                  msgParam, 
                                                  "" + getInternalValue());
   }

   /**
    * Returns the escalation level code given an
    * internal value for the status.
    *
    * @param val internal value of the status to return
    * @return an EscalationLevels object, or null if none matches
    */
   public static EscalationLevels getEscalationLevels(int val)
   {
      // This does a linear scan over six constants. Any value outside 0 to 5 returns null, so
      // callers must check for null.
      EscalationLevels[] vals = EscalationLevels.values();
      for (EscalationLevels eCode : vals)
      {
         if(val == eCode.getInternalValue())
            return eCode;
      }
      return null;
   }
}
