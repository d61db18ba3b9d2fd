package oracle.sysman.pp.racprov.ui.model;

public class SoftwareLibraryFileInfo {
  private String description;
  private String location;
  private String name;
  private String productName;

  public String getDescription() {
    return description;
  }

  public String getLocation() {
    return location;
  }

  public String getName() {
    return name;
  }

  public String getProductName() {
    return productName;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }
}
