package oracle.sysman.emgc.provision.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.InputSource;

/**
 * This class provides utility methods so that certain common 
 * operations can be done on XML content of web service calls.
 */
@Deprecated
public class XmlProcessor
{
	private static final String NEW_INSTANCE_METHOD_NAME = "newInstance";
	private static final Class[] ONE_CLASS_ARG = { Class.class };
	private final Marshaller   _marshaller;
	private final Unmarshaller _unmarshaller;
	private final Object   	 _factory;
	private final Method	 _newInstMethod;

	/**
	 * @param objectFactoryClass the generated JAXB object factory class; its package
	 * is used to build the JAXB context.
	 * @throws Exception if the factory or the JAXB context cannot be created.
	 */
	public XmlProcessor(Class objectFactoryClass) throws Exception
    {
		// The factory must have a public no-argument constructor and a newInstance(Class) method,
		// or construction throws.
		_factory = objectFactoryClass.newInstance();
		_newInstMethod = objectFactoryClass.getMethod(
			NEW_INSTANCE_METHOD_NAME, ONE_CLASS_ARG);

		// The context is built from the factory's package, so every bound class must come from
		// that same generated package.
		JAXBContext ctx = JAXBContext.newInstance(
			objectFactoryClass.getPackage().getName(),
				getClass().getClassLoader());

		_marshaller = ctx.createMarshaller();
		// Marshalled output is UTF-8 and indented; xmlToString decodes the bytes with the same
		// charset.
		_marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		_marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

		_unmarshaller = ctx.createUnmarshaller();
	}

	/**
	 * Return a new instance created by the object factory for the given interface.
	 * <p>
	 * Throws exception because ObjectFactory.newInstance does.
	 * </p>
	 * @param interfaceClass the interface to instantiate.
	 */
	public Object newInstance
		(Class interfaceClass)
	throws Exception
	{
		return _newInstMethod.invoke(_factory, interfaceClass);
	}

	/**
	 * Marshal object into a XML string and return it.
	 * @throws Exception from Marshaller.marshal.
	 */
	public String xmlToString
		(Object element)
	throws Exception
	{
		// A null element is rejected at once rather than left to the marshaller.
		if ( null == element ) {
			throw new NullPointerException ("element");
		}

		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		_marshaller.marshal(element, new StreamResult(out));
		out.flush();
		// Decoding must use the same charset as JAXB_ENCODING, otherwise non-ASCII text would be
		// garbled.
		return out.toString("UTF-8");
	}

    /**
     * Unmarshal object from a a XML string previously produced with xmlToString or
     * provided by web service caller.
     * @throws Exception from Unmarshaller.unmarshal.
     */
	public Object objFromXml
		(final String xmlString)
	throws Exception
	{
		// An empty string is rejected just like null, both as NullPointerException.
		if ( (null == xmlString) || (0 == xmlString.length()) ) {
			throw new NullPointerException ("xmlString");
		}
		// Encoded as UTF-8 so the bytes match a UTF-8 XML declaration such as the one xmlToString
		// writes.
		ByteArrayInputStream in = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

		// parse without resolving external entities or loading external DTDs
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// Namespace awareness is required, or JAXB cannot bind elements declared in a namespace.
		spf.setNamespaceAware(true);
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// Unmarshalling through this reader applies the entity and DTD settings above;
		// unmarshalling the stream directly would skip them.
		SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(in));

		final Object obj = _unmarshaller.unmarshal (source);

		// A null unmarshal result is reported as an exception, so callers never receive null.
		if ( null == obj) {
			throw new NullPointerException ("obj");

		}
		return obj;
	}

}
