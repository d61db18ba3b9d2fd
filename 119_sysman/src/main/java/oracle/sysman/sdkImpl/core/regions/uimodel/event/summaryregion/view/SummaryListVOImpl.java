/*
 * Adds two counters to a view object of summary rows, plus typed accessors for the named bind
 * parameters of its query. Both counters call reset and then walk the row set with first and next,
 * so they move its current row. Each row is cast to SummaryListVORowImpl, so the row set must hold
 * rows of that class.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import oracle.jbo.Row;
import oracle.jbo.domain.Array;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class SummaryListVOImpl extends EMViewObjectImpl
{
    /**
     * Maps each row's numeric severity to a SeverityCode and compares it with equals. Rows whose
     * severity maps to null are not counted. Every row must carry a severity value, because
     * intValue is called on it.
     */
    public Integer getSeverityCount(SeverityCode sevCode)
    {
        int count = 0;
        // Because the loop below moves the current row, a caller that relies on the current row
        // cannot expect it to stay where it was.
        reset();

        for (Row r = first(); r != null; r = next())
        {
            SeverityCode sev =
                SeverityCode.getSeverityCode(((SummaryListVORowImpl) r).getSeverity().intValue());

            if (sev != null && sev.equals(sevCode))
                count++;
        }

        return new Integer(count);
    }

    /**
     * Counts rows whose escalated level is above zero, so levels of 0 or below do not count. Every
     * row must carry an escalated level.
     */
    public Integer getEscalatedCount()
    {
        int count = 0;
        reset();

        for (Row r = first(); r != null; r = next())
        {
            if (((SummaryListVORowImpl) r).getEscalatedLevel().intValue() > 0)
                count++;
        }

        return new Integer(count);
    }

    /**
     * The accessors below read and write named where-clause bind parameters. Each string must
     * match a parameter name declared for the query, and each getter's cast assumes the declared
     * type.
     */
    public String getp_target_name()
    {
        return (String) getNamedWhereClauseParam("p_target_name");
    }

    public void setp_target_name(String value)
    {
        setNamedWhereClauseParam("p_target_name", value);
    }

    public String getp_target_type()
    {
        return (String) getNamedWhereClauseParam("p_target_type");
    }

    public void setp_target_type(String value)
    {
        setNamedWhereClauseParam("p_target_type", value);
    }

    public Integer getp_no_of_days()
    {
        return (Integer) getNamedWhereClauseParam("p_no_of_days");
    }

    public void setp_no_of_days(Integer value)
    {
        setNamedWhereClauseParam("p_no_of_days", value);
    }

    /**
     * Category is held as an oracle.jbo.domain.Number, not an Integer, so callers must wrap their
     * value.
     */
    public oracle.jbo.domain.Number getp_category()
    {
        return (oracle.jbo.domain.Number) getNamedWhereClauseParam("p_category");
    }

    public void setp_category(oracle.jbo.domain.Number value)
    {
        setNamedWhereClauseParam("p_category", value);
    }

    public Integer getp_show_adr_incidents()
    {
        return (Integer) getNamedWhereClauseParam("p_show_adr_incidents");
    }

    public void setp_show_adr_incidents(Integer value)
    {
        setNamedWhereClauseParam("p_show_adr_incidents", value);
    }

    public String getp_tgt_assocs()
    {
        return (String) getNamedWhereClauseParam("p_tgt_assocs");
    }

    public void setp_tgt_assocs(String value)
    {
        setNamedWhereClauseParam("p_tgt_assocs", value);
    }

    public String getp_tgt_scope()
    {
        return (String) getNamedWhereClauseParam("p_tgt_scope");
    }

    public void setp_tgt_scope(String value)
    {
        setNamedWhereClauseParam("p_tgt_scope", value);
    }

    public String getp_rca_status()
    {
        return (String) getNamedWhereClauseParam("p_rca_status");
    }

    public void setp_rca_status(String value)
    {
        setNamedWhereClauseParam("p_rca_status", value);
    }

    /**
     * The three GUID parameters take oracle.jbo.domain.Array values, so a whole collection binds
     * as one parameter.
     */
    public Array getp_target_guids()
    {
        return (Array) getNamedWhereClauseParam("p_target_guids");
    }

    public void setp_target_guids(Array value)
    {
        setNamedWhereClauseParam("p_target_guids", value);
    }

    public Array getp_target_component_guids()
    {
        return (Array) getNamedWhereClauseParam("p_target_component_guids");
    }

    public void setp_target_component_guids(Array value)
    {
        setNamedWhereClauseParam("p_target_component_guids", value);
    }

    public Array getp_target_comp_tar_guids()
    {
        return (Array) getNamedWhereClauseParam("p_target_comp_tar_guids");
    }

    public void setp_target_comp_tar_guids(Array value)
    {
        setNamedWhereClauseParam("p_target_comp_tar_guids", value);
    }


}
