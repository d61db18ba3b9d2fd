/*
 * Presents one runbook Step as a JSON object, with Jackson writing the getters in the order fixed
 * by the annotation below and skipping the step and bundle-name fields. Most getters simply return
 * the wrapped step's values. The display name and description are translated with the runbook's
 * resource bundle name. getProperties also localizes the step engine's text before returning the
 * properties. The first constructor builds only the self link, and the second sets only the bundle
 * name, so each object is set up for one of these two uses.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.runbooks.model.Step;

@JsonPropertyOrder({ "id", "displayName", "description", "type", "stepEngine", "properties", "state", "runtimeInfo", "links" })

public class StepView
{
    // The wrapped step that every getter reads; Jackson skips it so it does not appear as a nested
    // object.
    @JsonIgnore
    Step step;
    
    // Bundle used to translate the display name, description and step engine text; it stays null
    // when the request-based constructor is used.
    @JsonIgnore
    String runbookResourceBundleName;

    Links links;
    
    private static final String STEP_ENGINE         = "stepEngine";
    private static final String TEXT                = "text";
    private static final String TEXT_NLS_ID         = "textNlsId";
    private static final String RESOURCE_BUNDLE_NAME= "resourceBundleName";

    // Builds the self link from the request's relative URI, adding the step id when asked: a URI
    // ending in "/steps" with id 7 gives ".../steps/7". The runbook bundle name stays null here.
    public StepView(HttpServletRequest request, Step step, boolean includeStepIdInLink ) {
        this.step = step;
        links = new Links();
        if ( includeStepIdInLink ) {
          links.addSelfLink(UriUtil.getRelativeURI(request) + "/" + step.getId());
        } else {
          links.addSelfLink(UriUtil.getRelativeURI(request));
        }
    } 
    
    // Leaves links null, so getLinks returns null for views built this way.
    public StepView(Step step, String runbookResourceBundleName) {
        this.step = step;
        this.runbookResourceBundleName = runbookResourceBundleName;
    } 

    public Long getId() {
        return step.getId();
    }
    
    public String getDisplayName() {
        return step.getTranslatedDisplayName(runbookResourceBundleName);
    }
    
    public String getDescription() {
        return step.getTranslatedDescription(runbookResourceBundleName);
    }

    public String getType() {
        return step.getType();
    }
    
    public String getStepEngine() {
        return step.getStepEngine();
    }
    
    // Returns the step's own properties object, not a copy. When it is a LinkedHashMap whose
    // "stepEngine" entry is also a LinkedHashMap holding a "text" key and a String "textNlsId",
    // the text is looked up and written back into that map, so the step itself is changed. Any
    // other shape is returned unchanged.
    public Object getProperties() {

        Object properties = step.getProperties();
        
        LinkedHashMap<String, Object> stepEngineProps = null;
        if ( properties!=null && properties instanceof LinkedHashMap) {
             @SuppressWarnings("unchecked")
             LinkedHashMap<String, Object> cast = (LinkedHashMap<String, Object>) properties;
             stepEngineProps=cast;
        }
        
        if ( stepEngineProps!=null && stepEngineProps.containsKey(STEP_ENGINE) && stepEngineProps.get(STEP_ENGINE)!=null && stepEngineProps.get(STEP_ENGINE) instanceof LinkedHashMap ) {

            @SuppressWarnings("unchecked")
            LinkedHashMap<String, Object> stepEngine = (LinkedHashMap<String, Object>) stepEngineProps.get(STEP_ENGINE);
            if ( stepEngine.containsKey(TEXT) && stepEngine.containsKey(TEXT_NLS_ID) && stepEngine.get(TEXT_NLS_ID)!=null && stepEngine.get(TEXT_NLS_ID) instanceof String ) {

                String textNlsId = (String) stepEngine.get(TEXT_NLS_ID);
                String translatedText = null;
                // The step engine's own "resourceBundleName" is tried first, and only when it is a
                // non-null String.
                if ( stepEngine.containsKey(RESOURCE_BUNDLE_NAME) && stepEngine.get(RESOURCE_BUNDLE_NAME)!=null && stepEngine.get(RESOURCE_BUNDLE_NAME) instanceof String ) {

                    String textRbName = (String) stepEngine.get(RESOURCE_BUNDLE_NAME);
                    translatedText = NLSProvider.getLocalizedMessage(textNlsId, textRbName);
                } 

                // Falls back to the runbook's bundle only when the first lookup gave nothing or
                // was skipped.
                if (translatedText==null && runbookResourceBundleName!=null) {

                    translatedText = NLSProvider.getLocalizedMessage(textNlsId, runbookResourceBundleName);
                }

                // If neither bundle has the message, the existing text is kept, so a missing
                // translation never blanks it.
                if ( translatedText!=null ) {
                    stepEngine.put(TEXT, translatedText);
                }
            }
        }
        
        return properties;
    }
    
    public Object getState() {
        return step.getState();
    }
    
    public Step.RuntimeInfo getRuntimeInfo() {
        return step.getRuntimeInfo();
    }
    
    public Links getLinks() {
        return links;
    }

}
