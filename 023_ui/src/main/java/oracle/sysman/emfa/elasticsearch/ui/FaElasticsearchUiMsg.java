package oracle.sysman.emfa.elasticsearch.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by EMFAIntegration and ElasticSearchHomeView.
 */
public class FaElasticsearchUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "RESTORE_CHARTS_CONF", "Restore charts conf" },
        { "SF_ELASTIC_SEARCH", "Sf elastic search" },
      };
}
