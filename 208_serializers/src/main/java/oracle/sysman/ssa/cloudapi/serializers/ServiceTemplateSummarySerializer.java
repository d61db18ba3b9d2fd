/*
 * Writes a page of service template summaries as one JSON object. It holds the collection's name,
 * type and hasMore flag, an items array with one object per summary, and then totalCount and the
 * collection's own canonical link. Each item's link is built from the collection link and the
 * template guid, so that guid appears both as "id" and inside the item's canonicalLink.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import java.io.IOException;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateCollection;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * This class is the Jackson serializer for the Template to JSON conversion
 * 
 *
 */
public class ServiceTemplateSummarySerializer extends JsonSerializer<ServiceTemplateCollection>
{

  private ServiceTemplateCollection templateCollection;
  private JsonGenerator jgen;
  private SerializerProvider provider;

  /**
   * @param templateCollection
   * @param jgen
   * @param provider
   * @throws IOException
   * @throws JsonProcessingException
   */
  @Override
  public void serialize(final ServiceTemplateCollection templateCollection, final JsonGenerator jgen,
      final SerializerProvider provider)
      throws IOException, JsonProcessingException
  {
    this.templateCollection = templateCollection;
    this.jgen = jgen;
    this.provider = provider;

    jgen.writeStartObject();
    jgen.writeStringField("name", templateCollection.getName());
    jgen.writeStringField("type", templateCollection.getType());
    jgen.writeBooleanField("hasMore", templateCollection.isHasMore());

    final List<ServiceTemplateSummary> templateEntities = templateCollection.getItems();

    jgen.writeArrayFieldStart("items");
    // getItems must return a list; an empty list still writes an empty items array.
    for (final ServiceTemplateSummary templateEntity : templateEntities)
    {
      jgen.writeStartObject();
      jgen.writeStringField("id", templateEntity.getGuid());
      jgen.writeStringField("name", templateEntity.getName());
      jgen.writeStringField("serviceFamily", templateEntity.getServiceFamily());
      jgen.writeStringField("description", templateEntity.getDescription());
      // form canonical
      final String entityCanonicalLink = CloudAPIUtils.formURI(templateCollection.getCanonicalLink(), templateEntity.getGuid());
      jgen.writeStringField("canonicalLink", entityCanonicalLink);
      jgen.writeEndObject();
    }
    jgen.writeEndArray();

    // getTotalCount is unboxed with intValue, so it must be non-null whenever serialize runs.
    jgen.writeNumberField("totalCount", templateCollection.getTotalCount().intValue());
    // This is the collection's link itself, written after the items array, next to totalCount at
    // the top level.
    jgen.writeStringField("canonicalLink", templateCollection.getCanonicalLink());

    jgen.writeEndObject();

  }

}
