// Stand-in for the commerce server's store scheduler command data bean, written from the pages' calls.
package com.ibm.commerce.scheduler.beans;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * The commands that the request's store may schedule: table SchedulerCommand, keyed by store
 * id|command, its column checkCommands the ids (with commas) of the SchedulerCheckCommand rows
 * (displayName, interfaceName) that may check the command before it runs.
 */
public class SchedulerCommandsDataBean extends SmartDataBeanImpl {

    private String schedulerCommand;
    private final List<String> commands = new ArrayList<>();

    /** Narrows the list to that command. */
    public void setSchedulerCommand(String schedulerCommand) {
        this.schedulerCommand = schedulerCommand;
    }

    public void populate() {
        commands.clear();
        String prefix = commandContext.getStoreId() + "|";
        for (String key : Store.keys("SchedulerCommand")) {
            String command = key.substring(key.indexOf('|') + 1);
            if (key.startsWith(prefix) && (schedulerCommand == null || schedulerCommand.equals(command))) {
                commands.add(command);
            }
        }
    }

    public int size() {
        return commands.size();
    }

    public String getSchedulerCommand(int index) {
        return commands.get(index);
    }

    /** The command's check commands, each with CHKCMD_ID, CHKCMD_DISPLAYNAME and CHKCMD_INTERFACENAME. */
    public Vector getCheckCommandInfo(int index) {
        Vector<Hashtable<String, String>> checks = new Vector<>();
        String ids = Store.get("SchedulerCommand", commandContext.getStoreId() + "|" + commands.get(index), "checkCommands");
        for (String id : ids == null || ids.isBlank() ? new String[0] : ids.split(",")) {
            Hashtable<String, String> check = new Hashtable<>();
            check.put("CHKCMD_ID", id.trim());
            put(check, "CHKCMD_DISPLAYNAME", Store.get("SchedulerCheckCommand", id.trim(), "displayName"));
            put(check, "CHKCMD_INTERFACENAME", Store.get("SchedulerCheckCommand", id.trim(), "interfaceName"));
            checks.add(check);
        }
        return checks;
    }

    private static void put(Hashtable<String, String> table, String key, String value) {
        if (value != null) {
            table.put(key, value);
        }
    }
}
