package com.norvitor.benesse.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)

/**
 * The zipped LiveData emits once every source has a value, and again on each later change of any
 * source, always with the latest value of each.
 */
@Suppress("UNCHECKED_CAST")
object KotlinUtils {
    fun <A, B> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> =
        zip(a, b) { Pair(a.value as A, b.value as B) }

    fun <A, B, C, D> zipQuadrupleLiveData(
        a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>
    ): LiveData<Quadruple<A, B, C, D>> =
        zip(a, b, c, d) { Quadruple(a.value as A, b.value as B, c.value as C, d.value as D) }

    private fun <R> zip(vararg sources: LiveData<*>, combine: () -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        val received = BooleanArray(sources.size)
        sources.forEachIndexed { i, source ->
            result.addSource(source) {
                received[i] = true
                if (received.all { it }) result.value = combine()
            }
        }
        return result
    }
}
