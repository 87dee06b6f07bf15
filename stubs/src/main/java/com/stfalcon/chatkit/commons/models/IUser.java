// Stand-in for ChatKit's com.stfalcon.chatkit.commons.models.IUser (the library is served by no
// registry here): a chat participant.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
