package oracle.sysman.emas.mwc.ssa.uimodel.logs;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.logmgmt.SupplementalAttribute;
import oracle.sysman.emSDK.logmgmt.TargetInstance;
import oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * A set of utility methods for the {@link LogMessagesModel} class and the associated view java beans.
 */
public class LogMessagesModelUtils
{
    private static Logger   s_log           = Logger.getLogger(LogMessagesModelUtils.class);
    
    /**
     * This method returns a map of error messages to the associated set of affected targets.
     * 
     */
    public static Map<String, Set<TargetInstance>> getErrorMessagesMap(List<LogMgmtInvalidTargetError> invalidTargetErrors)
    {
        // Map: message -> List(impacted targets)
        Map<String, Set<TargetInstance>> msgFailureMap = new HashMap<String, Set<TargetInstance>>();
        if(invalidTargetErrors == null)
        {
            return msgFailureMap;
        }
        
        for(LogMgmtInvalidTargetError invalidTgtError:invalidTargetErrors)
        {
            LocalizedMessage errorMessage = invalidTgtError.getErrorMessage();
            if(errorMessage == null)
            {
                continue;
            }
            String msg = errorMessage.getValue(NLSUtil.getClientLocale());
            if(msg == null || (invalidTgtError.getTargets() == null) || (invalidTgtError.getTargets().size() <= 0))
            {
                continue;
            }
            else
            {
                LogMgmtInvalidTargetError.ERROR_TYPE errType = invalidTgtError.getErrorType();
                if(errType == LogMgmtInvalidTargetError.ERROR_TYPE.ARCHIVE_LOGS)
                {
                    continue;
                }
            }
            
            Set<TargetInstance> invalidTgts = msgFailureMap.get(msg);
            if(invalidTgts == null)
            {
                invalidTgts = new HashSet<TargetInstance>();
                msgFailureMap.put(msg, invalidTgts);
            }
            
            if(invalidTgtError.getTargets() != null)
            {
                invalidTgts.addAll(invalidTgtError.getTargets());
            }
        }
        
        // remove only CohNode targets from the list if they are present in value List (set).
        Iterator<Map.Entry<String, Set<TargetInstance>>> mapIt = msgFailureMap.entrySet().iterator();
        while (mapIt.hasNext())
        {
            Map.Entry<String, Set<TargetInstance>> entry = mapIt.next();
            Iterator<TargetInstance> setIt = entry.getValue().iterator();
            while (setIt.hasNext())
            {
                TargetInstance tgt = setIt.next();
                if (tgt.getType().equals("oracle_coherence_node"))
                {
                    setIt.remove();
                }
            }

            // drop off the entry in the map from the iterator since size of TargetInstance set is 0.
            if (entry.getValue().size() <= 0)
            {
                mapIt.remove();
            }
        }
        return msgFailureMap;
    }
    
    
    /**
     * Translates a label of the form "constant@bundle"; the label itself is returned if it cannot be translated.
     * @param label
     * @param locale
     * @return translated label
     */
    public static String getTranslatedLabel(String label, Locale locale)
    {
      if(locale == null)
      {
        return label;
      }
      if (label == null || label.length() <= 0)
        {
            return label;
        }
        else
        {
            int atIndex = label.indexOf('@');
            if (atIndex <= -1 || atIndex + 1 >= label.length())
            {
                return label;
            }
            else
            {
                try
                {
                    String rbName = label.substring(atIndex + 1);
                    rbName = rbName.replace("LogMgmtViewResBundle", "LogMgmtViewMsg");
                    ResourceBundle rb = ResourceBundle.getBundle(rbName, locale);

                    String labelConstant = label.substring(0, atIndex);
                    String nlsLabel = rb.getString(labelConstant);

                    return (nlsLabel != null && nlsLabel.length() > 0) ? nlsLabel : label;
                }
                catch (Exception e)
                {
                    if (s_log.isFinestEnabled())
                    {
                        s_log.finest(e.toString(), e);
                    }
                }
            }
        }
        return label;
    }
    
    /**
     * Splits a comma separated value into its non-empty parts.
     * @param addedSearchFieldValue
     * @return parsed values, or null for a null or empty value
     */
    public static List<String> parseAddedSearchFieldValue(String addedSearchFieldValue)
    {
      String sepChar = ",";
      List<String> parsedValues = null;
      if( addedSearchFieldValue == null || "".equals(addedSearchFieldValue) )
      {
        return parsedValues;
      }
      parsedValues = new ArrayList<String>(); 
      String[] fieldArr = addedSearchFieldValue.split(sepChar);
      if( fieldArr.length > 0)
      {
        for(String field : fieldArr)
        {
          if( "".equals(field) )
          {
            continue;
          }
          parsedValues.add(field);
        }
      }
      return parsedValues;
    }

