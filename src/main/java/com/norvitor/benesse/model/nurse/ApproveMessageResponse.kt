/*
 * Holds a single message string as an approval response body.
 */
package com.norvitor.benesse.model.nurse

data class ApproveMessageResponse(val message: String)
