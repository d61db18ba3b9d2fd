package oracle.sysman.ssa.cloudapi;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonElement;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

/**
 * 
 * The <code>CollectionResource</code> class is used to represent the Collection result in Request to retrieve a collection of REST resource objects.
 * REST Requests that retrieve a collection of REST resource objects will return a Collection document for the resource objects.
 * 
 *
 */
public class CollectionResource extends AbstractCloudResource {

	/**
	 * Attribute keys of the collection document; the constant names are the JSON member names.
	 */
	enum Attr {
		uri, 
		type,
		total, 
		elements, 
		resource_state
	}
	
	@Override
	protected Object[] getAttributeValues() {
		return Attr.values();
	}

	@Override
	protected Class getAttributeClass() {
		return Attr.class;
	}

	@Override
	protected Object getUriAttribute() {
		return Attr.uri;
	}

	@Override
	protected Object getResourceStateAttribute() {
		return Attr.resource_state;
	}

	@Override
	public String getContentType() {
		return CloudMediaType.Collection.getMediaType();
	}

	@Override
	public RestResponse processRequest(HttpServletRequest request)
			throws RestServletException {
		// A collection is only built and returned by other resources, so it handles no request of
		// its own and returns null.
		return null;
	}

	/**
	 * Constructor that accepts the content type of the resource as first parameter and a list of objects to be added to the Collection.
	 * The object in the list has to implement the interface <code>Jsonable</code>
	 * 
	 * @param type Content type of resource
	 * @param items List of objects implementing <code>Jsonable</code>
	 * @param uri canonical uri of the collection. It represents the Location header of the REST request.
	 */
	CollectionResource(
			CloudMediaType type, 
			List<? extends Jsonable> items, 
			String uri) {
		attributeToValue.put(Attr.uri, uri);
		// The media type gets a "+json" suffix so each collection names the JSON form of its
		// element type.
		attributeToValue.put(Attr.type, type.getMediaType()+"+json");
		// A null list becomes an empty one, so total is 0 and elements is an empty list rather
		// than null.
		if (items == null) {
			items = new ArrayList<Jsonable>();
		}
		// total is taken from the list size at construction; items added to the list later are not
		// counted.
		attributeToValue.put(Attr.total, new Integer(items.size()));
		// The caller's list is stored as given, not copied, so later changes to it show in the
		// elements.
		attributeToValue.put(Attr.elements, items);
	}
	
	/**
	 * Constructor that accepts a list of objects to be added to the collection.
	 * The objects in the list are of type Resourceable and that interface has a method that returns the URI of the object represented by RestObjects.
	 * @param items List of objects having Type Resourceable
	 * @param uri canonical uri of the collection. It represents the Location header of the REST request.
	 */
	CollectionResource(
			List<? extends Resourceable> items, 
			String uri) {
		attributeToValue.put(Attr.uri, uri);
		// Elements here are URI references, not full resource documents, so the type is the
		// literal "URI".
		attributeToValue.put(Attr.type, "URI");
		if (items == null) {
			items = new ArrayList<Resourceable>();
		}
		
		attributeToValue.put(Attr.total, new Integer(items.size()));
		// If conversion stops early, elements can hold fewer entries than total, which counts
		// every input item.
		attributeToValue.put(Attr.elements, convertElementToURIJsonObject(items));
	}
	
	/**
	 * A second utility method that will convert the list objects to an array of Jsonable URI elements.
	 * @param resources The list of Resourceable elements
	 * @return A list of URI list elements
	 */
	private List<Jsonable> convertElementToURIJsonObject(
			List<? extends Resourceable> resources) {
		// Each resource becomes an object with a "uri" and a "content_type" member, the type again
		// suffixed with "+json".
		List<Jsonable> jsonObjects = new ArrayList<Jsonable>();
		
		// Any exception ends the loop; the objects built before it are kept in order and the rest
		// are dropped.
		try {
			for (Resourceable resourceable: resources) {
				JsonObject jsonObject = new JsonObject();
				JsonElement jsonUri = new JsonElement("uri");
				JsonElement jsonContent = new JsonElement("content_type");
				
				jsonUri.setElement(JsonElement.JsonType.PRIMITIVE,resourceable.getContentLocation());
				jsonContent.setElement(JsonElement.JsonType.PRIMITIVE,resourceable.getContentType()+"+json");
				jsonObject.addElement(jsonUri);
				jsonObject.addElement(jsonContent);
				
				jsonObjects.add(jsonObject);
			}
		}
		catch(Exception e) {
			// The elements converted before the failure are returned.
		}
		return jsonObjects;
	}
}
