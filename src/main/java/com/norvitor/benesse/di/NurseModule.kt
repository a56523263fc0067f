/*
 * Registers the objects of nurseModule with Koin as singletons. These are the named definitions
 * for the service, repository and use cases, the reward and meal use cases built by constructor
 * lookup, and a separate Retrofit client for TangoApiService. Koin creates each single once, on
 * its first request, and shares it afterward.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.CaregiverMealSlots
import com.norvitor.benesse.domain.usecase.LoadNurseRedeemRewardsUseCase
import com.norvitor.benesse.domain.usecase.LoadNurseRewardsHistoryUseCase
import com.norvitor.benesse.domain.usecase.LoadNurseRewardsUseCase
import com.norvitor.benesse.domain.usecase.LoadScoredPointsUseCase
import com.norvitor.benesse.domain.usecase.LoadTangoOrdersUseCase
import com.norvitor.benesse.domain.usecase.LoadUsedRewardsUseCase
import com.norvitor.benesse.services.api.TangoApiService
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val nurseModule = module {
    single(definition = NurseServiceDefinition)
    single(definition = NursesRepositoryDefinition)
    single(definition = LoadNurseChatMessagesDefinition)
    single(definition = LoadNurseMessagesDefinition)
    single(definition = LoadNurseNotificationsDefinition)
    single(definition = LoadNurseVideoMeetingsDefinition)
    single(definition = LoadNurseAvailableTimeSlotsDefinition)
    single(definition = CreatedEventNurseDefinition)
    single(definition = ApproveMessageDefinition)
    single(definition = ApproveVideoChatDefinition)
    single(definition = ChangeNursePasswordDefinition)
    single(definition = LoadActivitiesDefinition)
    single(definition = SaveResidentStateDefinition)

    // Each get() resolves one constructor argument by type from the graph. If nothing provides it,
    // resolution fails when the use case is first requested.
    single { LoadNurseRewardsUseCase(get()) }
    single { LoadScoredPointsUseCase(get()) }
    single { LoadUsedRewardsUseCase(get()) }
    single { LoadTangoOrdersUseCase(get()) }
    single { LoadNurseRedeemRewardsUseCase(get()) }
    single { LoadNurseRewardsHistoryUseCase(get()) }
    // Takes two dependencies, each looked up by type.
    single { CaregiverMealSlots(get(), get()) }

    // The gift-card service has its own host, taken from remote config.
    single<TangoApiService> {
        // Config.tangoUrl is read once, when this singleton is built, and later changes do not
        // reach this client. Retrofit rejects a base URL whose path does not end in '/'. Gson
        // converts the bodies, and the coroutine adapter lets the interface return Deferred
        // values.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl(Config.tangoUrl)
            .build()
            .create(TangoApiService::class.java)
    }
}
