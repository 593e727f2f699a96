package com.garrilix.common.network

import unnamed.RequestSender

/**
 * Sends an app start (type: where it came from, e.g. the desktop widget) to the server as an
 * event record.
 */
class StartRecorder {
    fun record(type: Int, extra: Any?) {
        RequestSender.requestByType(listOfNotNull("app_start", type, extra).joinToString("_"))
    }
}
