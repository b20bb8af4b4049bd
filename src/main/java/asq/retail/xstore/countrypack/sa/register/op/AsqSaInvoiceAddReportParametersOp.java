package asq.retail.xstore.countrypack.sa.register.op;

import asq.pos.common.AsqValueKeys;

import dtv.pos.common.ValueKeys;
import dtv.pos.framework.op.Operation;
import dtv.pos.framework.reporting.ReportInfo;
import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;

import oracle.retail.xstore.countrypack.common.CountryValueKeys;
import oracle.retail.xstore.countrypack.common.invoice.reporting.IInvoiceBean;

/**
 * 
 * The AsqSaInvoiceAddReportParametersOp adds the ZATCA QR code held in the
 * transaction scope to the InvoiceBean as a report property, and stores the
 * bean and the ReportInfo object back in scope.
 *
 * <p>
 * The optional <i>reportName</i> parameter is kept and exposed through
 * {@link #getReportName()}.
 *
 */

public class AsqSaInvoiceAddReportParametersOp extends Operation {
    private String reportName = null;
    @Override
    public IOpResponse handleOpExec(IXstEvent event) {
            ReportInfo     reportInfo = getScopedValue(ValueKeys.REPORT_INFO);
            if (reportInfo != null)
            {
                IInvoiceBean invoiceBean = getScopedValue(CountryValueKeys.INVOICE_BEAN);
                if(null != invoiceBean)
                {
                    String zatcaQrCode = _transactionScope.getValue(AsqValueKeys.ASQ_ZATCA_QR_CODE);
                // The property name is a literal that report layouts must match. The value is
                // passed on even when the transaction scope holds no QR code.
                invoiceBean.setProperty("ASQ_ZATCA_QR_CODE", zatcaQrCode);
                    setScopedValue(CountryValueKeys.INVOICE_BEAN, invoiceBean);
                    setScopedValue(ValueKeys.REPORT_INFO, reportInfo);
                }
            }
        // Completes in every case, so a missing report info or invoice bean leaves both untouched
        // without ending the operation with an error.
        return HELPER.completeResponse();
    }
    

    /*
     * @see dtv.pos.framework.op.Operation#setParameter(java.lang.String, java.lang.String)
     */
    @Override
    public void setParameter(String argName, String argValue)
    {
        // The parameter name is matched case-insensitively. Every other name goes to the
        // superclass.
        if ("reportName".equalsIgnoreCase(argName))
        {
            reportName = argValue;
        }
        else
        {
            super.setParameter(argName, argValue);
        }
    }
    
    protected String getReportName()
    {
        return reportName;
    }

}
