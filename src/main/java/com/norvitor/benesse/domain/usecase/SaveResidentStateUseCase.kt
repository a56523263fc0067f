/*
 * Saves a resident's activity, mood, comment and emoji URL through the nurse service and returns
 * its Message.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.service.NurseService

class SaveResidentStateUseCase(
    private val nurseService: NurseService
) {
    suspend operator fun invoke(
        facilityId: String,
        nurseId: String,
        residentId: String,
        activityType: String,
        activity: String,
        moodType: String,
        mood: String,
        comment: String,
        emojiUrl: String
    ): Message {
        // Arguments are passed by position, so their order must match saveResidentState's
        // parameters exactly. Two swapped String values would still compile.
        return nurseService.saveResidentState(
            facilityId, nurseId, residentId, activityType, activity, moodType, mood, comment, emojiUrl
        )
    }
}
