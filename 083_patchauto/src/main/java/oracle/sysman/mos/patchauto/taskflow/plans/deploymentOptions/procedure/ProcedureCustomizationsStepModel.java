/*
 * Holds one node of a tree of procedure customizations. A node wraps either a Placeholder, which
 * groups steps, or a Step of directive, host command or manual kind. Each constructor reads the
 * name, display name and description from the wrapped object using the given bundle class. A step
 * node also decides whether it carries custom content, copies that content into customizedValue,
 * and picks an icon and inline style from its enabled and edited state. addChildren appends child
 * nodes and records the placeholder as each child's parent.
 */
package oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.DirectiveStep;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.HostCommandStep;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.ManualStep;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Placeholder;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Step;

public class ProcedureCustomizationsStepModel
  {
    private String name;
    private String displayName;
    private String description;
    private String bundleClass;


    /**
     * The placeholder constructor always sets PLACE_HOLDER_TYPE. The step constructor takes the
     * type from its caller without checking it against the step's class.
     */
    public enum NodeType {
      PLACE_HOLDER_TYPE, DIRECTIVE_STEP_TYPE, HOST_COMMAND_STEP_TYPE, MANUAL_STEP_TYPE
    };

    /**
     * Stays empty until a step with a non-empty directive, script or text is wrapped.
     */
    private String customizedValue = "";
    private Placeholder placeholder;
    private Step step;

    public void setCustomizedValue(String customizedValue)
      {
        this.customizedValue = customizedValue;
      }

    public String getCustomizedValue()
      {
        return customizedValue;
      }

    private NodeType nodeType;
    /**
     * True when the wrapped step carries non-empty custom content. Together with the step's
     * enabled flag, it selects one of four icons.
     */
    private boolean edited = false;


    /**
     * Set by initIcon: empty for enabled steps, DISABLE_INLINE_STYLE for disabled ones.
     */
    private String inlineStyle = "";

    private String icon;
    /**
     * The Placeholder this node was added under through addChildren, not the parent node model.
     */
    private Placeholder parent;


    public static final String PLACEHOLDER_ICON = "/common/images/file_close.png";
    public static final String CUSTOM_STEP_DISABLED_ICON = "/common/images/edited_without_checkmark_dis.png";
    public static final String CUSTOM_STEP_ENABLED_ICON = "/common/images/edited_without_checkmark_ena.png";
    public static final String CUSTOM_STEP_EDITED_ENA_ICON = "common/images/edited_with_checkmark_ena.png";
    public static final String CUSTOM_STEP_EDITED_DIS_ICON = "common/images/edited_with_checkmark_dis.png";
    public static final String DISABLE_INLINE_STYLE = "color:Gray;";

    private List<ProcedureCustomizationsStepModel> children;


    /**
     * Leaves every field except children at its default, so name, type and icon are null.
     */
    public ProcedureCustomizationsStepModel()
      {
        children = new ArrayList<ProcedureCustomizationsStepModel>();
      }


    /**
     * With a null placeholder, only the bundle class and an empty child list are set, and nodeType
     * stays null.
     */
    public ProcedureCustomizationsStepModel(Placeholder placeholder, String bundleClass){
      children = new ArrayList<ProcedureCustomizationsStepModel>();
      this.bundleClass = bundleClass;
      if(placeholder != null)
          {
            this.placeholder = placeholder;
            this.nodeType = NodeType.PLACE_HOLDER_TYPE;
            this.name = placeholder.getName();
            this.displayName = placeholder.getDisplayName(bundleClass);
            this.description = placeholder.getDescription(bundleClass);
            this.icon = PLACEHOLDER_ICON;

          }
    }


    /**
     * nodeType is stored even when step is null, but names, customizedValue and icon are set only
     * for a non-null step.
     */
    public ProcedureCustomizationsStepModel(Step step, String bundleClass, NodeType nodeType)
      {
        children = new ArrayList<ProcedureCustomizationsStepModel>();
        this.nodeType = nodeType;
        this.bundleClass = bundleClass;
        if(step != null)
          {

            this.step = step;
            this.name = step.getName();
            this.displayName = step.getDisplayName(bundleClass);
            this.description = step.getDescription(bundleClass);

            if (step instanceof DirectiveStep)
              {
                String directive = ((DirectiveStep)step).getDirective();
                // A null or empty directive counts as not edited and leaves customizedValue empty.
                edited = (directive != null && !directive.isEmpty());
                if (edited)
                  {
                    // the customized value is the text between the first and last single quote,
                    // or the whole directive when it has fewer than two single quotes
                    int firstQuote = directive.indexOf("'");
                    int lastQuote = directive.lastIndexOf("'");
                    // For example, set x = 'abc' gives firstQuote 8 and lastQuote 12, so the value
                    // is abc. With one quote or none, both indexes are equal and the directive is
                    // kept whole.
                    customizedValue = (firstQuote < lastQuote) ? directive.substring(firstQuote + 1, lastQuote) : directive;
                  }
              }
            else if (step instanceof HostCommandStep)
              {
                // Host command steps use the whole script as the customized value, unchanged.
                String script = ((HostCommandStep)step).getScript();
                edited = (script != null && !script.isEmpty());
                if (edited)
                  {
                    customizedValue = script;
                  }
              }
            else if (step instanceof ManualStep)
              {
                // Manual steps use the whole text as the customized value.
                String text = ((ManualStep)step).getText();
                edited = (text != null && !text.isEmpty());
                if (edited)
                  {
                    customizedValue = text;
                  }
              }

            // Runs only inside the non-null check, because initIcon reads step.isEnabled().
            initIcon();
          }


      }

    /**
     * Chooses the icon from the enabled and edited flags and greys the text of disabled steps. It
     * dereferences step, so it needs a step node, not a placeholder node.
     */
    private void initIcon()
      {
        if (step.isEnabled())
          {
            inlineStyle = "";
            if (edited)
              {
                icon = CUSTOM_STEP_EDITED_ENA_ICON;
              }
            else
              {
                icon = CUSTOM_STEP_ENABLED_ICON;

              }
          }
        else
          {
            inlineStyle = DISABLE_INLINE_STYLE;
            if (edited)
              {
                icon = CUSTOM_STEP_EDITED_DIS_ICON;
              }
            else
              {

                icon = CUSTOM_STEP_DISABLED_ICON;
              }
          }
      }


    public void setDisplayName(String displayName)
      {
        this.displayName = displayName;
      }

    public String getDisplayName()
      {
        return displayName;
      }


    public void setDescription(String description)
      {
        this.description = description;
      }

    public String getDescription()
      {
        return description;
      }

    public void setNodeType(NodeType nodeType)
      {
        this.nodeType = nodeType;
      }

    public NodeType getNodeType()
      {
        return nodeType;
      }


    public void setIcon(String icon)
      {
        this.icon = icon;
      }

    public String getIcon()
      {
        return icon;
      }

    public void setChildren(List<ProcedureCustomizationsStepModel> children)
      {
        this.children = children;
      }

    public List<ProcedureCustomizationsStepModel> getChildren()
      {
        return children;
      }

    /**
     * Appends the child and sets its parent field directly. The placeholder argument is not
     * compared with this node's own placeholder.
     */
    public void addChildren(ProcedureCustomizationsStepModel procedureCustomizationsStepModel, Placeholder placeholder)
      {
        children.add(procedureCustomizationsStepModel);
        procedureCustomizationsStepModel.parent = placeholder;
      }

    public void setName(String name)
      {
        this.name = name;
      }

    public String getName()
      {
        return name;
      }

    /**
     * Recomputes the icon right away so the tree shows the new edited state; the inline style is
     * recomputed too, so re-enabling a step clears the grey text.
     */
    public void setEdited(boolean edited)
      {
        this.edited = edited;
        this.initIcon();
      }

    public boolean isEdited()
      {
        return edited;
      }

    public void setInlineStyle(String inlineStyle)
      {
        this.inlineStyle = inlineStyle;
      }

    public String getInlineStyle()
      {
        return inlineStyle;
      }

    /**
     * Replacing the step does not recompute the icon, style or customizedValue. setEdited
     * recomputes the icon and style from the new step.
     */
    public void setStep(Step step)
      {
        this.step = step;
      }

    public Step getStep()
      {
        return step;
      }

    public void setBundleClass(String bundleClass)
      {
        this.bundleClass = bundleClass;
      }

    public String getBundleClass()
      {
        return bundleClass;
      }

    public void setParent(Placeholder parent)
      {
        this.parent = parent;
      }

    public Placeholder getParent()
      {
        return parent;
      }


    public void setPlaceholder(Placeholder placeholder)
      {
        this.placeholder = placeholder;
      }

    public Placeholder getPlaceholder()
      {
        return placeholder;
      }
  }
