package oracle.sysman.pp.sidb.ui.beans;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.paf.ComponentStep;
import oracle.sysman.emSDK.core.paf.DirectiveStep;
import oracle.sysman.emSDK.core.paf.JobStep;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.Step;
import oracle.sysman.emSDK.core.paf.StepType;
import oracle.sysman.emSDK.core.paf.VariableDef;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pp.sidb.ui.SidbLibStepConstants;
import oracle.sysman.pp.sidb.ui.rb.SidbProvisioningRB;
import oracle.sysman.pp.sidb.util.SidbUtil;

/**
 * Builds the library-step summary shown on the properties page, in the locale of the request that
 * created the bean.
 */
public class SidbPropertyBean
{
    private ResourceBundle                  rb          = null;

    private List                            m_libStepPropList;
    private boolean                         m_bShowPropsSumm;
    private DictionaryData                  m_LibStepsPropsHGrid;

    public SidbPropertyBean(HttpServletRequest request)
    {
        /* properties page resource bundle */
        final String baseName = SidbProvisioningRB.class.getName();
        // The bundle of this request's locale, which the summary helpers below read.
        rb = NLSUtil.getBundle(baseName, request);
    }

    /**
     * Getter method for the Library steps properties list
     * @return List - the list of library step nodes
     */
    public List getLibStepPropsList()
    { return m_libStepPropList; }

    /**
     * Setter method for the Library steps properties list
     * @param List list - Object
     */
    public void setLibStepPropsList(List list)
    { m_libStepPropList = list; }

    /**
     * Setter method for Library steps to be shown or hidden
     * @param boolean -  set to true/false
     */
    public void setShowPropsSumm(boolean b)
    { m_bShowPropsSumm = b; }

    /**
     * Returns true if Library steps are having unbound variables
     */
    public boolean getShowPropsSumm()
    { return m_bShowPropsSumm; }

    /*
     * A Hierarchical Dictionary data to populate library steps node for the summary on properties  page
     */
    public void setLibStepsPropsHGrid(DictionaryData hGridData)
    { m_LibStepsPropsHGrid = hGridData;}

    /*
     * A Hierarchical Dictionary data to populate library steps node for the summary on properties  page
     */
    public DictionaryData getLibStepsPropsHGrid()
    {return m_LibStepsPropsHGrid;}

    /**
     * @returns boolean, the flag value for Library Steps Summary is shown or hidden
     * @param PageInfo pageInfo
     * Method creates an ArrayList for the Library steps and handles null case
     * based on whether Library steps has got any unbound variables it returns a boolean
     * and is setting ArrayList to bean.
     */
    public boolean showLibStepsPage(PageInfo pageInfo)
    {
        // Stays false when neither the cached list nor a freshly built one holds any nodes.
        boolean retVal = false;
        List list = getLibStepPropsList();

        // A list that is already cached is reused as is. An empty cached list is not rebuilt, and
        // it still leaves the summary hidden.
        if(list == null)
            list = getLibPropsList(pageInfo);

        // Only a non-empty list gets cached, so an empty result is rebuilt on the next call.
        if (list != null && list.size() > 0)
        {
          setLibStepPropsList(list);
          retVal = true;
        }

        setShowPropsSumm(retVal);
        return retVal;
    }

    /**
     * True only for an in-context, software-only run where the step's condition mentions
     * CONFIGURE_DB. A null bean, a null step or a null condition never skips.
     */
    private static boolean isSkipStep(SidbBasePageBean bean, Step step)
    {
        boolean skipStep = false;

        if ((bean != null) && (step != null))
        {
            if (bean.isInContext())
            {
                /* IN CASE OF DB_SW_ONLY, CHECK IF THE LIBRARY STEP TO BE USED IS 'CONFIGURE DATABASE',
                 * IF YES, THEN SKIP THIS IN CONTEXT.
                 */
                if (ProvCommonInCtxtUtil.isSoftwareOnlyProv(bean.getIntvwCtxtMap()))
                {
                    String condition = null;
                    condition = step.getCondition();
                    if ((condition != null) && (condition.indexOf("CONFIGURE_DB") >= 0))
                    {
                        skipStep = true;
                    }

                    // Returns early once the software-only check has been made. The result matches
                    // the final return.
                    return skipStep;
                }
            }
        }
        return skipStep;
    }

