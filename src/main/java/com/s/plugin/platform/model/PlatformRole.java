/*
 * One shared instance in PlatformBase, overwritten field by field by setRoleInfo and
 * onRoleLevelUpgrade; the numbers arrive as strings and are parsed.
 */
package com.s.plugin.platform.model;

/**
 * The player's role, as reported to the channel.
 */
public class PlatformRole {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public int vipLevel;
    public int balance;
    public String partyName;
    public boolean isNewRole;
}
