/*
 * Represents one software product, with productVersion and type stored as named attributes and its
 * operations kept in an ordered list that serves as the container's children. Operations enter the
 * list through the add methods or through unmarshall, and are found again by type, with the first
 * match winning. marshall converts the list through JaxbAdaptor, sorts each result into the JAXB
 * product by its class, then adds parameters via the superclass. unmarshall rebuilds the list from
 * the JAXB product's provision, patch and configuration operations, in that order.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.pp.common.config.api.BaseElement;
import oracle.sysman.pp.common.config.api.ConfigurationOperation;
import oracle.sysman.pp.common.config.api.ContainerElement;
import oracle.sysman.pp.common.config.api.Operation;
import oracle.sysman.pp.common.config.api.ProvisionOperation;
import oracle.sysman.pp.common.config.api.SoftwareProduct;
import oracle.sysman.pp.common.config.xml.JaxbAdaptor;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationOperationTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.PatchOperationTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.ProvisionOperationType;
import oracle.sysman.pp.common.config.xml.jaxb.ProvisionOperationTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.SoftwareProductTypeImpl;

/**
 * 
 * Implementation class for SoftwareProduct element
 *
 */
public class SoftwareProductImpl extends ParameterContainerImpl 
                        implements SoftwareProduct, ContainerElement, JaxbConvertible
{

	/**
	 * Attribute keys under which productVersion and type are kept in the inherited attribute
	 * store.
	 */
	private static final String PDT_VER = "productVersion";
	private static final String TYPE = "type";
	/**
	 * Operations of every kind in insertion order; the list backs elements() and getChildElement,
	 * and no method here clears it.
	 */
	private List<Operation> m_ops;
	
	public SoftwareProductImpl()
	{
		super();
		m_ops = new ArrayList<Operation>();
	}
	
	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.SoftwareProduct#getProductVersion()
	 */
	@Override
	public String getProductVersion()
	{
		return (String)getAttributeValue(PDT_VER);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.SoftwareProduct#getType()
	 */
	@Override
	public String getType()
	{
		return (String)getAttributeValue(TYPE);
	}

	public void setProductVersion(String pdtVersion)
	{
		setAttributeValue(PDT_VER, pdtVersion);
	}

	public void setType(String type)
	{
		setAttributeValue(TYPE, type);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.ContainerElement#elements()
	 */
	@Override
	public Iterator elements()
	{
		return m_ops.iterator();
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
    	// Delegates the guid search over the operations list to the superclass helper.
    	return super.getChildElement(guid, m_ops);
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#marshall(java.lang.Object, java.lang.Object)
     */
    @Override
    public Object marshall(Object doc, Object jaxb)
    {
    	SoftwareProductTypeImpl impl = null;
    	// With no JAXB object given, a new one is created for the document; otherwise the caller's
    	// object is filled in place, and null attributes leave its existing fields untouched.
    	if (jaxb == null)
    	{
    		impl = (SoftwareProductTypeImpl) createJaxbObject(SoftwareProductTypeImpl.class, doc);
    	}
    	else
    	{
    		impl = (SoftwareProductTypeImpl)jaxb;
    	}

    	if (getType() != null)
    	{
    		impl.setType(getType());
    	}
    	if (getProductVersion() != null)
    	{
    		impl.setProductVersion(getProductVersion()); 
    	}

    	/* Marshall all operations */
    	List operationsJaxb = new ArrayList();
    	// JaxbAdaptor converts each operation into a JAXB object in this temporary list, and each
    	// entry is then routed by its concrete class.
    	JaxbAdaptor.instance().marshall(doc, m_ops, operationsJaxb);
    	Iterator ite = operationsJaxb.iterator();
    	while (ite.hasNext())
    	{
    		Object obj = ite.next();
    		// Null entries, and objects of any class other than the three below, are skipped.
    		if (obj != null)
    		{
    			if (obj instanceof ProvisionOperationTypeImpl)
    			{
    				// Provision results go into a single slot through a setter, so with several
    				// provision operations the one met last is what remains; patch and
    				// configuration results are appended to lists.
    				impl.setProvisionOperation((ProvisionOperationType) obj);
    			}
    			else if (obj instanceof PatchOperationTypeImpl)
    			{
    				impl.getPatchOperation().add(obj);
    			}
    			else if (obj instanceof ConfigurationOperationTypeImpl)
    			{
    				impl.getConfigurationOperation().add(obj);
    			}
    		}
    	}

    	/* Marshall all parameters */
    	impl.setParameters((SoftwareProductTypeImpl.ParametersTypeImpl) 
    			createJaxbObject(SoftwareProductTypeImpl.ParametersTypeImpl.class,doc));
    	return super.marshall(doc, impl, impl.getParameters().getParameter());
    }

    /* (non-Javadoc)
     * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#unmarshall(java.lang.Object)
     */
    @Override
    public void unmarshall(Object jaxb)
    {
    	if (jaxb instanceof SoftwareProductTypeImpl)
    	{
    		SoftwareProductTypeImpl pdt = (SoftwareProductTypeImpl)jaxb;
    		// The description comes from the JAXB product; the name is passed as null.
    		super.unmarhsall(null, pdt.getDescription(), null); 
    		setProductVersion(pdt.getProductVersion());
    		setType(pdt.getType());

    		/* Unmarshall all operations */
    		if (pdt.getProvisionOperation() != null)
    		{
    			// The single provision operation, if present, is unmarshalled first, so it comes
    			// first in m_ops.
    			m_ops.add((Operation)JaxbAdaptor.instance().unmarshall(pdt.getProvisionOperation()));
    		}

    		// Patch operations are converted and appended before configuration operations, using
    		// the same temporary list.
    		List<Operation> temp = new ArrayList<Operation>();
    		JaxbAdaptor.instance().unmarshall(pdt.getPatchOperation(), temp);
    		m_ops.addAll(temp);
    		JaxbAdaptor.instance().unmarshall(pdt.getConfigurationOperation(), temp);
    		m_ops.addAll(temp);

    		/* Unmarshall all parameters */
    		super.setParameters(pdt.getParameters().getParameter());
    	}
    }

	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.SoftwareProduct#addConfigurationOperation(java.lang.String, java.lang.String)
	 */
	@Override
	public void addConfigurationOperation(String opType, String imageID)
	{
		// Appends without checking for an existing operation of the same type;
		// getConfigurationOperation keeps returning the earlier one.
		ConfigurationOperationImpl op = new ConfigurationOperationImpl();
		op.setImageId(imageID);
		op.setType(opType);
		m_ops.add(op);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.SoftwareProduct#addProvisionOperation(java.lang.String, java.lang.String)
	 */
	@Override
	public void addProvisionOperation(String opType, String imageID)
	{
		// Same as addConfigurationOperation, but the operation added here is marshalled into the
		// single provision slot.
		ProvisionOperationImpl op = new ProvisionOperationImpl();
		op.setImageId(imageID);
		op.setType(opType);
		m_ops.add(op);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.SoftwareProduct#getConfigurationOperation(java.lang.String)
	 */
	@Override
	public ConfigurationOperation getConfigurationOperation(String opType)
	{
		// Linear scan returning the first configuration operation whose type equals opType,
		// compared case-sensitively; a null opType or no match yields null.
		Iterator<Operation> ite = m_ops.iterator();
		while (ite.hasNext())
		{
			Operation op = ite.next();
			if (op != null && op instanceof ConfigurationOperation && 
		        ((ConfigurationOperation)op).getType() != null &&
		        ((ConfigurationOperation)op).getType().equals(opType))
			{
				return (ConfigurationOperation)op;
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.pp.common.config.api.SoftwareProduct#getProvisionOperation(java.lang.String)
	 */
	@Override
	public ProvisionOperation getProvisionOperation(String opType)
	{
		// Same first-match rule as getConfigurationOperation, applied to provision operations; an
		// operation with a null type is never matched.
		Iterator<Operation> ite = m_ops.iterator();
		while (ite.hasNext())
		{
			Operation op = ite.next();
			if (op != null && op instanceof ProvisionOperation &&
			    ((ProvisionOperation) op).getType() != null &&
				((ProvisionOperation) op).getType().equals(opType))
			{
				return (ProvisionOperation) op;
			}
		}
		return null;
	}
}
