// Stand-in for the commerce server's calculation code data bean, written from the pages' calls.
package com.ibm.commerce.fulfillment.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.fulfillment.objects.CalculationCodeAccessBean;

/** The calculation code of the key set; populate reads its row. */
public class CalculationCodeDataBean extends CalculationCodeAccessBean implements DataBean {

    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    public void populate() throws ObjectNotFoundException {
        refreshCopyHelper();
    }
}
