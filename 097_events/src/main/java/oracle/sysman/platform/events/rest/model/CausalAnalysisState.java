/*
 * Pairs each causal analysis choice with an integer code and looks constants up by that code.
 */
package oracle.sysman.platform.events.rest.model;

public enum CausalAnalysisState
{
   DONOTINCLUDESYMPTOMS(0), ONLYCAUSES(1), ONLYSYMPTOMS(3), ALL(2);

   private int mInternalCode;

   private CausalAnalysisState(int code)
   {
      mInternalCode = code;
   }

   public int getInternalCode()
   {
      return mInternalCode;
   }

   /**
    * Matches the stored code, not the ordinal: 3 gives ONLYSYMPTOMS, and an unmatched code gives
    * null.
    */
   public static CausalAnalysisState getCausalAnalysisState(int code)
   {
      for (CausalAnalysisState rcaState : values())
      {
         if (code == rcaState.getInternalCode())
         {
            return rcaState;
         }
      }
      return null;
   }
}
