/*
 * Chat dialog contract over Message objects, adding an integer soId.
 */
package com.zensavia.sds.chat_entities_implementation;

import com.stfalcon.chatkit.commons.models.IDialog;

public interface ExtendedIDialog extends IDialog<Message> {
    int soId();
}
