/*
 * Holds one resource attribute as a read-only bean: the constructor settles which localized text
 * to keep, and the value is formatted for the client locale when it is read.
 */
package oracle.sysman.ssa.common.model.workload.impl;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;

/**
 * Implementation class for ResourceAttribute
 *
 */
public class ResourceAttributeImpl implements ResourceAttribute
{
	private String m_attributeId = null;
    private String m_name = null;
    private String m_desc = null;
    private String m_dispName = null;
    private String m_value = null;
    private String m_units = null;
    private String m_unitDispName = null;
    /**
     * Constructor to create the java bean object.
     *
     */
    public ResourceAttributeImpl (String attributeId, String name, String desc, String nlsDesc, String dispName, String units, String unitsDisp,
    							String unitsDispNls, String value)
    {
        m_attributeId = attributeId;
    	m_name = name;
        // Each localized or display argument wins over its plain counterpart unless
        // SsaCommonUtil.isNullOrEmpty flags it. For example, a null nlsDesc keeps desc, and a null
        // dispName leaves the display name equal to name.
        m_desc = SsaCommonUtil.isNullOrEmpty(nlsDesc)?desc:nlsDesc;
        m_dispName = SsaCommonUtil.isNullOrEmpty(dispName)?name:dispName;
        m_units = units;
        m_unitDispName = SsaCommonUtil.isNullOrEmpty(unitsDispNls)? unitsDisp : unitsDispNls;
        m_value = value;
    }

	@Override
	public String getAttributeId()
	{
		return m_attributeId;
	}

	@Override
	public String getName()
	{
		return m_name;
	}

	@Override
	public String getDescription()
	{
		return m_desc;
	}

	@Override
	public String getDisplayName()
	{
		return m_dispName;
	}

	@Override
	public String getValue()
	{
        // A null value is returned as is. Otherwise it is converted for the client locale from
        // NLSUtil, and the result replaces m_value, so a later call starts from the converted text
        // rather than the constructor's value.
        String value = m_value ;
        
        if (null!=value)
        {
        	value = SsaCommonUtil.getConvertedFormattedNumber(value, NLSUtil.getClientLocale());
        	m_value = value;
        }
        
		return m_value;
	}

	@Override
	public String getUnits()
	{
        return m_units;
	}

	@Override
	public String getUnitsDisplayName()
	{
		return m_unitDispName;
	}
}
