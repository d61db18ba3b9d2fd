/*
 * Abstract base for instance option resources, with a request handler that builds the concrete
 * option. processRequest reads the request URI as "type/id", maps the type prefix to a subclass
 * (virtual_machine_size gives VirtualMachineSizeOption), lets that object populate its attributes
 * and returns it as the response; empty or unrecognised URIs get 400. Subclasses supply id, name,
 * description and populateAttributes, and populateBasicAttributes builds the shared entries from
 * them, so setType must be called before it.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.text.MessageFormat;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

/**
 * Parent type of the different types of options that are used to create the service instance.
 * 
 *
 */
public abstract class InstanceOption extends AbstractCloudResource {

	/**
	 * populateBasicAttributes calls toString on this, so it must be set first.
	 */
	private Type instanceOptionType;
	
	enum Attr {
		uri,
		name, 
		type, 
		description
	}
	
	/**
	 * Kinds of instance options, used as the first segment of the request URI.
	 */
	public enum Type {		
		virtual_machine_size;
		
		/**
		 * Returns the first type whose name followed by "/" prefixes context:
		 * "virtual_machine_size/small" gives virtual_machine_size, while "virtual_machine_size"
		 * alone gives null because the slash is required.
		 */
		static Type determineType(String context) {
			if (context == null) {
				return null;
			}
			for (Type type : Type.values()) {
				if (context.startsWith(type.toString() + "/")) {
					return type;
				}
			}
			return null;
		}
		
		/**
		 * The id is everything after "type/": "virtual_machine_size/small" gives "small", and
		 * "virtual_machine_size/" gives an empty string.
		 */
		static String determineId(String context) {
			Type type = determineType(context);

			if (type != null) {
				int i = context.indexOf(type.toString() + "/");
				if (i >= 0) {
					return context.substring(type.toString().length() + 1, 
							context.length());
				}
			}

			return null;
		}
	}	
	
	/**
	 * @return id for InstanceOption
	 */
	protected abstract String getId();
	
	/**
	 * @return name for InstanceOption
	 */
	protected abstract String getName();
	
	/**
	 * @return description for InstanceOption
	 */
	protected abstract String getDescription();
	
	/**
	 * @param simple whether only the basic attributes are populated
	 */
	protected abstract void populateAttributes(boolean simple);
	
	@Override
	protected Object[] getAttributeValues() {
		return Attr.values();
	}
	
	@Override
	protected Class getAttributeClass() {
		return Attr.class;
	}
	
	@Override
	public String getContentType() {
		return CloudMediaType.InstanceOption.getMediaType();
	}
	
	/**
	 * Resolves attributeName as a constant of the given enum class; a name that is not a constant
	 * makes valueOf throw, which is swallowed so the result is null.
	 */
	protected Object getAttributeValue(String attributeName, Class attributeClass) {
		Object attr = null;
		try {
			attr = Enum.valueOf(attributeClass, attributeName);
		} catch (IllegalArgumentException e) {
		}
		//Make sure to handle attr == null case.
		if (attr == null ) {
			return null;
		} 
		return attributeToValue.get(attr);
	}
	
	@Override
	protected Object getUriAttribute() {
		return Attr.uri;
	}
	
	@Override
	protected Object getResourceStateAttribute() {
		return null;
	}
	
	@Override
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException {	
		HttpConstant.Code code = HttpConstant.Code.C200;

		// A null or empty request URI goes to the else branch, which reports the text "null" for a
		// null URI.
		if ((requestURI != null) && (requestURI.toString().length() != 0)) {
			Type type = Type.determineType(requestURI.toString());
			
			Type.determineId(requestURI.toString());
			
			InstanceOption instanceOption = null;
			
			if (type != null) {
				switch (type) {
				
					case virtual_machine_size: {
						instanceOption = new VirtualMachineSizeOption();
						break;
					}
				}
			}
			
			// A prefix matching no type leaves instanceOption null and gives 400.
			if (instanceOption == null) {
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-49"), requestURI.toString());
				throw new RestServletException(HttpConstant.Code.C400, errMsg);
			}
			// The new subclass instance, not this one, is populated and returned as the response
			// resource.
			instanceOption.populateAttributes(false);
			return RestResponse.createResponse(code, null, instanceOption, instanceOption, null);
		} else {
			String s = "null";
			if (requestURI != null) {
				s = requestURI.toString();
			}
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-49"), s);
			throw new RestServletException(HttpConstant.Code.C400, errMsg);
		}
	}
	
	public InstanceOption() {}
	
	InstanceOption(URI base, URI request) {
		this.baseURI = base;
		this.requestURI = request;
	}
	
	void setType (Type type) {
		this.instanceOptionType = type;
	}
	
	Type getType() {
		return this.instanceOptionType;
	}
	
	/**
	 * The URI is the option base plus "/type/id", normalized; type virtual_machine_size with id
	 * "small" ends in "/virtual_machine_size/small".
	 */
	protected void populateBasicAttributes(boolean simplify) {    	
		URI resolved = URI.create(CloudUriSpace.instanceOptionURI.toString() + 
				"/" + 
				getType() + 
				"/" + 
				getId()).normalize();
		
		attributeToValue.put(Attr.uri, resolved.toString());
		
		attributeToValue.put(Attr.name, getName());
		
		attributeToValue.put(Attr.type, getType().toString());
		
		// The description is added only when not simplified.
		if (simplify == false) {
			attributeToValue.put(Attr.description, getDescription());
		}
    }
}
