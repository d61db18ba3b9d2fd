/*
 * Backs the editor for a procedure step that runs a software library directive. On construction it
 * reads the stored directive expression and pulls the quoted internal path out of it. It then
 * looks up the entity's description, version and status, and turns each stored binding into a
 * ParaItem that either picks a procedure variable or holds a literal value. The user can swap the
 * directive through the entity selector: prepareEntitySelParam sets up the dialog and
 * returnFromEntitySelector consumes its result. The user can also switch each parameter's mode,
 * and onOK rebuilds the directive expression and bindings from this state and writes them into the
 * shared step model.
 */
package oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.core.patch.DeplContext;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Editor model for a procedure directive step.
 *
 * <p>The directive is referenced by the internal path of its software library entity.</p>
 */
public class ProcedureDirectiveStep extends ProcedureStep
{    
    /**
     * Bundle class taken from the step model; it is passed to getDescription when labelling
     * procedure variables so their descriptions are localized.
     */
    private String bundleClass;
    
    /**
     * Internal software library path of the chosen directive, or the NOT_SPECIFIED label when the
     * step has none; onOK writes the step only when this holds a real path.
     */
    private String directivePath;
    
    // used for prompt information
    private String version;
    private String description;
    private String status;

    //The step may not have a directive.
    private boolean hasDirective;

    /**
     * The stored step being edited; prepareUi reads from it and onOK writes the rebuilt directive,
     * bindings and credential reference back into it.
     */
    private ProcedureOptionValue.DirectiveStep step;

    /**
     * Configuration for the entity selector dialog, built by prepareEntitySelParam.
     */
    private EntitySelParam m_entitySelParam;
    
    /**
     * Credential reference being edited; onOK copies it into the step.
     */
    private String credReference;
    
    //directive template: ${ora:getEntityURN('directive')}
    private static final String DIRECTIVE_PREFIX = "${ora:getEntityURN('";
    /**
     * onOK wraps the internal path in these, so path a/b becomes ${ora:getEntityURN('a/b')};
     * prepareUi recovers the path by taking the text between the first and last single quote.
     */
    private static final String DIRECTIVE_POSTFIX = "')}"; 

    // parameters
    private List<ParaItem> paraItems;

