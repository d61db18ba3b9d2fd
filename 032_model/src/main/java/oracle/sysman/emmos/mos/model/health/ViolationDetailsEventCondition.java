/*
 * Matches rule-violation events raised by the certification rule or the support-policy rule.
 * matchEvent checks the event class, the source and the class-specific attributes in turn, and
 * returns 1 only when the rule internal name equals one of the two rule names in HealthConst,
 * otherwise -1. The static helpers perform the name tests and treat null as no match. matchEvent
 * stores the event and rule name it last saw in instance fields.
 */
package oracle.sysman.emmos.mos.model.health;

import java.util.Map;

import oracle.sysman.emInternalSDK.core.common.events.AttributeValue;
import oracle.sysman.emInternalSDK.core.common.events.EventSource;
import oracle.sysman.emInternalSDK.core.common.events.ReadOnlyEvent;
import oracle.sysman.emInternalSDK.core.event.model.console.custmzn.Condition;

public class ViolationDetailsEventCondition extends Condition {
    private ReadOnlyEvent mEvent = null;
    private String mRuleInternalName = null;
    
    private static final int MATCH_SUCCESS = 1;
    private static final int MATCH_FAIL = -1;
    
    public ViolationDetailsEventCondition() {}

    /**
     * True when the name equals either rule name; a null name fails both checks and yields false.
     */
    public static Boolean isCertEOLEvent(String ruleInternalName)
    {
        if (isCertEvent(ruleInternalName))
        {
            return true;
        }
        if (isEOLEvent(ruleInternalName))
        {
            return true;
        }
        return false;
    }
    public static Boolean isEOLEvent(String ruleInternalName)
    {
        if ((ruleInternalName != null) &&
            (ruleInternalName.equals(HealthConst.END_OF_LIFE_RULE_NAME)))
        {
            return true;
        }
        return false;
    }
    
    public static Boolean isCertEvent(String ruleInternalName)
    {
        if ((ruleInternalName != null) &&
            (ruleInternalName.equals(HealthConst.CERTIFICATION_RULE_NAME)))
        {
            return true;
        }
        return false;
    }
    /**
     * Any failed guard, whether another event class, no source, no attribute map or no rule-name
     * entry, falls through to MATCH_FAIL.
     */
    public int matchEvent(ReadOnlyEvent p_event) {
        
        mEvent = p_event;
        
        String eventClass = mEvent.getEventClass();
        
        if (HealthConst.EVENT_CS_RULE_VIOLATION.equals(eventClass)) {
            EventSource src = mEvent.getSourceInfo();
            
            // The source is only tested for null and is not otherwise used.
            if (src != null) {
            
                Map<String, AttributeValue> metricAttrs =
                    mEvent.getClassSpecificAttribs();
                
                if (metricAttrs != null) {

                    Object ruleInternalName =
                        metricAttrs.get(HealthConst.INTERNAL_RULE_NAME);
                    
                    AttributeValue attrRuleInternalName;
                    
                    if (ruleInternalName != null) {
                        attrRuleInternalName =
                                (AttributeValue)ruleInternalName;
                        
                        // Stored before the test, so mRuleInternalName keeps the last rule name
                        // read even when the match then fails.
                        mRuleInternalName =
                                attrRuleInternalName.getStringValue();

                        if (isCertEOLEvent(mRuleInternalName)) {
                            return MATCH_SUCCESS;
                        }
                    }
                }
            }
        }
        
        return MATCH_FAIL;
    }
}
