package oracle.sysman.platform.events.model;

/**
 * Types of an event attribute.
 */
public enum AttributeType
{
	CLASS_SPECIFIC;
}
