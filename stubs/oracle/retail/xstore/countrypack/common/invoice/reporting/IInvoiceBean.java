// Stand-in for the host framework.
package oracle.retail.xstore.countrypack.common.invoice.reporting;

public interface IInvoiceBean {
    void setProperty(String argName, Object argValue);
}
