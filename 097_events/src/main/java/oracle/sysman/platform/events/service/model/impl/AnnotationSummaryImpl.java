/*
 * Builds an annotation summary for one locale from a repository Annotation. The constructor does
 * all the work and the getters only return what it stored. It localizes the message from its NLS
 * id, resource bundle and encoded parameters, falling back to the stored message. It also
 * localizes the type label and reports the system author as null.
 */
package oracle.sysman.platform.events.service.model.impl;

import java.util.Locale;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.events.model.AnnotationType;
import oracle.sysman.platform.events.model.MsgParamUtil;
import oracle.sysman.platform.events.repository.model.Annotation;
import oracle.sysman.platform.events.service.model.AnnotationSummary;

public class AnnotationSummaryImpl implements AnnotationSummary {

    private static Logger log = LoggerFactory.getLogger(AnnotationSummaryImpl.class);

    private String id;
    private String message;
    private String type;
    private String timeCreated;
    private String createdBy;

    public AnnotationSummaryImpl(Annotation annotationDAO, Locale locale) {
        this.id = annotationDAO.getId();

        String localizedMessage = null;
        String[] NLSParamsArray = new String[0];

        try {
            // Decodes the stored parameters against the same resource bundle and the locale, with
            // "GMT" passed along, before they fill the message.
            NLSParamsArray = MsgParamUtil.decodeParams(annotationDAO.getMessageNLSParams(), annotationDAO.getMessageResBundle(), locale, "GMT");

            localizedMessage = NLSProvider.getLocalizedMessage(annotationDAO.getMessageNLSId(), annotationDAO.getMessageResBundle(), NLSParamsArray);

        } catch(Exception ex) {
            //
            // If there are any exception while trying to get the translated messages, we will return the
            // default English message set using the Message Constructor.
            //
            log.warn("Exception in the getting the localized annotation message : " + ex.getMessage());
        }

        // Null means the lookup threw or returned nothing; either way the stored message is used.
        this.message = (localizedMessage == null)? annotationDAO.getMessage() : localizedMessage;

        AnnotationType annType = AnnotationType.getAnnotationType(annotationDAO.getType());
        // An unrecognized type code leaves type null instead of failing.
        if(annType != null) {
            this.type = annType.getLocalizedLabel(locale);
        }
        this.timeCreated = annotationDAO.getTimeCreated();
        // Only the literal "<SYSTEM>" is turned into null; any other author, null included, passes
        // through unchanged.
        this.createdBy = "<SYSTEM>".equals(annotationDAO.getCreatedBy()) ? null : annotationDAO.getCreatedBy();
    }


    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public String getCreatedBy() {
        return createdBy;
    }
}
