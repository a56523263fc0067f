/*
 * Loads a nurse's rewards data and places a reward order, handing each result to observers through
 * LiveData. Each public method starts a coroutine on the IO dispatcher in viewModelScope. It calls
 * one injected use case, mostly with the user and facility ids read from preferences, and posts
 * either the result or the caught exception to LiveData fields. loadTangoOrders builds its request
 * from the first item that loadNurseRedeemRewards has already delivered, so that load must finish
 * first. The coroutines are cancelled when the ViewModel is cleared.
 */
package com.norvitor.benesse.nurse.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.RedeemReward
import com.norvitor.benesse.domain.entities.ScoredPoints
import com.norvitor.benesse.domain.entities.TangoOrder
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LoadNurseRedeemRewardsUseCase
import com.norvitor.benesse.domain.usecase.LoadNurseRewardsHistoryUseCase
import com.norvitor.benesse.domain.usecase.LoadNurseRewardsUseCase
import com.norvitor.benesse.domain.usecase.LoadScoredPointsUseCase
import com.norvitor.benesse.domain.usecase.LoadTangoOrdersUseCase
import com.norvitor.benesse.domain.usecase.LoadUsedRewardsUseCase
import com.norvitor.benesse.model.HistoryRewardModel
import com.norvitor.benesse.model.nurse.NurseRewardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

class RewardsViewModel : ViewModel() {
    /**
     * Koin's inject returns a lazy delegate, so the repository and each use case below are
     * resolved on first access, which here happens inside the IO coroutines.
     */
    private val userPreferencesRepository: UserPreferencesRepository by inject(
        UserPreferencesRepository::class.java
    )
    /**
     * Read once on first use and cached for the ViewModel's life, so a facility or user changed in
     * preferences afterwards is not seen here.
     */
    val facilityId: String by lazy {
        userPreferencesRepository.getFacilityId()
    }
    val appUserId: String by lazy {
        userPreferencesRepository.getUserId()
    }

    private val loadNurseRewardsUseCase : LoadNurseRewardsUseCase by inject(LoadNurseRewardsUseCase::class.java)
    private val loadScoredPointsUseCase : LoadScoredPointsUseCase by inject(LoadScoredPointsUseCase::class.java)
    private val loadUsedRewardsUseCase : LoadUsedRewardsUseCase by inject(LoadUsedRewardsUseCase::class.java)
    private val loadTangoOrdersUseCase : LoadTangoOrdersUseCase by inject(LoadTangoOrdersUseCase::class.java)
    private val loadNurseRedeemRewardsUseCase : LoadNurseRedeemRewardsUseCase by inject(LoadNurseRedeemRewardsUseCase::class.java)
    private val loadNurseRewardsHistoryUseCase : LoadNurseRewardsHistoryUseCase by inject(
        LoadNurseRewardsHistoryUseCase::class.java)


    /**
     * These fields are written from IO threads with postValue, so observers receive values on the
     * main thread. If two posts land before that thread runs, only the later value is delivered.
     */
    val nurseRewardsLiveData = MutableLiveData<List<NurseRewardModel>>()
    val nurseRewardsLoadingErrorLiveData = MutableLiveData<Throwable>()
    val scoredPointsLiveData = MutableLiveData<ScoredPoints>()
    val usedRewardsLiveData = MutableLiveData<Message>()
    val receivedRewardsLiveData = MutableLiveData<List<HistoryRewardModel>>()
    val receivedRewardsLoadingErrorLiveData = MutableLiveData<Throwable>()
    val usedRewardsLoadingErrorLiveData = MutableLiveData<Throwable>()
    val redeemRewardsLiveData = MutableLiveData<List<RedeemReward>>()
    val tangoOrderLiveData = MutableLiveData<TangoOrder>()
    /**
     * Receives the exception thrown by loadNurseRedeemRewards.
     */
    val redeemRewardsLoadingLiveData = MutableLiveData<Throwable>()

