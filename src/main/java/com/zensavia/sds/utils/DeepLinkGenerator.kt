package com.zensavia.sds.utils

object DeepLinkGenerator {

    val main = ""
    fun getSo(soNo: String): String {
        return "$main$soNo"
    }

    fun getServiceOrderChat(incId: String, soNo: String): String {
        return "${main}chat/$incId/$soNo"
    }

    fun getServiceOrderDetail(soNo: String, soId: Int): String {
        return "${main}detail/$soNo/$soId"
    }


    fun getInbound(): String {
        return "$main/inbound/"
    }
}
