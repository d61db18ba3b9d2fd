/*
 * Creates binding objects for the provisioning-archive schema, and every one is owned by the
 * XMLDocument in ownerDocument. That document starts out new and empty, and setOwnerDocument swaps
 * it for all later create calls. The create methods each build a new element for one type.
 * newInstance and unmarshal handle only the par root, and getSchemaLocation finds par.xsd on the
 * class path.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory
{

	public ParType createParType()
	{
		ParTypeImpl elem = new ParTypeImpl(ownerDocument);
		return elem;
	}

	public ParType.ModulesType createParTypeModulesType()
	{
		ParTypeImpl.ModulesTypeImpl elem = new ParTypeImpl.ModulesTypeImpl(
				ownerDocument);
		return elem;
	}

	public ParType.ModulesType.Sql createParTypeModulesTypeSql()
	{
		ParTypeImpl.ModulesTypeImpl.SqlImpl elem = new ParTypeImpl.ModulesTypeImpl.SqlImpl(
				ownerDocument);
		return elem;
	}

	public ParType.ModulesType.Swlib createParTypeModulesTypeSwlib()
	{
		ParTypeImpl.ModulesTypeImpl.SwlibImpl elem = new ParTypeImpl.ModulesTypeImpl.SwlibImpl(
				ownerDocument);
		return elem;
	}

	public ParType.ModulesType.Dlf createParTypeModulesTypeDlf()
	{
		ParTypeImpl.ModulesTypeImpl.DlfImpl elem = new ParTypeImpl.ModulesTypeImpl.DlfImpl(
				ownerDocument);
		return elem;
	}

	public ParType.ModulesType.XmlCode createParTypeModulesTypeXmlCode()
	{
		ParTypeImpl.ModulesTypeImpl.XmlCodeImpl elem = new ParTypeImpl.ModulesTypeImpl.XmlCodeImpl(
				ownerDocument);
		return elem;
	}

	public SqlType createSqlType()
	{
		SqlTypeImpl elem = new SqlTypeImpl(ownerDocument);
		return elem;
	}

	public SwlibType createSwlibType()
	{
		SwlibTypeImpl elem = new SwlibTypeImpl(ownerDocument);
		return elem;
	}

	public FileType createFileType()
	{
		FileTypeImpl elem = new FileTypeImpl(ownerDocument);
		return elem;
	}

	public Par createPar()
	{
		ParImpl elem = new ParImpl(ownerDocument);
		return elem;
	}

	public DlfType createDlfType()
	{
		DlfTypeImpl elem = new DlfTypeImpl(ownerDocument);
		return elem;
	}

	public XmlType createXmlType()
	{
		XmlTypeImpl elem = new XmlTypeImpl(ownerDocument);
		return elem;
	}

	/**
	 * Only the Par interface, matched by its fully qualified name, is supported. Any other class
	 * returns null rather than throwing, and a failure while building is rethrown as
	 * JAXBException.
	 */
	public Object newInstance(Class javaContentInterface) throws JAXBException
	{
		String name = javaContentInterface.getName();
		try
		{
			if (!(name.equals("oracle.sysman.emgc.provision.xml.jaxb.par.Par")))
			{
				return null;
			}
			ParImpl elem = new ParImpl(ownerDocument);
			return elem;
		}
		catch (Exception e)
		{
			throw new JAXBException(e.toString());
		}
	}

	/**
	 * No properties are kept: getProperty always returns null and setProperty ignores its
	 * arguments.
	 */
	public Object getProperty(String name)
	{
		return null;
	}

	public void setProperty(String name, Object value)
	{
	}

	/**
	 * Accepts only a node whose local name is par, in any namespace, and returns null for any
	 * other. A node that is not an XMLElement, or that has no local name, fails inside the try and
	 * is reported as UnmarshalException.
	 */
	public Object unmarshal(Node node) throws UnmarshalException
	{
		String name = node.getLocalName();
		try
		{
			if (!(name.equals("par")))
			{
				return null;
			}
			ParImpl elem = new ParImpl((XMLElement) node);
			return elem;
		}
		catch (Exception e)
		{
			throw new UnmarshalException(e.toString());
		}
	}

	public void setOwnerDocument(XMLDocument doc)
	{
		ownerDocument = doc;
	}

	public XMLDocument getOwnerDocument()
	{
		return ownerDocument;
	}

	/**
	 * Returns the class-path URL of par.xsd, or null when that resource cannot be found.
	 */
	public Object getSchemaLocation() throws Exception
	{
		Object val = getClass().getResource(
				"/oracle/sysman/emgc/provision/xml/par.xsd");
		return val;
	}

	private XMLDocument ownerDocument = new XMLDocument();
}
