package oracle.sysman.emdrep.emprereqkit.xsd;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/** ObjectFactory provides methods to create component instances of
	the prereq document. The factory methods for interfaces return 
	implementation objects, and are safe to cast to the public interface.
	Factory methods for element objects that occur repetitively inside their
	parent object are not provided; Add elements to the parent object(getter)
	for such objects.
**/
public  class ObjectFactory 
{
	/**
	 * Builds a condition tied to the factory's current owner document and sets its value before
	 * returning it.
	 */
	public Condition createCondition(String value) {
		// Every create method passes the owner document held at call time, so calling
		// setOwnerDocument later does not change which document earlier nodes belong to.
		Condition elem = new ConditionImpl(ownerDocument);
		elem.setValue(value);
		return elem;
	}
	public Condition createCondition() {
		return new ConditionImpl(ownerDocument);
	}
	public PrerequisiteHandler createPrerequisiteHandler() {
		return new PrerequisiteHandlerImpl(ownerDocument);
	}
	public InitActions createInitActions() {
		return new InitActionsImpl(ownerDocument);
	}
	public PrerequisiteSet createPrerequisiteSet() {
		return new PrerequisiteSetImpl(ownerDocument);
	}
	public PrerequisiteSet.PrerequisiteRef createPrerequisiteSetPrerequisiteRef() {
		return new PrerequisiteSetImpl.PrerequisiteRefImpl(ownerDocument);
	}
	public Prerequisite createPrerequisite() {
		return new PrerequisiteImpl(ownerDocument);
	}
	public Argument createArgument(String value) {
		Argument elem = new ArgumentImpl(ownerDocument);
		elem.setValue(value);
		return elem;
	}
	public Argument createArgument() {
		return new ArgumentImpl(ownerDocument);
	}
	public ParameterRef createParameterRef() {
		return new ParameterRefImpl(ownerDocument);
	}
	public Parameter createParameter() {
		return new ParameterImpl(ownerDocument);
	}
	public ComponentType createComponentType() {
		return new ComponentTypeImpl(ownerDocument);
	}
	public ComponentResultType createComponentResultType() {
		return new ComponentResultTypeImpl(ownerDocument);
	}
	public Result createResult() {
		return new ResultImpl(ownerDocument);
	}
	public PrerequisiteSetRef createPrerequisiteSetRef() {
		return new PrerequisiteSetRefImpl(ownerDocument);
	}
	public PrereqAction createPrereqAction() {
		return new PrereqActionImpl(ownerDocument);
	}
	public Component createComponent() {
		return new ComponentImpl(ownerDocument);
	}
	public CompiledResult createCompiledResult() {
		return new CompiledResultImpl(ownerDocument);
	}
	public Command createCommand() {
		return new CommandImpl(ownerDocument);
	}
	public Command.ResultCheckType createCommandResultCheckType() {
		return new CommandImpl.ResultCheckTypeImpl(ownerDocument);
	}
	public OutputActions createOutputActions() {
		return new OutputActionsImpl(ownerDocument);
	}
	public CorrectiveActions createCorrectiveActions() {
		return new CorrectiveActionsImpl(ownerDocument);
	}
	public PrerequisiteRef createPrerequisiteRef() {
		return new PrerequisiteRefImpl(ownerDocument);
	}
	public Action createAction() {
		return new ActionImpl(ownerDocument);
	}
	/** Create an instance of any of the global element objects 
		for which class objects are supported. These are objects
		corresponding to global element definitions
		in the schema,
	**/
	public Object newInstance(Class javaContentInterface) throws JAXBException {
		// Only the Component interface is matched, by its fully qualified class name. Any other
		// class returns null rather than throwing.
		Object newInstance = null;
		String elemName = javaContentInterface.getName();
		try {
			if (elemName.equals("oracle.sysman.emdrep.emprereqkit.xsd.Component")) {
				newInstance = new ComponentImpl(ownerDocument);
			} else {
				return null;
			}
		} catch (Exception e) {
			// Any failure while constructing is rethrown as a JAXBException that carries only the
			// original exception's text.
			throw new JAXBException(e.toString());
		}
		return newInstance;
	}
	public Object getProperty(String name) {
		// No properties are kept. Every name reads as null, and setProperty ignores its arguments.
		return null;
	}
	public void setProperty(String name, Object value) {
	}
	/** Unmarshal any global element from a DOM node
	**/
	public Object unmarshal(Node node) throws UnmarshalException {
		// Matching uses the local name only, so a "component" element in any namespace is
		// accepted. A node whose local name is null throws NullPointerException here, outside the
		// try.
		String elemName = node.getLocalName();
		try {
			if (elemName.equals("component")) {
				// The cast requires an Oracle XMLElement. A ClassCastException from another DOM
				// implementation is rethrown as an UnmarshalException.
				ComponentImpl unode = new ComponentImpl((XMLElement)node);
				return unode;
			} else {
				return null;
			}
		} catch (Exception e) {
			throw new UnmarshalException(e.toString());
		}
	}
	public void setOwnerDocument(XMLDocument doc) {
		ownerDocument = doc;
	}
	public XMLDocument getOwnerDocument() {
		return ownerDocument;
	}
	/**
	 * Starts with a fresh empty document, so the create methods work even if setOwnerDocument is
	 * never called.
	 */
	private XMLDocument ownerDocument = new XMLDocument();
	public Object getSchemaLocation() throws Exception {
		// Returns a file URL for a fixed absolute path. Whether the file exists is not checked.
		return new File("/scratch/emprereqkit/xsd/prereq.xsd").toURL();
	}
}
