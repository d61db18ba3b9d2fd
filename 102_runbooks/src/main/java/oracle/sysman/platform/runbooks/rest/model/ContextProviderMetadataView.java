/*
 * Presents a ContextProviderMetadata for JSON output. The type and the two RestApi descriptors
 * pass through unchanged, while the display name, help text and panel label use their translated
 * forms. The constructor adds a self link keyed by type.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.runbooks.model.ContextProviderMetadata;

/**
 * links is not listed here, so Jackson writes it after the listed properties.
 */
@JsonPropertyOrder({ "type", "typeDisplayName", "contextIdHelpText", "contextPanelDisplayLabel", "getContext", "verifyAccess" })
public class ContextProviderMetadataView {

    @JsonIgnore
    ContextProviderMetadata contextProviderMetadata;


    private Links links;

    public ContextProviderMetadataView(ContextProviderMetadata contextProviderMetadata){
        this.contextProviderMetadata = contextProviderMetadata;
        links = new Links();
        // For example, type host yields /em/api/runbookRegistries/contextTypes/host. A null
        // metadata argument throws a NullPointerException here.
        links.addSelfLink("/em/api/runbookRegistries/contextTypes/"+contextProviderMetadata.getType());
    }

    public String getType(){
        return contextProviderMetadata.getType();
    }

    public String getTypeDisplayName(){
        return contextProviderMetadata.getTranslatedTypeDisplayName();
    }
    public String getContextIdHelpText(){
        return contextProviderMetadata.getTranslatedContextIdHelpText();
    }
    public String getContextPanelDisplayLabel(){
        return contextProviderMetadata.getTranslatedContextPanelDisplayLabel();
    }
    // Named getGetContext so that Jackson derives the property name getContext from the getter.
    public ContextProviderMetadata.RestApi getGetContext(){
        return contextProviderMetadata.getGetContext();
    }
    public ContextProviderMetadata.RestApi getVerifyAccess(){
        return contextProviderMetadata.getVerifyAccess();
    }
    public Links getLinks() {
        return links;
    }

}
