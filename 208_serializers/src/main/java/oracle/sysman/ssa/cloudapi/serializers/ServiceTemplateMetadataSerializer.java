/*
 * Turns service template metadata into a JSON object named "metadata". Executable options are
 * grouped first by service family and then by service type, and a fixed explanatory message and
 * the canonical link follow them. serialize walks the items in list order and opens a
 * "serviceFamily:<name>" object each time the family changes. writeServiceType writes one
 * "serviceType:<name>" object per item, and writePayLoads adds a payloads array to the options
 * that qualify. The helpers write through the generator that serialize stores in an instance
 * field, so they only work during a serialize call, which is synchronized on the serializer
 * instance.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableOptions;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadataItem;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * This class is the Jackson serializer for the Template to JSON conversion
 * 
 *
 */
public class ServiceTemplateMetadataSerializer extends JsonSerializer<ServiceTemplateMetadata>
{

  private ServiceTemplateMetadata templatesMetadata;
  /**
   * Shared with the helper methods, which write through it; it holds the generator of the most
   * recent serialize call.
   */
  private JsonGenerator jgen;
  private SerializerProvider provider;

  /**
   * Written as the "message" field of every response, after all family objects have been closed.
   */
  private static final String METADATA_MESSAGE = "This gives the metadata information of the different types of service templates that can be created, "
      + "the executable options supported and the allowed configuration parameters.";


  /**
   * @param templatesMetadata
   * @param jgen
   * @param provider
   * @throws IOException
   * @throws JsonProcessingException
   */
  @Override
  public synchronized void serialize(final ServiceTemplateMetadata templatesMetadata, final JsonGenerator jgen,
      final SerializerProvider provider)
      throws IOException, JsonProcessingException
  {
    this.templatesMetadata = templatesMetadata;
    this.jgen = jgen;
    this.provider = provider;

    jgen.writeStartObject();
    jgen.writeObjectFieldStart("metadata");

    final List<ServiceTemplateMetadataItem> metadataItems = templatesMetadata.getItems();

    // Iterate for all the items
    String family = null;
    // Items of one family must be adjacent to share a family object. For families A, A, B the loop
    // opens A, writes both types into it, then closes A and opens B. A family that reappears after
    // another one gets a second field with the same name.
    for (ServiceTemplateMetadataItem metadataItem : metadataItems) {
      final String serviceFamily = metadataItem.getServiceFamily();
      final String serviceType = metadataItem.getServiceType();

      // On the first item family is still null, so equals returns false and a family object opens
      // without closing anything first.
      if (!(serviceFamily.equals(family)))
      {
        // The last family object is closed after the loop, when one was opened.
        if (family != null)
        {
          jgen.writeEndObject();
        }
        jgen.writeObjectFieldStart("serviceFamily:" + serviceFamily);
      }

      writeServiceType(metadataItem, serviceFamily, serviceType);
      family = serviceFamily;
    }

    // family stays null only when the item list is empty, so this closes the one family object
    // still open; with no items "metadata" holds just the message and the link.
    if (family != null)
    {
      jgen.writeEndObject();
    }

    // These fields are written after the last family object is closed, so they land inside
    // "metadata".
    jgen.writeStringField("message", METADATA_MESSAGE);
    jgen.writeStringField("canonicalLink", templatesMetadata.getCanonicalLink());
    // The first call closes "metadata" and the second closes the outer object.
    jgen.writeEndObject();
    jgen.writeEndObject();

  }

