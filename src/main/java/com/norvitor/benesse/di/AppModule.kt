/*
 * Sets up the Koin dependency graph: three Retrofit clients on the same base URL, plus
 * repositories, services and use cases whose constructor arguments are filled in by type through
 * get(). Koin creates each single once, on first lookup, so the order of declarations does not
 * matter, but every get() must find a binding of the matching type when it is resolved. Only the
 * ApiService client uses the shared disk Cache, the shared logging interceptor and the offline and
 * online cache interceptors. The forgot-password and support clients each build their own logging
 * interceptor and have no cache.
 */
package com.norvitor.benesse.di

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.work.WorkManager
import com.norvitor.benesse.domain.repositories.FacilityRepository
import com.norvitor.benesse.domain.repositories.SharedRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.CommonService
import com.norvitor.benesse.domain.service.ProfileService
import com.norvitor.benesse.domain.usecase.ChangePasswordUseCase
import com.norvitor.benesse.domain.usecase.GetFacilityUseCase
import com.norvitor.benesse.domain.usecase.LoadCustomSlotsUseCase
import com.norvitor.benesse.domain.usecase.LoadFacilityListUseCase
import com.norvitor.benesse.domain.usecase.LoadPreferencesUseCase
import com.norvitor.benesse.domain.usecase.LogoutUseCase
import com.norvitor.benesse.domain.usecase.RefreshCalendarUseCase
import com.norvitor.benesse.domain.usecase.RequestNurseCallUseCase
import com.norvitor.benesse.domain.usecase.UpdateFamilyMemberProfileUseCase
import com.norvitor.benesse.domain.usecase.UpdateNurseProfileUseCase
import com.norvitor.benesse.nurse.offline.OfflineCacheInterceptor
import com.norvitor.benesse.nurse.offline.OnlineCacheInterceptor
import com.norvitor.benesse.services.api.ApiService
import com.norvitor.benesse.services.api.ForgotPassApiService
import com.norvitor.benesse.services.api.SupportApiService
import com.norvitor.benesse.services.repositories.FacilityRepositoryImpl
import com.norvitor.benesse.services.repositories.SharedRepositoryImpl
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl
import com.norvitor.benesse.services.service.CommonServiceImpl
import com.norvitor.benesse.services.service.ProfileServiceImpl
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val appModule = module {
    single<ApiService> {
        // Application interceptors run in the order they are added, so the logging interceptor
        // already sees the headers added by the header interceptor. OnlineCacheInterceptor is a
        // network interceptor, so it runs only for requests that reach the network, and the
        // response it returns is what OkHttp's cache stores.
        val okHttpClient = OkHttpClient.Builder()
            .cache(get<Cache>())
            .addInterceptor(getHeaderInterceptor(get(), get()))
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<OfflineCacheInterceptor>())
            .addNetworkInterceptor(OnlineCacheInterceptor)
            .build()
        // Retrofit asks the call adapter factories in the order they are added, so RxJava 2 return
        // types use the first adapter and coroutine Deferred types fall through to the second.
        val retrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl(Config.baseUrl)
            .build()
        retrofit.create(ApiService::class.java)
    }
    single<ForgotPassApiService> {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = logLevel(androidContext())
        // Here the logging interceptor comes before the header interceptor, so the logged request
        // does not show the headers added after it.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(getForgotHeaderInterceptor())
            .build()
        val retrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl(Config.baseUrl)
            .build()
        retrofit.create(ForgotPassApiService::class.java)
    }
    single<CommonService> {
        CommonServiceImpl(
            get()
        )
    }
    single {
        LogoutUseCase(get(), get())
    }
    // Repositories and services are bound to their interfaces, so a consumer must ask for the
    // interface type. Use cases are bound by their own class.
    single<SharedRepository> {
        SharedRepositoryImpl(get())
    }
    single<SupportApiService> {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = logLevel(androidContext())
        // This uses the same order as the forgot-password client: headers from the support
        // interceptor, which takes one injected dependency, are added after logging and so are not
        // logged.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(getSupportHeaderInterceptor(get()))
            .build()
        val retrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl(Config.baseUrl)
            .build()
        retrofit.create(SupportApiService::class.java)
    }
    single<UserPreferencesRepository> { UserPreferencesRepositoryImpl(get()) }
    single<FacilityRepository> { FacilityRepositoryImpl(get(), get()) }
    single { LoadFacilityListUseCase(get()) }
    single {
        RefreshCalendarUseCase(get(), get())
    }

    single {
        GetFacilityUseCase(get(), get(), get())
    }

    single {
        UpdateNurseProfileUseCase(get(), get())
    }

    single {
        UpdateFamilyMemberProfileUseCase(get(), get())
    }

    single<ProfileService> {
        ProfileServiceImpl(get(), get())
    }

    single {
        LoadPreferencesUseCase(get(), get())
    }

    single {
        LoadCustomSlotsUseCase(get(), get())
    }

    single {
        RequestNurseCallUseCase(get(), get())
    }

    single{
        // The cache sits in the app's cacheDir with a cap of 20 * 1024 * 1024 = 20,971,520 bytes.
        // When the cap is exceeded, OkHttp evicts entries.
        Cache(get<Context>().cacheDir,20 * 1024 * 1024)
    }

    // The one constructor argument is resolved by type from this graph at first use.
    single{ OfflineCacheInterceptor(get()) }
    // A debuggable build logs full headers and bodies of every request and response through the
    // ApiService client; a release build logs nothing.
    single{ HttpLoggingInterceptor().apply {
        level = logLevel(androidContext())
    } }
    // WorkManager.getInstance already returns a process-wide instance. The single only lets
    // consumers receive it through injection.
    single{ WorkManager.getInstance(androidContext()) }
    // It takes a single dependency, which Koin resolves by its parameter type.
    single{ ChangePasswordUseCase(get()) }
}

/** Request and response bodies (passwords, tokens) reach the log only in a debuggable build. */
private fun logLevel(context: Context) =
    if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY
    else HttpLoggingInterceptor.Level.NONE
