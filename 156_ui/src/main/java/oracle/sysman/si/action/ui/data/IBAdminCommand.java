/*
 * Describes one administrative command that the UI can offer: the executable and its argument
 * list, the name shown to the user, a short name, and labels and required flags for up to five
 * parameters. It has no logic beyond its constructor; callers fill in the optional parts through
 * setters after building it. Parameters two to five are separate fields rather than a list, and
 * only the fifth can carry a list of choices.
 */
package oracle.sysman.si.action.ui.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

public class IBAdminCommand {
     private String commandExec = null;
     /**
      * Starts as an empty list, but the constructor replaces it with the caller's list, which is
      * stored as given and may be null.
      */
     private List<String> argList = new ArrayList();
     private String displayName = null;
     private boolean hasParameter = false;
     private boolean listParameterOptions = false;
     /**
      * Stays null until set; nothing here ties it to the listParameterOptions flag, so callers
      * must keep the two consistent.
      */
     private Map<String,String> parameterOptions = null;
     private String parameterLabel = null;
     private String param2Label = null;
     private String param3Label = null;
     private String param4Label = null;
     private String param5Label = null;     
     /**
      * Only the constructor changes this on its own: it becomes true when the command is built
      * with hasParameter true.
      */
     private boolean parameterRequired = false;
     private boolean param2Required = false;
     private boolean param3Required = false;
     private boolean param4Required = false;
     private boolean param5Required = false;     
     /**
      * Null until setParam5Choices is called; the list is JSF SelectItem values ready for a choice
      * component.
      */
     private List<SelectItem> param5Choices=null;
     private String shortName = null;
     /**
      * Held only for callers; nothing in this class derives it from the label or required fields.
      */
     private int customParameterCount = 0;
     
     /**
      * The argument list is stored as the same reference, so later changes the caller makes to it
      * show through getArgList.
      */
     public IBAdminCommand(String commandExec, List<String> argList, boolean hasParameter, String displayName){
         this.commandExec = commandExec;
         this.argList = argList;
         this.hasParameter = hasParameter;
         this.displayName = displayName;
         // Makes the first parameter mandatory by default; for example new IBAdminCommand(exec,
         // args, true, name) yields isParameterRequired() true until setParameterRequired(false)
         // is called.
         if(hasParameter)
             parameterRequired = true;
     }


    /**
     * Changes only the flag; parameterRequired keeps whatever value the constructor or its own
     * setter gave it.
     */
    public void setHasParameter(boolean hasParameter) {
        this.hasParameter = hasParameter;
    }

    public boolean isHasParameter() {
        return hasParameter;
    }

    public void setListParameterOptions(boolean listParameterOptions) {
        this.listParameterOptions = listParameterOptions;
    }

    public boolean isListParameterOptions() {
        return listParameterOptions;
    }

    public void setParameterOptions(Map<String,String> parameterOptions) {
        this.parameterOptions = parameterOptions;
    }

    public Map<String,String> getParameterOptions() {
        return parameterOptions;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setParameterLabel(String parameterLabel) {
        this.parameterLabel = parameterLabel;
    }

    public String getParameterLabel() {
        return parameterLabel;
    }

    public void setParameterRequired(boolean parameterRequired) {
        this.parameterRequired = parameterRequired;
    }

    public boolean isParameterRequired() {
        return parameterRequired;
    }

    public void setArgList(List<String> argList) {
        this.argList = argList;
    }

    public List<String> getArgList() {
        return argList;
    }

    public void setCommandExec(String commandExec) {
        this.commandExec = commandExec;
    }

    public String getCommandExec() {
        return commandExec;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setCustomParameterCount(int customParameterCount) {
        this.customParameterCount = customParameterCount;
    }

    public int getCustomParameterCount() {
        return customParameterCount;
    }


    public void setParam2Label(String param2Label) {
        this.param2Label = param2Label;
    }

    public String getParam2Label() {
        return param2Label;
    }

    public void setParam3Label(String param3Label) {
        this.param3Label = param3Label;
    }

    public String getParam3Label() {
        return param3Label;
    }

    public void setParam4Label(String param4Label) {
        this.param4Label = param4Label;
    }

    public String getParam4Label() {
        return param4Label;
    }

    public void setParam5Label(String param5Label) {
        this.param5Label = param5Label;
    }

    public String getParam5Label() {
        return param5Label;
    }

    public void setParam2Required(boolean param2Required) {
        this.param2Required = param2Required;
    }

    /**
     * The required flags for parameters two to five use a get prefix, unlike isParameterRequired
     * for the first.
     */
    public boolean getParam2Required() {
        return param2Required;
    }

    public void setParam3Required(boolean param3Required) {
        this.param3Required = param3Required;
    }

    public boolean getParam3Required() {
        return param3Required;
    }

    public void setParam4Required(boolean param4Required) {
        this.param4Required = param4Required;
    }

    public boolean getParam4Required() {
        return param4Required;
    }


    public void setParam5Required(boolean param5Required) {
        this.param5Required = param5Required;
    }

    public boolean getParam5Required() {
        return param5Required;
    }

    public List<SelectItem> getParam5Choices() {
        return param5Choices;
    }

    public void setParam5Choices(List<SelectItem> the_param5Choices) {
        param5Choices = the_param5Choices;
    }

}
