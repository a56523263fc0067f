/*
 * Registers the family-member feature with Koin: a service, a storage and a repository bound to
 * their domain interfaces, plus the use cases built on them. Every definition is a single, so the
 * container creates each one lazily on first request and gives the same instance to every caller.
 * Each get() is resolved by the type of the constructor parameter it fills, from any module loaded
 * into the same container.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.repositories.FamilyMemberRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.domain.storage.FamilyMemberStorage
import com.norvitor.benesse.domain.usecase.AcceptLovedOnesUseCase
import com.norvitor.benesse.domain.usecase.CreatedEventUseCase
import com.norvitor.benesse.domain.usecase.LoadAvailableTimeSlotsUseCase
import com.norvitor.benesse.domain.usecase.LoadFamilyMemberChatMessagesUseCase
import com.norvitor.benesse.domain.usecase.LoadFamilyMemberMessagesUseCase
import com.norvitor.benesse.domain.usecase.LoadFamilyMemberNotificationsUseCase
import com.norvitor.benesse.domain.usecase.LoadFamilyMembersEventsUseCase
import com.norvitor.benesse.domain.usecase.LoadLovedOnesForUserUseCase
import com.norvitor.benesse.domain.usecase.LoadLovedOnesUseCase
import com.norvitor.benesse.domain.usecase.LoadPendingEventsUseCase
import com.norvitor.benesse.domain.usecase.LoadResidentActivitiesUseCase
import com.norvitor.benesse.domain.usecase.MealSlotsUpdateUseCase
import com.norvitor.benesse.domain.usecase.RequestEventUpdateUseCase
import com.norvitor.benesse.domain.usecase.SendMessageUseCase
import com.norvitor.benesse.domain.usecase.SetUpFamilyMemberUseCase
import com.norvitor.benesse.services.repositories.FamilyMemberRepositoryImpl
import com.norvitor.benesse.services.service.FamilyMemberServiceImpl
import com.norvitor.benesse.services.storage.FamilyMemberStorageImpl
import org.koin.dsl.module

/**
 * Declarations here can appear in any order, because dependencies are looked up only when a
 * definition is first created, not when the module loads.
 */
val familyMemberModule = module {

    // Registered under the interface type, so lookups must ask for FamilyMemberService; a request
    // for FamilyMemberServiceImpl itself finds no definition.
    single<FamilyMemberService> { FamilyMemberServiceImpl(get(), get()) }

    single { LoadLovedOnesUseCase(get(), get()) }
    single { AcceptLovedOnesUseCase(get(), get()) }
    single { LoadLovedOnesForUserUseCase(get(), get()) }
    single { LoadFamilyMemberMessagesUseCase(get(), get()) }
    single { LoadFamilyMembersEventsUseCase(get(), get()) }
    single { LoadPendingEventsUseCase(get(), get()) }
    single { RequestEventUpdateUseCase(get(), get()) }
    single { MealSlotsUpdateUseCase(get(), get()) }
    single { LoadFamilyMemberNotificationsUseCase(get(), get()) }
    single { SetUpFamilyMemberUseCase(get(), get()) }
    single { LoadResidentActivitiesUseCase(get()) }

    single<FamilyMemberStorage> { FamilyMemberStorageImpl(get()) }

    single { LoadFamilyMemberChatMessagesUseCase(get(), get()) }

    // If any of these three parameters has no definition, the failure surfaces only when the
    // repository is first resolved.
    single<FamilyMemberRepository> { FamilyMemberRepositoryImpl(get(), get(), get()) }

    single { SendMessageUseCase(get(), get()) }

    single { LoadAvailableTimeSlotsUseCase(get(), get()) }
    single { CreatedEventUseCase(get(), get()) }
}
