package oracle.sysman.platform.events.service.model;

import java.util.List;

/**
 * Event summary extended with root cause status and a list of attributes that can grow after
 * construction.
 */
public interface EventDetails extends EventSummary {

    //region RCA_STATUS enum
    public static enum RCA_STATUS
    {
        CAUSE,
        /**
         * The misspelling is part of the string value callers receive through toString, so
         * renaming it changes that output.
         */
        SYSMPTOM,
        NONE
        ;
    } //end RCA_STATUS enum
    //endregion

    String getRootCauseAnalysisStatus();

    /**
     * May be null until the first attribute is added.
     */
    List<Attribute> getAttributes();

    /**
     * Adds an attribute to the attributes collection
     * @param attribute
     */
    void addAttribute(Attribute attribute);
}
