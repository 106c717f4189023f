// Stand-in for the commerce server's product attribute description data bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import com.ibm.commerce.utf.objects.PAttributeDescAccessBean;

/** The description of the attribute and language the page sets (table PAttributeDescription). */
public class PAttributeDescDataBean extends PAttributeDescAccessBean {

    public void setPAttributeId(String pAttributeId) {
        this.pattributeId = pAttributeId;
    }

    public void setLanguageId(String languageId) {
        this.langId = languageId;
    }
}