    fun loadNurseRewards() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val rewards =
                    loadNurseRewardsUseCase(appUserId, facilityId)
                // postValue is used rather than setValue because this runs on an IO thread, where
                // setValue would throw.
                nurseRewardsLiveData.postValue(rewards)
            } catch (e: Exception) {
                e.printStackTrace()
                nurseRewardsLoadingErrorLiveData.postValue(e)
            }
        }
    }
    fun loadScoredPoints() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val scoredPoints = loadScoredPointsUseCase(
                    appUserId
                )
                scoredPointsLiveData.postValue(scoredPoints)
            } catch (e: Exception) {
                // A failure here is only printed; no LiveData receives it, so observers see no
                // change.
                e.printStackTrace()
            }
        }
    }
    fun loadUsedRewards(param: JSONObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val message = loadUsedRewardsUseCase(
                  param
                )
                usedRewardsLiveData.postValue(message)
            } catch (e: Exception) {
                // Besides printing, the error is logged through Timber and then posted to
                // usedRewardsLoadingErrorLiveData, which loadTangoOrders also posts to.
                Timber.e(e.toString())
                e.printStackTrace()
                usedRewardsLoadingErrorLiveData.postValue(e)
            }
        }
    }
    fun loadRewardsHistory(){
        viewModelScope.launch (Dispatchers.IO){
            try {
                val receivedRewards = loadNurseRewardsHistoryUseCase(appUserId, facilityId)
                receivedRewardsLiveData.postValue(receivedRewards)
            }
            catch (e : Exception){
                e.printStackTrace()
                receivedRewardsLoadingErrorLiveData.postValue(e)
            }
        }
    }
    fun loadNurseRedeemRewards() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val nurseRewards =
                    loadNurseRedeemRewardsUseCase(appUserId, facilityId)
                redeemRewardsLiveData.postValue(nurseRewards)
            } catch (e: Exception) {
                e.printStackTrace()
                redeemRewardsLoadingLiveData.postValue(e)
            }
        }
    }
    /**
     * The four arguments fill only the recipient and sender objects. The amount and account fields
     * come from whatever redeemRewardsLiveData currently holds.
     */
    fun loadTangoOrders(
        senderEmail: String?,
        receiverEmail: String,
        firstName: String,
        lastName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val loadTangoOrderModel = JSONObject()
            val recipientBody = JSONObject()
            val senderBody = JSONObject()

            // value holds only posts already dispatched to the main thread. If
            // loadNurseRedeemRewards has not delivered yet, or delivered an empty list,
            // firstOrNull gives null. Android's JSONObject.put with a null value removes the key,
            // so accountIdentifier, amount and customerIdentifier are then left out of the
            // request.
            loadTangoOrderModel.put(
                "accountIdentifier",
                redeemRewardsLiveData.value?.firstOrNull()?.accountIdentifier
            )
            loadTangoOrderModel.put("amount",redeemRewardsLiveData.value?.firstOrNull()?.currencyValue)
            loadTangoOrderModel.put("campaign", "")
            loadTangoOrderModel.put("customerIdentifier", redeemRewardsLiveData.value?.firstOrNull()?.customerIdentifier)
            loadTangoOrderModel.put("emailSubject", "")
            // This value and utid below are fixed and are sent with every order whatever reward
            // was loaded.
            loadTangoOrderModel.put("etid", "E000000") //Hard code ETID
            loadTangoOrderModel.put("externalRefID", "")
            loadTangoOrderModel.put("message", "")
            loadTangoOrderModel.put("notes", "")
            loadTangoOrderModel.put("sendEmail", true)
            loadTangoOrderModel.put("utid", "U561593") //Hard code UTID

            recipientBody.put("email", receiverEmail)
            recipientBody.put("firstName", firstName)
            recipientBody.put("lastName", lastName)

            // senderEmail may be null, in which case put drops the email key and the sender object
            // keeps only its empty name fields.
            senderBody.put("email", senderEmail)
            senderBody.put("firstName", "")
            senderBody.put("lastName", "")

            // put stores the nested objects themselves, so the recipient and sender become fields
            // of the single request passed to the use case.
            loadTangoOrderModel.put("recipient", recipientBody)
            loadTangoOrderModel.put("sender", senderBody)

            // Only the request is guarded; a failure goes to usedRewardsLoadingErrorLiveData, the
            // redemption's error.
            try {
                val tangoOrder = loadTangoOrdersUseCase(loadTangoOrderModel)
                tangoOrderLiveData.postValue(tangoOrder)
            } catch (e: Exception) {
                e.printStackTrace()
                usedRewardsLoadingErrorLiveData.postValue(e)
            }
        }
    }
}