    /*
     * Build the list of Library Steps and unbound variables. This list gets populated in hierarchical grid
     * on the summary for the properties page.
     */
    protected List getLibPropsList(PageInfo pageInfo)
    {
        // Component steps collect in clist, while directive and job steps share dlist. Component
        // steps therefore always come first in the result, whatever order the procedure gives.
        List clist = new ArrayList();
        List dlist = new ArrayList();

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        // The bean is expected to be in the session. A missing attribute makes the next line throw
        // a NullPointerException.
        SidbBasePageBean bean = (SidbBasePageBean)session.getAttribute("sidb_base_page_bean");

        Procedure proc = bean.getProcedure();

        Iterator stepItr = proc.allEnabledSteps();
        while (stepItr.hasNext())
        {
            // Keeps a step header from being added more than once, and keeps steps with no unbound
            // variables out of the list entirely.
            boolean stepNodeAdded = false;
            Step stp = (Step)stepItr.next();

            StepType stpType = stp.getType();

            /* REMOVE THE LIB STEP FROM LIST OF LIB STEPS TO BE SHOWN, IF NEEDED */
            if (isSkipStep(bean, stp))
            {
                continue;
            }

            // Any other step type is left out of the summary.
            if (stpType.equals(StepType.GENERIC_COMPONENT_STEP) && (stp.isEnabled()))
            {
                // Library step with unbound variable
                Iterator unboundVarItr = ((ComponentStep)stp).getUnboundVariableDefs();

                while (unboundVarItr.hasNext())
                {
                    // Build the Library step Node
                    if (!stepNodeAdded) {
                        // Level-1 header node, added lazily just before the step's first variable.
                        DictionaryData aStepNode = createListNode(stp.getName(),
                                                                1, "expanded", true);

                        clist.add(aStepNode);
                        stepNodeAdded = true;
                    }

                    VariableDef varDef = (VariableDef) unboundVarItr.next();
                    // Level-2 leaf node that carries its VariableDef for later rendering.
                    DictionaryData aPropNode = createListNode(varDef.getName(), 2,
                                                                "no", false, varDef);
                    clist.add(aPropNode);
                }
            }
            else if (stpType.equals(StepType.DIRECTIVE_STEP) && (stp.isEnabled()))
            {
                   // Library step with unbound variable
                   Iterator unboundVarItr = ((DirectiveStep)stp).getUnboundVariableDefs();

                   while (unboundVarItr.hasNext())
                   {
                       // Build the Library step Node
                       if (!stepNodeAdded) {
                           DictionaryData aStepNode = createListNode(stp.getName(),
                                                                   1, "expanded", true);

                           dlist.add(aStepNode);
                           stepNodeAdded = true;
                       }

                       VariableDef varDef = (VariableDef) unboundVarItr.next();

                       DictionaryData aPropNode = createListNode(varDef.getName(), 2,
                                                                   "no", false, varDef);
                       dlist.add(aPropNode);
                   }
            }
            else if (stpType.equals(StepType.JOB_STEP) && (stp.isEnabled()))
            {
                // Library step with unbound variable
                Iterator unboundVarItr = ((JobStep)stp).getUnboundVariableDefs();

                while (unboundVarItr.hasNext())
                {
                    // Build the Library step Node
                    if (!stepNodeAdded) {
                        DictionaryData aStepNode = createListNode(stp.getName(),
                                                                1, "expanded", true);

                        dlist.add(aStepNode);
                        stepNodeAdded = true;
                    }

                    VariableDef varDef = (VariableDef) unboundVarItr.next();

                    DictionaryData aPropNode = createListNode(varDef.getName(), 2,
                                                                "no", false, varDef);
                    dlist.add(aPropNode);
                }
            }
        }

        // Final order is root, then component-step nodes, then directive and job step nodes.
        List list = new ArrayList();

        // The level-0 root is added only when there is at least one step, so an empty procedure
        // yields an empty list rather than a root with no children.
        if (clist.size() > 0 || dlist.size() > 0) {
            // Build the Root Level Node
            String rootNodeTxt = SidbUtil.SidbTranslate(request, "ALL_LIB_STEPS");

            DictionaryData rootNode = createListNode(rootNodeTxt, 0, "expanded",
                    true);

            list.add(rootNode);
        }

        list.addAll(clist);
        list.addAll(dlist);

        return list;
    }

