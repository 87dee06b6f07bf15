package com.zensavia.sds.utils

object DeepLinkGenerator {

    // The scheme and host of SplashActivity's VIEW filter; DeepLinkHandler matches the paths below.
    val main = "sdsfe://app/"
    fun getSo(soNo: String, soId: Int): String {
        return getServiceOrderDetail(soNo, soId)
    }

    fun getServiceOrderChat(incId: String, soNo: String): String {
        return "${main}chat/$incId/$soNo"
    }

    fun getServiceOrderDetail(soNo: String, soId: Int): String {
        return "${main}detail/$soNo/$soId"
    }


    fun getInbound(): String {
        return "${main}inbound/"
    }
}
