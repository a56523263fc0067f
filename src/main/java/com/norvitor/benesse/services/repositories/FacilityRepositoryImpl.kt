/*
 * Loads the facilities linked to the stored user through ForgotPassApiService and maps each
 * returned entry into a domain Facility. The email and user type come from
 * UserPreferencesRepository, so that repository must already hold them before getFacilityList is
 * called. The output keeps the order and length of the response's resource list. Every entry is a
 * field-by-field copy except for the two secret-key fields.
 */
package com.norvitor.benesse.services.repositories

import com.norvitor.benesse.domain.entities.Facility
import com.norvitor.benesse.domain.repositories.FacilityRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.services.api.ForgotPassApiService

class FacilityRepositoryImpl(private val userPreferencesRepository: UserPreferencesRepository,private val forgotPassApiService: ForgotPassApiService): FacilityRepository {

    override suspend fun getFacilityList(): List<Facility> {
        // Only an exact, case-sensitive match of "Family" becomes "family". Any other value is
        // sent as "caregiver", so "family" in lower case also yields "caregiver".
        val user_type: String = if (userPreferencesRepository.userType == "Family") {
            "family"
        } else {
            "caregiver"
        }
        // Nothing here catches errors, so any exception from loadFacilities propagates out of this
        // suspend method and no partial list is returned.
        val facilityList = forgotPassApiService.loadFacilities(userPreferencesRepository.email, user_type)

        // The list is built fresh on each call and nothing is cached here, so every call makes a
        // new loadFacilities request.
        val facilities: MutableList<Facility> = mutableListOf()
        // Each entry becomes one Facility with the same-named fields, except stripe_secret_key and
        // zoom_secretkey. Those two are always set to null whatever the response holds, so callers
        // never get them from this method. An empty resource list gives an empty result, not null.
        for (facility in facilityList.resource) {
            // Every field is copied under the same name.
            facilities.add(
                    Facility(
                            account_identifier = facility.account_identifier,
                            active = facility.active,
                            active_date = facility.active_date,
                            address1 = facility.address1,
                            address2 = facility.address2,
                            average_work_hour = facility.average_work_hour,
                            breakfast_from = facility.breakfast_from,
                            breakfast_to = facility.breakfast_to,
                            care_giver_update_block = facility.care_giver_update_block,
                            care_giver_update_cap = facility.care_giver_update_cap,
                            city = facility.city,
                            contact_email = facility.contact_email,
                            contact_name = facility.contact_name,
                            created_at = facility.created_at,
                            customer_identifier = facility.customer_identifier,
                            dinner_from = facility.dinner_from,
                            dinner_to = facility.dinner_to,
                            estimate_msg = facility.estimate_msg,
                            estimate_videochat = facility.estimate_videochat,
                            estimate_wellbeing = facility.estimate_wellbeing,
                            funds = facility.funds,
                            gift_card_amt = facility.gift_card_amt,
                            gift_card_point = facility.gift_card_point,
                            id = facility.id,
                            invoice_item_id = facility.invoice_item_id,
                            logo = facility.logo,
                            lunch_from = facility.lunch_from,
                            lunch_to = facility.lunch_to,
                            multiplier_msg = facility.multiplier_msg,
                            multiplier_videochat = facility.multiplier_videochat,
                            multiplier_wellbeing = facility.multiplier_wellbeing,
                            name = facility.name,
                            parent_company_id = facility.parent_company_id,
                            plan_enddate = facility.plan_enddate,
                            push_notification = facility.push_notification,
                            push_notification_sub = facility.push_notification_sub,
                            rewards_id = facility.rewards_id,
                            rewards_program = facility.rewards_program,
                            rewards_program_sub = facility.rewards_program_sub,
                            state = facility.state,
                            stripe_cus_id = facility.stripe_cus_id,
                            stripe_public_key = facility.stripe_public_key,
                            stripe_secret_key = null,
                            sub_admin_name = facility.sub_admin_name,
                            sub_id = facility.sub_id,
                            termination_date = facility.termination_date,
                            updated_at = facility.updated_at,
                            video_chat = facility.video_chat,
                            video_chat_sub = facility.video_chat_sub,
                            videochat_id = facility.videochat_id,
                            website = facility.website,
                            workhrs_from = facility.workhrs_from,
                            workhrs_to = facility.workhrs_to,
                            zip = facility.zip,
                            timezone = facility.timezone,
                            zoom_apikey = facility.zoom_apikey,
                            zoom_secretkey = null,
                            calendar_title = facility.calendar_title,
                            calendar_file = facility.calendar_file,
                            calendar_file_type = facility.calendar_file_type
                    )
            )

        }

        // The declared return type is List, so callers see the MutableList built above only
        // through the read-only interface.
        return facilities
    }
}
