/*
 * Holds the software products of a configuration template, together with inherited parameters, and
 * maps them to and from the JAXB SoftwareProvisioningTypeImpl nested in
 * ConfigurationTemplateTypeImpl. Products are kept in an ordered list that forms the container's
 * children. setSoftwareProduct appends to that list, and getSoftwareProduct finds the first
 * product with a given type. JaxbAdaptor converts each product in both directions, and the
 * superclass handles parameters.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.pp.common.config.api.BaseElement;
import oracle.sysman.pp.common.config.api.ContainerElement;
import oracle.sysman.pp.common.config.api.ParameterContainer;
import oracle.sysman.pp.common.config.api.SoftwareProduct;
import oracle.sysman.pp.common.config.api.SoftwareProvisioning;
import oracle.sysman.pp.common.config.xml.JaxbAdaptor;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl;

/**
 * 
 * Implementation class for SoftwareProvisioning element
 *
 */
public class SoftwareProvisioningImpl extends ParameterContainerImpl 
                        implements SoftwareProvisioning, ContainerElement, 
	                               ParameterContainer, JaxbConvertible
{
	
    /**
     * Products in the order added; several may share a type, but only the first of them is
     * reachable through getSoftwareProduct.
     */
    private List<SoftwareProduct> m_pdt;

    public SoftwareProvisioningImpl()
    {
        super();
        m_pdt = new ArrayList<SoftwareProduct>();
    }

    /* (non-Javadoc)
     * @see oracle.sysman.pp.common.config.api.ContainerElement#elements()
     */
    @Override
    public Iterator elements()
    {
        return m_pdt.iterator();
    }
       
    @Override
    public void debug(PrintWriter pw, String ident)
    {
       
    }

    /**   
     * @see oracle.sysman.pp.common.config.api.ContainerElement#getChildElement(java.lang.String)
     */
    @Override
    public BaseElement getChildElement(String guid)
    {
    	return super.getChildElement(guid, m_pdt);
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#marshall(java.lang.Object, java.lang.Object)
     */
    @Override
    public Object marshall(Object doc, Object jaxb)
    {
    	ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl pdt = null;
    	if (jaxb == null)
    	{
    		pdt = (ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl) 
    				createJaxbObject(ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl.class,doc);
    	}
    	else
    	{
    		pdt = (ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl)jaxb;
    	}
    	// Products are written by JaxbAdaptor into the JAXB object's live product list.
    	JaxbAdaptor.instance().marshall(doc, m_pdt, pdt.getSoftwareProduct());
    	// A new parameters element always replaces any existing one before its list goes to the
    	// superclass marshall.
    	pdt.setParameters((ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl.ParametersTypeImpl) 
    			createJaxbObject(ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl.ParametersTypeImpl.class,doc));
    	return super.marshall(doc, pdt, pdt.getParameters().getParameter());
    }

    /* (non-Javadoc)
     * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#unmarshall(java.lang.Object)
     */
    @Override
    public void unmarshall(Object jaxb)
    {
    	// Objects of any other type are ignored.
    	if (jaxb instanceof ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl)
    	{
    		ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl pdt = 
    			(ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl)jaxb;
    		super.unmarhsall(null, null, null); 
    		// Unmarshalled products are added to m_pdt, which is not cleared first, so a second
    		// call adds them again.
    		JaxbAdaptor.instance().unmarshall(pdt.getSoftwareProduct(), m_pdt);
    		super.setParameters(pdt.getParameters().getParameter());
    	}
    }

	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.SoftwareProvisioning#getSoftwareProduct(java.lang.String)
	 */
	@Override
	public SoftwareProduct getSoftwareProduct(String type)
	{
		// Walks m_pdt in insertion order through elements() and returns the first product whose
		// type equals the argument; a null type or no match gives null.
		Iterator ite = elements();
		while (ite.hasNext())
		{
			SoftwareProduct elem = (SoftwareProduct)ite.next();
			if (elem != null && elem.getType() != null && elem.getType().equals(type))
			{
				return elem;
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.SoftwareProvisioning#setSoftwareProduct(oracle.sysman.pp.common.config.api.SoftwareProduct)
	 */
	@Override
	public void setSoftwareProduct(SoftwareProduct sp)
	{
		// Appends rather than replaces, so an earlier product of the same type stays and still
		// wins the lookup.
		m_pdt.add(sp);
	}
}
