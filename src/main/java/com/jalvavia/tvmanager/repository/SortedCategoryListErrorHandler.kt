/*
 * Handles errors from the sorted category list by printing the stack trace, and emits nothing.
 */
package com.jalvavia.tvmanager.repository

import kotlinx.coroutines.flow.FlowCollector
import com.jalvavia.tvmanager.data.Category

class SortedCategoryListErrorHandler {
    suspend fun invoke(collector: FlowCollector<List<Category>>, error: Throwable) {
        error.printStackTrace()
    }
}
