/*
 * Turns a numeric job status code into a label for display, showing every code other than
 * completed as failed; input strings pass through unchanged.
 */
package oracle.sysman.ha.sbrm.ui.converter;

import java.util.Hashtable;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import oracle.sysman.emSDK.job.model.Status;

public class HaDPStatusConverter implements Converter
{
    private Hashtable m_status = new Hashtable();

    public HaDPStatusConverter() {
        m_status.put(Status.COMPLETED.getCode(), Status.COMPLETED.getString());
        m_status.put(Status.FAILED.getCode(), Status.FAILED.getString());
    }


    @Override
    public Object getAsObject(FacesContext facesContext,
        UIComponent component, String value)
    {
        return value;
    }

    @Override
    public String getAsString(FacesContext facesContext,
        UIComponent component, Object value)
    {
        if (value == null) return null;
        // The value must be an oracle.jbo.domain.Number, and its int value is the lookup key into
        // the two codes filled in by the constructor.
        String status = (String)m_status.get(((oracle.jbo.domain.Number)value).intValue());

        // Any code that is not mapped falls back to the failed label.
        if (status == null || status.length() == 0)
        {
            status = Status.FAILED.getString();
        }
        return status;
    }
}
