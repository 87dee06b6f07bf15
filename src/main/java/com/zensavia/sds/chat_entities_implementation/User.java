/*
 * Chat participant holding an id, name, avatar and online and system flags, all set in the
 * constructor with no setters; equality and hashing depend on the id alone.
 */
package com.zensavia.sds.chat_entities_implementation;

import com.stfalcon.chatkit.commons.models.IUser;

public class User implements IUser {

    private String id;
    private String name;
    private String avatar;
    private boolean online;

    private boolean system;

    public User(String id, String name, String avatar, boolean online, boolean system) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
        this.system = system;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSystem() {
        return system;
    }

    @Override
    public boolean equals(Object obj) {
        // Any IUser with an equal id counts as equal, not just a User; otherwise equality falls
        // back to reference identity.
        if (obj instanceof IUser && ((IUser) obj).getId().equals(this.id))
            return true;
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes by id to match equals; a null id falls back to the identity hash, as equals does.
        return id != null ? id.hashCode() : super.hashCode();
    }
}
