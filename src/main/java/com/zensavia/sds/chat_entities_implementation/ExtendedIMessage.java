/*
 * Chat message contract adding a Boolean sent flag and a shouldDisplayDate flag with getters and a
 * setter.
 */
package com.zensavia.sds.chat_entities_implementation;

import com.stfalcon.chatkit.commons.models.IMessage;

public interface ExtendedIMessage extends IMessage {
    Boolean isSent();

    Boolean isShouldDisplayDate();
    Boolean getShouldDisplayDate();

    void setShouldDisplayDate(Boolean shouldDisplayDate);
}
