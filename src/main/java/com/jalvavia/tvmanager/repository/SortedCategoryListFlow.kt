/*
 * Emits one list of categories for an account and type, ordered by the stored sort's name list. It
 * reads either only local categories or the wider set, then loads the sort. If no sort exists, it
 * collects the repository's sort flow first and then reads the sort again.
 */
package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.data.CategoryType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import com.jalvavia.tvmanager.data.Category

class SortedCategoryListFlow(
    private val localOnly: Boolean,
    private val repository: CategorySortRepository,
    private val accountName: String,
    private val categoryType: CategoryType
) {
    suspend fun invoke(collector: FlowCollector<List<Category>>) {
        val categories =
            if (localOnly) {
                repository.categoryDao.getLocalCategories(accountName, categoryType)
            } else {
                repository.categoryDao.getCategories(accountName, categoryType, false)
            }
        var sort = repository.sortDao.getSort(accountName, categoryType)
        val set = mutableSetOf<Category>()
        // No stored sort yet: create one and read it back
        if (sort == null) {
            repository.observeSort(accountName, categoryType).collect()
            sort = repository.sortDao.getSort(accountName, categoryType)
        }
        // Categories are added in the sort's order; names without a matching category are skipped,
        // and categories missing from the sort are left out.
        sort!!.categoryNames?.forEach { name ->
            categories.find { it.name == name }?.let {
                set.add(it)
            }
        }
        collector.emit(set.toList())
    }
}
