/*
 * Represents a configuration element as a map of named attributes. Name, description and GUID are
 * kept in that same map under fixed keys. The class also creates instances with a generated GUID,
 * finds child elements by GUID, and copies name, description and GUID onto a JAXB object by
 * reflection. Subclasses use the unmarhsall and marshall methods as the common first and last
 * steps of converting to and from JAXB objects.
 */
package oracle.sysman.pp.common.config.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.pp.common.config.api.BaseElement;
import oracle.sysman.pp.common.config.xml.JaxbAdaptor;

import org.apache.log4j.Category;

/**
 * Every attribute, including name, description and GUID, is held in one raw HashMap. Storing null
 * keeps the key, so getAttributeNames still lists it.
 */
public class BaseElementImpl implements BaseElement {
	   //attribute map
	   private Map m_attributes = new HashMap();
	   //attribute keys
	   private static final String NAME="name";
	   private static final String DESC="description";
	   private static final String GUID="guid";
	   private static final Category LOGGER = Category.getInstance(BaseElementImpl.class);  

	@Override
	public Iterator getAttributeNames() {
		// The iterator runs over the map's live key set, so setting a new attribute while
		// iterating throws ConcurrentModificationException.
		return m_attributes.keySet().iterator();
	}

	@Override
	public Object  getAttributeValue(String name) {
		return m_attributes.get(name);
	}

	public void setAttributeValue(String name, Object value) {
		m_attributes.put(name, value);
	}
	@Override
	public String  getDescription() {
		// Each typed getter casts the stored value, so a non-String value placed under these keys
		// through setAttributeValue causes a ClassCastException here.
		return (String) getAttributeValue(DESC);
	}

	@Override
	public String  getGUID() {
		return (String) getAttributeValue(GUID);
	}

	@Override
	public String  getName() {
		return (String) getAttributeValue(NAME);
	}

	public void setDescription(String desc) {
		setAttributeValue(DESC, desc);
	}

	public void setGUID(String guid) {
		setAttributeValue(GUID, guid);
	}

	public void setName(String name) {
		setAttributeValue(NAME, name);
	}
	
	/**
	 * The class must be BaseElementImpl or a subclass with an accessible no-argument constructor.
	 * Access and instantiation failures print a stack trace and return null. A class that is not a
	 * BaseElementImpl fails the cast with a ClassCastException instead.
	 */
	public static BaseElementImpl createInstance(Class clazz) {
		try {
			BaseElementImpl impl=(BaseElementImpl) clazz.newInstance();
			impl.setGUID(GUIDGenerator.instance().getGUID());
			return impl;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();    
		}
		return null;
	}
	
	public void unmarhsall(String name, String desc, String guid ){
		setDescription(desc);
		setGUID(guid);
		setName(name);
		// The check has to come after setGUID(guid), so a supplied GUID is kept and only a null
		// one is replaced by a generated one. An empty string counts as supplied.
		if(getGUID()==null)
			setGUID(GUIDGenerator.instance().getGUID());
	}
	/**
	 * This is a linear scan that returns the first element whose GUID equals the one asked for, so
	 * with duplicate GUIDs the earliest one wins. A null guid never matches. Entries that are null
	 * or not BaseElement are logged at debug level and skipped.
	 */
	public BaseElement getChildElement(String guid,Iterator iterator){
		if(iterator!=null){
		while(iterator.hasNext()){
			Object obj=iterator.next();
			if(obj!=null && (obj instanceof BaseElement)){
				BaseElement base=(BaseElement)obj;
				if(base.getGUID()!=null && base.getGUID().equals(guid))
					return base;
			}else
				LOGGER.debug("Element list contains non-BaseElement object type, actual object type is: "+(obj!=null ? obj.getClass() : null));
		}
		}else
			LOGGER.error("Element list is null, nothing to search GUID");
		return null;
	}
	public BaseElement getChildElement(String guid,List elems){
		// An empty list gets the same "list is null" error log and null result as a null list.
		if(elems!=null && elems.size()>0)
			return getChildElement(guid,elems.iterator());
		else 
			LOGGER.error("Element list is null, nothing to search GUID");
		return null;
	}
	public Object createJaxbObject(Class clazz, Object doc) {
		return JaxbAdaptor.instance().createJaxbObject(clazz, doc);
	}
	
	/**
	 * Each of name, description and GUID is copied in its own try block, so a missing or failing
	 * setter only skips that one value. A null value leaves the JAXB field unchanged. The same
	 * jaxb object is returned, or null if jaxb is null.
	 */
	public Object marshall(Object doc, Object jaxb) {
		if(jaxb!=null){
			Class jaxbClass=jaxb.getClass();
			try {
				// getDeclaredMethod only finds methods declared in the JAXB object's own class,
				// not inherited ones. The GUID setter is looked up as setGuid.
				Method method=jaxbClass.getDeclaredMethod("setName", new Class[]{String.class});
				if(method!=null && getName()!=null)
					method.invoke(jaxb, new Object[]{getName()});
			} catch (SecurityException e) {
				LOGGER.debug("Method setName(String) cannot be accessed in jaxb class: "+jaxb);
			} catch (NoSuchMethodException e) {
				LOGGER.debug("Method setName(String) not found in jaxb class: "+jaxb);
			} catch (IllegalArgumentException e) {
				LOGGER.debug("Method Invokation setName(String) failed for jaxb class: "+jaxb);
			} catch (IllegalAccessException e) {
				LOGGER.debug("Method Invokation setName(String) failed for jaxb class: "+jaxb);
			} catch (InvocationTargetException e) {
				LOGGER.debug("Method Invokation setName(String) failed for jaxb class: "+jaxb);
			}	
			try {
				Method method=jaxbClass.getDeclaredMethod("setDescription", new Class[]{String.class});
				if(method!=null && getDescription()!=null)
					method.invoke(jaxb, new Object[]{getDescription()});
			} catch (SecurityException e) {
				LOGGER.debug("Method setDescription(String) cannot be accessed in jaxb class: "+jaxb);
			} catch (NoSuchMethodException e) {
				LOGGER.debug("Method setDescription(String) not found in jaxb class: "+jaxb);
			} catch (IllegalArgumentException e) {
				LOGGER.debug("Method Invokation setDescription(String) failed for jaxb class: "+jaxb);
			} catch (IllegalAccessException e) {
				LOGGER.debug("Method Invokation setDescription(String) failed for jaxb class: "+jaxb);
			} catch (InvocationTargetException e) {
				LOGGER.debug("Method Invokation setDescription(String) failed for jaxb class: "+jaxb);
			}	
			try {
				Method method=jaxbClass.getDeclaredMethod("setGuid", new Class[]{String.class});
				if(method!=null && getGUID()!=null)
					method.invoke(jaxb, new Object[]{getGUID()});
			} catch (SecurityException e) {
				LOGGER.debug("Method setGuid(String) cannot be accessed in jaxb class: "+jaxb);
			} catch (NoSuchMethodException e) {
				LOGGER.debug("Method setGuid(String) not found in jaxb class: "+jaxb);
			} catch (IllegalArgumentException e) {
				LOGGER.debug("Method Invokation setGuid(String) failed for jaxb class: "+jaxb);
			} catch (IllegalAccessException e) {
				LOGGER.debug("Method Invokation setGuid(String) failed for jaxb class: "+jaxb);
			} catch (InvocationTargetException e) {
				LOGGER.debug("Method Invokation setGuid(String) failed for jaxb class: "+jaxb);
			}	
		}
		return jaxb;
	}
}
