// Stand-in for ChatKit's com.stfalcon.chatkit.commons.models.IMessage (the library is served by
// no registry here): a chat message as the message list shows it.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