    /*
     * Creates a node for the HierarchicalGrid used in summary on properties page
     */
    private DictionaryData createListNode(String nodeTxt, int nodeType,
            String expandable, boolean expanded, VariableDef varDef) {
        return createListNode(nodeTxt, nodeType, expandable, expanded, null, null, null, varDef);
    }

    private DictionaryData createListNode(String nodeTxt, int nodeType,
            String expandable, boolean expanded) {
        return createListNode(nodeTxt, nodeType, expandable, expanded, null, null);
    }

    private DictionaryData createListNode(String nodeTxt, int nodeType,
            String expandable, boolean expanded, String type, String desc) {
        return createListNode(nodeTxt, nodeType, expandable, expanded, type, desc, null, null);
    }

    /*
     * Creates a node for the HierarchicalGrid used in summary on properties page
     */
    private DictionaryData createListNode(String nodeTxt, int nodeType,
            String expandable, boolean expanded, String type, String desc, String propVal, VariableDef varDef)
    {
        String strval = null;

        // Keeps only the text after the last dot. For example, "a.b.MY_STEP" becomes "MY_STEP",
        // and text with no dot is kept whole. A null nodeTxt throws here.
        nodeTxt = nodeTxt.substring(nodeTxt.lastIndexOf(".") + 1);
        DictionaryData aNode = new DictionaryData();

        String stepName = "";

        // nodeType 1 is a step header and is looked up as a library-step resource. Levels 0 and 2
        // go through the variable display-name fallback.
        if(nodeType == 1)
        {
            stepName = PAUtil.getResourceString(rb.getLocale(),
                                         "sidbprov@" + "DB",
                                         nodeTxt,
                                         true,
                                         null);
            stepName = MessageFormat.format(rb.getString("LIB_STEP_NAME_PREFIX"), stepName);
        }
        else
        {
            stepName = getUnboundVarDisplayName(varDef, nodeTxt);
        }

        aNode.put("text", stepName);

        // libKey holds the shortened text, not the translated label, and the same key drives every
        // lookup below.
        aNode.put("libKey", nodeTxt);
        aNode.put("nodeType", new Integer(nodeType));
        aNode.put("expandable", expandable);
        aNode.put("expanded", new Boolean(expanded));
        aNode.put("required", getUnboundVarRequiredBinding(nodeTxt));

        // #i18n_tip : Default Value
        aNode.put("UNBOUND_TIP_DESC", "");

        // Nodes marked "expanded" are headers whose own row is not rendered as a property. Leaves,
        // marked "no", are rendered.
        if(expandable != null && expandable.equals("expanded"))
        {
            aNode.put("node_rendered", "false");
        }
        else
        {
            aNode.put("node_rendered", "true");
        }

        //#i18n_tip : Translated description
        strval = getUnboundVariableDesc(nodeTxt, varDef);

        if (strval != null && strval.length() > 0)
        {
            aNode.put("UNBOUND_TIP_DESC", strval);
        }

        //use factory default if not pass in
        propVal = (propVal == null) ? SidbLibStepConstants.getDefaultValue(nodeTxt): propVal;
        // Headers show no review text. Leaves show their value, the "no value" message, or a mask.
        if(expandable != null && expandable.equals("expanded"))
            aNode.put("reviewPageText", "");
        else
            aNode.put("reviewPageText", getReviewPageText(propVal, varDef));

        if (type != null)
            aNode.put("type", type);
        if (desc != null)
            aNode.put("description", desc);
        if (propVal != null)
            aNode.put("propNodeValue", propVal);
        // varDef is stored only on level-2 leaves, even when one is passed for another level.
        if (varDef != null && 2 == nodeType)
            aNode.put("varDef", varDef);

        return aNode;
    }

