// Stand-in for the commerce server's catalog tools product bean, written from the pages' calls.
package com.ibm.commerce.tools.catalog.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.catalog.objects.ProductAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

/** The product of the reference number set; populate reads its row. */
public class ProductDataBean extends ProductAccessBean implements DataBean {

    public void setProductRefNum(String productRefNum) {
        setInitKey_catalogEntryReferenceNumber(productRefNum);
    }

    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void populate() throws ObjectNotFoundException {
        refreshCopyHelper();
    }
}
