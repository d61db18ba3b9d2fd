/*
 * Adapts a ValueHolder for rendering in JSF. The constructor turns the descriptor's list of values
 * into SelectItems and parses its selector task flow reference, and getFormat picks the view
 * format from those two results. Most getters pass straight through to the ValueDescriptor. The
 * selector open and close handlers share the inputs map with the descriptor's selector and store
 * any value it returns. validate runs the descriptor's validator and turns a failure into a JSF
 * ValidatorException.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.value.ValueValidator;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * A specialized ValueHolder class with additional data members that represent
 * the JSF view representation of values that the ValueHolder holds.
 *
 */
public class JSFValueHolder<T extends Serializable> extends ValueHolder<T> {

    /**
     * A constant indicating that the JSF format of this value holder is a text edit field.
     */
    public static final String TEXT = "text";

    /**
     * A constant indicating that the JSF format of this value holder is a list of values.
     */
    public static final String LIST = "list";

    /**
     * A constant indicating that the JSF format of this value holder is an external
     * selector task flow.
     */
    public static final String SELECTOR = "selector";

    protected static final Logger LOGGER = Logger.getLogger(JSFValueHolder.class);

    /**
     * Never null after construction: it is an empty array when the descriptor has no list of
     * values, which getFormat relies on.
     */
    protected SelectItem[] items;
    protected TaskFlowId taskflowRef;
    /**
     * Inputs for the selector task flow; it exists only when taskflowRef was parsed, otherwise it
     * stays null.
     */
    protected Map map;

    public JSFValueHolder(ValueDescriptor<T> valueDescriptor, T value) {
        super(valueDescriptor, value);

        Set<ValueDescriptor.SelectableValue<T>> lov = getValueDescriptor().getListOfValues();
        if (lov != null) {
            int i = 0;
            items = new SelectItem[lov.size()];
            // Items follow the set's iteration order, e.g. a three-entry set fills items[0] to
            // items[2] with each entry's value and caption.
            for (ValueDescriptor.SelectableValue<T> entry : lov) {
                items[i++] = new SelectItem(entry.getValue(), entry.getCaption());
            }
        }
        else {
            items = new SelectItem[0];
        }
        try {
            ValueDescriptor.Selector selector = getValueDescriptor().getSelector();
            String taskflowString = (selector != null ? selector.getTaskflowRef() : null);
            // An empty reference string is treated like no selector at all.
            taskflowRef = (taskflowString != null && !taskflowString.isEmpty() ? TaskFlowId.parse(taskflowString) : null);
            map = (taskflowRef != null ? new HashMap() : null);
        } catch (Exception ex) {
            LOGGER.warning("Failed trying to determine external selector", ex);
        }
    }

    // For JSF

    public String getDisplayName() {
        return getValueDescriptor().getDisplayName().getLocalizedString();
    }

    public String getDescription() {
        return getValueDescriptor().getDescription().getLocalizedString();
    }

    public String getValueAsString() {
        return getValueDescriptor().getValueAsString(getValue());
    }

    public void setValueAsString(String valueAsString) {
        // String edits from the view are rejected; the value here is only shown, not set.
        throw new UnsupportedOperationException();
    }

    public int getColumns() {
        return getValueDescriptor().getColumns();
    }

    public int getMaximumLength() {
        return getValueDescriptor().getMaximumLength();
    }

    public boolean isRequired() {
        return getValueDescriptor().isRequiredValue();
    }

    public boolean isRendered() {
        return getValueDescriptor().isRendered();
    }

    public boolean isDisabled() {
        return getValueDescriptor().isDisabled();
    }

    public String getFormat() {
        // Precedence is selector, then list, then text: a descriptor with three list values and a
        // task flow still yields "selector".
        if (taskflowRef != null) {
            return SELECTOR;
        }

        if (items.length > 0) {
            return LIST;
        }
        else {
            return TEXT;
        }
    }

    public SelectItem[] getListOfValues() {
        return items;
    }

    public TaskFlowId getTaskflowRef() {
        return taskflowRef;
    }

    public Map getSelectorInputs() {
        return map;
    }

    public void selectorOpening(ActionEvent ae) {
        try {
            // The selector may fill the same map that getSelectorInputs exposes to the view; a
            // failure here is only logged.
            getValueDescriptor().getSelector().selectorOpening(map);
        } catch (Exception ex) {
            LOGGER.warning("Failed preparing inputs to selector flow.", ex);
        }
    }

    public void selectorClosed(ReturnEvent re) {
        try {
            // The cast is unchecked; a null result leaves the current value unchanged.
            T value = (T)getValueDescriptor().getSelector().selectorClosed(re.getReturnParameters());
            if (value != null) {
                setValue(value);
            }
        } catch (Exception ex) {
            LOGGER.warning("Failed retrieving value from selector flow.", ex);
        }
    }

    /**
     * With no validator on the descriptor, every value passes.
     */
    public void validate(FacesContext context, UIComponent component, Object value) {
        ValueValidator vv = getValueDescriptor().getValueValidator();
        if (vv != null) {
            try {
                vv.validate(value);
            }
            catch (Exception e) {
                ((RichInputText)component).setValid(false);
                // The component, assumed to be a RichInputText by the cast above, is marked
                // invalid and re-rendered by partial refresh, so the error state shows.
                AdfUtil.addPartialTarget(component);
                // The message carries the exception's localized message as its summary and no
                // detail.
                throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getLocalizedMessage(), null));
            }
        }
    }

}
