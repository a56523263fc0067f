package com.norvitor.benesse.model

/* ==================== CHAT ==================== */

data class ChatMessage(
    val id: Int,
    val facility_id: Int,
    val appuserid: Int,
    val resident_id: Int,
    val message: String,
    val image: String,
    val chat_align: String,
    val view_status: String
)
