/*
 * Holds string keys naming link targets, from timelines to chat invitations and inventory
 * movements. The private constructor on an abstract class means no instance can exist, so it is
 * used only through its companion constants.
 */
package com.zensavia.sds

abstract class LinkTo private constructor() {

    companion object {
        val IncidentTimeline = "incident_timeline"
        val ServiceOrderTimeline = "service_order_timeline"
        val BroadcastMessage = "broadcast_message"
        val ReassignedMessage = "reassigned_message"
        val WorkingScheduleMessage = "work_schedule_message"
        val DealerAcknowlegdementMessage = "dealer_acknowledge_message"
        val SOChatInvitation = "so_chat_invitation"
        val InboundInventory = "inbound_inventory"
        val TransferInInventory = "transfer_in_inventory"
        val TransferOutInventory = "transfer_out_inventory"
        val ReturnInventory = "return_inventory"
    }
}
