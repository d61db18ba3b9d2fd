package oracle.sysman.sdkImpl.cloud.xaas.template;

import java.util.HashSet;
import java.util.Set;
import oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;

public class ServiceTemplateMetadataItem {
  private String description;
  private String displayName;
  private ExecutablePayloadOptionsVD execOptionsVD;
  private Set<ValueDescriptor> payloads = new HashSet<>();
  private String serviceFamily;
  private String serviceType;

  public String getDescription() {
    return description;
  }

  public String getDisplayName() {
    return displayName;
  }

  public ExecutablePayloadOptionsVD getExecOptionsVD() {
    return execOptionsVD;
  }

  public Set<ValueDescriptor> getPayloads() {
    return payloads;
  }

  public String getServiceFamily() {
    return serviceFamily;
  }

  public String getServiceType() {
    return serviceType;
  }
}
