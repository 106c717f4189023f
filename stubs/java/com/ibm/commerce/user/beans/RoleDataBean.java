// Stand-in for the commerce server's role data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.user.objects.RoleAccessBean;

import host.Store;

/** The role record that the page names, read on populate. */
public class RoleDataBean extends RoleAccessBean implements DataBean {

    public void setDataBeanKeyRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** ObjectNotFoundException where the role is not in the data file. */
    public void populate() throws ObjectNotFoundException {
        Store.find("Role", roleId);
    }
}