    //get unboundVariable default value description for fault tolerance, the priority is:
    //1 bundled description, 2 bundled '<nodeTxt>_DESC', 3 variableDef description
    public String getUnboundVariableDesc(String nodeTxt, VariableDef varDef)
    {
        String strval = null;
        String vardefDesc = varDef == null ? null : varDef.getDescription();

        try
        {
            // The description is first tried as a bundle key. A missing key falls through to the
            // next source, and a null rb throws a NullPointerException here rather than falling
            // through.
            strval = vardefDesc == null ? null : rb.getString(varDef.getDescription());
        }
        catch (MissingResourceException e) {
            //do nothing, just continue next case
        }

        if (strval == null && rb != null && nodeTxt != null && nodeTxt.trim().length() > 0)
        {
            try
            {
                //look for default description for specific library step
                strval = rb.getString(nodeTxt + "_DESC");
            }
            catch (MissingResourceException e) {
                //do nothing, just continue next case
            }
        }

        // Last resort is the raw description text. An empty description yields null.
        if (strval == null && vardefDesc != null && vardefDesc.length() > 0)
        {
            strval = vardefDesc;
        }

        return strval;
    }

    //get unboundVariable default value displayName for fault tolerance, the priority is:
    //1 variableDef display, 2 translated displayName, 3 varName
    public String getUnboundVarDisplayName(VariableDef varDef, String varName)
    {
        String strval = null;

        if(varDef != null)
        {
            strval = varDef.getDisplayName();
        }

        // A null or empty display name falls back to the translated name, then to the raw name.
        if(ProvCommonUtil.isNullOrEmpty(strval))
        {
            try {
                strval = SidbUtil.translate(rb.getLocale(),
                        SidbProvisioningRB.class.getName(),
                                        varName, null);
            } catch (MissingResourceException e) {}

            if(ProvCommonUtil.isNullOrEmpty(strval))
            {
                strval = varName;
            }
        }

        return strval;
    }

    /**
     * Returns "uiOnly" only when the condition attribute is explicitly true. A null attribute
     * counts as false, and false returns an empty string.
     */
    public static String getUnboundVarRequiredBinding(String nodeTxt)
    {
        Boolean val = null;
        boolean retval = false;

        val = SidbLibStepConstants.getConditionAttribute(nodeTxt);

        retval = (val == null) ? false : val.booleanValue();

        if (retval)
            return "uiOnly";
        else
            return "";
    }

    //for review page display the unboundVariable defaultValue, otherwise display 'No value specified'
    public String getReviewPageText(String propval, VariableDef varDef)
    {
        // True for null, empty, or whitespace-only values.
        boolean bolval = (propval == null || propval.trim().length() <= 0) ? true : false;
        String retval = propval;

        if (bolval)
        {
            retval = rb.getString("NO_VALUE_SPECIFIED");
        }

        //display star when property value is marked as secret or password string in name
        if (varDef != null && (varDef.isSecret() ||
                varDef.getName().toUpperCase().indexOf("PASSWORD") >= 0))
        {
            // Masking is checked after the empty-value case, so a secret or password-named
            // variable with no value still shows asterisks instead of the "no value" message.
            retval = "******";
        }

        return retval;
    }
}