    /**
     * Localized label for the choose-a-variable mode; it also ends every ParaItem howValue in that
     * mode, which is how onOK and the value-change handler tell the two modes apart with endsWith.
     */
    private String choose = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "CHOOSE_VARIABLE");

    /**
     * Localized label for the literal-value mode, used the same way as a howValue suffix.
     */
    private String set = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "SET_VALUE");

    /**
     * Procedure variables offered to choose-mode parameters; each item's value is the variable
     * name, which is the part a binding stores inside ${target.}.
     */
    private List<SelectItem> procVarItems;
    
    /**
     * Configuration property whose map element names are the directive's command-line parameters.
     */
    private static final String DIR_NAME_CMD_LINE_VARS_KEY = "NAME_CmdLineVars";

    /**
     * Localized placeholder shown as the path when the step has no directive.
     */
    private final String NOT_SPECIFIED = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "NOT_SPECIFIED");
    
    public ProcedureDirectiveStep(ProcedureCustomizationsStepModel stepDetails)
    {
        // The base constructor must run first so stepDetails is set before prepareUi reads it.
        super(stepDetails);

        prepareUi();
    }

    private void prepareUi()
    {
        bundleClass = stepDetails.getBundleClass();

        step = (ProcedureOptionValue.DirectiveStep) stepDetails.getStep();
        credReference = step.getCredReference();
        // A null or empty value means the step has no directive; otherwise the value is expected
        // in the DIRECTIVE_PREFIX/POSTFIX form.
        String directiveValue = step.getDirective();
        
        if(directiveValue != null && !directiveValue.isEmpty())
        {
            hasDirective = true;
            
            // Get directive file
            int first = directiveValue.indexOf("'");
            // Without any quote the path stays null and paraItems stays unset, so onOK writes
            // nothing.
            if(first != -1)
            {
                // Takes everything between the first and last quote, e.g.
                // ${ora:getEntityURN('a/b')} gives a/b.
                directivePath = directiveValue.substring(first + 1,
                                                         directiveValue.lastIndexOf("'"));
                
                EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
                try
                {
                    // A deployment context for the current connection and user is set before the
                    // software library lookups, as is done before every lookup in this class.
                    ProvisioningRequest.setContext(new DeplContext(emCtx.getConnection(),
                                                                   EMExecutionContext.getExecutionContext().getEMUser()));
                    
                    ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();

                    // The path is resolved to a URN and the component is loaded only to fill the
                    // prompt fields.
                    URN urn = compManager.getURNForInternalPath(directivePath);
                    Component comp = compManager.getComponent(urn);
                    description = comp.getDescription();
                    version = comp.getVersion();
                    status = comp.getStateType().toString();
                }
                catch (Exception e)
                {
                    // A failed lookup leaves version, description and status unset, but the
                    // parameter parsing below still runs.
                    LOGGER.severe("Exception occur when invoke the method prepareUi.", e);
                }
                
                //Init proc variable selections
                initProcVarSelect(bundleClass);
    
                // Must follow initProcVarSelect, because the loop checks each binding against
                // procVarItems.
                paraItems = new ArrayList<ParaItem>();
                
                // Matches values of the form ${target.NAME}; the greedy group takes everything up
                // to the last closing brace, so ${target.HOST} yields HOST.
                Pattern p = Pattern.compile("\\$\\{target\\.(.*)\\}");
    
                List<ProcedureOptionValue.Binding> bindings = step.getBindings();
                for(ProcedureOptionValue.Binding binding : bindings)
                {
                    String name = binding.getName();
                    String value = binding.getValue();
                    
                    Matcher matcher = p.matcher(value);
    
                    // A target reference counts as choose mode only when its name is a known
                    // procedure variable; otherwise the whole original value is kept as a literal
                    // in set mode.
                    if(matcher.find())
                    {
                        String match = matcher.group(1);

                        boolean found = false;
                        for(SelectItem item : procVarItems)
                        {
                            if(item.getValue().equals(match))
                            {
                                found = true;
                                break;
                            }
                        }

                        if(found)
                        {
                            // Only the variable name is stored; onOK wraps it back into
                            // ${target.NAME}.
                            paraItems.add(new ParaItem(name,
                                                       name + ":"+choose,
                                                       true,
                                                       match));
                        }
                        else
                        {
                            //This is default/customize case
                            paraItems.add(new ParaItem(name,
                                                       name + ":"+set,
                                                       false,
                                                       value));
                        }
                    }
                    else
                    {
                        //This is default/customize case
                        paraItems.add(new ParaItem(name,
                                                   name + ":"+set,
                                                   false,
                                                   value));
                    }
                }
            }
        }
        else
        {
            hasDirective = false;
            directivePath = NOT_SPECIFIED;
        }
    }

    private void initProcVarSelect(String bundleClass)
    {
        // The list is built once per instance; later calls, such as the one from
        // returnFromEntitySelector, reuse it.
        if(procVarItems == null)
        {
            procVarItems = new ArrayList<SelectItem>();

            ProcedureOptionValue.Placeholder parent = stepDetails.getParent();
            List<ProcedureOptionValue.Variable> procVariables = parent.getProcedureVariables();
            // Each label is the localized prefix, a space and the variable name, and the
            // variable's description becomes the item's description.
            String prefix = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "PROC_VARIABLE_PREFIX");
            for(ProcedureOptionValue.Variable var : procVariables)
            {
                String name = var.getName();
                String desc = var.getDescription(bundleClass);
                procVarItems.add(new SelectItem(name,
                                                prefix + " " +name,
                                                desc));
            }
        }
    }

    @Override
    public void onOK(ActionEvent ae)
    {
      // Nothing is written when there is no real directive, so the stored directive and bindings
      // of such a step stay as they were.
      if(directivePath != null && !directivePath.isEmpty() && !directivePath.equals(NOT_SPECIFIED))
      {
        //create new step
        String directive = DIRECTIVE_PREFIX + directivePath + DIRECTIVE_POSTFIX;
        step.setDirective(directive);
        List<ProcedureOptionValue.Binding> bindings = new ArrayList<ProcedureOptionValue.Binding>();
        // Bindings are rebuilt from scratch in paraItems order and replace the stored list.
        for(ParaItem item : paraItems)
        {
            String howValue = item.getHowValue();

            // Choose mode is detected by the label suffix: variable HOST is stored as
            // ${target.HOST}, while a set-mode value is stored exactly as typed.
            if(howValue.endsWith(choose))
            {
                bindings.add(new ProcedureOptionValue.Binding(item.getName(),
                                         "${target." + item.getValue()+ "}"));
            }
            else
            {
                bindings.add(new ProcedureOptionValue.Binding(item.getName(),
                                         item.getValue()));
            }
        }
        step.setBindings(bindings);
        step.setCredReference(credReference);

        //update step in deployment options
        stepDetails.setEdited(true);
        // The internal path becomes the customized value shown for this step.
        stepDetails.setCustomizedValue(directivePath);
      }
     }

    /**
     * Runs when a parameter's mode dropdown changes; the new value has the form name:label, so the
     * row is found by its name plus colon prefix, and the first matching row wins.
     */
    public void howToSetDirectivePropValueChange(ValueChangeEvent valueChangeEvent)
    {
        String value = (String)valueChangeEvent.getNewValue();

        boolean selectWay = false;
        if(value.endsWith(choose))
        {
            selectWay = true;
        }

        for(ParaItem item : paraItems)
        {
            if(value.startsWith(item.getName() + ":"))
            {
                item.setHowValue(value);
                item.setSelectWay(selectWay);
                // The value is cleared because a variable name and a literal are not
                // interchangeable between the two modes.
                item.setValue("");
                break;
            }
        }

        // Re-renders the property form so the input matching the new mode is shown.
        AdfFacesContext.getCurrentInstance().addPartialTarget(propertyForm);
    }

    public void setDirectivePath(String directiveURN)
    {
        this.directivePath = directiveURN;
    }
    
    public String getDirectivePath()
    {
        return directivePath;
    }

    // Event handler for the entity selection dialog
    public void returnFromEntitySelector(ReturnEvent re)
    {
        // Retrieve the return parameter
        EntitySelParam param = (EntitySelParam)(re.getReturnValue());
        List<ComponentSummary> comps = null;
             
        // A null return value means the dialog closed without a selection, and then nothing
        // changes.
        if (param != null) 
        {
          hasDirective = true;
			
            comps = param.getSelectedComponents();
            // Only the first selection is used; prepareEntitySelParam sets the selector to single
            // select.
            ComponentSummary selectedSwEntity = comps.get(0);
            version = selectedSwEntity.getVersion();
            Locale locale = NLSUtil.getClientLocale();
            description = selectedSwEntity.getDescription(locale);
            // The prompt fields come from the summary in the client locale, whereas prepareUi
            // reads them from the full component.
            status = selectedSwEntity.getState().toString(locale);
            
            //Refresh parameter
            //Init proc variable selections
            initProcVarSelect(bundleClass);

            EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
            try
            {
                ProvisioningRequest.setContext(new DeplContext(emCtx.getConnection(),
                                                               EMExecutionContext.getExecutionContext().getEMUser()));
                URN urn = selectedSwEntity.getUrn();

                ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();

                Component comp = compManager.getComponent(urn);
                
                // The path is replaced with the new entity's internal path, which onOK then wraps
                // into the directive expression.
                directivePath = compManager.getComponentInternalPath(urn);
                
                List<String> directiveParas = getDirectivePara(comp);
                if(paraItems == null)
                {
                    paraItems = new ArrayList<ParaItem>();
                }
                else
                {
                    // Old parameters are dropped rather than merged, since they belong to the
                    // previous directive.
                    paraItems.clear();
                }
                
                for(String para : directiveParas)
                {
                    // use internal choose variable
                    paraItems.add(new ParaItem(para,
                                               para+":"+choose,
                                               true, //indicate the bounded variable is a choose variable
                                               ""));
                }
                AdfFacesContext.getCurrentInstance().addPartialTarget(propertyForm);
            }
            catch (Exception e)
            {
                // The exception goes only to the log; the user sees a generic localized system
                // error message.
                LOGGER.severe("Exception occur when invoke the method returnFromEntitySelector.", e);
                String errorMsg = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "ERROR_MSG_FOR_SYSTEM");
                FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                        errorMsg,
                                                        errorMsg);
                FacesContext.getCurrentInstance().addMessage(null,
                                                             message);
            }
		}
    }    

    /**
     * Returns the element names of the directive's command-line variable map, in the order
     * getMapElementNames gives them; an empty map yields an empty list.
     */
    private List<String> getDirectivePara(Component comp) throws ComponentException, PropertyException
    {
        List<String> directiveParas = new ArrayList<String>();

        PropertyGetter directivePG = comp.getConfigurationProperties();

        PropertyGetter cmdLineVarsPG =
            directivePG.getPropertyGetter(DIR_NAME_CMD_LINE_VARS_KEY);

        String[] elementNames = cmdLineVarsPG.getMapElementNames();

        for(int i = 0; i < elementNames.length; i++)
        {
            directiveParas.add(elementNames[i]);
        }

        return directiveParas;
    }

    /**
     * Prepares the selector parameters before the dialog opens; a failure is logged and reported
     * as a generic error message instead of being thrown.
     */
    public void swlibEntitySelectionHandler(ActionEvent ae)
    {
        try
        {
            prepareEntitySelParam();
        }
        catch (Exception e)
        {
            LOGGER.severe("Exception occur while preparing entity selector parameters for enity selector in PAF Variable Region selection",e);
            String errorMsg = ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "ERROR_MSG_FOR_SYSTEM");
            FacesContext.getCurrentInstance().addMessage(null,
                                                         new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                                          errorMsg,
                                                                          errorMsg));
        }
    }
  
    /**
     * Builds the selector configuration: a basic search on name and description, an advanced
     * search that adds revision, maturity and status filters, and a hidden type filter that limits
     * results to directives.
     */
    public void prepareEntitySelParam() throws ComponentException, SQLException
    {
      // Defines the basic search context
      EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
      ProvisioningRequest.setContext(new DeplContext(emCtx.getConnection(),
                                                     EMExecutionContext.getExecutionContext().getEMUser()));
      List<UIFilter> filters = new ArrayList<UIFilter>();

      //Search Manager
      SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
      
      //filter1
      SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
      Filter f = sm.createMatchesFilter(sp, null, false);
      UIFilter uf = new UIFilter(f);
      filters.add(uf);

      //filter2 
      sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
      f = sm.createMatchesFilter(sp, null, false);
      filters.add(new UIFilter(f));
      
      BasicSearchContext bCtx = new BasicSearchContext(filters);

      // Defines the advanced search context
      List<UIFilter> advFilters = new ArrayList<UIFilter>();
      // The advanced search reuses both basic filters and adds three more.
      advFilters.addAll(filters);
      
      // filter 3
      sp = sm.createSearchProperty(BasicPropertiesEnum.REVISION);
      f = sm.createGreaterEqualFilter(sp, 0.1);
      advFilters.add(new UIFilter(f));

      // filter 4
      MaturityType[] mats = MaturityType.getAllTypes();
      f = sm.createMaturityFilter(Arrays.asList(mats));
      advFilters.add(new UIFilter(f));
      
      // filter 5
      StateType[] stats = StateType.getAllTypes();
      f = sm.createStatusFilter(Arrays.asList(stats));
      advFilters.add(new UIFilter(f));
      
      AdvanceSearchContext advCtx = new AdvanceSearchContext(advFilters);
      
      //only directive entities can be selected.
      List<ComponentType> types = new ArrayList<ComponentType> ();
      types.add(ComponentType.DIRECTIVES);
      Filter hiddenFilter = sm.createTypeFilter(types);
      
      // The title field is hidden and selection is single; returnFromEntitySelector relies on
      // single select when it takes the first selected component.
      m_entitySelParam = new EntitySelParam(bCtx, advCtx);
      m_entitySelParam.hideTitleField(true);
      m_entitySelParam.setMultiSelect(false);
      m_entitySelParam.setHiddenFilters(hiddenFilter, true);
    }

    public void setEntitySelParam(EntitySelParam m_entitySelParam) {
        this.m_entitySelParam = m_entitySelParam;
    }

    public EntitySelParam getEntitySelParam() {
        return m_entitySelParam;
    }
    
    public void setCredReference(String credReference)
    {
        this.credReference = credReference;
    }
    
    public String getCredReference()
    {
        return step.getCredReference();
    }
    
    public String getVersion()
    {
        return version;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public String getStatus()
    {
        return status;
    }
    
    public boolean isHasDirective()
    {
        return hasDirective;
    }
    
    /**
     * One directive parameter row: its name, the chosen mode as name:label in howValue, the
     * dropdown offering both modes, a flag for choose mode, and the variable name or literal
     * value.
     */
    public class ParaItem
    {
        String name;
        String howValue;
        List<SelectItem> howItems;
        boolean selectWay;
        String value;

        public ParaItem(String name,
                        String howValue,
                        boolean selectWay,
                        String value)
        {
            this.name = name;
            this.howValue = howValue;
            this.selectWay = selectWay;
            this.value = value;

            // init select items
            howItems = new ArrayList<SelectItem>();
            // Option values carry the parameter name so the shared value-change handler can find
            // this row; the labels are just the two mode labels.
            howItems.add(new SelectItem(name + ":" + choose,
                                        choose));

            howItems.add(new SelectItem(name + ":" + set,
                                        set));
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        public void setHowValue(String howValue)
        {
            this.howValue = howValue;
        }

        public String getHowValue()
        {
            return howValue;
        }

        public void setSelectWay(boolean selectWay)
        {
            this.selectWay = selectWay;
        }

        public boolean isSelectWay()
        {
            return selectWay;
        }

        public void setValue(String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            return value;
        }

        public void setHowItems(List<SelectItem> howItems)
        {
            this.howItems = howItems;
        }

        public List<SelectItem> getHowItems()
        {
            return howItems;
        }
    }

    public List<ParaItem> getParaItems()
    {
        return paraItems;
    }

    public List<SelectItem> getProcVarItems()
    {
        return procVarItems;
    }

    public void setPropertyForm(RichPanelFormLayout propertyForm)
    {
        this.propertyForm = propertyForm;
    }

    public RichPanelFormLayout getPropertyForm()
    {
        return propertyForm;
    }

    /**
     * Form that is re-rendered through partial targets after a mode change or a new directive
     * selection; it is set through setPropertyForm.
     */
    private RichPanelFormLayout propertyForm;
    
    private static final Logger LOGGER = Logger.getLogger(ProcedureDirectiveStep.class);
}
