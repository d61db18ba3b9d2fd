/*
 * Backs the editor for a procedure step that runs a host command. The constructor copies the
 * stored command, script and credential reference into editable fields, XML-unescaping the script.
 * It also lists the parent's procedure variables with localized descriptions for display. onOK
 * escapes the script again, writes all three fields back to the stored step and marks the step
 * model edited.
 */
package oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;

import org.apache.commons.lang.StringEscapeUtils;

public class ProcedureHostCommandStep extends ProcedureStep
{    
    private ProcedureOptionValue.HostCommandStep step;
    
    private String script;
    
    private String command;
    
    private String credReference;
    
    private List<ProcedureVariable> procedureVariables;
    
    public ProcedureHostCommandStep(ProcedureCustomizationsStepModel stepDetails)
    {
        super(stepDetails);
        
        step = (ProcedureOptionValue.HostCommandStep) stepDetails.getStep();
        command = step.getCommand();
        // Stored scripts are XML-escaped, so &lt; becomes < here; onOK applies escapeXml to turn
        // it back.
        script = StringEscapeUtils.unescapeXml(step.getScript());
        credReference = step.getCredReference();
        
        ProcedureOptionValue.Placeholder parent = stepDetails.getParent();
        String bundleClass = stepDetails.getBundleClass();
        
        if(procedureVariables == null)
        {
            procedureVariables = new ArrayList<ProcedureVariable>();
            
            List<ProcedureOptionValue.Variable> variables = parent.getProcedureVariables();
            
            for(ProcedureOptionValue.Variable variable : variables)
            {
                // Each variable is listed with its description localized through the step's bundle
                // class.
                procedureVariables.add(new ProcedureVariable(variable.getName(), variable.getDescription(bundleClass)));
            }
        }
    }

    @Override
    public void onOK(ActionEvent ae)
    {
        //create new command step
        step.setCommand(command);
        step.setScript(StringEscapeUtils.escapeXml(script));
        step.setCredReference(credReference);
        
        //update step in deployment options
        stepDetails.setEdited(true);
        // The unescaped script becomes the customized value shown for this step.
        stepDetails.setCustomizedValue(script);
    }
    
    public void setScript(String script)
    {
        this.script = script;
    }
    
    public String getScript()
    {
        return script;
    }
    
    public void setCommand(String command)
    {
        this.command = command;
    }
    
    /**
     * Returns the command being edited; onOK applies it to the stored step.
     */
    public String getCommand()
    {
        return command;
    }
    
    public void setCredReference(String credReference)
    {
        this.credReference = credReference;
    }
    
    public String getCredReference()
    {
        return step.getCredReference();
    }
    
    public List<ProcedureVariable> getProcedureVariables()
    {
        return procedureVariables;
    }
    
    /**
     * Name and localized description of one procedure variable, kept for display.
     */
    public class ProcedureVariable
    {
        String name;
        
        String desc;
        
        public ProcedureVariable(String name, String desc)
        {
            this.name = name;
            this.desc = desc;
        }
        
        public void setName(String name)
        {
            this.name = name;
        }
        
        public String getName()
        {
            return name;
        }
        
        public void setDesc(String desc)
        {
            this.desc = desc;
        }
        
        public String getDesc()
        {
            return desc;
        }
    }
}