    /**
     * @param supplAttrsMap
     * @param supplAttrDefinitionsMap
     * @return list of supplemental attributes, labelled from their definitions where available
     */
    public static List<NameValuePair> convertSupplAttributesMapToList(Map<String, String> supplAttrsMap, Map<String, SupplementalAttribute> supplAttrDefinitionsMap)
    {
        List<NameValuePair> supplAttrList = null;
        if (supplAttrsMap == null)
        {
            return supplAttrList;
        }
        supplAttrList = new ArrayList<NameValuePair>();

        Iterator<String> itr = supplAttrsMap.keySet().iterator();
        while (itr.hasNext())
        {
            String saName = itr.next();
            // Hide TN_ID and TN_PATH, as they are for internal use
            if ("TN_ID".equals(saName) || "TN_PATH".equals(saName))
            {
                continue;
            }
            String saLabel = saName;
            SupplementalAttribute saDefinition = supplAttrDefinitionsMap.get(saName);
            if (saDefinition != null && saDefinition.getLabel() != null)
            {
                saLabel = saDefinition.getLabel();
            }
            NameValuePair sa = new NameValuePair(saLabel, supplAttrsMap.get(saName));
            supplAttrList.add(sa);
        }
        return supplAttrList;
    }
    
    /* Return Set of targets (displayname) separated with ','. Can be used to display error messages */
    /**
     * @param targets
     * @return display names of the targets
     */
    public static String getTargetsString(Collection<? extends TargetInstance> targets)
    {  
      StringBuffer result = new StringBuffer();
                
      if (targets != null && targets.size() > 0)
      {
          Iterator<? extends TargetInstance> targetsIterator = targets.iterator();
          
          result.append(targetsIterator.next().getDisplayName());
          
          while(targetsIterator.hasNext())
          {
            result.append(", " + targetsIterator.next().getDisplayName());
          }
      }
      
      return result.toString();
  }

    /**
     * @param bundle
     * @param id
     * @param args
     * @return formatted message, or an empty string
     */
    public static String getResourceBundleMsg(ResourceBundle bundle, String id, Object[] args) {
      String message = null;
      if(bundle != null && id != null)
      {
        if (args == null || args.length == 0 )
        { 
          message = bundle.getString(id);
        }
        else
        {
          for(int i = 0; i < args.length; i++)
          {
            if(args[i] == null)
            {
              args[i] = "";
            }
          }
          message = MessageFormat.format(bundle.getString(id), args);
        }
      }
      else
      {
        message = "";
      }
      if (message == null)
      {
        message = "";
      }
      return message;
    }
    
    /**
     * @param m_locale
     * @param id
     * @param args
     * @return formatted message
     */
    public static String getResourceBundleMsg(Locale m_locale, String id, Object[] args) {
      
      ResourceBundle m_bundle = ResourceBundle.getBundle(LogMessagesModelUtils.getBundleName(), m_locale);
      return getResourceBundleMsg(m_bundle, id, args);
    }
    
    /**
     * @param m_locale
     * @param id
     * @return message
     */
    public static String getResourceBundleMsg(Locale m_locale, String id) {
      
      ResourceBundle m_bundle = ResourceBundle.getBundle(LogMessagesModelUtils.getBundleName(), m_locale);
      return getResourceBundleMsg(m_bundle, id, null);
    }
    
    /**
     * @return name of the resource bundle
     */
    public static String getBundleName()
    {
      return "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg";
    }
    
    /**
     * @param id
     * @param args
     * @return localized message, or null for a null id
     */
    public static LocalizedMessage getLocalizedMessage(String id, Object[] args) {
      LocalizedMessage message = null;
      if(id != null)
      {
        if (args == null || args.length == 0 )
        { 
          message = new LocalizedMessage(getBundleName(), id);
        }
        else
        {
          message = new LocalizedMessage(getBundleName(), id, args);
        }
      }
      return message;
    }
    
    /**
     * @param id
     * @return localized message
     */
    public static LocalizedMessage getLocalizedMessage(String id) {
      
      return getLocalizedMessage(id, null);
    }
}