  /**
   * Always writes the type object and its "options" array. There is one element per selectable
   * value of the item's executable options descriptor, and a null descriptor or a null or empty
   * value set leaves the array empty.
   */
  private void writeServiceType(final ServiceTemplateMetadataItem metadataItem, final String serviceFamily, final String serviceType)
      throws IOException, JsonGenerationException
  {
    jgen.writeObjectFieldStart("serviceType:" + serviceType);
    jgen.writeArrayFieldStart("options");

    final ExecutablePayloadOptionsVD execOptionsVD = metadataItem.getExecOptionsVD();
    if (execOptionsVD != null)
    {
      final Set<SelectableValue<ServiceExecutableOptions>> optionExecValues = execOptionsVD.getListOfValues();
      if (optionExecValues != null && !optionExecValues.isEmpty())
      {
        for (final SelectableValue<ServiceExecutableOptions> optionExec : optionExecValues)
        {
          jgen.writeStartObject();
          final ServiceExecutableOptions execOption = optionExec.getValue();
          final String executableKey = getExecutableKey(execOption);

          jgen.writeStringField("serviceFamily", serviceFamily);
          jgen.writeStringField("serviceType", serviceType);



          // "type" is left out for executable ids that getExecutableKey does not map.
          if (executableKey != null)

          {
            jgen.writeStringField("type", executableKey);
          }

          jgen.writeStringField("description", execOption.getDescription().getLocalizedString());

          // The "<user_input>" placeholder name appears only when the executable is rendered;
          // otherwise the field is absent.
          if (execOption.isRenderExecutable())
          {
            jgen.writeStringField("name", "<user_input>");
          }

          jgen.writeBooleanField("payload", execOption.isRenderPayload());

          // Called while the option object is still open, so any payloads array nests inside that
          // option.
          writePayLoads(execOption, metadataItem.getPayloads());
          jgen.writeEndObject();

        }
      }
    }


    jgen.writeEndArray();
    jgen.writeEndObject();


  }

  /**
   * Maps the two configured-executable ids to "CDP" and the two plain executable ids to "DP";
   * every other id gives null. getExecutableId must be non-null because equals is called on its
   * result.
   */
  private String getExecutableKey(final ServiceExecutableOptions execOptions)
  {
    if (execOptions.getExecutableId().equals(ServiceExecutable.ExecutableOptions.CONFIGURED_EXECUTABLE_ONLY)
        || execOptions.getExecutableId().equals(ServiceExecutable.ExecutableOptions.CONFIGURED_EXECUTABLE_PAYLOAD))
    {
      return "CDP";
    }
    else if (execOptions.getExecutableId().equals(ServiceExecutable.ExecutableOptions.EXECUTABLE_ONLY)
        || execOptions.getExecutableId().equals(ServiceExecutable.ExecutableOptions.EXECUTABLE_PAYLOAD))
    {
      return "DP";
    }
    else
    {
      return null;
    }
  }

  private void writePayLoads(final ServiceExecutableOptions execOptions, final Set<ValueDescriptor> payloads)
      throws IOException, JsonGenerationException
  {
    // A "payloads" array is added only when three conditions hold: the option renders a payload,
    // its id is EXECUTABLE_PAYLOAD or CONFIGURED_EXECUTABLE_PAYLOAD, and the set is non-null and
    // non-empty. Otherwise the option gets no payloads field, and every qualifying option of an
    // item repeats the same item-level set.
    if (execOptions.isRenderPayload())
    {
      if (execOptions.getExecutableId().equals(ServiceExecutable.ExecutableOptions.EXECUTABLE_PAYLOAD)
          || execOptions.getExecutableId().equals(ServiceExecutable.ExecutableOptions.CONFIGURED_EXECUTABLE_PAYLOAD))
      {

        if (payloads != null)
        {
          if (!payloads.isEmpty())
          {

            // All descriptors are written as elements of one "payloads" array.
            jgen.writeArrayFieldStart("payloads");
            for (final ValueDescriptor vd : payloads)
            {
              jgen.writeStartObject();

              // A null id becomes an empty string, so every payload element still carries an "id"
              // key.
              if (vd.getId() != null)
              {
                jgen.writeStringField("id", vd.getId().toString());
              }

              else
              {
                jgen.writeStringField("id", "");
              }

              // Unlike id, defaultValue is omitted rather than emptied when it is null.
              if (vd.getDefaultValue() != null)
              {
                jgen.writeStringField("defaultValue", vd.getDefaultValue().toString());
              }

              if (vd.getDisplayName() != null)
              {

              }

              // Every payload element gets the same placeholder name, whatever the descriptor
              // holds.
              jgen.writeStringField("name", "<user_input>");
              if (vd.getDescription() != null)
              {

              }



              if (vd.getValues() != null)
              {

              }

              jgen.writeEndObject();

            }
            jgen.writeEndArray();
          }

        }


      }

    }

  }

}
