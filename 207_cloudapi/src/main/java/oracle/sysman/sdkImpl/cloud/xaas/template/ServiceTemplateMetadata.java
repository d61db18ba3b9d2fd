package oracle.sysman.sdkImpl.cloud.xaas.template;

import java.util.ArrayList;
import java.util.List;

public class ServiceTemplateMetadata {
  private List<ServiceTemplateMetadataItem> items = new ArrayList<>();

  public List<ServiceTemplateMetadataItem> getItems() {
    return items;
  }
}
