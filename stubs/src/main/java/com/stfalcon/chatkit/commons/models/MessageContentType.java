// Stand-in for ChatKit's com.stfalcon.chatkit.commons.models.MessageContentType (the library is
// served by no registry here): the message type that holders of registered content types bind.
package com.stfalcon.chatkit.commons.models;

/**
 * ChatKit's MessageContentType also declares the nested Image interface (getImageUrl) for image
 * messages; this stub declares no members.
 */
public interface MessageContentType extends IMessage {
}
