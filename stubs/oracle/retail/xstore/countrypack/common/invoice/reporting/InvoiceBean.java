// Stand-in for the host framework.
package oracle.retail.xstore.countrypack.common.invoice.reporting;

import java.util.HashMap;
import java.util.Map;

public class InvoiceBean implements IInvoiceBean {
    private final Map<String, Object> _properties = new HashMap<>();

    @Override
    public void setProperty(String argName, Object argValue) {
        _properties.put(argName, argValue);
    }

    public Object getProperty(String argName) {
        return _properties.get(argName);
    }
}
