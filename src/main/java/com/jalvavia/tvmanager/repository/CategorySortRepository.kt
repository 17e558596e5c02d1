package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.db.CategoryDao
import com.jalvavia.tvmanager.db.SortDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The stored categories and their order, for the category-sort actions beside this class. */
class CategorySortRepository(val categoryDao: CategoryDao, val sortDao: SortDao) {

    /** Adds the account's new category names to its stored order (creating it), then emits that order. */
    fun observeSort(name: String, type: CategoryType): Flow<List<String>?> = flow {
        InsertCategorySortAction(this@CategorySortRepository, name, type)()
        emit(sortDao.getSort(name, type)?.categoryNames)
    }
}
