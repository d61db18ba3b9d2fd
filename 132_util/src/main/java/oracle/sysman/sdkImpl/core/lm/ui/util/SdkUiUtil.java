/*
 * Gives UI code the lifecycle-management application module, date arithmetic by a named unit, and
 * reading or changing selections on list bindings of the current binding container. The list
 * helpers look their binding up by name, so a missing binding makes readers return an empty result
 * and writers do nothing. Lookup failures are rethrown as localized system exceptions carrying the
 * binding name.
 */
package oracle.sysman.sdkImpl.core.lm.ui.util;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import oracle.adf.model.BindingContext;
import oracle.binding.BindingContainer;
import oracle.jbo.uicli.binding.JUCtrlListBinding;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.ecm.ui.util.EcmSdkAdfUtils;
import oracle.sysman.sdkImpl.core.lm.model.applicationModule.common.SdkLmAM;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

public class SdkUiUtil extends SdkModelUtil
{


    /**
     * Shared by all calls and used only to log a failed application module lookup.
     */
    private static  Logger  s_log = Logger.getLogger(SdkUiUtil.class);
    
    public static SdkLmAM getSdkLmAM()
    {
        SdkLmAM lmAM = null;

        // Keeps any lookup failure so it becomes the cause below; it stays null when the lookup
        // simply returned null.
        Exception exc = null;
        try
        {
            lmAM = (SdkLmAM) EcmSdkAdfUtils
                    .getApplicationModuleForDataControl("SdkLmAMDataControl");
        }
        catch (Exception e)
        {
            exc = e;
        }

        // Covers both a thrown lookup and a null result, so callers never receive null.
        if (lmAM == null)
        {
            s_log.severe("Can't get Lifecycle Management SDK App Module", new Object[0]);
            String[] args = new String[1];
            args[0] = "SdkLmAMDataControl";
      
            throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_APP_MODULE", args, exc);
        }

        return lmAM;
    }
    
    

    public static Date addToDate(String timeUnit, int timeVal)
    {

        // Starts from the current moment in the client's locale, and a negative timeVal moves the
        // date back; for example "weeks" with 2 gives a date fourteen days from now.
        Calendar cal = Calendar.getInstance(NLSUtil.getClientLocale());
        if (SdkUiConst.S_DAYS.equals(timeUnit))
        {
            cal.add(Calendar.DAY_OF_MONTH, timeVal);
        }
        else if (SdkUiConst.S_WEEKS.equals(timeUnit))
        {
            cal.add(Calendar.WEEK_OF_YEAR, timeVal);

        }
        else if (SdkUiConst.S_MONTHS.equals(timeUnit))
        {
            // Calendar clamps the day when the target month is shorter, so adding one month to
            // January 31 gives the last day of February.
            cal.add(Calendar.MONTH, timeVal);

        }
        else
        {
            // Any other unit, including null, is rejected, and the argument name and its value
            // fill the message.
            String[] args = new String[2];
            args[0] = "timeUnit";
            args[1] = timeUnit;
            throw SdkModelNLSUtil.getSystemException("ERROR_BAD_ARG", args, null);
        }

        return cal.getTime();
    }
    
    
    public static Object[] getListSelections(String bindingName)
    {
        Object[] selVals;
        try {
        JUCtrlListBinding listBinding = null;

        BindingContext bctx = BindingContext.getCurrent();
        BindingContainer bindings = bctx.getCurrentBindingsEntry();
 
        listBinding = (JUCtrlListBinding) bindings.get(bindingName);

        if (listBinding != null)
        {
            selVals = listBinding.getSelectedValues();
        }
        else
        {
            // A missing binding gives an empty array rather than null, so callers can iterate
            // without a check.
            selVals = Collections.emptyList().toArray();
        }
        return selVals;

        }
        catch (Exception e)
        {
            // Any failure in the lookup, such as a binding of another type failing the cast, is
            // wrapped with the binding name.
            String[] args = new String[1];
            args[0] = bindingName;
         
            throw SdkUiNLSUtil.getSystemException("ERROR_LIST_BINDING",
                    args, e);
        }
    }
    
    
    
    public static void clearListSelection(String bindingName)

    {

        JUCtrlListBinding listBinding = getListBinding(bindingName);

        if (listBinding != null)
        {
            listBinding.clearSelectedIndices();
        }

    }



    public static void setListSelection(String bindingName, int[] selectedIndices)
    {
        JUCtrlListBinding listBinding = getListBinding(bindingName);

        if (listBinding != null)
        {
            listBinding.setSelectedIndices(selectedIndices);
        }
    }

    public static void setListSelection(String bindingName, int selectedIndex)
    {
        JUCtrlListBinding listBinding = getListBinding(bindingName);

        if (listBinding != null)
        {
            listBinding.setSelectedIndex(selectedIndex);
        }
    }

    private static JUCtrlListBinding getListBinding(String bindingName)
    {
        JUCtrlListBinding listBinding = null;
        try
        {

            BindingContext bctx = BindingContext.getCurrent();
            BindingContainer bindings = bctx.getCurrentBindingsEntry();

            // Without a current binding container the result is null, which the callers treat as
            // an absent binding.
            if (bindings != null)
            {
                listBinding = (JUCtrlListBinding) bindings.get(bindingName);
            }

            return listBinding;
        }
        catch (Exception e)
        {
            String[] args = new String[1];
            args[0] = bindingName;

            throw SdkUiNLSUtil.getSystemException("ERROR_LIST_BINDING",
                    args, e);
        }
    }
    
   
 
  
}
