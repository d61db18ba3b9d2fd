/*
 * Writes the catalogue of software pool types as JSON: a "softwarePoolsMetadata" object whose
 * items array has one object per pool type, followed by the wrapper's canonical link at the top
 * level. Each pool object carries its type, display name, description, service family and service
 * type, then a constraints section and a filters section. Both sections are produced by
 * writeConstraints, since each is a map from a name to a value descriptor. writeConstraints writes
 * through the generator that serialize stores in an instance field, so it only runs inside the
 * synchronized serialize call.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolMetaDataWrapper;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * This class is the Jackson serializer for the SoftwarePoolMetaData Metadata to JSON
 * 
 *
 */
public class SoftwarePoolMetaDataSerializer extends JsonSerializer<SoftwarePoolMetaDataWrapper>
{

  private SoftwarePoolMetaDataWrapper softwarePoolMetaDataWrapper;
  private JsonGenerator jgen;
  private SerializerProvider provider;

  /**
   * @param softwarePoolMetaDataWrapper
   * @param jgen
   * @param provider
   * @throws IOException
   * @throws JsonProcessingException
   */
  @Override
  public synchronized void serialize(final SoftwarePoolMetaDataWrapper softwarePoolMetaDataWrapper, final JsonGenerator jgen,
      final SerializerProvider provider)
      throws IOException, JsonProcessingException
  {
    this.softwarePoolMetaDataWrapper = softwarePoolMetaDataWrapper;
    this.jgen = jgen;
    this.provider = provider;

    jgen.writeStartObject();
    jgen.writeObjectFieldStart("softwarePoolsMetadata");

    jgen.writeArrayFieldStart("items");

    // Iterate for all the items
    for (final SoftwarePoolMetaData mdData : softwarePoolMetaDataWrapper.getMdList())
    {

      jgen.writeStartObject();
      jgen.writeStringField("poolType", mdData.getPoolType());
      jgen.writeStringField("poolTypeDisplayName", mdData.getPoolTypeDisplayName());
      jgen.writeStringField("poolTypeDescription", mdData.getPoolDescription());
      jgen.writeStringField("serviceFamily", mdData.getServiceFamily());
      jgen.writeStringField("serviceType", mdData.getServiceType());

      // The constraints and filters objects and their items arrays are always written; a null or
      // empty map simply leaves the array empty.
      jgen.writeObjectFieldStart("constraints");
      jgen.writeArrayFieldStart("items");
      if (mdData.getConstraints() != null && !mdData.getConstraints().isEmpty())
      {
        writeConstraints(mdData.getConstraints());

      }
      jgen.writeEndArray();
      jgen.writeEndObject();

      jgen.writeObjectFieldStart("filters");
      jgen.writeArrayFieldStart("items");
      if (mdData.getFilters() != null && !mdData.getFilters().isEmpty())
      {
        // Filters reuse the constraints writer because both are maps from name to ValueDescriptor
        // and produce the same element shape.
        writeConstraints(mdData.getFilters());

      }
      jgen.writeEndArray();
      jgen.writeEndObject();
      jgen.writeEndObject();
    }
    jgen.writeEndArray();
    // Closes softwarePoolsMetadata, so canonicalLink lands in the outer object rather than beside
    // items.
    jgen.writeEndObject();
    jgen.writeStringField("canonicalLink", softwarePoolMetaDataWrapper.getCanonicalLink());
    jgen.writeEndObject();
  }

  /**
   * Writes one object per map entry into an items array the caller has already opened, so it must
   * be called between the caller's writeArrayFieldStart and writeEndArray.
   */
  private void writeConstraints(final Map<String, ValueDescriptor> filterDescriptorsMap) throws IOException, JsonProcessingException
  {

    Set<SelectableValue<Serializable>> optionValues = null;
    ValueDescriptor filterDescriptor = null;

    String valueDescription = null;
    String filterValue = null;
    String filterDescription = null;

    for (Iterator<String> iter = filterDescriptorsMap.keySet().iterator(); iter.hasNext();)
    {

      jgen.writeStartObject();
      String filterName = iter.next();
      filterDescriptor = filterDescriptorsMap.get(filterName);
      // The map key, not any field of the descriptor, becomes the entry's "name".
      jgen.writeStringField("name", filterName);
      LocalizableString filterDescriptionLocalized = filterDescriptor.getDescription();
      // description is omitted when the descriptor has none, whereas defaultValue and
      // isRequiredValue are written for every entry.
      if (filterDescriptionLocalized != null)
      {
        filterDescription = filterDescriptionLocalized.getLocalizedString();
        jgen.writeStringField("description", filterDescription);
      }

      String defaultValue = (filterDescriptor.getValueAsString(filterDescriptor.getDefaultValue()));
      jgen.writeStringField("defaultValue", defaultValue);
      boolean isRequired = filterDescriptor.isRequiredValue();
      jgen.writeBooleanField("isRequiredValue", isRequired);
      optionValues = filterDescriptor.getListOfValues();

      // possibleValues is added only for a non-null, non-empty set. Each option goes through the
      // same getValueAsString as defaultValue, so the two are rendered the same way.
      if (optionValues != null)
      {
        if (!optionValues.isEmpty())
        {
          jgen.writeArrayFieldStart("possibleValues");

          for (SelectableValue<Serializable> option : optionValues)
          {
            filterValue = filterDescriptor.getValueAsString(option.getValue());
            // The caption must be non-null; trimming keeps surrounding whitespace in the caption
            // out of the description.
            valueDescription = (option.getCaption()).trim();
            jgen.writeStartObject();
            jgen.writeStringField("value", filterValue);
            jgen.writeStringField("description", valueDescription);
            jgen.writeEndObject();
          }
          jgen.writeEndArray();
        }
      }
      jgen.writeEndObject();
    }

  }
}
