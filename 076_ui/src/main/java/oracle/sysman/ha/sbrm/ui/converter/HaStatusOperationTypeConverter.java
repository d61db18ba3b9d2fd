/*
 * Turns an operation type key such as "database" or "preScript" into its localized label for
 * display. The labels come from a table built once per converter from the message bundle in the
 * client's locale, and converting back from text always yields null.
 */
package oracle.sysman.ha.sbrm.ui.converter;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class HaStatusOperationTypeConverter implements Converter
{
    private Hashtable m_operationTypes = new Hashtable();
    private ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", NLSUtil.getClientLocale());

    public HaStatusOperationTypeConverter() {
        m_operationTypes.put("database", m_resourceBundle.getString("OPERATION_TYPE_DATABASE"));
        m_operationTypes.put("fileList", m_resourceBundle.getString("OPERATION_TYPE_FILELIST"));
        m_operationTypes.put("preScript", m_resourceBundle.getString("OPERATION_TYPE_PRESCRIPT"));
        m_operationTypes.put("postScript", m_resourceBundle.getString("OPERATION_TYPE_POSTSCRIPT"));
    }


    @Override
    public Object getAsObject(FacesContext facesContext,
        UIComponent component, String value)
    {
        return null;
    }

    @Override
    public String getAsString(FacesContext facesContext,
        UIComponent component, Object value)
    {
        if (value == null) return "";
        // A value that is not a String throws on the cast. An unknown key such as "backup" finds
        // no entry, and the next step turns it into an empty string, the same result as a null
        // value.
        String type = (String)m_operationTypes.get((String)value);

        if (type == null || type.length() == 0)
        {
            type = "";
        }
        return type;
    }
}
