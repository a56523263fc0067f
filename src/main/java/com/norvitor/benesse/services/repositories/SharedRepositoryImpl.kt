package com.norvitor.benesse.services.repositories

import com.norvitor.benesse.domain.repositories.SharedRepository
import com.norvitor.benesse.model.family.Resource
import com.norvitor.benesse.services.api.ApiService

class SharedRepositoryImpl(private val apiService: ApiService): SharedRepository {
    /**
     * facilityId is passed through as is, and the response's resource list is
     * returned unchanged.
     */
    override suspend fun getCustomSlots(facilityId: String): List<Resource> {
        return apiService.getCustomSlots(facilityId).resource
    }
}
