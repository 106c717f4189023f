// Stand-in for the commerce server's return deny reason description data bean, written from the pages' calls.
package com.ibm.commerce.ordermanagement.beans;

import com.ibm.commerce.ordermanagement.objects.ReturnDenyReasonDescriptionAccessBean;

/** The description of the deny reason in the language the page sets. */
public class ReturnDenyReasonDescriptionDataBean extends ReturnDenyReasonDescriptionAccessBean {

    public void setDataBeanKeyLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setDataBeanKeyRtnDnyRsnId(String rtnDnyRsnId) {
        this.rtnDnyRsnId = rtnDnyRsnId;
    }
}
